/*
 * Shows the user's contacts as a list sorted by the first pinyin letter of each remark name, with
 * a letter side bar to jump through it, a text filter and, when opened from SignerAddActivity or
 * AuthSendActivity, a mode for choosing contacts. MyContactController loads the data:
 * setAllContacts fills allContacts with the full set, and sortAndShow fills showList, the sorted
 * subset that the adapter draws. filterContacts rebuilds showList from allContacts whenever the
 * search text changes. The mode is chosen from ChoicePageEnum.MY_CONTACT.getFrom(), and results
 * pass between pages through each enum value's additional slot.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.MyContactAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.base.EventSendMessage;
import com.calvalix.dzonesign.controller.MyContactController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.LoadListView;
import com.calvalix.dzonesign.widget.sortview.CharacterParser;
import com.calvalix.dzonesign.widget.sortview.PinyinComparator;
import com.calvalix.dzonesign.widget.sortview.SideBar;
import com.calvalix.pdfdesign.view.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 联系人界面
 */

public class MyContactActivity extends BaseActivity {

    //Title标题显示
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    //添加按钮
    @BindView(R.id.ivBackHome)
    public ImageView ivBackHome;
    //空数据提示
    @BindView(R.id.tvEmptyText)
    public TextView tvEmptyText;
    //选择提示
    @BindView(R.id.tvChoiceCount)
    public TextView tvChoiceCount;
    //已选联系人区域
    @BindView(R.id.rlChoiceUser)
    public RelativeLayout rlChoiceUser;
    //选择联系人头像
    @BindView(R.id.ivSealShow)
    public ImageView ivSealShow;
    //选择联系人名称
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    //选择联系人号码
    @BindView(R.id.tvUserAccount)
    public TextView tvUserAccount;
    //联系人已选择列表
    @BindView(R.id.llSelectShow)
    public LinearLayout llSelectShow;
    //联系人选择提示文字显示
    @BindView(R.id.llNotSelect)
    public LinearLayout llNotSelect;
    //过滤搜索
    @BindView(R.id.ivSearchContact)
    public ImageView ivSearchContact;
    //搜索关键字
    @BindView(R.id.etNameInput)
    public EditText etNameInput;
    //联系人数据显示
    @BindView(R.id.llvAllView)
    public LoadListView llvAllView;
    //加载
    @BindView(R.id.srlAllView)
    public SwipeRefreshLayout srlAllView;
    //暂无数据显示
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    //字母索引栏
    @BindView(R.id.sbShowAll)
    public SideBar sbShowAll;
    //确认选择按钮
    @BindView(R.id.btConfirmChoice)
    public Button btConfirmChoice;
    //拼音
    public CharacterParser characterParser;
    //拼音排序
    public PinyinComparator pinyinComparator;
    //显示用的联系人列表
    public ArrayList<UserContactBean> showList;
    //所有的联系人列表
    public ArrayList<UserContactBean> allContacts;
    //通讯录适配器
    public MyContactAdapter adapter;
    //是否是选择模式
    public boolean isChoiceMode;
    //我的通讯录类型的Controller
    public MyContactController controller;

    /**
     * The layout is set and the views are bound before super.onCreate runs, so the bound fields
     * are ready by the time the base class continues.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_contact);
        //初始化butterknife
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // The controller gets this activity, and a first load starts at once, without waiting for
        // a pull-to-refresh.
        controller = new MyContactController(self);
        //默认加载一次
        controller.loadContacts();
        //刷新
        llvAllView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // filterContacts switches the empty-view text to the "empty" message, so a refresh
                // puts back the default contacts message before reloading everything.
                tvEmptyText.setText(getString(R.string.activity_my_contact_person));
                controller.loadContacts();
            }

            @Override
            public void onRefreshFinished() {
            }
        });
        //添加按钮
        ivBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开联系人类型页面
                ChoicePageUtility.openPage(self, ChoicePageEnum.CONTACT_TYPE, false);
            }
        });
        //右侧快速查询栏
        sbShowAll.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if ("\u2191".equals(s) || "\u2606".equals(s)) {
                    // The two special entries at the ends of the side bar scroll to the very top
                    // instead of looking up a letter.
                    llvAllView.setSelection(0);
                } else {
                    // The adapter returns the first row whose sort letter matches, or -1 when no
                    // contact has that letter, in which case the list stays where it is.
                    int position = adapter.findPositionByLetter(s.charAt(0));
                    if (position != -1) {
                        llvAllView.setSelection(position);
                    }
                }
            }
        });
        //文字变化监听
        etNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Filtering runs after every edit, so the list narrows while typing and the search
            // icon only repeats the same work.
            @Override
            public void afterTextChanged(Editable s) {
                //过滤数据
                filterContacts();
            }
        });
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_contact));
        ivBackHome.setImageResource(R.mipmap.icon_add);
        // llNoData appears in place of the list whenever the adapter has no rows, for example when
        // a filter matches nothing.
        llvAllView.setEmptyView(llNoData);
        llvAllView.bindRefreshLayout(srlAllView);
        // Bottom "load more" is off: the whole contact set arrives in one load, and
        // pull-to-refresh is the only way to reload it.
        llvAllView.setBottomLoad(false);
        //显示数据
        showList = new ArrayList<>();
        //所有数据
        allContacts = new ArrayList<>();
        //适配器绑定
        initAdapter();
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // The parser and comparator must exist before sortAndShow runs, since it uses both on
        // every call.
        pinyinComparator = new PinyinComparator();
        tvEmptyText.setText(getString(R.string.activity_my_contact_person));
        //如果是从授权发送页进入
        if (ChoicePageEnum.MY_CONTACT.getFrom().equals(AuthSendActivity.class.getName())) {
            // Only the authorization-send caller shows the selected-contact panel; the signer-add
            // caller gets choice mode without it.
            tvChoiceCount.setVisibility(View.VISIBLE);
            rlChoiceUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通讯录适配器
     */
    public final void initAdapter() {
        // Choice mode is on for both the signer-add and the authorization-send caller. The adapter
        // is handed showList itself, so every later change is made by clearing and refilling that
        // same list object and then notifying the adapter.
        isChoiceMode = false;
        //判断当前是正常模式还是选择模式
        if (ChoicePageEnum.MY_CONTACT.getFrom().equals(SignerAddActivity.class.getName()) || ChoicePageEnum.MY_CONTACT.getFrom().equals(AuthSendActivity.class.getName())) {
            isChoiceMode = true;
            btConfirmChoice.setVisibility(View.VISIBLE);
        }
        // In choice mode a tap toggles the contact. Otherwise the contact is put in
        // CONTACT_DETAIL's additional slot before the detail page opens, and onActivityResult
        // later reads the same slot back.
        adapter = new MyContactAdapter(self, showList, isChoiceMode, new ItemChoice() {
            @Override
            public void onItemChosen(Object bean, int pos, Object via) {
                UserContactBean contact = (UserContactBean) bean;
                //如果是选择模式里触发的事件
                if (isChoiceMode) {
                    toggleContactCheck(contact);
                } else {
                    //如果是查看详情
                    ChoicePageEnum.CONTACT_DETAIL.setAdditional(contact);
                    ChoicePageUtility.openPage(self, ChoicePageEnum.CONTACT_DETAIL, true);
                }
            }
        });
        llvAllView.setAdapter(adapter);
    }

    /**
     * 切换联系人选中状态
     */
    public final void toggleContactCheck(UserContactBean contact) {
        //从添加签署人页进入
        if (ChoicePageEnum.MY_CONTACT.getFrom().equals(SignerAddActivity.class.getName())) {
            //如果原来是选中的
            if (contact.isCheck()) {
                //改成未选中
                contact.setCheck(false);
            } else {
                //判断是否是自己
                if (contact.getUserId().equals(BaseApplication.getInstance().getUserData().getId())) {
                    //如果是签署
                    if (((ContractInfoActivity) (ActivityUtility.getInstance().getLastActivity(ContractInfoActivity.class))).getSignEnum() == ContractSignEnum.SIGN) {
                        // Signer-add mode lets several contacts be checked. Checking the logged-in
                        // user is refused with a toast only when the most recent
                        // ContractInfoActivity reports ContractSignEnum.SIGN; in every other case
                        // the contact is checked.
                        ToastUtility.postToast(getString(R.string.activity_my_contact_self));
                    } else {
                        contact.setCheck(true);
                    }
                } else {
                    contact.setCheck(true);
                }
            }
        }
        //如果是增加授权
        else if (ChoicePageEnum.MY_CONTACT.getFrom().equals(AuthSendActivity.class.getName())) {
            //如果是企业
            if (CanOrNotEnum.ifCanOrNot(contact.getUserType()) != CanOrNotEnum.NOT) {
                // In authorization-send mode, any user type that CanOrNotEnum does not map to NOT
                // is refused. The early return also skips the list redraw at the end, because
                // nothing has changed.
                ToastUtility.postToast(getString(R.string.activity_my_contact_company));
                return;
            }
            //原始状态已选中,去掉选中
            if (contact.isCheck()) {
                // Unchecking also swaps the panel back to its "none selected" prompt.
                contact.setCheck(false);
                //隐藏选中联系人
                llSelectShow.setVisibility(View.INVISIBLE);
                //显示未选中
                llNotSelect.setVisibility(View.VISIBLE);
            } else {
                // Only contacts whose authenStatus is 1 can be chosen.
                if (contact.getAuthenStatus() != 1) {
                    ToastUtility.postToast(getString(R.string.activity_my_contact_auth));
                    return;
                }
                //如果原来已经存在选中的一个,则提示
                for (int i = 0; i < showList.size(); i++) {
                    // Only one contact may be checked, so any checked row already in showList
                    // blocks a second one.
                    if (showList.get(i).isCheck()) {
                        ToastUtility.postToast(getString(R.string.activity_my_contact_one));
                        return;
                    }
                }
                // The contact is not checked here. The list is disabled while the controller
                // checks permission, and selectContact is the method that sets the check and fills
                // the panel.
                llvAllView.setEnabled(false);
                //判断是否具有发送授权的权限
                controller.checkAuthPermission(llvAllView, BaseApplication.getInstance().getUserData().getId(), contact);
            }
        }
        //更新列表
        adapter.notifyDataSetChanged();
    }

    /**
     * The search icon runs the same filter as typing does.
     */
    @OnClick(R.id.ivSearchContact)
    public void setIvSearchContact() {
        filterContacts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //如果是回到我的通讯录的结果页
        if (requestCode == ChoicePageEnum.CONTACT_DETAIL.getCode()) {
            // A null intent means the detail page returned nothing, so the list is left as it is.
            if (intent != null) {
                // The detail page leaves the possibly edited contact in the same shared slot that
                // was filled before it opened.
                UserContactBean userContactBean = (UserContactBean) ChoicePageEnum.CONTACT_DETAIL.getAdditional();
                //如果当前返回的是修改通讯录
                if (userContactBean.isEditData()) {
                    // An edited contact replaces the entry with the same id, at the same index, in
                    // both lists, so the list with the filter applied and the full list stay in
                    // step.
                    for (int i = 0; i < showList.size(); i++) {
                        if (showList.get(i).getId().equals(userContactBean.getId())) {
                            showList.remove(i);
                            showList.add(i, userContactBean);
                            break;
                        }
                    }
                    for (int i = 0; i < allContacts.size(); i++) {
                        if (allContacts.get(i).getId().equals(userContactBean.getId())) {
                            allContacts.remove(i);
                            allContacts.add(i, userContactBean);
                            break;
                        }
                    }
                    // A clone is passed because sortAndShow clears showList before refilling it
                    // from its argument; passing showList itself would leave the list empty.
                    // Re-sorting moves the contact if a new remark name changed its letter.
                    sortAndShow((ArrayList<UserContactBean>) showList.clone());
                } else {
                    // Any non-edit return counts as a removal. Only showList drops the id here,
                    // and removing one row does not change the order of the rest, so the list is
                    // redrawn without sorting again.
                    for (int i = 0; i < showList.size(); i++) {
                        if (showList.get(i).getId().equals(userContactBean.getId())) {
                            showList.remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleEventMessage(EventSendMessage message) {
        super.handleEventMessage(message);
        // Adding or deleting a contact elsewhere reloads the full set, so allContacts and showList
        // are rebuilt from fresh data.
        if (message == EventSendMessage.CONTACT_NEW || message == EventSendMessage.CONTACT_DELETE) {
            //重新加载
            controller.loadContacts();
        }
    }

    @OnClick(R.id.btConfirmChoice)
    public void setBtConfirmChoice() {
        boolean isChoice = false;
        for (int i = 0; i < showList.size(); i++) {
            if (showList.get(i).isCheck()) {
                isChoice = true;
                break;
            }
        }
        // Confirming needs at least one checked contact; the checked ones are passed back in their
        // display order, followed by any checked ones hidden by the search filter.
        if (!isChoice) {
            ToastUtility.postToast(getString(R.string.activity_main_page_one));
            return;
        }
        ArrayList<UserContactBean> contacts = new ArrayList<>();
        for (int i = 0; i < showList.size(); i++) {
            if (showList.get(i).isCheck()) {
                contacts.add(showList.get(i));
            }
        }
        for (int i = 0; i < allContacts.size(); i++) {
            // contains skips contacts already taken from showList, so a contact that is both shown
            // and checked appears once.
            if (allContacts.get(i).isCheck() && !contacts.contains(allContacts.get(i))) {
                contacts.add(allContacts.get(i));
            }
        }
        // The chosen list is stored in MY_CONTACT's slot before finishing, so the calling page
        // reads it from there.
        ChoicePageEnum.MY_CONTACT.setAdditional(contacts);
        ChoicePageUtility.finishWithResult(self, ChoicePageEnum.MY_CONTACT);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    public final void filterContacts() {
        // Trimmed text that is empty restores every contact. Otherwise the match is a
        // case-sensitive substring test on the remark name: "Li" keeps "Li Lei" but not "li lei".
        String filterText = etNameInput.getText().toString().trim();
        //为空的值的情况
        if (TextUtils.isEmpty(filterText)) {
            showList.clear();
            showList.addAll(allContacts);
        } else {
            showList.clear();
            for (int i = 0; i < allContacts.size(); i++) {
                if (allContacts.get(i).getRemarkName().contains(filterText)) {
                    showList.add(allContacts.get(i));
                }
            }
        }
        // The clone is needed for the same reason as in onActivityResult: sortAndShow empties
        // showList first.
        sortAndShow((ArrayList<UserContactBean>) showList.clone());
        // From now on an empty list shows the activity_my_contact_empty message instead of the
        // default one, until a pull-to-refresh puts the default back.
        tvEmptyText.setText(getString(R.string.activity_my_contact_empty));
    }

    /**
     * 加载完成
     */
    public void stopLoading() {
        // Only ends the pull-to-refresh indicator; the data is left unchanged.
        llvAllView.stopRefreshing();
    }

    /**
     * 选中某个联系人
     */
    public void selectContact(UserContactBean contact) {
        // The contact is checked and the list redrawn, then the panel swaps from its prompt to the
        // contact's avatar, remark name and account.
        contact.setCheck(true);
        adapter.notifyDataSetChanged();
        //显示选中联系人
        llSelectShow.setVisibility(View.VISIBLE);
        //隐藏未选中提示
        llNotSelect.setVisibility(View.INVISIBLE);
        //加载头像
        NetImageUtility.loadNetImage(self, ivSealShow, contact.getImgUrl());
        //显示联系人名称
        tvUserName.setText(contact.getRemarkName());
        //显示联系人账号
        tvUserAccount.setText(contact.getUserAccount());
    }

    /**
     * 设置所有的联系人数据,用来搜索筛选
     */
    public void setAllContacts(ArrayList<UserContactBean> listMap) {
        // The entries are copied into the existing allContacts list, so later changes to the
        // caller's list do not change it. showList is not touched; a call to sortAndShow or
        // filterContacts is needed to display the data.
        allContacts.clear();
        allContacts.addAll(listMap);
    }

    /**
     * 填充数据并排序
     */
    public void sortAndShow(ArrayList<UserContactBean> listMap) {
        // Each contact gets a sort letter. An empty remark name gets "#". Otherwise the remark
        // name is turned into pinyin, its first character is uppercased and kept if it is A–Z: a
        // name whose pinyin starts with "z" gets "Z", while one starting with a digit gets "#".
        // The list is then sorted with PinyinComparator.
        llvAllView.stopRefreshing();
        for (int i = 0; i < listMap.size(); i++) {
            // 汉字转换成拼音
            String pinyin = listMap.get(i).getRemarkName();
            if (TextUtils.isEmpty(listMap.get(i).getRemarkName())) {
                listMap.get(i).setSortLetters("#");
                continue;
            }
            String sortString = characterParser.toPinyin(pinyin).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                listMap.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                listMap.get(i).setSortLetters("#");
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(listMap, pinyinComparator);
        // showList is refilled in place, not replaced, because the adapter keeps that exact list
        // object.
        showList.clear();
        showList.addAll(listMap);
        adapter.notifyDataSetChanged();
    }
}
