/*
 * Binds the six text views of an AllMealAdapter.ViewHolder. The constructor looks each view up by
 * id in the source row and stores it in the holder field of the same name. unbind drops its own
 * target reference and then nulls them all, so a second unbind throws IllegalStateException.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AllMealAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AllMealAdapter.ViewHolder target;

  public AllMealAdapter$ViewHolder_ViewBinding(AllMealAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is absent from the row or is not a TextView, naming the field in
    // the message, so the row passed in must provide all six ids.
    target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tvMealName, "field 'tvMealName'", TextView.class);
    target.tvMoneyShow = Utils.findRequiredViewAsType(source, R.id.tvMoneyShow, "field 'tvMoneyShow'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvUsingDay = Utils.findRequiredViewAsType(source, R.id.tvUsingDay, "field 'tvUsingDay'", TextView.class);
    target.tvMealHint = Utils.findRequiredViewAsType(source, R.id.tvMealHint, "field 'tvMealHint'", TextView.class);
    target.tvBuyMeal = Utils.findRequiredViewAsType(source, R.id.tvBuyMeal, "field 'tvBuyMeal'", TextView.class);
  }

  @Override
  public void unbind() {
    AllMealAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMealName = null;
    target.tvMoneyShow = null;
    target.tvTotalCount = null;
    target.tvUsingDay = null;
    target.tvMealHint = null;
    target.tvBuyMeal = null;
  }
}
