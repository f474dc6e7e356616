/*
 * Loads remote images into ImageViews with Glide, but only when the static enabled flag set
 * through setConfig is true; the same options serve for both the main request and its thumbnail.
 * When the flag is false the loaders do nothing and the ImageView keeps what it already shows.
 * Also asks the system media scanner to index a file.
 */
package com.calvalix.dzonesign.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class NetImageUtility {

    /**
     * Gate for all three network loaders; when it is false the loaders return without starting a
     * request.
     */
    public static boolean enabled;
    public static int overrideSize;

    /**
     * Stores the flag and size; imagePath is not read.
     */
    public static void setConfig(boolean enabled2, String imagePath, int overrideSize2) {
        enabled = enabled2;
        overrideSize = overrideSize2;
    }

    //加载网络图片(适应图片尺寸大小)
    public static void loadNetImage(BaseActivity activity, ImageView imageView, String netUrl) {
        // ALL caches both the downloaded data and the resized result, so later loads of the same
        // URL at the same size can skip decoding.
        if(enabled) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_user_default)
                    .error(R.mipmap.icon_user_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(overrideSize);

            RequestBuilder<Drawable> builder = Glide.with(activity).load(netUrl).apply(options);

            // The thumbnail is the same URL with the same options, so it runs alongside the main
            // request and shows whichever result arrives first.
            builder.thumbnail(Glide.with(activity).load(netUrl).apply(options));
            builder.into(imageView);
        }
    }

    //加载网络图片(使用占位图)
    public static void loadNetImageWithPlaceholder(BaseActivity activity, ImageView imageView, String netUrl, int placeholder) {
        if(enabled) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .error(R.mipmap.icon_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(overrideSize);

            RequestBuilder<Drawable> builder = Glide.with(activity).load(netUrl).apply(options);

            builder.thumbnail(Glide.with(activity).load(netUrl).apply(options));
            builder.into(imageView);
        }
    }

    //加载网络图片(指定尺寸)
    public static void loadNetImageWithPlaceholderAndOverride(BaseActivity activity, ImageView imageView, String netUrl, int placeholder, int overrideSize) {
        // The overrideSize parameter shadows the static field, so this call uses the caller's size
        // and leaves the shared setting unchanged.
        if(enabled) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(overrideSize);

            RequestBuilder<Drawable> builder = Glide.with(activity).load(netUrl).apply(options);

            builder.thumbnail(Glide.with(activity).load(netUrl).apply(options));
            builder.into(imageView);
        }
    }

    //通知媒体库更新
    public static void notifyMediaScanner(Context context, String filePath) {
        Intent mediaScanIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.parse("file://" + filePath);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
