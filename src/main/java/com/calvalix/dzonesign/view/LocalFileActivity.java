/*
 * Lists documents found on external storage and passes a picked one on to the contract-info page
 * after checks. initViews asks the media scanner to index the storage root, creates a
 * LocalFileController and starts a scan. Results come in through updateDocuments, which refills
 * the shared documents list and hands it to scanDocuments. onScanComplete then hides the scanning
 * indicator and turns pull-to-refresh back on. A tapped item is opened with MuPDFCore and moves on
 * only if it passes each check in setLlvAllView; any other outcome shows a toast.
 */
package com.calvalix.dzonesign.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.adapter.LocalFileAdapter;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.controller.LocalFileController;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.LocalFileBean;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.widget.LoadListView;
import com.calvalix.pdfdesign.view.MuPDFCore;
import com.calvalix.pdfdesign.view.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFileActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llvAllView)
    public LoadListView llvAllView;
    @BindView(R.id.ivScanFile)
    public ImageView ivScanFile;
    @BindView(R.id.llScanFile)
    public LinearLayout llScanFile;
    @BindView(R.id.tvEmptyText)
    public TextView tvEmptyText;
    @BindView(R.id.srlAllView)
    public SwipeRefreshLayout srlAllView;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.rlAllTitle)
    public RelativeLayout rlAllTitle;

    /**
     * The adapter is built with this instance, so updateDocuments changes it in place rather than
     * replacing it.
     */
    public ArrayList<LocalDocumentBean> documents;//文档
    public LocalFileAdapter documentAdapter;//Adapter
    /**
     * Taken from LOCAL_FILE's additional value in initData; a picked document is set on it, and it
     * is passed on as CONTRACT_INFO's additional value.
     */
    public LocalFileBean selectedFile;//传递对象
    public LocalFileController fileController;

    @Override
    public void finish() {
        super.finish();
        fileController.cancelTasks();
    }

    @Override
    public void initViews() {
        llvAllView.startRefreshing();
        // Asks the system media scanner to index the external storage root before the list is
        // built.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File scanFile = new File(FileUtility.getExternalStoragePath());
        Uri contentUri = Uri.fromFile(scanFile);
        mediaScanIntent.setData(contentUri);
        self.sendBroadcast(mediaScanIntent);
        // Must exist before startScan, which calls loadDocuments on it.
        fileController = new LocalFileController(self);
        startScan();
        llvAllView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefreshFinished() {
                startScan();
            }
        });
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_local_file));
        // The previous page must have stored a LocalFileBean here, because item clicks call
        // setLocalDocumentBean on it.
        selectedFile = (LocalFileBean) ChoicePageEnum.LOCAL_FILE.getAdditional();
        documents = new ArrayList<>();
        documentAdapter = new LocalFileAdapter(context, documents);
        llvAllView.setAdapter(documentAdapter);
        llvAllView.bindRefreshLayout(srlAllView);
        llvAllView.setEmptyView(llNoData);
        // Loading more at the bottom is off, so the whole list comes from one scan.
        llvAllView.setBottomLoad(false);
        // Spins from 359 to 0 degrees around the icon's centre, which is counter-clockwise.
        RotateAnimation animation = new RotateAnimation(359f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        // One full turn per 1000 ms at the linear interpolator's constant speed, repeated
        // Integer.MAX_VALUE times, in practice for as long as the icon shows.
        animation.setDuration(1000);
        animation.setRepeatCount(Integer.MAX_VALUE);
        ivScanFile.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_local_file);
        super.onCreate(savedInstanceState);
    }

    @OnItemClick(R.id.llvAllView)
    public void setLlvAllView(AdapterView<?> parent, View view, int position, long id) {
        LocalDocumentBean document = (LocalDocumentBean) parent.getItemAtPosition(position);
        // A path that no longer exists, for example a file deleted since the scan, gets the
        // empty-file toast.
        if (FileUtility.fileExists(document.getDocumentPath())) {
            MuPDFCore muPDFCore = null;
            // The size limit is 10485760 bytes, that is 10 × 1024 × 1024; the test is strict, so a
            // file of exactly that size is rejected.
            try {
                // 文件须小于 10 MB
                if (FileUtility.getFileSize(new File(document.getDocumentPath())) < 10485760L) {
                    muPDFCore = new MuPDFCore(document.getDocumentPath());
                    //无密码
                    if (!muPDFCore.needsPassword()) {
                        //无签名
                        if (!muPDFCore.hasSignature()) {
                            // Each canSign code has its own toast: 401 shows the "dis" message and
                            // 402 the error message; any other value passes on.
                            if (muPDFCore.canSign() != 401) {
                                //无错误
                                if (muPDFCore.canSign() != 402) {
                                    //页范围
                                    if (muPDFCore.countPages() <= 50) {
                                        // Reached only with 50 pages or fewer; 51 pages take the
                                        // page-count toast.
                                        selectedFile.setLocalDocumentBean(document);
                                        ChoicePageEnum.CONTRACT_INFO.setAdditional(selectedFile);
                                        ChoicePageUtility.openPage(self, ChoicePageEnum.CONTRACT_INFO, false);
                                        // Once opened, the core is closed on every exit path,
                                        // including the catch block below.
                                        muPDFCore.close();
                                    } else {
                                        muPDFCore.close();
                                        ToastUtility.postToast(getString(R.string.activity_document_show_page));
                                    }
                                } else {
                                    muPDFCore.close();
                                    ToastUtility.postToast(getString(R.string.activity_document_show_error));
                                }
                            } else {
                                muPDFCore.close();
                                ToastUtility.postToast(getString(R.string.activity_document_show_dis));
                            }
                        } else {
                            muPDFCore.close();
                            ToastUtility.postToast(getString(R.string.activity_document_show_wrong));
                        }
                    } else {
                        muPDFCore.close();
                        ToastUtility.postToast(getString(R.string.activity_document_show_pass));
                    }
                } else {
                    // Oversized files are never opened, so there is nothing to close.
                    ToastUtility.postToast(getString(R.string.activity_document_show_large));
                }
            } catch (Exception e) {
                // Any exception while opening or inspecting the file closes the core if it was
                // created and shows the same error toast as code 402.
                e.printStackTrace();
                if (muPDFCore != null) {
                    muPDFCore.close();
                }
                ToastUtility.postToast(getString(R.string.activity_document_show_error));
            }
        } else {
            ToastUtility.postToast(getString(R.string.activity_document_show_empty));
        }
    }

    /**
     * Shows the scanning indicator and turns off pull-to-refresh while loadDocuments runs, so a
     * pull cannot start a second scan; onScanComplete undoes both.
     */
    public final void startScan() {
        llScanFile.setVisibility(View.VISIBLE);
        // Clears any refresh spinner left from the pull that started this scan.
        srlAllView.setRefreshing(false);
        srlAllView.setEnabled(false);
        fileController.loadDocuments();
    }

    public void onScanComplete() {
        // Ends the list's refresh state, which was started in initViews or by a pull.
        llvAllView.stopRefreshing();
        documentAdapter.notifyDataSetChanged();
        srlAllView.setEnabled(true);
        llScanFile.setVisibility(View.GONE);
    }

    public void updateDocuments(List<LocalDocumentBean> newDocuments) {
        // Clearing and then adding keeps the same list instance the adapter holds.
        documents.clear();
        documents.addAll(newDocuments);
        documentAdapter.notifyDataSetChanged();
        // scanDocuments gets the activity's own list, not newDocuments, so it works on exactly
        // what is displayed.
        fileController.scanDocuments(documents);
    }
}
