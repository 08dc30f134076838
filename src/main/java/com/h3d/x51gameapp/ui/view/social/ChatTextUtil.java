/*
 * Drives a row of tab TextViews kept in step with an X5HViewPager: clicking a tab moves the pager,
 * and selecting a page restyles the tabs. The constructor stores the tabs, loads the shared
 * typefaces once, wires the click listeners and posts an initial selection. Because that selection
 * runs later, a setIndicator call chained right after construction still takes effect.
 * onPageSelected records the position, recolors the tabs and calls updateSelection, which sets
 * typeface, size and gravity for each tab and slides the indicator under the selected one.
 * Selecting the tab at index 2 also updates SocialFlags and may post an EventBus event.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.tencent.qqxwandroid.R;
import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 聊天文字样式
 */


public class ChatTextUtil implements X5HViewPager.OnPageChangeListener,View.OnClickListener {
	/**
	 * Applied to the indicator only by the initial-selection step that the constructor posts.
	 */
	public int indicatorBackgroundRes = R.drawable.x5_news_line_horizontal;
	public int textColorRes = R.color.x5_white;
	public int initialIndex = 0;
	/**
	 * True while the pager reports a non-idle scroll state; set in onPageScrollStateChanged.
	 */
	public boolean isScrolling = false;
	public final X5HViewPager viewPager;
	public final List<TextView> tabViews = new ArrayList<>();
	public View indicatorView = null;
	//用于初始化设置文字大小和缩放大小，用户传入
	public float baseTextSize = 0;
	public int currentPosition = 0;
	public float defaultScale = 0.3f;
	/**
	 * Extra size fractions for the selected tab. With baseTextSize at 40 px, the selected tab
	 * grows to 42 px in bold style and to 58 px in regular style, while the other tabs stay at 40
	 * px.
	 */
	public static float BOLD_SCALE = 0.05f;
	public static float REGULAR_SCALE = 0.45f;

	/**
	 * Shared by all instances and loaded once from the first usable context; they stay null until
	 * a constructor gets far enough to load them.
	 */
	public static Typeface TYPEFACE_REGULAR;
	public static Typeface TYPEFACE_BOLD;
	public static Typeface TYPEFACE_W7;

	/**
	 * Held weakly so this helper does not keep the context alive; each color lookup skips the tab
	 * when the context is gone.
	 */
	public WeakReference<Context> contextRef;
	public boolean useBoldStyle = true; // 是否使用加粗字体样式
	
	public X5LoginModule loginModule;

	public ChatTextUtil(X5HViewPager viewPager, int baseTextSize, Context context, TextView... textViews) {
		this(viewPager, baseTextSize, context, Arrays.asList(textViews));
	}

	public ChatTextUtil(X5HViewPager viewPager, int baseTextSize, Context context, List<TextView> textViews) {
		this.viewPager = viewPager;
		// On an empty list nothing else is set up and contextRef stays null. refreshTextColors and
		// onPageSelected avoid it only because tabViews is also empty.
		if (textViews == null || textViews.isEmpty()) {
			return;
		}
		contextRef = new WeakReference<>(context);

		loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
		tabViews.addAll(textViews);
		// The pager's current index has to be a valid index into textViews, since it is read
		// directly.
		TextView initText = textViews.get(viewPager.getmCurrView());
		// Without a selected view or a context, the typefaces, the initial selection and the click
		// listeners are all skipped.
		if (initText == null || context == null) {
			return;
		}
		if (TYPEFACE_REGULAR == null && contextRef.get() != null) {
			TYPEFACE_REGULAR = ResourcesCompat.getFont(contextRef.get(), R.font.x5_roboto_regular);
		}
		if (TYPEFACE_BOLD == null && contextRef.get() != null) {
			TYPEFACE_BOLD = ResourcesCompat.getFont(contextRef.get(), R.font.x5_roboto_bold);
		}
		if (TYPEFACE_W7 == null && contextRef.get() != null) {
			TYPEFACE_W7 = Typeface.createFromAsset(contextRef.get().getAssets(), "flutter_assets/assets/fonts/tencent_w7.otf");
		}
		this.baseTextSize = baseTextSize;
		// 设置默认选中位置
		initText.post(new Runnable() {
			@Override
			public void run() {
				// This runs later on the view's queue, so an indicator passed through setIndicator
				// right after construction is already set by now.
				if (indicatorView != null) {
					indicatorView.setBackgroundResource(indicatorBackgroundRes);
				}
				updateSelection(viewPager.getmCurrView());
				// onPageSelected repeats updateSelection, and it also notifies the listener,
				// records currentPosition and sets the tab colors.
				onPageSelected(viewPager.getmCurrView());
			}
		});
		// 设置点击事件
		for (TextView textView : textViews) {
			// Null entries get no listener but are still kept in tabViews.
			if (textView == null) {
				continue;
			}
			textView.setOnClickListener(this);
		}
	}


	/**
	 * Returns this so it can be chained after the constructor; the style flag picks bold or
	 * regular mode in updateSelection.
	 */
	public ChatTextUtil setIndicator(View indicatorView, boolean useBoldStyle) {
		this.indicatorView = indicatorView;
		this.useBoldStyle = useBoldStyle;
		return this;
	}
	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * totalWidth is ignored; the width is always the fixed 17 dp that updateSelection also centers
	 * with.
	 */
	public final ViewGroup.LayoutParams applyIndicatorWidth(ViewGroup.LayoutParams params, int totalWidth) {
		// 设置指示条宽度
		params.width = DensityUtil.dpToPx(17); // 单个指示条默认宽度dp
		return params;
	}

	/**
	 * Restyles every tab for the given index in two passes, first typeface and then size and
	 * position, and places the indicator. An index that matches no tab leaves all tabs unselected
	 * and hides the indicator.
	 */
	@SuppressLint("ResourceAsColor")
	public void updateSelection(int index) {
		// 设置字体
		for (int i = 0; i < tabViews.size(); i++) {
			TextView textView = tabViews.get(i);
			if (i == index) {
				textView.setTypeface(useBoldStyle ? TYPEFACE_BOLD : TYPEFACE_W7);
			} else {
				textView.setTypeface(TYPEFACE_REGULAR);
			}
		}
		TextView selectedTextView = null;
		// 根据 title 宽度获取 title 的X轴坐标，用于设置指示图X轴坐标
		for (int i = 0; i < tabViews.size(); i++) {
			TextView textView = tabViews.get(i);
			// Only the selected tab gets a scale; the worked numbers are on BOLD_SCALE.
			float scale = i == index ? (useBoldStyle ? BOLD_SCALE : REGULAR_SCALE) : 0f;
			// 设置大小
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (1f + scale) * baseTextSize);
			// Regular mode bottom-aligns the enlarged selected text and hides the indicator on
			// every pass, so indicatorView has to be set in this mode.
			if (!useBoldStyle) {
				// 设置文字位置
				textView.setGravity(i == index ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
				indicatorView.setVisibility(View.GONE);
			}
			if (i != index) {
				continue;
			}
			selectedTextView = textView;
			// Posted so that getX and getWidth are read on a later pass of the view's queue, after
			// the size change above.
			textView.post(new Runnable() {
				@Override
				public void run() {
					if (indicatorView != null) {
						// Bold mode shows again an indicator that regular mode or a missed index
						// had hidden.
						if (useBoldStyle && (indicatorView.getVisibility() == View.INVISIBLE || indicatorView.getVisibility() == View.GONE)){
							indicatorView.setVisibility(View.VISIBLE);
						}
						float originX = textView.getX();
						int textWidth = textView.getWidth();
						indicatorView.getLayoutParams();
						int indicatorWidth = DensityUtil.dpToPx(17);
						// Centers the indicator under the text. A tab at x = 100 px that is 60 px
						// wide, with the indicator at 51 px, gives 100 + 9 / 2 = 104.5 px.
						float translationX = originX+Math.abs(textWidth-indicatorWidth)/2f;
						indicatorView.setTranslationX(translationX);
					}
				}
			});
		}
		View indicatorView = this.indicatorView;
		if (indicatorView == null) {
			return;
		}
		// No tab matched the index, so the indicator is hidden.
		if (selectedTextView == null) {
			indicatorView.setVisibility(View.GONE);
			return;
		}
	}

	public void setBoldStyle(boolean useBoldStyle) {
		this.useBoldStyle = useBoldStyle;
	}

	public IndexSelectListener indexSelectListener;

	public void setIndexSelectListener(IndexSelectListener indexSelectListener) {
		this.indexSelectListener = indexSelectListener;
	}

	/**
	 * Applies the same coloring as onPageSelected but uses the stored currentPosition. The empty
	 * check also covers the early-return construction case, in which contextRef is null.
	 */
	public void refreshTextColors() {
		if (tabViews.isEmpty()) {
			return;
		}
		for (int i = 0; i < tabViews.size(); i++) {
			TextView bottomContainerBar = tabViews.get(i);
			if (i != currentPosition) {
				if (contextRef.get() != null) {
					bottomContainerBar.setTextColor(contextRef.get().getColor(R.color.x5_text_sub));
				}
			} else {
				if (contextRef.get() != null) {
					bottomContainerBar.setTextColor(contextRef.get().getColor(R.color.x5_text));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only views in tabViews count, and a click on the current tab does nothing.
		int index = tabViews.indexOf(v);
		if (index == -1) {
			return;
		}
		if (index == currentPosition) {
			return;
		}
		if (viewPager != null) {
			if (viewPager.getAdapter() != null) {
				//防止数组越界
				if (viewPager.getAdapter().getCount() <= 0) {
					return;
				}
				// Wraps tab indexes that run past the page count: with 4 tabs and 3 pages, tab 3
				// selects page 0.
				index = index % viewPager.getAdapter().getCount();
				viewPager.setCurrentItem(index, true);
				// Styles the tabs at once rather than waiting for the pager; currentPosition
				// changes only in onPageSelected.
				updateSelection(index);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 1 和 2 表示正在滑动
		isScrolling = state != 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The listener, currentPosition and the pager's stored view index all take every position,
		// even one beyond the last tab.
		if (indexSelectListener != null){
			indexSelectListener.onIndexSelected(position);
		}
		currentPosition = position;
		System.out.println("onPageSelectedposition = " + position);
		viewPager.setmCurrView(currentPosition);
		// Positions past the last tab stop here, before logging and restyling.
		if (position >= tabViews.size()){
			return;
		}
		// Logs the tab event with the 1-based tab number.
		X5TGLogUtils.Companion.postTabarClickEvent(2,position+1);
		for (int i = 0; i < tabViews.size(); i++) {
			TextView bottomContainerBar = tabViews.get(i);
			if (i != position) {
				if (contextRef.get() != null) {
					bottomContainerBar.setTextColor(contextRef.get().getColor(R.color.x5_text_sub));
				}
			} else {

				if (contextRef.get() != null) {
					bottomContainerBar.setTextColor(contextRef.get().getColor(R.color.x5_text));
				}
			}

		}
		// 更新选中状态
		updateSelection(currentPosition);
		// Inside this branch position equals currentPosition, which is 2, so isGameFriendTab is
		// always set true and no path here sets it false. Any other tab sets otherTabSelected
		// instead.
		if (currentPosition==2){
			SocialFlags.isGameFriendTab = position==2?true:false;
			LogUtils.log("消息"," 是否是炫舞1页签="+ SocialFlags.isX5Tab);
			if (SocialFlags.isX5Tab){
				EventBus.getDefault().post(new SocialPlaceholder());
			}
		}else {
			SocialFlags.otherTabSelected = true;
		}
	}
}
