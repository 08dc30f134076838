/*
 * Overlay for a live room's hourly buff: a countdown line while a buff is running, and a short
 * settlement panel when it ends. A caller feeds it BuffEvent and BuffSettlementEvent messages
 * through showBuffCountDown and showBuffSettlementResult, and drives the countdown by calling
 * onTick with a millisecond clock. Both paths share buffType, which picks between the annual-score
 * wording and the weekly-star wording. Neither path shows anything unless the room model reports
 * the room as playing. Orientation changes only move the two views, by changing their bottom
 * margins.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.GiftInfo;
import com.h3d.qqx5.bean.video.RoomInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.rank.enu.HourMatchBuffType;
import com.h3d.qqx5.model.video.rank.event.BuffEntry;
import com.h3d.qqx5.model.video.rank.event.BuffEvent;
import com.h3d.qqx5.model.video.rank.event.BuffScore;
import com.h3d.qqx5.model.video.rank.event.BuffSettlementEvent;
import com.h3d.qqx5.model.video.swig.RoomStatus;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 整点buff界面
 *
 */
public class HourlyRankBuffView extends RelativeLayout {
    private static final String TAG = "HourlyRankBuffView";

    private View rootView;
    private TextView countDownText;// 未达目标倒计时
    private TextView countDownText1;
    private RelativeLayout settlementLayout;// 达成目标结算
    private LinearLayout settlementListLayout;// 达成目标结算列表
    private TextView settlementTitle;
    /**
     * True whenever the countdown is not on screen; onTick does nothing while it is set.
     */
    private boolean countDownHidden = true;
    private Context context;
    private VideoRoomModel roomModel;
    /**
     * Seconds left, set from the event's end time minus server time, then lowered by one on each
     * counted onTick second.
     */
    private int countDownSeconds = 0;
    /**
     * Time of the last counted tick, in the units passed to onTick; the 1000 threshold there
     * treats them as milliseconds.
     */
    private long lastTickTime = 0;
    private int tickCount = 0;
    /**
     * Held as the enum ordinal because the incoming events carry buffType as an int.
     */
    private int buffType = HourMatchBuffType.DEFAULT.ordinal();
    /**
     * Already formatted for display; only the annual-score countdown text shows it.
     */
    private String scoreRate = "0"; // 积分倍率

    public HourlyRankBuffView(Context context) {
        this(context, null);
    }

    public HourlyRankBuffView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyRankBuffView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        // Fetched once per view, then read for the room status, the current room id and gift
        // names.
        roomModel = (VideoRoomModel) ServiceLocator.getInstance().getModel(VideoModel.class);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_hourly_rank_buff, this, true);
        countDownText = (TextView) rootView.findViewById(R.id.tv_buff_count_down);
        countDownText1 = (TextView) rootView.findViewById(R.id.tv_buff_count_down_1);
        settlementLayout = (RelativeLayout) rootView.findViewById(R.id.rl_buff_settlement);
        settlementListLayout = (LinearLayout) rootView.findViewById(R.id.ll_buff_settlement);
        settlementTitle = (TextView) rootView.findViewById(R.id.tv_buff_settlement_title);
        // 结算框背景
        ShapeDrawable drawable = new ShapeDrawable();
        Paint paint = drawable.getPaint();
        paint.setColor(Color.parseColor("#b2212327"));
        paint.setStyle(Paint.Style.FILL);
        float buffThemeRadius = DensityUtil.dpToPx(4.8f);
        // Eight values give the x and y radius of each of the four outer corners, all equal.
        float[] round2 = new float[]{buffThemeRadius, buffThemeRadius, buffThemeRadius, buffThemeRadius, buffThemeRadius, buffThemeRadius, buffThemeRadius, buffThemeRadius};
        RectF rect1 = new RectF(0, 0, 0, 0);
        // With an empty inner rectangle the shape is a solid rounded rectangle rather than a
        // frame.
        RoundRectShape roundRectShape2 = new RoundRectShape(round2, rect1, new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        drawable.setShape(roundRectShape2);
        countDownText1.setBackgroundDrawable(drawable);
        settlementLayout.setBackgroundDrawable(drawable);
    }

    private void showCountDown(boolean isLandscape) {
        RoomInfo roomInfo = roomModel.getRoomInfo();
        // Anything other than VRS_Playing, including a missing room, leaves the views unchanged.
        boolean isRoomLive = roomInfo != null && roomInfo.getStatus() == RoomStatus.VRS_Playing.swigValue();
        if (isRoomLive) {
            applyOrientation(isLandscape);
            countDownText.setVisibility(View.VISIBLE);
            countDownText1.setVisibility(View.GONE);
            settlementLayout.setVisibility(View.GONE);
            countDownHidden = false;

            // Redraws at once so the first frame shows the new seconds instead of waiting for the
            // next tick.
            refreshCountDownText();
        }
    }

    private void refreshCountDownText() {
        // Both texts go through Html.fromHtml; only the annual-score form carries a colored rate
        // span.
        if (buffType == HourMatchBuffType.TYPE_HAIXUANSAI.ordinal()) {
            countDownText.setText(Html.fromHtml(
                    "主播年度积分x<font color='#57f5ff'>" + scoreRate + "</font>倍倒计时" + countDownSeconds + "秒"));
        } else {
            countDownText.setText(Html.fromHtml("周星赛buff倒计时" + countDownSeconds + "秒，快来加油！"));
        }
    }

    /**
     * 触发达成目标结算
     */
    public void showSettlement(final BuffSettlementEvent msg, boolean isLandscape) {
        // buffType is stored before the live check, so it changes later countdown wording even
        // when this settlement is not shown.
        this.buffType = msg.buffType;
        RoomInfo roomInfo = roomModel.getRoomInfo();
        boolean isRoomLive = roomInfo != null && roomInfo.getStatus() == RoomStatus.VRS_Playing.swigValue();
        if (isRoomLive) {
            applyOrientation(isLandscape);
            // Clears the rows of the previous settlement before building new ones.
            settlementListLayout.removeAllViews();

            // These params are edited in place and set back further down so the height change
            // takes effect. They are the same objects applyOrientation just changed, so its
            // margins are kept.
            android.widget.RelativeLayout.LayoutParams settlementLayoutParams = (android.widget.RelativeLayout.LayoutParams) settlementLayout.getLayoutParams();
            android.widget.RelativeLayout.LayoutParams settlementListLayoutParams = (android.widget.RelativeLayout.LayoutParams) settlementListLayout.getLayoutParams();

            if (buffType == HourMatchBuffType.TYPE_HAIXUANSAI.ordinal()) {
                // 海选赛结算
                TextView itemTemp;
                itemTemp = new TextView(context);
                itemTemp.setTextColor(Color.parseColor("#ffcc00"));
                itemTemp.setTextSize(11.52f);
                itemTemp.setText("年度积分buff获得" + NumberFormatUtil.formatScore(msg.score) + "积分");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                settlementListLayout.addView(itemTemp, params);

                settlementTitle.setVisibility(View.GONE);

                // Wrap content fits the single score line.
                settlementLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                settlementListLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // 周星赛结算
                settlementTitle.setVisibility(View.VISIBLE);

                // The fixed 106dp height leaves room for the title, and the gift list fills the
                // rest.
                settlementLayoutParams.height = DensityUtil.dpToPx(106.0f);
                settlementListLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // One row per entry: a gift named G with count 12000 reads "Gx9999+". Entries
                // whose gift id the model cannot resolve are logged and skipped.
                for (BuffEntry entry2 : msg.entries) {
                    GiftInfo gift = roomModel.getGiftInfo(entry2.giftId);
                    if (gift != null) {
                        TextView itemTemp2 = new TextView(context);
                        itemTemp2.setTextColor(Color.WHITE);
                        itemTemp2.setTextSize(11.52f);
                        itemTemp2.setGravity(13);
                        itemTemp2.setText(gift.getName() + "x" + formatCount(entry2.count));
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(15.0f));
                        params2.gravity = Gravity.CENTER_HORIZONTAL;
                        settlementListLayout.addView(itemTemp2, params2);
                    } else {
                        LogUtils.e(TAG, "showBuffSettlement_CEventHourMatchBuffSettle msg = " + msg.toString());
                    }
                }
            }

            // 显示结算界面
            countDownText.setVisibility(View.GONE);
            // Setting the edited params back applies the new heights together with the margins
            // from applyOrientation.
            settlementLayout.setLayoutParams(settlementLayoutParams);
            settlementListLayout.setLayoutParams(settlementListLayoutParams);
            settlementLayout.setVisibility(View.VISIBLE);
            // The panel is hidden 3 seconds later through the shared handler, whatever has been
            // shown in between.
            HandlerUtil.getInstance().postDelayed(3000L, new Runnable() {
                @Override
                public void run() {
                    settlementLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Caps the displayed count: 9999 stays "9999", while 10000 and above become "9999+".
     */
    private String formatCount(int count) {
        String countDesc = count + "";
        if (count > 9999) {
            countDesc = "9999+";
        }
        return countDesc;
    }

    /**
     * Setting the flag stops onTick from counting until showCountDown clears it again.
     */
    public void hideCountDown() {
        countDownHidden = true;
        countDownText.setVisibility(View.GONE);
    }

    public void hideSettlement() {
        settlementLayout.setVisibility(View.GONE);
    }

    /**
     * Only visibility changes; the stored seconds, rate and type stay as they are.
     */
    public void hideAll() {
        hideCountDown();
        hideSettlement();
    }

    public void onTick(long now) {
        if (countDownHidden) {
            return;
        }
        // Counts at most one second per call, however much time has passed. After a count at 4000,
        // a call at 5000 counts and a call at 5600 does not.
        long diff = now - lastTickTime;
        if (diff >= 1000) {
            int cur;
            // A countdown that has reached zero is hidden on the next counted tick: from 2 the
            // text shows 1, then 0, then the line disappears.
            if (countDownSeconds <= 0) {
                hideCountDown();
                return;
            } else {
                cur = countDownSeconds;
                cur -= 1;
                countDownSeconds = cur;
            }
            if (cur < 0) {
                countDownSeconds = 0;
            }
            refreshCountDownText();
            lastTickTime = now;
        }
    }

    public void showBuffCountDown(BuffEvent msg, boolean isLandscape) {
        if (msg != null) {
            this.buffType = msg.buffType;
            // Only a score-rate entry for the current room starts a countdown; if several entries
            // match, the rate of the last one is kept.
            long roomId = roomModel.getCurrentRoom().getRoomId();
            boolean isRoomMatch = false;
            ArrayList<BuffScore> scoreRate = msg.scoreRates;
            if (scoreRate != null && scoreRate != null) {
                for (int i = 0; i < scoreRate.size(); i++) {
                    if (roomId == scoreRate.get(i).roomId) {
                        this.scoreRate = NumberFormatUtil.formatRate(scoreRate.get(i).rate);
                        isRoomMatch = true;
                    }
                }
            }
            if (isRoomMatch) {
                // Any settlement still on screen is removed before the new countdown.
                hideSettlement();
                int serverTime = ServiceLocator.getInstance().getModel(PlayerModel.class).getServerTime();
                // For example, endTime 1000 and server time 940 give 59 seconds.
                countDownSeconds = msg.endTime - serverTime - 1;
                // A buff already at or past its end hides the countdown instead of showing 0.
                if (countDownSeconds > 0) {
                    showCountDown(isLandscape);
                } else {
                    hideCountDown();
                }
            }
        }
    }

    public void showBuffSettlementResult(BuffSettlementEvent msg, boolean isLandscape) {
        showSettlement(msg, isLandscape);
    }

    public void setOrientation(boolean isLandscape) {
        applyOrientation(isLandscape);
    }

    /**
     * Both orientations set the same rules; only the bottom margins differ, 126dp and 45.6dp in
     * landscape against 206dp and 74.4dp otherwise. addRule replaces any earlier value for the
     * same verb, so repeated calls do not pile up.
     */
    private void applyOrientation(boolean isLandscape) {
        android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) countDownText.getLayoutParams();
        android.widget.RelativeLayout.LayoutParams lp2 = (android.widget.RelativeLayout.LayoutParams) settlementLayout.getLayoutParams();
        if (isLandscape) {// 全屏时
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = DensityUtil.dpToPx(126.0f);
            lp2.bottomMargin = DensityUtil.dpToPx(45.6f);
        } else {// 非全屏时
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = DensityUtil.dpToPx(206.0f);
            lp2.bottomMargin = DensityUtil.dpToPx(74.4f);
        }
        countDownText.setLayoutParams(lp);
        settlementLayout.setLayoutParams(lp2);
    }
}
