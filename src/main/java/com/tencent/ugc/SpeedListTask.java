/*
 * Passes a speed list to a processor through UGCVideoProcessor._lambda$setSpeedList$10 when run.
 */
package com.tencent.ugc;

import java.util.List;

final class SpeedListTask implements Runnable {
    private final UGCVideoProcessor processor;
    /**
     * This is a raw List reference, not a copy, so changes the caller makes before the task runs
     * are seen by the receiving method.
     */
    private final List speedList;

    private SpeedListTask(UGCVideoProcessor processor, List speedList) {
        this.processor = processor;
        this.speedList = speedList;
    }

    public static Runnable create(UGCVideoProcessor processor, List speedList) {
        return new SpeedListTask(processor, speedList);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setSpeedList$10(this.processor, this.speedList);
    }
}
