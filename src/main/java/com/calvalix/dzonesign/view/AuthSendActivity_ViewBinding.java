/*
 * Connects AuthSendActivity's annotated fields and handlers to the views found under source. The
 * constructor looks up each view by id, casts it and assigns it to the target's field. Views that
 * also carry a handler are kept in the view* fields, so unbind can detach their listeners. unbind
 * nulls every target field, then removes the listeners and drops the held views, and it can run
 * only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;
import com.calvalix.dzonesign.widget.OpenListView;

/**
 * 类说明：发起授权页
 */
public class AuthSendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    private AuthSendActivity target;
    private View viewIconUserContact;
    private View viewIvCountReduce;
    private View viewIvCountAdd;
    private View viewSbUnderControl;
    private View viewLlDateChoice;
    private View viewBtAddNew;
    private View viewBtStartAuth;

    public AuthSendActivity_ViewBinding(final AuthSendActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from source or the view has the wrong
        // type. The quoted description names the field in that error.
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.civUserSend = Utils.findRequiredViewAsType(source, R.id.civUserSend, "field 'civUserSend'", CircleImageView.class);
        target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tvNameShow, "field 'tvNameShow'", TextView.class);
        target.tvNumberShow = Utils.findRequiredViewAsType(source, R.id.tvNumberShow, "field 'tvNumberShow'", TextView.class);
        target.llReceiverUser = Utils.findRequiredViewAsType(source, R.id.llReceiverUser, "field 'llReceiverUser'", LinearLayout.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", TextView.class);
        target.etReceiverAccount = Utils.findRequiredViewAsType(source, R.id.etReceiverAccount, "field 'etReceiverAccount'", EditText.class);
        target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
        // Views that receive a handler are found as plain Views first and cast afterwards, so the
        // uncast reference can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.icon_user_contact, "field 'iconUserContact' and method 'setLlReceiverUser'");
        target.iconUserContact = Utils.castView(view, R.id.icon_user_contact, "field 'iconUserContact'", ImageView.class);
        viewIconUserContact = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which matters most for the start
        // button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlReceiverUser();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCountReduce, "field 'ivCountReduce' and method 'setIvCountReduce'");
        target.ivCountReduce = Utils.castView(view, R.id.ivCountReduce, "field 'ivCountReduce'", ImageView.class);
        viewIvCountReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvCountReduce();
            }
        });
        target.etCountShow = Utils.findRequiredViewAsType(source, R.id.etCountShow, "field 'etCountShow'", EditText.class);
        // Only background colours are set on this view, so it is bound without a cast.
        target.vLineShow = Utils.findRequiredView(source, R.id.vLineShow, "field 'vLineShow'");
        view = Utils.findRequiredView(source, R.id.ivCountAdd, "field 'ivCountAdd' and method 'setIvCountAdd'");
        target.ivCountAdd = Utils.castView(view, R.id.ivCountAdd, "field 'ivCountAdd'", ImageView.class);
        viewIvCountAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvCountAdd();
            }
        });
        // A checked-change listener, not a click listener, so setSbUnderControl also runs when the
        // switch is changed in code. It has no debouncing.
        view = Utils.findRequiredView(source, R.id.sbUnderControl, "field 'sbUnderControl' and method 'setSbUnderControl'");
        target.sbUnderControl = Utils.castView(view, R.id.sbUnderControl, "field 'sbUnderControl'", Switch.class);
        viewSbUnderControl = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.setSbUnderControl(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDateChoice, "field 'llDateChoice' and method 'setLlDateChoice'");
        target.llDateChoice = Utils.castView(view, R.id.llDateChoice, "field 'llDateChoice'", LinearLayout.class);
        viewLlDateChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlDateChoice();
            }
        });
        target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tvTimeShow, "field 'tvTimeShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btAddNew, "field 'btAddNew' and method 'setBtAddNew'");
        target.btAddNew = Utils.castView(view, R.id.btAddNew, "field 'btAddNew'", Button.class);
        viewBtAddNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtAddNew();
            }
        });
        target.tvChoiceCount = Utils.findRequiredViewAsType(source, R.id.tvChoiceCount, "field 'tvChoiceCount'", TextView.class);
        target.olvChoiceSeal = Utils.findRequiredViewAsType(source, R.id.olvChoiceSeal, "field 'olvChoiceSeal'", OpenListView.class);
        target.llSealShow = Utils.findRequiredViewAsType(source, R.id.llSealShow, "field 'llSealShow'", LinearLayout.class);
        target.etRemarkInput = Utils.findRequiredViewAsType(source, R.id.etRemarkInput, "field 'etRemarkInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btStartAuth, "field 'btStartAuth' and method 'setBtStartAuth'");
        target.btStartAuth = Utils.castView(view, R.id.btStartAuth, "field 'btStartAuth'", Button.class);
        viewBtStartAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtStartAuth();
            }
        });
    }

    @Override
    public void unbind() {
        AuthSendActivity target = this.target;
        // A second call throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the views be released even if the activity object
        // outlives its layout.
        target.tvTitleShow = null;
        target.civUserSend = null;
        target.tvNameShow = null;
        target.tvNumberShow = null;
        target.llReceiverUser = null;
        target.tvReceiverName = null;
        target.etReceiverAccount = null;
        target.tvUserStatus = null;
        target.iconUserContact = null;
        target.ivCountReduce = null;
        target.etCountShow = null;
        target.vLineShow = null;
        target.ivCountAdd = null;
        target.sbUnderControl = null;
        target.llDateChoice = null;
        target.tvTimeShow = null;
        target.btAddNew = null;
        target.tvChoiceCount = null;
        target.olvChoiceSeal = null;
        target.llSealShow = null;
        target.etRemarkInput = null;
        target.btStartAuth = null;

        // Each listener is removed before its view is dropped. This relies on the constructor
        // having assigned every view field.
        viewIconUserContact.setOnClickListener(null);
        viewIconUserContact = null;
        viewIvCountReduce.setOnClickListener(null);
        viewIvCountReduce = null;
        viewIvCountAdd.setOnClickListener(null);
        viewIvCountAdd = null;
        ((CompoundButton) viewSbUnderControl).setOnCheckedChangeListener(null);
        viewSbUnderControl = null;
        viewLlDateChoice.setOnClickListener(null);
        viewLlDateChoice = null;
        viewBtAddNew.setOnClickListener(null);
        viewBtAddNew = null;
        viewBtStartAuth.setOnClickListener(null);
        viewBtStartAuth = null;
    }
}
