/*
 * Builds one tag view per contact for a FlowLayout, each showing the contact's remark name. The
 * constructor hands the data to TagAdapter and also copies it into its own users list, and getView
 * reads names from that copy by position. Later changes to the list passed in never reach users.
 */
package com.calvalix.dzonesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.widget.flow.FlowLayout;
import com.calvalix.dzonesign.widget.flow.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加签约人
 */
public class SignerAddChoiceAdapter extends TagAdapter {

    public BaseActivity activity;

    public ArrayList<UserContactBean> users;

    public SignerAddChoiceAdapter(BaseActivity activity, List datas) {
        super(datas);
        this.activity = activity;
        users = new ArrayList<>();
        // ArrayList.addAll throws on a null collection, so datas must not be null.
        users.addAll(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        // A fresh layout is inflated on every call, and the item argument is ignored in favour of
        // users by position.
        LinearLayout choiceLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_signer_add_choice, null);
        TextView tvChoiceName = (TextView) choiceLayout.findViewById(R.id.tvChoiceName);
        tvChoiceName.setText(users.get(position).getRemarkName());
        return choiceLayout;
    }
}
