/*
 * Binds GuidePageActivity's pager and three indicator radio buttons from source. Each lookup fails
 * with an error naming the field if the id is missing or of the wrong type. No listeners are
 * attached, so unbind only resets the fields.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
    public GuidePageActivity target;

    public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
        this.target = target;

        target.vpGuidePage = Utils.findRequiredViewAsType(source, R.id.vpGuidePage, "field 'vpGuidePage'", ViewPager.class);
        target.rbGuide1 = Utils.findRequiredViewAsType(source, R.id.rbGuide1, "field 'rbGuide1'", RadioButton.class);
        target.rbGuide2 = Utils.findRequiredViewAsType(source, R.id.rbGuide2, "field 'rbGuide2'", RadioButton.class);
        target.rbGuide3 = Utils.findRequiredViewAsType(source, R.id.rbGuide3, "field 'rbGuide3'", RadioButton.class);
    }

    @Override
    public void unbind() {
        GuidePageActivity target = this.target;
        // Calling unbind twice throws rather than repeating the reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuidePage = null;
        target.rbGuide1 = null;
        target.rbGuide2 = null;
        target.rbGuide3 = null;
    }
}
