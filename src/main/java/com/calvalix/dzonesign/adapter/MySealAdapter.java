/*
 * Feeds a ListView of seals. Each row shows a seal image, name, a date line, status icons and
 * default-seal controls, and taps go to the ItemChoice callback with a MySealOperate value.
 * getView reuses a row's holder through the view tag and rebinds every widget on each call, so any
 * visibility that one branch changes is set again for every row. The list is held by reference, so
 * changes the caller makes to it appear on the next getView.
 */
package com.calvalix.dzonesign.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.ArrayList;

/**
 * 印章管理列表适配器
 */

public class MySealAdapter extends BaseAdapter {

    public BaseActivity                activity;
    /**
     * Shared with the caller, not copied. It may be null, and then the adapter reports no rows.
     */
    public ArrayList<SealSignBean>     sealList;
    public LayoutInflater              inflater;
    /**
     * Receives every row tap, with the seal bean, its position and the operation.
     */
    public ItemChoice                  itemChoice;

    public MySealAdapter(BaseActivity activity, ArrayList<SealSignBean> sealList
            , ItemChoice itemChoice) {
        this.activity = activity;
        this.sealList = sealList;
        inflater = LayoutInflater.from(activity);
        this.itemChoice = itemChoice;
    }

    @Override
    public int getCount() {
        return sealList != null ? sealList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return sealList != null ? sealList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the seal.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is stored as the tag. A recycled row returns the
        // holder it was created with.
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_seal, null);
            viewHolder = new ViewHolder(view);
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        } else viewHolder = (ViewHolder) view.getTag();

        // An empty or null URL shows the lost-seal icon directly. Otherwise the URL is loaded with
        // that icon passed as the placeholder.
        if (TextUtils.isEmpty(sealList.get(position).getPictureShowUrl()))
            viewHolder.ivPictureShow.setImageResource(R.mipmap.icon_lost_seal);
        else
            NetImageUtility.loadNetImageWithPlaceholder(activity, viewHolder.ivPictureShow
                    , sealList.get(position).getPictureShowUrl(), R.mipmap.icon_lost_seal);

        viewHolder.tvPictureName.setText(sealList.get(position).getName());
        // WhetherOnline 0 gives the cloud icon and the creation date. Any other value gives the
        // key icon and the sync date when one exists, or the creation date when it does not. Only
        // the first ten characters of the chosen date string go into the label.
        if (sealList.get(position).getWhetherOnline() == 0) {
            // The user-type check further down runs unconditionally and replaces this delete
            // visibility.
            viewHolder.ivDeleteSign.setVisibility(View.VISIBLE);
            viewHolder.ivSealStatus.setImageResource(R.mipmap.icon_cloud);
            viewHolder.tvPictureTime.setText(String.format(
                    activity.getString(R.string.activity_my_seal_time)
                    , sealList.get(position).getCreationDate().substring(0, 10)));
        } else {
            viewHolder.ivDeleteSign.setVisibility(View.GONE);
            viewHolder.ivSealStatus.setImageResource(R.mipmap.icon_key);
            if (TextUtils.isEmpty(sealList.get(position).getSynchronisedTime())) {
                viewHolder.tvPictureTime.setText(String.format(
                        activity.getString(R.string.activity_my_seal_time)
                        , sealList.get(position).getCreationDate().substring(0, 10)));
            } else {
                viewHolder.tvPictureTime.setText(String.format(
                        activity.getString(R.string.activity_my_seal_sync)
                        , sealList.get(position).getSynchronisedTime().substring(0, 10)));
            }
        }
        // These are reset before the certification check because a recycled row may still carry
        // another seal's state. Certification 0 shows the pending label, 1 leaves the card as it
        // is, and any other value, for example 2, hides the whole card.
        viewHolder.cvAllView.setVisibility(View.VISIBLE);
        viewHolder.tvDuringConfirm.setVisibility(View.GONE);
        if (sealList.get(position).getCertification() == 0)
            viewHolder.tvDuringConfirm.setVisibility(View.VISIBLE);
        else if (sealList.get(position).getCertification() != 1)
            viewHolder.cvAllView.setVisibility(View.GONE);
        // Captured at bind time. The click handler decides from this value, not from the bean at
        // click time.
        final CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(sealList.get(position).getDefaultSeal());
        if (cone == CanOrNotEnum.NOT) {
            viewHolder.ivDefaultSeal.setImageResource(R.mipmap.icon_sign_default);
            viewHolder.tvSetDefault.setText(
                    activity.getString(R.string.activity_my_seal_default));
        } else {
            viewHolder.ivDefaultSeal.setImageResource(R.mipmap.icon_sign_select);
            viewHolder.tvSetDefault.setText(
                    activity.getString(R.string.activity_my_seal_default_seal));
        }
        viewHolder.cvAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChoice.onItemChosen(sealList.get(position), position, MySealOperate.SHOW);
            }
        });
        viewHolder.ivDefaultSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-default seal whose certification is not 0 reaches the callback. The
                // other two cases only show a toast.
                if (cone == CanOrNotEnum.NOT) {
                    if (sealList.get(position).getCertification() == 0) {
                        ToastUtility.postToast(activity.getString(
                                R.string.activity_my_seal_default_false));
                    } else
                        itemChoice.onItemChosen(sealList.get(position), position, MySealOperate.DEFAULT);
                } else
                    ToastUtility.postToast(activity.getString(R.string.activity_my_seal_is_seal));
            }
        });
        // The logged-in user's type decides delete visibility for every row. A NOT result hides
        // the button whatever the seal's online state.
        if (CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType())
                == CanOrNotEnum.NOT)
            viewHolder.ivDeleteSign.setVisibility(View.GONE);
        else
            viewHolder.ivDeleteSign.setVisibility(View.VISIBLE);
        viewHolder.ivDeleteSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChoice.onItemChosen(sealList.get(position), position, MySealOperate.DELETE);
            }
        });
        // 让TextView能够滚动起来
        viewHolder.tvPictureName.setSelected(true);
        viewHolder.tvPictureTime.setSelected(true);
        return view;
    }

    /**
     * 印章管理操作
     */
    public enum MySealOperate {
        /**
         * SHOW comes from the card, DELETE from the delete icon, and DEFAULT from the default icon
         * when the checks above allow it.
         */
        SHOW,
        DELETE,
        DEFAULT
    }

    /**
     * Each field must match a view id in item_my_seal. The constructor fills the fields, so the
     * holder is usable as soon as it is built.
     */
    public static class ViewHolder {
        @BindView(R.id.ivDefaultSeal)
        public ImageView ivDefaultSeal;
        @BindView(R.id.tvSetDefault)
        public TextView  tvSetDefault;
        @BindView(R.id.ivSealStatus)
        public ImageView ivSealStatus;
        @BindView(R.id.ivDeleteSign)
        public ImageView ivDeleteSign;
        @BindView(R.id.ivPictureShow)
        public ImageView ivPictureShow;
        @BindView(R.id.tvDuringConfirm)
        public TextView  tvDuringConfirm;
        @BindView(R.id.tvPictureName)
        public TextView  tvPictureName;
        @BindView(R.id.tvPictureTime)
        public TextView  tvPictureTime;
        @BindView(R.id.cvAllView)
        public CardView  cvAllView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
