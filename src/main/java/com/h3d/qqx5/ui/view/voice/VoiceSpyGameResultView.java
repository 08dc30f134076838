/*
 * Shows the end-of-game board: which side won, both words, and the spies and civilians in two
 * grids. Each grid has its own adapter and shares the same player info list. showResult makes the
 * board visible, sets a countdown from the event end time and the PlayerModel2 server clock, and
 * fills the grids. An outside caller then drives tickCountdown once per second until the board
 * hides itself; the close button can hide it earlier.
 */
package com.h3d.qqx5.ui.view.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.spygame_voice.EnumSpyGamePlayerIdentity;
import com.h3d.qqx5.model.spygame_voice.data.SpyGamePlayerData;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameStageEvent;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class VoiceSpyGameResultView extends RelativeLayout implements View.OnClickListener {
	private String TAG = VoiceSpyGameResultView.class.getSimpleName();
	
	private View rootView;
	private Context context;
	private BaseFragment baseFragment;
	public void setBaseFragment(BaseFragment bf){
		baseFragment = bf;
	}
	
	private RelativeLayout rootLayout;
	private RelativeLayout containerLayout;
	private RelativeLayout closeLayout;
	private ImageView resultTipIcon;
	private ImageView resultTipPmIcon;
	
	private TextView wodiSrcText;
	private TextView pingmingSrcText;
	
	private GridView wodiGrid;
	private GridView pingmingGrid;

	private SpyGridAdapter wodiAdapter;
	private CivilianGridAdapter pingmingAdapter;
	
	public VoiceSpyGameResultView(Context context) {
		super(context);
		initViews(context);
	}
	public VoiceSpyGameResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	public VoiceSpyGameResultView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
	
	private void initViews(Context c) {
		context = c;
		rootView = inflate(context, R.layout.voice_spy_result_layout, this);
	
		rootLayout = (RelativeLayout)rootView.findViewById(R.id.fl_result_root);
		containerLayout = (RelativeLayout)rootView.findViewById(R.id.fl_result_container);
		closeLayout = (RelativeLayout)rootView.findViewById(R.id.fl_result_close);
		wodiSrcText = (TextView)rootView.findViewById(R.id.tv_wodi_src);
		pingmingSrcText = (TextView)rootView.findViewById(R.id.tv_pingming_src);
		wodiGrid = (GridView)rootView.findViewById(R.id.gv_wodi);
		pingmingGrid = (GridView)rootView.findViewById(R.id.gv_pingming);
		resultTipIcon = (ImageView)rootView.findViewById(R.id.iv_result_tip);
		resultTipPmIcon = (ImageView)rootView.findViewById(R.id.iv_result_tip_pm);
		
		closeLayout.setOnClickListener(this);
	}
	
	/**
	 * These lists are reused across showResult calls. populateGrids clears them first, and the
	 * adapters built there hold these same lists.
	 */
	private ArrayList<SpyGamePlayerData> spyList = new ArrayList<SpyGamePlayerData>();
	private ArrayList<SpyGamePlayerData> civilianList = new ArrayList<SpyGamePlayerData>();
	
	/**
	 * For example, an end time of 1020 at server time 1000 keeps the board up for 20 ticks. spyWin
	 * selects which one of the two result icons is visible.
	 */
	public void showResult(SpyGameStageEvent event, ArrayList<SpyGamePlayerData> players, ArrayList<VoicePlayerInfo> p) {
		setVisibility(View.VISIBLE);
		countdown = 0;
		PlayerModel2 player = ServiceLocator.getInstance().getService(PlayerModel2.class);
		int nowtime = player.getServerTime();
		int servertiem = nowtime;
		countdown = event.endTime - servertiem;
		
		if (event.spyWin) {
			resultTipIcon.setVisibility(View.VISIBLE);
			resultTipPmIcon.setVisibility(View.GONE);
		}
		else {
			resultTipIcon.setVisibility(View.GONE);
			resultTipPmIcon.setVisibility(View.VISIBLE);
		}
		
		wodiSrcText.setText(event.spyWord);
		pingmingSrcText.setText(event.civilianWord);
		populateGrids(players, p);
	}
	
	private void populateGrids(ArrayList<SpyGamePlayerData> players, ArrayList<VoicePlayerInfo> p) {
		spyList.clear();
		civilianList.clear();
		// Players whose identity is neither spy nor civilian appear in neither grid.
		for (int i=0; i < players.size(); i++) {
			if (players.get(i).identity == EnumSpyGamePlayerIdentity.ESGPI_Spy.swigValue()) {
				spyList.add(players.get(i));
			}
			else if (players.get(i).identity == EnumSpyGamePlayerIdentity.ESGPI_Civilian.swigValue()) {
				civilianList.add(players.get(i));
			}
		}
		
		// With one or two spies, the column count is set to match. Any other count keeps whatever
		// column count the grid already has.
		if (spyList.size() == 1) {
			wodiGrid.setNumColumns(1);
		}
		else if (spyList.size() == 2) {
			wodiGrid.setNumColumns(2);
		}
		
		// New adapters are created on every call. Each one receives the fragment given to
		// setBaseFragment, which is still null if that was never called.
		wodiAdapter = new SpyGridAdapter(context, baseFragment, spyList, p);
		pingmingAdapter = new CivilianGridAdapter(context, baseFragment, civilianList, p);
		wodiGrid.setAdapter(wodiAdapter);
		pingmingGrid.setAdapter(pingmingAdapter);
		
		wodiAdapter.notifyDataSetChanged();
		pingmingAdapter.notifyDataSetChanged();
	}

	
	// Seconds left before the result view hides itself
	private int countdown = 0;
	
	/**
	 * Returns early only when the count is exactly 0; otherwise, e.g., 1 ticks to 0 and the board
	 * hides.
	 */
	public void tickCountdown() {
		if (countdown == 0) return;
		countdown--;
		if (countdown < 1) {
			hide();
		}
	}
	
	/**
	 * Only the visibility changes; the grids, texts and countdown are kept.
	 */
	public void hide() {
		setVisibility(View.GONE);
	}

	public void clearViews() {
		removeAllViews();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fl_result_close) {
			hide();
		}
	}
}
