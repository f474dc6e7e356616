/*
 * Lets the user pick local images, either from album folders or by taking a camera photo, up to
 * maxSelectCount, and returns the chosen paths to the opener. setPictures receives the folder and
 * recent lists and shows the first folder in the grid. The album popup switches folders through
 * openFolder and loadFolder. selectedPaths and selectedCount change together in toggleChoice and
 * in the camera result. The confirm button shows the count and, once at least one path is chosen,
 * stores the paths on the All_PICTURE page entry and finishes with a result.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.AllPictureAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.AllPictureController;
import com.calvalix.dzonesign.inter.ItemChoice;
import com.calvalix.dzonesign.model.LocalPictureBean;
import com.calvalix.dzonesign.page.AllPicturePop;
import com.calvalix.dzonesign.page.LargePictureDialog;
import com.calvalix.dzonesign.util.LocImageUtility;
import com.calvalix.dzonesign.util.NetImageUtility;
import com.calvalix.dzonesign.util.PermissionUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class AllPictureActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.btAlbumChoice)
    public Button btAlbumChoice;
    @BindView(R.id.rlAllTitle)
    public RelativeLayout rlAllTitle;
    @BindView(R.id.gdAllView)
    public GridView gdAllView;
    @BindView(R.id.civCameraPicture)
    public CircleImageView civCameraPicture;
    @BindView(R.id.btConfirmChange)
    public Button btConfirmChange;

    public AllPictureController pictureController;

    public ArrayList<LocalPictureBean> albumPictures;
    public ArrayList<LocalPictureBean> currentPictures;
    public ArrayList<LocalPictureBean> recentPictures;
    public AllPictureAdapter pictureAdapter;
    // 所有选中图片
    public ArrayList<String> selectedPaths;
    /**
     * Kept equal to selectedPaths.size(): every place that adds or removes a path also changes
     * this count by one.
     */
    public int selectedCount;
    public int maxSelectCount;
    // 所有图片弹窗
    public AllPicturePop albumPopup;
    public LargePictureDialog largePictureDialog;

    @Override
    public void initViews() {
        pictureController = new AllPictureController(self);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_all_picture));
        albumPictures = new ArrayList<>();
        currentPictures = new ArrayList<>();
        recentPictures = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        selectedCount = 0;
        // The limit comes from the additional value stored on the All_PICTURE page entry, so that
        // value must be set before this page starts.
        maxSelectCount = (int)(ChoicePageEnum.All_PICTURE.getAdditional());
        btConfirmChange.setText(
                String.format(getString(R.string.activity_all_picture_confirm), selectedCount));
        // The adapter reports taps with a PictureType as sender. CHOICE toggles the selection and
        // BIG opens the full-size preview.
        pictureAdapter = new AllPictureAdapter(self, currentPictures, new ItemChoice() {
            @Override
            public void onItemChosen(Object item, int position, Object sender) {
                LocalPictureBean bean = (LocalPictureBean)item;
                AllPictureAdapter.PictureType type = (AllPictureAdapter.PictureType)sender;
                switch (type) {
                    case CHOICE:
                        toggleChoice(bean);
                        break;
                    case BIG:
                        showLargePicture(bean);
                        break;
                }
            }
        });
        gdAllView.setAdapter(pictureAdapter);
    }

    /**
     * Deselecting always succeeds and removes the first path equal to the bean's. Selecting is
     * refused with a toast when it would pass the limit. For example, with maxSelectCount 3 and
     * selectedCount 3, 3 + 1 > 3, so nothing changes. The grid and confirm label are refreshed in
     * every case.
     */
    public final void toggleChoice(LocalPictureBean bean) {
        boolean isChoice = bean.isChoice();
        if (isChoice) {
            selectedCount--;
            bean.setChoice(!isChoice);
            for (int i = 0; i < selectedPaths.size(); i++) {
                if (selectedPaths.get(i).equals(bean.getPicturePath())) {
                    selectedPaths.remove(i);
                    break;
                }
            }
        } else {
            if (selectedCount + 1 > maxSelectCount) {
                ToastUtility.postToast(String.format(
                        getString(R.string.activity_all_picture_total), maxSelectCount));
            } else {
                selectedCount++;
                bean.setChoice(!isChoice);
                selectedPaths.add(bean.getPicturePath());
            }
        }
        pictureAdapter.notifyDataSetChanged();
        btConfirmChange.setText(
                String.format(getString(R.string.activity_all_picture_confirm), selectedCount));
    }

    public final void showLargePicture(LocalPictureBean bean) {
        // The dialog is created on first use and reused for later previews.
        if (largePictureDialog == null) { largePictureDialog = new LargePictureDialog(self); }
        largePictureDialog.showLocalPicture(bean.getPicturePath());
        largePictureDialog.show();
    }

    /**
     * picturesFolder must hold at least one entry, because its first folder is loaded into the
     * grid straight away.
     */
    public void setPictures(ArrayList<LocalPictureBean> picturesFolder,
                            ArrayList<LocalPictureBean> picturesCurrent) {
        albumPictures.clear();
        albumPictures.addAll(picturesFolder);
        recentPictures.addAll(picturesCurrent);
        loadFolder(picturesFolder.get(0));
    }

    public final void loadFolder(LocalPictureBean bean) {
        // currentPictures is the list the adapter was built with, so it is refilled in place
        // rather than replaced.
        currentPictures.clear();
        currentPictures.addAll(bean.getListPicture());
        pictureAdapter.notifyDataSetChanged();
        // The scroll back to the top runs 100 ms later, after the grid has had a chance to handle
        // the data change.
        gdAllView.postDelayed(new Runnable() {
            @Override
            public void run() {
                gdAllView.setSelection(0);
            }
        }, 100);
    }

    public static void openFolder(AllPictureActivity self, LocalPictureBean bean) {
        self.loadFolder(bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_picture);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        pictureController.loadPictures();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相机拍照返回
        if (requestCode == 4095) {
            // Only the request code is checked; the photo counts as taken if a file now exists at
            // cameraFile's path.
            String filePath = cameraFile.getAbsolutePath();
            if (new File(filePath).exists()) {
                // The photo goes to the media scanner before the limit check, so it is indexed
                // even when it cannot be selected.
                NetImageUtility.notifyMediaScanner(context, filePath);
                // With maxSelectCount 2 and two photos already selected, 2 + 1 > 2, so the photo
                // is refused. Otherwise its path is added and the count label is updated.
                if (selectedCount + 1 > maxSelectCount) {
                    ToastUtility.postToast(String.format(
                            getString(R.string.activity_all_picture_total), maxSelectCount));
                    return;
                }
                selectedPaths.add(filePath);
                selectedCount++;
                btConfirmChange.setText(
                        String.format(getString(R.string.activity_all_picture_confirm), selectedCount));
            }
        }
    }

    // 本地相机
    public File cameraFile;
    /**
     * Only when camera permission is available does it create the output file and keep it in
     * cameraFile for onActivityResult. It then launches the camera with a FileProvider content URI
     * the camera app can write to. Request code 4095 ties the result back to onActivityResult.
     */
    @OnClick(R.id.civCameraPicture)
    public void setCivCameraPicture() {
        if (PermissionUtility.requestCameraPermission(self)) {
            cameraFile = LocImageUtility.createImageFile();
            File cameraNewFile = new File(cameraFile.getAbsolutePath());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraNewFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            this.startActivityForResult(intent, 4095);
        }
    }

    @OnClick(R.id.btAlbumChoice)
    public void setBtAlbumChoice() {
        // The popup is built and given albumPictures only on the first tap, then reused and shown
        // under the title bar.
        if (albumPopup == null) {
            albumPopup = new AllPicturePop(self, new ItemChoice() {
                @Override
                public void onItemChosen(Object item, int position, Object sender) {
                    LocalPictureBean bean = (LocalPictureBean)item;
                    AllPictureActivity.openFolder(AllPictureActivity.this, bean);
                }
            });
            albumPopup.updatePictures(albumPictures);
        }
        albumPopup.showAsDropDown(rlAllTitle, 0, 0);
    }

    @OnClick(R.id.btConfirmChange)
    public void setBtConfirmChange() {
        // With nothing selected the tap does nothing, so the page only ever finishes with a
        // non-empty path list.
        if (selectedPaths.size() > 0) {
            ChoicePageEnum.All_PICTURE.setAdditional(selectedPaths);
            ChoicePageUtility.finishWithResult(self, ChoicePageEnum.All_PICTURE);
        }
    }
}
