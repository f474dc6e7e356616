/*
 * Binds the views of SignNameActivity's layout into the activity's fields and wires seven of them
 * to click handlers on the activity, then undoes both in unbind. The constructor looks up each
 * view by id in the source view and stores it in the target. For each clickable view it also keeps
 * a reference in this object's own fields, so unbind can detach the listener after the activity's
 * fields are cleared. unbind may run only once; a second call throws.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.pdfdesign.board.DrawPenView;
import com.calvalix.pdfdesign.board.FreeDrawView;

public class SignNameActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public SignNameActivity target;

    /**
     * One field per clickable view, kept apart from the activity's typed fields so the listener
     * can still be removed once those fields have been nulled.
     */
    public View viewBtConfirmBit;
    public View viewIvColorYellow;
    public View viewIvColorBlack;
    public View viewIvColorRed;
    public View viewIvClearPaint;
    public View viewIvBigPan;
    public View viewIvSmallPan;

    public SignNameActivity_ViewBinding(final SignNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is absent from the
        // layout or the view has another type, so a layout edit that drops or changes a view fails
        // here, at bind time.
        target.ivBackFront = Utils.findRequiredViewAsType(source, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
        // Looked up as a plain View first, so the same instance can be cast into the typed field
        // and also given a listener. The description names the handler too, so a missing view
        // reports both.
        view = Utils.findRequiredView(source, R.id.btConfirmBit, "field 'btConfirmBit' and method 'setBtConfirmBit'");
        target.btConfirmBit = Utils.castView(view, R.id.btConfirmBit, "field 'btConfirmBit'", Button.class);
        viewBtConfirmBit = view;
        // Debounced listener: a repeat tap that arrives before the previous click has been handled
        // is ignored, so the confirm action is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtConfirmBit();
            }
        });
        target.tvSignView = Utils.findRequiredViewAsType(source, R.id.tvSignView, "field 'tvSignView'", TextView.class);
        target.fdvSignView = Utils.findRequiredViewAsType(source, R.id.fdvSignView, "field 'fdvSignView'", FreeDrawView.class);
        target.dpvSignView = Utils.findRequiredViewAsType(source, R.id.dpvSignView, "field 'dpvSignView'", DrawPenView.class);
        // The colour, pen-size and clear views follow the same steps: find, cast into the field,
        // keep a reference, then attach a debounced listener that calls the matching method on the
        // activity.
        view = Utils.findRequiredView(source, R.id.ivColorBlack, "field 'ivColorBlack' and method 'setIvColorBlack'");
        target.ivColorBlack = Utils.castView(view, R.id.ivColorBlack, "field 'ivColorBlack'", ImageView.class);
        viewIvColorBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvColorBlack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivColorRed, "field 'ivColorRed' and method 'setIvColorRed'");
        target.ivColorRed = Utils.castView(view, R.id.ivColorRed, "field 'ivColorRed'", ImageView.class);
        viewIvColorRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvColorRed();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivColorYellow, "field 'ivColorYellow' and method 'setIvColorYellow'");
        target.ivColorYellow = Utils.castView(view, R.id.ivColorYellow, "field 'ivColorYellow'", ImageView.class);
        viewIvColorYellow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvColorYellow();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSmallPan, "field 'ivSmallPan' and method 'setIvSmallPan'");
        target.ivSmallPan = Utils.castView(view, R.id.ivSmallPan, "field 'ivSmallPan'", ImageView.class);
        viewIvSmallPan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvSmallPan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBigPan, "field 'ivBigPan' and method 'setIvBigPan'");
        target.ivBigPan = Utils.castView(view, R.id.ivBigPan, "field 'ivBigPan'", ImageView.class);
        viewIvBigPan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvBigPan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClearPaint, "field 'ivClearPaint' and method 'setIvClearPaint'");
        target.ivClearPaint = Utils.castView(view, R.id.ivClearPaint, "field 'ivClearPaint'", ImageView.class);
        viewIvClearPaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIvClearPaint();
            }
        });
    }

    @Override
    public void unbind() {
        SignNameActivity target = this.target;
        // Reading and nulling target first makes a second call fail here instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views of this layout.
        target.ivBackFront = null;
        target.btConfirmBit = null;
        target.tvSignView = null;
        target.fdvSignView = null;
        target.dpvSignView = null;
        target.ivColorBlack = null;
        target.ivColorRed = null;
        target.ivColorYellow = null;
        target.ivSmallPan = null;
        target.ivBigPan = null;
        target.ivClearPaint = null;

        // Each listener is removed before its reference is dropped. The anonymous listener
        // captures target, so a view that kept it would keep the activity reachable.
        viewBtConfirmBit.setOnClickListener(null);
        viewBtConfirmBit = null;
        viewIvColorBlack.setOnClickListener(null);
        viewIvColorBlack = null;
        viewIvColorRed.setOnClickListener(null);
        viewIvColorRed = null;
        viewIvColorYellow.setOnClickListener(null);
        viewIvColorYellow = null;
        viewIvSmallPan.setOnClickListener(null);
        viewIvSmallPan = null;
        viewIvBigPan.setOnClickListener(null);
        viewIvBigPan = null;
        viewIvClearPaint.setOnClickListener(null);
        viewIvClearPaint = null;
    }
}
