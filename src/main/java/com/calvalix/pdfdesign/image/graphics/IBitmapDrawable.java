/*
 * Empty marker interface that FastBitmapDrawable implements without adding members.
 */
package com.calvalix.pdfdesign.image.graphics;

public interface IBitmapDrawable {
}
