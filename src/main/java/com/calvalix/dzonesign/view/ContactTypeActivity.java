/*
 * Lets the user choose how to add a contact: by hand, by scanning a code, or by picking an entry
 * from the phone's address book, and also opens the user's own code page. Manual entry opens
 * NEW_CONTACT with its shared slot cleared. Scanning and address-book picking first ask
 * PermissionUtility for the camera or contacts permission and go on only when it returns true. A
 * picked entry comes back through onActivityResult, where its name and cleaned number are put into
 * a NewContactRequestBean. That bean is placed in the NEW_CONTACT slot before the page opens.
 */
package com.calvalix.dzonesign.view;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.model.NewContactRequestBean;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;

/** 联系人类型选择界面 */
public class ContactTypeActivity extends BaseActivity {
    
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llAddPerson)
    public LinearLayout llAddPerson;
    @BindView(R.id.llAddScan)
    public LinearLayout llAddScan;
    @BindView(R.id.llAddPhone)
    public LinearLayout llAddPhone;
    @BindView(R.id.btMyCode)
    public Button btMyCode;
    
    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_contact_type));
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        //判断操作是否成功
        if(resultCode == RESULT_OK){
            if(data != null){
                //处理返回的data,获取选择的联系人信息
                Uri uri = data.getData();
                String name = null;
                String phone = null;
                //创建内容解析者
                ContentResolver cr = getContentResolver();
                Cursor cursor = null;
                if (uri != null) {
                    cursor = cr.query(uri,
                            new String[]{
                                    ContactsContract.Contacts.DISPLAY_NAME,
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                            },
                            null, null, null);
                }
                // If several rows come back, the loop keeps the last row's name and number; an
                // empty or null cursor leaves both null.
                while (cursor != null && cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                if (cursor != null) {
                    cursor.close();
                }
                //将获取的电话号码，统一格式化为手机号码格式
                if (phone != null) {
                    // Dashes become spaces, then all spaces are removed: "12-34 56" becomes "12 34
                    // 56" and then "123456".
                    phone = phone.replaceAll("-", " ");
                    phone = phone.replaceAll(" ", "");
                }
                
                // This still runs when uri was null or no row matched, so the new-contact page
                // then receives a bean with a null name and account.
                NewContactRequestBean contact = new NewContactRequestBean();
				contact.setMarkName(name);
                contact.setUserAccount(phone);
                
                ChoicePageEnum.NEW_CONTACT.setAdditional(contact);
                ChoicePageUtility.openPage(self, ChoicePageEnum.NEW_CONTACT, false);
            }
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contact_type);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        if(requestCode == 241) {
            // An empty grantResults, as when the request is cancelled, counts as denied. A grant
            // opens nothing here, so the user has to tap the option again.
            if (grantResults.length <= 0  || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtility.showPermissionDialog(self, "相机");
            }
        } else if(requestCode == 245) {
            if (grantResults.length <= 0  || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtility.showPermissionDialog(self, "通讯录");
            }
        }
    }
    
    @OnClick(R.id.llAddPerson)
    public void setLlAddPerson() {
        // Clears the slot so the page does not receive a contact left there by an earlier
        // address-book pick.
        ChoicePageEnum.NEW_CONTACT.setAdditional(null);
        ChoicePageUtility.openPage(self, ChoicePageEnum.NEW_CONTACT, false);
    }
    
    @OnClick(R.id.llAddScan)
    public void setLlAddScan() {
        // When requestCameraPermission returns false, the scan page stays closed; the outcome of
        // any request arrives in onRequestPermissionsResult.
        if(PermissionUtility.requestCameraPermission(self)) {
            ChoicePageUtility.openPage(self, ChoicePageEnum.SCAN_CODE, false);
        }
    }
    
    @OnClick(R.id.llAddPhone)
    public void setLlAddPhone() {
        try {
            if(PermissionUtility.requestContactsPermission(self)) {
                Intent in2 = new Intent();
                in2.setAction(Intent.ACTION_PICK);
                in2.addCategory(Intent.CATEGORY_DEFAULT);
                in2.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // Request code 1 is passed, but onActivityResult does not look at it. Any
                // exception thrown while building or starting the pick, such as no app to handle
                // it, is caught and shown as a toast.
                startActivityForResult(in2,1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtility.postToast(getString(R.string.activity_contact_type_error));
        }
    }
    
    @OnClick(R.id.btMyCode)
    public void setBtMyCode() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_CODE, false);
    }
}
