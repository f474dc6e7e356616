/*
 * Screen for entering a new address. The user picks an area from a dialog and types a detail, and
 * a confirm click checks both and passes their joined text to ChangeAddressController.
 * openChoicePage is the exit path: it stores a string on the CHANGE_ADDRESS choice constant and
 * finishes with that result. selectedArea is set only by the dialog callback, so confirm stays
 * blocked until an area has been chosen.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.ChangeAddressController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.page.AreaChoiceDialog;
import com.calvalix.dzonesign.util.ToastUtility;

public class ChangeAddressActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.tvAreaShow)
    public TextView tvAreaShow;
    @BindView(R.id.llAreaChoice)
    public LinearLayout llAreaChoice;
    @BindView(R.id.etSourceInput)
    public EditText etSourceInput;
    @BindView(R.id.btConfirmChange)
    public Button btConfirmChange;
    public String selectedArea;//选中的地区
    public AreaChoiceDialog areaChoiceDialog;
    public String addressDetail;//用户填写的详细地址
    public ChangeAddressController addressController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view work done there finds these views
        // present.
        setContentView(R.layout.activity_change_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        addressController = new ChangeAddressController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_change_address));
    }

    @OnClick(R.id.llAreaChoice)
    public void setLlAreaChoice() {
        // The dialog is built once and reused on later clicks, and its callback writes both
        // selectedArea and the label. String.valueOf turns a null choice into the text "null".
        if (null == areaChoiceDialog) {
            areaChoiceDialog = new AreaChoiceDialog(self, new ItemChoice() {
                @Override
                public void onItemChosen(Object value, int position, Object other) {
                    selectedArea = String.valueOf(value);
                    tvAreaShow.setText(selectedArea);
                }
            });
        }
        areaChoiceDialog.show();
    }

    @OnClick(R.id.btConfirmChange)
    public void setBtConfirmChange() {
        addressDetail = etSourceInput.getText().toString().trim();
        if (TextUtils.isEmpty(selectedArea)) {
            ToastUtility.postToast(getString(R.string.activity_change_address_area_null));
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtility.postToast(getString(R.string.activity_change_address_source_null));
            return;
        }
        // Area and detail are joined with no separator, so area "A" and detail "12 Road" send "A12
        // Road".
        addressController.changeAddress(selectedArea + addressDetail);
    }

    public void openChoicePage(String additional) {
        // The enum constant is shared by the whole process, so the additional text is visible to
        // whoever reads CHANGE_ADDRESS after this screen finishes.
        ChoicePageEnum.CHANGE_ADDRESS.setAdditional(additional);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.CHANGE_ADDRESS);
    }
}
