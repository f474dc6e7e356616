/*
 * Fills PersonChangeDialog's input box, cancel and confirm buttons and container by id. It sends
 * debounced button clicks to setBtCancelShow and setBtConfirmChange. Both button views are also
 * kept here, so that unbind can remove their listeners after clearing the dialog's four fields.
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

public class PersonChangeDialog_ViewBinding implements Unbinder {
  public PersonChangeDialog target;

  /**
   * Same view as target.btCancelShow, held so its listener can be removed in unbind.
   */
  public View btCancelShowView;

  /**
   * Same view as target.btConfirmChange, held for the same reason.
   */
  public View btConfirmChangeView;

  public PersonChangeDialog_ViewBinding(PersonChangeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or if the view is not an EditText.
    target.etChangeInput = Utils.findRequiredViewAsType(source, R.id.etChangeInput, "field 'etChangeInput'", EditText.class);
    // The local variable view is reused for each button that gets a listener.
    view = Utils.findRequiredView(source, R.id.btCancelShow, "field 'btCancelShow' and method 'setBtCancelShow'");
    target.btCancelShow = Utils.castView(view, R.id.btCancelShow, "field 'btCancelShow'", Button.class);
    btCancelShowView = view;
    // Debouncing drops rapid repeat clicks, so the handler runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtCancelShow();
      }
    });
    // Throws if the id is missing, and the description names the field and setBtConfirmChange.
    view = Utils.findRequiredView(source, R.id.btConfirmChange, "field 'btConfirmChange' and method 'setBtConfirmChange'");
    target.btConfirmChange = Utils.castView(view, R.id.btConfirmChange, "field 'btConfirmChange'", Button.class);
    btConfirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtConfirmChange();
      }
    });
    // Bound last, with no listener.
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonChangeDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChangeInput = null;
    target.btCancelShow = null;
    target.btConfirmChange = null;
    target.llAllView = null;

    // Listeners are removed only after the target fields are cleared, using the views kept in this
    // class.
    btCancelShowView.setOnClickListener(null);
    btCancelShowView = null;
    btConfirmChangeView.setOnClickListener(null);
    btConfirmChangeView = null;
  }
}
