/*
 * Drop-down popup offering a person or a company choice, which it reports to an ItemChoice
 * callback as ContractSignEnum.PERSON or COMPANY. It overrides showAsDropDown and dismiss to also
 * send SHOW and DISMISS. Every choice is followed by a DISMISS call, and closing by outside touch
 * or back sends DISMISS alone.
 */
package com.calvalix.dzonesign.page;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.util.CustomUtility;

public class ContractRepresentPop extends PopupWindow {

    @BindView(R.id.tvPersonRepresent)
    public TextView tvPersonRepresent;

    @BindView(R.id.tvCompanyRepresent)
    public TextView tvCompanyRepresent;

    public ItemChoice callback;

    public ContractRepresentPop(Context context, ItemChoice callback) {
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_contract_represent, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(CustomUtility.getScreenWidth(context));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.tvPersonRepresent)
    public void setTvPersonRepresent() {
        // PERSON goes out first. The dismiss that follows sends DISMISS through the override
        // below.
        callback.onItemChosen(null,0, ContractSignEnum.PERSON);
        this.dismiss();
    }

    @OnClick(R.id.tvCompanyRepresent)
    public void setTvCompanyRepresent() {
        callback.onItemChosen(null,0, ContractSignEnum.COMPANY);
        this.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        callback.onItemChosen(null,0,ContractSignEnum.SHOW);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss for every close: a choice, an outside touch or the back key.
        callback.onItemChosen(null,0,ContractSignEnum.DISMISS);
    }
}
