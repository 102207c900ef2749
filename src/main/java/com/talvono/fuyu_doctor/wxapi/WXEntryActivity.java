/*
 * Receives WeChat SDK callbacks. onCreate creates the API object and passes the launching intent
 * to it, and the SDK then calls onReq or onResp on this activity. A successful login response
 * carries an auth code. getOpenId exchanges that code over HTTP for an openid and access token,
 * then BindWx sends the openid with the stored user id to the app's backend. Each path ends with
 * finish(). The exceptions are errors other than cancel and denial, and successful responses of
 * other command types or with a null state, which leave the activity open. getWxUserInfo fetches a
 * profile's avatar and nickname for an openid and token pair.
 */
package com.talvono.fuyu_doctor.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Command types used to tell a login result from a share result inside onResp.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = ConstantsAPI.COMMAND_SENDAUTH;
    private static final int RETURN_MSG_TYPE_SHARE = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;

    private IWXAPI api;
    /**
     * Written by the token exchange in getOpenId.
     */
    private String accessToken = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Dispatches the request or response carried by the intent to onReq or onResp below.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error codes other than the three handled here fall to default and do not close the
        // activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                switch (resp.getType()) {

                    //如果是登陆
                    case RETURN_MSG_TYPE_LOGIN:
                        // The cast holds because only SendAuth responses carry the login command
                        // type.
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        String code = authResp.code;
                        // A null state skips the exchange, and nothing in that case finishes the
                        // activity.
                        if (authResp.state != null) {
                            getOpenId(code);
                        }
                        break;
                    //如果是分享
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        break;
                    default:
                        break;
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                ToastUtils.showToast("操作取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                ToastUtils.showToast("操作被拒绝");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.i(baseReq.getType() + "-----onReq");
    }

    private void getOpenId(String code) {
        // The auth code is appended to the query, with the grant type set for an
        // authorization-code exchange.
        String getOpenIdUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + code + "&grant_type=authorization_code";
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(getOpenIdUrl).build();
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread, not the
        // main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("操作失败");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing.
                String json = response.body().string();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // getString throws if either key is absent. That goes to the catch, which
                        // finishes without a toast and never calls BindWx.
                        String openId = object.getString("openid");   //拿到openId
                        accessToken = object.getString("access_token");   //拿到token
                        BindWx(openId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }
                } else {
                    ToastUtils.showToast("操作失败");
                    finish();
                }
            }
        });
    }


    /**
     * Takes the token as a parameter rather than reading the accessToken field.
     */
    private void getWxUserInfo(final String openId, String accessToken2) {
        String infoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token="
                + accessToken2 + "&openid=" + openId;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(infoUrl).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("操作失败");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // optString returns "" for a missing key, so a reply without an avatar or
                        // nickname gives the failure toast instead of an exception.
                        String headimgUrl = object.optString("headimgurl");   //拿到头像地址
                        String nickname = object.optString("nickname");    //拿到昵称
                        if (!TextUtils.isEmpty(headimgUrl)) {
                            if (!TextUtils.isEmpty(nickname)) {
                                if (!TextUtils.isEmpty(openId)) {
                                } else {
                                    ToastUtils.showToast("操作失败");
                                    finish();
                                }
                            } else {
                                ToastUtils.showToast("操作失败");
                                finish();
                            }
                        } else {
                            ToastUtils.showToast("操作失败");
                            finish();
                        }
                    } catch (JSONException e) {
                        // A malformed JSON reply is only printed here and does not finish the
                        // activity.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast("操作失败");
                    finish();
                }
            }
        });
    }

    private void BindWx(String openId) {
        // The backend links the openid to the user id from shared preferences, and Retrofit's
        // Android callbacks arrive on the main thread.
        QueryHelper.getInstance(this).updateWX(SharedPreferencesUtils.getUserId(), openId).enqueue(new retrofit2.Callback<BaseResultEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResultEntity> call, retrofit2.Response<BaseResultEntity> response) {
                // A null body shows no toast, but the activity still finishes below.
                if (response.body() != null) {
                    if (response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                        ToastUtils.showToast("绑定成功");
                    } else {
                        ToastUtils.showToast(response.body().getMessage());
                    }
                }
                // Runs for every response, whether or not the backend reported success.
                finish();
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResultEntity> call, Throwable t) {
                ToastUtils.showToast("绑定失败");
                finish();
            }
        });
    }

}
