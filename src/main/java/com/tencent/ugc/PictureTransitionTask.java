/*
 * Defers a picture transition setting: when the task runs, the captured int is passed unchanged,
 * together with the processor, to UGCVideoProcessor._lambda$setPictureTransition$9.
 */
package com.tencent.ugc;

final class PictureTransitionTask implements Runnable {
    private final UGCVideoProcessor processor;
    /**
     * To this class the transition code is an opaque int.
     */
    private final int transition;

    private PictureTransitionTask(UGCVideoProcessor processor, int transition) {
        this.processor = processor;
        this.transition = transition;
    }

    public static Runnable create(UGCVideoProcessor processor, int transition) {
        return new PictureTransitionTask(processor, transition);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$setPictureTransition$9(this.processor, this.transition);
    }
}
