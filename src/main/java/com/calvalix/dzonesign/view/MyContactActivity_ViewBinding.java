/*
 * Links each view field of MyContactActivity to the view with the matching id found under a source
 * view, and routes taps on the search icon and the confirm button to setIvSearchContact and
 * setBtConfirmChoice. The constructor does every lookup and sets both click listeners. unbind
 * undoes them, nulling the fields and removing the listeners, and works only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.LoadListView;
import com.calvalix.dzonesign.widget.sortview.SideBar;

public class MyContactActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public MyContactActivity target;

  /**
   * The clickable views are also kept here, because unbind nulls the activity's own fields before
   * it removes the listeners.
   */
  public View searchContactView;

  public View confirmChoiceView;

  /**
   * Every lookup is required: if an id is not found, or its view is not of the expected class,
   * binding fails with an exception whose message names the field.
   */
  public MyContactActivity_ViewBinding(final MyContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.ivBackHome, "field 'ivBackHome'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
    target.tvChoiceCount = Utils.findRequiredViewAsType(source, R.id.tvChoiceCount, "field 'tvChoiceCount'", TextView.class);
    target.rlChoiceUser = Utils.findRequiredViewAsType(source, R.id.rlChoiceUser, "field 'rlChoiceUser'", RelativeLayout.class);
    target.ivSealShow = Utils.findRequiredViewAsType(source, R.id.ivSealShow, "field 'ivSealShow'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", TextView.class);
    target.llSelectShow = Utils.findRequiredViewAsType(source, R.id.llSelectShow, "field 'llSelectShow'", LinearLayout.class);
    target.llNotSelect = Utils.findRequiredViewAsType(source, R.id.llNotSelect, "field 'llNotSelect'", LinearLayout.class);
    // A view that needs a click handler is found once, cast for the field, kept for unbind, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.ivSearchContact, "field 'ivSearchContact' and method 'setIvSearchContact'");
    target.ivSearchContact = Utils.castView(view, R.id.ivSearchContact, "field 'ivSearchContact'", ImageView.class);
    searchContactView = view;
    // The debouncing listener ignores repeated rapid taps, so a quick double tap runs the filter
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvSearchContact();
      }
    });
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    target.llvAllView = Utils.findRequiredViewAsType(source, R.id.llvAllView, "field 'llvAllView'", LoadListView.class);
    target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", SwipeRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.sbShowAll = Utils.findRequiredViewAsType(source, R.id.sbShowAll, "field 'sbShowAll'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.btConfirmChoice, "field 'btConfirmChoice' and method 'setBtConfirmChoice'");
    target.btConfirmChoice = Utils.castView(view, R.id.btConfirmChoice, "field 'btConfirmChoice'", Button.class);
    confirmChoiceView = view;
    // Debouncing here keeps a double tap from building and returning the chosen contacts twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtConfirmChoice();
      }
    });
  }

  @Override
  public void unbind() {
    MyContactActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step fails, the binding is still counted as
    // released.
    this.target = null;

    target.tvTitleShow = null;
    target.ivBackHome = null;
    target.tvEmptyText = null;
    target.tvChoiceCount = null;
    target.rlChoiceUser = null;
    target.ivSealShow = null;
    target.tvUserName = null;
    target.tvUserAccount = null;
    target.llSelectShow = null;
    target.llNotSelect = null;
    target.ivSearchContact = null;
    target.etNameInput = null;
    target.llvAllView = null;
    target.srlAllView = null;
    target.llNoData = null;
    target.sbShowAll = null;
    target.btConfirmChoice = null;

    // The listeners are removed through the views kept here, because the activity's fields for
    // these views were nulled just above.
    searchContactView.setOnClickListener(null);
    searchContactView = null;
    confirmChoiceView.setOnClickListener(null);
    confirmChoiceView = null;
  }
}
