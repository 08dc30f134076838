/*
 * Shows quick phrases as pages in a horizontal pager with a dot indicator. notifyDataChanged
 * rebuilds every page from datas: it fills X5SpeakQuiklyItemView pages in order and opens a new
 * page whenever one reports full. It then refreshes the adapter, which serves pages straight from
 * itemViews. onRootSizeChanged triggers a rebuild only when the width or the full-screen mode
 * changes, and a mode change also resets the view height. Each page copies the mode, size and
 * listener at creation, so changes reach the pages only through a rebuild.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷语
 */
public class X5SpeakQuiklyView extends FrameLayout {
	public Context context;
	// 日志
	public static final String logTag = "SpeakQuiklyView";
	public ViewGroup contentView;
	// 文字
	public String text = "";
	// 当前屏幕高度
	public int screenHeight = 0;
	// 当前屏幕宽度
	public int screenWidth = 0;
	// 是否为全屏状态
	public boolean fullScreen = false;
	// 页面指示点
	public X5PointLinearLayout pointIndicator;
	// 存放item条目View
	public List<X5SpeakQuiklyItemView> itemViews;
	// 元数据
	public ArrayList<String> datas;
	public X5SpeakQuckilyViewPager viewPager;
	// 正常模式的高度为246dp
	public final static int normalHeight = DensityUtil.dpToPx(246);
	// 全屏模式的高度为167dp
	public final static int fullScreenHeight = DensityUtil.dpToPx(167);
	// 发送快捷语监听器
	public X5SpeakQuiklyItemView.ItemClickListener itemClickListener;

	public X5SpeakQuiklyView(Context context) {
		this(context, null);
	}

	public X5SpeakQuiklyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public X5SpeakQuiklyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	/**
	 * 改变控件高度
	 */
	public final void changeViewHeight() {
		LogUtils.debug(logTag, "(changeViewHieght) mIsFullScreen:" + fullScreen);
		// Dereferenced without a null check, so call this only after the view has been given
		// layout params.
		ViewGroup.LayoutParams params = getLayoutParams();
		if (fullScreen) {
			params.height = fullScreenHeight;
		} else {
			params.height = normalHeight;
		}
	}

	/**
	 * 创建item条目
	 */
	public final X5SpeakQuiklyItemView createItemView() {
		// Copies the current mode, size and listener into the new page.
		X5SpeakQuiklyItemView itemView = new X5SpeakQuiklyItemView(context);
		itemView.setIsFullScreen(fullScreen);
		itemView.setScreenHeight(screenHeight);
		itemView.setScreenWidth(screenWidth);
		if (itemClickListener != null) {
			itemView.setOnSpeakQuicklyItemClick(itemClickListener);
		}
		return itemView;
	}

	/**
	 * 初始化
	 */
	public final void initView() {
		LogUtils.debug(logTag, "(init) ");
		setBackgroundColor(Color.parseColor("#f1f1f1"));
		contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_speak_quckly_view, this, false);
		addView(contentView);
		viewPager = (X5SpeakQuckilyViewPager) contentView.findViewById(R.id.vp_speak_queckly_container);
		pointIndicator = (X5PointLinearLayout) contentView.findViewById(R.id.pll_speak_queckly_point);
		initViewPagerContainer();
	
		// Initial size that onRootSizeChanged compares against.
		screenHeight = DensityUtil.screenHeight;
		screenWidth = DensityUtil.screenWidth;
	}

	/**
	 * 初始化横向ViewPager切换的视图
	 * 
	 * @param pageCount 页数
	 */
	public final void initPointLayout(int pageCount) {
		LogUtils.debug(logTag, "(initPoinitLayout) pageCount:" + pageCount);
		// Resizes the indicator for pageCount pages and selects the first dot.
		pointIndicator.setCicelCount(pageCount);
		pointIndicator.setSelectedIndex(0);
	}

	/**
	 * 初始化横向切换视图数据提供者
	 */
	public final void initViewPagerContainer() {
		LogUtils.debug(logTag, "(initViewPagerContainer) ");
		itemViews = new ArrayList<X5SpeakQuiklyItemView>();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setTurnPagePercent(0.5f);
	}

	/**
	 * 横向数据改变时的回调方式
	 */
	public X5HViewPager.OnPageChangeListener pageChangeListener = new X5HViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			LogUtils.debug(logTag, "(onPageSelected) arg0:" + position);
			// Keeps the selected dot in step with the visible page.
			pointIndicator.setSelectedIndex(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			LogUtils.debug(logTag, "(onPageScrolled) ");
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			LogUtils.debug(logTag, "(onPageScrollStateChanged) arg0:" + state);
		}
	};

	/**
	 * 横向切换数据源提供者
	 */
	public CustomPagerAdapter pagerAdapter = new CustomPagerAdapter() {
		// 销毁
		@Override
		public void destroyItem(android.view.ViewGroup container, int position, Object object) {
			LogUtils.debug(logTag, "(destroyItem) position:" + position);
			// After a rebuild, itemViews holds only the new pages. A position beyond them is
			// logged instead of removed.
			if (position <= itemViews.size() - 1 && itemViews != null) {
				container.removeView(itemViews.get(position));
			} else {
				LogUtils.error(logTag, "(destroyItem) position:" + position);
			}
		};

		@Override
		public int getCount() {
			return itemViews == null ? 0 : itemViews.size();
		}

		// 返回-2（位置不存在），刷新时重建所有页面
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		};

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page serves as its own key, because instantiateItem returns the view itself.
			return view == object;
		}

		@Override
		public Object instantiateItem(android.view.ViewGroup container, final int position) {
			LogUtils.debug(logTag, "(instantiateItem) position:" + position);
			// Adds the page from itemViews, which holds each page exactly once.
			container.addView(itemViews.get(position));
			return itemViews.get(position);
		}
	};

	/**
	 * 更新view
	 */
	public void notifyDataChanged() {
		LogUtils.debug(logTag, "(notifyDataChanged) ");
		if (itemViews != null && itemViews.size() > 0) {
			// Moves back to the first page before the page list is replaced.
			viewPager.setCurrentItem(0);
		} 
		// Notifying with the new empty list gives a count of 0, so the pager drops the old pages.
		// removeAllViews then clears any children that remain.
		itemViews = new ArrayList<X5SpeakQuiklyItemView>();
		// 刷新数据，重置为0位置
		pagerAdapter.notifyDataSetChanged();
		// 移除所有view
		viewPager.removeAllViews();
		if (datas != null && datas.size() > 0) {			
			// 构建第一页快捷语view
			X5SpeakQuiklyItemView itemView = createItemView();
			itemViews.add(itemView);
			for (int i = 0; i < datas.size(); i++) {
				LogUtils.debug(logTag, "(notifyDataChanged) index:" + i);
				String itemString = datas.get(i);
				// A true result means the page is full, and the same item is added again as the
				// first chip on a new page. Example: if page one holds items 0-13, page two starts
				// with item 14.
				boolean needNewSpeckQuicklyItemView = itemView.addItem(itemString, i);
				// 当前页放不下时，新建快捷语view
				if (needNewSpeckQuicklyItemView) {
					LogUtils.debug(logTag, "(notifyDataChanged) needNewSpeakQuiklyItemView");
					itemView = createItemView();
					itemViews.add(itemView);
					itemView.addItem(itemString, i);
				}
			}
			// 刷新数据，重置为0位置
			pagerAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(0);
			if (itemViews != null && itemViews.size() > 0) {
				initPointLayout(itemViews.size());
			}
			// The indicator shows only when there is more than one page.
			if (itemViews.size() > 1) {
				pointIndicator.setVisibility(View.VISIBLE);
			} else {
				pointIndicator.setVisibility(View.GONE);
			}
		} else {
			pointIndicator.setVisibility(View.GONE);
			LogUtils.error(logTag, "(notifyDataChanged) data is null");
			// 构建空的快捷语view
			X5SpeakQuiklyItemView itemView = createItemView();
			itemViews.add(itemView);
			pagerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 根View尺寸变化时，将信息上报到这里进行进一步处理
	 * 
	 * @param rootViewWidth 根View宽度
	 * @param rootViewHeight 根View高度
	 * @param isFullScreen 是否全屏
	 */
	public void onRootSizeChanged(int rootViewWidth, int rootViewHeight, boolean isFullScreen) {
		LogUtils.debug(logTag, "(onRootSizeChanged) width:" + rootViewWidth + "_height:" + rootViewHeight
				+ "_mIsFullScreen:" + fullScreen + "_isFullscreen:" + isFullScreen + "_threadId"
				+ Thread.currentThread().getId());
		// Same size as before, so nothing changes.
		if (screenHeight == rootViewHeight && screenWidth == rootViewWidth) {
			LogUtils.debug(logTag, "(onRootSizeChanged) isUnChange mCurrentScreenHeight:" + screenHeight
					+ "_mCurrentScreenWidth:" + screenWidth);
			return;
		}
		// 宽度未变化时不刷新
		if (screenWidth == rootViewWidth && fullScreen == isFullScreen) {
			// When only the height differs, the height is stored and no pages are rebuilt.
			screenHeight = rootViewHeight;
			return;
		}
		// The mode and height are updated before the rebuild, so new pages get the new row limit.
		// Going to full-screen changes the limit from 6 to 3 rows and the height from 246 dp to
		// 167 dp.
		if (fullScreen != isFullScreen) {
			fullScreen = isFullScreen;
			refreshHeight();
		}
		screenHeight = rootViewHeight;
		screenWidth = rootViewWidth;
		notifyDataChanged();
	}

	/**
	 * 重置view
	 */
	public void resetView() {
		LogUtils.debug(logTag, "(resetView) ");
		// Clears the data and rebuilds, which leaves one empty page.
		setDatas(null);
		notifyDataChanged();
	}

	/**
	 * 刷新view的高度
	 */
	public final void refreshHeight() {
		changeViewHeight();
	}

	/**
	 * 设置数据
	 * 
	 * @param list 快捷语列表
	 */
	public void setDatas(ArrayList<String> list) {
		LogUtils.debug(logTag, "(setDatas) ");
		// The list reference is stored and used on the next notifyDataChanged; nothing is rebuilt
		// here.
		datas = list;
	}

	/**
	 * 设置快捷语条目点击事件
	 * 
	 * @param itemClickListener 点击监听器
	 */
	public void setOnSpeakQuicklyItemClick(X5SpeakQuiklyItemView.ItemClickListener itemClickListener) {
		// Applied to pages only as they are created, so existing pages keep their old listener
		// until a rebuild.
		this.itemClickListener = itemClickListener;
	}

}
