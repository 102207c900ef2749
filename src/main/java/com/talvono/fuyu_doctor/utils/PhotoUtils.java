/*
 * Starts the gallery picker or the camera for an activity and, after the camera returns, finds the
 * photo file. toPhotograph and getPhotoFilePath must be given the same name, because both build
 * the file as that name inside getPhotoDir. The camera writes to that file through the Uri passed
 * as EXTRA_OUTPUT. getPhotoDir and startCamera are package-private and are also used by
 * SelectPhotoUtils.
 */
package com.talvono.fuyu_doctor.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 聊天里选图和拍照：相册以请求码 1 打开，拍照以请求码 2 打开并存到应用自己的图片目录下给定的文件名。
 */
public class PhotoUtils {

    /**
     * These are the codes the caller's onActivityResult compares against; getPhotoFilePath accepts
     * only REQUEST_CAMERA.
     */
    public static final int REQUEST_ALBUM = 1;
    public static final int REQUEST_CAMERA = 2;

    /**
     * 打开相册选一张图，结果回到 activity 的 onActivityResult（请求码 1，data.getData() 是图片 Uri）
     */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到相册");
        }
    }

    /**
     * 拍照，照片存为 name（请求码 2）；之前同名的照片先删掉，免得拍照取消时拿到旧图
     */
    public static void toPhotograph(Activity activity, String name) {
        File file = new File(getPhotoDir(activity), name);
        if (file.exists()) {
            file.delete();
        }
        startCamera(activity, file, REQUEST_CAMERA);
    }

    /**
     * 拍照返回时取照片路径：请求码 2 且成功、照片文件在时返回它的路径，否则 null。
     * 相机没按 EXTRA_OUTPUT 存文件、只回了缩略图时，把缩略图存成这个文件。
     */
    public static String getPhotoFilePath(Activity activity, int requestCode, int resultCode, Intent data, String name) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK) {
            return null;
        }
        File file = new File(getPhotoDir(activity), name);
        // The length check rules out an empty file, so only a written photo is returned.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        // Fallback: the "data" extra holds a small Bitmap. Saving it and then checking the length
        // again means a failed save still ends in null.
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ImageFactory.saveBitmapFile((Bitmap) data.getExtras().get("data"), file.getAbsolutePath());
            if (file.exists() && file.length() > 0) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * 应用自己的图片目录（不需要存储权限）
     */
    static File getPhotoDir(Context context) {
        // The external directory can be null when shared storage is not mounted; the fallback
        // lives under the internal files directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        // Created on demand so the camera has a directory to write into.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 打开相机把照片存到 file，结果以 requestCode 回到 activity
     */
    static void startCamera(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file));
        // Lets the camera app read and write the content Uri it is given; without the write grant
        // it cannot save to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到相机");
        }
    }

    /**
     * 7.0 起给相机的文件要用 content:// Uri（FileProvider，授权名为包名 + ".fileprovider"）；
     * 清单里没有这个 provider 时退回 file:// Uri。
     */
    private static Uri getUriForFile(Context context, File file) {
        try {
            // FileProvider throws when the authority is not declared or the file lies outside its
            // configured paths; the catch covers both cases.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }
}
