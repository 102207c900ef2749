/*
 * Static helpers for preparing chat photos. getRealFilePath turns a Uri into a readable file path,
 * copying the content into the cache when no usable path exists. compressImageToFile downsamples
 * and re-encodes that file as JPEG while carrying its EXIF orientation over. readPictureDegree,
 * rotateBitmap and saveBitmapFile let callers turn that orientation into pixel rotation and write
 * the result. Most failures are logged and reported through a null return or an unchanged file
 * rather than thrown.
 */
package com.talvono.fuyu_doctor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 聊天发图用的图片处理：Uri 转文件路径、压缩、读旋转角度、旋转、保存。
 * 出错时不抛异常（调用处在 Rx 的 map 里，没有接错误），只记日志。
 */
public class ImageFactory {

    /**
     * 压缩后长边不超过这个像素
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality shared by compressImageToFile and saveBitmapFile.
     */
    private static final int QUALITY = 80;

    /**
     * Uri 对应的文件路径：file:// 或无 scheme 时就是它的路径；content:// 时查媒体库的文件路径，
     * 查不到或读不了时把内容复制到缓存目录再返回那个文件的路径。取不到时为 null。
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path. Any scheme other than file or
        // content, such as http, yields null.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Asks the content provider for the DATA column. If the query fails, returns no row or
            // lacks the column, the method falls through to copying.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.e("查询图片路径失败：" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The looked-up path is used only when the file can be read, because the recorded path may
        // point to storage this app cannot open.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named from the current time, with a fixed .jpg suffix whatever the source type.
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // A null stream returns null before the output file is opened, so nothing is created.
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("复制图片失败：" + e.getMessage());
            // Deletes the partly written copy so no broken file is left in the cache.
            out.delete();
            return null;
        } finally {
            close(in);
            close(os);
        }
    }

    /**
     * 把 srcPath 的图片缩到长边不超过 1280、按 JPEG 80 写到 outFile（可以就是原文件），并保留原图的旋转信息。
     * 不是图片或写不了时 outFile 不变。
     */
    public static void compressImageToFile(String srcPath, File outFile) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without pixels. A size of zero or less
            // means the file is not a decodable image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return;
            }
            int sampleSize = 1;
            // Doubles the sample size until the long side fits, using integer division. Example:
            // 4000×3000 gives 4000 at 1, 2000 at 2 and 1000 at 4, so sampleSize is 4 and the
            // decode is about 1000×750. A 1280×720 image keeps size 1.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
            if (bitmap == null) {
                return;
            }
            // Read before anything is written, because the JPEG produced below carries no EXIF and
            // outFile may be the source itself.
            int orientation = readOrientation(srcPath);
            // 先压到内存再写文件，所以 outFile 和原文件相同也可以
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, bos);
            // Once the bitmap is encoded its pixels are no longer needed, so they are freed before
            // the file write.
            bitmap.recycle();
            FileOutputStream fos = new FileOutputStream(outFile);
            try {
                fos.write(bos.toByteArray());
            } finally {
                fos.close();
            }
            // Only a real rotation or flip is written back; normal and undefined need no tag.
            if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                ExifInterface exif = new ExifInterface(outFile.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
                exif.saveAttributes();
            }
        } catch (Exception e) {
            LogUtils.e("压缩图片失败：" + e.getMessage());
        }
    }

    private static int readOrientation(String path) {
        try {
            // A missing tag and an unreadable file both give ORIENTATION_NORMAL.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * 照片的旋转角度（0、90、180、270）
     */
    public static int readPictureDegree(String path) {
        switch (readOrientation(path)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                // Flipped and transposed orientations also map to 0, so only pure rotations are
                // reported.
                return 0;
        }
    }

    /**
     * 把图片顺时针转 angle 度；bitmap 为 null 时返回 null
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a bitmap sized to hold the rotated image; for example, 90 degrees turns 400×300
        // into 300×400. Filtering smooths the result, and the source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 按 JPEG 保存到 path（不带旋转信息）；bitmap 为 null 时什么也不做
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // No EXIF is written, so orientation survives only if the pixels were rotated
            // beforehand, for example with readPictureDegree and rotateBitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
        } catch (Exception e) {
            LogUtils.e("保存图片失败：" + e.getMessage());
        } finally {
            close(fos);
        }
    }

    /**
     * Accepts null so finally blocks can pass streams that were never opened; close errors are
     * ignored.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
