/*
 * Android permission and microphone checks, plus a logged wrapper around
 * ActivityCompat.requestPermissions. hasPermission is the single check behind isGranted and
 * hasVoicePermission, the latter for RECORD_AUDIO. isMicrophoneAvailable instead probes by
 * building and releasing an AudioRecord.
 */
package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import app.log.Logger2;

/**
 * 权限检查
 */

public class PermissionUtils {
    public static final String TAG = "PermissionCheckUtil";
    /**
     * Request code offered to callers of requestPermissions; nothing here passes it automatically.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * 检查权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * 返回麦克风是否可以使用
     */
    public static boolean isMicrophoneAvailable(Context context) {
        int RECORDER_SAMPLERATE = 44100;
        int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_STEREO;
        int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
        // 设置AudioRecord所需要的heap buffer的大小
        int m_nHeapBufferSize = 0;
        m_nHeapBufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE,
                RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
        // The probe format is 44100 Hz stereo 16-bit PCM; a zero or negative minimum size returns
        // false before any recorder is built.
        if (m_nHeapBufferSize <= 0) {
            return false;
        }

        // Without RECORD_AUDIO the state stays uninitialized and false is returned; a negative
        // size from getMinBufferSize means the configuration is unsupported.
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC,
                RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, m_nHeapBufferSize);
        // The recorder is never started and is released right after its state is read, so only
        // successful initialization is reported.
        int state = record.getState();
        // 仅用于检测，释放录音资源
        record.release();
        return state==android.media.AudioRecord.STATE_INITIALIZED;
    }


    /**
     * 概述：权限请求
     */
    public static void requestPermissions(Activity aty, String[] permissions, int requestCode) {
        Logger2.logInfo(TAG,"(requestPermissions) requestPermissionCode:"+requestCode);
        // Asynchronous: the call returns at once, and the outcome arrives later in the activity's
        // permission-result callback under requestCode.
        ActivityCompat.requestPermissions(aty, permissions, requestCode);
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean hasVoicePermission(Context context) {
        return hasPermission(context, android.Manifest.permission.RECORD_AUDIO);
    }
}
