/*
 * Connects MyNoteActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's public fields, and forwards check changes on the two radio buttons to setRbPersonNote
 * and setRbSystemNote. The two radio views are also kept here, so that unbind can remove their
 * listeners after it nulls every activity field. The activity's fields are usable only after the
 * constructor returns, and unbind may run only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.LoadListView;

public class MyNoteActivity_ViewBinding implements Unbinder {
  public MyNoteActivity target;

  public View viewRbPersonNote;

  public View viewRbSystemNote;

  /**
   * A missing id or a view of the wrong type makes Utils throw with the quoted description. That
   * description names the field and, for the buttons, the handler method too.
   */
  public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // One lookup serves both the field and the listener. The view is cast to CompoundButton
    // because the check-change listener is set on that type.
    view = Utils.findRequiredView(source, R.id.rbPersonNote, "field 'rbPersonNote' and method 'setRbPersonNote'");
    target.rbPersonNote = Utils.castView(view, R.id.rbPersonNote, "field 'rbPersonNote'", RadioButton.class);
    viewRbPersonNote = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbPersonNote(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSystemNote, "field 'rbSystemNote' and method 'setRbSystemNote'");
    target.rbSystemNote = Utils.castView(view, R.id.rbSystemNote, "field 'rbSystemNote'", RadioButton.class);
    viewRbSystemNote = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setRbSystemNote(button, isChecked);
      }
    });
    // The indicator bars are bound as plain Views with no type check, because the handlers only
    // set their background color.
    target.vPersonNote = Utils.findRequiredView(source, R.id.vPersonNote, "field 'vPersonNote'");
    target.vSystemNote = Utils.findRequiredView(source, R.id.vSystemNote, "field 'vSystemNote'");
    target.llvAllNote = Utils.findRequiredViewAsType(source, R.id.llvAllNote, "field 'llvAllNote'", LoadListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails at this check instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.rbPersonNote = null;
    target.rbSystemNote = null;
    target.vPersonNote = null;
    target.vSystemNote = null;
    target.llvAllNote = null;
    target.llNoData = null;
    target.srlAllView = null;

    ((CompoundButton) viewRbPersonNote).setOnCheckedChangeListener(null);
    viewRbPersonNote = null;
    ((CompoundButton) viewRbSystemNote).setOnCheckedChangeListener(null);
    viewRbSystemNote = null;
  }
}
