/*
 * Defers a processor's teardown through UGCVideoProcessor._lambda$unInitialize$1, which is called
 * with the captured processor when the task runs.
 */
package com.tencent.ugc;

final class UnInitializeTask implements Runnable {
    private final UGCVideoProcessor processor;

    private UnInitializeTask(UGCVideoProcessor processor) {
        this.processor = processor;
    }

    public static Runnable create(UGCVideoProcessor processor) {
        return new UnInitializeTask(processor);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$unInitialize$1(this.processor);
    }
}
