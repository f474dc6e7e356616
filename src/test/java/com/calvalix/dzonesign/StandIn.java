package com.calvalix.dzonesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvalix.dzonesign.request.HttpUrlEnum;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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

    /** Starts the stand-in server once and points HttpUrlEnum.BASE_URL at it. */
    public static StandInServer server() throws Exception {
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

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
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
}
