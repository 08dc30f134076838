/*
 * Extends ListView with a pull-down refresh header and a bottom load-more footer, both reported to
 * the host through RefreshListener. In onTouchEvent, ACTION_DOWN arms a pull only when
 * firstVisibleItem is 0. ACTION_MOVE runs handleTouchMove, which moves pullState between NONE,
 * PULL and RELEASE while shifting the header's top padding, and ACTION_UP turns RELEASE into
 * REFRESHING and calls onRefresh. updateHeaderView maps pullState to the header images, the frame
 * animation and the hide animation. onScroll and onScrollStateChanged feed the pull and load-more
 * checks but run only after registerScrollListener, and showFooter creates the footer images, so
 * it must run before hideLoadingMore, onLoadComplete or a load-more trigger.
 */
package com.h3d.qqx5.ui.view.search;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import anim.FrameAnimLoader;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewAnimator;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class SearchPullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private String TAG = "RankingPullToRefreshListview";

    /**
     * Set on ACTION_DOWN only when the list shows its first item; while false, moves are left to
     * normal ListView scrolling.
     */
    private boolean isTouching = false;

    /**
     * Natural height of the header, measured in initView; a top padding of -headerHeight hides the
     * header completely, and the drag thresholds are offsets from this value.
     */
    private int headerHeight;

    private View headerView;
    private View footerView;

    private ImageView beforeImage;
    private ImageView afterImage;
    private ImageView refreshingImage;
    private ImageView loadingMoreImage;
    private ImageView loadingNullImage;

    private List<Integer> headerFrames;
    private List<Integer> footerFrames;

    /**
     * initView sets this to false, so pulls are ignored until setHeaderEnabled(true) is called.
     */
    private boolean isHeaderEnabled = true;

    /**
     * Pull states: NONE means the header is hidden, PULL means dragging below the trigger
     * distance, RELEASE means far enough that lifting the finger refreshes, and REFRESHING keeps
     * the header pinned with its animation until resetPullState.
     */
    private final static int STATE_NONE = 0;
    private final static int STATE_PULL = 1;
    private final static int STATE_RELEASE = 2;
    private final static int STATE_REFRESHING = 3;

    /**
     * showFooter values: 2 hides the loading-more image and clears hasMoreData, 1 shows both
     * footer images and sets hasMoreData; any other value leaves both as they were.
     */
    public static final int FOOTER_STATE_NORMAL = 2;
    public static final int FOOTER_STATE_NO_MORE = 1;

    private int pullState;
    private int startY;
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Guards onLoadMore so it fires once per load; only onLoadComplete clears it.
     */
    private boolean isLoading;

    private RefreshListener refreshListener;

    /**
     * Set only by showFooter; while false, onScrollStateChanged never starts a load.
     */
    private boolean hasMoreData;

    private int scrollState;

    private static final int ANIM_DURATION = 200;
    private boolean isInitFooter;

    public SearchPullToRefreshListView(Context context) {
        super(context);
        initView(context);
    }

    public SearchPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchPullToRefreshListView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The header is measured here because no layout pass has run yet, so getHeight would still be
     * 0. It is then pushed above its own top with negative padding, and it is not attached to the
     * list until setHeaderEnabled(true) is called.
     */
    private void initView(Context context) {
        headerView = View.inflate(context, R.layout.header_view, null);
        headerFrames = new ArrayList<>();

        headerFrames.add(R.drawable.bg_maikefengxuanzhuan1);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan2);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan3);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan4);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan5);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan6);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan7);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan8);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan9);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan10);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan11);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan12);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan13);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan14);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan15);
        headerFrames.add(R.drawable.bg_maikefengxuanzhuan16);

        measureHeaderView(headerView);

        headerHeight = headerView.getMeasuredHeight();
        Log.d(TAG, "headerHeight:    " + headerHeight);

        setHeaderPadding(-headerHeight);

        setFocusable(true);
        // Only clears the flag; the header stays detached from the list.
        setHeaderEnabled(false);
    }

    /**
     * Removes the footer most recently created by showFooter; false does nothing.
     */
    public void dropFooter(boolean footer) {
        if (footer) {
            this.removeFooterView(footerView);
        }
    }

    public void setIsInitFooter(boolean isInitFooter) {
        this.isInitFooter = isInitFooter;
    }

    /**
     * Each call with true passes the same headerView to addHeaderView; false only makes
     * handleTouchMove ignore drags and leaves an already added header in place.
     */
    public void setHeaderEnabled(boolean enabled) {
        if (enabled) {
            addHeaderView(headerView);
            isHeaderEnabled = true;
        } else {
            isHeaderEnabled = false;
            LogUtils.debug(TAG, "hide header");
        }
    }

    /**
     * Inflates and appends a new footer on every call, so footerView and both footer image fields
     * refer to the latest footer. The 8-frame animation is started on the loading-more image even
     * when the state then hides that image.
     */
    public void showFooter(int footerState) {
        footerView = View.inflate(getContext(), R.layout.footer_view, null);
        loadingMoreImage = (ImageView) footerView.findViewById(R.id.iv_loading_more_ranking);
        loadingNullImage = (ImageView) footerView.findViewById(R.id.iv_loading_null);

        footerFrames = new ArrayList<>();
        footerFrames.add(R.drawable.bg_jiazaiquan1);
        footerFrames.add(R.drawable.bg_jiazaiquan2);
        footerFrames.add(R.drawable.bg_jiazaiquan3);
        footerFrames.add(R.drawable.bg_jiazaiquan4);
        footerFrames.add(R.drawable.bg_jiazaiquan5);
        footerFrames.add(R.drawable.bg_jiazaiquan6);
        footerFrames.add(R.drawable.bg_jiazaiquan7);
        footerFrames.add(R.drawable.bg_jiazaiquan8);

        FrameAnimLoader.getInstance().startFrameAnimation(loadingMoreImage, footerFrames, 150, false, TAG);

        if (footerState == FOOTER_STATE_NORMAL) {
            loadingMoreImage.setVisibility(View.GONE);
            loadingNullImage.setVisibility(View.VISIBLE);
            hasMoreData = false;
        } else if (footerState == FOOTER_STATE_NO_MORE) {
            loadingMoreImage.setVisibility(View.VISIBLE);
            loadingNullImage.setVisibility(View.VISIBLE);
            hasMoreData = true;
        }
        this.addFooterView(footerView);
    }

    public void hideLoadingMore() {
        loadingMoreImage.setVisibility(View.GONE);
    }

    /**
     * Measures a view that has no parent yet. Missing layout params default to MATCH_PARENT by
     * WRAP_CONTENT, a positive fixed height is measured EXACTLY, and any other height is measured
     * UNSPECIFIED, so the view reports its natural content height.
     */
    private void measureHeaderView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Only the top padding changes: -headerHeight hides the header fully, 0 shows it fully, and
     * values in between show part of it.
     */
    private void setHeaderPadding(int topPadding) {
        headerView.setPadding(headerView.getPaddingLeft(), topPadding,
                headerView.getPaddingRight(), headerView.getPaddingBottom());
        headerView.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // firstVisibleItem is written only by onScroll, so without registerScrollListener
                // it stays 0 and every touch arms a pull.
                if (firstVisibleItem == 0) {
                    isTouching = true;
                    startY = (int) ev.getY();
                } else {
                    isTouching = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(ev);
                break;
            case MotionEvent.ACTION_UP:
                // setInterface must have been called before a release, because onRefresh is called
                // on refreshListener directly; the state then stays REFRESHING until
                // resetPullState.
                if (pullState == STATE_RELEASE) {
                    pullState = STATE_REFRESHING;
                    setSelection(0);
                    updateHeaderView();
                    LogUtils.debug(TAG, " onTouchEvent() MotionEvent.ACTION_UP iRefreshListener.onRefreshListViewData()");
                    refreshListener.onRefresh();
                } else if (pullState == STATE_PULL) {
                    pullState = STATE_NONE;
                    isTouching = false;
                    updateHeaderView();
                } else if (pullState == STATE_NONE) {
                    isTouching = false;
                }
                break;
            default:
                break;
        }
        // The event also always reaches ListView, so the list keeps scrolling during a pull.
        return super.onTouchEvent(ev);
    }

    /**
     * Called by the host when a refresh ends: going back to NONE makes updateHeaderView run the
     * hide animation.
     */
    public void resetPullState() {
        pullState = STATE_NONE;
        isTouching = false;
        updateHeaderView();
    }

    /**
     * Undoes the load-more layout set in onScrollStateChanged: clearing isLoading allows the next
     * load. The new RelativeLayout params are MATCH_PARENT in both directions with no bottom
     * margin and replace any earlier params. showFooter must have run first, since both footer
     * images are used.
     */
    public void onLoadComplete() {

        isLoading = false;
        loadingMoreImage.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = 0;
        SearchPullToRefreshListView.this.setLayoutParams(lp);

        loadingNullImage.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the header images again on each call; PULL, RELEASE and REFRESHING each make
     * exactly one visible, and REFRESHING also sets a small top padding of 2dp and starts the
     * 16-frame header animation.
     */
    private void updateHeaderView() {
        if (headerView != null) {
            beforeImage = (ImageView) headerView.findViewById(R.id.iv_before);
            afterImage = (ImageView) headerView.findViewById(R.id.iv_after);
            refreshingImage = (ImageView) headerView.findViewById(R.id.iv_refreshing);
            switch (pullState) {
                case STATE_NONE:
                    animateOffsetToStartPosition2();
                    break;

                case STATE_PULL:
                    LogUtils.debug(TAG, "refreshViewByStatus:  PULL");
                    refreshingImage.setVisibility(View.GONE);
                    afterImage.setVisibility(View.GONE);
                    beforeImage.setVisibility(View.VISIBLE);
                    break;

                case STATE_RELEASE:
                    LogUtils.debug(TAG, "refreshViewByStatus:  RELEASE");
                    beforeImage.setVisibility(View.GONE);
                    refreshingImage.setVisibility(View.GONE);
                    afterImage.setVisibility(View.VISIBLE);
                    break;

                case STATE_REFRESHING:
                    LogUtils.debug(TAG, "refreshViewByStatus:  REFRESHING  headerHeight  " + headerHeight);
                    setHeaderPadding(DensityUtil.dpToPx(2.0F));
                    beforeImage.setVisibility(View.GONE);
                    afterImage.setVisibility(View.GONE);
                    refreshingImage.setVisibility(View.VISIBLE);
                    FrameAnimLoader.getInstance().startFrameAnimation(refreshingImage, headerFrames, 150, false, TAG);
                    break;
            }
        }
    }

    /**
     * Finger travel is halved, so the header moves at half the finger's speed. With headerHeight
     * 100, a 60 px drag gives space 30 and topPadding -70, showing 30 px of header; a 200 px drag
     * gives space 100 and topPadding 0, showing all of it.
     */
    private void handleTouchMove(MotionEvent ev) {
        if (!isTouching) {
            // 说明ListView没在顶部,则listview处理
            return;
        }
        int tempY = (int) ev.getY();
        int space = (tempY - startY) / 2;
        int topPadding = space - headerHeight;
        LogUtils.debug(TAG, "topPadding:   " + topPadding + "---tempY:" + tempY + "---startY:" + startY + " space: " + space);
        if (!isHeaderEnabled) {
            return;
        }
        switch (pullState) {
            case STATE_NONE:
                // Requiring space of at least 5, about 10 px of finger travel, keeps small jitters
                // from starting a pull.
                if (space >= 5) {
                    LogUtils.debug(TAG, "topPadding_case NONE");
                    pullState = STATE_PULL;
                    updateHeaderView();
                }
                break;
            case STATE_PULL:
                LogUtils.debug(TAG, "topPadding_case PULL");
                LogUtils.debug(TAG, ("space:   " + space + "  headerHeight:  "
                        + headerHeight + "  scrollState  " + scrollState + " topPadding=" + topPadding));
                setHeaderPadding(topPadding);
                // RELEASE needs space beyond the full header height plus half of 19dp in pixels,
                // which means the top padding has grown past that half-19dp value.
                if (space > (headerHeight + DensityUtil.dpToPx(19.0F) / 2)) {
                    LogUtils.debug(TAG, ("topPadding_case PULL_if---------"));
                    pullState = STATE_RELEASE;
                    updateHeaderView();
                }
                break;
            case STATE_RELEASE:
                LogUtils.debug(TAG, " RELEASE  topPadding=" + topPadding);
                setHeaderPadding(topPadding);
                // Dropping back under the same threshold returns to PULL, so lifting the finger at
                // that point cancels the refresh.
                if (space < (headerHeight + DensityUtil.dpToPx(19.0F) / 2)) {
                    pullState = STATE_PULL;
                    updateHeaderView();
                } else if (space <= 0) { // 当头部已经完全被隐藏
                    pullState = STATE_NONE;
                    isTouching = false;
                    updateHeaderView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must be called for onScroll and onScrollStateChanged to run; without it the load-more
     * trigger never fires.
     */
    public void registerScrollListener() {
        this.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtils.debug(TAG, "onScrollStateChanged:  getCount:  " + view.getCount() + " height: "
                + view.getHeight() + " height== " + DensityUtil.screenHeight);

        // Fires only when scrolling has gone idle (state 0), the last position, with header and
        // footer counted, is on screen, and the bottom of its child lies exactly on the list's
        // bottom edge. For example, firstVisibleItem 10 with 5 visible gives lastVisibleItem 15,
        // which matches totalItemCount 15.
        if ((lastVisibleItem == totalItemCount) && scrollState == 0 && hasMoreData) {
            View lastVisibleItemView = view.getChildAt(view.getChildCount() - 1);
            if (lastVisibleItemView != null
                    && lastVisibleItemView.getBottom() == view.getHeight()) {
                LogUtils.debug(TAG, "onScrollStateChanged:  isLoading:  " + isLoading);
                if (!isLoading) {
                    isLoading = true;
                    LogUtils.debug(TAG, "onScrollStateChanged:  isLoading:  " + isLoading);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // The 46dp bottom margin shrinks the list from below while loading;
                    // onLoadComplete sets it back to 0.
                    lp.bottomMargin = DensityUtil.dpToPx(46.0F);
                    SearchPullToRefreshListView.this.setLayoutParams(lp);

                    loadingMoreImage.setVisibility(View.VISIBLE);
                    loadingNullImage.setVisibility(View.GONE);
                    refreshListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogUtils.debug(TAG, "onScroll ----- firstVisibleItem:  " + firstVisibleItem + "lastVisibleItem: " + lastVisibleItem + "totalItemCount: " + totalItemCount);
        this.firstVisibleItem = firstVisibleItem;
        // One past the last visible position, so it equals totalItemCount exactly when the end of
        // the list is visible.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public void setInterface(RefreshListener listener) {
        refreshListener = listener;
    }

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Animates the header through ViewAnimator from the given start to headerHeight plus 2dp over
     * ANIM_DURATION, and enters REFRESHING, scrolls to the top and redraws the header only once
     * the animation ends.
     */
    private void setHeaderTopMarginUseAnimation(int startPaddingTop) {
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pullState = STATE_REFRESHING;
                setSelection(0);
                updateHeaderView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };
        LogUtils.debug(TAG, " setHeaderTopMarginUseAnimation  headerHeight=" + headerHeight + "  startPaddingTop= " + startPaddingTop);
        ViewAnimator.animate(headerView, listener, startPaddingTop, DensityUtil.dpToPx(2.0F) + headerHeight, ANIM_DURATION);
    }


    // 隐藏头部动画效果
    private void animateOffsetToStartPosition2() {

        // Read only for the log line below.
        int startMarginTop = (int) headerView.getY();

        Animator.AnimatorListener listener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The images are hidden as soon as the animation starts, so none shows while the
                // header slides away.
                afterImage.setVisibility(View.GONE);
                beforeImage.setVisibility(View.GONE);
                refreshingImage.setVisibility(View.GONE);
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

        LogUtils.debug(TAG, ("animateOffsetToStartPosition() headerHeight="
                + headerHeight + " getY()=" + this.getY() + " " +
                "startMarginTop=" + startMarginTop));
        // Animates the header from 0 to -headerHeight over ANIM_DURATION; pullState is already
        // NONE, so nothing needs to happen when it ends.
        ViewAnimator.animate(headerView, listener, 0, -headerHeight, ANIM_DURATION);
    }
}
