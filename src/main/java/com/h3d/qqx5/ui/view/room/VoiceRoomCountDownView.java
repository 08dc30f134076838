/*
 * Shows a 3-2-1 countdown with a phase hint for a voice room activity. start shows the view,
 * resets the count to 4, records the phase and sets VideoModel's counting-down flag. The caller
 * then calls tick once per step, and each tick lowers the count and picks the hint image for the
 * phase and the digit image for the count. When the count drops below 1, the flag is cleared, the
 * callback fires and the view hides.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.voice.swig.VoiceRoomLoveActStatus;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * @description 语音包房的倒计时器
 */
public class VoiceRoomCountDownView extends LinearLayout {

	private Context context;
	private View container;
	private ImageView tipsImage;
	private ImageView countImage;
	
	private VideoModel model = null;
	
	private String TAG = "VoiceRoomCountDownView";
	private int COUNT_3 = 3;
	private int COUNT_2 = 2;
	private int COUNT_1 = 1;
	
	/**
	 * Phase as a VoiceRoomLoveActStatus swig value set by start; it stays Null until start is
	 * called.
	 */
	private int currentState = VoiceRoomLoveActStatus.VRLAS_Null.swigValue();
	/**
	 * Starts one above 3 so the first tick shows the digit 3.
	 */
	private int remainingCount = 4;
	private CountDownCallback countDownCallback = null;
	

	public VoiceRoomCountDownView(Context context) {
		super(context);
		initView(context);

	}

	public VoiceRoomCountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VoiceRoomCountDownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		container = View.inflate(context, R.layout.voice_countdown_layout,
				null);
		
		tipsImage = (ImageView) container.findViewById(R.id.iv_tips);
		countImage = (ImageView) container.findViewById(R.id.iv_countdown);

		addView(container);
		setVisibility(GONE);
		
		model = ServiceLocator.getInstance().getModel(VideoModel.class);
	}
	
	/**
	 * Traced from start: the first three ticks leave 3, 2 and 1 and show those digits. The fourth
	 * leaves 0, which ends the countdown, and the digit chain then only logs. Does nothing if
	 * VideoModel was not found.
	 */
	public void tick(){
		if(model == null || tipsImage == null) {
			LogUtils.info(TAG, "countdown null!");
			return;
		}
		
		remainingCount--;
		if(remainingCount < 1){
			model.setCountingDown(false);
			if(countDownCallback != null){
				countDownCallback.onCountDownFinished();
			}
			hide();
		}
		
		// Only the four known phases change the hint; Null or any other value keeps the previous
		// image and is logged.
		if(currentState == VoiceRoomLoveActStatus.VRLAS_Null.swigValue()){
			LogUtils.info(TAG, "countdown error state:" + currentState);
		} else if (currentState == VoiceRoomLoveActStatus.VRLAS_Introduction.swigValue()) {
			tipsImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_tishihuodkshi));
		} else if (currentState == VoiceRoomLoveActStatus.VRLAS_Choosing.swigValue()) {
			tipsImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_tishixindxuanze));
		} else if (currentState == VoiceRoomLoveActStatus.VRLAS_Publishing.swigValue()) {
			tipsImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_tishihgongbuxd));
		} else if (currentState == VoiceRoomLoveActStatus.VRLAS_Wedding.swigValue()) {
			tipsImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_tishihunli));
		} else{
			LogUtils.info(TAG, "countdown error state:" + currentState);
		}
		
		if(remainingCount == COUNT_3){
			countImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_daojishi3));
		}else if(remainingCount == COUNT_2){
			countImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_daojishi2));
		}else if(remainingCount == COUNT_1){
			countImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_daojishi1));
		}else{
			LogUtils.info(TAG, "countdown error mCount:" + remainingCount);
		}
	}

	/**
	 * 开始倒计时
	 */
	public void start(int state){
		// Calling this mid-countdown simply restarts at 4 with the new phase.
		setVisibility(VISIBLE);
		remainingCount = 4;
		model.setCountingDown(true);
		currentState = state;
	}

	/**
	 * 消失
	 */
	public void hide() {
		setVisibility(GONE);
	}
	
	
	/**
	 * Notified from tick when the count runs out, just before the view hides.
	 */
	public interface CountDownCallback{
		/** * 倒计时结束 */
		void onCountDownFinished();
	}
	
	public void setCountDownCallBack(CountDownCallback callback){
		countDownCallback = callback;
	}
}
