/*
 * Static helpers: one returns a GlobalConfig string, and one tests whether the device API level
 * strictly exceeds a given level.
 */
package app.utils;

import android.os.Build;

import com.h3d.x51gameapp.application.GlobalConfig;

public class DeviceUtils {

    public static String getChannelName() {
        return GlobalConfig.CUSTOM_SERVER_URL;
    }

    public static boolean isSdkAbove(int sdkVersion) {
        return Build.VERSION.SDK_INT > sdkVersion;
    }
}
