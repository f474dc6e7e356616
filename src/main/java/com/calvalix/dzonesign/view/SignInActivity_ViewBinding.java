/*
 * Binds SignInActivity's view fields from a layout root and routes view events to the activity's
 * handler methods. The constructor finds each required view by id, casts it to the field's type
 * and assigns it on the target, then attaches a listener where a handler exists. Each view that
 * gets a listener is also kept in a private field, so unbind can detach the listeners after the
 * target's fields are already null. unbind may run once only, because a second call throws.
 */
package com.calvalix.dzonesign.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the bindings as already released.
   */
  private SignInActivity target;

  /**
   * These views are kept separately from the target's fields only so unbind can remove their
   * listeners.
   */
  private View phoneInputView;
  private TextWatcher phoneTextWatcher;
  private View clearAllView;
  private View showPassView;
  private View signInView;
  private View forgetPassView;
  private View registerUserView;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the id is missing from the layout, and the quoted
    // text names the field in that error.
    target.svAllView = Utils.findRequiredViewAsType(source, R.id.svAllView, "field 'svAllView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.etPhoneInput, "field 'etPhoneInput' and method 'setEtPhoneInput'");
    target.etPhoneInput = Utils.castView(view, R.id.etPhoneInput, "field 'etPhoneInput'", EditText.class);
    phoneInputView = view;
    // Only onTextChanged forwards to the activity, once per edit of the phone field, whether the
    // edit comes from typing or from code.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtPhoneInput();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.ivClearAll, "field 'ivClearAll' and method 'setIvClearAll'");
    target.ivClearAll = Utils.castView(view, R.id.ivClearAll, "field 'ivClearAll'", ImageView.class);
    clearAllView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
    // re-enable post has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvClearAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbShowPass, "field 'cbShowPass' and method 'setCbShowPass'");
    target.cbShowPass = Utils.castView(view, R.id.cbShowPass, "field 'cbShowPass'", CheckBox.class);
    showPassView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCbShowPass(p0, p1);
      }
    });
    // These three views have no handlers, so no extra reference is kept for unbind.
    target.etPassInput = Utils.findRequiredViewAsType(source, R.id.etPassInput, "field 'etPassInput'", EditText.class);
    target.cbRememberPass = Utils.findRequiredViewAsType(source, R.id.cbRememberPass, "field 'cbRememberPass'", CheckBox.class);
    target.llRememberPass = Utils.findRequiredViewAsType(source, R.id.llRememberPass, "field 'llRememberPass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btSignIn, "field 'btSignIn' and method 'setBtSignIn'");
    target.btSignIn = Utils.castView(view, R.id.btSignIn, "field 'btSignIn'", Button.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing here covers only taps in quick succession. The activity disables the button
        // for the whole length of the login.
        target.setBtSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPass, "field 'tvForgetPass' and method 'setTvForgetPass'");
    target.tvForgetPass = Utils.castView(view, R.id.tvForgetPass, "field 'tvForgetPass'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvForgetPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisterUser, "field 'tvRegisterUser' and method 'setTvRegisterUser'");
    target.tvRegisterUser = Utils.castView(view, R.id.tvRegisterUser, "field 'tvRegisterUser'", TextView.class);
    registerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvRegisterUser();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the guard above sees null on
    // any second call.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svAllView = null;
    target.etPhoneInput = null;
    target.ivClearAll = null;
    target.cbShowPass = null;
    target.etPassInput = null;
    target.cbRememberPass = null;
    target.llRememberPass = null;
    target.btSignIn = null;
    target.tvForgetPass = null;
    target.tvRegisterUser = null;

    ((TextView) phoneInputView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneInputView = null;
    // Setting each click listener to null drops the anonymous listener, which holds a reference to
    // the activity.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    ((CompoundButton) showPassView).setOnCheckedChangeListener(null);
    showPassView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    registerUserView.setOnClickListener(null);
    registerUserView = null;
  }
}
