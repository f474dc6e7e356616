/*
 * Fills ReceiveCodeDialog's code input, get-code and confirm buttons and container by id. It sends
 * debounced button clicks to setBtGetCode and setBtConfirmSign. The two button views are kept here
 * so that unbind can remove their listeners after clearing the dialog's four fields.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ReceiveCodeDialog_ViewBinding implements Unbinder {
  public ReceiveCodeDialog target;

  /**
   * Same view as target.btGetCode, held so its listener can be removed in unbind.
   */
  public View btGetCodeView;

  /**
   * Same view as target.btConfirmSign, held for the same reason.
   */
  public View btConfirmSignView;

  public ReceiveCodeDialog_ViewBinding(ReceiveCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or if the view is not an EditText.
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);
    // Throws if the id is missing, and the description names the field and setBtGetCode.
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'setBtGetCode'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // Debouncing means a quick double tap sends only one get-code event to the callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtGetCode();
      }
    });
    // Throws if the id is missing, and the description names the field and setBtConfirmSign.
    view = Utils.findRequiredView(source, R.id.btConfirmSign, "field 'btConfirmSign' and method 'setBtConfirmSign'");
    target.btConfirmSign = Utils.castView(view, R.id.btConfirmSign, "field 'btConfirmSign'", Button.class);
    btConfirmSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtConfirmSign();
      }
    });
    // Bound last, with no listener.
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveCodeDialog target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCodeInput = null;
    target.btGetCode = null;
    target.btConfirmSign = null;
    target.llAllView = null;

    // Removes the listeners only after the target fields have been cleared.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btConfirmSignView.setOnClickListener(null);
    btConfirmSignView = null;
  }
}
