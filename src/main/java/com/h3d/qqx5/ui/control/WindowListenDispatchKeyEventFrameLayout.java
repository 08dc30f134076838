/*
 * Lets a holder observe the Back key as the window dispatches it through this FrameLayout. The
 * first ACTION_DOWN of Back goes to the listener and is tracked, and the matching ACTION_UP is
 * consumed, so a tracked press never reaches FrameLayout's own handling. Other keys, and Back when
 * no dispatcher state exists, go to FrameLayout unchanged.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.h3d.x51gameapp.utils.LogUtils;

public class WindowListenDispatchKeyEventFrameLayout extends FrameLayout {

    private static final String TAG = "WindowListenDispatchKeyEventFrameLayout";
    private OnDispatchKeyEventListener dispatchKeyEventListener;

    public interface OnDispatchKeyEventListener{
        public boolean onDispatchKeyEvent(KeyEvent event);
    }

    public WindowListenDispatchKeyEventFrameLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WindowListenDispatchKeyEventFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowListenDispatchKeyEventFrameLayout(Context context) {
        super(context);
    }

    public OnDispatchKeyEventListener getDispatchKeyEventListener() {
        return dispatchKeyEventListener;
    }

    public void setDispatchKeyEventListener(OnDispatchKeyEventListener dispatchKeyEventListener) {
        this.dispatchKeyEventListener = dispatchKeyEventListener;
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.debug(TAG, "dispatchKeyEvent event");
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
            // Without a dispatcher state no press can be tracked, so Back falls back to default
            // handling.
            if (getKeyDispatcherState() == null) {
                return super.dispatchKeyEvent(event);
            }
            
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                KeyEvent.DispatcherState dispatcherState = getKeyDispatcherState();
                if (dispatcherState != null) {
                    // The listener's return value is ignored; the down event is consumed either
                    // way.
                    dispatchKeyEventListener.onDispatchKeyEvent(event);
                    dispatcherState.startTracking(event, this);
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                KeyEvent.DispatcherState dispatcherState = getKeyDispatcherState();
                // Consumes the up that ends a tracked, uncanceled press, so each press yields one
                // listener call; repeats and other actions fall through to super.
                if (dispatcherState != null && dispatcherState.isTracking(event)
                        && !event.isCanceled()) {
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        }else{
            return super.dispatchKeyEvent(event);
        }
    }
    
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only logs; pre-IME handling is left to FrameLayout.
        LogUtils.debug(TAG, "dispatchKeyEventPreIme **************** event");
        return super.dispatchKeyEventPreIme(event);
    }
}
