/*
 * Looks up the seven views of a seal authorisation row in the source view and stores them in an
 * AuthSealAdapter.ViewHolder, then releases them on unbind. All lookups happen in the constructor,
 * so a row layout without one of these ids fails at bind time. unbind nulls the stored target
 * first, so it can run only once per binding.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AuthSealAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  public AuthSealAdapter.ViewHolder target;

  public AuthSealAdapter$ViewHolder_ViewBinding(AuthSealAdapter.ViewHolder target, View source) {
    this.target = target;

    // The outer layout is bound as well because the adapter attaches the row's click listener to
    // it.
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", TextView.class);
    target.tvSenderAccount = Utils.findRequiredViewAsType(source, R.id.tvSenderAccount, "field 'tvSenderAccount'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tvSignStatus, "field 'tvSignStatus'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverAccount = Utils.findRequiredViewAsType(source, R.id.tvReceiverAccount, "field 'tvReceiverAccount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthSealAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllView = null;
    target.tvSenderName = null;
    target.tvSenderAccount = null;
    target.tvSignStatus = null;
    target.tvReceiverName = null;
    target.tvReceiverAccount = null;
    target.tvCreateTime = null;
  }
}
