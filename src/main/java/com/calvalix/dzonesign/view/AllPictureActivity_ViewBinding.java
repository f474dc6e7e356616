/*
 * Binds AllPictureActivity's title, album button, title bar, grid, camera image and confirm button
 * from the layout. Clicks on the three clickable views go to their handlers through debouncing
 * listeners. Those three views are also kept here, so unbind can detach their listeners after
 * nulling the activity's fields.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class AllPictureActivity_ViewBinding implements Unbinder {
  public AllPictureActivity target;

  public View albumChoiceView;

  public View cameraPictureView;

  public View confirmChangeView;

  public AllPictureActivity_ViewBinding(final AllPictureActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The view is fetched as a plain View first, so one reference serves both the cast into the
    // field and the copy kept for unbind.
    view = Utils.findRequiredView(source, R.id.btAlbumChoice, "field 'btAlbumChoice' and method 'setBtAlbumChoice'");
    target.btAlbumChoice = Utils.castView(view, R.id.btAlbumChoice, "field 'btAlbumChoice'", Button.class);
    albumChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtAlbumChoice();
      }
    });
    // The title bar and grid get no listeners, so only the target's fields refer to them.
    target.rlAllTitle = Utils.findRequiredViewAsType(source, R.id.rlAllTitle, "field 'rlAllTitle'", RelativeLayout.class);
    target.gdAllView = Utils.findRequiredViewAsType(source, R.id.gdAllView, "field 'gdAllView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.civCameraPicture, "field 'civCameraPicture' and method 'setCivCameraPicture'");
    target.civCameraPicture = Utils.castView(view, R.id.civCameraPicture, "field 'civCameraPicture'", CircleImageView.class);
    cameraPictureView = view;
    // Debouncing suppresses rapid repeated taps on the camera image before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setCivCameraPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirmChange, "field 'btConfirmChange' and method 'setBtConfirmChange'");
    target.btConfirmChange = Utils.castView(view, R.id.btConfirmChange, "field 'btConfirmChange'", Button.class);
    confirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtConfirmChange();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call because the first one clears target. After that it nulls all six
    // view fields and removes the three listeners.
    AllPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.btAlbumChoice = null;
    target.rlAllTitle = null;
    target.gdAllView = null;
    target.civCameraPicture = null;
    target.btConfirmChange = null;

    albumChoiceView.setOnClickListener(null);
    albumChoiceView = null;
    cameraPictureView.setOnClickListener(null);
    cameraPictureView = null;
    confirmChangeView.setOnClickListener(null);
    confirmChangeView = null;
  }
}
