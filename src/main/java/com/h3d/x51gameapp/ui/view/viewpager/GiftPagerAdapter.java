/*
 * Splits a gift list into pages of eight for a pager, builds one four-column GridView and one
 * indicator dot per page, and gives each page its own GiftPanelAdapter. setGifts copies the list,
 * recomputes the page count and rebuilds every dot, grid and panel adapter; instantiateItem then
 * only attaches the grid already built for a position. A cell click runs from the panel adapter
 * through onItemClick into onGiftClick, which reads the gift from the clicked view's tag, notifies
 * the selection listener and passes the item id and in-page position to the shared fenreLixManager
 * module. The constructor registers countUpdateListener with that module, so count results are
 * matched by gift id against grid cells and written into both the cell and the module's gift map.
 */
package com.h3d.x51gameapp.ui.view.viewpager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.ResultListener;

import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.SendGiftRes;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Title:礼物viewPager主adapter 包括 里面本身的gridView adapter
 * </p>
 */
public class GiftPagerAdapter extends CustomPagerAdapter implements
        X5HViewPager.OnPageChangeListener {

    /**
     * Static, so it is shared by all instances; it sets both the page count and the slice bounds
     * in buildPages.
     */
    private static int pageSize = 8; // 每页的礼物数量

    private Context app;

    private OnGiftSelectedListener selectListener;

    private ItemConfigInfo selectedGift = new ItemConfigInfo();
    /**
     * The adapter's own copy of the gifts; setGifts clears and refills it, so the caller's list is
     * not kept.
     */
    private List<ItemConfigInfo> gifts = new ArrayList<>();
    private LinearLayout dotContainer; // 标识
    private ArrayList<ImageView> dotViews = new ArrayList<ImageView>();
    /**
     * Index i in dotViews, gridViews and gridAdapters always refers to page i.
     */
    private ArrayList<GridView> gridViews = new ArrayList<GridView>();

    /**
     * Reused as the loop variable in buildPages, so after a build it holds only the last page's
     * grid.
     */
    private GridView m_gridView;
    private GiftPanelAdapter[] gridAdapters;

    private int pageCount; // 总页数
    private int currentPageIndex;

    private String imagePrefix;
    private String imageBaseUrl;
    /**
     * Field initializers run before the constructor body, so this module and countUpdateListener
     * are both set when the constructor registers the listener.
     */
    private FenreLixInterface fenreLixManager = ModuleManager.getInstance().getModule(
            FenreLixInterface.class);

    /**
     * 获取选中的页卡
     */
    public int getSelectedPage() {
        return 0;
    }

    /**
     * 选中的礼物变化时调用
     */
    public void onGiftsChanged() {

    }

    /**
     * dotContainer must be non-null and is emptied here; no pages exist until setGifts is called.
     */
    public GiftPagerAdapter(Context context,
            OnGiftSelectedListener selectListener,
            LinearLayout dotContainer) {

        this.app = context;
        this.selectListener = selectListener;

        this.dotContainer = dotContainer;
        this.dotContainer.removeAllViews();

        fenreLixManager.setVoiceController(countUpdateListener);

    }

    private void updatePageCount() {
        // Rounds up: 17 gifts give (17 + 7) / 8 = 3 pages, 16 give 2, and an empty list gives 0.
        pageCount = (gifts.size() + pageSize - 1) / pageSize;

        // The array is reallocated on every update, so buildPages creates fresh page adapters
        // over the current gift list.
        gridAdapters = new GiftPanelAdapter[pageCount];
    }

    /**
     * The view must carry an ItemConfigInfo under x5_tag_first, as set by
     * GiftPanelAdapter.createItemView.
     */
    public void onGiftClick(View view) {
        selectedGift = (ItemConfigInfo) view.getTag(R.id.x5_tag_first); // 获取点击事件中tag
        int roundNo = fenreLixManager.getMaxPlayers();
        // onGiftsChanged runs only when the clicked id differs from the module's getMaxPlayers
        // value; the selection listener is notified in every case.
        if (selectedGift.itemId != roundNo) {
            onGiftsChanged();
        }
        selectListener.onGiftSelected(view, selectedGift);
        // The module receives the item id after the listener has been notified.
        fenreLixManager.setRound(selectedGift.itemId);
    }

    private void buildPages() {
        dotContainer.removeAllViews();
        dotViews.clear();
        gridViews.clear();

        for (int i = 0; i < pageCount; i++) {

            ImageView imageView = new ImageView(app);
            dotContainer.addView(imageView);
            // Read after addView, because the container only supplies LinearLayout params once the
            // view is added; before that the params are null.
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) imageView
                    .getLayoutParams();
            // Each dot is a 9dp square with a 10dp gap on its left.
            ll.leftMargin = DensityUtil.dpToPx(10.0F);
            ll.width = DensityUtil.dpToPx(9.0F);
            ll.height = DensityUtil.dpToPx(9.0F);
            imageView.setLayoutParams(ll);

            // Every dot starts unselected; the first one is highlighted at the end of buildPages.
            imageView.setBackgroundResource(R.drawable.x5_bg_yeqian);

            dotViews.add(imageView);
        }

        for (int i = 0; i < pageCount; i++) {
            // Move events are consumed here and do not reach the grid's own handling, so the grid
            // never scrolls, while down and up events still reach the cells for clicks.
            m_gridView = new GridView(app) {
                @Override
                public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
                    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    return super.dispatchTouchEvent(ev);
                }
            };
            // Four columns, so a full page of eight gifts lays out as two rows.
            m_gridView.setNumColumns(4);
            m_gridView.setHorizontalSpacing(0);
            m_gridView.setGravity(Gravity.CENTER_HORIZONTAL);
            m_gridView.setVerticalSpacing(DensityUtil.dpToPx(3.0F)); // 垂直间距
            m_gridView.setDrawingCacheEnabled(false);
            // A transparent selector hides the default pressed highlight.
            m_gridView.setSelector(new ColorDrawable(0));
            // buildPages runs only after updatePageCount, which leaves every entry null here. For
            // 17 gifts, page 2 gets subList(16, min(24, 17)), which holds one gift.
            if (gridAdapters[i] == null) { // 创建gridView adapter
                // panelId is the page index; after the loop this field holds the last page's
                // index.
                currentPageIndex = i;
                gridAdapters[i] = new GiftPanelAdapter(currentPageIndex, app, m_gridView,
                        imageBaseUrl, imagePrefix,
                        gifts.subList(i * pageSize,
                                Math.min(i * pageSize + pageSize,
                                        gifts.size())));
            }
            m_gridView.setAdapter(gridAdapters[i]);

            gridViews.add(m_gridView);
            ((GiftPanelAdapter) m_gridView.getAdapter())
                    .setClickListener(new GiftPanelAdapter.OnGiftItemClickListener() {

                        @Override
                        public void onItemClick(int position, View view,
                                ImageView mImageView, ViewGroup gridView) {
                            GiftPagerAdapter.this.onItemClick(position, view,
                                    gridView, mImageView);
                        }
                    }); // 实现点击事件
        } // end for i

        // With no pages the container stays empty and its visibility is left as it was.
        if (dotViews.size() == 0)
            return;
        // INVISIBLE hides a single dot but keeps the space it takes.
        if (dotViews.size() == 1) {
            dotContainer.setVisibility(View.INVISIBLE);
        } else {
            dotContainer.setVisibility(View.VISIBLE);
            dotViews.get(0).setBackgroundResource(R.drawable.x5_btn_yeqian);
        }
    }

    /**
     * A null list is ignored and the current pages stay. setImageBaseUrl must be called first,
     * because buildPages passes the URL and prefix into each new panel adapter, which keeps its
     * own copy.
     */
    public void setGifts(List<ItemConfigInfo> infos, String imgPrefix) {
        if (infos != null) {
            gifts.clear();
            gifts.addAll(infos);
            imagePrefix = imgPrefix; // 图片设施
            updatePageCount();
            buildPages();
        }
    }

    public void setImageBaseUrl(String url) {
        this.imageBaseUrl = url;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are only detached and stay in gridViews, so instantiateItem can add the same view
        // again later. The page's own view is removed, as gridViews may hold newer pages by now.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is built again after setGifts replaces the grids.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Returns the grid itself as the page key, which isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewGroup) container).addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        return container == object;
    }

    public interface OnGiftSelectedListener {
        void onGiftSelected(View view,
                ItemConfigInfo configInfo);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The dot at position is highlighted and all others are reset; a position past the last dot
     * highlights none.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotViews.size(); i++) {
            if (i == position) {
                dotViews.get(i).setBackgroundResource(
                        R.drawable.x5_btn_yeqian);
            } else {
                dotViews.get(i).setBackgroundResource(
                        R.drawable.x5_bg_yeqian);
            }
        }

        fenreLixManager.setReadyCount(position); // 当前第id
    }

    /**
     * i is the position within the page's own list, not in the whole list: the third gift on page
     * 2 gives i = 2, although its overall index is 10.
     */
    private void onItemClick(int i, View view, ViewGroup gridView,
            ImageView mImageView) {
        onGiftClick(view);
        fenreLixManager.setStage(i);
    }

    /**
     * 更换数量响应
     */
    private ResultListener countUpdateListener = new ResultListener() {
        @Override
        public void onResult(SendGiftRes info) {
            onCountUpdated(info);
        }
    };

    /**
     * 数量变化处理
     * 
     * @param info
     */
    public void onCountUpdated(SendGiftRes info) {
        HashMap<Integer, ItemConfigInfo> giftMap = fenreLixManager
                .getGiftMap();
        for (int i = 0; i < gridViews.size(); i++) { // 从gridViews中获取pageview
            GridView gView = gridViews.get(i);
            for (int j = 0; j < gView.getChildCount(); j++) {
                View view = gView.getChildAt(j); // 取得对应子view

                ItemConfigInfo todo = (ItemConfigInfo) view.getTag(R.id.x5_tag_first);// 获取礼物
                if (info.giftId == todo.itemId) { // 比较礼物id
                    // gridAdapters[i] is the adapter that belongs to the grid at index i, because
                    // both lists are filled in the same loop.
                    gridAdapters[i].updateCount(view, todo, info);

                    // A new object takes the count from the response, so the ItemConfigInfo stored
                    // on the cell keeps its old count.
                    ItemConfigInfo newConfigInfo = new ItemConfigInfo();
                    newConfigInfo.itemId = todo.itemId;
                    newConfigInfo.name = todo.name;
                    newConfigInfo.icon = todo.icon;
                    newConfigInfo.count = info.count;
                    newConfigInfo.giftValue = todo.giftValue;
                    giftMap.put(todo.itemId, newConfigInfo);
                }

            }

        }
    }

}
