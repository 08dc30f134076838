/*
 * Runs the red packet rain overlay in a live room: startRain decides from the time since the start
 * event whether to show the five-second countdown, join the falling phase part way, or end at
 * once. Packet start positions come from the VideoModel rain rewards for the current orientation.
 * Each packet falls at one constant speed, chosen so the whole rain fits in rainDurationMs. A
 * touch on a packet rolls against the per-touch probability map and, on a win, asks
 * RedPacketManager for the reward, whose reply sets the reward text. When the last falling packet
 * leaves the container, endRain clears the state, the remove listener is notified and the manager
 * is told the rain has ended.
 */
package com.h3d.qqx5.ui.view.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.rain.RewardInfo;
import com.h3d.qqx5.model.video.lottery.enu.RewardType;
import com.h3d.qqx5.model.video.redpacketrain.RedPacketManager;
import com.h3d.qqx5.model.video.redpacketrain.event.RainStartEvent;
import com.h3d.qqx5.model.video.redpacketrain.event.RewardEvent;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.HashMap;
import java.util.List;

/**
 * 红包雨容器
 */

public class RedPacketRainView extends RelativeLayout {
    private static final String logTag = "RedPacketRainView";
    private static final String roomFragmentTag = "RoomFragment";
    private static final int initialRedPacketCount = 50;
    private static final int columnCount = 3;
    private static final int maxRainRows = 5;
    private static final int designWidth = 360;
    private static final int designHeight = 640;
    /**
     * Length of the falling phase, 10 s; both the packet speed and the point where a late viewer
     * joins are derived from it.
     */
    private long rainDurationMs = 1000 * 10;
    // 红包下落速度（像素/秒）
    private int velocity = DensityUtil.dpToPx(200);
    private FrameLayout redPacketContainer;
    // 本红包雨剩余时间
    private long remainingTimeMs = 0;
    private static final int redPacketHeight = DensityUtil.dpToPx(82.56f);
    private static final int redPacketWidth = DensityUtil.dpToPx(49);
    private View rootView;
    // 点击第N个红包的概率
    private HashMap<Integer, Integer> probabilityMap;
    // 本地记录是点击第N个红包
    private int redPacketIndex = 1;

    private RelativeLayout rainLayout;
    private RedPacketRainCountDownView countDownView;
    private TextView rewardText;
    private ImageView caishenImage;
    private ImageView caishenBgImage;
    private boolean isLandscape = false;
    private boolean isStopped = true;
    /**
     * Ratio of screen size to design size, set by layoutForOrientation; addRedPacket scales
     * horizontal positions by it and packet size by at most 1.
     */
    private float scale = 1.0f;
    private OnRemoveFromParentListener onRemoveListener;
    private RedPacketManager redPacketManager;
    private Context context;
    private VideoModel videoModel;


    public RedPacketRainView(Context context) {
        this(context, null);
    }

    public RedPacketRainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketRainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void initView() {
        redPacketManager = ServiceLocator.getInstance().getService(RedPacketManager.class);

        rootView = LayoutInflater.from(context).inflate(R.layout.view_red_packet_rain, this);
        countDownView = (RedPacketRainCountDownView) rootView.findViewById(R.id.red_packet_rain_countdown_view);
        rainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_red_packet_rain);
        rewardText = (TextView) rootView.findViewById(R.id.tv_reward);
        caishenImage = (ImageView) rootView.findViewById(R.id.iv_caishen);
        caishenBgImage = (ImageView) rootView.findViewById(R.id.iv_caishen_bg);

        // The countdown hands over to the falling phase: the rain layout replaces the background
        // and every packet drops from its start, because startRain set remainingTimeMs to the full
        // duration on this path.
        countDownView.setRedPacketRainViewCallback(new RedPacketRainCountDownView.CountDownCallback() {
            @Override
            public void onCountDownFinished() {
                rainLayout.setVisibility(View.VISIBLE);
                caishenBgImage.setVisibility(View.GONE);
                dropRedPackets();
            }
        });

        redPacketContainer = (FrameLayout) rootView.findViewById(R.id.fl_red_packet_container);
        videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
        caishenImage.setImageDrawable(DrawableUtils.loadDrawable(roomFragmentTag, R.drawable.img_caishen));
    }

    // 创建红包雨，红包雨创建时间为倒计时5秒完成后
    private void dropRedPackets() {
        isStopped = false;
        List<RewardInfo> rewards = videoModel.getRainRewards().getRewards(isLandscape);
        if (rewards == null) {
            return;
        }
        // The list position becomes the packet index sent with that packet's reward request.
        for (int i = 0; i < rewards.size(); i++) {
            RewardInfo info = rewards.get(i);
            addRedPacket(info.positionX, info.positionY, i);
        }
    }

    /**
     * Forwards a tick only while the countdown view is on screen, so ticks that arrive during or
     * after the falling phase are ignored.
     */
    public void updateCountDown(long countDownTime) {
        if (countDownView.isShown()) {
            countDownView.onTick(countDownTime);
        }
    }

    // 创建一个红包，index 为红包的序号，从0开始
    private void addRedPacket(int x, int y, final int index) {
        // Fall extent in pixels: the screen height in landscape, the screen width otherwise; a
        // packet is removed when it reaches this.
        int height = isLandscape ? DensityUtil.screenHeight : DensityUtil.screenWidth;
        // 可以下落的总距离
        final int totalDroppedHeight = height - y;
        // Where the packet should be now: its start y plus the distance covered in the time
        // already elapsed. Example: joining with 4000 ms left of 10000 at 200 px/s gives 6000 *
        // 200 / 1000 = 1200 px below y.
        int currentY = ((int) (rainDurationMs - remainingTimeMs)) * velocity / 1000 + y;
        // 再下面就不显示了
        if (currentY >= height) {
            LogUtils.logDebug(logTag, "（currentY-y） = " + (currentY - y) + ",totalDroppedHeight = " + totalDroppedHeight);
            return;
        }

        final ImageView redPacketView = new ImageView(context);
        redPacketView.setTag(index);
        // Size shrinks when scale is below 1 but never grows past the design size, while
        // leftMargin follows scale both ways.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) ((scale < 1 ? scale : 1) * redPacketWidth), (int) ((scale < 1 ? scale : 1) * redPacketHeight));
        layoutParams.leftMargin = (int) (x * scale);
        redPacketView.setLayoutParams(layoutParams);
        redPacketView.setImageResource(R.drawable.icon_xiaohongbaonormal);
        // 添加响应
        redPacketView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (probabilityMap != null) {
                    // Takes the slot for this touch count, then moves the count on whether or not
                    // a slot exists.
                    Integer pro = probabilityMap.get(redPacketIndex);
                    redPacketIndex++;
                    if (pro != null) {
                        // The roll is a whole number from 1 to 100, so a value of 30 wins on rolls
                        // 1 to 30, about 30% of the time.
                        boolean isLuck = ((int) (Math.random() * 100 + 1) <= pro ? true : false);
                        if (isLuck) {
                            // A win only sends the request with this packet's index; the reward
                            // text is filled in later by RewardRequestCallback.
                            redPacketManager.requestReward(index, new RewardRequestCallback(context));
                            redPacketView.setImageResource(R.drawable.icon_hongbaoyoujiang);
                        } else {
                            setEmptyRedPacketText(redPacketView);
                            // A loss is still reported, with every reward field set to 0.
                            sendRewardBeacon(0, 0, 0, 0);
                        }
                        LogUtils.logDebug(logTag, "当前红包： " + (redPacketIndex - 1) + "，配置的概率：" + pro + ",是否抽中：" + isLuck);
                    } else {
                        setEmptyRedPacketText(redPacketView);
                        LogUtils.logDebug(logTag, "当前红包： " + (redPacketIndex - 1) + "，配置的概率：领取的红包数量已经超过配置的概率数，是否抽中：false");
                    }
                } else {
                    setEmptyRedPacketText(redPacketView);
                    LogUtils.logDebug(logTag, "当前活动没有配置概率");
                }
                // A disabled view no longer passes touch events to this listener, so each packet
                // is counted once for the whole gesture.
                redPacketView.setEnabled(false);
                LogUtils.logDebug(logTag, "event = " + event.getAction());
                return true;
            }
        });
        redPacketContainer.addView(redPacketView);

        // The view sits at the top of the container, so translationY alone places it, from its
        // current position down to the fall extent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(redPacketView, "translationY",
                new float[]{currentY, height});
        // Keeps the same speed for the distance left. Example: height 1000, currentY 400 and
        // velocity 200 px/s give 600 * 1000 / 200 = 3000 ms.
        int duration = (height - currentY) * 1000 / velocity;
        LogUtils.logDebug(logTag, "y = " + y + ",currentY = " + currentY + ",duration = " + duration +
                ",totalDroppedHeight = " + totalDroppedHeight + ",left = " + remainingTimeMs + ",velocityOfRedPacket = " + velocity);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                redPacketContainer.removeView(redPacketView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // reset removes all packets without cancelling their animators; this check stops
                // those stale animations from ending the rain a second time.
                if (redPacketView.getParent() != redPacketContainer) {
                    return;
                }
                redPacketContainer.removeView(redPacketView);
                // The rain ends when the last falling packet leaves, not when a timer runs out.
                if (redPacketContainer.getChildCount() == 0) {
                    // 移除自身
                    endRain();
                    redPacketManager.onRainEnded();
                }
            }
        });

        animator.start();
    }

    /**
     * Only the shared reward text and this packet's image change; no request is sent.
     */
    private void setEmptyRedPacketText(ImageView redPacketView) {
        rewardText.setText("您抽到了一个空红包~");
        redPacketView.setImageResource(R.drawable.icon_xiaohongbaopressdown);
    }

    /**
     * @param channel        奖励渠道
     * @param type           奖励类型
     * @param targetType_id  奖励Id
     * @param targetTypeItem 奖励数量
     * @描述 上报奖励获取信息Beacon
     */
    private void sendRewardBeacon(int channel, int type, int targetType_id, int targetTypeItem) {
        // Starts from the model's beacon parameters and adds the anchor, player and reward fields
        // as strings before reporting.
        VideoModel model = ServiceLocator.getInstance().getService(VideoModel.class);
        long anchor_id = model.getRoomInfo().getAnchorId();
        long player_id = model.getPlayerInfo().playerId;
        HashMap beaconMap = model.getBeaconParams(true);
        beaconMap.put("anchor_id", "" + anchor_id);
        beaconMap.put("player_id", "" + player_id);
        beaconMap.put("reward_channel", "" + channel);
        beaconMap.put("reward_type", "" + type);
        beaconMap.put("reward_id", "" + targetType_id);
        beaconMap.put("reward_count", "" + targetTypeItem);
        LogUtils.logDebug(logTag, beaconMap.toString());
        BeaconReporter.report("oss_video_red_envelop_rain_player", beaconMap, true);

    }

    /**
     * @param landscape 是否是横屏状态
     * @param event     红包雨开始事件
     * @param eventTime 开始时间
     * @描述 开始红包雨
     */
    public void startRain(boolean landscape, RainStartEvent event, long eventTime) {

        // A non-positive eventTime is ignored and leaves the current state as it is.
        if (eventTime > 0) {
            isLandscape = landscape;
            probabilityMap = event.probabilityMap;
            // Speed and scale must be set before any packet is dropped below, because addRedPacket
            // reads both.
            computeVelocity(landscape);
            layoutForOrientation(landscape);
            // 如果倒计时5秒没有过，则显示动画
            long countDownTime = SystemClock.elapsedRealtime() - eventTime;
            if (countDownTime <= 5 * 1000) {
                // The countdown resumes from the seconds already passed, rounded: 2400 ms gives 2.
                countDownView.start(event, Math.round(countDownTime / 1000f));
                caishenBgImage.setVisibility(VISIBLE);
                rainLayout.setVisibility(GONE);
                remainingTimeMs = rainDurationMs;
            } else if (countDownTime > 5 * 1000 && countDownTime - 5 * 1000 <= rainDurationMs) {
                remainingTimeMs = (rainDurationMs - (countDownTime - 5 * 1000));
                caishenBgImage.setVisibility(GONE);
                rainLayout.setVisibility(VISIBLE);
                dropRedPackets();
            } else {
                // Both phases are over, so the view is torn down at once.
                endRain();
                remainingTimeMs = 0;
            }
        }
    }

    // 根据横竖屏不同，动态更改UI
    private void layoutForOrientation(boolean landscape){
        RelativeLayout.LayoutParams caishenBgLayoutParam = (LayoutParams) caishenBgImage.getLayoutParams();
        RelativeLayout.LayoutParams caishenLayoutParam = (LayoutParams) caishenImage.getLayoutParams();
        RelativeLayout.LayoutParams countDownLayoutParam = (LayoutParams) countDownView.getLayoutParams();
        RelativeLayout.LayoutParams rewardLayoutParam = (LayoutParams) rewardText.getLayoutParams();
        if (landscape) {//横屏
            caishenBgLayoutParam.topMargin = DensityUtil.dpToPx(11);
            caishenLayoutParam.topMargin = DensityUtil.dpToPx(4);
            countDownLayoutParam.topMargin = DensityUtil.dpToPx(88.8f);
            rewardLayoutParam.topMargin = DensityUtil.dpToPx(203);
            caishenBgImage.setTranslationX(DensityUtil.dpToPx(11));
            caishenImage.setTranslationX(DensityUtil.dpToPx(0));
            countDownView.setTranslationX(DensityUtil.dpToPx(0));
            rewardText.setTranslationX(DensityUtil.dpToPx(-5));
            // Landscape scale is the screen width in dp over 640; portrait scale is the screen
            // height in dp over 360.
            scale = DensityUtil.pxToDp(DensityUtil.screenWidth) / 640.0f;
        } else { //竖屏
            caishenBgLayoutParam.topMargin = DensityUtil.dpToPx(157);
            caishenLayoutParam.topMargin = DensityUtil.dpToPx(150);
            countDownLayoutParam.topMargin = DensityUtil.dpToPx(234.8f);
            rewardLayoutParam.topMargin = DensityUtil.dpToPx(100);
            caishenBgImage.setTranslationX(DensityUtil.dpToPx(11.2f));
            caishenImage.setTranslationX(DensityUtil.dpToPx(0));
            countDownView.setTranslationX(DensityUtil.dpToPx(0.2f));
            rewardText.setTranslationX(DensityUtil.dpToPx(0));
            scale = DensityUtil.pxToDp(DensityUtil.screenHeight) / 360.0f;
        }
        // The params are set again so the margin changes trigger a new layout.
        caishenBgImage.setLayoutParams(caishenBgLayoutParam);
        caishenImage.setLayoutParams(caishenLayoutParam);
        countDownView.setLayoutParams(countDownLayoutParam);
        rewardText.setLayoutParams(rewardLayoutParam);
    }

    // 根据屏幕大小等得到速度，时间不变，通过修改速度的方式保证每个红包都能下落在屏幕内
    private void computeVelocity(boolean landscape) {
        int maxY = 0;
        List<RewardInfo> rewards = videoModel.getRainRewards().getRewards(landscape);
        // Uses the largest absolute start y, so the packet that starts farthest away covers that
        // distance plus the fall extent within rainDurationMs.
        for (RewardInfo info : rewards) {
            maxY = Math.max(maxY, Math.abs(info.positionY));
        }

        // Example: maxY 600 and a fall extent of 1400 give (600 + 1400) * 1000 / 10000 = 200 px/s.
        velocity = (int) ((maxY + (landscape ? DensityUtil.screenHeight : DensityUtil.screenWidth)) * 1000 / rainDurationMs);
    }

    public void endRain() {
        // reset runs first so the packet container is already empty when the listener hears the
        // view was removed.
        reset();
        countDownView.stop();
        rainLayout.setVisibility(GONE);
        if (onRemoveListener != null) {
            onRemoveListener.onRemoved();
        }

    }

    /**
     * Clears the per-rain state so the next startRain begins at touch count 1 with no
     * probabilities and scale 1.
     */
    private void reset() {
        isStopped = true;
        redPacketContainer.removeAllViews();
        remainingTimeMs = 0;
        probabilityMap = null;
        redPacketIndex = 1;
        scale = 1f;
    }

    public void setOnRemoveFromParentListener(OnRemoveFromParentListener listener) {
        onRemoveListener = listener;
    }

    //领取红包奖励的回调
    private class RewardRequestCallback extends RequestCallback {
        public RewardRequestCallback(Context context) {
            super(context);
        }

        @Override
        public void onRequestSucc(Object object) {
            RewardEvent event = (RewardEvent) object;
            handleReward(event);
        }

        /**
         * 描述：红包领取成功，并且领取的结果的业务逻辑处理
         *
         * @param event 领取结果
         */
        public void handleReward(RewardEvent event) {
            if (event == null || event.resultCode != 0) {// 失败不提示
                return;
            }
            if (event.hasReward && event.reward != null) {
                CReward reward = event.reward;
                String name = event.reward.getTargetName();
                // VIP rewards are found by comparing the type code with the enum ordinal, and they
                // get an extra suffix on the name.
                if (event.reward.type == RewardType.LotType_VideoVip.ordinal()) {
                    name += "贵族";
                }
                rewardText.setText("[红包奖励] " + name + " x" + event.reward.getCountText());
                // Only real rewards are reported, with their channel, type, id and count.
                sendRewardBeacon(reward.channel, reward.type, reward.getAvailableData(), reward.count);
            } else {
                rewardText.setText("您抽到了一个空红包~");
            }
        }

    }

    /**
     * Called by endRain after the rain state is cleared, whether the rain ended on its own or
     * startRain found it already over.
     */
    public interface OnRemoveFromParentListener {
        void onRemoved();
    }
}
