/*
 * Connects DocumentDetailDialog's annotated fields to the views inside a given root, and can later
 * release them. The constructor looks up each id and assigns the cast view, failing if a view is
 * missing or of another type. unbind nulls the same fields.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.OpenListView;

public class DocumentDetailDialog_ViewBinding implements Unbinder {
  public DocumentDetailDialog target;

  public DocumentDetailDialog_ViewBinding(DocumentDetailDialog target, View source) {
    this.target = target;

    // Each description string names its field, so the error raised for a missing or mistyped view
    // says which binding failed.
    target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", ScrollView.class);
    target.tvContractTheme = Utils.findRequiredViewAsType(source, R.id.tvContractTheme, "field 'tvContractTheme'", TextView.class);
    target.tvFileStatus = Utils.findRequiredViewAsType(source, R.id.tvFileStatus, "field 'tvFileStatus'", TextView.class);
    target.tvTimeTill = Utils.findRequiredViewAsType(source, R.id.tvTimeTill, "field 'tvTimeTill'", TextView.class);
    target.tvRemarkShow = Utils.findRequiredViewAsType(source, R.id.tvRemarkShow, "field 'tvRemarkShow'", TextView.class);
    target.olvAllSigner = Utils.findRequiredViewAsType(source, R.id.olvAllSigner, "field 'olvAllSigner'", OpenListView.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocumentDetailDialog target = this.target;
    // A second unbind finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlAllView = null;
    target.tvContractTheme = null;
    target.tvFileStatus = null;
    target.tvTimeTill = null;
    target.tvRemarkShow = null;
    target.olvAllSigner = null;
    target.llAllView = null;
  }
}
