/*
 * Abstract base for the app's fragments that ties the platform fragment lifecycle to a shared page
 * switcher (SingletonUISwitcher) and to a view host (FragmentViewHost) supplied by each subclass.
 * onCreate stores the saved state and contexts. The final onCreateView then asks onFragmentCreate
 * for a host, inflates through it, runs init and installs a touch listener that consumes events.
 * onDestroyView releases the host and the view afterwards. Navigation calls (enter, exit, go
 * forward) each set one of three flags, and back-from-other clears all three; onFragmentAnimEnd
 * reads the flags to fire the matching anim-end hook. Whenever no animation id is given, or a
 * loaded animation ends, the switcher's switching flag is cleared after a lock delay.
 */
package com.h3d.x51app.framework.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.SpeedDetectUtil;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit.KeyDownListener;
import com.h3d.x51app.framework.ui.X5MsgTransmit.UserLeaveHintListener;
import com.h3d.x51app.framework.ui.X5MsgTransmit.ActivityStopListener;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.RootSizeListener;
import app.mvp.FragmentViewHost;
import app.contract.AppContextProvider;
import app.contract.AppServices;
import app.backstack.SingletonUISwitcher;
import app.log.Logger2;
import app.positioning.PositionAccessor;

import java.util.HashMap;

/**
 * Implements the key, root-size, leave-hint and activity-stop listener interfaces so the hosting
 * activity can forward those events to the fragment.
 */
public abstract class X5BaseFragment extends Fragment implements X5Fragment, View.OnTouchListener, KeyDownListener, RootSizeListener, UserLeaveHintListener, ActivityStopListener
{
	/**
	 * Runtime simple class name of the concrete subclass, used as the tag for every log line this
	 * class writes.
	 */
	public String TAG = getClass().getSimpleName();
	private static final String DEBUG_LIFECYCLE="DEBUG_LIFECYCLE";
	protected Context mContext;
	protected ViewGroup cachedView;

	protected FragmentViewHost mBaseView = null;
	/**
	 * Read through getSwitchPageStopTime, which setSwitchingToFalse uses as the delay before the
	 * switcher's switching flag is cleared.
	 */
	public int mSwitchPageUILockTime=0x64;// 100ms 当切换页面时间之内 禁止响应点击事件和动画执行
	public String mBackTagName = getClass().getName();
	protected String fromTAG="";
	protected String fromBackTAG="";
	/**
	 * Stays null until a setMessage overload runs, so getMessage() can return null and
	 * getMessage(key) returns null in that case.
	 */
	private HashMap<String, X5MsgTransmit>	messageMap;		// 传递过来的消息	
	/**
	 * Static, so it is shared by all fragments: each logFragmenDisplaySpeed call logs the time
	 * since the previous call from any instance, then resets it.
	 */
	private static long timeMillsUsedInLogFragmentDisplaySpeed=System.currentTimeMillis();
	private Object values;
	private AppContextProvider mApplicationProxy;


	protected View.OnClickListener backPressListener;
	/**
	 * Captured when the instance is constructed; RunOnUIThread treats this thread as the UI
	 * thread, so it only routes correctly if construction happens on the UI thread.
	 */
	private Thread uiThread=Thread.currentThread();


	@Override
	public final void onDestroyView()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onDestroyView) !");
		onWillDestroy();
		super.onDestroyView();
		destoryView();
		getMyActivity().unRegistUserLeaveHintListener();
		onDestroyViewOver();
		logFragmenDisplaySpeed("onDestroyView end");
		getMyActivity().removeBackPressListener();
	}

	public void onDestroyViewOver(){
		
	}

	/**
	 * 	Fragment UI资源被瓦解之后界面被回收
	 */
	private void destoryView()
	{
		// The destroyed host is replaced by whatever its getNullView returns, so getCurrentView
		// afterwards yields that object rather than the old host.
		mBaseView.onDestroy();
		mBaseView=mBaseView.getNullView();
		View contentView = this.contentView;
		if(contentView != null){
			// Removing the touch listener keeps the detached view from still routing touches to
			// this fragment.
			contentView.setOnTouchListener(null);
			this.contentView=null;
		}
	}

	private boolean isSameFragment(Class fragmentClass)
	{
		// True when the switcher's current fragment has exactly the same runtime class as this
		// fragment; subclasses do not count as equal.
		Class currentClass = SingletonUISwitcher.getInstance().currentFragment.getClass();
		return getClass() == currentClass;
	}

	public void onWillDestroy(){
		
	}

	/**
	 * Runs the command inline on the captured thread; from any other thread it is posted through
	 * HandlerUtil and runs later, after this call returns.
	 */
	public	void RunOnUIThread(Runnable command){
		if(Thread.currentThread()!=uiThread){
			HandlerUtil.getInstance().post(command);
		}else{
			command.run();
		}

	}

	/**
	 * Final so that the onDestroyRela hook always runs before the platform's onDestroy.
	 */
	@Override
	public final void onDestroy()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onDestroy) !");
		onDestroyRela();
		super.onDestroy();
	}
	
	public void onDestroyRela(){
		
	}

	@Override
	public void onDetach()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onDetach) !");
		super.onDetach();
	}

	/**
	 * Logs when the instance is collected, so the log shows whether fragments are being released.
	 */
	@Override
	public void finalize() throws Throwable
	{
		super.finalize();
		Logger2.logInfo(TAG, "X5BaseFragment finalize:"+TAG);
	}
	
	public enum FragmentState
	{
		CREATED,STARTED,RESUMED,PAUSED,STOPED;
	}
	
	/**
	 * Null until the first onStart; the lifecycle methods set STARTED, RESUMED, PAUSED and STOPED,
	 * and this class never assigns CREATED.
	 */
	protected FragmentState mFragmentState=null;

	protected boolean mUIVisible=false;//界面业务上可见，不是view上可见
	/**
	 * Each of onCurrentFragmentEnter, onCurrentFragmentExit and onCurrentFragmentGoForwardToOther
	 * sets exactly one of these three flags and clears the other two;
	 * onCurrentFragmentBackFromOther clears all three.
	 */
	private boolean mFragmentEnter=false;
	private boolean mFragmentExit = false;
	private boolean mFragmentGoFoward=false;

	public boolean retainLastFragment()
	{
		return false;
	}


	@Override
	public String getBackTagName()
	{
		return mBackTagName;
	}

	@Override
	public void setBackTagName(String mBackTagName)
	{
		this.mBackTagName = mBackTagName;
	}

	public String getTAG()
	{
		return TAG;
	}

	@Override
	public void onLeaveUI()
	{
		Logger2.logDebug(TAG, "(onLeaveUI) !");
		mUIVisible=false;
		// Passing null clears the root-size listener so a page that has left no longer gets size
		// callbacks.
		getMyActivity().registerRootSizeChangedListener(null);
	}

	@Override
	public void onRefresh()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onRefresh) !");
	}

	@Override
	public void resetValueWhenEnter()
	{
	}

	public Context getApplicationContext(){
		// mApplicationProxy is set only in onCreate, so this and the other proxy-based calls need
		// onCreate to have run.
		return this.mApplicationProxy.getContext();
	}

	public void postDelayed(Runnable action, int delayMillis)
	{
		// HandlerUtil takes the delay first and the action second, the reverse of this method's
		// parameters.
		HandlerUtil.getInstance().postDelayed(delayMillis,action);

	}
	
	public int getRootHeigt()
	{
		View content=getMyActivity().getRootContainerView();
		// Returns 0 when the activity has no root container; a container that has not been laid
		// out yet also reports height 0.
		return content==null?0:content.getHeight();
	}

	public int getRootWidth(){
		View content=getMyActivity().getRootContainerView();
		return content==null?0:content.getWidth();
	}

	public ModuleManager getGameModuleManager() {
		return mApplicationProxy.getModuleManager();
	}
	
	/**
	 * Looks the module up in the ModuleManager singleton, not in the manager returned by
	 * getGameModuleManager.
	 */
	public <T> T getModule(Class<T> moduleClass){
		return ModuleManager.getInstance().getModule(moduleClass);
	}
	
    /**
     * 取得当前的Activity上下文
     */
	@Override
    public IX5BaseActivity getMyActivity(){
        Logger2.logDebug(TAG," (getMyActivity) : :"+this);
        FragmentActivity context=getActivity();
        // When the fragment is not attached to an X5BaseActivity, for example after detach, it
        // falls back to the switcher's current activity.
        final IX5BaseActivity context_ =	context instanceof X5BaseActivity?(X5BaseActivity)context:getSwitcher().getCurrentActivity();
		return context_;
	}

	public View.OnClickListener getBackClickListener() {
		// Created on first request and reused, so every caller gets the same listener, which
		// routes clicks to the activity's back handling.
		if (backPressListener == null) {
			backPressListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getMyActivity().onBackPressed();
				}
			};
		}

		return backPressListener;
	}

    public HashMap<String, X5MsgTransmit> getMessage() {
        return messageMap;
    }

    /**
     * Unchecked cast: if the stored message is not a T, the ClassCastException surfaces where the
     * caller assigns the result.
     */
    public <T extends X5MsgTransmit> T getMessage(String key) {
        if(messageMap == null) {
            return  null;
        }
        return (T) messageMap.get(key);
    }
		
	@Override
	public  final void onCreate(Bundle savedInstanceState)
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCreate) !");
		super.onCreate(savedInstanceState);
        // Kept so that onCreateView(inflater, container) can pass it to onFragmentCreate.
        this.savedInstanceState=savedInstanceState;
		// 结束Fragment显示完成计时
		SpeedDetectUtil.endFragmentDisplayWithStats("oncreate", true);
		// The application context obtained through the activity; it is handed to the view host
		// when the view is inflated.
		mContext=getMyActivity().getApplicationContext();
		setApplicationProxy(AppServices.peekInstance().getAppContext());
	}

	@Override
	public void onAttach(Activity activity)
	{
		Logger2.logDebug(TAG, "onAttach "+getActivity());
		DateTimeUtil.refreshNow();
		super.onAttach(activity);
	}

    @Override
    public<T> T getValues() {
        return (T) values;
    }

    @Override
    public void setValues(Object values) {
        this.values = values;
    }

	@Override
	public void setMessage(HashMap<String, X5MsgTransmit> map) {
		// The caller's map is stored by reference, so later puts also change that map; a null
		// argument is replaced by an empty map, so messageMap is non-null afterwards.
		messageMap = map;
			if (messageMap == null){
					messageMap = new HashMap<String, X5MsgTransmit>();
			}
	}

	@Override
	public	boolean	isSeldaLor(){
		return	false;
	}

	/**
	 * Creates the map on first use; putting an existing key replaces the earlier message.
	 */
	public void setMessage(String key, X5MsgTransmit message) {
			if (messageMap == null){
					messageMap = new HashMap<String, X5MsgTransmit>();
			}
			messageMap.put(key, message);
	}

	/**
	 * 将view与Fragment绑定在一起，系列方法。
     * @param savedInstanceState
     */
	public abstract FragmentViewHost onFragmentCreate(Bundle savedInstanceState);
	/**
	 * 创建界面时调用的系列方法
     **/
	public final View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
        // onFragmentCreate must return a non-null host, because the next line calls it directly.
        mBaseView=onFragmentCreate(savedInstanceState);
		return mBaseView.onFragmentCreateView(mContext,inflater,container);
	}

	/**初始化view*/
	public abstract void init(View view);

	/** The activity this fragment is attached to, or null once it is detached. */
	public Activity getAttachedActivity() {
		return getActivity();
	}

	/**
	 * A fragment whose contract makes it a view host (its callback interface extends
	 * BasePresenter) hands these on to the view object it created.
	 */
	public ViewGroup onFragmentCreateView(Context context, LayoutInflater inflater, ViewGroup container)
	{
		return mBaseView.onFragmentCreateView(context, inflater, container);
	}

	public FragmentViewHost getNullView()
	{
		return mBaseView == null ? null : mBaseView.getNullView();
	}

    protected ViewGroup contentView;
    Bundle savedInstanceState;

	/**
	 * Final so the creation order is fixed: clear the cached view, build the content, register the
	 * activity listeners, run init, attach the touch listener.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCreateView) !");
		clearCachedViewBeforeInit();
		final View content = onCreateView(inflater, container);
		// If the host returns no view, nothing is registered and init is not called.
		if(content == null)
			return null;
        // The host's view must be a ViewGroup or this cast throws ClassCastException.
        this.contentView=(ViewGroup) content;
        SpeedDetectUtil.endFragmentDisplay(TAG + "before autoInjectAllField");
		getMyActivity().removeBackPressListener();
		getMyActivity().registUserLeaveHintListener(this);

		SpeedDetectUtil.endFragmentDisplay("before init");
		// init receives the view before the touch listener is attached and before
		// processLoadingView runs.
		init(content);
		content.setOnTouchListener(this);

		processLoadingView();
		SpeedDetectUtil.endFragmentDisplayWithStats(TAG + "onCreateView end", true);
		return content;
	}

	public void clearCachedViewBeforeInit(){
	}

	public boolean hasLoadingView(){
		return false;
	}
	
	private void processLoadingView(){
	}

	/**
	 * Only changes when isXFractionable returns true; isAnimating reports it to callers.
	 */
	boolean	isAnimating=false;
	@Nullable
	@Override
	public Animation onCreateAnimation (int transit, boolean enter, int nextAnim)
	{
		Logger2.logDebug(TAG, "(onCreateAnimator) ! nextAnim="+nextAnim);
		Animation anim = null;
		// An id of 0 means no transition animation; null is returned, and the switch lock is still
		// released via setSwitchingToFalse.
		if (nextAnim != 0) {
			anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
			if(anim!=null) {
				anim.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
							onFragmentAnimStart();
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Logger2.logDebug(TAG, "(onAnimationEnd) !");
						// 系统动画关闭时延后到下一次消息循环再处理
						if(isSystemAnimationOpen())
						onFragmentAnimEnd();
						else
						HandlerUtil.getInstance().post(new Runnable() {
							
							@Override
							public void run() {
								onFragmentAnimEnd();
							}
						});
				
					}
				});
			}
		}else{
			setSwitchingToFalse();
		}
		return anim;
	}
	
	private boolean isSystemAnimationOpen() {
        float animatorDurationScale = Settings.System.getFloat(mApplicationProxy.getContentResolver(), Settings.System.ANIMATOR_DURATION_SCALE, 0);
        float transitionAnimationScale = Settings.System.getFloat(mApplicationProxy.getContentResolver(), Settings.System.TRANSITION_ANIMATION_SCALE, 0);
		float windowAnimScale = Settings.System.getFloat(mApplicationProxy.getContentResolver(), Settings.System.WINDOW_ANIMATION_SCALE, 0);
		Logger2.logDebug(TAG,"(isSystemAnimationOpen) : animatorDurationScale:"+animatorDurationScale+" animator2:"+transitionAnimationScale+ " windowAnimScale:"+windowAnimScale);
		// The settings default to 0 when absent; either scale at 0 counts as off, and the window
		// scale is only logged. Example: animator 1.0 and transition 0 gives false.
		if(animatorDurationScale==0||transitionAnimationScale==0) {
			return false;
		}
		return true;
	}

	public void onFragmentAnimStart()
	{
		if(isXFractionable()) {
			isAnimating=true;
		}
	}

	private void onNoitfyFragmentStart() {
		// Asks the activity to initialise everything; onStart calls this before super.onStart.
		getMyActivity().initAll();
	}

	@Override
	public void onFragmentAnimEnd()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onFragmentAnimEnd) !");
		// For fragments that are not X-fractionable the flags and anim-end hooks are skipped
		// entirely and only the switch lock is released.
		if(isXFractionable()) {
			isAnimating=false;
			Logger2.logInfo(TAG, "onFragmentAnimEnd : mFragmentEnter: " + mFragmentEnter + " mFragmentExit: " + mFragmentExit+ " mFragmentGoFoward:"+mFragmentGoFoward+ "---TAG:" + TAG);
			// Enter is checked first, then exit, then go-forward, and the matching flag is cleared
			// before its hook runs, so each navigation fires at most one hook.
			if (mFragmentEnter) {
				mFragmentEnter = false;
				onCurrentFragmentEnterAnimEnd();
				SingletonUISwitcher.getInstance().notifyEnterAnimEnd(mBackTagName);
			} else if (mFragmentExit) {
				mFragmentExit = false;
				onCurrentFragmentExitAnimEnd();
				// After an exit finishes, the switcher's current fragment, the page being returned
				// to, gets its back-from-other anim-end callback.
				if(SingletonUISwitcher.getInstance()!=null&& SingletonUISwitcher.getInstance().currentFragment!=null)
				SingletonUISwitcher.getInstance().currentFragment.onCurrentFragmentBackFromOtherAnimEnd();
			} else if (mFragmentGoFoward) {
				mFragmentGoFoward = false;
				onCurrentFragmentGoFowardToOtherAnimEnd();
			}
			// Puts the content's horizontal fraction back to 0 once the slide has finished.
			resetXFraction();

			setSwitchingToFalse();
		}else{
			setSwitchingToFalse();
		}
	}

	private void setSwitchingToFalse() {
		Logger2.logDebug(TAG, "isFast_isSwitching_setSwitchingToFalse");

		int	stoptime=	getSwitchPageStopTime();
		// With the default of 100 ms, the switcher reports switching for another 100 ms after the
		// animation ends or is skipped; override getSwitchPageStopTime or set
		// mSwitchPageUILockTime to change it.
		HandlerUtil.getInstance().postDelayed(stoptime, new Runnable() {
			
			@Override
			public void run() {
				SingletonUISwitcher.getInstance().setSwitching(false);		
			}
		});
	}

	public boolean isXFractionable() {
		return false;
	}

	public void resetXFraction() {
		Logger2.logDebug(TAG, "(onFragmentAnimEnd) : !");
		// Only a content view that implements PositionAccessor can be reset; any other view is
		// just logged.
		if(contentView!=null&&contentView instanceof PositionAccessor) {
			Logger2.logDebug(TAG, "(onFragmentAnimEnd) reset fraction!");
			((PositionAccessor) contentView).setXFraction(0);
		}
		else{
			Logger2.logDebug(TAG, "(onFragmentAnimEnd) : cachedView null!");
		}
	}

	@Override
	public void onCurrentFragmentBackFromOther()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentBackFromOther) !");
		// Clearing all three flags means the next onFragmentAnimEnd fires none of the enter, exit
		// or go-forward hooks.
		mFragmentGoFoward=false;
		mFragmentEnter=false;
		mFragmentExit=false;
		onVisibleUI();
	}

	@Override
	public void onCurrentFragmentBackFromOtherAnimEnd()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentBackFromOtherAnimEnd) ");
	}

	@Override
	public void onCurrentFragmentEnter()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentEnter) !");
		// Marks the coming animation end as an enter and makes the page visible at once, before
		// the animation finishes.
		mFragmentEnter=true;
		mFragmentExit=false;
		mFragmentGoFoward=false;
		onVisibleUI();
	}

	public void	onCurrentFragmentEnterAnimEnd(){
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentEnterAnimEnd) !");
		
	}
	
	public	void	onCurrentFragmentExitAnimEnd(){
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentExitAnimEnd) !");
		
	}

	@Override
	public void	onCurrentFragmentGoForwardToOther(){
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentGoForwardToOther) !");
		// Unlike enter, this does not change mUIVisible; onLeaveUI handles that.
		mFragmentGoFoward=true;
		mFragmentEnter=false;
		mFragmentExit=false;
	}
	public void	onCurrentFragmentGoFowardToOtherAnimEnd(){
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentGoFowardToOtherAnimEnd) : !");

	}

	@Override
	public void	onCurrentFragmentExit(){
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onCurrentFragmentExit) !");
		mFragmentExit=true;
		mFragmentEnter=false;
		mFragmentGoFoward=false;
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if(hidden){
			// Hidden and shown changes are reported to the switcher's listener by fragment class.
			SingletonUISwitcher.getInstance().getSwitchListener().onFragmentHidden(getClass());
		}else{
			SingletonUISwitcher.getInstance().getSwitchListener().onFragmentVisible(getClass());
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		mFragmentState = FragmentState.PAUSED;
		SingletonUISwitcher.getInstance().getSwitchListener().onFragmentPaused(getClass());
	}

	

	@Override
	public void onResume()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onResume) !");
		
		logFragmenDisplaySpeed("onResume begin - ");
		super.onResume();
		// State is set to RESUMED before the onResumeInit hook runs, so the hook sees the new
		// state.
		mFragmentState=FragmentState.RESUMED;
		onResumeInit();
		logFragmenDisplaySpeed("onResume end - ");
	}

	/**
	 * 初始化一些控件之类
     */
	public void onResumeInit() 
	{
		
	}
	
	@Override
	public void onRootSizeChanged(int w, int h)
	{
		Logger2.logDebug(TAG,"(onRootSizeChanged) : width:"+w+" height:"+h);

	}

	@Override
	public final void onStart()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE+"(onStart) !");
		logFragmenDisplaySpeed("onStart begin");
		// fragment 全部初始化
		onNoitfyFragmentStart();
		super.onStart();
		mFragmentState=FragmentState.STARTED;
		onStartInit();
		logFragmenDisplaySpeed("onStart end");
		SingletonUISwitcher.getInstance().getSwitchListener().onFragmentStarted(getClass());
	}
	
	public void	onStartInit(){
		
	}

	@Override
	public void onStop()
	{
		Logger2.logDebug(TAG, DEBUG_LIFECYCLE +"(onStop) !");
		logFragmenDisplaySpeed("onStop begin");
		// The soft keyboard is hidden before the fragment stops.
		getMyActivity().hideSoftInput();
		super.onStop();
		mFragmentState = FragmentState.STOPED;
		logFragmenDisplaySpeed("onStop end");
	}

	@Override
	public void	onActivityStop(){
			
	}


	@Override
	public boolean needTransitionAnim()
	{
		return true;
	}
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
			// Only the back key is handled, and it goes to onBackPressed, which does nothing
			// unless a subclass overrides it.
			if(keyCode==KeyEvent.KEYCODE_BACK){
					onBackPressed();

		}

	}

    public void  onBackPressed()
    {
    }


	@Override
	public void onVisibleUI()
	{
		Logger2.logDebug(TAG, " (onVisibleUI) : :"+this);
		mUIVisible = true;
		// Each time the page becomes visible, the window is switched back to resize for the soft
		// keyboard.
		setSoftInputModle(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		getMyActivity().removeBackPressListener();
		SingletonUISwitcher.getInstance().getSwitchListener().onFragmentVisible(this.getClass());
	}

	public boolean isUIVisible() {
		return mUIVisible;
	}
	
	@Override
	public boolean isSingleInstance() {
		return false;
	}

	public interface FragmentMarker
	{

	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch reaching the root view, so it does not fall through
		// to views beneath this page.
		return true;
	}

	@Override
	public void onUserLeaveHint() {
		
	}
	public  FragmentViewHost getCurrentView(){
		return mBaseView;
	}
	
	public int getSwitchPageStopTime()
	{
		return mSwitchPageUILockTime;
	}
	
	@Override
	public X5EnterAnimationType getEnterAnimationType()
	{
		return X5EnterAnimationType.EAT_NORMAL_ANIM;
	}

	@Override
	public X5ExitAnimationType getExitAnimationType()
	{
		return X5ExitAnimationType.EXAT_LEFT_TO_RIGHT;
	}

	@Override
	public boolean isStatusBarDark(){
		return	true;
	}
	@Override
    public void setFromTAG(String fromTAG)
	{
		this.fromTAG=fromTAG;
		// Both the origin tag and the back origin tag get the same value.
		this.fromBackTAG=fromTAG;
	}
	

	
	public void onSecondPerformTraversalsEnd(){
		
	}

	@TargetApi(11)
	public void fixWebView(WebView webView)
	{
	}

	public void setSoftInputModle(int modle){
		getMyActivity().getWindow().setSoftInputMode(modle);
	}
	
	@Override
	public boolean	isRootFragment(){
		return false;
	}
	public SingletonUISwitcher getSwitcher()
	{
		// If the singleton is missing, it is recreated from the attached activity's support
		// fragment manager and root container id; when the fragment is detached as well, null is
		// returned.
		SingletonUISwitcher switcher=	SingletonUISwitcher.getInstance();
		if(switcher==null){
			FragmentActivity context_ = getActivity();
			if(context_==null){
				Logger2.logUntagged("getSwitcher) : attachedActivity is null...too...");
				Logger2.logError(TAG,"(getSwitcher) : attachedActivity is null...too...:");
				return null;
			}
			FragmentActivity context=(X5BaseActivity) context_;
			Logger2.logInfo(TAG, "the switcher is null, so  reload the switcher:"+context);

			switcher=	SingletonUISwitcher.create(context.getSupportFragmentManager(), X5BaseActivity.ROOT_CONTAINER_ID, context);
		}
		return switcher;
	}

	private void setApplicationProxy(AppContextProvider mApplicationProxy) {
		this.mApplicationProxy = mApplicationProxy;
	}

    @Override
    public void logFragmenDisplaySpeed(String msg) {
        logFragmenDisplaySpeed(msg, TAG);
    }

    public static void logFragmenDisplaySpeed(String msg,String tag){
        // Example: calls at 1000 ms and then 1040 ms log 40 for the second call and store 1040 for
        // the next.
        long nowMills=System.currentTimeMillis();
        Logger2.logDebug(tag, "FragmentDisplaySpeed " + msg+":"+ (nowMills - timeMillsUsedInLogFragmentDisplaySpeed));
        timeMillsUsedInLogFragmentDisplaySpeed=nowMills;
    }

	@Override
	public boolean isAnimating() {
		return isAnimating;
	}
}
