/*
 * Connects AboutMineGroup's fields and click handlers to the views inside the source view that
 * ButterKnife.bind passes in. The constructor looks up every required id, casts it to the field's
 * type and stores it on the target. For each view with a handler, it also installs a
 * DebouncingOnClickListener that forwards to the matching target method, and it keeps that view in
 * its own field. unbind later clears the target's fields and those listeners, and it can succeed
 * only once per binding.
 */
package com.calvalix.dzonesign.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.CircleImageView;

/**
 * One instance links a single AboutMineGroup to its views until unbind.
 */
public class AboutMineGroup_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it first, which is how a second unbind is detected.
     */
    public AboutMineGroup target;

    /**
     * Only views that got a click listener are kept here, so unbind can detach those listeners;
     * views bound only for display need nothing undone.
     */
    public View viewIvCloseView;
    public View viewCivUserPicture;
    public View viewLlMineData;
    public View viewLlMineFile;
    public View viewLlMineSign;
    public View viewLlMineContact;
    public View viewLlMineMeal;
    public View viewLlMineOrder;
    public View viewLlMineAuth;
    public View viewTvMyNote;
    public View viewTvMyHelp;
    public View viewLlExitNow;
    public View viewIvMySet;
    public View viewLlAllView;

    /**
     * Runs during ButterKnife.bind(this, container) with the container as source; any id absent
     * from it makes the lookup throw, so the layout and these ids must stay in step.
     */
    public AboutMineGroup_ViewBinding(AboutMineGroup target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast for the field, then
        // kept and given a listener.
        View view;
        // The description string only labels the error raised when the id is missing, naming the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.ivCloseView, "field 'ivCloseView' and method 'setIvCloseView'");
        // castView throws if the found view is not an ImageView, so changing a view's type in the
        // layout requires changing the field too.
        target.ivCloseView = Utils.castView(view, R.id.ivCloseView, "field 'ivCloseView'", ImageView.class);
        viewIvCloseView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession after one is
        // delivered, so a double tap does not open a page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the target parameter directly, so it keeps the
                // AboutMineGroup reachable even after this.target is cleared, until unbind removes
                // the listener.
                target.setIvCloseView();
            }
        });
        view = Utils.findRequiredView(source, R.id.civUserPicture, "field 'civUserPicture' and method 'setCivUserPicture'");
        target.civUserPicture = Utils.castView(view, R.id.civUserPicture, "field 'civUserPicture'", CircleImageView.class);
        viewCivUserPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCivUserPicture();
            }
        });
        // These four have no handlers, so findRequiredViewAsType finds and casts in one call and
        // no view reference is kept.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivUserStatus = Utils.findRequiredViewAsType(source, R.id.ivUserStatus, "field 'ivUserStatus'", ImageView.class);
        target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llMineData, "field 'llMineData' and method 'setLlMineData'");
        target.llMineData = Utils.castView(view, R.id.llMineData, "field 'llMineData'", LinearLayout.class);
        viewLlMineData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlMineData();
            }
        });
        // This listener leads to setLlMineFile, which writes FILE_ALL onto a shared enum constant
        // before opening the page.
        view = Utils.findRequiredView(source, R.id.llMineFile, "field 'llMineFile' and method 'setLlMineFile'");
        target.llMineFile = Utils.castView(view, R.id.llMineFile, "field 'llMineFile'", LinearLayout.class);
        viewLlMineFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlMineFile();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMineSign, "field 'llMineSign' and method 'setLlMineSign'");
        target.llMineSign = Utils.castView(view, R.id.llMineSign, "field 'llMineSign'", LinearLayout.class);
        viewLlMineSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlMineSign();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMineContact, "field 'llMineContact' and method 'setLlMineContact'");
        target.llMineContact = Utils.castView(view, R.id.llMineContact, "field 'llMineContact'", LinearLayout.class);
        viewLlMineContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlMineContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMineMeal, "field 'llMineMeal' and method 'setLlMineMeal'");
        target.llMineMeal = Utils.castView(view, R.id.llMineMeal, "field 'llMineMeal'", LinearLayout.class);
        viewLlMineMeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlMineMeal();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMineOrder, "field 'llMineOrder' and method 'setLlMineOrder'");
        target.llMineOrder = Utils.castView(view, R.id.llMineOrder, "field 'llMineOrder'", LinearLayout.class);
        viewLlMineOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlMineOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMineAuth, "field 'llMineAuth' and method 'setLlMineAuth'");
        target.llMineAuth = Utils.castView(view, R.id.llMineAuth, "field 'llMineAuth'", LinearLayout.class);
        viewLlMineAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlMineAuth();
            }
        });
        // vMessageShow is a plain View, so no cast is needed.
        target.vMessageShow = Utils.findRequiredView(source, R.id.vMessageShow, "field 'vMessageShow'");
        view = Utils.findRequiredView(source, R.id.tvMyNote, "field 'tvMyNote' and method 'setTvMyNote'");
        target.tvMyNote = Utils.castView(view, R.id.tvMyNote, "field 'tvMyNote'", TextView.class);
        viewTvMyNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvMyNote();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyHelp, "field 'tvMyHelp' and method 'setTvMyHelp'");
        target.tvMyHelp = Utils.castView(view, R.id.tvMyHelp, "field 'tvMyHelp'", TextView.class);
        viewTvMyHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvMyHelp();
            }
        });
        // The exit entry is wired like the others; its handler only opens the sign-in page and
        // closes the drawer.
        view = Utils.findRequiredView(source, R.id.llExitNow, "field 'llExitNow' and method 'setLlExitNow'");
        target.llExitNow = Utils.castView(view, R.id.llExitNow, "field 'llExitNow'", LinearLayout.class);
        viewLlExitNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlExitNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMySet, "field 'ivMySet' and method 'setIvMySet'");
        target.ivMySet = Utils.castView(view, R.id.ivMySet, "field 'ivMySet'", ImageView.class);
        viewIvMySet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvMySet();
            }
        });
        // llAllView is both the root that AboutMineGroup resizes and a clickable view that closes
        // the drawer.
        view = Utils.findRequiredView(source, R.id.llAllView, "field 'llAllView' and method 'setLlAllView'");
        target.llAllView = Utils.castView(view, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
        viewLlAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLlAllView();
            }
        });
    }

    /**
     * Must be called at most once; clearing fields and detaching listeners together drop the
     * references between the views and the target.
     */
    @Override
    public void unbind() {
        AboutMineGroup target = this.target;
        // A second call finds target already null and throws instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field on the target, including display-only ones that have no stored
        // view here.
        target.ivCloseView = null;
        target.civUserPicture = null;
        target.tvUserName = null;
        target.ivUserStatus = null;
        target.tvUserStatus = null;
        target.tvUserPhone = null;
        target.llMineData = null;
        target.llMineFile = null;
        target.llMineSign = null;
        target.llMineContact = null;
        target.llMineMeal = null;
        target.llMineOrder = null;
        target.llMineAuth = null;
        target.vMessageShow = null;
        target.tvMyNote = null;
        target.tvMyHelp = null;
        target.llExitNow = null;
        target.ivMySet = null;
        target.llAllView = null;

        // Each listener is removed before its reference is dropped; otherwise the view would still
        // call into the target after unbind.
        viewIvCloseView.setOnClickListener(null);
        viewIvCloseView = null;
        viewCivUserPicture.setOnClickListener(null);
        viewCivUserPicture = null;
        viewLlMineData.setOnClickListener(null);
        viewLlMineData = null;
        viewLlMineFile.setOnClickListener(null);
        viewLlMineFile = null;
        viewLlMineSign.setOnClickListener(null);
        viewLlMineSign = null;
        viewLlMineContact.setOnClickListener(null);
        viewLlMineContact = null;
        viewLlMineMeal.setOnClickListener(null);
        viewLlMineMeal = null;
        viewLlMineOrder.setOnClickListener(null);
        viewLlMineOrder = null;
        viewLlMineAuth.setOnClickListener(null);
        viewLlMineAuth = null;
        viewTvMyNote.setOnClickListener(null);
        viewTvMyNote = null;
        viewTvMyHelp.setOnClickListener(null);
        viewTvMyHelp = null;
        viewLlExitNow.setOnClickListener(null);
        viewLlExitNow = null;
        viewIvMySet.setOnClickListener(null);
        viewIvMySet = null;
        viewLlAllView.setOnClickListener(null);
        viewLlAllView = null;
    }
}
