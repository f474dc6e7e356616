/*
 * Declares the input box, the cancel and confirm buttons and the container that
 * PersonChangeDialog_ViewBinding fills by id, plus the two button click handlers that binding
 * connects.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;

/**
 * 个人信息修改对话框
 */
public class PersonChangeDialog extends Dialog {
    @BindView(R.id.etChangeInput)
    public EditText etChangeInput;//输入框
    @BindView(R.id.btCancelShow)
    public Button btCancelShow;//取消按钮
    @BindView(R.id.btConfirmChange)
    public Button btConfirmChange;//确定按钮
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;//View容器
    /**
     * Being protected, this constructor can only be called from this package or from subclasses.
     */
    protected PersonChangeDialog() {
        super(null);
    }

    /**
    * 取消选择
    * */
    @OnClick(R.id.btCancelShow)
    public void setBtCancelShow() {
        throw null;
    }

    /**
     * 确定选择
     */
    @OnClick(R.id.btConfirmChange)
    public void setBtConfirmChange() {
        throw null;
    }
}
