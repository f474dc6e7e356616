/*
 * Fills DownloadProgressDialog's text view, progress bar and container fields from a source view
 * by id. No listeners are attached, so unbind only has to clear those three fields.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.progress.NumberProgressBar;

public class DownloadProgressDialog_ViewBinding implements Unbinder {
  public DownloadProgressDialog target;

  public DownloadProgressDialog_ViewBinding(DownloadProgressDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or if the view there is not a TextView.
    target.tvDownloadShow = Utils.findRequiredViewAsType(source, R.id.tvDownloadShow, "field 'tvDownloadShow'", TextView.class);
    target.npbProgressShow = Utils.findRequiredViewAsType(source, R.id.npbProgressShow, "field 'npbProgressShow'", NumberProgressBar.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownloadProgressDialog target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadShow = null;
    target.npbProgressShow = null;
    target.llAllView = null;
  }
}
