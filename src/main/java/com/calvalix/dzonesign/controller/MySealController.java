/*
 * Manages company seals, personal seals and signatures on MySealActivity: loading each list,
 * renaming, deleting and setting the default. The loads call stopRefresh from onFinish and pass
 * their list to onSealsLoaded or onSignsLoaded, so company and personal seals arrive through the
 * same handler. The edits send the item id plus any new value, pass null as the result class, and
 * on success apply the change in the activity to the same bean the caller passed in. Every method
 * clears the inherited params map first.
 */
package com.calvalix.dzonesign.controller;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.view.MySealActivity;

import java.util.ArrayList;

public class MySealController extends BaseController {

	public MySealActivity mySealActivity;

	public MySealController(BaseActivity baseActivity) {
		super(baseActivity);
		mySealActivity = (MySealActivity) baseActivity;
	}

	private MySealActivity getHostActivity() {
		return mySealActivity;
	}

	/**
	 * 读取企业印章
	 */
	public void loadCompanySeals(){
		params.clear();
		// Empty name and sealType values are sent as keys in the company seal query rather than
		// being left out.
		params.put("name","");
		params.put("sealType","");
		requestWithBody(HttpUrlEnum.COMPANY_SEAL,params,true,SealSignBean.class,new HttpCallBack() {

			@Override
			public void onFinish() {
				getHostActivity().stopRefresh();
			}

			@Override
			public void onSuccess(Object o) {
				ArrayList<SealSignBean> sealList = (ArrayList<SealSignBean>) o;
				getHostActivity().onSealsLoaded(sealList);
			}
		});
	}

	/**
	 * 读取个人印章
	 */
	public void loadPersonSeals(){
		params.clear();
		// Personal seals are delivered through onSealsLoaded, the same handler used for company
		// seals.
		requestWithBody(HttpUrlEnum.PERSON_SEAL,params,true,SealSignBean.class,new HttpCallBack() {

			@Override
			public void onFinish() {
				getHostActivity().stopRefresh();
			}

			@Override
			public void onSuccess(Object o) {
				ArrayList<SealSignBean> sealList = (ArrayList<SealSignBean>) o;
				getHostActivity().onSealsLoaded(sealList);
			}
		});

	}

	/**
	 * 加载我的签名
	 */
	public void loadSignatures(){
		params.clear();
		requestWithBody(HttpUrlEnum.SELECT_SIGN,params,true,UserSignBean.class,new HttpCallBack() {

			@Override
			public void onFinish() {
				getHostActivity().stopRefresh();
			}

			@Override
			public void onSuccess(Object o) {
				ArrayList<UserSignBean> signList = (ArrayList<UserSignBean>) o;
				getHostActivity().onSignsLoaded(signList);
			}
		});
	}

	/**
	 * 修改签名名称
	 */
	public void changeSignName(final UserSignBean sign,final String name){
		params.clear();
		// Only the id and the new name are sent, and renameSign is not called if the request
		// fails.
		params.put("name",name);
		params.put("id", sign.getId());
		requestWithBody(HttpUrlEnum.CHANGE_SIGN,params,true,null,new HttpCallBack() {
			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				getHostActivity().renameSign(sign,name);
			}
		});
	}

	/**
	 * 删除签名
	 */
	public void deleteSignature(final UserSignBean sign){
		params.clear();
		params.put("id", sign.getId());
		// On success the same UserSignBean that was passed in is handed to deleteSign.
		requestWithBody(HttpUrlEnum.DELETE_SIGN,params,true,null,new HttpCallBack() {
			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				getHostActivity().deleteSign(sign);
			}
		});
	}

	/**
	 * 删除印章
	 */
	public void deleteSeal(final SealSignBean seal){
		params.clear();
		params.put("id",seal.getId());
		// The activity's deleteSeal shares this method's name, but it is the MySealActivity method
		// that runs on success.
		requestWithBody(HttpUrlEnum.DELETE_SEAL,params,true,null,new HttpCallBack() {
			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				getHostActivity().deleteSeal(seal);
			}
		});
	}

	/**
	 * 设置默认印章
	 * @param seal
     */
	public void setDefaultSeal(final SealSignBean seal){
		params.clear();
		params.put("id",seal.getId());
		params.put("defaultSeal",1);
		requestWithBody(HttpUrlEnum.DEFAULT_SEAL, params, true, null, new HttpCallBack() {
			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				// Only the chosen seal's id is sent. setDefaultSeal then updates the local state.
				getHostActivity().setDefaultSeal(seal);
			}
		});
	}

	/**
	 * 设置默认签名
	 */
	public void setDefaultSignature(final UserSignBean sign){
		params.clear();
		params.put("id", sign.getId());
		// As in setDefaultSeal, the flag is sent as the literal 1, and the local default changes
		// only through setDefaultSign on success.
		params.put("defaultSignature", 1);
		requestWithBody(HttpUrlEnum.DEFAULT_SIGN,params,true,null,new HttpCallBack() {
			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object o) {
				getHostActivity().setDefaultSign(sign);
			}
		});
	}


}
