/*
 * An ImageView that shows one bitmap scaled to fit the screen area, lets the user pan it with one
 * finger and pinch-zoom it between 1x and 3x, and reports short taps to a listener. showFitCenter
 * scales and stores the bitmap, sets isVertical and resets the zoom state, then calls adjustMatrix
 * to center it. The inner touch listener copies the image matrix into savedMatrix at each gesture
 * start and rebuilds currentMatrix from that copy plus the drag offset or pinch factor. The result
 * is applied after every event. isOriginal and applyDrag read bounds from savedMatrix together
 * with currentScale and isVertical, so showFitCenter must run before any touch or adjustMatrix
 * call.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.h3d.qqx5.utils.BitmapUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageRectUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.RectPosition;

public class DragAndZoomImageView extends ImageView
{
    private static final String TAG = "DragAndZoomImageView";

    public interface DragAndZoomListener
    {
        void onImageClick();
    }

    /**
     * Zoom limits relative to the fitted size produced by showFitCenter; pinch results are clamped
     * to exactly these values.
     */
    private static final int MIN_SCALE = 1;
    private static final int MAX_SCALE = 3;
    private static final int STATE_DRAG = 1;
    private static final int STATE_ZOOM = 2;

    private int   statusBarHeight = DensityUtil.getStatusBarHeight();  //状态栏的高度
    private int   touchMode       = 0;                 //当前屏幕触摸状态，无点击（0），拖拽（1），缩放（2）
    private PointF    downPoint     = new PointF();    // 按下时的坐标
    /**
     * currentMatrix is what gets applied to the view after each touch event.
     */
    private Matrix	  currentMatrix	  = new Matrix();
    /**
     * savedMatrix holds the matrix at gesture start (finger down, second finger down, or a zoom
     * clamp); each move rebuilds currentMatrix from it rather than adding onto the last move.
     */
    private Matrix	  savedMatrix	  = new Matrix();
    private float     currentScale = 1.0f;				// 图片当前缩放级别
    private float     touchDownScale = 1.0f;             // 双指按下时的缩放级别
    private float     pointerDistance;					// 双指之间的距离
    private PointF    midPoint;							// 双指之间的中心点
    private boolean   isVertical 	 = true;	        // 是否为纵向长图
    /**
     * Set on the first accepted one-finger move and cleared only by showFitCenter, so once a drag
     * has happened, dragging stays enabled even back at the original position.
     */
    private boolean   isDragged 	 = false;

    private int downRawX;							// down点的X轴坐标
    private int downRawY;							// down点的Y轴坐标

    /**
     * The scaled copy produced by showFitCenter; adjustMatrix dereferences it, so it must be set
     * first.
     */
    private Bitmap bitmap = null;

    /**
     * Fixed at screen width and screen height minus the status bar, not the measured layout size;
     * fitting, centering and every edge check use these values.
     */
    private int	viewWidth;
    private int	viewHeight;

    private DragAndZoomListener   listener;

    public void setDragAndZoomImageViewListener(DragAndZoomListener listener) {
        this.listener = listener;
    }

    public DragAndZoomImageView(Context mContext)
    {
        super(mContext);
        initView();
    }

    public DragAndZoomImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    /**
     * Fixes the view size from screen metrics and installs the touch listener, which consumes
     * every event.
     */
    private void initView()
    {
        viewWidth = DensityUtil.screenWidth;
        viewHeight = DensityUtil.screenHeight - DensityUtil.getStatusBarHeight();
        setOnTouchListener(new ImageTouchListener());
    }

    /**
     * Returns the scaled bitmap, or null when BitmapUtils.scaleBitmap yields null; in that case
     * only an error is logged and the displayed image is not replaced.
     */
    public Bitmap showFitCenter(Bitmap bitmap) {
        LogUtils.info(TAG, "(showFitCenter) ");
        isDragged = false;
        currentScale = 1f;

        int targetWidth = bitmap.getWidth();
        int targetHeight = bitmap.getHeight();
        LogUtils.debug(TAG, "(showFitCenter) targetWidth:" + targetWidth + "_targetHeight:" + targetHeight);
        // Example with a 1080x1920 view (ratio 0.5625): a 2000x1000 bitmap (ratio 2) takes the
        // width branch and becomes 1080x540 with isVertical false. A 500x2000 bitmap (ratio 0.25)
        // takes the height branch and becomes 480x1920 with isVertical true.
        float bitmapRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        float viewRatio = (float) viewWidth / (float) viewHeight;
        //根据bitmap的宽高比与view的宽高比来决定缩放后bitmap的宽高
        if(bitmapRatio > viewRatio){
            //当bitmap的宽高比大于viewRatio时，以viewWidth为基准进行缩放
            targetHeight = (int) ((float) (targetHeight * viewWidth) / (float) targetWidth);
            targetWidth = viewWidth;
            isVertical = false;
        } else {
            //当bitmap的宽高比小于等于viewRatio时，以viewHeight为基准进行缩放
            targetWidth = (int) ((float) (targetWidth * viewHeight) / (float) targetHeight);
            targetHeight = viewHeight;
            isVertical = true;
        }
        //将bitmap按照宽高缩放
        Bitmap bitmap1 = BitmapUtils.scaleBitmap(bitmap, targetWidth, targetHeight);
        this.bitmap = bitmap1;
        if(null == this.bitmap) {
            LogUtils.error(TAG, "(showFitCenter) mBitmap is null");
        } else {
            setImageBitmap(this.bitmap);
            // Centers on both axes and discards any previous pan or zoom matrix.
            adjustMatrix(true, true);
        }
        return this.bitmap;
    }

    /**
     * 重置矩阵，并按需将图片在水平、竖直方向上居中或贴边
     * @param handleImg 是否处理水平方向
     * @param resist 是否处理竖直方向
     */
    public void adjustMatrix(boolean handleImg, boolean resist) {
        // A new identity matrix replaces currentMatrix, so the mapped rect equals the bitmap
        // bounds at the origin. The translation then centers any axis shorter than the view: for
        // example, a 1080x540 bitmap in a 1080x1856 view gets deltaY (1856-540)/2 = 658 and deltaX
        // 0.
        currentMatrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        LogUtils.debug(TAG, "(showFitCenter) bitmapWidth:" + bitmapWidth + "_bitmapHeight:" + bitmapHeight);
        Matrix matrix = new Matrix();
        matrix.set(currentMatrix);
        float deltaX = 0f;
        float deltaY = 0f;
        RectF rectF = new RectF(0, 0, bitmapWidth, bitmapHeight);
        matrix.mapRect(rectF);
        float mImageHeight = rectF.height();
        float mImageWidth = rectF.width();
        if(resist){
            int vH = viewHeight;
            if (mImageHeight < vH) {
                deltaY = (vH - mImageHeight) / 2 - rectF.top;
            } else if (rectF.top > 0) {
                deltaY = -rectF.top;
            } else if (rectF.bottom < vH) {
                deltaY = getHeight() - rectF.bottom;
            }
        }
        if(handleImg) {
            int vW = viewWidth;
            if (mImageWidth < vW) {
                deltaX = (vW - mImageWidth) / 2 - rectF.left;
            } else if (rectF.left > 0) {
                deltaX = -rectF.left;
            } else if (rectF.right < vW) {
                deltaX = vW - rectF.right;
            }
        }
        // An axis whose flag is false keeps a delta of 0.
        currentMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(currentMatrix);

    }

    /**
     * 判断当前图片view位置是否为原始位置
     * @return
     */
    private boolean isOriginal() {
        // Bounds come from savedMatrix, the matrix at the last touch down, not the live position.
        // A null rect counts as not original, which leaves dragging allowed.
        RectPosition pointRectF = ImageRectUtils.getImageRect(savedMatrix, this);
        if (pointRectF == null) {
            LogUtils.error(TAG, "(isOriginal) pointRect == null");
            return false;
        }
        float leftPosition = pointRectF.getLeft();
        float topPosition = pointRectF.getTop();
        float rightPosition = pointRectF.getRight();
        float bottomPosition = pointRectF.getBottom();
        // A tall image is original when its top truncates to 0 and its bottom equals viewHeight
        // exactly; a wide image is checked the same way with left/right against viewWidth.
        boolean isOriginal = (isVertical ? (((int) topPosition) == 0 && bottomPosition == viewHeight)
                                         : (((int) leftPosition) == 0 && rightPosition == viewWidth));
        LogUtils.debug(TAG, "(isOriginal) mIsVertical:" + isVertical + "_leftPosition:" + leftPosition + "_topPosition:" + topPosition + "_rightPosition:" + rightPosition + "_bottomPosition:" + bottomPosition);
        // Any zoom away from exactly 1x also makes the position non-original.
        boolean result = currentScale == 1 && isOriginal ? true : false;
        return result;
    }

    /**
     * 按图片当前边界修正拖动距离，以免拖出空白，然后在按下时的矩阵上平移
     */
    private void applyDrag(float disX, float disY) {
        // disX/disY are the total offset since finger down, so the clamps below compare them with
        // the bounds at gesture start. Without a rect, the offset is applied unclamped.
        RectPosition pointRectF = ImageRectUtils.getImageRect(savedMatrix, this);
        if (pointRectF == null) {
            LogUtils.error(TAG, "(getDragResultStatus) pointRect == null");
            currentMatrix.set(savedMatrix);
            currentMatrix.postTranslate(disX, disY);
            return;
        }
        float leftPosition = pointRectF.getLeft();
        float topPosition = pointRectF.getTop();
        float rightPosition = pointRectF.getRight();
        float bottomPosition = pointRectF.getBottom();
        float distinctX = disX;//代表即将移动的距离
        float distinctY = disY;//代表即将移动的距离
        // A tall image fills the height, so on Y the top may not rise above 0 and the bottom may
        // not go above viewHeight; on X, edges only stop at the view borders.
        if (isVertical) {
            //下面几个if作用都是限制拖动距离，以免拖出边界
            if (disX < 0 && leftPosition >= 0 && (leftPosition + disX) < 0) {
                distinctX = -leftPosition;//修正离左边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 1");
            } else if (disX < 0 && (rightPosition <= 0)) {
                distinctX = -rightPosition;
            } else if (disX > 0 && (rightPosition <= viewWidth && (rightPosition + disX) > viewWidth)) {
                //只取滑到越界前的距离，剩下的距离不处理
                distinctX = viewWidth - rightPosition;//修正离右边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 2");
            } else if (disX > 0 && leftPosition >= viewWidth) {
                distinctX = viewWidth - leftPosition;//修正离右边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 2");
            }

            // Example: top at -100 and a downward drag of 150 would open a 50px gap, so distinctY
            // becomes 100 and the top lands on 0; a drag of 50 (top -50) passes unchanged.
            if (disY > 0 && (topPosition + disY) > 0) {
                distinctY = -topPosition;//修正离上边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 3");
            } else if (disY < 0 && bottomPosition + disY < viewHeight) {
                distinctY = viewHeight - bottomPosition;//修正离底边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 4");
            }
        } else {
            //下面几个if作用都是限制拖动距离，以免拖出边界
            if (disX > 0 && (leftPosition + disX) > 0) {
                // A wide image fills the width: left may not pass 0 and right may not come inside
                // viewWidth. For example, left -40 with disX 100 gives distinctX 40.
                distinctX = -leftPosition;//修正离左边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 1");
            } else if (disX < 0 && (rightPosition + disX) < viewWidth) {
                distinctX = viewWidth - rightPosition;//修正离右边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 2");
            }


            // Y here mirrors the tall case's X handling: edges stop at the view borders instead of
            // having to cover them.
            if (disY < 0 && topPosition >= 0 && (topPosition + disY) < 0) {
                distinctY = -topPosition;//修正离上边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 3");
            } else if (disY < 0 && bottomPosition <= 0) {
                distinctY = -bottomPosition;
                LogUtils.debug(TAG, "(getDragResultStatus) 3");
            } else if (disY > 0 && bottomPosition <= viewHeight && (bottomPosition + disY) > viewHeight) {
                //只取滑到越界前的距离，剩下的距离不处理
                distinctY = viewHeight - bottomPosition;//修正离底边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 4");
            } else if (disY > 0 && topPosition >= viewHeight) {
                distinctY = viewHeight - topPosition;//修正离底边的距离（防变形）
                LogUtils.debug(TAG, "(getDragResultStatus) 4");
            }
        }
        LogUtils.debug(TAG, "(getDragResultStatus) leftPosition:" + leftPosition + "_topPosition:" + topPosition + "_rightPosition:" + rightPosition + "_bottomPosition:" + bottomPosition + "_distinctX:" + distinctX + "_distinctY:" + distinctY);
        // Always restarting from savedMatrix keeps repeated MOVE events from compounding the
        // offset.
        currentMatrix.set(savedMatrix);
        currentMatrix.postTranslate(distinctX, distinctY);
        return;
    }

    /**
     * Returns true for every event, so the view's own click handling never runs; taps reach the
     * listener only through handleClick on ACTION_UP.
     */
    private final class ImageTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
        	LogUtils.debug(TAG, "(onTouch) event:" + event.getAction() + "_event.getAction() & MotionEvent.ACTION_MASK:" + (event.getAction() & MotionEvent.ACTION_MASK) + "_ev.getActionMasked():" + event.getActionMasked());
            switch (event.getActionMasked()) 
            {
                case MotionEvent.ACTION_DOWN:                   //触摸屏幕时刻
                	downRawX = (int) event.getRawX();
                	downRawY = (int) event.getRawY();
                    touchMode = STATE_DRAG;
                    // Snapshot for drags. downPoint is in view coordinates for drag offsets; the
                    // raw screen coordinates above serve only tap detection.
                    savedMatrix.set(getImageMatrix()); // 记录图片原来的状况
                    downPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: // 当屏幕上已经有触点（手指），再有一个触点压下屏幕
                    // Pinch baseline: scale, finger distance and midpoint at this moment.
                    // savedMatrix and midPoint are refreshed only when the fingers are more than
                    // 10px apart.
                    touchDownScale = currentScale;//手指点下时记录当前缩放级别
                    touchMode = STATE_ZOOM;
                    pointerDistance = getPointerDistance(event);
                    if (pointerDistance > 10) {
                        midPoint = getMidPoint(event);
                        savedMatrix.set(getImageMatrix());
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    //当屏幕上还有触点（手指），两个触点中的一个离开屏幕时
                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == STATE_DRAG) {
                        // At the fitted position with no drag yet since showFitCenter, one-finger
                        // moves do nothing.
                        if(isOriginal() && !isDragged) {
                            /**初始位置，不可拖动**/
                        } else {
                            isDragged = true;
                            float disX = event.getX() - downPoint.x;//移动距离
                            float disY = event.getY() - downPoint.y;
                            applyDrag(disX, disY);
                        }
                    } else if (touchMode == STATE_ZOOM) {
                        float newDistance = getPointerDistance(event);
                        if (newDistance > 10) {
                            // Example: touchDownScale 1.5 and distance 200 growing to 300 gives
                            // scale 1.5 and product 2.25, within bounds. Growing to 500 gives
                            // 3.75, so zoomAt(3/1.5 = 2, 3, ...) lands exactly on 3x.
                            float scale = newDistance / pointerDistance;//相对按下时的缩放倍数
                            if (touchDownScale * scale <= MIN_SCALE) { // 小于最小缩放级别
                                zoomAt(MIN_SCALE / touchDownScale, MIN_SCALE, newDistance, event);
                            } else if (touchDownScale * scale >= MAX_SCALE) { //大于最大缩放级别
                                zoomAt(MAX_SCALE / touchDownScale, MAX_SCALE, newDistance, event);
                            } else {
                                currentScale = touchDownScale * scale;
                                LogUtils.debug(TAG, "(onTouch) mCurrentScale:" + currentScale + "_scale:" + scale + "_mTouchDownScale:" + touchDownScale);
                                currentMatrix.set(savedMatrix);
                                currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                	int upRawX = (int) event.getRawX();
                	int upRawY = (int) event.getRawY();
                	int offsetX = upRawX - downRawX;
                	int offsetY = upRawY - downRawY;
                	int absOfssetX = Math.abs(offsetX);
                	int absOfssetY = Math.abs(offsetY);
                	//如果手指离开屏幕时，没有移动，则触发点击事件
                	if (absOfssetX < DensityUtil.dpToPx(10.0F) && absOfssetY < DensityUtil.dpToPx(10.0F)) {
                    	handleClick();
                    }
                    touchMode = 0;
                	break;
            }
            // Applied after every event type, including ACTION_DOWN, where currentMatrix is
            // unchanged.
            setImageMatrix(currentMatrix);
            return true;
        }
        
        /**
         * Euclidean distance between pointers at indices 0 and 1; the event must hold at least two
         * pointers.
         */
        private float getPointerDistance(MotionEvent event) {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

        private PointF getMidPoint(MotionEvent event) 
        {
            float x = (event.getX(1) + event.getX(0)) / 2;
            float y = (event.getY(1) + event.getY(0)) / 2;
            return new PointF(x, y);
        }
        
        /**
         * Rebases the pinch at the limit: the current distance, midpoint and limit scale become
         * the new baseline. The clamped matrix is applied and copied back into savedMatrix, so
         * further pinching scales from the limit instead of jumping.
         */
        private void zoomAt(float multipleScale, float targetScale, float distance, MotionEvent event)
        {
            //缩放到边界级别，并以此作为新的起点
            pointerDistance = distance;
            midPoint = getMidPoint(event);
            currentScale = touchDownScale = targetScale;
            LogUtils.debug(TAG, "(onTouch) mCurrentScale:" + currentScale + "_multipleScale:" + multipleScale + "_mTouchDownScale:" + touchDownScale);
            currentMatrix.set(savedMatrix);
            currentMatrix.postScale(multipleScale, multipleScale, midPoint.x, midPoint.y);
            setImageMatrix(currentMatrix);
            // Reads back what setImageMatrix just applied, so it must follow that call.
            savedMatrix.set(getImageMatrix());
        }
    }


    /**
     * 图片点击事件
     */
    private void handleClick() {
        // Returns early when ClickUtil.isFastClick() reports true; otherwise it notifies the
        // listener if one is set.
        LogUtils.info(TAG, "(onClick) ");
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.onImageClick();
        }
    }
}
