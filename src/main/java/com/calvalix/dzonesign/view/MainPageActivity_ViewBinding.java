/*
 * Connects MainPageActivity's view fields and handlers to a layout already inflated under source,
 * following ButterKnife's binding pattern. The constructor looks up each required view by id and
 * casts it to the field's type. For clickable views it also installs a listener that calls the
 * matching activity method, and unbind reverses all of it. The eleven View fields keep the raw
 * views that received listeners, because unbind nulls the activity's fields first and still needs
 * those references to detach the listeners. A second unbind call throws.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.OpenListView;

public class MainPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  public MainPageActivity target;

  /**
   * Same object as target.ivMyShow, kept here so unbind can clear its click listener after the
   * activity field has been nulled; the other View fields below follow the same rule.
   */
  public View ivMyShowView;

  public View ivOrCodeView;

  public View llMyMealView;

  public View tvMealNameView;

  public View tvUserConfirmView;

  public View tvAllFileView;

  public View llSignFileView;

  public View flWaitMineView;

  public View llWaitOtherView;

  public View llHasFinishView;

  /**
   * Held as a plain View; it is cast to AdapterView both when the item listener is set and when it
   * is cleared.
   */
  public View olvAllRecentView;

  /**
   * Every lookup uses a required-view helper, so a layout lacking any of these ids makes the
   * constructor throw instead of leaving a null field; the quoted strings only name the field and
   * method in that error.
   */
  public MainPageActivity_ViewBinding(MainPageActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a listener: the view
    // is found once, cast for the field, saved, then given its listener.
    View view;
    target.svAllView = Utils.findRequiredViewAsType(source, R.id.svAllView, "field 'svAllView'", ScrollView.class);
    target.dlAllView = Utils.findRequiredViewAsType(source, R.id.dlAllView, "field 'dlAllView'", DrawerLayout.class);
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMyShow, "field 'ivMyShow' and method 'setIvMyShow'");
    target.ivMyShow = Utils.castView(view, R.id.ivMyShow, "field 'ivMyShow'", ImageView.class);
    ivMyShowView = view;
    // The debouncing listener forwards to doClick but ignores clicks that arrive before its
    // re-enable step, posted to the main thread, has run, so a rapid double tap reaches
    // setIvMyShow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setIvMyShow();
      }
    });
    // vMessageShow is bound as a plain View with no cast, so any view class under that id is
    // accepted.
    target.vMessageShow = Utils.findRequiredView(source, R.id.vMessageShow, "field 'vMessageShow'");
    view = Utils.findRequiredView(source, R.id.ivOrCode, "field 'ivOrCode' and method 'setIvOrCode'");
    target.ivOrCode = Utils.castView(view, R.id.ivOrCode, "field 'ivOrCode'", ImageView.class);
    ivOrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setIvOrCode();
      }
    });
    // Fields without a handler are found and cast in one step and get no saved View reference,
    // since unbind has no listener to remove from them.
    target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llMyMeal, "field 'llMyMeal' and method 'setLlMyMeal'");
    target.llMyMeal = Utils.castView(view, R.id.llMyMeal, "field 'llMyMeal'", LinearLayout.class);
    llMyMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlMyMeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMealName, "field 'tvMealName' and method 'setTvMealName'");
    target.tvMealName = Utils.castView(view, R.id.tvMealName, "field 'tvMealName'", TextView.class);
    tvMealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTvMealName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserConfirm, "field 'tvUserConfirm' and method 'setTvUserConfirm'");
    target.tvUserConfirm = Utils.castView(view, R.id.tvUserConfirm, "field 'tvUserConfirm'", TextView.class);
    tvUserConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTvUserConfirm();
      }
    });
    target.tvLeftCount = Utils.findRequiredViewAsType(source, R.id.tvLeftCount, "field 'tvLeftCount'", TextView.class);
    target.pbNowProgress = Utils.findRequiredViewAsType(source, R.id.pbNowProgress, "field 'pbNowProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvAllFile, "field 'tvAllFile' and method 'setTvAllFile'");
    target.tvAllFile = Utils.castView(view, R.id.tvAllFile, "field 'tvAllFile'", TextView.class);
    tvAllFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTvAllFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSignFile, "field 'llSignFile' and method 'setLlSignFile'");
    target.llSignFile = Utils.castView(view, R.id.llSignFile, "field 'llSignFile'", LinearLayout.class);
    llSignFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlSignFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.flWaitMine, "field 'flWaitMine' and method 'setFlWaitMine'");
    target.flWaitMine = Utils.castView(view, R.id.flWaitMine, "field 'flWaitMine'", FrameLayout.class);
    flWaitMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setFlWaitMine();
      }
    });
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tvMessageCount, "field 'tvMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWaitOther, "field 'llWaitOther' and method 'setLlWaitOther'");
    target.llWaitOther = Utils.castView(view, R.id.llWaitOther, "field 'llWaitOther'", LinearLayout.class);
    llWaitOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlWaitOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.llHasFinish, "field 'llHasFinish' and method 'setLlHasFinish'");
    target.llHasFinish = Utils.castView(view, R.id.llHasFinish, "field 'llHasFinish'", LinearLayout.class);
    llHasFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLlHasFinish();
      }
    });
    // The recent list gets an item-click listener rather than a click listener; the parent, tapped
    // row view, position and row id pass straight through to setOlvAllRecent.
    view = Utils.findRequiredView(source, R.id.olvAllRecent, "field 'olvAllRecent' and method 'setOlvAllRecent'");
    target.olvAllRecent = Utils.castView(view, R.id.olvAllRecent, "field 'olvAllRecent'", OpenListView.class);
    olvAllRecentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.setOlvAllRecent(parent, itemView, position, id);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llBaseView = Utils.findRequiredViewAsType(source, R.id.llBaseView, "field 'llBaseView'", LinearLayout.class);
  }

  /**
   * The target is copied to a local and the field nulled before anything else, so a second call
   * fails with IllegalStateException rather than touching the activity again.
   */
  @Override
  public void unbind() {
    MainPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds views from this layout.
    target.svAllView = null;
    target.dlAllView = null;
    target.tvTitleShow = null;
    target.ivMyShow = null;
    target.vMessageShow = null;
    target.ivOrCode = null;
    target.srlAllView = null;
    target.llMyMeal = null;
    target.tvMealName = null;
    target.tvUserConfirm = null;
    target.tvLeftCount = null;
    target.pbNowProgress = null;
    target.tvAllFile = null;
    target.llSignFile = null;
    target.flWaitMine = null;
    target.tvMessageCount = null;
    target.llWaitOther = null;
    target.llHasFinish = null;
    target.olvAllRecent = null;
    target.llNoData = null;
    target.llBaseView = null;

    // Listeners are removed through the saved views, because the activity fields above are already
    // null; each saved reference is dropped right after.
    ivMyShowView.setOnClickListener(null);
    ivMyShowView = null;
    ivOrCodeView.setOnClickListener(null);
    ivOrCodeView = null;
    llMyMealView.setOnClickListener(null);
    llMyMealView = null;
    tvMealNameView.setOnClickListener(null);
    tvMealNameView = null;
    tvUserConfirmView.setOnClickListener(null);
    tvUserConfirmView = null;
    tvAllFileView.setOnClickListener(null);
    tvAllFileView = null;
    llSignFileView.setOnClickListener(null);
    llSignFileView = null;
    flWaitMineView.setOnClickListener(null);
    flWaitMineView = null;
    llWaitOtherView.setOnClickListener(null);
    llWaitOtherView = null;
    llHasFinishView.setOnClickListener(null);
    llHasFinishView = null;
    ((AdapterView<?>) olvAllRecentView).setOnItemClickListener(null);
    olvAllRecentView = null;
  }
}
