/*
 * Binds ChangePassActivity's title, three password fields and submit button to its fields, and
 * routes submit clicks to setBtRegisterUser. Only the submit button is clickable, so it is the one
 * view kept here for unbind to detach.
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

public class ChangePassActivity_ViewBinding implements Unbinder {
    public ChangePassActivity target;

    public View btRegisterUserView;

    public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
        this.target = target;

        // Lookups throw if an id is missing or the found view is not the requested type. The
        // quoted text names the field in that error.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.etBeforeInput = Utils.findRequiredViewAsType(source, R.id.etBeforeInput, "field 'etBeforeInput'", EditText.class);
        target.etPassInput = Utils.findRequiredViewAsType(source, R.id.etPassInput, "field 'etPassInput'", EditText.class);
        target.etAgainInput = Utils.findRequiredViewAsType(source, R.id.etAgainInput, "field 'etAgainInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btRegisterUser, "field 'btRegisterUser' and method 'setBtRegisterUser'");
        target.btRegisterUser = Utils.castView(view, R.id.btRegisterUser, "field 'btRegisterUser'", Button.class);
        btRegisterUserView = view;
        // The debounced listener drops a second tap that comes before the first is handled, so
        // only one changePassword request goes out.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBtRegisterUser();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePassActivity target = this.target;
        // unbind works once: target is cleared next, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.etBeforeInput = null;
        target.etPassInput = null;
        target.etAgainInput = null;
        target.btRegisterUser = null;

        btRegisterUserView.setOnClickListener(null);
        btRegisterUserView = null;
    }
}
