/*
 * Wires ChangeAddressActivity's five layout views into its fields and sends clicks on the area row
 * and the confirm button to setLlAreaChoice and setBtConfirmChange. The two clickable views are
 * also held here, so that unbind can strip their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ChangeAddressActivity_ViewBinding implements Unbinder {
    public ChangeAddressActivity target;

    public View llAreaChoiceView;
    public View btConfirmChangeView;

    public ChangeAddressActivity_ViewBinding(final ChangeAddressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
        // description goes into that error message.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.tvAreaShow = Utils.findRequiredViewAsType(source, R.id.tvAreaShow, "field 'tvAreaShow'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llAreaChoice, "field 'llAreaChoice' and method 'setLlAreaChoice'");
        target.llAreaChoice = Utils.castView(view, R.id.llAreaChoice, "field 'llAreaChoice'", LinearLayout.class);
        llAreaChoiceView = view;
        // The listener is debounced, so a click arriving before the previous one was handled is
        // dropped. This keeps a double tap from running setLlAreaChoice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setLlAreaChoice();
            }
        });
        target.etSourceInput = Utils.findRequiredViewAsType(source, R.id.etSourceInput, "field 'etSourceInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btConfirmChange, "field 'btConfirmChange' and method 'setBtConfirmChange'");
        target.btConfirmChange = Utils.castView(view, R.id.btConfirmChange, "field 'btConfirmChange'", Button.class);
        btConfirmChangeView = view;
        // The confirm button is debounced as well, giving one changeAddress request per quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBtConfirmChange();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeAddressActivity target = this.target;
        // target doubles as the bound flag: it is nulled next, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.tvAreaShow = null;
        target.llAreaChoice = null;
        target.etSourceInput = null;
        target.btConfirmChange = null;

        llAreaChoiceView.setOnClickListener(null);
        llAreaChoiceView = null;
        btConfirmChangeView.setOnClickListener(null);
        btConfirmChangeView = null;
    }
}
