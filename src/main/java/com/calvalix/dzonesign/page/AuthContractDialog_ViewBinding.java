/*
 * Binds the views of an AuthContractDialog from an inflated layout and connects two radio buttons
 * to the dialog's setRbAllFile and setRbHasAuth methods. The constructor looks up each required
 * view, casts it and writes it into a public field of the target. The two radio-button views are
 * also kept here so their listeners can be removed later. unbind reverses all of this: it nulls
 * the target's fields, detaches both checked-change listeners and marks the binding as cleared.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.OpenListView;

public class AuthContractDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog whose fields are filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public AuthContractDialog target;

  /**
   * Kept so unbind can remove the checked-change listener from this view after the target's
   * rbAllFile field has been cleared.
   */
  public View rbAllFileView;

  public View rbHasAuthView;

  /**
   * Utils.findRequiredView throws IllegalStateException, naming the field and method, when an id
   * is absent from source. castView throws when the view has another type. Fields assigned before
   * such a failure stay set on the target.
   */
  public AuthContractDialog_ViewBinding(AuthContractDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbAllFile, "field 'rbAllFile' and method 'setRbAllFile'");
    target.rbAllFile = Utils.castView(view, R.id.rbAllFile, "field 'rbAllFile'", RadioButton.class);
    rbAllFileView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every state change, both checking and unchecking, so setRbAllFile receives false
        // as well as true.
        target.setRbAllFile(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHasAuth, "field 'rbHasAuth' and method 'setRbHasAuth'");
    target.rbHasAuth = Utils.castView(view, R.id.rbHasAuth, "field 'rbHasAuth'", RadioButton.class);
    rbHasAuthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setRbHasAuth(isChecked);
      }
    });
    // The remaining views are found and cast in one step and get no listener, so unbind only has
    // to null them.
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", TextView.class);
    target.tvSenderAccount = Utils.findRequiredViewAsType(source, R.id.tvSenderAccount, "field 'tvSenderAccount'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverAccount = Utils.findRequiredViewAsType(source, R.id.tvReceiverAccount, "field 'tvReceiverAccount'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tvStopTime, "field 'tvStopTime'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
    target.tvAuthCount = Utils.findRequiredViewAsType(source, R.id.tvAuthCount, "field 'tvAuthCount'", TextView.class);
    target.tvAuthSeal = Utils.findRequiredViewAsType(source, R.id.tvAuthSeal, "field 'tvAuthSeal'", TextView.class);
    target.llAuthSource = Utils.findRequiredViewAsType(source, R.id.llAuthSource, "field 'llAuthSource'", LinearLayout.class);
    target.tvContractTheme = Utils.findRequiredViewAsType(source, R.id.tvContractTheme, "field 'tvContractTheme'", TextView.class);
    target.tvFileStatus = Utils.findRequiredViewAsType(source, R.id.tvFileStatus, "field 'tvFileStatus'", TextView.class);
    target.tvTimeTill = Utils.findRequiredViewAsType(source, R.id.tvTimeTill, "field 'tvTimeTill'", TextView.class);
    target.tvRemarkShow = Utils.findRequiredViewAsType(source, R.id.tvRemarkShow, "field 'tvRemarkShow'", TextView.class);
    target.olvAllSigner = Utils.findRequiredViewAsType(source, R.id.olvAllSigner, "field 'olvAllSigner'", OpenListView.class);
    target.llSignSource = Utils.findRequiredViewAsType(source, R.id.llSignSource, "field 'llSignSource'", LinearLayout.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthContractDialog target = this.target;
    // Calling unbind a second time fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAllFile = null;
    target.rbHasAuth = null;
    target.tvSenderName = null;
    target.tvSenderAccount = null;
    target.tvReceiverName = null;
    target.tvReceiverAccount = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.tvAuthStatus = null;
    target.tvAuthCount = null;
    target.tvAuthSeal = null;
    target.llAuthSource = null;
    target.tvContractTheme = null;
    target.tvFileStatus = null;
    target.tvTimeTill = null;
    target.tvRemarkShow = null;
    target.olvAllSigner = null;
    target.llSignSource = null;
    target.llAllView = null;

    ((CompoundButton) rbAllFileView).setOnCheckedChangeListener(null);
    // The listener is removed before the stored reference is dropped, so the radio button stops
    // calling into the dialog after unbinding.
    rbAllFileView = null;
    ((CompoundButton) rbHasAuthView).setOnCheckedChangeListener(null);
    rbHasAuthView = null;
  }
}
