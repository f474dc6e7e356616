/*
 * Wires ContractSuccessActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and attaches click listeners that call the matching
 * handler methods. The six clickable views are also kept here so unbind can detach their
 * listeners. unbind then clears every activity field and may be called only once: a second call
 * finds target null and throws IllegalStateException.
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

public class ContractSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public ContractSuccessActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  public View btBackMainView;
  public View btSendFriendView;
  public View llShareQQView;
  public View llShareWxView;
  public View llShareWcView;
  public View llShareDingView;

  public ContractSuccessActivity_ViewBinding(final ContractSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // Clickable views are fetched untyped first, so the same instance can both be cast into the
    // field and keep its listener.
    view = Utils.findRequiredView(source, R.id.btBackMain, "field 'btBackMain' and method 'setBtBackMain'");
    target.btBackMain = Utils.castView(view, R.id.btBackMain, "field 'btBackMain'", Button.class);
    btBackMainView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so a quick double tap calls setBtBackMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtBackMain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSendFriend, "field 'btSendFriend' and method 'setBtSendFriend'");
    target.btSendFriend = Utils.castView(view, R.id.btSendFriend, "field 'btSendFriend'", Button.class);
    btSendFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtSendFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareQQ, "field 'llShareQQ' and method 'setLlShareQQ'");
    target.llShareQQ = Utils.castView(view, R.id.llShareQQ, "field 'llShareQQ'", LinearLayout.class);
    llShareQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlShareQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWx, "field 'llShareWx' and method 'setLlShareCircle'");
    target.llShareWx = Utils.castView(view, R.id.llShareWx, "field 'llShareWx'", LinearLayout.class);
    llShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlShareCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWc, "field 'llShareWc' and method 'setLlShareWc'");
    target.llShareWc = Utils.castView(view, R.id.llShareWc, "field 'llShareWc'", LinearLayout.class);
    llShareWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlShareWc();
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareDing, "field 'llShareDing' and method 'setLlShareDing'");
    target.llShareDing = Utils.castView(view, R.id.llShareDing, "field 'llShareDing'", LinearLayout.class);
    llShareDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlShareDing();
      }
    });
    target.tvStatusShow = Utils.findRequiredViewAsType(source, R.id.tvStatusShow, "field 'tvStatusShow'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractSuccessActivity target = this.target;
    // The target is taken into a local first so the field can be nulled at once, which marks the
    // binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.btBackMain = null;
    target.btSendFriend = null;
    target.llShareQQ = null;
    target.llShareWx = null;
    target.llShareWc = null;
    target.llShareDing = null;
    target.tvStatusShow = null;

    // Removing the listeners means the views no longer hold the activity that the anonymous
    // listeners captured.
    btBackMainView.setOnClickListener(null);
    btBackMainView = null;
    btSendFriendView.setOnClickListener(null);
    btSendFriendView = null;
    llShareQQView.setOnClickListener(null);
    llShareQQView = null;
    llShareWxView.setOnClickListener(null);
    llShareWxView = null;
    llShareWcView.setOnClickListener(null);
    llShareWcView = null;
    llShareDingView.setOnClickListener(null);
    llShareDingView = null;
  }
}
