/*
 * Lazily created singleton holding the last theme value received, a de-duplicated callback list
 * and a user-theme flag. setModeCurrent paints the status bar of a given activity dark or light
 * through PicStatusBarUtilNew. When the user flag is set, it repaints the bar with the dark
 * settings. The theme value and the flag are only set from outside, through onThemeChanged and
 * setUserThereModer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;

public class ThemeManager implements ThemeChangeCallback {
    private List<ThemeChangeCallback> listeners = new ArrayList<>();
    /**
     * Holds the light-mode constant until onThemeChanged stores a value.
     */
    private int currentTheme = AppCompatDelegate.MODE_NIGHT_NO;
    private static ThemeManager instance;
    private static final String TAG = "PluginThemeManager";
    private boolean userThereModer = false;

    /**
     * Creation is synchronized, but the listener list and fields are accessed without locking.
     */
    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public void addListener(ThemeChangeCallback listener) {
        // Duplicates are detected by equals, so adding the same callback twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ThemeChangeCallback listener) {
        listeners.remove(listener);
    }

    public int getCurrentTheme() {
        return currentTheme;
    }

    public void setModeCurrent(Activity activity, boolean isNight){
        if(activity != null){
            Log.d(TAG, "系统深色模式 isNight=" + isNight);
            if (isNight) {
                PicStatusBarUtilNew.setStatusBarBackgroundColor(
                        activity,
                        activity.getResources().getColor(R.color.picture_color_dark)
                );
                PicStatusBarUtilNew.setStatusBarDarkMode(activity, false);
            } else {
                PicStatusBarUtilNew.setStatusBarBackgroundColor(
                        activity,
                        activity.getResources().getColor(R.color.picture_color_white)
                );
                PicStatusBarUtilNew.setStatusBarDarkMode(activity, true);
            }
            // Runs after the branch above, so with the flag set a light request still ends with
            // the dark color and the same dark-mode call as the night branch.
            if(ThemeManager.getInstance().getUserTheme()){
                PicStatusBarUtilNew.setStatusBarBackgroundColor(
                        activity,
                        activity.getResources().getColor(R.color.picture_color_dark)
                );
                PicStatusBarUtilNew.setStatusBarDarkMode(activity, false);
            }
        }
    }

    @Override
    public void onThemeChanged(int currentTheme) {
        Log.d("收到主App主题变更", "收到主App主题变更: " + currentTheme);
        // The value is only stored; callbacks in the list are not called from here.
        this.currentTheme = currentTheme;
    }

    public void setUserThereModer(boolean modeUser){
        Log.d("收到主App主题变更", "morenzhuti : " + modeUser);
        this.userThereModer = modeUser;
    }

    public boolean getUserTheme(){
        return this.userThereModer;
    }
}
