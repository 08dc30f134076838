/*
 * Shows the quick-chat panel: a SpeakQuckilyViewPager of SpeakQuiklyItemView pages with a dot
 * indicator. Callers pass phrases to setDatas and then call notifyDataChanged. That rebuilds the
 * page list by feeding each phrase to the last page and starting a new page whenever addItem
 * reports overflow. onRootSizeChanged rebuilds only when the width or full-screen mode changes,
 * and resizes the panel when the mode flips. resetView drops the phrases and leaves a single empty
 * page.
 */
package com.h3d.qqx5.ui.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.h3d.qqx5.ui.control.PointLinearLayout;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.qqx5.ui.view.ViewPagerAdapter;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

/***
 * description：快捷说话view
 */
public class SpeakQuiklyView extends FrameLayout {
    private static final String TAG = "SpeakQuiklyView";

    private Context context;
    /**
     * Inflated layout that holds the pager and the dot indicator.
     */
    protected ViewGroup rootView; // 根布局
    private SpeakQuckilyViewPager viewPager; // 显示内容的view
    private PointLinearLayout pointLayout; // 页号指示器
    private String unusedText = "";

    /**
     * Pages in display order; the adapter reads this list, and each rebuild replaces it with a new
     * list.
     */
    private List<SpeakQuiklyItemView> itemViews;
    private ArrayList<String> datas;
    private int currentScreenHeight = 0; // 当前屏幕高度
    /**
     * Passed to every new page as its row width budget.
     */
    private int currentScreenWidth = 0; // 当前屏幕宽度
    private SpeakQuiklyItemView.OnItemClickListener itemClickListener; // item点击事件监听器
    private boolean isFullScreen = false;
    /**
     * Panel height in portrait; the full-screen variant below is used when isFullScreen is true.
     */
    public static final int ITEM_VIEW_HEIGHT = DensityUtil.dpToPx(246);
    public static final int ITEM_VIEW_HEIGHT_FULL_SCREEN = DensityUtil.dpToPx(167);

    /**
     * 设置条目点击监听器
     *
     * @param itemClickListener
     */
    public void setOnSpeakQuicklyItemClick(SpeakQuiklyItemView.OnItemClickListener itemClickListener) {
        // createItemView copies the listener onto each new page, so set it before
        // notifyDataChanged for the current pages to use it.
        this.itemClickListener = itemClickListener;
    }

    public SpeakQuiklyView(Context context) {
        this(context, null);
    }

    public SpeakQuiklyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakQuiklyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LogUtils.debug(TAG, "(init) ");
        setBackgroundColor(Color.parseColor("#f1f1f1"));
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.speak_quckly_view, this, false);
        addView(rootView);
        viewPager = (SpeakQuckilyViewPager) rootView
                .findViewById(R.id.vp_speak_queckly_container); // 显示内容的view
        pointLayout = (PointLinearLayout) rootView.findViewById(R.id.pll_speak_queckly_point); // 页号指示器
        initViewPager();
        currentScreenHeight = DensityUtil.screenHeight;
        currentScreenWidth = DensityUtil.screenWidth;
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        LogUtils.debug(TAG, "(initViewPagerContainer) ");
        itemViews = new ArrayList<SpeakQuiklyItemView>();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setTurnPagePercent(0.5f);
    }


    // 页签变换回调
    X5HViewPager.PageChangeListener pageChangeListener = new X5HViewPager.PageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            LogUtils.debug(TAG, "(onPageSelected) arg0:" + position);
            // Keeps the highlighted dot in step with the visible page.
            pointLayout.selectPoint(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.debug(TAG, "(onPageScrolled) ");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.debug(TAG, "(onPageScrollStateChanged) arg0:" + state);
        }
    };

    ViewPagerAdapter pagerAdapter = new ViewPagerAdapter() {

        @Override
        public int getCount() {
            LogUtils.debug(TAG, "(getCount) mViewList.size():" + itemViews.size());
            return itemViews == null ? 0 : itemViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtils.debug(TAG, "(destroyItem) position:" + position);
            // Removes a page only while position still indexes the current list. After a rebuild
            // the list can be shorter than the pages the pager still holds, for example page 2
            // being destroyed after a rebuild to one page; that case is only logged.
            if (position <= itemViews.size() - 1 && null != itemViews) {
                container.removeView(itemViews.get(position));
            } else {
                LogUtils.error(TAG, "(destroyItem) position:" + position);
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtils.debug(TAG, "(instantiateItem) position:" + position);
            // The page view doubles as the item key, which isViewFromObject checks by identity.
            container.addView(itemViews.get(position));

            return itemViews.get(position);
        }

        // 每次刷新都重新创建所有页
        @Override
        public int getItemPosition(Object object) {
            // -2 equals PagerAdapter.POSITION_NONE, so every notifyDataSetChanged makes the pager
            // discard and re-instantiate all pages.
            return -2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    };

    // --------------------------------------------------------------操作view内容的方法
    /**
     * 初始化滑动小圆点
     */
    private void initPointLayout(int pageCount) {
        LogUtils.debug(TAG, "(initPoinitLayout) pageCount:" + pageCount);
        pointLayout.setCicelCount(pageCount);
        pointLayout.selectPoint(0);
    }

    public void setDatas(ArrayList<String> datas) {
        LogUtils.debug(TAG, "(setDatas) ");
        // Only stores the list reference; nothing is laid out until notifyDataChanged.
        this.datas = datas;
    }

    public void notifyDataChanged() {
        LogUtils.debug(TAG, "(notifyDataChanged) ");
        // Returns to page 0 before the old pages are swapped out.
        if (itemViews != null && itemViews.size() > 0)
            viewPager.setCurrentItem(0);
        itemViews = new ArrayList<SpeakQuiklyItemView>();
        itemViews.clear();
        // Notifying with the new empty list makes the pager drop its old pages; removeAllViews
        // then clears any children still attached.
        pagerAdapter.notifyDataSetChanged();
        viewPager.removeAllViews();
        if (null != datas && datas.size() > 0) {
            // 显示内容组
            SpeakQuiklyItemView item = createItemView();
            itemViews.add(item);
            // 创建item
            for (int i = 0; i < datas.size(); i++) {
                LogUtils.debug(TAG, "(notifyDataChanged) index:" + i);
                String itemText = datas.get(i);
                // On overflow the phrase was not added, so it is retried on a new page. On an
                // empty page the retry always succeeds: a short item needs at most its width plus
                // 20 dp, which is less than the screen width. An over-long item may always take an
                // empty row 0.
                boolean isExceedMaxRows = item.addItem(itemText, i);
                if (isExceedMaxRows) {
                    LogUtils.debug(TAG, "(notifyDataChanged) needNewSpeakQuiklyItemView");
                    item = createItemView();
                    itemViews.add(item);
                    item.addItem(itemText, i);
                }
            }
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            if (null != itemViews && itemViews.size() > 0) {
                initPointLayout(itemViews.size());
            }
            // With one page the dots are hidden, since there is nothing to swipe to.
            if (itemViews.size() > 1)
                pointLayout.setVisibility(VISIBLE);
            else
                pointLayout.setVisibility(GONE);
        } else {
            // Without data, one blank page is still created so the pager has a page to show.
            pointLayout.setVisibility(GONE);
            LogUtils.error(TAG, "(notifyDataChanged) data is null");
            SpeakQuiklyItemView item = createItemView();
            itemViews.add(item);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 当父布局大小改变时需要调用此方法，
     *
     * @param screenWidth  分辨率宽
     * @param screenHeight 分辨率高
     */
    public void onRootSizeChanged(int screenWidth, int screenHeight, boolean isFullscreen) {
        LogUtils.debug(TAG, "(onRootSizeChanged) width:" + screenWidth + "_height:"
                + screenHeight + "_mIsFullScreen:" + isFullScreen + "_isFullscreen:" + isFullscreen
                + "_threadId" + Thread.currentThread().getId());
        // Unchanged size: nothing is rebuilt.
        if (currentScreenHeight == screenHeight && currentScreenWidth == screenWidth) {
            LogUtils.debug(TAG, "(onRootSizeChanged) isUnChange mCurrentScreenHeight:"
                    + currentScreenHeight + "_mCurrentScreenWidth:" + currentScreenWidth);
            return;
        }
        // Pages lay out rows using width only, so a height-only change is recorded without
        // rebuilding.
        if (currentScreenWidth == screenWidth && isFullScreen == isFullscreen) {
            currentScreenHeight = screenHeight;
            return;
        }
        if (isFullScreen != isFullscreen) {
            isFullScreen = isFullscreen;
            // A mode flip resizes the panel, and the rebuild below applies the new row limit of 3
            // or 5.
            applyFullScreenChange();
        }
        currentScreenHeight = screenHeight;
        currentScreenWidth = screenWidth;
        // The new size is stored first so that pages created during the rebuild receive it.
        notifyDataChanged();
    }

    private void applyFullScreenChange() {
        changeViewHeight();
    }

    /**
     * 改变当前view高度
     */
    private void changeViewHeight() {
        LogUtils.debug(TAG, "(changeViewHieght) mIsFullScreen:" + isFullScreen);
        // Writes the new height into the current layout params: 167 dp in full screen, 246 dp
        // otherwise.
        ViewGroup.LayoutParams viewParams = getLayoutParams();
        if (isFullScreen) {
            viewParams.height = ITEM_VIEW_HEIGHT_FULL_SCREEN;
        } else {
            viewParams.height = ITEM_VIEW_HEIGHT;
        }
    }

    private SpeakQuiklyItemView createItemView() {
        // Each new page copies the panel's current mode, size and listener at creation time.
        SpeakQuiklyItemView itemView = new SpeakQuiklyItemView(context);
        itemView.setIsFullScreen(isFullScreen);
        itemView.changeCurrentScreenHeight(currentScreenHeight);
        itemView.changeCurrentScreenWidth(currentScreenWidth);
        if (null != itemClickListener) {
            itemView.setOnSpeakQuicklyItemClick(itemClickListener);
        }
        return itemView;
    }

    public void resetView() {
        LogUtils.debug(TAG, "(resetView) ");
        // Clearing the data makes the rebuild take its empty branch, leaving one blank page and
        // hiding the dots.
        setDatas(null);
        notifyDataChanged();
    }
}
