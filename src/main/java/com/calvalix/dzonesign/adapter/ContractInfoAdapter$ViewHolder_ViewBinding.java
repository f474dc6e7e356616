/*
 * Looks up the round avatar, the remove label and the name label of a contact row and stores them
 * in a ContractInfoAdapter.ViewHolder. unbind clears the stored target before nulling the three
 * fields, so calling it twice throws IllegalStateException.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class ContractInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  public ContractInfoAdapter.ViewHolder target;

  public ContractInfoAdapter$ViewHolder_ViewBinding(ContractInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    target.tvRemoveName = Utils.findRequiredViewAsType(source, R.id.tvRemoveName, "field 'tvRemoveName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail here.
    this.target = null;

    target.civUserPicture = null;
    target.tvRemoveName = null;
    target.tvUserName = null;
  }
}
