/*
 * Shows the betting panel for one match round: a countdown, current and best win streaks, odds,
 * the share of bets on each of the three choices, and the anchor's chosen option. Bets placed in
 * the embedded WorldCupBetLayer come back through onCathectic and are passed to the registered
 * OnBetListener. The countdown is driven from outside: setCountdown sets the seconds left, and
 * repeated updateCountdown calls tick it down until it passes zero or closeBetting stops it. Bet
 * counts are keyed by WorldCupGuessNumber ordinals. resetBetState clears the counts, icons and bet
 * layer for a new round.
 */
package com.h3d.qqx5.ui.view.worldcup;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.message.worldcup.BetResultMessage;
import com.h3d.qqx5.model.worldcup.WorldCupGuessNumber;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信息layer，倒计时，当前连胜等信息，投注layer
 */


public class WorldCupBetInfoLayer extends LinearLayout implements WorldCupBetLayer.CathecticListener{

	private static final String resourceTag = "RoomFragment"; 
	
	private final static String TAG = "WorldCupBetInfoLayer";
	
	/* 投注倒计时 */
	private TextView countdownText;
	/* 上次时间 */
	private long lastTick;
	/* 投注剩余秒数 */
	private int countdown;
	/* 连胜次数 */
	private TextView keepWinText;
	/* 最高连胜 */
	private TextView historyKeepWinText;
	/* 赔率 */
	private TextView oddsText;
	
	private Context context;
	
	/* 投注人数 */
	private TextView betCountAText;
	private TextView betCountBText;
	private TextView betCountEqualText;
	
	private WorldCupBetLayer betLayer;
	
	private OnBetListener listener;
	private HashMap<Integer, Integer> betCounts;
	
	private RelativeLayout betRow1;
	private RelativeLayout betRow2;
	private RelativeLayout betRow3;
	
	private ImageView choiceIcon1;
	private ImageView choiceIcon2;
	private ImageView choiceIcon3;
	
	/**
	 * While true, updateCountdown returns at once. It is set by closeBetting or when the countdown
	 * runs out, and cleared only by openBetting.
	 */
	private boolean betClosed = false;
	
	public WorldCupBetInfoLayer(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public WorldCupBetInfoLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public WorldCupBetInfoLayer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		// Inflating with this as the parent attaches the layout, so the returned root is this
		// layer itself.
		View root = View.inflate(context, R.layout.world_cup_bet_info_layer, this);
		root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		countdownText = (TextView) root.findViewById(R.id.tv_daojishi);
		oddsText = (TextView) root.findViewById(R.id.tv_odds);
		keepWinText = (TextView) root.findViewById(R.id.tv_liansheng);
		historyKeepWinText = (TextView) root.findViewById(R.id.tv_history_keep_win);
		
		betCountAText = (TextView) root.findViewById(R.id.tv_number_1_betting_number);
		betCountBText = (TextView) root.findViewById(R.id.tv_number_2_betting_number);
		betCountEqualText = (TextView) root.findViewById(R.id.tv_number_3_betting_number);
		
		betRow1 = (RelativeLayout) root.findViewById(R.id.rl_bet_1);
		betRow2 = (RelativeLayout) root.findViewById(R.id.rl_bet_2);
		betRow3 = (RelativeLayout) root.findViewById(R.id.rl_bet_3);
		
		choiceIcon1 = (ImageView)root.findViewById(R.id.iv_anchor_choice_1);
		choiceIcon2 = (ImageView)root.findViewById(R.id.iv_anchor_choice_2);
		choiceIcon3 = (ImageView)root.findViewById(R.id.iv_anchor_choice_3);
		
		choiceIcon1.setImageDrawable(DrawableUtils.loadDrawable(resourceTag, R.drawable.icon_zhuboxuanze));
		choiceIcon2.setImageDrawable(DrawableUtils.loadDrawable(resourceTag, R.drawable.icon_zhuboxuanze));
		choiceIcon3.setImageDrawable(DrawableUtils.loadDrawable(resourceTag, R.drawable.icon_zhuboxuanze));
		
		betLayer = (WorldCupBetLayer) root.findViewById(R.id.worldCupCathecticAnimationLayer);
		// This layer receives the bet layer's bets and forwards them through onCathectic.
		betLayer.setOnCathecticListener(this);

	}
	
	public void closeBetting(){
		this.betClosed = true;
	}
	public void openBetting(){
		this.betClosed = false;
	}
	
	/**
	 * Steps at most once per call, and only when more than 1000 has passed since lastTick. For
	 * example, with countdown 1 one step shows "0s"; the next step makes it -1, still shows 0 and
	 * closes betting, so later calls do nothing until openBetting.
	 */
	public void updateCountdown(long time){
		if( betClosed ){
			return;
		}
		
		if( ( time - lastTick ) > 1000 ){
			countdown--;
			if( countdown >= 0 ){
				countdownText.setText( "投注倒计时 : " + countdown + "s");
			}else{
				countdownText.setText( "投注倒计时 : " + 0 + "s");
				betClosed = true;
			}
			
			lastTick = time;
		}
	}

	public void setOnBetListener( OnBetListener listener ){
		this.listener = listener;
	}
	
	@Override
	public void onCathectic(int index, int amount) {
		if( listener != null ){
			listener.onBet( index, amount );
		}
	}

	public void setCountdown(int countdown) {
		LogUtils.debug(TAG, "投注倒计时" + countdown);
		this.countdown = countdown;
	}
	
	public void setBetItemCoin( ArrayList<Integer> betCoin ){
		betLayer.setBetInfo(betCoin);
	}

	/**
	 * Values above 99 are shown as "99+", so 100 displays "99+" and 99 displays "99".
	 */
	public void setKeepWinCount(int keepWinCount) {
		String text = "";
		if( keepWinCount > 99 ){
			text = "99+";
		}else{
			text = "" + keepWinCount; 
		}
		keepWinText.setText( "当前连胜 : " +  text );
	}

	public void setRate(int rate) {
		oddsText.setText( "赔率 : x" + rate);
	}

	public void setHistoryKeepWin(int historyKeepWin) {
		String text = "";
		if( historyKeepWin > 99 ){
			text = "99+";
		}else{
			text = "" + historyKeepWin; 
		}
		historyKeepWinText.setText( "最高连胜 : " + text);
	}
	
	/**
	 * Each choice uses the larger of the previous and the new count, and the percentages are
	 * computed from those values. For example, A 1, B 1 and draw 1 give a total of 3, A 33, B 33,
	 * and a draw share of the remainder, 34. A null map is treated as empty, and all three show 0%
	 * when the total is 0.
	 */
	public void setBetCount(HashMap<Integer,Integer> betCount){
		Integer countA = 0;
		Integer countB = 0;
		Integer countC = 0;
		if(null != betCounts){
			countA = betCounts.get(WorldCupGuessNumber.WCGR_A.ordinal());
			if( null == countA ){
				countA = 0;
			}
			countB = betCounts.get(WorldCupGuessNumber.WCGR_B.ordinal());
			if( null == countB ){
				countB = 0;
			}
			countC = betCounts.get(WorldCupGuessNumber.WCGR_Equal.ordinal());
			if( null == countC ){
				countC = 0;
			}
		}
		if( null == betCount){
			betCount = new HashMap<Integer, Integer>();
		}
		Integer tempCountA = betCount.get(WorldCupGuessNumber.WCGR_A.ordinal());
		Integer tempCountB = betCount.get(WorldCupGuessNumber.WCGR_B.ordinal());
		Integer tempCountC = betCount.get(WorldCupGuessNumber.WCGR_Equal.ordinal());
		
		
		if( null == tempCountA ){
			tempCountA = 0;
		} 
		if( null == tempCountB ){
			tempCountB = 0;
		}
		if( null == tempCountC ){
			tempCountC = 0;
		}
		
		LogUtils.debug(TAG, "投注人数older" + countA + "==" + countB +"==" + countC);
		
		LogUtils.debug(TAG, "投注人数new" + tempCountA + "==" + tempCountB +"==" + tempCountC);
		int total = Math.max(tempCountA,countA) + Math.max(tempCountB,countB) + Math.max(tempCountC,countC);
		if(total == 0){
			betCountAText.setText(formatBetPercent("A队", 0));
			betCountBText.setText(formatBetPercent("B队", 0));
			betCountEqualText.setText(formatBetPercent("平局", 0));
		}else{
			int percentA = Math.max(tempCountA,countA)*100/total;
			int percentB = Math.max(tempCountB,countB)*100/total;
			betCountAText.setText(formatBetPercent("A队", percentA));
			betCountBText.setText(formatBetPercent("B队", percentB));
			// 平局占比取余数，使三项之和为100
			betCountEqualText.setText(formatBetPercent("平局", 100 - percentA - percentB));
		}

		// The new map is stored as given, not the merged maximums, so the next call compares
		// against this map only. There is no copy, so later changes by the caller show up here.
		this.betCounts = betCount;
	}
	
	public HashMap<Integer,Integer> getBetCount(){
		return betCounts;
	}
	/**
	 * 清空人数统计，统计新一轮的投注人数
	 */
	public void clearBetCounts(){
		// This clears the same map object last passed to setBetCount, so the caller's map is
		// emptied too.
		if( betCounts != null ){
			betCounts.clear();
		}
		if(null != betCountAText){
			betCountAText.setText(formatBetPercent("A队", 0));
		}
		if(null != betCountBText){
			betCountBText.setText(formatBetPercent("B队", 0));
		}
		if(null != betCountEqualText){
			betCountEqualText.setText(formatBetPercent("平局", 0));
		}
	}
	
	/**
	 * A delta of -1 means no round is running and resets the bet layer. Any other value is passed
	 * on for the bet layer to restore its state.
	 */
	public void updateBetLayerTimer(int delta){
		if(delta == -1){
			betLayer.resetView();
		}else{
			betLayer.restoreView( delta );
		}
	}

	/**
	 * 重置投注界面状态
	 */
	public void resetBetState(){
		// A countdown of -1 means that, if updateCountdown runs while betting is still open, the
		// next step drops below zero, shows 0s and closes betting.
		this.countdown = -1;
		betLayer.resetView();
		clearBetCounts();
		choiceIcon1.setVisibility(View.INVISIBLE);
		choiceIcon2.setVisibility(View.INVISIBLE);
		choiceIcon3.setVisibility(View.INVISIBLE);
	}
	/**
	 * 设置投注界面状态
	 */
	public void setBetLayerState(boolean success, int choice) {
		betLayer.handleBetResult( success, choice );
	}
	
	public void showResult(BetResultMessage result){
		if(betLayer != null){
			// Only choices 0 to 2, the three ordinals used by showChoiceIcon, show an icon; any
			// other value leaves the icons as they were.
			if(result.choice >= 0 && result.choice <= 2){
				showChoiceIcon(result.choice);
			}
			betLayer.updateMatchInfo(result);
		}
	}
	
	public void showChoiceIcon(int choice){
		// Exactly one icon is made visible when the choice matches an ordinal; any other value
		// hides all three.
		choiceIcon1.setVisibility( choice == WorldCupGuessNumber.WCGR_A.ordinal() ?View.VISIBLE:View.INVISIBLE);
		choiceIcon2.setVisibility( choice == WorldCupGuessNumber.WCGR_B.ordinal() ?View.VISIBLE:View.INVISIBLE);
		choiceIcon3.setVisibility( choice == WorldCupGuessNumber.WCGR_Equal.ordinal() ?View.VISIBLE:View.INVISIBLE);
	}
	/**
	 * Builds text such as "A队 : 33%已选", with the percentage coloured through an HTML font tag.
	 */
	private Spanned formatBetPercent(String text, int number){
		Spanned result = Html.fromHtml(text + " : " +
				"<font color='#8656DF'>" + number + "%</font>" + "已选");
		return result;
	}
	
	public interface OnBetListener{
		
		/**
		 * index is the bet choice passed up from the bet layer and amount the stake, both
		 * forwarded unchanged.
		 */
		void onBet( int index, int amount );
		
	}
	
}
