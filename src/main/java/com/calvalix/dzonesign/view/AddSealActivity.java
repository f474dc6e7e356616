/*
 * Lets the user pick seals from a downloaded list and returns the picks to the calling page.
 * initViews asks AddSealController for the list and hooks up the name filter. loadSeals takes the
 * reply, fills allSeals and filteredSeals, binds the list adapter and starts a picture-info
 * request whose reply lands in setFileInfos. A tap flips a seal's choice flag, and setChoiceView
 * updates choicedSeals and the horizontal strip from those flags. allSeals, filteredSeals and
 * choicedSeals all hold references to the same seal objects, so a flag set through one list shows
 * in the others.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.AddSealChoiceAdapter;
import com.calvalix.dzonesign.adapter.AddSealSelectAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.AddSealController;
import com.calvalix.dzonesign.controller.FileUrlController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.HorizontalListView;

import java.util.ArrayList;

//选择印章 界面
public class AddSealActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvFinishChoice)
    public TextView tvFinishChoice;
    @BindView(R.id.rlAllTitle)
    public RelativeLayout rlAllTitle;

    @BindView(R.id.tvChoiceCount)
    public TextView tvChoiceCount;
    @BindView(R.id.ivToFront)
    public ImageView ivToFront;
    @BindView(R.id.hlvAllSeal)
    public HorizontalListView hlvAllSeal;
    @BindView(R.id.llNotSelect)
    public LinearLayout llNotSelect;
    @BindView(R.id.ivToNext)
    public ImageView ivToNext;
    @BindView(R.id.btSelectAll)
    public Button btSelectAll;
    @BindView(R.id.ivSearchContact)
    public ImageView ivSearchContact;
    @BindView(R.id.etNameInput)
    public EditText etNameInput;
    @BindView(R.id.lvAllSeal)
    public ListView lvAllSeal;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.tvEmptyText)
    public TextView tvEmptyText;

    //请求印章数据
    public AddSealController sealController;
    //印章列表适配器
    public AddSealSelectAdapter selectAdapter;
    //已选印章适配器
    public AddSealChoiceAdapter choiceAdapter;
    //选择的印章 数据
    public ArrayList<SealSignBean> choicedSeals;
    //全部的印章
    public ArrayList<SealSignBean> allSeals;
    //筛选后的印章
    public ArrayList<SealSignBean> filteredSeals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_add_seal);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        //请求Seal数据
        sealController = new AddSealController(self);
        sealController.requestSealList();

        // Each edit re-runs the filter over allSeals; until loadSeals has bound data,
        // filterSealsByName returns without doing anything.
        etNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //根据筛选调用相关数据筛选
                filterSealsByName();
            }
        });
    }

    @Override
    public void initData() {
        //标题
        tvTitleShow.setText(getString(R.string.activity_add_seal));
        //设置加载中提示
        tvEmptyText.setText(getString(R.string.data_get));
        //选择的印章 数据
        choicedSeals = new ArrayList<>();
        //所有的数据
        allSeals = new ArrayList<>();
        // filteredSeals is the list the adapter shows, while allSeals stays the full set the
        // filter reads from.
        filteredSeals = new ArrayList<>();
        // The ListView shows llNoData while it has no adapter or its adapter is empty, which
        // covers both the wait for data and a filter that matches nothing.
        lvAllSeal.setEmptyView(llNoData);
    }

    //加载印章数据
    public void loadSeals(ArrayList<SealSignBean> sealSignBeen) {
        // Null or empty input binds nothing, so llNoData keeps showing the loading text set in
        // initData.
        if (null != sealSignBeen && sealSignBeen.size() > 0) {
            allSeals.addAll(sealSignBeen);
            filteredSeals.addAll(allSeals);
            //更新默认加载
            for (int i = 0; i < sealSignBeen.size(); i++) {
                // Each seal starts with its loaded flag false; setFileInfos sets it to true once
                // the picture reply arrives.
                sealSignBeen.get(i).setLoad(false);
            }
            //如果数据获取成功 设置数据
            selectAdapter = new AddSealSelectAdapter(self, filteredSeals, new ItemChoice() {
                @Override
                public void onItemChosen(Object object, int position, Object addition) {
                    onSealItemClick((SealSignBean) object);
                }
            });
            lvAllSeal.setAdapter(selectAdapter);
            //设置需要获取的图片Id
            for (int i = 0; i < allSeals.size(); i++) {
                // Only seals with a non-empty save id get a picture id to look up.
                if (!TextUtils.isEmpty(allSeals.get(i).getSealSaveID())) {
                    allSeals.get(i).setPictureNeedId(allSeals.get(i).getSealSaveID());
                }
            }

            //请求更新图片地址
            ArrayList<String> pictureIds = FileUrlController.getInstance().getPictureIds(allSeals);
            // When no ids come back, no request is made and the seals keep their loaded flag
            // false.
            if (null != pictureIds && pictureIds.size() > 0) {
                FileUrlController.getInstance().listFileInfos(self, pictureIds, new HttpCallBack() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        setFileInfos((ArrayList<FileInfoBean>) object);
                    }
                });
            }
        }
    }

    @OnClick(R.id.btSelectAll)
    public void setBtSelectAll() {
        //选择全部
        if (allSeals.size() > 0 && null != selectAdapter) {
            for (int i = 0; i < allSeals.size(); i++) {
                allSeals.get(i).setChoice(true);
                if (!choicedSeals.contains(allSeals.get(i))) {
                    choicedSeals.add(allSeals.get(i));
                }
            }
            //刷新数据
            selectAdapter.notifyDataSetChanged();
            //刷新已选数据
            setChoiceView();
        }
    }

    @OnClick(R.id.ivToFront)
    public void setIvToFront() {
        //点击左边按钮
        int i = hlvAllSeal.getNowPosition() - 500;
        hlvAllSeal.scrollToPosition(i);
    }

    @OnClick(R.id.ivToNext)
    public void setIvToNext() {
        //点击右边按钮
        int i = hlvAllSeal.getNowPosition() + 500;
        hlvAllSeal.scrollToPosition(i);
    }

    @OnClick(R.id.tvFinishChoice)
    public void setTvFinishChoice() {
        //点击完成
        if (choicedSeals.size() == 0) {
            ToastUtility.postToast(getString(R.string.activity_add_seal_null));
            return;
        }
        //点击完成按钮，返回数据给上级
        ChoicePageEnum.ADD_SEAL.setAdditional(choicedSeals);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.ADD_SEAL);
    }

    public final void setFileInfos(ArrayList<FileInfoBean> fileInfos) {
        //设置文件信息
        FileUrlController.getInstance().fillPictureUrls(allSeals, fileInfos);
        for (int i = 0; i < allSeals.size(); i++) {
            allSeals.get(i).setLoad(true);
        }
        selectAdapter.notifyDataSetChanged();
    }

    public final void onSealItemClick(SealSignBean sealSignBean) {
        //Seal点击事件
        if (sealSignBean.isChoice()) {
            sealSignBean.setChoice(false);
        } else {
            sealSignBean.setChoice(true);
        }
        selectAdapter.notifyDataSetChanged();
        //赋值
        for (int i = 0; i < allSeals.size(); i++) {
            if (allSeals.get(i).isChoice() && !choicedSeals.contains(allSeals.get(i))) {
                choicedSeals.add(allSeals.get(i));
            }
        }

        setChoiceView();
    }

    public final void setChoiceView() {
        //设置选择器数据
        for (int i = 0; i < choicedSeals.size(); i++) {
            if (!choicedSeals.get(i).isChoice()) {
                choicedSeals.remove(i);
            }
        }
        //根据是否有选择切换显示
        if (choicedSeals.size() > 0) {
            llNotSelect.setVisibility(View.INVISIBLE);
            hlvAllSeal.setVisibility(View.VISIBLE);
            ivToFront.setVisibility(View.VISIBLE);
            ivToNext.setVisibility(View.VISIBLE);
        } else {
            llNotSelect.setVisibility(View.VISIBLE);
            hlvAllSeal.setVisibility(View.INVISIBLE);
            ivToFront.setVisibility(View.INVISIBLE);
            ivToNext.setVisibility(View.INVISIBLE);
        }
        //设置选择的数量
        tvChoiceCount.setText(String.format(getString(R.string.activity_add_seal_choice), choicedSeals.size()));
        //设置选中数据
        if (null == choiceAdapter) {
            choiceAdapter = new AddSealChoiceAdapter(self, choicedSeals);
            hlvAllSeal.setAdapter(choiceAdapter);
        } else {
            choiceAdapter.notifyDataSetChanged();
        }
    }

    public final void filterSealsByName() {
        //通过筛选获取数据
        if (allSeals.size() > 0 && null != selectAdapter) {
            String nameInput = etNameInput.getText().toString().trim();
            filteredSeals.clear();
            if (nameInput.length() > 0) {
                for (int i = 0; i < allSeals.size(); i++) {
                    if (allSeals.get(i).getName().contains(nameInput)) {
                        filteredSeals.add(allSeals.get(i));
                    }
                }
            } else {
                filteredSeals.addAll(allSeals);
            }
            //通知适配器更新数据
            selectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the loading text set in initData for the no-data text.
     */
    public void showEmptyState() {
        tvEmptyText.setText(getString(R.string.data_empty));
    }
}
