/*
 * Binds SignerAddActivity's layout views into its fields. Clicks on the three add rows and the
 * confirm button, and item taps on the recent-contact list, are routed to the activity's handler
 * methods. Each wired view is also kept in a field here, so unbind can remove its listener after
 * the activity's fields have been nulled. unbind works only once; the second call throws.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.OpenListView;
import com.calvalix.dzonesign.widget.flow.TagFlowLayout;

public class SignerAddActivity_ViewBinding implements Unbinder {
    public SignerAddActivity target;

    public View viewLlAddPerson;
    public View viewLlAddPlat;
    public View viewLlAddSocial;
    /**
     * Held as a plain View and cast back to AdapterView in unbind, because it carries an item
     * listener rather than a click listener.
     */
    public View viewOlvRecentContact;
    public View viewBtRegisterUser;

    public SignerAddActivity_ViewBinding(final SignerAddActivity target, View source) {
        this.target = target;

        View view;
        // Views with no handler are only looked up and typed. A missing id or a wrong type throws
        // at bind time with the quoted field name.
        target.ivBackFront = Utils.findRequiredViewAsType(source, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.ivBackHome, "field 'ivBackHome'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llAddPerson, "field 'llAddPerson' and method 'setLlAddPerson'");
        target.llAddPerson = Utils.castView(view, R.id.llAddPerson, "field 'llAddPerson'", LinearLayout.class);
        viewLlAddPerson = view;
        // Debounced listener: a repeat tap that comes before the previous click has been handled
        // is ignored, so a quick double tap does not open the page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlAddPerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddPlat, "field 'llAddPlat' and method 'setLlAddPlat'");
        target.llAddPlat = Utils.castView(view, R.id.llAddPlat, "field 'llAddPlat'", LinearLayout.class);
        viewLlAddPlat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlAddPlat();
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddSocial, "field 'llAddSocial' and method 'setLlAddSocial'");
        target.llAddSocial = Utils.castView(view, R.id.llAddSocial, "field 'llAddSocial'", LinearLayout.class);
        viewLlAddSocial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlAddSocial();
            }
        });
        target.tflAllContact = Utils.findRequiredViewAsType(source, R.id.tflAllContact, "field 'tflAllContact'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.olvRecentContact, "field 'olvRecentContact' and method 'setOlvRecentContact'");
        // The list needs an item-click listener, which gets the adapter view and position. It is
        // wired through AdapterView and passes its four arguments straight on, and unlike the
        // click handlers it is not debounced.
        target.olvRecentContact = Utils.castView(view, R.id.olvRecentContact, "field 'olvRecentContact'", OpenListView.class);
        viewOlvRecentContact = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.setOlvRecentContact(p0, p1, p2, p3);
            }
        });
        target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.llEmptyData, "field 'llEmptyData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btRegisterUser, "field 'btRegisterUser' and method 'setBtRegisterUser'");
        target.btRegisterUser = Utils.castView(view, R.id.btRegisterUser, "field 'btRegisterUser'", Button.class);
        viewBtRegisterUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtRegisterUser();
            }
        });
    }

    @Override
    public void unbind() {
        SignerAddActivity target = this.target;
        // target is nulled before anything else, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackFront = null;
        target.tvTitleShow = null;
        target.ivBackHome = null;
        target.llAddPerson = null;
        target.llAddPlat = null;
        target.llAddSocial = null;
        target.tflAllContact = null;
        target.olvRecentContact = null;
        target.llEmptyData = null;
        target.btRegisterUser = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the activity. The list's item listener is cleared through the same
        // AdapterView cast that was used when binding.
        viewLlAddPerson.setOnClickListener(null);
        viewLlAddPerson = null;
        viewLlAddPlat.setOnClickListener(null);
        viewLlAddPlat = null;
        viewLlAddSocial.setOnClickListener(null);
        viewLlAddSocial = null;
        ((AdapterView<?>) viewOlvRecentContact).setOnItemClickListener(null);
        viewOlvRecentContact = null;
        viewBtRegisterUser.setOnClickListener(null);
        viewBtRegisterUser = null;
    }
}
