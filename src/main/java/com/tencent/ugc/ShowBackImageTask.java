/*
 * Captures a watermark filter and a show flag and, when run, calls
 * UGCWatermarkAlphaTextureFilter._lambda$setShowBackImageMoment$0 with them, so the flag changes
 * on the thread that runs the task.
 */
package com.tencent.ugc;

final class ShowBackImageTask implements Runnable {
    private final UGCWatermarkAlphaTextureFilter filter;
    private final boolean show;

    private ShowBackImageTask(UGCWatermarkAlphaTextureFilter filter, boolean show) {
        this.filter = filter;
        this.show = show;
    }

    public static Runnable create(UGCWatermarkAlphaTextureFilter filter, boolean show) {
        return new ShowBackImageTask(filter, show);
    }

    @Override
    public final void run() {
        UGCWatermarkAlphaTextureFilter._lambda$setShowBackImageMoment$0(this.filter, this.show);
    }
}
