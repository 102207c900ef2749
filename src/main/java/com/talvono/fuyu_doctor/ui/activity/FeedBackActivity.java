/*
 * Tapping the picture view opens a system content picker. onActivityResult decodes the chosen
 * image through decode, which scales it down, stores it in bitmap and shows it as a preview.
 * submit saves the trimmed text in content, then either uploads the bitmap and waits for backPath,
 * or sends the text at once with an empty image path. backPath reuses the stored content, so
 * submit must set it before the upload replies. onfinsh, a callback of the presenter interface,
 * closes the screen.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.common.net.QueryBase;
import com.talvono.fuyu_doctor.ui.activity.presenter.FeedBackPresenterOld;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.io.InputStream;

/**
 * 意见反馈：文字加一张可选图片。有图片时先上传，拿到图片地址后随文字一起提交；
 * "反馈成功" 后关闭。
 */
public class FeedBackActivity extends BaseMvpActivity implements FeedBackPresenterOld.FeedBackCallBack {
    /**
     * Checked in onActivityResult to recognise the picker's reply.
     */
    private static final int REQUEST_IMG = 1;
    /**
     * 图片最长边，超过时按 2 的倍数缩小再上传
     */
    private static final int MAX_IMG_SIDE = 1600;

    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.iv_feedback_img)
    ImageView ivFeedbackImg;

    private FeedBackPresenterOld feedBackPresenter;
    /**
     * 选中的图片，未选时为 null
     */
    private Bitmap bitmap;
    /**
     * Saved by submit and read again by backPath when the upload returns.
     */
    private String content;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        tvMiddle.setText("意见反馈");
        feedBackPresenter = new FeedBackPresenterOld(this, this);
    }

    @OnClick({R.id.tv_left, R.id.iv_feedback_img, R.id.tv_feedback_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_feedback_img:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMG);
                break;
            case R.id.tv_feedback_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Empty text is not rejected here and is sent as it is.
        content = etFeedback.getText().toString().trim();
        if (bitmap != null) {
            // 图片地址由 backPath 带回，再提交反馈
            showLoadingDialog();
            feedBackPresenter.upLoadImg(QueryBase.genImageMultipart("file", bitmap), "");
        } else {
            feedBackPresenter.addFeedBack(content, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and replies without a Uri are ignored, which leaves
        // any earlier picture selected.
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap picked = decode(data.getData());
            if (picked != null) {
                bitmap = picked;
                ivFeedbackImg.setImageBitmap(bitmap);
            } else {
                // When decoding fails, the previously chosen bitmap stays selected.
                ToastUtils.showToast("图片读取失败");
            }
        }
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample until the longer side fits. For a 4000x3000 image, 4000/1 and
            // 4000/2 are above 1600 but 4000/4 = 1000 is not, so sample becomes 4 and the bitmap
            // decodes at 1000x750. If the size could not be read, outWidth is -1 and sample stays
            // 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMG_SIDE) {
                sample *= 2;
            }
            // A new Options object clears inJustDecodeBounds, so the second pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // The stream is opened again because the first pass consumed it.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onfinsh() {
        finish();
    }

    @Override
    public void backPath(int type, String path) {
        dismissLoadingDialog();
        // Type 1 means the upload returned a path. Any other type shows an error and keeps the
        // bitmap, so the user can submit again.
        if (type == 1) {
            feedBackPresenter.addFeedBack(content, path);
        } else {
            ToastUtils.showToast("图片上传失败，请稍后重试");
        }
    }
}
