/*
 * Defers registering a progress listener: run passes the processor and the captured
 * VideoProcessListener to UGCVideoProcessor._lambda$setProgressListener$15.
 */
package com.tencent.ugc;

final class ProgressListenerTask implements Runnable {
    private final UGCVideoProcessor processor;
    /**
     * The listener reference is held until the task runs, even if the caller drops its own.
     */
    private final UGCVideoProcessor.VideoProcessListener listener;

    private ProgressListenerTask(UGCVideoProcessor processor, UGCVideoProcessor.VideoProcessListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    public static Runnable create(UGCVideoProcessor processor, UGCVideoProcessor.VideoProcessListener listener) {
        return new ProgressListenerTask(processor, listener);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setProgressListener$15(this.processor, this.listener);
    }
}
