/*
 * Connects the EditContactActivity layout to that activity's fields and wires the complete button
 * to setTvEditComplete. The constructor fills six view fields by id and fails if any id is absent
 * or holds a view of another type. Only tvEditComplete gets a listener, so it is the only view
 * kept here for unbind. unbind nulls the fields, detaches that listener and throws if it is called
 * again.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class EditContactActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is the guard against a second unbind.
     */
    public EditContactActivity target;

    /**
     * Kept only so unbind can clear the listener after target.tvEditComplete is nulled.
     */
    public View viewTvEditComplete;

    public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEditComplete, "field 'tvEditComplete' and method 'setTvEditComplete'");
        target.tvEditComplete = Utils.castView(view, R.id.tvEditComplete, "field 'tvEditComplete'", TextView.class);
        viewTvEditComplete = view;
        // The listener is debounced, so a fast double tap does not call setTvEditComplete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTvEditComplete();
            }
        });
        target.tvAccountShow = Utils.findRequiredViewAsType(source, R.id.tvAccountShow, "field 'tvAccountShow'", TextView.class);
        target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tvNameShow, "field 'tvNameShow'", TextView.class);
        target.etRemarkName = Utils.findRequiredViewAsType(source, R.id.etRemarkName, "field 'etRemarkName'", EditText.class);
        target.etRemarkOther = Utils.findRequiredViewAsType(source, R.id.etRemarkOther, "field 'etRemarkOther'", EditText.class);
    }

    @Override
    public void unbind() {
        EditContactActivity target = this.target;
        // A repeated unbind throws rather than working on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.tvEditComplete = null;
        target.tvAccountShow = null;
        target.tvNameShow = null;
        target.etRemarkName = null;
        target.etRemarkOther = null;

        // Removing the listener stops later taps from reaching an activity whose fields are now
        // null.
        viewTvEditComplete.setOnClickListener(null);
        viewTvEditComplete = null;
    }
}
