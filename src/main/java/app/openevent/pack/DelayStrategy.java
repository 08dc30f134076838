/*
 * Abstract base for delay policies: subclasses supply a base delay, a delay table, a tag and a key
 * check. Callers set the public attempt index, offset and reset flag that computeDelay reads.
 */
package app.openevent.pack;

import org.jetbrains.annotations.NotNull;

public abstract class DelayStrategy {
    public int attemptIndex;
    public long offsetMillis;
    public boolean resetPending;

    public abstract long getBaseDelay();

    @NotNull
    public abstract long[] getDelayTable();

    @NotNull
    public abstract String getTag();

    public abstract boolean isValidKey(@NotNull String key);

    public boolean isExhausted() {
        return false;
    }

    // Zero right after a reset; otherwise the base delay, or a table entry once attempts have been made.
    public final long computeDelay() {
        long baseDelay = getBaseDelay();
        if (this.resetPending) {
            baseDelay = 0;
            this.offsetMillis = 0;
            this.resetPending = false;
        } else if (this.attemptIndex > 0) {
            long[] delayTable = getDelayTable();
            // The index wraps with modulo, so attemptIndex 5 with a 3-entry table picks entry 2.
            // An empty table here throws ArithmeticException.
            baseDelay = delayTable[this.attemptIndex % delayTable.length];
        }
        return this.offsetMillis + baseDelay;
    }
}
