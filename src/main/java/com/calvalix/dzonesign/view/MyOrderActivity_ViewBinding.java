/*
 * Connects MyOrderActivity to its layout. Each view is found by id and stored in the activity's
 * fields. Check changes on the wait-pay and finish-pay radio buttons are forwarded to setRbWaitPay
 * and setRbFinishPay, which switch payState and reload the list. Those two button views are also
 * kept here, so that unbind can detach their listeners after it clears all eight activity fields,
 * and unbind may be called only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.LoadListView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity target;

  public View viewRbWaitPay;

  public View viewRbFinishPay;

  /**
   * The first missing or mistyped view throws with its quoted description, and any views bound
   * after it in this constructor stay unset.
   */
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbWaitPay, "field 'rbWaitPay' and method 'setRbWaitPay'");
    target.rbWaitPay = Utils.castView(view, R.id.rbWaitPay, "field 'rbWaitPay'", RadioButton.class);
    viewRbWaitPay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbWaitPay(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFinishPay, "field 'rbFinishPay' and method 'setRbFinishPay'");
    target.rbFinishPay = Utils.castView(view, R.id.rbFinishPay, "field 'rbFinishPay'", RadioButton.class);
    viewRbFinishPay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbFinishPay(button, isChecked);
      }
    });
    // The indicator bars are bound as plain Views, because the handlers only set their background
    // color.
    target.vWaitPay = Utils.findRequiredView(source, R.id.vWaitPay, "field 'vWaitPay'");
    target.vFinishPay = Utils.findRequiredView(source, R.id.vFinishPay, "field 'vFinishPay'");
    target.llvAllOrder = Utils.findRequiredViewAsType(source, R.id.llvAllOrder, "field 'llvAllOrder'", LoadListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.rbWaitPay = null;
    target.rbFinishPay = null;
    target.vWaitPay = null;
    target.vFinishPay = null;
    target.llvAllOrder = null;
    target.llNoData = null;
    target.srlAllView = null;

    ((CompoundButton) viewRbWaitPay).setOnCheckedChangeListener(null);
    viewRbWaitPay = null;
    ((CompoundButton) viewRbFinishPay).setOnCheckedChangeListener(null);
    viewRbFinishPay = null;
  }
}
