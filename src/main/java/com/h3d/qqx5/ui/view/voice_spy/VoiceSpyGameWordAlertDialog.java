/*
 * Shows a prompt board in the voice spy game in one of three forms: the word to speak about with a
 * countdown, a draw notice, or the seat, identity and portrait of the player voted out. onCreate
 * picks the form from the word passed in and the event's seatIndex, and setLayoutStatu shows the
 * matching panel and sets isAnimation. A one-second countdown derived from the event's end time
 * and a tap on the board both call destoryTime. After that the word form plays the spy_tip
 * animation and then dismisses, while the other forms dismiss at once.
 */
package com.h3d.qqx5.ui.view.voice_spy;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.TaskTimer;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.spygame_voice.EnumSpyGamePlayerIdentity;
import com.h3d.qqx5.model.spygame_voice.data.SpyGamePlayerData;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameStageEvent;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.utils.ImageLoader;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.TimerTask;

public class VoiceSpyGameWordAlertDialog extends AlertDialog{
	
	private String TAG = "VoiceSpyGameMainView";
	private Context mContext;
	private BaseFragment mBaseFragment;
	private String mWord = null;
	private boolean isAnimation = false;
	
	/**
	 * Selectors for setLayoutStatu: the speaking word, a draw, and the executed player.
	 */
	private final int DATA_TYPE_WORD = 0;
	private final int DATA_TYPE_PJ = 1;
	private final int DATA_TYPE_WD = 2;
	
	private TaskTimer		timer;	// 定时器
	/**
	 * Seconds left, computed in onCreate as the event's endTime minus the server time; the event
	 * passed to the constructor must not be null when onCreate runs.
	 */
	private int  EndTime = 0;
	private SpyGameStageEvent mCEventVoiceSpyGameStateUpdate;
	private ArrayList<VoicePlayerInfo> mListInfo ;
	
	 /**
	  * Makes a tap act only once, so repeated taps do not restart the closing animation.
	  * destoryTime sets it as well.
	  */
	 private boolean dismissHandled = false;
	public VoiceSpyGameWordAlertDialog(MainFragmentActivity context,Context mContext,BaseFragment mBaseFragment,
			String wordStr,SpyGameStageEvent mCEventVoiceSpyGameStateUpdate,ArrayList<VoicePlayerInfo> mListInfo) {
		super(context);
		this.mContext = mContext;
		this.mBaseFragment = mBaseFragment;
		this.mWord = wordStr;
		this.mCEventVoiceSpyGameStateUpdate = mCEventVoiceSpyGameStateUpdate;
		this.mListInfo = mListInfo;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.voice_spy_boad_layout);	
		
		RelativeLayout rl_view = (RelativeLayout) this.findViewById(R.id.rl_spy_main_prompt_boad);
		LinearLayout ll_view = (LinearLayout) this.findViewById(R.id.ll_view);
		
		//中词发言
		LinearLayout ll_type_tips = (LinearLayout) this.findViewById(R.id.ll_type_tips);
		TextView tv_tips = (TextView) this.findViewById(R.id.tv_board_tip);
		TextView tv_spad_tips = (TextView) this.findViewById(R.id.tv_board_tip_src);
		
		//提示平局
		LinearLayout ll_type_pingju = (LinearLayout) this.findViewById(R.id.ll_type_pingju);
		
		//提示卧底
		LinearLayout ll_type_wodi = (LinearLayout) this.findViewById(R.id.ll_type_wodi);
		ImageView img_icon = (ImageView) this.findViewById(R.id.img_icon);
		TextView tv_seat_num = (TextView) this.findViewById(R.id.tv_seat_num);
		
		
		EndTime = 0;
		PlayerModel2 PlayerModel = ServiceLocator.getInstance().getService(PlayerModel2.class);
		int timeInterval= PlayerModel.getServerTime();
		EndTime = mCEventVoiceSpyGameStateUpdate.endTime -timeInterval;
		// The seat in the countdown text is 1-based, so seatIndex 2 appears as 3.
		initTimer(ll_view,tv_spad_tips,mCEventVoiceSpyGameStateUpdate.seatIndex+1);

		// A non-null word always picks the word form. seatIndex decides only when no word was
		// passed: below zero means a draw, and zero or more names the player to show.
		if(mWord != null){
			tv_tips.setText(mWord);
			setLayoutStatu(DATA_TYPE_WORD, ll_type_tips, ll_type_pingju, ll_type_wodi);
		}else{
			//平局
			if(mCEventVoiceSpyGameStateUpdate.seatIndex < 0){
				setLayoutStatu(DATA_TYPE_PJ, ll_type_tips, ll_type_pingju, ll_type_wodi);
			}
			//处死玩家
			if(mCEventVoiceSpyGameStateUpdate.seatIndex >= 0){
				int seat = mCEventVoiceSpyGameStateUpdate.seatIndex + 1;
				ArrayList<SpyGamePlayerData> list = mCEventVoiceSpyGameStateUpdate.players;
				// Scans for the player at that seat; if none matches, no panel is selected, the
				// layout's default visibility stays and isAnimation stays false.
				for(int i=0;i<list.size();i++){
					if(list.get(i).seatIndex+1 == seat){
						showWoDiInfo(list.get(i), mListInfo, img_icon, tv_seat_num);
						setLayoutStatu(DATA_TYPE_WD, ll_type_tips, ll_type_pingju, ll_type_wodi);
					}
				}
			}
		}
		
		closeDialog(rl_view,ll_view);
	}
	
	//关闭页面
	private void closeDialog(RelativeLayout rl_view,final LinearLayout ll_view){
		rl_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!dismissHandled){
					destoryTime();
					// isAnimation is true only after the word panel was chosen, so only that form
					// plays the closing animation.
					if (isAnimation) {
						disableView(ll_view);
					} else {
						dismiss();
					}
					dismissHandled = true;
				}
			}
		});
	}
	public void showWoDiInfo(SpyGamePlayerData playerInfo , ArrayList<VoicePlayerInfo> mListInfo,ImageView img_icon,TextView tv_seat_num){
		//显示卧底与个人信息
		if(playerInfo.hasPortrait == true){
			if(mListInfo != null && mListInfo.size()>0){
				for(int i=0;i<mListInfo.size();i++){
					VoicePlayerInfo info = mListInfo.get(i);
					if(info.getPlayerId() == playerInfo.playerId){
						if(info.getPortraitUrl() != null){
							if(mBaseFragment != null){
								ImageLoader.loadImage(TAG, mBaseFragment.getImageManager(), info.getPortraitUrl(), img_icon, false);
							}
						}
					}
				}
			}
		}else{
			// Players without a portrait get a fixed default drawable.
			img_icon.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.bg_pkdzz_txk3));
		}
		int seat = playerInfo.seatIndex;
		seat += 1;
		// The text is the seat number plus a spy or civilian suffix, so seatIndex 0 as a spy gives
		// 1号卧底; an identity matching neither leaves the text unchanged.
		if(playerInfo.identity == EnumSpyGamePlayerIdentity.ESGPI_Spy.swigValue()){//卧底
			tv_seat_num.setText(seat+"号卧底");
		}else if(playerInfo.identity == EnumSpyGamePlayerIdentity.ESGPI_Civilian.swigValue()){//平民
			tv_seat_num.setText(seat+"号平民");
		}
	}
	
	public void setLayoutStatu(int data_type,LinearLayout ll_type_tips,LinearLayout ll_type_pingju,LinearLayout ll_type_wodi){
		// For a known type exactly one of the three panels ends up visible; an unknown type
		// changes nothing, including isAnimation.
		if(data_type == DATA_TYPE_WORD){//发言
			ll_type_tips.setVisibility(View.VISIBLE);
			ll_type_pingju.setVisibility(View.GONE);
			ll_type_wodi.setVisibility(View.GONE);
			isAnimation = true;
		}else if(data_type == DATA_TYPE_PJ){//平局
			ll_type_tips.setVisibility(View.GONE);
			ll_type_pingju.setVisibility(View.VISIBLE);
			ll_type_wodi.setVisibility(View.GONE);
			isAnimation = false;
		}else if(data_type == DATA_TYPE_WD){//处死玩家
			ll_type_tips.setVisibility(View.GONE);
			ll_type_pingju.setVisibility(View.GONE);
			ll_type_wodi.setVisibility(View.VISIBLE);
			isAnimation = false;
		}
	}
	
	private int Timespace=1000;
	//定时器
	private void initTimer(final LinearLayout ll_view,final TextView tv_tips,final int seat) {
		TimerTask timertask = new TimerTask() {
			public void run() {
				// The check comes before the decrement: from 3 the ticks show 2, 1 and 0 in the
				// text, and the fourth tick, about three seconds in, closes the dialog; a start of
				// zero or less closes on the first tick.
				if (EndTime <= 0) {
					destoryTime();
					if (isAnimation) {
						disableView(ll_view);
					} else {
						dismiss();
					}
				} else {
					EndTime--;
					tv_tips.setText(EndTime + "s后将由" + seat + "号玩家开始发言");
				}
			}
		};
		timer = new TaskTimer();
		timer.schedule(timertask, 0, Timespace);
	}
	
	
	//加载动画，动画结束后关闭弹出框
	public void disableView(LinearLayout ll_view){
		// dismiss waits for onAnimationEnd, so the board stays on screen while spy_tip plays on
		// ll_view.
		Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.spy_tip);
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				dismiss();
			}
		});
		ll_view.startAnimation(anim);
	}
	
	//清理定时器
	private void destoryTime(){
		// Besides cancelling the timer, this sets dismissHandled and clears the word, event and
		// player list references, so a later tap or tick finds nothing left to close.
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		dismissHandled = true;
		if(mWord != null){
			mWord = null;
		}
		if(mCEventVoiceSpyGameStateUpdate != null){
			mCEventVoiceSpyGameStateUpdate = null;
		}
		if(mListInfo != null){
			mListInfo = null;
		}
		
	}
}
