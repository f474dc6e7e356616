/*
 * Wires a ForgetPassActivity to its inflated layout. The constructor looks up each required view
 * in source and stores it in the activity's fields. It also attaches listeners that pass
 * radio-button check changes and button clicks on to the activity's handler methods. The four
 * *View fields keep the views that carry listeners, so unbind can detach them later. unbind may be
 * called only once; it clears the activity's view fields and removes every listener the
 * constructor set.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses that null to detect a second call.
     */
    public ForgetPassActivity target;

    /**
     * Kept apart from target's fields because unbind nulls those before it detaches the listeners.
     */
    public View rbCompanyFindView;
    public View rbPersonFindView;
    public View btGetCodeView;
    public View btRegisterUserView;

    public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.ivBackHome, "field 'ivBackHome'", ImageView.class);

        // Fetched once as a plain View so the same instance can be cast for the field, kept for
        // unbind and given a listener.
        View rbCompanyFind = Utils.findRequiredView(source, R.id.rbCompanyFind, "field 'rbCompanyFind' and method 'setRbCompanyFind'");
        target.rbCompanyFind = Utils.castView(rbCompanyFind, R.id.rbCompanyFind, "field 'rbCompanyFind'", RadioButton.class);
        rbCompanyFindView = rbCompanyFind;
        ((CompoundButton) rbCompanyFind).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Fires on both checking and unchecking, so setRbCompanyFind receives the new state
            // rather than only a selection event.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setRbCompanyFind(isChecked);
            }
        });

        View rbPersonFind = Utils.findRequiredView(source, R.id.rbPersonFind, "field 'rbPersonFind' and method 'setRbPersonFind'");
        target.rbPersonFind = Utils.castView(rbPersonFind, R.id.rbPersonFind, "field 'rbPersonFind'", RadioButton.class);
        rbPersonFindView = rbPersonFind;
        ((CompoundButton) rbPersonFind).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same pattern as the company button, passing the new checked state to
            // setRbPersonFind.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setRbPersonFind(isChecked);
            }
        });

        target.etPhoneInput = Utils.findRequiredViewAsType(source, R.id.etPhoneInput, "field 'etPhoneInput'", EditText.class);
        target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);

        View btGetCode = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'setBtGetCode'");
        target.btGetCode = Utils.castView(btGetCode, R.id.btGetCode, "field 'btGetCode'", Button.class);
        btGetCodeView = btGetCode;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls setBtGetCode once.
        btGetCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBtGetCode();
            }
        });

        target.etPassInput = Utils.findRequiredViewAsType(source, R.id.etPassInput, "field 'etPassInput'", EditText.class);
        target.etAgainInput = Utils.findRequiredViewAsType(source, R.id.etAgainInput, "field 'etAgainInput'", EditText.class);

        View btRegisterUser = Utils.findRequiredView(source, R.id.btRegisterUser, "field 'btRegisterUser' and method 'setBtRegisterUser'");
        target.btRegisterUser = Utils.castView(btRegisterUser, R.id.btRegisterUser, "field 'btRegisterUser'", Button.class);
        btRegisterUserView = btRegisterUser;
        // Same debounced forwarding, here to setBtRegisterUser.
        btRegisterUser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBtRegisterUser();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPassActivity target = this.target;
        // A second unbind fails at once instead of silently nulling fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding no longer holds the activity.
        this.target = null;

        // After this the activity's view fields are null, so any handler that still touches them
        // after unbind gets a NullPointerException.
        target.tvTitleShow = null;
        target.ivBackHome = null;
        target.rbCompanyFind = null;
        target.rbPersonFind = null;
        target.etPhoneInput = null;
        target.etCodeInput = null;
        target.btGetCode = null;
        target.etPassInput = null;
        target.etAgainInput = null;
        target.btRegisterUser = null;
        ((CompoundButton) rbCompanyFindView).setOnCheckedChangeListener(null);
        rbCompanyFindView = null;
        ((CompoundButton) rbPersonFindView).setOnCheckedChangeListener(null);
        rbPersonFindView = null;

        // Removing the listeners, here and on the radio buttons above, drops the views' references
        // to target through the anonymous classes.
        btGetCodeView.setOnClickListener(null);
        btGetCodeView = null;

        btRegisterUserView.setOnClickListener(null);
        btRegisterUserView = null;
    }
}
