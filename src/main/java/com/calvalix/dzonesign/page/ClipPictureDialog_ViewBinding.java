/*
 * Binds the ClipPictureDialog's frame, crop view, confirm button and back icon from the inflated
 * layout. It routes clicks on the confirm button to setBtCompleteClip and clicks on the back icon
 * to setIvBackFront. unbind clears the target's fields and both click listeners, and it can run
 * only once.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.ClipImageView;

public class ClipPictureDialog_ViewBinding implements Unbinder {
  public ClipPictureDialog target;

  /**
   * Stored so unbind can clear this view's click listener without going through the target's
   * field.
   */
  public View btCompleteClipView;

  public View ivBackFrontView;

  public ClipPictureDialog_ViewBinding(ClipPictureDialog target, View source) {
    this.target = target;

    View view;
    target.flAllView = Utils.findRequiredViewAsType(source, R.id.flAllView, "field 'flAllView'", FrameLayout.class);
    target.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", ClipImageView.class);
    view = Utils.findRequiredView(source, R.id.btCompleteClip, "field 'btCompleteClip' and method 'setBtCompleteClip'");
    target.btCompleteClip = Utils.castView(view, R.id.btCompleteClip, "field 'btCompleteClip'", Button.class);
    btCompleteClipView = view;
    // DebouncingOnClickListener ignores further clicks until a task posted to the main thread has
    // run. A fast double tap therefore does not deliver two crop results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtCompleteClip();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackFront, "field 'ivBackFront' and method 'setIvBackFront'");
    target.ivBackFront = Utils.castView(view, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
    ivBackFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvBackFront();
      }
    });
  }

  @Override
  public void unbind() {
    ClipPictureDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAllView = null;
    target.civUserPicture = null;
    target.btCompleteClip = null;
    target.ivBackFront = null;

    // The listeners are cleared through the stored views, because the target's fields were nulled
    // just above.
    btCompleteClipView.setOnClickListener(null);
    btCompleteClipView = null;
    ivBackFrontView.setOnClickListener(null);
    ivBackFrontView = null;
  }
}
