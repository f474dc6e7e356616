/*
 * Sets the popup's lvAllFolder field from the view with that id, failing if it is missing or not a
 * ListView. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AllPicturePop_ViewBinding implements Unbinder {
  public AllPicturePop target;

  public AllPicturePop_ViewBinding(AllPicturePop target, View source) {
    this.target = target;

    target.lvAllFolder = Utils.findRequiredViewAsType(source, R.id.lvAllFolder, "field 'lvAllFolder'", ListView.class);
  }

  @Override
  public void unbind() {
    AllPicturePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAllFolder = null;
  }
}
