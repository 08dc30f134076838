// Stand-in for the sign-in SDK core (absent): loads the native core (stubs/native/MSDKCore.c),
// holds the host activity, installs the plugin layer's lifecycle manager and its channel observers, and passes activity events to them.
package com.tencent.gcloud.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;
import com.tencent.gcloud.msdk.core.lifecycle.LifeCycleManager;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.gcloud.msdk.tools.NDKHelper;
import com.tencent.gcloud.msdk.tools.Singleton;

public class MSDKPlatform {
    /** The channel plugins' lifecycle observers the core installs, as the plugin layer names them. */
    private static final String[] LIFECYCLE_OBSERVERS = {
            "com.tencent.gcloud.msdk.QQLifeCycleObserver",
            "com.tencent.gcloud.msdk.WeChatLifeCycleObserver",
            "com.tencent.gcloud.msdk.SchemeLifeCycleObserver",
    };

    private static Activity sActivity;
    private static Activity sActivityCur;

    public static void initialize(Activity activity) {
        sActivity = activity;
        NDKHelper.loadSO();
        if (sActivityCur == null) sActivityCur = activity;
        LifeCycleManager manager = Singleton.getSingleton(LifeCycleManager.class);
        manager.initialize(activity);
        for (String name : LIFECYCLE_OBSERVERS) {
            try {
                manager.addActivityLifeMonitor((ILifeCycle) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (Exception e) {
                MSDKLog.e("lifecycle observer " + name + " : " + e);
            }
        }
        manager.execOnCreate(activity.getIntent());
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static Activity getActivityCur() {
        return sActivityCur != null ? sActivityCur : sActivity;
    }

    public static void setActivityCur(Activity activity) {
        sActivityCur = activity;
    }

    public static void releaseActivity() {
        sActivity = null;
        sActivityCur = null;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Singleton.getSingleton(LifeCycleManager.class).execOnActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        Singleton.getSingleton(LifeCycleManager.class).execOnNewIntent(intent);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Singleton.getSingleton(LifeCycleManager.class).execOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
