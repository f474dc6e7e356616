/*
 * Saves a bitmap as a PNG in a named folder on external storage. The folder and file name are
 * settled on the calling thread and the write runs on a background thread. When the write
 * finishes, the path is optionally broadcast to the media scanner and then passed to the callback
 * on the main thread.
 */
package com.calvalix.pdfdesign.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

public class ImageUtility {

    /**
     * A mutable folder name that is read at each save, so changing it redirects later saves.
     */
    public static String folderName = "dzonesign";

    public interface ImageCallBack {
        void onResult(Object obj);
    }

    public static void saveBitmap(final Bitmap bitmap, String fileName,
                                  final Activity activity, final boolean scanNeeded, final ImageCallBack callback) {
        File direct = new File(Environment.getExternalStorageDirectory(),
                folderName);

        // A plain file sitting under the folder name is removed so that mkdirs can create the
        // directory.
        if (direct.exists() && !direct.isDirectory()) {
            deleteRecursively(direct);
        }

        if (!direct.exists()) {
            direct.mkdirs();
        }

        StringBuffer sb = new StringBuffer(fileName);
        sb.append(".png");
        fileName = sb.toString();
        File file = new File(direct, fileName);
        // If the file already exists, prefix the name with part of the current time
        if (file.exists()) {
            // Keeps the digits after the first eight of the current milliseconds, so a 13-digit
            // value leaves 5 digits and gives names like 12345name.png.
            String temp = String.valueOf(System.currentTimeMillis());
            temp = temp.substring(8, temp.length());
            fileName = temp + fileName;
            file = new File(direct, fileName);
        }

        final File fileToSave = file;
        final String finalFileName = fileName;

        new AsyncTask<Integer, Integer, String>() {
            @Override
            public String doInBackground(Integer... params) {
                String obj = direct + "/" + finalFileName;
                try (FileOutputStream out = new FileOutputStream(fileToSave)) {
                    // PNG is a lossless format, the compression factor (100) is ignored
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } catch (Exception e) {

                }
                return obj;
            }

            @Override
            public void onPostExecute(String result) {
                if (scanNeeded) {
                    scanFile(activity, result);
                }
                callback.onResult(result);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    public static void scanFile(Context context, String path) {
        Intent intent = null;
        intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + path));
        context.sendBroadcast(intent);
    }

    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists())
            return;
        if (!fileOrDirectory.isDirectory()) {
            fileOrDirectory.delete();
            return;
        }
        // recur on all children
        for (File child : fileOrDirectory.listFiles()) {
            if (child.isFile()) {
                child.delete();
            } else if (child.isDirectory()) {
                deleteRecursively(child);
            }
        }
        fileOrDirectory.delete();
    }
}
