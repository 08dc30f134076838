/*
 * Bundles the arguments of a two-filter setting for a processor: a left and a right bitmap, each
 * with its own intensity, and a left ratio. Running the task passes all of them, in that order, to
 * UGCVideoProcessor._lambda$setFilter$13.
 */
package com.tencent.ugc;

import android.graphics.Bitmap;

final class FilterTask implements Runnable {
    private final UGCVideoProcessor processor;
    private final Bitmap leftBitmap;
    private final float leftIntensity;
    private final Bitmap rightBitmap;
    private final float rightIntensity;
    /**
     * leftRatio is stored without any range check, so no bound on it is enforced here.
     */
    private final float leftRatio;

    private FilterTask(UGCVideoProcessor processor, Bitmap leftBitmap, float leftIntensity, Bitmap rightBitmap, float rightIntensity, float leftRatio) {
        this.processor = processor;
        this.leftBitmap = leftBitmap;
        this.leftIntensity = leftIntensity;
        this.rightBitmap = rightBitmap;
        this.rightIntensity = rightIntensity;
        this.leftRatio = leftRatio;
    }

    public static Runnable create(UGCVideoProcessor processor, Bitmap leftBitmap, float leftIntensity, Bitmap rightBitmap, float rightIntensity, float leftRatio) {
        return new FilterTask(processor, leftBitmap, leftIntensity, rightBitmap, rightIntensity, leftRatio);
    }

    @Override
    public final void run() {
        // Argument order matters, because each intensity follows its own bitmap and the ratio
        // comes last.
        UGCVideoProcessor._lambda$setFilter$13(this.processor, this.leftBitmap, this.leftIntensity, this.rightBitmap, this.rightIntensity, this.leftRatio);
    }
}
