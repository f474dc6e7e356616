/*
 * Connects AuthSealActivity's annotated view fields and click methods to a source view. The
 * constructor finds each required view by id, casts it to the field's type, stores it on the
 * target and, for the six clickable views, attaches a listener that calls the matching activity
 * method. Those six views are also kept here so unbind can remove their listeners. unbind clears
 * the target's view fields and works only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

/**
 * Links one activity to its views until unbind is called.
 */
public class AuthSealActivity_ViewBinding implements Unbinder {
  public AuthSealActivity target;

  /**
   * Kept apart from the target fields so unbind can still reach these views after it has cleared
   * the target.
   */
  public View llSendAuthView;
  public View ivSearchContactView;
  public View rbAllFileView;
  public View rbHasAuthView;
  public View rbDuringAuthView;
  public View rbHasFinishView;

  /**
   * Every lookup here is a required one, so a missing id or a view of the wrong type fails at bind
   * time rather than later.
   */
  public AuthSealActivity_ViewBinding(final AuthSealActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The description names both the field and the click method that depend on this id, so a
    // lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.llSendAuth, "field 'llSendAuth' and method 'setLlSendAuth'");
    target.llSendAuth = Utils.castView(view, R.id.llSendAuth, "field 'llSendAuth'", LinearLayout.class);
    llSendAuthView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks. The anonymous class captures
    // target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlSendAuth();
      }
    });
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearchContact, "field 'ivSearchContact' and method 'setIvSearchContact'");
    target.ivSearchContact = Utils.castView(view, R.id.ivSearchContact, "field 'ivSearchContact'", ImageView.class);
    ivSearchContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvSearchContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAllFile, "field 'rbAllFile' and method 'setRbAllFile'");
    target.rbAllFile = Utils.castView(view, R.id.rbAllFile, "field 'rbAllFile'", RadioButton.class);
    rbAllFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRbAllFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHasAuth, "field 'rbHasAuth' and method 'setRbHasAuth'");
    target.rbHasAuth = Utils.castView(view, R.id.rbHasAuth, "field 'rbHasAuth'", RadioButton.class);
    rbHasAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRbHasAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDuringAuth, "field 'rbDuringAuth' and method 'setRbDuringAuth'");
    target.rbDuringAuth = Utils.castView(view, R.id.rbDuringAuth, "field 'rbDuringAuth'", RadioButton.class);
    rbDuringAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRbDuringAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHasFinish, "field 'rbHasFinish' and method 'setRbHasFinish'");
    target.rbHasFinish = Utils.castView(view, R.id.rbHasFinish, "field 'rbHasFinish'", RadioButton.class);
    rbHasFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRbHasFinish();
      }
    });
    // Only a field is bound for the pager; page-change handling is set up by the activity itself.
    target.vpAllDocument = Utils.findRequiredViewAsType(source, R.id.vpAllDocument, "field 'vpAllDocument'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AuthSealActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.llSendAuth = null;
    target.etNameInput = null;
    target.ivSearchContact = null;
    target.rbAllFile = null;
    target.rbHasAuth = null;
    target.rbDuringAuth = null;
    target.rbHasFinish = null;
    target.vpAllDocument = null;

    // Removing the listeners drops the views' references back to the activity held by the captured
    // target.
    llSendAuthView.setOnClickListener(null);
    llSendAuthView = null;
    ivSearchContactView.setOnClickListener(null);
    ivSearchContactView = null;
    rbAllFileView.setOnClickListener(null);
    rbAllFileView = null;
    rbHasAuthView.setOnClickListener(null);
    rbHasAuthView = null;
    rbDuringAuthView.setOnClickListener(null);
    rbDuringAuthView = null;
    rbHasFinishView.setOnClickListener(null);
    rbHasFinishView = null;
  }
}
