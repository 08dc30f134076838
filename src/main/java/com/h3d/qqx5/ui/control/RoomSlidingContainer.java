/*
 * Lays out a drawer child, up to three mask children and a content child, scrolls the whole
 * container between three stacked page positions, and animates both motions with one shared
 * scroller. onMeasure and onLayout size every non-drawer child to the container, put the content
 * one page down, place each mask at its index page and position the drawer from mDrawerViewOffset.
 * onTouchEvent records the touch-down state and picks a horizontal drawer drag or, only while
 * mDrawerOpen is set, a vertical page drag. On release it computes a target and starts mScroller,
 * and computeScroll then drives continueSettling each frame to move the drawer or the scroll,
 * update mDragState and mDrawerViewOffset, and notify RoomSlidingListener.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.core.widget.ScrollerCompat;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Container that slides a tagged drawer view horizontally and scrolls its content between pages.
 */
public class RoomSlidingContainer extends ViewGroup implements FractionXView {

    /**
     * Listener for monitoring events about drawers.
     */
    public interface RoomSlidingListener {

        //当侧边析构完毕通知，要不是到达最底，要不是到达最左
        void onDrawerSettled(int onScreen);

        //拖拽时侧边的偏移 0 - 1
        void onDrawerOffsetChanged(float slideOffset);

        //drawer 恢复状态
        void onSettleIdle();

        // drawer 滑动方向发生改变
        void onDrawerDirection(int drawerDirection);

        // drawer 位置修正
        void onDrawerRelease();

        /**
         * Called from onLayout whenever the laid-out width differs from the previous one, which
         * includes the first layout because the stored width starts at 0; the container itself
         * does nothing else on a width change.
         */
        void onWidthChanged(int widthPixels);

        //拖拽开始要做逻辑
        void onDragStart();
    }

    /**
     * Fired on ACTION_UP, after any drag release, when the gesture was shorter than the system tap
     * timeout and stayed within the touch slop on both axes.
     */
    public interface OnTapListener{
        void onTap();
    }

    /**
     * Indicates that any drawers are in an idle, settled state. No animation is in progress.
     */
    public static final int STATE_IDLE = 0;

    /**
     * Indicates that a drawer is currently being dragged by the user.
     */
    public static final int STATE_DRAGGING = 1;

    /**
     * Indicates that a drawer is in the process of settling to a final position.
     */
    public static final int STATE_SETTLING = 2;

    /**
     * Indicates that the content is currently being dragged vertically by the user.
     */
    public static final int STATE_VERTICAL_DRAGGING = 4;

    /**
     * Indicates that the content is in the process of settling to a final vertical position.
     */
    public static final int STATE_VERTICAL_SETTLING = 5;

    /**
     * The fraction of the screen the finger needs to swipe before the drawer or content settles to the other side.
     */
    public static final float SETTLE_THRESHOLD = 0.2f;

    /**
     * a string tag that used to identif the default content view. this is the view that is shown by default.
     */
    public static final String CONTENT_TAG = "content";

    /**
     * a string tag that used to identify drawer view.
     */
    public static final String DRAWER_TAG = "drawer";

    /**
     * a string tag that used to identify the first mask view.
     */
    public static final String FIRST_MASK_TAG = "firstMask";

    /**
     * a string tag that used to identify the second mask view.
     */
    public static final String SECOND_MASK_TAG = "secondMask";

    /**
     * a string tag that used to identify the third mask view.
     */
    public static final String THIRD_MASK_TAG = "thirdMask";

    /**
     * Bit flags for shouldStartDrag: BOTH equals HORIZONTAL | VERTICAL, so masking with either
     * flag detects it.
     */
    public static final int SCROLL_DIRECTION_HORIZONTAL = 1;;

    public static final int SCROLL_DIRECTION_VERTICAL = 2;;

    public static final int SCROLL_DIRECTION_BOTH = 3;

    /**
     * Image put on the second mask by setSecondMaskLoadingImage just before a page change shows
     * that mask.
     */
    public static final int LOADING_BACKGROUND_RES = R.drawable.bg_loadingbackground;
    public static final int DEFAULT_BACKGROUND_RES = R.drawable.bg_morenbackground;

    private static final String LOG_TAG = "RoomSlidingContainer";

    /**
     * Minimum fling speed in dp per second; the constructor multiplies it by screen density, e.g.
     * 400 × 2.0 = 800 px/s, and release velocities slower than that are treated as 0.
     */
    private static final int MIN_FLING_VELOCITY_DP = 400;
    /**
     * Ease-out curve (t - 1)^5 + 1: it maps 0 to 0 and 1 to 1 and already reaches 0.96875 at t =
     * 0.5, so most of a settle's movement happens early.
     */
    private static final Interpolator SETTLE_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    /**
     * Bounds for computeAxisDuration: a settle without velocity takes 256 ms times (1 + distance /
     * range), and every axis duration is capped at 600 ms.
     */
    private static final int BASE_SETTLE_DURATION = 256; // ms
    private static final int MAX_SETTLE_DURATION = 600; // ms

    /**
     * Both fling limits are in pixels per second and feed clampFloatVelocity at release and
     * clampVelocity when a settle duration is computed.
     */
    private float mMinFlingVelocity;

    /**
     * Scaled system touch slop in pixels; a drag only starts once movement from the down point
     * exceeds it, a tap must stay inside it, and a vertical fling needs three times it.
     */
    private int mTouchSlop;

    /**
     * Set for the duration of onLayout so requestLayout can drop the requests raised by the pass's
     * own visibility and offset changes.
     */
    private boolean isInLayout;

    private float mMaxFlingVelocity;

    /**
     * Single scroller shared by drawer settles, where its coordinates are the drawer's left and
     * top, and page settles, where they are scroll X and Y; mDragState tells continueSettling
     * which meaning applies.
     */
    private ScrollerCompat mScroller;

    /**
     * Obtained lazily by onTouchEvent and recycled by cancelTouchTracking, so it is null between
     * gestures.
     */
    private VelocityTracker mVelocityTracker;

    /**
     * True if drawer is open
     */
    private boolean mDrawerOpen = false;

    /**
     * Gate vertical paging: pull-down covers finger movement downward, which lowers the scroll
     * position, and pull-up covers upward movement, which raises it.
     */
    private boolean mPulldownEnable = true;
    private boolean mPullupEnable = true;

    /**
     * True if mask view is visible
     */
    private boolean mIsMaskViewVisible = false;

    /**
     * True if the layout is called for the first time
     * after attachToWindow(), detachedFromWindow() and orientation change.
     */
    private boolean mIsFirstLayout = true;

    /**
     * Scroll position at the last idle touch down; vertical release targets are one page above or
     * below it, and continueSettling compares the final position with it.
     */
    private int mDownScrollX = 0;
    private int mDownScrollY = 0;

    /**
     * Down point of the current gesture and the previous event's position; shouldStartDrag
     * measures from the first to the second, and drag deltas are taken from the second.
     */
    private float mInitialX;

    private float mInitialY;

    private float mLastMotionX;

    private float mLastMotionY;

    /**
     * Drawer offset at the last idle touch down; release and nearest-edge logic use it to pick
     * which threshold applies, so the drawer needs only 20% of a swipe to leave either resting
     * edge.
     */
    private float mDownDrawerViewOffset=0;

    /**
     * One of the STATE_ constants; horizontal and vertical drags use separate values so the move,
     * release and settle code can tell them apart.
     */
    private int mDragState;

    /**
     * Set by captureDrawerView on each idle touch down, or by settleCapturedViewAt; null until then.
     */
    private View mDrawerView;

    /**
     * Listener for monitoring events about drawer.
     */
    RoomSlidingListener mRoomSlidingListener = null;

    OnTapListener mOnTapListener = null;

    /**
     * How far the drawer is pulled out.
     * Range is [0, 1]; the drawer is hidden at 0.
     */
    public float mDrawerViewOffset = 1.0f;

    /**
     * Guards the per-pass measure and layout logging; many other log calls run regardless of it.
     */
    private boolean mLoggingEnabled = true;

    /**
     * whether this container to display in landscape or not
     */
    @Deprecated
    private boolean mIsLandscape = false;

    /**
     * Size from the previous onLayout, starting at 0; a height change re-centres the scroll and a
     * width change is reported to the listener.
     */
    private int mHeight = 0;

    private int mWidth = 0;

    /**
     * When set, dispatchTouchEvent swallows every ACTION_POINTER_DOWN so additional fingers going
     * down reach neither children nor onTouchEvent.
     */
    private boolean mMaskMultiTouch = false;

    /**
     * Lets a horizontal drawer drag start while the second mask is showing; without it such drags
     * do not start until hideMaskView clears the mask flag.
     */
    private boolean mCanDraggingHorizontalWhenMaskViewVisible = false;

    /**
     * Set when a horizontal drag is cancelled; onRootSizeChanged consumes it to run one more
     * release without velocity.
     */
    private boolean mNeedResetSlidingOffset = false;

    /**
     * Set by settleToFarEdge just before its own invalidate and cleared right after; openDrawers
     * also clears it.
     */
    boolean needsInvalidate = false;

    public RoomSlidingContainer(Context context) {
        this(context, null);
    }

    public RoomSlidingContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the system slop and maximum fling speed, derives the density-scaled minimum fling
     * speed and builds the shared scroller with the ease-out interpolator. Motion splitting starts
     * disabled, so a second finger stays in the same event stream instead of being routed to
     * another child.
     */
    public RoomSlidingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final ViewConfiguration vc = ViewConfiguration.get(context);
        //竖直方向拉动发生的阈值
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = getResources().getDisplayMetrics().density * MIN_FLING_VELOCITY_DP;
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        mScroller = ScrollerCompat.create(context, SETTLE_INTERPOLATOR);

        setFocusableInTouchMode(true);
        ViewGroupCompat.setMotionEventSplittingEnabled(this, false);
    }

    /**
     * Whether enable multi-touch in drawer view
     *
     * @param isEnable
     */
    public void setmMaskMultiTouch(boolean isEnable) {
        this.mMaskMultiTouch = isEnable;
    }

    public void setCanDraggingHorizontalWhenMaskViewVisible(boolean mCanDraggingHorizontalWhenMaskViewVisible) {
        this.mCanDraggingHorizontalWhenMaskViewVisible = mCanDraggingHorizontalWhenMaskViewVisible;
    }

    public void setCanPullDown(boolean isEnable){
        this.mPulldownEnable = isEnable;

    }

    public void setCanPullUp(boolean isEnable){
        this.mPullupEnable = isEnable;
    }


    /**
     * Vertical paging is considered only while this flag is true; the move, cancel, release and
     * vertical settle code all check it.
     */
    public void setSlidingRoomOpen(boolean slidingroomopen){
        this.mDrawerOpen = slidingroomopen;
    }

    /**
     * True from the start of a vertical drag until its settle animation finishes in
     * continueSettling.
     */
    public boolean isVerticalDragStarted(){
        return this.mVverticalDraged;
    }

    /**
     * Marks the next onLayout as a first layout, which aborts any running animation, snaps the
     * drawer offset to the nearest edge and scrolls back to the middle page.
     */
    public void setIsLandscape(boolean isLandscape){
        LogUtils.debug(LOG_TAG, "(setIsLandscape) : set first layout to true!");
        mIsFirstLayout = true;
        invalidate();
    }

    public void setRoomSlidingListener(RoomSlidingListener listener){
        mRoomSlidingListener = listener;
    }

    public void setOnTapListener(OnTapListener listener){
        mOnTapListener = listener;
    }

    public void clearRoomSlidingListener(){
        mRoomSlidingListener = null;
    }

    @Override
    public float getXNull() {
        return 0.0F;
    }

    /**
     * Returns the view's x position divided by its width, e.g. x 540 with width 1080 gives 0.5; a
     * zero width reports 1 instead of dividing by zero.
     */
    @Override
    public float getXFraction() {
        if(getWidth() == 0){
            return 1;
        }
        else{
            return getX() / getWidth();
        }
    }

    @Override
    public void setXNull(float x) {
    }

    /**
     * Inverse of getXFraction: fraction 0.5 with width 1080 places the view at x 540; while the
     * width is still 0 the view is moved to the fixed x 9999.
     */
    @Override
    public void setXFraction(float x) {
        LogUtils.debug(LOG_TAG, "(setXFraction) :" + x);
        int width = getWidth();
        if(width == 0){
            setX(9999);
        }
        else{
            setX(width*x);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LogUtils.debug(LOG_TAG, "(onFinishInflate) : childCount:" + getChildCount());
    }

    /**
     * Sets the offset of a view along the x axis.
     *
     * @param view   The view that was moved.
     * @param offset The offset of the view that is being animated.
     */
    void setDrawerViewOffset(View view, float offset) {
        view.getLayoutParams();
        // Equal values return early, so onDrawerOffsetChanged fires only on real changes and
        // repeated calls from onLayout or from each animation frame do not repeat the callback.
        if (offset == mDrawerViewOffset) {
            return;
        }
        mDrawerViewOffset = offset;
        LogUtils.debug(LOG_TAG, "(setDrawerViewOffset) : onScreen:" + mDrawerViewOffset);

        if(mRoomSlidingListener!=null){
            mRoomSlidingListener.onDrawerOffsetChanged(mDrawerViewOffset);
        }
    }

    float getDrawerViewOffset() {
        return mDrawerViewOffset;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.debug(LOG_TAG, "(onDetachedFromWindow) !");
        // Forcing a first layout after detach or attach makes the next onLayout abort any stale
        // settle and restore the middle-page scroll.
        mIsFirstLayout = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.debug(LOG_TAG, "(onAttachedToWindow) !");

        mIsFirstLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long start_Mill = Debug.threadCpuTimeNanos();
        long start_Mill2 = SystemClock.elapsedRealtime();

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if(mLoggingEnabled){
            LogUtils.debug(LOG_TAG, "(onMeasure) : w widthSize :" + widthSize + " h heightSize:" + heightSize);
        }

        // Both dimensions must be exact because every page child is sized to the container; a
        // wrap_content or unspecified parent spec throws here.
        if(widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY){
            throw new IllegalArgumentException("DrawerLayout must be measured with MeasureSpec.EXACTLY.");
        }

        setMeasuredDimension(widthSize, heightSize);

        final int childCount = getChildCount();
        for(int i=0;i<childCount;i++){
            View child = getChildAt(i);
            //skip gone views, mask views are measured anyway
            if(child.getVisibility() == GONE && !isMaskView(child)){
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            if(mLoggingEnabled){
                LogUtils.debug(LOG_TAG, "(onMeasure) :index :" + i + " " + child);
            }
            // Only the drawer gets a width of twice the container; with an exact parent spec and a
            // non-negative child size, getChildMeasureSpec yields EXACTLY that size, e.g. 2160 px
            // for a 1080 px container. Its height follows its own layout params.
            if (isDrawerView(child)) {

                // [0, 2 * width]
                int widthSpec = getChildMeasureSpec(widthMeasureSpec, 0, widthSize*2);

                int heightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);

                if(mLoggingEnabled){
                    LogUtils.debug(LOG_TAG, "(onMeasure) : drawer w spec size:" + MeasureSpec.getSize(widthSpec) + " isExactly:" + (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY));
                }

                child.measure(widthSpec, heightSpec);
            }
            else{
                // Every other child, masks included, is forced to exactly the container size,
                // which lets onLayout stack pages exactly one height apart.
                int widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
                child.measure(widthSpec, heightSpec);
            }
        }
        long end_Mill = Debug.threadCpuTimeNanos();
        long end_Mill2 = SystemClock.elapsedRealtime();
        if(mLoggingEnabled){
            LogUtils.debug(LOG_TAG, "(onMeasure) : consumed:" + (end_Mill - start_Mill)/1E06);
            LogUtils.debug(LOG_TAG, "(onMeasure) : consumed2:" + (end_Mill2 - start_Mill2));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        long start_Mill = Debug.threadCpuTimeNanos();
        isInLayout = true;
        final int width = r - l;
        final int height = b - t;
        final int childCount = getChildCount();

        // On a first layout any running settle is aborted and the drawer offset is snapped to the
        // nearest edge before children are placed, so the drawer branch below lays out from the
        // snapped offset.
        if (mIsFirstLayout) {
            if (mScroller != null) {
                LogUtils.info(LOG_TAG, "(onLayout) abortAnimation !");
                mScroller.abortAnimation();
                setDragState(STATE_IDLE);
            }
            settleDrawerToNearestEdge();
        }
        // The middle page, scroll Y equal to the height in portrait, is the resting position; it
        // is restored on a first layout or when the height changes, e.g. 1920 to 1080 scrolls to
        // 1080, so the old scroll never leaves the view between pages.
        if(mIsFirstLayout || mHeight!=height){
            LogUtils.debug(LOG_TAG, "(onLayout) : mHeight:" + mHeight + " height:" + height);
            if(!mIsLandscape){
                scrollTo(0, height);
            }
            else{
                scrollTo(width, 0);
            }
        }
        //宽度调整只由listener来决定
        if(mWidth!=width){
            if(mRoomSlidingListener!=null){
                mRoomSlidingListener.onWidthChanged(width);
            }
        }

        mHeight = height;
        mWidth = width;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            //skip gone views, mask views are laid out anyway
            if(child.getVisibility() == GONE && !isMaskView(child)){
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childLeft = 0, childTop = 0;

            // Portrait puts the drawer one drawer-height down and shifts it left by offset ×
            // width, e.g. offset 1 with width 1080 gives left -1080. newOffset is recomputed from
            // the truncated pixel position, e.g. 0.3333 × 1080 = 359.96 becomes 359 and 359 / 1080
            // ≈ 0.3324 is written back.
            if (isDrawerView(child)) {//侧致边，处理onscreen状态翻转(0->1,1->0)
                float newOffset;
                if(!mIsLandscape){
                    childTop = childHeight+0;
                    childLeft = -(int) (mDrawerViewOffset * width);
                    newOffset = (float) -childLeft / width;
                }
                else {
                    childTop = -height + (int) (mDrawerViewOffset * height);
                    childLeft = width;
                    newOffset = (float) (height+childTop) / height;
                }

                if(mLoggingEnabled){
                    LogUtils.debug(LOG_TAG, "(onLayout) drawerView: w:" + childWidth + " h:" + childHeight + " l:" + childLeft + " t:" + childTop + " offset:" + mDrawerViewOffset);
                }
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                boolean changeOffset = newOffset != mDrawerViewOffset;
                LogUtils.debug(LOG_TAG, "(onLayout) changeOffset:" + changeOffset);
                if (changeOffset) {
                    setDrawerViewOffset(child, newOffset);
                }
                // The drawer is shown only while its offset is above 0; changing its visibility to
                // or from GONE would request a new layout, which requestLayout ignores while
                // isInLayout is set.
                final int newVisibility = (mDrawerViewOffset > 0 ? VISIBLE : GONE);
                if (child.getVisibility() != newVisibility) {
                    child.setVisibility(newVisibility);
                }
            }
            else if(isMaskView(child)){
                // Masks stack by tag index, e.g. with height 1920 the first mask sits at 0, the
                // second at 1920 and the third at 3840; the second therefore shares the content's
                // position.
                final int index = getMaskIndex(child.getTag());
                int maskLeft = 0;
                int maskTop = 0;
                if(!mIsLandscape){
                    maskTop = index*childHeight + 0;
                }
                else {
                    maskLeft = index*childWidth + 0;
                }

                if(mLoggingEnabled){
                    LogUtils.debug(LOG_TAG, "(onLayout) mask " + child.getTag() + " l:"+maskLeft+" t: "+maskTop+" r:"+(maskLeft + childWidth)+" b: "+(maskTop + childHeight));
                }

                child.layout(maskLeft, maskTop, maskLeft + childWidth, maskTop + childHeight);
            }
            else {
                final int contentTop;
                final int contentLeft;

                if(!mIsLandscape){
                    // Content is placed one page down, matching the resting scroll of one height,
                    // so at rest it fills the visible area.
                    contentTop = childHeight + 0;
                    contentLeft = 0;
                }
                else {
                    contentTop = 0;
                    contentLeft = childWidth + 0;
                }

                if(mLoggingEnabled){
                    int id = child.getId();
                    String idstr = (id != -1)?getResources().getResourceEntryName(id):"";
                    LogUtils.debug(LOG_TAG, "(onLayout) other content " + idstr + " l:"+contentLeft+" t: "+contentTop+" r:"+(contentLeft + childWidth)+" b: "+(contentTop + childHeight));
                }

                child.layout(contentLeft, contentTop, contentLeft + childWidth , contentTop + childHeight);
            }
        }
        isInLayout = false;

        // Cleared only after the whole pass, so the first-layout handling above runs once per
        // attach, detach or setIsLandscape call.
        mIsFirstLayout = false;

        if(mLoggingEnabled){
            long end_Mill = Debug.threadCpuTimeNanos();
            LogUtils.debug(LOG_TAG, "onLayout consumed:" + (end_Mill - start_Mill)/1E06);
        }
    }

    /**
     * Maps the mask tags to stack positions 0 to 2; a null tag or any other string also yields 0.
     * onLayout calls it only for children already accepted by isMaskView, whose tags are strings.
     */
    public int getMaskIndex(Object tag) {
        if (tag == null) {
            return 0;
        }
        int index = 0;
        String tagString = (String) tag;
        if (tagString.equals(FIRST_MASK_TAG)) {
            index = 0;
        }
        else if (tagString.equals(SECOND_MASK_TAG)) {
            index = 1;
        }
        else if (tagString.equals(THIRD_MASK_TAG)) {
            index = 2;
        }
        return index;
    }

    @Override
    public void requestLayout() {
        // Drops layout requests raised while onLayout is running, such as those from child
        // visibility changes, so a pass does not schedule another pass for its own changes.
        if (!isInLayout) {
            super.requestLayout();
        }
    }

    /**
     * True if the view is a content view, i.e. it has no tag or the content tag.
     * @param v is the VIEW to test
     * @return true if the view is content view
     */
    boolean isContentView(View v) {
        // A tag of a non-String type also counts as content, because getViewTag turns the failed
        // cast into null.
        String tag = getViewTag(v);
        return tag == null || tag.equals(CONTENT_TAG);
    }

    /**
     * Tries to get the tag of the view.
     * @param v is the VIEW to test
     * @return Tag of the view, if the tagging succeeded. Null is returned, when tagging failed.
     */
    public String getViewTag(View v) {
        String tag = null;
        // A failed String cast is swallowed and reported as null, so every classifier below treats
        // views with tags of other types as untagged.
        try {
            tag = (String) v.getTag();
        }
        catch (Exception e) {
        };
        return tag;
    }

    /**
     * True if the view is one of the mask views.
     * @param v is the VIEW to test
     * @return True if the view is one of the mask views.
     */
    boolean isMaskView(View v) {
        String tag = getViewTag(v);
        if (tag == null) {
            return false;
        }
        return tag.equals(FIRST_MASK_TAG) || tag.equals(SECOND_MASK_TAG) || tag.equals(THIRD_MASK_TAG);
    }

    /**
     * True if the view is the drawer view
     * @param v is the VIEW to test
     * @return True if the view is the drawer view
     */
    boolean isDrawerView(View v) {
        String tag = getViewTag(v);
        return tag != null && tag.equals(DRAWER_TAG);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true without calling super consumes the extra pointer here, so neither the
        // children nor onTouchEvent see a second finger go down; other actions of the gesture
        // still pass through.
        if (isMaskMultiTouchEnabled()) {
            final int action = MotionEventCompat.getActionMasked(event);
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                return true;//消耗多点对多层Masks的分发处理，保证只能由DrawerView即onTouch事件消耗
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so children get each event first and onTouchEvent receives a gesture
        // only when no child consumed its down; motion splitting is switched on at every check,
        // replacing the constructor's setting.
        setMotionEventSplittingEnabled(true);
        return false;
    }

    private boolean mVverticalDraged = false;

    /**
     * Release point and time of the last ACTION_UP and time of the last idle ACTION_DOWN, compared
     * by isTapGesture; resetTouchState zeroes all of them.
     */
    float Releasex;
    float Releasey;
    long mActionDownTime = 0;
    long mActionUpTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) :" + mDragState + " isMaskViewVisible:" + mIsMaskViewVisible + " event:" + ev);
        final int action = ev.getAction();
        // A new gesture first discards leftover tracking, which also recycles the velocity
        // tracker; a fresh tracker is obtained just below, so velocities never mix two gestures.
        if (action == MotionEvent.ACTION_DOWN) {
            LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) :action down ! cancel first!");
            cancelTouchTracking();
        }
        {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(ev);
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A down arriving while a drag or settle is in progress is not recorded, so the
                // down time stays 0 after the reset and the later up fails the tap test.
                if (mDragState == STATE_IDLE) {
                    final float x = ev.getX();
                    final float y = ev.getY();
                    mLastMotionX = x;
                    mInitialX = x;
                    mLastMotionY = y;
                    mInitialY = y;
                    // The drawer is looked up on every idle down, so moves and releases act on the
                    // child currently tagged as the drawer; if none is found, later moves and ups
                    // of the gesture are ignored.
                    captureDrawerView();
                    mDownDrawerViewOffset = mDrawerViewOffset;
                    mDownScrollY = getScrollY();
                    mDownScrollX = getScrollX();
                    mActionDownTime = System.currentTimeMillis();
                }
                else {
                    LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) : action down but current state : " + mDragState);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (mDrawerView == null) {
                    break;
                }
                {
                    // The direction test compares the previous event's position with the down
                    // point, so the decision lags one event behind the movement; in portrait a
                    // mostly sideways movement means a drawer drag and a mostly vertical one means
                    // paging.
                    if (mDragState == STATE_IDLE) {
                        final float dx = Math.abs(mLastMotionX - mInitialX);
                        final float dy = Math.abs(mLastMotionY - mInitialY);
                        boolean isHorizontalScrolling = false;
                        if (mIsLandscape) {
                            isHorizontalScrolling = dy > dx;
                        }
                        else {
                            isHorizontalScrolling = dx > dy;
                        }
                        final boolean shouldStartDrag;
                        if (isHorizontalScrolling) {
                            shouldStartDrag = shouldStartDrag(SCROLL_DIRECTION_HORIZONTAL);
                            if (shouldStartDrag) {
                                // While the second mask is showing, a horizontal drag starts only
                                // if setCanDraggingHorizontalWhenMaskViewVisible enabled it; the
                                // listener hears onDragStart before the state changes.
                                if (mIsMaskViewVisible) {
                                    if (mCanDraggingHorizontalWhenMaskViewVisible) {
                                        notifyDragStart();
                                        setDragState(STATE_DRAGGING);
                                    }
                                }
                                else {
                                    notifyDragStart();
                                    setDragState(STATE_DRAGGING);
                                }
                            }
                        }
                        else if (mDrawerOpen) {
                            final boolean scrollStarted = shouldStartDrag(SCROLL_DIRECTION_VERTICAL);
                            if (scrollStarted) {
                                beginVerticalDragTracking();
                                setDragState(STATE_VERTICAL_DRAGGING);
                            }
                        }
                    }
                    if (mDragState == STATE_DRAGGING) {
                        LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) move :STATE_DRAGGING!");
                        final float x = ev.getX();
                        final float y = ev.getY();
                        // Deltas are taken against the previous event and truncated to whole
                        // pixels; in portrait the vertical part is dropped so the drawer moves
                        // only along x.
                        int dx = (int) (x - mLastMotionX);
                        int dy = (int) (y - mLastMotionY);

                        if (!mIsLandscape) {
                            dy = 0;
                        }
                        else {
                            dx = 0;
                        }
                        dragTo(mDrawerView.getLeft() + dx, mDrawerView.getTop() + dy, dx, dy);
                    }
                    else if (mDragState == STATE_VERTICAL_DRAGGING && mDrawerOpen) {
                        LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) move :STATE_VERTICAL_DRAGING!");
                        performVerticalDrag(ev.getX(), ev.getY());
                    }
                }
                // Updated after the drag step so the next event's delta is measured from this one;
                // it also runs while idle, feeding the next direction test.
                updateLastTouch(ev);

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) : ACTION_CANCEL ! ");
                // On cancel a horizontal drag is released without reading velocity and flagged for
                // onRootSizeChanged; a vertical drag is released with zero velocity, so only the
                // distance thresholds pick the target page.
                if (mDrawerView != null) {
                    if (mDragState == STATE_DRAGGING) {
                        mNeedResetSlidingOffset = true;
                        LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) : ACTION_CANCEL STATE_DRAGGING ! ");
                        releaseDrawer(0, 0, false);
                    }
                    else if (mDragState == STATE_VERTICAL_DRAGGING && mDrawerOpen) {
                        LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) : ACTION_CANCEL STATE_VERTICAL_DRAGING ! ");
                        dispatchVerticalViewReleased(0, 0);
                    }
                    cancelTouchTracking();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                {
                    if (mDrawerView != null) {
                        // An up during a settle leaves the animation alone; otherwise the drag is
                        // released first and the tap test runs afterwards, so a tap still fires
                        // when no drag had started.
                        if (mDragState == STATE_SETTLING || mDragState == STATE_VERTICAL_SETTLING) {
                            LogUtils.debug("TestContaine_onTouchEvent", "(onTouchEvent) : release when settling :" + mDragState);
                        }
                        else {
                            releaseViewForPointerUp();
                            Releasex = ev.getX();
                            Releasey = ev.getY();
                            mActionUpTime = System.currentTimeMillis();
                            if (isTapGesture()) {
                                if (mOnTapListener != null) {
                                    mOnTapListener.onTap();
                                }
                            }
                        }
                        // Tracking is dropped at the end of every handled up, so the release code
                        // above must read the tracker and touch points before this call.
                        cancelTouchTracking();
                    }
                }
            }
        }

        // Every event is consumed, including the initial down, so the container keeps receiving
        // the rest of any gesture that reaches it.
        return true;
    }

    /**
     * Needs both a duration under the system tap timeout and a movement under the touch slop on
     * each axis, e.g. with slop 24 a quick release 30 px right of the down point is not a tap.
     */
    private boolean isTapGesture() {
        return mActionUpTime - mActionDownTime < ViewConfiguration.getTapTimeout() && Math.abs(Releasex - mInitialX) < mTouchSlop && Math.abs(Releasey - mInitialY) < mTouchSlop;
    }


    private void notifyDragStart() {
        if (mRoomSlidingListener != null) {
            mRoomSlidingListener.onDragStart();
        }
    }

    /**
     * Reports only horizontal drags and drawer settles; a vertical drag or page settle does not
     * count as busy.
     */
    public boolean isBusy() {
        return mDragState == STATE_DRAGGING || mDragState == STATE_SETTLING;
    }

    /**
     * Begin tracking for vertical scrolling events
     */
    private void beginVerticalDragTracking() {
        mVverticalDraged = true;
    }

    /**
     * Check if the dragging is valid in the given directions.
     * @param scrollDirection {@link #SCROLL_DIRECTION_VERTICAL}, {@link #SCROLL_DIRECTION_HORIZONTAL}, {@link #SCROLL_DIRECTION_BOTH}
     * @return True if the dragging can begin.
     */
    public boolean shouldStartDrag(int scrollDirection) {
        final boolean horizontalEnabled = (scrollDirection & SCROLL_DIRECTION_HORIZONTAL) == SCROLL_DIRECTION_HORIZONTAL;
        final boolean verticalEnabled = (scrollDirection & SCROLL_DIRECTION_VERTICAL) == SCROLL_DIRECTION_VERTICAL;

        final float dx = mLastMotionX - mInitialX;
        final float dy = mLastMotionY - mInitialY;

        // The condition for pulldown and pullup should be false when pulldown or pullup is disabled
        if (verticalEnabled && dy > 0 && !mPulldownEnable) {
            return false;
        }

        if (verticalEnabled && dy < 0 && !mPullupEnable) {
            return false;
        }


        // Both axes together use the squared distance against the squared slop, e.g. slop 24 needs
        // dx² + dy² > 576; a single axis compares the absolute component with the slop.
        if (horizontalEnabled && verticalEnabled) {
            return (dx * dx + dy * dy)> mTouchSlop * mTouchSlop;
        }
        else if (horizontalEnabled) {
            return 	Math.abs(dx) > mTouchSlop;
        }
        else if (verticalEnabled) {
            return 	Math.abs(dy) > mTouchSlop;
        }
        else {
            return false;
        }
    }

    private void performVerticalDrag(float x, float y) {
        if(mIsLandscape){
            float dx = mLastMotionX - x;
            float newLeft = getScrollX() + dx;
            int width = getWidth();
            newLeft = clampToRange((int)newLeft, 2*width);

            if (!mPullupEnable) {
                if (newLeft > width) {
                    newLeft = width;
                }
            }
            if (!mPulldownEnable) {
                if (newLeft < width) {
                    newLeft = width;
                }
            }

            LogUtils.debug(LOG_TAG, "(performVerticalDrag) : scrollY:" + newLeft);
            scrollTo((int) newLeft, getScrollY());
        }
        else {
            // The scroll moves opposite to the finger: moving 30 px up raises scrollY by 30. The
            // result is clamped to [0, 2 × height], the three page positions, and a disabled pull
            // direction pins it at the middle page, e.g. with pull-up disabled and height 1920,
            // 2100 becomes 1920.
            float dy = mLastMotionY - y;
            float newTop = getScrollY() + dy;
            int height = getHeight();
            newTop = clampToRange((int)newTop, 2 * height);

            if (!mPullupEnable) {
                if (newTop > height) {
                    newTop = height;
                }
            }
            if (!mPulldownEnable) {
                if (newTop < height) {
                    newTop = height;
                }
            }
            LogUtils.debug(LOG_TAG, "(performVerticalDrag) : scrollY:" + newTop);
            scrollTo(getScrollX(), (int) newTop);
        }
        invalidate();
    }



    /**
     * Releases the dragged drawer with the given velocities.
     * @param mInitialMotionX
     * @param mInitialMotionY
     */
    private void releaseDrawer(float mInitialMotionX, float mInitialMotionY, boolean settle) {
        // The horizontal release moves the state to SETTLING or IDLE itself; this reset only
        // matters when it returned without touching the state, as with a null drawer view.
        onHorizontalDrawerViewReleased(mDrawerView, mInitialMotionX, mInitialMotionY, settle);
        if (mDragState == STATE_DRAGGING) {
            setDragState(STATE_IDLE);
        }
    }

    private View getDrawerView(){
        // findViewWithTag checks this container and its descendants and returns the first match,
        // or null, which is logged.
        View view = findViewWithTag(DRAWER_TAG);
        if(view==null){
            LogUtils.error(LOG_TAG, "(getDrawerView) : cant find drawer view !");
        }
        return view;
    }

    /**
     * Animates the drawer's left edge to minus the width, which the per-frame offset update turns
     * into offset 1; the animation then advances through computeScroll after invalidate.
     */
    void closeDrawers(){
        LogUtils.debug(LOG_TAG, "(closeDrawers) !");
        View drawer = getDrawerView();
        boolean needsInvalidate;
        if(!mIsLandscape){
            needsInvalidate =  settleCapturedViewAt(drawer, -getWidth(), drawer.getTop());
        }
        else {
            needsInvalidate = settleCapturedViewAt(drawer, drawer.getLeft(), -getHeight());
        }
        if (needsInvalidate) {
            invalidate();
        }
    }

    /**
     * Animates the drawer's left edge to 0, i.e. offset 0, at which onDragViewPositionChanged sets
     * the drawer GONE.
     */
    void openDrawers(){
        LogUtils.debug(LOG_TAG, "(openDrawers) !");
        View drawer = getDrawerView();
        boolean needsInvalidate;
        if(!mIsLandscape){
            needsInvalidate =  settleCapturedViewAt(drawer, 0, drawer.getTop());
        }
        else {
            needsInvalidate = settleCapturedViewAt(drawer, drawer.getLeft(), 0);
        }
        if (needsInvalidate) {
            invalidate();
            this.needsInvalidate = false;
        }

    }

    /**
     * Handle mouse up event
     */
    private void releaseViewForPointerUp() {
        LogUtils.debug(LOG_TAG, "releaseViewForPointerUp mState:" + mDragState);

        // Velocity is computed in pixels per second and capped at the maximum fling speed; values
        // slower than the minimum fling speed become 0, so the release falls back to distance
        // thresholds.
        mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
        final float xvel = clampFloatVelocity(mVelocityTracker.getXVelocity(), mMinFlingVelocity, mMaxFlingVelocity);
        final float yvel = clampFloatVelocity(mVelocityTracker.getYVelocity(), mMinFlingVelocity, mMaxFlingVelocity);

        if (mDragState == STATE_DRAGGING) {
            releaseDrawer(xvel, yvel, true);
        }
        else if (mDragState == STATE_VERTICAL_DRAGGING && mDrawerOpen) {
            dispatchVerticalViewReleased(xvel, yvel);
        }
    }

    private void dispatchVerticalViewReleased(float xvel, float yvel) {
        // Goes idle first; settleUpDownViewAt then moves to VERTICAL_SETTLING if it starts an
        // animation while mDrawerOpen is set.
        setDragState(STATE_IDLE);

        int width = getWidth();
        int height = getHeight();

        int top = getScrollY();
        int left = getScrollX();

        int diffX = left - mDownScrollX;
        int diffY = top - mDownScrollY;

        if (mIsLandscape) {
            final float diffOffset = diffX*1f / width;
            final boolean toLeft = diffX > 0;

            LogUtils.debug(LOG_TAG, "dispatchVerticalViewReleased toLeft:" + toLeft + "yvel:" + yvel+ " diffOffset"+diffOffset);

            // Landscape uses the x velocity with no travel requirement: a leftward fling targets
            // one width further, a rightward one one width back, otherwise the same 20% rule as
            // portrait applies.
            if (xvel < 0) {
                left = mDownScrollX + width;
            }
            else if (xvel > 0) {
                left = mDownScrollX - width;
            }
            else if (toLeft) {
                if (diffOffset > 0.2f) {
                    left = mDownScrollX + width;
                }
                else{
                    left = mDownScrollX;
                }
            }
            else{
                if (Math.abs(diffOffset) > 0.2f) {
                    left = mDownScrollX - width;
                }
                else{
                    left = mDownScrollX;
                }
            }
            left = clampToRange(left, 2 * width);

            LogUtils.debug(LOG_TAG, "releaseViewForPointerUp finalScrollX:" + left);
            settleUpDownViewAt(left, 0, (int) xvel, 0);
        }
        else{
            final float diffOffset = diffY*1f / height;
            final boolean toLeft = diffY > 0;

            LogUtils.debug(LOG_TAG, "dispatchVerticalViewReleased toLeft:" + toLeft + "yvel:" + yvel+ " diffOffset"+diffOffset);

            // 越阀值
            boolean isMoveFar = (Math.abs((mLastMotionY - mInitialY)) > mTouchSlop * 3);
            // A fling counts only after the finger travelled more than three slops vertically,
            // e.g. 72 px with slop 24; an upward fling (yvel < 0) targets the page below the down
            // position and a downward one the page above.
            if (yvel < 0 && isMoveFar) {//顶到顶
                top =  mDownScrollY + height;
            }
            else if (yvel > 0 && isMoveFar) {//到底
                top =  mDownScrollY - height;
            }
            else if (toLeft) {
                if (diffOffset > 0.2f) {
                    top = mDownScrollY + height;
                }
                else{
                    top = mDownScrollY;
                }

            }
            else{
                if (Math.abs(diffOffset) > 0.2f) {
                    top = mDownScrollY - height;
                }
                else{
                    top = mDownScrollY;
                }
            }
            // Targets are clamped to [0, 2 × height], so a further page change from the first or
            // third page stays at that page.
            top = clampToRange(top, 2 * height);
            LogUtils.debug(LOG_TAG, "releaseViewForPointerUp finalScrollY:" + top);
            settleUpDownViewAt(0, top, 0, (int) yvel);
        }
        invalidate();
    }



    /**
     * Chooses the drawer's resting edge and starts the settle; when settle is false the tracker is
     * not read, which lets the cancel and root-size paths release after tracking was dropped.
     */
    public void onHorizontalDrawerViewReleased(View releasedView, float xvel, float yvel, boolean settle) {
        if(releasedView==null) return;

        final float offset = getDrawerViewOffset();

        int top = 0;
        int left = 0;

        final int width = getWidth();
        int height = getHeight();
        LogUtils.debug(LOG_TAG, "onHorizontalDrawerViewReleased toLeft:" + (mDownDrawerViewOffset == 0) + "xvel:" + xvel + " width:" + width);

        if (mIsLandscape) {
            boolean toUpward;
            if (yvel > 0) {
                toUpward = false;
            }
            else {
                toUpward = (mDownDrawerViewOffset == 0)?!(offset > SETTLE_THRESHOLD):offset < 1-SETTLE_THRESHOLD;
            }
            top = toUpward?- height:0;
            settleViewAt(releasedView.getLeft(), top, settle);
        }
        else{
            boolean toLeft;
            // In portrait a leftward velocity settles at -width (offset 1) and a rightward one at
            // 0 (offset 0). With no usable velocity the down offset picks the threshold: from 0 it
            // needs offset above 0.2 to go to -width; from any other start it goes to 0 only below
            // 0.8, e.g. start 1, release at 0.7 settles at 0.
            if (xvel < 0) {
                toLeft = true;
            }
            else if (xvel > 0) {
                toLeft = false;
            }
            else{
                toLeft = (mDownDrawerViewOffset == 0)?offset > SETTLE_THRESHOLD:!(offset < 1-SETTLE_THRESHOLD);
            }
            if (toLeft) {
                left = -width;
            }
            settleViewAt(left, releasedView.getTop(), settle);
        }
        invalidate();
    }

    /**
     * Quickly re-settle from a partwise drag to the nearest viewport edge.
     * 由按下时的状态来判断，不只由Offset
     */
    public void settleDrawerToNearestEdge() {

        // Applies the same 20% thresholds as a release but without animation: only the offset and
        // visibility change, and the drawer child is moved by the layout that follows. Example:
        // down offset 1 and current offset 0.9, which is not below 0.8, so left is -width and the
        // offset stays 1. With no captured drawer nothing changes.
        final int inititalVRolled = mDownDrawerViewOffset==0 ? 1:0;
        final float offset = getDrawerViewOffset();
        final int width = getWidth();

        int left = 0;
        if (inititalVRolled == 0) {
            if (offset < 1 - SETTLE_THRESHOLD) {
                left = 0;
            }
            else {
                left = -width;
            }
        }
        else{
            if (offset > SETTLE_THRESHOLD) {
                left = -width;
            }
            else {
                left = 0;
            }
        }

        final int top = getTop();
        final int dx = left - getLeft();
        final int dy = 0;

        onDragViewPositionChanged(mDrawerView, left, top, dx, dy);
    }


    /**
     * Scrolls the content to the given scroll position.
     *
     * @param finalX
     * @param finalY
     * @param initialVelX
     * @param initialVelY
     */
    public void settleUpDownViewAt(int finalX, int finalY, int initialVelX, int initialVelY) {

        final int startX = getScrollX();
        final int startY = getScrollY();
        final int dx = finalX - startX;
        final int dy = finalY - startY;

        LogUtils.debug(LOG_TAG, "(settleUpDownViewAt) : fromx:" + startX + " fromy:" + startY + " dx:" + dx + " dy:" + dy);

        // Already at the target: the scroller is stopped and the state goes idle, so
        // continueSettling reports neither a page change nor onSettleIdle for this release.
        if (dx == 0 && dy == 0) {
            // Nothing to do. Send callbacks, be done.
            mScroller.abortAnimation();
            setDragState(STATE_IDLE);
            return;
        }

        // The duration is scaled against mDrawerView's width and height for page settles as well
        // as drawer settles.
        final int duration = computeSettleDuration(mDrawerView, dx, dy, initialVelX, initialVelY);

        LogUtils.debug(LOG_TAG, "(settleUpDownViewAt) : duration:" + duration);

        mScroller.startScroll(startX, startY, dx, dy, duration);

        // Only with mDrawerOpen does the state become VERTICAL_SETTLING; otherwise the scroller
        // runs but continueSettling does not apply it.
        if(mDrawerOpen){
            setDragState(STATE_VERTICAL_SETTLING);
        }
    }

    /**
     * With useDraggerVelocity the tracker's last computed velocity, not the clamped values given
     * to the release, feeds the duration, and computeSettleDuration clamps it again. The tracker
     * must exist and have had computeCurrentVelocity called, as releaseViewForPointerUp does.
     */
    public boolean settleViewAt(int finalLeft, int finalTop, boolean useDraggerVelocity) {
        return forceSettleCapturedViewAt(finalLeft, finalTop, (int) (useDraggerVelocity?mVelocityTracker.getXVelocity():0), (int)(useDraggerVelocity?mVelocityTracker.getYVelocity():0));
    }


    /**
     * Settle the captured view at the given (left, top) position.
     *
     * @param child The view to settle
     * @param finalLeft Target left position for the captured view
     * @param finalTop Target top position for the captured view
     *
     * @return true if animation should continue through {@link #continueSettling(boolean)} calls
     */
    public boolean settleCapturedViewAt(View child, int finalLeft, int finalTop) {
        mDrawerView = child;
        return forceSettleCapturedViewAt(finalLeft, finalTop, 0,
                0);
    }

    private boolean forceSettleCapturedViewAt(int finalLeft, int finalTop, int xvel, int yvel) {
        // The start position comes from mDrawerView, which settleCapturedViewAt sets to the child
        // it is given, so closeDrawers and openDrawers work before any touch down.
        final int startLeft = mDrawerView.getLeft();
        final int startTop = mDrawerView.getTop();
        final int dx = finalLeft - startLeft;
        final int dy = finalTop - startTop;
        LogUtils.debug(LOG_TAG, "(forceSettleCapturedViewAt) : startLeft:" + startLeft + " startTop:" + startTop + " finalLeft:" + finalLeft + " finalTop:" + finalTop + " dx:" + dx + " dy:" + dy);

        if (dx == 0 && dy == 0) {
            // Nothing to do. Send callbacks, be done.
            mScroller.abortAnimation();
            setDragState(STATE_IDLE);
            LogUtils.debug(LOG_TAG, "(forceSettleCapturedViewAt) : dx dy = 0!");

            return false;
        }

        final int duration = computeSettleDuration(mDrawerView, dx, dy, xvel, yvel);
        LogUtils.debug(LOG_TAG, "(forceSettleCapturedViewAt) : duration:" + duration);

        // Scroller coordinates here are the drawer's left and top, unlike settleUpDownViewAt,
        // which uses scroll offsets; the SETTLING state tells continueSettling to apply them to
        // the drawer.
        mScroller.startScroll(startLeft, startTop, dx, dy, duration);

        setDragState(STATE_SETTLING);
        return true;
    }

    private int computeSettleDuration(View child, int dx, int dy, int xvel, int yvel) {
        xvel = clampVelocity(xvel, (int) mMinFlingVelocity, (int) mMaxFlingVelocity);
        yvel = clampVelocity(yvel, (int) mMinFlingVelocity, (int) mMaxFlingVelocity);
        final int absDx = Math.abs(dx);
        final int absDy = Math.abs(dy);
        final int absXVel = Math.abs(xvel);
        final int absYVel = Math.abs(yvel);
        final int addedVel = absXVel + absYVel;
        final int addedDistance = absDx + absDy;

        // Each axis is weighted by its share of the velocity, or of the distance when that axis
        // has no velocity, e.g. dx = -1080, dy = 0 with no fling gives weights 1 and 0. Callers
        // return early when dx and dy are both 0, so the distance sum is never 0 where it divides.
        final float xweight = xvel != 0 ? (float) absXVel / addedVel : (float) absDx / addedDistance;
        final float yweight = yvel != 0 ? (float) absYVel / addedVel : (float) absDy / addedDistance;

        int xduration = computeAxisDuration(dx, xvel, child.getWidth(), child.getWidth());
        int yduration = computeAxisDuration(dy, yvel, child.getHeight(), child.getHeight());

        return (int) (xduration * xweight + yduration * yweight);
    }

    /**
     * Speeds below the minimum become 0 and speeds above the maximum keep their sign at the
     * maximum, e.g. with limits 800 and 8000: 500 gives 0, -9000 gives -8000 and 3000 stays 3000.
     */
    private int clampVelocity(int velocity, int minVelocity, int maxVelocity) {
        if (Math.abs(velocity) < minVelocity) {
            return 0;
        }
        else if (Math.abs(velocity) > maxVelocity) {
            return velocity > 0 ? maxVelocity : -maxVelocity;
        }
        else{
            return velocity;
        }
    }

    /**
     * Called during drawing; while either settle state remains, another animation frame is posted,
     * which keeps continueSettling running until the state goes idle.
     */
    @Override
    public void computeScroll() {
        if (continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean continueSettling(boolean deferCallbacks) {
        if(mLoggingEnabled){
            LogUtils.debug(LOG_TAG, "(continueSettling) mDrawerState:" + mDragState);
        }
        // Advances the shared scroller once per frame; the result is then applied according to the
        // current state.
        boolean keepGoing = mScroller.computeScrollOffset();
        if (mDragState == STATE_SETTLING) {
            LogUtils.debug(LOG_TAG, "(continueSettling) : STATE_SETTLING keepGoing : " + keepGoing);

            final int x = mScroller.getCurrX();
            final int y = mScroller.getCurrY();
            // The drawer is moved by the difference from its current position rather than re-laid
            // out, and the offset is recomputed from the new left through
            // onDragViewPositionChanged.
            final int dx = x - mDrawerView.getLeft();
            final int dy = y - mDrawerView.getTop();

            LogUtils.debug(LOG_TAG, "(continueSettling) : dx:" + dx + " x:" + x);

            if (dx != 0) {
                mDrawerView.offsetLeftAndRight(dx);
            }
            if (dy != 0) {
                mDrawerView.offsetTopAndBottom(dy);
            }

            if (dx != 0 || dy != 0) {
                onDragViewPositionChanged(mDrawerView, x, y, dx, dy);
            }

            if (keepGoing && x == mScroller.getFinalX() && y == mScroller.getFinalY()) {
                // Close enough. The interpolator/scroller might think we're still moving
                // but the user sure doesn't.
                mScroller.abortAnimation();
                keepGoing = mScroller.isFinished();
            }

            if (!keepGoing) {
                setDragState(STATE_IDLE);
                if (mRoomSlidingListener != null) {
                    // x is the drawer's final left edge: 0 reports 0 (offset 0) and any other
                    // value, such as -width, reports 1.
                    mRoomSlidingListener.onDrawerSettled(x == 0 ? 0 : 1);
                }
            }
        }
        else if (mDragState == STATE_VERTICAL_SETTLING && mDrawerOpen) {
            final int x = mScroller.getCurrX();
            final int y = mScroller.getCurrY();

            LogUtils.debug(LOG_TAG, "(continueSettling) sy:" + y);

            final int dx = x - getScrollX();
            final int dy = y - getScrollY();

            // If the scroller carries the scroll into a disabled pull direction, judged against
            // the down position, the scroll snaps back to the middle page instead of following it.
            if (isPullDisabledAt(y)) {
                snapToBounds();
            }
            else if (dx != 0 || dy != 0) {
                scrollTo(x, y);
            }

            if (keepGoing && x == mScroller.getFinalX() && y == mScroller.getFinalY()) {
                // Close enough. The interpolator/scroller might think we're still moving
                // but the user sure doesn't.
                mScroller.abortAnimation();
                keepGoing = mScroller.isFinished();
            }

            //动画执行完毕
            if (!keepGoing) {
                mVverticalDraged = false;

                // isPositive means the scroll ended before the down position, i.e. on the page
                // above; the listener receives it as 1, and the page below as -1.
                boolean isPositive = mIsLandscape ? mDownScrollX > x : mDownScrollY > y;

                if (isPullDisabledAt(y)) {
                    snapToBounds();
                }
                else if (mDownScrollY == y && mDownScrollX == x) {
                    if (mRoomSlidingListener != null) {
                        mRoomSlidingListener.onSettleIdle();
                    }
                }
                else {
                    settleToFarEdge(isPositive);
                }

                setDragState(STATE_IDLE);
            }
        }
        // The return value drives computeScroll: true keeps frames coming, false lets the
        // animation loop stop.
        return mDragState == STATE_SETTLING || mDragState == STATE_VERTICAL_SETTLING;
    }

    /**
     * True if the scroll position lies in a direction whose pull is disabled.
     */
    private boolean isPullDisabledAt(int scrollY) {
        // Compares against the down scroll Y: with pull-down disabled any smaller Y matches, with
        // pull-up disabled any larger Y matches; precedence groups it as (a && b) || (c && d).
        return !mPulldownEnable && mDownScrollY > scrollY || !mPullupEnable && mDownScrollY < scrollY;
    }

    /**
     * Jumps without animation to the resting middle page, one width or one height into the scroll
     * range.
     */
    private void snapToBounds() {
        int width = getWidth();
        int height = getHeight();

        if (mIsLandscape) {
            scrollTo(width, 0);
        }
        else{
            scrollTo(0, height);
        }
    }

    /**
     * Completes a page change: the second mask, laid out at the content's position, gets the
     * loading image and is shown, the listener learns the direction, and the scroll jumps back to
     * the middle page shared by the content and that mask. The mask flag stays set until
     * hideMaskView.
     */
    private void settleToFarEdge(boolean isPositive) {
        int width = getWidth();
        int height = getHeight();

        setSecondMaskLoadingImage();
        showMaskView();
        if(mRoomSlidingListener!=null){
            mRoomSlidingListener.onDrawerDirection(isPositive?1:-1);
        }

        needsInvalidate = true;

        if(mIsLandscape){
            scrollTo(width, 0);
        }
        else{
            scrollTo(0, height);
        }
        if(needsInvalidate){
            invalidate();
            needsInvalidate = false;
        }
    }

    public void setSecondMaskLoadingImage(){
        // The cast requires the child tagged as the second mask to be an ImageView; getMaskView
        // returns null when no child carries the tag.
        View view = getMaskView(SECOND_MASK_TAG);
        ImageView imageview = (ImageView) view;
        imageview.setImageResource(LOADING_BACKGROUND_RES);
    }

    public boolean isMaskViewVisible() {
        return mIsMaskViewVisible;
    }

    /**
     * Show the second mask view.
     */
    public void showMaskView() {
        // Besides showing the view, the flag blocks horizontal drawer drags in onTouchEvent unless
        // they were allowed while the mask is visible.
        mIsMaskViewVisible = true;
        View view = getMaskView(SECOND_MASK_TAG);
        view.setVisibility(VISIBLE);
    }

    /**
     * Hide the second mask view.
     */
    public void hideMaskView() {
        LogUtils.trace(LOG_TAG, "(hideMaskView)");
        mIsMaskViewVisible = false;
        View view = getMaskView(SECOND_MASK_TAG);
        view.setVisibility(GONE);
    }

    /**
     * Float counterpart of clampVelocity, applied to the raw tracker velocities at release.
     */
    private float clampFloatVelocity(float velocity, float minVelocity, float maxVelocity) {
        if (Math.abs(velocity) < minVelocity) {
            return 0;
        }
        else if (Math.abs(velocity) > maxVelocity) {
            return velocity > 0 ? maxVelocity : -maxVelocity;
        }
        else{
            return velocity;
        }
    }



    /**
     * With velocity, distance is half the size plus half the size times distanceInfluence, and the
     * duration is 4 × 1000 × distance / speed; a delta of half the size gives influence 0, so size
     * 2160 at 2000 px/s gives 4 × 540 = 2160 ms, capped to 600. Without velocity it is 256 × (1 +
     * |delta| / range), e.g. 1080 over 2160 gives 384 ms.
     */
    private int computeAxisDuration(int delta, int velocity, int motionRange, int size) {
        if (delta == 0) {
            return 0;
        }
        final int halfSize = size / 2;
        final float distanceRatio = Math.min(1f, (float) Math.abs(delta) / size);
        final float distance = halfSize + halfSize * distanceInfluence(distanceRatio);

        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration =  Math.round(1000 * Math.abs(distance / velocity)) * 4;
        }
        else {
            final float range = (Math.abs(delta) / (float) motionRange)+ 1;
            duration = (int) ((BASE_SETTLE_DURATION * range));
        }

        return Math.min(duration, MAX_SETTLE_DURATION);
    }


    /**
     * Centres the ratio on 0.5 and scales it by a fixed factor before taking the sine, so 0.5
     * gives 0, smaller ratios give negative values and larger ones positive values, lengthening
     * settles over longer distances.
     */
    private float distanceInfluence(float ratio) {
        float angle = (float) ((ratio - 0.5f) * 0.4712389167638204D);
        return (float) Math.sin(angle);
    }

    private void updateLastTouch(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        mLastMotionX = x;
        mLastMotionY = y;
    }

    /**
     * Clamps the drawer's left to [-width, 0] and its top to [-height, 0] and moves it by the
     * clamped change, e.g. width 1080, left -1000 and dx -200 request -1200, clamped to -1080, a
     * move of -80. An axis with zero delta keeps its current position.
     */
    private void dragTo(int left, int top, int dx, int dy) {
        LogUtils.debug(LOG_TAG, "(dragTo) : left:" + left + " top:" + top + " dx:" + dx + " dy:" + dy);
        int clampedX = left;
        int clampedY = top;
        final int oldLeft = mDrawerView.getLeft();
        final int oldTop = mDrawerView.getTop();
        if (dx != 0) {
            clampedX = Math.max(-getWidth(), Math.min(left, 0));
            LogUtils.debug(LOG_TAG, "(dragTo) : clampedX:" + clampedX);
            mDrawerView.offsetLeftAndRight(clampedX - oldLeft);
        }
        if (dy != 0) {
            clampedY = Math.min(0, Math.max(top, -getHeight()));

            LogUtils.debug(LOG_TAG, "(dragTo) : clampedY:" + clampedY);

            mDrawerView.offsetTopAndBottom(clampedY - oldTop);
        }

        if (dx != 0 || dy != 0) {
            final int clampedChangeX = clampedX - oldLeft;
            final int clampedChangeY = clampedY - oldTop;
            onDragViewPositionChanged(mDrawerView, clampedX, clampedY, clampedChangeX, clampedChangeY);
        }
    }

    /**
     * Turns a drawer position into the offset: portrait uses minus the left edge divided by the
     * container width, e.g. left -540 with width 1080 gives 0.5. Offset 0 hides the drawer and any
     * other value shows it; a null view is ignored.
     */
    public void onDragViewPositionChanged(View changedView, int l, int t, int dx, int dy) {
        if(changedView==null) return;

        changedView.getWidth();
        final int childHeight = changedView.getHeight();

        float offset;

        int width = getWidth();

        // Offset is how open the drawer is, therefore left/right values
        // are reversed from one another.

        if (mIsLandscape) {
            offset = (float) (t + childHeight) / childHeight;
        }
        else{
            offset = (float) -(l) / width;
        }

        setDrawerViewOffset(changedView, offset);
        changedView.setVisibility(offset == 0 ? View.GONE : View.VISIBLE);
        LogUtils.debug(LOG_TAG, "(onDragViewPositionChanged) : invalidate()!");
        invalidate();
    }


    public void captureDrawerView() {
        mDrawerView = getDrawerView();
    }

    /**
     * Returns the first direct child whose tag equals the given string, or null; tags are cast to
     * String, and showMaskView, hideMaskView and setSecondMaskLoadingImage use the result without
     * a null check.
     */
    private View getMaskView(String tag) {
        final int childCount = getChildCount();

        for(int i=0;i<childCount;i++){
            final View child = getChildAt(i);
            final Object currentTag = child.getTag();
            if(currentTag!=null && ((String)(currentTag)).equals(tag)){
                LogUtils.debug(LOG_TAG, "(getMaskViewByIndex) : getMaskViewByIndex:" + child);
                return child;
            }
        }

        LogUtils.error(LOG_TAG, "(getMaskViewByIndex) : cant find drawer view !");
        return null;
    }

    /**
     * Resets the touch points, release point and tap times, and recycles the tracker so the next
     * event obtains a new one.
     */
    public void cancelTouchTracking(){
        resetTouchState();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void resetTouchState() {
        mInitialX = 0;
        mInitialY = 0;
        mLastMotionX = 0;
        mLastMotionY = 0;

        Releasex = 0;
        Releasey = 0;

        mActionDownTime = 0;
        mActionUpTime = 0;
    }

    /**
     * Only stores the new state; no callback is sent when it changes.
     */
    void setDragState(int state){
        LogUtils.debug(LOG_TAG, "(setDragState) : setDragState:" + state + " current:" + mDragState);
        if (mDragState != state) {
            mDragState = state;
        }
    }

    public void debugLogChildren(){
        int count = getChildCount();
        for(int i=0;i<count;i++){
            View child = getChildAt(i);
            LogUtils.debug(LOG_TAG, "(debug) : child:" + child);
        }
    }

    /**
     * If the last horizontal drag was cancelled, the drawer is released once more without
     * velocity, settling it to an edge with the 20% thresholds; the flag is cleared first so this
     * runs once per cancel.
     */
    public void onRootSizeChanged() {
        LogUtils.debug(LOG_TAG, "(onRootSizeChanged) ! ");
        if (mNeedResetSlidingOffset) {
            LogUtils.debug(LOG_TAG, "(onRootSizeChanged) mNeedResetSlidingOffset !");
            mNeedResetSlidingOffset = false;
            releaseDrawer(0, 0, false);
        }
    }

    private boolean isMaskMultiTouchEnabled() {
        return this.mMaskMultiTouch;
    }

    /**
     * Limits a scroll position to [0, range], e.g. with range 3840, -50 becomes 0 and 4000 becomes
     * 3840.
     */
    private int clampToRange(int pos, int range) {
        int finalScrollPos = 0;
        finalScrollPos = pos;
        if (finalScrollPos < 0) {
            finalScrollPos = 0;
        }
        else if (finalScrollPos >= range) {
            finalScrollPos = range;
        }
        return finalScrollPos;
    }


    /**
     * Not calling super means child requests are neither recorded here nor passed to ancestors, so
     * no child can stop a parent from intercepting.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Requests from children are ignored.
    }
}
