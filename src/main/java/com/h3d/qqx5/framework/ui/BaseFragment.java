/*
 * Abstract base for the app's screens, built as support-library fragments hosted by the main
 * activity. Its final onCreateView fixes the setup order: the subclass's createView, a white
 * background, field injection, drawable loading, recycle registration, listener registration with
 * the activity, initContentView and then the loading view. Its final onDestroyView undoes this in
 * reverse. Navigation callbacks set enter, exit and forward flags, and the transition animation's
 * end reads them before it clears the switcher's switching flag after a delay. Subclasses
 * customise behaviour through empty hook methods, because onStart, onCreateView, onDestroyView and
 * onDestroy are final.
 */
package com.h3d.qqx5.framework.ui;

import com.h3d.x51app.framework.ui.DrawableUtils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.h3d.qqx5.injection.ViewInjector;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.application.ViewRecycler;
import com.h3d.qqx5.framework.application.X5BaseApplication;
import com.h3d.qqx5.framework.assetmanager.AssetsManager;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.qqx5.ui.control.FractionXView;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.OnRoomReadyListener;
import com.h3d.qqx5.ui.view.search.SearchFragment;
import com.h3d.qqx5.ui.view.tracker.FragmentStackTracker;
import com.h3d.qqx5.ui.view.video.VideoFragment;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.AnchorCardState;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.DeviceUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.utils.TraceUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click, touch, key-down and user-leave listener; onCreateView registers it with
 * the main activity and releaseMainViews unregisters it.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
		CommonDialog.KeyEventListener, CommonDialog.KeyDownListener, CommonDialog.UserLeaveListener,
		OnRoomReadyListener {

	/**
	 * fragmentState starts null; onStart, onResume, onPause and onStop each write the matching
	 * value.
	 */
	public static enum FragmentState{
		CREATED,STARTED,RESUMED,PAUSED,STOPED
	}
	
	
	/**
	 * The simple class name is used as the log tag and also as the key for image-manager recycle
	 * types and drawable loads, so two instances of one class share that key.
	 */
	protected String logTag = this.getClass().getSimpleName();
	/**
	 * The fully qualified name, passed to the switcher when an enter animation ends and used for
	 * the prefix tests in classNameStartsWith.
	 */
	public String className = this.getClass().getName();
	protected ViewGroup rootView;
	protected Context appContext;
	private X5BaseApplication application;
	protected View.OnClickListener backClickListener;
	protected String title = "";
	protected String subtitle = "";
	private Object userData;
	/**
	 * Set only through markAnimating, and cleared again in onFragmentAnimEnd.
	 */
	boolean animating = false;
	private ArrayList<RecycleItem> recycleList;
	/**
	 * Expected to be filled by initViews; each item names its view either by id or by a direct
	 * reference, and releaseDrawables empties and nulls the list.
	 */
	protected List<DrawableItem> drawableItems;
	private HashMap<String, CommonDialog> childFragments;
	protected FragmentState fragmentState = null;
	/**
	 * Holds the same view as rootView at creation, but onDestroyView does not clear it, so
	 * resetViewFraction can still reach the view after rootView is nulled.
	 */
	protected ViewGroup cachedView;
	
	private static final String DEBUG_TAG = "DEBUG_LIFECYCLE";
	
	private Runnable performTraversalsEndRunnable = new Runnable() {
		@Override
		public void run() {
			TraceUtil.print(logTag + "performTraversals second end!", true);
			onPerformTraversalsEnd();
		}
	};

	protected void onBeforeChildCreate() {
		
	}

	/**
	 * Captured on the thread that constructs the fragment; runOnUiThread2 treats this thread as
	 * the UI thread.
	 */
	private Thread mainThread=Thread.currentThread();
	
	/**
	 * Swaps the argument order to match UiHandler.postDelayed, which takes the delay first.
	 */
	public void postDelayed(Runnable r,int delay){
		UiHandler.getInstance().postDelayed(delay, r);
	}
	

	protected void onStartHook() {

	}

	protected void onStopHook() {

	}

	public void onHideHook() {

	}

	public void setTitle2(String strTitle) {
		title = strTitle;
		subtitle = strTitle;
	}

	public boolean hasLoadingView() {
		return false;
	}
	
	protected abstract void initViews();

	/**
	 * A null argument installs a fresh empty map, so getChildFragments is non-null after any call
	 * here.
	 */
	public void setChildFragments(HashMap<String, CommonDialog> fragments) {
		if (fragments == null) {
			childFragments = new HashMap<String, CommonDialog>();
		} else {
			childFragments = fragments;
		}
	}

	public void putChildFragment(String tag, CommonDialog fragment) {
		if (null == childFragments) {
			childFragments = new HashMap<String, CommonDialog>();
		}
		childFragments.put(tag, fragment);
	}

	public HashMap<String, CommonDialog> getChildFragments() {
		return childFragments;
	}

	@SuppressWarnings("unchecked")
	public <T extends CommonDialog> T findChildFragment(String tag) {
		if (childFragments == null)
			return null;
		return (T) childFragments.get(tag);
	}

	public boolean onSetImmersiveBar() {
		return false;
	}

	/**
	 * Goes through getSwitcher; if that returns null (no switcher and no attached activity), this
	 * call throws NullPointerException.
	 */
	public MainFragmentActivity getMainActivity() {
		return getSwitcher().getMainActivity();
	}

	protected boolean shouldSkipWhiteBackground() {
		return false;
	}
	
	public void bindBackButton() {
		getMainActivity().bindClickListenerWithText(getBackClickListener(),logTag);
	}

	/**
	 * Writes to rootView, so it is only usable between onCreateView and onDestroyView.
	 */
	protected void setBackground(int drawable) {
		Drawable drawable2 = getDrawable(drawable);
		rootView.setBackgroundDrawable(drawable2);
	}

	protected void setBackgroundColor2(int color) {
		rootView.setBackgroundColor(color);
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup container);

	@Override
	public void onDisplayAttached() {

	}

	public void onViewAttached(View v) {

	}

	@Override
	public final void onStart() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onStart) !");
		logLifecycle("onStart begin");
		getMainActivity().setTitleText("");
		getMainActivity().onFragmentStarted();
		super.onStart();
		fragmentState = FragmentState.STARTED;
		onStartHook();
		logLifecycle("onStart end");
	}

	@Override
	public void onStop() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onStop) !");
		logLifecycle("onStop begin");
		getMainActivity().handleFocusedView();
		
		super.onStop();
		fragmentState = FragmentState.STOPED;
		logLifecycle("onStop end");
	}

	
	/**
	 * Static and shared by every fragment, so each log line shows the milliseconds since the
	 * previous call from any fragment; e.g. "onStart begin" at 1000 and "onStart end" at 1030 logs
	 * 30.
	 */
	private static long lastSpeedTime = System.currentTimeMillis();
	
	public static void logDisplaySpeed(String action,String logTag){
		long now = System.currentTimeMillis();
		LogUtils.debug(logTag,"FragmentDisplaySpeed "+action + ":"+(now-lastSpeedTime));
		lastSpeedTime = now;
	}
	
	protected  void logLifecycle(String action ){
		logDisplaySpeed(action, logTag);
	}
	
	@Override
	public void onResume() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onResume) !");
		logLifecycle("onResume begin - ");
		
		super.onResume();
		fragmentState = FragmentState.RESUMED;
		onResumeExtra();
		LogUtils.debug("fragment_live", " onResume:" + getClass().getSimpleName());
		logLifecycle("onResume end - ");
	}

	protected void onPostCreate() {

	}

	protected void onResumeExtra() {

	}

	public AssetsManager getAssetsManager2() {
		return getApp().getAssetsManager();
	}

	public ServiceLocator getGameModuleManager2() {
		return getApp().getGameModuleManager();
	}

	public <T> T getGameModule(Class<T> clazz) {
		return getApp().getGameModuleManager().getModule(clazz);
	}

	/**
	 * Created lazily and then reused; a click routes into the main activity's back handling.
	 */
	public View.OnClickListener getBackClickListener() {
		if (backClickListener == null) {
			backClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getMainActivity().onBackPressed();
				}
			};
		}
		return backClickListener;
	}

	protected void onPerformTraversalsEnd() {
	}

	public void addRecycleItem(RecycleItem item) {
		if (recycleList == null) {
			recycleList = new ArrayList<RecycleItem>();
		}
		recycleList.add(item);

	}

	public void setSoftInputMode2(int mode){
		getMainActivity().getWindow().setSoftInputMode(mode);
	}
	

	/**
	 * Unchecked cast to the caller's T; returns null before onCreateView and after onDestroyView,
	 * because rootView is null then.
	 */
	public <T extends View> T findViewById2(int id) {
		if (rootView != null) {
			return (T) rootView.findViewById(id);
		}
		return null;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onCreate) !");
		super.onCreate(savedInstanceState);
		

		TraceUtil.print("oncreate",true);

		appContext = getApp();


	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onCreateView) !");
		TraceUtil.mark(logTag + "onCreateView begin");
		LogUtils.debug(logTag, "createView begin");
		TraceUtil.mark(logTag + "before child onCreateView");

		// Runs before createView so subclasses can prepare state that inflation needs.
		this.onBeforeChildCreate();

		View root = createView(inflater, container);
		// A null view returns straight away, skipping every later step: no injection, drawables,
		// listener registration or initContentView.
		if (root == null) {
			return null;
		}
		// createView must return a ViewGroup; any other View type fails on this cast.
		this.rootView = (ViewGroup) root;
		cachedView = rootView;

		if (!shouldSkipWhiteBackground()) {
			setWhiteBackground();
		}

		TraceUtil.mark(logTag + "before autoInjectAllField");
		// Runs before applyDrawables and initContentView, so anything it sets on this fragment is
		// already in place there.
		ViewInjector.injectAll(this, root,getApp());
		TraceUtil.mark(logTag + "before autoSetViewDrawables");

		applyDrawables();
		TraceUtil.mark(logTag + "after autoSetViewDrawables");

		// Pins the recycle type under logTag; releaseDrawables later sets the type again under the
		// same key.
		getImageManager().pinRecycleType(logTag, getRecycleType());
		ViewRecycler.getInstance().attachView(root);
		
		// Registers this fragment as the key-down listener, removes the back listener and clears
		// the event listener in one chain built from registerKeyDownListener's return value.
		getMainActivity().registerKeyDownListener((CommonDialog.KeyDownListener) this).removeBackListener()
				.registerEventListener((CommonDialog.EventListener) null);
		getMainActivity().registerUserLeaveListener(this);

		SystemNotification.update();

		TraceUtil.mark("before init");

		initContentView(root);
		// onTouch always returns true, so any touch that reaches the root unhandled is consumed
		// there.
		root.setOnTouchListener(this);
		
		// Done last, because the loading view lives in the layout that initContentView has just
		// set up.
		setupLoadingDialog();

		TraceUtil.print(logTag + "onCreateView end", true);

		return root;
	}
	
	

	private void setWhiteBackground() {
		setBackgroundColor2(Color.WHITE);
	}
	
	
	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation anim = null;
		if (nextAnim != 0) {
			anim = AnimationUtils.loadAnimation(this.getActivity(),
					nextAnim);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					markAnimating();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					LogUtils.debug(logTag, "(onAnimationEnd) !");
					// When isSystemAnimationOpen reports true, the end callback runs in place;
					// otherwise it is posted to UiHandler to run later.
					if (isSystemAnimationOpen()) {
						onFragmentAnimEnd();
					} else {
						UiHandler.getInstance().post(new Runnable() {
							@Override
							public void run() {
								onFragmentAnimEnd();
							}
						});
					}
				}
			});
		}
		return anim;
	}

	/**
	 * Reads three global animation scales, with 0 as the default when a setting is missing. It
	 * returns false when either the animator duration scale or the transition scale is 0; the
	 * window scale is only logged. For example, scales 1.0, 0 and 1.0 give false.
	 */
	private boolean isSystemAnimationOpen() {
		ContentResolver cr = application.getContentResolver();
		float animatorDurationScale = Settings.System.getFloat(cr,
				Settings.System.ANIMATOR_DURATION_SCALE, 0);
		float animatorDurationScale2 = Settings.System.getFloat(cr,
				Settings.System.TRANSITION_ANIMATION_SCALE, 0);
		float windowScale = Settings.System.getFloat(cr,
				Settings.System.WINDOW_ANIMATION_SCALE, 0);
		LogUtils.debug(logTag, "(isSystemAnimationOpen) : " + "animatorDurationScale:"
				+ animatorDurationScale + " animator2:" + animatorDurationScale2
				+ " windowAnimScale:" + windowScale);
		return animatorDurationScale == 0 || animatorDurationScale2 == 0 ? false
				: true;
	}

	public boolean isAnimating() {
		return animating;
	}

	/**
	 * isAnimationEnabled is false by default, so animating stays false unless a subclass overrides
	 * that method.
	 */
	public void markAnimating() {
		if (isAnimationEnabled()) {
			animating = true;
		}
	}


	/**
	 * At most one of these flags is true at a time. onFragmentEnter, onFragmentExit and
	 * onFragmentGoForward each set one and clear the others, onFragmentBack clears all three, and
	 * onFragmentAnimEnd consumes them.
	 */
	private boolean fragmentEntering = false;
	private boolean fragmentExiting = false;
	private boolean fragmentGoingForward = false;

	public void onFragmentAnimEnd() {
		// With animations disabled, which is the default, only the switching flag is cleared; the
		// flags and the view fraction are left untouched.
		if (!isAnimationEnabled()) {
			resetSwitching();
			return;
		}

		animating = false;

		LogUtils.info(logTag, "onFragmentAnimEnd : mFragmentEnter: "
				+ fragmentEntering + " mFragmentExit: " + fragmentExiting
				+ " mFragmentGoFoward:" + fragmentGoingForward + "---TAG:"
				+ logTag);
		// Acts only on the first flag that is set: enter notifies the switcher by class name, exit
		// tells the switcher's currentFragment that its back animation ended, and forward just
		// runs the hook.
		if (fragmentEntering) {
			fragmentEntering = false;
			onFragmentEnterAnimEnd();
			FragmentSwitcher.getInstance().onEnterAnimEnd(className);
		} else if (fragmentExiting) {
			fragmentExiting = false;
			onFragmentExitAnimEnd();
			if (FragmentSwitcher.getInstance().currentFragment != null) {
				FragmentSwitcher.getInstance().currentFragment.onFragmentBackAnimEnd();
			}
		} else if (fragmentGoingForward) {
			fragmentGoingForward = false;
			onFragmentGoForwardAnimEnd();
		}
		resetViewFraction();
		resetSwitching();
	}
	
	private boolean isSameFragmentClass(Class targetClazz) {
		Class curClazz = FragmentSwitcher.getInstance().currentFragment.getClass();
		Class newClz = this.getClass();
		return newClz == curClazz ? true : false;
	}

	/**
	 * Clears the switcher's switching flag after 100, or after 500 for VideoFragment and
	 * SearchFragment.
	 */
	private void resetSwitching() {
		LogUtils.debug(logTag, "isFast_isSwitching_setSwitchingToFalse");
		
		int delay = 100;
		if(this instanceof VideoFragment || this instanceof SearchFragment) {
			delay=500;
		}
		
		UiHandler.getInstance().postDelayed(delay, new Runnable() {
			@Override
			public void run() {
				FragmentSwitcher.getInstance().setSwitching(false);
			}
		});
	}

	public void resetViewFraction() {
		LogUtils.debug(logTag, "(onFragmentAnimEnd) : !");
		// The instanceof test also rejects a null cachedView; setting the x fraction to 0 returns
		// the view to its resting position.
		if (cachedView != null && cachedView instanceof FractionXView) {
			LogUtils.debug(logTag, "(onFragmentAnimEnd) reset fraction!");
			((FractionXView) cachedView).setXFraction(0);
		} else {
			LogUtils.debug(logTag, "(onFragmentAnimEnd) : cachedView null!");
		}
	}

	public void onFragmentEnterAnimEnd() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentEnterAnimEnd) !");
	}

	public void onFragmentExitAnimEnd() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentExitAnimEnd) !");
	}

	public void onFragmentGoForwardAnimEnd() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentGoFowardAnimEnd) : !");
	}

	public void onFragmentBackAnimEnd() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentBackAnimEnd) ");
	}

	public boolean isAnimationEnabled() {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (ClickUtil.isFastClick()) {
			return;
		}
		onClickView(v);
		hideRecycleItems();
	}

	public void onBackPressed2() {
		
	}

	public void onTitleBarReady() {

	}

	protected void removeWebViewJsInterface(WebView v) {
		if (v == null) {
			return;
		}
		// Only for SDK levels 11 to 16; outside that range the WebView is left unchanged.
		if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
			v.removeJavascriptInterface("searchBoxJavaBridge_");
		}
	}

	public void onViewDestroyed() {

	}

	public void onSafeDestroy() {

	}

	protected IImageManager.UIRecycleType getRecycleType() {
		return IImageManager.UIRecycleType.URT_AUTO_RECYCLE;
	}

	/**
	 * Calls initViews only while drawableItems is null, so initViews must fill the list; if it
	 * stays null, nothing is loaded.
	 */
	private void applyDrawables() {
		if (rootView == null) {
			return;
		}
		if (drawableItems == null) {
			initViews();
		}
		if (drawableItems == null) {
			return;
		}

		for (DrawableItem item : drawableItems) {
			View view;
			// A nonzero viewId is looked up and stored back on the item, so releaseDrawables can
			// reach the view later without rootView.
			if (item.viewId != 0) {
				view = rootView.findViewById(item.viewId);
				item.view = view;
			} else {
				view = item.view;
			}

			Drawable drawable = DrawableLoader.loadItemDrawable(logTag, item);
			if (view != null && drawable != null) {
				// An ImageView flagged with useImageDrawable gets the image drawable; every other
				// view gets a background. Items whose view or drawable is null are skipped.
				if (view instanceof ImageView && item.useImageDrawable) {
					((ImageView) view).setImageDrawable(drawable);
				} else {
					DrawableUtils.setViewBackground(view, drawable);
				}
			}
		}
	}

	public Drawable getDrawable(int resId) {

		return DrawableUtils.loadDrawable(logTag, resId);
	}

	public Drawable getDrawableUncached(int resId) {
		return DrawableLoader.loadDrawableUncached(logTag, resId, true);
	}

	protected Drawable getDrawableSized(int resId, int minWidth, int minHeight) {
		return DrawableLoader.loadSizedDrawable(logTag, resId, minWidth, minHeight);
	}

	protected Drawable getDrawableScaled(int resId, int scale) {
		return DrawableLoader.loadScaledDrawable(logTag, resId, scale);
	}

	protected Drawable getDrawableScaledSized(int resId, int minWidth,
			int minHeight) {
		return DrawableLoader.loadScaledSizedDrawable(logTag, resId, minWidth, minHeight);
	}

	public IImageManager getImageManager() {
		return getAssetsManager2().getImageManager();
	}

	/**
	 * Clears the image or progress drawable, plus the background, for every item that has a view.
	 * Nulling the list means a later applyDrawables would call initViews again.
	 */
	protected void releaseDrawables() {
		if (drawableItems != null) {
			for (DrawableItem item : drawableItems) {
				if (item.view != null) {
					if (item.view instanceof ImageView && item.useImageDrawable) {
						((ImageView) item.view).setImageDrawable(null);
					} else if (item.view instanceof ProgressBar) {
						ProgressBar bar = (ProgressBar) item.view;
						bar.setProgressDrawable(null);
					}
					item.view.setBackgroundDrawable(null);
				}
			}
			drawableItems.clear();
			drawableItems = null;
		}

		getImageManager().setRecycleTypeFor(logTag, getRecycleType());
		System.gc();
	}

	public void onClickView(View v) {

	}

	public String getLogTag() {
		return logTag;
	}

	protected abstract void initContentView(View root);

	/**
	 * Double-checked locking on the application class. If the main activity is unavailable, the
	 * result is null and the field stays null, so the next call tries again.
	 */
	public X5BaseApplication getApp() {
		if (application == null) {
			synchronized (X5BaseApplication.class) {
				if (application == null) {
					if (getMainActivity() != null) {
						application = (X5BaseApplication) getMainActivity()
								.getApplicationContext();
					}
				}
			}
		}
		return application;
	}

	protected boolean isFullScreenMode() {

		return false;
	}

	protected Drawable createBitmapDrawable(Bitmap bitmap, String imagePath) {
		return getImageManager().createDrawableFromBitmap(bitmap, imagePath,
				logTag);
	}

	/**
	 * Null entries are skipped. The list is then nulled, so addRecycleItem starts a new one.
	 */
	private void clearRecycleList() {
		if (recycleList == null) {
			return;
		}
		LogUtils.debug(logTag, "clearRecycleList_list:" + recycleList.size()
				+ "  recycleLists:" + recycleList);
		for (int i = 0; i < recycleList.size(); i++) {
			RecycleItem item = recycleList.get(i);
			if (item != null) {
				item.recycle();
			}
		}
		recycleList.clear();
		recycleList = null;
	}
	
	/**
	 * Undoes the key-down and user-leave registrations made in onCreateView.
	 */
	public void releaseMainViews() {
		getMainActivity().unregisterUserLeaveListener();
		
		getMainActivity().unregisterKeyDownListener();
	
	}

	@Override
	public void onDisplayDetached() {

	}

	public void onAfterResume() {

	}

	@Override
	public final void onDestroyView() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onDestroyView) !");
		
		releaseMainViews();
		
		clearRecycleList();
		super.onDestroyView();
		rootView = null;
		System.gc();
		releaseDrawables();
		onViewDestroyed();
		logLifecycle("onDestroyView end");
	}

	public boolean isCacheable() {
		return false;
	}

	/**
	 * The AlertDialogUtil singleton's loading view is replaced every time a fragment creates its
	 * view; it becomes null when hasLoadingView is false, and also when the layout lacks
	 * rl_all_loading.
	 */
	private void setupLoadingDialog() {
		
		if (hasLoadingView()) {
			View loadingView = rootView.findViewById(R.id.rl_all_loading);
			AlertDialogUtil.getInstance().setLoadingView(loadingView);
		} else {
			AlertDialogUtil.getInstance().setLoadingView((View) null);
		}

	}

	@Override
	public final void onDestroy() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onDestroy) !");
		onSafeDestroy();
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onDetach) !");
		super.onDetach();
	}

	@Override
	public void onAttach(Activity activity) {
		LogUtils.debug(logTag, "onAttach " + getActivity());
		DeviceUtil.init();
		super.onAttach(activity);
	}

	@Override
	public void onPause() {
		super.onPause();
		fragmentState = FragmentState.PAUSED;
	}

	public Button createDefaultRightButton(int width, int height) {
		return createRightButton(width, height, -1);
	}

	public boolean isBackAllowed() {
		return true;
	}

	public Button obtainRightButton() {
		return getMainActivity().getConfirmButton();
	}

	/**
	 * A rightMargin of -1 selects the default dpToPx(5f); the top margin is dpToPx(2f) and the
	 * bottom margin dpToPx(5f).
	 */
	public Button createRightButton(int width, int height, int rightMargin) {
		int marginUnit = DensityUtil.dpToPx(5f);
		return createRightButton(width, height, DensityUtil.dpToPx(2f),
				rightMargin == -1 ? marginUnit : rightMargin, marginUnit);
	}

	public Button obtainLeftButton() {
		int marginUnit = DensityUtil.dpToPx(5f);
		return getMainActivity().getCancelButton();
	}

	public Button createLeftButton(int width, int height, int leftMargin) {
		int leftMarginUnit = DensityUtil.dpToPx(5f);
		return createLeftButton(width, height, DensityUtil.dpToPx(2f),
				leftMargin == -1 ? leftMarginUnit : leftMargin,
				leftMarginUnit, true);
	}

	/**
	 * Creates no button: it takes the activity's cancel button, replaces its layout params on each
	 * call, aligns it to the parent's left, and centres it vertically when reComputeTop is true.
	 */
	public Button createLeftButton(int width, int height, int top,
			int leftMargin, int bottomMargin, boolean reComputeTop) {
		RelativeLayout.LayoutParams params;
		Button btnConfirm = getMainActivity().getCancelButton();
		params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.TRUE);
		if (reComputeTop) {
			params.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
		}
		params.topMargin = top;
		params.leftMargin = leftMargin;
		params.bottomMargin = bottomMargin;
		btnConfirm.setLayoutParams(params);
		return btnConfirm;
	}

	public Button createRightButton(int width, int height, int topMargin,
			int rightMargin, int bottomMargin) {
		return createRightButton(width, height, topMargin, rightMargin,
				bottomMargin, true);
	}

	/**
	 * Same as the left variant, but for the activity's confirm button aligned to the parent's
	 * right, with vertical centring controlled by centerVerticalRule.
	 */
	public Button createRightButton(int width, int height, int topMargin,
			int rightMargin, int bottomMargin, boolean centerVerticalRule) {
		RelativeLayout.LayoutParams params;
		Button btnConfirm = getMainActivity().getConfirmButton();
		params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		if (centerVerticalRule) {
			params.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
		}

		params.topMargin = topMargin;
		params.rightMargin = rightMargin;
		params.bottomMargin = bottomMargin;

		btnConfirm.setLayoutParams(params);
		return btnConfirm;
	}

	public void runOnUiThread2(Runnable action) {
		// Runs the action inline on mainThread; from any other thread it is posted to UiHandler
		// and runs later.
		if (Thread.currentThread() != mainThread) {
			UiHandler.getInstance().post(action);
		} else {
			action.run();
		}
	}

	public void setUserData(Object userData2) {
		userData = userData2;
	}

	@SuppressWarnings("unchecked")
	public <T> T getUserData() {
		return (T) userData;
	}

	/**
	 * If the singleton is missing, a new switcher is built from the attached activity, which must
	 * be a MainFragmentActivity or the cast fails. Returns null when the fragment is not attached.
	 */
	public FragmentSwitcher getSwitcher() {
		FragmentSwitcher switcher = FragmentSwitcher.getInstance();
		if (switcher == null) {
			FragmentActivity activity = getActivity();
			if (activity == null) {
				LogUtils.debug("getSwitcher) : attachedActivity is null...too...");
				LogUtils.error(logTag,
						"(getSwitcher) : attachedActivity is null...too...:");
				return null;
			} else {
				MainFragmentActivity mainActivity = (MainFragmentActivity) activity;
				LogUtils.info(logTag, "the switcher is null, so  reload the switcher:"
						+ mainActivity);
				return FragmentSwitcher.create(
						mainActivity.getSupportFragmentManager(), MainFragmentActivity.containerId,
						mainActivity);
			}
		}
		return switcher;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		LogUtils.info(logTag, "BaseFragment finalize:" + logTag);
	}

	/**
	 * getDeclaredFields covers only the runtime class, not its superclasses.
	 */
	public Field[] getViewFields() {
		return this.getClass().getDeclaredFields();
	}

	/**
	 * getRecycleItems returns null by default; an override must give each item a non-null view.
	 */
	protected void hideRecycleItems() {
		ArrayList<DrawableItem> items = getRecycleItems();
		if (items == null) {
			return;
		}
		for (DrawableItem item : items) {
			item.view.setVisibility(View.GONE);
		}
	}

	protected ArrayList<DrawableItem> getRecycleItems() {
		return null;
	}

	@Override
	public void onKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed2();
		}
		
		
	}

	/**
	 * A prefix test on class names, not instanceof: "Foo$1" and "FooBar" both match Foo, while a
	 * subclass with an unrelated name does not.
	 */
	public boolean isInstanceOfFragment(Class<? extends BaseFragment> clazz) {
		return classNameStartsWith(clazz.getName());
	}

	public boolean classNameStartsWith(String nameStr) {
		if (className.startsWith(nameStr)) {
			return true;
		}
		return false;
	}

	protected boolean visibleUI = false;

	/**
	 * Marks an entering transition for onFragmentAnimEnd, then shows the UI and reports the
	 * fragment as shown.
	 */
	public void onFragmentEnter() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentEnter) !");
		fragmentEntering = true;
		fragmentExiting = false;
		fragmentGoingForward = false;
		
		onVisibleUI();
		
		FragmentStackTracker.onFragmentShown(this);
	}

	/**
	 * Marks an exiting transition and reports the fragment as hidden.
	 */
	protected void onFragmentExit() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentExit) !");
		fragmentExiting = true;
		fragmentEntering = false;
		fragmentGoingForward = false;
	
		FragmentStackTracker.onFragmentHidden(this);
	}

	/**
	 * Marks a forward transition; the fragment counts as hidden while another screen covers it.
	 */
	public void onFragmentGoForward() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentGoForward) !");
		fragmentGoingForward = true;
		fragmentEntering = false;
		fragmentExiting = false;
		
		FragmentStackTracker.onFragmentHidden(this);
	}

	/**
	 * Clears all three flags, so a later onFragmentAnimEnd takes no branch but still resets the
	 * fraction and the switching flag.
	 */
	public void onFragmentBack() {
		LogUtils.debug(logTag, "DEBUG_LIFECYCLE(onFragmentBack) !");
		fragmentGoingForward = false;
		fragmentEntering = false;
		fragmentExiting = false;
		
		onVisibleUI();
		FragmentStackTracker.onFragmentShown(this);
	}

		
	public void onLeaveUI() {
		LogUtils.debug(logTag, "(onLeaveUI) !");
		visibleUI = false;
		
		// Clears the activity's layout listener.
		getMainActivity().setLayoutListener((OnRoomReadyListener) null);
	}
	
	/**
	 * Runs on both enter and back. It sets the resize soft-input mode, updates AnchorCardState,
	 * and registers this fragment again as the activity's key-down listener, as onCreateView does.
	 */
	public void onVisibleUI() {
		LogUtils.debug(logTag, " (onVisibleUI) : :");
		visibleUI = true;
		setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		AnchorCardState.setState(1);
		getMainActivity().registerKeyDownListener((CommonDialog.KeyDownListener)this).removeBackListener();
	}
	

	/**
	 * Returns 0 when the activity has no root view, and also before the first layout pass, when
	 * getWidth is still 0.
	 */
	protected int getRootWidth(){
		View root = getMainActivity().rootView;
		return root == null?0:root.getWidth();
	}
	
	protected int getRootHeight(){
		View root = getMainActivity().rootView;
		return root == null?0:root.getHeight();
	}

	@Override
	public void onRootSizeChanged(int w, int h) {
		LogUtils.debug(logTag, "(onRootSizeChanged) : width:" + w + " height:" + h);
	
	}

	protected Resources getAppResources() {
		return getApp().getResources();
	}

	
}
