/*
 * Shows case-book images in a pager and lets the user delete them depending on a type code from
 * the "bundle_activity" bundle. Types 0 and 3 show a delete icon, while types 1 and 2 only change
 * the title. In type 3, deletion is local: removed images collect in deletelist and go back with
 * result code 80 when leaving through tv_left. In any other type, deletion goes through
 * QueryHelper, and the list changes only on the success code. Leaving gives result 70 for type 0
 * and 0 otherwise, except the tv_left path for type 3.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.CaseBookImgEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.adapter.BigPhotoVpAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.ui.dialogs.SettingDialog;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BigPhotoActivity extends BaseMvpActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_big_photo)
    ViewPager vpBigPhoto;
    @BindView(R.id.tv_bit_phont_t1)
    TextView tvPageIndex;
    @BindView(R.id.tv_bit_phont_t2)
    TextView tvPageTotal;
    private List<CaseBookImgEntity> list = new ArrayList<>();
    /**
     * Images removed in type 3, returned to the caller under "bundle_DATA" with result code 80.
     */
    private List<CaseBookImgEntity> deletelist = new ArrayList<>();//删除的图片
    private BigPhotoVpAdapter adapter;
    /**
     * Stays 1 when no bundle arrives. If a bundle arrives without "bundle_type", getInt returns 0,
     * which selects type 0 and its delete icon.
     */
    private int type = 1;
    /**
     * Index of the page on screen. deleteImg uses it to choose which image to remove.
     */
    private int position = 0;

    @Override
    protected void initData() {
        tvMiddle.setText("预览");
        Bundle bundle = getIntent().getBundleExtra("bundle_activity");
        if (bundle != null) {
            type = bundle.getInt("bundle_type");
            position = bundle.getInt("position");
            // References are copied into list, which the adapter shares with this activity, so
            // removals here show up in the pager.
            List<CaseBookImgEntity> passedImages = (List<CaseBookImgEntity>) bundle.getSerializable("bundle_DATA");
            if (passedImages != null && passedImages.size() > 0) {
                list.addAll(passedImages);
            }
        }
        switch (type) {
            case 0:
            case 3:
                // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable
                // with empty bounds.
                Drawable deleteIcon = getResources().getDrawable(R.mipmap.delete_pthon);
                deleteIcon.setBounds(0, 0, deleteIcon.getMinimumWidth(), deleteIcon.getMinimumHeight());
                tvRight.setCompoundDrawables(deleteIcon, null, null, null);
                tvRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvMiddle.setText("病历预览");

                break;
            case 2:
                tvMiddle.setText("第二诊疗意见报告");

                break;
            default:
                break;
        }
        initVp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns 70 for type 0 and 0 for every other type, including type 3, whose
        // deletelist is not attached on this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 0) {
                setResult(70);
            } else {
                setResult(0);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initVp() {
        adapter = new BigPhotoVpAdapter(this, list);
        vpBigPhoto.setAdapter(adapter);
        // The indicator is 1-based; for example, position 2 with five images shows "3" and "/5".
        tvPageIndex.setText((position + 1) + "");
        tvPageTotal.setText("/" + list.size());
        // setCurrentItem runs only when position is a valid index into list.
        if (list.size() > position) {
            vpBigPhoto.setCurrentItem(position);
        }
        vpBigPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvPageIndex.setText((position + 1) + "");
                tvPageTotal.setText("/" + list.size());
                // Keeps the field in step with the pager so a delete removes the image the user is
                // looking at.
                BigPhotoActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (type == 0) {
                    setResult(70);
                } else if (type == 3) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_DATA", (Serializable) deletelist);
                    intent.putExtra("bundle_activity", bundle);
                    setResult(80, intent);
                } else {
                    setResult(0);
                }
                finish();
                break;
            case R.id.tv_right:
                deleteImg();
                break;
        }
    }

    private void deleteImg() {
        SettingDialog dialog = new SettingDialog(this, new SettingDialog.SettingDialogCallBack() {
            @Override
            public void settingDialogSure(boolean isSure) {
                if (isSure) {
                    // The image is chosen when the user confirms, using the position saved by the
                    // page listener.
                    CaseBookImgEntity img=list.get(position);
                    if (type == 3) {
                        list.remove(img);
                        adapter.notifyDataSetChanged();
                        deletelist.add(img);
                        // Only the total is refreshed after a removal. The index text is reset to
                        // "0" only when the last image is gone, so deleting the only image shows
                        // "0" and "/0".
                        if(list.size()==0){
                            tvPageIndex.setText("0");
                            tvPageTotal.setText("/0");
                        }else{
                            tvPageTotal.setText("/" + list.size());
                        }

                    } else {
                        deleteOnServer(img);
                    }
                }
            }
        });
        // The dialog is built first but shown only when at least one image remains.
        if (list.size() == 0) {
            ToastUtils.showToast("无可删除图片");
        } else {
            dialog.show();
            dialog.setContent("是否确认删除？");
            dialog.setRightBtn("确定删除？");
        }
    }

    /**
     * The loading dialog is dismissed on both response and failure. A null body or a non-success
     * code leaves the list unchanged and shows no toast. Only a transport failure shows the error
     * toast.
     */
    private void deleteOnServer(CaseBookImgEntity img) {
        showLoadingDialog();
        // The numeric image id is turned into a string by appending "".
        QueryHelper.getInstance(this).deleteCaseBookImg(img.getCaseBookImgId() + "")
                .enqueue(new Callback<BaseResultEntity>() {
                    @Override
                    public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                                list.remove(img);
                                adapter.notifyDataSetChanged();
                                if(list.size()==0){
                                    tvPageIndex.setText("0");
                                    tvPageTotal.setText("/0");
                                }else{
                                    tvPageTotal.setText("/" + list.size());
                                }

                            }
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                        ToastUtils.showToast("图片删除失败");
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_photo;
    }

}
