/*
 * Loads the user's contact list for MyContactActivity, and checks whether a chosen contact may be
 * authorised for a company before selecting them. loadContacts ends the loading state in onFinish
 * and hands the list to the activity twice: once for sorting and display, and once to keep as the
 * full set. checkAuthPermission holds on to the list view so it can re-enable it when the request
 * finishes.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.MyContactActivity;
import com.calvalix.dzonesign.widget.LoadListView;

import java.util.ArrayList;

public class MyContactController extends BaseController{
	
	public MyContactActivity myContactActivity;

	public MyContactController(BaseActivity baseActivity) {
		super(baseActivity);
		myContactActivity = (MyContactActivity) baseActivity;
	}
	
	private MyContactActivity getHostActivity(){
		return myContactActivity;
	}
	
	
	/**
	 * 加载联系人
	 */
	public void loadContacts(){
		params.clear();
		requestWithBody(HttpUrlEnum.CONTACTS_LIST, params, true, UserContactBean.class, new HttpCallBack() {
			
			@Override
			public void onFinish() {
				getHostActivity().stopLoading();
			};
			
			@Override
			public void onSuccess(Object o) {
				ArrayList<UserContactBean> userContactList = (ArrayList<UserContactBean>) o;
				getHostActivity().sortAndShow(userContactList);
				// reset data
				getHostActivity().setAllContacts(userContactList);
			}
		});
	}
	
	
	/**
	 * 判断拟定人是否授权
	 * @param listView 点击选人列表
	 * @param authorizeCompanyId 授权公司的ID
	 * @param contact 点击的联系人
	 */
	public void checkAuthPermission(final LoadListView listView, String authorizeCompanyId, final UserContactBean contact){
		// listView is re-enabled in onFinish, and selectContact runs only on success. Null is
		// passed as the result class because the reply body is not read.
		params.put("authorizeCompanyId", authorizeCompanyId);
		params.put("personId", contact.getUserId());
		requestWithBody(HttpUrlEnum.CAN_AUTH, params, true, null, new HttpCallBack() {
			@Override
			public void onFinish() {
				listView.setEnabled(true);
			}
			
			@Override
			public void onSuccess(Object o) {
				getHostActivity().selectContact(contact);
			}
		});
	}

}
