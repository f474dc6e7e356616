/*
 * Supplies list rows for MyOrderBean orders, each showing the meal name twice, its description, a
 * formatted amount and a second button whose label depends on the order's status. Clicks on the
 * whole row, the delete image and the two buttons are not handled here. Each click is forwarded to
 * the ItemChoice listener with the order, its position and a MyOrderOperate value naming the
 * requested action. Rows are recycled through a holder kept in each row's tag.
 */
package com.calvalix.dzonesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.MyOrderBean;
import com.calvalix.dzonesign.util.CustomUtility;

import java.util.ArrayList;

/**
 * 我的订单试配器
 */

public class MyOrderAdapter extends BaseAdapter {

    /**
     * Receives every click from every row, together with the operation it stands for.
     */
    public ItemChoice choiceListener;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<MyOrderBean> orders;

    public MyOrderAdapter(Context context, ArrayList<MyOrderBean> orders,
                          ItemChoice choiceListener) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        this.choiceListener = choiceListener;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return orders != null ? orders.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A recycled row keeps its holder in the tag. The listeners below are set again on every
        // call, so a reused view reports the order and position it now shows, not the ones it was
        // built for.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_order, null);
            viewHolder = new ViewHolder(convertView);
            ButterKnife.bind(viewHolder,convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MyOrderBean order = orders.get(i);
        viewHolder.tvMealName.setText(order.getMealName());
        viewHolder.tvMealTitle.setText(order.getMealName());
        viewHolder.tvMealDescribe.setText(order.getMealDescr());
        // The status is mapped once and captured, so the label set now and the action taken on
        // click come from the same value.
        final CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(order.getStatus());
        viewHolder.tvCoastMoney.setText(CustomUtility.formatMoney(order.getOrderAmount()));
        // CAN gives the button the buy label and NOT gives it the other string; any other value
        // leaves the text as the row last had it.
        switch (cone) {
            case CAN:
                viewHolder.btBuyAgain.setText(context.getString(R.string.activity_my_order_buy));
                break;
            case NOT:
                viewHolder.btBuyAgain.setText(context.getString(R.string.activity_my_order_for));
                break;
            default:
                break;
        }

        viewHolder.llAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceListener.onItemChosen(order,i,MyOrderOperate.SOURCE);
            }
        });
        viewHolder.ivDeleteOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choiceListener.onItemChosen(order,i,MyOrderOperate.DELETE);
            }
        });
        viewHolder.btBuyAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the second button sends BUY only for CAN. For NOT it acts like the
                // source button and sends SOURCE, and any other status sends nothing.
                switch (cone) {
                    case CAN:
                        choiceListener.onItemChosen(order,i,MyOrderOperate.BUY);
                        break;
                    case NOT:
                        choiceListener.onItemChosen(order,i,MyOrderOperate.SOURCE);
                        break;
                    default:
                        break;
                }
            }
        });
        viewHolder.btOrderSource.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choiceListener.onItemChosen(order,i,MyOrderOperate.SOURCE);
            }
        });

        return convertView;
    }

    /**
     * Tells the listener which control was tapped. SOURCE covers the row or the source button, and
     * also the second button when the status is NOT. BUY comes from the second button, and DELETE
     * from the delete image.
     */
    public enum MyOrderOperate {
        SOURCE,
        BUY,
        DELETE;
    }

    public class ViewHolder {
        @BindView(R.id.tvMealName)
        public TextView tvMealName;
        @BindView(R.id.ivDeleteOrder)
        public ImageView ivDeleteOrder;
        @BindView(R.id.ivMealPicture)
        public ImageView ivMealPicture;
        @BindView(R.id.tvMealTitle)
        public TextView tvMealTitle;
        @BindView(R.id.tvMealDescribe)
        public TextView tvMealDescribe;
        @BindView(R.id.tvCoastMoney)
        public TextView tvCoastMoney;
        @BindView(R.id.btOrderSource)
        public Button btOrderSource;
        @BindView(R.id.btBuyAgain)
        public Button btBuyAgain;
        @BindView(R.id.llAllView)
        public LinearLayout llAllView;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
