/*
 * Plays voice clips through one MediaPlayer held in a static field. playSound reuses that player
 * after a reset, or creates one if release has cleared it. It prepares synchronously before
 * starting, so a network address blocks the calling thread until the clip is ready.
 */
package com.talvono.fuyu_doctor.ui.chat.recoder;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.talvono.fuyu_doctor.utils.LogUtils;

/**
 * 播放语音消息：同一时间只放一条，再放新的会先停掉旧的；release 停止并释放播放器。
 * 方法加了类锁，因为聊天界面在子线程里播放、在主线程里停止。
 */
public class MediaManager {

    private static MediaPlayer mediaPlayer;

    /**
     * @param path 本地文件路径或网络地址
     */
    public static synchronized void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener,
                                              MediaPlayer.OnErrorListener onErrorListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset stops any clip still playing and clears the old data source, so a new one can
            // be set on the same player.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtils.e("语音播放失败：" + e.getMessage());
            // 出错时和播放器报错一样交给错误监听，让界面恢复图标
            MediaPlayer failed = mediaPlayer;
            // release nulls the field, so the player passed to the listener below has already been
            // released, and the next playSound builds a new one.
            release();
            if (onErrorListener != null) {
                onErrorListener.onError(failed, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public static synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
