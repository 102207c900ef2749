/*
 * Button that records a voice clip while pressed, driven by onTouchEvent and a three-value state
 * field. A press starts MediaRecorder and enters the recording state only if startup succeeds.
 * Moves switch between recording and want-to-cancel depending on how far above the button the
 * finger is. Release or a cancelled gesture stops the recorder and either sends or deletes the
 * file. changeState keeps the label and background in step with the state, and the recorder, file
 * and startTime fields matter only between a successful start and its matching finish.
 */
package com.talvono.fuyu_doctor.ui.chat.recoder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.ToastUtils;

import java.io.File;
import java.util.UUID;

/**
 * 按住说话：按下开始用 MediaRecorder 录成 amr 文件，松开结束并把时长（秒）和文件路径交给监听；
 * 手指上移出按钮后松开则取消，文件删除。
 */
public class RecorderButton extends AppCompatButton {

    /**
     * 手指上移超过这个距离（dp）算作取消
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;

    private int state = STATE_NORMAL;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private AudioFinishRecorderListener listener;

    public interface AudioFinishRecorderListener {
        /**
         * @param seconds  录音时长，秒
         * @param filePath 录音文件路径
         */
        void onFinish(float seconds, String filePath);
    }

    public RecorderButton(Context context) {
        this(context, null);
    }

    public RecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the idle label and background at construction.
        changeState(STATE_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // If startup fails the state stays normal, so the following moves and the release
                // are ignored.
                if (startRecord()) {
                    changeState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_NORMAL) {
                    // Only upward distance matters; sliding sideways or below the button keeps
                    // recording.
                    changeState(wantToCancel(event.getY()) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == STATE_RECORDING) {
                    finishRecord(true);
                } else if (state == STATE_WANT_TO_CANCEL) {
                    finishRecord(false);
                }
                // The button always returns to idle, even when nothing was recording.
                changeState(STATE_NORMAL);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as a parent taking over the touch, discards the clip
                // instead of sending it.
                if (state != STATE_NORMAL) {
                    finishRecord(false);
                }
                changeState(STATE_NORMAL);
                break;
        }
        // Every event is consumed, so this button keeps receiving the rest of the gesture after
        // the press.
        return true;
    }

    private boolean wantToCancel(float y) {
        // y is measured from the button's top, so negative values are above it. Example: at
        // density 3 the limit is -150 px; y = -200 cancels, y = -100 keeps recording.
        return y < -CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    private void changeState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_NORMAL:
                setText("按住 说话");
                setBackgroundResource(R.drawable.chat_btn_recorder_normal);
                break;
            case STATE_RECORDING:
                setText("松开 结束");
                setBackgroundResource(R.drawable.chat_btn_recorder_recording);
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消发送");
                setBackgroundResource(R.drawable.chat_btn_recorder_cancel);
                break;
        }
    }

    private boolean startRecord() {
        // Uses internal cache when external cache is unavailable. Clips go into a voice subfolder,
        // each under a random UUID name.
        File dir = getContext().getExternalCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        dir = new File(dir, "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, UUID.randomUUID().toString() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Taken only after start succeeds, so the measured length excludes setup time.
            startTime = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            LogUtils.e("录音启动失败：" + e.getMessage());
            releaseRecorder();
            file.delete();
            ToastUtils.showToast("录音失败，请检查录音权限");
            return false;
        }
    }

    /**
     * @param send true 时把录音交给监听，false 时删掉文件
     */
    private void finishRecord(boolean send) {
        // Measured before stopping. Example: 2350 ms elapsed gives 2.35 seconds.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 按得太短时还没录到数据，stop 会抛异常
            ok = false;
        }
        // Released whether or not stop succeeded, so the microphone is freed on both paths.
        releaseRecorder();
        if (send && ok) {
            if (listener != null) {
                listener.onFinish(seconds, file.getAbsolutePath());
            }
        } else {
            // A cancelled clip and a failed stop both delete the file. Only a failed stop during a
            // send shows the too-short toast.
            file.delete();
            if (send) {
                ToastUtils.showToast("录音时间过短");
            }
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
