/*
 * QIANG-mode button: each constructor sets btnType to QIANG, runs the empty initStyle and leaves
 * the button unclickable. Each tick refreshes the arc and then calls updateCountdown with sound
 * enabled. The finish calls it with sound off and restTime 0.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class X5MatchingQiangButton extends X5MatchingButton {

    public X5MatchingQiangButton(@NonNull Context context) {
        super(context);
        initQiangStyle();
    }

    public X5MatchingQiangButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initQiangStyle();
    }

    public X5MatchingQiangButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor applies the QIANG style.
        initQiangStyle();
    }

    @Override
    public void initStyle() {
        // do nothing
    }

    @Override
    public void onDownTimerComplete() {
        // After the base hides the countdown image, updateCountdown(false, 0) shows it again.
        // usedTime equals totalTime, so totalTime 10000 falls into the remaining-time branch with
        // jswenzi1 and no sound.
        super.onDownTimerComplete();

        // 倒计时结束
        updateCountdown(false, 0);
    }

    @Override
    public void refreshTime(long millisUntilFinished, long restTime) {
        super.refreshTime(millisUntilFinished, restTime);
        // 更新倒计时
        updateCountdown(true, restTime);

    }


    @Override
    public void showButton() {
        super.showButton();

        // Repeats the disabled state, so QIANG stays unclickable until a caller enables it.
        setClickable(false);
    }


    public final void initQiangStyle() {
        this.btnType = X5MatchingBtnTypeEnum.XMBE_QIANG;

        initStyle();

        // 抢唱按钮 默认不能点击
        setClickable(false);
    }
}
