/*
 * Shows the end-of-round result of the voice spy game: the spy and civilian words, a win or fail
 * image chosen by the event's spyWin flag, and two grids of players split by identity. onCreate
 * reads the stage event and player info handed to the constructor. It computes the seconds left
 * from the event's end time and the server time, starts a one-second countdown, then fills the
 * views. The dialog closes when that countdown runs out or when the close area is tapped, and both
 * paths call destoryTime before dismiss.
 */
package com.h3d.qqx5.ui.view.voice_spy;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.framework.ui.TaskTimer;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.spygame_voice.EnumSpyGamePlayerIdentity;
import com.h3d.qqx5.model.spygame_voice.data.SpyGamePlayerData;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameStageEvent;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.voice.CivilianGridAdapter;
import com.h3d.qqx5.ui.view.voice.SpyGridAdapter;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.TimerTask;

public class VoiceSpyGameResultAlertDialog extends AlertDialog{

	private String TAG = "VoiceSpyGameMainView";
	private Context mContext;
	private BaseFragment mBaseFragment;
	
	//存储卧底
	private ArrayList<SpyGamePlayerData> spyList = new ArrayList<SpyGamePlayerData>();
	//存储平民
	private ArrayList<SpyGamePlayerData> pmList = new ArrayList<SpyGamePlayerData>();
	
	private TaskTimer		timer;	// 定时器
	/**
	 * Seconds left before the dialog closes itself, set in onCreate as the event's endTime minus
	 * the current server time, so both values must be in the same unit and from the same clock.
	 */
	private int  EndTime=0;
	
	private SpyGameStageEvent mCEventVoiceSpyGameStateUpdate;

	private ArrayList<VoicePlayerInfo> mListInfo ;
	
	public VoiceSpyGameResultAlertDialog(MainFragmentActivity context,Context mContext,BaseFragment mBaseFragment,
			SpyGameStageEvent mCEventVoiceSpyGameStateUpdate,ArrayList<VoicePlayerInfo> mListInfo) {
		super(context);
		this.mContext = mContext;
		this.mBaseFragment = mBaseFragment;
		this.mCEventVoiceSpyGameStateUpdate = mCEventVoiceSpyGameStateUpdate;
		this.mListInfo = mListInfo;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.voice_spy_result_layout);	
		
		//关闭按钮
		RelativeLayout rl_close = (RelativeLayout) this.findViewById(R.id.fl_result_close);
		
		//卧底人中词
		TextView wodi_tv = (TextView) this.findViewById(R.id.tv_wodi_src);
		//平民中词
		TextView pingming_tv = (TextView) this.findViewById(R.id.tv_pingming_src);
		
		//卧底
		GridView wodi_gv = (GridView) this.findViewById(R.id.gv_wodi);
		//平民
		GridView pingming_gv = (GridView) this.findViewById(R.id.gv_pingming);
		
		//结果提示
		ImageView win_Img = (ImageView) this.findViewById(R.id.iv_result_tip);
		//平民结果提示
		ImageView fail_Img = (ImageView) this.findViewById(R.id.iv_result_tip_pm);
		
		EndTime = 0;
		PlayerModel2 PlayerModel = ServiceLocator.getInstance().getService(PlayerModel2.class);
		int timeInterval= PlayerModel.getServerTime();
		// Example: endTime 100 and server time 95 give 5, while a value of zero or less closes the
		// dialog on the first tick.
		EndTime = mCEventVoiceSpyGameStateUpdate.endTime -timeInterval;
		initTimer();
		if(mCEventVoiceSpyGameStateUpdate.spyWin == true){
			win_Img.setVisibility(View.VISIBLE);
			fail_Img.setVisibility(View.GONE);
		}else{
			win_Img.setVisibility(View.GONE);
			fail_Img.setVisibility(View.VISIBLE);
		}
		
		//卧底中词
		wodi_tv.setText(mCEventVoiceSpyGameStateUpdate.spyWord);
		//平民中词
		pingming_tv.setText(mCEventVoiceSpyGameStateUpdate.civilianWord);
		
		refreshList(mCEventVoiceSpyGameStateUpdate.players, mListInfo ,wodi_gv,pingming_gv);
		
		closeDialog(rl_close);
	}
	
	private int Timespace=1000;
	//定时器
	private void initTimer() {
		TimerTask timertask = new TimerTask() {
			public void run() {
				// The task runs at once and then every Timespace ms, and it decrements before
				// checking: from 5 the ticks give 4, 3, 2, 1, 0 and -1, so the dialog closes on
				// the sixth tick, about five seconds after opening.
				EndTime--;
				if(EndTime<0){
					destoryTime();
					dismiss();
				}	
			}
		};
		timer = new TaskTimer();
		timer.schedule(timertask, 0, Timespace);
	}
	
	//刷新列表
	private void refreshList(ArrayList<SpyGamePlayerData> list,ArrayList<VoicePlayerInfo> mListInfo,GridView wodi_grid,GridView ming_grid){
		//清理卧底和平民数据
		spyList.clear();
		pmList.clear();
		//循环遍历
		for(int i=0;i<list.size();i++){
			// Players whose identity matches neither the spy value nor the civilian value are left
			// out of both grids.
			if(list.get(i).identity == EnumSpyGamePlayerIdentity.ESGPI_Spy.swigValue()){
				spyList.add(list.get(i));
			}else if(list.get(i).identity == EnumSpyGamePlayerIdentity.ESGPI_Civilian.swigValue()){
				pmList.add(list.get(i));
			}
		}
		
		// With one or two spies the grid gets that many columns; for any other count the column
		// number from the layout is kept.
		if(spyList.size() == 1){
			wodi_grid.setNumColumns(1);
		}else if(spyList.size() == 2){
			wodi_grid.setNumColumns(2);
		}
		
		// Each adapter gets its own subset of players plus the full mListInfo list.
		SpyGridAdapter spyAdapter = new SpyGridAdapter(mContext,mBaseFragment,spyList,mListInfo);
		CivilianGridAdapter pmAdapter = new CivilianGridAdapter(mContext,mBaseFragment,pmList,mListInfo);
		
		wodi_grid.setAdapter(spyAdapter);
		ming_grid.setAdapter(pmAdapter);
		spyAdapter.notifyDataSetChanged();
		pmAdapter.notifyDataSetChanged();
	}
	 
	//关闭窗口
	private void closeDialog(RelativeLayout rl_close){
		rl_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				destoryTime();
				dismiss();
			}
		});
	}
	
	//清理定时器
	private void destoryTime(){
		// Cancels and drops the timer, and clears the event and player list references; every
		// dismiss in this class, from the countdown or the close tap, comes right after it, and a
		// second call finds the fields null and does nothing more.
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		if(mCEventVoiceSpyGameStateUpdate != null){
			mCEventVoiceSpyGameStateUpdate = null;
		}
		if(mListInfo != null){
			mListInfo = null;
		}
	}
}
