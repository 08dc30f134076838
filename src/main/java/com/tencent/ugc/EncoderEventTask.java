/*
 * Defers one call to EncodedFrameListener.handleEncoderEvent for a captured listener; the task
 * carries no event data, only the listener reference.
 */
package com.tencent.ugc;

final class EncoderEventTask implements Runnable {
    private final UGCVideoProcessor.EncodedFrameListener listener;

    private EncoderEventTask(UGCVideoProcessor.EncodedFrameListener listener) {
        this.listener = listener;
    }

    public static Runnable create(UGCVideoProcessor.EncodedFrameListener listener) {
        return new EncoderEventTask(listener);
    }

    @Override
    public final void run() {
        UGCVideoProcessor.EncodedFrameListener.handleEncoderEvent(this.listener);
    }
}
