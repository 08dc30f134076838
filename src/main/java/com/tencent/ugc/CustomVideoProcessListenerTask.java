/*
 * Holds a processor and a custom process listener and, when run, passes both to
 * UGCVideoProcessor._lambda$setCustomVideoProcessListener$14, so the registration waits for
 * whatever thread runs the task.
 */
package com.tencent.ugc;

final class CustomVideoProcessListenerTask implements Runnable {
    private final UGCVideoProcessor processor;
    private final TXVideoEditer.TXVideoCustomProcessListener listener;

    private CustomVideoProcessListenerTask(UGCVideoProcessor processor, TXVideoEditer.TXVideoCustomProcessListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    public static Runnable create(UGCVideoProcessor processor, TXVideoEditer.TXVideoCustomProcessListener listener) {
        return new CustomVideoProcessListenerTask(processor, listener);
    }

    @Override
    public final void run() {
        // The listener is passed as captured, null included, because this class makes no check of
        // its own.
        UGCVideoProcessor._lambda$setCustomVideoProcessListener$14(this.processor, this.listener);
    }
}
