/*
 * Pairs one handler payload with the HttpCallBack that handleResponse wants it delivered to, and
 * the handler reads both fields.
 */
package com.calvalix.dzonesign.base;

import com.calvalix.dzonesign.request.HttpCallBack;

public class BaseMessage
{
	public Object       payload;
	public HttpCallBack callback;

	public void setPayload(Object payload)
	{
		this.payload=payload;
	}

	public HttpCallBack getCallback()
	{
		return callback;
	}

	public void setCallback(HttpCallBack callback)
	{
		this.callback=callback;
	}
}
