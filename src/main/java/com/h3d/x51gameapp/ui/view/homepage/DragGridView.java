/*
 * Turns a GridView into a drag-to-reorder grid. Holding a press on an item for dragResponseMs
 * hides that item and floats a translucent bitmap copy of it in a window of its own, and the copy
 * then follows the finger. dispatchTouchEvent records each press and schedules the long-press
 * runnable, cancelling it if the finger leaves the item first. Once isDragging is set,
 * onTouchEvent takes over: it moves the copy, reports each crossing into another cell to
 * OnItemChangeListener.onItemMoved, and ends the drag on up or cancel. The drag flag is passed to
 * the parent on every event, and all delayed work runs on one Handler created in the constructor.
 */
package com.h3d.x51gameapp.ui.view.homepage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.homepage.event.HomeEntry;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 可拖动的GridView
 */
public class DragGridView extends GridView {

    /**
     * Delay in milliseconds between a press landing on an item and the drag starting; changed
     * through setDragResponseMs.
     */
    private long dragResponseMs = 200;
    /**
     * Set only by the long-press runnable or setDrag, and cleared by stopDrag. It decides whether
     * onTouchEvent handles the gesture itself and whether the parent may intercept touches.
     */
    private boolean isDragging = false;
    private WindowManager windowManager;
    private WindowManager.LayoutParams dragLayoutParams;
    /**
     * Snapshot of the pressed item taken on every qualifying press, before it is known whether the
     * press becomes a drag.
     */
    private Bitmap dragBitmap;

    /**
     * 按下的点到所在item的上边缘和左边缘的距离
     */
    private int pointOffsetX;
    private int pointOffsetY;

    /**
     * 按下的点到屏幕边缘的距离
     */
    private int rawOffsetX;
    private int rawOffsetY;
    /**
     * Adapter position of the cell the dragged item currently occupies; it starts at the pressed
     * cell and follows the finger from cell to cell.
     */
    private int dragPosition;
    private int downX;
    private int downY;

    /**
     * Last finger position in this view's coordinates; also read by the auto-scroll runnable to
     * decide its direction.
     */
    private int moveX;
    private int moveY;

    /**
     * GridView自动向下滚动的边界值
     */
    private int lowerBoundary;

    /**
     * GridView自动向上滚动的边界值
     */
    private int upperBoundary;

    /**
     * 正在拖拽的item视图
     */
    private View dragItemView;

    /**
     * 用作拖动的item镜像视图
     */
    private ImageView dragMirrorView;

    private OnItemChangeListener onItemChangeListener;
    private int statusBarHeight;
    private Handler handler;
    private Vibrator vibrator;

    /**
     * GridView自动滚动的速度
     */
    private int autoScrollSpeed = 20;

    /**
     * Starts the drag once the press has lasted dragResponseMs: it vibrates, hides the real item
     * and adds the floating copy at the pressed point. It relies on dispatchTouchEvent having
     * already set dragItemView, dragBitmap and both offsets.
     */
    private Runnable longClickRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug("DragGridViewDeBug", "mLongClickRunable 开启拖动");
            isDragging = true;
            vibrator.vibrate(200);
            dragItemView.setVisibility(INVISIBLE);
            createDragImage(dragBitmap, downX, downY);
            if (null != onItemChangeListener) {
                onItemChangeListener.onDragStart();
            }
        }
    };

    /**
     * GridView自动滚动的Runnable
     */
    private Runnable autoScrollRunnable = new Runnable() {
        // Re-posts itself every 25 ms while the finger is below lowerBoundary or above
        // upperBoundary, and removes its pending callbacks once the finger is back in the middle
        // band. onDragMove posts it again on every move.
        @Override
        public void run() {
            if (moveY > lowerBoundary) {
                int scrollY = autoScrollSpeed;
                handler.postDelayed(autoScrollRunnable, 25);
            } else if (moveY < upperBoundary) {
                int scrollY = -autoScrollSpeed;
                handler.postDelayed(autoScrollRunnable, 25);
            } else {
                handler.removeCallbacks(autoScrollRunnable);
            }
        }
    };

    /**
     * The Handler is created here, so it is bound to the thread that builds the view. The status
     * bar height is measured twice and the second value is the one kept.
     */
    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        handler = new Handler();
        statusBarHeight = getStatusBarHeight(context);
        LogUtils.debug("DragGridViewDeBug", "mStatusHeight 1：" + statusBarHeight);
        statusBarHeight = DensityUtil.getStatusBarHeight();
        LogUtils.debug("DragGridViewDeBug", "mStatusHeight 2：" + statusBarHeight);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //如果可拖动使用自己的OnTouch事件进行处理，否则使用系统提供的OnTouch事件处理
        getParent().requestDisallowInterceptTouchEvent(isDragging);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent is told on every dispatched event whether to keep out, so a list or pager
        // holding this grid cannot steal the gesture while an item is being dragged.
        getParent().requestDisallowInterceptTouchEvent(isDragging);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                //每个item就是一个拖动单位
                LogUtils.debug("DragGridViewDeBug", "dispatchTouchEvent ACTION_DOWN");
                // pointToPosition returns -1 when the press misses every child, as in the gaps
                // between cells.
                dragPosition = pointToPosition(downX, downY);
                // The adapter must be a HomeGridAdapter, or this cast throws. Cells past the entry
                // count are treated like a miss.
                ArrayList<HomeEntry> homeEntries = ((HomeGridAdapter) getAdapter()).getEntries();
                // A press outside any entry schedules no drag; the listener is still notified and
                // the event goes through normal handling.
                if (dragPosition == -1 || dragPosition >= homeEntries.size()) {
                    if (null != onItemChangeListener) {
                        onItemChangeListener.onDragStart();
                    }
                    return super.dispatchTouchEvent(ev);
                }
                // The drag is only scheduled here. A move out of the item, or an up or cancel,
                // before the delay ends removes it again.
                handler.postDelayed(longClickRunnable, dragResponseMs);
                dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
                if (null == dragItemView) {
                    return super.dispatchTouchEvent(ev);
                }
                // Where the finger sits inside the item. Example: an item whose left edge is at
                // 100 pressed at x = 130 gives pointOffsetX = 30.
                pointOffsetX = downX - dragItemView.getLeft();
                pointOffsetY = downY - dragItemView.getTop();
                // Raw minus local coordinates is this grid's own screen offset, which the mirror
                // window needs because it is placed in screen coordinates.
                rawOffsetX = (int) ev.getRawX() - downX;
                rawOffsetY = (int) ev.getRawY() - downY;
                // The top and bottom quarters of the grid are the auto-scroll zones: a grid 800 px
                // tall scrolls up above y = 200 and down below y = 600.
                upperBoundary = getHeight() / 4;
                lowerBoundary = getHeight() * 3 / 4;
                // The drawing cache is copied into a new bitmap before it is destroyed, so the
                // copy stays usable after the cache is gone.
                dragItemView.setDrawingCacheEnabled(true);
                dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
                dragItemView.destroyDrawingCache();
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.debug("DragGridViewDeBug", "dispatchTouchEvent ACTION_MOVE");
                // Before the drag starts, a move that leaves the pressed item's bounds cancels the
                // pending long press, so an ordinary scroll never turns into a drag.
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                //如果手指在移动时如果离开了某个item范围，停止调用长点击事件
                if (!isTouchInView(dragItemView, moveX, moveY)) {
                    handler.removeCallbacks(longClickRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtils.debug("DragGridViewDeBug", "dispatchTouchEvent ACTION_UP");
                // Both pending runnables are cancelled on every up or cancel, whether or not a drag
                // started.
                handler.removeCallbacks(longClickRunnable);
                handler.removeCallbacks(autoScrollRunnable);
                break;
            default:
                LogUtils.debug("DragGridViewDeBug", "dispatchTouchEvent default:" + ev.getAction());
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(isDragging);
        //根据是否拖动处理事件
        LogUtils.debug("DragGridViewDeBug", "onTouchEvent 响应 isDrag:" + isDragging + "mDragMirrorView:" + dragMirrorView);
        // Until the long press fires and the mirror exists, every event gets the standard GridView
        // handling, such as scrolling and item clicks.
        if (!isDragging || dragMirrorView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.debug("DragGridViewDeBug", "onTouchEvent ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.debug("DragGridViewDeBug", "onTouchEvent ACTION_MOVE");
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                onDragMove(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtils.debug("DragGridViewDeBug", "onTouchEvent ACTION_UP");
                stopDrag();
                break;
            // getAction is not masked here, so any other action value, including secondary-pointer
            // events, also ends the drag.
            default:
                stopDrag();
                LogUtils.debug("DragGridViewDeBug", "onTouchEvent default:" + ev.getAction());
                break;
        }
        LogUtils.debug("DragGridViewDeBug", "onTouchEvent return true");
        // While dragging, every event is consumed so the GridView neither scrolls nor fires item
        // clicks under the finger.
        return true;
    }

    public boolean isDrag() {
        return isDragging;
    }

    /**
     * Setting this flag does not create the mirror, and onTouchEvent only takes over when both the
     * flag is set and the mirror exists.
     */
    public void setDrag(boolean drag) {
        isDragging = drag;
    }

    public long getDragResponseMs() {
        return dragResponseMs;
    }

    public void setDragResponseMs(long dragResponseMs) {
        this.dragResponseMs = dragResponseMs;
    }

    public void setOnItemChangeListener(
            OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    /**
     * 判断触摸点是否在当前点击的view内
     */
    private boolean isTouchInView(View view, int touchX, int touchY) {
        if (view == null) {
            return false;
        }
        // The bounds are strict, so a point lying exactly on an edge counts as outside and cancels
        // the pending long press.
        return view.getLeft() < touchX && touchX < view.getRight()
                && view.getTop() < touchY && touchY < view.getBottom();
    }

    /**
     * 获取状态栏的高度
     */
    private static int getStatusBarHeight(Context context) {
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // A top of zero means the visible frame gave no status bar height, so the value is then
        // looked up through reflection. Any failure is printed, and zero is returned.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object object = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Makes visible the child at the cell the drag ended on, not the cell where it began, because
     * updateDragPosition keeps dragPosition moving with the finger.
     */
    public void stopDrag() {
        isDragging = false;
        LogUtils.debug("DragGridViewDeBug", "onTouchEvent onStopDrag");
        // getChildAt takes an index among the children on screen, hence the subtraction of the
        // first visible position; an off-screen cell gives null and is skipped.
        View stopDragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
        if (stopDragItemView != null) {
            stopDragItemView.setVisibility(View.VISIBLE);
        }
        LogUtils.debug("DragGridViewDeBug", "onTouchEvent removeDragImage");
        removeDragImage();
    }

    /**
     * The null check and the reset to null let this run more than once without removing the view
     * twice.
     */
    public void removeDragImage() {
        if (dragMirrorView != null) {
            LogUtils.debug("DragGridViewDeBug", "onTouchEvent removeDragImage 成功");
            windowManager.removeView(dragMirrorView);
            dragMirrorView = null;
        }
    }

    /**
     * 拖动item，在里面实现了item镜像的位置更新，item的相互交换以及GridView的自行滚动
     */
    private void onDragMove(int x, int y) {
        // The mirror keeps the same grip point under the finger: local finger position, minus the
        // grip offset, plus the grid's screen offset, minus the status bar height.
        dragLayoutParams.x = x - pointOffsetX + rawOffsetX;
        dragLayoutParams.y = y - pointOffsetY + rawOffsetY - statusBarHeight;
        //更新镜像的位置
        windowManager.updateViewLayout(dragMirrorView, dragLayoutParams);
        //更新交换的item
        updateDragPosition(x, y);
        //启动自动滚动
        handler.post(autoScrollRunnable);
    }

    /**
     * 根据手指的移动更新交换的item
     */
    private void updateDragPosition(int x, int y) {
        //根据x、y坐标获取当前手指所在item
        int tempPosition = pointToPosition(x, y);
        // Nothing happens while the finger stays over the current cell or over a gap between
        // cells.
        if (tempPosition != AdapterView.INVALID_POSITION && tempPosition != dragPosition) {
            if (null != onItemChangeListener) {
                // The listener gets the old cell and the new cell before dragPosition changes.
                // Example: moving from cell 2 to cell 5 reports (2, 5), hides child 5, shows child
                // 2, and leaves dragPosition at 5.
                onItemChangeListener.onItemMoved(dragPosition, tempPosition);
            }
            View moveView = getChildAt(tempPosition - getFirstVisiblePosition());
            if (moveView != null) {
                moveView.setVisibility(INVISIBLE);
            }
            View lastDragView = getChildAt(dragPosition - getFirstVisiblePosition());
            //调整位置
            if (lastDragView != null) {
                lastDragView.setVisibility(VISIBLE);
            }
            //更新当前正在拖动的下标
            dragPosition = tempPosition;
        }
    }

    /**
     * 创建镜像
     */
    private void createDragImage(Bitmap bitmap, int downX, int downY) {
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Starts the mirror at the pressed item's screen position: with a press at x = 130,
        // pointOffsetX = 30 and rawOffsetX = 20, the mirror's x is 120.
        dragLayoutParams.x = downX - pointOffsetX + rawOffsetX;
        // Unlike onDragMove, which subtracts the status bar height, this start position adds it
        // and then lifts the mirror by 50 dp.
        dragLayoutParams.y = downY - pointOffsetY + rawOffsetY + statusBarHeight - DensityUtil.dpToPx(50f);
        dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.alpha = 0.4f;
        // The mirror window neither takes focus nor receives touches, so the touch events keep
        // reaching this grid while the copy sits under the finger.
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        dragMirrorView = new ImageView(getContext());
        dragMirrorView.setImageBitmap(bitmap);
        windowManager.addView(dragMirrorView, dragLayoutParams);
    }

    public interface OnItemChangeListener {
        void onDragStart();

        /**
         * Called with the cell the dragged item leaves and the cell it enters, in that order.
         */
        void onItemMoved(int s, int e);
    }
}
