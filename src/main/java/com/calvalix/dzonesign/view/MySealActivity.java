/*
 * Screen that lists the current user's signatures and seals in one list view, switching between
 * them with two radio tabs, and lets the user add, rename, delete, enlarge or make default an
 * item. Loads go through MySealController; each returned list is copied into the seals or signs
 * field, then the picture ids are resolved to URLs through FileUrlController before the matching
 * adapter is attached. The sealSignMode field decides what reloadData fetches, and the sealsLoaded
 * and signsLoaded flags stop a tab switch from fetching a list that is already present. Users
 * whose type maps to CAN see only seals, with the tabs and add button hidden.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.MySealAdapter;
import com.calvalix.dzonesign.adapter.MySignAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.FileUrlController;
import com.calvalix.dzonesign.controller.MySealController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.enumer.SignSealEnum;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.page.LargePictureDialog;
import com.calvalix.dzonesign.page.SignNameDialog;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.LoadListView;
import com.calvalix.pdfdesign.view.OnRefreshListener;

import java.util.ArrayList;

public class MySealActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.ivBackHome)
    public ImageView ivBackHome;
    @BindView(R.id.tvAddNew)
    public TextView tvAddNew;
    @BindView(R.id.rgAllType)
    public RadioGroup rgAllType;
    @BindView(R.id.rbMySign)
    public RadioButton rbMySign;
    @BindView(R.id.rbMySeal)
    public RadioButton rbMySeal;
    @BindView(R.id.llViewStatus)
    public LinearLayout llViewStatus;
    @BindView(R.id.vMySign)
    public View vMySign;
    @BindView(R.id.vMySeal)
    public View vMySeal;
    @BindView(R.id.tvHintShow)
    public TextView tvHintShow;
    @BindView(R.id.llvAllSeal)
    public LoadListView llvAllSeal;
    @BindView(R.id.srlAllView)
    public SwipeRefreshLayout srlAllView;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;

    @BindView(R.id.ivCloseView)
    public ImageView ivCloseView;

    @BindView(R.id.llShowStatus)
    public LinearLayout llShowStatus;

    /**
     * Both lists are handed to their adapters in initData, so they are changed in place with
     * clear, addAll and remove; assigning a new list here would leave the adapter showing the old
     * one.
     */
    public ArrayList<SealSignBean> seals;
    public ArrayList<UserSignBean> signs;
    public MySealController sealController;

    /**
     * Created on first use and then shared by signature and seal previews.
     */
    public LargePictureDialog largePictureDialog;

    // 当前显示模式，印章或者签名
    public SignSealEnum sealSignMode;

    public MySignAdapter signAdapter;

    public MySealAdapter sealAdapter;
    public UserDataBean userData;

    /**
     * Set once the first seal result arrives; the seal tab handler fetches only while this is
     * still false, and signsLoaded plays the same role for signatures.
     */
    public boolean sealsLoaded;

    public boolean signsLoaded;

    /**
     * Created on the first edit and reused; its callback reads the bean back from the dialog
     * instead of capturing one, so reuse for a different signature works.
     */
    public SignNameDialog signNameDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, so the layout already exists when
        // the base class's creation code executes.
        setContentView(R.layout.activity_my_seal);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // reloadData reads sealSignMode and userData, both set in initData; if sealSignMode is
        // still null here, the comparison with SEAL fails and signatures are loaded.
        sealController = new MySealController(self);

        reloadData();

        // Nothing happens when the pull starts; the data is fetched again only once the list
        // reports that the refresh has finished.
        llvAllSeal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefreshFinished() {
                reloadData();
            }
        });
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_seal));

        sealsLoaded = false;
        signsLoaded = false;

        tvHintShow.setSelected(true);

        sealSignMode = SignSealEnum.SIGN;

        // Bottom loading is turned off here and again in both switch branches below, so this list
        // does not page.
        llvAllSeal.setBottomLoad(false);

        userData = BaseApplication.getInstance().getUserData();

        // The user type decides the layout: CAN switches the mode to SEAL and hides the tab group,
        // its indicator bar and the add button, while NOT keeps the signature mode set just above.
        CanOrNotEnum userTypeEnum = CanOrNotEnum.ifCanOrNot(userData.getUserType());

        // The spinner shows at once; onSealsLoaded and onSignsLoaded stop it through
        // llvAllSeal.stopRefreshing.
        srlAllView.setRefreshing(true);

        switch (userTypeEnum) {
            case CAN:
                sealSignMode = SignSealEnum.SEAL;
                rgAllType.setVisibility(View.GONE);
                llViewStatus.setVisibility(View.GONE);
                tvAddNew.setVisibility(View.GONE);
                llvAllSeal.setBottomLoad(false);
                break;
            case NOT:
                llvAllSeal.setBottomLoad(false);
                break;
            default:
                break;
        }

        seals = new ArrayList<>();
        signs = new ArrayList<>();

        // The adapter reports taps with the bean as item and an operation enum as data; SHOW opens
        // the picture, DEFAULT goes to the controller, DELETE asks first, and any other value is
        // ignored.
        sealAdapter = new MySealAdapter(self, seals, new ItemChoice() {
            @Override
            public void onItemChosen(Object item, int position, Object data) {
                SealSignBean seal = (SealSignBean) item;
                MySealAdapter.MySealOperate operateType = (MySealAdapter.MySealOperate) data;

                if (operateType == MySealAdapter.MySealOperate.SHOW) {
                    showSealPicture(seal);
                } else if (operateType == MySealAdapter.MySealOperate.DEFAULT) {
                    sealController.setDefaultSeal(seal);
                } else if (operateType == MySealAdapter.MySealOperate.DELETE) {
                    askDeleteSeal(seal);
                }
            }
        });

        // Same pattern for signatures, with the operation handled in dispatchSignOperate.
        signAdapter = new MySignAdapter(self, signs, new ItemChoice() {
            @Override
            public void onItemChosen(Object item, int position, Object data) {
                UserSignBean sign = (UserSignBean) item;
                MySignAdapter.MySignOperate operateType = (MySignAdapter.MySignOperate) data;

                dispatchSignOperate(sign, operateType);
            }
        });

        // The list drives the swipe layout's spinner, and llNoData is set as its empty view.
        llvAllSeal.bindRefreshLayout(srlAllView);
        llvAllSeal.setEmptyView(llNoData);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 244: storage permission request
        if (requestCode == 244) {
            // An empty result array counts as a denial just like a refused grant, and both show
            // the explanation dialog for storage.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionUtility.showPermissionDialog(self, "存储");
            }
        }
    }

    public void reloadData() {
        // In SEAL mode the user type picks company seals (CAN) or personal seals (NOT), and any
        // other type fetches nothing; every other mode fetches signatures.
        if (sealSignMode == SignSealEnum.SEAL) {
            CanOrNotEnum canOrNot = CanOrNotEnum.ifCanOrNot(userData.getUserType());
            switch (canOrNot) {
                case CAN:
                    sealController.loadCompanySeals();
                    break;
                case NOT:
                    sealController.loadPersonSeals();
                    break;
                default:
                    break;
            }
        } else {
            sealController.loadSignatures();
        }
    }

    public void stopRefresh() {
        llvAllSeal.stopRefreshing();
    }

    @OnClick(R.id.tvAddNew)
    public void setTvAddNew() {
        // The authentication status picks the reaction: under review only shows a toast, refused
        // or absent status opens a hint dialog chosen by user type, and only a passed status can
        // reach the add page.
        PersonConfirmEnum userAuthen = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());

        switch (userAuthen) {
            case BEING:
                ToastUtility.postToast(getString(R.string.activity_personal_data_during));
                break;
            case REFUSE:
                showAuthFailedHint();
                break;
            case NOT:
                showNotAuthHint();
                break;
            // The count comes from the loaded signs list, which is empty until onSignsLoaded has
            // run, so it reads 0 before the first load.
            case PASS:
                // Adding is allowed while fewer than 5 signatures exist, so counts 0 to 4 open the
                // page.
                if (signs.size() < 5) {
                    // Only a true result opens the add page; otherwise this tap ends here, and a
                    // denial reported with code 244 shows the permission dialog.
                    boolean isPermessionOn = PermissionUtility.requestStoragePermission(self);
                    if (isPermessionOn) {
                        ChoicePageUtility.openPage(self, ChoicePageEnum.SIGN_NAME, true);
                    }
                } else {
                    ToastUtility.postToast(getString(R.string.activity_my_seal_five));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reached from a refused authentication: company users (CAN) get the generic company notice,
     * personal users (NOT) the rejected dialog that offers the confirmation page.
     */
    public final void showAuthFailedHint() {
        UserDataBean userData = BaseApplication.getInstance().getUserData();
        CanOrNotEnum companyOrPerson = CanOrNotEnum.ifCanOrNot(userData.getUserType());
        switch (companyOrPerson) {
            case CAN:
                showCompanyAddDialog();
                break;
            case NOT:
                showAuthRejectedDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Same branching as showAuthFailedHint, but personal users get the real-name prompt instead.
     */
    public final void showNotAuthHint() {
        UserDataBean userData = BaseApplication.getInstance().getUserData();
        CanOrNotEnum companyOrPerson = CanOrNotEnum.ifCanOrNot(userData.getUserType());
        switch (companyOrPerson) {
            case CAN:
                showCompanyAddDialog();
                break;
            case NOT:
                showRealNameDialog();
                break;
            default:
                break;
        }
    }

    public final void showCompanyAddDialog() {
        // The string resource is a format pattern whose placeholder receives the action name; both
        // dialog callbacks are empty, so the dialog only informs.
        String hintString = String.format(getString(R.string.dialog_content_company), "添加签名");
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), hintString, getString(R.string.dialog_cancel), getString(R.string.dialog_know), new AlertDialog.AleartDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    public final void showRealNameDialog() {
        String hitnMessage = "实名认证后才能添加签名\n" + "请您先进行实名认证";
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), hitnMessage, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), new AlertDialog.AleartDialogClick() {

            @Override
            public void onCancel() {
                // Navigation to the personal confirmation page is tied to onCancel; onConfirm is
                // empty.
                ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, true);
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    public final void showAuthRejectedDialog() {
        String msg = "实名认证后才能添加签名\n" + "您的认证未审核通过";
        AlertDialog.showAlert(self, getString(R.string.dialog_hint), msg, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), new AlertDialog.AleartDialogClick() {
            @Override
            public void onCancel() {
                // As in showRealNameDialog, the confirmation page opens from onCancel.
                ChoicePageUtility.openPage(self, ChoicePageEnum.PERSON_CONFIRM, true);
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    @OnClick(R.id.ivCloseView)
    public void setIvCloseView() {
        // Clearing the application-wide initialized flag keeps the status bar hidden on later seal
        // loads too, because onSealsLoaded shows it only while that flag is set.
        BaseApplication.getInstance().setInitialized(false);
        llShowStatus.setVisibility(View.GONE);
    }

    @OnCheckedChanged(R.id.rbMySign)
    public void setRbMySign(boolean isChecked) {
        // Only the checked button acts; the other button in the group is also notified, with
        // false, when it is unchecked, and that call is ignored.
        if (isChecked) {
            // An empty list gets no adapter at all rather than the empty signature adapter.
            if (signs.size() > 0) {
                llvAllSeal.setAdapter(signAdapter);
            } else {
                llvAllSeal.setAdapter(null);
            }

            // The status bar is hidden here, and the seal tab does not show it again; only
            // onSealsLoaded does.
            llShowStatus.setVisibility(View.GONE);

            tvAddNew.setVisibility(View.VISIBLE);
            ivBackHome.setVisibility(View.GONE);

            // The mode must be set before the reload below, so reloadData takes the signature
            // branch.
            sealSignMode = SignSealEnum.SIGN;
            vMySign.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreen));
            vMySeal.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));

            // The first switch to this tab fetches signatures; later switches reuse the list
            // already in memory, which pull-to-refresh renews.
            if (!signsLoaded) {
                reloadData();
            }
        }
    }

    @OnCheckedChanged(R.id.rbMySeal)
    public void setRbMySeal(boolean isChecked) {
        if (isChecked) {
            if (seals.size() > 0) {
                llvAllSeal.setAdapter(sealAdapter);
            } else {
                llvAllSeal.setAdapter(null);
            }

            tvAddNew.setVisibility(View.GONE);
            ivBackHome.setVisibility(View.VISIBLE);

            sealSignMode = SignSealEnum.SEAL;
            vMySign.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            vMySeal.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreen));

            // Fetches seals only the first time; sealSignMode was set to SEAL just above, so
            // reloadData takes the seal branch.
            if (!sealsLoaded) {
                reloadData();
            }
        }
    }

    /**
     * Receives a fetched seal list; a null or empty argument leaves the list empty. The status bar
     * visibility follows the application's initialized flag.
     */
    public void onSealsLoaded(ArrayList<SealSignBean> seals) {
        this.sealsLoaded = true;

        if (BaseApplication.getInstance().isInitialized()) {
            llShowStatus.setVisibility(View.VISIBLE);
        } else {
            llShowStatus.setVisibility(View.GONE);
        }

        llvAllSeal.stopRefreshing();
        // Cleared and refilled rather than replaced, because sealAdapter holds this same list
        // object.
        this.seals.clear();
        if (null != seals && seals.size() > 0) {
            this.seals.addAll(seals);
        }

        llvAllSeal.stopRefreshing();

        // Picture URLs are resolved before the adapter is attached, so the list appears once the
        // lookup succeeds, or at once when no ids exist.
        loadSealPictures();
    }

    /**
     * Signature counterpart of onSealsLoaded, without the status bar handling.
     */
    public void onSignsLoaded(ArrayList<UserSignBean> signs) {
        this.signsLoaded = true;

        llvAllSeal.stopRefreshing();
        this.signs.clear();
        if (null != signs && signs.size() > 0) {
            this.signs.addAll(signs);
        }

        llvAllSeal.stopRefreshing();
        loadSignPictures();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result from the signature page counts only when it carries an Intent; a page closed
        // without result data triggers no reload. The reload follows sealSignMode at this moment.
        if (requestCode == ChoicePageEnum.SIGN_NAME.getCode() && null != data) {
            reloadData();
        }
    }

    /**
     * 加载印章图片，需要先执行方法调用 {@link #onSealsLoaded(ArrayList)}
     */
    public final void loadSealPictures() {
        // For example, with three seals of which two have a non-empty save id, those two get it
        // copied into pictureNeedId and the third keeps its previous value.
        for (int i = 0; i < seals.size(); i++) {
            if (!TextUtils.isEmpty(seals.get(i).getSealSaveID())) {
                seals.get(i).setPictureNeedId(seals.get(i).getSealSaveID());
            }
        }

        ArrayList<String> pictureFileIds = FileUrlController.getInstance().getPictureIds(seals);
        // With no ids, no request is sent and the seal adapter is refreshed and attached directly.
        if (null != pictureFileIds && pictureFileIds.size() > 0) {
            // On success the response data is treated as a list of FileInfoBean; onFinish is
            // empty, so only onSuccess updates the view.
            FileUrlController.getInstance().listFileInfos(self, pictureFileIds, new HttpCallBack() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(Object data) {
                    @SuppressWarnings("unchecked")
                    ArrayList<FileInfoBean> pictures = (ArrayList<FileInfoBean>) data;
                    applySealPictures(pictures);
                }
            });
        } else {
            sealAdapter.notifyDataSetChanged();
            llvAllSeal.setAdapter(sealAdapter);
        }
    }

    /**
     * Writes the resolved URLs into the seal beans, then redraws and attaches the seal adapter,
     * replacing a null adapter left by an empty tab switch.
     */
    public final void applySealPictures(ArrayList<FileInfoBean> pictures) {
        FileUrlController.getInstance().fillPictureUrls(seals, pictures);

        sealAdapter.notifyDataSetChanged();
        llvAllSeal.setAdapter(sealAdapter);
    }

    /**
     * 加载签名图片，需要先执行方法调用 {@link #onSignsLoaded(ArrayList)}
     */
    public final void loadSignPictures() {
        // Same preparation as loadSealPictures, using the signature save id.
        for (int i = 0; i < signs.size(); i++) {
            if (!TextUtils.isEmpty(signs.get(i).getSignatureSaveID())) {
                signs.get(i).setPictureNeedId(signs.get(i).getSignatureSaveID());
            }
        }

        ArrayList<String> pictureFileIds = FileUrlController.getInstance().getPictureIds(signs);
        // With no ids, no request is sent and the signature adapter is refreshed and attached directly.
        if (null != pictureFileIds && pictureFileIds.size() > 0) {
            FileUrlController.getInstance().listFileInfos(self, pictureFileIds, new HttpCallBack() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(Object data) {
                    @SuppressWarnings("unchecked")
                    ArrayList<FileInfoBean> pictures = (ArrayList<FileInfoBean>) data;
                    applySignPictures(pictures);
                }
            });
        } else {
            signAdapter.notifyDataSetChanged();
            llvAllSeal.setAdapter(signAdapter);
        }
    }

    /**
     * Signature counterpart of applySealPictures.
     */
    public final void applySignPictures(ArrayList<FileInfoBean> pictures) {
        FileUrlController.getInstance().fillPictureUrls(signs, pictures);

        signAdapter.notifyDataSetChanged();
        llvAllSeal.setAdapter(signAdapter);
    }

    /**
     * Maps the signature adapter's operation to its handler: ALL enlarges the picture, EDIT opens
     * the rename dialog, DEFAULT goes to the controller and DELETE asks first; other values do
     * nothing.
     */
    public final void dispatchSignOperate(UserSignBean sign, MySignAdapter.MySignOperate operateType) {
        switch (operateType) {
            case DELETE:
                confirmDeleteSign(sign);
                break;
            case ALL:
                showSignPicture(sign);
                break;
            case EDIT:
                showSignNameDialog(sign);
                break;
            case DEFAULT:
                sealController.setDefaultSignature(sign);
                break;
            default:
                break;
        }
    }

    /**
     * The controller is asked to delete only from onConfirm; this method does not touch the list,
     * deleteSign does.
     */
    public final void confirmDeleteSign(final UserSignBean sign) {
        AlertDialog.showAlert(self, "删除签名", "您确定要删除此签名吗？", "确定", "取消", new AlertDialog.AleartDialogClick() {
            @Override
            public void onConfirm() {
                sealController.deleteSignature(sign);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Reuses one preview dialog; the URL shown is the one set by fillPictureUrls in
     * applySignPictures.
     */
    public final void showSignPicture(UserSignBean sign) {
        if (null == largePictureDialog) {
            largePictureDialog = new LargePictureDialog(self);
        }

        largePictureDialog.showNetPicture(sign.getPictureShowUrl());
        largePictureDialog.show();
    }

    public final void showSignNameDialog(final UserSignBean sign) {
        if (null == signNameDialog) {
            // The cast needs self to be this activity; the callback passes the edited bean as item
            // and the new name as data, and both go to the controller.
            signNameDialog = new SignNameDialog((MySealActivity) self, new ItemChoice() {

                @Override
                public void onItemChosen(Object item, int position, Object data) {
                    UserSignBean signBean = (UserSignBean) item;
                    String signName = (String) data;
                    sealController.changeSignName(signBean, signName);
                }
            });
        }

        signNameDialog.showWithUser(sign);
    }

    /**
     * Updates only the bean in memory and redraws; nothing is fetched again.
     */
    public void renameSign(UserSignBean sign, String name) {
        sign.setName(name);
        signAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the chosen sign CAN and every list entry with a different id NOT. For list ids 1, 2, 3
     * and a chosen sign with id 2, entries 1 and 3 become NOT; a list entry with id 2 that is a
     * different object from the chosen one is left as it was.
     */
    public void setDefaultSign(UserSignBean sign) {
        sign.setDefaultSignature(CanOrNotEnum.CAN.getType());

        for (int i = 0; i < signs.size(); i++) {
            if (!signs.get(i).getId().equals(sign.getId())) {
                signs.get(i).setDefaultSignature(CanOrNotEnum.NOT.getType());
            }
        }

        signAdapter.notifyDataSetChanged();

        ToastUtility.postToast(getString(R.string.activity_my_seal_success));
    }

    /**
     * Removes the first entry equal to sign; with no match the list is unchanged, but the toast
     * still shows.
     */
    public void deleteSign(UserSignBean sign) {
        ToastUtility.postToast(getString(R.string.activity_my_seal_delete));

        signs.remove(sign);
        signAdapter.notifyDataSetChanged();
    }

    /**
     * Deletion goes to the controller only after confirmation; removal from the list happens in
     * deleteSeal.
     */
    public final void askDeleteSeal(final SealSignBean seal) {
        AlertDialog.showAlert(self, "删除印章", "您确定要删除此印章吗？", "确定", "取消", new AlertDialog.AleartDialogClick() {
            @Override
            public void onConfirm() {
                sealController.deleteSeal(seal);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Uses the same lazily created dialog as signature previews.
     */
    public final void showSealPicture(SealSignBean seal) {
        if (null == largePictureDialog) {
            largePictureDialog = new LargePictureDialog(self);
        }

        largePictureDialog.showNetPicture(seal.getPictureShowUrl());
        largePictureDialog.show();
    }

    /**
     * Same single-default rule as setDefaultSign, applied to seals, with its own success message.
     */
    public void setDefaultSeal(SealSignBean seal) {
        seal.setDefaultSeal(CanOrNotEnum.CAN.getType());

        for (int i = 0; i < seals.size(); i++) {
            if (!seals.get(i).getId().equals(seal.getId())) {
                seals.get(i).setDefaultSeal(CanOrNotEnum.NOT.getType());
            }
        }

        sealAdapter.notifyDataSetChanged();

        ToastUtility.postToast(getString(R.string.activity_my_seal_seal_success));
    }

    /**
     * Shows the toast, then removes the first equal seal and redraws.
     */
    public void deleteSeal(SealSignBean seal) {
        ToastUtility.postToast(getString(R.string.activity_my_seal_delete));

        seals.remove(seal);
        sealAdapter.notifyDataSetChanged();
    }
}
