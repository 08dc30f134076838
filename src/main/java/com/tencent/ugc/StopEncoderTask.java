/*
 * Wraps a processor so that its stopEncoder method can be queued and called later; run makes
 * exactly that one call.
 */
package com.tencent.ugc;

final class StopEncoderTask implements Runnable {
    private final UGCVideoProcessor processor;

    private StopEncoderTask(UGCVideoProcessor processor) {
        this.processor = processor;
    }

    public static Runnable create(UGCVideoProcessor processor) {
        return new StopEncoderTask(processor);
    }

    @Override
    public final void run() {
        this.processor.stopEncoder();
    }
}
