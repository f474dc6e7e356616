package com.calvalix.dzonesign.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.calvalix.dzonesign.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01: the splash leads to the guide on the first launch and to LoginRegister on later ones. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensGuideFirstThenLoginRegister() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StandIn.open(launcher);
        assertEquals(GuidePageActivity.class, StandIn.next().getClass());
        StandIn.open(launcher);
        assertEquals(LoginRegisterActivity.class, StandIn.next().getClass());
    }
}
