/*
 * Connects the layout's two buttons to LoginRegisterActivity. The constructor looks up each button
 * by id, stores it in the activity's field and sends its clicks, through a debouncing listener, to
 * the matching handler. unbind undoes all of this and may run only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  public LoginRegisterActivity activity;

  public View loginButtonView;
  public View registerButtonView;

  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity activity, View source) {
    this.activity = activity;

    View loginButton;
    View registerButton;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    loginButton = Utils.findRequiredView(source, R.id.btLoginUser, "field 'btLoginUser' and method 'setBtLoginUser'");
    activity.btLoginUser = Utils.castView(loginButton, R.id.btLoginUser, "field 'btLoginUser'", Button.class);
    // The view is kept here so that unbind can remove its listener after the activity's field is
    // cleared.
    loginButtonView = loginButton;
    loginButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.setBtLoginUser();
      }
    });
    registerButton = Utils.findRequiredView(source, R.id.btRegisterUser, "field 'btRegisterUser' and method 'setBtRegisterUser'");
    activity.btRegisterUser = Utils.castView(registerButton, R.id.btRegisterUser, "field 'btRegisterUser'", Button.class);
    registerButtonView = registerButton;
    registerButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.setBtRegisterUser();
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity activity = this.activity;
    // A second call finds activity null and throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.btLoginUser = null;
    activity.btRegisterUser = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
