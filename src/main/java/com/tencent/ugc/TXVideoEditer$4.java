/*
 * Turns video processing progress and completion callbacks into work on the editor's sequential
 * task runner. Progress becomes a preview position in microseconds. Completion runs the editor's
 * shared completion runnable.
 */
package com.tencent.ugc;

import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.base.util.MathUtils;

final class TXVideoEditer$4 implements UGCVideoProcessor.VideoProcessListener {
    final TXVideoEditer editer;

    public TXVideoEditer$4(TXVideoEditer tXVideoEditer) {
        this.editer = tXVideoEditer;
    }

    @Override
    public final void onProgress(long progressMs) {
        this.editer.mSequenceTaskRunner.post(() -> handleProgress(this, progressMs));
    }

    // Converts the position to microseconds, mirrors it when playing in reverse and clamps it to the duration.
    public static void handleProgress(TXVideoEditer$4 listener, long progressMs) {
        long progressUs = progressMs * 1000;
        // With a duration of 10000 and progress of 3000 ms in reverse, the position is 10,000,000
        // − 3,000,000 = 7,000,000 us. The clamp keeps results in [0, duration×1000], so progress
        // past the end yields 0 rather than a negative value.
        long clampedUs = MathUtils.clamp(listener.editer.mIsReverse ? (listener.editer.mMediaListSource.getDuration() * 1000) - progressUs : progressUs, 0L, listener.editer.mMediaListSource.getDuration() * 1000);
        listener.editer.notifyPreviewProgress((int) clampedUs);
    }

    @Override
    public final void onComplete(TXVideoEditConstants.TXGenerateResult tXGenerateResult) {
        // The result is only logged. It is not handed to the completion runnable, and a null
        // result skips the log.
        if (tXGenerateResult != null) {
            LiteavLog.i("TXVideoEditer", "on video progress complete: retCode= " + tXGenerateResult.retCode + ", descMsg= " + tXGenerateResult.descMsg);
        }
        TXVideoEditer tXVideoEditer = this.editer;
        tXVideoEditer.mSequenceTaskRunner.post(tXVideoEditer.mRunnableVideoProcessOnComplete);
    }
}
