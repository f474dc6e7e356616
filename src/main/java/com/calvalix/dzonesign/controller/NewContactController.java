/*
 * Looks up and adds contacts for NewContactActivity. checkUserExists asks whether an account
 * exists and passes the server's numeric status, together with the entered details, to the
 * activity's addContact. selectUsers searches with a one-element list of criteria. addContact
 * posts the new contact and hands back the created one. All three rebuild the inherited params map
 * before sending.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.NewContactRequestBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.page.WaitingDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.NewContactActivity;

import java.util.ArrayList;

public class NewContactController extends BaseController {

	public NewContactActivity newContactActivity;

	public NewContactController(BaseActivity baseActivity) {
		super(baseActivity);
		newContactActivity = (NewContactActivity) baseActivity;
	}

	private NewContactActivity getHostActivity() {
		return newContactActivity;
	}


	/**
	 * check user is exists
	 * 检查用户是否存在
	 * @param userAccount
	 */
	public void checkUserExists(final String userAccount, final String remarkName, final String remark){
			params.clear();
			params.put("userAccount", userAccount);
			// userType is fixed at 0 for this lookup.
			params.put("userType", 0);
			requestWithBody(HttpUrlEnum.USER_EXIST, params, true, null, new HttpCallBack() {

				@Override
				public void onFinish() {

				}

				@Override
				public void onSuccess(Object o) {
					// The reply is turned into text and parsed as an int, so a non-numeric reply
					// makes parseInt throw NumberFormatException inside the callback. remarkName
					// and remark are not sent; they are only carried through to the activity.
					int userStatus = Integer.parseInt(String.valueOf(o));
					getHostActivity().addContact(userStatus, userAccount, remarkName, remark);

				}

			});
	}


	/**
	 * 加载查询结果
	 * @param newContactRequest 查询条件
	 */
	public void selectUsers(NewContactRequestBean newContactRequest){
		params.clear();
		//参数
		ArrayList<NewContactRequestBean> userList = new ArrayList<>();
		// The request takes a list of criteria, so the single request bean is wrapped in a
		// one-element ArrayList under userList.
		userList.add(newContactRequest);
		params.put("userList", userList);
		//参数填充完成
		requestWithBody(HttpUrlEnum.SELECT_USER, params, true, UserDataBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				// The reply is a list of UserDataBean, passed whole to onUserSearched.
				ArrayList<UserDataBean> userDataList = (ArrayList<UserDataBean>) o;
				getHostActivity().onUserSearched(userDataList);
			}

		});
	}



	/**
	 * 添加联系人
	 * @param addValue 添加的账号
	 * @param remarkName 备注名
	 * @param remark 备注
	 */
	public void addContact(String addValue, String remarkName, String remark){
		// The waiting dialog is shown before params are rebuilt and sent. onFinish sends its
		// dismiss message.
		WaitingDialog.showWaiting(newContactActivity);
		//请求参数
		params.clear();
		// addValue is the account the user entered and is sent as-is, with the remark name and
		// remark. The created contact comes back parsed as a single UserContactBean.
		params.put("addValue", addValue);
		params.put("remarkName", remarkName);
		params.put("remark", remark);
		requestWithBody(HttpUrlEnum.ADD_CONTACT, params, true, UserContactBean.class, new HttpCallBack() {

			@Override
			public void onFinish() {
				WaitingDialog.sendDismissMessage();
			}

			@Override
			public void onSuccess(Object o) {
				UserContactBean newContact = (UserContactBean) o;
				getHostActivity().onAddSuccess(newContact);
			}

		});
	}

}
