package com.h3d.x51gameapp.module.common;

import android.content.Context;

import com.h3d.x51app.framework.bean.common.X5ThemeType;

/**
 * The app's theme as the user chose it (light, dark or following the system) and as it is shown.
 */
public interface CommonModuleApi {

    /** Reads the saved choice and shows the theme it gives. */
    void init();

    void release();

    /** The user's choice; SYSTEM when none was made. */
    X5ThemeType getUserThemeType();

    /** Saves the user's choice and shows the theme it gives. */
    void setThemeType(X5ThemeType themeType);

    boolean isThemeAutoFollow();

    /** True when the system is in dark mode. */
    boolean isDarkModeSupported(Context context);

    /** Shows LIGHT or DARK. */
    void applyThemeType(X5ThemeType themeType);

    /** The theme shown, LIGHT or DARK. */
    X5ThemeType getEffectiveThemeType();
}
