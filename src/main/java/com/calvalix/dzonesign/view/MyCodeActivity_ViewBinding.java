/*
 * Binds MyCodeActivity's five view fields to the layout under source and nulls them again in
 * unbind; no listeners are set, so no view references are kept here besides the target.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class MyCodeActivity_ViewBinding implements Unbinder {
  public MyCodeActivity target;

  public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class makes the
    // constructor throw.
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", TextView.class);
    target.ivMyCode = Utils.findRequiredViewAsType(source, R.id.ivMyCode, "field 'ivMyCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.civUserPicture = null;
    target.tvUserName = null;
    target.tvUserAccount = null;
    target.ivMyCode = null;
  }
}
