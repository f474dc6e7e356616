/*
 * Binds ScanResultActivity's title, avatar, name, status icon, account text, remark input and
 * confirm button from the layout, and sends debounced clicks on the button to setBtConfirmAdd. The
 * button view is also kept here so unbind can detach its listener. unbind nulls the seven fields
 * and throws IllegalStateException if it is called again.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class ScanResultActivity_ViewBinding implements Unbinder {
  public ScanResultActivity target;

  public View btConfirmAddView;

  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The view at this id must be a CircleImageView, or the lookup throws with the quoted field
    // name.
    target.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserStatus = Utils.findRequiredViewAsType(source, R.id.ivUserStatus, "field 'ivUserStatus'", ImageView.class);
    target.tvAccountShow = Utils.findRequiredViewAsType(source, R.id.tvAccountShow, "field 'tvAccountShow'", TextView.class);
    target.etRemarkInput = Utils.findRequiredViewAsType(source, R.id.etRemarkInput, "field 'etRemarkInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btConfirmAdd, "field 'btConfirmAdd' and method 'setBtConfirmAdd'");
    target.btConfirmAdd = Utils.castView(view, R.id.btConfirmAdd, "field 'btConfirmAdd'", Button.class);
    btConfirmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtConfirmAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    // this.target is cleared right after the check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.civUserPicture = null;
    target.tvUserName = null;
    target.ivUserStatus = null;
    target.tvAccountShow = null;
    target.etRemarkInput = null;
    target.btConfirmAdd = null;

    // The listener captures the activity, so it is removed from the saved button; otherwise the
    // view would keep the activity reachable.
    btConfirmAddView.setOnClickListener(null);
    btConfirmAddView = null;
  }
}
