/*
 * Wraps a GridViewWithHeaderAndFooter (or a ScrollView) and turns vertical drags at its ends into
 * a header refresh or a footer load-more by shifting the list's top and bottom layout margins.
 * onInterceptTouchEvent takes over a move once canPull finds the list at its top or bottom and
 * records the direction; onTouchEvent then feeds each move to prepareHeaderRefresh or
 * prepareFooterRefresh and settles the margin on release. Header and footer each keep a state, and
 * while either is refreshing no new drag is taken; listeners hear when a refresh starts, and the
 * caller ends it with onHeaderRefreshComplete or onFooterRefreshComplete. bindHeader and
 * bindFooter must run before any drag, since they fill the images and refresh margins the touch
 * code reads.
 */
package com.h3d.qqx5.ui.control;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import anim.FrameAnimLoader;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewAnimator;
import com.tencent.tmgp.MGCForAndroid.R;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能　　:
 * 1、自定义下拉刷新和上拉加载的组合控件。
 * 2、上下拉刷新的效果图。
 */
public class PullToRefreshView extends RelativeLayout {

    /**
     * Duration passed to ViewAnimator.animate for both header margin animations.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * A drag must exceed this, measured from the ACTION_DOWN point, before canPull will take it; a
     * drag of 20 is still ignored, 21 is not.
     */
    public static final int MIN_MOVE_DISTANCE = 20;//20px

    private static final String LOG_TAG = "PullToRefreshView";
    /**
     * headerState and footerState start at 0, which matches none of these, so the first footer
     * pull is free to start a load.
     */
    private static final int STATE_PULL = 2;
    private static final int STATE_RELEASE = 3;
    private static final int STATE_REFRESHING = 4;

    /**
     * pullDirection starts at 0, so until canPull picks a direction it reads as the footer.
     */
    private static final int DIRECTION_FOOTER = 0;
    private static final int DIRECTION_HEADER = 1;

    /**
     * Header images for the pull, release and refreshing stages, plus the footer loading image;
     * filled by bindHeader and bindFooter.
     */
    private ImageView imageBefore;
    private ImageView imageAfter;
    private ImageView imageRefreshing;
    private ImageView imageLoadingMore;

    private List<Integer> footerFrames;

    /**
     * 下拉刷新和上啦加载的监听
     */
    private OnFooterRefreshListener footerRefreshListener;
    private OnHeaderRefreshListener headerRefreshListener;

    /**
     * Found by findChildViews; every pull works by changing this view's top and bottom
     * RelativeLayout margins.
     */
    private GridViewWithHeaderAndFooter adapterView;
    private ScrollView scrollView;
    private View headerView;
    private View footerView;
    /**
     * 记录上次触摸点的Y轴坐标
     */
    private int lastTouchY;
    /**
     * -1 marks a height not yet chosen; initResources fills dpToPx(42) and dpToPx(48), and
     * setOutHeaderViewHeight or setOutFooterViewHeight can replace them afterwards.
     */
    private int headerViewHeight = -1;
    private int footerViewHeight = -1;
    /**
     * Both stay 0 until bindHeader and bindFooter set them.
     */
    private int headerRefreshMargin;
    private int footerRefreshMargin;

    private int pendingCountInit = 0;
    private List<Integer> animFrames = new ArrayList<Integer>();

    private Context context = null;

    // 标记当前在哪个方向上拉。
    private int pullDirection;
    // 刷新状态
    private int headerState;
    private int footerState;

    /**
     * With blankTopHead true the header is hidden by margin alone; false toggles headerView
     * visibility as it is pulled and released. blankBottomFoot false starts a load on the first
     * footer move and shifts the bottom test in canPull.
     */
    private boolean blankTopHead = true;
    private boolean blankBottomFoot = true;

    /**
     * Stamp of the last startRefresh, passed to the header listener and matched in
     * onHeaderRefreshComplete; 0 means no code-started refresh is pending.
     */
    long refreshTime = 0L;

    public float moveSpeed = 8;
    public float moveDistance = 0;

    public long animationTime = 0;

    /**
     * Runs from each constructor. It fills default heights only where still -1 and builds the
     * frame lists: 15 drawables for the header refresh animation and 8 for the footer loading one.
     */
    private void initResources() {
        if (headerViewHeight == -1) {
            headerViewHeight = DensityUtil.dpToPx(42);
        }

        if (footerViewHeight == -1) {
            footerViewHeight = DensityUtil.dpToPx(48);
        }

        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan1);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan2);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan3);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan4);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan5);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan6);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan7);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan8);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan10);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan11);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan12);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan13);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan14);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan15);
        animFrames.add((Integer) R.drawable.bg_maikefengxuanzhuan16);


        footerFrames = new ArrayList<Integer>();
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan1);
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan2);
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan3);
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan4);
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan5);
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan6);
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan7);
        footerFrames.add((Integer) R.drawable.bg_jiazaiquan8);

    }

    public void setOutHeaderViewHeight(int height) {
        this.headerViewHeight = height;
    }

    public void setOutFooterViewHeight(int height) {
        this.footerViewHeight = height;
    }

    /**
     * Resting top margin of the list: headerViewHeight minus headerRefreshMargin in blank mode,
     * else 0. With both at their dpToPx(42) defaults it is 0, while a height of 200 and a margin
     * of 126 give 74.
     */
    public int getHeaderViewHeightDefaultMarginTop() {
        return blankTopHead ? headerViewHeight - headerRefreshMargin : 0;
    }

    /**
     * Resting bottom margin, footerViewHeight minus footerRefreshMargin; 0 when both keep their
     * dpToPx(48) defaults.
     */
    public int getFooterViewHeightDefaultMarginBottom() {
        return footerViewHeight - footerRefreshMargin;
    }

    /**
     * 绑定头部view并执行相应设置
     */
    public void bindHeader() {
        // Must run before any header pull or startRefresh, since those read the three images found
        // here.
        headerView = adapterView.getHeaderView();
        headerView.setId(999999);

        imageBefore = (ImageView) headerView.findViewById(R.id.iv_before);
        imageAfter = (ImageView) headerView.findViewById(R.id.iv_after);
        imageRefreshing = (ImageView) headerView.findViewById(R.id.iv_refreshing);

        headerRefreshMargin = DensityUtil.dpToPx(42);//图片零时的拖动区域

    }
    public void hideHeaderView() {
        headerView.setVisibility(View.GONE);
    }

    /**
     * 绑定尾部view并执行相应设置
     */
    public void bindFooter() {
        footerView = adapterView.getFooterView();

        // With no footer view, imageLoadingMore and footerRefreshMargin stay unset.
        if (footerView == null) return;

        imageLoadingMore = (ImageView) footerView.findViewById(R.id.iv_loading_more);

        measureView(footerView);
        footerRefreshMargin = DensityUtil.dpToPx(48);
    }

    /**
     * 在加载完布局文件后执行
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up here rather than in the constructors, because inflated XML
        // children are only attached after construction.
        findChildViews();
    }

    /**
     * 绑定控件之间的关联
     */
    private void findChildViews() {
        // At least one child is required. Any AdapterView child is cast to
        // GridViewWithHeaderAndFooter, so another AdapterView type throws ClassCastException, and
        // with several matches the last one wins.
        int childCount = this.getChildCount();
        if (childCount < 1) {
            throw new IllegalArgumentException("This layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        View tempView = null;
        for (int i = 0; i < childCount; ++i) {
            tempView = getChildAt(i);
            if (tempView instanceof AdapterView<?>) {
                adapterView = (GridViewWithHeaderAndFooter) tempView;
            }

            if (tempView instanceof ScrollView) {
                scrollView = (ScrollView) tempView;
            }
        }

        if (adapterView == null && scrollView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }
    }

    /**
     * Measures child with no parent limit: width from its layout width against a size of 0, height
     * exactly its layout height when positive, otherwise unbounded so the child reports its
     * natural height. A child with no layout params is treated as fill width and wrap height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    // 拦截touch事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN stores lastTouchY here, so each later move's delta is measured from the
        // down point until the gesture is taken; e.g. a down at 300 and moves at 315 then 325 give
        // 15, ignored, then 25, which canPull may accept.
        final int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 首先拦截down事件,记录y坐标
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY > 0 是向下运动,< 0是向上运动
                int deltaY = y - lastTouchY;
                LogUtils.debug(LOG_TAG, "!mAdapterView.canPullUp()_"+"deltaY:"+deltaY+"---moveMinNumer:"+PullToRefreshView.MIN_MOVE_DISTANCE);
                // Returning true routes the rest of the gesture to onTouchEvent; canPull has
                // already set pullDirection.
                if (canPull(deltaY)) {
                    LogUtils.debug(LOG_TAG, "!mAdapterView.canPullUp():isRefreshViewScroll-true");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    public void setBlankTopHeandView(boolean value) {
        blankTopHead = value;
    }

    public void setBlankBottomFootView(boolean value) {
        blankBottomFoot = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.debug(LOG_TAG, "mAdapterView.canPullUp()_onTouchEvent.getAction():"+event.getAction());
        // The first move after takeover still measures from the down point; after that lastTouchY
        // follows each move, so later deltas are per event.
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY > 0 向下运动,< 0向上运动
                int deltaY = y - lastTouchY;
                if (pullDirection == DIRECTION_HEADER) {
                    prepareHeaderRefresh(deltaY);
                } else if (pullDirection == DIRECTION_FOOTER) {
                    prepareFooterRefresh(deltaY);
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection == DIRECTION_HEADER) {

                    // In non-blank mode dpToPx(42) is added, so with headerRefreshMargin at its
                    // default of the same size any top margin of 0 or more counts as far enough.
                    int pMargin = blankTopHead ? getHeaderTopMargin() : getHeaderTopMargin() + DensityUtil.dpToPx(42);

                    if (pMargin >= headerRefreshMargin) {// 刷新
                        refreshHeader(false);
                    } else {// 恢复成原来的隐藏高度
                        // Too short: the list slides back to its resting margin with no listener
                        // call, and all header images are hidden.
                        animateHeaderMargin(getHeaderViewHeightDefaultMarginTop(), false);
                        hideHeaderIfBlank();
                        imageBefore.setVisibility(View.GONE);
                        imageAfter.setVisibility(View.GONE);
                        imageRefreshing.setVisibility(View.GONE);
                    }
                } else if (pullDirection == DIRECTION_FOOTER) {
                    // The footer snaps to the loading margin only if a load already began;
                    // otherwise it returns to the resting margin.
                    if (footerState == STATE_REFRESHING) {// 刷新
                        setFooterBottomMargin(footerRefreshMargin);
                    } else {
                        setFooterBottomMargin(getFooterViewHeightDefaultMarginBottom());
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 是否应该移动View,deltaY为手指滑动的距离。
     */
    private boolean canPull(int deltaY) {
        LogUtils.debug(LOG_TAG, "mAdapterView.getBottom():"+(adapterView != null ? adapterView.getBottom() : null));
        // No new pull starts while either end is refreshing.
        if (headerState == STATE_REFRESHING || footerState == STATE_REFRESHING) return false;
        if (adapterView != null) {
            // 对于ListView和GridView
            if (Math.abs(deltaY) <= MIN_MOVE_DISTANCE) {
                LogUtils.debug(LOG_TAG, "!mAdapterView.canPullUp()_"+"Math.abs(deltaY) <= moveMinNumer");
                // A small move stays with the child, and the grid is handed the stored down Y.
                adapterView.setLastTouchY(lastTouchY);
                return false;// 移动距离太小，不算拉动
            }

            if (deltaY > 0) {// 判断是否滚动到顶部
                View child = adapterView.getChildAt(0);
                if (child == null) {
                    return false;
                }
                int firstPosition = adapterView.getFirstVisiblePosition();
                int top = child.getTop();
                int paddingTop = adapterView.getPaddingTop();
                // 滚动到顶部了
                boolean isTop = false;
                // The list counts as at the top when the first item is visible and its first child
                // sits either exactly at headerViewHeight or within 8 of the top padding; e.g. a
                // top of 13 with padding 10 qualifies.
                if ((firstPosition == 0 && child.getTop() == headerViewHeight)
                        || (firstPosition == 0 && Math.abs(top - paddingTop) <= 8)) {
                    isTop = true;
                }

                LogUtils.debug(LOG_TAG, "!mAdapterView.canPullUp():isRefreshViewScroll-true-1"+"_firstVisiblePosition:"+firstPosition+"---top:"+top+"---padding:"+paddingTop);
                if (isTop) {
                    pullDirection = DIRECTION_HEADER;
                    return true;
                }

            } else if (deltaY < 0) {// 判断是否滚动到底部
                int childCount = adapterView.getChildCount();
                View child = adapterView.getChildAt(childCount - 1);
                if (child == null) {
                    return false;
                }
                boolean isBottom = false;
                // The bottom limit is the larger of the grid's bottom edge and this layout's
                // height. Outside blank-footer mode 126 is subtracted from the last child's bottom
                // first, e.g. 1000 becomes 874 and passes a limit of 900; the last adapter item
                // must also be visible.
                int bottom = adapterView.getBottom() > getHeight() ? adapterView.getBottom() : getHeight();
                int cBottom = child.getBottom();
                if ((!blankBottomFoot ? cBottom - 126 : cBottom) <= bottom && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) isBottom = true;
                if (isBottom) {
                    pullDirection = DIRECTION_FOOTER;
                    return true;
                }
            }
        }

        if (scrollView != null) {
            // 对于ScrollView
            View child = scrollView.getChildAt(0);
            // Header when scrolled to the very top; footer when the content height fits within
            // this layout's height plus the scroll offset, e.g. 1500 of content, a height of 1000
            // and scrollY 500.
            if (deltaY > 0 && scrollView.getScrollY() == 0) {
                pullDirection = DIRECTION_HEADER;
                return true;
            } else if (deltaY < 0
                    && child.getMeasuredHeight() <= getHeight()
                    + scrollView.getScrollY()) {
                pullDirection = DIRECTION_FOOTER;
                return true;
            }
        }
        return false;
    }

    /**
     * 未松手前，推拉头部的布局
     */
    private void prepareHeaderRefresh(int deltaY) {
        LogUtils.debug(LOG_TAG, "headerPrepareToRefresh:"+"mAdapterView.getBottom():"+adapterView.getBottom());
        // The returned margin picks the state: at or past headerViewHeight it becomes release with
        // imageAfter shown, between the resting margin and headerViewHeight it becomes pull with
        // imageBefore shown. Release is not re-entered, so the images are not reset on every move.
        int topMargin = moveHeader(deltaY);
        if (topMargin >= headerViewHeight && headerState != STATE_RELEASE) {// 超过释放距离
            LogUtils.debug(LOG_TAG, "headerPrepareToRefresh_"+"RELEASE_TO_REFRESH");
            showHeaderIfBlank();
            headerState = STATE_RELEASE;
            imageBefore.setVisibility(View.GONE);
            imageAfter.setVisibility(View.VISIBLE);
            imageRefreshing.setVisibility(View.GONE);
        } else if (topMargin > getHeaderViewHeightDefaultMarginTop() && topMargin < headerViewHeight) {// 未超过隐藏距离了
            LogUtils.debug(LOG_TAG, "headerPrepareToRefresh_"+"PULL_TO_REFRESH");
            showHeaderIfBlank();
            headerState = STATE_PULL;
            imageBefore.setVisibility(View.VISIBLE);
            imageAfter.setVisibility(View.GONE);
            imageRefreshing.setVisibility(View.GONE);
        }
    }

    /**
     * 未松手前，推拉尾部的布局
     */
    private void prepareFooterRefresh(int deltaY) {
        LogUtils.debug(LOG_TAG, "footerPrepareToRefresh:"+"mAdapterView.getBottom():"+adapterView.getBottom()+"---mAdapterView.canPullUp():"+adapterView.canPullUp());
        // Nothing moves unless the grid itself reports that it can be pulled up.
        if (!adapterView.canPullUp()) {
            return;
        }

        int bottomMargin = moveFooter(deltaY);
        // During a load, each further move keeps the grid scrolled to its end.
        if (footerState == STATE_REFRESHING) {
            adapterView.scrollToBottom(0);
            invalidate();
        }

        if (footerState != STATE_REFRESHING
                && footerState != STATE_RELEASE) {
            LogUtils.debug(LOG_TAG, "footerPrepareToRefresh_"+"RELEASE_TO_REFRESH");

            // Blank mode starts a load once the bottom margin reaches footerRefreshMargin in size;
            // otherwise the first move starts it. refreshFooter sets the refreshing state, so this
            // runs once per load.
            if (blankBottomFoot) {
                if (Math.abs(bottomMargin) >= footerRefreshMargin) {
                    imageLoadingMore.setVisibility(View.VISIBLE);
                    refreshFooter();
                }
            } else {
                imageLoadingMore.setVisibility(View.VISIBLE);
                refreshFooter();
            }
        }
    }

    /**
     * 移动头部，并判断是否隐藏不需要展示了。
     */
    private int moveHeader(int deltaY) {
        LayoutParams adapterView_lp = (LayoutParams) adapterView
                .getLayoutParams();
        // Movement is damped to 30% of the finger delta and truncated to int, e.g. a delta of 50
        // adds 15, while a delta of 3 on a margin of 10 leaves 10.
        float newTopMargin = adapterView_lp.topMargin + deltaY * 0.3f;
        // A downward move while the direction is footer and the margin is within
        // headerRefreshMargin returns the margin unchanged.
        if (deltaY > 0 && pullDirection == DIRECTION_FOOTER
                && Math.abs(adapterView_lp.topMargin) <= headerRefreshMargin)// 已经隐藏了
        {
            return adapterView_lp.topMargin;
        }

        adapterView_lp.topMargin = (int) newTopMargin;
        adapterView.setLayoutParams(adapterView_lp);
        invalidate();

        return adapterView_lp.topMargin;
    }

    /**
     * 移动尾部,并判断时候足够刷新啦
     */
    private int moveFooter(int deltaY) {
        LayoutParams adapterView_lp = (LayoutParams) adapterView
                .getLayoutParams();
        // Upward finger motion gives a negative delta, which grows the bottom margin by 30% of it;
        // e.g. -40 adds 12.
        float newBottomMargin = adapterView_lp.bottomMargin - deltaY * 0.3f;

        adapterView_lp.bottomMargin = (int) newBottomMargin;
        adapterView.setLayoutParams(adapterView_lp);
        invalidate();

        return adapterView_lp.bottomMargin;
    }

    /**
     * 设置刷新头部状态，同时做相应动画，进入加载状态
     */
    private void refreshHeader(boolean fromCode) {

        LogUtils.debug(LOG_TAG, "headerRefreshing");
        // The refreshing state makes canPull refuse new drags until onHeaderRefreshComplete.
        headerState = STATE_REFRESHING;
        showHeaderIfBlank();

        imageBefore.setVisibility(View.GONE);
        imageAfter.setVisibility(View.GONE);

        // The frame animation starts only when the image is not already showing, so a repeated
        // call does not restart it.
        if (imageRefreshing.getVisibility() != View.VISIBLE) {
            imageRefreshing.setVisibility(View.VISIBLE);
            FrameAnimLoader.getInstance().startFrameAnimation(imageRefreshing, animFrames, 50, false, LOG_TAG);
        }

        //默认在headerViewHeight位置
        animateHeaderMargin(headerViewHeight, true);
    }

    /**
     * 在非隐藏模式下，展示View
     */
    private void showHeaderIfBlank() {
        if (!blankTopHead) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在非隐藏模式下，隐藏View
     */
    private void hideHeaderIfBlank() {
        if (!blankTopHead) {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * 进入刷新状态
     */
    public boolean startRefresh() {
        // The stamp reaches the header listener when the margin animation ends and must be passed
        // back to onHeaderRefreshComplete. A later startRefresh replaces it, so with stamps 1000
        // then 2000 a completion carrying 1000 does nothing.
        refreshTime = System.currentTimeMillis();
        refreshHeader(true);
        return true;
    }

    /**
     * 刷新底部
     */
    private void refreshFooter() {

        LogUtils.debug(LOG_TAG, "footerRefreshing");

        // The load snaps the margin to footerRefreshMargin, posts the scroll to the end to run
        // after this call returns, and calls the listener last.
        FrameAnimLoader.getInstance().startFrameAnimation(imageLoadingMore, footerFrames, 150, false, LOG_TAG);
        imageLoadingMore.setVisibility(View.VISIBLE);

        footerState = STATE_REFRESHING;

        setFooterBottomMargin(footerRefreshMargin);

        HandlerUtil.getInstance().postDelayed(1L, new Runnable() {
            @Override
            public void run() {
                adapterView.scrollToBottom(0);
                invalidate();
            }
        });

        if (footerRefreshListener != null) {
            footerRefreshListener.onFooterRefresh(PullToRefreshView.this);
        }
    }

    /**
     * 设置头部view的margin间隔
     */
    private void setHeaderTopMargin(int topMargin) {
        LayoutParams lp = (LayoutParams) adapterView.getLayoutParams();
        lp.topMargin = topMargin;
        adapterView.setLayoutParams(lp);
        invalidate();

        LogUtils.debug(LOG_TAG, "headerRefreshing_"+"setHeaderTopMargin:"+lp.topMargin);
    }

    /**
     * 设置头部view的margin间隔,同时做相应动画
     */
    private void animateHeaderMargin(final int isRefresh, final boolean notify) {
        if (adapterView != null) {
            LayoutParams lp = (LayoutParams) adapterView.getLayoutParams();
            // Animates from the current top margin to the target; when it ends the header is
            // hidden in non-blank mode, and only with notify true is the header listener called
            // with refreshTime, which is 0 for a touch-started refresh.
            int start = lp.topMargin;
            int end = isRefresh;
            LogUtils.debug(LOG_TAG, "view.getLayoutParams()-"+"mDistance:"+"---MOVE_SPEED:"+moveSpeed+"---time:"+animationTime+"---startMarginTop:"+start+"---endMarginTop:"+end);
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hideHeaderIfBlank();

                    if (notify && headerRefreshListener != null)
                        headerRefreshListener
                                .onHeaderRefresh(PullToRefreshView.this, refreshTime);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            };

            ViewAnimator.animate(adapterView, listener, start, end, ANIMATION_DURATION);
        }
    }

    /**
     * 头部恢复到默认位置
     */
    private void animateHeaderReset(final int isRefresh) {
        // Slides the grid's top margin back to the given resting value; its listener does nothing
        // on end, so no listener is called and header visibility is left as is.
        if (adapterView != null) {
            int start = 0;
            int end = isRefresh;
            moveDistance = Math.abs(start + end);
            LayoutParams lp = (LayoutParams) adapterView.getLayoutParams();
            start = lp.topMargin;
            LogUtils.debug(LOG_TAG, "view.getLayoutParams()-"+"mDistance:"+moveDistance+"---MOVE_SPEED:"+moveSpeed+"---time:200");

            Animator.AnimatorListener listener = new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            };

            ViewAnimator.animate(adapterView, listener, start, end, ANIMATION_DURATION);
        }
    }

    /**
     * 设置底部的高度值
     */
    private void setFooterBottomMargin(int bottomMargin) {

        LogUtils.debug(LOG_TAG, "footerRefreshing_"+"setFooterBottomMargin:"+bottomMargin);
        LayoutParams lp = (LayoutParams) adapterView.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        adapterView.setLayoutParams(lp);
        invalidate();
    }

    /**
     * 头部刷新动作执行完后执行该方法，主要是恢复最初状态。
     */
    public void onHeaderRefreshComplete(long millions) {
        hideHeaderIfBlank();
        // Completion is accepted when no code-started refresh is pending (stamp 0) or the stamp
        // matches; it then clears the stamp, resets the header state and animates back to rest.
        // hideHeaderIfBlank runs either way.
        if (refreshTime == 0 || refreshTime == millions) {
            refreshTime = 0;
            LogUtils.debug(LOG_TAG, "footerRefreshing_"+"onHeaderRefreshComplete success_mMillions:"+refreshTime+"---millions:"+millions);
            headerState = STATE_PULL;
            imageBefore.setVisibility(View.GONE);
            imageAfter.setVisibility(View.GONE);
            imageRefreshing.setVisibility(View.GONE);

            animateHeaderReset(getHeaderViewHeightDefaultMarginTop());
        } else {
            LogUtils.debug(LOG_TAG, "footerRefreshing_"+"onHeaderRefreshComplete failed_mMillions:"+refreshTime+"---millions:"+millions);
        }
    }

    /**
     * 尾部刷新完毕之后执行该方法。主要是恢复最初的偏移量。
     */
    public void onFooterRefreshComplete() {
        // Returns the bottom margin to rest at once, without animation, and clears the refreshing
        // state so the next pull can start a load.
        setFooterBottomMargin(getFooterViewHeightDefaultMarginBottom());
        imageLoadingMore.setVisibility(View.GONE);
        footerState = STATE_PULL;
    }

    /**
     * 设置提示文字
     */
    public void setHintText(CharSequence text) {

    }

    /**
     * 获取头部视图的margin
     */
    private int getHeaderTopMargin() {
        return ((LayoutParams) adapterView.getLayoutParams()).topMargin;
    }

    private int getFooterTBottomMargin() {
        return ((LayoutParams) adapterView.getLayoutParams()).bottomMargin;
    }

    /**
     * Both constructors keep the context and build the frame lists; child lookup waits for
     * onFinishInflate.
     */
    public PullToRefreshView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 关联父类构造函数
     */
    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initResources();
    }

    /**
     * 设置头部刷新的监听
     */
    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        this.headerRefreshListener = headerRefreshListener;
    }

    /**
     * 设置尾部刷新的监听
     */
    public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        this.footerRefreshListener = footerRefreshListener;
    }

    /**
     * 下拉头部刷新监听器
     */
    public interface OnHeaderRefreshListener {

        /**
         * millions carries refreshTime, the stamp to pass back to onHeaderRefreshComplete.
         */
        void onHeaderRefresh(PullToRefreshView view, long millions);
    }

    /**
     * 上拉尾部加载监听器
     */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

}
