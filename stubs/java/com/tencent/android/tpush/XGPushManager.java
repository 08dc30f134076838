// Stand-in for the push SDK (absent). The push server is not rebuilt: registering makes a device
// token and keeps tags and accounts in the app's preferences; a message is handed in with
// deliverNotification / deliverTextMessage (by the start class's Intent or a test, in place of the
// server). A notification message is shown through the system's NotificationManager (when
// notifications are enabled) and reported to the app's push receivers; tapping it reports the tap
// to the receivers, after which the app's launch activity starts with the message's custom content.
package com.tencent.android.tpush;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class XGPushManager {
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    private static final String CHANNEL = "xg_push_standin";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public enum AccountType {
        UNKNOWN(0), CUSTOM(1), IMEI(1000), PHONE_NUMBER(1002), WX_OPEN_ID(1003), QQ_OPEN_ID(1004), EMAIL(1005);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    /**
     * The callback fires at once on the caller's thread with the locally made token, before the
     * register broadcast goes out. The SDK answers only after reaching its server.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences p = XGPushConfig.prefs(context);
        String token = p.getString("token", "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("token", token).apply();
        }
        p.edit().putBoolean("registered", true).apply();
        if (callback != null) callback.onSuccess(token, 0);
        feedback(context, new Intent().putExtra("kind", "register").putExtra("token", token));
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().putBoolean("registered", false).apply();
        if (callback != null) callback.onSuccess(null, 0);
        feedback(context, new Intent().putExtra("kind", "unregister"));
    }

    public static void getConnectState(Context context, XGIOperateCallback callback) {
        boolean registered = XGPushConfig.prefs(context).getBoolean("registered", false);
        callback.onSuccess(registered ? 1 : 0, registered ? 1 : 0);
    }

    private static Set<String> tags(Context context) {
        return new HashSet<>(XGPushConfig.prefs(context).getStringSet("tags", new HashSet<>()));
    }

    private static void saveTags(Context context, Set<String> tags) {
        XGPushConfig.prefs(context).edit().putStringSet("tags", tags).apply();
    }

    public static void appendTags(Context context, String operateName, Set<String> tags, XGIOperateCallback callback) {
        Set<String> all = tags(context);
        all.addAll(tags);
        saveTags(context, all);
        if (callback != null) callback.onSuccess(operateName, 0);
    }

    public static void delTags(Context context, String operateName, Set<String> tags, XGIOperateCallback callback) {
        Set<String> all = tags(context);
        all.removeAll(tags);
        saveTags(context, all);
        if (callback != null) callback.onSuccess(operateName, 0);
    }

    public static void clearTags(Context context, String operateName, XGIOperateCallback callback) {
        saveTags(context, new HashSet<>());
        if (callback != null) callback.onSuccess(operateName, 0);
    }

    public static void queryTags(Context context, String operateName, int offset, int limit, XGIOperateCallback callback) {
        List<String> all = new ArrayList<>(tags(context));
        List<String> page = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        callback.onSuccess(String.join(",", page), all.size());
    }

    /**
     * Replaces the whole stored account set with this list, so any account not listed is dropped.
     * The SDK's upsert adds or updates accounts instead.
     */
    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        Set<String> names = new HashSet<>();
        for (AccountInfo a : accounts) names.add(a.accountType + ":" + a.account);
        XGPushConfig.prefs(context).edit().putStringSet("accounts", names).apply();
        if (callback != null) callback.onSuccess(null, 0);
    }

    public static void clearAccounts(Context context, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().remove("accounts").apply();
        if (callback != null) callback.onSuccess(null, 0);
    }

    public static void clearLocalNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static String getCustomContentFromIntent(Context context, Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
    }

    /** The tap that started this activity, when it was started from a push notification. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_CUSTOM_CONTENT)) return null;
        XGPushClickedResult r = new XGPushClickedResult();
        fill(r, intent);
        return r;
    }

    public static void onActivityStoped(Activity activity) {
    }

    /** A pushed text message: no notification, handed to the app's receivers. */
    public static void deliverTextMessage(Context context, String title, String content, String customContent) {
        Intent i = message(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE), NEXT_ID.getAndIncrement(), title, content, customContent);
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    /** A pushed notification message: shown (unless disabled) and reported; returns its id, or -1 when not shown. */
    public static int deliverNotification(Context context, String title, String content, String customContent) {
        if (!XGPushConfig.isNotificationShowEnabled(context)) return -1;
        int id = NEXT_ID.getAndIncrement();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) launch = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        message(launch, id, title, content, customContent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent tap = message(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK), id, title, content, customContent)
                .putExtra("kind", "clicked").putExtra("launch", launch).setPackage(context.getPackageName());
        Notification n = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntent.getBroadcast(context, -id, new Intent(tap).putExtra("action_type", XGPushClickedResult.NOTIFACTION_DELETED_TYPE), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        nm.notify(id, n);
        feedback(context, message(new Intent(), id, title, content, customContent).putExtra("kind", "showed"));
        return id;
    }

    private static Intent message(Intent i, int id, String title, String content, String customContent) {
        return i.putExtra("msg_id", (long) id).putExtra("notification_id", id).putExtra("title", title)
                .putExtra("content", content).putExtra(EXTRA_CUSTOM_CONTENT, customContent);
    }

    private static void feedback(Context context, Intent i) {
        i.setAction(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    static void fill(XGPushTextMessage m, Intent i) {
        m.msgId = i.getLongExtra("msg_id", 0);
        m.title = i.getStringExtra("title");
        m.content = i.getStringExtra("content");
        m.customContent = i.getStringExtra(EXTRA_CUSTOM_CONTENT);
        if (m instanceof XGPushShowedResult) ((XGPushShowedResult) m).notificationId = i.getIntExtra("notification_id", 0);
    }
}
