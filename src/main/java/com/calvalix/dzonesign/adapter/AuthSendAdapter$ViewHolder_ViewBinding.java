/*
 * Looks up the seal image, the name label and the delete icon in the source view and stores them
 * in an AuthSendAdapter.ViewHolder. unbind clears the target first, so a second call throws, and
 * then nulls all three view fields.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AuthSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public AuthSendAdapter.ViewHolder target;

  public AuthSendAdapter$ViewHolder_ViewBinding(AuthSendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSealShow = Utils.findRequiredViewAsType(source, R.id.ivSealShow, "field 'ivSealShow'", ImageView.class);
    target.tvSealName = Utils.findRequiredViewAsType(source, R.id.tvSealName, "field 'tvSealName'", TextView.class);
    target.ivDeleteSeal = Utils.findRequiredViewAsType(source, R.id.ivDeleteSeal, "field 'ivDeleteSeal'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthSendAdapter.ViewHolder target = this.target;
    // Makes unbind single-use for each binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSealShow = null;
    target.tvSealName = null;
    target.ivDeleteSeal = null;
  }
}
