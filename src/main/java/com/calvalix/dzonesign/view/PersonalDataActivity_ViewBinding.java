/*
 * Wires the personal-data screen. The constructor looks up each required view in the source view
 * and stores it in the matching activity field. It also attaches debounced click listeners to the
 * user picture, the change-password row, the status link and the phone and address edit icons,
 * each calling one activity method. unbind reverses this: it clears the target reference first,
 * nulls every activity field, then detaches the five listeners through the views it kept. unbind
 * works only once; a second call throws.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

/**
 * Holds the bindings for one PersonalDataActivity instance and is built from that activity and its
 * root view.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a later unbind checks it to refuse a repeat.
   */
  public PersonalDataActivity target;

  /**
   * These five fields keep each clickable view apart from the activity field, because unbind nulls
   * the activity fields before clearing listeners and still needs the views then.
   */
  public View viewCivUserPicture;

  public View viewLlChangePass;

  public View viewTvShowStatus;

  public View viewIvPhoneEdit;

  public View viewIvAddressEdit;

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The view is found as a plain View first, so the same reference can be cast into the field,
    // kept for unbind and given a listener. The quoted text names the field and method in the
    // error raised when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.civUserPicture, "field 'civUserPicture' and method 'setCivUserPicture'");
    target.civUserPicture = Utils.castView(view, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    viewCivUserPicture = view;
    // The listener captures the final target parameter, not this.target, so it would still call
    // the activity after unbind nulls the field; unbind therefore has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCivUserPicture();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountShow = Utils.findRequiredViewAsType(source, R.id.tvAccountShow, "field 'tvAccountShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChangePass, "field 'llChangePass' and method 'setLlChangePass'");
    target.llChangePass = Utils.castView(view, R.id.llChangePass, "field 'llChangePass'", LinearLayout.class);
    viewLlChangePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlChangePass();
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.ivUserStatus = Utils.findRequiredViewAsType(source, R.id.ivUserStatus, "field 'ivUserStatus'", ImageView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowStatus, "field 'tvShowStatus' and method 'setTvShowStatus'");
    target.tvShowStatus = Utils.castView(view, R.id.tvShowStatus, "field 'tvShowStatus'", TextView.class);
    viewTvShowStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvShowStatus();
      }
    });
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.tvNumberShow = Utils.findRequiredViewAsType(source, R.id.tvNumberShow, "field 'tvNumberShow'", TextView.class);
    target.tvRootName = Utils.findRequiredViewAsType(source, R.id.tvRootName, "field 'tvRootName'", TextView.class);
    target.llRootUser = Utils.findRequiredViewAsType(source, R.id.llRootUser, "field 'llRootUser'", LinearLayout.class);
    target.etPhoneInput = Utils.findRequiredViewAsType(source, R.id.etPhoneInput, "field 'etPhoneInput'", EditText.class);
    target.tvPhoneShow = Utils.findRequiredViewAsType(source, R.id.tvPhoneShow, "field 'tvPhoneShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhoneEdit, "field 'ivPhoneEdit' and method 'setIvPhoneEdit'");
    target.ivPhoneEdit = Utils.castView(view, R.id.ivPhoneEdit, "field 'ivPhoneEdit'", ImageView.class);
    viewIvPhoneEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvPhoneEdit();
      }
    });
    target.etEmailInput = Utils.findRequiredViewAsType(source, R.id.etEmailInput, "field 'etEmailInput'", EditText.class);
    target.tvEmailShow = Utils.findRequiredViewAsType(source, R.id.tvEmailShow, "field 'tvEmailShow'", TextView.class);
    target.ivEmailEdit = Utils.findRequiredViewAsType(source, R.id.ivEmailEdit, "field 'ivEmailEdit'", ImageView.class);
    target.etAddressInput = Utils.findRequiredViewAsType(source, R.id.etAddressInput, "field 'etAddressInput'", EditText.class);
    target.tvAddressShow = Utils.findRequiredViewAsType(source, R.id.tvAddressShow, "field 'tvAddressShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddressEdit, "field 'ivAddressEdit' and method 'setIvAddressEdit'");
    target.ivAddressEdit = Utils.castView(view, R.id.ivAddressEdit, "field 'ivAddressEdit'", ImageView.class);
    viewIvAddressEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvAddressEdit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is nulled.
    PersonalDataActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.civUserPicture = null;
    target.tvUserName = null;
    target.tvAccountNumber = null;
    target.tvAccountShow = null;
    target.llChangePass = null;
    target.tvRealName = null;
    target.ivUserStatus = null;
    target.tvUserStatus = null;
    target.tvShowStatus = null;
    target.tvIdNumber = null;
    target.tvNumberShow = null;
    target.tvRootName = null;
    target.llRootUser = null;
    target.etPhoneInput = null;
    target.tvPhoneShow = null;
    target.ivPhoneEdit = null;
    target.etEmailInput = null;
    target.tvEmailShow = null;
    target.ivEmailEdit = null;
    target.etAddressInput = null;
    target.tvAddressShow = null;
    target.ivAddressEdit = null;

    // Setting null drops the anonymous listener and with it the captured activity; the kept view
    // reference is then released as well.
    viewCivUserPicture.setOnClickListener(null);
    viewCivUserPicture = null;
    viewLlChangePass.setOnClickListener(null);
    viewLlChangePass = null;
    viewTvShowStatus.setOnClickListener(null);
    viewTvShowStatus = null;
    viewIvPhoneEdit.setOnClickListener(null);
    viewIvPhoneEdit = null;
    viewIvAddressEdit.setOnClickListener(null);
    viewIvAddressEdit = null;
  }
}
