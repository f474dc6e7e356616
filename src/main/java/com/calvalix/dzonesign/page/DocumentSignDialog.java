/*
 * Bottom sheet listing the user's saved signatures. It returns a chosen one with its image through
 * ShowSignPicture, or asks the caller to create a new one. The first show triggers
 * DocumentSignController, setSigns replaces the list, and loadSignPictures resolves picture URLs
 * through FileUrlController before the adapter is attached. The add button is gated by the user's
 * verification status and a limit of five signatures; unverified users get alerts that depend on
 * account type.
 */
package com.calvalix.dzonesign.page;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.DocumentSignAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.DocumentSignController;
import com.calvalix.dzonesign.controller.FileUrlController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;
import com.calvalix.dzonesign.enumer.SignSealEnum;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.ArrayList;

public class DocumentSignDialog extends Dialog{

    @BindView(R.id.lvAllSign)
    public ListView lvAllSign;
    @BindView(R.id.tvEmptyText)
    public TextView tvEmptyText;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.btAddNew)
    public Button btAddNew;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;

    public ShowSignPicture signPictureListener;
    public BaseActivity activity;

    public ArrayList<UserSignBean> signList;
    public DocumentSignController controller;
    public DocumentSignAdapter adapter;

    /**
     * Guards show so signatures are requested once per dialog instance; later shows reuse what was
     * loaded.
     */
    public boolean loaded;

    public DocumentSignDialog(BaseActivity context, ShowSignPicture signPicture) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_document_sign, null);
        setContentView(contentView);

        activity = context;
        signPictureListener = signPicture;

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showSignDialogStyle);

        ButterKnife.bind(this, contentView);

        ViewGroup.LayoutParams layoutParams = llAllView.getLayoutParams();
        layoutParams.height = CustomUtility.getLayoutSize(activity);
        layoutParams.width = CustomUtility.getLayoutSize(activity);

        signList = new ArrayList<>();
        controller = new DocumentSignController(activity);
        controller.setDialog(this);
        adapter = new DocumentSignAdapter(activity, signList);

        // The no-data layout shows until an adapter with entries is attached.
        lvAllSign.setEmptyView(llNoData);

        loaded = false;
    }

    /**
     * Only a verified (PASS) user may add, and only while fewer than five signatures are listed.
     * With 4, onAddNewSign runs and the dialog closes; with 5, a full-list toast appears. A
     * pending verification gets a toast, and NOT or REFUSE go through checkSignPermission.
     */
    @OnClick(R.id.btAddNew)
    public void setBtAddNew(){
        PersonConfirmEnum confirmEnum = PersonConfirmEnum.getPersonConfirm(BaseApplication.getInstance().getUserData().getAuthenStatus());

        switch (confirmEnum){
            case PASS:
                if (signList.size() < 5){
                    signPictureListener.onAddNewSign();
                    dismiss();
                }else {
                    ToastUtility.postToast(activity.getString(R.string.activity_document_show_full));
                }
                break;
            case BEING:
                ToastUtility.postToast(activity.getString(R.string.activity_personal_data_during));
                break;
            case NOT:
            case REFUSE:
                checkSignPermission();
                break;
        }
    }

    @OnClick(R.id.llAllView)
    public void setLlAllView(){
        dismiss();
    }

    @OnItemClick(R.id.lvAllSign)
    public void setLvAllSign(AdapterView<?> adapterView, View view, int index, long id){
        // Without a show URL there is nothing to download, so a toast replaces the selection.
        final UserSignBean userSign = (UserSignBean) adapterView.getItemAtPosition(index);

        if (TextUtils.isEmpty(userSign.getPictureShowUrl())){
            ToastUtility.postToast(activity.getString(R.string.dialog_lost_sign));
            return;
        }

        // Disabling the list blocks a second tap while the image downloads. Success and error both
        // re-enable it.
        lvAllSign.setEnabled(false);
        DownloadUtil.getInstance().download(activity, userSign.getPictureShowUrl(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onSuccess(byte[] bytes) {
                // One decoded Bitmap is stored as both the show and the get image, then reported
                // with the SIGN type before the dialog closes.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                userSign.setBitShow(bitmap);
                userSign.setBitGet(bitmap);
                signPictureListener.onSignSelected(userSign, SignSealEnum.SIGN.getType());
                lvAllSign.setEnabled(true);
                dismiss();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(Exception e) {
                lvAllSign.setEnabled(true);
                ToastUtility.postToast(activity.getString(R.string.dialog_fail_sign));
            }
        });
    }

    /**
     * The dialog is made visible before loading so the progress text in the empty view can be
     * seen. The flag is set once the request starts, not when it succeeds, so a later show does
     * not request again whatever the outcome.
     */
    @Override
    public void show() {
        super.show();

        if (!loaded){
            loadSigns();
            loaded = true;
        }
    }

    /**
     * Replaces the loading text in the empty view with a fixed no-data message.
     */
    public void showEmpty(){
        tvEmptyText.setText("暂无数据");
    }

    public void loadSigns(){
        tvEmptyText.setText("正在获取中……");
        controller.loadSigns();
    }

    /**
     * Replaces rather than appends, so each delivered batch is treated as the whole list.
     */
    public void setSigns(ArrayList<UserSignBean> signs){
        signList.clear();
        signList.addAll(signs);
        loadSignPictures();
    }

    /**
     * Entries with a signature save id take it as the picture id to fetch. If no id results, no
     * request is made and the adapter is not attached here. On success the URLs are applied, the
     * adapter is attached once, and the list is refreshed.
     */
    public final void loadSignPictures(){
        for (int i=0 ; i<signList.size() ; i++){
            if (!TextUtils.isEmpty(signList.get(i).getSignatureSaveID())){
                signList.get(i).setPictureNeedId(signList.get(i).getSignatureSaveID());
            }
        }

        ArrayList<String> fileIds = FileUrlController.getInstance().getPictureIds(signList);

        if (fileIds != null && fileIds.size() > 0){
            FileUrlController.getInstance().listFileInfos(activity, fileIds, new HttpCallBack() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(Object o) {
                    ArrayList<FileInfoBean> infoList = (ArrayList<FileInfoBean>) o;
                    applyFiles(infoList);

                    if (lvAllSign.getAdapter() == null){
                        lvAllSign.setAdapter(adapter);
                    }

                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    public final void applyFiles(ArrayList<FileInfoBean> fileInfos) {
        FileUrlController.getInstance().fillPictureUrls(signList, fileInfos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reached only for NOT or REFUSE verification status. A CAN user type gets the company hint
     * with the action text filled in, and a NOT type gets the personal verification prompt.
     */
    public final void checkSignPermission(){
        CanOrNotEnum canOrNotEnum = CanOrNotEnum.ifCanOrNot(BaseApplication.getInstance().getUserData().getUserType());
        switch (canOrNotEnum){
            case CAN:
                showCompanyHint("发起合同和进行签署");
                break;
            case NOT:
                showPersonConfirm();
                break;
        }
    }

    /**
     * The alert's onCancel callback opens the PERSON_CONFIRM page, while onConfirm has an empty
     * body.
     */
    public final void showPersonConfirm(){
        AlertDialog.showAlert(activity, activity.getString(R.string.dialog_hint), activity.getString(R.string.dialog_content_person), activity.getString(R.string.dialog_cancel), activity.getString(R.string.dialog_confirm), new AlertDialog.AleartDialogClick() {
            @Override
            public void onCancel() {
                ChoicePageUtility.openPage(activity, ChoicePageEnum.PERSON_CONFIRM, true);
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * cont is formatted into the company hint resource. Both callbacks are empty, so the alert
     * only informs.
     */
    public final void showCompanyHint(String cont){
        AlertDialog.showAlert(activity, activity.getString(R.string.dialog_hint), String.format(activity.getString(R.string.dialog_content_company), cont), activity.getString(R.string.dialog_cancel), activity.getString(R.string.dialog_know), new AlertDialog.AleartDialogClick() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * onSignSelected receives the entry after its bitmaps are set, and onAddNewSign is called only
     * from the add-button path.
     */
    public interface ShowSignPicture{
        void onSignSelected(UserSignBean userSign, String type);
        void onAddNewSign();
    }
}
