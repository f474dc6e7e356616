/*
 * Builds the list of PDF files on the device for LocalFileActivity in background AsyncTasks.
 * loadDocuments gathers files from two fixed download folders and the media store and delivers
 * them through updateDocuments. scanDocuments walks all of external storage and adds unseen files
 * to a list passed in, then calls onScanComplete. Both tasks are kept in fields so cancelTasks can
 * stop them when the screen goes away.
 */
package com.calvalix.dzonesign.controller;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.dzonesign.view.LocalFileActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

public class LocalFileController extends BaseController {

    public LocalFileActivity activity5;
    /**
     * Kept only so cancelTasks can reach the running tasks.
     */
    public AsyncTask<Void, Void, List<LocalDocumentBean>> loadTask;
    public AsyncTask<Void, Void, Void> scanTask;

    public LocalFileController(BaseActivity activity) {
        super(activity);
        activity5 = (LocalFileActivity) activity;
    }

    public void loadDocuments() {
        loadTask = new AsyncTask<Void, Void, List<LocalDocumentBean>>() {
            @Override
            public List<LocalDocumentBean> doInBackground(Void... voids) {
                List<LocalDocumentBean> fileList = new ArrayList<>();
                // Two fixed folders under external storage are searched first. Their files lead
                // the list, each folder sorted on its own.
                List<LocalDocumentBean> wechatPdf = FileUtility.findFilesByExtension(FileUtility.getExternalStoragePath() + "/tencent/MicroMsg/Download", ".pdf");
                List<LocalDocumentBean> qqPdf = FileUtility.findFilesByExtension(FileUtility.getExternalStoragePath() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv", ".pdf");
                if (wechatPdf != null && wechatPdf.size() > 0) {
                    Collections.sort(wechatPdf, new Comparator<LocalDocumentBean>() {
                        @Override
                        public int compare(LocalDocumentBean o1, LocalDocumentBean o2) {
                            // Compares getTime values as strings in reverse, so a later time sorts
                            // first, for example "2020-05-02" before "2020-05-01".
                            return o2.getTime().compareTo(o1.getTime());
                        }
                    });
                    fileList.addAll(wechatPdf);
                }

                if (qqPdf != null && qqPdf.size() > 0) {
                    Collections.sort(qqPdf, new Comparator<LocalDocumentBean>() {
                        @Override
                        public int compare(LocalDocumentBean o1, LocalDocumentBean o2) {
                            return o2.getTime().compareTo(o1.getTime());
                        }
                    });
                    fileList.addAll(qqPdf);
                }

                // Asks the media store for every external file with MIME type application/pdf,
                // fetching path and size and ordering by modification date ascending.
                Cursor cursor = getView(LocalFileController.this).getContentResolver().query(MediaStore.Files.getContentUri("external"),
                        new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                        MediaStore.Files.FileColumns.MIME_TYPE + " = '" + "application/pdf" + "'",
                        null, MediaStore.Files.FileColumns.DATE_MODIFIED);
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        // Rows whose file is missing on disk are skipped.
                        if (FileUtility.fileExists(path)) {
                            // Skip files already collected from the WeChat and QQ folders
                            boolean isContained = false;
                            // A linear search on path keeps a file already found in the fixed
                            // folders from appearing twice.
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i).getDocumentPath().equals(path)) {
                                    isContained = true;
                                    break;
                                }
                            }
                            if (!isContained) {
                                LocalDocumentBean bean = new LocalDocumentBean();
                                bean.setDocumentPath(path);
                                // The name is the part after the last "/", for example
                                // "/sdcard/docs/a.pdf" gives "a.pdf".
                                bean.setDocumentName(path.substring(path.lastIndexOf("/") + 1));
                                // The date is formatted as yyyy-MM-dd from the file's
                                // last-modified time, matching the string compared by the sort
                                // above.
                                bean.setTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(new File(path).lastModified())));
                                fileList.add(bean);
                            }
                        }
                    }
                }
                cursor.close();
                return fileList;
            }

            @Override
            public void onPostExecute(List<LocalDocumentBean> list) {
                super.onPostExecute(list);
                // onPostExecute runs on the UI thread, so the activity can update its views here.
                getView(LocalFileController.this).updateDocuments(list);
            }
        };
        loadTask.execute();
    }

    /**
     * cancel(true) may interrupt the background work. A cancelled AsyncTask skips onPostExecute,
     * so the activity is not called back.
     */
    public void cancelTasks() {
        if (loadTask != null && !loadTask.isCancelled())
            loadTask.cancel(true);
        if (scanTask != null && !scanTask.isCancelled())
            scanTask.cancel(true);
    }

    public static LocalFileActivity getView(LocalFileController controller) {
        return controller.activity5;
    }

    public void scanDocuments(final ArrayList<LocalDocumentBean> documents) {
        scanTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // This walks the whole external storage root, which is slower than the
                // fixed-folder search in loadDocuments.
                List<LocalDocumentBean> fileList = FileUtility.findFilesByExtension(FileUtility.getExternalStoragePath(), ".pdf");
                for (int i = 0; i < fileList.size(); i++) {
                    LocalDocumentBean bean = fileList.get(i);
                    boolean isContained = false;
                    for (int j = 0; j < documents.size(); j++) {
                        if (documents.get(j).getDocumentPath().equals(bean.getDocumentPath())) {
                            isContained = true;
                            break;
                        }
                    }
                    if (!isContained) {
                        // New files are appended to the caller's list in place, so the activity
                        // sees them only after onScanComplete.
                        documents.add(bean);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                getView(LocalFileController.this).onScanComplete();
            }
        };
        // A new cached thread pool is used instead of execute, so this scan does not wait behind
        // loadTask on the default serial executor.
        scanTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
