/*
 * Bitmap helpers for uploads: decode a file scaled down by a power of two, and encode a Bitmap as
 * JPEG bytes, either at a fixed quality or by lowering the quality until a size limit is met.
 */
package com.talvono.fuyu_doctor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 上传图片用：按尺寸采样解码、转成 JPEG 字节、按大小压缩。
 */
public class PictureUtils {

    /**
     * 解码图片，按 2 的幂采样到不小于 width x height 的最小尺寸；解不出时为 null
     */
    public static Bitmap optionImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles while the next halving still covers the target. For example, 4000x3000 with a
        // 1000x700 target passes 2 (2000x1500) and 4 (1000x750), then stops because 500 < 1000, so
        // sampleSize is 4.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按 JPEG（质量 90）转成字节
     */
    public static byte[] bitmap2Byte(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        return bos.toByteArray();
    }

    /**
     * 按 JPEG 转成字节，质量从 100 每次降 10，直到不超过 maxKb 千字节（最低降到 10）
     */
    public static byte[] compressBmpToByte(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Integer division rounds down, so 300.9 KB passes a 300 limit. At quality 10 the loop
        // stops even if the result is still too big, so there are at most ten encodings (100, 90,
        // …, 10).
        while (bos.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        return bos.toByteArray();
    }
}
