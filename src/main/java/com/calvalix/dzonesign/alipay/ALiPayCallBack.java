/*
 * Receives the three payment outcomes, each with the raw result string.
 */
package com.calvalix.dzonesign.alipay;

public abstract class ALiPayCallBack {

	public abstract void onPending(String result);

	public abstract void onFailure(String result);

	public abstract void onSuccess(String result);
}
