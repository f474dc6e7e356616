/*
 * File and storage helpers: storage-state checks, size calculation and formatting, byte reading
 * and writing, recursive deletion, extension search, APK install intents and media scanning.
 * formatTotalSize sums sizes through getDirectorySize and getFileSize and then passes the total to
 * formatFileSize. saveFile and getExternalImageDir both use the external storage root and the
 * folder named by ImageUtility.folderName. Several methods catch and log exceptions and return
 * false, null or an empty result, while saveFile rethrows write failures.
 */
package com.calvalix.dzonesign.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.pdfdesign.other.ImageUtility;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

public class FileUtility
{
    /**
     * SD卡是否存在
     */
    public final static boolean isExternalStorageMounted()
    {
        // 返回外部存储设备的文件系统的当前状态。
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 查看文件是否存在
     */
    public final static boolean fileExists(String path)
    {
        // Any exception while checking, such as the one a null path raises, is reported as not
        // existing.
        try
        {
            File file = new File(path);
            if (!file.exists())
            {
                return false;
            }

        } catch (Exception e)
        {
            return false;
        }

        return true;
    }

    /**
     * 获取SD卡的根目录
     */
    public final static String getExternalStoragePath()
    {

        // Returns null when no card is mounted, so callers must handle a null path.
        if (isExternalStorageMounted())
            // 获取SD卡的根目录
            return Environment.getExternalStorageDirectory().getPath();
        else
            return null;
    }

    /**
     * 获取文件下面所有子文件的大小
     */
    public static long getDirectorySize(File f) throws Exception
    {
        long size = 0;
        // Recurses into subdirectories and sums file sizes. Nothing is caught here, so any
        // failure, including a directory that cannot be listed, goes to the caller.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++)
        {
            if (flist[i].isDirectory())
            {
                size = size + getDirectorySize(flist[i]);
            } else
            {
                // Files go through getFileSize, which creates a missing file as a side effect.
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 获取文件大小，文件不存在时创建空文件
     */
    public static long getFileSize(File f) throws Exception
    {
        long size = 0;
        // The size comes from the file channel; a missing file is created empty and reported as 0.
        if (f.exists())
        {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try
            {
                size = fis.getChannel().size();
            } finally
            {
                // Closed in finally so the stream is released even if size() throws.
                closeQuietly(fis);
            }
        } else
        {
            f.createNewFile();
        }
        return size;
    }

    /**
     * 获取应用程序的数据文件夹,结尾带"/"
     */
    public final static String getAppFilesDir(Context context)
    {
        String path = null;
        try
        {
            // Prefers the app-specific external directory and otherwise uses internal storage. If
            // getExternalFilesDir returns null, internal storage is used as well.
            File extDir = isExternalStorageMounted() ? context.getExternalFilesDir(null) : null;
            if (extDir != null)
            {// SD卡存在
                // The path ends with "/" so callers can append a file name directly.
                path = extDir.getPath() + "/";
            } else
            {
                // SD卡不存在 获取内置的存储空间
                path = context.getFilesDir().getPath() + "/";
            }

            if (TextUtils.isEmpty(path))
            {
                path = context.getApplicationContext().getFilesDir().getParentFile().getPath() + "/";
            }

            // 创建目录
            File mDir = new File(path);
            // Creates the whole directory chain if needed. If an exception is thrown earlier, the
            // path computed so far, possibly null, is returned.
            if (!mDir.exists())
            {
                // 创建多级文件夹
                mDir.mkdirs();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        TextUtils.isEmpty(path);
        return path;
    }


    /**
     * 获取图片文件夹（外部存储公用）
     */
    public static String getExternalImageDir()
    {
        if (isExternalStorageMounted())
        {
            // Same root and folder that saveFile writes to.
            return Environment.getExternalStorageDirectory().getPath() + "/" + ImageUtility.folderName;
        } else
        {
            return null;
        }
    }

    /**
     * 完成apk的安装
     */
    public static void installApk(Context context, String filePaht)
    {

        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(filePaht);
            if (file.exists())
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(context, "com.calvalix.dzonesign.fileprovider", file);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else
                {
                    // Before N a plain file URI is used, and FLAG_ACTIVITY_NEW_TASK lets the
                    // intent start from a non-activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                context.startActivity(intent);
            } else
            {
                ToastUtility.postToast("apk安装包不存在！");
            }

        } catch (Exception e)
        {
            e.printStackTrace();
            ToastUtility.postToast("錯誤");
        }

    }

    /**
     * 递归删除文件夹
     */
    public static void deleteRecursively(File path)
    {
        // Null or missing paths are ignored.
        if (path == null || !path.exists())
        {
            return;
        }
        if (!path.isDirectory())
        {
            path.delete();
            return;
        }
        // Children are deleted first, because deleting a directory only succeeds once it is empty.
        for (File file : path.listFiles())
        {
            if (file.isFile())
            {
                file.delete();
            } else if (file.isDirectory())
            {
                deleteRecursively(file);
            }
        }
        path.delete();
    }

    /**
     * Reads the file and returns content as a byte[].
     */
    public static byte[] readBytes(File file)
    {
        RandomAccessFile r = null;
        byte[] buffer = null;
        try
        {
            // The buffer is sized to the whole file length, cast to int; if opening fails, null is
            // returned.
            r = new RandomAccessFile(file, "r");

            // 读出文件内容
            buffer = new byte[(int) r.length()];
            r.readFully(buffer);
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            closeQuietly(r);
        }
        return buffer;
    }

    public static void closeQuietly(Closeable closeable)
    {
        // A null argument is ignored, and close errors are only logged.
        if (closeable != null)
        {
            try
            {
                closeable.close();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    public static String formatFileSize(long fileS)
    {
        // "#.00" always prints two decimals: 1536 bytes gives 1536/1024 = 1.5, shown as "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is handled separately because "#.00" would format it as ".00".
        if (fileS == 0)
        {
            fileSizeString = "0B";
        } else if (fileS < 1024)
        {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576)
        {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824)
        {
            fileSizeString = df.format((double) fileS / (1024 * 1024)) + "MB";
        } else
        {
            fileSizeString = df.format((double) fileS / (1024 * 1024 * 1024)) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小
     *
     * @param pathList
     * @return
     */
    public static String formatTotalSize(ArrayList<String> pathList)
    {
        // Directories are summed recursively. A path that fails is logged and skipped, and a
        // missing path is created as an empty file by getFileSize and counts as 0.
        long totalSize = 0l;
        for (int i = 0; i < pathList.size(); i++)
        {
            try
            {
                File f = new File(pathList.get(i));
                if (f.isDirectory())
                {
                    totalSize += getDirectorySize(f);
                } else
                {
                    totalSize += getFileSize(f);
                }

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return formatFileSize(totalSize);
    }

    public static ArrayList<LocalDocumentBean> findFilesByExtension(String path, String extension)
    {
        ArrayList<LocalDocumentBean> mFiles = new ArrayList<>();
        LinkedList<File> list = new LinkedList<File>();
        File dir = new File(path);
        // listFiles returns null when the path is not a readable directory, and the result is then
        // empty.
        File file[] = dir.listFiles();
        if (file != null)
        {
            if (file.length > 0)
            {
                // This first pass handles the top level only; subdirectories are queued for the
                // breadth-first loop below.
                for (int i = 0; i < file.length; i++)
                {
                    if (file[i].isDirectory())
                    {
                        list.add(file[i]);
                    } else
                    {
                        /* 按扩展名筛选 */
                        String filePath = file[i].getAbsolutePath();
                        // The suffix match on the full path is case-sensitive, so ".pdf" does not
                        // match "A.PDF", and "pdf" without a dot also matches a name such as
                        // "notpdf".
                        if (filePath.endsWith(extension))
                        {
                            LocalDocumentBean mDocumentBean = new LocalDocumentBean();
                            mDocumentBean.setDocumentName(file[i].getName());
                            mDocumentBean.setDocumentPath(filePath);
                            // Each result records the name, the absolute path and the
                            // last-modified day as yyyy-MM-dd.
                            String timeString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(file[i].lastModified()));
                            mDocumentBean.setTime(timeString);
                            mFiles.add(mDocumentBean);
                        }
                    }
                }

                File tmp;
                // Breadth-first: directories are taken from the front and their subdirectories
                // added at the back, so shallower files are listed before deeper ones.
                while (!list.isEmpty())
                {
                    tmp = (File) list.removeFirst(); //首个目录
                    if (tmp.isDirectory())
                    {
                        file = tmp.listFiles();
                        // Directories that cannot be listed are skipped.
                        if (file == null)
                        {
                            continue;
                        }
                        for (int j = 0; j < file.length; j++)
                        {
                            if (file[j].isDirectory())
                            {
                                list.add(file[j]);//目录下的所有文件夹
                            } else
                            {
                                /* 按扩展名筛选 */
                                String filePath = file[j].getAbsolutePath();
                                if (filePath.endsWith(extension))
                                {
                                    LocalDocumentBean mDocumentBean = new LocalDocumentBean();
                                    mDocumentBean.setDocumentName(file[j].getName());
                                    mDocumentBean.setDocumentPath(filePath);
                                    String timeString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(file[j].lastModified()));
                                    mDocumentBean.setTime(timeString);
                                    mFiles.add(mDocumentBean);
                                }
                            }
                        }
                    } else
                    {
                        System.out.println(tmp.getAbsolutePath());
                    }
                }

            }
        }

        return mFiles;
    }

    /**
     * 将文件变成一个媒体文件，这样用相机就能看到（刷新相机）
     */
    public static void scanMediaFile(Context context, String updatePath)
    {
        // Asks the media scanner to index the path so gallery apps can see it. The MIME type is
        // left for the scanner to infer, and the completion callback does nothing.
        MediaScannerConnection.scanFile(context, new String[]{updatePath}, null, new MediaScannerConnection.OnScanCompletedListener()
        {
            @Override
            public void onScanCompleted(String path, Uri uri)
            {
            }
        });
    }

    public static String saveFile(byte[] bts, String fileName)
    {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        File dir = new File(Environment.getExternalStorageDirectory(), ImageUtility.folderName);
        // A plain file that occupies the folder name is deleted so the directory can be created.
        if (dir.exists() && !dir.isDirectory())
        {
            FileUtility.deleteRecursively(dir);
        }
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        try
        {
            file = new File(dir, fileName);
            // FileOutputStream overwrites any existing file with the same name.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bts);
        } catch (Exception e)
        {
            e.printStackTrace();
            // After logging, the failure is rethrown wrapped with the file name.
            throw new IllegalStateException("Saving " + fileName + " failed", e);
        } finally
        {
            if (bos != null)
            {
                try
                {
                    // The buffered stream is closed first so its pending bytes are flushed into
                    // fos before fos itself is closed.
                    bos.close();
                } catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
            if (fos != null)
            {
                try
                {
                    fos.close();
                } catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
        }
        // A failed write throws to the caller, so a returned path names a saved file.
        return getExternalImageDir() + "/" + fileName;
    }
}
