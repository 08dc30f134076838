/*
 * Static helpers with no state: the two checks read the system's notification setting and the
 * ringer mode, and the open methods build a settings intent and launch it through one shared
 * starter. Any Context can be passed, since every launch goes through startActivity below.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the system lets the app notify, the ringer mode, and the settings pages that change them.
 */
public class PushEnabledChecker {

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Returns exactly what isEnabled returns.
     */
    public static boolean isPushEnabled(Context context) {
        return isEnabled(context);
    }

    public static boolean isSilentMode(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager reads as not silent rather than failing.
        return audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
    }

    public static boolean isVibrateMode(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    public static void openAppSettings(Context context) {
        // The package-scheme uri names this app, so the system opens its own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        startActivity(context, intent);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        startActivity(context, intent);
    }

    public static void openSettings(Context context) {
        // Opens the notification page, not the app details page.
        openNotificationSettings(context);
    }

    private static void startActivity(Context context, Intent intent) {
        // Needed to launch from a non-Activity Context; if no activity handles the intent, the
        // exception from context.startActivity is not caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
