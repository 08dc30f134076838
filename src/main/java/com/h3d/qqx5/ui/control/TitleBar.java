/*
 * Title bar built from an inflated layout that holds a back area, a title, a right-hand menu, a
 * rule area, a guard rule icon, a bottom line and a status bar placeholder. initView finds the
 * child views and wires their clicks to listener fields. The public setters later fill those
 * fields and adjust visibility, text and size, so a click reaches a listener only once one has
 * been set. The placeholder takes the status bar height when StatusbarUtils reports support and is
 * hidden otherwise.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class TitleBar extends RelativeLayout {

	private RelativeLayout backLayout;
	private ImageView backIcon;
	private TextView titleView;
	private TextView menuView;
	private TextView backTextView;
	private ImageView guardRuleIcon;
	private RelativeLayout ruleLayout;
	public View getBottom_line() {
		return bottomLine;
	}

	private View bottomLine;
	private View statusBarPlaceholder;
	private LayoutInflater inflater;
	private OnBackClickListener backListener;
	private OnMenuClickListener menuListener;
	private OnProtectedClickListener protectedListener;

	/**
	 * Shares ruleListener with setOnClickGuardRuleListener, so the most recent of the two calls
	 * decides what both the rule area and the guard icon report.
	 */
	public void setOnClickRuleListener(final OnRuleClickListener ruleListener) {
		this.ruleListener =ruleListener;
		ruleLayout.setVisibility(View.VISIBLE);
		ruleLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TitleBar.this.ruleListener != null) {
					TitleBar.this.ruleListener.onRuleClick();
				}
			}});
	}
	public void setOnClickGuardRuleListener(final OnRuleClickListener ruleListener) {
		this.ruleListener =ruleListener;
		guardRuleIcon.setVisibility(View.VISIBLE);
		guardRuleIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TitleBar.this.ruleListener != null) {
					TitleBar.this.ruleListener.onRuleClick();
				}
			}});
	}

	private OnRuleClickListener ruleListener;
	private String titleText;

	public TitleBar(Context context) {
		super(context);
		initView(context);
	}
	

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TitleBar);
		// The title text is read only in this constructor; the other two leave it null, so the
		// title starts empty.
		titleText = a
				.getString(R.styleable.TitleBar_text);
		a.recycle();
		initView(context);
	}
	
	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView(context);
	}
	
	private void initView(Context context) {
		
		inflater = LayoutInflater.from(context);
		// Inflated with no parent, so the root's own layout attributes are not applied, and
		// addView at the end attaches it with default params.
		View view = inflater.inflate(R.layout.titlebar_layout, null);
		
		backIcon = (ImageView) view.findViewById(R.id.iv_back);
		bottomLine = view.findViewById(R.id.bottom_line);
		statusBarPlaceholder = view.findViewById(R.id.view_status_bar_placeholder);
		menuView = (TextView) view.findViewById(R.id.tv_menu);
		backTextView = (TextView) view.findViewById(R.id.tv_back);
		guardRuleIcon = (ImageView) view.findViewById(R.id.iv_guard_rule);
		ruleLayout = (RelativeLayout) view.findViewById(R.id.rl_rule);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		backLayout = (RelativeLayout) view.findViewById(R.id.lv_back);
		titleView.setText(titleText);
		backIcon.setBackgroundResource(R.drawable.btn_back);
		// The back text and the back area report to different listeners: clicks on the text go to
		// protectedListener, and clicks on the rest of the area go to backListener.
		backTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (protectedListener != null) {
					protectedListener.onProtectedClick();
				} 
			}
		});
		
		backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backListener != null) {
					backListener.onBackClick();
				} 
			}
		});
		
		menuView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (menuListener != null) {
					menuListener.onMenuClick();
				}
			}
		});

		if (StatusbarUtils.isStatusBarSupported()) {
			int statusBarHeight = DensityUtil.getStatusBarHeight();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBarPlaceholder.getLayoutParams();
			// Sizing the placeholder to the status bar height pushes the bar's content below the
			// status bar by exactly that height.
			layoutParams.height = statusBarHeight;
			statusBarPlaceholder.setLayoutParams(layoutParams);
			statusBarPlaceholder.setVisibility(View.VISIBLE);
		} else{
			statusBarPlaceholder.setVisibility(View.GONE);
		}

		addView(view);
	}
	
	public void setOnBackClickListener(OnBackClickListener listener) {
		this.backLayout.setVisibility(VISIBLE);
		this.backListener = listener;
	}
	/**
	 * Swaps the arrow icon for the back text, which becomes the clickable back target.
	 */
	public void setOnProtectedClickListener(OnProtectedClickListener listener) {
		this.backIcon.setVisibility(GONE);
		this.backLayout.setVisibility(VISIBLE);
		this.backTextView.setVisibility(VISIBLE);
		this.protectedListener = listener;
	}
	public void setTvBackProtectedText(String text) {
		// Empty text keeps the current label; the argument must not be null, since length is
		// called on it.
		if(text.length()>0){
			this.backTextView.setText(text);
		}
	}
	/**
	 * height and width are layout sizes in pixels and replace the menu's current size; the
	 * listener replaces any earlier menu listener.
	 */
	public void setMenuIcon(OnMenuClickListener listener, int resId, int height, int width) {
		this.menuView.setBackgroundResource(resId);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.menuView.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		this.menuView.setLayoutParams(layoutParams);
		this.menuListener = listener;
		
	}
	
	public void setMenuIconWithMargin(OnMenuClickListener listener, int resId, int height, int width, int margin) {
		this.menuView.setBackgroundResource(resId);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.menuView.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		// Only the right margin is given a value; the left, top and bottom margins are reset to 0.
		layoutParams.setMargins(0, 0, margin, 0);
		this.menuView.setLayoutParams(layoutParams);
		this.menuListener = listener;
		
	}
	
	public void setMenuIconWithPadding(OnMenuClickListener listener, int resId, int height, int width, int padding, int margin) {
		this.menuView.setBackgroundResource(resId);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.menuView.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		layoutParams.setMargins(0, 0, margin, 0);
		this.menuView.setLayoutParams(layoutParams);
		// Only bottom padding is applied; the other paddings are set to 0.
		this.menuView.setPadding(0, 0, 0, padding);
		this.menuListener = listener;
		
	}
	
	public void setMenuText(OnMenuClickListener listener, String text, int color, int height, int width) {
		this.menuView.setText(text);
		this.menuView.setTextColor(color);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.menuView.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		this.menuView.setLayoutParams(layoutParams);
		this.menuListener = listener;
		
	}
	
	/**
	 * Only the text and the listener change; the size and background from earlier calls stay.
	 */
	public void setMenuLabel(OnMenuClickListener listener, String label) {
		this.menuView.setText(label);
		
		this.menuListener = listener;
	}
	
	public void setTitle(String title) {
		this.titleView.setText(title);
	}
	
	public void hideMenu() {
		menuView.setVisibility(GONE);
	}
	
	public void showMenu() {
		menuView.setVisibility(VISIBLE);
	}
	
	public TextView getMenuTextView() {
		return menuView;
	}

	public void setStatusBarPlaceholderVisibility(boolean isSet){
		// Does nothing when status bars are unsupported, so the placeholder then stays hidden.
		if (StatusbarUtils.isStatusBarSupported()) {
			statusBarPlaceholder.setVisibility(isSet ? VISIBLE: GONE);
		}
	}

	public interface OnBackClickListener {
		void onBackClick();
	}
	public interface OnRuleClickListener {
		void onRuleClick();
	}
	public interface OnProtectedClickListener {
		void onProtectedClick();
	}
	public interface OnMenuClickListener {
		void onMenuClick();
	}
	
	
	
	
}
