/*
 * Lists the user's orders, filtered by paid or unpaid state and fetched page by page through
 * MyOrderController. Each row can buy its meal, delete the order, or open its meal-order page.
 * pageIndex and payState are shared by every query: reloadOrders resets the page to 0, the list's
 * refresh callbacks step the page forward or reset it, and the radio handlers switch payState
 * before reloading. Results come back through updateOrders, which replaces the rows on page 0 and
 * appends them otherwise, and through removeOrder, which drops a deleted order locally. A return
 * from the meal-order page that carries data, or an ORDER_NEW event, triggers a reload.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.MyOrderAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.MyOrderController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.model.MyOrderBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.LoadListView;
import com.calvalix.pdfdesign.view.OnRefreshListener;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.rbWaitPay)
    public RadioButton rbWaitPay;
    @BindView(R.id.rbFinishPay)
    public RadioButton rbFinishPay;
    //支付状态 已支付  未支付
    @BindView(R.id.vWaitPay)
    public View vWaitPay;
    @BindView(R.id.vFinishPay)
    public View vFinishPay;
    @BindView(R.id.llvAllOrder)
    public LoadListView llvAllOrder;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.srlAllView)
    public SwipeRefreshLayout srlAllView;


    /**
     * Every query and order action goes through this controller, which initViews creates.
     */
    public MyOrderController controller;

    //支付状态 已支付  未支付
    public CanOrNotEnum payState;
    /**
     * This is the zero-based page of the current query. A value of 0 means the next result
     * replaces the whole list.
     */
    public int pageIndex;
    public ArrayList<MyOrderBean> orders;
    public MyOrderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        controller = new MyOrderController(self);
        // The first query is made with pageIndex and payState as they stand when initViews runs.
        // payState is dereferenced here, so it must already be set.
        controller.searchOrders(pageIndex,payState.getType());
        llvAllOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Loading more requests the next page with the same pay state, for example going
                // from page 1 to page 2, and updateOrders appends the returned rows.
                pageIndex++;
                controller.searchOrders(pageIndex,payState.getType());
            }

            @Override
            public void onRefreshFinished() {
                // The other callback restarts at page 0, so its result replaces the rows instead
                // of adding to them.
                pageIndex=0;
                controller.searchOrders(pageIndex,payState.getType());
            }
        });
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_order));
        llvAllOrder.bindRefreshLayout(srlAllView);
        pageIndex=0;
        llvAllOrder.setEmptyView(llNoData);
        llvAllOrder.setBottomLoad(false);
        orders=new ArrayList<>();
        initAdapter();
        // Unpaid is the initial filter, the same state that the wait-pay tab's handler sets.
        payState=CanOrNotEnum.NOT;
    }


    //处理分页信息
    public void reloadOrders(){
        // Resetting to page 0 makes updateOrders clear the old rows. Bottom loading is switched
        // off before the new query is sent.
        pageIndex=0;
        llvAllOrder.setBottomLoad(false);
        controller.searchOrders(pageIndex,payState.getType());
    }

    public final void initAdapter() {
        // The adapter is given this same orders list, so updateOrders and removeOrder only need to
        // call notifyDataSetChanged after changing it.
        adapter = new MyOrderAdapter(context, orders, new ItemChoice() {
            @Override
            public void onItemChosen(Object bean, int index, Object operation) {
                MyOrderBean myOrderBean = (MyOrderBean) bean;
                MyOrderAdapter.MyOrderOperate orderOperate = (MyOrderAdapter.MyOrderOperate) operation;
                // BUY sends the order's set-meal code to the controller. DELETE asks for
                // confirmation first. SOURCE opens the meal-order page for this order's id.
                switch (orderOperate) {
                    case BUY:
                        controller.dealOrder(myOrderBean.getSetmealCode());
                        break;
                    case DELETE:
                        showDeleteDialog(myOrderBean);
                        break;
                    case SOURCE:
                        // The order id is stored on the MEAL_ORDER enum constant itself, just
                        // before the page is opened.
                        ChoicePageEnum.MEAL_ORDER.setAdditional(myOrderBean.getId());
                        ChoicePageUtility.openPage(self, ChoicePageEnum.MEAL_ORDER, true);
                        break;
                }
            }
        });
        llvAllOrder.setAdapter(adapter);
    }

    public void finishLoad() {
        llvAllOrder.stopRefreshing();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the meal-order page that carries data triggers a re-query, and it
        // reloads from page 0.
        if (requestCode == ChoicePageEnum.MEAL_ORDER.getCode()
                && data != null) {
            reloadOrders();
        }
    }

    @OnCheckedChanged(R.id.rbWaitPay)
    public void setRbWaitPay(CompoundButton button, boolean ischecked) {
        if (ischecked) {
            vWaitPay.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreen));
            vFinishPay.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
            // Checking the wait-pay tab selects the NOT state, and then the list reloads from page
            // 0.
            payState=CanOrNotEnum.NOT;
            // Re-queries with the new state from page 0.
            reloadOrders();
        }
    }

    @OnCheckedChanged(R.id.rbFinishPay)
    public void setRbFinishPay(CompoundButton button, boolean ischecked) {
        if (ischecked) {
            vWaitPay.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
            vFinishPay.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreen));
            // Checking the finish-pay tab selects the CAN state, and then the list reloads from
            // page 0.
            payState=CanOrNotEnum.CAN;
            reloadOrders();
        }
    }

    public void openMealOrder(MealOrderBean packageOrders) {
        ChoicePageEnum.MEAL_ORDER.setAdditional(packageOrders.getId());
        // This opens the same page as the SOURCE operation, but passes false instead of true as
        // openPage's last argument.
        ChoicePageUtility.openPage(self, ChoicePageEnum.MEAL_ORDER, false);
    }

    public final void showDeleteDialog(final MyOrderBean order) {
        // The delete request, carrying the order's id, is sent from the onCancel callback, and
        // onConfirm leaves the order untouched.
        AlertDialog.showAlert(self, getString(R.string.activity_my_order_title), getString(R.string.activity_my_order_content)
                , getString(R.string.activity_my_order_cancel), getString(R.string.activity_my_order_sure), new AlertDialog.AleartDialogClick() {
                    @Override
                    public void onCancel() {
                        controller.deleteOrder(order.getId());
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
    }

    public void updateOrders(ArrayList<MyOrderBean> beans) {
        // Page 0 replaces the list. For example, after switching tabs, the previous tab's rows are
        // cleared before the new rows are added.
        if(pageIndex==0){
            orders.clear();
        }
        // A null or empty page turns off bottom loading. The adapter is still notified, so a
        // cleared page 0 is redrawn with no rows.
        if(beans==null||beans.size()<=0){
            llvAllOrder.setBottomLoad(false);
        }else {
            orders.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    public void removeOrder(String id) {

        // Only the first order whose id equals id is removed, and the loop breaks right after
        // removing it. The success toast is posted whether or not a match was found.
        for(int i=0;i<orders.size();i++){
            if(orders.get(i).getId().equals(id)){
                orders.remove(i);
                break;
            }
        }

        ToastUtility.postToast(getString(R.string.activity_my_order_success));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleEventMessage(EventSendMessage message) {
        super.handleEventMessage(message);
        // An ORDER_NEW event reloads the list from page 0 with the current pay state.
        if(message==EventSendMessage.ORDER_NEW){
            reloadOrders();
        }
    }
}
