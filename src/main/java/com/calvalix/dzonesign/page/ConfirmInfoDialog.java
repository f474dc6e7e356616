/*
 * Shows a centred notice dialog whose single button notifies an ItemChoice callback and then
 * closes. The dialog is cancelable by back or by a touch outside it, and its content width is set
 * to four fifths of the screen width.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.util.CustomUtility;

public class ConfirmInfoDialog extends Dialog {

    @BindView(R.id.btKnowIt)
    public Button btKnowIt;

    @BindView(R.id.llAllView)
    public LinearLayout llAllView;

    /**
     * Called only from the button handler. Closing by back or by an outside touch dismisses
     * without calling it.
     */
    public ItemChoice callback;

    public ConfirmInfoDialog(BaseActivity context, ItemChoice callback) {
        super(context,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_info, null);
        setContentView(contentView);
        this.callback = callback;
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this,contentView);
        //设置dialog屏幕宽度
        int width = CustomUtility.getScreenWidth(context);
        ViewGroup.LayoutParams rlParams = llAllView.getLayoutParams();
        // The division runs first in integer arithmetic. For example, 1080 / 5 = 216 and 216 * 4 =
        // 864 px, so any remainder is dropped before scaling.
        rlParams.width = width / 5 * 4;
    }

    @OnClick(R.id.btKnowIt)
    public void setBtKnowIt() {
        // The callback runs while the dialog is still showing, before dismiss.
        callback.onItemChosen(null,0,null);
        this.dismiss();
    }
}
