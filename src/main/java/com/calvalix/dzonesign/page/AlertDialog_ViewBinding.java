/*
 * Binds AlertDialog's six fields to views in the source view passed by ButterKnife.bind, and
 * unbind clears them again. None of these views gets a click listener, so no view references are
 * kept.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AlertDialog_ViewBinding implements Unbinder {
    public AlertDialog target;

    public AlertDialog_ViewBinding(AlertDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // its message.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.llMidView = Utils.findRequiredViewAsType(source, R.id.llMidView, "field 'llMidView'", LinearLayout.class);
        target.tvContentShow = Utils.findRequiredViewAsType(source, R.id.tvContentShow, "field 'tvContentShow'", TextView.class);
        target.btConfirmChoice = Utils.findRequiredViewAsType(source, R.id.btConfirmChoice, "field 'btConfirmChoice'", Button.class);
        target.btCancelChoice = Utils.findRequiredViewAsType(source, R.id.btCancelChoice, "field 'btCancelChoice'", Button.class);
        target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AlertDialog target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.llMidView = null;
        target.tvContentShow = null;
        target.btConfirmChoice = null;
        target.btCancelChoice = null;
        target.llAllView = null;
    }
}
