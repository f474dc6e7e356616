/*
 * Turns touches on the tag overlay into deleting, dragging or clicking a tag. A down event scans
 * tags from last to first, removes a changeable tag whose delete handle it hits, or else starts a
 * drag on the first changeable tag containing it. The drag state, made of draggingTag, the down
 * point, the grab offset and tagMoved, is set on down, read on each move and cleared on up or
 * cancel. The listener hears of drag start and end, clicks and deletions, while a removed tag's
 * own callback also gets its stored bitmap.
 */
package com.calvalix.pdfdesign.image;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.calvalix.pdfdesign.view.PDFEngineView;

/**
 * The tag overlay of a PDFEngineView, laid over its whole page column. A touch on a changeable
 * tag's delete handle removes the tag; a touch on the tag drags it. Touches elsewhere are left to
 * the engine. While canChange is false (during a pinch) no tag can be touched.
 */
public class SignImageView extends SignView {

    public interface OnDrawableEventListener {
        void onTagDragStart(SignTagView view);

        void onTagDragEnd(SignTagView view);

        void onSignViewClicked(SignView signView);

        void onTagClicked(SignTagView view);

        void onTagDeleted(SignTagView view);

        void onTagReplaced(SignTagView addingView, SignTagView needRemoveView);
    }

    public PDFEngineView engineView;
    public boolean canChange = true;
    public OnDrawableEventListener drawableEventListener;
    /**
     * Non-null only from a down that hit a tag until the next up or cancel; moves and other
     * actions are claimed only while it is set.
     */
    public SignTagView draggingTag;
    public float downX;
    public float downY;
    /**
     * Offset of the finger from the tag's top-left corner, so the tag follows without jumping: a
     * tag with left 100 grabbed at x 130 gives grabX 30, and a move to 150 puts its left at 120.
     */
    public float grabX;
    public float grabY;
    /**
     * Once set it stays true for the rest of the gesture, even if the finger comes back to the
     * down point.
     */
    public boolean tagMoved;
    public int touchSlop;

    public SignImageView(Context context, PDFEngineView engineView) {
        super(context);
        this.engineView = engineView;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setOnDrawableEventListener(OnDrawableEventListener listener) {
        this.drawableEventListener = listener;
    }

    @Override
    public float getViewScale() {
        return engineView.scale;
    }

    /**
     * Event coordinates are already in page-column pixels: the engine zooms this view's parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down leaves the rest of this gesture to the engine, so a
                // pinch never grabs a tag.
                if (!canChange) {
                    return false;
                }
                // The last added tag is drawn on top, so it is hit first.
                for (int i = tags.size() - 1; i >= 0; i--) {
                    SignTagView tag = tags.get(i);
                    if (!tag.changeable) {
                        continue;
                    }
                    // The handle is tested before the rectangle because its circle, centred on the
                    // top-right corner, reaches outside it.
                    if (tag.isOnDeleteHandle(x, y, getViewScale())) {
                        removeTag(tag);
                        return true;
                    }
                    if (tag.contains(x, y)) {
                        draggingTag = tag;
                        downX = x;
                        downY = y;
                        grabX = x - tag.cropRect.left;
                        grabY = y - tag.cropRect.top;
                        tagMoved = false;
                        tag.setSelected(true);
                        if (drawableEventListener != null) {
                            drawableEventListener.onTagDragStart(tag);
                        }
                        invalidate();
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (draggingTag == null) {
                    return false;
                }
                // With a slop of 8, a move of (5, 6) from the down point (distance 7.8) keeps the
                // tag still, while (6, 6) (distance 8.5) starts moving it.
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    tagMoved = true;
                }
                if (tagMoved) {
                    // moveTo clamps the corner so the whole tag stays inside this overlay.
                    draggingTag.moveTo(x - grabX, y - grabY, getWidth(), getHeight());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingTag == null) {
                    return false;
                }
                SignTagView tag = draggingTag;
                draggingTag = null;
                tag.setSelected(false);
                if (drawableEventListener != null) {
                    drawableEventListener.onTagDragEnd(tag);
                }
                // A moved tag reports its final place; a still one counts as a click only on up,
                // so a cancel reports neither.
                if (tagMoved) {
                    tag.notifyPositionSizeChanged();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && drawableEventListener != null) {
                    drawableEventListener.onTagClicked(tag);
                }
                invalidate();
                return true;
            default:
                return draggingTag != null;
        }
    }

    /**
     * Also reached from the delete handle; the tag's callback runs before the listener.
     */
    public void removeTag(SignTagView tag) {
        tags.remove(tag);
        if (tag.tagCallback != null) {
            tag.tagCallback.onTagRemoved(tag, tag.bitAdd);
        }
        if (drawableEventListener != null) {
            drawableEventListener.onTagDeleted(tag);
        }
        invalidate();
    }
}
