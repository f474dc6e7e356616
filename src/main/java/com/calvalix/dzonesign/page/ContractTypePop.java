/*
 * Shows a full-width dropdown with two contract ordering rows and reports every event through one
 * ItemChoice callback, tagged with a ContractOrderEnum value and always with a null item and
 * position 0. Tapping a row reports ORDER or DISORDER and then dismisses. Because dismiss itself
 * reports DISMISS, the listener sees the choice followed by DISMISS. Showing through the
 * three-argument showAsDropDown reports SHOW.
 */
package com.calvalix.dzonesign.page;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.enumer.ContractOrderEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.util.CustomUtility;

public class ContractTypePop extends PopupWindow {
    @BindView(R.id.llOrderType)
    public LinearLayout llOrderType;
    @BindView(R.id.llDisorderType)
    public LinearLayout llDisorderType;

    public ItemChoice choiceListener;

    public ContractTypePop(Context context, ItemChoice choiceListener) {
        this.choiceListener = choiceListener;
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_contract_type, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the popup or the back key close it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(CustomUtility.getScreenWidth(context));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Sent after the window closes, for every dismiss call, including the one that follows a
        // row tap.
        choiceListener.onItemChosen(null, 0, ContractOrderEnum.DISMISS);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        choiceListener.onItemChosen(null, 0, ContractOrderEnum.SHOW);
    }

    @OnClick(R.id.llOrderType)
    public void setLlOrderType() {
        choiceListener.onItemChosen(null, 0, ContractOrderEnum.ORDER);
        dismiss();
    }

    @OnClick(R.id.llDisorderType)
    public void setLlDisorderType() {
        choiceListener.onItemChosen(null, 0, ContractOrderEnum.DISORDER);
        dismiss();
    }
}
