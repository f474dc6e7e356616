/*
 * Starts the app from its launcher intent twice and follows where the splash leads. On the first
 * start it reaches GuidePageActivity: each of the three pages is shown in turn and must have a
 * laid-out picture and the matching dot. Tapping start-now then leads to LoginRegisterActivity.
 * The second start, from the same intent, goes straight to LoginRegisterActivity, so the guide is
 * shown only once.
 */
package com.calvalix.dzonesign.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J01: the splash leads to the guide on the first launch and to LoginRegister on later ones. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensGuideFirstThenLoginRegister() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StandIn.open(launcher);
        GuidePageActivity guide = (GuidePageActivity) StandIn.next();
        View[] pages = {guide.guide1View, guide.guide2View, guide.guide3View};
        RadioButton[] dots = {guide.rbGuide1, guide.rbGuide2, guide.rbGuide3};
        for (int page = 0; page < pages.length; page++) {
            // Jumping to the page without smooth scrolling and then draining the main looper lets
            // the page lay out, so the picture's height is non-zero when it is read.
            guide.vpGuidePage.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            assertTrue(pages[page].findViewById(R.id.ivGuidePicture).getHeight() > 0);
            // Exactly one dot is checked, the one whose index equals the page: on page 1 only
            // rbGuide2 is checked.
            for (int dot = 0; dot < dots.length; dot++) assertEquals(dot == page, dots[dot].isChecked());
        }
        StandIn.tap(guide.startNowButton);
        assertEquals(LoginRegisterActivity.class, StandIn.next().getClass());
        StandIn.open(launcher);
        assertEquals(LoginRegisterActivity.class, StandIn.next().getClass());
    }
}
