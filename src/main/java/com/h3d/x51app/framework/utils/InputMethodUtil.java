/*
 * Wraps InputMethodManager to hide or show the soft keyboard for a view, and provides hit tests
 * that decide whether a touch should dismiss it. shouldHideSoftInputOnTouch asks a ViewDelegate
 * for the views that count as the input area. A touch on any shown one of them returns false;
 * otherwise the delegate's own state gives the answer.
 */
package com.h3d.x51app.framework.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.h3d.x51app.framework.ui.X5MsgTransmit;

import java.util.ArrayList;

import app.log.Logger2;

/**
 * 隐藏编辑框的键盘
 *
 */
public class InputMethodUtil {

    public static final String TAG = "X5EditHideUtil";

    /**
     * 隐藏键盘
     */
    public static Boolean hideSoftInput(Context mContext, View contentView) {
        // The hide methods return false when the view or the input service is missing; otherwise
        // they return the manager's answer to the hide request.
        if (contentView != null) {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                return imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
            }
        }

        return false;
    }
    
    public static Boolean hideSoftInputImplicit(Context mContext, View contentView) {
        if (contentView != null) {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED on screen, unlike the
                // flag 0 used in hideSoftInput.
                return imm.hideSoftInputFromWindow(contentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return false;
    }
    
    /**
     * Returns defaultValue when the delegate is null or disabled. isFirst selects the top views
     * and a final answer from isVisible; otherwise the extra views and isHandled are used.
     */
    public static boolean shouldHideSoftInputOnTouch(View v, MotionEvent ev, X5MsgTransmit.ViewDelegate viewDelegate, boolean isFirst, boolean defaultValue) {
        int[] leftTop = {0, 0};
        
        if(viewDelegate != null && viewDelegate.isEnabled()) {
            //获取输入框当前的location位置
            ArrayList<View> views = null;
            if(isFirst){
            	views = viewDelegate.getTopViews();
            }else{
            	views = viewDelegate.getExtraViews();
            }
            
            if(views != null) {
               for(int i = 0; i < views.size(); i++) {
 	              View currentView = views.get(i);
 	              // Bounds are in window coordinates and are compared with the event's x and y
 	              // using strict inequalities, so a touch exactly on an edge counts as outside.
 	              currentView.getLocationInWindow(leftTop);
 	              int top = leftTop[1];
 	              int bottom = top + currentView.getMeasuredHeight();
 	              int left = leftTop[0];
 	              int right = left + currentView.getMeasuredWidth();
 	              // The screen position overwrites leftTop only after the bounds are taken, and it
 	              // feeds just the log line.
 	              views.get(i).getLocationOnScreen(leftTop);
 	              Logger2.logDebug(TAG, leftTop[0] + "...." + leftTop[1] + "...." + currentView.getHeight() + "....." + currentView.getWidth());
 	              // isShown also requires every ancestor to be visible, so a hit on a view inside
 	              // a hidden parent is ignored.
 	              if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom && currentView.isShown()) {
 	                  Logger2.logDebug(TAG, "return false");
 	                  return false;
 	              }
               }
           }
        
            Logger2.logDebug(TAG, "isFirst" + isFirst +" ..  soft input show");  
            if(isFirst){
               return viewDelegate.isVisible();
            }
            return viewDelegate.isHandled();
       
        }
        return defaultValue;
    }

    public static void toggleSoftInput(Context mContext) {
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        if(im != null) {
            // SHOW_FORCED applies when this opens the keyboard. No hide flag, so the forced keyboard closes.
            im.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    0);
        }
    }

    public static void showSoftInputFocused(Context context, View v)
    {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * Uses the same window-coordinate hit test, but checks only the view's own visibility, not its
     * ancestors'.
     */
    public static Boolean isPointInView(View v, int x, int y) {
        if (v != null) {
            //获取输入框当前的location位置
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getMeasuredHeight();
            int left = leftTop[0];
            int right = left + v.getMeasuredWidth();
            if (x > left && x < right
                    && y > top && y < bottom && v.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the same request as showSoftInputFocused, SHOW_FORCED on the given view, and does
     * nothing when the view or the service is null.
     */
    public static void showSoftInput(Context context, View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            }
        }
    }

}
