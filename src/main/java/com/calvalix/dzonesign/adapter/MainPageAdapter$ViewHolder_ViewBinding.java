/*
 * Attaches the views of one main-page list row to a MainPageAdapter.ViewHolder and later detaches
 * them. The constructor looks up each view by id inside the row view and stores it straight into
 * the holder's public fields, keeping the holder for unbind. unbind clears those fields and drops
 * the holder, so it can run once per binding and a second call throws.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class MainPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MainPageAdapter.ViewHolder holder;

  public MainPageAdapter$ViewHolder_ViewBinding(MainPageAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // vStatusView is a plain View, so it needs no type check; the other fields are looked up and
    // checked against their declared types, and a missing id fails with the quoted field name in
    // the message.
    holder.vStatusView = Utils.findRequiredView(source, R.id.vStatusView, "field 'vStatusView'");
    holder.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    holder.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    holder.tvSendUser = Utils.findRequiredViewAsType(source, R.id.tvSendUser, "field 'tvSendUser'", TextView.class);
    holder.tvReceiveUser = Utils.findRequiredViewAsType(source, R.id.tvReceiveUser, "field 'tvReceiveUser'", TextView.class);
    holder.tvFileStatus = Utils.findRequiredViewAsType(source, R.id.tvFileStatus, "field 'tvFileStatus'", TextView.class);
    holder.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageAdapter.ViewHolder holder = this.holder;
    // The stored holder is the only record that the binding is still live, so it is read and
    // nulled before the fields are cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.vStatusView = null;
    holder.civUserPicture = null;
    holder.tvFileName = null;
    holder.tvSendUser = null;
    holder.tvReceiveUser = null;
    holder.tvFileStatus = null;
    holder.tvShowTime = null;
  }
}
