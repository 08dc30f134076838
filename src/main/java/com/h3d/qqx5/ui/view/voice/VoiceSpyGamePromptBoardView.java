/*
 * Shows a dismissible board with one of three panes: a start tip naming the first speaker, a draw
 * pane, or a pane with one player's avatar and seat number. Each show method makes the board
 * visible and sets a countdown from the event end time against the PlayerModel2 server clock. It
 * then selects the pane through setLayoutStatu, which also records whether the tip pane is up. A
 * caller must invoke onSecondTick once per second. When the count runs out, or the board is
 * tapped, the tip pane slides out through hideWithAnimation, while the other panes are hidden at
 * once.
 */
package com.h3d.qqx5.ui.view.voice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.spygame_voice.data.SpyGamePlayerData;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameStageEvent;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class VoiceSpyGamePromptBoardView extends RelativeLayout implements View.OnClickListener {
	private String TAG = VoiceSpyGamePromptBoardView.class.getSimpleName();
	
	private View rootView;
	private Context context;
	private BaseFragment baseFragment;
	public void setBaseFragment(BaseFragment bf){
		baseFragment = bf;
	}
	private RelativeLayout boardLayout;
	private LinearLayout contentLayout;
	private LinearLayout tipsLayout;
	private TextView tipText;
	private TextView tipSrcText;
	private LinearLayout pingjuLayout;
	private LinearLayout wodiLayout;
	private ImageView iconView;
	private TextView seatNumText;
	
	
	public VoiceSpyGamePromptBoardView(Context context) {
		super(context);
		initViews(context);
	}
	public VoiceSpyGamePromptBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	public VoiceSpyGamePromptBoardView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
	
	/**
	 * These are the pane codes setLayoutStatu accepts; a value that matches none of them changes
	 * nothing.
	 */
	private final int statusTips = 0;
	private final int statusPingju = 1;
	private final int statusWodi = 2;
	private final int statusHidden = 4;
	
	PlayerModel2 player;
	
	private void initViews(Context c) {
		context = c;
		rootView = inflate(context, R.layout.voice_spy_boad_layout, this);
		
		boardLayout = (RelativeLayout)rootView.findViewById(R.id.rl_spy_main_prompt_boad);
		contentLayout = (LinearLayout)rootView.findViewById(R.id.ll_view);
		tipsLayout = (LinearLayout)rootView.findViewById(R.id.ll_type_tips);
		tipText = (TextView)rootView.findViewById(R.id.tv_board_tip);
		tipSrcText = (TextView)rootView.findViewById(R.id.tv_board_tip_src);
		pingjuLayout = (LinearLayout)rootView.findViewById(R.id.ll_type_pingju);
		wodiLayout = (LinearLayout)rootView.findViewById(R.id.ll_type_wodi);
		iconView = (ImageView)rootView.findViewById(R.id.img_icon);
		seatNumText = (TextView)rootView.findViewById(R.id.tv_seat_num);
		
		boardLayout.setOnClickListener(this);
		
		player = ServiceLocator.getInstance().getService(PlayerModel2.class);
	}
	
	@Override
	public void onClick(View v) {
		// Taps that ClickUtil reports as too fast are dropped. Otherwise tipsShown, set by
		// setLayoutStatu, decides between the animated hide and the immediate one.
		if(ClickUtil.isFastClick()) return;
		if (v.getId() == R.id.rl_spy_main_prompt_boad) {
			if (tipsShown) {
				hideWithAnimation();
			}
			else {
				setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * The countdown is set before the text because the text embeds it. Seat indexes are 0-based,
	 * so with end time 1015 at server time 1000 and seatIndex 2, the line names player 3 after
	 * 15s.
	 */
	public void showStartTip(String str, SpyGameStageEvent event) {
		setVisibility(View.VISIBLE);
		
		tipText.setText(str);
		setCountdown(event.endTime);
		int gotoSeatNo = event.seatIndex+1;
		tipSrcText.setText(countdown+"s后将由"+gotoSeatNo+"号玩家开始发言");
		
		setLayoutStatu(statusTips);
	}
	
	// Seconds left before the board hides itself
	private int countdown = 0;
	private boolean tipsShown = false;
	
	/**
	 * A count at or below 0 does nothing. When the count reaches 0, the board hides the same way a
	 * tap does.
	 */
	public void onSecondTick() {
		if (countdown <= 0) return;
		countdown--;

		if (countdown < 1) {
			if (tipsShown) {
				hideWithAnimation();
			}
			else {
				setVisibility(View.GONE);
			}
		}
	}
	private void setCountdown(int timestamp) {
		countdown = 0;
		int nowtime = player.getServerTime();
		int servertiem = nowtime;
		countdown = timestamp - servertiem;
	}
	
	public void showRoundStatus(SpyGameStageEvent event, ArrayList<VoicePlayerInfo> p) {
		setVisibility(View.VISIBLE);
		setCountdown(event.endTime);
		// A negative seatIndex shows the draw pane; any other seatIndex shows that seat.
		if (event.seatIndex < 0) {
			setLayoutStatu(statusPingju);
		}
		if (event.seatIndex >= 0) {
			ArrayList<SpyGamePlayerData> playerList = event.players;
			// Every player whose seat matches gets showSeatStatus. If none matches, the pane and
			// tipsShown are left as the previous call set them.
			for (int i = 0; i < playerList.size(); i++) {
				if (playerList.get(i).seatIndex == event.seatIndex) {
					showSeatStatus(playerList.get(i), p);
				}
			}
		}
	}
	
	public void showSeatStatus(SpyGamePlayerData playerData, ArrayList<VoicePlayerInfo> p) {
		// An online player's avatar loads only when a VoicePlayerInfo with the same id has a
		// non-null icon URL and a fragment has been set; otherwise the image view keeps what it
		// showed before. Offline players get a fixed placeholder drawable instead.
		if (playerData.online) {
			if (p != null && p.size() > 0) {
				for (int i=0; i < p.size(); i++) {
					VoicePlayerInfo tmpinfo = p.get(i);
					if (tmpinfo.getPlayerId() == playerData.playerId) {
						String iconurl = tmpinfo.getIconUrl();
						if (iconurl != null) {
							if (baseFragment != null) {
								ImageLoader.loadImage(TAG,
										baseFragment.getImageManager(), iconurl,
										iconView, false);
							}
						}
					}
				}
			}
		}
		else {
			Drawable drawable = DrawableUtils.loadDrawable(TAG, R.drawable.bg_pkdzz_txk3);
			iconView.setImageDrawable(drawable);
		}
		
		// The 0-based seat 4 is labelled as seat 5.
		int showNdSeatNo = playerData.seatIndex+1;
		seatNumText.setText(showNdSeatNo+"号卧底");
		
		setLayoutStatu(statusWodi);
	}

	
	/**
	 * After the tip, draw or seat code, exactly one pane is visible. The hidden code hides all
	 * three but leaves tipsShown as it was.
	 */
	public void setLayoutStatu(int statu) {
		if (statu == statusTips) {
			tipsLayout.setVisibility(View.VISIBLE);
			pingjuLayout.setVisibility(View.GONE);
			wodiLayout.setVisibility(View.GONE);
			
			tipsShown = true;
		}
		else if (statu == statusPingju) {
			tipsLayout.setVisibility(View.GONE);
			pingjuLayout.setVisibility(View.VISIBLE);
			wodiLayout.setVisibility(View.GONE);
			
			tipsShown = false;
		}
		else if (statu == statusWodi) {
			tipsLayout.setVisibility(View.GONE);
			pingjuLayout.setVisibility(View.GONE);
			wodiLayout.setVisibility(View.VISIBLE);
			
			tipsShown = false;
		}
		else if (statu == statusHidden) {
			tipsLayout.setVisibility(View.GONE);
			pingjuLayout.setVisibility(View.GONE);
			wodiLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only the content layout is animated. The whole board goes GONE when the animation ends, so
	 * it stays visible while the animation plays.
	 */
	public void hideWithAnimation() {
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.spy_tip);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				setVisibility(View.GONE);
			}
		});
		contentLayout.startAnimation(anim);
	}
	
	public void clearViews() {
		removeAllViews();
	}
}
