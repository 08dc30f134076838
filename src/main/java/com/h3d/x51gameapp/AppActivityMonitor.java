/*
 * Watches every activity's lifecycle to detect when the whole app goes to the foreground or
 * background, and tells the Flutter side how the card-collect gain toast should behave on each
 * screen. One shared instance counts started activities. Its 0→1 and 1→0 transitions trigger
 * X5RFixManager hooks, a diagnostics config sync, a backgrounding notice, and a main-thread
 * broadcast to weakly held Callback listeners. Created and resumed activities are sorted by type,
 * and for native hosts by the fragment SingletonUISwitcher reports as current, into a status sent
 * on the "x5_gain_card_collect_show_status" channel.
 */
package com.h3d.x51gameapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import app.renbetor.H5GameWebViewCacheMgr;
import app.h5.account.H5Fragment;
import x6.CommonWebViewFragment;
import app.webview2.CommonWebViewFragment2;
import app.webview2.FullScreenWebViewFragment;

import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5GainToastShowStatus;
import com.h3d.x51app.framework.utils.Callback;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.version_update.X5RFixManager;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.X5NativeTranActivity;
import com.h3d.x51gameapp.ui.view.table.X5TableGroupBottomView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.tencent.qqxwandroid.wxapi.WXEntryActivity;
import com.tencent.start.uicomponent.activity.StartZennoRioActivity;
import com.tencent.tddiag.TDDiag;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AppActivityMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared instance; onActivityResumed reads the card status through it, so whatever sets that
     * status must call the setter on this object.
     */
    public static final AppActivityMonitor INSTANCE = new AppActivityMonitor();

    /**
     * Count of activities between onActivityStarted and onActivityStopped, where 0 means
     * background. Example: A starts (1), B starts (2), A stops (1) with no transition, then B
     * stops (0) and the background dispatch runs.
     */
    public int foregroundCount = 0;
    public String TAG="X5AppManager";
    /**
     * Static, so it can be read without the instance. It turns false on the first start and true
     * when the count drops back to zero.
     */
    public static boolean isBackgrounded = false;
    /**
     * Weak references keep registration from holding listeners alive. addListener does not check
     * for duplicates, so one listener added twice is called twice per transition.
     */
    public final List<WeakReference<Callback>> listeners = new ArrayList<>();
    public X5TableGroupBottomView bottomView;
    /**
     * Compared with 2 in onActivityResumed; at 2, every resumed status is replaced by
     * ABORT_WITH_TOAST.
     */
    public  int cardCollectStatus;

    public int getCardCollectStatus() {
        return cardCollectStatus;
    }

    public void setCardCollectStatus(int cardCollectStatus) {
        this.cardCollectStatus = cardCollectStatus;
    }

    public X5TableGroupBottomView getBottomView() {
        return bottomView;
    }

    public void setBottomView(X5TableGroupBottomView bottomView) {
        this.bottomView = bottomView;
    }

    public void addListener(Callback listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Drops every entry that points to this listener by identity, and also prunes entries whose
     * referent has been collected.
     */
    public void removeListener(Callback listener) {
        Iterator<WeakReference<Callback>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<Callback> ref = it.next();
            if (ref.get() == null || ref.get() == listener) {
                it.remove();
            }
        }
    }

    /**
     * Runs on the main thread through postForegroundState. X5RFixManager is told first, then each
     * live listener: onCompleted for foreground, onFailed for background.
     */
    private void dispatchForeground(boolean isForeground) {
         if (isForeground) {
            LogUtils.d(TAG,"来到前台");
            //前台
            X5RFixManager.Companion.getInstance().onAppForeground();
        } else {
            //后台
            LogUtils.d(TAG,"来到后台");
            X5RFixManager.Companion.getInstance().onAppBackground();
        }

        Iterator<WeakReference<Callback>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<Callback> ref = it.next();
            Callback cb = ref.get();
            if (cb == null) {
                // Cleared references are removed through the iterator while walking the list, so
                // dead entries disappear on the next transition.
                it.remove();
                continue;
            }
            if (isForeground) cb.onCompleted();
            else cb.onFailed();
        }
    }

    public final void postForegroundState(boolean isForeground) {
        // Posting defers the dispatch until the current lifecycle callback returns, so listeners
        // already see isBackgrounded updated.
        new Handler(Looper.getMainLooper()).post(() -> dispatchForeground(isForeground));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        boolean needShowGainCardToast=true;
        String name = activity.getClass().getName();
        // Class name plus identity hash tells instances apart in the log. The WXEntryActivity
        // check below is a substring match on this tag.
        String tag = name + "@" + activity.hashCode();
        LogUtils.log(TAG, "onActivityCreated " + tag);

        // Returns before any tab or toast handling, so this activity never sends a status or a
        // close-toast event.
        if (tag.contains(WXEntryActivity.class.getSimpleName())){
            return;
        }

        // Switches the bottom bar to tab 1 while StartZennoRioActivity is created;
        // onActivityDestroyed restores the recorded tab.
        if (activity instanceof StartZennoRioActivity && getBottomView() !=null ){
            getBottomView().selectTab(1);
        }

        // Sends no status, but needShowGainCardToast keeps its initial true, so the delayed
        // close-toast is still posted. The same holds for a native host whose current fragment
        // matches none of the three checks.
        if (activity instanceof X5FlutterActivity) {
            LogUtils.log(TAG,"onActivityCreated X5FlutterActivity");

        }else if (activity instanceof X5NativeActivity || activity instanceof X5NativeTranActivity ){
            LogUtils.log(TAG,"onActivityCreated X5NativeActivity");

            if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof H5Fragment) {
                LogUtils.log(TAG,"onActivityCreated laya页面");
                needShowGainCardToast=true;
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", X5GainToastShowStatus.ONLY_TOAST.getValue());
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status",map);

            } else if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof CommonWebViewFragment) {
                LogUtils.log(TAG,"onActivityCreated 旧网页二级页面");
                Object url = SingletonUISwitcher.getInstance().getExtra("COMMON_WEBVIEW_URL_KEY");
                // A URL containing "#/shownewcardpage" suppresses both the status notice and the
                // delayed close. A null or any other URL sends ONLY_TOAST.
                if (url!=null && url.toString().contains("#/shownewcardpage")) {
                    needShowGainCardToast = false;
                } else {
                    needShowGainCardToast = true;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("status", X5GainToastShowStatus.ONLY_TOAST.getValue());
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status",map);
                }
            } else if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof CommonWebViewFragment2) {
                LogUtils.log(TAG,"onActivityCreated 新网页二级页面");
                needShowGainCardToast=true;
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", X5GainToastShowStatus.ONLY_TOAST.getValue());
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status",map);
            }


        } else if (activity instanceof StartZennoRioActivity ) {
            LogUtils.log(TAG,"onActivityCreated 云游戏");
            needShowGainCardToast=true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("status", X5GainToastShowStatus.ONLY_TOAST.getValue());
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status",map);
        } else {
            // Every other activity type sends nothing at creation.
            needShowGainCardToast=false;
        }


         // delayed notification
        if (needShowGainCardToast){
            // The close event follows the status message by 200 ms. Example: an X5NativeActivity
            // over H5Fragment sends ONLY_TOAST now and the close-toast event about 200 ms later.
            HandlerUtil.getInstance().postDelayed(200L, () -> {
                notifyCloseGainCardToast();
            });
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Checked before the increment, so only the start that finds the count at 0 reports a
        // foreground transition.
        if (foregroundCount == 0) {
             isBackgrounded = false;
            postForegroundState(true);
            TDDiag.syncConfig(true);
        }
        foregroundCount++;
        LogUtils.d(TAG,"onActivityStarted "+"foregroundCount="+foregroundCount);

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        String name = activity.getClass().getSimpleName();
        LogUtils.log(TAG,"onActivityResumed "+name);

        // Static connection flag: any resume while it is set shows the loading lock and asks
        // Flutter to disconnect.
        if (FlutterChannelHandler.zennoRioConnected) {
            LockUiManager.getInstance().showLoading();
            LogUtils.d(TAG,"X5---disconnectZennoRio 拉起Msdk");
            FlutterChannelHandler.getInstance().disconnectZennoRio();
        }


        // -1 is a sentinel: an activity matching none of the types below sends no status on
        // resume.
        int model =-1;

        if (activity instanceof MainActivity) {
            LogUtils.log(TAG,"onActivityResumed X5FlutterActivity");
            model =X5GainToastShowStatus.NORMAL.getValue();
        }else if (activity instanceof X5FlutterActivity) {
            LogUtils.log(TAG,"onActivityResumed X5FlutterActivity");
            model =X5GainToastShowStatus.NORMAL.getValue();
         }else if (activity instanceof X5NativeActivity || activity instanceof X5NativeTranActivity ){
            LogUtils.log(TAG,"onActivityResumed X5NativeActivity");

            if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof H5Fragment) {
                LogUtils.log(TAG,"onActivityResumed laya页面");

                model =X5GainToastShowStatus.ONLY_TOAST.getValue();
            }else if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof CommonWebViewFragment) {
                LogUtils.log(TAG,"onActivityResumed 旧网页二级页面");
                model =X5GainToastShowStatus.ONLY_TOAST.getValue();
             } else if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof CommonWebViewFragment2) {
                LogUtils.log(TAG,"onActivityCreated 新网页二级页面");
                model =X5GainToastShowStatus.ONLY_TOAST.getValue();
            } else if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof FullScreenWebViewFragment) {
                LogUtils.log(TAG,"onActivityCreated 横屏网页");
                // A full-screen web fragment gets ABORT instead of a toast mode.
                model =X5GainToastShowStatus.ABORT.getValue();
            }else {
                 model =X5GainToastShowStatus.NORMAL.getValue();

            }

         }else if (activity instanceof StartZennoRioActivity ) {
            LogUtils.log(TAG,"onActivityResumed 云游戏");
            model =X5GainToastShowStatus.ONLY_TOAST.getValue();
        }

         if (model != -1) {
            // A card status of 2 overrides the chosen model. Example: resuming MainActivity with
            // status 2 sends ABORT_WITH_TOAST instead of NORMAL.
            if (INSTANCE.getCardCollectStatus()==2){
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", X5GainToastShowStatus.ABORT_WITH_TOAST.getValue());
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status",map);
            }else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", model);
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status",map);
            }

        }

     }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Decrement before the check, so reaching 0 means the last started activity has just
        // stopped.
        foregroundCount--;
        LogUtils.d(TAG,"onActivityStopped "+"foregroundCount="+foregroundCount);

        if (foregroundCount == 0) {
            Log.e(TAG, "========前2后台");
            HashMap map = new HashMap<>();
            // applicationState "0" tells the login Flutter bridge the app is backgrounded;
            // ApplicationStateTracker sends "1" on its return path.
            map.put("name", "applicationState");
            map.put("state", "0");
            X5LoginFlutter.requireInstance().openSeldaLor(map);
            H5GameWebViewCacheMgr.getInstance().onAppBack();
            // Set before posting, so the deferred dispatch and its listeners observe the
            // backgrounded flag.
            isBackgrounded = true;
            postForegroundState(false);
        }
     }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        LogUtils.log(TAG,"onActivityDestroyed "+activity.getClass().getSimpleName());

        // Restores the tab the bottom view recorded, undoing the switch to tab 1 made at creation.
        if (activity instanceof StartZennoRioActivity && getBottomView() !=null ){
            int recordIndex = getBottomView().getRecordIndex();
            getBottomView().selectTab(recordIndex);

        }
    }


    /**
     * Sends an empty parameter map; the event name alone asks Flutter to close the gain-card
     * toast.
     */
    public static void notifyCloseGainCardToast() {
        HashMap<String, Object> map = new HashMap<>();
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_close_toast", map);

    }




}
