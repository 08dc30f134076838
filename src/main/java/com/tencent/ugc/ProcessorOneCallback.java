/*
 * Captures two int values for an instance of UGCVideoProcessor$1 and, when run, passes the owner
 * and both values to the static UGCVideoProcessor$1.handleValues.
 */
package com.tencent.ugc;

final class ProcessorOneCallback implements Runnable {
    private final UGCVideoProcessor$1 owner;
    private final int firstValue;
    private final int secondValue;

    private ProcessorOneCallback(UGCVideoProcessor$1 owner, int firstValue, int secondValue) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static Runnable create(UGCVideoProcessor$1 owner, int firstValue, int secondValue) {
        return new ProcessorOneCallback(owner, firstValue, secondValue);
    }

    @Override
    public final void run() {
        // The values keep their order, firstValue then secondValue, so swapping them here would
        // swap them for handleValues.
        UGCVideoProcessor$1.handleValues(this.owner, this.firstValue, this.secondValue);
    }
}
