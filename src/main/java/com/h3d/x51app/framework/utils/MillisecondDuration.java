/*
 * Splits a millisecond count, with negatives clamped to 0, into whole days, hours, minutes and
 * seconds, optionally adding 59 seconds first so the minute count rounds up.
 */
package com.h3d.x51app.framework.utils;

public class MillisecondDuration {
    public long days;
    public long hours;
    public long minutes;
    public long seconds;


    @Override
    public String toString() {
        return "X5MillsecondDuring [days=" + days + ", hours=" + hours
                + ", minutes=" + minutes + ", seconds=" + seconds + "]";
    }

    public MillisecondDuration(int second) {
        this(second, true);
    }

    public MillisecondDuration(long second) {
        this(second, true);
    }

    public MillisecondDuration(int second, boolean isRound) {
        // Seconds are widened to long before multiplying by 1000, so large int values don't
        // overflow.
        this(Long.valueOf(second).longValue() * 1000, isRound);
    }

    /**
     * @param isRound 是否向上取整到分钟
     */
    public MillisecondDuration(long millisecond, boolean isRound) {
        if (millisecond < 0) {
            millisecond = 0;
        }
        // The added 59 seconds also show in the seconds field. 61,000 ms becomes 120,000, giving 2
        // minutes 0 seconds, while 60,000 becomes 1 minute 59 seconds.
        if (isRound) { // 向上取整，多加59秒
            millisecond += 59 * 1000;
        }

        long day = (millisecond / (24 * 60 * 60 * 1000));
        long hour = (millisecond % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long minute = (millisecond % (60 * 60 * 1000) / (60 * 1000));
        long second = (millisecond % (60 * 1000) / 1000);
        this.days = day;
        this.hours = hour;
        this.minutes = minute;
        this.seconds = second;
    }
}
