/*
 * Shows short text tips one at a time. showTip displays a tip at once when nothing is showing and
 * the queue is empty, and otherwise queues it. Each tip stays visible for SHOW_DURATION ms and is
 * then hidden, and after a further HIDE_DELAY ms the next queued tip is taken, so tips A and B
 * sent together appear at 0 ms and 1300 ms. All timing runs through this view's postDelayed on the
 * UI thread.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.LinkedList;

public class GirlsDayTipsView extends RelativeLayout{
	
	
	private static final String TAG = "GirlsDayTipsView";
	private static final int SHOW_DURATION = 1000;
	private static final int HIDE_DELAY = 300;
	
	/**此视图呈现的界面View**/
	private View rootView;
	private TextView tipsText;
	private RelativeLayout tipsLayout;
	private Context context;
	/**
	 * Tips waiting while another is showing, taken in arrival order.
	 */
	private LinkedList<String> pendingTips = new LinkedList<String>();
	/**是否在展示**/
	private boolean isShowing = false;
	/**显示位置**/
	private boolean highPosition = false;

	public GirlsDayTipsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	public GirlsDayTipsView(Context context) {
		this(context,null);
	}

	public GirlsDayTipsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * desc:进一步初始化界件
	 */
	public void initViews() {
		
		rootView = LayoutInflater.from(context).inflate(R.layout.view_girls_day_tips, this);
		tipsText = (TextView) rootView.findViewById(R.id.tv_girls_day_tips);
		tipsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_girls_day_tips);
	}


	/**
	 * 显示提示，正在显示或有排队的提示时加入队列
	 */
	public void showTip(String message, boolean hasGuard) {
		
		// The position is updated on every call, including calls whose tip is only queued.
		updateBottomMargin(hasGuard);
		if (pendingTips.size() <= 0 && isShowing == false) {
			displayTip(message);
		} else {
			pendingTips.add(message);
		}
		
	}

	/**
	 * desc:根据参数调整本view的显示位置
	 * @param highPosition true:底部间距较小
	 */
	private void updateBottomMargin(boolean highPosition) {
		
		// The layout changes only when the flag flips: true gives 158.4dp, false gives 190dp.
		// Since the flag starts false, a false argument first leaves the layout's own margin.
		if (this.highPosition == highPosition) {
			return;
		}
		this.highPosition = highPosition;
		LayoutParams lp = (LayoutParams)tipsLayout.getLayoutParams();
		lp.bottomMargin = DensityUtil.dpToPx(highPosition ? 158.4f : 190);
		tipsLayout.setLayoutParams(lp);
	}

	/**
	 * desc:展示提示视图
	 */
	private void displayTip(String tip) {
		
		isShowing = true;
		// Null or blank tips are skipped but still go through scheduleNextTip, which keeps
		// isShowing true for HIDE_DELAY ms.
		if (tip == null) {
			scheduleNextTip();
			return;
		}
		
		if (tip.trim().equals("")) {
			scheduleNextTip();
			return;
		}
		//将传进来的消息显示到界面上
		tipsText.setText(tip);
		setVisibility(View.VISIBLE);
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				hide();
				scheduleNextTip();
			}
		}, SHOW_DURATION);
	}
	/**
	 * desc:延时后展示下一条消息
	 */
	private void scheduleNextTip() {
		
		postDelayed(new Runnable() {

			@Override
			public void run() {
				// isShowing is cleared only here, so showTip queues anything that arrives during
				// the gap.
				isShowing = false;
				if (pendingTips.size() > 0) {
					displayTip(pendingTips.remove());
				}
			}
		}, HIDE_DELAY);
	}

	public void hide() {
		setVisibility(View.GONE);
		tipsText.setText("");
	}

	/**
	 * Empties the queue and hides the current tip at once.
	 */
	public void clearTips() {
		pendingTips.clear();
		hide();
	}
}
