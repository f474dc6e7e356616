/*
 * Drop-down popup listing UserAuthBean items in an OpenListView through a ContractCompanyAdapter
 * built from the supplied list. Tapping an item sends that bean to the ItemChoice callback with
 * ContractSignEnum.DATA and closes the popup. The show and dismiss overrides add SHOW and DISMISS,
 * so a selection yields DATA followed by DISMISS.
 */
package com.calvalix.dzonesign.page;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.ContractCompanyAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserAuthBean;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.widget.OpenListView;

import java.util.ArrayList;

public class ContractCompanyPop extends PopupWindow {
    @BindView(R.id.olvAllCompany)
    public OpenListView olvAllCompany;

    //本地化适配器
    public ContractCompanyAdapter adapter;

    public ItemChoice callback;


    public ContractCompanyPop(BaseActivity context,ArrayList<UserAuthBean> itemData, ItemChoice callback) {
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_contract_company, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //获取屏幕宽度
        int height = CustomUtility.getScreenWidth(context);
        adapter = new ContractCompanyAdapter(context, itemData);
        // The list view must be bound first; otherwise olvAllCompany is still null here.
        olvAllCompany.setAdapter(adapter);
        this.setWidth(height);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        olvAllCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter set above and is cast to UserAuthBean. The
                // callback receives it with DATA before dismiss sends DISMISS.
                UserAuthBean userAuthBean = (UserAuthBean) parent.getItemAtPosition(position);
                callback.onItemChosen(userAuthBean,0, ContractSignEnum.DATA);
                ContractCompanyPop.this.dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // Sent after super returns. Closing by outside touch or back reaches the dismiss override
        // and sends DISMISS.
        callback.onItemChosen(null,0, ContractSignEnum.SHOW);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        callback.onItemChosen(null,0, ContractSignEnum.DISMISS);
    }
}
