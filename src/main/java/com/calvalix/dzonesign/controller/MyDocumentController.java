/*
 * Requests one page of documents in a given contract status for MyDocumentActivity.
 * loadDocumentPage wraps the status in an entity bean and the page number and size in a page bean,
 * then sends both in the shared params map. The parsed page result goes to onDocumentsLoaded, and
 * finishLoading is called from onFinish.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.model.MyDocumentMapBean;
import com.calvalix.dzonesign.model.MyDocumentPageBean;
import com.calvalix.dzonesign.model.MyDocumentPageResultBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.MyDocumentActivity;

public class MyDocumentController extends BaseController {

	public MyDocumentActivity myDocumentActivity;

	public MyDocumentController(BaseActivity baseActivity) {
		super(baseActivity);
		myDocumentActivity = (MyDocumentActivity) baseActivity;
	}

	private MyDocumentActivity getHostActivity() {
		return myDocumentActivity;
	}

	/**
	 * 获取分页的文档数据
	 * @param fileStatusEnum 拟定状态
	 * @param curPage
	 * @param pageSize
	 */
	public void loadDocumentPage(FileStatusEnum fileStatusEnum, int curPage, int pageSize) {
		// For example, curPage 2 and pageSize 10 send an entity holding the enum's contractStatus
		// and a pageBean with pageNum 2 and pageSize 10. Both values are sent as given, with no
		// range check.
		params.clear();
		MyDocumentPageBean myDocumentPage = new MyDocumentPageBean();
		myDocumentPage.setPageNum(curPage);
		myDocumentPage.setPageSize(pageSize);
		MyDocumentMapBean myDocumentMap = new MyDocumentMapBean();
		myDocumentMap.setContractStatus(fileStatusEnum.getStatus());
		params.put("entity", myDocumentMap);
		params.put("pageBean", myDocumentPage);
		requestWithBody(HttpUrlEnum.DOCUMENT_LIST, params, true, MyDocumentPageResultBean.class, new HttpCallBack() {
			
			@Override
			public void onFinish() {
				getHostActivity().finishLoading();
			}
			
			@Override
			public void onSuccess(Object o) {
				MyDocumentPageResultBean myDocumentPageResult = (MyDocumentPageResultBean) o;
				getHostActivity().onDocumentsLoaded(myDocumentPageResult);
			}
		});
	}
}
