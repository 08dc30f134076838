/*
 * Builds system notifications for the app. createNotification uses the channel-aware builder on
 * Oreo and later, and the older constructor otherwise. It then sets the lights, vibration and
 * sound fields from its boolean arguments. createDownloadProgressNotification calls it with every
 * option off and attaches a custom remote layout.
 */
package com.h3d.x51gameapp.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import com.h3d.x51app.framework.utils.DeviceInfo;
import com.h3d.x51gameapp.application.AppConstants;
import com.tencent.qqxwandroid.R;

public class NotificationUtil {
    public static final String TAG = "SystemNotification";
    public static final String CHANNEL_ID = "qqx5_1";


    /**
     * The two-argument Builder needs API 26, so Lint's NewApi check is silenced here. The branch
     * relies on DeviceInfo.isAtLeastOreo() to keep older devices on the constructor path.
     */
    @SuppressLint("NewApi")
    public static Notification createNotification(Context con, String tickerText, String channelId, boolean autoCancel, boolean showLights, boolean vibrate, boolean playSound) {
        Notification notification = null;
        if (DeviceInfo.isAtLeastOreo()) {
            Notification.Builder builder = new Notification.Builder(con, channelId)// 创建Notification.Builder对象
                    .setWhen(System.currentTimeMillis())
                    //设置通知的图标
                    .setSmallIcon(R.mipmap.x5_icon_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(con.getResources(),
                            R.mipmap.x5_icon_launcher));

            notification = builder.build();
            notification.tickerText = tickerText;
        } else {
            notification = new Notification(R.mipmap.x5_icon_launcher, tickerText,
                    System.currentTimeMillis());
        }
        notification.defaults = 0;//声音灯光震动由下方参数决定
        if (autoCancel) {
            // This is a plain assignment, so it must run before the lights step, which ORs
            // FLAG_SHOW_LIGHTS onto this value.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        if (showLights) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;//灯光
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            // Opaque blue, lit for 300 ms and dark for 1000 ms in each cycle.
            notification.ledARGB = 0xFF0000FF;
            notification.ledOnMS = 300;
            notification.ledOffMS = 1000;
        }

        if (vibrate) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;//震动

            // Read as alternating off and on times in milliseconds: no delay, buzz 100, pause 200,
            // buzz 300.
            notification.vibrate = new long[]{0, 100, 200, 300};
        }

        if (playSound) {
            notification.defaults |= Notification.DEFAULT_SOUND;//声音
            notification.sound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6");
        }
        return notification;
    }


    public static Notification createDownloadProgressNotification(Context context) {
        LogUtils.d(TAG, "(getVersionDownLoadProgressNotification) ");
        // Returns null when there is no context, so callers must check the result.
        if (context == null) {
            LogUtils.error(TAG, "(getVersionDownLoadProgressNotification) context == null");
            return null;
        }
        Notification notification = createNotification(context, "版本更新", CHANNEL_ID, false, false, false, false);
        // Replaces the whole flag mask, so posting this notification again does not alert again.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;

        RemoteViews rv = new RemoteViews(AppConstants.appPackageName, R.layout.x5_version_up_down_load_notificaiton);
        rv.setImageViewResource(R.id.notification_image, R.mipmap.x5_icon_launcher);
        notification.contentView = rv;
        return notification;
    }


}
