/*
 * Binds MyDocumentActivity's fields to views in its layout and connects the seven status radio
 * buttons to the activity's checked-change handlers. The constructor looks up each required view
 * in source, casts it, stores it on the target and, for the radio buttons, keeps the view in a
 * field of its own and attaches a listener. unbind undoes this once: it nulls the target's view
 * fields, then detaches each listener through the kept views and drops them. A second unbind
 * throws because target is already null.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.LoadListView;

public class MyDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  public MyDocumentActivity target;

  /**
   * The radio buttons are kept here as plain Views so unbind can still remove their listeners
   * after the target's fields have been nulled.
   */
  public View allFileView;
  public View waitMeView;
  public View waitOtherView;
  public View userRefuseView;
  public View overDueView;
  public View hasFinishView;
  public View draftBoxView;

  public MyDocumentActivity_ViewBinding(MyDocumentActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing or the view has the wrong type;
    // the string is only used in that message.
    target.hsvAllButton = Utils.findRequiredViewAsType(source, R.id.hsvAllButton, "field 'hsvAllButton'", HorizontalScrollView.class);
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // Looked up and cast in two steps because the same view serves as the field and as the
    // listener source; the description names both.
    view = Utils.findRequiredView(source, R.id.rbAllFile, "field 'rbAllFile' and method 'setRbAllFile'");
    target.rbAllFile = Utils.castView(view, R.id.rbAllFile, "field 'rbAllFile'", RadioButton.class);
    allFileView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every change is forwarded, unchecked ones included; setRbAllFile itself ignores
        // isChecked false.
        target.setRbAllFile(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWaitMe, "field 'rbWaitMe' and method 'setRbWaitMe'");
    target.rbWaitMe = Utils.castView(view, R.id.rbWaitMe, "field 'rbWaitMe'", RadioButton.class);
    waitMeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbWaitMe(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWaitOther, "field 'rbWaitOther' and method 'setRbWaitOther'");
    target.rbWaitOther = Utils.castView(view, R.id.rbWaitOther, "field 'rbWaitOther'", RadioButton.class);
    waitOtherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbWaitOther(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbUserRefuse, "field 'rbUserRefuse' and method 'setRbUserRefuse'");
    target.rbUserRefuse = Utils.castView(view, R.id.rbUserRefuse, "field 'rbUserRefuse'", RadioButton.class);
    userRefuseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbUserRefuse(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOverDue, "field 'rbOverDue' and method 'setRbOverDue'");
    target.rbOverDue = Utils.castView(view, R.id.rbOverDue, "field 'rbOverDue'", RadioButton.class);
    overDueView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbOverDue(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHasFinish, "field 'rbHasFinish' and method 'setRbHasFinish'");
    target.rbHasFinish = Utils.castView(view, R.id.rbHasFinish, "field 'rbHasFinish'", RadioButton.class);
    hasFinishView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbHasFinish(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDraftBox, "field 'rbDraftBox' and method 'setRbDraftBox'");
    target.rbDraftBox = Utils.castView(view, R.id.rbDraftBox, "field 'rbDraftBox'", RadioButton.class);
    draftBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbDraftBox(button, isChecked);
      }
    });
    // The list, empty view and refresh layout are assigned after the listeners; the handlers use
    // them only once the activity's controller exists.
    target.llvAllView = Utils.findRequiredViewAsType(source, R.id.llvAllView, "field 'llvAllView'", LoadListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDocumentActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from here on.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.hsvAllButton = null;
    target.tvTitleShow = null;
    target.rbAllFile = null;
    target.rbWaitMe = null;
    target.rbWaitOther = null;
    target.rbUserRefuse = null;
    target.rbOverDue = null;
    target.rbHasFinish = null;
    target.rbDraftBox = null;
    target.llvAllView = null;
    target.llNoData = null;
    target.srlAllView = null;

    ((CompoundButton) allFileView).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped, so a later check change no longer
    // calls into the activity.
    allFileView = null;
    ((CompoundButton) waitMeView).setOnCheckedChangeListener(null);
    waitMeView = null;
    ((CompoundButton) waitOtherView).setOnCheckedChangeListener(null);
    waitOtherView = null;
    ((CompoundButton) userRefuseView).setOnCheckedChangeListener(null);
    userRefuseView = null;
    ((CompoundButton) overDueView).setOnCheckedChangeListener(null);
    overDueView = null;
    ((CompoundButton) hasFinishView).setOnCheckedChangeListener(null);
    hasFinishView = null;
    ((CompoundButton) draftBoxView).setOnCheckedChangeListener(null);
    draftBoxView = null;
  }
}
