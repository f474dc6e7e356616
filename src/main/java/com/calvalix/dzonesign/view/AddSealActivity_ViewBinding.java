/*
 * Connects AddSealActivity's annotated fields and click handlers to the views of its layout. The
 * constructor finds each id under source, casts the view to the field's type and stores it on
 * target. For the four clickable views it also keeps the view and attaches a listener that calls
 * the matching handler method. unbind reverses this: it nulls the target's fields, then detaches
 * and forgets those four listeners, and a binding may be unbound only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.HorizontalListView;

public class AddSealActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  public AddSealActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  public View viewTvFinishChoice;

  public View viewIvToFront;

  public View viewIvToNext;

  public View viewBtSelectAll;

  public AddSealActivity_ViewBinding(final AddSealActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFinishChoice, "field 'tvFinishChoice' and method 'setTvFinishChoice'");
    target.tvFinishChoice = Utils.castView(view, R.id.tvFinishChoice, "field 'tvFinishChoice'", TextView.class);
    viewTvFinishChoice = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a quick
    // double tap calls setTvFinishChoice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvFinishChoice();
      }
    });
    target.rlAllTitle = Utils.findRequiredViewAsType(source, R.id.rlAllTitle, "field 'rlAllTitle'", RelativeLayout.class);
    target.tvChoiceCount = Utils.findRequiredViewAsType(source, R.id.tvChoiceCount, "field 'tvChoiceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivToFront, "field 'ivToFront' and method 'setIvToFront'");
    target.ivToFront = Utils.castView(view, R.id.ivToFront, "field 'ivToFront'", ImageView.class);
    viewIvToFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvToFront();
      }
    });
    // The strip is bound as the custom HorizontalListView, so the layout must use that class for
    // this id or the cast fails.
    target.hlvAllSeal = Utils.findRequiredViewAsType(source, R.id.hlvAllSeal, "field 'hlvAllSeal'", HorizontalListView.class);
    target.llNotSelect = Utils.findRequiredViewAsType(source, R.id.llNotSelect, "field 'llNotSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivToNext, "field 'ivToNext' and method 'setIvToNext'");
    target.ivToNext = Utils.castView(view, R.id.ivToNext, "field 'ivToNext'", ImageView.class);
    viewIvToNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvToNext();
      }
    });
    // Same pattern as the other clickable views: the view is kept for unbind, and its debounced
    // listener calls setBtSelectAll.
    view = Utils.findRequiredView(source, R.id.btSelectAll, "field 'btSelectAll' and method 'setBtSelectAll'");
    target.btSelectAll = Utils.castView(view, R.id.btSelectAll, "field 'btSelectAll'", Button.class);
    viewBtSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtSelectAll();
      }
    });
    target.ivSearchContact = Utils.findRequiredViewAsType(source, R.id.ivSearchContact, "field 'ivSearchContact'", ImageView.class);
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    target.lvAllSeal = Utils.findRequiredViewAsType(source, R.id.lvAllSeal, "field 'lvAllSeal'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSealActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.tvFinishChoice = null;
    target.rlAllTitle = null;
    target.tvChoiceCount = null;
    target.ivToFront = null;
    target.hlvAllSeal = null;
    target.llNotSelect = null;
    target.ivToNext = null;
    target.btSelectAll = null;
    target.ivSearchContact = null;
    target.etNameInput = null;
    target.lvAllSeal = null;
    target.llNoData = null;
    target.tvEmptyText = null;

    // Listeners come off the stored views, not the target's fields, which are already null at this
    // point.
    viewTvFinishChoice.setOnClickListener(null);
    viewTvFinishChoice = null;
    viewIvToFront.setOnClickListener(null);
    viewIvToFront = null;
    viewIvToNext.setOnClickListener(null);
    viewIvToNext = null;
    viewBtSelectAll.setOnClickListener(null);
    viewBtSelectAll = null;
  }
}
