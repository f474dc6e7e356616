/*
 * Looks up the six views of one signer row in the source view and stores them in an
 * AuthContractAdapter.ViewHolder, then clears them again on unbind. The constructor does all the
 * lookups at once, so a missing or wrongly typed view fails at bind time rather than at first use.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AuthContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * released.
   */
  public AuthContractAdapter.ViewHolder target;

  public AuthContractAdapter$ViewHolder_ViewBinding(AuthContractAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tvSignStatus, "field 'tvSignStatus'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tvSignTime, "field 'tvSignTime'", TextView.class);
    target.vMiddleDote = Utils.findRequiredView(source, R.id.vMiddleDote, "field 'vMiddleDote'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvSignerOrder = Utils.findRequiredViewAsType(source, R.id.tvSignerOrder, "field 'tvSignerOrder'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthContractAdapter.ViewHolder target = this.target;
    // The target is taken and cleared before the fields are nulled, so a second unbind call throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignStatus = null;
    target.tvSignTime = null;
    target.vMiddleDote = null;
    target.tvUserName = null;
    target.tvSignerOrder = null;
    target.tvUserAccount = null;
  }
}
