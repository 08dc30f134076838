/*
 * Catches the back key at the root of a popup's content view; all other keys pass through
 * unchanged. The first back press calls the KeyEventListener and starts tracking, and the matching
 * release is consumed. As a result, the back press never reaches the default handling.
 * X5HPopWindow installs the listener through setDispatchKeyEventListener2.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 监听返回键事件的FrameLayout
 */
public class X5WindowListenDispatchKeyEventFrameLayout extends FrameLayout {
	public static final String logTag = "WindowListenDispatchKeyEventFrameLayout";
	public KeyEventListener dispatchKeyEventListener;

	public X5WindowListenDispatchKeyEventFrameLayout(Context context) {
		super(context);
	}

	public X5WindowListenDispatchKeyEventFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public X5WindowListenDispatchKeyEventFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 监听返回键事件
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		LogUtils.debug(logTag, "dispatchKeyEvent event");
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			//关键代码1
			if (getKeyDispatcherState() == null) {
				// With no dispatcher state, for example when the view is not attached, back gets
				// the default handling.
				return super.dispatchKeyEvent(event);
			}
			// Only the first down is handled here; auto-repeats fall through to the default
			// handling.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				//关键代码2
				KeyEvent.DispatcherState state = getKeyDispatcherState();
				if (state != null) {
					if (null != dispatchKeyEventListener) {
						// The listener's return value is ignored, and the down is consumed either
						// way.
						dispatchKeyEventListener.dispatchKeyEvent(event);
					}
					state.startTracking(event, this);
				}
				return true;
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				//关键代码3
				KeyEvent.DispatcherState state = getKeyDispatcherState();
				// The release is consumed only if this view tracked the down and the event was not
				// canceled.
				if (state != null && state.isTracking(event) && !event.isCanceled()) {
					return true;
				}
			}
			return super.dispatchKeyEvent(event);
		} else {
			return super.dispatchKeyEvent(event);
		}

	}

	/**
	 * 输入法处理前分发key事件
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		LogUtils.debug(logTag, "dispatchKeyEventPreIme **************** event");
		// Only logs; keys reach this view unchanged before the input method.
		return super.dispatchKeyEventPreIme(event);
	}

	public KeyEventListener getDispatchKeyEventListener() {
		return dispatchKeyEventListener;
	}

	public void setDispatchKeyEventListener(KeyEventListener dispatchKeyEventListener) {
		this.dispatchKeyEventListener = dispatchKeyEventListener;
	}

	public interface KeyEventListener {
		boolean dispatchKeyEvent(KeyEvent event);
	}
}
