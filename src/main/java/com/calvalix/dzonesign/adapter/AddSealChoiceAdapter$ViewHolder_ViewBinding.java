/*
 * Binds the two child views of an AddSealChoiceAdapter.ViewHolder. The constructor looks each view
 * up by id in the source view and stores it in the holder. unbind nulls those fields and
 * this.target, so a second unbind finds target null and throws.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AddSealChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddSealChoiceAdapter.ViewHolder target;

  public AddSealChoiceAdapter$ViewHolder_ViewBinding(AddSealChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the source lacks the id or the view is not an ImageView; the quoted string names
    // the field in that error.
    target.ivSealShow = Utils.findRequiredViewAsType(source, R.id.ivSealShow, "field 'ivSealShow'", ImageView.class);
    target.tvSealName = Utils.findRequiredViewAsType(source, R.id.tvSealName, "field 'tvSealName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSealChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSealShow = null;
    target.tvSealName = null;
  }
}
