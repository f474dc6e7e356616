/*
 * Robolectric tests of DZonePDFView on PDFs built in memory with PDFBox, two pages of different
 * sizes, each with a black lower-left quarter, optionally locked with a user password. open()
 * attaches the view to an activity and lets the main looper run before and after loading, because
 * layout and page loading happen over several frames. Rendering is checked by sampling one pixel
 * in the black quarter and one in the blank area. The password test checks the overlay and the
 * page count, then opens the same file through MuPDFCore. The tag test places one seal by page and
 * point, drags another onto page 2, then removes it with its delete handle.
 */
package com.calvalix.pdfdesign.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calvalix.pdfdesign.image.SignTagView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The contract screens show a PDF through DZonePDFView: pages of their own sizes, rendered into
 * the page bitmaps, a password overlay for a locked PDF, and sign tags that report their page
 * and place in points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DZonePDFViewTest {

    /**
     * Page 1 is 300 x 400 points, page 2 500 x 200; each has its lower-left quarter filled black.
     */
    private static byte[] makePdf(String userPassword) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            for (PDRectangle box : new PDRectangle[]{new PDRectangle(300, 400), new PDRectangle(500, 200)}) {
                PDPage page = new PDPage(box);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    // PDF coordinates start at the lower-left corner, so a rectangle at 0, 0 of
                    // half the width and half the height fills the lower-left quarter in the
                    // default black.
                    cs.addRect(0, 0, box.getWidth() / 2, box.getHeight() / 2);
                    cs.fill();
                }
            }
            if (userPassword != null) {
                // "owner" is the owner password; the user password is the one the view must be
                // given to open the file.
                doc.protect(new StandardProtectionPolicy("owner", userPassword, new AccessPermission()));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static DZonePDFView open(byte[] pdf) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DZonePDFView view = new DZonePDFView(activity);
        activity.setContentView(view);
        // These frames let the new view lay out before the PDF is loaded into it.
        idle(5);
        view.setLoadPath(pdf);
        view.refreshPageLabel();
        idle(5);
        return view;
    }

    private static void idle(int frames) {
        for (int i = 0; i < frames; i++) {
            // Each frame runs 20 ms of main-looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static boolean isDark(Bitmap bitmap, int x, int y) {
        // Dark means an opaque pixel with red below 64, which allows for smoothing at edges.
        return bitmap != null && Color.red(bitmap.getPixel(x, y)) < 64 && Color.alpha(bitmap.getPixel(x, y)) == 255;
    }

    private static boolean isPaper(Bitmap bitmap, int x, int y) {
        // Paper must be exactly opaque white, so a page that was never drawn fails.
        return bitmap != null && bitmap.getPixel(x, y) == Color.WHITE;
    }

    private static boolean rendered(PDFEngineView engine, int page) {
        PDFLoadModel model = engine.pageModels.get(page);
        Bitmap bitmap = model.getBitmap();
        // Besides isLoaded being false, bitmap y grows downward, so (w/4, 3h/4) lies in the black
        // lower-left quarter and (3w/4, h/4) in the blank upper right: for a 300 x 400 bitmap that
        // is (75, 300) and (225, 100).
        return !model.isLoaded() && bitmap != null
                && isDark(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() * 3 / 4)
                && isPaper(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() / 4);
    }

    @Test
    public void opensCountsSizesAndRendersPages() throws Exception {
        DZonePDFView view = open(makePdf(null));
        PDFEngineView engine = view.pdfEngineView;

        assertEquals(2, engine.pageCount);
        // Sizes are in PDF points and match makePdf's boxes, each page keeping its own size.
        assertEquals(new PointF(300, 400), engine.getPageSize(0));
        assertEquals(new PointF(500, 200), engine.getPageSize(1));
        // Polls up to 500 times with a 10 ms sleep and one frame each, until both pages pass
        // rendered().
        for (int i = 0; i < 500 && !(rendered(engine, 0) && rendered(engine, 1)); i++) {
            Thread.sleep(10);
            idle(1);
        }
        assertTrue(rendered(engine, 0));
        assertTrue(rendered(engine, 1));
        assertFalse(view.hasSignature());
    }

    @Test
    public void passwordPdfOpensOnlyWithItsPassword() throws Exception {
        byte[] pdf = makePdf("secret");
        DZonePDFView view = open(pdf);

        // A locked PDF attaches the password overlay and opens no pages until it is unlocked.
        assertNotNull(view.passwordLayout.getParent());
        assertEquals(0, view.pdfEngineView.pageCount);
        view.verifyPassword("wrong");
        assertNotNull(view.passwordLayout.getParent());
        view.verifyPassword("secret");
        // After the right password, these frames let the two pages load and the overlay detach.
        idle(5);
        assertNull(view.passwordLayout.getParent());
        assertEquals(2, view.pdfEngineView.pageCount);

        // The local-file check opens the same PDF from its path.
        File file = File.createTempFile("locked", ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf);
        }
        // MuPDFCore takes a file path, so the same bytes are written to a temporary file first.
        MuPDFCore core = new MuPDFCore(file.getPath());
        assertTrue(core.needsPassword());
        assertEquals(0, core.countPages());
        assertFalse(core.authenticatePassword("wrong"));
        assertTrue(core.authenticatePassword("secret"));
        assertEquals(2, core.countPages());
        core.close();
    }

    private static void touch(android.view.View target, int action, float x, float y) {
        // Down time 0 and the current uptime; each event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tagsReportTheirPageAndPlaceInPoints() throws Exception {
        DZonePDFView view = open(makePdf(null));
        PDFEngineView engine = view.pdfEngineView;
        Bitmap seal = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        seal.eraseColor(Color.RED);

        // A seal 20 x 10 mm at 50, 60 points on page 2.
        SignTagView fixed = view.addSignTag(seal, seal, 20, 10, false, false, false, 1, 50, 60);
        // A signature placed under the view's centre, which is on page 1, then dragged onto page 2.
        SignTagView moved = view.addSignTag(seal, seal, 20, 10, true, true, null);
        // Page indices start at zero, so 0 is page 1, where the view's centre lies.
        assertEquals(0, moved.getToPage());
        // The tag is dragged to 40 below page 2's top, after a first 30-unit move.
        float page2Top = engine.getPageTop(1);
        float x = moved.getCropRectF().centerX();
        float y = moved.getCropRectF().centerY();
        touch(engine.signView, MotionEvent.ACTION_DOWN, x, y);
        touch(engine.signView, MotionEvent.ACTION_MOVE, x, y + 30);
        touch(engine.signView, MotionEvent.ACTION_MOVE, x, page2Top + 40);
        touch(engine.signView, MotionEvent.ACTION_UP, x, page2Top + 40);

        ArrayList<SignTagView> tags = view.collectSignTags();
        assertEquals(2, tags.size());
        assertEquals(1, fixed.getToPage());
        // A tolerance of 2 points allows for rounding when positions are converted between screen
        // and points.
        assertEquals(50, fixed.getToPageLeft(), 2);
        assertEquals(60, fixed.getToPageTop(), 2);
        // 20 mm at 72 points per inch is 20 × 2.8346457 ≈ 56.69 points, so the stored width is in
        // points.
        assertEquals(20 * 2.8346457, fixed.getBitWidth(), 0.01);
        assertEquals(1, moved.getToPage());
        // Any top between 0 and page 2's height of 200 shows the drop landed on page 2.
        assertTrue(moved.getToPageTop() > 0 && moved.getToPageTop() < 200);

        // A movable tag's delete handle sits on its top-right corner.
        touch(engine.signView, MotionEvent.ACTION_DOWN, moved.getCropRectF().right, moved.getCropRectF().top);
        // The touch on the handle removes the dragged tag, leaving only the fixed seal.
        assertEquals(1, view.collectSignTags().size());
        assertEquals(fixed, view.collectSignTags().get(0));
    }
}
