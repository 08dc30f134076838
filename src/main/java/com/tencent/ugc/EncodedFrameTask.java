/*
 * Carries one encoded video frame and a flag to an encoded-frame listener and calls
 * EncodedFrameListener.handleEncodedFrame with them when run, so delivery happens on the thread
 * that runs the task.
 */
package com.tencent.ugc;

import com.tencent.liteav.videobase.common.EncodedVideoFrame;

final class EncodedFrameTask implements Runnable {
    private final UGCVideoProcessor.EncodedFrameListener listener;
    private final EncodedVideoFrame frame;
    /**
     * The flag is passed through unchanged, and this class gives it no meaning of its own.
     */
    private final boolean flag;

    private EncodedFrameTask(UGCVideoProcessor.EncodedFrameListener listener, EncodedVideoFrame frame, boolean flag) {
        this.listener = listener;
        this.frame = frame;
        this.flag = flag;
    }

    public static Runnable create(UGCVideoProcessor.EncodedFrameListener listener, EncodedVideoFrame frame, boolean flag) {
        return new EncodedFrameTask(listener, frame, flag);
    }

    @Override
    public final void run() {
        UGCVideoProcessor.EncodedFrameListener.handleEncodedFrame(this.listener, this.frame, this.flag);
    }
}
