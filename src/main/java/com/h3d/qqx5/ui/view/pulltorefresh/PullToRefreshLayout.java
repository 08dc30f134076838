/*
 * Lays out a header, a scrollable content view and an optional footer as one block shifted
 * vertically by the pull distance, turning drags into refresh and load-more requests.
 * dispatchTouchEvent adds damped finger movement to pullDownDistance or pullUpDistance when the
 * Pullable content is at an edge and moves the state toward RELEASE_TO_REFRESH or RELEASE_TO_LOAD.
 * On release it enters REFRESHING or LOADING and calls the RefreshListener. A Timer posts to
 * updateHandler every 5 ms, which shrinks the distance or holds it at the threshold while work
 * runs. refreshFinish and loadMoreFinish restore DONE a second later and restart that spring-back.
 */
package com.h3d.qqx5.ui.view.pulltorefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import anim.FrameAnimLoader;
import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts three children in fixed order: header at index 0, a view implementing Pullable at
 * 1, and an optional footer at 2. All three shift together by pullDownDistance + pullUpDistance,
 * and a timer-driven handler springs them back after release.
 */
public class PullToRefreshLayout extends RelativeLayout {

    public static final String TAG = "PullToRefreshLayout";

    // 下拉刷新状态
    public static final int STATE_DONE = 0;
    /**
     * Header states run DONE, INIT, RELEASE_TO_REFRESH and REFRESHING, while the footer reuses
     * DONE with RELEASE_TO_LOAD and LOADING; both share the single state field.
     */
    public static final int STATE_INIT = 1;
    public static final int STATE_RELEASE_TO_REFRESH = 2;
    public static final int STATE_REFRESHING = 3;

    // 上拉加载状态
    public static final int STATE_RELEASE_TO_LOAD = 4;
    public static final int STATE_LOADING = 6;

    //footerState
    public static final int STATE_FOOTER_DONE=0;
    public static final int STATE_FOOTER_INIT=1;

    //imageView state
    private ImageView beforeImageView;
    /**
     * The header images work as a set: beforeImageView shows in INIT, afterImageView in
     * RELEASE_TO_REFRESH, and refreshingImageView with its frame animation in REFRESHING. All are
     * looked up once in onLayout and stay null if the header has no view with that id.
     */
    private ImageView afterImageView;
    private ImageView refreshingImageView;
    private ImageView loadMoreImageView;

    // 当前状态
    private int state = STATE_DONE;

    /**
     * This is the pull-down offset in pixels, kept between 0 and the layout's measured height.
     * pullUpDistance mirrors it between minus that height and 0, so their sum is the signed shift
     * onLayout applies to every child.
     */
    public float pullDownDistance = 0;
    private float pullUpDistance = 0;

    // 释放刷新的距离,上拉释放加载
    private float refreshDist = DensityUtil.dpToPx(50.0F);
    /**
     * refreshDist starts at 50 dp, but onLayout replaces it with 42 dp when showContentBelow is
     * set; loadMoreDist stays 48 dp. Passing either distance while dragging arms the action, and
     * the handler parks the content at exactly that distance while the work runs.
     */
    private float loadMoreDist = DensityUtil.dpToPx(48.0F);

    private final int defaultRefreshDist = DensityUtil.dpToPx(50.0F);
    private final int contentRefreshDist = DensityUtil.dpToPx(42.0F);

    // 回弹步长
    public float updateStep = 8;
    // 初始化
    private boolean initialized = false;
    // 刷新或加载中是否又被手指拖动
    private boolean isTouching = false;

    // 当前下拉拖动比率，拖动距离越大比率越大
    private float dragRatio = 2;
    /**
     * 刷新回调接口
     */
    private RefreshListener refreshListener;

    // 顶部刷新栏
    private View headerView;
    // 上拉加载更多
    private View footerView;

    /**
     * These are per-gesture locks, reset on every ACTION_DOWN. When a pull-down is pushed back
     * past zero, canPullDownFlag turns off and the rest of the gesture can only pull up; pulling
     * up works the same way in reverse.
     */
    private boolean canPullDownFlag = true;
    private boolean canPullUpFlag = true;

    //刷新动画张列表
    private List<Integer> refreshFrames = new ArrayList<>();
    /**
     * initFrames fills these drawable lists: 16 frames for the header refresh animation and 8 for
     * the footer load animation.
     */
    private List<Integer> loadFrames = new ArrayList<>();

    /**
     * When true, the header sits over the top of the content instead of above it, and the refresh
     * threshold drops to 42 dp. onLayout reads this flag on every pass for placement, but picks
     * the threshold from it only on the first pass.
     */
    private boolean showContentBelow = false;
    // 实现了PullRefreshable接口的View
    private View pullableView;

    // 过滤多点触碰
    private int pointerState;

    //query state
    private long lastChangeTime = 0;
    /**
     * When true, a refresh started by releasing a touch also lays a screenshot over the content,
     * which is removed when refreshFinish runs.
     */
    private boolean containsWebView = false;
    private boolean autoLoadMore;
    private Context context;
    //webView cutscreen
    private ImageView screenshotView = null;

    /**
     * Every constructor creates the spring-back timer and fills the frame lists; the children are
     * not looked up until the first onLayout.
     */
    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
        initFrames();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initFrames();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initFrames();
    }

    public void setShowContentBelowOtherLayout(boolean showContentBelow) {
        this.showContentBelow = showContentBelow;
    }

    public void setFlags(boolean containsWebView,boolean autoLoadMore){
        this.containsWebView = containsWebView;
        this.autoLoadMore= autoLoadMore;
    }

    public void setIsContainsWebView(boolean containsWebView) {
        this.containsWebView=containsWebView;
    }

    /**
     * 刷新加载回调接口
     */
    public interface RefreshListener {
        /**
         * 刷新操作
         */
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 加载操作
         */
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * The timer must exist before any touch or finish call, because startTimer and
     * dispatchTouchEvent use it directly. updateHandler is a field initializer, so it is already
     * built when this runs.
     */
    private void init(Context context) {
        this.context = context;
        timer = new UpdateTimer(updateHandler);
    }

    private void initFrames() {
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan1);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan2);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan3);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan4);

        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan5);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan6);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan7);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan8);

        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan9);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan10);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan11);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan12);

        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan13);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan14);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan15);
        refreshFrames.add(R.drawable.bg_maikefengxuanzhuan16);

        loadFrames.add(R.drawable.bg_jiazaiquan1);
        loadFrames.add(R.drawable.bg_jiazaiquan2);
        loadFrames.add(R.drawable.bg_jiazaiquan3);
        loadFrames.add(R.drawable.bg_jiazaiquan4);
        loadFrames.add(R.drawable.bg_jiazaiquan5);
        loadFrames.add(R.drawable.bg_jiazaiquan6);
        loadFrames.add(R.drawable.bg_jiazaiquan7);
        loadFrames.add(R.drawable.bg_jiazaiquan8);
    }

    /**
     * These milliseconds serve both as the delay in refreshFinish and loadMoreFinish and as the
     * guard in isTimeDone.
     */
    private static final int CHANGE_TIME=1000;

    /**
     * Starts the spring-back: UpdateTimer replaces any running task with one that posts to
     * updateHandler at once and then every 5 ms until the handler cancels it.
     */
    private void startTimer() {
        timer.schedule(5);
    }

    /**
     * 刷新完成
     *
     * @param refreshResult
     */
    public void refreshFinish(int refreshResult) {
        // The one-second delay matches CHANGE_TIME, so even an instant refresh lets changeState
        // accept DONE. For example, entering REFRESHING at t and calling this at t+50 runs the
        // body at t+1050, which is past the 1000 ms guard.
        HandlerUtil.getInstance().postDelayed(CHANGE_TIME, new Runnable() {
            @Override
            public void run() {
                LogUtils.log(TAG,"(run) refreshFinish debug_state_" + CHANGE_TIME + " to == INIT_" + PullToRefreshLayout.this.hashCode());
                // DONE hides the header images, then the timer slides the header back from
                // refreshDist to zero. The screenshot overlay from a web-content refresh is
                // removed last.
                changeState(STATE_DONE);
                startTimer();
                removeScreenshot();
            }
        });
    }

    /**
     * 加载完成
     *
     * @param loadmoreResult
     */
    public void loadMoreFinish(int loadmoreResult) {
        // Follows the same delayed path as refreshFinish but does not remove a screenshot; the
        // timer then moves pullUpDistance from minus loadMoreDist back to zero.
        HandlerUtil.getInstance().postDelayed(CHANGE_TIME, new Runnable() {
            @Override
            public void run() {
                LogUtils.log(TAG,"debug_state_" + CHANGE_TIME + " to == INIT_" + PullToRefreshLayout.this.hashCode());
                changeState(STATE_DONE);
                startTimer();
            }
        });
    }

    /**
     * 复位
     */
    public void resetViewToTop() {
        // Forces DONE and a spring-back at once. Within CHANGE_TIME of entering REFRESHING,
        // changeState ignores the call, so the state stays REFRESHING and the handler keeps the
        // header parked.
        LogUtils.log(TAG, "(reSetViewToTop) ");
        changeState(STATE_DONE);
        startTimer();
    }

    /**
     * 更改状态
     *
     * @param to
     */
    private void changeState(int to) {
        // Any transition, including to DONE, is refused for CHANGE_TIME ms after the last switch
        // into REFRESHING. lastChangeTime starts at 0, so this guard does not block before the
        // first refresh.
        if (!isTimeDone()) {//如果时间还没到, 不允许状态变更
            LogUtils.log(TAG,"(changeState) !isTimeDone()");
            return;
        }
        state = to;
        switch (state) {
            // DONE has no break and continues into the INIT case. It therefore resets both header
            // and footer images and then calls updateHeaderView again with the DONE value.
            case STATE_DONE:
                LogUtils.log(TAG,"debug_changeState_DONE:" + state + "_" + PullToRefreshLayout.this.hashCode());

                LogUtils.log(TAG, "changeState_DONE");
                updateHeaderView(state);
                updateFooterView(state);
            case STATE_INIT:
                LogUtils.log(TAG, "changeState_init");
                updateHeaderView(state);
                break;
            case STATE_RELEASE_TO_LOAD:
                updateFooterView(state);
                break;
            case STATE_RELEASE_TO_REFRESH:
                LogUtils.log(TAG, "changeState_RELEASE_TO_REFRESH");
                updateHeaderView(state);
                break;
            case STATE_REFRESHING:
                // Only entering REFRESHING stamps lastChangeTime; LOADING does not, so loads are
                // not covered by the one-second guard.
                lastChangeTime = System.currentTimeMillis();
                LogUtils.log(TAG,"changeState_REFRESHING:" + "--- ((Pullable) pullableView).canPullDown()");
                LogUtils.log(TAG,"debug_changeState_REFRESHING:" + state + "_" + PullToRefreshLayout.this.hashCode());
                updateHeaderView(state);
                break;
            case STATE_LOADING:
                updateFooterView(state);
                break;
            default:
        }
    }

    /***
     * Head下拉刷新控件更新状态
     *
     * @param refreshState
     */
    private void updateHeaderView(int refreshState) {
        LogUtils.log(TAG, "(changeHeaderViewPerformanceByRefreshState) refreshState:" + refreshState);
        // Each state shows at most one of the three header images and hides the rest, and DONE
        // shows none. Footer state values change nothing here.
        if (refreshState == STATE_DONE) {
            if(beforeImageView != null) {
                beforeImageView.setVisibility(GONE);
            }
            if(afterImageView != null) {
                afterImageView.setVisibility(GONE);
            }
            if(refreshingImageView != null) {
                refreshingImageView.setVisibility(GONE);
            }
        } else if (refreshState == STATE_INIT) {
            if(beforeImageView != null) {
                beforeImageView.setVisibility(VISIBLE);
            }
            if(afterImageView != null) {
                afterImageView.setVisibility(GONE);
            }
            if(refreshingImageView != null) {
                refreshingImageView.setVisibility(GONE);
            }
        } else if (refreshState == STATE_RELEASE_TO_REFRESH) {
            if(beforeImageView != null) {
                beforeImageView.setVisibility(GONE);
            }
            if(afterImageView != null) {
                afterImageView.setVisibility(VISIBLE);
            }
            if(refreshingImageView != null) {
                refreshingImageView.setVisibility(GONE);
            }
        } else if (refreshState == STATE_REFRESHING) {
            if(beforeImageView != null) {
                beforeImageView.setVisibility(GONE);
            }
            if(afterImageView != null) {
                afterImageView.setVisibility(GONE);
            }
            if(refreshingImageView != null) {
                refreshingImageView.setVisibility(VISIBLE);
            }
            // The animation starts on every entry into REFRESHING, after the image is made
            // visible.
            FrameAnimLoader.getInstance().startFrameAnimation(refreshingImageView, refreshFrames, 50, false, TAG);
        }
    }

    private void updateFooterView(int loadState) {
        LogUtils.log(TAG, "(changeFooterViewPerformanceByRefreshState) refreshState:" + loadState);
        // RELEASE_TO_LOAD and LOADING both show the footer image, but only LOADING starts the
        // 8-frame animation on it; DONE hides it.
        if (loadState == STATE_DONE) {
            //上拉加载
            if(loadMoreImageView != null) {
                loadMoreImageView.setVisibility(GONE);
            }
        } else if (loadState == STATE_RELEASE_TO_LOAD) {
            //加载更多
            if(loadMoreImageView != null) {
                loadMoreImageView.setVisibility(VISIBLE);
            }
        } else if (loadState == STATE_LOADING) {
            if(loadMoreImageView != null) {
                loadMoreImageView.setVisibility(VISIBLE);
                FrameAnimLoader.getInstance().startFrameAnimation(loadMoreImageView, loadFrames, 50, false, TAG);
            }
        }
    }

    /**
     * 距上次进入刷新状态是否已超过CHANGE_TIME
     * @return
     */
    private boolean isTimeDone() {
        // For example, with lastChangeTime at 5000 ms, a call at 5999 returns false and a call at
        // 6000 returns true.
        if (System.currentTimeMillis() - lastChangeTime >= CHANGE_TIME) {
            LogUtils.log(TAG,"debug_state:isTimeDone" + PullToRefreshLayout.this.hashCode());
            return true;
        } else {
            LogUtils.log(TAG,"debug_state:is not TimeDone" + PullToRefreshLayout.this.hashCode());
            return false;
        }
    }

    public void autoHeaderRefresh() {
        LogUtils.log(TAG,"(autoHeaderRefresh) ");
        // Sets the header offset to the threshold and enters REFRESHING without any gesture.
        // Nothing here requests a layout or starts the timer, so the offset shows on the next
        // layout pass. Unlike a touch release, this path takes no screenshot even when
        // containsWebView is set.
        pullDownDistance = refreshDist;
        changeState(STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(PullToRefreshLayout.this);
        }
    }

    private void resetPullFlags() {
        canPullDownFlag = true;
        canPullUpFlag = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.log(TAG, "dispatchTouchEvent: PullToRefreshLayout!!!!!");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture cancels any spring-back in progress, so the content stays where
                // the finger catches it. It also clears the pointer filter and the per-direction
                // locks.
                downY = event.getY();
                lastY = event.getY();
                timer.cancel();
                pointerState = 0;
                resetPullFlags();
                break;
            case MotionEvent.ACTION_MOVE: {
                boolean pullDownAllowed, pullUpAllowed;
                pullDownAllowed = (((Pullable) pullableView).canPullDown() && canPullDownFlag && state != STATE_LOADING);
                pullUpAllowed = (((Pullable) pullableView).canPullUp() && canPullUpFlag && state != STATE_REFRESHING);
                LogUtils.log(TAG,"pullDownY_move:"+pullDownDistance+"---refreshDist:"+refreshDist+"---state:"+state +"_(Pullable) pullableView).canPullUp():"+((Pullable) pullableView).canPullUp()+"_flag1:"+pullDownAllowed+"_flag2:"+pullUpAllowed);
                LogUtils.log(TAG, "mFooterView-----:pullableView.getScrollY():" + pullableView.getScrollY());
                // After a secondary pointer goes down or up, the next move event is skipped
                // without changing any distance. lastY still updates below, so the change in
                // tracked y does not count as a jump.
                if (pointerState == 0) {
                    // 下拉
                    if (((Pullable) pullableView).canPullDown()
                            && canPullDownFlag && state != STATE_LOADING) {
                        // Pull-down takes priority over pull-up. Finger travel is divided by
                        // dragRatio, so at the starting ratio of 2 a 40 px move adds 20 px.
                        // Dropping below zero clamps to zero and locks pull-down, which lets the
                        // same gesture continue as a pull-up.
                        pullDownDistance += (event.getY() - lastY) / dragRatio;
                        LogUtils.log(TAG, "(dispatchTouchEvent) pullDownY_move 1 pullDownY:" + pullDownDistance);
                        LogUtils.log(TAG, "mFooterView-----:可以下拉 pullDownY:" + pullDownDistance);
                        if (pullDownDistance < 0) {
                            pullDownDistance = 0;
                            canPullDownFlag = false;
                            canPullUpFlag = true;
                        } else if (pullDownDistance > getMeasuredHeight())
                            pullDownDistance = getMeasuredHeight();
                        // Dragging while a refresh is already running sets isTouching, so the
                        // handler does not snap the header back to refreshDist while the finger is
                        // down.
                        if (state == STATE_REFRESHING) {
                            isTouching = true;
                        }
                    } else if (((Pullable) pullableView).canPullUp()
                            && canPullUpFlag && state != STATE_REFRESHING) {
                        // 上拉
                        pullUpDistance += (event.getY() - lastY) / dragRatio;
                        LogUtils.log(TAG, "(dispatchTouchEvent) pullDownY_move 2 pullUpY:" + pullUpDistance);
                        // Pull-up distance is negative. Moving back above zero clamps it, locks
                        // pull-up and hands the gesture to pull-down; the other limit is minus the
                        // measured height.
                        if (pullUpDistance > 0) {
                            pullUpDistance = 0;
                            canPullDownFlag = true;
                            canPullUpFlag = false;
                        } else if (pullUpDistance < -getMeasuredHeight())
                            pullUpDistance = -getMeasuredHeight();
                        if (state == STATE_LOADING) {
                            isTouching = true;
                        }
                    }
                } else {
                    pointerState = 0;
                }

                lastY = event.getY();

                // The drag ratio computed below grows with the total offset. With a measured
                // height of 1000 px and 500 px pulled, tan(pi/4) is 1 and the ratio is 4; as the
                // offset nears the full height the tangent has no bound, so the content cannot be
                // dragged past it.
                LogUtils.log(TAG, "(dispatchTouchEvent) debug_state:" + state + "_canPullDown:" + canPullDownFlag + "_canPullUp:" + canPullUpFlag);
                // 根据下拉距离改变比例
                dragRatio = (float) (2 + 2 * Math.tan(Math.PI / 2
                        / getMeasuredHeight()
                        * (pullDownDistance + Math
                        .abs(pullUpDistance))));

                // onLayout applies the new offset; the state changes below only swap the header
                // and footer images.
                requestLayout();

                // Inside the threshold a pull-down shows INIT, and coming back under it from
                // RELEASE_TO_REFRESH disarms the refresh. Beyond the threshold, INIT becomes
                // RELEASE_TO_REFRESH. REFRESHING and LOADING are left as they are.
                if (pullDownDistance > 0 && pullDownDistance <= refreshDist) {
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        changeState(STATE_INIT);
                    } else if (state == STATE_DONE) {
                        changeState(STATE_INIT);
                    }
                } else if (pullDownDistance > refreshDist) {
                    if (state == STATE_INIT) {
                        changeState(STATE_RELEASE_TO_REFRESH);
                    }
                }
                LogUtils.log(TAG, "(dispatchTouchEvent) 上拉加载的控制 pullUpY:" + pullUpDistance + "_state:" + state + "_loadmoreDist:" + loadMoreDist);
                // A short pull-up resets the state to DONE unless a load is running. Reaching
                // loadMoreDist arms a load, but only from DONE, so a 47 dp pull against the 48 dp
                // threshold arms nothing.
                if (pullUpDistance < 0 && -pullUpDistance < loadMoreDist
                        && state != STATE_LOADING) {
                    changeState(STATE_DONE);
                } else if (pullUpDistance < 0
                        && -pullUpDistance >= loadMoreDist) {
                    if (state == STATE_DONE)
                        changeState(STATE_RELEASE_TO_LOAD);
                }
                // Once the combined offset passes 8 px, the event is rewritten as ACTION_CANCEL
                // before it reaches super. Children then drop their pressed state and do not treat
                // the drag as a click, and the state logic above has already used the move.
                if (pullDownDistance + Math.abs(pullUpDistance) > 8) { // 避免与点击事件冲突
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // isTouching is cleared only when the release lands beyond a threshold. If it
                // lands closer while refreshing or loading, the flag stays set, so the handler
                // skips the hold and slides the content all the way to zero.
                if (pullDownDistance > refreshDist || -pullUpDistance > loadMoreDist)
                    isTouching = false;

                LogUtils.log(TAG, "(dispatchTouchEvent) MotionEvent.ACTION_UP state:" + state);
                // A release past the threshold starts the work, and the state is set before the
                // listener runs. A screenshot is taken only when a listener exists and
                // containsWebView is set. startTimer then brings the offset back to the threshold
                // and holds it there.
                if (state == STATE_RELEASE_TO_REFRESH) {
                    changeState(STATE_REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                        if (containsWebView) {
                            cutScreen();
                        }
                    }
                } else if (state == STATE_RELEASE_TO_LOAD) {
                    changeState(STATE_LOADING);
                    if (refreshListener != null) {
                        refreshListener.onLoadMore(this);
                    }
                }
                startTimer();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel from the parent still springs the content back, but it never starts a
                // refresh or a load.
                startTimer();
                break;
            // Any extra finger going down or up makes the next move skip its distance update, so
            // only the first pointer's y is tracked.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 过滤多点触碰
                pointerState = -1;
                break;
        }
        // Children always get the event, possibly rewritten as a cancel. The layout reports every
        // event as handled whatever they return, so it keeps receiving the rest of the gesture.
        super.dispatchTouchEvent(event);
        return true;
    }

    // 按下y坐标，上一个事件点y坐标
    private float downY, lastY;

    private UpdateTimer timer;

    /**
     * 自动复位定时刷新程序
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reaching zero on both sides cancels further ticks, but this tick still runs to the
            // end and requests one more layout.
            if (pullDownDistance == 0 && pullUpDistance == 0) {
                timer.cancel();
            }

            // The step grows with the offset in the same tangent shape as the drag ratio: 8 px per
            // tick at rest and 13 px at half the measured height, so longer pulls return faster.
            updateStep = (float) (5 * Math.tan(Math.PI / 2 / getMeasuredHeight()
                    * (pullDownDistance + Math.abs(pullUpDistance))) + 8);

            LogUtils.log(TAG,"(handleMessage) updateHandler_isTouch="
                    + isTouching + "_pullDownY" + pullDownDistance
                    + "_pullUpY:" + pullUpDistance + "_state:" + state);
            // When no finger is dragging during work, the offset stops at the threshold and the
            // timer is cancelled; refreshFinish or loadMoreFinish must start it again to finish
            // the return. An offset above the threshold first steps down until it is no higher,
            // then snaps to it.
            if (!isTouching) {
                // 正在刷新，且没有往上推的话则悬停，显示"正在刷新..."
                if (state == STATE_REFRESHING
                        && pullDownDistance <= refreshDist) {
                    pullDownDistance = refreshDist;
                    timer.cancel();
                    requestLayout();
                    return;
                } else if (state == STATE_LOADING
                        && -pullUpDistance <= loadMoreDist) {
                    pullUpDistance = -loadMoreDist;
                    timer.cancel();
                    requestLayout();
                    return;
                }
            }
            // Only one side moves per tick, pull-down first. A step past zero is clamped and ends
            // the timer, and the state returns to DONE only when no refresh or load is pending.
            if (pullDownDistance > 0)
                pullDownDistance -= updateStep;
            else if (pullUpDistance < 0)
                pullUpDistance += updateStep;
            if (pullDownDistance < 0) {
                pullDownDistance = 0;

                if (state != STATE_REFRESHING && state != STATE_LOADING) {
                    LogUtils.log(TAG,"(handleMessage) updateHandler state != REFRESHING && state != LOADING");
                    changeState(STATE_DONE);
                }
                timer.cancel();
            }
            if (pullUpDistance > 0) {
                pullUpDistance = 0;

                if (state != STATE_REFRESHING && state != STATE_LOADING) {
                    changeState(STATE_DONE);
                }
                timer.cancel();
            }
            requestLayout();
        }
    };

    /**
     * Wraps one java.util.Timer and keeps at most one task scheduled. Each task only posts an
     * empty message, so the offset changes run in handleMessage on the handler's looper thread,
     * not on the timer thread.
     */
    class UpdateTimer {

        private UpdateTask task;
        private Handler handler;
        private Timer timer;

        public UpdateTimer(Handler handler) {
            this.handler = handler;
            timer = new Timer();
        }

        /**
         * Cancelling the old task first keeps a second call from doubling the tick rate. The Timer
         * is recreated if release discarded it on detach, because a cancelled Timer takes no new
         * tasks. The first tick fires at once, then every period ms with fixed delay.
         */
        public void schedule(long period) {
            if (task != null) {
                task.cancel();
                task = null;
            }
            task = new UpdateTask(handler);
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(task, 0, period);
        }

        public void cancel() {
            if (task != null) {
                task.cancel();
                task = null;
            }
        }

        /**
         * Besides cancelling the task, this stops the Timer thread itself; schedule builds a new
         * Timer when one is needed.
         */
        private void release() {
            cancel();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        class UpdateTask extends TimerTask {
            private Handler handler;

            public UpdateTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                Message m = handler.obtainMessage();
                m.sendToTarget();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view detached in the middle of a pull has lost its timer, so the return resumes when
        // the view is attached again.
        if (pullDownDistance != 0 || pullUpDistance != 0) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.release();
    }

    private void findViews() {
        findHeaderViews();
        findFooterViews();
    }

    private void findHeaderViews() {
        // onLayout must have set headerView before this runs. These lookups run once, and an id
        // missing from the header leaves its field null, which the update methods check for.
        beforeImageView = (ImageView) headerView.findViewById(R.id.iv_before);
        afterImageView = (ImageView) headerView.findViewById(R.id.iv_after);
        refreshingImageView = (ImageView) headerView.findViewById(R.id.iv_refreshing);
    }

    private void findFooterViews() {
        if (footerView != null) {
            loadMoreImageView = (ImageView) footerView.findViewById(R.id.iv_load_more);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are read by index only on the first layout, so header, Pullable content and
        // footer must already be children 0, 1 and 2 at that point. Views added or reordered later
        // are not picked up, and child 1 must implement Pullable because touch handling casts it.
        if (!initialized) {
            headerView = getChildAt(0);
            pullableView = getChildAt(1);
            footerView = getChildAt(2);
            initialized = true;
            findViews();
            // refreshDist is fixed here once; a later setShowContentBelowOtherLayout call moves
            // the header but keeps this threshold.
            refreshDist = showContentBelow ? contentRefreshDist : defaultRefreshDist;
        }
        LogUtils.log(TAG, "onLayout_refreshDist:" + refreshDist);
        LogUtils.log(TAG, "onLayout_loadmoreDist:" + loadMoreDist);

        // 改变子控件的布局，这里直接用(pullDownY + pullUpY)作为偏移量，这样就可以不对当前状态作区分
        if (showContentBelow) {
            // Overlay mode puts the header's top edge at the offset, over the content. Otherwise
            // the header sits just above the content: an offset of 60 with a header height of 100
            // gives top -40 and bottom 60, so the header is revealed as the content moves down.
            headerView.layout(0,
                    (int) (pullDownDistance + pullUpDistance),
                    headerView.getMeasuredWidth(),
                    (int) (pullDownDistance + pullUpDistance + headerView
                            .getMeasuredHeight()));
        } else {
            headerView.layout(0,
                    (int) (pullDownDistance + pullUpDistance) - headerView.getMeasuredHeight(),
                    headerView.getMeasuredWidth(),
                    (int) (pullDownDistance + pullUpDistance));
        }
        //main content
        pullableView.layout(0,
                (int) (pullDownDistance + pullUpDistance),
                pullableView.getMeasuredWidth(),
                (int) (pullDownDistance + pullUpDistance)
                        + pullableView.getMeasuredHeight());


        //footer view
        if (footerView != null) {
            // The footer follows the content's bottom edge, so a negative pull-up offset brings it
            // into view from below. This method places every child itself and does not call the
            // RelativeLayout layout, so layout rules on these children do not decide their
            // positions.
            footerView.layout(0,
                    (int) (pullDownDistance + pullUpDistance) + pullableView.getMeasuredHeight(),
                    footerView.getMeasuredWidth(),
                    (int) (pullDownDistance + pullUpDistance) + pullableView.getMeasuredHeight() + footerView.getMeasuredHeight());
        }
    }

    private void cutScreen() {
        // Copies the content's drawing cache into a bitmap and appends it as an ImageView child of
        // the content, sized to the content's current width and height. Any earlier screenshot is
        // removed first, so at most one is attached. The content must be a ViewGroup, and any
        // exception, including a failed cast, is only logged. LayoutParams here resolves to
        // RelativeLayout.LayoutParams through the superclass.
        try {
            pullableView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(pullableView.getDrawingCache(true));
            if (screenshotView != null) {
                LogUtils.log(TAG, "wv_videoRoomEntrance_ad.getLayoutParams()--mImageView not null");
                ((ViewGroup) pullableView).removeView(screenshotView);
                screenshotView = null;
            }

            screenshotView = new ImageView(context);
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            LogUtils.log(TAG,"wv_videoRoomEntrance_ad.getLayoutParams().width:" + pullableView.getLayoutParams().width +"---wv_videoRoomEntrance_ad.getLayoutParams().height:" + pullableView.getLayoutParams().height);
            LayoutParams params = new LayoutParams(pullableView.getWidth(),pullableView.getHeight());
            screenshotView.setLayoutParams(params);
            screenshotView.setBackgroundDrawable(bd);
            ((ViewGroup) pullableView).addView(screenshotView);
        } catch (Exception e) {
            LogUtils.log(TAG, "cutScreen :" + e.getLocalizedMessage());
        }
    }

    private void removeScreenshot() {
        if (pullableView != null && screenshotView != null) {
            // Turns the drawing cache back off and detaches the overlay; with no screenshot
            // present, nothing happens.
            pullableView.setDrawingCacheEnabled(false);
            LogUtils.log(TAG, "wv_videoRoomEntrance_ad.getLayoutParams()--remove");
            ((ViewGroup) pullableView).removeView(screenshotView);
            screenshotView = null;
        }
    }
}
