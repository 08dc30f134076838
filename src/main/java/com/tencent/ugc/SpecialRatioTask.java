/*
 * Defers applying a float ratio to a processor through
 * UGCVideoProcessor._lambda$setSpecialRatio$12; the value is captured at creation and passed on
 * unchanged.
 */
package com.tencent.ugc;

final class SpecialRatioTask implements Runnable {
    private final UGCVideoProcessor processor;
    private final float ratio;

    private SpecialRatioTask(UGCVideoProcessor processor, float ratio) {
        this.processor = processor;
        this.ratio = ratio;
    }

    public static Runnable create(UGCVideoProcessor processor, float ratio) {
        return new SpecialRatioTask(processor, ratio);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setSpecialRatio$12(this.processor, this.ratio);
    }
}
