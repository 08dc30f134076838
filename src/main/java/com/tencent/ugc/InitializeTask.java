/*
 * Wraps a processor so that its initialization, through UGCVideoProcessor._lambda$initialize$0,
 * can run later when the task is executed.
 */
package com.tencent.ugc;

final class InitializeTask implements Runnable {
    private final UGCVideoProcessor processor;

    private InitializeTask(UGCVideoProcessor processor) {
        this.processor = processor;
    }

    public static Runnable create(UGCVideoProcessor processor) {
        return new InitializeTask(processor);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$initialize$0(this.processor);
    }
}
