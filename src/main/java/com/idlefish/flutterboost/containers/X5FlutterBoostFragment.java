/*
 * Hosts a Flutter page inside the app's own fragment-switching stack. It reports visibility and
 * transition-animation phases to the SingletonUISwitcher singleton and serves an image-crop
 * request from Dart. Each transition callback sets one pending flag. The listener attached in
 * onCreateAnimation routes the animation's end into onFragmentAnimEnd, which consumes that flag,
 * notifies the switcher and then clears its switching state after a delay. onCreate registers the
 * fragment with FlutterChannelHandler and installs the pigeon listener on the engine's binary
 * messenger. The crop path chosen in onMethodCall is kept in cropResultPath for onActivityResult,
 * and the nested builder turns route settings into the arguments Bundle.
 */
package com.idlefish.flutterboost.containers;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.ui.view.social.message.X5ChatPicMsgView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5MediaUtility;
import com.idlefish.flutterboost.X5FlutterToNativePigeon;

import app.backstack.SingletonUISwitcher;
import app.contract.AppContextProvider;
import app.contract.AppServices;
import app.flutter.FlutterChannelHandler;
import app.flutter.FlutterPigeonApi;
import app.flutter.PageRouteRegistry;
import app.flutter.UniqueIdGenerator;
import app.log.Logger2;

import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.TransparencyMode;


import java.util.HashMap;
import java.util.Map;

public class X5FlutterBoostFragment extends s_2 implements t_2, X5Fragment, MethodChannel.MethodCallHandler {

  /**
   * Tag for Logger2 and Log output in this class.
   */
  public static final String TAG = "X5FBFragment";

  /**
   * A constant true, so every debug log guarded by it is emitted.
   */
  public static final boolean DEBUG_ENABLED = true;

  public static final String IS_ROOT_MAIN_PAGE_KEY = "is_root_main_page";
  /**
   * Read through G2 and written through setRootPage; nothing else in this class changes it.
   */
  public boolean rootPage;
  @Override
  public boolean G2() {
    return rootPage;
  }
  public void setRootPage(boolean rootPage) {
    this.rootPage = rootPage;
  }
  /**
   * Set only through n2 and not read anywhere in this class.
   */
  public boolean containerFlag;
  /**
   * Must be set before isSystemAnimationOpen runs, because that method reads the content resolver
   * from it; onCreate assigns it from AppServices.
   */
  public AppContextProvider applicationProxy;

  public boolean isCreated= false;
  public boolean isPaused=false;
  public X5ChatPicMsgView pickedImageView=null;
  /**
   * Starts empty and is replaced by the path returned from cropPhoto in onMethodCall;
   * onActivityResult passes it to handleCropResult, so a result arriving before any crop request
   * sees the empty string.
   */
  public String cropResultPath="";

  public X5FlutterBoostFragment() {


  }
  /**
   * Only onCreate assigns this, setting it to ON_CREATE.
   */
  public LifecycleStage lifecycleStage;

  public final void setApplicationProxy(AppContextProvider appProxy) {

    applicationProxy = appProxy;

  }
  /**
   * Static so the anonymous animation listener can query the enclosing fragment explicitly.
   */
  public static boolean checkSystemAnimationOpen(X5FlutterBoostFragment fragment) {

    return fragment.isSystemAnimationOpen();

  }
  /**
   * Delay handed to HandlerUtil.postDelayed in setSwitchingToFalse, read through
   * getSwitchPageStopTime so a subclass can override it.
   */
  public int switchPageStopTime=100;//切换页面的时候，页面的停止状态时间。
  public boolean isAnimating=false;
  /**
   * Initialised from the runtime class, so a subclass instance starts with its own class name;
   * onFragmentAnimEnd passes this field to notifyEnterAnimEnd.
   */
  public String backTagName=getClass().getName();
  @Override
  public void setBackTagName(String name) {
    backTagName=name;

  }

  /**
   * The tag reported to callers is the route URL, so two instances on different routes report
   * different tags.
   */
  @Override
  public String getBackTagName() {
    return getUrl();
  }

  public boolean isVisibleUi=false;

  @Override
  public void setMessage(HashMap<String, X5MsgTransmit> message) {


  }


  /**
   * The three flags record which transition is in flight; each transition callback sets one and
   * clears the other two, and onFragmentAnimEnd checks them in the order enter, exit, go-forward.
   */
  public boolean enterPending=false;
  public boolean exitPending=false;
  public boolean goForwardPending=false;

  public void markSwitchPending() {
    W1=true;


  }

  @Override
  public void F4() {
  }

  @Override
  public void n2(boolean flag) {
    containerFlag=flag;
  }

  // 以屏幕尺寸构建窗口参数
  public final WindowManager.LayoutParams createWindowLayoutParams() {
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.width = DensityUtil.screenWidth;
    params.height = DensityUtil.screenHeight;
    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
    params.format = PixelFormat.RGBA_8888;
    params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN;
    params.gravity = Gravity.TOP | Gravity.LEFT;
    return params;
  }

  /**
   * The photo-view test runs before the popup test, so a URL that matches both gets EAT_TRANS.
   */
  @Override
  public X5EnterAnimationType getEnterAnimationType() {

    // 图片查看大图，单独做处理
    if (PageRouteRegistry.getInstance().isPhotoViewPage(getUrl())) {

      return X5EnterAnimationType.EAT_TRANS;
    }else if(PageRouteRegistry.getInstance().isPopupPage(getUrl())){
      return X5EnterAnimationType.EAT_BOTTOM_TO_TOP_ANIM;
    }

    return X5EnterAnimationType.EAT_NORMAL_ANIM;
  }
  /**
   * Uses the same order as the enter animation: photo view first, then popup, then the default
   * slide.
   */
  @Override
  public X5ExitAnimationType getExitAnimationType() {

    // 图片查看大图，单独做处理
    if (PageRouteRegistry.getInstance().isPhotoViewPage(getUrl())) {

      return X5ExitAnimationType.EXAT_FADE_OUT;
    }// 底部弹出页面退出时的自定义动画
    else if(PageRouteRegistry.getInstance().isPopupPage(getUrl())){
      return X5ExitAnimationType.EXAT_TOP_TO_BOTTOM;
    }
    // 退出flutter页的动画
    return X5ExitAnimationType.EXAT_LEFT_TO_RIGHT;

  }
  @Override
  public boolean isStatusBarDark(){
    return true;
  }
  @SuppressWarnings("unchecked")
  @Override
  public void setValues(Object extra) {

  }


  @SuppressWarnings("unchecked")
  @Override
  public <T> T getValues() {
    return null;
  }


  @Override
  public void resetValueWhenEnter() {


  }

  // 界面不可见的时候回调。
  @Override
  public void onLeaveUI() {

    if (DEBUG_ENABLED) {

      Logger2.logDebug(TAG, "(onLeaveUI) !");
    }
    isVisibleUi=false;

    getMyActivity().registerRootSizeChangedListener(null);



  }

  /**
   * Switches the keyboard to ADJUST_RESIZE so the window shrinks above the keyboard, drops the
   * activity's back-press listener and reports this class to the switcher's listener.
   */
  @Override
  public void onVisibleUI() {
    if (DEBUG_ENABLED) {

      Logger2.logDebug(TAG, " (onVisibleUI) : :");

    }
    isVisibleUi=true;
    setSoftInputModle(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    getMyActivity().removeBackPressListener();
    SingletonUISwitcher.getInstance().getSwitchListener().onFragmentVisible(this.getClass());


  }
  /**
   * Releases the switcher's switching state only after the stop delay; with the default of 100,
   * the switcher stays marked as switching for that delay after the animation ends.
   */
  public final void setSwitchingToFalse() {
    if (DEBUG_ENABLED) {
      Logger2.logDebug(TAG, "isFast_isSwitching_setSwitchingToFalse");

    }
    int time=getSwitchPageStopTime();

    HandlerUtil.getInstance().postDelayed(time, new Runnable() {

      @Override
      public void run() {

        SingletonUISwitcher.getInstance().setSwitching(false);


      }
    });
  }
  @Override
  public void logFragmenDisplaySpeed(String class_name) {


  }

  @Override
  public void setFromTAG(String TAG) {

  }
  public void onCurrentFragmentGoFowardToOtherAnimEnd() {

    if (DEBUG_ENABLED) {
      Logger2.logDebug(TAG, "(onCurrentFragmentGoFowardToOtherAnimEnd) : !");

    }

  }
  @Override
  public void onCurrentFragmentGoForwardToOther() {

    if (DEBUG_ENABLED) {
      Logger2.logDebug(TAG, "(onCurrentFragmentGoForwardToOther) !");

    }
    goForwardPending=true;
    enterPending=false;
    exitPending=false;

  }
  @Override
  public void onCurrentFragmentEnter() {

    if (DEBUG_ENABLED) {
      Logger2.logDebug(TAG, "(onCurrentFragmentEnter) !");
    }

    // Visibility is reported as soon as the enter starts rather than at the animation's end; the
    // enter flag is consumed later in onFragmentAnimEnd.
    enterPending=true;
    exitPending=false;
    goForwardPending=false;
    onVisibleUI();

  }
  @Override
  public void onCurrentFragmentBackFromOther() {

    if (DEBUG_ENABLED) {
      Logger2.logDebug(TAG, "(onCurrentFragmentBackFromOther) !");
    }
    // Returning from another page clears all three flags, so the next animation end takes none of
    // the flag branches and only releases switching.
    goForwardPending=false;
    enterPending=false;
    exitPending=false;
    onVisibleUI();
  }


  public void onCurrentFragmentEnterAnimEnd() {
    if (DEBUG_ENABLED) {

      Logger2.logDebug(TAG, "(onCurrentFragmentEnterAnimEnd) !");
    }

  }

  @Override
  public void onCurrentFragmentBackFromOtherAnimEnd() {

  }

  public void onCurrentFragmentExitAnimEnd() {
    if (DEBUG_ENABLED) {

      Logger2.logDebug(TAG, "(onCurrentFragmentExitAnimEnd) !");
    }

  }
  @Override
  public void onCurrentFragmentExit() {
    if (DEBUG_ENABLED) {

      Logger2.logDebug(TAG, "(onCurrentFragmentExit) !");
    }
    // No visibility change is reported here; the exit flag makes the animation end notify the
    // switcher's current fragment.
    exitPending=true;
    enterPending=false;
    goForwardPending=false;



  }
  @Override
  public boolean needTransitionAnim() {
    return true;
  }
  /**
   * A nextAnim of 0 means there is no animation resource and so no end callback, which is why
   * switching is released directly on that path. With a resource, start and end hooks are attached
   * to it.
   */
  @Override
  @Nullable
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    if (DEBUG_ENABLED) {
      Logger2.logDebug(TAG, "(onCreateAnimator) ! nextAnim=" + nextAnim);
    }

    if (nextAnim != 0) {
      Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
      if (animation != null) {
        animation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation anim) {
            onFragmentAnimStart();

          }

          @Override
          public void onAnimationRepeat(Animation anim) {
          }

          @Override
          public void onAnimationEnd(Animation anim) {
            if (DEBUG_ENABLED) {
              Logger2.logDebug(TAG, "(onAnimationEnd) !");
            }

            // With system animations on, the end is handled inside the callback; otherwise it is
            // posted to HandlerUtil and runs later instead.
            if (checkSystemAnimationOpen(X5FlutterBoostFragment.this)) {
              onFragmentAnimEnd();
            }else {
              HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {

                  onFragmentAnimEnd();

                }
              });

            }


          }
        });
      }
      return animation;
    }
    setSwitchingToFalse();
    return null;
  }

  /**
   * Returns false when the animator-duration scale or the transition scale is 0, and a missing
   * setting also reads as 0. The window scale is only logged. Example: 1.0 and 0.0 give false,
   * while 1.0 and 0.5 give true.
   */
  public final boolean isSystemAnimationOpen() {

    float animatorDurationScale = Settings.System.getFloat(applicationProxy.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    float transitionAnimationScale = Settings.System.getFloat(applicationProxy.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 0f);
    float window_animation_scale = Settings.System.getFloat(applicationProxy.getContentResolver(), Settings.Global.WINDOW_ANIMATION_SCALE, 0f);
    Logger2.logDebug(TAG, "(isSystemAnimationOpen) : animatorDurationScale:" + animatorDurationScale + " animator2:" + transitionAnimationScale +" windowAnimScale:" + window_animation_scale);
    return !(animatorDurationScale == 0f || transitionAnimationScale == 0f);
  }
  @Override
  public IX5BaseActivity getMyActivity() {

    // Resolves through the switcher, so it can return a different activity from getActivity().
    return getSwitcher().getCurrentActivity();
  }
  /**
   * When the singleton is missing, it is rebuilt from the attached activity's fragment manager and
   * ROOT_CONTAINER_ID. This returns null if the fragment has no activity, and the cast throws
   * ClassCastException if that activity is not an X5BaseActivity.
   */
  public SingletonUISwitcher getSwitcher() {

    SingletonUISwitcher pSwitcher=SingletonUISwitcher.getInstance();

    if (pSwitcher == null) {

      FragmentActivity ac = getActivity();
      if (ac== null) {
        Logger2.logStackTraceWithPrefix("getSwitcher) : attachedActivity is null...too...");
        Logger2.logError(TAG, "(getSwitcher) : attachedActivity is null...too...:");

        return null;


      }
      X5BaseActivity mActivity=(X5BaseActivity)ac;
      Logger2.logInfo(TAG, "the switcher is null, so  reload the switcher:" + mActivity);

      pSwitcher=SingletonUISwitcher.create(mActivity.getSupportFragmentManager(), X5BaseActivity.ROOT_CONTAINER_ID, mActivity);
    }
    return pSwitcher;

  }

  @Override
  public boolean isAnimating() {
    return isAnimating;
  }

  /**
   * Always true here, so animation start and end always take the isAnimating branch unless a
   * subclass overrides this.
   */
  public boolean isXFractionable() {
    return true;

  }

  public void onFragmentAnimStart() {
    if (isXFractionable()) {
      isAnimating=true;
    }

  }

  public int getSwitchPageStopTime() {

    return switchPageStopTime;
  }
  /**
   * Consumes whichever flag is pending. An enter notifies the switcher with backTagName. An exit
   * tells the switcher's current fragment that its back-from-other animation has ended. A
   * go-forward runs only the local hook. In every case switching is released after the stop delay.
   */
  @Override
  public void onFragmentAnimEnd() {
    if (DEBUG_ENABLED) {
      Logger2.logDebug(TAG, "(onFragmentAnimEnd) !");
    }

    if (isXFractionable()) {
      isAnimating=false;
      Logger2.logInfo(TAG, "onFragmentAnimEnd : mFragmentEnter: " + enterPending + " mFragmentExit: " + exitPending + " mFragmentGoFoward:" + goForwardPending + "---TAG:X5FBFragment")
      ;

      if (enterPending) {

        enterPending=false;
        onCurrentFragmentEnterAnimEnd();

        SingletonUISwitcher.getInstance().notifyEnterAnimEnd(backTagName);

      }else if (exitPending) {
        exitPending=false;
        onCurrentFragmentExitAnimEnd();

        // There may be no current fragment left in the switcher, in which case the exit just
        // releases switching.
        if (SingletonUISwitcher.getInstance().currentFragment != null) {
          SingletonUISwitcher.getInstance().currentFragment.onCurrentFragmentBackFromOtherAnimEnd();

        }
      }else if (goForwardPending) {
        goForwardPending=false;
        onCurrentFragmentGoFowardToOtherAnimEnd();

      }

      setSwitchingToFalse();

    }else {
      setSwitchingToFalse();

    }

  }
  /**
   * Acts on the window of the switcher's current activity.
   */
  public void setSoftInputModle(int mode) {

    getMyActivity().getWindow().setSoftInputMode(mode);

  }
  @Override
  public boolean isSingleInstance() {
    return false;
  }
  @Override
  public boolean isRootFragment() {
    return false;
  }
  @Override
  public boolean isSeldaLor() {
    return true;
  }
  @Override
  public void onRefresh() {
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }
  /**
   * Only an opaque FrameLayout root gets a background: black for photo-view routes and white for
   * every other route. A transparent root keeps its default.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (view instanceof FrameLayout) {
      if (isOpaque()) {
        if(PageRouteRegistry.getInstance().isPhotoViewPage(getUrl()))
          view.setBackgroundColor(0xFF000000);
        else
          view.setBackgroundColor(0xFFffffff);
      }
    }
  }

  /**
   * Any exception from the superclass or the crop handling is printed and swallowed, so a failed
   * crop never leaves this callback.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      super.onActivityResult(requestCode, resultCode, data);
      LogUtils.d("TAG", "onActivityResult flutter: code=" + resultCode);

      X5MediaUtility.handleCropResult(getActivity(),requestCode, resultCode, data, cropResultPath);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, before the pigeon setup below reads the Flutter engine from
    // getFlutterEngine().
    super.onCreate(savedInstanceState);
    lifecycleStage = LifecycleStage.ON_CREATE;
    Log.d(TAG, "#onCreate: " + this);
    // Registers this fragment with the shared channel handler; onDestroy hands the same instance
    // to removeEventListener.
    FlutterChannelHandler.getInstance().addRecord(this);

    setApplicationProxy(AppServices.peekInstance().getAppContext());
    //注册针对flutter to native的pigeon 监听类
    FlutterPigeonApi.messageListener.setup(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), new X5FlutterToNativePigeon());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (getView() instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) getView();
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View view = viewGroup.getChildAt(i);
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {

        }
      }
    }

  }

  @Override
  public void W() {
    Log.d(TAG, "#detachFromFlutterEngine: " + this);

  }

  @Override
  public void onDestroy() {
    // Unregisters from the channel handler before the superclass tears the fragment down.
    FlutterChannelHandler.getInstance().removeEventListener(this);
    super.onDestroy();
  }

  @Override
  public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
    // Only notifyCropImage is acted on; any other method name falls through without doing
    // anything.
    if (methodCall.method.equals("notifyCropImage")) {
      // path, outWidth, outHeight
      LogUtils.d(TAG, " flutter fragment 裁剪");
      Map callParams = (Map)methodCall.arguments;
      String path;
      // 先找路径

      if (!callParams.containsKey("imagePath")) {
        LogUtils.d(TAG, " flutter activity 裁剪 没有path");
        HashMap<String, Object> params = new HashMap<>();
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
        return;
      } else {
        path = callParams.get("imagePath").toString();
        if (TextUtils.isEmpty(path)) {
          LogUtils.d(TAG, "flutter activity 裁剪 path为空");
          HashMap<String, Object> params = new HashMap<>();
          FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
          return;
        }
      }

      // The output size defaults to 200x200. When outWidth is present, both values are parsed.
      // Example: "300" and "400" give 300x400. If outHeight fails to parse, x keeps the new width
      // and y stays 200.
      int x = 200, y = 200;
      if (callParams.containsKey("outWidth")) {
        try {
          x = Integer.parseInt(callParams.get("outWidth").toString());
          y = Integer.parseInt(String.valueOf(callParams.get("outHeight")));
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }

      cropResultPath = X5MediaUtility.cropPhoto(getActivity(), null, this, path, x, y, 1001);
    }
  }

  /**
   * Collects route and rendering options and turns them into the arguments Bundle of a new
   * fragment instance.
   */
  public static class X5FlutterFragmentBuilder {
    public final Class<? extends X5FlutterBoostFragment> fragmentClass;
    public boolean destroyEngineWithFragment = false;
    public RenderMode renderMode = RenderMode.surface;
    public TransparencyMode transparencyMode = TransparencyMode.opaque;
    public boolean shouldAttachEngine = true;
    /**
     * Defaults to "/", which buildArguments also uses to generate a unique id when none is set.
     */
    public String url = "/";
    public HashMap<String, Object> urlParams;
    public String uniqueId;

    /** Creates a builder for {@code X5FlutterBoostFragment}. */
    public X5FlutterFragmentBuilder() {
      this(X5FlutterBoostFragment.class);
    }

    /**
     * Creates a builder that will instantiate and return a fragment of the given {@code subclass}.
     */
    public X5FlutterFragmentBuilder(@NonNull Class<? extends X5FlutterBoostFragment> subclass) {
      fragmentClass = subclass;
    }

    /**
     * Specifies whether the {@code FlutterEngine} backing this fragment
     * should be destroyed when the fragment is destroyed. The default value is {@code false}.
     */
    public X5FlutterFragmentBuilder setDestroyEngineWithFragment(boolean isDestroyEngineWithFragment) {
      destroyEngineWithFragment = isDestroyEngineWithFragment;
      return this;
    }

    /**
     * The render mode for {@code FlutterView}. {@link RenderMode#surface RenderMode.surface}
     * renders Flutter with a {@code SurfaceView}. This is suitable for most Flutter apps unless
     * they require a transparent background, which is quite expensive with {@code SurfaceView}.
     * {@link RenderMode#texture RenderMode.texture} renders Flutter with a {@code TextureView}
     * which supports transparent backgrounds at a higher cost.
     */
    public X5FlutterFragmentBuilder setRenderMode(RenderMode renderMode) {
      this.renderMode = renderMode;
      return this;
    }

    /**
     * The transparency mode for the {@code FlutterView}. A {@code FlutterView} can be rendered
     * as an opaque surface or a transparent surface. Opaque rendering is more efficient, but
     * uses an opaque window. Transparent rendering uses a transparent window, allowing the whole
     * application to appear through these non-rendered portions.
     */
    public X5FlutterFragmentBuilder setTransparencyMode(TransparencyMode transparencyMode) {
      this.transparencyMode = transparencyMode;
      return this;
    }

    /**
     * Whether the surrounding {@code Activity} should be provided to the fragment's
     * {@code FlutterEngine}.
     *
     * <p>The default value is "true".
     */
    public X5FlutterFragmentBuilder setShouldAttachEngine(boolean shouldAttachEngine) {
      this.shouldAttachEngine = shouldAttachEngine;
      return this;
    }

    public X5FlutterFragmentBuilder setUrl(String url) {
      this.url = url;
      return this;
    }

    /**
     * A HashMap is stored as given; any other Map is copied into a new HashMap so it can go into
     * the Bundle as a Serializable.
     */
    public X5FlutterFragmentBuilder setUrlParams(@NonNull Map<String, Object> urlParams) {
      if (urlParams instanceof HashMap) {
        this.urlParams = (HashMap<String, Object>) urlParams;
      } else {
        this.urlParams = new HashMap<>(urlParams);
      }
      return this;
    }

    public X5FlutterFragmentBuilder setUniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    /**
     * Reflection needs an accessible no-argument constructor on fragmentClass. Every failure,
     * including the mismatch exception thrown inside the try, is caught and rethrown as "Could not
     * instantiate".
     */
    public <T extends X5FlutterBoostFragment> T createFragment() {
      try {
        T frag = null;
        Class<? extends X5FlutterBoostFragment> fragmentClass = this.fragmentClass;
        frag = (T)fragmentClass.getDeclaredConstructor().newInstance();

        if (frag != null) {
          frag.setArguments(buildArguments());
          return frag;
        }
        LogUtils.d("X5FbFragment","The FlutterFragment subclass sent in the constructor (\" + fragmentClass.getCanonicalName() + \") does not match the expected return type.");
        throw new RuntimeException("The FlutterFragment subclass sent in the constructor (" +fragmentClass.getCanonicalName()
            + ") does not match the expected return type.");

      } catch (Exception e) {
        LogUtils.d("X5FbFragment",e.toString());
        throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
      }
    }

    /**
     * Constructs a {@link Bundle} of arguments for the fragment based on the
     * desired settings of this builder.
     */
    public Bundle buildArguments() {
      // The fragment is always pointed at the cached engine id "flutter_boost_default_engine". A
      // null render mode falls back to surface and a null transparency mode falls back to
      // transparent.
      Bundle args = new Bundle();

      args.putString("cached_engine_id", "flutter_boost_default_engine");

      // Cached engine-related configuration options.
      args.putBoolean("destroy_engine_with_fragment", destroyEngineWithFragment);

      // Initialization configuration options.
      args.putString(
          "flutterview_render_mode",
          renderMode != null ? renderMode.name() : RenderMode.surface.name());
      args.putString(
          "flutterview_transparency_mode",
          transparencyMode != null ? transparencyMode.name() : TransparencyMode.transparent.name());

      // FlutterEngine configuration options.
      args.putBoolean("should_attach_engine_to_activity", shouldAttachEngine);

      args.putString("url", url);
      args.putSerializable("url_param", urlParams);
      // When no id was supplied, one is generated from the URL, so an untouched builder derives it
      // from "/".
      args.putString("unique_id", uniqueId != null ? uniqueId : UniqueIdGenerator.generate(url));

      return args;
    }
  }

}
