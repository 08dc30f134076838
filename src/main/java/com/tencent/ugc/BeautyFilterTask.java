/*
 * Captures a processor with a beauty level and a whiteness level so the pair can be applied later,
 * when the Runnable runs, through UGCVideoProcessor._lambda$setBeautyFilter$11.
 */
package com.tencent.ugc;

final class BeautyFilterTask implements Runnable {
    private final UGCVideoProcessor processor;
    private final int beautyLevel;
    private final int whitenessLevel;

    private BeautyFilterTask(UGCVideoProcessor processor, int beautyLevel, int whitenessLevel) {
        this.processor = processor;
        this.beautyLevel = beautyLevel;
        this.whitenessLevel = whitenessLevel;
    }

    /**
     * The constructor is private, so this factory is the only way to build the task.
     */
    public static Runnable create(UGCVideoProcessor processor, int beautyLevel, int whitenessLevel) {
        return new BeautyFilterTask(processor, beautyLevel, whitenessLevel);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setBeautyFilter$11(this.processor, this.beautyLevel, this.whitenessLevel);
    }
}
