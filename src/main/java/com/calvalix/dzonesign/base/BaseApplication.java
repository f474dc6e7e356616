/*
 * Application object shared by the whole process. On start it installs the crash handler and sets
 * up toasts, preferences, and the two image utilities. It then publishes itself as the static
 * instance and resends any stored crash log as feedback. It keeps the login token and user data in
 * memory only, and keeps account and password in preferences under fixed keys. sendRequest turns
 * an object into JSON and posts it with OkHttp to the URL from HttpUrlEnum.
 */
package com.calvalix.dzonesign.base;

import android.app.Application;
import android.text.TextUtils;

import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.JsonUtility;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.PreferencesUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.io.IOException;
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
import okhttp3.ResponseBody;

public class BaseApplication extends Application{

    /** 首选项文件名 */
    public static String PREF_NAME = "dzonesign";

    /** 手机端请求类型 */
    public static String CLIENT_TYPE = "android";

    public static BaseApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    /**
     * 保存用户登录账号(手机号)及密码
     * @param account 登录账号
     * @param password 登录密码
     */
    public void saveCredentials(String account, String password) {
        // The preference helpers work only after PreferencesUtility.setup has run in onCreate.
        PreferencesUtility.putString(ACCOUNT_KEY, account);
        PreferencesUtility.putString(PASSWORD_KEY, password);
    }

    /**
     * 获取已保存的用户登录账号
     * @return 用户登录账号
     */
    public String getSavedAccount() {
        return PreferencesUtility.getString(ACCOUNT_KEY);
    }

    /**
     * 获取已保存的用户登录密码
     * @return 用户登录密码
     */
    public String getSavedPassword() {
        return PreferencesUtility.getString(PASSWORD_KEY);
    }

    /** 用户登录token */
    public String token;

    public UserDataBean userData;

    /** 用户登录账号KEY */
    public static String ACCOUNT_KEY = "userAccountSave";

    /** 用户登录密码KEY */
    public static String PASSWORD_KEY = "userPassSave";

    /** 是否初始化成功标志 */
    public boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * 配置静态变量，在运行期间全局访问
     */
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        SystemErrorHandler.getInstance().register(this);//程序崩溃捕捉
        ToastUtility.setContext(this);//Toast提示语
        // This setup must come before the error log is read further down.
        PreferencesUtility.setup(this, PREF_NAME);
        NetImageUtility.setConfig(true, PREF_NAME, 500);
        LocImageUtility.setFolderName(this, PREF_NAME, 500);

        // instance is assigned only after the helpers are configured, so code reached through
        // getInstance finds them ready.
        instance = this;
        initialized = true;//是否初始化成功标志
        // The token starts empty on each launch because it is never saved to preferences.
        token = "";

        //发送崩溃日志
        String errorLog = PreferencesUtility.getString(SystemErrorHandler.errorLogKey);
        // A log is sent only if one is stored; the body is a JSON object holding the client type
        // and the log text.
        if (!TextUtils.isEmpty(errorLog)) {
            Map data = new HashMap();
            data.put("type", CLIENT_TYPE);
            data.put("context", errorLog);
            sendRequest(HttpUrlEnum.FEED_BACK, data);
        }

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    /**
     * 发送请求
     * @param method 请求方法类型
     * @param object Object data
     */
    public void sendRequest(HttpUrlEnum method, Object object) {

        String content;
        if (object != null) {
            // A null object is sent as an empty body.
            content = JsonUtility.toJson(object);
        } else {
            content = "";
        }

        MediaType mediaTypeJson = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaTypeJson, content);

        enqueueRequest(requestBody, method.getMethod());
    }

    public final void enqueueRequest(RequestBody requestBody, String url) {

        // A new client is built for every request, with a 20 second connect timeout and a 300
        // second read timeout.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(300, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.post(requestBody);
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        // enqueue returns at once, and both callbacks run on OkHttp's background threads, not the
        // main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // string() reads the whole body and closes it; the content is discarded.
                body.string();
                // The stored log is cleared after any response, whatever its status and whatever
                // request it belongs to.
                PreferencesUtility.putString(SystemErrorHandler.errorLogKey, "");//删除本地错误日志
            }

            // On failure the log stays stored, so the next launch sends it again.
            @Override
            public void onFailure(Call call, IOException e) {}

        });

    }
}
