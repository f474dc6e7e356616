/*
 * Binds the ContractCompanyPop's list view from its layout and, on unbind, nulls it. No listener
 * is set here, because the popup attaches its own item-click listener. A second unbind throws.
 */
package com.calvalix.dzonesign.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.OpenListView;

public class ContractCompanyPop_ViewBinding implements Unbinder {
  public ContractCompanyPop target;

  public ContractCompanyPop_ViewBinding(ContractCompanyPop target, View source) {
    this.target = target;

    target.olvAllCompany = Utils.findRequiredViewAsType(source, R.id.olvAllCompany, "field 'olvAllCompany'", OpenListView.class);
  }

  @Override
  public void unbind() {
    ContractCompanyPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.olvAllCompany = null;
  }
}
