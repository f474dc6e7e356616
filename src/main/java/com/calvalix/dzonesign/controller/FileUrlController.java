/*
 * Fetches file metadata by id through a singleton OkHttp client and fills download URLs into image
 * beans. listFileInfos records the calling activity and posts the ids as JSON. sendRequest adds
 * the token and version headers. parseResponse refreshes the stored token and then delivers
 * onSuccess or onError on that activity's UI thread. Because parseResponse needs the activity
 * field, requests are expected to go through listFileInfos, and concurrent calls share whichever
 * activity was passed last.
 */
package com.calvalix.dzonesign.controller;

import android.text.TextUtils;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.model.BaseResultBean;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.ImageUrlBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.request.HttpResultEnum;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.JsonUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUrlController {

    /**
     * Created lazily by getInstance under a class lock, so callers share one client and one
     * activity field.
     */
    public static FileUrlController instance;
    public OkHttpClient client;
    public MediaType jsonType = MediaType.parse("application/json;charset=UTF-8");
    public BaseActivity activity;

    public FileUrlController() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        // Connect attempts give up after 20 seconds. A response may take up to 600 seconds to
        // arrive.
        builder.readTimeout(600, TimeUnit.SECONDS);
        client = builder.build();
    }

    public static FileUrlController getInstance() {
        if (instance == null) {
            synchronized (FileUrlController.class) {
                if (instance == null) {
                    instance = new FileUrlController();
                }
            }
        }
        return instance;
    }

    /**
     * The returned list is raw and keeps the order of images, with one entry per bean, including
     * null or empty ids.
     */
    public ArrayList getPictureIds(ArrayList<? extends ImageUrlBean> images) {
        ArrayList ids = new ArrayList();
        for (int i = 0; i < images.size(); i++) {
            ids.add(images.get(i).getPictureNeedId());
        }
        return ids;
    }

    /**
     * For each non-null cache with a non-empty id, every info with an equal id overwrites the show
     * URL, so with duplicate ids the last match wins. Example: a cache with id "p1" and infos [{id
     * "p1", url "u1"}] gets show URL "u1". Caches with no match keep their current URL.
     */
    public void fillPictureUrls(ArrayList<? extends ImageUrlBean> caches, ArrayList<FileInfoBean> infos) {
        for (int i = 0; i < caches.size(); i++) {
            if (caches.get(i) != null) {
                String pic = caches.get(i).getPictureNeedId();
                if (!TextUtils.isEmpty(pic)) {
                    for (int j = 0; j < infos.size(); j++) {
                        if (pic.equals(infos.get(j).getId())) {
                            caches.get(i).setPictureShowUrl(infos.get(j).getDownloadUrl());
                        }
                    }
                }
            }
        }
    }

    public void listFileInfos(BaseActivity activity, ArrayList<String> ids, HttpCallBack callBack) {
        // Stored for parseResponse, which posts its callbacks through this activity's
        // runOnUiThread.
        this.activity = activity;
        String url = HttpUrlEnum.LIST_IDS.getMethod();
        Map<String, Object> map = new HashMap<>();
        // The ids are wrapped in a JSON object under the key "ids" rather than sent as a bare
        // array.
        map.put("ids", ids);
        String param = JsonUtility.toJson(map);
        sendRequest(RequestBody.create(jsonType, param), url, callBack);
    }

    public final void sendRequest(RequestBody body, String url, final HttpCallBack callBack) {
        Request.Builder builder = new Request.Builder();
        builder.post(body);
        builder.url(url);
        // Each request reads the token at send time, so a token refreshed by an earlier response
        // is used by later calls.
        builder.header("token", BaseApplication.getInstance().getToken());
        builder.header("version", "1.0.0");
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the callback gets onFinish and then onError with the
                // exception text. This is the same method that HTTP_FALSE messages reach.
                callBack.onFinish();
                callBack.onError(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // The response is always parsed with FileInfoBean as the element class, whatever
                // the caller expects.
                handleResponse(FileUrlController.this, result, FileInfoBean.class, callBack);
            }
        });
    }

    public final void parseResponse(final String result, final Class clazz, final HttpCallBack callback) {
        final BaseResultBean baseResultBean = JsonUtility.parseObject(result, BaseResultBean.class);

        // Keep the stored token in sync with the one the server returns
        if (baseResultBean != null && !TextUtils.isEmpty(baseResultBean.getToken())) {
            // The token is stored on the OkHttp callback thread, before any UI callback runs.
            BaseApplication.getInstance().setToken(baseResultBean.getToken());
        }

        // If the body does not parse into a BaseResultBean, neither onSuccess nor onError is
        // called.
        if (baseResultBean != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On this path onFinish is never called. Only onSuccess or onError runs, on the
                    // UI thread.
                    HttpResultEnum resultEnum = HttpResultEnum.getHttpResultEnum(baseResultBean.getCode());

                    switch (resultEnum) {
                        case HTTP_TRUE:
                        case HTTP_SUCCESS:
                            // data takes precedence over result. A value starting with "[" becomes
                            // a list of clazz, "{" becomes one clazz object, and anything else is
                            // passed as a raw string. If both are null, onSuccess gets "".
                            if (baseResultBean.getData() != null) {
                                if (baseResultBean.getData().startsWith("[")) {
                                    callback.onSuccess(JsonUtility.parseArray(baseResultBean.getData(), clazz));
                                } else if (baseResultBean.getData().startsWith("{")) {
                                    callback.onSuccess(JsonUtility.parseObject(baseResultBean.getData(), clazz));
                                } else {
                                    callback.onSuccess(baseResultBean.getData());
                                }
                            } else if (baseResultBean.getResult() != null) {
                                if (baseResultBean.getResult().startsWith("[")) {
                                    callback.onSuccess(JsonUtility.parseArray(baseResultBean.getResult(), clazz));
                                } else if (baseResultBean.getResult().startsWith("{")) {
                                    callback.onSuccess(JsonUtility.parseObject(baseResultBean.getResult(), clazz));
                                } else {
                                    callback.onSuccess(baseResultBean.getResult());
                                }
                            } else {
                                callback.onSuccess("");
                            }
                            break;
                        case HTTP_FALSE:
                            // The server message is shown as a toast and also handed to onError.
                            ToastUtility.postToast(baseResultBean.getMsg());
                            callback.onError(baseResultBean.getMsg());
                            break;
                        default:
                            // A code that maps to neither success nor HTTP_FALSE produces no
                            // callback at all.
                            break;
                    }
                }
            });
        }
    }

    /**
     * Static bridge from the anonymous OkHttp callback to the instance method.
     */
    public static void handleResponse(FileUrlController controller, String result, Class clazz, HttpCallBack callBack) {
        controller.parseResponse(result, clazz, callBack);
    }

}
