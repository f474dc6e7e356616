/*
 * Binds FeedBackActivity's title and its three input fields by id and routes taps on the submit
 * button to setBtEditContact. Each lookup fails if the id is missing or holds a view of the wrong
 * type. unbind nulls the five fields, detaches the one listener and throws if it is called a
 * second time.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    public FeedBackActivity target;

    /**
     * The submit button is kept here so its listener can be removed after target.btEditContact is
     * nulled.
     */
    public View viewBtEditContact;

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
        target.etTitleInput = Utils.findRequiredViewAsType(source, R.id.etTitleInput, "field 'etTitleInput'", EditText.class);
        target.etDescribeInput = Utils.findRequiredViewAsType(source, R.id.etDescribeInput, "field 'etDescribeInput'", EditText.class);
        // The description names both the field and the method, so a missing id reports which
        // handler could not be wired.
        view = Utils.findRequiredView(source, R.id.btEditContact, "field 'btEditContact' and method 'setBtEditContact'");
        target.btEditContact = Utils.castView(view, R.id.btEditContact, "field 'btEditContact'", Button.class);
        viewBtEditContact = view;
        // The listener is debounced, so a double tap does not send the feedback twice before the
        // screen closes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBtEditContact();
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // Calling unbind twice throws instead of touching views that were already let go.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.etNameInput = null;
        target.etTitleInput = null;
        target.etDescribeInput = null;
        target.btEditContact = null;

        // The listener is detached last, after every target field has been nulled.
        viewBtEditContact.setOnClickListener(null);
        viewBtEditContact = null;
    }
}
