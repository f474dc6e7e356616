/*
 * Binds the ContractRepresentPop's two text views and routes their clicks to setTvPersonRepresent
 * and setTvCompanyRepresent. Both views are kept here so unbind can remove their listeners after
 * nulling the target's fields. The binding can be cleared only once.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ContractRepresentPop_ViewBinding implements Unbinder {
  public ContractRepresentPop target;

  public View tvPersonRepresentView;

  public View tvCompanyRepresentView;

  public ContractRepresentPop_ViewBinding(ContractRepresentPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPersonRepresent, "field 'tvPersonRepresent' and method 'setTvPersonRepresent'");
    target.tvPersonRepresent = Utils.castView(view, R.id.tvPersonRepresent, "field 'tvPersonRepresent'", TextView.class);
    tvPersonRepresentView = view;
    // Debouncing keeps a fast double tap from reporting PERSON twice. The popup is dismissed on
    // the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvPersonRepresent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyRepresent, "field 'tvCompanyRepresent' and method 'setTvCompanyRepresent'");
    target.tvCompanyRepresent = Utils.castView(view, R.id.tvCompanyRepresent, "field 'tvCompanyRepresent'", TextView.class);
    tvCompanyRepresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvCompanyRepresent();
      }
    });
  }

  @Override
  public void unbind() {
    ContractRepresentPop target = this.target;
    // A second unbind throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonRepresent = null;
    target.tvCompanyRepresent = null;

    // The listeners are removed through the stored views, since the target's fields were nulled
    // above.
    tvPersonRepresentView.setOnClickListener(null);
    tvPersonRepresentView = null;
    tvCompanyRepresentView.setOnClickListener(null);
    tvCompanyRepresentView = null;
  }
}
