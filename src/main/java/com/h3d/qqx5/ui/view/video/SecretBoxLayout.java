/*
 * Shows a timed treasure-box overlay. `refresh` works out the remaining milliseconds from the
 * server timestamps, shows the layout and starts the looping shimmer animation. Each `tick` then
 * subtracts one second from that shared counter and plays a one-shot countdown animation once the
 * counter is inside the last ten seconds. The box hides once the counter goes negative. `hide`
 * resets both the showing flag and the one-shot flag, so the countdown effect can play again after
 * the next refresh.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import anim.FrameAnimLoader;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 密令宝箱
 */
public class SecretBoxLayout extends RelativeLayout {
    //私有变量

    private Context context;
    private View rootView;
    private ImageView iv_box;
    private ImageView iv_liuguang;


    private ArrayList<Integer> frameList_open; // 宝箱动画


    private ArrayList<Integer> frameList_liuguang; // 流光动画

    private ArrayList<Integer> frameList_countdown; // 倒计时提醒动画

    private String secretLicense = "";

    private boolean showing;

    /**
     * Remaining display time in milliseconds, set by refresh and lowered by 1000 on each tick; a
     * negative value makes the next tick hide the box.
     */
    private long lastTimeModifyTime;

    private static final int COUNTDOWN_THRESHOLD_MS = 10 * 1000;

    /**
     * Reset by hide, so the countdown animation runs at most once per showing.
     */
    private boolean countdownEffectPlayed = false;//倒计时动画是否已播放

    private String LOG_TAG = "SecretBoxLayout";

    private PlayerModel playerModel;

    public SecretBoxLayout(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public SecretBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    public SecretBoxLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.room_secretbox_layout, null);
        rootView = view;
        addView(view);

        iv_box = (ImageView) view.findViewById(R.id.iv_secretbox);
        iv_liuguang = (ImageView) view.findViewById(R.id.iv_secretbox_liuguang);
        playerModel = ServiceLocator.getInstance().get(PlayerModel.class);

        //宝箱动画
        frameList_open = new ArrayList<Integer>();
        // The frames climb from baoxiang_1 to baoxiang_5 and back down, so the open animation ends
        // on the same frame it starts with.
        frameList_open.add(R.drawable.baoxiang_1);
        frameList_open.add(R.drawable.baoxiang_2);
        frameList_open.add(R.drawable.baoxiang_3);
        frameList_open.add(R.drawable.baoxiang_4);
        frameList_open.add(R.drawable.baoxiang_5);
        frameList_open.add(R.drawable.baoxiang_4);
        frameList_open.add(R.drawable.baoxiang_3);
        frameList_open.add(R.drawable.baoxiang_2);
        frameList_open.add(R.drawable.baoxiang_1);

        //流光动画
        frameList_liuguang = new ArrayList<Integer>();
        frameList_liuguang.add(R.drawable.baoxiangliuguang_1);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_2);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_3);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_4);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_5);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_6);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_7);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_8);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_9);
        frameList_liuguang.add(R.drawable.baoxiangliuguang_1);

        frameList_countdown = new ArrayList<Integer>();
        frameList_countdown.add(R.drawable.baoxiangdaojishi1);
        frameList_countdown.add(R.drawable.baoxiangdaojishi2);
    }

    public void setSecretLiscense(String secretLiscense) {
        // Only stored here; within this class nothing but the getter reads it.
        this.secretLicense = secretLiscense;
    }

    public String getSecretLiscense() {
        return secretLicense;
    }

    /**
     * Example: server time 100, tickTime 130 and currentCountingDown 20 give min(30000, 20000) =
     * 20000 ms, so the box is shown and the tick counter starts at 19000.
     */
    public void refresh(int currentCountingDown, long tickTime) {
        // The open animation starts before the time check, so it is launched even when the box is
        // then hidden.
        FrameAnimLoader.getInstance().startFrameAnimation(iv_box, frameList_open, 100, false, "AAA");

        int currentTime = playerModel.getLocalServerTime();
        long countDownMs = 1000 * (tickTime - currentTime);
        countDownMs = Math.min(countDownMs, currentCountingDown * 1000);
        LogUtils.debug(LOG_TAG, "密令宝箱刷新了，本地服务器时间" + currentTime + "服务器传来时间戳" + tickTime + "服务器传来要消失的时间" + currentCountingDown + "差值最小" + countDownMs);
        if (countDownMs <= 0) {
            LogUtils.debug(LOG_TAG, "密令宝箱时间最小值小于0，不显示密令宝箱");
            hide();
            return;
        }
        if (isShowing()) {
            // Hiding first resets countdownEffectPlayed, so a refresh while already visible lets
            // the last-ten-seconds animation play again.
            hide();
        }
        setVisibility(View.VISIBLE);
        FrameAnimLoader.getInstance().startFrameAnimation(iv_liuguang, frameList_liuguang, 50, true, LOG_TAG);
        showing = true;
        lastTimeModifyTime = countDownMs - 1000;
    }

    /**
     * 更新剩余时间
     */
    public void tick() {
        // 小于 0 自动结束倒计时
        if (lastTimeModifyTime < 0 || !isShowing()) {
            // Starting from 19000, twenty ticks bring the counter through 0 down to -1000, and the
            // twenty-first tick ends here.
            hide();
            return;
        }
        // 播放动画
        playCountdownEffect();
        // 修改本地的时间
        lastTimeModifyTime -= 1000;

    }


    private void playCountdownEffect() {
        // 只在最后十秒播放动画
        if (lastTimeModifyTime > 0 && lastTimeModifyTime <= COUNTDOWN_THRESHOLD_MS) {
            // The range excludes 0, so the effect plays on the first tick whose counter lies in
            // (0, 10000], for example at 10000 when counting down from 19000; the flag then blocks
            // restarts on later ticks.
            if (!countdownEffectPlayed) {
                FrameAnimLoader.getInstance().startFrameAnimation(iv_box, frameList_countdown, 400, false, "AAA");
                countdownEffectPlayed = true;
            }
        }
    }

    /**
     * 隐藏宝箱并且停止动画
     */
    public void hide() {
        setVisibility(View.GONE);
        iv_liuguang.clearAnimation();
        showing = false;
        countdownEffectPlayed = false;
    }

    public boolean isShowing() {
        return showing;
    }

    private String formatTime(long time) {
        int min = (int) (time / (60 * 1000));
        // Example: 125000 ms gives min 2 and sec 5, formatted as 02:05.
        int sec = (int) ((time - min * 60 * 1000) / 1000);
        return String.format("%02d:%02d", min, sec);
    }


    //当界面被切换时，需要时候显示
    public void restoreVisibility() {
        // Only visibility is restored; no animation is restarted here.
        if (showing) {
            setVisibility(View.VISIBLE);
        }
    }
}
