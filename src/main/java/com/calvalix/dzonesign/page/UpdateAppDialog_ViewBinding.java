/*
 * Binds the five views of UpdateAppDialog from its layout and sends clicks on the update button
 * and the cancel text to setBtUpdateNow and setTvCancelUpdate. A missing id or a wrong view type
 * makes construction throw. updateNowView and cancelUpdateView hold the clickable views so that
 * unbind can strip their listeners. unbind clears the dialog's fields first and throws if called
 * again.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class UpdateAppDialog_ViewBinding implements Unbinder {
  public UpdateAppDialog target;

  public View updateNowView;

  public View cancelUpdateView;

  public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
    this.target = target;

    View view;
    target.tvContentShow = Utils.findRequiredViewAsType(source, R.id.tvContentShow, "field 'tvContentShow'", TextView.class);
    target.tvWifiHint = Utils.findRequiredViewAsType(source, R.id.tvWifiHint, "field 'tvWifiHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btUpdateNow, "field 'btUpdateNow' and method 'setBtUpdateNow'");
    target.btUpdateNow = Utils.castView(view, R.id.btUpdateNow, "field 'btUpdateNow'", Button.class);
    updateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtUpdateNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelUpdate, "field 'tvCancelUpdate' and method 'setTvCancelUpdate'");
    // The cancel control is a TextView, not a Button, so the cast targets TextView; changing its
    // type in the layout means changing it here as well.
    target.tvCancelUpdate = Utils.castView(view, R.id.tvCancelUpdate, "field 'tvCancelUpdate'", TextView.class);
    cancelUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvCancelUpdate();
      }
    });
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateAppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentShow = null;
    target.tvWifiHint = null;
    target.btUpdateNow = null;
    target.tvCancelUpdate = null;
    target.llAllView = null;

    // The listeners are removed so the views no longer call back into the dialog once the bindings
    // are gone.
    updateNowView.setOnClickListener(null);
    updateNowView = null;
    cancelUpdateView.setOnClickListener(null);
    cancelUpdateView = null;
  }
}
