/*
 * Connects the registration screen's layout to RegisterUserActivity. The constructor looks up each
 * view in source by id and stores it on the activity's public fields. It also wires checked
 * changes on the two radio buttons and clicks on five views to the activity's handler methods. The
 * seven views that carry listeners are kept in this object as well, so unbind can detach those
 * listeners later. unbind clears the activity's fields and removes every listener set here, and a
 * second call throws IllegalStateException.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class RegisterUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public RegisterUserActivity target;

  /**
   * Each of these View fields keeps a view that a listener was attached to, so unbind can still
   * remove that listener after it has nulled the activity's own field for the same view.
   */
  public View rbPersonalRegisterView;

  public View rbCompanyRegisterView;

  public View btGetCodeView;

  public View btRegisterUserView;

  public View tvLoginInView;

  public View tvUserRuleView;

  public View tvPrivacyRuleView;

  /**
   * If a required id is missing from source or has the wrong view class, Utils throws, and the
   * message names the field and handler quoted in the description string.
   */
  public RegisterUserActivity_ViewBinding(RegisterUserActivity target, View source) {
    this.target = target;

    View view;
    target.svAllView = Utils.findRequiredViewAsType(source, R.id.svAllView, "field 'svAllView'", ScrollView.class);
    target.rgAllType = Utils.findRequiredViewAsType(source, R.id.rgAllType, "field 'rgAllType'", RadioGroup.class);
    // The plain View is kept because the same view is needed both as the typed field and, through
    // a CompoundButton cast, for the listener; castView checks the type before any listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.rbPersonalRegister, "field 'rbPersonalRegister' and method 'setRbPersonalRegister'");
    target.rbPersonalRegister = Utils.castView(view, R.id.rbPersonalRegister, "field 'rbPersonalRegister'", RadioButton.class);
    rbPersonalRegisterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs on both checking and unchecking, so the handler gets isChecked to tell the two
        // apart.
        target.setRbPersonalRegister(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCompanyRegister, "field 'rbCompanyRegister' and method 'setRbCompanyRegister'");
    target.rbCompanyRegister = Utils.castView(view, R.id.rbCompanyRegister, "field 'rbCompanyRegister'", RadioButton.class);
    rbCompanyRegisterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setRbCompanyRegister(buttonView, isChecked);
      }
    });
    target.etPhoneInput = Utils.findRequiredViewAsType(source, R.id.etPhoneInput, "field 'etPhoneInput'", EditText.class);
    target.etCompanyInput = Utils.findRequiredViewAsType(source, R.id.etCompanyInput, "field 'etCompanyInput'", EditText.class);
    // vLineEmail is bound as a plain View with no cast, so any view class at this id is accepted.
    target.vLineEmail = Utils.findRequiredView(source, R.id.vLineEmail, "field 'vLineEmail'");
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'setBtGetCode'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // DebouncingOnClickListener passes a click to doClick but drops repeat clicks that come in
    // before it re-enables itself, so a quick double tap does not call setBtGetCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtGetCode();
      }
    });
    target.etPassInput = Utils.findRequiredViewAsType(source, R.id.etPassInput, "field 'etPassInput'", EditText.class);
    target.etAgainInput = Utils.findRequiredViewAsType(source, R.id.etAgainInput, "field 'etAgainInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btRegisterUser, "field 'btRegisterUser' and method 'setBtRegisterUser'");
    target.btRegisterUser = Utils.castView(view, R.id.btRegisterUser, "field 'btRegisterUser'", Button.class);
    btRegisterUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtRegisterUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginIn, "field 'tvLoginIn' and method 'setTvLoginIn'");
    target.tvLoginIn = Utils.castView(view, R.id.tvLoginIn, "field 'tvLoginIn'", TextView.class);
    tvLoginInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvLoginIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserRule, "field 'tvUserRule' and method 'setTvUserRule'");
    target.tvUserRule = Utils.castView(view, R.id.tvUserRule, "field 'tvUserRule'", TextView.class);
    tvUserRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvUserRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyRule, "field 'tvPrivacyRule' and method 'setTvPrivacyRule'");
    target.tvPrivacyRule = Utils.castView(view, R.id.tvPrivacyRule, "field 'tvPrivacyRule'", TextView.class);
    tvPrivacyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvPrivacyRule();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call to unbind fails at the check above.
    this.target = null;

    // After these fields are nulled, any activity code that reads them gets null.
    target.svAllView = null;
    target.rgAllType = null;
    target.rbPersonalRegister = null;
    target.rbCompanyRegister = null;
    target.etPhoneInput = null;
    target.etCompanyInput = null;
    target.vLineEmail = null;
    target.etCodeInput = null;
    target.btGetCode = null;
    target.etPassInput = null;
    target.etAgainInput = null;
    target.btRegisterUser = null;
    target.tvLoginIn = null;
    target.tvUserRule = null;
    target.tvPrivacyRule = null;

    ((CompoundButton) rbPersonalRegisterView).setOnCheckedChangeListener(null);
    rbPersonalRegisterView = null;
    ((CompoundButton) rbCompanyRegisterView).setOnCheckedChangeListener(null);
    rbCompanyRegisterView = null;
    // Each listener captures the activity, so it is detached from its saved view (the two radio
    // buttons above included) before that saved reference is dropped.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btRegisterUserView.setOnClickListener(null);
    btRegisterUserView = null;
    tvLoginInView.setOnClickListener(null);
    tvLoginInView = null;
    tvUserRuleView.setOnClickListener(null);
    tvUserRuleView = null;
    tvPrivacyRuleView.setOnClickListener(null);
    tvPrivacyRuleView = null;
  }
}
