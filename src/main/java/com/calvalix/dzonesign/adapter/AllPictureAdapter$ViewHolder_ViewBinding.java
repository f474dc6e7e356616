/*
 * Binds the three views of an AllPictureAdapter.ViewHolder (the thumbnail, the check mark and the
 * frame) by looking each up by id in the source view. unbind nulls them and clears target, so
 * calling it twice throws IllegalStateException.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AllPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AllPictureAdapter.ViewHolder target;

  public AllPictureAdapter$ViewHolder_ViewBinding(AllPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with the quoted field name in the
    // message.
    target.ivPictureShow = Utils.findRequiredViewAsType(source, R.id.ivPictureShow, "field 'ivPictureShow'", ImageView.class);
    target.ivPictureCheck = Utils.findRequiredViewAsType(source, R.id.ivPictureCheck, "field 'ivPictureCheck'", ImageView.class);
    target.flAllView = Utils.findRequiredViewAsType(source, R.id.flAllView, "field 'flAllView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AllPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPictureShow = null;
    target.ivPictureCheck = null;
    target.flAllView = null;
  }
}
