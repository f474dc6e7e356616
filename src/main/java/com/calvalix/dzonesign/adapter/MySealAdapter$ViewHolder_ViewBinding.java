/*
 * Connects the nine view fields of the seal list row holder to the views of an inflated row, and
 * releases them again. The constructor looks up each id in the source view and casts it to the
 * field's widget type. unbind clears the holder's fields and this object's own reference, so it
 * can succeed once per binding.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class MySealAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public MySealAdapter.ViewHolder target;

  public MySealAdapter$ViewHolder_ViewBinding(MySealAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // row or the view has another type.
    target.ivDefaultSeal = Utils.findRequiredViewAsType(source, R.id.ivDefaultSeal, "field 'ivDefaultSeal'", ImageView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tvSetDefault, "field 'tvSetDefault'", TextView.class);
    target.ivSealStatus = Utils.findRequiredViewAsType(source, R.id.ivSealStatus, "field 'ivSealStatus'", ImageView.class);
    target.ivDeleteSign = Utils.findRequiredViewAsType(source, R.id.ivDeleteSign, "field 'ivDeleteSign'", ImageView.class);
    target.ivPictureShow = Utils.findRequiredViewAsType(source, R.id.ivPictureShow, "field 'ivPictureShow'", ImageView.class);
    target.tvDuringConfirm = Utils.findRequiredViewAsType(source, R.id.tvDuringConfirm, "field 'tvDuringConfirm'", TextView.class);
    target.tvPictureName = Utils.findRequiredViewAsType(source, R.id.tvPictureName, "field 'tvPictureName'", TextView.class);
    target.tvPictureTime = Utils.findRequiredViewAsType(source, R.id.tvPictureTime, "field 'tvPictureTime'", TextView.class);
    target.cvAllView = Utils.findRequiredViewAsType(source, R.id.cvAllView, "field 'cvAllView'", CardView.class);
  }

  @Override
  public void unbind() {
    MySealAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultSeal = null;
    target.tvSetDefault = null;
    target.ivSealStatus = null;
    target.ivDeleteSign = null;
    target.ivPictureShow = null;
    target.tvDuringConfirm = null;
    target.tvPictureName = null;
    target.tvPictureTime = null;
    target.cvAllView = null;
  }
}
