/*
 * Wires CreateSignerActivity to its layout. Required views are looked up in source and stored in
 * the activity's fields. The two radio buttons get checked-change listeners and the confirm button
 * gets a debounced click listener, each calling the matching activity handler. unbind clears the
 * fields, detaches the three listeners and throws IllegalStateException if called a second time.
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

public class CreateSignerActivity_ViewBinding implements Unbinder {
  public CreateSignerActivity target;

  /**
   * Views that received listeners, kept so unbind can detach them.
   */
  public View rbCompanyUserView;
  public View rbPersonUserView;
  public View btConfirmAddView;

  public CreateSignerActivity_ViewBinding(final CreateSignerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbCompanyUser, "field 'rbCompanyUser' and method 'setRbCompanyUser'");
    target.rbCompanyUser = Utils.castView(view, R.id.rbCompanyUser, "field 'rbCompanyUser'", RadioButton.class);
    rbCompanyUserView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires on both checking and unchecking, so setRbCompanyUser receives each change of state
      // and acts only when checked is true.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.setRbCompanyUser(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPersonUser, "field 'rbPersonUser' and method 'setRbPersonUser'");
    target.rbPersonUser = Utils.castView(view, R.id.rbPersonUser, "field 'rbPersonUser'", RadioButton.class);
    rbPersonUserView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.setRbPersonUser(button, checked);
      }
    });
    // Text fields have no handlers, so they are bound straight to their typed fields and not kept
    // here.
    target.etPhoneInput = Utils.findRequiredViewAsType(source, R.id.etPhoneInput, "field 'etPhoneInput'", EditText.class);
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    target.etRemarkInput = Utils.findRequiredViewAsType(source, R.id.etRemarkInput, "field 'etRemarkInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btConfirmAdd, "field 'btConfirmAdd' and method 'setBtConfirmAdd'");
    target.btConfirmAdd = Utils.castView(view, R.id.btConfirmAdd, "field 'btConfirmAdd'", Button.class);
    btConfirmAddView = view;
    // The debounced listener ignores repeat taps until the current click finishes, so one tap
    // submits the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtConfirmAdd();
      }
    });
  }

  @Override
  public void unbind() {
    CreateSignerActivity target = this.target;
    // A second unbind finds target null and fails here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.rbCompanyUser = null;
    target.rbPersonUser = null;
    target.etPhoneInput = null;
    target.etNameInput = null;
    target.etRemarkInput = null;
    target.btConfirmAdd = null;

    ((CompoundButton) rbCompanyUserView).setOnCheckedChangeListener(null);
    rbCompanyUserView = null;
    ((CompoundButton) rbPersonUserView).setOnCheckedChangeListener(null);
    rbPersonUserView = null;
    // Removing the listeners drops their references to the activity captured in the constructor.
    btConfirmAddView.setOnClickListener(null);
    btConfirmAddView = null;
  }
}
