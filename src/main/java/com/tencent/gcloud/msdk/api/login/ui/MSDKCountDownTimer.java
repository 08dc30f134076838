/*
 * Wraps Android's CountDownTimer in a process-wide singleton that counts down a configurable
 * number of seconds (60 by default), ticking once a second. The running timer, its state, the
 * listener and the duration are all static, so every caller of getInstance shares one countdown
 * and one listener. startTimer always cancels the previous timer first. Each tick records the
 * remaining seconds and sets RUNNING; the finish sets STOP and notifies the listener.
 */
package com.tencent.gcloud.msdk.api.login.ui;

import android.os.CountDownTimer;

import com.tencent.gcloud.msdk.tools.MSDKLog;

public class MSDKCountDownTimer {
    /**
     * Read outside the lock in getInstance, so it is volatile to make the double-checked locking
     * publish a fully built object.
     */
    private volatile static MSDKCountDownTimer INSTANCE;
    public static int RUNNING = 1;
    public static int STOP = 0;
    private static int mTimerState = STOP;
    private static CountDownTimer innerTimer;//内部所包含的实例
    private static MSDKCountDownTimerListener timerListener;
    /**
     * Counted in seconds and read each time startTimer runs. A change affects only the next start.
     */
    private static int mCountDownTime = 60;
    /**
     * An instance field, but with only one instance it acts as shared state too.
     */
    private int mTimerRemain;//当前剩余时间

    private MSDKCountDownTimer(){ }

    public static MSDKCountDownTimer getInstance(){
        if(INSTANCE == null) {
            synchronized (MSDKCountDownTimer.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MSDKCountDownTimer();
                }
            }
        }
        return INSTANCE;
    }

    public static void setCountDownTime(int t){
        mCountDownTime = t;
    }

    public void setMSDKCountDownTimerListener(MSDKCountDownTimerListener listener){
        // Overwrites any earlier listener. Only one receiver is kept for the whole process.
        timerListener = listener;
    }

    public void startTimer(){
        // Cancelling first makes sure only one inner timer ticks at any time.
        cancelTimer();

        int countDownTime = mCountDownTime;
        // A duration of 60 becomes 60000 ms with ticks every 1000 ms. Ticks arrive on a later
        // message, so getTimerState still reports STOP until the first tick is handled.
        innerTimer = new CountDownTimer(countDownTime*1000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                MSDKLog.d("############ onTick, " + millisUntilFinished);
                mTimerState = RUNNING;
                // Whole seconds, truncated: 59400 ms gives 59.
                mTimerRemain = (int) (millisUntilFinished/1000);
                if(timerListener != null){
                    timerListener.onTimerTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                MSDKLog.d("############ onFinish, ");
                mTimerState = STOP;
                if(timerListener != null){
                    timerListener.onTimerFinish();
                }
                // Clears the shared reference only when this timer is still the current one, so a
                // newer timer's reference is never lost.
                if(innerTimer == this){
                    innerTimer = null;
                }
            }
        }.start();
    }

    public void cancelTimer(){
        if(innerTimer != null){
           innerTimer.cancel();
        }
        mTimerState = STOP;
        innerTimer = null;

    }

    //返回剩余的时间
    public int getTimerRemain(){
        // Returns 0 before the first tick and after a finish or cancel, even if an old
        // mTimerRemain value is still stored.
        if(mTimerState == STOP){
            return 0;
        }
        return mTimerRemain;
    }

    public int getTimerState(){
        return mTimerState;
    }

    public static interface MSDKCountDownTimerListener {
        void onTimerTick(long millisUntilFinished);
        void onTimerFinish();
    }
}
