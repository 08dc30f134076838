package advert;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler created with the thread's Looper. onTick and onFinish run on that
 * thread, so it must have a Looper.
 */
public abstract class CountDownTimer2 {

    /**
     * Total duration of the countdown in millis.
     */
    public final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    public final long countDownInterval;

    /**
     * Deadline on the elapsedRealtime clock, so wall-clock changes do not move it.
     */
    public long targetTimeMillis;

    public boolean cancelled = false;

    public static final int MSG_TICK = 1;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        // The flag also stops a tick that is already being handled, which removeMessages cannot
        // reach.
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer2 start() {
        cancelled = false;
        // A zero or negative duration calls onFinish synchronously inside start, and onTick never
        // runs.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        targetTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is posted with no delay, so onTick sees almost the full duration.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Holds the same lock as start and cancel, so a cancel cannot slip in between the
            // check and the callbacks.
            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = targetTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay = 0;

                    if (millisLeft < countDownInterval) {
                        // no tick, just delay until done
                        long remaining = millisLeft - tickDuration;
                        // For example, 400 ms left and a 10 ms onTick give a 390 ms delay.
                        if (remaining >= 0) delay = remaining;
                    } else {
                        // For example, a 1000 ms interval and a 30 ms onTick give a 970 ms delay.
                        delay = countDownInterval - tickDuration;

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) {
                            // For example, a 2300 ms onTick gives -1300, then -300, then 700.
                            // Ticks that were missed are dropped rather than queued.
                            delay += countDownInterval;
                        }
                    }

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
