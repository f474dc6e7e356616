/*
 * Connects AddSocialActivity's annotated fields to its layout: each id is found under source, cast
 * and stored on target, and the confirm button also gets a debounced listener that calls
 * setBtConfirmAdd. unbind nulls those fields and detaches that listener, and throws if it runs
 * twice.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AddSocialActivity_ViewBinding implements Unbinder {
  public AddSocialActivity target;

  /**
   * Kept apart from target.btConfirmAdd so unbind can remove the listener after that field is
   * nulled.
   */
  public View viewBtConfirmAdd;

  public AddSocialActivity_ViewBinding(final AddSocialActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    target.llFromSocial = Utils.findRequiredViewAsType(source, R.id.llFromSocial, "field 'llFromSocial'", LinearLayout.class);
    // Throws if btConfirmAdd is absent from source; the quoted text names both the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btConfirmAdd, "field 'btConfirmAdd' and method 'setBtConfirmAdd'");
    target.btConfirmAdd = Utils.castView(view, R.id.btConfirmAdd, "field 'btConfirmAdd'", Button.class);
    viewBtConfirmAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtConfirmAdd();
      }
    });
  }

  @Override
  public void unbind() {
    AddSocialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.etCodeInput = null;
    target.etNameInput = null;
    target.llFromSocial = null;
    target.btConfirmAdd = null;

    viewBtConfirmAdd.setOnClickListener(null);
    viewBtConfirmAdd = null;
  }
}
