/*
 * Binds AppStartActivity's single image view from the layout and nulls it on unbind. A second
 * unbind throws because target is already null.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AppStartActivity_ViewBinding implements Unbinder {
  public AppStartActivity target;

  public AppStartActivity_ViewBinding(AppStartActivity target, View source) {
    this.target = target;

    target.ivAppStart = Utils.findRequiredViewAsType(source, R.id.ivAppStart, "field 'ivAppStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppStart = null;
  }
}
