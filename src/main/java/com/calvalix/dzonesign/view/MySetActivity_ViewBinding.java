/*
 * Connects MySetActivity's bound fields and click handlers to its inflated layout. The constructor
 * looks up each required view in source and casts it into the matching target field. For the four
 * clickable rows it also keeps the view and attaches a debouncing listener that calls the
 * activity's handler. unbind drops the target, nulls those fields, detaches the listeners, and
 * throws if it is called again.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class MySetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how a second unbind is
     * detected.
     */
    public MySetActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    public View changePassView;

    public View checkUpdateView;

    public View clearCashView;

    public View sendShareView;

    public MySetActivity_ViewBinding(final MySetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source, and the description
        // string names the field in that error.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llChangePass, "field 'llChangePass' and method 'setLlChangePass'");
        target.llChangePass = Utils.castView(view, R.id.llChangePass, "field 'llChangePass'", LinearLayout.class);
        changePassView = view;
        // ButterKnife's debouncing listener drops a click that follows another before the main
        // thread has moved on, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlChangePass();
            }
        });
        view = Utils.findRequiredView(source, R.id.llCheckUpdate, "field 'llCheckUpdate' and method 'setLlCheckUpdate'");
        target.llCheckUpdate = Utils.castView(view, R.id.llCheckUpdate, "field 'llCheckUpdate'", LinearLayout.class);
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlCheckUpdate();
            }
        });
        // Display-only views are just assigned and have no listener.
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
        target.tvCashSize = Utils.findRequiredViewAsType(source, R.id.tvCashSize, "field 'tvCashSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llClearCash, "field 'llClearCash' and method 'setLlClearCash'");
        target.llClearCash = Utils.castView(view, R.id.llClearCash, "field 'llClearCash'", LinearLayout.class);
        clearCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlClearCash();
            }
        });
        view = Utils.findRequiredView(source, R.id.llSendShare, "field 'llSendShare' and method 'setLlSendShare'");
        target.llSendShare = Utils.castView(view, R.id.llSendShare, "field 'llSendShare'", LinearLayout.class);
        sendShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlSendShare();
            }
        });
    }

    @Override
    public void unbind() {
        MySetActivity target = this.target;
        // A second call throws instead of repeating the cleanup on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.tvTitleShow = null;
        target.llChangePass = null;
        target.llCheckUpdate = null;
        target.tvVersionName = null;
        target.tvCashSize = null;
        target.llClearCash = null;
        target.llSendShare = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        changePassView.setOnClickListener(null);
        changePassView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        clearCashView.setOnClickListener(null);
        clearCashView = null;
        sendShareView.setOnClickListener(null);
        sendShareView = null;
    }
}
