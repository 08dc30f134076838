/*
 * Wraps Android's CountDownTimer and forwards each tick and the finish to one optional
 * TimerListener, logging every step. onTick passes millisUntilFinished as both arguments, so
 * listeners receive restTime equal to the remaining milliseconds. reset clears the listener before
 * cancelling, so nothing is forwarded after it.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn;

import android.os.CountDownTimer;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 进度条按钮倒计时控制器
 */
public class X5MatchingButtonCountDownTimer extends CountDownTimer {
    public final String logTag = "X5MatchingButtonCountDownTimer";

    /**
     * 时间间隔，单位：毫秒
     */
    public final long tickInterval = 1000L;

    /**
     * While this is null, ticks and the finish are still logged but go nowhere.
     */
    public TimerListener listener = null;

    /**
     * 创建倒计时
     *
     * @param totalTime    总时间
     * @param tickInterval tick刷新时间
     */
    public X5MatchingButtonCountDownTimer(long totalTime, final long tickInterval) {
        // Both arguments are in milliseconds and go straight to the platform timer.
        super(totalTime, tickInterval);
    }

    public final void notifyFinish() {
        LogUtils.print(logTag, "(onDownTimerComplete) ");
        if (listener != null) {
            listener.onFinish();
        }
    }

    public final void notifyTick(long millisUntilFinished, long restTime) {
        LogUtils.print(logTag, "(refreshUIByLeftTime) millisUntilFinished:" + millisUntilFinished + "_restTime:" + restTime);
        if (listener != null) {
            listener.onTick(millisUntilFinished, restTime);
        }
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        LogUtils.print(logTag, "(stopCountDownTimer) ");
        cancel();

    }

    /**
     * 倒计时每次触发
     * @param millisUntilFinished 还剩多长时间结束 利用其来更新动画
     */
    @Override
    public void onTick(long millisUntilFinished) {
        LogUtils.print(logTag, "(onTick) millisUntilFinished:" + millisUntilFinished);

        // The same value is sent twice, as remaining time and as rest time.
        notifyTick(millisUntilFinished, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        LogUtils.print(logTag, "(onFinish) ");
        notifyFinish();
    }

    public interface TimerListener {
        void onTick(long millisUntilFinished, long restTime);

        void onFinish();
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public void reset() {
        // Detaching first means a tick already queued can no longer reach the button.
        setListener(null);

        cancel();
    }
}
