package com.calvalix.dzonesign;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher would, under Robolectric, against the stand-in server, and
 * prints each screen it reaches. Run: mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        System.out.println("stand-in server at " + StandIn.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = StandIn.open(launcher);
        while (true) {
            System.out.println(screen.getClass().getSimpleName() + " " + StandIn.texts(screen));
            try {
                screen = StandIn.next();
            } catch (AssertionError noMore) {
                return;
            }
        }
    }
}
