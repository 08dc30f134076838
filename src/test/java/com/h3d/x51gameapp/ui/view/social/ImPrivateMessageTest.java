/*
 * Sends a private text from alice to bob through ImUtils, then logs in as bob and reads his C2C
 * history with alice. The send result and the history are each checked straight after their calls
 * with no looper idling, so both callbacks must run before the calls return.
 */
package com.h3d.x51gameapp.ui.view.social;

import static org.junit.Assert.assertEquals;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A private text sent through ImUtils reaches the receiver's conversation in the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImPrivateMessageTest {
    /**
     * Logs in with a fixed signature; a login error fails the test at once by throwing from the
     * callback.
     */
    private static void login(String user) {
        V2TIMManager.getInstance().login(user, "sig", new V2TIMCallback() {
            public void onSuccess() {}
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
    }

    @Test
    public void sentTextArrivesInReceiversConversation() {
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, new V2TIMSDKConfig());
        login("alice");
        List<Object> sent = new ArrayList<>();
        ImUtils.INSTANCE.startSendImMessage("hello bob", "bob", null, false, new ConfirmCallback() {
            public void call(Object result) { sent.add(result); }
        });
        // One result means the send callback ran exactly once, before startSendImMessage returned.
        assertEquals(1, sent.size());
        // Logging in as bob switches the SDK's current user, so the history lookup is made from
        // bob's side.
        login("bob");
        List<V2TIMMessage> history = new ArrayList<>();
        ImUtils.INSTANCE.getC2CHistoryMessageList("alice", null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> list) { history.addAll(list); }
            public void onError(int code, String desc) {}
        });
        assertEquals(1, history.size());
        // The single history entry must carry alice as sender and the exact text she sent.
        assertEquals("alice", history.get(0).getSender());
        assertEquals("hello bob", history.get(0).getTextElem().getText());
    }
}
