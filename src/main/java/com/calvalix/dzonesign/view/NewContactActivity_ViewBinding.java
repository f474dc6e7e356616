/*
 * Connects NewContactActivity's bound fields and handlers to its inflated layout. The constructor
 * looks up each required view in source and casts it into the activity's field. It attaches
 * debouncing click listeners to the title-bar complete text and the confirm button, both of which
 * reach submitContact, and plain checked-change listeners to the two radio buttons. The views that
 * carry listeners are kept so unbind can detach them. unbind nulls the target's fields and throws
 * if it is called a second time.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class NewContactActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null value to reject a repeat
     * call.
     */
    public NewContactActivity target;

    public View editCompleteView;

    /**
     * The two radio views are kept separately because unbind must clear a checked-change listener
     * on them, not a click listener.
     */
    public View companyUserView;

    public View personUserView;

    public View confirmAddView;

    public NewContactActivity_ViewBinding(final NewContactActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEditComplete, "field 'tvEditComplete' and method 'setTvEditComplete'");
        target.tvEditComplete = Utils.castView(view, R.id.tvEditComplete, "field 'tvEditComplete'", TextView.class);
        editCompleteView = view;
        // Clicks are debounced, so a quick double tap submits the form once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTvEditComplete();
            }
        });
        view = Utils.findRequiredView(source, R.id.rbCompanyUser, "field 'rbCompanyUser' and method 'setRbCompanyUser'");
        target.rbCompanyUser = Utils.castView(view, R.id.rbCompanyUser, "field 'rbCompanyUser'", RadioButton.class);
        // Radio buttons get an undebounced OnCheckedChangeListener that passes the button and its
        // new state, so the handler can ignore the uncheck event.
        companyUserView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setRbCompanyUser(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbPersonUser, "field 'rbPersonUser' and method 'setRbPersonUser'");
        target.rbPersonUser = Utils.castView(view, R.id.rbPersonUser, "field 'rbPersonUser'", RadioButton.class);
        personUserView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setRbPersonUser(buttonView, isChecked);
            }
        });
        // The three inputs are only assigned; the activity reads their text when submitting.
        target.etPhoneInput = Utils.findRequiredViewAsType(source, R.id.etPhoneInput, "field 'etPhoneInput'", EditText.class);
        target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
        target.etRemarkInput = Utils.findRequiredViewAsType(source, R.id.etRemarkInput, "field 'etRemarkInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btConfirmAdd, "field 'btConfirmAdd' and method 'setBtConfirmAdd'");
        target.btConfirmAdd = Utils.castView(view, R.id.btConfirmAdd, "field 'btConfirmAdd'", Button.class);
        confirmAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBtConfirmAdd();
            }
        });
    }

    @Override
    public void unbind() {
        NewContactActivity target = this.target;
        // Throws on a second call, because the first one has already nulled every field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from keeping views after unbinding.
        target.tvTitleShow = null;
        target.tvEditComplete = null;
        target.rbCompanyUser = null;
        target.rbPersonUser = null;
        target.etPhoneInput = null;
        target.etNameInput = null;
        target.etRemarkInput = null;
        target.btConfirmAdd = null;

        // Click views have their listener set to null, and the radio views are cast back to
        // CompoundButton to clear their checked-change listener.
        editCompleteView.setOnClickListener(null);
        editCompleteView = null;
        ((CompoundButton) companyUserView).setOnCheckedChangeListener(null);
        companyUserView = null;
        ((CompoundButton) personUserView).setOnCheckedChangeListener(null);
        personUserView = null;
        confirmAddView.setOnClickListener(null);
        confirmAddView = null;
    }
}
