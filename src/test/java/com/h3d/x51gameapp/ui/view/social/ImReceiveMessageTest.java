/*
 * Checks that a text message sent from one IM account to another reaches the chat views as a
 * MessageItem posted on the default EventBus by ImUtils' receive listener. The test registers
 * itself on the bus, signs in as the sender and sends, then signs in as the recipient. It then
 * runs the main looper so that the queued SDK callbacks and bus posts happen before it counts what
 * arrived.
 */
package com.h3d.x51gameapp.ui.view.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A private message received through ImUtils' listener is handed to the chat views on the event bus. */
@RunWith(RobolectricTestRunner.class)
public class ImReceiveMessageTest {
    /**
     * Holds only messages not sent by the signed-in user, as onMessage filters them; it is read
     * only after the looper has idled and the test has unregistered.
     */
    public final List<V2TIMMessage> received = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageItem item) {
        if (!item.getMessage().isSelf()) received.add(item.getMessage()); // the sender's own send is posted too
    }

    private static void login(String user) {
        // The signature argument is fixed, and any login error fails the test through the thrown
        // AssertionError.
        V2TIMManager.getInstance().login(user, "sig", new V2TIMCallback() {
            public void onSuccess() {}
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
    }

    @Test
    public void receivedMessageReachesChatViews() {
        // The SDK is set up with the application and app id before the listener is added and
        // before any login, and the test relies on that order.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, new V2TIMSDKConfig());
        ImUtils.INSTANCE.addReceiveMessageListener();
        EventBus.getDefault().register(this);
        login("frank");
        ImUtils.INSTANCE.startSendImMessage("hello grace", "grace", null, false, new ConfirmCallback() {});
        // Switching the signed-in account to the recipient lets the message sent just before be
        // delivered to this side.
        login("grace");
        // Two seconds of simulated main-looper time let the login, the delivery and the event-bus
        // posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Unregistering before the asserts keeps later posts from changing the list being checked.
        EventBus.getDefault().unregister(this);
        assertEquals(1, received.size());
        assertEquals("hello grace", received.get(0).getTextElem().getText());
    }
}
