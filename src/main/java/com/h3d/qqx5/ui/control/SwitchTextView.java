/*
 * TextSwitcher that cycles through a list of strings, one every 3 seconds, sliding the new line up
 * from below while it fades in and sliding the old line up as it fades out. A Handler message loop
 * drives the cycling. setTextList shows the first entry at once and schedules the first switch,
 * and each MSG_NEXT shows the next entry and schedules itself again until the messages are
 * removed.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class SwitchTextView extends TextSwitcher implements 
		ViewSwitcher.ViewFactory {
	private static final String TAG = "SwitchTextView";
	
	private Context context;
	private List<String> texts;
	private long switchInterval = 3000;//每3s改变一次内容
	private long animDuration = 1000;//动画持续时间1s
	// 标记当前text索引
	private int currentIndex = -1;
	
	private AnimationSet inAnimation;
	private AnimationSet outAnimation;
	
	private static final int MSG_NEXT = 0;
	private static final int MSG_STOP = 1;

	/**
	 * Created without a Looper argument, so it runs on the thread that built the view.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_NEXT:
					if(texts.size() > 0) {
						currentIndex++;
						setText(texts.get(currentIndex % texts.size()));
					}
					sendEmptyMessageDelayed(MSG_NEXT, switchInterval);
					break;
				case MSG_STOP:
					removeMessages(MSG_NEXT);
					break;
			}
		}
	};

	public SwitchTextView(Context context) {
		this(context, null);
	}
	
	public SwitchTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	private void init() {
		texts = new ArrayList<String>();
		// setFactory comes before the animations so that the two child TextViews already exist
		// when the height is measured.
		setFactory(this);
		setupAnimations();
	}
	
	private void setupAnimations() {
		// 获取控件高度
		int textHeight = getHeight();
		if (textHeight <= 0) {
			// Passing 0 for both specs measures with UNSPECIFIED and gives the natural height,
			// since getHeight is still 0 during construction.
			measure(0, 0);
			textHeight = getMeasuredHeight();
		}
		
		inAnimation = new AnimationSet(true);
        outAnimation = new AnimationSet(true);
		
		AlphaAnimation aa=new AlphaAnimation(0.0F, 1.0F);
		
		TranslateAnimation ta = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,	
				Animation.ABSOLUTE, textHeight, Animation.ABSOLUTE, 0.0F);
		
		inAnimation.addAnimation(aa);
		inAnimation.addAnimation(ta);
		inAnimation.setDuration(animDuration);
		
		AlphaAnimation out = new AlphaAnimation(1.0F, 0.0F);
		
		TranslateAnimation ta2 = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,	
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -textHeight);
		
		outAnimation.addAnimation(out);
		outAnimation.addAnimation(ta2);
		outAnimation.setDuration(animDuration);
		
		setInAnimation(inAnimation);
		setOutAnimation(outAnimation);
	}

	@Override
	public View makeView() {
		TextView t = new TextView(context);
		t.setGravity(Gravity.CENTER);
		t.setTextColor(Color.parseColor("#ff5a00"));
		t.setTextSize(10.56f);
		return t;
	}
	
	public void setTextList(ArrayList<String> texts) {
		handler.removeCallbacksAndMessages(null);
		// A null or empty list leaves the old texts in place with the cycling stopped, because the
		// pending messages were already removed above.
		if (texts == null || texts.size() == 0)
			return;
		this.texts.clear();
		this.texts.addAll(texts);
		if(texts.size() == 1) {
			// A single entry is shown without animation, and no switch is scheduled.
			setCurrentText(texts.get(0));
		} else {
			currentIndex = 0;
			setCurrentText(texts.get(0));
			handler.sendEmptyMessageDelayed(MSG_NEXT, switchInterval);
		}

	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cycling stops here and restarts only when setTextList is called again.
		handler.removeCallbacksAndMessages(null);
	}
}
