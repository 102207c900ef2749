/*
 * Drives a chat session screen. It loads the message history through ChatModel into dataList and
 * tells the view the new size. It sends text, html, picture and voice messages through QueryHelper
 * and reloads the history after each send the server accepts. A consultation countdown is derived
 * from the first message's send time. When that countdown ends or is stopped, the countdown label
 * is hidden and the warning row is shown. Model results reach the view only while isViewAttach()
 * is true.
 */
package com.talvono.fuyu_doctor.ui.activity.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.bean.sentenceEntity;
import com.talvono.fuyu_doctor.common.config.HttpConstants;
import com.talvono.fuyu_doctor.common.net.QueryHelper;
import com.talvono.fuyu_doctor.ui.activity.contract.ChatContract;
import com.talvono.fuyu_doctor.ui.activity.model.ChatModel;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;
import com.talvono.fuyu_doctor.ui.rx.BaseSubscriber;
import com.talvono.fuyu_doctor.utils.ImageFactory;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.TimeUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.recyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatPresenter extends BasePresenter<ChatContract.View, ChatContract.Model> {

    /**
     * initDetailInfoData replaces the contents of this list in place. getDataList returns this
     * same instance, so a holder of it sees every reload.
     */
    private List<PrivateLetterEntity> dataList = new ArrayList<>();
    /**
     * Holds only the most recently started countdown; stopTimer acts on this one.
     */
    private CountDownTimer countDownTimer;
    private String strid = null;
    private QueryHelper queryHelper;

    @Override
    protected ChatContract.Model createModel() {
        // queryHelper is only assigned here, so the send methods depend on createModel having run
        // first.
        queryHelper = QueryHelper.getInstance(null);
        return new ChatModel();
    }

    /**
     * Asks the server for the session's therapy id and passes it to the view. The untyped result
     * is unboxed as a double and truncated to int, so 42.0 becomes 42. A null result produces no
     * callback.
     */
    public void getTherapyId( String sessionID) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionID);
        mModel.getTherapyId(params, new BaseSubscriber() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    int therapyId = (int) ((double) result);
                    if (isViewAttach()) {
                        getView().onGetTherapyIdSuccess(therapyId);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, int code, String msg) {
                onFail(e, code, msg);
            }

            @Override
            public void onError() {
                onNetError();
            }
        });
    }

    public void getMsgContentList() {

        // Loading is dismissed only in onSuccess here; the two failure paths go straight to onFail
        // and onNetError.
        showLoading();
        mModel.getMsgContentList(new BaseSubscriber<List<sentenceEntity>>() {
            @Override
            public void onSuccess(List<sentenceEntity> result) {
                dismissLoading();
                if (isViewAttach()) {
                    getView().onGetMsgContentListSuccess(result);
                }

            }

            @Override
            public void onFailed(Throwable e, int code, String msg) {
                onFail(e, code, msg);
            }

            @Override
            public void onError() {
                onNetError();
            }
        });


    }


    public List<PrivateLetterEntity> getDataList() {
        return dataList;
    }

    /**
     * Loads the session history once, only to read when its first message was sent, and sets up
     * the countdown and warning row from that time. An empty sessionId, an empty or null list, a
     * detached view, or an empty send time leaves the views untouched.
     */
    public void getChatListFirstTime(String sessionId, LinearLayout llWarn, TextView tvClick1, TextView tvClick2, TextView tvCountDown) {
        if (!TextUtils.isEmpty(sessionId)) {
            mModel.getChatListFirstTime(sessionId, new BaseSubscriber<List<PrivateLetterEntity>>() {
                @Override
                public void onSuccess(List<PrivateLetterEntity> result) {
                    if (isViewAttach() && result != null && result.size() > 0) {
                        PrivateLetterEntity entity = result.get(0);
                        if (!TextUtils.isEmpty(entity.getSendTime())) {
                            // parseLong throws NumberFormatException if the stored send time is
                            // not a plain decimal number.
                            Long sendTime = Long.parseLong(entity.getSendTime());
                            initCoundDown(sendTime,llWarn,tvClick1,tvClick2,tvCountDown);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e, int code, String msg) {
                    onFail(e, code, msg);
                }

                @Override
                public void onError() {
                    onNetError();
                }
            });
        }
    }

    /**
     * 初始化倒计时
     */
    private void initCoundDown(long sendTime, LinearLayout llWarn, TextView tvClick1, TextView tvClick2, TextView tvCountDown) {
        // The first button hands ending the session to the view. The second hides the warning row
        // and starts a fresh 20-minute countdown.
        tvClick1.setOnClickListener(view -> {
            if (isViewAttach()) {
                getView().onFinsh();
            }
        });
        tvClick2.setOnClickListener(view -> {
            llWarn.setVisibility(View.GONE);
            tvCountDown.setVisibility(View.VISIBLE);
            startTimer( 20 * 60, llWarn, tvCountDown);
        });
        //发送和接收计时差
        long ReveiveSendTimeDiff = TimeUtils.getTime() - sendTime;
        // Integer division sends differences from 1200 to 1259 seconds to the else branch. They
        // start a timer of zero or negative length, which CountDownTimer finishes at once, so the
        // warning row still appears.
        if (ReveiveSendTimeDiff / 60 > 20) {
            llWarn.setVisibility(View.VISIBLE);
            tvCountDown.setVisibility(View.GONE);
        } else {
            tvCountDown.setVisibility(View.VISIBLE);
            startTimer( 20 * 60 - ReveiveSendTimeDiff, llWarn, tvCountDown);
        }
    }

    /**
     * @param seconds 秒
     */
    public void startTimer( long seconds, LinearLayout llWarn, TextView tvCountDown) {
        // seconds is converted to milliseconds, with a one-second tick. Each call
        // replaces countDownTimer, so stopTimer only reaches the most recent timer.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 905 seconds left gives minutes = 15 and secondsLeft = 5. The label then
                // reads 咨询中：00:15:05, with each part padded to two digits.
                long totalSeconds = millisUntilFinished / 1000;   //总秒数
                String minuteText;
                String secondText;
                int minutes = (int) (totalSeconds / 60);  //分钟
                if (minutes == 0) {
                    minuteText = "00:";
                } else if (minutes < 10) {
                    minuteText = "0" + minutes + ":";
                } else {
                    minuteText = minutes + ":";
                }
                int secondsLeft = (int) (totalSeconds % 60);
                if (secondsLeft == 0) {
                    secondText = "00";
                } else if (secondsLeft < 10) {
                    secondText = "0" + secondsLeft;
                } else {
                    secondText = secondsLeft + "";
                }
                LogUtils.e("问诊" + minuteText + "分" + secondText + "秒后结束");
                tvCountDown.setText("咨询中：00:" + minuteText + secondText);
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, the label is hidden and the warning row with its
                // two buttons is shown again.
                tvCountDown.setVisibility(View.GONE);
                llWarn.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            // onFinish is called directly before cancel, so stopping swaps the countdown for the
            // warning row at once instead of leaving the last tick on screen.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * Reloads the full history for the session, replaces dataList's contents, and reports the new
     * size to the view. It also serves as the refresh step after every accepted send. A detached
     * view skips the update. A network error only shows a toast.
     */
    public void initDetailInfoData(String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) {
            mModel.initDetailInfoData(sessionId, new BaseSubscriber<List<PrivateLetterEntity>>() {
                @Override
                public void onSuccess(List<PrivateLetterEntity> entityList) {
                    if (isViewAttach()) {
                        dataList.clear();
                        dataList.addAll(entityList);
                        getView().notifyAdapterAll(dataList.size());
                    }
                }

                @Override
                public void onFailed(Throwable e, int code, String msg) {
                    onFail(e, code, msg);
                }

                @Override
                public void onError() {
                    ToastUtils.showToast("聊天详情获取失败");
                }
            });
        }
    }

    /**
     * Sends a plain text message under the stored user phone, with the html and image fields left
     * empty. Only a body whose code equals HttpConstants.CODE_REQUEST_SUCCESS triggers a reload.
     * Any other code just dismisses loading with no message.
     */
    public void sendText(String text, String sid) {
        if (!TextUtils.isEmpty(text)) {
            showLoading();
            queryHelper.sendtextmsg(SharedPreferencesUtils.getUserPhone(), "text", text, "", "", sid)
                    .enqueue(new Callback<BaseResultEntity>() {
                        @Override
                        public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {

                            if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                                // The reload is its own asynchronous request; dismissLoading below
                                // runs without waiting for it.
                                initDetailInfoData(sid);
                            }
                            dismissLoading();
                        }

                        @Override
                        public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                            ToastUtils.showToast("网络异常");
                            dismissLoading();
                        }
                    });

        }
    }

    /**
     * Follows the same flow as sendText, but with type html, an empty text field, and the html
     * body and image source in the next two fields.
     */
    public void sendHtml(String html, String imgsrc, String sid) {
        if (!TextUtils.isEmpty(html)) {
            showLoading();
            queryHelper.sendtextmsg(SharedPreferencesUtils.getUserPhone(), "html", "", html, imgsrc, sid)
                    .enqueue(new Callback<BaseResultEntity>() {
                        @Override
                        public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {

                            if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                                initDetailInfoData(sid);
                            }
                            dismissLoading();
                        }

                        @Override
                        public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                            ToastUtils.showToast("网络异常");
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * Prepares the picture on a new thread, then uploads it as an image message from the main
     * thread. The File given to compressImageToFile, and later uploaded, has the same path as the
     * input.
     */
    public void sendPic(String path, String sid) {
        if (!TextUtils.isEmpty(path)) {
            showLoading();
            Observable.just(path)
                    .map(s -> {
                        File file = new File(s);
                        ImageFactory.compressImageToFile(s, file);

                        // The rotation is read from the path after compression has used it, and
                        // the rotated bitmap is saved back to that same path before upload.
                        int degree = ImageFactory.readPictureDegree(s);
                        if (degree != 0) {
                            ToastUtils.showToastDebug("旋转了" + degree + "度");
                            // 判断是否有旋转角度，如果有需要纠正过来
                            Bitmap newBitmap = ImageFactory.rotateBitmap(degree, BitmapFactory.decodeFile(s));
                            ImageFactory.saveBitmapFile(newBitmap, s);
                        }
                        return file;

                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(file -> {
                        // This condition reduces to file != null && file.exists(). A missing file
                        // shows 发送失败 and uploads nothing.
                        if (file != null && (file == null || file.exists())) {
                            queryHelper.send_file_msg(SharedPreferencesUtils.getUserPhone(), "image", "", "", sid, file)
                                    .enqueue(new Callback<BaseResultEntity>() {
                                        @Override
                                        public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {

                                            if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                                                initDetailInfoData(sid);
                                            }
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                                            ToastUtils.showToast("网络异常");
                                            dismissLoading();
                                        }
                                    });
                        } else {
                            ToastUtils.showToast("发送失败");
                            dismissLoading();
                        }
                    }, e -> {
                        // A failed compression, decoding or rotation is told like a missing file.
                        ToastUtils.showToast("发送失败");
                        dismissLoading();
                    });
        }
    }

    /**
     * Treats url as a local file path and uploads that file as a voice message, with the same
     * reload-on-success handling as the other send methods.
     */
    public void sendVoice(String url, String sid) {
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            Observable.just(url)
                    .map(s -> new File(s))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(file -> {
                        // Only an existing regular file is uploaded. Otherwise nothing is sent and
                        // a toast says so.
                        if (file != null && file.exists() && file.isFile()) {
                            queryHelper.send_file_msg(SharedPreferencesUtils.getUserPhone(), "voice", "", "", sid, file)
                                    .enqueue(new Callback<BaseResultEntity>() {
                                        @Override
                                        public void onResponse(Call<BaseResultEntity> call, Response<BaseResultEntity> response) {
                                            if (response.body() != null && response.body().getCode() == HttpConstants.CODE_REQUEST_SUCCESS) {
                                                initDetailInfoData(sid);
                                            }
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onFailure(Call<BaseResultEntity> call, Throwable t) {
                                            ToastUtils.showToast("网络异常");
                                            dismissLoading();
                                        }
                                    });
                        } else {
                            ToastUtils.showToast("发送失败");
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * 提醒
     *
     * @param sessionId
     */
    public void warn(String sessionId) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        mModel.warn(params, new BaseSubscriber() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showToast("提醒成功");
            }

            @Override
            public void onFailed(Throwable e, int code, String msg) {
                onFail(e, code, msg);
            }

            @Override
            public void onError() {
                onNetError();
            }
        });
    }

    public void setRecycleViewLoadingListener(XRecyclerView xRecyclerView) {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ToastUtils.showToast("。。。。。。。");
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    public int getDataSize() {
        return dataList.size();
    }
}
