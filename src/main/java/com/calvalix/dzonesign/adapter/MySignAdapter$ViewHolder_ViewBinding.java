/*
 * Connects the eight view fields of the signature list row holder to views found in an inflated
 * row, and clears them again on unbind. A missing or mistyped view throws during construction. A
 * second unbind throws because target is already null.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class MySignAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the bindings as cleared.
   */
  public MySignAdapter.ViewHolder target;

  public MySignAdapter$ViewHolder_ViewBinding(MySignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivDefaultSign = Utils.findRequiredViewAsType(source, R.id.ivDefaultSign, "field 'ivDefaultSign'", ImageView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tvSetDefault, "field 'tvSetDefault'", TextView.class);
    target.ivDeleteSign = Utils.findRequiredViewAsType(source, R.id.ivDeleteSign, "field 'ivDeleteSign'", ImageView.class);
    target.ivSignShow = Utils.findRequiredViewAsType(source, R.id.ivSignShow, "field 'ivSignShow'", ImageView.class);
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tvSignName, "field 'tvSignName'", TextView.class);
    target.ivEditName = Utils.findRequiredViewAsType(source, R.id.ivEditName, "field 'ivEditName'", ImageView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.cvAllView = Utils.findRequiredViewAsType(source, R.id.cvAllView, "field 'cvAllView'", CardView.class);
  }

  @Override
  public void unbind() {
    MySignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, any further unbind call fails at the null check above.
    this.target = null;

    target.ivDefaultSign = null;
    target.tvSetDefault = null;
    target.ivDeleteSign = null;
    target.ivSignShow = null;
    target.tvSignName = null;
    target.ivEditName = null;
    target.tvCreateTime = null;
    target.cvAllView = null;
  }
}
