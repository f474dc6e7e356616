/*
 * Finds the company name label in the source view for a ContractCompanyAdapter.ViewHolder and
 * nulls it again on unbind. A second unbind throws because the target is cleared first.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ContractCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ContractCompanyAdapter.ViewHolder target;

  public ContractCompanyAdapter$ViewHolder_ViewBinding(ContractCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractCompanyAdapter.ViewHolder target = this.target;
    // Throws if this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
  }
}
