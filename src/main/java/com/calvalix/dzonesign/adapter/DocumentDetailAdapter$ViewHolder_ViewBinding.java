/*
 * Attaches the six views of one signer row to a DocumentDetailAdapter.ViewHolder by resource id,
 * and detaches them again. The constructor looks each view up in the given root through Butter
 * Knife's Utils helpers, which throw when a required id is absent or has the wrong type. unbind
 * nulls the same six fields so the holder no longer keeps the views.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class DocumentDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DocumentDetailAdapter.ViewHolder target;

  public DocumentDetailAdapter$ViewHolder_ViewBinding(DocumentDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tvSignStatus, "field 'tvSignStatus'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tvSignTime, "field 'tvSignTime'", TextView.class);
    // vMiddleDote is looked up without a type check, so it stays a plain View.
    target.vMiddleDote = Utils.findRequiredView(source, R.id.vMiddleDote, "field 'vMiddleDote'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvSignerOrder = Utils.findRequiredViewAsType(source, R.id.tvSignerOrder, "field 'tvSignerOrder'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentDetailAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so a second call on the same binding throws
    // instead of silently passing.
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
