/*
 * Holds a target width, height and scale type for a processor and, when run, passes them to
 * UGCVideoProcessor._lambda$setOutputSize$4, so the output size changes on the thread that runs
 * the task.
 */
package com.tencent.ugc;

import com.tencent.liteav.videobase.base.GLConstants;

final class OutputSizeTask implements Runnable {
    private final UGCVideoProcessor processor;
    private final int width;
    /**
     * Width and height are not checked here for zero or negative values.
     */
    private final int height;
    private final GLConstants.GLScaleType scaleType;

    private OutputSizeTask(UGCVideoProcessor processor, int width, int height, GLConstants.GLScaleType scaleType) {
        this.processor = processor;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    public static Runnable create(UGCVideoProcessor processor, int width, int height, GLConstants.GLScaleType scaleType) {
        return new OutputSizeTask(processor, width, height, scaleType);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setOutputSize$4(this.processor, this.width, this.height, this.scaleType);
    }
}
