package com.calvalix.pdfdesign.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.calvalix.pdfdesign.view.PDFEngineView;

public class SignTagAddUtil {

    /**
     * Told when the user removes a tag, with the label bitmap stored on it (setBitAdd).
     */
    public interface TagCallback {
        void onTagRemoved(SignTagView tagView, Bitmap bitmap);
    }

    /**
     * Puts a width x height pixel tag on signView with its top-left corner at x/y, which are in
     * the engine's zoomed content pixels and are divided by scale to reach page-column pixels.
     * The tag keeps the size it is given whatever scalable and aspectRatio say, and the engine
     * reports the position to listener itself; page is the tag's first page.
     */
    public static SignTagView addTag(PDFEngineView engineView, int x, int y, float scale, SignImageView signView, Context context, Bitmap bitmap,
                                     int width, int height, boolean scalable, boolean aspectRatio, boolean changeable,
                                     TagCallback callback, PDFEngineView.InsertPositionListener listener, int page) {
        float left = x / scale;
        float top = y / scale;
        SignTagView tag = new SignTagView(context, bitmap, new RectF(left, top, left + width, top + height), changeable, callback);
        tag.setToPage(page);
        signView.addTag(tag);
        return tag;
    }
}
