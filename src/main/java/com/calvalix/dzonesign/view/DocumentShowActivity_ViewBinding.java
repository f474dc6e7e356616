/*
 * Binds the views of a document display screen into a DocumentShowActivity's fields and sends taps
 * on four of them to that activity's handler methods. The constructor looks up each view by id
 * under the given root view, casts it to the field's type and stores it on the target. Views that
 * have click handlers are also kept in this object's own fields, so unbind can still reach them
 * after it nulls the target's fields. unbind clears the fields, detaches the listeners and throws
 * if it is called a second time.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.pdfdesign.view.DZonePDFView;

public class DocumentShowActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    public DocumentShowActivity target;

    /**
     * These four views are held only so unbind can remove their click listeners once the matching
     * target fields are nulled.
     */
    public View viewIvBackFront;
    public View viewLlMySign;
    public View viewLlWriteSign;
    public View viewBtSignDocument;

    public DocumentShowActivity_ViewBinding(final DocumentShowActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception whose message carries this description, so the
        // layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.ivBackFront, "field 'ivBackFront' and method 'setIvBackFront'");
        target.ivBackFront = Utils.castView(view, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
        viewIvBackFront = view;
        // The debouncing listener drops a quick repeat tap, so setIvBackFront runs once per burst
        // of taps and not once per touch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setIvBackFront();
            }
        });
        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
        target.llTitleOperate = Utils.findRequiredViewAsType(source, R.id.llTitleOperate, "field 'llTitleOperate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llMySign, "field 'llMySign' and method 'setLlMySign'");
        target.llMySign = Utils.castView(view, R.id.llMySign, "field 'llMySign'", LinearLayout.class);
        viewLlMySign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlMySign();
            }
        });
        view = Utils.findRequiredView(source, R.id.llWriteSign, "field 'llWriteSign' and method 'setLlWriteSign'");
        target.llWriteSign = Utils.castView(view, R.id.llWriteSign, "field 'llWriteSign'", LinearLayout.class);
        viewLlWriteSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlWriteSign();
            }
        });
        // The view is cast to DZonePDFView, so the layout element with this id must be of that
        // type or binding fails.
        target.pevAllShow = Utils.findRequiredViewAsType(source, R.id.pevAllShow, "field 'pevAllShow'", DZonePDFView.class);
        view = Utils.findRequiredView(source, R.id.btSignDocument, "field 'btSignDocument' and method 'setBtSignDocument'");
        target.btSignDocument = Utils.castView(view, R.id.btSignDocument, "field 'btSignDocument'", Button.class);
        viewBtSignDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBtSignDocument();
            }
        });
    }

    @Override
    public void unbind() {
        DocumentShowActivity target = this.target;
        // A second unbind fails at once instead of calling into views this object has already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackFront = null;
        target.tvTitleShow = null;
        target.llTitleOperate = null;
        target.llMySign = null;
        target.llWriteSign = null;
        target.pevAllShow = null;
        target.btSignDocument = null;

        // Listeners are removed as well, so the views can no longer call handlers on an activity
        // whose fields are cleared.
        viewIvBackFront.setOnClickListener(null);
        viewIvBackFront = null;
        viewLlMySign.setOnClickListener(null);
        viewLlMySign = null;
        viewLlWriteSign.setOnClickListener(null);
        viewLlWriteSign = null;
        viewBtSignDocument.setOnClickListener(null);
        viewBtSignDocument = null;
    }
}
