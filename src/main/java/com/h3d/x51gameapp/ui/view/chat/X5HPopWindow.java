/*
 * Shows a content view as its own overlay window, added straight to the Activity's WindowManager,
 * full width, wrap-content height and anchored to the bottom. The constructors fetch the window
 * manager and build default LayoutParams, which the setters then adjust. show() sets the showing
 * flag and posts showRunnable, which adds the view 300 ms later; dismiss() cancels that pending
 * task, removes the view and calls the listener. update() pushes changed params to a view that is
 * already attached. After show() sets isShooing, later show() calls are ignored until dismiss()
 * clears the flag.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.utils.LogUtils;

public class X5HPopWindow {
	public final String logTag = "X5HPopWindow";
	public Activity activity;
	public WindowManager windowManager = null;
	public WindowManager.LayoutParams layoutParams = null;
	public boolean isShooing = false;
	public DismissListener dismissListener = null;
	public View contentView = null;

	public interface DismissListener {
		public void onDismiss();
	}

	public X5HPopWindow(Activity activity) {
		this.activity = activity;
		initLayoutParams();
	}

	public X5HPopWindow(Activity activity, View contentView) {
		this.activity = activity;
		this.contentView = contentView;
		initLayoutParams();
	}

	public void dismiss() {
		LogUtils.debug(logTag, "dismiss");
		// Cancels an add that is still pending, so a show() followed by dismiss() within 300 ms
		// never puts the view on screen.
		HandlerUtil.getInstance().removeTask(showRunnable);
		// The showing flag is cleared whenever a content view is set. The
		// dismiss listener runs in every case.
		if (null != contentView) {
			LogUtils.debug(logTag, "hidePopupWindow");
			try{
				// removeViewImmediate throws when the view is not attached, for example when the
				// delayed add has not run yet. The exception is logged and swallowed so that the
				// flag is still cleared and the listener still runs.
				windowManager.removeViewImmediate(contentView);
			}
			catch (Exception ex){
				LogUtils.debug(logTag, "HPopWindow : " + ex);
			}
			isShooing = false;
		}
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	public WindowManager getWindowManager() {
		return windowManager;
	}

	public WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}

	public final void initLayoutParams() {
		// activity must be non-null here, so this cannot run after clearActivity().
		windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
		WindowManager.LayoutParams.mayUseInputMethod(0);
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it.
		// FLAG_WATCH_OUTSIDE_TOUCH delivers those touches to the view as ACTION_OUTSIDE.
		layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		layoutParams.gravity = Gravity.BOTTOM;

	}

	/**
	 * 获取popupwindow当前状态
	 *
	 * @return 是否正在显示
	 */
	public boolean isShowing() {
		return isShooing;
	}

	/**
	 * 清除activity的引用，使popwindow与activity不关联
	 */
	public void clearActivity() {
		// After this, a pending or later showRunnable skips the add because of its null check.
		this.activity = null;
	}

	/**
	 * 设置自定义视图
	 *
	 * @param contentView 自定义视图
	 */
	public void setContentView(View contentView) {
		// Only the reference changes. A view that is already added stays in the window manager,
		// and dismiss() and update() act on the current reference.
		this.contentView = contentView;
	}

	/**
	 * 设置popupwindow的拦截返回listener
	 * @param dispatchKeyEventListener 返回键监听器
	 */
	public void setDispatchKeyEventListener2(X5WindowListenDispatchKeyEventFrameLayout.KeyEventListener dispatchKeyEventListener) {
		// Has an effect only when the content view is an
		// X5WindowListenDispatchKeyEventFrameLayout, so set the content view first. Any other view
		// type ignores the listener.
		if (contentView != null && contentView instanceof X5WindowListenDispatchKeyEventFrameLayout) {
			X5WindowListenDispatchKeyEventFrameLayout listenDispatchKeyEventFrameLayout = (X5WindowListenDispatchKeyEventFrameLayout) contentView;
			listenDispatchKeyEventFrameLayout.setDispatchKeyEventListener(dispatchKeyEventListener);
		}
	}

	/**
	 * Takes pixels or a LayoutParams size constant, and applies on the next add or update(); the
	 * same holds for the other size setters.
	 */
	public void setHeight(int height) {
		layoutParams.height = height;
	}


	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void setSoftInputMode(int softInputMode) {
		layoutParams.softInputMode = softInputMode;
	}

	public void setWidth(int width) {
		layoutParams.width = width;
	}

	public void setWrapHeight(boolean wrap) {
		if (wrap) {
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		}

	}

	/**
	 * 设置popWindow窗口类型，传入window中提供参数
	 *
	 * @param type 窗口类型
	 */
	public void setType(int type) {
		if (null != layoutParams) {
			layoutParams.type = type;
		}
	}

	public final Runnable showRunnable = new Runnable() {
		@Override
		public void run() {
			// Skips the add once the activity is gone. When it skips, isShooing stays true until
			// dismiss().
			if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
				windowManager.addView(contentView, layoutParams);
			}
		}
	};

	public void show() {
		LogUtils.debug(logTag, "show");
		if (contentView == null) {
			LogUtils.debug(logTag, "show: view is null");
			return;
		}
		if (isShooing) {
			LogUtils.debug(logTag, "show: isShowing");
			return;
		}
		// The flag is set before the delayed add. A second show() within those 300 ms therefore
		// returns at the check above.
		isShooing = true;
		ViewParent parent = contentView.getParent();
		contentView.setFitsSystemWindows(false);
		// If the view already has a parent, nothing is posted, but the flag remains set.
		if (parent == null) {
			// 延时300ms再添加视图
			HandlerUtil.getInstance().removeTask(showRunnable);
			HandlerUtil.getInstance().postDelayed(300, showRunnable);
		}
	}


	public void update() {
		// A view added through the window manager has a non-null parent. This check limits the
		// update to a view that is on screen.
		if (contentView.getParent() != null) {
			windowManager.updateViewLayout(contentView, layoutParams);
		}
	}
}
