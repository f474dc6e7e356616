/*
 * Binds the ConfirmInfoDialog's button and root layout, and routes button clicks to setBtKnowIt.
 * unbind clears both fields and the click listener. It must be called only once.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ConfirmInfoDialog_ViewBinding implements Unbinder {
  public ConfirmInfoDialog target;

  public View btKnowItView;

  public ConfirmInfoDialog_ViewBinding(ConfirmInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btKnowIt, "field 'btKnowIt' and method 'setBtKnowIt'");
    target.btKnowIt = Utils.castView(view, R.id.btKnowIt, "field 'btKnowIt'", Button.class);
    btKnowItView = view;
    // The debounced listener keeps a quick double tap from running setBtKnowIt, and so the
    // callback, twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtKnowIt();
      }
    });
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmInfoDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btKnowIt = null;
    target.llAllView = null;

    btKnowItView.setOnClickListener(null);
    btKnowItView = null;
  }
}
