/*
 * Binds ChangePhoneActivity's eleven layout views into its fields and attaches click handlers to
 * btGetCode, btGetNew and btNextStep, calling setBtGetCode, setBtGetNew and setBtNextStep. Both
 * panels, llPhonePass and llPhoneNew, are bound here. The activity needs them, because it reads
 * llPhonePass visibility to decide what btNextStep submits. The three button views are kept in
 * fields so that unbind can detach their listeners after nulling the activity's references.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    public ChangePhoneActivity target;

    public View btGetCodeView;
    public View btGetNewView;
    public View btNextStepView;

    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        // Every lookup throws if the id is missing from source or the view is not the requested
        // type, and the quoted text names the field in that error. A layout lacking any of these
        // views therefore fails at bind time.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.rlAllTitle = Utils.findRequiredViewAsType(source, R.id.rlAllTitle, "field 'rlAllTitle'", RelativeLayout.class);
        target.tvPhoneShow = Utils.findRequiredViewAsType(source, R.id.tvPhoneShow, "field 'tvPhoneShow'", TextView.class);
        target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'setBtGetCode'");
        target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
        btGetCodeView = view;
        // Debounced: a second tap before the first is handled is dropped, so a quick double tap
        // asks for one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBtGetCode();
            }
        });
        target.llPhonePass = Utils.findRequiredViewAsType(source, R.id.llPhonePass, "field 'llPhonePass'", LinearLayout.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'", EditText.class);
        target.etNewCode = Utils.findRequiredViewAsType(source, R.id.etNewCode, "field 'etNewCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btGetNew, "field 'btGetNew' and method 'setBtGetNew'");
        target.btGetNew = Utils.castView(view, R.id.btGetNew, "field 'btGetNew'", Button.class);
        btGetNewView = view;
        // btGetNew gets the same debouncing, so a double tap does not start two requests for the
        // new number.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBtGetNew();
            }
        });
        target.llPhoneNew = Utils.findRequiredViewAsType(source, R.id.llPhoneNew, "field 'llPhoneNew'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btNextStep, "field 'btNextStep' and method 'setBtNextStep'");
        target.btNextStep = Utils.castView(view, R.id.btNextStep, "field 'btNextStep'", Button.class);
        btNextStepView = view;
        // btNextStep is debounced too. Its single handler decides between code and new-number
        // submission at click time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBtNextStep();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // target is cleared just below, so calling unbind a second time throws here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.rlAllTitle = null;
        target.tvPhoneShow = null;
        target.etCodeInput = null;
        target.btGetCode = null;
        target.llPhonePass = null;
        target.etNewPhone = null;
        target.etNewCode = null;
        target.btGetNew = null;
        target.llPhoneNew = null;
        target.btNextStep = null;

        btGetCodeView.setOnClickListener(null);
        btGetCodeView = null;
        btGetNewView.setOnClickListener(null);
        btGetNewView = null;
        btNextStepView.setOnClickListener(null);
        btNextStepView = null;
    }
}
