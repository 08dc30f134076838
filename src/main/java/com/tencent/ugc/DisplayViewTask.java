/*
 * Packages a display target and a scale type for a processor, and on run forwards all three to
 * UGCVideoProcessor._lambda$setDisplayView$5, so the display change happens only when the task
 * runs, not when it is created.
 */
package com.tencent.ugc;

import com.tencent.liteav.videobase.base.GLConstants;
import com.tencent.liteav.videobase.videobase.DisplayTarget;

final class DisplayViewTask implements Runnable {
    private final UGCVideoProcessor processor;
    private final DisplayTarget displayTarget;
    /**
     * The caller chooses the scale type, and this class does not interpret it.
     */
    private final GLConstants.GLScaleType scaleType;

    private DisplayViewTask(UGCVideoProcessor processor, DisplayTarget displayTarget, GLConstants.GLScaleType scaleType) {
        this.processor = processor;
        this.displayTarget = displayTarget;
        this.scaleType = scaleType;
    }

    public static Runnable create(UGCVideoProcessor processor, DisplayTarget displayTarget, GLConstants.GLScaleType scaleType) {
        return new DisplayViewTask(processor, displayTarget, scaleType);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setDisplayView$5(this.processor, this.displayTarget, this.scaleType);
    }
}
