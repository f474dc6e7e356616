/*
 * Generates QR code bitmaps with ZXing, with an optional icon drawn in the middle. createQrCode
 * encodes the content at the requested size with UTF-8, the highest error-correction level and no
 * margin, then writes every pixel as black, white, or an icon pixel. scaleBitmap shrinks the icon
 * to at most one eighth of the QR width and height first.
 */
package com.calvalix.dzonesign.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtility {

    /**
     * 生成二维码
     * @param content 字符串内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param iconBm 图标
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap iconBm) {
        // Empty or null content produces no bitmap; an encoding failure also ends in null after
        // the stack trace is printed.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Bitmap iconScale = scaleBitmap(iconBm, width, height);

            // 需要引入的core包
            QRCodeWriter writer = new QRCodeWriter();

            // Without an icon the width and height stay 0, so the icon test inside the pixel loop
            // never matches and only QR modules are drawn.
            int iconWidth = 0;
            int iconHeight = 0;
            int iconLeft = width / 2;
            int iconTop = height / 2;
            if (iconScale != null) {
                iconWidth = iconScale.getWidth();
                iconHeight = iconScale.getHeight();
                // Centers the icon; for a 400x400 code and a 50x25 icon, the icon starts at column
                // 175 and row 187.
                iconLeft = (width-iconWidth) / 2;
                iconTop = (height-iconHeight) / 2;
            }

            // 确保生成二维码图片被解码的时候速度更快、纠错信息更准确，我们需要设置一些附加参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // 指定字符编码为“utf-8”
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 指定二维码的纠错等级为最高级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置图片的边沿空白为0
            hst.put(EncodeHintType.MARGIN, 0);

            //参数顺序分别为：编码内容、编码类型、生成图片宽度、生成图片高度、设置参数
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // One int per pixel in row-major order, so the pixel at (x, y) is stored at index y *
            // width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels inside the icon rectangle take the icon's color, read at the icon's
                    // own coordinates.
                    if (x >= iconLeft && x < iconLeft+iconWidth && y >= iconTop && y < iconTop+iconHeight) {
                        int color = iconScale.getPixel(x-iconLeft, y-iconTop);
                        // 图标透明处使用二维码本身的颜色
                        if (color == 0) {
                            if (matrix.get(x, y)) {
                                // 如果是黑块，用黑色
                                color = 0xff000000;
                            } else {
                                // 如果是白块，用白色
                                color = 0xffffffff;
                            }
                        }
                        // 记录图标像素点
                        pixels[y * width + x] = color;
                    }
                    // 二维码黑块
                    else if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }
                    // 二维码白块
                    else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            // ARGB_8888 keeps the full alpha of any icon pixels copied into the array.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param newWidth 新图的宽
     * @param newHeight 新图的高
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        // A null icon passes through as null, which createQrCode treats as having no icon.
        if (origin == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        // 保证图片不变形.
        float scaleSize;
        // Takes the smaller of the two factors so the aspect ratio is kept and the icon fits in
        // one eighth of each side. Example: a 100x50 icon for a 400x400 code gives min(0.5, 1.0) =
        // 0.5, so the result is 50x25.
        scaleSize = Math.min(newWidth * 1f / 8 / origin.getWidth(), newHeight * 1f / 8 / origin.getHeight());
        matrix.postScale(scaleSize, scaleSize);

        // The filter flag is true, so downscaling is smoothed.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return newBM;
    }
}
