/*
 * Handles notification clicks. When the result is a click action and neither the context nor the
 * notification is null, it logs the message details and checks that the custom content parses as
 * JSON. After a delay it hands the click to PushManager. It replaces the empty click handler of
 * PushMessageReceiver and keeps that class's shown-notification and text-message handling.
 */
package app.push;

import android.content.Context;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushClickedResult;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickReceiver extends PushMessageReceiver {
    public NotificationClickReceiver() {
    }

    @Override
    public void onNotificationClicked(final Context context, final XGPushClickedResult notification) {
        if (context != null && notification != null) {
            if (notification.getActionType() == NotificationAction.clicked.getType()) {
                LogUtils.info(TAG, "获取到了通知点击事件， id = " + notification.getMsgId() + " content = " + notification.getContent() + "\n channel = " + notification.getPushChannel() + "\n params = " + notification.getCustomContent());
                String customContentString = notification.getCustomContent();
                // A parse failure is only logged, and the click is still forwarded below.
                try {
                    JSONObject customContentJson = new JSONObject(customContentString);
                } catch (JSONException e) {
                    LogUtils.info(TAG, "custom content is not valid JSON: " + e.getMessage());
                }
                // The click reaches PushManager through HandlerUtil after 1500 ms, not at once.
                HandlerUtil.getInstance().postDelayed(1500, new Runnable() {
                    @Override
                    public void run() {
                        PushManager.getInstance().onClickAction(context, notification);
                    }
                });
            }
        }
    }


}
