/*
 * Fills the view fields of SignNameDialog from its inflated layout and connects the cancel and
 * confirm buttons to setBtCancelChoice and setBtConfirmChoice; unbind reverses this. Every lookup
 * is required, so construction fails if the layout lacks one of these ids or holds a view of
 * another type. The two clickable views are kept here because unbind needs them to remove the
 * listeners after it clears the dialog's fields.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class SignNameDialog_ViewBinding implements Unbinder {
  public SignNameDialog target;

  public View cancelChoiceView;

  public View confirmChoiceView;

  public SignNameDialog_ViewBinding(final SignNameDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btCancelChoice, "field 'btCancelChoice' and method 'setBtCancelChoice'");
    target.btCancelChoice = Utils.castView(view, R.id.btCancelChoice, "field 'btCancelChoice'", Button.class);
    cancelChoiceView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtCancelChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirmChoice, "field 'btConfirmChoice' and method 'setBtConfirmChoice'");
    target.btConfirmChoice = Utils.castView(view, R.id.btConfirmChoice, "field 'btConfirmChoice'", Button.class);
    confirmChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtConfirmChoice();
      }
    });
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignNameDialog target = this.target;
    // A second unbind throws, because the first call clears target before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.etNameInput = null;
    target.btCancelChoice = null;
    target.btConfirmChoice = null;
    target.llAllView = null;

    cancelChoiceView.setOnClickListener(null);
    cancelChoiceView = null;
    confirmChoiceView.setOnClickListener(null);
    confirmChoiceView = null;
  }
}
