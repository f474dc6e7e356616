/*
 * Attaches the five views of one contact row to a MyContactAdapter.ViewHolder and detaches them
 * again. The constructor finds each view by id in the row and checks it against the field's type
 * before storing it. unbind clears all fields and the stored holder, so a second unbind throws.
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

public class MyContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyContactAdapter.ViewHolder holder;

  public MyContactAdapter$ViewHolder_ViewBinding(MyContactAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // A view missing from the row layout fails here with the quoted field name rather than later
    // as a null field.
    holder.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    holder.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    holder.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    holder.tvShowName = Utils.findRequiredViewAsType(source, R.id.tvShowName, "field 'tvShowName'", TextView.class);
    holder.ivPictureCheck = Utils.findRequiredViewAsType(source, R.id.ivPictureCheck, "field 'ivPictureCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyContactAdapter.ViewHolder holder = this.holder;
    // The holder is nulled before its fields are cleared, so the check above catches any repeat
    // call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.llAllView = null;
    holder.tvTitleShow = null;
    holder.civUserPicture = null;
    holder.tvShowName = null;
    holder.ivPictureCheck = null;
  }
}
