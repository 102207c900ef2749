/*
 * Lets a doctor upload up to eight certification images and then submit them. Tapping an image
 * tile stores its slot code in type and, once permissions are held, opens a photo dialog.
 * onActivityResult decodes the chosen files on a background thread and posts them on the
 * activity_renzheng LiveDataBus channel. The channel's observer uploads each one, and setImg saves
 * the returned URL for the current slot in a field, in preferences and in the tile. isUploading
 * blocks new picks while an upload is pending, and submitCertification needs seven URLs before it
 * calls the server.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.ImgEntity;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.common.config.Constant;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryBase;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.utils.LiveDataBus.BusEntity;
import com.talvono.fuyu_doctor.utils.LiveDataBus.LiveDataBus;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.SelectPhotoDialog;
import com.talvono.fuyu_doctor.utils.SelectPhotoUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenZhengActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    /**
     * These are the image tiles, one per slot. The _1 tiles hold the second image of slots 3, 4
     * and 5, whose codes are 31, 41 and 51.
     */
    @BindView(R.id.tv_issue1)
    ImageView tvIssue1;
    @BindView(R.id.tv_issue2)
    ImageView tvIssue2;
    @BindView(R.id.tv_issue3)
    ImageView tvIssue3;
   @BindView(R.id.tv_issue3_1)
    ImageView tvIssue3_1;
    @BindView(R.id.tv_issue4)
    ImageView tvIssue4;
    @BindView(R.id.tv_issue4_1)
    ImageView tvIssue4_1;
    @BindView(R.id.tv_issue5)
    ImageView tvIssue5;
   @BindView(R.id.tv_issue5_1)
    ImageView tvIssue5_1;
    /**
     * Holds the slot that the next upload result is written to: 1, 2, 3, 31, 4, 41, 5 or 51. 0
     * matches no case in setImg, so a result arriving then is dropped.
     */
    private int type = 0;
    private boolean isUploading = false;//点击上传时防止连续点击
    /**
     * Each URL field is empty until it is filled from preferences or from an upload.
     * submitCertification treats an empty value as not uploaded.
     */
    private String frontIdcardUrl = "";
    private String reverseIdcardUrl = "";
    private String certificateUrl = "";
    private String permitUrl = "";
    private String titleCertificateUrl = "";
    private String certificate2Url = "";
    private String permit2Url = "";
    private String titleCertificate2Url = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ren_zheng;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used. Network calls go straight through QueryHelper.
        return null;
    }



    @Override
    protected void initData() {
        tvMiddle.setText("资格认证");
        // The observer is bound to this activity's lifecycle. Only entities with type 1 start an
        // upload. Their result is cast to a multipart part, and the message carries the file path.
        LiveDataBus.get().with("activity_renzheng", BusEntity.class).
                observe(this, (BusEntity data) -> {
                    if (data == null) {
                        return;
                    }
                    if (data.getType() == 1) {
                        upLoadImg((MultipartBody.Part)data.getResult(),data.getMsg());
                    }

                });
        // Restores the URLs saved by earlier uploads, so an earlier visit's images count for the
        // checks in submitCertification.
        showOldImg();
    }

    /**
     * Each URL is read from its own key (doctor_img1 to doctor_img5, plus doctor_img31,
     * doctor_img41 and doctor_img51) into the matching field. An empty value leaves that tile
     * alone. A URL that fails to load shows img_bg2.
     */
    private void showOldImg() {
        //显示之前填写内容
        frontIdcardUrl = SharedPreferencesUtils.getString("doctor_img1", "");
        if (!TextUtils.isEmpty(frontIdcardUrl)) {
            Glide.with(this).load(frontIdcardUrl).error(R.mipmap.img_bg2).into(tvIssue1);
        }
        reverseIdcardUrl = SharedPreferencesUtils.getString("doctor_img2", "");
        if (!TextUtils.isEmpty(reverseIdcardUrl)) {
            Glide.with(this).load(reverseIdcardUrl).error(R.mipmap.img_bg2).into(tvIssue2);
        }
        certificateUrl = SharedPreferencesUtils.getString("doctor_img3", "");
        if (!TextUtils.isEmpty(certificateUrl)) {
            Glide.with(this).load(certificateUrl).error(R.mipmap.img_bg2).into(tvIssue3);
        }
        permitUrl = SharedPreferencesUtils.getString("doctor_img4", "");
        if (!TextUtils.isEmpty(permitUrl)) {
            Glide.with(this).load(permitUrl).error(R.mipmap.img_bg2).into(tvIssue4);
        }
        titleCertificateUrl = SharedPreferencesUtils.getString("doctor_img5", "");
        if (!TextUtils.isEmpty(titleCertificateUrl)) {
            Glide.with(this).load(titleCertificateUrl).error(R.mipmap.img_bg2).into(tvIssue5);
        }
         certificate2Url = SharedPreferencesUtils.getString("doctor_img31", "");
        if (!TextUtils.isEmpty(certificate2Url)) {
            Glide.with(this).load(certificate2Url).error(R.mipmap.img_bg2).into(tvIssue3_1);
        }
        permit2Url = SharedPreferencesUtils.getString("doctor_img41", "");
        if (!TextUtils.isEmpty(permit2Url)) {
            Glide.with(this).load(permit2Url).error(R.mipmap.img_bg2).into(tvIssue4_1);
        }
        titleCertificate2Url = SharedPreferencesUtils.getString("doctor_img51", "");
        if (!TextUtils.isEmpty(titleCertificate2Url)) {
            Glide.with(this).load(titleCertificate2Url).error(R.mipmap.img_bg2).into(tvIssue5_1);
        }
    }

    /**
     * A null part returns at once, before any request is made.
     */
    private void upLoadImg(MultipartBody.Part result, String path) {
        if (result == null) {
            return;
        }
        Log.w("upImg:", "请求上传接口");
        QueryHelper.getInstance(this).upLoadImg(result).
                enqueue(new Callback<BaseListEntity<ImgEntity>>() {
                    @Override
                    public void onResponse(Call<BaseListEntity<ImgEntity>> call, Response<BaseListEntity<ImgEntity>> response) {

                        if (response.body() != null && response.body().getCode()
                                == HttpConstants.CODE_REQUEST_SUCCESS) {
                            // Only the first element of the result list is used as the uploaded
                            // image's URL.
                            String imgNet = response.body().getResult().get(0).getUrl();
                            setImg(imgNet);
                        }
                        // The flag and the loading dialog are cleared whatever the response code
                        // is. A non-success body leaves every slot unchanged.
                        isUploading = false;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseListEntity<ImgEntity>> call,
                                          Throwable t) {
                        dismissLoadingDialog();
                        ToastUtils.showToast("图片上传失败，请稍后重试");
                        isUploading = false;
                        // After a failure, type is reset to 0, so a later result stays out of
                        // every slot until a tile is tapped again.
                        type = 0;
                    }
                });
    }

    /**
     * The URL goes to whichever slot type names when the response arrives. The slot is not tied to
     * the uploaded file. For example, after photo(41), a returned URL is saved under doctor_img41,
     * stored in permit2Url and shown in tvIssue4_1.
     */
    private void setImg(String img) {
        switch (type) {
            case 1:
                SharedPreferencesUtils.saveString("doctor_img1", img);
                frontIdcardUrl=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue1);
                break;

            case 2:
                SharedPreferencesUtils.saveString("doctor_img2", img);
                reverseIdcardUrl=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue2);
                break;
            case 3:
                SharedPreferencesUtils.saveString("doctor_img3", img);
                certificateUrl=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue3);
                break;
            case 31:
                SharedPreferencesUtils.saveString("doctor_img31", img);
                certificate2Url=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue3_1);
                break;
            case 4:
                SharedPreferencesUtils.saveString("doctor_img4", img);
                permitUrl=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue4);
                break;
            case 41:
                SharedPreferencesUtils.saveString("doctor_img41", img);
                permit2Url=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue4_1);
                break;
            case 5:
                SharedPreferencesUtils.saveString("doctor_img5", img);
                titleCertificateUrl=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue5);
                break;
            case 51:
                SharedPreferencesUtils.saveString("doctor_img51", img);
                titleCertificate2Url=img;
                Glide.with(this).load(img).error(R.mipmap.img_bg2).into(tvIssue5_1);
                break;
        }
        isUploading = false;
    }


    /**
     * One handler serves ten ids. Every image tile is refused while isUploading is true, but
     * submit and back are always allowed.
     */
    @OnClick({R.id.tv_left,R.id.tv_issue1,R.id.tv_issue2, R.id.tv_issue3,R.id.tv_issue3_1, R.id.tv_issue4,R.id.tv_issue4_1,R.id.tv_issue5,R.id.tv_issue5_1, R.id.tv_renzheng_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_issue1:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(1);
                break;
            case R.id.tv_issue2:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(2);
                break;
            case R.id.tv_issue3:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(3);
                break;
            case R.id.tv_issue3_1:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(31);
                break;
            case R.id.tv_issue4:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(4);
                break;
                case R.id.tv_issue4_1:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(41);
                break;
            case R.id.tv_issue5:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(5);
                break;
            case R.id.tv_issue5_1:
                if (isUploading) {
                    ToastUtils.showToast("请稍等，上一张图片还未上传完毕");
                    return;
                }
                photo(51);
                break;
            case R.id.tv_renzheng_next:
                submitCertification();
                break;
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order, and only the first missing image is reported.
     * titleCertificate2Url is the only slot that may stay empty.
     */
    private void submitCertification() {
        if (TextUtils.isEmpty(frontIdcardUrl)) {
            ToastUtils.showToast("身份证不能为空");
            return;
        }
        if (TextUtils.isEmpty(reverseIdcardUrl)) {
            ToastUtils.showToast("身份证反面不能为空");
            return;
        }
        if (TextUtils.isEmpty(certificateUrl)) {
            ToastUtils.showToast("医师资格证不能为空");
            return;
        }
        if (TextUtils.isEmpty(certificate2Url)) {
            ToastUtils.showToast("医师资格证不能为空");
            return;
        }
        if (TextUtils.isEmpty(permitUrl)) {
            ToastUtils.showToast("医师职业证不能为空");
            return;
        }
        if (TextUtils.isEmpty(permit2Url)) {
            ToastUtils.showToast("医师执业证不能为空");
            return;
        }
        if (TextUtils.isEmpty(titleCertificateUrl)) {
            ToastUtils.showToast("医师职称证书不能为空");
            return;
        }
        // The loading dialog is closed in both callbacks, including when the body is null.
        showLoadingDialog();
                // The paired slots are sent comma-joined. For example, certificateUrl "a" and
                // certificate2Url "b" become "a,b". The title certificate's second URL is added only
                // when there is one.
                QueryHelper.getInstance(this)
                .addCertification(SharedPreferencesUtils.getUserId(),
                          permitUrl+","+permit2Url,
                frontIdcardUrl,
                  reverseIdcardUrl,
                 certificateUrl+","+certificate2Url,
                TextUtils.isEmpty(titleCertificate2Url) ? titleCertificateUrl : titleCertificateUrl+","+titleCertificate2Url)
                .enqueue(new Callback<BaseResultEntity<WordsEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResultEntity<WordsEntity>> call,
                                           Response<BaseResultEntity<WordsEntity>> response) {

                        if (response.body() != null && response.body().getCode()
                                == HttpConstants.CODE_REQUEST_SUCCESS) {
                            WordsEntity entity = response.body().getResult();
                            Bundle bundle = new Bundle();
                            // Only a 200 response moves on to RenZheng2Activity with bundle_type 0
                            // and the returned WordsEntity. Any other code shows the server's
                            // message and leaves the user here.
                            bundle.putInt("bundle_type", 0);
                            bundle.putSerializable("bundle_DATA", entity);
                            startActivity(RenZheng2Activity.class, bundle);
                            finish();
                        } else if (response.body() != null) {
                            ToastUtils.showToast(response.body().getMessage());
                        }
                        // With a null body, no message is shown and the user stays on this screen.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseResultEntity<WordsEntity>> call,
                                          Throwable t) {
                        ToastUtils.showToast("网络异常");
                        dismissLoadingDialog();
                    }
                });
    }

    

    /**
     * The slot code is stored before the permission check, so it stays set even when permissions
     * are requested instead of the dialog being shown.
     */
    private void photo(int type) {
        this.type = type;
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionUtils.checkPermission(this, permissions)) {
            // Images picked from this dialog come back through onActivityResult under the two
            // request codes handled there.
            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(this, 1, false);
            selectPhotoDialog.show();
        } else {
            // When any of the three permissions is missing, this asks for them with request code
            // 100 and does not open the dialog.
            PermissionUtils.requestPermissions(this, 100, permissions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SelectPhotoDialog.REQUEST_ALBUM && resultCode == RESULT_OK) {
            // Assumes data is non-null and carries a select_result list.
            ArrayList<String> photoPaths = data.getStringArrayListExtra("select_result");
            // The flag is set and the loading dialog shown once for each non-empty path. For
            // example, three paths with one empty set isUploading and call showLoadingDialog
            // twice.
            for (int i = 0; i < photoPaths.size(); i++) {
                String path = photoPaths.get(i);
                if (!TextUtils.isEmpty(path)) {
                    isUploading = true;
                    showLoadingDialog();
                }
            }
            // decode and post each picture off the main thread, one per second
            new Thread(() -> {
                for (int i = 0; i < photoPaths.size(); i++) {
                    String path = photoPaths.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        // Each file is decoded on the background thread, so the decode stays off
                        // the main thread.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);

                        // Wraps the bitmap as a multipart part under the form field name file.
                        MultipartBody.Part multipartBody = QueryBase.genImageMultipart("file", bitmap);
                        BusEntity busEntity=new BusEntity<>();
                        busEntity.setImg(bitmap);
                        // Type 1 is the only value the observer in initData acts on. The message
                        // carries the source path.
                        busEntity.setType(1);
                        busEntity.setResult(multipartBody);
                        busEntity.setMsg(path);
                        LiveDataBus.get().with("activity_renzheng").postValue(busEntity);
                    }
                    try {
                        // The one-second pause follows every index, including empty paths and the
                        // last one. All pictures in a batch are saved to the slot type holds when
                        // each response arrives.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }).start();

        } else if (requestCode == Constant.REAUESRCODE_PAT_PHOTO && resultCode == RESULT_OK) {
            // This is the single-file branch. The file comes from SelectPhotoUtils and is decoded
            // and posted on the same channel as in the album branch.
            File file = SelectPhotoUtils.getInstance(this).getFile();
            if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                // The flag is set and the dialog shown before the thread starts, so taps that
                // arrive meanwhile are refused.
                isUploading = true;
                showLoadingDialog();
                new Thread(() -> {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    MultipartBody.Part multipartBody = QueryBase.genImageMultipart("file", bitmap);
                    BusEntity busEntity=new BusEntity<>();
                    busEntity.setImg(bitmap);
                    busEntity.setType(1);
                    busEntity.setResult(multipartBody);
                    busEntity.setMsg(file.getAbsolutePath());
                    LiveDataBus.get().with("activity_renzheng").postValue(busEntity);
                }).start();
            }
        }
    }

 
}
