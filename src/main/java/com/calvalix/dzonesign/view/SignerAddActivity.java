/*
 * Lets the user build a list of signers from recent contacts and from pages for new, platform or
 * social contacts, then returns that list to the page that opened it. Recent contacts fill
 * contactList, which adapter shows in the list. The chosen ones are held in selectedContacts and
 * shown as tags by choiceAdapter. Results from other pages, and this page's own result, travel
 * through the additional value stored on ChoicePageEnum constants rather than inside the Intent.
 * Contacts are matched by id with equals, so a contact whose id is null throws when compared.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.SignerAddAdapter;
import com.calvalix.dzonesign.adapter.SignerAddChoiceAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.SignerAddController;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.OpenListView;
import com.calvalix.dzonesign.widget.flow.TagFlowLayout;

import java.util.ArrayList;

/**
 * 签署人添加页面
 */

public class SignerAddActivity extends BaseActivity {

    @BindView(R.id.ivBackFront)
    public ImageView ivBackFront;
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.ivBackHome)
    public ImageView ivBackHome;
    @BindView(R.id.llAddPerson)
    public LinearLayout llAddPerson;
    @BindView(R.id.llAddPlat)
    public LinearLayout llAddPlat;
    @BindView(R.id.llAddSocial)
    public LinearLayout llAddSocial;
    @BindView(R.id.tflAllContact)
    public TagFlowLayout tflAllContact;
    @BindView(R.id.olvRecentContact)
    public OpenListView olvRecentContact;
    @BindView(R.id.llEmptyData)
    public LinearLayout llEmptyData;
    @BindView(R.id.btRegisterUser)
    public Button btRegisterUser;

    /**
     * 控制器
     */
    public SignerAddController controller;

    /**
     * 最近联系人集合
     */
    public ArrayList<UserContactBean> contactList;

    /**
     * 所有已选择联系人
     */
    public ArrayList<UserContactBean> selectedContacts;

    /**
     * 最近联系人适配器
     */
    public SignerAddAdapter adapter;
    /**
     * 已选择联系人适配器
     */
    public SignerAddChoiceAdapter choiceAdapter;


    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_signer_add));
        olvRecentContact.setEmptyView(llEmptyData);

        // Created here because addSelected, removeSelected and addCheckedContacts all read it
        // without a null check.
        selectedContacts = new ArrayList<>();

        contactList = new ArrayList<>();
        adapter = new SignerAddAdapter(self, contactList);
        // contactList is appended to in place and the adapter notified, rather than being
        // replaced, so the list and the adapter work on the same collection.
        olvRecentContact.setAdapter(adapter);
        //刷新适配器
        addContactList(new ArrayList<UserContactBean>());
    }

    @Override
    public void initViews() {
        controller = new SignerAddController(self);
        //加载最近联系人
        controller.loadRecentContacts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null data Intent are checked, and resultCode is ignored.
        // The contact itself is read from the enum's stored additional value, so the other page
        // must set that value before finishing with data.
        super.onActivityResult(requestCode, resultCode, data);
        //新建联系人页面返回
        if (requestCode == ChoicePageEnum.NEW_CONTACT.getCode() && data != null) {
            addSelected((UserContactBean) ChoicePageEnum.NEW_CONTACT.getAdditional());
            //我的联系人页面返回
        } else if (requestCode == ChoicePageEnum.MY_CONTACT.getCode() && data != null) {
            // MY_CONTACT returns a list, unlike the other three pages, which each return a single
            // contact.
            addCheckedContacts((ArrayList<UserContactBean>) ChoicePageEnum.MY_CONTACT.getAdditional());
            //添加社会联系人页面返回
        } else if (requestCode == ChoicePageEnum.ADD_SOCIAL.getCode() && data != null) {
            addSelected((UserContactBean) ChoicePageEnum.ADD_SOCIAL.getAdditional());
            //创建签署人页面返回
        } else if (requestCode == ChoicePageEnum.CREATE_SIGNER.getCode() && data != null) {
            addSelected((UserContactBean) ChoicePageEnum.CREATE_SIGNER.getAdditional());
        }
    }

    /**
     * 添加联系人
     *
     * @param contacts 所有联系人合集
     */
    public void addContactList(ArrayList<UserContactBean> contacts) {
        // Appends rather than replaces, so passing the same contacts twice shows them twice. The
        // call from initData with an empty list adds nothing and only refreshes the adapter.
        contactList.addAll(contacts);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加标签
     *
     * @param content 新的标签
     */
    public final void addSelected(UserContactBean content) {
        //查看是否已经选择过
        boolean hasSelected = false;
        // Linear scan by id rather than by object identity, so a separately built bean for a
        // person who is already chosen still counts as a duplicate.
        for (int i = 0; i < selectedContacts.size(); i++) {
            //标记已经选择过
            if (content.getId().equals(selectedContacts.get(i).getId())) {
                hasSelected = true;
                break;
            }
        }
        //未选择过新的签署人
        if (!hasSelected) {
            //添加到已选择标签
            selectedContacts.add(content);
            // A new tag adapter is built and set on each change instead of the old one being
            // notified.
            choiceAdapter = new SignerAddChoiceAdapter(self, selectedContacts);
            tflAllContact.setAdapter(choiceAdapter);
            //遍历联系人列表，设置为已选择状态
            for (int i = 0; i < contactList.size(); i++) {
                // There is no break, so every recent entry with this id is marked, even if the
                // list holds the same id more than once.
                if (contactList.get(i).getId().equals(content.getId())) {
                    contactList.get(i).setCheck(true);
                }
            }
            adapter.notifyDataSetChanged();
            //已选择过
        } else {
            // A duplicate leaves both lists unchanged and only shows the toast.
            ToastUtility.postToast(getString(R.string.activity_signer_add_has));
        }
    }

    /**
     * 移除标签
     *
     * @param content 要移除的标签
     */
    public final void removeSelected(UserContactBean content) {
        // Removes only the first entry with a matching id. The check flag in contactList is not
        // touched here, so the caller clears it, as setOlvRecentContact does.
        boolean hasFlag = false;
        //删除选择的签署方
        for (int i = 0; i < selectedContacts.size(); i++) {
            if (selectedContacts.get(i).getId().equals(content.getId())) {
                selectedContacts.remove(i);
                hasFlag = true;
                break;
            }
        }
        //有选择的标签，刷新签署方列表
        if (hasFlag) {
            // The tag view is rebuilt only when something was removed; an id that is not in the
            // list leaves it unchanged.
            choiceAdapter = new SignerAddChoiceAdapter(self, selectedContacts);
            tflAllContact.setAdapter(choiceAdapter);
        }
    }

    /**
     * 选择人员
     *
     * @param newContacts 要选择的联系人集合
     */
    public final void addCheckedContacts(ArrayList<UserContactBean> newContacts) {
        //遍历所有选择的联系人
        for (int i = 0; i < newContacts.size(); i++) {
            // Each new contact is added to selectedContacts before the next one is checked, so
            // duplicates inside newContacts are dropped too. With A selected and newContacts [A,
            // B, B], only one B is added, giving [A, B].
            boolean hasCheck = false;
            //遍历已选择联系人
            for (int j = 0; j < selectedContacts.size(); j++) {
                //遍历查看是否选择过
                if (newContacts.get(i).getId().equals(selectedContacts.get(j).getId())) {
                    hasCheck = true;
                    break;
                }
            }
            //未选择过，则添加
            if (!hasCheck) {
                //添加到已选择集合中
                selectedContacts.add(newContacts.get(i));
                //刷新联系人合集，为已选择状态
                for (int j = 0; j < contactList.size(); j++) {
                    if (contactList.get(j).getId().equals(newContacts.get(i).getId())) {
                        contactList.get(j).setCheck(true);
                    }
                }//内置循环结束
            }//外层循环，添加选择的签署人
        }
        //刷新已选择适配器
        choiceAdapter = new SignerAddChoiceAdapter(self, selectedContacts);
        // Unlike addSelected, this rebuilds the tags even when nothing new was added, and it shows
        // no toast for duplicates.
        tflAllContact.setAdapter(choiceAdapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // setup runs.
        setContentView(R.layout.activity_signer_add);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btRegisterUser)
    public void setBtRegisterUser() {
        // selectedContacts is handed to the enum as the result value before finishing, and the
        // opener reads it from there rather than from an Intent extra.
        ChoicePageEnum.SIGNER_ADD.setAdditional(selectedContacts);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.SIGNER_ADD);
    }

    @OnClick(R.id.llAddPerson)
    public void setLlAddPerson() {
        //创建签署人
        ChoicePageUtility.openPage(self, ChoicePageEnum.CREATE_SIGNER, true);
    }

    @OnClick(R.id.llAddPlat)
    public void setLlAddPlat() {
        //我的联系人
        ChoicePageUtility.openPage(self, ChoicePageEnum.MY_CONTACT, true);
    }

    @OnClick(R.id.llAddSocial)
    public void setLlAddSocial() {
        //社会联系人
        ChoicePageUtility.openPage(self, ChoicePageEnum.ADD_SOCIAL, true);
    }

    @OnItemClick(R.id.olvRecentContact)
    public void setOlvRecentContact(AdapterView<?> parent, View view, int position, long id) {
        // Toggles by the clicked bean's own check flag: a checked contact is unchecked and removed
        // from the tags, and an unchecked one is checked and added. If its id was already
        // selected, the toast is shown while the flag stays set.
        UserContactBean contact = (UserContactBean) parent.getItemAtPosition(position);
        //已选择标记
        if (contact.isCheck()) {
            contact.setCheck(false);
            removeSelected(contact);
            //未选择标签，添加
        } else {
            contact.setCheck(true);
            addSelected(contact);
        }
        adapter.notifyDataSetChanged();
    }

}
