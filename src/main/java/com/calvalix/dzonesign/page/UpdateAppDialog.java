/*
 * Presents an update notice with an update button and an optional cancel link, and reports the
 * user's choice through an ItemChoice. setContent supplies the text and the callback.
 * setUpdateMode decides whether the user may skip the update. Both act on views that the
 * constructor binds.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.util.CustomUtility;

/**
 * 更新的对话框
 */
public class UpdateAppDialog extends Dialog {

    @BindView(R.id.tvContentShow)
    public TextView tvContentShow;
    @BindView(R.id.tvWifiHint)
    public TextView tvWifiHint;
    @BindView(R.id.btUpdateNow)
    public Button btUpdateNow;
    @BindView(R.id.tvCancelUpdate)
    public TextView tvCancelUpdate;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;
    public ItemChoice choice;

    public UpdateAppDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);
        setContentView(view);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        ButterKnife.bind(this, view);
        int dW = CustomUtility.getScreenWidth(context);
        // The width is two thirds of the screen, with the division done first: a 1081-pixel screen
        // gives 360 * 2 = 720.
        llAllView.getLayoutParams().width = dW / 3 * 2;
        CustomUtility.getWifiName(context);
    }

    /**
     * Mode 0 allows skipping: the cancel link shows and the dialog can be cancelled. Any other
     * value hides the link and turns cancelling off, overriding the constructor's setting, so
     * closing the dialog is left to whatever the update callback does.
     */
    public void setUpdateMode(int mode) {
        if (mode == 0) {
            tvCancelUpdate.setVisibility(View.VISIBLE);
            this.setCancelable(true);
        } else {
            tvCancelUpdate.setVisibility(View.GONE);
            this.setCancelable(false);
        }
    }

    @OnClick(R.id.btUpdateNow)
    public void setBtUpdateNow() {
        // Index 0 means update, and the dialog is not dismissed here. With no callback set, the
        // tap does nothing.
        if (choice != null) {
            choice.onItemChosen(null, 0, null);
        }
    }

    @OnClick(R.id.tvCancelUpdate)
    public void setTvCancelUpdate() {
        if (choice != null) {
            // Index 1 means cancel; the dialog closes whether or not a callback was set.
            choice.onItemChosen(null, 1, null);
        }
        dismiss();
    }

    /**
     * 设置更新的内容
     */
    public void setContent(String content, ItemChoice choice) {
        this.choice = choice;
        tvContentShow.setText(content);
    }
}
