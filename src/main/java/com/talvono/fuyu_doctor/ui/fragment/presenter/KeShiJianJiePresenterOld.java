/*
 * Loads one course info record for the id fixed at construction and hands it to
 * KeShiJianJieCallBack.showView; failures and non-success codes surface only as toasts.
 */
package com.talvono.fuyu_doctor.ui.fragment.presenter;

import android.content.Context;

import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.CourseInfoEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BasePresenterOld;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 科室简介
 */

public class KeShiJianJiePresenterOld extends BasePresenterOld {
    private Context context;
    private KeShiJianJieCallBack callBack;
    /**
     * Fixed for the presenter's life, so each getData call repeats the request for the same id.
     */
    private String id;

    public interface KeShiJianJieCallBack {
        void showView(CourseInfoEntity data);
    }

    public KeShiJianJiePresenterOld(Context context, KeShiJianJieCallBack callBack, String id) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.id = id;
    }

    public void getData() {
        // QueryHelper is looked up on each call rather than stored.
        QueryHelper.getInstance(context).getCourseInfo(id).enqueue(new Callback<BaseResultEntity<CourseInfoEntity>>() {
            @Override
            public void onResponse(Call<BaseResultEntity<CourseInfoEntity>> call, Response<BaseResultEntity<CourseInfoEntity>> response) {
                // A null body passes silently; a null result or a null callback also drops the
                // data.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        CourseInfoEntity data = response.body().getResult();
                        if (data != null && callBack != null) {
                            callBack.showView(data);

                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResultEntity<CourseInfoEntity>> call, Throwable t) {
                // A transport failure shows a fixed toast and the view receives nothing.
                ToastUtils.showToast("课程详情获取失败");
            }
        });
    }
}
