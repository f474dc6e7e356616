/*
 * Binds MealOrderActivity's thirteen view fields to the layout under source and routes clicks on
 * the pay button to setBtPayOrder; unbind undoes both.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class MealOrderActivity_ViewBinding implements Unbinder {
  public MealOrderActivity target;

  /**
   * The pay button as a plain View, kept so unbind can remove its listener after target.btPayOrder
   * has been nulled.
   */
  public View payButtonView;

  public MealOrderActivity_ViewBinding(MealOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each id is required, so a layout missing any of them makes the constructor throw instead of
    // leaving a field null.
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tvLeftTime, "field 'tvLeftTime'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderDescribe = Utils.findRequiredViewAsType(source, R.id.tvOrderDescribe, "field 'tvOrderDescribe'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.llCreateTime, "field 'llCreateTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.tvTillTime = Utils.findRequiredViewAsType(source, R.id.tvTillTime, "field 'tvTillTime'", TextView.class);
    target.tvMealPrice = Utils.findRequiredViewAsType(source, R.id.tvMealPrice, "field 'tvMealPrice'", TextView.class);
    target.tvReactPay = Utils.findRequiredViewAsType(source, R.id.tvReactPay, "field 'tvReactPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btPayOrder, "field 'btPayOrder' and method 'setBtPayOrder'");
    target.btPayOrder = Utils.castView(view, R.id.btPayOrder, "field 'btPayOrder'", Button.class);
    payButtonView = view;
    // The debouncing listener ignores a repeat tap that arrives before its posted re-enable step
    // runs, so a quick double tap opens the pay page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtPayOrder();
      }
    });
  }

  @Override
  public void unbind() {
    MealOrderActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.tvOrderStatus = null;
    target.tvLeftTime = null;
    target.tvOrderName = null;
    target.tvOrderDescribe = null;
    target.tvCreateTime = null;
    target.llCreateTime = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvTillTime = null;
    target.tvMealPrice = null;
    target.tvReactPay = null;
    target.btPayOrder = null;

    // Detached through the saved view because the activity's button field is already null.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
