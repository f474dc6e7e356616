/*
 * Supplies one ListView row per UserAuthBean, showing only the authorised company's name. getView
 * inflates a row the first time and then reuses recycled rows through the ViewHolder kept in the
 * view's tag. A null list is reported as having no rows.
 */
package com.calvalix.dzonesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.model.UserAuthBean;

import java.util.ArrayList;

/**
 * 公司列表adapter
 */

public class ContractCompanyAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * The caller's list object is used directly, so changes to it appear once the list redraws.
     */
    public ArrayList<UserAuthBean> companies;

    public ContractCompanyAdapter(BaseActivity activity, ArrayList<UserAuthBean> companies) {
        this.companies = companies;
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getCount() {
        return companies != null ? companies.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return companies != null ? companies.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is its position and changes if items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contract_company, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the company name is read from each bean.
        holder.tvCompanyName.setText(companies.get(position).getAuthorizeCompanyName());
        return convertView;
    }


    /**
     * Unlike the other row holders here, this one is static, so it keeps no reference to the
     * adapter.
     */
    public static class ViewHolder {
        @BindView(R.id.tvCompanyName)
        public TextView tvCompanyName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
