/*
 * Attaches a LocalFileAdapter.ViewHolder's single name TextView by resource id, throwing if it is
 * absent or the wrong type, and unbind clears it once, throwing on a second call.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class LocalFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LocalFileAdapter.ViewHolder target;

  public LocalFileAdapter$ViewHolder_ViewBinding(LocalFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocName = null;
  }
}
