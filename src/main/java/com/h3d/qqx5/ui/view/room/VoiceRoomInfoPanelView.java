/*
 * Shows a room info panel that slides up from below the screen, with the room introduction, a
 * follow toggle, a report entry and a close area. show starts a 360ms linear slide of translationY
 * to 0, marks the panel shown when the slide begins, and fills in the text and the follow label.
 * hide slides the panel back down and marks it hidden once it is off screen. A report tap sets
 * reportPending and hides the panel. The end of that slide builds a ReportView inside the
 * container given to setRoomContainer, using the callback from setReportCallBack, so both must be
 * set beforehand.
 */
package com.h3d.qqx5.ui.view.room;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.ui.view.video.ReportView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * @description 语音包房房间信息面板
 */
public class VoiceRoomInfoPanelView extends LinearLayout implements View.OnClickListener{

	private String TAG = "VoiceRoomInfoPanelView";
	
	private Context context;
	
	private RelativeLayout reportLayout;
	private RelativeLayout panelLayout;
	private TextView contentText;//房间介绍
	private Button followButton;//关注
	private View closeView;//关闭
	private View rootView;
	
	/**
	 * Set by the report tap and consumed when the hide slide ends, so the report opens only after
	 * the panel is out of view.
	 */
	private boolean reportPending = false;
	
	/**
	 * Local follow state, seeded by show and flipped by each accepted follow tap.
	 */
	private boolean followed = false;
	
	/**
	 * True from the start of the show slide until the end of the hide slide; read through
	 * isPanelShown.
	 */
	private boolean shown;
	
	/**
	 * Room passed to ReportView when a report is opened.
	 */
	private long roomId = 0;
	
	private ReportView.ReportCallback reportCallback = null;
	private FollowListener roomInfoCallback = null;
	
	private ViewGroup roomContainer;
	
	private ReportView reportView;
	
	public boolean isPanelShown() {
		return shown;
	}
	
	public void setRoomContainer(ViewGroup viewGroup) {
		roomContainer = viewGroup;
	}
	
	public VoiceRoomInfoPanelView(Context context) {
		super(context);
		initView(context);
	}
	
	public VoiceRoomInfoPanelView(Context context, AttributeSet attrs) {
    	super(context, attrs);
	}
    
    public VoiceRoomInfoPanelView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
	}
    
    private void initView(Context context) {
    	this.context = context;
    	rootView = View.inflate(context, R.layout.voice_room_info_layout, null);
    	reportLayout = (RelativeLayout) rootView.findViewById(R.id.rl_report);
    	panelLayout = (RelativeLayout) rootView.findViewById(R.id.rl_panel_main);
    	contentText = (TextView) rootView.findViewById(R.id.txt_content);
    	followButton = (Button) rootView.findViewById(R.id.btn_guanzhu);
    	closeView = (View)rootView.findViewById(R.id.v_close);
    	addView(rootView);
    	
    	
    	reportLayout.setOnClickListener(this);
    	closeView.setOnClickListener(this);
    	followButton.setOnClickListener(this);
    	// Starts hidden; show makes it visible when its slide begins.
    	setVisibility(View.GONE);
    	
    }
    
    @Override
    public void onClick(View view){
    	// Taps inside ClickUtil's fast-click window are ignored for every button.
    	if(ClickUtil.isFastClick()){
			LogUtils.info(TAG, " isFastDoubleClick ");
			return;
		}
    	switch(view.getId()){
    	case R.id.rl_report:
    		reportPending = true;
    		hide();
    		break;
    	case R.id.v_close:
    		hide();
    		break;
    	case R.id.btn_guanzhu:
        	// Without a listener the tap does nothing. With one, the state flips, the listener is
        	// told, and the button is locked for 500ms so a quick repeat cannot flip it back. The
        	// label is set separately through updateFollowText.
        	if(roomInfoCallback != null){
        		followed = !followed;
        		roomInfoCallback.onFollowChanged(followed);
        		followButton.setClickable(false);
        		HandlerUtil.getInstance().postDelayed(500, new Runnable() {
					@Override
					public void run() {
						followButton.setClickable(true);
					}
				});
        	}
    		break;
    	}
    }
    
    public void show(long roomId,String jianjie,boolean followState, FollowListener roomInfoCallback) {
    	// Starts at screen height plus panel height, which puts the panel below the screen, and
    	// runs to 0. Before layout, getHeight is 0, so the start is just the screen height.
    	ValueAnimator valueAnimator = ValueAnimator.ofInt(DensityUtil.screenHeight + panelLayout.getHeight(), 0);
    	valueAnimator.setDuration(360);
    	valueAnimator.setInterpolator(new LinearInterpolator());
    	valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
    		@Override
    		public void onAnimationUpdate(ValueAnimator valueAnimator) {
    			if(rootView == null){
    				LogUtils.error(TAG, "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
    				return;
    			}
    			rootView.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
    		}
    	});
    	valueAnimator.addListener(new Animator.AnimatorListener() {
    	    @Override
    	    public void onAnimationStart(Animator animation) {
    	        onShown();
    	    }

    	    @Override
    	    public void onAnimationEnd(Animator animation) {
    	    }

    	    @Override
    	    public void onAnimationCancel(Animator animation) {
    	    }

    	    @Override
    	    public void onAnimationRepeat(Animator animation) {

    	    }
    	});
    	valueAnimator.start();
    	this.roomId = roomId;
    	followed = followState;
		String content = "";
		// jianjie must be non-null; an empty introduction shows a placeholder text instead.
		if(jianjie.equals("")){
			content = "还没有房间介绍哦~";
		}else{
			content = jianjie;
		}
		contentText.setText(content);
		updateFollowText(followState);
		// Replaces any earlier follow listener with the one passed in.
		setRoomInfoCallback(roomInfoCallback);
    	
    }
    
    public void updateFollowText(boolean followState){
    	if(followState){
			followButton.setText("取消关注");
    	}else{
			followButton.setText("关注房间");
    	}
    }
    
    public void hide() {
    	// Mirror of show: translationY goes from 0 to below the screen in 360ms.
    	ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DensityUtil.screenHeight + panelLayout.getHeight() );
    	valueAnimator.setDuration(360);
    	valueAnimator.setInterpolator(new LinearInterpolator());
    	valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
    		@Override
    		public void onAnimationUpdate(ValueAnimator valueAnimator) {
    			if(rootView == null){
    				LogUtils.error(TAG, "disableView onAnimationUpdate rootViewContainor == null!!!");
    				return;
    			}
    			rootView.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
    		}
    	});
    	valueAnimator.addListener(new Animator.AnimatorListener() {
    	    @Override
    	    public void onAnimationStart(Animator animation) {

    	    }

    	    @Override
    	    public void onAnimationEnd(Animator animation) {
    	    	onHidden();
    	    	if(reportPending){
    	    		reportPending = false;

    	    		// A new ReportView is built for each report; its grey background is hidden and
    	    		// it is added on top of roomContainer.
    	    		reportView = new ReportView(context, false,false,roomId,false);
    	    		reportView.setVoiceRoom(reportCallback);
    	    		reportView.getReportViewGreyBg().setVisibility(View.GONE);
    	    		
    	    		roomContainer.addView(reportView);
    	    		reportView.show();
    	    	}
    	    }

    	    @Override
    	    public void onAnimationCancel(Animator animation) {

    	    }

    	    @Override
    	    public void onAnimationRepeat(Animator animation) {

    	    }
    	});
    	valueAnimator.start();
    }
    
    public void onShown() {
    	shown = true;
    	setVisibility(View.VISIBLE);
	}
	
	public void onHidden() {
		shown = false;
		setVisibility(View.GONE);
	}
	
	public void setReportCallBack(ReportView.ReportCallback callback){
		reportCallback = callback;
	}
	
	/**
	 * Closes only the last ReportView built by hide; does nothing if none has been built.
	 */
	public void dismissReport(){
		if(reportView != null){
			reportView.dismiss();
		}
	}
	
	/**@description 关注状态回调
	 */
	public interface FollowListener{
		/** 
		 * 关注状态更新后回调
		 * @param followState
		 */
		void onFollowChanged(boolean followState);
	}
	
	public void setRoomInfoCallback(FollowListener callback){
		roomInfoCallback = callback;
	}
	
}
