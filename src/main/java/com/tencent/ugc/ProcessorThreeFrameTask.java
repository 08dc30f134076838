/*
 * Defers handing one PixelFrame to a UGCVideoProcessor$3 instance by calling the static
 * UGCVideoProcessor$3.handleFrame with both when run.
 */
package com.tencent.ugc;

import com.tencent.liteav.videobase.frame.PixelFrame;

final class ProcessorThreeFrameTask implements Runnable {
    private final UGCVideoProcessor$3 listener;
    /**
     * This task never calls release on the frame itself.
     */
    private final PixelFrame frame;

    private ProcessorThreeFrameTask(UGCVideoProcessor$3 listener, PixelFrame frame) {
        this.listener = listener;
        this.frame = frame;
    }

    public static Runnable create(UGCVideoProcessor$3 listener, PixelFrame frame) {
        return new ProcessorThreeFrameTask(listener, frame);
    }

    @Override
    public final void run() {
        UGCVideoProcessor$3.handleFrame(this.listener, this.frame);
    }
}
