/*
 * Connects MySealActivity's layout to its fields and handlers: the constructor looks up each view
 * by id in source, stores it in the matching field, and routes clicks and check changes to the
 * activity's methods. The four views that carry listeners are also kept here, so that unbind can
 * detach their listeners after clearing the activity's fields. Construction must come before any
 * use of those fields, and unbind may run only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.LoadListView;

public class MySealActivity_ViewBinding implements Unbinder {
    public MySealActivity target;

    /**
     * This field and the three below exist so that unbind can remove the listeners set on these
     * views.
     */
    public View addNewView;

    public View mySignView;

    public View mySealView;

    public View closeView;

    public MySealActivity_ViewBinding(final MySealActivity target, View source) {
        this.target = target;

        // Each lookup puts the field name in its description text, which the library uses in the
        // error raised when the id is missing or the view has the wrong type.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.ivBackHome, "field 'ivBackHome'", ImageView.class);
        addNewView = Utils.findRequiredView(source, R.id.tvAddNew, "field 'tvAddNew' and method 'setTvAddNew'");
        target.tvAddNew = Utils.castView(addNewView, R.id.tvAddNew, "field 'tvAddNew'", TextView.class);
        // The library's debouncing listener drops repeated clicks that arrive in quick succession,
        // so a fast double tap calls setTvAddNew once.
        addNewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvAddNew();
            }
        });
        target.rgAllType = Utils.findRequiredViewAsType(source, R.id.rgAllType, "field 'rgAllType'", RadioGroup.class);
        mySignView = Utils.findRequiredView(source, R.id.rbMySign, "field 'rbMySign' and method 'setRbMySign'");
        target.rbMySign = Utils.castView(mySignView, R.id.rbMySign, "field 'rbMySign'", RadioButton.class);
        ((CompoundButton) mySignView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.setRbMySign(p1);
            }
        });
        mySealView = Utils.findRequiredView(source, R.id.rbMySeal, "field 'rbMySeal' and method 'setRbMySeal'");
        target.rbMySeal = Utils.castView(mySealView, R.id.rbMySeal, "field 'rbMySeal'", RadioButton.class);
        ((CompoundButton) mySealView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.setRbMySeal(p1);
            }
        });
        target.llViewStatus = Utils.findRequiredViewAsType(source, R.id.llViewStatus, "field 'llViewStatus'", LinearLayout.class);
        // These two are plain Views, so no cast is needed.
        target.vMySign = Utils.findRequiredView(source, R.id.vMySign, "field 'vMySign'");
        target.vMySeal = Utils.findRequiredView(source, R.id.vMySeal, "field 'vMySeal'");
        target.tvHintShow = Utils.findRequiredViewAsType(source, R.id.tvHintShow, "field 'tvHintShow'", TextView.class);
        target.llvAllSeal = Utils.findRequiredViewAsType(source, R.id.llvAllSeal, "field 'llvAllSeal'", LoadListView.class);
        target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        closeView = Utils.findRequiredView(source, R.id.ivCloseView, "field 'ivCloseView' and method 'setIvCloseView'");
        target.ivCloseView = Utils.castView(closeView, R.id.ivCloseView, "field 'ivCloseView'", ImageView.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvCloseView();
            }
        });
        target.llShowStatus = Utils.findRequiredViewAsType(source, R.id.llShowStatus, "field 'llShowStatus'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MySealActivity target = this.target;
        // Throws on a second call, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.ivBackHome = null;
        target.tvAddNew = null;
        target.rgAllType = null;
        target.rbMySign = null;
        target.rbMySeal = null;
        target.llViewStatus = null;
        target.vMySign = null;
        target.vMySeal = null;
        target.tvHintShow = null;
        target.llvAllSeal = null;
        target.srlAllView = null;
        target.llNoData = null;
        target.ivCloseView = null;
        target.llShowStatus = null;

        // Listeners are removed after the fields are cleared; the views kept in this object's own
        // fields still reach them even though the activity's fields are now null.
        addNewView.setOnClickListener(null);
        addNewView = null;
        ((CompoundButton) mySignView).setOnCheckedChangeListener(null);
        mySignView = null;
        ((CompoundButton) mySealView).setOnCheckedChangeListener(null);
        mySealView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
