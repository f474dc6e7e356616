/*
 * Attaches DocumentSignDialog's views by id and connects their events, then detaches them in
 * unbind. The constructor fills the dialog's five view fields from the source view. It sends list
 * item clicks to setLvAllSign, and debounced clicks on the add button and the outer container to
 * setBtAddNew and setLlAllView. Each view that has a listener is also kept here, so that unbind
 * can remove that listener after it has cleared the dialog's fields.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class DocumentSignDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  public DocumentSignDialog target;

  /**
   * Kept only so that unbind can remove the item click listener again.
   */
  public View lvAllSignView;

  public View btAddNewView;

  public View llAllViewContainer;

  public DocumentSignDialog_ViewBinding(DocumentSignDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string is used in
    // that error.
    view = Utils.findRequiredView(source, R.id.lvAllSign, "field 'lvAllSign' and method 'setLvAllSign'");
    // castView fails if the found view is not a ListView.
    target.lvAllSign = Utils.castView(view, R.id.lvAllSign, "field 'lvAllSign'", ListView.class);
    lvAllSignView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Passes the parent, row view, position and id through unchanged.
        target.setLvAllSign(parent, itemView, position, id);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btAddNew, "field 'btAddNew' and method 'setBtAddNew'");
    target.btAddNew = Utils.castView(view, R.id.btAddNew, "field 'btAddNew'", Button.class);
    btAddNewView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls setBtAddNew only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtAddNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAllView, "field 'llAllView' and method 'setLlAllView'");
    target.llAllView = Utils.castView(view, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    llAllViewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlAllView();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentSignDialog target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog drop its view references.
    target.lvAllSign = null;
    target.llNoData = null;
    target.tvEmptyText = null;
    target.btAddNew = null;
    target.llAllView = null;

    ((AdapterView<?>) lvAllSignView).setOnItemClickListener(null);
    lvAllSignView = null;
    btAddNewView.setOnClickListener(null);
    btAddNewView = null;
    llAllViewContainer.setOnClickListener(null);
    llAllViewContainer = null;
  }
}
