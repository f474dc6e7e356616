/*
 * Binds AllDocumentActivity's title, seven filter radio buttons, scroll strip and pager to views
 * in its layout, and forwards each radio button click to the matching setRb method on the
 * activity. The constructor does all lookups at once, so the activity's fields are usable as soon
 * as it returns. Each clickable view is also kept in a field here. That lets unbind null the
 * activity's fields first and still reach the views to detach their listeners.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AllDocumentActivity_ViewBinding implements Unbinder {
  public AllDocumentActivity target;

  /**
   * Each of these seven fields holds a radio button that got a click listener below, so unbind can
   * detach that listener later.
   */
  public View allFileView;

  public View waitMeView;

  public View waitOtherView;

  public View userRefuseView;

  public View overDueView;

  public View hasFinishView;

  public View draftBoxView;

  /**
   * Looks up every required id in source and stores it in the target's field. A missing id or a
   * view of the wrong type fails at once with an exception whose message includes the quoted
   * description.
   */
  public AllDocumentActivity_ViewBinding(final AllDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // target field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rbAllFile, "field 'rbAllFile' and method 'setRbAllFile'");
    target.rbAllFile = Utils.castView(view, R.id.rbAllFile, "field 'rbAllFile'", RadioButton.class);
    allFileView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling setRbAllFile; the
    // other six buttons follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRbAllFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWaitMe, "field 'rbWaitMe' and method 'setRbWaitMe'");
    target.rbWaitMe = Utils.castView(view, R.id.rbWaitMe, "field 'rbWaitMe'", RadioButton.class);
    waitMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRbWaitMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWaitOther, "field 'rbWaitOther' and method 'setRbWaitOther'");
    target.rbWaitOther = Utils.castView(view, R.id.rbWaitOther, "field 'rbWaitOther'", RadioButton.class);
    waitOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRbWaitOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbUserRefuse, "field 'rbUserRefuse' and method 'setRbUserRefuse'");
    target.rbUserRefuse = Utils.castView(view, R.id.rbUserRefuse, "field 'rbUserRefuse'", RadioButton.class);
    userRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRbUserRefuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOverDue, "field 'rbOverDue' and method 'setRbOverDue'");
    target.rbOverDue = Utils.castView(view, R.id.rbOverDue, "field 'rbOverDue'", RadioButton.class);
    overDueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRbOverDue();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHasFinish, "field 'rbHasFinish' and method 'setRbHasFinish'");
    target.rbHasFinish = Utils.castView(view, R.id.rbHasFinish, "field 'rbHasFinish'", RadioButton.class);
    hasFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRbHasFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDraftBox, "field 'rbDraftBox' and method 'setRbDraftBox'");
    target.rbDraftBox = Utils.castView(view, R.id.rbDraftBox, "field 'rbDraftBox'", RadioButton.class);
    draftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRbDraftBox();
      }
    });
    // The scroll strip and pager get no listeners, so only the target's fields refer to them and
    // nothing is kept here for them.
    target.hsvAllButton = Utils.findRequiredViewAsType(source, R.id.hsvAllButton, "field 'hsvAllButton'", HorizontalScrollView.class);
    target.vpAllDocument = Utils.findRequiredViewAsType(source, R.id.vpAllDocument, "field 'vpAllDocument'", ViewPager.class);
  }

  /**
   * Clearing this.target first makes a second call throw instead of repeating the work. Then every
   * target field is nulled and every listener removed, so the activity and its views no longer
   * refer to each other through this binding.
   */
  @Override
  public void unbind() {
    AllDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.rbAllFile = null;
    target.rbWaitMe = null;
    target.rbWaitOther = null;
    target.rbUserRefuse = null;
    target.rbOverDue = null;
    target.rbHasFinish = null;
    target.rbDraftBox = null;
    target.hsvAllButton = null;
    target.vpAllDocument = null;

    // Listeners are detached through the views stored here, because the matching target fields
    // were already set to null above.
    allFileView.setOnClickListener(null);
    allFileView = null;
    waitMeView.setOnClickListener(null);
    waitMeView = null;
    waitOtherView.setOnClickListener(null);
    waitOtherView = null;
    userRefuseView.setOnClickListener(null);
    userRefuseView = null;
    overDueView.setOnClickListener(null);
    overDueView = null;
    hasFinishView.setOnClickListener(null);
    hasFinishView = null;
    draftBoxView.setOnClickListener(null);
    draftBoxView = null;
  }
}
