/*
 * Reports the current theme type and night mode, accepts orientation and configuration-change
 * notices, and offers a release call.
 */
package app.contract;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.bean.common.X5ThemeType;

public interface ThemeController {
    void onOrientationChanged(int themeType);

    void onConfigurationChanged(boolean nightMode, @NonNull Configuration newConfig);

    boolean isNightMode();

    X5ThemeType getCurrentThemeType();

    X5ThemeType getThemeType();

    void release();
}
