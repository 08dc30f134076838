/*
 * Callback that receives an integer theme value when the theme changes.
 */
package com.luck.picture.lib;

public interface ThemeChangeCallback {
    void onThemeChanged(int currentTheme);
}
