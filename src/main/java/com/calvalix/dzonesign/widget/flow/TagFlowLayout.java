package com.calvalix.dzonesign.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局
 * Wraps each view of its TagAdapter in a TagView and flows them in rows. A tap toggles a tag;
 * the adapter is told through onSelected and onUnselected, and preselected tags start checked and
 * are reported through onSelected when the adapter is set.
 */
public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces all tags with the adapter's; earlier selections go with the old tags.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(final TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            final View view = adapter.getView(this, i, item);
            final TagView tagView = new TagView(getContext());
            // The item view takes its checked state from the tag, so its state_checked selectors
            // follow the selection. This must be set before it is added.
            view.setDuplicateParentStateEnabled(true);
            tagView.addView(view);
            addView(tagView);
            final int position = i;
            if (adapter.isPreselected(i, item)) {
                tagView.setChecked(true);
                adapter.onSelected(position, view);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagView.toggle();
                    if (tagView.isChecked()) {
                        adapter.onSelected(position, view);
                    } else {
                        adapter.onUnselected(position, view);
                    }
                }
            });
        }
    }
}
