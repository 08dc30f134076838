/*
 * Wraps InputMethodManager to show, hide or toggle the soft keyboard. It also hit-tests a touch
 * against views listed by an X5MsgTransmit.ViewDelegate to decide whether a touch outside them
 * should count as dismissing input. The show and hide methods return early on a null view but call
 * getSystemService on the context unchecked.
 */
package com.h3d.x51gameapp.utils;

import app.log.Logger2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.h3d.x51app.framework.ui.X5MsgTransmit;

import java.util.ArrayList;

public class SoftInputUtil {

    public static final String TAG = "EditHideUtil";

    /**
     * 强制隐藏输入法
     */
    public static Boolean hideSoftInput(Context context, View view) {

        // Flag 0 asks to hide the keyboard however it was shown. The return value is the manager's
        // result, or false when there is no view or manager.
        if (view == null) {

            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }


    public static Boolean hideSoftInputImplicitly(Context context, View view) {

        if (view == null) {

            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED, as the show
            // methods here do.
            return imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }


    //触发外部隐藏输入法
    public static boolean checkTouchOutside(View contentView, MotionEvent ev, X5MsgTransmit.ViewDelegate mViewDelegate, boolean isFirst, boolean causeVisible) {
        int[] l = {0, 0};
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;
        // Without an enabled delegate, the caller's causeVisible is returned unchanged.
        if (mViewDelegate != null && mViewDelegate.isEnabled()) {

            ArrayList<View> viewList = null;
            if (isFirst) {
                viewList = mViewDelegate.getTopViews();
            } else {
                viewList = mViewDelegate.getExtraViews();
            }

            if (viewList != null) {

                for (int i = 0; i < viewList.size(); i++) {

                    View contentView2 = viewList.get(i);
                    // Bounds come from the view's window position plus its measured size; the
                    // screen position read next only feeds the log. A view at (0, 1000) sized
                    // 720x200 spans x 0..720 and y 1000..1200, and the strict comparisons leave
                    // its edges outside.
                    contentView2.getLocationInWindow(l);
                    top = l[1];
                    bottom = top + contentView2.getMeasuredHeight();
                    left = l[0];
                    right = left + contentView2.getMeasuredWidth();
                    viewList.get(i).getLocationOnScreen(l);
                    Logger2.debug("EditHideUtil", l[0] + "...." + l[1] + "...." + contentView2.getHeight() + "....." + contentView2.getWidth());

                    if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {

                        // A touch on a listed view that is shown returns false at once.
                        if (contentView2.isShown()) {
                            Logger2.debug("EditHideUtil", "return false");

                            return false;
                        }

                    }

                }
            }

            Logger2.debug("EditHideUtil", "isFirst" + isFirst + " ..  soft input show");
            // A touch outside every listed view defers to the delegate: isVisible for the top
            // views, isHandled for the extra ones.
            if (isFirst) {

                return mViewDelegate.isVisible();
            } else {

                return mViewDelegate.isHandled();
            }

        }

        return causeVisible;


    }

    public static void toggleSoftInput(Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static Boolean isPointInVisibleView(View contentView, int x, int y) {

        int[] l = {0, 0};
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;
        if (contentView == null) {

            return false;
        }

        contentView.getLocationInWindow(l);
        top = l[1];
        bottom = top + contentView.getMeasuredHeight();
        left = l[0];
        right = left + contentView.getMeasuredWidth();

        // Uses the same window-bounds test as checkTouchOutside, but checks only this view's own
        // visibility, not its ancestors' as isShown would.
        if (x > left && x < right && y > top && y < bottom) {

            if (contentView.getVisibility() == View.VISIBLE){


                return true;
            }

        }
        return false;
    }

    public static void showSoftInput(Context context, View view) {
        if (view == null) {

            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }

    }

    /**
     * Makes the same forced show request as showSoftInput.
     */
    public static void showSoftInputAgain(Context context, View view) {
        if (view == null) {

            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }

    }


}
