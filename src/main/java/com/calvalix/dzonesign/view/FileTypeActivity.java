/*
 * Offers a choice of where to take a document to sign from and opens the page for that choice. The
 * drafts row puts FILE_DRAFTS into MY_DOCUMENT's additional value before opening that page, so the
 * mode reaches the page through the enum. The local-folder row first asks PermissionUtility for
 * storage access and opens LOCAL_FILE with a new LocalFileBean only when that call returns true.
 * If the user refuses the system prompt, onRequestPermissionsResult shows a dialog about storage.
 */
package com.calvalix.dzonesign.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.model.LocalFileBean;
import com.calvalix.dzonesign.util.PermissionUtility;

public class FileTypeActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llFolderSign)
    public LinearLayout llFolderSign;
    @BindView(R.id.llPictureSign)
    public LinearLayout llPictureSign;
    @BindView(R.id.llDraftSign)
    public LinearLayout llDraftSign;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_file_type));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_file_type);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 244 is handled here; every other code goes only to super.
        if (requestCode == 244) {
            // An empty result array counts as denied too; Android can return one when the request
            // is interrupted.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                PermissionUtility.showPermissionDialog(self, "存储");
            }
        }
    }

    @OnClick(R.id.llDraftSign)
    public void setLlDraftSign() {
        // This is set before openPage so the value is already in place when the opened page reads
        // it.
        ChoicePageEnum.MY_DOCUMENT.setAdditional(FileStatusEnum.FILE_DRAFTS);
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_DOCUMENT, false);
    }

    @OnClick(R.id.llFolderSign)
    public void setLlFolderSign() {
        // When this returns false nothing opens; nothing reopens after a later grant, so the user
        // must tap again.
        if (PermissionUtility.requestStoragePermission(self)) {
            LocalFileBean bean = new LocalFileBean();
            ChoicePageEnum.LOCAL_FILE.setAdditional(bean);
            ChoicePageUtility.openPage(self, ChoicePageEnum.LOCAL_FILE, false);
        }
    }

}
