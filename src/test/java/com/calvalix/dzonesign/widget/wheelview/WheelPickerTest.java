/*
 * Robolectric tests of WheelPicker's listener over ten rows named "item 0" to "item 9" in a 300 x
 * 300 content area. setUp runs before each test and fills the wheel, the item list and the two
 * recording lists, so each test starts with none of the other test's reports. One test sets a
 * position directly. The other drags the wheel by hand and lets the main looper run until the
 * wheel settles, then checks that exactly one report names the row it settled on.
 */
package com.calvalix.dzonesign.widget.wheelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The date and area dialogs read their choice from the listener: a set position and a drag that
 * comes to rest must both hand it the row the wheel ends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelPickerTest {
    public WheelPicker wheel;
    public ArrayList<DataShowBean> items = new ArrayList<>();
    /**
     * Each listener call adds the row's data here and its index to positions, so the two lists
     * stay the same length.
     */
    public List<Object> selected = new ArrayList<>();
    public List<Integer> positions = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        wheel = new WheelPicker(activity);
        // The fixed 300 x 300 size gives the wheel a layout to work in.
        activity.setContentView(wheel, new ViewGroup.LayoutParams(300, 300));
        for (int i = 0; i < 10; i++) {
            DataShowBean bean = new DataShowBean();
            bean.setShowText("item " + i);
            items.add(bean);
        }
        wheel.setDataList(items);
        wheel.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                selected.add(data);
                positions.add(position);
            }
        });
    }

    @Test
    public void setPositionReachesListener() {
        wheel.setCurrentPosition(3);
        // Setting a position reports it at once and exactly once, with no looper run needed.
        assertEquals(1, selected.size());
        assertSame(items.get(3), selected.get(0));
        assertEquals(3, wheel.getCurrentPosition());
    }

    @Test
    public void dragComesToRestOnRowAndReachesListener() {
        // Starts from row 3, then drops that report so only the drag's report is counted.
        wheel.setCurrentPosition(3);
        selected.clear();
        positions.clear();
        // Drag up by a little over two rows, then hold still before letting go, so no fling.
        float distance = wheel.itemHeight * 2.2f;
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, 200);
        // Moves up half the distance, then the rest, so the wheel follows a real drag.
        touch(t, t + 50, MotionEvent.ACTION_MOVE, 200 - distance / 2);
        touch(t, t + 100, MotionEvent.ACTION_MOVE, 200 - distance);
        // Holding still for 300 ms at the same y before release leaves no speed to fling with.
        touch(t, t + 400, MotionEvent.ACTION_MOVE, 200 - distance);
        touch(t, t + 500, MotionEvent.ACTION_UP, 200 - distance);
        // Nothing is reported on release, because the wheel has not settled yet.
        assertEquals(0, selected.size());

        // One second of main-looper time lets the settling run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 2.2 rows up from row 3 settles two rows on: 3 + 2 = 5.
        assertEquals(5, wheel.getCurrentPosition());
        assertEquals(1, selected.size());
        assertSame(items.get(5), selected.get(0));
        assertEquals(Integer.valueOf(5), positions.get(0));
    }

    public void touch(long down, long time, int action, float y) {
        // x 150 is the middle of the 300-wide wheel, and every event shares the drag's down time.
        MotionEvent event = MotionEvent.obtain(down, time, action, 150, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }
}
