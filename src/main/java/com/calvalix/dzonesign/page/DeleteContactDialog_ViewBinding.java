/*
 * Binds DeleteContactDialog's fields to the views of its inflated layout and routes delete-button
 * clicks to setBtDeleteConfirm. Every lookup is required and typed, so a missing id or wrong class
 * fails during binding. The button's view is kept so unbind can remove its click listener; the
 * other views get only field assignments.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class DeleteContactDialog_ViewBinding implements Unbinder {
  public DeleteContactDialog target;

  public View deleteConfirmView;

  public DeleteContactDialog_ViewBinding(final DeleteContactDialog target, View source) {
    this.target = target;

    View view;
    target.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAccountShow = Utils.findRequiredViewAsType(source, R.id.tvAccountShow, "field 'tvAccountShow'", TextView.class);
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tvNameShow, "field 'tvNameShow'", TextView.class);
    target.tvRemarkShow = Utils.findRequiredViewAsType(source, R.id.tvRemarkShow, "field 'tvRemarkShow'", TextView.class);
    // The button is looked up untyped first so the same view can serve both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btDeleteConfirm, "field 'btDeleteConfirm' and method 'setBtDeleteConfirm'");
    target.btDeleteConfirm = Utils.castView(view, R.id.btDeleteConfirm, "field 'btDeleteConfirm'", Button.class);
    deleteConfirmView = view;
    // Quick repeated taps are ignored, so a double tap does not report the delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtDeleteConfirm();
      }
    });
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeleteContactDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserPicture = null;
    target.tvUserName = null;
    target.tvAccountShow = null;
    target.tvNameShow = null;
    target.tvRemarkShow = null;
    target.btDeleteConfirm = null;
    target.llAllView = null;

    // Detaching the listener drops the button's reference to the dialog.
    deleteConfirmView.setOnClickListener(null);
    deleteConfirmView = null;
  }
}
