/*
 * Looks up the eight row views of a MyMealAdapter.ViewHolder inside a given view tree, stores them
 * in the holder's public fields, and clears those fields again on unbind. The constructor must run
 * before unbind. Unbind may run only once, because the stored holder reference also serves as the
 * flag that bindings are live.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class MyMealAdapter$ViewHolder_ViewBinding implements Unbinder {

    public MyMealAdapter.ViewHolder holder;

    /**
     * Each lookup throws an exception naming the quoted field if source lacks the id or the view
     * is not of the given class, so a row layout missing any of these ids fails at binding time.
     */
    public MyMealAdapter$ViewHolder_ViewBinding(final MyMealAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        
        holder.tvMealName = Utils.findRequiredViewAsType(source,R.id.tvMealName,
                "field 'tvMealName'", TextView.class);
        holder.tvLeftCount = Utils.findRequiredViewAsType(source,R.id.tvLeftCount,
                "field 'tvLeftCount'", TextView.class);
        holder.tvTotalCount = Utils.findRequiredViewAsType(source,R.id.tvTotalCount,
                "field 'tvTotalCount'", TextView.class);
        holder.pbLeftCount = Utils.findRequiredViewAsType(source,R.id.pbLeftCount,
                "field 'pbLeftCount'", ProgressBar.class);
        holder.tvLeftDay = Utils.findRequiredViewAsType(source,R.id.tvLeftDay,
                "field 'tvLeftDay'", TextView.class);
        holder.tvTotalDay = Utils.findRequiredViewAsType(source,R.id.tvTotalDay,
                "field 'tvTotalDay'", TextView.class);
        holder.pbLeftDay = Utils.findRequiredViewAsType(source,R.id.pbLeftDay,
                "field 'pbLeftDay'", ProgressBar.class);
        holder.tvLeftHint = Utils.findRequiredViewAsType(source,R.id.tvLeftHint,
                "field 'tvLeftHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder reference is cleared before the views, so a second call finds null and throws
        // instead of clearing twice.
        MyMealAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvMealName = null;
        holder.tvLeftCount = null;
        holder.tvTotalCount = null;
        holder.pbLeftCount = null;
        holder.tvLeftDay = null;
        holder.tvTotalDay = null;
        holder.pbLeftDay = null;
        holder.tvLeftHint = null;
    }
}
