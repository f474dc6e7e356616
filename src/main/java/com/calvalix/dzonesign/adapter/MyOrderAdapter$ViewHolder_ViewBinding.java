/*
 * Binds the nine views of a MyOrderAdapter.ViewHolder by id from a source view and releases them
 * on unbind. These are the labels, the delete and picture images, both buttons and the whole-row
 * layout. The holder reference marks whether bindings are live: the constructor sets it and the
 * first unbind clears it.
 */
package com.calvalix.dzonesign.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind.
     */
    public MyOrderAdapter.ViewHolder holder;

    public MyOrderAdapter$ViewHolder_ViewBinding(final MyOrderAdapter.ViewHolder holder,
                                                 View source) {
        this.holder = holder;

        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // has a different type. The item layout must therefore contain all nine ids with these
        // widget classes.
        holder.tvMealName = Utils.findRequiredViewAsType(source,R.id.tvMealName,
                "field 'tvMealName'", TextView.class);
        holder.ivDeleteOrder = Utils.findRequiredViewAsType(source,R.id.ivDeleteOrder,
                "field 'ivDeleteOrder'", ImageView.class);
        holder.ivMealPicture = Utils.findRequiredViewAsType(source,R.id.ivMealPicture,
                "field 'ivMealPicture'", ImageView.class);
        holder.tvMealTitle = Utils.findRequiredViewAsType(source,R.id.tvMealTitle,
                "field 'tvMealTitle'", TextView.class);
        holder.tvMealDescribe = Utils.findRequiredViewAsType(source,R.id.tvMealDescribe,
                "field 'tvMealDescribe'", TextView.class);
        holder.tvCoastMoney = Utils.findRequiredViewAsType(source,R.id.tvCoastMoney,
                "field 'tvCoastMoney'", TextView.class);
        holder.btOrderSource = Utils.findRequiredViewAsType(source,R.id.btOrderSource,
                "field 'btOrderSource'", Button.class);
        holder.btBuyAgain = Utils.findRequiredViewAsType(source,R.id.btBuyAgain,
                "field 'btBuyAgain'", Button.class);
        holder.llAllView = Utils.findRequiredViewAsType(source,R.id.llAllView,
                "field 'llAllView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderAdapter.ViewHolder holder = this.holder;
        // A second unbind finds the reference already null and throws instead of silently
        // repeating.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvMealName = null;
        holder.ivDeleteOrder = null;
        holder.ivMealPicture = null;
        holder.tvMealTitle = null;
        holder.tvMealDescribe = null;
        holder.tvCoastMoney = null;
        holder.btOrderSource = null;
        holder.btBuyAgain = null;
        holder.llAllView = null;
    }
}
