/*
 * Binds the ContractAttrPop's two option layouts and routes their clicks to setLlAttrSign and
 * setLlAttrSponsor. Both views are kept here so unbind can detach their listeners after nulling
 * the target's fields. A second unbind call throws.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ContractAttrPop_ViewBinding implements Unbinder {
  public ContractAttrPop target;

  /**
   * Stored so unbind can clear the click listener on this exact view.
   */
  public View llAttrSignView;

  public View llAttrSponsorView;

  public ContractAttrPop_ViewBinding(ContractAttrPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llAttrSign, "field 'llAttrSign' and method 'setLlAttrSign'");
    target.llAttrSign = Utils.castView(view, R.id.llAttrSign, "field 'llAttrSign'", LinearLayout.class);
    llAttrSignView = view;
    // A tap calls setLlAttrSign, which reports SIGN and then dismisses the popup. Debouncing keeps
    // a fast second tap from reporting SIGN twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlAttrSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAttrSponsor, "field 'llAttrSponsor' and method 'setLlAttrSponsor'");
    target.llAttrSponsor = Utils.castView(view, R.id.llAttrSponsor, "field 'llAttrSponsor'", LinearLayout.class);
    llAttrSponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlAttrSponsor();
      }
    });
  }

  @Override
  public void unbind() {
    ContractAttrPop target = this.target;
    // Throws when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAttrSign = null;
    target.llAttrSponsor = null;

    llAttrSignView.setOnClickListener(null);
    llAttrSignView = null;
    llAttrSponsorView.setOnClickListener(null);
    llAttrSponsorView = null;
  }
}
