/*
 * Downloads a URL into memory with OkHttp, reporting percent progress while the body is read and
 * delivering the full bytes on the given activity's UI thread. Each call builds its own client,
 * whose interceptor swaps the response body for a ProgressResponseBody. Progress therefore fires
 * as body.bytes() consumes the body in onResponse. Errors reach OnDownloadListener.onError on
 * OkHttp's callback thread.
 */
package com.calvalix.dzonesign.util;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.request.ProgressResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载
 */
public class DownloadUtil
{

    /**
     * 实例
     */
    public static DownloadUtil instance;

    /**
     * Lazily creates the shared instance with a double null check under the class lock.
     */
    public static DownloadUtil getInstance()
    {
        if (instance == null)
        {
            synchronized (DownloadUtil.class)
            {
                if (instance == null)
                {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    public void download(final BaseActivity activity, String url, final OnDownloadListener listener)
    {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Every request carries the app token and a fixed version header.
        builder.header("token", BaseApplication.getInstance().getToken());
        builder.header("version", "1.0.0");
        final Request request = builder.build();

        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.addInterceptor(new Interceptor()
        {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                // The body is wrapped after the network call returns, so progress tracks the
                // response body as the caller reads it.
                Response originalResponse = chain.proceed(chain.request());
                Response.Builder builderTemp = originalResponse.newBuilder();
                ProgressResponseBody body = new ProgressResponseBody(originalResponse.body(), new ProgressResponseBody.ProgressListener()
                {
                    @Override
                    public void onProgress(long receivedBytesCount, long totalBytesCount, boolean done)
                    {
                        // Multiplies before dividing so integer math keeps precision: 512 of 2048
                        // bytes gives 51200/2048 = 25.
                        int progress = (int) (receivedBytesCount * 100 / totalBytesCount);
                        listener.onProgress(progress);
                    }
                });
                builderTemp.body(body);
                return builderTemp.build();
            }
        });
        // Each 20-second limit applies separately to connecting, reading and writing.
        builder2.readTimeout(20L, TimeUnit.SECONDS);
        builder2.writeTimeout(20L, TimeUnit.SECONDS);
        builder2.connectTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient client = builder2.build();
        // enqueue runs the call off the calling thread, and the callbacks below run on an OkHttp
        // worker thread.
        client.newCall(request).enqueue(new Callback()
        {

            @Override
            public void onFailure(Call call, IOException e)
            {
                // Shows a toast in addition to calling onError.
                ToastUtility.postToast("网络服务异常，请稍后重试……");
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException
            {
                ResponseBody body = res.body();
                if (!res.isSuccessful())
                {
                    // Closes the unread body to release the connection, then reports the status,
                    // for example "HTTP 404".
                    body.close();
                    listener.onError(new IOException("HTTP " + res.code()));
                    return;
                }
                final byte[] bts;
                try
                {
                    // Reads the whole body into memory; the progress callbacks fire during this
                    // read.
                    bts = body.bytes();
                }
                catch (IOException e)
                {
                    listener.onError(e);
                    return;
                }
                // Only onSuccess is posted to the UI thread; onProgress and onError run on the
                // worker thread.
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {

                        listener.onSuccess(bts);
                    }
                });
            }
        });

    }

    public interface OnDownloadListener
    {
        // 进度
        void onProgress(int progress);

        // 错误
        void onError(Exception e);

        // 下载完成
        void onSuccess(byte[] bts);
    }
}
