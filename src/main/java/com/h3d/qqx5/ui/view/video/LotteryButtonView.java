/*
 * Drives a lottery button that shows either a normal style, with a countdown or a free-draw label,
 * or a must-drawn style with a prize name and icon. setLotteryTypeStyle picks the visible child
 * views from currentType and the freeLottery flag, so the flag must be set before restyling.
 * startLotteryCountDownTimer runs a RestTimeCountDown whose ticks write an HH:MM:SS string through
 * updateLotteryState. When the time runs out, the same method sets the flag and restyles the
 * button to its free state.
 */
package com.h3d.qqx5.ui.view.video;

import com.h3d.x51app.framework.ui.DrawableUtils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class LotteryButtonView extends RelativeLayout implements View.OnClickListener {

	private TextView countDownText;
	private TextView bichuText;
	private TextView mustDrawnPrizeText;
	private ImageView bichuIcon;
	private TextView freeLotteryText;
	private TextView btnText;
	private LayoutInflater inflater;
	private RelativeLayout containerView;
	private RelativeLayout bichuLayout;
	
	private final String logTag = "LotteryButtonView";
	
	private final Context context;

	// 免费抽奖标志
	private boolean freeLottery = false;
	/**
	 * Passed to DrawableUtils and ImageLoader when the must-drawn icon loads; it is read at load
	 * time, so set it before setMustDrawnPrizeIcon.
	 */
	private String uiName = "";
	/**
	 * The running countdown, or null when none. The delayed free switch in onTick compares itself
	 * against this field, so a stopped or replaced timer's callback does nothing.
	 */
	private CountDownTimer countDownTimer = null;

	public static final int TYPE_NORMAL = 1;		//普通抽奖
	public static final int TYPE_MUST_DRAWN = 2;	//必中抽奖
	private final long countDownInterval = 1000;	//倒计时的时间间隔

	/*
	 * 当前抽奖的类型
	 */
	private int currentType = TYPE_NORMAL;
	
	public LotteryButtonView(Context context) {
		this(context, null);
	}

	public LotteryButtonView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LotteryButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns this view itself, so containerView is this
		// layout holding the inflated children.
		containerView = (RelativeLayout) inflater.inflate(R.layout.room_lottery_gift_pool_button_containor, this, true);
		btnText = (TextView) containerView.findViewById(R.id.tv_btn_open_text);
		countDownText = (TextView) containerView.findViewById(R.id.tv_btn_mid_gift_time_count_down);
		bichuLayout = (RelativeLayout) containerView.findViewById(R.id.rl_bichu_main);
		bichuText = (TextView) containerView.findViewById(R.id.tv_btn_mid_gift_pool_text_bichu);
		mustDrawnPrizeText = (TextView) containerView.findViewById(R.id.tv_btn_mid_gift_pool_text);
		bichuIcon = (ImageView) containerView.findViewById(R.id.iv_gift_bichu_icon);
		freeLotteryText = (TextView) containerView.findViewById(R.id.tv_to_lottery_free);
	}

	public void setUIName(String name) {
		uiName = name;
	}

	public void setIsFreeLottery(boolean isFree){
		freeLottery = isFree;
	}

	public boolean isFreeLottery() {
		return freeLottery;
	}
	
	/**
	 * 获取到当前的类型
	 * @return
	 */
	public int getCurrentType(){
		return currentType;
	}
	
	public void setBtnName(String name){
		btnText.setText(name);
	}

	/**
	 * 设置不同按钮的ui样式
	 *
	 * @param type
	 */
	public void setLotteryTypeStyle(int type) {
		// Each branch overrides the three visibilities set just above. Normal and free: the free
		// label shows and the countdown goes INVISIBLE, keeping its space. Normal and not free:
		// the countdown shows. Any other type is treated as must-drawn: the countdown is GONE and
		// the must-drawn text, prize name and icon show.
		currentType = type;
		countDownText.setVisibility(VISIBLE);
		bichuIcon.setVisibility(VISIBLE);
		freeLotteryText.setVisibility(VISIBLE);
		if(type == TYPE_NORMAL){
			bichuText.setVisibility(GONE);
			mustDrawnPrizeText.setVisibility(GONE);
			freeLotteryText.setVisibility(GONE);
			btnText.setVisibility(VISIBLE);
			bichuIcon.setVisibility(GONE);
			if(freeLottery){
				freeLotteryText.setVisibility(VISIBLE);
				countDownText.setVisibility(View.INVISIBLE);
			}else{
				countDownText.setVisibility(VISIBLE);
				freeLotteryText.setVisibility(GONE);;
			}
		}else{
			countDownText.setVisibility(GONE);
			bichuText.setVisibility(VISIBLE);
			mustDrawnPrizeText.setVisibility(VISIBLE);
			freeLotteryText.setVisibility(GONE);
			btnText.setVisibility(VISIBLE);
			bichuIcon.setVisibility(VISIBLE);
		}
	}

	
	public void setCountDownText(String msg){
		countDownText.setText(msg + "后免费");
	}
	
	public void setMustDrawnPrizeName(String rewardName){
		mustDrawnPrizeText.setText(rewardName);
	}
	
	public void setMustDrawnPrizeIcon(int id){
		bichuIcon.setImageDrawable(DrawableUtils.loadDrawable(uiName, id));
	}

	public void setMustDrawnPrizeIcon(String iconUrl){
		ImageLoader.loadImage(bichuIcon, iconUrl, uiName, com.h3d.qqx5.framework.ui.DrawableLoader.getInstance());
	}
	
	
	@Override
	public void onClick(View v) {
		if (!com.h3d.qqx5.utils.ClickUtil.canClick()) {
			return;
		}
	}
	
	
	public void  startLotteryCountDownTimer(int  mTotalRestTime){
		LogUtils.log(logTag,"startLotteryCountDownTimer_restTime:" + mTotalRestTime);
		// Cancelling first keeps two timers from writing into the same text.
		stopLotteryCountDownTimer();
		// Seconds become milliseconds plus one extra second, which pairs with the minus one in
		// onTick: for 5 seconds the timer runs 6000 ms, and a tick with 5900 ms left shows
		// 5900/1000 − 1 = 4, i.e. 00:00:04.
		countDownTimer =  new RestTimeCountDown(mTotalRestTime*1000+1000L, countDownInterval);
		countDownTimer.start();
	}

	public void  stopLotteryCountDownTimer(){
		LogUtils.log(logTag,"stopLotteryCountDownTimer");
		if (countDownTimer !=null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	
	class  RestTimeCountDown extends CountDownTimer{

		public RestTimeCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Stopping clears countDownTimer, so a pending runnable from onTick fails its identity
			// check and the free switch happens only once.
			LogUtils.log(logTag,"millisUntilFinished_onFinished");
			updateLotteryState(true, "");
			stopLotteryCountDownTimer();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left minus one, then split: 3725 gives hours 1, remainder 125, minutes
			// 2, seconds 5, shown as 01:02:05.
			int mTotalRestTime = (int) (millisUntilFinished/countDownInterval - 1);
			int hours = mTotalRestTime/3600;
			int temp = mTotalRestTime - hours*3600;
			int minutes = temp/60;
			int seconds = temp - minutes * 60;
			String m_hours = "";
			String m_seconds = "";
			String m_minutes = "";
			m_hours = hours<10 ? ("0"+hours) : hours + "";
			m_minutes = minutes<10 ? ("0"+minutes) : minutes + "";
			m_seconds = seconds<10 ? ("0"+seconds) : seconds + "";
			String countDownCountTime = m_hours + ":" + m_minutes + ":" + m_seconds;
			LogUtils.log(logTag,"millisUntilFinished_seconds:" + seconds +"---mTotalRestTime:"+ mTotalRestTime);
			updateLotteryState(false, countDownCountTime);
			// 最后一秒时，延迟一秒后切换为免费状态
			if (mTotalRestTime == 0) {
				HandlerUtil uiHandler = HandlerUtil.getInstance();
				uiHandler.postDelayed(1000L, new Runnable() {
					@Override
					public void run() {
						// Skips the switch if a stop, restart or onFinish has already replaced or
						// cleared countDownTimer.
						if (countDownTimer != RestTimeCountDown.this) {
							return;
						}
						LogUtils.log(logTag, "millisUntilFinished_to free");
						updateLotteryState(true, "");
						stopLotteryCountDownTimer();
					}
				});
			}
		}
	}

	/**
	 * True sets the flag, then restyles for the current type, which in normal style shows the free
	 * label. False only rewrites the countdown text and leaves visibility alone.
	 */
	private void updateLotteryState(boolean free, String countDownTime) {
		setIsFreeLottery(free);
		if (free) {
			setLotteryTypeStyle(currentType);
		}else {
			setCountDownText(countDownTime);
		}
	}






}
