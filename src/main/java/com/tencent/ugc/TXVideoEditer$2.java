/*
 * Relays video encoder callbacks from the processor onto the editor's sequential task runner, so
 * each handler runs there in posting order rather than on the encoder's thread. The start callback
 * sets mIsVideoEncoderStarted. The frame, failure and completion handlers check that flag and
 * ignore anything that arrives while it is false.
 */
package com.tencent.ugc;

import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.videobase.common.EncodedVideoFrame;
import com.tencent.liteav.videoproducer.encoder.VideoEncoderDef;

final class TXVideoEditer$2 implements UGCVideoProcessor.VideoEncodedFrameListener {
    final TXVideoEditer editer;

    @Override
    public final void onEncodedFail(VideoEncoderDef.EncodeError error) {
        this.editer.mSequenceTaskRunner.post(() -> handleEncodedFail(this, error));
    }

    public TXVideoEditer$2(TXVideoEditer tXVideoEditer) {
        this.editer = tXVideoEditer;
    }

    public static void handleEncodedFail(TXVideoEditer$2 listener, VideoEncoderDef.EncodeError error) {
        // A failure reported before the start callback has been handled is dropped without
        // notifying the editor.
        if (!listener.editer.mIsVideoEncoderStarted) {
            return;
        }
        listener.editer.onVideoEncodedFail(error);
    }

    @Override
    public final void onVideoEncodeStarted() {
        this.editer.mSequenceTaskRunner.post(() -> handleVideoEncodeStarted(this));
    }

    public static void handleVideoEncodeStarted(TXVideoEditer$2 listener) {
        // Written on the runner, so handlers posted after this one see the flag as set.
        listener.editer.mIsVideoEncoderStarted = true;
    }

    @Override
    public final void onVideoFrameEncoded(EncodedVideoFrame encodedVideoFrame) {
        // Null frames are only logged and never reach the runner.
        if (encodedVideoFrame == null) {
            LiteavLog.w("TXVideoEditer", "onVideoEncodedFrame frame is null.");
        } else {
            this.editer.mSequenceTaskRunner.post(() -> handleVideoFrameEncoded(this, encodedVideoFrame));
        }
    }

    // Frames arriving before the encoder has started are released instead of forwarded.
    public static void handleVideoFrameEncoded(TXVideoEditer$2 listener, EncodedVideoFrame encodedVideoFrame) {
        if (!listener.editer.mIsVideoEncoderStarted) {
            encodedVideoFrame.release();
        } else {
            listener.editer.onVideoEncodedFrame(encodedVideoFrame);
        }
    }

    @Override
    public final void onVideoEncodingCompleted() {
        this.editer.mSequenceTaskRunner.post(() -> handleVideoEncodingCompleted(this));
    }

    public static void handleVideoEncodingCompleted(TXVideoEditer$2 listener) {
        // Completion before a recorded start is ignored, so onVideoEncodedFrameComplete is never
        // called for an encoder whose start was not seen.
        if (!listener.editer.mIsVideoEncoderStarted) {
            return;
        }
        listener.editer.onVideoEncodedFrameComplete();
    }
}
