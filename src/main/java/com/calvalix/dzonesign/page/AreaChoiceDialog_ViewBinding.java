/*
 * Connects AreaChoiceDialog's annotated fields and click methods to views found under the inflated
 * root, and undoes that in unbind. Each view is looked up by id and cast to its field's type, and
 * the lookup fails if the view is absent. The close, cancel and save views also get listeners that
 * call the dialog's matching method. Those three views are kept in fields so that unbind can
 * remove their listeners after clearing every field on the dialog.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.wheelview.WheelPicker;

public class AreaChoiceDialog_ViewBinding implements Unbinder {
  public AreaChoiceDialog target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  public View closeView;

  public View cancelView;

  public View saveView;

  public AreaChoiceDialog_ViewBinding(final AreaChoiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCloseView, "field 'ivCloseView' and method 'setIvCloseView'");
    target.ivCloseView = Utils.castView(view, R.id.ivCloseView, "field 'ivCloseView'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has already
    // handled, so a quick double tap calls setIvCloseView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvCloseView();
      }
    });
    target.tvProvinceChoice = Utils.findRequiredViewAsType(source, R.id.tvProvinceChoice, "field 'tvProvinceChoice'", TextView.class);
    target.tvCityChoice = Utils.findRequiredViewAsType(source, R.id.tvCityChoice, "field 'tvCityChoice'", TextView.class);
    target.tvAreaChoice = Utils.findRequiredViewAsType(source, R.id.tvAreaChoice, "field 'tvAreaChoice'", TextView.class);
    target.vProvinceChoice = Utils.findRequiredView(source, R.id.vProvinceChoice, "field 'vProvinceChoice'");
    target.vCityChoice = Utils.findRequiredView(source, R.id.vCityChoice, "field 'vCityChoice'");
    target.vAreaChoice = Utils.findRequiredView(source, R.id.vAreaChoice, "field 'vAreaChoice'");
    target.wpProvinceShow = Utils.findRequiredViewAsType(source, R.id.wpProvinceShow, "field 'wpProvinceShow'", WheelPicker.class);
    target.wpCityShow = Utils.findRequiredViewAsType(source, R.id.wpCityShow, "field 'wpCityShow'", WheelPicker.class);
    target.wpAreaShow = Utils.findRequiredViewAsType(source, R.id.wpAreaShow, "field 'wpAreaShow'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tvCancelChoice, "field 'tvCancelChoice' and method 'setTvCancelChoice'");
    target.tvCancelChoice = Utils.castView(view, R.id.tvCancelChoice, "field 'tvCancelChoice'", TextView.class);
    cancelView = view;
    // The cancel button uses the same debounced listener and calls setTvCancelChoice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvCancelChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveChoice, "field 'tvSaveChoice' and method 'setTvSaveChoice'");
    target.tvSaveChoice = Utils.castView(view, R.id.tvSaveChoice, "field 'tvSaveChoice'", TextView.class);
    saveView = view;
    // Debouncing matters most here: one tap on save makes exactly one onItemChosen call before the
    // dialog dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSaveChoice();
      }
    });
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AreaChoiceDialog target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseView = null;
    target.tvProvinceChoice = null;
    target.tvCityChoice = null;
    target.tvAreaChoice = null;
    target.vProvinceChoice = null;
    target.vCityChoice = null;
    target.vAreaChoice = null;
    target.wpProvinceShow = null;
    target.wpCityShow = null;
    target.wpAreaShow = null;
    target.tvCancelChoice = null;
    target.tvSaveChoice = null;
    target.llAllView = null;

    // The listeners are removed so these views no longer hold the dialog through their anonymous
    // listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
