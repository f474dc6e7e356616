/*
 * Binds seven text views of the certificate screen into ProveShowActivity's fields and clears them
 * again on unbind. Having no click handlers, it keeps no views of its own, and only the target
 * reference records whether it is bound.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ProveShowActivity_ViewBinding implements Unbinder {
  public ProveShowActivity target;

  public ProveShowActivity_ViewBinding(ProveShowActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that id, so the layout
    // must contain all seven views.
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.tvUserShow = Utils.findRequiredViewAsType(source, R.id.tvUserShow, "field 'tvUserShow'", TextView.class);
    target.tvSendCompany = Utils.findRequiredViewAsType(source, R.id.tvSendCompany, "field 'tvSendCompany'", TextView.class);
    target.tvIDNumber = Utils.findRequiredViewAsType(source, R.id.tvIDNumber, "field 'tvIDNumber'", TextView.class);
    target.tvSortNumber = Utils.findRequiredViewAsType(source, R.id.tvSortNumber, "field 'tvSortNumber'", TextView.class);
    target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tvTimeShow, "field 'tvTimeShow'", TextView.class);
    target.tvPayCompany = Utils.findRequiredViewAsType(source, R.id.tvPayCompany, "field 'tvPayCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    ProveShowActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.tvUserShow = null;
    target.tvSendCompany = null;
    target.tvIDNumber = null;
    target.tvSortNumber = null;
    target.tvTimeShow = null;
    target.tvPayCompany = null;
  }
}
