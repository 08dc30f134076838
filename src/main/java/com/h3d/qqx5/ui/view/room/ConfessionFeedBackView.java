/*
 * Shows a three-option feedback panel with a countdown for a confession gift, sends the picked
 * option through an outside callback, and reports a beacon event on success or on timeout.
 * updateChoices fills the option labels, computes the countdown and calls show, which turns
 * ticking on. An outside caller must then keep calling updateCountdown with the current time in
 * milliseconds, so the countdown steps once per second and the panel hides at zero. A click maps
 * the pressed option to an enum ordinal, disables all three options and hands a
 * FeedbackRequestCallback to the registered FeedbackChooseCallback. That request callback
 * re-enables the options on error, or hides the panel on success.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.confession.event.ConfessionFeedbackEvent;
import com.h3d.qqx5.model.video.confession.event.ConfessionOptionsEvent;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.HashMap;

/**
 * 主播告白礼物反馈选图
 */
public class ConfessionFeedBackView extends RelativeLayout implements View.OnClickListener {
    private String logTag = "ConfessionFeedBackView";
    /**
     * Passed as the tag to DrawableUtils.loadStateDrawable when the option backgrounds are built.
     */
    private String fragmentTag = "RoomFragment";

    private View inflatedView;

    private LinearLayout feedbackLayout;


    /**
     * Millisecond time of the last countdown step, as passed to updateCountdown; reset leaves it
     * unchanged.
     */
    private long lastTickTime;

    /**
     * Seconds left; set by updateChoices, lowered by updateCountdown and clamped at 0, and cleared
     * by reset.
     */
    private int countdownSeconds;

    private int selectedChoice = 0;
    private TextView countdownText;

    private TextView choiceOneText;

    private TextView choiceTwoText;

    private TextView choiceThreeText;

    //定时减计时开关
    private boolean tickEnabled = false;


    /**
     * Supplies the server time that updateChoices measures endSeconds against.
     */
    private PlayerModel playerModel;

    /**
     * Receives the picked option; while it is null, sendFeedback does nothing and the options stay
     * enabled.
     */
    private  FeedbackChooseCallback chooseCallback ;

    private Context context;

    /**
     * All three constructors keep the context and run initViews, so the child views exist before
     * any public method is called.
     */
    public ConfessionFeedBackView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ConfessionFeedBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ConfessionFeedBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 控件初始化
     */
    private void initViews() {
        // Looked up before inflation because updateChoices needs it for the server time.
        playerModel = ServiceLocator.getInstance().getService(PlayerModel.class);
        // Inflating with this view as root attaches the layout as its children, and the call
        // returns this view.
        inflatedView = View.inflate(context, R.layout.view_confession_feedback, this);

        //加载控件

        feedbackLayout = (LinearLayout)inflatedView.findViewById(R.id.ll_feedback);

        countdownText = (TextView)inflatedView.findViewById(R.id.tv_feedback_countdown);
        choiceOneText = (TextView)inflatedView.findViewById(R.id.tv_choice_1);
        choiceTwoText = (TextView)inflatedView.findViewById(R.id.tv_choice_2);
        choiceThreeText = (TextView)inflatedView.findViewById(R.id.tv_choice_3);

        //加载背景图片
        feedbackLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_confession_feedback));
        // Each option gets a drawable with a normal image and a pressed image, built the same way
        // for all three.
        choiceOneText.setBackgroundDrawable(
                DrawableUtils.loadStateDrawable(fragmentTag, R.drawable.bg_confession_feedback_item, R.drawable.bg_confession_feedback_item_pressed));
        choiceTwoText.setBackgroundDrawable(
                DrawableUtils.loadStateDrawable(fragmentTag, R.drawable.bg_confession_feedback_item, R.drawable.bg_confession_feedback_item_pressed));
        choiceThreeText.setBackgroundDrawable(
                DrawableUtils.loadStateDrawable(fragmentTag, R.drawable.bg_confession_feedback_item, R.drawable.bg_confession_feedback_item_pressed));

        //点击事件
        choiceOneText.setOnClickListener(this);
        choiceTwoText.setOnClickListener(this);
        choiceThreeText.setOnClickListener(this);


    }

    /**
     * 显示反馈面板
     */
    public void show() {
        // Does not set the countdown; updateChoices sets countdownSeconds before calling this.
        setVisibility(VISIBLE);
        //开启减计时
        tickEnabled = true;

    }


    /**
     * 关闭反馈面板 外部调用
     */
    public void hide() {
        //将选择按钮设置为可点击
        setChooseFeedbackBtnEnable(true);
        //重置相关数据
        reset();

        // Options are re-enabled and ticking is stopped before hiding, so a later show starts with
        // clickable options.
        setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Option ids map to enum ordinals: option one sends 0 (accept), two sends 1 (neutral),
        // three sends 2 (refuse).
        if (id == R.id.tv_choice_1) {
            //选择一
            sendFeedback(VIDEO_TELL_FEELING_FEEDBACK_TYPE.VTFFT_ACCEPT.ordinal());
        } else if (id == R.id.tv_choice_2) {
            //选择二
            sendFeedback(VIDEO_TELL_FEELING_FEEDBACK_TYPE.VTFFT_NEUTRAL.ordinal());
        } else if (id == R.id.tv_choice_3) {
            //选择三
            sendFeedback(VIDEO_TELL_FEELING_FEEDBACK_TYPE.VTFFT_REFUSE.ordinal());
        }
    }

    /**
     * 选择反馈结果
     * @param  type 反馈的选择
     * */
    private void sendFeedback(int type){
        // Options are disabled before the request so a second option can't be sent while one is
        // pending; FeedbackRequestCallback enables them again on failure.
        if(chooseCallback != null){
            //发送选择
            //选择按钮全部不可用
            setChooseFeedbackBtnEnable(false);
            chooseCallback.onFeedbackChosen(type, new FeedbackRequestCallback(context));
        }
    }


    /**
     * 设置选择反馈按钮是否可编辑
     */
    private void setChooseFeedbackBtnEnable(boolean enable) {
        // The three options are always switched together.
        choiceOneText.setEnabled(enable);
        choiceTwoText.setEnabled(enable);
        choiceThreeText.setEnabled(enable);
    }

    /**
     * 产生反馈通用数据
     * @param type 选择 超时 0选择 1 超时
     * */
    private HashMap<String, String> buildFeedbackParams(int type){
        // Takes the map from VideoModel.getBeaconParams(false) and adds feedback_type as text, "0"
        // for a pick or "1" for a timeout.
        VideoModel videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
        HashMap<String, String> beaconParams = videoModel.getBeaconParams(false);
        beaconParams.put("feedback_type", (type + ""));
        return beaconParams;
    }

    /**
     * 更新选项数据
     */
    public void updateChoices(ConfessionOptionsEvent confession) {
        // A null event is ignored, and the panel keeps its current labels and countdown.
        if (confession != null) {
            choiceOneText.setText(confession.choiceOne);
            choiceTwoText.setText(confession.choiceTwo);
            choiceThreeText.setText(confession.choiceThree);
            //取时间差和超时时间最小的
            int nowSeconds = playerModel.getServerTime();
            // Takes the shorter of the remaining time and endSeconds less the server time. For
            // example, remain 30, end 100 and now 80 give min(30, 20) = 20.
            countdownSeconds = Math.min(confession.remainSeconds,
                    confession.endSeconds - nowSeconds);
            // When the end time has already passed, the result is zero or negative and the panel
            // is not shown, though the labels were still updated.
            if(countdownSeconds > 0){
                show();
            }
        }
    }

    /**
     * 每秒刷新倒计时，归零时关闭面板
     */
    public void updateCountdown(long currentTime) {
        // Ticks only between show and reset, which hide also calls.
        if (!tickEnabled) {
            return;
        }
        // A step needs strictly more than 1000 ms since the last one: with lastTickTime 5000,
        // currentTime 6001 steps but 6000 does not.
        if (currentTime - this.lastTickTime > 1000){
            // At zero, hide clears tickEnabled, so later calls return early and the timeout is
            // reported once per shown countdown. With countdownSeconds 2, the display goes to 1,
            // then 0, and the next step hides and reports.
            if(countdownSeconds == 0){
                //超时关闭
                hide();
                //打点
                com.h3d.qqx5.bean.beacon.BeaconReporter.report("oss_video_anchor_tell_felling_feedback", buildFeedbackParams(1), true);
            }
            // After a timeout this still runs: 0 becomes -1, is clamped back to 0, and the text
            // shows zero.
            countdownSeconds --;
            if (countdownSeconds < 0) {
                countdownSeconds = 0;
            }
            countdownText.setText("倒计时 : " + NumberFormatUtil.formatSeconds(countdownSeconds));
            this.lastTickTime = currentTime;
        }
    }

    /**
     *
     * @param callback  选择反馈回调
     */
    public void setChooseFeedbackCallback(FeedbackChooseCallback callback){
        // Passing null makes option clicks do nothing.
        chooseCallback = callback;
    }


    /**
     * 重置面板
     */
    public void reset() {
        //重置开关
        tickEnabled = false;
        // Labels and lastTickTime are left as they were.
        countdownSeconds = 0;
    }

    /**
     * 反馈枚举
     * */
    enum VIDEO_TELL_FEELING_FEEDBACK_TYPE {
        VTFFT_ACCEPT,//接收
        VTFFT_NEUTRAL, // 中立
        VTFFT_REFUSE, // 拒绝
    }

    // 选择回调
    public interface  FeedbackChooseCallback{
       /**
        * choice is a VIDEO_TELL_FEELING_FEEDBACK_TYPE ordinal; the implementer must deliver the
        * request result to callback so the options are re-enabled or the panel closes.
        */
       void onFeedbackChosen(int choice, RequestCallback callback);
    }


    /**
     * An inner class, so it can reach this view's options, hide, buildFeedbackParams and context.
     */
    class FeedbackRequestCallback extends RequestCallback {

        public FeedbackRequestCallback(Context context) {
            super(context);
        }

        @Override
        public void onRequestSucc(Object obj) {
            // The result object is cast to ConfessionFeedbackEvent; any other type throws
            // ClassCastException.
            onFeedbackResult((ConfessionFeedbackEvent) obj);
        }

        public void  onFeedbackResult(ConfessionFeedbackEvent event){
            //返回错误码 0 成功
            if(event == null || event.errorCode != 0  ){
                //恢复选择按钮
                setChooseFeedbackBtnEnable(true);
                SystemNotification.showToastMessage(ConfessionFeedBackView.this.context, "连接失败，请稍后再试");
            }else {
                //主播选择成功，关闭界面 打点成功
                hide();
                com.h3d.qqx5.bean.beacon.BeaconReporter.report("oss_video_anchor_tell_felling_feedback", buildFeedbackParams(0), true);

            }
        }

        @Override
        public void onRequestFaild(MobileErrorCode mobileErrorCode) {
            // Runs the base failure handling, then makes the options clickable again so the user
            // can retry.
            super.onRequestFaild(mobileErrorCode);
            //将选择按钮设置为可点击
            setChooseFeedbackBtnEnable(true);
        }
    }
}
