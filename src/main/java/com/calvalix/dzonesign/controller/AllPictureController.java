/*
 * Builds the data for the local image picker. A background task queries the device media store for
 * jpeg, png, jpg, gif and bmp images, and the main thread then groups the returned paths by parent
 * folder. groupPictures produces a folder list whose first entry holds up to 100 recent pictures,
 * plus a flat list of all pictures, and hands both to AllPictureActivity. Paths whose files no
 * longer exist are sent for a media rescan instead of being listed.
 */
package com.calvalix.dzonesign.controller;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseController;
import com.calvalix.dzonesign.model.LocalPictureBean;
import com.calvalix.dzonesign.util.FileUtility;
import com.calvalix.dzonesign.view.AllPictureActivity;

import java.util.ArrayList;

public class AllPictureController extends BaseController {

    public AllPictureActivity view;

    public AllPictureController(BaseActivity activity) {
        super(activity);
        view = (AllPictureActivity) activity;
    }

    public void loadPictures() {
        // The query runs in doInBackground and groupPictures runs in onPostExecute, so the cursor
        // work stays off the main thread while the view update happens on it.
        new AsyncTask<Void, Void, ArrayList<String>>() {

            @Override
            public ArrayList<String> doInBackground(Void... voids) {
                ArrayList<String> picturePath = new ArrayList<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = view.getContentResolver();
                //只查询jpeg、png、jpg、gif和bmp的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif",
                                "image/bmp"},
                        MediaStore.Images.Media.DATE_MODIFIED);
                // An empty result returns null. groupPictures treats that the same as an empty
                // list and skips it, so setPictures is not called.
                if (mCursor.getCount() == 0) {
                    mCursor.close();
                    return null;
                }
                while (mCursor.moveToNext()) {
                    //获取图片的路径
                    String path = mCursor.getString(mCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    // Rows arrive in ascending DATE_MODIFIED order, and inserting each one at
                    // index 0 reverses them so the list runs newest first. For rows dated 1, 2, 3
                    // the list becomes 3, 2, 1.
                    picturePath.add(0, path);
                }
                mCursor.close();
                return picturePath;
            }

            @Override
            public void onPostExecute(final ArrayList<String> strings) {
                groupPictures(strings);
            }
        }.execute();
    }

    public final void groupPictures(ArrayList<String> strings) {
        if (strings != null && strings.size() > 0) {
            ArrayList<LocalPictureBean> totalFolder = new ArrayList<>();
            ArrayList<LocalPictureBean> totalPicture = new ArrayList<>();
            LocalPictureBean firstFolder = new LocalPictureBean();
            firstFolder.setFolderName("最近图片");
            firstFolder.setListPicture(new ArrayList<LocalPictureBean>());
            totalFolder.add(firstFolder);
            for (int i = 0; i < strings.size(); i++) {
                if (FileUtility.fileExists(strings.get(i))) {
                    LocalPictureBean totalChild = new LocalPictureBean();
                    totalChild.setChoice(false);
                    totalChild.setPicturePath(strings.get(i));
                    String[] folder = strings.get(i).split("/");

                    // The folder name is the second-to-last path segment, which is the parent
                    // directory: /storage/DCIM/Camera/a.jpg gives Camera.
                    String folderName = folder[folder.length - 2];

                    boolean haveFolder = false;
                    int index = 0;
                    // Linear search over the folders built so far, including the recent folder at
                    // index 0; a miss creates a new folder at the end of the list.
                    for (int j = 0; j < totalFolder.size(); j++) {
                        if (totalFolder.get(j).getFolderName().equals(folderName)) {
                            haveFolder = true;
                            index = j;
                            break;
                        }
                    }
                    if (!haveFolder) {
                        LocalPictureBean child = new LocalPictureBean();
                        child.setChoice(false);
                        child.setFolderName(folderName);
                        child.setListPicture(new ArrayList<LocalPictureBean>());
                        totalFolder.add(child);
                        index = totalFolder.size() - 1;
                    }
                    // Because paths are newest first, the recent folder keeps the first 100
                    // existing pictures, which are the 100 most recently modified.
                    if (firstFolder.getListPicture().size() < 100) {
                        firstFolder.getListPicture().add(totalChild);
                    }
                    // The same bean object goes into the recent folder, its own folder and
                    // totalPicture, so a change to its choice flag is seen through all three.
                    totalFolder.get(index).getListPicture().add(totalChild);
                    totalPicture.add(totalChild);
                } else {
                    FileUtility.scanMediaFile(view, strings.get(i));
                }
            }
            // The caller's list is emptied once it has been grouped.
            strings.clear();

            view.setPictures(totalFolder, totalPicture);
        }
    }
}
