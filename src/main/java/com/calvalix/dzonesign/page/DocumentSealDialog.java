/*
 * Bottom sheet that lists the seals a user can stamp on a document and hands the chosen seal, with
 * its downloaded image, back through ShowSealPicture. loadSeals shows the dialog and, on first use
 * only, asks DocumentSealController for company or personal seals depending on user type. addSeals
 * keeps certified seals, and loadPictures resolves their picture ids into show URLs through
 * FileUrlController before the adapter is attached. Tapping a row downloads, decodes and reports
 * its image, then closes the dialog.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.DocumentSealAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.controller.DocumentSealController;
import com.calvalix.dzonesign.controller.FileUrlController;
import com.calvalix.dzonesign.enumer.CanOrNotEnum;
import com.calvalix.dzonesign.enumer.SignSealEnum;
import com.calvalix.dzonesign.model.FileInfoBean;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.model.UserDataBean;
import com.calvalix.dzonesign.request.HttpCallBack;
import com.calvalix.dzonesign.util.CustomUtility;
import com.calvalix.dzonesign.util.DownloadUtil;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.ArrayList;

public class DocumentSealDialog extends Dialog{

    @BindView(R.id.lvAllSeal)
    public ListView lvAllSeal;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.tvEmptyText)
    public TextView tvEmptyText;
    @BindView(R.id.llAllView)
    public LinearLayout llAllView;

    /**
     * Called from the download callback, not at tap time, so it only ever receives a seal whose
     * image has been fetched.
     */
    public ShowSealPicture sealPictureListener;
    public BaseActivity activity;

    public ArrayList<SealSignBean> sealList;
    public DocumentSealAdapter adapter;

    public UserDataBean userData;
    public DocumentSealController controller;

    /**
     * Set after the first loadSeals request, so reopening does not fetch again and a fileId passed
     * on later calls is ignored.
     */
    public boolean loaded;

    public DocumentSealDialog(BaseActivity context, ShowSealPicture sealPicture) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_document_seal, null);
        setContentView(contentView);

        activity = context;
        sealPictureListener = sealPicture;

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showSignDialogStyle);

        ButterKnife.bind(this, contentView);

        ViewGroup.LayoutParams layoutParams = llAllView.getLayoutParams();
        layoutParams.height = CustomUtility.getLayoutSize(activity);
        layoutParams.width = CustomUtility.getLayoutSize(activity);

        sealList = new ArrayList<>();
        adapter = new DocumentSealAdapter(activity, sealList);

        // The no-data layout stays visible while the list has no adapter or an empty one, which
        // holds until picture URLs arrive.
        lvAllSeal.setEmptyView(llNoData);

        userData = BaseApplication.getInstance().getUserData();
        controller = new DocumentSealController(activity);
        controller.setDialog(this);
        loaded = false;
    }

    @OnClick(R.id.llAllView)
    public void setLlAllView(){
        dismiss();
    }

    @OnItemClick(R.id.lvAllSeal)
    public void setLvAllSeal(AdapterView<?> adapterView, View view, int index, long id){
        // A seal whose show URL was never filled in cannot be downloaded, so the user only gets a
        // toast.
        final SealSignBean sealSign = (SealSignBean) adapterView.getItemAtPosition(index);

        if (TextUtils.isEmpty(sealSign.getPictureShowUrl())){
            ToastUtility.postToast(activity.getString(R.string.dialog_lost_seal));
            return;
        }

        // The list is disabled during the download so a second tap cannot start another one.
        // Success and error both enable it again.
        lvAllSeal.setEnabled(false);
        DownloadUtil.getInstance().download(activity, sealSign.getPictureShowUrl(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onSuccess(byte[] bytes) {
                // One Bitmap instance is stored as both the insert and the show image before the
                // listener is told the type is SEAL.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                sealSign.setBitInsert(bitmap);
                sealSign.setBitShow(bitmap);
                sealPictureListener.onSealSelected(sealSign, SignSealEnum.SEAL.getType());
                lvAllSeal.setEnabled(true);
                dismiss();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(Exception e) {
                lvAllSeal.setEnabled(true);
                ToastUtility.postToast(activity.getString(R.string.dialog_fail_seal));
            }
        });
    }

    public void showEmpty(){
        tvEmptyText.setText("暂无数据");
    }

    /**
     * show runs on every call, but the request runs once per dialog. A CAN user type loads company
     * seals, and a NOT type loads personal seals for fileId.
     */
    public void loadSeals(String fileId){
        super.show();

        if (!loaded){
            tvEmptyText.setText("正在获取中……");
            CanOrNotEnum canOrNotEnum = CanOrNotEnum.ifCanOrNot(userData.getUserType());
            switch (canOrNotEnum){
                case CAN:
                    controller.loadCompanySeal();
                    break;
                case NOT:
                    controller.loadPersonSeal(fileId);
                    break;
            }
            loaded = true;
        }
    }

    /**
     * Filters the caller's list in place. The index steps back after each removal because the next
     * element shifts into the slot just checked. For certification values [1,0,0,1], index 1 is
     * removed twice, leaving two seals. Survivors are appended to sealList, not swapped in.
     */
    public void addSeals(ArrayList<SealSignBean> results){

        // keep only certified seals
        for (int i=0 ; i<results.size() ; i++){
            if (results.get(i).getCertification() != 1){
                results.remove(i);
                i--;
            }
        }

        sealList.addAll(results);
        loadPictures();
    }

    /**
     * A seal with a save id uses it as the id whose picture is needed. Picture ids are then
     * collected, and file infos are requested only when there is at least one. The adapter is
     * attached only on a successful response, so with no ids the list keeps no adapter.
     */
    public final void loadPictures(){
        for (int i=0 ; i<sealList.size() ; i++){
            if (!TextUtils.isEmpty(sealList.get(i).getSealSaveID())){
                sealList.get(i).setPictureNeedId(sealList.get(i).getSealSaveID());
            }
        }

        ArrayList<String> fileIds = FileUrlController.getInstance().getPictureIds(sealList);

        if (fileIds != null && fileIds.size() > 0){
            FileUrlController.getInstance().listFileInfos(activity, fileIds, new HttpCallBack() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(Object o) {
                    ArrayList<FileInfoBean> infoList = (ArrayList<FileInfoBean>) o;
                    applyFiles(infoList);

                    if (lvAllSeal.getAdapter() == null){
                        lvAllSeal.setAdapter(adapter);
                    }
                }
            });
        }
    }

    /**
     * Copies URLs from the file infos onto the matching seals and redraws the list.
     */
    public final void applyFiles(ArrayList<FileInfoBean> fileInfos) {
        FileUrlController.getInstance().fillPictureUrls(sealList, fileInfos);
        adapter.notifyDataSetChanged();
    }

    public interface ShowSealPicture{
        void onSealSelected(SealSignBean seal, String type);
    }
}
