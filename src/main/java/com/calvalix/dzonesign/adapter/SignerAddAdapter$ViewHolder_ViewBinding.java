/*
 * Binds the four view fields of a SignerAddAdapter.ViewHolder from a row view and clears them
 * again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind nulls those fields and may run only once per binding.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class SignerAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SignerAddAdapter.ViewHolder target;

  public SignerAddAdapter$ViewHolder_ViewBinding(SignerAddAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the row layout lacks a view with this id, so
    // the layout and these ids must stay in step.
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    target.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserSelect = Utils.findRequiredViewAsType(source, R.id.ivUserSelect, "field 'ivUserSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignerAddAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any second call ends here with an exception instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllView = null;
    target.civUserPicture = null;
    target.tvUserName = null;
    target.ivUserSelect = null;
  }
}
