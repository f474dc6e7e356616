/*
 * Attaches the four views of one seal card to a DocumentSealAdapter.ViewHolder by resource id and
 * detaches them again. The constructor resolves each id in the given root with Butter Knife's
 * required-view helpers, which throw on an absent id or a mismatched type. unbind clears all four
 * fields.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class DocumentSealAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DocumentSealAdapter.ViewHolder target;

  public DocumentSealAdapter$ViewHolder_ViewBinding(DocumentSealAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cvAllView = Utils.findRequiredViewAsType(source, R.id.cvAllView, "field 'cvAllView'", CardView.class);
    target.ivPictureShow = Utils.findRequiredViewAsType(source, R.id.ivPictureShow, "field 'ivPictureShow'", ImageView.class);
    target.tvPictureName = Utils.findRequiredViewAsType(source, R.id.tvPictureName, "field 'tvPictureName'", TextView.class);
    target.tvPictureTime = Utils.findRequiredViewAsType(source, R.id.tvPictureTime, "field 'tvPictureTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentSealAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call on this binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAllView = null;
    target.ivPictureShow = null;
    target.tvPictureName = null;
    target.tvPictureTime = null;
  }
}
