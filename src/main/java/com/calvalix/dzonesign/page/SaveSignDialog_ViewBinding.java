/*
 * Wires the views of a SaveSignDialog into its fields and routes its two button clicks to its
 * handlers, then undoes all of it on unbind. The constructor looks up each view by id in the
 * source view and fails with an exception if one is missing or has the wrong type. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind may run only once; a
 * second call throws.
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

public class SaveSignDialog_ViewBinding implements Unbinder {
  public SaveSignDialog target;

  public View cancelChoiceView;

  public View confirmChoiceView;

  public SaveSignDialog_ViewBinding(final SaveSignDialog target, View source) {
    this.target = target;

    View view;
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    // The view is looked up once, then both cast into the field and given a listener. Each click
    // runs the dialog's cancel handler, and the debouncing listener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btCancelChoice, "field 'btCancelChoice' and method 'setBtCancelChoice'");
    target.btCancelChoice = Utils.castView(view, R.id.btCancelChoice, "field 'btCancelChoice'", Button.class);
    cancelChoiceView = view;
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
    SaveSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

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
