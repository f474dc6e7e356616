package com.calvalix.dzonesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.EditText;

import com.calvalix.dzonesign.request.HttpUrlEnum;

import org.junit.rules.TestRule;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.view.MainPageActivity;
import com.calvalix.dzonesign.view.SignInActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/**
 * The host's part for the tests and the start: the stand-in server the app is pointed at, screens
 * built as the system would build them, and waiting for the app's requests to come back.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() { }

    /**
     * ButterKnife takes one click a frame and enables the next one from a task on the main looper;
     * a test that ends on a click leaves that task unrun, and the flag is shared by the tests after it.
     */
    public static void clicksEnabled() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Starts the stand-in server once and points HttpUrlEnum.BASE_URL at it. */
    public static StandInServer server() throws Exception {
        clicksEnabled();
        if (server == null) {
            server = new StandInServer();
            server.start(0);
        }
        HttpUrlEnum.BASE_URL.setMethod(server.baseUrl());
        return server;
    }

    /** Runs the main looper, letting the clock move on, until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * Waits until no request of the app is in flight (OkHttp names the thread that runs a call
     * "OkHttp " and its URL meanwhile), then until its replies and what they post have run.
     */
    public static void settle() throws Exception {
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith("OkHttp http"))
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * For each test class that talks to the stand-in server: after each test, even a failed one, its
     * replies land in it (settle), not in the next test's main looper.
     */
    public static TestRule settled() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                List<Throwable> errors = new ArrayList<>();
                try {
                    test.evaluate();
                } catch (Throwable error) {
                    errors.add(error);
                }
                try {
                    settle();
                } catch (Throwable error) {
                    errors.add(error);
                }
                MultipleFailureException.assertEmpty(errors);
            }
        };
    }

    /**
     * A tap as a user makes it, further apart from the last than ButterKnife's one tap a frame (whose
     * re-enabling task is lost when the last tap's view has left the window): the frame before it
     * runs first, then the frame that the tap starts. Fails on a disabled view, as a user's tap there does
     * nothing. Returns whether the view had a click listener.
     */
    public static boolean tap(View view) {
        ShadowLooper.idleMainLooper();
        clicksEnabled();
        seen(view);
        if (!view.isEnabled()) {
            throw new AssertionError("a user's tap on a disabled " + view + " does nothing");
        }
        boolean handled = view.performClick();
        ShadowLooper.idleMainLooper();
        return handled;
    }

    /**
     * Fails unless a user could see the view to tap it: shown, with a size, and inside its window
     * (a scrolling container first scrolls it into view, as a user would).
     */
    public static View seen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("a user can't see " + name + " to tap it");
        }
        return view;
    }

    /** Opens the main page's drawer as a user does (its "me" button) and returns the drawer's view. */
    public static View drawer(Activity main, int id) {
        tap(main.findViewById(R.id.ivMyShow));
        frames(main);
        return main.findViewById(id);
    }

    /** Taps the list's row at the position, as shown on the screen (scrolled into view first). */
    public static void tapItem(AbsListView list, int position) {
        View row = seen(row(list, position));
        clicksEnabled();
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /** The list's row at the position, as shown on the screen (scrolled into view first). */
    public static View row(AbsListView list, int position) {
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Draws one stroke across the board from left to right, as a finger would. */
    public static void stroke(View board) {
        float[][] points = {{20, 100}, {60, 90}, {100, 110}, {140, 95}, {180, 100}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, points[i][0], points[i][1], 0);
            board.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Taps the view and returns the toast that follows. */
    public static String toastAfter(View view) throws Exception {
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        tap(view);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        clicksEnabled();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Waits until the app starts another activity, then opens it. */
    public static Activity next() throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Sends one call to the stand-in server as the app would (JSON POST, the session token if any). */
    public static JSONObject call(String path, String token, Object body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        if (token != null) http.setRequestProperty("token", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Registers a person with the stand-in server (code sent to the phone, then the account). */
    public static void registerPerson(String phone, String password) throws Exception {
        JSONObject send = new JSONObject();
        send.put("toPhone", phone);
        send.put("userType", "0");
        send.put("useWhere", "19");
        call("eseal-usermanage/sms/function/sendByPhoneCode", null, send);
        register("eseal-usermanage/registerPerson", phone, password, 0);
    }

    /** Registers a company with the stand-in server (code sent to the e-mail, then the account). */
    public static void registerCompany(String email, String password) throws Exception {
        JSONObject send = new JSONObject();
        send.put("templateId", 1);
        send.put("toEmail", email);
        call("eseal-usermanage/email/sendByEmails", null, send);
        register("eseal-usermanage/registerCompany", email, password, 1);
    }

    /** Creates the account with the code that was just sent to it. */
    private static void register(String path, String account, String password, int userType) throws Exception {
        JSONObject register = new JSONObject();
        register.put("userAccount", account);
        register.put("userPassword", password);
        register.put("userType", userType);
        register.put("verifyCode", server.lastCode(account));
        JSONObject reply = call(path, null, register);
        if (reply.getIntValue("code") != 200) throw new AssertionError(reply.toJSONString());
    }

    /** Signs in with the stand-in server directly and returns the session token. */
    public static String token(String account, String password) throws Exception {
        JSONObject login = new JSONObject();
        login.put("userAccount", account);
        login.put("userPassword", password);
        login.put("clientType", "android");
        return call("eseal-usermanage/login", null, login).getString("token");
    }

    /** Real-name verification of a registered person: three photos, then name, ID and the code. */
    public static void verifyPerson(String phone, String password, String name, String cardId) throws Exception {
        String token = token(phone, password);
        com.alibaba.fastjson.JSONArray photos = new com.alibaba.fastjson.JSONArray();
        for (int type = 1; type <= 3; type++) {
            okhttp3.RequestBody file = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), new byte[] {1, 2, 3});
            okhttp3.Request request = new okhttp3.Request.Builder().url(server().baseUrl() + "eseal-file/file/upLoad").header("token", token)
                    .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("business", "private")
                            .addFormDataPart("file", type + ".png", file).build()).build();
            JSONObject uploaded = JSON.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data");
            JSONObject photo = new JSONObject();
            photo.put("fileId", uploaded.getString("id"));
            photo.put("type", type);
            photos.add(photo);
        }
        JSONObject send = new JSONObject();
        send.put("userAccount", phone);
        send.put("useWhere", "101");
        call("eseal-usermanage/sms/function/sendAuthCode", token, send);
        JSONObject bind = new JSONObject();
        bind.put("userName", name);
        bind.put("cardId", cardId);
        bind.put("userAccount", phone);
        bind.put("verifyCode", server.lastCode(phone));
        bind.put("resourceEntitys", photos);
        JSONObject reply = call("eseal-auth/auth/Person/add/personinfo", token, bind);
        if (reply.getIntValue("code") != 200) throw new AssertionError(reply.toJSONString());
    }

    /** Signs in through the SignIn screen, as a user does, and returns the MainPage it opens. */
    public static MainPageActivity signIn(String account, String password) throws Exception {
        server();
        SignInActivity signIn = (SignInActivity) open(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        ((EditText) signIn.findViewById(R.id.etPhoneInput)).setText(account);
        ((EditText) signIn.findViewById(R.id.etPassInput)).setText(password);
        tap(signIn.findViewById(R.id.btSignIn));
        return (MainPageActivity) next();
    }

    /** The texts a user sees on the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Lets the window draw its frames for a moment, as a user waits while a page or the drawer slides
     * into view (ViewPager and DrawerLayout move them on as they are drawn, in computeScroll).
     */
    public static void frames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            window.draw(screen);
        }
    }
}
