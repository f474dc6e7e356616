package com.calvalix.pdfdesign.image;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

/**
 * A transparent surface that draws the sign tags it holds, in the order they were added.
 */
public class SignView extends View {

    public ArrayList<SignTagView> tags = new ArrayList<>();

    public SignView(Context context) {
        super(context);
    }

    public void addTag(SignTagView tag) {
        tag.owner = this;
        tags.add(tag);
        invalidate();
    }

    public void clearTags() {
        tags.clear();
        invalidate();
    }

    /**
     * The zoom this surface is shown at, for the parts of a tag that keep their size on screen.
     */
    public float getViewScale() {
        return 1.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).draw(canvas, getViewScale());
        }
    }
}
