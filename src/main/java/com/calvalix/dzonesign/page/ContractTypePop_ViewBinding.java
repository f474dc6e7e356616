/*
 * Wires ContractTypePop's two rows to its fields and click handlers, and undoes that on unbind.
 * Each row is looked up as a required view, cast to LinearLayout and given a click listener that
 * calls the matching handler. The raw views are kept here so unbind can detach those listeners.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ContractTypePop_ViewBinding implements Unbinder {
  public ContractTypePop target;

  public View disorderTypeView;

  public View orderTypeView;

  public ContractTypePop_ViewBinding(final ContractTypePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llDisorderType, "field 'llDisorderType' and method 'setLlDisorderType'");
    target.llDisorderType = Utils.castView(view, R.id.llDisorderType, "field 'llDisorderType'", LinearLayout.class);
    disorderTypeView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLlDisorderType();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderType, "field 'llOrderType' and method 'setLlOrderType'");
    target.llOrderType = Utils.castView(view, R.id.llOrderType, "field 'llOrderType'", LinearLayout.class);
    orderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLlOrderType();
      }
    });
  }

  @Override
  public void unbind() {
    ContractTypePop target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDisorderType = null;
    target.llOrderType = null;

    disorderTypeView.setOnClickListener(null);
    disorderTypeView = null;
    orderTypeView.setOnClickListener(null);
    orderTypeView = null;
  }
}
