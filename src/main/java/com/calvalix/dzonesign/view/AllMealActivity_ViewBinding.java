/*
 * Binds AllMealActivity's title, list and empty-state views from the layout and routes list item
 * clicks to setLlvAllView. unbind reverses both steps.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.LoadListView;

public class AllMealActivity_ViewBinding implements Unbinder {
  public AllMealActivity target;

  public View allListView;

  public AllMealActivity_ViewBinding(final AllMealActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llvAllView, "field 'llvAllView' and method 'setLlvAllView'");
    target.llvAllView = Utils.castView(view, R.id.llvAllView, "field 'llvAllView'", LoadListView.class);
    // The list view is kept here so unbind can still clear its item listener after the target's
    // field has been nulled.
    allListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Passes the click straight through with the row position and id unchanged.
        target.setLlvAllView(parent, itemView, position, id);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllMealActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.llvAllView = null;
    target.llNoData = null;

    ((AdapterView<?>) allListView).setOnItemClickListener(null);
    allListView = null;
  }
}
