/*
 * Sends a feedback text and uploads a single image through the shared QueryHelper service, and
 * reports each outcome to the FeedBackCallBack given at construction. Both requests are enqueued,
 * so the methods return at once and the Retrofit callbacks act later. Each callback checks that
 * callBack is non-null before using it. Feedback success ends in onfinsh, while the upload always
 * ends in backPath: type 1 with the returned URL, or type 2 with a fixed failure text. Server
 * messages are shown as toasts.
 */
package com.talvono.fuyu_doctor.ui.activity.presenter;

import android.content.Context;
import android.util.Log;

import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.ImgEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.base.BasePresenterOld;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackPresenterOld extends BasePresenterOld {
    /**
     * Kept for QueryHelper.getInstance, which each request calls again rather than caching the
     * helper.
     */
    private Context context;
    private FeedBackCallBack callBack;

    public FeedBackPresenterOld(Context context, FeedBackCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * 添加反馈
     */
    public void addFeedBack(String content, String phone) {
        // The user id is read from SharedPreferencesUtils at the moment of the call, so feedback
        // is filed under whoever is stored then.
        QueryHelper.getInstance(context).add_yijian(SharedPreferencesUtils.getUserId(), content, phone).enqueue(new Callback<BaseResultEntity>() {
            @Override
            public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                // Retrofit leaves the body null for non-2xx HTTP responses, so such a reply shows
                // nothing and does not call onfinsh.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        ToastUtils.showToast("反馈成功");
                        if (callBack != null) {
                            callBack.onfinsh();
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("网络错误");
            }
        });
    }

    public void upLoadImg(MultipartBody.Part file, String remark) {
        // A null part returns before any request, so the caller receives no backPath call at all
        // in this case.
        if (file == null)
            return;
        Log.w("upImg:", "请求上传接口");
        QueryHelper.getInstance(context).upLoadImg(file).enqueue(new Callback<BaseListEntity<ImgEntity>>() {
            @Override
            public void onResponse(Call<BaseListEntity<ImgEntity>> call, Response<BaseListEntity<ImgEntity>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        // Only the URL of the first entry in the result list is passed back.
                        String url = response.body().getResult().get(0).getUrl();
                        if (callBack != null) {
                            callBack.backPath(1, url);
                            // The return skips the shared type-2 report below, so a success yields
                            // exactly one backPath call.
                            return;
                        }
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                // Reached for a null body, a non-success code (after its toast), or a success
                // while callBack is null, in which case this check makes it a no-op.
                if (callBack != null) {
                    callBack.backPath(2, "失败");
                }
            }

            @Override
            public void onFailure(Call<BaseListEntity<ImgEntity>> call, Throwable t) {
                if (callBack != null) {
                    callBack.backPath(2, "失败");
                }
            }
        });
    }

    /**
     * type in backPath is 1 for an uploaded URL and 2 for failure, where path carries only the
     * failure text.
     */
    public interface FeedBackCallBack {
        void onfinsh();
        void backPath(int type, String path);
    }
}
