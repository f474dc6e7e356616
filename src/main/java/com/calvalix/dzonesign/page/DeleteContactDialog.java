/*
 * Confirmation dialog that shows one contact's picture, remark name, account, name and remark, and
 * reports a tap on the delete button to an ItemChoice listener before closing. The constructor
 * inflates and binds the layout, sizes the panel to seven tenths of the screen width, then fills
 * the views from the UserContactBean. The listener is not told when the dialog is closed any other
 * way.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

public class DeleteContactDialog extends Dialog {
    @BindView(R.id.civUserPicture)
    public CircleImageView civUserPicture;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvAccountShow)
    public TextView tvAccountShow;
    @BindView(R.id.tvNameShow)
    public TextView tvNameShow;
    @BindView(R.id.tvRemarkShow)
    public TextView tvRemarkShow;
    @BindView(R.id.btDeleteConfirm)
    public Button btDeleteConfirm;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;

    public ItemChoice choiceListener;

    public DeleteContactDialog(BaseActivity context, UserContactBean userContactBean, ItemChoice choiceListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.choiceListener = choiceListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//让对话框背景透明
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_contact, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);

        int winWidth = CustomUtility.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = llAllView.getLayoutParams();
        // Dividing first drops the remainder: 1080 gives 108 × 7 = 756, and 1085 also gives 756.
        layoutParams.width = winWidth / 10 * 7;

        // With a null contact, every view keeps the text from the layout.
        if (userContactBean != null) {
            // The header shows only the remark name; when it is empty, the layout's text stays.
            if (!TextUtils.isEmpty(userContactBean.getRemarkName())) {
                tvUserName.setText(userContactBean.getRemarkName());
            }
            if (!TextUtils.isEmpty(userContactBean.getUserAccount())) {
                tvAccountShow.setText(userContactBean.getUserAccount());
            }
            NetImageUtility.loadNetImage(context, civUserPicture, userContactBean.getImgUrl());
            if (!TextUtils.isEmpty(userContactBean.getUserName())) {
                tvNameShow.setText(userContactBean.getUserName());
            } else {
                // A missing name shows a fixed resource string instead of leaving the field blank.
                tvNameShow.setText(context.getString(R.string.dialog_about_mine_not));
            }
            NetImageUtility.loadNetImage(context, civUserPicture, userContactBean.getImgUrl());
            // An empty remark shows a fixed placeholder.
            if (TextUtils.isEmpty(userContactBean.getRemark())) {
                tvRemarkShow.setText("无");
            } else {
                tvRemarkShow.setText(userContactBean.getRemark());
            }
        }
    }

    @OnClick(R.id.btDeleteConfirm)
    public void setBtDeleteConfirm() {
        // The listener gets null, 0 and null, so only the call itself signals confirmation, and it
        // runs before the dialog closes.
        choiceListener.onItemChosen(null, 0, null);
        dismiss();
    }
}
