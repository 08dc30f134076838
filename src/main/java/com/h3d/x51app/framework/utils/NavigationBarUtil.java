/*
 * Decides from the global setting force_fsg_nav_bar whether a navigation bar is present: 1 means
 * none, any other value means present, and a missing setting counts as none.
 */
package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.provider.Settings;

import app.log.Logger2;

public class NavigationBarUtil {

    public static String TAG = "X5MIXNavigationBar";

    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;

        boolean  notHasNavigationBar;
        try {
            // getInt without a default throws when the key is absent, which sends that case to the
            // catch.
            int forceFsgNavBar = Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar");
            Logger2.logDebug(TAG, "force_fsg_nav_bar: " + forceFsgNavBar);
            notHasNavigationBar = forceFsgNavBar == 1;
            hasNavigationBar = !notHasNavigationBar;
        } catch (Settings.SettingNotFoundException e) {
            hasNavigationBar = false;
            Logger2.logDebug(TAG, "force_fsg_nav_bar: 设置不存在");
        }
        return hasNavigationBar;
    }
}
