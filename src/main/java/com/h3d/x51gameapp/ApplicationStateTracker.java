/*
 * A second lifecycle listener, attached through register(Application), that counts started
 * activities to answer isAppInForeground. It also runs a return-to-foreground routine: a
 * launch-config request, applicationState "1" to Flutter, H5 cache visibility, a front/back switch
 * jump check, and preparing a ready version install.
 */
package com.h3d.x51gameapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.renbetor.H5GameWebViewCacheMgr;

import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.utils.X5AdvJudgeUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;

import java.util.HashMap;

public class ApplicationStateTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Holder-class idiom: JVM class initialization creates the instance once, on first access.
     */
    public static ApplicationStateTracker getInstance() {
        return ApplicationStateTracker.SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final ApplicationStateTracker INSTANCE = new ApplicationStateTracker();
    }

    public boolean isForeground=false;

    public boolean enabled = true;
    public int activityStartedCount;
    public long lastChangeTime = 0;

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAppInForeground() {
        // True while at least one started activity has not yet stopped.
        return  activityStartedCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The block runs only when the counter reads -1 just before this increment.
        if(activityStartedCount==-1){
            X5LoginFlutter.getInstance(activity).requestLaunchConfig();
            HashMap map = new HashMap<>();
            map.put("name", "applicationState");
            map.put("state", "1");
            H5GameWebViewCacheMgr.getInstance().onUserVisible();
            X5LoginFlutter.requireInstance().openSeldaLor(map);

            // Runs the jump only when there is a current activity and its saved account key is
            // non-empty.
            jumpOnFrontBackSwitch();
            VersionUpdateManager.getInstance().prepareInstallIfReady();
        }
        activityStartedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityStartedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public final void jumpOnFrontBackSwitch() {
        IX5BaseActivity activity = X5ActivityManager.INSTANCE.getCurrentActivity();
        // Casts the current activity to Context to read shared preferences, so the activity
        // manager's current activity must be a Context.
        if(activity!= null  && !X5SharedPreferencesUtils.getSavedAccountKey((Context) activity).isEmpty()) {
            X5AdvJudgeUtils.INSTANCE.frontAndBackSwitchJump();
        }
    }

}
