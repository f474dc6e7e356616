package com.calvalix.dzonesign.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The avatar crop returns what lies inside the clip square, at the square's size, after the
 * picture has been moved, and the picture cannot be moved off the square.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageViewTest {

    @Test
    public void clipReturnsSquareUnderPictureAsMoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipImageView view = new ClipImageView(activity);
        // 120 x 200 less the padding leaves 100 x 100, so the square is 100 px.
        view.setPadding(10, 50, 10, 50);
        // 200 x 100 picture: red left half, blue right half. It covers the square at scale 1,
        // centred, so the square shows x 50 to 150 of it: half red, half blue.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(picture).drawRect(100, 0, 200, 100, blue);
        view.setImageBitmap(picture);
        view.layout(0, 0, 120, 200);

        Bitmap clip = view.clip();
        assertEquals(100, clip.getWidth());
        assertEquals(100, clip.getHeight());
        assertEquals(Color.RED, clip.getPixel(10, 50));
        assertEquals(Color.BLUE, clip.getPixel(90, 50));

        // Dragging 50 px left shows x 100 to 200: all blue. Dragging on is held at the edge.
        drag(view, 60, 10);
        assertEquals(Color.BLUE, view.clip().getPixel(10, 50));
        drag(view, 60, -40);
        clip = view.clip();
        assertEquals(Color.BLUE, clip.getPixel(10, 50));
        assertEquals(Color.BLUE, clip.getPixel(99, 50));
    }

    public void drag(ClipImageView view, float fromX, float toX) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0);
        MotionEvent move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 100, 0);
        MotionEvent up = MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 100, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(move);
        view.dispatchTouchEvent(up);
    }
}
