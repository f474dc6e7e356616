/*
 * Connects ContactDetailActivity's annotated view fields and click handlers to the inflated
 * layout, and undoes that later. The constructor looks up each view by id in source and assigns it
 * to the activity, failing if an id is missing or has the wrong type. It then makes the edit and
 * delete buttons call setBtEditContact and setBtDeleteContact. unbind may be called only once; it
 * clears the activity's view fields and detaches the listeners.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  public ContactDetailActivity target;

  /**
   * Kept here so unbind can still remove the click listeners after it has nulled the activity's
   * own button fields.
   */
  public View editContactView;
  public View deleteContactView;

  public ContactDetailActivity_ViewBinding(final ContactDetailActivity target, View source) {
    this.target = target;

    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.civUserPicture = Utils.findRequiredViewAsType(source, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAccountShow = Utils.findRequiredViewAsType(source, R.id.tvAccountShow, "field 'tvAccountShow'", TextView.class);
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tvNameShow, "field 'tvNameShow'", TextView.class);
    target.tvMarkShow = Utils.findRequiredViewAsType(source, R.id.tvMarkShow, "field 'tvMarkShow'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btEditContact, "field 'btEditContact' and method 'setBtEditContact'");
    target.btEditContact = Utils.castView(view, R.id.btEditContact, "field 'btEditContact'", Button.class);
    editContactView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not open the
    // edit page or the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBtEditContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDeleteContact, "field 'btDeleteContact' and method 'setBtDeleteContact'");
    target.btDeleteContact = Utils.castView(view, R.id.btDeleteContact, "field 'btDeleteContact'", Button.class);
    deleteContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBtDeleteContact();
      }
    });
  }

  @Override
  public void unbind() {
    ContactDetailActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.civUserPicture = null;
    target.tvUserName = null;
    target.tvAccountShow = null;
    target.tvNameShow = null;
    target.tvMarkShow = null;
    target.btEditContact = null;
    target.btDeleteContact = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the button
    // from keeping the activity reachable.
    editContactView.setOnClickListener(null);
    editContactView = null;
    deleteContactView.setOnClickListener(null);
    deleteContactView = null;
  }
}
