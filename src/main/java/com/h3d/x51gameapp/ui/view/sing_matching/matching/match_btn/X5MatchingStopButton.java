/*
 * STOP-mode button: each constructor sets btnType to STOP and reruns initStyle, which hides the
 * countdown image. Ticks and the finish both call updateCountdown with the sound flag off. Only
 * the remaining-time images appear in the last 3000 ms, and showButton leaves this button
 * clickable.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class X5MatchingStopButton extends X5MatchingButton {

    public X5MatchingStopButton(@NonNull Context context) {
        super(context);
        initStopStyle();
    }

    public X5MatchingStopButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStopStyle();
    }

    public X5MatchingStopButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStopStyle();
    }

    /**
     * Called first from findViews during base construction and again from initStopStyle.
     */
    @Override
    public void initStyle() {
        // 隐藏倒计时
        countdownImage.setVisibility(GONE);
    }

    @Override
    public void onDownTimerComplete() {
        super.onDownTimerComplete();
        // With restTime 0, the STOP branch shows the countdown image again with jswenzi1 and plays
        // no sound.
        updateCountdown(false, 0);
    }

    @Override
    public void refreshTime(long millisUntilFinished, long restTime) {
        super.refreshTime(millisUntilFinished, restTime);
        // These overrides never ask for the warning sound, only the remaining-time images.
        updateCountdown(false, restTime);

    }

    @Override
    public void showButton() {
        super.showButton();

        // Enabled after the base disables it, so STOP can be tapped as soon as it is shown.
        setClickable(true);
    }

    public final void initStopStyle() {
        this.btnType = X5MatchingBtnTypeEnum.XMBE_STOP;

        initStyle();
    }
}
