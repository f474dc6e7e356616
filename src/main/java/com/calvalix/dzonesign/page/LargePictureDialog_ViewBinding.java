/*
 * Fills LargePictureDialog's container, photo view and back icon fields by id, and sends debounced
 * clicks on the back icon to setIvBackFront. The icon view is kept so that unbind can remove its
 * listener after clearing the fields.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.photoview.LargePhotoView;

public class LargePictureDialog_ViewBinding implements Unbinder {
  public LargePictureDialog target;

  /**
   * This is the same view as target.ivBackFront, held here so unbind can still reach it after the
   * target field is set to null.
   */
  public View ivBackFrontView;

  public LargePictureDialog_ViewBinding(LargePictureDialog target, View source) {
    this.target = target;

    View view;
    target.flAllView = Utils.findRequiredViewAsType(source, R.id.flAllView, "field 'flAllView'", FrameLayout.class);
    target.lpPictureShow = Utils.findRequiredViewAsType(source, R.id.lpPictureShow, "field 'lpPictureShow'", LargePhotoView.class);
    // Throws if the id is missing, and the description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ivBackFront, "field 'ivBackFront' and method 'setIvBackFront'");
    target.ivBackFront = Utils.castView(view, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
    ivBackFrontView = view;
    // Debouncing drops rapid repeat taps, so dismiss runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvBackFront();
      }
    });
  }

  @Override
  public void unbind() {
    LargePictureDialog target = this.target;
    // A second call throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAllView = null;
    target.lpPictureShow = null;
    target.ivBackFront = null;

    // Removing the listener breaks the link from the view back to the dialog.
    ivBackFrontView.setOnClickListener(null);
    ivBackFrontView = null;
  }
}
