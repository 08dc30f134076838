/*
 * Shows a status strip with a round label, civilian and spy counts, a tip line, a per-second
 * countdown to the end of the current stage, and a tappable entry that opens the rules list.
 * updateStatus fills the labels from a stage event. setCountdown turns an absolute end time into a
 * count using the server clock from PlayerModel2, and setState picks the colour rule. Nothing here
 * runs a timer, so a caller must invoke tickCountdown once per second. setState must come after
 * setCountdown, because setCountdown resets the state to 0.
 */
package com.h3d.qqx5.ui.view.voice;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.spygame_voice.SpyGameState;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameStageEvent;
import com.h3d.qqx5.ui.view.room.RuleListDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.List;

public class VoiceSpyGamePlayerStatusView extends RelativeLayout implements View.OnClickListener {
	private String TAG = VoiceSpyGamePlayerStatusView.class.getSimpleName();
	
	private View rootView;
	private Context context;
	private TextView numText;
	private TextView tipsText;
	private TextView pingminNumText;
	private TextView wodiNumText;
	private TextView endTimeText;
	private FrameLayout ruleEntryLayout;
	private RuleLoader ruleLoader ;
	public VoiceSpyGamePlayerStatusView(Context context) {
		super(context);
		initViews(context);
	}
	public VoiceSpyGamePlayerStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	public VoiceSpyGamePlayerStatusView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
	
	private void initViews(Context c) {
		context = c;
		rootView = inflate(context, R.layout.voice_spy_player_status_view_layout, this);
		
		numText = (TextView)rootView.findViewById(R.id.tv_num);
		tipsText = (TextView)rootView.findViewById(R.id.tv_tips);
		pingminNumText = (TextView)rootView.findViewById(R.id.tv_spy_main_pingmin_num);
		wodiNumText = (TextView)rootView.findViewById(R.id.tv_spy_main_wodi_num);
		endTimeText = (TextView)rootView.findViewById(R.id.tv_spy_main_end_time);
		ruleEntryLayout = (FrameLayout)rootView.findViewById(R.id.fl_spy_main_rule_ent);
		ruleEntryLayout.setOnClickListener(this);
	}
	
	public void showTips(String message) {
		setVisibility(View.VISIBLE);
		tipsText.setText(message);
	}
	
	/**
	 * Any call makes the strip visible. The round label is chosen in order: the show-result state
	 * wins over the round number, round 0 gets the final-round label, and any other round is
	 * printed as is, e.g. round 3 gives 第3轮.
	 */
	public void updateStatus(SpyGameStageEvent event) {
		setVisibility(View.VISIBLE);
		if (event.state == SpyGameState.SGS_ShowResult.swigValue()) {
			numText.setText("游戏结束");
		}
		else if (event.round == 0) {
			numText.setText("终局");
		}
		else {
			numText.setText("第" + event.round + "轮");
		}
		
		pingminNumText.setText(event.civilianCount + "");
		wodiNumText.setText(event.spyCount + "");
	}
	
	public void clearAndHide() {
		setVisibility(View.GONE);
		numText.setText("");
		pingminNumText.setText("");
		wodiNumText.setText("");
		endTimeText.setText("");
		
		tipsText.setText("");
	}
	
	// Seconds left until the current stage ends
	private int countdown = 0;
	
	private int state = 0;
	
	/**
	 * The count is the plain difference, which tickCountdown then reads as seconds. For example,
	 * an end time of 1030 at server time 1000 leaves 30.
	 */
	public void setCountdown(int timestamp) {
		countdown = 0;
		state = 0;
		PlayerModel2 player = ServiceLocator.getInstance().getService(PlayerModel2.class);
		int nowtime = player.getServerTime();
		int servertiem = nowtime;
		countdown = timestamp - servertiem;
	}
	public void setState(int tmpstate) {
		state = tmpstate;
	}
	/**
	 * Returns early only when the count is exactly 0. In the pre-speak state the text stays
	 * yellow; otherwise it turns red at 10 or fewer, e.g. 11 ticks to 10 and turns red. When 1
	 * ticks to 0, the text is set to 0s and then hidden at once.
	 */
	public void tickCountdown() {
		if (countdown == 0) return;
		countdown--;
		if (state == SpyGameState.SGS_PreSpeake.swigValue()) {
			endTimeText.setTextColor(Color.parseColor("#ffe16b"));
		}
		else {
			if (countdown <= 10) {
				endTimeText.setTextColor(Color.parseColor("#ed2550"));
			}
			else {
				endTimeText.setTextColor(Color.parseColor("#ffe16b"));
			}
		}
		
		endTimeText.setText(countdown+"s");
		endTimeText.setVisibility(View.VISIBLE);
		if (countdown < 1) {
			endTimeText.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Zeroing the count makes later tickCountdown calls return early, and the inflated children
	 * are removed from this layout.
	 */
	public void clearViews() {
		countdown = 0;
		removeAllViews();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fl_spy_main_rule_ent) {
			// The loader is built on the first tap and then reused. The rules are read again on
			// every tap, and no dialog opens when the list is null or empty.
			if(ruleLoader==null){
				ruleLoader = new RuleLoader(context, "voicespygamerule.xml");
			}
			List<SpyGameRule> ruleList = ruleLoader.loadRules();
			if (ruleList != null && ruleList.size() > 0) {
				RuleListDialog ruleDialog = new RuleListDialog(context, ruleList, "规则");
				AlertDialogUtil.getInstance().showDialog(ruleDialog);
			}
		}
	}

}
