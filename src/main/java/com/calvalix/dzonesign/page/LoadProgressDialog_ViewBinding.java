/*
 * Fills LoadProgressDialog's close icon, text view, progress bar and container fields by id. It
 * sends debounced clicks on the close icon to the dialog's setIvCloseView. The close icon is bound
 * first, because its listener is the only one, and the three plain fields follow. Unbind clears
 * all four fields and then removes that listener.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.progress.NumberProgressBar;

public class LoadProgressDialog_ViewBinding implements Unbinder {
  public LoadProgressDialog target;

  /**
   * This is the same view as target.ivCloseView, kept so unbind can remove its listener once the
   * field is cleared.
   */
  public View closeIconView;

  public LoadProgressDialog_ViewBinding(LoadProgressDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ivCloseView, "field 'ivCloseView' and method 'setIvCloseView'");
    target.ivCloseView = Utils.castView(view, R.id.ivCloseView, "field 'ivCloseView'", ImageView.class);
    closeIconView = view;
    // Debouncing drops rapid repeat clicks, so setIvCloseView runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvCloseView();
      }
    });
    // These three lookups throw if an id is missing or the view has another type.
    target.tvDownloadShow = Utils.findRequiredViewAsType(source, R.id.tvDownloadShow, "field 'tvDownloadShow'", TextView.class);
    target.npbProgressShow = Utils.findRequiredViewAsType(source, R.id.npbProgressShow, "field 'npbProgressShow'", NumberProgressBar.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadProgressDialog target = this.target;
    // Guards against a double unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseView = null;
    target.tvDownloadShow = null;
    target.npbProgressShow = null;
    target.llAllView = null;

    // Removes the click listener so the view no longer refers back to the dialog.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
