/*
 * Notifies a listener when a sign tag's label bitmap is added or a tag is removed.
 */
package com.calvalix.pdfdesign.view;

import android.graphics.Bitmap;

import com.calvalix.pdfdesign.image.SignTagView;

public interface LabelChangeListener {
    void onLabelAdded(Bitmap bitmap);
    void onLabelRemoved(SignTagView stickView, Bitmap bitmap);
}
