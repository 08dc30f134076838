/*
 * A draggable floating button that lives in its own window, added and moved through WindowManager
 * as an application panel. initLayout and show() place it on the right edge. onTouchEvent tells
 * taps from drags using a slop distance and follows the finger with dragButton. On release,
 * moveToNearestEdge picks the closest screen edge, and snapToEdge applies it while recording the
 * edge and a fractional position along it. onScreenStatusChanged and onScreenSizeChanged reuse
 * that edge and fraction, or clamp the current position, when the screen toggles full screen or
 * changes size.
 */
package com.h3d.qqx5.ui.view.custom_hall;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomHallHoverButton extends ImageView {
    /**
     * BUTTON_SIZE and BUTTON_MARGIN only shape the starting height. The window itself is
     * buttonWidth by buttonHeight.
     */
    public static final int BUTTON_SIZE = DensityUtil.dpToPx(154f);
    public static final int BUTTON_MARGIN = DensityUtil.dpToPx(10f);
    private final String logTag = "WaitNumberCallingHoverButton";
    /**
     * While pointer travel in both axes stays below this distance from the down point, the gesture
     * still counts as a tap rather than a drag.
     */
    private final int touchSlop = DensityUtil.dpToPx(7f);
    private HoverButtonListener listener;
    private String backgroundKey = "";
    private WindowManager windowManager;
    /**
     * The single params object shared by every positioning method. Because gravity is LEFT|TOP,
     * its x and y are the window's top-left corner in screen pixels.
     */
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private Context context;
    /**
     * True only between a successful addView in show() and removeView in hide(). It gates window
     * updates in the screen-change handlers.
     */
    private boolean attached;
    private int touchDownX, touchDownY;
    private final int buttonHeight = DensityUtil.dpToPx(51f);
    private final int buttonWidth = DensityUtil.dpToPx(51f);
    /**
     * True from ACTION_DOWN until the pointer first leaves the slop, which means no drag has
     * happened yet.
     */
    private boolean pressed;
    /**
     * Set when a small move arrives while still pressed. dragButton clears it, and ACTION_UP turns
     * it into a click.
     */
    private boolean clickPending;
    /**
     * 屏幕左边
     */
    private final int EDGE_LEFT = 111;
    /**
     * 屏幕右边
     */
    private final int EDGE_RIGHT = 112;
    /**
     * 屏幕上边
     */
    private final int EDGE_TOP = 113;
    /**
     * 屏幕下边
     */
    private final int EDGE_BOTTOM = 114;
    /**
     * 状态栏高度
     */
    private int statusBarHeight = 0;
    /**
     * 是否全屏了
     */
    private boolean fullScreen = false;
    /**
     * 宽度
     */
    private int screenWidth = 0;
    /**
     * 高度
     */
    private int screenHeight = 0;
    /**
     * 贴的是那一边
     */
    private int currentEdge = EDGE_RIGHT;
    /**
     * 悬浮贴该边的百分比
     */
    private double positionPercent = 0;

    public void setWaitNumberCallingHoverButtonListener(HoverButtonListener hoverButtonListener) {
        this.listener = hoverButtonListener;
    }

    public CustomHallHoverButton(Context context) {
        this(context, null);
    }

    public CustomHallHoverButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CustomHallHoverButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    /**
     * Re-fetches the window manager from the new context and resets the metrics, position and
     * background. It does not change whether the view is attached.
     */
    public void updateContext(Context context) {
        LogUtils.debug(logTag, "(updateContext) ");
        this.context = context;
        initLayout(); //重新获取对象
    }

    private void initLayout() {
        statusBarHeight = DensityUtil.getStatusBarHeight();
        screenWidth = DensityUtil.screenWidth;
        screenHeight = DensityUtil.screenHeight;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = screenWidth;
        // Example: screenHeight 1920 with BUTTON_SIZE 460 and BUTTON_MARGIN 30 gives y = 960 + 230
        // + 30 = 1220 and positionPercent = 1220 / 1920 ≈ 0.635, so the stored fraction matches
        // the starting y.
        layoutParams.y = (screenHeight / 2 + BUTTON_SIZE / 2 + BUTTON_MARGIN);
        positionPercent = (double) (screenHeight / 2 + BUTTON_SIZE / 2 + BUTTON_MARGIN) / screenHeight;
        currentEdge = EDGE_RIGHT;
        layoutParams.height = buttonHeight;
        layoutParams.width = buttonWidth;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        setBackgroundDrawable(DrawableUtils.loadDrawable(backgroundKey, R.drawable.btn_fudong));
    }

    public void onScreenStatusChanged(boolean isFullScreenOrNot) {
        LogUtils.debug(logTag, "(onScreenStatusChanged) isFullScreen:" + isFullScreenOrNot + "_mIsFullScreen:" + fullScreen);
        // Acts only when the full-screen state actually flips. The width and height are swapped so
        // that full screen always leaves width ≥ height and normal mode leaves width ≤ height.
        // Then the button is placed again on its remembered edge at the same fraction.
        if (fullScreen != isFullScreenOrNot) {
            fullScreen = isFullScreenOrNot;
            if (fullScreen) {
                // 横竖屏切换，宽高都变。只有当前是竖屏我们才调整位置
                if (screenWidth < screenHeight) {
                    int temp = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = temp;
                }
            } else {
                // 横竖屏切换，宽高都变。只有当前是横屏我们才调整位置
                if (screenWidth > screenHeight) {
                    int temp = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = temp;
                }
            }
            // Full screen has no status bar, so the top limit drops to 0.
            int statusBarHeight1;
            if (isFullScreenOrNot) {
                statusBarHeight1 = 0;
            } else {
                statusBarHeight1 = statusBarHeight;
            }
            // On the left and right edges the fraction is applied to the height, and on the top
            // and bottom edges to the width. In the top and bottom cases x is not clamped.
            if (currentEdge == EDGE_LEFT) {
                // 如果原来贴左边，就继续贴左边
                layoutParams.x = 0;
                // Example: screenHeight 1080, positionPercent 0.5 and buttonHeight 153 give 540 -
                // 76 = 464, since buttonHeight / 2 is integer division. A result above the status
                // bar limit is raised to that limit.
                int temp = (int) (screenHeight * positionPercent - buttonHeight / 2);
                layoutParams.y = temp >= statusBarHeight1 ? temp : statusBarHeight1;
            } else if (currentEdge == EDGE_TOP) {
                // 如果原来有机会贴上边，就继续贴上边。而且左右等比
                layoutParams.x = (int) (screenWidth * positionPercent - buttonWidth / 2);
                layoutParams.y = statusBarHeight1 ;
            } else if (currentEdge == EDGE_RIGHT) {
                // 如果原来有机会贴右边，就继续贴右边，但留多半个按钮
                layoutParams.x = screenWidth - buttonWidth / 2;
                int temp = (int) (screenHeight * positionPercent - buttonHeight / 2);
                layoutParams.y = temp >= statusBarHeight1 ? temp : statusBarHeight1;
            } else if (currentEdge == EDGE_BOTTOM) {
                // 如果原来有机会贴下边，就继续贴下边。而且左右等比
                layoutParams.x = (int) (screenWidth * positionPercent - buttonWidth / 2);
                layoutParams.y = screenHeight - buttonHeight / 2;
            } else {
                layoutParams.x = screenWidth;
                layoutParams.y = screenHeight / 3 * 1;
            }
            LogUtils.debug(logTag, "(onScreenStatusChanged) mCurrentEdge:" + currentEdge + "_mPositionPercent:" + positionPercent + "_mScreenWidth:" + screenWidth);
            // When detached, only the params change; show() overwrites x and y before adding the
            // view.
            if (attached) {
                windowManager.updateViewLayout(this, layoutParams);
            }
        }
    }

    public void onScreenSizeChanged(int width, int height) {
        LogUtils.debug(logTag, "(onScreenSizeChanged) screenWidth:" + width + "_screenHeight:" + height + "_mScreenWidth:" + screenWidth + "_mScreenHeight:" + screenHeight
                + "_mWindowManagerLayoutParams.y:" + layoutParams.y);
        // Runs only when the reported size differs from the stored one. In full screen only the
        // right side is checked, and in normal mode only the bottom. The test uses the old size,
        // while the new position uses the new size. Example in normal mode: old height 1920, y
        // 1800 and buttonHeight 153 give 1953 ≥ 1920, so y becomes the new height minus 153. The
        // stored size is updated last.
        if (screenWidth != width || screenHeight != height) {
            if (fullScreen) {
                if (layoutParams.x + buttonHeight >= screenWidth) {
                    layoutParams.x = width - buttonHeight;
                    if (attached) {
                        windowManager.updateViewLayout(this, layoutParams);
                    }
                }
            } else {
                if (layoutParams.y + buttonHeight >= screenHeight) {
                    LogUtils.debug(logTag, "(onScreenSizeChanged) mWindowManagerLayoutParams.y:" + layoutParams.y + "_mScreenHeight:" + screenHeight);
                    layoutParams.y = height - buttonHeight;
                    if (attached) {
                        windowManager.updateViewLayout(this, layoutParams);
                    }
                }
            }
            screenWidth = width;
            screenHeight = height;
        } else {
            LogUtils.debug(logTag, "(onScreenSizeChanged) size not changed");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed by returning true, so touches never reach anything behind the
        // button.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                setBackgroundDrawable(DrawableUtils.loadDrawable(backgroundKey, R.drawable.btn_fudonganxia));
                // Raw screen coordinates are kept because the window itself moves during a drag,
                // which would shift coordinates relative to the view.
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveRawX = (int) event.getRawX();
                int moveRawY = (int) event.getRawY();
                int moveDx = moveRawX - touchDownX;
                int moveDy = moveRawY - touchDownY;
                // A move is ignored only if both axes stay inside touchSlop. For example, with
                // touchSlop 21, a move of (15, 22) starts a drag. Once a drag has begun and
                // pressed is false, small moves still follow the finger.
                if (Math.abs(moveDx) < touchSlop && Math.abs(moveDy) < touchSlop) {
                    if (pressed) {
                        // 如果还在按下状态，则暂时不处理
                        clickPending = true;
                    } else {
                        // 已经拖动过，则继续移动
                        clickPending = false;
                        dragButton(event);
                    }
                } else {
                    // Leaving the slop ends the tap. pressed clears, so later small moves keep
                    // dragging and ACTION_UP fires no click.
                    pressed = false;
                    setBackgroundDrawable(DrawableUtils.loadDrawable(backgroundKey, R.drawable.btn_fudongtuodong));
                    // 移动距离超过touchSlop，开始移动
                    dragButton(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(DrawableUtils.loadDrawable(backgroundKey, R.drawable.btn_fudong));
                int upRawX = (int) event.getRawX();
                int upRawY = (int) event.getRawY();
                if (action == MotionEvent.ACTION_CANCEL) {
                    // 手势被取消，不触发点击事件
                    clickPending = false;
                    pressed = false;
                } else if (clickPending) {
                    clickPending = false;
                    // 这个判断说明在按下屏幕的过程中，中间还没有超过滑动距离就又松开了，这种情况应该当作点了一次屏幕，触发一次点击事件
                    handleClick();
                } else if (pressed) {
                    // 这个说明在按下屏幕的过程中，没有超过滑动距离，而是直接松开了，也应该当作点了一次屏幕，触发一次点击事件
                    pressed = false;
                    int upDx = upRawX - touchDownX;
                    int upDy = upRawY - touchDownY;
                    // The up position is checked again, so a pointer that jumped beyond the slop
                    // with no MOVE in between is not taken as a tap.
                    if (Math.abs(upDx) < touchSlop && Math.abs(upDy) < touchSlop) {
                        handleClick();
                    }
                }
                // Every release ends with a snap to the nearest edge, whether it was a tap, a drag
                // or a cancel.
                moveToNearestEdge(upRawX, upRawY);
                break;
        }
        return true;
    }

    /**
     * 方法作用，拖动按钮
     */
    private void dragButton(MotionEvent event) {
        clickPending = false;
        // The button is centred under the finger; y also subtracts half of buttonWidth, which
        // equals buttonHeight since both are 51dp. In normal mode y is held between the status bar
        // and the bottom, and in full screen only the right side is clamped. updateViewLayout runs
        // without checking attached, which holds while the view receives touches.
        layoutParams.x = (int) (event.getRawX() - buttonWidth / 2d);
        layoutParams.y = (int) (event.getRawY() - buttonWidth / 2d);
        if (!(fullScreen)) {
            if (layoutParams.y < statusBarHeight) {
                layoutParams.y = DensityUtil.getStatusBarHeight();
            } else if ((layoutParams.y + buttonHeight > screenHeight)) {
                layoutParams.y = screenHeight - buttonHeight;
            }
        } else {
            if (layoutParams.x + buttonWidth > screenWidth) {
                layoutParams.x = screenWidth - buttonWidth;
            }
        }
        windowManager.updateViewLayout(this, layoutParams);
        LogUtils.debug(logTag, "(onTouchEvent) mWindowManagerLayoutParams.x:" + layoutParams.x + "_mWindowManagerLayoutParams.y:" + layoutParams.y);
    }

    /**
     * 方法作用，拖动完之后移动到最近的边缘
     *
     * @param upRawX 触点要释放的位置x坐标值
     * @param upRawY 触点要释放的位置y坐标值
     */
    private void moveToNearestEdge(float upRawX, float upRawY) {
        // Distances are measured from the release point, not from the button's corner. Outside
        // full screen, both the top and bottom distances subtract the status bar.
        LogUtils.debug(logTag, "(moveToNearestEdge) currentX:" + upRawX + "_currentY:" + upRawY);
        // 移动到屏幕边缘
        float currentX = upRawX;
        float currentY = upRawY;
        // 距离左边的距离
        int leftDistance = (int) (currentX);
        // 距离右边的距离
        int rightDistance = (int) (screenWidth - currentX);
        // 距离顶部的距离
        int statusBarHeight1;
        if (fullScreen) {
            statusBarHeight1 = 0;
        } else {
            statusBarHeight1 = statusBarHeight;
        }
        int topDistance = (int) (currentY - statusBarHeight1);
        // 距离底部的距离
        int statusBarHeight2;
        if (fullScreen) {
            statusBarHeight2 = 0;
        } else {
            statusBarHeight2 = statusBarHeight;
        }
        int bottomDistance = (int) (screenHeight - currentY - statusBarHeight2);
        // 定义一个List数组对象
        List<Integer> numList = new ArrayList<Integer>();
        // add()方法添加四个距离的值
        numList.add(leftDistance);
        numList.add(rightDistance);
        numList.add(topDistance);
        numList.add(bottomDistance);
        // 调用min()方法获取List数组对象中的最小值
        int minNum = Collections.min(numList);
        final int edge;
        if (leftDistance == minNum) {
            // 移动到左边缘
            edge = EDGE_LEFT;
        } else if (topDistance == minNum) {
            // 移动到上边缘
            edge = EDGE_TOP;
        } else if (rightDistance == minNum) {
            // 移动到右边缘
            edge = EDGE_RIGHT;
        } else {
            // 移动到下边缘
            edge = EDGE_BOTTOM;
        }
        LogUtils.debug(logTag, "(moveToNearestEdge) leftDistance:" + leftDistance + "_rightDistance:" + rightDistance + "_topDistance:" + topDistance + "_bottomDistance:"
                + bottomDistance + "_minNum:" + minNum);
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                snapToEdge(edge);
            }
        });
    }

    /**
     * 方法作用，将悬浮按钮导航到最近的边界上去。
     */
    private void snapToEdge(int edge) {
        // Each branch pins one coordinate to its edge and derives positionPercent from the other.
        // On the left and right it is the button centre's share of the height below the status
        // bar. For example, y 500, buttonHeight 153, status bar 60 and height 1920 give (500 + 76
        // - 60) / 1860 ≈ 0.277. A button at or past its far limit records exactly 1.0.
        int statusBarHeight1;
        if (fullScreen) {
            statusBarHeight1 = 0;
        } else {
            statusBarHeight1 = statusBarHeight;
        }
        if (edge == EDGE_LEFT) {
            layoutParams.x = 0;
            if (layoutParams.y >= screenHeight - buttonHeight) {
                positionPercent = 1.0;
            } else {
                positionPercent = (double) (layoutParams.y + buttonHeight / 2 - statusBarHeight1) / (screenHeight - statusBarHeight1);
            }
        } else if (edge == EDGE_RIGHT) {
            layoutParams.x = screenWidth - buttonWidth;
            if (layoutParams.y >= screenHeight - buttonHeight) {
                positionPercent = 1.0;
            } else {
                positionPercent = (double) (layoutParams.y + buttonHeight / 2 - statusBarHeight1) / (screenHeight - statusBarHeight1);
            }
        } else if (edge == EDGE_TOP) {
            layoutParams.y = statusBarHeight1;
            if (layoutParams.x >= screenWidth - buttonWidth) {
                positionPercent = 1.0;
            } else {
                // On the top and bottom the share is of the full width. For example, x 400,
                // buttonWidth 153 and width 1080 give 476 / 1080 ≈ 0.441.
                positionPercent = (double) (layoutParams.x + buttonWidth / 2) / screenWidth;
            }
        } else {
            layoutParams.y = screenHeight - buttonWidth;
            if (layoutParams.x >= screenWidth - buttonWidth) {
                positionPercent = 1.0;
            } else {
                positionPercent = (double) (layoutParams.x + buttonWidth / 2) / screenWidth;
            }
        }
        // A centre left of or above the measured range gives a negative share, which is floored
        // here, so positionPercent stays between 0 and 1.
        if (positionPercent < 0d) {
            positionPercent = 0d;
        }
        // The edge is recorded here and reset to the right by initLayout and show().
        // onScreenStatusChanged places the button from the last of these.
        currentEdge = edge;
        LogUtils.debug(logTag, "(handleMessage) mCurrentEdge:" + currentEdge + "_mPositionPercent:" + positionPercent + "_mWindowManagerLayoutParams.x:" + layoutParams.x
                + "_mScreenWidth - BUTTON_WIDTH:" + (screenWidth - buttonWidth));
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * 点击
     */
    private void handleClick() {
        LogUtils.debug(logTag, "(onClick) ");
        // Clicks rejected by ClickUtil.isFastClick are dropped before reaching the listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.onClick();
        }
    }

    public void hide() {
        // Removes the window only when attached, so a second call does nothing.
        if (attached) {
            windowManager.removeView(this);
            attached = false;
        }
    }

    public void show() {
        if (!attached) {
            // A view that still has a parent while not marked attached is removed first. Then the
            // position resets to the starting right-edge spot. If addView throws
            // BadTokenException, the error is logged and attached stays false.
            if (getParent() != null) {
                windowManager.removeView(this);
            }
            layoutParams.x = screenWidth;
            layoutParams.y = (screenHeight / 2 + BUTTON_SIZE / 2 + BUTTON_MARGIN);
            positionPercent = (double) (screenHeight / 2 + BUTTON_SIZE / 2 + BUTTON_MARGIN) / screenHeight;
            currentEdge = EDGE_RIGHT;
            try {
                windowManager.addView(this, layoutParams);
            } catch (WindowManager.BadTokenException e) {
                LogUtils.error(logTag, "(show) WindowManager.BadTokenException:" + e.getLocalizedMessage());
                return;
            }

            attached = true;
        }
    }

    public interface HoverButtonListener {
        void onClick();
    }
}
