/*
 * Asks the server for the latest app version from the settings screen and passes the reply to
 * MySetActivity.onVersionLoaded. The request body matches
 * LoginRegisterController.checkVersionUpdate: the current version number from CustomUtility plus
 * systemType "Android". Only the success path is handled here.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.VersionUpdateBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.view.MySetActivity;

public class MySetController extends BaseController {

	public MySetActivity mySetActivity;

	public MySetController(BaseActivity baseActivity) {
		super(baseActivity);
		mySetActivity = (MySetActivity) baseActivity;
	}

	private MySetActivity getHostActivity() {
		return mySetActivity;
	}

	/**
	 * 请求最新版本号
	 */
	public void checkVersionUpdate(){
		// params is cleared first, so keys from an earlier request on this controller are not
		// sent.
		params.clear();
		params.put("versionNumber", CustomUtility.getVersionNumber(mySetActivity));//当前版本号
		params.put("systemType", "Android");
		requestWithBody(HttpUrlEnum.VERSION_UPDATE, params, true, VersionUpdateBean.class, new HttpCallBack(){
			@Override
			public void onSuccess(Object o) {
				VersionUpdateBean versionUpdateBean = (VersionUpdateBean)o;
				//加载更新成功
				getHostActivity().onVersionLoaded(versionUpdateBean);
			}

			@Override
			public void onFinish() {
			};

		});
	}

}
