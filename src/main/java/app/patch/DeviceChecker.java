package app.patch;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Device checks for the patch update: from Android 7.0 (N) an apk to install is handed over as a
 * content Uri rather than a file Uri. Also whether the device runs this app's Android version and
 * may write the storage the logs go to.
 */
public class DeviceChecker
{
    public static boolean isAtLeastN()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isDeviceSupported( Context context )
    {
        return Build.VERSION.SDK_INT >= context.getApplicationInfo().minSdkVersion;
    }

    public static boolean hasStoragePermission( Context context )
    {
        return ContextCompat.checkSelfPermission( context, Manifest.permission.WRITE_EXTERNAL_STORAGE )
                == PackageManager.PERMISSION_GRANTED;
    }
}
