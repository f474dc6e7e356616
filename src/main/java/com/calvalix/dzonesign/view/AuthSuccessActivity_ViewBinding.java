/*
 * Connects AuthSuccessActivity to its layout. The constructor looks up the title text and two
 * buttons by id, stores them in the activity's fields and routes button clicks to setBtScanAuth
 * and setBtBackMain. The two button views are also kept here so that unbind can remove their click
 * listeners and clear every reference it set.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class AuthSuccessActivity_ViewBinding implements Unbinder {
    public AuthSuccessActivity target;

    public View btScanAuthView;
    public View btBackMainView;

    public AuthSuccessActivity_ViewBinding(final AuthSuccessActivity target, View source) {
        this.target = target;

        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.btScanAuth, "field 'btScanAuth' and method 'setBtScanAuth'");
        target.btScanAuth = Utils.castView(view, R.id.btScanAuth, "field 'btScanAuth'", Button.class);
        btScanAuthView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the last one has
        // been handled, so a quick double tap gives one setBtScanAuth call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBtScanAuth();
            }
        });
        view = Utils.findRequiredView(source, R.id.btBackMain, "field 'btBackMain' and method 'setBtBackMain'");
        target.btBackMain = Utils.castView(view, R.id.btBackMain, "field 'btBackMain'", Button.class);
        btBackMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBtBackMain();
            }
        });
    }

    @Override
    public void unbind() {
        AuthSuccessActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.btScanAuth = null;
        target.btBackMain = null;

        btScanAuthView.setOnClickListener(null);
        btScanAuthView = null;
        btBackMainView.setOnClickListener(null);
        btBackMainView = null;
    }
}
