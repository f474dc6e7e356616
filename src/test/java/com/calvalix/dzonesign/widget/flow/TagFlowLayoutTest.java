/*
 * A single Robolectric test builds a TagFlowLayout over three text tags whose adapter preselects
 * "b" and records every select and unselect callback as "on" or "off" with the position and text.
 * It then taps "c" and "b" and checks both the callback order and each tag's checked state, which
 * shows the preselection is reported too and that more than one tag can be checked at once.
 */
package com.calvalix.dzonesign.widget.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tags start as the adapter preselects them and a tap toggles one; every change is reported to
 * the adapter with the tag's position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    @Test
    public void reportsSelectedTags() {
        // The activity supplies the context the adapter's TextViews are created with.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> reports = new ArrayList<>();
        TagFlowLayout layout = new TagFlowLayout(activity);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = new TextView(activity);
                view.setText(s);
                return view;
            }

            @Override
            public boolean isPreselected(int position, String s) {
                // Only position 1 ("b") starts checked.
                return "b".equals(s);
            }

            @Override
            public void onSelected(int position, View view) {
                // Records the reported position and the text of the view passed in, so a wrong
                // view or position shows in the list.
                reports.add("on " + position + " " + ((TextView) view).getText());
            }

            @Override
            public void onUnselected(int position, View view) {
                reports.add("off " + position + " " + ((TextView) view).getText());
            }
        });
        // One child per item, and each child is a TagView wrapping the adapter's view, which is
        // why the casts below work.
        assertEquals(3, layout.getChildCount());
        assertTrue(((TagView) layout.getChildAt(1)).isChecked());

        // Tapping "c" while "b" is still checked tests that selecting one tag leaves the others
        // alone.
        layout.getChildAt(2).performClick();
        layout.getChildAt(1).performClick();

        // The preselection is reported first as "on 1 b"; "c" then comes on with no "off" for "b",
        // and only the second tap turns "b" off.
        assertEquals(Arrays.asList("on 1 b", "on 2 c", "off 1 b"), reports);
        assertFalse(((TagView) layout.getChildAt(0)).isChecked());
        assertFalse(((TagView) layout.getChildAt(1)).isChecked());
        assertTrue(((TagView) layout.getChildAt(2)).isChecked());
    }
}
