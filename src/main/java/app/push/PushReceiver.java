/*
 * Callbacks for three push events: a notification clicked, a notification shown, and a text
 * message received.
 */
package app.push;

import android.content.Context;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public interface PushReceiver {
    void onNotificationClicked(Context context, XGPushClickedResult notification);

    void onTextMessage(Context context, XGPushTextMessage notification);

    void onNotificationShowed(Context context, XGPushShowedResult notifiShowedRlt);

}
