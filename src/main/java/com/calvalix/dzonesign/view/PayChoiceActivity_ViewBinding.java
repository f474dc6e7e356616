/*
 * Binds PayChoiceActivity's views and wires their listeners in the ButterKnife style. The
 * constructor looks up each view by id in the source view and stores it in the target's field,
 * casting it to the field's type. Views that also have a handler get a listener that forwards to
 * the matching activity method. Check changes go through a plain OnCheckedChangeListener, and
 * clicks go through a DebouncingOnClickListener. unbind reverses all of this and may run only once
 * per binding.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class PayChoiceActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and a null value marks the binding as already cleared.
     */
    public PayChoiceActivity target;
    /**
     * Raw view references are kept separately from the target's fields so unbind can still detach
     * the listeners after those fields are nulled.
     */
    public View cbAliChoiceView;
    public View cbUnChoiceView;
    public View cbWxChoiceView;
    public View btPayOrderView;
    public View llAliPayView;
    public View llUnPayView;
    public View llWxPayView;

    public PayChoiceActivity_ViewBinding(PayChoiceActivity target, View source) {
        this.target = target;

        // Lookup throws IllegalStateException when the id is missing from the layout. The
        // description string is used in that message.
        target.ivBackFront = Utils.findRequiredViewAsType(source, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.ivBackHome, "field 'ivBackHome'", ImageView.class);
        // Views that carry both a field and a handler are looked up once and then cast, so the
        // listener lands on the same object the field holds.
        View cbAliChoice = Utils.findRequiredView(source, R.id.cbAliChoice, "field 'cbAliChoice' and method 'setCbAliChoice'");
        target.cbAliChoice = Utils.castView(cbAliChoice, R.id.cbAliChoice, "field 'cbAliChoice'", CheckBox.class);
        this.cbAliChoiceView = cbAliChoice;
        ((CompoundButton) cbAliChoice).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.setCbAliChoice(p0, p1);
            }
        });

        View llAliPay = Utils.findRequiredView(source, R.id.llAliPay, "field 'llAliPay' and method 'setLlAliPay'");
        target.llAliPay = Utils.castView(llAliPay, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
        this.llAliPayView = llAliPay;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // forwarding to the activity.
        llAliPay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setLlAliPay();
            }
        });

        View cbWxChoice = Utils.findRequiredView(source, R.id.cbWxChoice, "field 'cbWxChoice' and method 'setCbWxChoice'");
        target.cbWxChoice = Utils.castView(cbWxChoice, R.id.cbWxChoice, "field 'cbWxChoice'", CheckBox.class);
        this.cbWxChoiceView = cbWxChoice;
        ((CompoundButton) cbWxChoice).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.setCbWxChoice(p0, p1);
            }
        });

        View llWxPay = Utils.findRequiredView(source, R.id.llWxPay, "field 'llWxPay' and method 'setLlWxPay'");
        target.llWxPay = Utils.castView(llWxPay, R.id.llWxPay, "field 'llWxPay'", LinearLayout.class);
        this.llWxPayView = llWxPay;
        llWxPay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setLlWxPay();
            }
        });

        View cbUnChoice = Utils.findRequiredView(source, R.id.cbUnChoice, "field 'cbUnChoice' and method 'setCbUnChoice'");
        target.cbUnChoice = Utils.castView(cbUnChoice, R.id.cbUnChoice, "field 'cbUnChoice'", CheckBox.class);
        this.cbUnChoiceView = cbUnChoice;
        ((CompoundButton) cbUnChoice).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.setCbUnChoice(p0, p1);
            }
        });

        View llUnPay = Utils.findRequiredView(source, R.id.llUnPay, "field 'llUnPay' and method 'setLlUnPay'");
        target.llUnPay = Utils.castView(llUnPay, R.id.llUnPay, "field 'llUnPay'", LinearLayout.class);
        this.llUnPayView = llUnPay;
        llUnPay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setLlUnPay();
            }
        });

        View btPayOrder = Utils.findRequiredView(source, R.id.btPayOrder, "field 'btPayOrder' and method 'setBtPayOrder'");
        target.btPayOrder = Utils.castView(btPayOrder, R.id.btPayOrder, "field 'btPayOrder'", Button.class);
        this.btPayOrderView = btPayOrder;
        // The pay button is debounced too, so a rapid double tap forwards only one call to
        // setBtPayOrder.
        btPayOrder.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setBtPayOrder();
            }
        });

    }

    public void unbind() {
        PayChoiceActivity target = this.target;

        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The field is cleared first, so any later call sees null and throws.
            this.target = null;
            // Nulling the view fields drops the activity's references to views from the bound
            // layout.
            target.ivBackFront = null;
            target.tvTitleShow = null;
            target.ivBackHome = null;
            target.cbAliChoice = null;
            target.llAliPay = null;
            target.cbWxChoice = null;
            target.llWxPay = null;
            target.cbUnChoice = null;
            target.llUnPay = null;
            target.btPayOrder = null;
            ((CompoundButton) this.cbAliChoiceView).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            this.cbAliChoiceView = null;
            this.llAliPayView.setOnClickListener((View.OnClickListener) null);
            this.llAliPayView = null;
            ((CompoundButton) this.cbWxChoiceView).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            this.cbWxChoiceView = null;
            this.llWxPayView.setOnClickListener((View.OnClickListener) null);
            this.llWxPayView = null;
            ((CompoundButton) this.cbUnChoiceView).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            this.cbUnChoiceView = null;
            this.llUnPayView.setOnClickListener((View.OnClickListener) null);
            this.llUnPayView = null;
            this.btPayOrderView.setOnClickListener((View.OnClickListener) null);
            this.btPayOrderView = null;
        }
    }
}
