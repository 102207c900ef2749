/*
 * Builds OkHttp request bodies and multipart parts for uploads: plain-text fields, an audio file
 * sent unchanged, and JPEG images either decoded from a file or compressed from bitmaps through
 * PictureUtils. The part builders return null instead of a part when the input is missing or the
 * image cannot be decoded, so callers must check for null before adding a part. The methods share
 * no state.
 */
package com.talvono.fuyu_doctor.common.net;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvono.fuyu_doctor.utils.PictureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QueryBase {
    public synchronized RequestBody genRequestBody(String value) {
        // A null or empty value becomes "", so a text body is always created.
        if(TextUtils.isEmpty(value)){
            value="";
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    public synchronized MultipartBody.Part genFileMultipart(String key, File file) {
        if (file == null) return null;
        if (TextUtils.isEmpty(file.getAbsolutePath())) return null;
        // The file is sent as-is with the "audio/AMR" type. Nothing decodes or checks its contents
        // first.
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/AMR"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

    public synchronized MultipartBody.Part genImageMultipart(String key, File file) {
        if (file == null) return null;
        if (TextUtils.isEmpty(file.getAbsolutePath())) return null;
        // The file is decoded through PictureUtils.optionImage with 960 and 1600 as arguments. If
        // that returns a null bitmap, the method returns null and no part is built.
        Bitmap bitmap = PictureUtils.optionImage(file.getAbsolutePath(), 960, 1600);
        if (bitmap != null) {
            byte[] result = PictureUtils.bitmap2Byte(bitmap);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), result);
            return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
        } else {
            return null;
        }

    }

    public static synchronized MultipartBody.Part genImageMultipart(String key, Bitmap bitmap) {
        if (bitmap != null) {
            // This path compresses with 1024, while the list version below uses 200. Every part is
            // named "image.jpg".
            byte[] result = PictureUtils.compressBmpToByte(bitmap, 1024);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), result);
            return MultipartBody.Part.createFormData(key, "image.jpg", requestBody);
        } else {
            return null;
        }

    }


    protected synchronized List<MultipartBody.Part> genImageMultiparts(List<Bitmap> bitmaps) {
        // Null or empty input gives a new empty list, never null.
        if (bitmaps == null || bitmaps.size() == 0) return new ArrayList<>();
        List<MultipartBody.Part> mList = new ArrayList<>();
        for (int i = 0; i < bitmaps.size(); i++) {
            byte[] result = PictureUtils.compressBmpToByte(bitmaps.get(i), 200);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), result);
            // Part names follow the list index; for example, three bitmaps give file_name0,
            // file_name1 and file_name2.
            mList.add(MultipartBody.Part.createFormData("file_name" + i, "image.jpg", requestBody));

        }
        return mList;
    }
}
