/*
 * Binds the five child views of an AddSealSelectAdapter.ViewHolder, from the row container to the
 * time text. The constructor finds each one by id in the source view and stores it in the holder,
 * and unbind releases them all.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AddSealSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddSealSelectAdapter.ViewHolder target;

  public AddSealSelectAdapter$ViewHolder_ViewBinding(AddSealSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the source row must
    // contain all five ids.
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    target.ivSealChoice = Utils.findRequiredViewAsType(source, R.id.ivSealChoice, "field 'ivSealChoice'", ImageView.class);
    target.ivSealShow = Utils.findRequiredViewAsType(source, R.id.ivSealShow, "field 'ivSealShow'", ImageView.class);
    target.tvSealName = Utils.findRequiredViewAsType(source, R.id.tvSealName, "field 'tvSealName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSealSelectAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeat call fail here instead of touching a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllView = null;
    target.ivSealChoice = null;
    target.ivSealShow = null;
    target.tvSealName = null;
    target.tvCreateTime = null;
  }
}
