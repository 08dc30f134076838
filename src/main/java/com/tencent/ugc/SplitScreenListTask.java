/*
 * Defers a split-screen layout change: when the task runs, the list plus the canvas width and
 * height are handed, along with the processor, to UGCVideoProcessor._lambda$setSplitScreenList$3.
 */
package com.tencent.ugc;

import java.util.List;

final class SplitScreenListTask implements Runnable {
    private final UGCVideoProcessor processor;
    /**
     * The list is stored by reference, so edits the caller makes before run are visible to the
     * receiver.
     */
    private final List list;
    private final int canvasWidth;
    private final int canvasHeight;

    private SplitScreenListTask(UGCVideoProcessor processor, List list, int canvasWidth, int canvasHeight) {
        this.processor = processor;
        this.list = list;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public static Runnable create(UGCVideoProcessor processor, List list, int canvasWidth, int canvasHeight) {
        return new SplitScreenListTask(processor, list, canvasWidth, canvasHeight);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setSplitScreenList$3(this.processor, this.list, this.canvasWidth, this.canvasHeight);
    }
}
