/*
 * Connects the three view fields of a picture-folder row holder to views in the inflated row and
 * clears them on unbind. A missing or wrongly typed view throws during construction, and a second
 * unbind throws.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class PicturePopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is the check unbind uses to refuse a second call.
   */
  public PicturePopAdapter.ViewHolder target;

  public PicturePopAdapter$ViewHolder_ViewBinding(PicturePopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    target.ivFolderPicture = Utils.findRequiredViewAsType(source, R.id.ivFolderPicture, "field 'ivFolderPicture'", ImageView.class);
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
  }

  @Override
  public void unbind() {
    PicturePopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllView = null;
    target.ivFolderPicture = null;
    target.tvFolderName = null;
  }
}
