/*
 * Keeps the user's theme choice as a long in the default preferences and turns it into AppCompat's
 * process-wide night mode. init replays the saved choice through setThemeType. There, SYSTEM hands
 * the decision to the platform, while LIGHT and DARK go through applyThemeType, which forces the
 * mode. effectiveThemeType holds LIGHT or DARK, and release resets it to LIGHT. Under SYSTEM it is
 * read once from the current configuration and does not follow a later system change until
 * setThemeType or applyThemeType runs again.
 */
package com.h3d.x51gameapp.module.common;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.utils.SpUtils;

import app.contract.AppServices;

/**
 * The app-wide module behind CommonModuleApi: the user's theme choice, kept in the default
 * preferences, and the theme shown, set through AppCompatDelegate's night mode.
 */
public class CommonModule extends BaseModule implements CommonModuleApi {

    public static final String USER_THEME_TYPE_KEY = "x5_user_theme_type";

    private X5ThemeType effectiveThemeType = X5ThemeType.LIGHT;

    public CommonModule(ModuleManager moduleManager) {
        super(moduleManager);
    }

    private Context context() {
        return AppServices.peekInstance().getAppContext().getContext();
    }

    @Override
    public void init() {
        setThemeType(getUserThemeType());
    }

    @Override
    public void release() {
        effectiveThemeType = X5ThemeType.LIGHT;
    }

    @Override
    public X5ThemeType getUserThemeType() {
        // The stored long is narrowed to int before lookup. With nothing stored, the default is
        // SYSTEM's own type. A null from fromValue becomes SYSTEM on the next line, so callers
        // never get null.
        X5ThemeType type = X5ThemeType.Companion.fromValue(
                (int) SpUtils.getLong(context(), USER_THEME_TYPE_KEY, X5ThemeType.SYSTEM.getType()));
        return type == null ? X5ThemeType.SYSTEM : type;
    }

    @Override
    public void setThemeType(X5ThemeType themeType) {
        // A null choice is treated, and stored, as SYSTEM.
        if (themeType == null) {
            themeType = X5ThemeType.SYSTEM;
        }
        // Saved before the mode changes, so getUserThemeType and isThemeAutoFollow already report
        // the new choice.
        SpUtils.putLong(context(), USER_THEME_TYPE_KEY, themeType.getType());
        if (themeType == X5ThemeType.SYSTEM) {
            // Example: SYSTEM chosen while the configuration reports night gives
            // effectiveThemeType DARK, and AppCompat is told to follow the system from then on.
            effectiveThemeType = isDarkModeSupported(context()) ? X5ThemeType.DARK : X5ThemeType.LIGHT;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            applyThemeType(themeType);
        }
    }

    @Override
    public boolean isThemeAutoFollow() {
        return getUserThemeType() == X5ThemeType.SYSTEM;
    }

    @Override
    public boolean isDarkModeSupported(Context context) {
        // uiMode packs several fields into one int. The mask keeps only the night bits, so both
        // UNDEFINED and NO give false.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public void applyThemeType(X5ThemeType themeType) {
        // Anything but DARK, including SYSTEM and null, is shown as LIGHT.
        effectiveThemeType = themeType == X5ThemeType.DARK ? X5ThemeType.DARK : X5ThemeType.LIGHT;
        AppCompatDelegate.setDefaultNightMode(effectiveThemeType == X5ThemeType.DARK
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public X5ThemeType getEffectiveThemeType() {
        return effectiveThemeType;
    }

    /**
     * This module's work happens in init and release; these framework hooks do nothing.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {
    }

    @Override
    public void registerModuleMessages() {
    }

    @Override
    public void registerModuleMessageCallBacks() {
    }
}
