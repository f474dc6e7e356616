/*
 * Robolectric tests for the two signature boards. Each test lays a board out at 200 x 200, draws
 * one stroke and clears it, checking the saved bitmap for pixels that are not fully transparent.
 * DrawPenView hands its bitmap back directly and reports drawn and empty states through a
 * callback. FreeDrawView creates its bitmap through a listener, so the test polls for it while
 * running the main looper.
 */
package com.calvalix.pdfdesign.board;

import static com.calvalix.dzonesign.StandIn.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * The signature page saves what the user drew on either pen's board: a stroke leaves ink in the
 * board's bitmap, and clearing leaves none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignBoardTest {

    /**
     * Scans every pixel column by column and stops at the first one with nonzero alpha; an empty
     * 200 x 200 board costs all 40,000 reads.
     */
    private static boolean hasInk(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void brushPenDrawsAndClears() {
        DrawPenView board = new DrawPenView(RuntimeEnvironment.getApplication());
        // Without a layout the board has no size and a stroke would leave no ink.
        board.layout(0, 0, 200, 200);
        final ArrayList<String> states = new ArrayList<>();
        board.setOnPaintState(new DrawPenView.OnPaintBack() {
            @Override
            public void onPaintEmpty() {
                states.add("empty");
            }

            @Override
            public void onPaintDrawn() {
                states.add("drawn");
            }
        });

        stroke(board);
        assertTrue(hasInk(board.getBitmap()));
        board.clear();
        assertFalse(hasInk(board.getBitmap()));
        // One "drawn" for the whole stroke and one "empty" for the clear, in that order.
        assertEquals("[drawn, empty]", states.toString());
    }

    /**
     * Static so the anonymous listener can store into it; createBitmap resets it first, so a
     * bitmap from an earlier call is never taken for the new one.
     */
    private static Bitmap created;

    private static Bitmap createBitmap(FreeDrawView board) throws InterruptedException {
        created = null;
        board.createBitmap(new FreeDrawView.DrawCreatorListener() {
            @Override
            public void onBitmapCreated(Bitmap bitmap) {
                created = bitmap;
            }

            @Override
            public void onCreateFailed() {
            }
        });
        // Up to 300 tries of a 10 ms sleep plus a main-looper idle, about three seconds, so a
        // listener call posted to the main thread gets run.
        for (int i = 0; i < 300 && created == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If onCreateFailed is called instead, created stays null and this fails.
        assertNotNull(created);
        return created;
    }

    @Test
    public void thinPenDrawsAndClears() throws InterruptedException {
        FreeDrawView board = new FreeDrawView(RuntimeEnvironment.getApplication());
        board.layout(0, 0, 200, 200);

        stroke(board);
        assertTrue(hasInk(createBitmap(board)));
        board.clear();
        // A second createBitmap after clear must yield a bitmap with no ink.
        assertFalse(hasInk(createBitmap(board)));
    }
}
