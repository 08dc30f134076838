/*
 * Records microphone audio as raw PCM on a background thread and passes each filled buffer to a
 * Callback. A caller must first run createAudio or createDefault, which builds the AudioRecord and
 * moves status from STATUS_NONE to STATUS_READY. startRecord then starts a reader thread,
 * pauseRecord halts it but keeps the recorder, and stopRecord ends capture and releases
 * everything. The volatile status field is the only signal shared with the reader thread, whose
 * loop runs while status is STATUS_START. For example: createDefault gives READY, startRecord
 * gives START, pauseRecord gives PAUSE, startRecord gives START again, and stopRecord gives STOP
 * and then NONE.
 */
package com.tencent.start.sdk.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.WorkerThread;

import com.tencent.start.sdk.report.CGLogger;

/**
 *
 * 音频数据采集类，提供audio数据流
 *
 */
public class AudioRecorder {

    /**
     * May be null; the reader thread then keeps reading and throws the data away.
     */
    public final Callback callback;
    public static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC; // 音频输入--麦克风
    public static final int SAMPLE_RATE = 44100; // 采样率--默认44100
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO; // 声道
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 采样精度
    /**
     * Bytes requested per read and the length of the reader's buffer, taken from
     * AudioRecord.getMinBufferSize in createAudio; it is 0 until then.
     */
    public int bufferSize = 0;
    public AudioRecord recorder;
    /**
     * Written by the caller's thread and polled by the reader thread on every pass. STATUS_STOP is
     * set only inside stopRecord, and release replaces it with STATUS_NONE right after.
     */
    public volatile Status status = Status.STATUS_NONE;
    public Thread recordThread = null;

    public enum Status {
        STATUS_NONE,
        STATUS_READY,
        STATUS_START,
        STATUS_PAUSE,
        STATUS_STOP

    }

    public interface Callback {
        @WorkerThread
        void onData(byte[] data, int size);

        @WorkerThread
        void onError(int errorCode);

    }

    public AudioRecorder(Callback callback) {
        this.callback = callback;
    }

    /**
     * Also used on failed creation; it sets STATUS_NONE, so startRecord refuses to run until
     * createAudio succeeds again.
     */
    private void release() {
        CGLogger.cglogi("AudioRecorder [" + status + "] ===release===");
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        status = Status.STATUS_NONE;
    }

    public void stopRecord() {
        CGLogger.cglogi("AudioRecorder [" + status + "] ===stopRecord===");
        // From READY or NONE there is no recording to end, so the method goes straight to release.
        if (status == Status.STATUS_START || status == Status.STATUS_PAUSE) {
            recorder.stop();
            stopThread(Status.STATUS_STOP);        }
        release();
    }

    public Status getStatus() {
        return status;
    }

    public void pauseRecord() {
        CGLogger.cglogi("AudioRecorder [" + status + "] ===pauseRecord===");
        // The recorder is kept, so a later startRecord resumes with it; from any state other than
        // START the call does nothing.
        if (status == Status.STATUS_START) {
            recorder.stop();
            stopThread(Status.STATUS_PAUSE);
        }
    }

    /**
     * 启动音频采集
     * @return boolean
     */
    public boolean startRecord() {
        CGLogger.cglogi("AudioRecorder [" + status + "] ===startRecord===");
        // READY, PAUSE and a START whose thread has ended all fall through and start a fresh
        // reader thread.
        if (status == Status.STATUS_NONE) {
            CGLogger.cglogw("AudioRecorder startRecord when status = [" + status + "]");
            return false;
        } else if (status == Status.STATUS_START && recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING
                && recordThread != null && recordThread.isAlive()) {
            CGLogger.cglogi("AudioRecorder startRecord when recording");
            return true;
        }

        recorder.startRecording();
        int recordingState = recorder.getRecordingState();
        // On failure, status and recordThread are left unchanged.
        if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            CGLogger.cgloge("AudioRecorder [" + status + "] getRecordingState return " + recordingState);
            return false;
        }

        // 开子线程边录边取数据
        status = Status.STATUS_START;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                CGLogger.cglogi("AudioRecorder [" + status + "] Thread start");
                // One array is reused for every read, so onData always gets the same buffer, which
                // the next read overwrites; a callback that keeps data must copy the first size
                // bytes.
                byte[] tempBuffer = new byte[bufferSize];
                // The status is set to START by startRecord before this thread starts.
                while (status == Status.STATUS_START) {
                    int read = recorder.read(tempBuffer, 0, bufferSize);
                    CGLogger.cglogd("AudioRecorder read size=" + read);
                    if (callback == null) {
                        continue;
                    }

                    // A read of 0 is still delivered as data. A negative AudioRecord error code
                    // goes to onError and ends the loop, with status left at STATUS_START.
                    if (read >= 0) {
                        callback.onData(tempBuffer, read);
                    } else {
                        CGLogger.cgloge("AudioRecorder [" + status + "] error read size " + read);
                        callback.onError(read);
                        break;
                    }
                }
                CGLogger.cglogi("AudioRecorder [" + status + "] Thread end");
            }
        });
        recordThread.start();
        return true;
    }

    private void stopThread(Status targetStatus) {
        // Status is written before the join so that the loop condition fails. The join waits at
        // most 3000 ms, and recordThread is cleared whether or not the thread has ended.
        status = targetStatus;
        if (recordThread != null) {
            try {
                recordThread.join(3000);
            } catch (InterruptedException e) {
                // nothing
            } finally {
                recordThread = null;
            }
        }

    }

    /**
     * 创建音频采集实例，返回是否创建成功
     * @param audioSource Android系统内置定义音频源
     * @param sampleRateInHz 采样率
     * @param channelConfig 声道配置
     * @param audioFormat 采样格式
     * @return boolean
     */
    public boolean createAudio(int audioSource, int sampleRateInHz, int channelConfig, int audioFormat) {
        // An initialized recorder is reused as it is, so new parameters take effect only after
        // stopRecord releases it.
        if (recorder != null && recorder.getState() != AudioRecord.STATE_UNINITIALIZED) {
            return true;
        }

        if (recorder != null) {
            release();
        }

        try {
            bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            // A negative result is an error value for the given parameters; it stays in bufferSize
            // and no recorder is built.
            if (bufferSize < 0) {
                CGLogger.cgloge("AudioRecorder Error when createAudio getMinBufferSize with ["
                        + audioSource + ", " + sampleRateInHz + ", " + channelConfig + ", "
                        + audioFormat + "] return " + bufferSize);
                return false;
            }

            recorder = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSize);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                CGLogger.cgloge("AudioRecorder Error when createAudio state " + recorder.getState());
                release();
                return false;
            }
            status = Status.STATUS_READY;
            return true;
        } catch (IllegalArgumentException e) {
            // The constructor rejected the parameters, so recorder is still null here and false is
            // returned.
            CGLogger.cgloge("AudioRecorder Error when createAudio " + e.getMessage());
        }

        return false;
    }

    public boolean createDefault() {
        return createAudio(AUDIO_SOURCE, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
    }
}
