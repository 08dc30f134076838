/*
 * Checks that push events delivered through XGPushManager reach the static callback registered on
 * XGMessageReceiver, and that a delivered notification is also posted to the NotificationManager.
 * Each callback adds one short string to a list, so one assertion covers both which callbacks ran
 * and in what order. The registered callback is static state shared between tests, so tearDown
 * clears it after each one.
 */
package com.h3d.x51gameapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.push.PushReceiver;

@RunWith(RobolectricTestRunner.class)
public class XGMessageReceiverTest {
    /**
     * Holds one string per callback, in arrival order; JUnit builds a new test instance for each
     * test, so every test starts with an empty list.
     */
    private final List<String> received = new ArrayList<>();

    /**
     * Each entry starts with the event kind, so one list can tell clicks, shown notifications and
     * text messages apart.
     */
    private final PushReceiver callback = new PushReceiver() {
        @Override
        public void onNotificationClicked(Context context, XGPushClickedResult result) {
            received.add("clicked " + result.getCustomContent());
        }

        @Override
        public void onNotificationShowed(Context context, XGPushShowedResult result) {
            received.add("showed " + result.getTitle() + " " + result.getCustomContent());
        }

        @Override
        public void onTextMessage(Context context, XGPushTextMessage message) {
            received.add("text " + message.getCustomContent());
        }
    };

    @After
    public void tearDown() {
        XGMessageReceiver.setPushCallback(null);
    }

    @Test
    public void pushedNotificationIsShownAndReachesTheAppCallback() {
        Application app = RuntimeEnvironment.getApplication();
        XGMessageReceiver.setPushCallback(callback);

        int id = XGPushManager.deliverNotification(app, "Reply", "someone replied", "{\"type\":1,\"uid\":\"0\"}");
        XGPushManager.deliverTextMessage(app, "t", "c", "{\"data\":{}}");
        // Idling the main looper runs whatever the deliveries posted there, so the callbacks have
        // run before the assertions.
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(id));
        // Only a showed and a text entry are expected; nothing was clicked, so
        // onNotificationClicked must not have run.
        assertEquals(List.of("showed Reply {\"type\":1,\"uid\":\"0\"}", "text {\"data\":{}}"), received);
    }

    @Test
    public void eventsWithoutACallbackAreDropped() {
        Application app = RuntimeEnvironment.getApplication();
        XGPushManager.deliverTextMessage(app, "t", "c", "{}");
        ShadowLooper.idleMainLooper();
        // This test never registers a callback, and tearDown nulls it after the other test, so the
        // delivered message is dropped and nothing is recorded.
        assertEquals(0, received.size());
    }
}
