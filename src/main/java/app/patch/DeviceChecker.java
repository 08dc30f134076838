package app.patch;

import android.os.Build;

/**
 * Device checks for the patch update: from Android 7.0 (N) an apk to install is handed over as a
 * content Uri rather than a file Uri.
 */
public class DeviceChecker
{
    public static boolean isAtLeastN()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
