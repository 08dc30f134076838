/*
 * Posts audio encoder callbacks onto the editor's sequential task runner. Frames and completion
 * are forwarded only after the start callback has set mIsAudioEncoderStarted on that runner.
 */
package com.tencent.ugc;

import com.tencent.liteav.base.util.LiteavLog;

final class TXVideoEditer$3 implements UGCAudioProcessor.AudioEncodedFrameListener {
    final TXVideoEditer editer;

    public TXVideoEditer$3(TXVideoEditer tXVideoEditer) {
        this.editer = tXVideoEditer;
    }

    @Override
    public final void onAudioEncodingStarted() {
        this.editer.mSequenceTaskRunner.post(() -> handleAudioEncodingStarted(this));
    }

    public static void handleAudioEncodingStarted(TXVideoEditer$3 listener) {
        LiteavLog.i("TXVideoEditer", "on audioEncoding started");
        listener.editer.mIsAudioEncoderStarted = true;
    }

    @Override
    public final void onAudioFrameEncoded(AudioFrame audioFrame) {
        // A null frame is logged here and not posted.
        if (audioFrame == null) {
            LiteavLog.w("TXVideoEditer", "onAudioEncodedFrame frame is null.");
        } else {
            this.editer.mSequenceTaskRunner.post(() -> handleAudioFrameEncoded(this, audioFrame));
        }
    }

    public static void handleAudioFrameEncoded(TXVideoEditer$3 listener, AudioFrame audioFrame) {
        // Frames arriving before the start flag is set return without being forwarded or released.
        if (!listener.editer.mIsAudioEncoderStarted) {
            return;
        }
        listener.editer.onAudioEncodedFrame(audioFrame);
    }

    @Override
    public final void onAudioEncodingCompleted() {
        this.editer.mSequenceTaskRunner.post(() -> handleAudioEncodingCompleted(this));
    }

    public static void handleAudioEncodingCompleted(TXVideoEditer$3 listener) {
        // Completion is ignored unless a start was recorded first.
        if (!listener.editer.mIsAudioEncoderStarted) {
            return;
        }
        listener.editer.onAudioEncodedFrameComplete();
    }
}
