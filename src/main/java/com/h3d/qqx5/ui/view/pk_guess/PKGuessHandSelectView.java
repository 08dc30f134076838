/*
 * Shows one player's guess entry as a vertical, horizontally centred card with alias, bet coins
 * and multiplier, inflated from a layout. setSplitScreenPKGuessData stores the PlayerResult and
 * writes its fields into the three text views. updateBet changes that same stored object and
 * redraws it through the same method. On detach the reference is dropped and the coin and
 * multiplier texts reset to zero, so getAnchorId returns 0 until data is set again.
 */
package com.h3d.qqx5.ui.view.pk_guess;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.qqx5.model.pk_guess.event.CEventVideoOpenPKGuessMainRes;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class PKGuessHandSelectView extends LinearLayout {

	private final TextView aliasView;
    
    private final TextView numberView;
    
    private final TextView timesView;
    
    /**
     * Holds the caller's object by reference, so updateBet changes the caller's fields as well.
     */
    CEventVideoOpenPKGuessMainRes.PlayerResult data;

	public PKGuessHandSelectView(Context context) {
		this(context, null);
	}
	
	public PKGuessHandSelectView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public PKGuessHandSelectView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);

		setGravity(Gravity.CENTER_HORIZONTAL);
		setOrientation(LinearLayout.VERTICAL);
	
		// Inflating into this view must happen before the findViewById lookups below, which search
		// the inflated children.
		inflate(context, R.layout.frame_pk_guess_hand_select_item, this);
		
		aliasView = (TextView) findViewById(R.id.hand_item_name);
		numberView = (TextView) findViewById(R.id.hand_item_number);
		timesView = (TextView) findViewById(R.id.hand_item_times);
	}
	
	public void setSplitScreenPKGuessData(CEventVideoOpenPKGuessMainRes.PlayerResult data) {
		this.data = data;
		// Null clears the stored reference but leaves the previously shown texts in place.
		if (data != null) {
	        LogUtils.e("PKGuess", 
					"setSplitScreenPKGuessData : { coin :" + this.data.coin
					+ "; multiple : " + this.data.multiple + " } ");
			setAlias(data.alias);
	        setNumber(data.coin);
	        setTimes(data.multiple);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		//clear
		data = null;
		// Only the multiplier and bet texts are reset; the alias text keeps its last value.
		setTimes(0.0F);
		setNumber(0);
		// Logged after clearing, so this always prints a null data value.
		LogUtils.e("PKGuess", 
				"detached hand select view : { data :" + data + " } ");
	}
	
	public long getAnchorId() {
		// Returns 0 when no data is bound, including after detach.
		return data != null ? data.anchorId : 0L;
	}
	
	public void updateBet(float times, int bet) {
		if (data != null) {
			// A non-positive multiplier keeps the old one, e.g. times 0 with multiple 2.0 stays
			// 2.0.
			data.multiple = times > 0.0F ? times : data.multiple;
			// The bet can only grow: bet 100 against a stored coin of 150 keeps 150.
			data.coin = Math.max(bet, data.coin);
			setSplitScreenPKGuessData(data);
		}
	}
	
	public void setTimesBackGround(Drawable drawable) {
		timesView.setBackgroundDrawable(drawable);
	}
	
	public void setTimesColor(int color) {
		timesView.setTextColor(color);
	}
    
    private void setAlias(CharSequence alias) {
    	aliasView.setText(alias);
	}
    
    private void setNumber(int number) {
    	numberView.setText("你的投注：" + number);
    }
    
    private void setTimes(float times) {
    	timesView.setText("系数" + PKGuessHelper.formatMultiple(times));
	}
}
