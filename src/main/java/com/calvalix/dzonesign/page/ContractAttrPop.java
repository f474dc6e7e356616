/*
 * Drop-down popup offering two choices, which it reports to an ItemChoice callback as
 * ContractSignEnum.SIGN or START. It overrides showAsDropDown and dismiss so they also send SHOW
 * and DISMISS. A choice therefore produces two callback calls: the choice first, then DISMISS.
 */
package com.calvalix.dzonesign.page;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.util.CustomUtility;

public class ContractAttrPop extends PopupWindow {

    @BindView(R.id.llAttrSign)
    public LinearLayout llAttrSign;

    @BindView(R.id.llAttrSponsor)
    public LinearLayout llAttrSponsor;

    public ItemChoice callback;

    public ContractAttrPop(Context context, ItemChoice callback) {
        this.callback = callback;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_contract_attr, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        // A non-null background, together with outside-touchable and focusable, lets an outside
        // touch or the back key close the popup. That path also goes through the dismiss override
        // below and sends DISMISS.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(CustomUtility.getScreenWidth(context));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.llAttrSign)
    public void setLlAttrSign() {
        // SIGN is reported before dismiss, so the callback sees the choice before DISMISS.
        callback.onItemChosen(null,0, ContractSignEnum.SIGN);
        this.dismiss();
    }

    @OnClick(R.id.llAttrSponsor)
    public void setLlAttrSponsor() {
        callback.onItemChosen(null,0, ContractSignEnum.START);
        this.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // SHOW is sent only after super has shown the popup, and only by this three-argument
        // overload. showAtLocation does not send it.
        callback.onItemChosen(null,0,ContractSignEnum.SHOW);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        callback.onItemChosen(null,0,ContractSignEnum.DISMISS);
    }
}
