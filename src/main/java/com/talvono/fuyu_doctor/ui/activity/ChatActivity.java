/*
 * Shows one chat session with a patient. It reads the session id, title and patient chat user from
 * the launching intent, logs into the Hyphenate chat client when it is not connected, and hands
 * loading, sending and paging of messages to ChatPresenter, whose list the adapter displays.
 * Buttons in the input bar send text, voice and pictures, insert stock phrases, or open web pages
 * built from the therapy id that the presenter reports back later. Incoming messages addressed to
 * this user trigger a detail reload. The message and connection listeners registered during setup
 * are removed in onDestroy.
 */
package com.talvono.fuyu_doctor.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.sentenceEntity;
import com.talvono.fuyu_doctor.ui.activity.contract.ChatContract;
import com.talvono.fuyu_doctor.ui.activity.presenter.ChatPresenter;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.chat.MessageInputLayout;
import com.talvono.fuyu_doctor.ui.chat.MessageQueueAdapter;
import com.talvono.fuyu_doctor.ui.chat.recoder.MediaManager;
import com.talvono.fuyu_doctor.ui.chat.recoder.RecorderButton;
import com.talvono.fuyu_doctor.utils.ImageFactory;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.PermissionUtils;
import com.talvono.fuyu_doctor.utils.PhotoUtils;
import com.talvono.fuyu_doctor.utils.SelectPhotoUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;
import com.talvono.fuyu_doctor.widget.recyclerview.XRecyclerView;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * 功能：聊天界面
 */
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatContract.View {

    /**
     * Log tag, also passed to EMLog when a voice call is started.
     */
    protected static final String TAG = "ChatActivity";

    /**
     * The same file name is given to the camera launch and to getPhotoFilePath, so
     * onActivityResult can find the shot again.
     */
    private static final String PHOTO_NAME = "private_letter.jpg";
    /**
     * Used only by isH5PageUrl, which compares its scheme, host and port and ignores its path.
     */
    private static final String H5_BASE_URL = "https://api.clinic.example:8001/";
    @BindView(R.id.iv_chat_product)
    public ImageView iv_product;
    @BindView(R.id.iv_chat_product_price)
    public TextView tv_price;
    @BindView(R.id.pc_title_name)
    public TextView tv_title;
    //录音按钮
    private RecorderButton btn_voice;
    //发送图片按钮
    private LinearLayout ll_pic;
    //显示表情按钮
    private ImageView iv_face;
    //显示多功能按钮
    private ImageView iv_more;
    //显示拍照按钮
    private LinearLayout ll_camera;
    //常用语句按钮
    private LinearLayout commonPhraseLayout;
    //开处方按钮
    private LinearLayout prescriptionLayout;
    //问诊小结按钮
    private LinearLayout inquirySummaryLayout;
    //电子病历按钮
    private LinearLayout medicalRecordLayout;
    //医生排班按钮
    private LinearLayout doctorScheduleLayout;
    //语音通话按钮
    private LinearLayout voiceCallLayout;
    //表情layout
    private LinearLayout faceLayout;
    //显示多功能layout
    private LinearLayout moreLayout;
    //输入框layout
    private LinearLayout edit_layout;
    @BindView(R.id.ll_item_chat_product)
    public LinearLayout ll_product;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    //消息输入框
    private MessageInputLayout messageInputLayout;
    //消息列表适配器
    private MessageQueueAdapter messageQueueAdapter;
    //消息列表
    private XRecyclerView xrv_messageQueue;
    //会话id
    private String sessionId;
    //标题名称
    private String name;
    //治疗id
    private int therapyId;
    /**
     * Chat id of the patient, built in initData as "p_" plus the bundle's user id and handed to
     * VoiceCallActivity.
     */
    private String toChatUsername;
    //剩余时间
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_bottmo_click1)
    TextView tvClick1;
    @BindView(R.id.tv_bottmo_click2)
    TextView tvClick2;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    /**
     * Holds only the recording permission; onActivityResult checks permissions[0] against it.
     */
    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO};
    // Added in initData and removed in onDestroy.
    private final MyConnectionListener connectionListener = new MyConnectionListener();

    @Override
    protected void initData() {
        // The id, title and patient user id must all be non-empty; if any is missing, a toast is
        // shown and finish() is called.
        Bundle b = getIntent().getBundleExtra("bundle_activity");
        if (b != null && !TextUtils.isEmpty(b.getString("bundle_id")) &&
                !TextUtils.isEmpty(b.getString("bundle_title")) && !TextUtils.isEmpty(b.getString("bundle_hx_userid"))) {
            sessionId = b.getString("bundle_id");
            // The patient side gets the "p_" prefix while this user gets "d_" (see the login below
            // and onMessageReceived); for example, user id "42" becomes "p_42".
            toChatUsername = "p_" + b.getString("bundle_hx_userid");
            name = b.getString("bundle_title");
        } else {
            ToastUtils.showToast("参数缺失");
            finish();
        }
        // The presenter answers through onGetTherapyIdSuccess. Until that arrives, therapyId keeps
        // its default of 0, so a page opened earlier is built with therapyId=0.
        getTherapyId();
        tv_title.setText(name);
        //判断Android 版本是否大于23
        if (PermissionUtils.isOverMarshmallow()) {
            if (!PermissionUtils.checkPermission(this, permissions)) {
                PermissionUtils.requestPermissions(this, 100, permissions);
            }
        }
        String username = SharedPreferencesUtils.getUserPhone();
        // Logs in only when disconnected and a stored phone exists; the login name "d_" + phone is
        // the same string onMessageReceived compares the recipient against.
        if (!EMClient.getInstance().isConnected() && !TextUtils.isEmpty(username)) {
            EMClient.getInstance().login("d_" + username, "<HX_PASSWORD_PREFIX>" + username, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("main", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "登录聊天服务器失败！code:" + code + "  msg:" + message);
                }
            });
        }
        // Registered here and removed in onDestroy, so the forced-logout handling lasts only while
        // this screen exists.
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The bottom bar views are passed in so the presenter can fill the countdown and the two
        // bottom actions itself.
        mPresenter.getChatListFirstTime(sessionId, layoutBottom, tvClick1, tvClick2, tvCountDown);
        initView();
    }


    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Reloads the session details every time the screen comes back to the foreground, so messages
     * that arrived while it was hidden appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initDetailInfoData(sessionId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

    /**
     * Takes the child controls from MessageInputLayout, then builds the adapter on the presenter's
     * own data list, so presenter changes show after notifyAdapterAll. setListener must run after
     * the adapter exists because it registers the voice and html callbacks on it.
     */
    private void initView() {
        messageInputLayout = findViewById(R.id.messageInputLayout);
        xrv_messageQueue = findViewById(R.id.xrv_messageQueue);
        btn_voice = messageInputLayout.getBtn_voice();
        ll_pic = messageInputLayout.getll_pic();
        iv_face = messageInputLayout.getIv_face();
        iv_more = messageInputLayout.getIv_more();
        ll_camera = messageInputLayout.getll_camera();
        commonPhraseLayout = messageInputLayout.getCommonPhraseLayout();
        prescriptionLayout = messageInputLayout.getPrescriptionLayout();
        inquirySummaryLayout = messageInputLayout.getInquirySummaryLayout();
        medicalRecordLayout = messageInputLayout.getMedicalRecordLayout();
        doctorScheduleLayout = messageInputLayout.getDoctorScheduleLayout();
        voiceCallLayout = messageInputLayout.getVoiceCallLayout();
        moreLayout = messageInputLayout.getMoreLayout();
        faceLayout = messageInputLayout.getFaceLayout();
        edit_layout = messageInputLayout.getEdit_layout();
        // Pull-to-refresh and load-more are switched off here; setRecycleViewLoadingListener below
        // then gives the list view to the presenter.
        xrv_messageQueue.setLoadingMoreEnabled(false);
        xrv_messageQueue.setPullRefreshEnabled(false);
        messageQueueAdapter = new MessageQueueAdapter(this, mPresenter.getDataList());
        xrv_messageQueue.setAdapter(messageQueueAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrv_messageQueue.setLayoutManager(layoutManager);
        setListener();
        setListenerToRootView();
        mPresenter.setRecycleViewLoadingListener(xrv_messageQueue);
        mPresenter.initDetailInfoData(sessionId);
        imgOclick();
        // msgListener is a field initialized at construction, so it already exists when it is
        // registered here.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    private void getTherapyId() {
        mPresenter.getTherapyId(sessionId);

    }

    //图标点击事件
    public void imgOclick() {
        // Toggles the face panel according to its current visibility.
        iv_face.setOnClickListener(v -> {
            if (faceLayout.getVisibility() == View.VISIBLE) {
                messageInputLayout.hideFaceLayout();
            } else {
                messageInputLayout.showFaceLayout();
            }
        });
        iv_more.setOnClickListener(v -> {
            if (moreLayout.getVisibility() == View.VISIBLE) {
                messageInputLayout.hideFaceLayout();
            } else {
                // If the voice button is showing, the text input is restored before the more panel
                // is opened.
                if (btn_voice.getVisibility() == View.VISIBLE) {
                    btn_voice.setVisibility(View.GONE);
                    edit_layout.setVisibility(View.VISIBLE);
                }
                messageInputLayout.showMoreLayout();
            }
        });
    }

    @Override
    public void onGetTherapyIdSuccess(int therapyId) {
        this.therapyId = therapyId;
    }


    //获取常用语句成功
    @Override
    public void onGetMsgContentListSuccess(List<sentenceEntity> list) {
        if (list != null) {
            if (list.size() > 0) {
                final String[] choiceItems = new String[list.size() + 1];
                choiceItems[0] = "您好我是" + SharedPreferencesUtils.getString("doctorName", "您的")
                        + "医生。您哪里不适？";
                for (int i = 0; i < list.size(); i++)
                    choiceItems[i + 1] = list.get(i).getContent();
                new AlertDialog.Builder(this).setTitle("聊天常用语句").setSingleChoiceItems(
                        choiceItems, 0, (dialog, which) -> {
                            messageInputLayout.setEditText(choiceItems[which]);
                            dialog.dismiss();
                        }).create().show();
            }
        }
    }

    @Override
    public void notifyAdapterAll(int position) {
        messageQueueAdapter.notifyDataSetChanged();
        xrv_messageQueue.scrollToPosition(position);
    }

    /**
     * 各种点击事件
     */
    private void setListener() {
        //发送消息
        messageInputLayout.getbtn_send().setOnClickListener(v -> {
            // Blank input is ignored; only non-empty text reaches the presenter.
            String content = messageInputLayout.getEditText();
            if (!TextUtils.isEmpty(content)) {
                mPresenter.sendText(content, sessionId);
            }

        });
        // The recorder reports both the duration and the file, but only the file path is sent.
        btn_voice.setAudioFinishRecorderListener((second, filePath) -> {
            mPresenter.sendVoice(filePath, sessionId);
        });
        //点击语音
        messageQueueAdapter.setOnClickVoiceListener((v, entity) -> {
            //如果语音路径为空，则不执行播放
            if (TextUtils.isEmpty(entity.getVoicePath())) return;
            // The tag "1" marks a bubble as playing: startMy/startOther set it and
            // recoveryMy/recoveryOther reset it to "0". Clicking a playing bubble restores its
            // icon and releases the player. Own messages put the animation on the left, patient
            // messages on the right.
            if (entity.getSenderUserType().equals("doctor")) {//如果发送方是自己
                if ("1".equals(String.valueOf(v.getTag()))) {//播放中
                    recoveryMy(v);
                    MediaManager.release();
                } else {
                    startMy(v);
                    // Playback is started on a new thread; the completion and error callbacks post
                    // back to the UI thread to restore the icon, and the error listener returns
                    // false.
                    new Thread(() -> {
                        MediaManager.playSound(entity.getVoicePath(), mediaPlayer -> runOnUiThread(() -> {
                            recoveryMy(v);
                        }), (mp, what, extra) -> {
                            runOnUiThread(() -> {
                                recoveryMy(v);
                            });
                            return false;
                        });
                    }).start();
                }
            } else {//如果发送方是患者
                if ("1".equals(String.valueOf(v.getTag()))) {//播放中
                    recoveryOther(v);
                    MediaManager.release();
                } else {
                    startOther(v);
                    // Same flow as the own-message branch, using the patient-side icon on the
                    // right edge.
                    new Thread(() -> {
                        MediaManager.playSound(entity.getVoicePath(), mediaPlayer -> runOnUiThread(() -> {
                            recoveryOther(v);
                        }), (mp, what, extra) -> {
                            runOnUiThread(() -> {
                                recoveryOther(v);
                            });
                            return false;
                        });
                    }).start();
                }
            }
        });
        //图片
        ll_pic.setOnClickListener(v -> PhotoUtils.openAlbum(ChatActivity.this));
        //拍照
        ll_camera.setOnClickListener(v -> PhotoUtils.toPhotograph(ChatActivity.this, PHOTO_NAME));
        //常用语句
        commonPhraseLayout.setOnClickListener(v -> {
            // The phrase list comes back in onGetMsgContentListSuccess, which shows the picker
            // dialog.
            mPresenter.getMsgContentList();
        });
        //开处方
        prescriptionLayout.setOnClickListener(v -> {
            // A notice text is sent to the patient before the prescription page opens.
            mPresenter.sendText("正在为您开处方，请稍后", sessionId);
            Bundle b = new Bundle();
            b.putString("bundle_title", "电子处方");
            // therapyId is appended to the page; it is 0 if the presenter has not reported it yet.
            b.putString("bundle_DATA", "https://api.clinic.example:8001/doctorH5/#/open-prescription?therapyId=" + therapyId);
            startActivity(WebWenZhenCommonActivity.class, b);

        });
        //问诊小结
        inquirySummaryLayout.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("bundle_title", "问诊小结");
            b.putString("bundle_DATA", "https://api.clinic.example:8001/doctorH5/#/summary?therapyId=" + therapyId);
            startActivity(WebWenZhenCommonActivity.class, b);

        });
        //电子病历
        medicalRecordLayout.setOnClickListener(v -> {

            Bundle b = new Bundle();
            b.putString("bundle_title", "电子病历");
            b.putString("bundle_DATA", "https://api.clinic.example:8001/doctorH5/#/medical-record?therapyId=" + therapyId);
            startActivity(WebWenZhenCommonActivity.class, b);
        });
        //医生排班表
        doctorScheduleLayout.setOnClickListener(v -> {
            // Sent as an html message of type "doctor_schedule", which the html click listener
            // below opens when the bubble is tapped.
            mPresenter.sendHtml("https://api.clinic.example:8001/patientH5/#/plan-work?doctorId=" + SharedPreferencesUtils.getUserId(), "doctor_schedule", sessionId);
        });
        //语音聊天
        voiceCallLayout.setOnClickListener(v -> startVoiceCall());

        //打开html的监听
        messageQueueAdapter.setClickHtmlListener(entity -> {
            Bundle b = new Bundle();

            // "prescription" appends the message's htmlPath to a fixed page; "doctor_schedule"
            // carries a full link and is opened only if isH5PageUrl accepts it; any other type
            // does nothing.
            switch (entity.getType()) {

                case "prescription":
                    b.putString("bundle_title", "电子处方");
                    b.putString("bundle_DATA", "https://api.clinic.example:8001/doctorH5/#/prescription" + entity.getHtmlPath());
                    startActivity(WebWenZhenCommonActivity.class, b);
                    break;
                case "doctor_schedule":
                    // The schedule link comes from message content, so it is only opened when it
                    // points at the H5_BASE_URL origin.
                    if (!isH5PageUrl(entity.getHtmlPath())) {
                        break;
                    }
                    b.putString("bundle_title", "医生排班表");
                    b.putString("bundle_DATA", entity.getHtmlPath());
                    startActivity(WebWenZhenCommonActivity.class, b);
                    break;
            }
        });
    }

    /**
     * Parses the trimmed url and requires the same scheme and host (case-insensitive) and the same
     * port as H5_BASE_URL. A link with the same scheme and host but no explicit port gives
     * getPort() -1 against 8001 and is rejected. A missing scheme or host fails the
     * equalsIgnoreCase, and an unparseable string returns false.
     */
    private static boolean isH5PageUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            URI uri = new URI(url.trim());
            URI base = new URI(H5_BASE_URL);
            return base.getScheme().equalsIgnoreCase(uri.getScheme())
                    && base.getHost().equalsIgnoreCase(uri.getHost())
                    && base.getPort() == uri.getPort();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Requires a live chat connection; it opens VoiceCallActivity as an outgoing call
     * (isComingCall false) to the patient id with the session title.
     */
    protected void startVoiceCall() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(this, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            EMLog.i(TAG, "Intent to the ding-msg send activity.");
            startActivity(new Intent(this, VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("name", name).putExtra("isComingCall", false));
        }
    }

    /**
     * Butter Knife routes these four views here.
     */
    @OnClick({R.id.iv_chat_product_dele, R.id.pc_title_finish, R.id.tv_jingbao, R.id.tv_bingli})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_chat_product_dele:
                // Only hides the product card; nothing is sent.
                ll_product.setVisibility(View.GONE);
                break;
            case R.id.tv_bingli:
                Bundle b = new Bundle();
                b.putString("bundle_title", "电子病历");
                // Opens the check-medical-record page for the current therapyId.
                b.putString("bundle_DATA", "https://api.clinic.example:8001/doctorH5/#/check-medical-record?therapyId=" + therapyId);
                startActivity(WebWenZhenCommonActivity.class, b);
                break;
            case R.id.tv_jingbao:
                mPresenter.warn(sessionId);
                break;
            case R.id.pc_title_finish:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the recording permission is still denied after returning with request code 100, the
        // screen closes.
        if (requestCode == 100 && PermissionUtils.isOverMarshmallow() &&
                PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permissions[0])) {
            finish();
        }
        // Only successful results are handled. REQUEST_ALBUM is the album pick and REQUEST_CAMERA
        // the camera shot saved under PHOTO_NAME.
        if (resultCode == RESULT_OK) {
            String photoPath;
            switch (requestCode) {
                //相册
                case PhotoUtils.REQUEST_ALBUM:
                    if (data != null) {
                        try {
                            Uri albumUri;
                            // On Lollipop or later the returned Uri is used directly; older
                            // versions turn the album path into a Uri. Both then go through
                            // getRealFilePath. Any exception on this path shows a "send failed"
                            // toast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                albumUri = data.getData();
                            } else {
                                photoPath = SelectPhotoUtils.getAlbumPath(this, data);
                                albumUri = Uri.parse(photoPath);
                            }
                            if (albumUri != null) {
                                photoPath = ImageFactory.getRealFilePath(this, albumUri);
                                mPresenter.sendPic(photoPath, sessionId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("发送失败");
                        }
                    }
                    break;
                //拍照
                case PhotoUtils.REQUEST_CAMERA:
                    // The photo file path is resolved from the name given at launch, then sent
                    // like an album picture.
                    photoPath = PhotoUtils.getPhotoFilePath(this, requestCode, resultCode, data, PHOTO_NAME);
                    mPresenter.sendPic(photoPath, sessionId);
                    break;
            }
        }
    }

    @Override
    public void onFinsh() {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 100 is the recording permission asked for on open: a grant needs nothing more,
        // and an interrupted request comes back with no results.
        if (requestCode == 100) {
            // Only an explicit denial of recording shows the settings dialog. Any other request
            // code shows the camera-permission toast, whatever its result.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //弹出提示框
                PermissionUtils.ShowPermissionDialog(this, permissions[0]);
            }
        } else {
            ToastUtils.showToast("本次操作需要开启照相权限");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the message and connection listeners added during setup, so neither calls
        // back into a destroyed screen.
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    /**
     * 键盘弹出时滚动到消息列表底部
     */
    private void setListenerToRootView() {
        // The listener runs on every layout pass of the content view and scrolls to the end of the
        // list whenever the keyboard appears to be open.
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isKeyboardShown(rootView)) {
                xrv_messageQueue.smoothScrollToPosition(mPresenter.getDataSize());
            }
        });
    }

    /**
     * 判断键盘是否可见
     */
    private boolean isKeyboardShown(View rootView) {
        // Compares the content view's bottom with the visible frame's bottom. The keyboard counts
        // as shown when the gap exceeds 100dp; at density 3, a gap of 301px or more qualifies and
        // 300px does not.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }


    //开始播放自己的语音
    private void startMy(TextView voice) {
        // Starts the frame animation on the left drawable and marks the bubble as playing with tag
        // "1".
        Drawable drawable = getResources().getDrawable(R.drawable.pc_voice_anim_me);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        voice.setCompoundDrawables(drawable, null, null, null);
        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        animationDrawable.start();
        voice.setTag("1");
    }

    //开始播放别人的语音
    private void startOther(TextView voice) {
        // Same as startMy, but places the animation on the right edge for patient messages.
        Drawable drawable = getResources().getDrawable(R.drawable.pc_voice_anim_you);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        voice.setCompoundDrawables(null, null, drawable, null);
        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        animationDrawable.start();
        voice.setTag("1");
    }

    //恢复自己语音播放状态
    private void recoveryMy(TextView voice) {
        // Puts back the static left icon and tag "0", so the next click starts playback again.
        Drawable drawable = getResources().getDrawable(R.mipmap.msg_dialog_voice_me_03);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        voice.setCompoundDrawables(drawable, null, null, null);
        voice.setTag("0");
    }

    //恢复别人语音播放状态
    private void recoveryOther(TextView voice) {
        // Puts back the static right icon and tag "0" for patient bubbles.
        Drawable drawable = getResources().getDrawable(R.mipmap.msg_dialog_voice_you_03);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        voice.setCompoundDrawables(null, null, drawable, null);
        voice.setTag("0");
    }


    /**
     * Only the first message of each received batch is inspected.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            String to = messages.get(0).getTo();
            String body = messages.get(0).getBody().toString();
            // Drops the first five characters and the last one of the body text for logging; a
            // 20-character body keeps indexes 5 to 18.
            String bodyText = body.substring(5, body.length() - 1);
            LogUtils.d("自己id：d_" + SharedPreferencesUtils.getUserPhone() + "接收人id：" + to + "收到消息:" + bodyText);


            // The details reload only when the recipient, trimmed, equals "d_" plus the stored
            // phone; messages to other ids are only logged.
            if (("d_" + SharedPreferencesUtils.getUserPhone()).equals(to.trim())) {

                mPresenter.initDetailInfoData(sessionId);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Watches the chat connection; connecting needs no action here.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int error) {
            EMLog.d("global listener", "onDisconnect" + error);
            //需要退出登录的错误码
            if (error == 207 || error == 206 || error == 305 || error == 216 || error == 217) {
                ToastUtils.showToast("登陆退出");
                EMClient.getInstance().logout(true);
                ChatActivity.this.finish();

            }
        }
    }

}
