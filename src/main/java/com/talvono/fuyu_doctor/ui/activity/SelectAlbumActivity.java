/*
 * onCreate reads the image limit and launches the system picker once. onActivityResult converts
 * the picker's reply into file paths and finishes in every case.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.talvono.fuyu_doctor.utils.ImageFactory;
import com.talvono.fuyu_doctor.utils.SelectPhotoUtils;

import java.util.ArrayList;

/**
 * 相册选图（无界面）：打开系统相册，把选中图片的文件路径（最多 "max_count" 张）放在 "select_result" 下以
 * RESULT_OK 交回打开它的 Activity；取消时不回 RESULT_OK。由 SelectPhotoDialog 以请求码 2 打开。
 */
public class SelectAlbumActivity extends Activity {

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1 when the caller gives no limit.
        maxCount = getIntent().getIntExtra("max_count", 1);
        // Launches only on a fresh start. After recreation the earlier picker request is still
        // pending, and launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Multiple selection is requested only when more than one image is allowed.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            ClipData clip = data.getClipData();
            // A single pick arrives as the intent's data without ClipData, so it goes through the
            // album helper.
            if (clip == null) {
                paths.add(SelectPhotoUtils.getAlbumPath(this, data));
            } else {
                // Items beyond maxCount are dropped. For example, with maxCount 3 and five images
                // picked, only the first three paths are returned.
                for (int i = 0; i < clip.getItemCount() && i < maxCount; i++) {
                    paths.add(ImageFactory.getRealFilePath(this, clip.getItemAt(i).getUri()));
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        }
        // Finishes after every reply, including a cancelled one, because this activity has no
        // screen of its own.
        finish();
    }
}
