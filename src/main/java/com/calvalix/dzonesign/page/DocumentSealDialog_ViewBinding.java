/*
 * Wires DocumentSealDialog to its views. It resolves and casts each required view and keeps the
 * two clickable ones so unbind can detach their listeners. Item clicks on the seal list are
 * forwarded to setLvAllSeal, and clicks on the root container go to setLlAllView.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class DocumentSealDialog_ViewBinding implements Unbinder {
  public DocumentSealDialog target;

  /**
   * Held only so that unbind can remove the listeners attached in the constructor.
   */
  public View lvAllSealView;
  public View llAllViewView;

  public DocumentSealDialog_ViewBinding(final DocumentSealDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lvAllSeal, "field 'lvAllSeal' and method 'setLvAllSeal'");
    target.lvAllSeal = Utils.castView(view, R.id.lvAllSeal, "field 'lvAllSeal'", ListView.class);
    lvAllSealView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.setLvAllSeal(p0, p1, p2, p3);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAllView, "field 'llAllView' and method 'setLlAllView'");
    target.llAllView = Utils.castView(view, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    llAllViewView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLlAllView();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentSealDialog target = this.target;
    // Calling unbind twice throws. After the view fields are cleared, both listeners are set to
    // null so the views no longer call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAllSeal = null;
    target.llNoData = null;
    target.tvEmptyText = null;
    target.llAllView = null;

    ((AdapterView<?>) lvAllSealView).setOnItemClickListener(null);
    lvAllSealView = null;
    llAllViewView.setOnClickListener(null);
    llAllViewView = null;
  }
}
