/*
 * Binds the meal screen's views into MyMealActivity's fields and sends taps on the buy button to
 * setBtBuyMeal, and unbind undoes both. The constructor looks up each view in source by id. It
 * fails with the quoted description if a view is absent. unbind may be called only once.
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
import com.calvalix.dzonesign.widget.LoadListView;

public class MyMealActivity_ViewBinding implements Unbinder {
  public MyMealActivity target;

  public View viewBtBuyMeal;

  /**
   * Each lookup throws if the id is not found in source or the view has the wrong type, so the
   * layout must contain all four views.
   */
  public MyMealActivity_ViewBinding(final MyMealActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.llvAllView = Utils.findRequiredViewAsType(source, R.id.llvAllView, "field 'llvAllView'", LoadListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The button view is also kept in viewBtBuyMeal so that unbind can still reach it and detach
    // its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.btBuyMeal, "field 'btBuyMeal' and method 'setBtBuyMeal'");
    target.btBuyMeal = Utils.castView(view, R.id.btBuyMeal, "field 'btBuyMeal'", Button.class);
    viewBtBuyMeal = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls setBtBuyMeal only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtBuyMeal();
      }
    });
  }

  @Override
  public void unbind() {
    MyMealActivity target = this.target;
    // A second unbind call finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.llvAllView = null;
    target.llNoData = null;
    target.btBuyMeal = null;

    viewBtBuyMeal.setOnClickListener(null);
    viewBtBuyMeal = null;
  }
}
