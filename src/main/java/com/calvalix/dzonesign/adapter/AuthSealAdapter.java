/*
 * Supplies ListView rows for seal authorisation records, each an AuthContractBean. getView reuses
 * a recycled row through its tagged ViewHolder and fills in the sender company name and account,
 * the receiver person name and account, the status text and the authorise date. It then colours
 * the status label from SealAuthEnum.getTypeByStatus. A tap on the whole row passes the bean and
 * its position to the ItemChoice callback, with null as the third argument.
 */
package com.calvalix.dzonesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.enumer.SealAuthEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.AuthContractBean;

import java.util.ArrayList;

/**
 * 印章授权列表adapter
 */

public class AuthSealAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports no rows.
     */
    public ArrayList<AuthContractBean> contracts;
    public LayoutInflater inflater;
    /**
     * Receives row taps. It is called with the bean, its position and null.
     */
    public ItemChoice itemChoice;

    /**
     * The activity is used only to create the inflater and is not kept.
     */
    public AuthSealAdapter(BaseActivity activity, ArrayList<AuthContractBean> contracts, ItemChoice itemChoice) {
        this.contracts = contracts;
        this.itemChoice = itemChoice;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return contracts != null ? contracts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return contracts != null ? contracts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not survive changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_auth_seal, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so that the click listener below can capture the bean bound to this row.
        final AuthContractBean contract = contracts.get(position);
        holder.tvSenderName.setText(contract.getAuthorizeCompanyName());
        holder.tvSenderAccount.setText(contract.getAuthorizeCompanyAccount());
        holder.tvReceiverName.setText(contract.getPersonName());
        holder.tvReceiverAccount.setText(contract.getPersonAccount());
        // The status text comes from the bean's own description, while the colour comes from the
        // enum lookup, so the two are derived separately.
        holder.tvSignStatus.setText(contract.getStatusDesc());
        holder.tvCreateTime.setText(contract.getAuthorizeDate());
        SealAuthEnum sealAuthEnum = SealAuthEnum.getTypeByStatus(contract.getAuthorizeStatus());
        // DURING turns the label yellow, AUTH green and FINISH grey. Any other value leaves the
        // background unchanged, so a recycled row keeps its previous colour.
        switch (sealAuthEnum) {
            case DURING:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_yellow);
                break;
            case AUTH:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_green);
                break;
            case FINISH:
                holder.tvSignStatus.setBackgroundResource(R.drawable.textview_grey);
                break;
            default:
                break;
        }
        // A new listener is set on every bind and replaces the old one, so a recycled row reports
        // the contract and position it currently shows.
        holder.llAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChoice.onItemChosen(contract, position, null);
            }
        });
        return convertView;
    }

    /**
     * Caches the seven row views and is stored in the row's tag for reuse.
     */
    public class ViewHolder {
        @BindView(R.id.llAllView)
        public LinearLayout llAllView;
        @BindView(R.id.tvSenderName)
        public TextView tvSenderName;
        @BindView(R.id.tvSenderAccount)
        public TextView tvSenderAccount;
        @BindView(R.id.tvSignStatus)
        public TextView tvSignStatus;
        @BindView(R.id.tvReceiverName)
        public TextView tvReceiverName;
        @BindView(R.id.tvReceiverAccount)
        public TextView tvReceiverAccount;
        @BindView(R.id.tvCreateTime)
        public TextView tvCreateTime;

        /**
         * Binds the annotated fields from the inflated row.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
