/*
 * Shows meals in a LoadListView with an empty-state layout, reloads them through AllMealController
 * on every resume, and passes a tapped meal's code to the controller. initViews creates the
 * controller and initData builds the adapter around the meals list. replaceMeals and openMealOrder
 * are public entry points for refreshing that list and for opening an order page.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.AllMealAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.AllMealController;
import com.calvalix.dzonesign.model.AllMealBean;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.widget.LoadListView;

import java.util.ArrayList;

public class AllMealActivity extends BaseActivity {
    @BindView(R.id.llvAllView)
    public LoadListView llvAllView;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;

    public ArrayList<AllMealBean> meals;
    public AllMealAdapter mealAdapter;

    public void openMealOrder(MealOrderBean bean) {
        // The order id is stored on the MEAL_ORDER page entry before the page opens, so the order
        // page can read it from there.
        ChoicePageEnum.MEAL_ORDER.setAdditional(bean.getId());
        ChoicePageUtility.openPage(self, ChoicePageEnum.MEAL_ORDER, false);
    }

    /**
     * Refills the same list instance the adapter was built with; assigning a new list instead
     * would leave the adapter showing the old rows.
     */
    public void replaceMeals(ArrayList<AllMealBean> meals) {
        this.meals.clear();
        this.meals.addAll(meals);
        mealAdapter.notifyDataSetChanged();
    }

    public AllMealController mealController;

    @Override
    public void initViews() {
        mealController = new AllMealController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_all_meal));
        // With llNoData as the empty view, the list shows that layout whenever the adapter has no
        // rows, including before the first load finishes.
        llvAllView.setEmptyView(llNoData);
        llvAllView.setBottomLoad(false);
        meals = new ArrayList<>();
        mealAdapter = new AllMealAdapter(context, meals);
        llvAllView.setAdapter(mealAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activiy_all_meal);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Meals reload every time the screen comes back to the foreground, which relies on
        // initViews having already created mealController.
        mealController.loadMeals();
    }

    public void enableListView() { llvAllView.setEnabled(true); }

    @OnItemClick(R.id.llvAllView)
    public void setLlvAllView(AdapterView<?> parent, View view, int position, long id) {
        AllMealBean bean = (AllMealBean) parent.getItemAtPosition(position);
        llvAllView.setEnabled(false);
        mealController.dealOrder(bean.getCode());
    }
}
