/*
 * Reports a time offset, which is always zero.
 */
package text.info;

public class TimeSpan {
    public long getOffset() {
        return 0;
    }
}
