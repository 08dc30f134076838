/*
 * Feeds one PixelFrame into the video effect step of the processor reached through
 * listener.this$0, then releases the frame.
 */
package com.tencent.ugc;

import com.tencent.liteav.videobase.frame.PixelFrame;

final class VideoEffectFrameTask implements Runnable {
    private final UGCVideoProcessor$2 listener;
    private final PixelFrame frame;

    private VideoEffectFrameTask(UGCVideoProcessor$2 listener, PixelFrame frame) {
        this.listener = listener;
        this.frame = frame;
    }

    public static Runnable create(UGCVideoProcessor$2 listener, PixelFrame frame) {
        return new VideoEffectFrameTask(listener, frame);
    }

    @Override
    public final void run() {
        UGCVideoProcessor$2 listener = this.listener;
        PixelFrame frame = this.frame;
        // The manager may be null, in which case the frame is not processed but is still released.
        if (listener.this$0.mVideoProcessManager != null) {
            listener.this$0.mVideoProcessManager.processByVideoEffect(frame);
        }
        // Release runs on both paths, after processByVideoEffect has returned when it was called.
        frame.release();
    }
}
