package com.calvalix.pdfdesign.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One signature or seal placed over the pages. The SignView that holds it draws it as a sticker at
 * cropRect, in pixels of the unzoomed page column. It also carries the page it belongs to, its
 * place there in points once collected, and the seal data sent with it. A changeable tag can be
 * dragged and shows a delete handle at its top-right corner.
 */
public class SignTagView {

    public interface OnPositionSizeChangeListener {
        /**
         * While the tag is dragged.
         */
        void onPositionChanged(SignTagView container, int left, int top, int right, int bottom);

        /**
         * When a drag ends, with the tag's centre.
         */
        void onPositionSizeChanged(SignTagView container, int left, int top, int right, int bottom, int centerY, int centerX);
    }

    /**
     * Radius of the delete handle on screen, whatever the zoom.
     */
    public static final float HANDLE_RADIUS_DP = 10;

    public StickerDrawable drawable;
    public RectF cropRect;
    public boolean changeable;
    public float density;
    public Paint handlePaint;
    public Paint crossPaint;
    public SignView owner;
    public SignTagAddUtil.TagCallback tagCallback;
    public OnPositionSizeChangeListener positionSizeChangeListener;

    public Bitmap bitAdd;
    /**
     * Size in points.
     */
    public float bitWidth;
    public float bitHeight;
    public int toPage;
    public float toPageWidth;
    public float toPageHeight;
    public float toPageTop;
    public float toPageLeft;
    public String signTime;
    public String sealId;
    public String signType;
    public String docName;
    public String sealName;
    public String sealCode;
    public String sealUnitName;
    public String sealRecordName;
    public String sealRecordTime;

    public SignTagView(Context context, Bitmap bitmap, RectF cropRect, boolean changeable, SignTagAddUtil.TagCallback tagCallback) {
        this.drawable = new StickerDrawable(context.getResources(), bitmap);
        // The halo only marks the tag being dragged.
        this.drawable.featherEnabled = false;
        this.cropRect = cropRect;
        this.changeable = changeable;
        this.tagCallback = tagCallback;
        this.density = context.getResources().getDisplayMetrics().density;
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.parseColor("#E64340"));
        crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * scale is the page column's zoom; the handle is divided by it to keep its size on screen.
     */
    public void draw(Canvas canvas, float scale) {
        drawable.setBounds((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
        drawable.draw(canvas);
        if (changeable) {
            float r = getHandleRadius(scale);
            canvas.drawCircle(cropRect.right, cropRect.top, r, handlePaint);
            float arm = r / 2;
            crossPaint.setStrokeWidth(r / 5);
            canvas.drawLine(cropRect.right - arm, cropRect.top - arm, cropRect.right + arm, cropRect.top + arm, crossPaint);
            canvas.drawLine(cropRect.right - arm, cropRect.top + arm, cropRect.right + arm, cropRect.top - arm, crossPaint);
        }
    }

    public float getHandleRadius(float scale) {
        return HANDLE_RADIUS_DP * density / scale;
    }

    public boolean isOnDeleteHandle(float x, float y, float scale) {
        return changeable && Math.hypot(x - cropRect.right, y - cropRect.top) <= getHandleRadius(scale);
    }

    public boolean contains(float x, float y) {
        return cropRect.contains(x, y);
    }

    public void setSelected(boolean selected) {
        drawable.featherEnabled = selected;
    }

    /**
     * Moves the top-left corner to left/top, kept inside maxWidth x maxHeight.
     */
    public void moveTo(float left, float top, int maxWidth, int maxHeight) {
        left = Math.max(0, Math.min(left, maxWidth - cropRect.width()));
        top = Math.max(0, Math.min(top, maxHeight - cropRect.height()));
        cropRect.offsetTo(left, top);
        if (positionSizeChangeListener != null) {
            positionSizeChangeListener.onPositionChanged(this, (int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
        }
    }

    public void notifyPositionSizeChanged() {
        if (positionSizeChangeListener != null) {
            positionSizeChangeListener.onPositionSizeChanged(this, (int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom,
                    (int) cropRect.centerY(), (int) cropRect.centerX());
        }
    }

    public void setOnPositionSizeChangeListener(OnPositionSizeChangeListener listener) {
        this.positionSizeChangeListener = listener;
    }

    public RectF getCropRectF() {
        return cropRect;
    }

    /**
     * Places the tag at the given rect in page-column pixels.
     */
    public void setCropRect(int left, int top, int right, int bottom) {
        cropRect.set(left, top, right, bottom);
        if (owner != null) {
            owner.invalidate();
        }
    }

    public void setBitAdd(Bitmap bitAdd) {
        this.bitAdd = bitAdd;
    }

    public float getBitWidth() {
        return bitWidth;
    }

    public void setBitWidth(float bitWidth) {
        this.bitWidth = bitWidth;
    }

    public float getBitHeight() {
        return bitHeight;
    }

    public void setBitHeight(float bitHeight) {
        this.bitHeight = bitHeight;
    }

    public int getToPage() {
        return toPage;
    }

    public void setToPage(int toPage) {
        this.toPage = toPage;
    }

    public float getToPageWidth() {
        return toPageWidth;
    }

    public void setToPageWidth(float toPageWidth) {
        this.toPageWidth = toPageWidth;
    }

    public void setToPageHeight(float toPageHeight) {
        this.toPageHeight = toPageHeight;
    }

    public float getToPageTop() {
        return toPageTop;
    }

    public void setToPageTop(float toPageTop) {
        this.toPageTop = toPageTop;
    }

    public float getToPageLeft() {
        return toPageLeft;
    }

    public void setToPageLeft(float toPageLeft) {
        this.toPageLeft = toPageLeft;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealCode(String sealCode) {
        this.sealCode = sealCode;
    }

    public void setSealUnitName(String sealUnitName) {
        this.sealUnitName = sealUnitName;
    }

    public void setSealRecordName(String sealRecordName) {
        this.sealRecordName = sealRecordName;
    }

    public void setSealRecordTime(String sealRecordTime) {
        this.sealRecordTime = sealRecordTime;
    }
}
