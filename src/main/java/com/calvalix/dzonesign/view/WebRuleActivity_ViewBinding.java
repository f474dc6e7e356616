/*
 * Binds the back icon, title text and WebView of WebRuleActivity's layout into the activity
 * without attaching any listeners, and clears those fields in unbind.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class WebRuleActivity_ViewBinding implements Unbinder {
    public WebRuleActivity target;

    public WebRuleActivity_ViewBinding(WebRuleActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws at bind time.
        target.ivBackFront = Utils.findRequiredViewAsType(source, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.wvAllRule = Utils.findRequiredViewAsType(source, R.id.wvAllRule, "field 'wvAllRule'", WebView.class);
    }

    @Override
    public void unbind() {
        WebRuleActivity target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackFront = null;
        target.tvTitleShow = null;
        target.wvAllRule = null;
    }
}
