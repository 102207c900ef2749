/*
 * Process-wide singleton that keeps the last photo file between takePhoto and the activity's
 * onActivityResult, plus a static lookup of a gallery result's file path. getFile() returns null
 * until takePhoto has run, and each takePhoto call replaces the stored file.
 */
package com.talvono.fuyu_doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * 拍照并记住拍得的文件（拍照返回后用 getFile() 取），以及取相册返回的图片路径。
 */
public class SelectPhotoUtils {

    private static SelectPhotoUtils instance;

    /**
     * 最近一次拍照的文件
     */
    private File file;

    private SelectPhotoUtils() {
    }

    public static synchronized SelectPhotoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SelectPhotoUtils();
        }
        return instance;
    }

    /**
     * 拍照，照片存到一个新文件，结果以 requestCode 回到 activity（认证页用 2001）
     */
    public void takePhoto(Activity activity, int requestCode) {
        // The timestamped name gives each shot a new file, so an earlier photo is not overwritten.
        file = new File(PhotoUtils.getPhotoDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        PhotoUtils.startCamera(activity, file, requestCode);
    }

    public File getFile() {
        return file;
    }

    /**
     * 相册返回的图片的文件路径，取不到时为 null
     */
    public static String getAlbumPath(Activity activity, Intent data) {
        // No Intent or no Uri means nothing was picked; null is returned without calling
        // ImageFactory.
        if (data == null || data.getData() == null) {
            return null;
        }
        return ImageFactory.getRealFilePath(activity, data.getData());
    }
}
