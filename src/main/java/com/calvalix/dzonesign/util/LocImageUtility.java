/*
 * Image helpers for local files: removes near-white backgrounds, turns bitmaps to match their EXIF
 * rotation, creates timestamped JPEG file paths under a folder in external storage, loads local
 * files into ImageViews with Glide, and center-crops a bitmap to a target size. The static
 * folderName set by setFolderName must be set before createImageFile, and the static overrideSize
 * is the size that loadImage and loadImageWithPlaceholder pass to Glide. The methods share no
 * other state and can be called in any order.
 */
package com.calvalix.dzonesign.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LocImageUtility {

    /**
     * Folder name under the external storage root, reused as the prefix of each generated image
     * file name; set through setFolderName.
     */
    public static String folderName;
    /**
     * Size passed to Glide's override by loadImage and loadImageWithPlaceholder; it is a plain
     * static field that callers assign directly.
     */
    public static int overrideSize;

    /**
     * Only fName is stored, into folderName; the context and oSize arguments are not read here.
     */
    public static void setFolderName(Context context, String fName, int oSize) {
        folderName = fName;
    }

    /**
     * Builds a new ARGB_8888 bitmap of the same size, copying each pixel and making the near-white
     * ones fully transparent; the source bitmap is left unchanged.
     */
    public static Bitmap removeWhiteBackground(Bitmap bitmap) {
        Bitmap desBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int r = 0, g = 0, b = 0, alpha = 255;
            for(int i = 0; i < h; i++) {
                for(int j = 0; j < w; j++) {
                    int pixels = bitmap.getPixel(j, i);
                    g = Color.green(pixels);
                    r = Color.red(pixels);
                    b = Color.blue(pixels);
                    alpha = Color.alpha(pixels);
                    // A pixel counts as background only if all three channels are at least 250, so
                    // (252, 251, 250) turns transparent while (255, 255, 249) keeps its original
                    // alpha.
                    if (g >= 250 && r >= 250 && b >= 250) alpha = 0;
                    desBitmap.setPixel(j, i, Color.argb(alpha, r, g, b));
                }
            }
        }
        return desBitmap;
    }

    /**
     * 获取图片被旋转的角度
     * @param path: 图片路径
     */
    public static int getExifRotation(String path) {
        ExifInterface exif=null;
        try{
            exif=new ExifInterface(path);
        } catch(IOException e){
            e.toString();
        }
        // Any IOException while reading the file leaves exif null, so an unreadable path reports
        // no rotation.
        if(exif == null)
            return 0;
        else {
            int degree = 0;
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotation tags map to degrees; flip, transpose and undefined
            // orientations all fall through to 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
            return degree;
        }
    }

    /**
     * 调整图片像素方向
     * @param imagePath 需要调整的图片
     * @param bitmap 需要调整的bitmap位图
     * @return 调整后的bitmap位图
     */
    public static Bitmap rotateBitmapByExif(String imagePath, Bitmap bitmap ) {
        Bitmap returnedBitmap = null ;

        int degree = getExifRotation(imagePath);

        // A null or recycled input yields null, and an angle of 0 returns the same bitmap object,
        // not a copy.
        if(bitmap == null || bitmap.isRecycled()) {
            return null;
        } else {
            // 旋转图片
            if(degree != 0) {
                Matrix m = new Matrix();
                m.postRotate(degree);
                // Rotating by 90 or 270 swaps width and height in the new bitmap; the filter flag
                // is true so the rotated pixels are smoothed.
                returnedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                return returnedBitmap;
            }
        }
        return bitmap;
    }

    /**
     * 新建图片文件
     */
    public static File createImageFile() {
        // The pattern has one-second resolution, so two calls within the same second produce the
        // same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        File tempPath = new File(Environment.getExternalStorageDirectory(), folderName);
        // If a plain file already holds the folder's name it is deleted first, so that mkdirs can
        // create the directory in its place.
        if(tempPath.exists() && !tempPath.isDirectory())
            FileUtility.deleteRecursively(tempPath);

        if(!tempPath.exists()) {
            tempPath.mkdirs();
        }
        // Gives a name like folderName_yyyyMMddHHmmss.jpg; only the File object is returned, and
        // the image file itself is not created here.
        String imageFileName = folderName + "_" + timeStamp + ".jpg";
        File imageFile = new File(tempPath, imageFileName);
        return imageFile;
    }

    //加载图片(适应图片尺寸大小)
    public static void loadImage(BaseActivity activity, ImageView imageView, String path) {
        // The default user icon serves as both placeholder and error image; DATA caches the
        // original file data on disk rather than the resized result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_user_default)
                .error(R.mipmap.icon_user_default)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(overrideSize);

        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    //加载图片(使用占位图)
    public static void loadImageWithPlaceholder(BaseActivity activity, ImageView imageView, String path, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(overrideSize);

        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    //加载图片(指定尺寸)
    public static void loadImageWithPlaceholderAndOverride(BaseActivity activity, ImageView imageView, String path, int placeholder, int override) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(override);

        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    /**
     * Scales b so it fully covers width x height and cuts off the overflow equally on both sides.
     * For a 400x200 bitmap cropped to 100x100, the ratio 2 is above 1, so scale = 0.5, the scaled
     * width is 200, d_x = 50, which becomes 100 in source pixels, giving a 200x200 source region
     * at left 100 that is scaled down to 100x100.
     */
    public static Bitmap centerCrop(Bitmap b, float width, float height){
        float b_width = (float)b.getWidth();
        float b_height = (float)b.getHeight();
        float d_x = 0;
        float d_y = 0;
        float scale = 1;
        float new_width = 0;
        float new_height = 0;
        Matrix m = new Matrix();
        int left = 0;
        int top = 0;

        // Compares aspect ratios: a bitmap narrower than the target is fitted to the target width
        // and trimmed top and bottom; otherwise it is fitted to the height and trimmed left and
        // right.
        if(b_width/b_height <= width/height){
            /*
             *  图片宽度却终没有 设计图的宽
             *  找出宽的差
             */
            scale = width/b_width;
            new_height = b_height * scale;
            d_y = (new_height - height)/2.0f;
            d_x = 0;
        }else{
            /*
             *  图片高度却终没有 设计图的高
             *  找出高的差
             */
            scale = height/b_height;
            new_width = b_width * scale;
            d_x = (new_width - width)/2.0f;
            d_y = 0;
        }

        // Turns the overflow from scaled pixels back into source pixels, because createBitmap
        // takes its crop rectangle in the source bitmap's coordinates.
        d_x = d_x/scale;
        d_y = d_y/scale;

        scale = scale /1f;

        m.postScale(scale,scale);

        left =  (int) Math.abs(d_x);
        top =  (int) Math.abs(d_y);
        // The source region is the full size minus the overflow on both sides; if that is zero or
        // negative, the method returns null.
        new_width = b_width - 2 * d_x ;
        new_height = b_height - 2 * d_y ;
        try{
            if(new_width>0 && new_height>0) {
                if (b == null) {
                    return null;
                } else {
                    // The matrix holds only the scale, so cutting out the source region and
                    // scaling it produces roughly width x height pixels.
                    return Bitmap.createBitmap(b, left, top, (int) Math.abs(new_width), (int) Math.abs(new_height), m, false);
                }
            }else{
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only when createBitmap throws, in which case the uncropped input is returned.
        return b;
    }
}
