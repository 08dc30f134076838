/*
 * Shows one player's settled guess as a row with alias, bet, expected winnings (coin times
 * multiple) and a win, lose or draw corner badge. bindData fills everything in one call and also
 * sets resultCoin. getResultCoin returns resultCoin: the expected winnings on WIN and 0 otherwise.
 */
package com.h3d.qqx5.ui.view.pk_guess;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.pk_guess.event.CEventVideoOpenPKGuessMainRes;
import com.h3d.qqx5.model.pk_guess.event.PKGuessResult;
import com.tencent.tmgp.MGCForAndroid.R;

public class PKGuessResultItemView extends RelativeLayout {

	private CEventVideoOpenPKGuessMainRes.PlayerResult data;
	
	private final TextView aliasView;
    
    private final TextView numberView;
    
    private final TextView winView;
    
    private final ImageView resultView;
    
    private long resultCoin = 0L;
	
	public PKGuessResultItemView(Context context) {
		this(context, null);
	}
	
	public PKGuessResultItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PKGuessResultItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		inflate(context, R.layout.frame_pk_guess_result_item, this);
		aliasView = (TextView) findViewById(R.id.result_item_alias);
		numberView = (TextView) findViewById(R.id.result_item_number);
		winView = (TextView) findViewById(R.id.result_item_win);
		resultView = (ImageView) findViewById(R.id.result_item_result);
	}

	/**
	 * 绑定数据
	 */
	public void bindData(CEventVideoOpenPKGuessMainRes.PlayerResult guessData, boolean isResult, PKGuessResult isIdentity) {
		data = guessData;
		// Stays 0 when data is null, so a WIN with no data records 0 coins.
		float win = 0.0f;
		// Null data leaves the earlier alias, bet and win texts unchanged.
		if(data != null){
			setAlias(data.alias);
	        setNumber(data.coin);
	        // For example coin 100 and multiple 1.5 give 150.0, shown as 150; the long cast drops
	        // any fraction.
	        win = data.coin * data.multiple;
	        Log.e("PKGuess", "setPKGuessAccountData = " + data.coin + " " + data.multiple);
	        setWin((long)win);
		}
		// Only visibility depends on isResult; the badge drawable below is still chosen when the
		// badge is hidden.
		resultView.setVisibility(isResult ? View.VISIBLE : View.GONE);
		if (isIdentity == PKGuessResult.WIN) {
			//胜利
			resultCoin = (long) win;
			resultView.setBackgroundDrawable(
	        		DrawableUtils.loadDrawable(PKGuessHelper.context, 
					R.drawable.img_jiaobiaosheng));
		} else if (isIdentity == PKGuessResult.LOSE) {
			//失败
			resultCoin = 0L;
			resultView.setBackgroundDrawable(
	        		DrawableUtils.loadDrawable(PKGuessHelper.context, 
					R.drawable.img_jiaobiaofu));
		} else {
			//平局
			resultCoin = 0L;
			resultView.setBackgroundDrawable(
	        		DrawableUtils.loadDrawable(PKGuessHelper.context, 
					R.drawable.img_jiaobiaoping));
		}
	}

	/**
	 * 获得返还数量
	 */
	public long getResultCoin(){
		return resultCoin;
	}
	
	/**
	 * 设置昵称
	 */
	private void setAlias(CharSequence alias) {
    	aliasView.setText(alias);
	}
    
	/**
	 * 设置投注数量
	 */
    private void setNumber(int number) {
    	numberView.setText("你的投注：" + number);
    }
    
    /**
     * 设置预计可得数量
     */
    private void setWin(long win) {
    	winView.setText("预计可得：" + win);
    }
	
}
