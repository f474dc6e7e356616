/*
 * Binds ContactTypeActivity's title and four tappable views from the layout and sends their clicks
 * to the activity's handler methods. The constructor requires every id to exist with the expected
 * type. It keeps each clickable view in its own field and attaches a debounced click listener that
 * calls the matching handler on the activity. unbind may run only once; it nulls the activity's
 * fields and removes each listener.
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

public class ContactTypeActivity_ViewBinding implements Unbinder {
  public ContactTypeActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first and still needs these
   * views to clear their listeners.
   */
  public View llAddPersonView;
  public View llAddScanView;
  public View llAddPhoneView;
  public View btMyCodeView;

  public ContactTypeActivity_ViewBinding(final ContactTypeActivity target, View source) {
    this.target = target;

    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llAddPerson, "field 'llAddPerson' and method 'setLlAddPerson'");
    target.llAddPerson = Utils.castView(view, R.id.llAddPerson, "field 'llAddPerson'", LinearLayout.class);
    llAddPersonView = view;
    // Debouncing drops quick repeated taps, so one double tap opens the new-contact page only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlAddPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddScan, "field 'llAddScan' and method 'setLlAddScan'");
    target.llAddScan = Utils.castView(view, R.id.llAddScan, "field 'llAddScan'", LinearLayout.class);
    llAddScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlAddScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddPhone, "field 'llAddPhone' and method 'setLlAddPhone'");
    target.llAddPhone = Utils.castView(view, R.id.llAddPhone, "field 'llAddPhone'", LinearLayout.class);
    llAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlAddPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMyCode, "field 'btMyCode' and method 'setBtMyCode'");
    target.btMyCode = Utils.castView(view, R.id.btMyCode, "field 'btMyCode'", Button.class);
    btMyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBtMyCode();
      }
    });
  }

  @Override
  public void unbind() {
    ContactTypeActivity target = this.target;
    // Calling unbind a second time fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.llAddPerson = null;
    target.llAddScan = null;
    target.llAddPhone = null;
    target.btMyCode = null;

    // The listeners are anonymous classes that capture the activity, so removing them keeps the
    // views from holding it after unbinding.
    llAddPersonView.setOnClickListener(null);
    llAddPersonView = null;
    llAddScanView.setOnClickListener(null);
    llAddScanView = null;
    llAddPhoneView.setOnClickListener(null);
    llAddPhoneView = null;
    btMyCodeView.setOnClickListener(null);
    btMyCodeView = null;
  }
}
