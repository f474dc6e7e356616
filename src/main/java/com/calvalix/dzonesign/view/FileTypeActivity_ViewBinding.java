/*
 * Binds FileTypeActivity's title and its three option rows by id, and sends taps on the folder and
 * draft rows to their handlers. Each lookup fails if the id is missing or holds a view of the
 * wrong type. Only those two rows get listeners, so only they are kept here for unbind. unbind
 * nulls the four fields, removes both listeners and throws if it is called again.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class FileTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    public FileTypeActivity target;

    /**
     * These two rows are kept only so unbind can still remove their listeners after the target's
     * fields are nulled.
     */
    public View viewLlFolderSign;
    public View viewLlDraftSign;

    public FileTypeActivity_ViewBinding(final FileTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llFolderSign, "field 'llFolderSign' and method 'setLlFolderSign'");
        target.llFolderSign = Utils.castView(view, R.id.llFolderSign, "field 'llFolderSign'", LinearLayout.class);
        viewLlFolderSign = view;
        // The listener is debounced, so a quick second tap does not run the permission check and
        // page opening twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlFolderSign();
            }
        });
        // This row is bound as a field only, with no click handler.
        target.llPictureSign = Utils.findRequiredViewAsType(source, R.id.llPictureSign, "field 'llPictureSign'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llDraftSign, "field 'llDraftSign' and method 'setLlDraftSign'");
        target.llDraftSign = Utils.castView(view, R.id.llDraftSign, "field 'llDraftSign'", LinearLayout.class);
        viewLlDraftSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlDraftSign();
            }
        });
    }

    @Override
    public void unbind() {
        FileTypeActivity target = this.target;
        // The guard stops a repeated unbind before any field or listener is touched a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleShow = null;
        target.llFolderSign = null;
        target.llPictureSign = null;
        target.llDraftSign = null;

        // Detaching both listeners keeps taps from reaching the activity once its fields are null.
        viewLlFolderSign.setOnClickListener(null);
        viewLlFolderSign = null;
        viewLlDraftSign.setOnClickListener(null);
        viewLlDraftSign = null;
    }
}
