/*
 * Connects HelpCenterActivity's title, empty-state layout, help list and feedback text to the
 * views in source, and routes taps on the feedback text to setTvFeedBack. feedBackView keeps the
 * clicked view so unbind can remove its listener after clearing the activity's fields. unbind may
 * run only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    public HelpCenterActivity target;

    public View feedBackView;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        this.target = target;

        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.lvAllHelp = Utils.findRequiredViewAsType(source, R.id.lvAllHelp, "field 'lvAllHelp'", ListView.class);

        // Fetched as a plain View so one instance serves the cast field, the stored reference and
        // the listener; a missing id throws with the quoted field and method names.
        View tvFeedBack = Utils.findRequiredView(source, R.id.tvFeedBack, "field 'tvFeedBack' and method 'setTvFeedBack'");
        target.tvFeedBack = Utils.castView(tvFeedBack, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
        feedBackView = tvFeedBack;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled.
        tvFeedBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setTvFeedBack();
            }
        });
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.llNoData = null;
        target.lvAllHelp = null;
        target.tvFeedBack = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // class.
        feedBackView.setOnClickListener(null);
        feedBackView = null;
    }
}
