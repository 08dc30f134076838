/*
 * Implements a pull-to-refresh and pull-up-to-load container that drags its content, a header
 * above it and an optional footer below it by a damped finger offset, then springs them back.
 * dispatchTouchEvent turns finger movement into headerOffset (pull down) or footerOffset (pull
 * up), moves the state machine through changeState, and calls requestLayout so that onLayout
 * places the three children at those offsets. On release it may enter the refreshing or loading
 * state and notify the OnRefreshListener. It then starts UpdateTimer, whose 5 ms ticks post to
 * updateHandler, which shrinks the offsets, parks them at the threshold while refreshing or
 * loading, and stops the timer. Callers end a refresh or load with refreshFinish or
 * resetAfterDelay, which set STATE_DONE after one second and restart the spring-back.
 */
package com.h3d.x51app.framework.ui.view.pulltorefresh;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.log.Logger2;
import anim.FrameAnimLoader;
import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下拉刷新、上拉加载布局
 */
public class X5PullToRefreshLayout extends RelativeLayout {
    private static final String TAG = "PullToRefreshLayout";

    /**
     * refreshState
     */
    // 初始状态
    public static final int STATE_DONE = 0;
    // 下拉未超过刷新位置
    public static final int STATE_PREPARED = 1;
    // 下拉超过刷新位置
    public static final int STATE_RELEASE_TO_REFRESH = 2;
    // 正在刷新中
    public static final int STATE_REFRESHING = 3;
    // 上拉未超过加载位置
    public static final int STATE_PREPARED_TO_LOAD = 4;
    // 上拉超过加载位置 释放加载
    public static final int STATE_RELEASE_TO_LOAD = 5;
    // 正在加载中
    public static final int STATE_LOADING = 6;

    /**
     * 刷新结果
     */
    public static final int RESULT_SUCCEED = 0;
    public static final int RESULT_FAIL = 1;
    // 重置 footer 显示
    public static final int RESULT_RESET_FOOTER = 3;

    /**
     * Current state, one of the STATE_ constants. It is written only through changeState, so every
     * update passes the one-second gate in isTimeDone.
     */
    private int refreshState = STATE_DONE;

    /**
     * 下拉刷新的响应接口
     */
    private OnRefreshListener refreshListener;
    /**
     * 刷新倍率(阻尼)
     */
    private float dragDamping = 2;

    /**
     * 上一次手指的 y 坐标
     */
    private float lastTouchY;

    /**
     * 根据下拉距离改变比例
     */
    private float headerOffset = 0;
    /**
     * Signed drag distances in pixels: headerOffset is kept in 0..measured height and footerOffset
     * in -measured height..0. onLayout shifts all children by their sum, so a negative
     * footerOffset moves everything up.
     */
    private float footerOffset = 0;

    /**
     * 下拉刷新时的距离 -- 距离header
     * 上拉加载的距离 -- 距离footer
     */
    private float refreshThreshold = DensityUtil.dpToPx(50.0F);  // 刷新的距离(50dp)
    /**
     * Compared against -footerOffset while dragging and in the timer, and also the distance a
     * loading footer parks at. It is never recomputed, unlike refreshThreshold.
     */
    private float loadThreshold = DensityUtil.dpToPx(48.0F);  // 加载的距离(48dp)

    /**
     * 不同布局模式下的刷新距离
     */
    private final int defaultRefreshHeight = DensityUtil.dpToPx(50.0F);
    /**
     * onLayout replaces refreshThreshold with one of these on the first layout: 42 dp when the
     * header overlaps the content and 50 dp otherwise.
     */
    private final int defaultLoadHeight = DensityUtil.dpToPx(42.0F);

    /**
     * 回弹速度
     */
    private float returnSpeed = 8;

    /**
     * 是否已初始化子 View，
     * 是否holdAtTarget
     */
    private boolean initialized = false;
    /**
     * Set when the user drags again while already refreshing or loading, and cleared on a release
     * beyond either threshold. While it is true, the timer lets the offset return to zero instead
     * of parking at the threshold.
     */
    private boolean holdAtTarget = false;  // 为 true 时松手回弹不停留在刷新/加载位置

    /**
     * 初始滑动y坐标
     */
    private float initialDownY;

    /**
     * Both flags are reset on every ACTION_DOWN. Crossing zero in one direction disables that
     * direction and enables the other, so a single gesture can hand off from the header to the
     * footer.
     */
    private boolean canPullDown = true;   // 是否可下拉
    private boolean canPullUp = true;     // 是否可上拉

    private View headerView;
    /**
     * Cast to Pullable on every move and to ViewGroup when a snapshot is added or removed, so the
     * second child must satisfy both.
     */
    private View contentView;  // 可拉动的内容 View
    /**
     * getChildAt returns null when there are fewer than three children; onLayout and
     * findFooterViews then skip the footer.
     */
    private View footerContainer;  // getChildAt(2)

    private LinearLayout headerLayout;  // R.id.ln_refresh
    private TextView headerTextView;  // R.id.txt_refresh
    private ImageView headerImageView;  // R.id.iv_refresh
    private SVGAImageView headerAnimView;  // lottie_refresh

    private LinearLayout footerLoadingLayout;  // R.id.ln_load
    private ImageView footerImageView;
    private LinearLayout footerLayout;
    private TextView footerTextView;

    private Context context;

    // 头部动画(帧动画)
    private List<Integer> headerFrameIds = new ArrayList<>();  // 动画ID
    private int headerFrameIdsSize;  // 0：单指拖动；-1：多指操作后忽略下一次移动
    // 底部动画(帧动画)
    private List<Integer> footerFrameIds = new ArrayList<>();  // 动画ID

    /**
     * 执行自动回到初始位置
     */
    private UpdateTimer updateTimer;
    /**
     * When true, a successful release to refresh also overlays a bitmap snapshot of the content
     * until refreshFinish removes it.
     */
    private boolean containsWebView = false;  // webView 专用
    /**
     * Pixels by which the footer overlaps the bottom of the content; setBottomContentInset clamps
     * it to zero or more.
     */
    private int bottomContentInset = 0;  // 内容部分向内缩进，默认为 0

    /**
     * Set only when entering STATE_REFRESHING. Because it starts at 0, the gate in isTimeDone is
     * open until the first refresh.
     */
    private long stateChangeTime = 0;  // 进入刷新状态的时间

    // 为 true 时头部与内容摆放在同一位置，而不是摆放在内容上方
    private boolean showContentBelowOtherLayout = false;
    /**
     * When false, the move handler never grows footerOffset, so the load states are never reached
     * by dragging.
     */
    private boolean allowLoadMore = true;  // 允许加载更多

    public X5PullToRefreshLayout(Context context) {
        super(context);
        initContext(context);
        loadFrameIds();  // 加载头部帧动画
    }

    public X5PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
        loadFrameIds();  // 加载头部帧动画
    }

    public X5PullToRefreshLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
        loadFrameIds();  // 加载头部帧动画
    }

    private void initContext(Context context) {
        this.context = context;
        // updateHandler is a field initializer, so it already holds a Handler when this
        // constructor body runs and the timer receives a non-null target.
        updateTimer = new UpdateTimer(updateHandler);  // new 一个更新定时器
    }

    /**
     * 加载头部帧动画
     */
    private void loadFrameIds() {
        // Fifteen frames are loaded here. updateFooterView also plays this same list on the footer
        // image.
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0001);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0003);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0005);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0007);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0009);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0011);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0013);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0015);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0017);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0019);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0021);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0023);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0025);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0027);
        headerFrameIds.add(R.drawable.x5_gif_shouyejiazai0029);
    }

    /**
     * 刷新的回调接口
     */
    public interface OnRefreshListener {

        /**
         * 刷新的时候回调
         *
         * @param pullToRefreshLayout
         * X5PullToRefreshLayout
         */
        void onRefresh(X5PullToRefreshLayout pullToRefreshLayout);

        /**
         * 加载的时候回调
         *
         * @param pullToRefreshLayout X5PullToRefreshLayout
         */
        void onLoadMore(X5PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * 完成刷新操作，一秒后回到初始状态。
     */
    public void refreshFinish(int refreshResult) {
        // The 1000 ms delay is not shorter than the gate in isTimeDone, so the STATE_DONE change
        // posted here is not dropped even when refreshFinish is called right after the refresh
        // began.
        HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug(TAG, "(run) refreshFinish debug_state_1000 to == INIT_"
                                + X5PullToRefreshLayout.this.hashCode());
                // With the state back at DONE, the timer handler no longer parks the header at
                // refreshThreshold, so the spring-back runs all the way to zero.
                changeState(STATE_DONE);
                startUpdateTimer();
                // The snapshot and footer are cleared in the same posted task, after the
                // spring-back timer has been restarted.
                removeSnapshotView();
                hideFooter();
            }
        });
    }

    // Forms the callers use: refreshFinish ends a load-more the same way.
    public void finishRefresh(int refreshResult) {
        refreshFinish(refreshResult);
    }

    public void finishLoadMore(int loadResult) {
        refreshFinish(loadResult);
    }

    public void loadMoreFinish(int loadResult) {
        refreshFinish(loadResult);
    }

    /**
     * Sets the refreshing state immediately and calls onRefresh directly, bypassing the drag.
     */
    public void autoRefresh() {
        autoRefreshHeader();
    }

    /**
     * 重置下拉标志位
     */
    private void resetPullFlags() {
        canPullDown = true;
        canPullUp = true;
    }

    /**
     * 删除快照
     */
    private void removeSnapshotView() {
        // Returns early when no snapshot is shown, so calling this repeatedly, or with no content,
        // does nothing.
        if (contentView == null || mImageView == null) {
            return;
        }
        contentView.setDrawingCacheEnabled(false);
        Logger2.logDebug(TAG, "wv_videoRoomEntrance_ad.getLayoutParams()--remove");
        ((ViewGroup)contentView).removeView(mImageView);
        // Cleared so that the next takeSnapshot does not try to remove an image view that has
        // already been removed.
        mImageView = null;

    }

    /**
     * @param isContainsWebView : 是否包含 webView
     * @param allowLoadMore 是否允许加载更多
     */
    public void resetIsContainsWebView(boolean isContainsWebView, boolean allowLoadMore) {
        // Same as setIsContainsWebView, but also sets whether dragging may start a load.
        this.containsWebView = isContainsWebView;
        this.allowLoadMore = allowLoadMore;
    }

    // 重置 footer view
    public void resetFooterView() {
        // Showing the footer line also makes updateFooterView return early, so footer styles stop
        // changing until hideFooter hides the line again.
        if (footerLayout != null && footerLoadingLayout != null) {
            footerLayout.setVisibility(View.VISIBLE);
            footerLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            // 第一个手指按下，重置
            case MotionEvent.ACTION_DOWN:
                // The layout still consumes every event and forwards it to children, so a drag
                // that starts on a child is tracked from this point.
                initialDownY = lastTouchY = event.getY();
                // Stops any spring-back still running, so the finger continues from whatever
                // offset the animation had reached.
                updateTimer.cancelTask();  // 点下时候自动停止定时器
                headerFrameIdsSize = 0;
                resetPullFlags();
                break;
            // 其他手指按下或抬起
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                headerFrameIdsSize = -1;  // 多指操作后，下一次移动不计入偏移
                break;
            // 手指移动
            case MotionEvent.ACTION_MOVE: {
                if (((Pullable) contentView).canPullDown() && canPullDown) {
                }
                if (((Pullable) contentView).canPullUp() && canPullUp) {
                }
                // The header branch wins whenever both directions are possible. The footer is
                // dragged only when the header cannot move, and neither direction moves while the
                // other one is busy refreshing or loading.
                if (headerFrameIdsSize == 0) {
                    // 可以下拉，正在加载的时候不能下拉
                    if (((Pullable) contentView).canPullDown() && canPullDown
                            && refreshState != STATE_LOADING) {
                        // 对实际滑动的距离做缩小，造成用力拉的感觉
                        headerOffset += (event.getY() - lastTouchY) / dragDamping;

                        // For example, if headerOffset is 10 and a move up of 40 px with damping 2
                        // subtracts 20, the offset is clamped to 0 and the rest of the gesture can
                        // go to the footer.
                        if (headerOffset < 0) {
                            headerOffset = 0;  // 防止移动出界
                            canPullDown = false;
                            canPullUp = true;
                        } else if (headerOffset > getMeasuredHeight()) {
                            headerOffset = getMeasuredHeight();
                        }
                        // 刷新中再次拖动
                        if (refreshState == STATE_REFRESHING) {
                            // A second drag during a refresh marks the gesture so that a release
                            // short of the threshold springs back to zero instead of re-parking.
                            holdAtTarget = true;
                        }
                    } else if (((Pullable) contentView).canPullUp() && canPullUp && allowLoadMore
                            && refreshState != STATE_REFRESHING) {
                        footerOffset += (event.getY() - lastTouchY) / dragDamping;

                        // 根据上拉滑动距离确定是否该移动View
                        if (footerOffset > 0) {
                            // Mirror of the header clamp: a pull-up that reverses past zero stops
                            // at 0 and hands the gesture back to the header.
                            footerOffset = 0;
                            canPullDown = true;
                            canPullUp = false;
                        } else if (footerOffset < -getMeasuredHeight()) {
                            footerOffset = -getMeasuredHeight();
                        }
                        // 加载中再次拖动
                        if (refreshState == STATE_LOADING) {
                            holdAtTarget = true;
                        }
                    }
                } else {
                    // 多指操作后的第一次移动不计入偏移
                    headerFrameIdsSize = 0;
                }

                lastTouchY = event.getY();
                // Damping grows with the total offset: at zero it is 2, at half the measured
                // height tan(pi/4) = 1 gives 4, and it rises without bound near the full height,
                // so later movement counts for less.
                dragDamping = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight()
                        * (headerOffset + Math.abs(footerOffset))));

                // onLayout reads the new offsets. Nothing is moved directly here.
                requestLayout();  // 重绘视图, 会重新调用 onLayout 方法

                // 根据偏移量切换刷新和加载的状态
                if (headerOffset > 0
                        && headerOffset <= refreshThreshold) {  // 下拉未超过刷新距离
                    // A header offset of at most the threshold moves DONE or RELEASE_TO_REFRESH to
                    // PREPARED. Going past the threshold is accepted only from PREPARED, so a drag
                    // during REFRESHING never leaves that state.
                    if (refreshState == STATE_RELEASE_TO_REFRESH) {
                        changeState(STATE_PREPARED);
                    } else if (refreshState == STATE_DONE) {
                        changeState(STATE_PREPARED);
                    }
                } else if (headerOffset > refreshThreshold  // 下拉超过刷新距离
                        && refreshState == STATE_PREPARED) {
                    changeState(STATE_RELEASE_TO_REFRESH);  // 释放刷新
                }

                // Any small pull-up outside loading sets PREPARED_TO_LOAD on every move.
                // RELEASE_TO_LOAD is reached only from PREPARED_TO_LOAD once -footerOffset is at
                // least loadThreshold.
                if (footerOffset < 0 && -footerOffset < loadThreshold
                        && refreshState != STATE_LOADING) {  // 上拉未超过加载距离
                    changeState(STATE_PREPARED_TO_LOAD);
                } else if (footerOffset < 0 && -footerOffset >= loadThreshold  // 上拉超过加载距离
                        && refreshState == (STATE_PREPARED_TO_LOAD)) {
                    changeState(STATE_RELEASE_TO_LOAD);
                }

                // 移动距离超过一定范围时，取消子 View 的事件
                if (headerOffset + Math.abs(footerOffset) > 8) {
                    // After more than 8 px of combined offset, children receive ACTION_CANCEL
                    // instead of the move, so a list or button under the finger drops its own
                    // gesture.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

                // Returning true here keeps the move from falling through to the forwarding at the
                // end of the method.
                super.dispatchTouchEvent(event);
                return true;
            }
            // 手指抬起
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // 松手时超过刷新或加载距离，回弹后停留在刷新/加载位置
                if (headerOffset > refreshThreshold || -footerOffset > loadThreshold) {
                    // Only a release beyond a threshold clears holdAtTarget, so a second drag that
                    // ends beyond the threshold parks again at the refresh or load position.
                    holdAtTarget = false;
                }
                // 超过刷新距离则变成刷新状态
                if (refreshState == STATE_RELEASE_TO_REFRESH) {
                    // changeState may be blocked by the one-second gate, but the listener is still
                    // called. The snapshot is taken only when a listener exists, after onRefresh
                    // returns.
                    changeState(STATE_REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                        if (containsWebView) {
                            takeSnapshot();
                        }
                    }
                } else if (refreshState == STATE_RELEASE_TO_LOAD) {  // 若加载松手
                    // Loading is reached only from RELEASE_TO_LOAD, which needs allowLoadMore and
                    // a footer pull of at least loadThreshold.
                    changeState(STATE_LOADING);
                    if (refreshListener != null) {
                        refreshListener.onLoadMore(this);
                    }
                }
                // 释放后需要回到初始位置
                startUpdateTimer();
                break;
            }
        }
        // ACTION_DOWN, pointer changes and release are all forwarded unchanged, and true is
        // returned so that this layout receives the rest of the gesture.
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * Overlay added inside contentView while a refresh with a web view runs; removed by
     * removeSnapshotView or replaced by the next snapshot.
     */
    private ImageView mImageView = null;  // 快照 ImageView
    /**
     * 截屏
     */
    private void takeSnapshot() {
        try {
            contentView.setDrawingCacheEnabled(true);
            // Bitmap.createBitmap copies the drawing cache, so the overlay keeps its pixels after
            // the cache is disabled in removeSnapshotView.
            Bitmap bitmap = Bitmap.createBitmap(contentView.getDrawingCache(true));
            if (mImageView != null) {
                Logger2.logDebug(TAG, "wv_videoRoomEntrance_ad.getLayoutParams()--mImageView not null");
                ((ViewGroup) contentView).removeView(mImageView);
                mImageView = null;
            }

            mImageView = new ImageView(context);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);

            Logger2.logDebug(TAG, "wv_videoRoomEntrance_ad.getLayoutParams().width:" + contentView.getLayoutParams().width
                    + "---wv_videoRoomEntrance_ad.getLayoutParams().height:" + contentView.getLayoutParams().height);
            // The overlay is sized to the content's current pixel size and added as the last
            // child, so it draws on top of the live content.
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(contentView.getWidth(), contentView.getHeight());

            mImageView.setLayoutParams(layoutParams);
            mImageView.setBackgroundDrawable(drawable);

            ((ViewGroup) contentView).addView(mImageView);
        }catch (Exception ex) {
            // Any exception while capturing or adding the overlay is only logged, and the refresh
            // continues without a snapshot.
            Logger2.logDebug(TAG, "cutScreen :" + ex.getLocalizedMessage());
        }
    }

    public void hideFooter() {
        // Hiding the footer line also re-enables footer style changes in updateFooterView.
        if (footerLayout != null) {
            footerLayout.setVisibility(GONE);
        }
    }

    /**
     * 自动回弹的定时器
     */
    private void startUpdateTimer() {
        // Runs the tick immediately and then every 5 ms. scheduleTask cancels any previous task,
        // so only one spring-back runs at a time.
        updateTimer.scheduleTask(5);
    }

    /**
     * Created while the layout is constructed, so messages posted from the Timer's background
     * thread are handled on the looper of the thread that built the view, where changing offsets
     * and layout are done.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cancelling does not end this tick. The rest of the handler still runs once with both
            // offsets at zero.
            if (headerOffset == 0 && footerOffset == 0) {  // 不滑动
                updateTimer.cancelTask();
            }
            // 回弹速度随偏移距离增大而增大
            returnSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2 / getMeasuredHeight()
                    * (headerOffset + Math.abs(footerOffset))));
            // Speed rises with the offset: at zero offset it is 8 px per tick, and at half the
            // measured height tan(pi/4) = 1 gives 13.
            if (!holdAtTarget) {
                // 刷新/加载中，回弹到指定位置后停住
                if (refreshState == STATE_REFRESHING
                        && headerOffset <= refreshThreshold) {
                    // Snaps once the offset has shrunk to at most the threshold. For example, at
                    // 150 px threshold and 8 px steps from 200, it moves 200, 192, and so on, then
                    // parks at 150 when it reaches 144.
                    headerOffset = refreshThreshold;
                    updateTimer.cancelTask();
                    requestLayout();
                    return;
                } else if (refreshState == STATE_LOADING
                        && -footerOffset <= loadThreshold) {
                    footerOffset = -loadThreshold;
                    updateTimer.cancelTask();
                    requestLayout();
                    return;
                }
            }

            // Only one offset moves per tick, and the header goes first when both are non-zero.
            if (headerOffset > 0) {  // 下拉
                headerOffset -= returnSpeed;
            } else if (footerOffset < 0) {  // 上拉
                footerOffset += returnSpeed;
            }

            // Overshooting zero ends the spring-back. The state returns to DONE only when no
            // refresh or load is in progress, so a refreshing header released with holdAtTarget
            // still reads REFRESHING at zero.
            if (headerOffset < 0) {
                // 已完成回弹
                headerOffset = 0;
                if (refreshState != STATE_REFRESHING
                        && refreshState != STATE_LOADING) {  // 头部回弹完成回到初始状态
                    changeState(STATE_DONE);
                }
                updateTimer.cancelTask();
            }
            if (footerOffset > 0) {
                // 已完成回弹
                footerOffset = 0;
                if (refreshState != STATE_REFRESHING
                        && refreshState != STATE_LOADING) {  // 尾部回弹完成回到初始状态
                    changeState(STATE_DONE);
                }
                updateTimer.cancelTask();
            }
            // Every tick that did not park re-lays out the children at the reduced offsets.
            requestLayout();  // 会重绘，自动调用 onLayout -- 改变 header 位置
        }
    };

    /**
     * 周期性向 Handler 发送消息以执行回弹
     */
    private class UpdateTimer {
        /**
         * The timer thread and the current task are swapped out by scheduleTask and release; both
         * are touched from the handler's thread.
         */
        Timer timer;
        Handler handler;
        HandlerTask currentTask;

        public UpdateTimer(Handler handler) {
            this.handler = handler;
            timer = new Timer();
        }

        public void cancelTask() {
            if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
            }
        }

        public void scheduleTask(long delay) {
            if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
            }
            currentTask = new HandlerTask(handler);
            if (timer == null) {
                timer = new Timer();
            }
            // No initial delay, with delay used as the repeat period, so the first message is sent
            // right away.
            timer.schedule(currentTask, 0, delay);
        }

        /**
         * Cancels the Timer thread itself. scheduleTask builds a new Timer afterwards, so the
         * layout can be attached again.
         */
        private void release() {
            cancelTask();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        private class HandlerTask extends TimerTask {
            Handler handler;

            public HandlerTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                // Each message carries no data; the handler reads the shared offsets and state
                // directly.
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The detach released the timer, so an offset left over from before the detach is sprung
        // back when the view returns.
        if (headerOffset != 0 || footerOffset != 0) {
            startUpdateTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the background Timer thread so it no longer posts ticks while the view is off
        // screen.
        updateTimer.release();
    }

    /**
     * 根据 refreshState 改变布局样式
     */
    private void changeState(int refreshState) {

        // For one second after entering STATE_REFRESHING, every transition, including STATE_DONE
        // from a finish call, is dropped rather than queued.
        if (!isTimeDone()) {  // 刷新时间未到
            Logger2.logDebug(TAG, "(changeState) !isTimeDone()");
            return;
        }

        // The state is stored before the view updates, so updateHeaderView and updateFooterView
        // see the new value.
        this.refreshState = refreshState;
        switch (this.refreshState) {
            case STATE_DONE:
                Logger2.logDebug(TAG, "debug_changeState_DONE:" + this.refreshState +"_"+ this.hashCode());
                Logger2.logDebug(TAG, "changeState_DONE");
                updateHeaderView(this.refreshState);
                updateFooterView(this.refreshState);
                break;
            case STATE_PREPARED:
                Logger2.logDebug(TAG, "changeState_PREPARED");
                updateHeaderView(this.refreshState);
                break;
            case STATE_RELEASE_TO_REFRESH:
                Logger2.logDebug(TAG, "changeState_RELEASE_TO_REFRESH");
                updateHeaderView(this.refreshState);
                break;
            case STATE_REFRESHING:
                // Only this transition starts the gate, so entering loading does not block later
                // transitions.
                stateChangeTime = System.currentTimeMillis();
                Logger2.logDebug(TAG, "changeState_REFRESHING:---"
                        +" ((X5Pullable) pullableView).canPullDown()");
                Logger2.logDebug(TAG, "debug_changeState_REFRESHING:" + this.refreshState +"_"+ this.hashCode());
                updateHeaderView(this.refreshState);
                break;
            case STATE_PREPARED_TO_LOAD:
                Logger2.logDebug(TAG, "changeState_PREPARED_TO_LOAD");
                updateFooterView(this.refreshState);
                break;
            case STATE_RELEASE_TO_LOAD:
                updateFooterView(this.refreshState);
                break;
            case STATE_LOADING:
                updateFooterView(this.refreshState);
                break;
            default:
                break;
        }
    }

    /**
     * 根据偏移量摆放头部、内容和底部
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are bound once, on the first layout. The header must be child 0 because it is
        // laid out without a null check.
        if (!initialized) {
            // 初始化子View：header、内容、footer
            headerView = getChildAt(0);
            contentView = getChildAt(1);
            footerContainer = getChildAt(2);
            initialized = true;
            initChildViews();
            // 根据布局模式确定刷新距离
            refreshThreshold = showContentBelowOtherLayout ? defaultLoadHeight : defaultRefreshHeight;
        }

        // 两种模式：1、头部与内容摆放在同一位置  2、头部摆放在内容上边
        if (showContentBelowOtherLayout) {
            // Overlapping mode: the header and content share the same top, and both move down by
            // the offset.
            headerView.layout(0, (int) (headerOffset + footerOffset), headerView.getMeasuredWidth(),
                    (int) (headerOffset + footerOffset + headerView.getMeasuredHeight()));
            contentView.layout(0, (int) (headerOffset + footerOffset), contentView.getMeasuredWidth(),
                    (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight());


            if (footerContainer!= null) {
                // For example, with content 1000 px tall, an inset of 20 and a footerOffset of
                // -60, the footer top is -60 + 1000 - 20 = 920, moving up with the pull.
                int top = (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight()
                        - bottomContentInset;
                footerContainer.layout(0, top, footerContainer.getMeasuredWidth(), top + footerContainer.getMeasuredHeight());
            }
        } else {
            // Stacked mode: the header's bottom edge sits at the content's top, so it is hidden
            // above the layout at zero offset and slides into view as headerOffset grows.
            headerView.layout(0, (int) (headerOffset + footerOffset) - headerView.getMeasuredHeight(),
                    headerView.getMeasuredWidth(), (int) (headerOffset + footerOffset));
            contentView.layout(0, (int) (headerOffset + footerOffset), contentView.getMeasuredWidth(),
                    (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight());


            if (footerContainer!= null) {
                int top = (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight()
                        - bottomContentInset;
                footerContainer.layout(0, top, footerContainer.getMeasuredWidth(), top + footerContainer.getMeasuredHeight());
            }
        }
    }

    /**
     * 初始化头部和底部的View
     */
    private void initChildViews() {
        findHeaderViews();
        findFooterViews();
    }

    /**
     * 底部视图
     */
    private void findFooterViews() {
        if (footerContainer != null) {
            // Each lookup may return null if the footer layout lacks that id; every later use
            // checks for null.
            footerLayout = (LinearLayout) footerContainer.findViewById(R.id.ln_load_line);  // 底部加载部分
            footerLoadingLayout = (LinearLayout) footerContainer.findViewById(R.id.ln_load);
            footerImageView = (ImageView) footerContainer.findViewById(R.id.iv_load);
            footerTextView = (TextView) footerContainer.findViewById(R.id.txt_load);
        }
    }

    /**
     * 头部视图
     */
    private void findHeaderViews() {
        if (headerView != null) {
            headerLayout = (LinearLayout) headerView.findViewById(R.id.ln_refresh);
            headerTextView = (TextView) headerView.findViewById(R.id.txt_refresh);
            headerImageView = (ImageView) headerView.findViewById(R.id.iv_refresh);
            headerAnimView = (SVGAImageView) headerView.findViewById(R.id.lottie_refresh);
        }
    }

    /**
     * 根据刷新状态切换 header 样式(帧动画设置)
     */
    private void updateHeaderView(int refreshState) {
        Logger2.logDebug(TAG, "(changeHeaderViewPerformanceByRefreshState) refreshState:" + refreshState);
        // DONE hides the header text row and restarts the frame animation, so it is already
        // running the next time the header is pulled into view.
        if (refreshState == STATE_DONE) {
            if (headerLayout != null) {
                headerLayout.setVisibility(GONE);
            }

            // 开启帧动画
            if (headerImageView != null) {
                FrameAnimLoader.getInstance().startFrameAnimation(headerImageView, headerFrameIds, 66, false, TAG);
            }
        } else if (refreshState == STATE_PREPARED) {
            if (headerTextView != null) {
                headerTextView.setText("下拉可以刷新");
            }
            if (headerLayout != null) {
                headerLayout.setVisibility(VISIBLE);
            }
        } else if (refreshState == STATE_RELEASE_TO_REFRESH) {
            if (headerTextView != null) {
                headerTextView.setText("释放立刻刷新");
            }
            if (headerLayout != null) {
                headerLayout.setVisibility(VISIBLE);
            }
        } else if (refreshState == STATE_REFRESHING) {
            if (headerTextView != null) {
                headerTextView.setText("精彩即将呈现");
            }
			if (headerLayout != null) {
                headerLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 根据刷新状态切换 footer 样式
     */
    private void updateFooterView(int refreshState) {
        // 只在底部加载行存在且不可见时切换样式
        if (footerLayout == null
                || footerLayout.getVisibility() == View.VISIBLE) {
            // The load states therefore change the footer only after hideFooter or a refreshFinish
            // has hidden the footer line.
            return;
        }

        Logger2.logDebug(TAG, "(changeFooterViewPerformanceByRefreshState) refreshState:" + refreshState);
        if (refreshState == STATE_DONE) {
            if (footerLoadingLayout != null) {
                footerLoadingLayout.setVisibility(GONE);
            }
            // 开启帧动画
            if (footerImageView != null) {
                // The footer image plays the header frame list.
                FrameAnimLoader.getInstance().startFrameAnimation(footerImageView, headerFrameIds, 66, false, TAG);
            }
        }

        // The pull-up preview hides the footer image and shows only the text in the loading row.
        if (refreshState == STATE_PREPARED_TO_LOAD) {
            if (footerImageView != null) {
                footerImageView.setVisibility(GONE);
            }
            if (footerTextView != null) {
                footerTextView.setText("上拉更多精彩");
            }
            if (footerLoadingLayout != null) {
                footerLoadingLayout.setVisibility(VISIBLE);
            }
        } else if (refreshState == STATE_RELEASE_TO_LOAD) {
            if (footerTextView != null) {
                footerTextView.setText("释放更多精彩");
            }
            if (footerLoadingLayout != null) {
                footerLoadingLayout.setVisibility(VISIBLE);
            }
        } else if (refreshState == STATE_LOADING) {
            if (footerTextView != null) {
                footerTextView.setText("精彩即将呈现");
            }
            if (footerLoadingLayout != null) {
                footerLoadingLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置底部是否向内缩进(影响 footer 位置)
     */
    public void setBottomContentInset(int bottomContentInset) {
        // Negative values become 0, and a layout pass is requested so the footer moves at once.
        this.bottomContentInset = Math.max(0, bottomContentInset);
        requestLayout();
    }

    public void setIsContainsWebView(boolean isContainsWebView) {
        this.containsWebView = isContainsWebView;
    }

    /**
     * 设置刷新监听器
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 头部是否与内容摆放在同一位置
     */
    public void setShowContentBelowOtherLayout(boolean showContentBelowOtherLayout) {
        // Also changes how onLayout places the header on every pass, but the threshold follows it
        // only if it is set before the first layout.
        this.showContentBelowOtherLayout = showContentBelowOtherLayout;
    }

    /**
     * 保证进入刷新状态一秒内不会再切换状态
     */
    private boolean isTimeDone() {
        // Elapsed time since the last entry into refreshing. With stateChangeTime still 0 this is
        // always at least 1000.
        long timeDifference = System.currentTimeMillis() - stateChangeTime;
        return timeDifference >= 1000;
    }
    /**
     * 一秒后重置刷新状态
     */
    public void resetAfterDelay(final int state) {
        // RESULT_RESET_FOOTER resets the state and shows the footer line without restarting the
        // spring-back timer, so any leftover offset stays until another call starts the timer.
        if (state == RESULT_RESET_FOOTER) {
            HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {
                @Override
                public void run() {
                    changeState(STATE_DONE);
                    resetFooterView();
                    requestLayout();
                }
            });
        } else {
            HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {
                @Override
                public void run() {
                    Logger2.logDebug(TAG, "debug_state_1000 to == INIT_"
                            + X5PullToRefreshLayout.this.hashCode());
                    // Other results behave like refreshFinish without removing the snapshot or
                    // hiding the footer.
                    changeState(STATE_DONE);
                    startUpdateTimer();
                }
            });
        }
    }
    public void resetViewToTop() {
        Logger2.logDebug(TAG, "(reSetViewToTop) ");
        // Unlike the finish calls, this runs at once. Inside the one-second gate the state stays
        // as it is, and the timer then parks a refreshing header at the threshold instead of at
        // zero.
        changeState(STATE_DONE);
        startUpdateTimer();
    }
    /**
     * (自动下拉刷新)
     */
    public void autoRefreshHeader() {
        Logger2.logDebug(TAG, "(autoHeaderRefresh) ");
        // Places the header at the refresh position without running the timer; the next layout
        // pass shows it there. If the gate is closed the state is not changed, but onRefresh is
        // still called.
        headerOffset = refreshThreshold;  // 直接停在刷新位置
        changeState(STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }
}
