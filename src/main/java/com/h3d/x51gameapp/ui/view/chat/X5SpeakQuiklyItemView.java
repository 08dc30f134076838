/*
 * Lays out one page of quick-phrase chips in a RelativeLayout, placing each chip by absolute left
 * and top margins. Each addItem call builds a single-line TextView and measures its text. The chip
 * then goes at the end of the current row or onto a new row, with the used width of each row kept
 * in rowWidths. When the chip would need a row beyond the limit (3 in full-screen, 6 otherwise),
 * addItem adds nothing and returns true, and the caller re-adds the item on a new page. Screen
 * width and full-screen mode must be set before items are added, because both feed the layout
 * math. Clicks go through a fast-click filter to ItemClickListener with the chip's text and index.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 快捷语
 */
public class X5SpeakQuiklyItemView extends RelativeLayout {
	public Context context;
	// 日志
	public static final String logTag = "SpeakQuiklyView";
	// 最大能显示的行数 -- 竖屏时
	public static final int maxRowsPortrait = 6;
	// 最大能显示的行数 -- 全屏输入时
	public static final int maxRowsFullScreen = 3;
	// 竖向间距为10dp
	public static final int verticalMargin = DensityUtil.dpToPx(10);
	// 每个item的padding为10dp
	public static final int horizontalPadding = DensityUtil.dpToPx(10);
	public static final int itemSpacing = DensityUtil.dpToPx(12);
	// 每个item的左右边距为12dp
	public static final int horizontalMargin = DensityUtil.dpToPx(12);
	/**
	 * The fixed chip height, which is also the row pitch in the topMargin formula.
	 */
	public static final int itemHeight = DensityUtil.dpToPx(21);
	// 要显示的item的文字
	public String pendingText = "";
	// item的行数位置
	public int currentRow = 0;
	// item的列数位置
	public int currentColumn = 0;
	public ViewGroup container;
	// 发送快捷语监听器
	public ItemClickListener itemClickListener;
	// 当前屏幕是否为全屏状态
	public boolean fullScreen = false;
	// 当前屏幕宽度
	public int screenWidth = 0;
	// 当前屏幕高度--未用
	public int screenHeight = 0;
	// 每一行的宽度集合
	public Map<Integer, Integer> rowWidths = new HashMap<Integer, Integer>();

	public X5SpeakQuiklyItemView(Context context) {
		this(context, null);
	}

	public X5SpeakQuiklyItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public X5SpeakQuiklyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	/**
	 * 添加项，返回true表示当前view已放不下，需要新建快捷语view
	 */
	public boolean addItem(String itemString, int itemIndex) {
		LogUtils.debug(logTag, "(addItem) itemString_before:" + itemString + "_mCurrentColumn:" + currentColumn
				+ "_mCurrentRow:" + currentRow + "_mCurrentScreenWidth:" + screenWidth);
		// 最大显示行数
		int maxRows = fullScreen ? maxRowsFullScreen : maxRowsPortrait;
		// The widest a chip may be. For example, with a width of 360 dp and a 12 dp margin on each
		// side, that is 336 dp.
		int totalItemTextWidth = screenWidth - horizontalMargin * 2;
		TextView itemView = new TextView(context);
		itemView.setBackgroundDrawable(getResources().getDrawable(R.drawable.x5_speak_quikly_item_bg_selected));
		itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		itemView.setTextColor(Color.parseColor("#545454"));
		itemView.setGravity(Gravity.CENTER_VERTICAL);
		itemView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		itemView.setSingleLine(true);
		itemView.setEllipsize(TruncateAt.END);
		itemView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
		// 设置文本最大宽度，为屏幕宽减去左右边距
		itemView.setMaxWidth(totalItemTextWidth);
		// 填充布局
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight);
		itemView.setLayoutParams(params);
		itemView.setText(itemString);
		// 当前文字宽度
		int currentItemWidth = (int) measureTextWidth(itemView) + horizontalPadding + horizontalPadding;
		LogUtils.debug(logTag, "(addItem) currentItemWidth:" + currentItemWidth + "_itemString:" + itemString);
		// 是否需要新建快捷语view
		boolean needNewRequest = false;
		// 单左侧间距
		int currentItemTextWidthContainsLeftMargin = 0;
		// A chip at least as wide as the available width gets a row to itself. Its recorded width
		// of screenWidth - horizontalMargin makes the next chip fail the fit test and move down.
		if (currentItemWidth >= totalItemTextWidth) {
			// 如果要显示的文本宽度大于可显示的宽度，使其单独一行
			currentItemTextWidthContainsLeftMargin = screenWidth - horizontalMargin * 2 + horizontalMargin;
			currentColumn = 0;
			// 当前行已有内容
			if (rowWidths.get(Integer.valueOf(currentRow)) != null) {
				// 需要换到下一行
				++currentRow;
			}
			// A rejected item leaves currentRow past the last row. The caller then abandons this
			// page.
			if (currentRow > maxRows - 1) {
				// 超过最大行数，直接返回
				return true;
			}
			// 左侧间距
			params.leftMargin = horizontalMargin;
			// 顶部间距
			params.topMargin = currentRow * itemHeight + verticalMargin * (currentRow + 1);
		} else {
			// 保存当前行显示过的文字总宽度，如果剩余宽度不够，则换行
			int currentTotalWidth = rowWidths.get(Integer.valueOf(currentRow)) == null ? 0 : rowWidths
					.get(Integer.valueOf(currentRow));
			// 如果加上当前条目的宽度大于总宽度，换行
			if (currentTotalWidth + currentItemWidth + horizontalPadding * 2 > screenWidth) {
				// The fit test above uses 2 * horizontalPadding (20 dp) as the right slack.
				// Example: screen 360 dp, row used 300 dp, chip 50 dp gives 300 + 50 + 20 = 370 >
				// 360, so the chip moves to a new row.
				currentColumn = 0;
				++currentRow;
				// The new row is past the limit, so the item is not added here.
				if (currentRow > maxRows - 1) {
					return true;
				}
				params.leftMargin = horizontalMargin;
				// Row r sits at r * itemHeight + (r + 1) * verticalMargin. For row 2 that is 2 *
				// 21 + 3 * 10 = 72 dp.
				params.topMargin = currentRow * itemHeight + verticalMargin * (currentRow + 1);
			} else {
				// 不需要换行并且当前行已有内容，递增列数
				if (rowWidths.get(Integer.valueOf(currentRow)) != null) {
					// currentColumn does not feed the margins.
					++currentColumn;
				} else {
					// 当前行的第一个条目
					currentColumn = 0;
				}
				// Places the chip one horizontalMargin after the row's recorded width. The first
				// chip on a row gets a left margin of 12 dp.
				params.leftMargin = currentTotalWidth + horizontalMargin;
				// 顶部间距
				params.topMargin = currentRow * itemHeight + verticalMargin * (currentRow + 1);
			}
			// The recorded width includes the left gap, so chips on a row end up 12 dp apart.
			currentItemTextWidthContainsLeftMargin = currentItemWidth + horizontalMargin;
		}
		// 当前行最终宽度，包括左侧边距
		int currentTotalWidth = rowWidths.get(Integer.valueOf(currentRow)) == null ? 0 : rowWidths.get(Integer
				.valueOf(currentRow));
		// Re-reads the total after any row change, so a fresh row starts from 0.
		rowWidths.put(Integer.valueOf(currentRow), currentTotalWidth + currentItemTextWidthContainsLeftMargin);
		addView(itemView);
		bindItemClick(itemView, itemString, itemIndex);
		LogUtils.debug(
				logTag,
				"(addItem) itemString_after:" + itemString + "_mCurrentColumn:" + currentColumn + "_mCurrentRow:"
						+ currentRow + "_currentTotalWidth:"
						+ (currentTotalWidth + currentItemTextWidthContainsLeftMargin)
						+ "_currentItemWidthContainsLeftMargin:" + currentItemTextWidthContainsLeftMargin);
		// This path always returns false. Only the early returns report a full page.
		return needNewRequest;
	}

	
	/**
	 * 改变当前屏幕高度高度
	 * 
	 * @param currentScreenHeight 当前屏幕高度
	 */
	public void setScreenHeight(int currentScreenHeight) {
		LogUtils.debug(logTag, "(changeCurrentScreenHeight) currentScreenHeight:" + currentScreenHeight);
		screenHeight = currentScreenHeight;
	}

	/**
	 * 改变当前屏幕宽度
	 * 
	 * @param currentScreenWidth 当前屏幕宽度
	 */
	public void setScreenWidth(int currentScreenWidth) {
		LogUtils.debug(logTag, "(changeCurrentScreenHeight) currentScreenWidth:" + currentScreenWidth);
		screenWidth = currentScreenWidth;
	}

	/**
	 * 获取文本宽度
	 */
	public float measureTextWidth(TextView textView) {
		float result = 0;
		String str = textView.getText().toString().trim();
		// Empty or blank text measures 0, so the chip is just its two paddings wide.
		if (!TextUtils.isEmpty(str)) {
			TextPaint textPaint = textView.getPaint();
			result = textPaint.measureText(str);
		}
		return result;
	}

	/**
	 * 初始化
	 */
	public final void initView() {
		LogUtils.debug(logTag, "(init) ");
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// 设置透明
		setBackgroundColor(Color.parseColor("#00000000"));
		// Default dimensions, which X5SpeakQuiklyView replaces through setScreenWidth before
		// adding items.
		screenWidth = DensityUtil.screenWidth;
		screenHeight = DensityUtil.screenHeight;
	}

	/**
	 * 绑定条目点击事件
	 */
	public final void bindItemClick(final TextView itemView, final String itemText, final int itemIndex) {
		LogUtils.debug(logTag, "(onItemClick) itemText:" + itemText + "_itemIndex:" + itemIndex);
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks that ClickUtil.isFastClick flags are dropped.
				if (ClickUtil.isFastClick()) {
					return;
				}
				if (itemClickListener != null) {
					itemClickListener.onItemClick(itemText, itemIndex);
				}
			}
		});
	}

	/**
	 * 设置当前控件是全屏状态或者竖屏状态
	 * 
	 * @param isFullScreen 是否全屏
	 */
	public void setIsFullScreen(boolean isFullScreen) {
		LogUtils.debug(logTag, "(setIsFullScreen) isFullScreen:" + isFullScreen);
		// Selects the row limit that addItem uses, so call it before adding items.
		fullScreen = isFullScreen;
	}

	/**
	 * 设置快捷语条目点击事件
	 * 
	 * @param itemClickListener 点击监听器
	 */
	public void setOnSpeakQuicklyItemClick(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 快捷语view单个item的点击事件
	 */
	public interface ItemClickListener {
		void onItemClick(String itemString, int index);
	}
}
