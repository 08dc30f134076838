/*
 * Wraps Android's CountDownTimer to report elapsed time, not remaining time, as an mm:ss string.
 * Each tick and the finish are formatted by formatRemaining and passed to an optional
 * TimerListener, and onFinished follows the last update. Clearing the listener stops updates
 * without stopping the timer.
 */
package app.valmero;

import android.os.CountDownTimer;

import com.h3d.x51gameapp.utils.LogUtils;

public class PreparationCountDownTimer extends CountDownTimer {

    public interface TimerListener {
        public void onTimeUpdated(String time);

        public void onFinished();
    }


    public final String TAG = "X5MatchPreparationCountDownTimer";
    public final long TICK_MS = 1000;//ms
    public TimerListener listener = null;
    public long totalTime;

    public PreparationCountDownTimer(long countDownTime, long countDownTick) {
        super(countDownTime, countDownTick);
        // Kept because elapsed time is computed as total minus remaining, and onTick supplies only
        // the remaining time.
        totalTime = countDownTime;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * Detaches the listener before cancelling, so no later callback reaches it.
     */
    public void release() {
        setListener(null);
        cancel();
    }

    public void stopCountDown() {
        LogUtils.info(TAG, "(stopCountDownTimer) ");
        cancel();
    }


    @Override
    public void onFinish() {
        LogUtils.info(TAG, "(onFinish) ");
        // Zero remaining yields the full duration: a 6000 ms timer ends on 00:06, sent before
        // onFinished.
        final String minutesAndSeconds = formatRemaining(0);
        notifyTick(minutesAndSeconds);
        notifyFinished();
    }

    public final void notifyTick(final String minutesAndSeconds) {
        LogUtils.info(TAG, "(refreshUIByLeftTime) ");
        if (listener != null) {
            listener.onTimeUpdated(minutesAndSeconds);
        }
    }

    public final void notifyFinished() {
        LogUtils.info(TAG, "(onDownTimerComplete) ");
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int mTotalRestTime = (int) (totalTime / 1000 - millisUntilFinished / 1000);
        LogUtils.info(TAG, "(onTick) mTotalRestTime:" + mTotalRestTime);

        int minutes = mTotalRestTime / 60;
        final String minutesAndSeconds = formatRemaining(millisUntilFinished);
        if (mTotalRestTime >= 0) {
            notifyTick(minutesAndSeconds);
        }
    }

    // Formats the elapsed time as mm:ss
    public final String formatRemaining(long millisUntilFinished) {
        // Whole seconds by truncation: total 10000 ms with 8500 ms left gives 10 - 8 = 2, shown as
        // 00:02. 3,661 seconds gives 61 minutes and 1 second, shown as 61:01, because minutes are
        // not capped at two digits.
        int mTotalRestTime = (int) (totalTime / 1000 - millisUntilFinished / 1000);

        int minutes = mTotalRestTime / 60;
        int seconds = mTotalRestTime - minutes * 60;

        String minutesAndSeconds = ((minutes < 10) ? ("0" + minutes) : minutes) + ":"
                + ((seconds < 10) ? ("0" + seconds) : seconds);
        return minutesAndSeconds;
    }
}
