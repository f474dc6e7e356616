/*
 * Sends JSON posts and multipart uploads with OkHttp and turns each server reply into calls on an
 * HttpCallBack. request, requestWithBody, uploadFile and uploadBytes check connectivity first;
 * when offline they call onFinish and onError at once. Online, the OkHttp callback runs off the
 * main thread and hands the body to handleResponse. That method parses the BaseResultBean envelope
 * and posts a message to handler, and onFinish is then posted through the activity. The client,
 * the last call and the handler are shared by all requests of one controller, and finishing the
 * owning activity cancels the latest call.
 */
package com.calvalix.dzonesign.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calvalix.dzonesign.model.BaseResultBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpResultEnum;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.request.ProgressRequestBody;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.JsonUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseController
{

	/**
	 * Supplies runOnUiThread for notifyError and notifyFinish, and its finish triggers cancel.
	 */
	public BaseActivity activity;
	public MediaType jsonType=MediaType.parse("application/json;charset=UTF-8");
	public MediaType formType=MediaType.parse("multipart/form-data");
	public Map<String,Object> params;
	public OkHttpClient client;
	/**
	 * Each request overwrites this, so cancel stops only the call started most recently.
	 */
	public Call call;
	// what: 0 = success, 1 = server reported failure, 2 = login expired
	public Handler handler=new Handler()
	{
		// Built with the no-argument Handler constructor, so it delivers on the Looper of the
		// thread that created the controller, while handleResponse sends to it from OkHttp's
		// worker thread.
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			int             id =msg.what;
			// handleResponse builds every message this handler receives, and it always sets a
			// BaseMessage with its callback.
			BaseMessage message=(BaseMessage) msg.obj;
			try
			{
				switch (id)
				{
					// The parsed payload goes to onSuccess. It may be a list, a single object, the
					// raw data string or null.
					case 0:
						message.getCallback().onSuccess(message.payload);
						break;
					case 1:
						// Code 1 carries the whole envelope, so onError gets its toString and the
						// toast shows its msg text.
						BaseResultBean bean=(BaseResultBean) message.payload;
						message.getCallback().onError(bean.toString());
						ToastUtility.postToast(bean.getMsg());
						break;
					case 2:
						// Code 2 carries only the server's msg string, which is toasted before the
						// sign-in page opens over the current top activity.
						ToastUtility.postToast((String) message.payload);
						ChoicePageUtility.openPage(ActivityUtility.getInstance().getTopActivity(),
								ChoicePageEnum.SIGN_IN,false);
				}
			}catch(Exception e)
			{
				// A failed cast or a throwing callback is reported to onError as text instead of
				// escaping the handler.
				e.printStackTrace();
				message.getCallback().onError(e.toString());
			}
		}
	};

	/**
	 * Ties the controller to the activity's lifetime, since finishing the activity cancels the
	 * latest call. The connect timeout is 20 seconds and the read timeout 300 seconds, so a slow
	 * server can stall a read for up to five minutes.
	 */
	public BaseController(BaseActivity activity)
	{
		this.activity=activity;
		this.activity.setFinishListener(new BaseActivity.ActivityFinishListener()
		{
			@Override
			public void onFinish()
			{
				cancel();
			}
		});
		this.params=new HashMap<>();
		final Map<String,Object> headers=new HashMap<>();
		OkHttpClient.Builder     builder=new OkHttpClient.Builder();
		builder.connectTimeout(20,TimeUnit.SECONDS);
		builder.readTimeout(300,TimeUnit.SECONDS);
		this.client=builder.build();
	}

	/**
	 * Passes withHeader=false, so enqueue sends no token and version headers.
	 */
	public void request(HttpUrlEnum httpUrl,Map<String,Object> params,
			Class objClass,HttpCallBack callBack)
	{
		requestWithBody(httpUrl,params,false,objClass,callBack);
	}

	/**
	 * Serialises params to JSON, where null gives an empty body, and posts it to
	 * httpUrl.getMethod(). withHeader decides whether enqueue adds the token and version headers,
	 * and objClass is the type handleResponse parses the data into.
	 */
	public void requestWithBody(HttpUrlEnum httpUrl,Object params,
			boolean withHeader,Class objClass,HttpCallBack callBack)
	{
		String body="";
		if(params!=null)
		{
			body=JsonUtility.toJson(params);
		}
		RequestBody requestBody=RequestBody.create(jsonType,body);
		String      url        =httpUrl.getMethod();
		if(CustomUtility
				.isNetworkAvailable(BaseApplication.getInstance()))
		{
			enqueue(requestBody,url,withHeader,objClass,callBack);
		}else
		{
			// Offline, onFinish runs before onError and on the caller's thread. On the network
			// path, notifyFinish calls onFinish last.
			callBack.onFinish();
			callBack.onError("no internet");
			String message="网络连接不上，请检查网络";
			ToastUtility.postToast(message);
		}
	}

	/**
	 * Posts the file at path as a multipart form with the token and version headers, plus one text
	 * part per keys entry. The file part is named with the current time in milliseconds plus the
	 * original extension. For "/sdcard/doc/a.pdf" the last segment is "a.pdf" and the dot is at 1,
	 * so ext is ".pdf" and the name is "<millis>.pdf".
	 */
	public void uploadFile(final HttpUrlEnum httpUrl, Map<String,String> keys,
	                          String path, final Class objClass, final HttpCallBack callBack)
	{
		if (CustomUtility.isNetworkAvailable(BaseApplication.getInstance()))
		{
			String[] segments=path.split("/");
			String   original=segments[segments.length-1];
			int      index   =original.lastIndexOf('.');
			// With no dot, index and original are reset, so substring(0,0) yields an empty
			// extension and the name is just the milliseconds.
			if(index<0||index>=original.length())
			{
				index=0;
				original="";
			}
			String ext=original.substring(index, original.length());
			String fileName=String.valueOf(System.currentTimeMillis())+ext;
			RequestBody file= RequestBody.create(formType,new File(path));
			MultipartBody.Builder builder=new MultipartBody.Builder();
			builder.setType(MultipartBody.FORM);
			if(keys!=null&&keys.size()>0)
			{
				for(Map.Entry<String,String> entry: keys.entrySet())
				{
					builder.addFormDataPart(entry.getKey(),entry.getValue());
				}
			}
			builder.addFormDataPart("file",fileName,file);
			MultipartBody requestBody=builder.build();
			Request.Builder requestBuilder=new Request.Builder();
			ProgressRequestBody progressRequestBody=new ProgressRequestBody(requestBody);
			requestBuilder.post(progressRequestBody);
			requestBuilder.url(httpUrl.getMethod());
			requestBuilder.header("token",
					BaseApplication.getInstance().getToken());
			requestBuilder.header("version","1.0.0");
			Request  request=requestBuilder.build();
			call=client.newCall(request);
			call.enqueue(new Callback()
			{
				@Override
				public void onFailure(Call call, IOException e)
				{
					notifyError(callBack,e.toString());
					notifyFinish(callBack);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException
				{
					try{
						String result=response.body().string();
						handleResponse(httpUrl.getMethod(),result,objClass,callBack);
						notifyFinish(callBack);
					}catch(Exception e)
					{
						e.printStackTrace();
						notifyError(callBack,e.toString());
						notifyFinish(callBack);
					}
				}
			});
		}else
		{
			callBack.onFinish();
			callBack.onError("no internet");
			String message="网络连接不上，请检查网络";
			ToastUtility.postToast(message);
		}
	}

	/**
	 * Posts buffer as the file part called name, followed by text parts from keys and then from
	 * params, with each params value sent via toString. The token and version headers are added,
	 * and the reply is handled as in uploadFile.
	 */
	public void uploadBytes(final HttpUrlEnum httpUrl, Map<String,String> keys,
	                           String name, byte[] buffer, Map<String,Object> params, final
	                           Class objClass, final HttpCallBack callBack)
	{
		if(CustomUtility.isNetworkAvailable(BaseApplication.getInstance()))
		{
			RequestBody requestBody=RequestBody.create(formType,buffer);
			MultipartBody.Builder builder=new MultipartBody.Builder();
			builder.addFormDataPart("file",name,requestBody);
			if(keys!=null&&keys.size()>0)
			{
				for(Map.Entry<String,String> entry: keys.entrySet())
				{
					builder.addFormDataPart(entry.getKey(),entry.getValue());
				}
			}
			if(params!=null&&params.size()>0)
			{
				for(Map.Entry<String,Object> entry: params.entrySet())
				{
					builder.addFormDataPart(entry.getKey(),entry.getValue().toString());
				}
			}
			// The form type is set after the parts are added; the builder only needs it before
			// build.
			builder.setType(MultipartBody.FORM);
			MultipartBody requestFile=builder.build();
			Request.Builder requestBuilder=new Request.Builder();
			requestBuilder.post(requestFile);
			requestBuilder.url(httpUrl.getMethod());
			requestBuilder.header("token",
					BaseApplication.getInstance().getToken());
			requestBuilder.header("version","1.0.0");
			Request  request=requestBuilder.build();
			call=client.newCall(request);
			call.enqueue(new Callback()
			{
				@Override
				public void onFailure(Call call, IOException e)
				{
					notifyError(callBack,e.toString());
					notifyFinish(callBack);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException
				{
					try{
						String result=response.body().string();
						handleResponse(httpUrl.getMethod(),result,objClass,callBack);
						notifyFinish(callBack);
					}catch(Exception e)
					{
						e.printStackTrace();
						notifyError(callBack,e.toString());
						notifyFinish(callBack);
					}
				}
			});
		}else
		{
			callBack.onFinish();
			callBack.onError("no internet");
			String message="网络连接不上，请检查网络";
			ToastUtility.postToast(message);
		}
	}

	/**
	 * Only the call stored last is cancelled. OkHttp reports a cancelled call through onFailure,
	 * so its callback still gets onError and onFinish.
	 */
	public void cancel()
	{
		if(call!=null) call.cancel();
	}

	/**
	 * Builds the POST with or without headers and runs it asynchronously, with no connectivity
	 * check here. Every outcome ends with notifyFinish: a success posts the handler message first,
	 * and a failure posts onError first.
	 */
	public final void enqueue(RequestBody requestBody, final String url,
	                     boolean withHeaders, final Class objClass, final HttpCallBack callBack)
	{
		Request request;
		// when the flag is set, the token and version headers are attached
		if(withHeaders)
		{
			Request.Builder builder=new Request.Builder();
			// The token read here is whatever handleResponse stored last, so a token refreshed by
			// one reply is sent with later requests.
			builder.header("token",
					BaseApplication.getInstance().getToken());
			builder.header("version","1.0.0");
			builder.post(requestBody);
			builder.url(url);
			request=builder.build();
		}else
		{
			Request.Builder builder=new Request.Builder();
			builder.post(requestBody);
			builder.url(url);
			request=builder.build();
		}
		call=client.newCall(request);
		call.enqueue(new Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				// Both steps post to the UI thread in this order, so the error reaches onError
				// before onFinish runs.
				notifyError(callBack,e.toString());
				notifyFinish(callBack);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				try{
					String result=response.body().string();
					handleResponse(url,result,objClass,callBack);
					notifyFinish(callBack);
				}catch(Exception e)
				{
					// After a read or parse failure the error is reported, then notifyFinish runs.
					e.printStackTrace();
					notifyError(callBack,e.toString());
					notifyFinish(callBack);
				}
			}
		});
	}

	/**
	 * Error text, not a structured error, is passed to onError. Timeouts are recognised because
	 * the exception's toString() starts with its class name.
	 */
	public final void notifyError(final HttpCallBack callBack, final String error)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if(error.contains("SocketTimeoutException"))
				{
					String tip = "网络连接超时，请稍后重试……";
					ToastUtility.postToast(tip);
				}
				callBack.onError(error);
			}
		});
	}

	/**
	 * This calls onFinish as the last step of every completed request. Handler messages posted
	 * earlier from the same background thread run first when both target the main looper.
	 */
	public final void notifyFinish(final HttpCallBack callBack)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				callBack.onFinish();
			}
		});
	}

	/**
	 * Parses the reply as a BaseResultBean envelope and maps its code through HttpResultEnum to
	 * handler message 0, 1 or 2. If the text does not parse to a bean, nothing is sent and the
	 * caller sees only onFinish. A constant not listed in the switch sends no message either.
	 */
	public final void handleResponse(String url, String result, Class objClass,
	                            HttpCallBack callBack)
	{
		BaseResultBean bean=JsonUtility.parseObject(result,BaseResultBean.class);
		// A non-empty token in any reply, success or not, replaces the stored one before the code
		// is examined.
		if(bean!=null&&!TextUtils.isEmpty(bean.getToken()))
		{
			BaseApplication.getInstance().setToken(bean.getToken());
		}
		if(bean!=null)
		{
			HttpResultEnum resultEum=HttpResultEnum.getHttpResultEnum(bean.getCode());
			Message     msg=new Message();
			BaseMessage message=new BaseMessage();
			switch (resultEum)
			{
				case HTTP_SUCCESS:
				case HTTP_TRUE:
					// The data is routed by its first character. "[{...}]" is parsed with
					// parseArray into objClass items, "{...}" is parsed with parseObject into one
					// objClass, and anything else, such as "ok", is passed on as the raw string.
					if(bean.getData()!=null)
					{
						if(bean.getData().startsWith("["))
						{
							Object objs=JsonUtility.parseArray(bean.getData(),objClass);
							message.setPayload(objs);
							message.setCallback(callBack);
						}else if(bean.getData().startsWith("{"))
						{
							Object obj=JsonUtility.parseObject(bean.getData(),objClass);
							message.setPayload(obj);
							message.setCallback(callBack);
						} else
						{
							message.setPayload(bean.getData());
							message.setCallback(callBack);
						}
					}else
					{
						// Null data still produces a success message, with a null payload.
						message.setPayload(bean.getData());
						message.setCallback(callBack);
					}
					msg.obj=message;
					msg.what=0;
					handler.sendMessage(msg);
					break;
				case HTTP_FALSE:
					// The whole bean is the payload because the handler needs both its toString
					// and its msg.
					message.setPayload(bean);
					message.setCallback(callBack);
					msg.obj=message;
					msg.what=1;
					handler.sendMessage(msg);
					break;
				case HTTP_TIME:
				case HTTP_KEEP:
					// Both codes are treated as an expired login, so the payload is only the
					// message text.
					message.setPayload(bean.getMsg());
					message.setCallback(callBack);
					msg.obj=message;
					msg.what=2;
					handler.sendMessage(msg);
					break;
			}
		}
	}

}
