/*
 * Binds every DateChoiceDialog view field to the view with the matching id in the inflated layout,
 * and clears them on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class fails during binding rather than later. No click handlers are attached here; the
 * dialog sets its own listeners after binding.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.wheelview.WheelPicker;

public class DateChoiceDialog_ViewBinding implements Unbinder {
  public DateChoiceDialog target;

  public DateChoiceDialog_ViewBinding(DateChoiceDialog target, View source) {
    this.target = target;

    // The dialog constructor uses these fields right after ButterKnife.bind, so they must all be
    // assigned before any of its wheel or layout setup runs.
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", TextView.class);
    target.wpYearShow = Utils.findRequiredViewAsType(source, R.id.wpYearShow, "field 'wpYearShow'", WheelPicker.class);
    target.wpMonthShow = Utils.findRequiredViewAsType(source, R.id.wpMonthShow, "field 'wpMonthShow'", WheelPicker.class);
    target.wpDayShow = Utils.findRequiredViewAsType(source, R.id.wpDayShow, "field 'wpDayShow'", WheelPicker.class);
    target.wpHourShow = Utils.findRequiredViewAsType(source, R.id.wpHourShow, "field 'wpHourShow'", WheelPicker.class);
    target.wpMinuteShow = Utils.findRequiredViewAsType(source, R.id.wpMinuteShow, "field 'wpMinuteShow'", WheelPicker.class);
    target.wpSecondShow = Utils.findRequiredViewAsType(source, R.id.wpSecondShow, "field 'wpSecondShow'", WheelPicker.class);
    target.tvCancelChoice = Utils.findRequiredViewAsType(source, R.id.tvCancelChoice, "field 'tvCancelChoice'", TextView.class);
    target.tvSaveChoice = Utils.findRequiredViewAsType(source, R.id.tvSaveChoice, "field 'tvSaveChoice'", TextView.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DateChoiceDialog target = this.target;
    // Once target is null, a repeat call throws rather than clearing an already released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowTime = null;
    target.wpYearShow = null;
    target.wpMonthShow = null;
    target.wpDayShow = null;
    target.wpHourShow = null;
    target.wpMinuteShow = null;
    target.wpSecondShow = null;
    target.tvCancelChoice = null;
    target.tvSaveChoice = null;
    target.llAllView = null;
  }
}
