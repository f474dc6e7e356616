/*
 * Feeds a ListView of the user's signatures: each row shows the image, name, creation date and
 * default-signature controls, and taps go to ItemChoice along with a MySignOperate value. getView
 * recycles rows through the view tag. It resets the controls that vary by signature type before
 * setting them, so a reused row never keeps delete or rename controls from another signature.
 * Signatures whose type equals the literal tested below stay read-only: their delete and rename
 * icons are hidden and the name view is disabled.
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
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.ArrayList;

/**
 * 签名管理列表适配器
 */

public class MySignAdapter extends BaseAdapter {

    public BaseActivity                activity;
    /**
     * Held by reference. A null list makes the adapter empty.
     */
    public ArrayList<UserSignBean>     signList;
    public LayoutInflater              inflater;
    public ItemChoice                  itemChoice;

    public MySignAdapter(BaseActivity activity, ArrayList<UserSignBean> signList
            , ItemChoice itemChoice) {
        this.activity = activity;
        this.signList = signList;
        inflater = LayoutInflater.from(activity);
        this.itemChoice = itemChoice;
    }

    @Override
    public int getCount() {
        return signList != null ? signList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return signList != null ? signList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_sign, null);
            viewHolder = new ViewHolder(view);
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();
        // The defaults suit the literal type, and only other types switch the controls on below.
        // getSignatureType must not return null, because equals is called on it.
        viewHolder.ivDeleteSign.setVisibility(View.INVISIBLE);
        viewHolder.ivEditName.setVisibility(View.INVISIBLE);
        viewHolder.tvSignName.setEnabled(false);
        if (!signList.get(position).getSignatureType().equals("系统签名")) {
            viewHolder.ivDeleteSign.setVisibility(View.VISIBLE);
            viewHolder.ivEditName.setVisibility(View.VISIBLE);
            // A disabled name view does not deliver clicks, so the rename listener on tvSignName
            // fires only for these signatures.
            viewHolder.tvSignName.setEnabled(true);
        }
        viewHolder.ivSignShow.setDrawingCacheEnabled(true);
        // An empty or null URL shows the lost-sign icon. Otherwise the image is loaded from the
        // URL with that icon passed along.
        if (TextUtils.isEmpty(signList.get(position).getPictureShowUrl()))
            viewHolder.ivSignShow.setImageResource(R.mipmap.icon_lost_sign);
        else
            NetImageUtility.loadNetImageWithPlaceholder(activity, viewHolder.ivSignShow
                    , signList.get(position).getPictureShowUrl(), R.mipmap.icon_lost_sign);
        ViewGroup.LayoutParams lp = viewHolder.tvSignName.getLayoutParams();
        // Integer arithmetic divides first: a 1080-pixel screen gives 1080/5 = 216, times 2 = 432
        // pixels, which is two fifths of the width. The params object is changed in place.
        lp.width = CustomUtility.getScreenWidth(activity)/5*2;
        viewHolder.tvSignName.setText(signList.get(position).getName());
        // Only the first ten characters of the creation date are shown, inside the same time
        // format the seal list uses.
        viewHolder.tvCreateTime.setText(String.format(activity.getString(R.string.activity_my_seal_time)
                , signList.get(position).getCreationDate().substring(0, 10)));
        // Read once at bind time, and both default handlers below test this captured value.
        final CanOrNotEnum cone = CanOrNotEnum.ifCanOrNot(signList.get(position).getDefaultSignature());
        if (cone == CanOrNotEnum.NOT) {
            viewHolder.ivDefaultSign.setImageResource(R.mipmap.icon_sign_default);
            viewHolder.tvSetDefault.setText(activity.getString(R.string.activity_my_seal_default));
        } else {
            viewHolder.ivDefaultSign.setImageResource(R.mipmap.icon_sign_select);
            viewHolder.tvSetDefault.setText(activity.getString(R.string.activity_my_seal_default_sign));
        }
        // Both the icon and the text label request DEFAULT only when the signature is not already
        // the default. Otherwise they show a toast.
        viewHolder.ivDefaultSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cone == CanOrNotEnum.NOT)
                    itemChoice.onItemChosen(signList.get(position), position, MySignOperate.DEFAULT);
                else
                    ToastUtility.postToast(activity.getString(R.string.activity_my_seal_is_sign));
            }
        });
        viewHolder.ivDeleteSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChoice.onItemChosen(signList.get(position), position, MySignOperate.DELETE);
            }
        });
        // The icon and the name share the EDIT operation, so either one can start a rename.
        viewHolder.ivEditName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChoice.onItemChosen(signList.get(position), position, MySignOperate.EDIT);
            }
        });
        viewHolder.tvSignName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChoice.onItemChosen(signList.get(position), position, MySignOperate.EDIT);
            }
        });
        viewHolder.tvSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cone == CanOrNotEnum.NOT)
                    itemChoice.onItemChosen(signList.get(position), position, MySignOperate.DEFAULT);
                else
                    ToastUtility.postToast(activity.getString(R.string.activity_my_seal_is_sign));
            }
        });
        // A tap on the card itself sends ALL.
        viewHolder.cvAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChoice.onItemChosen(signList.get(position), position, MySignOperate.ALL);
            }
        });
        return view;
    }

    /**
     * 签名管理列表操作
     */
    public enum MySignOperate {
        ALL,
        DEFAULT,
        DELETE,
        EDIT
    }

    /**
     * Each field needs a matching view id in item_my_sign, and the constructor's bind fills them.
     */
    public static class ViewHolder {
        @BindView(R.id.ivDefaultSign)
        public ImageView ivDefaultSign;
        @BindView(R.id.tvSetDefault)
        public TextView  tvSetDefault;
        @BindView(R.id.ivDeleteSign)
        public ImageView ivDeleteSign;
        @BindView(R.id.ivSignShow)
        public ImageView ivSignShow;
        @BindView(R.id.tvSignName)
        public TextView  tvSignName;
        @BindView(R.id.ivEditName)
        public ImageView ivEditName;
        @BindView(R.id.tvCreateTime)
        public TextView  tvCreateTime;
        @BindView(R.id.cvAllView)
        public CardView  cvAllView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
