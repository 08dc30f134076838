/*
 * Shows the countdown before a red packet rain: a rule text and a number image that changes once a
 * second. start makes the view visible and sets the starting count. onTick is called again and
 * again with a millisecond clock and steps through the five frame images. After MAX_COUNT steps it
 * calls the callback and hides itself through stop.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.redpacketrain.event.RainStartEvent;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 红包雨倒计时界面
 *
 */
public class RedPacketRainCountDownView extends RelativeLayout {
    private static final String TAG = "RoomFragment";
    /**
     * Number of counted ticks before the countdown finishes; it matches the five frame images.
     */
    public static final int MAX_COUNT = 5;

    private View rootView;
    private TextView ruleText;
    private ImageView countDownImage;
    private RelativeLayout backgroundLayout;
    private int count = 0;
    /**
     * onTick does nothing while this is true; start clears it and stop sets it.
     */
    private boolean paused = true;
    private CountDownCallback callback;
    /**
     * start does not reset it, so the first step of a new run comes as soon as a second has passed
     * since the last step of any earlier run.
     */
    private long lastTickTime;
    /**
     * Frame i is shown at count i+1, so the images appear in this array's order.
     */
    private int[] frameIds = new int[]{R.drawable.img_daojishi05, R.drawable.img_daojishi04, R.drawable.img_daojishi03, R.drawable.img_daojishi02, R.drawable.img_daojishi01};
    private Context context;

    public RedPacketRainCountDownView(Context context) {
        this(context, null);
    }

    public RedPacketRainCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketRainCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_red_packet_rain_count_down, this);
        ruleText = (TextView) rootView.findViewById(R.id.tv_rule);
        countDownImage = (ImageView) rootView.findViewById(R.id.iv_count_down_num);
        backgroundLayout = (RelativeLayout) rootView.findViewById(R.id.rl_count_down_bg);
        backgroundLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.bg_hongbaodiban));
    }

    public void start(RainStartEvent message, int activityEndTime) {
        setVisibility(VISIBLE);
        paused = false;
        // The given value is the starting count. From 0 a run shows five frames, while 5 or more
        // makes the first tick finish at once.
        count = activityEndTime;
        ruleText.setText(message.rule);
    }

    public void stop() {
        setVisibility(GONE);
        count = 0;
        paused = true;
    }

    public void setRedPacketRainViewCallback(CountDownCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isShown() {
        // Reports only this view's own visibility, not whether its parents are visible.
        return getVisibility() == View.VISIBLE;
    }

    public void onTick(long now) {
        if (paused) {
            return;
        }
        long diff = now - lastTickTime;
        if (diff >= 1000) {
            count++;
            // Starting from 0, the sixth counted tick makes count 6: the callback runs, then stop
            // resets count to 0, so the frame check below sets no image.
            if (count > MAX_COUNT) {
                if (callback != null) {
                    callback.onCountDownFinished();
                }
                stop();
            }
            // The range check skips counts with no matching frame, such as 0 after stop or
            // anything above five.
            if (count - 1 >= 0 && count - 1 < frameIds.length) {
                countDownImage.setImageDrawable(DrawableUtils.loadDrawable(TAG, frameIds[count - 1]));
            }
            lastTickTime = now;

        }
    }

    public interface CountDownCallback {
        public void onCountDownFinished();
    }

}
