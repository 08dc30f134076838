/*
 * Checks that deleting a chat's history from the conversation settings empties the IM conversation
 * with the peer. The test initialises the IM SDK, signs in as carol and sends one message to dave,
 * then confirms that message is in the history. It then builds a private-chat session page whose
 * presenter is a proxy recording what onRemoveMsgComplete receives. After deleteChatHistory it
 * expects one completion reported as true and an empty history.
 */
package app.social.flame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.ConfirmCallback;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Clearing the history from the conversation settings empties the IM conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionClearHistoryTest {
    /**
     * Collects the peer's C2C history through the callback. The list is returned straight after
     * the request, so it holds only what onSuccess delivered before the call returned. An error
     * leaves it empty.
     */
    private static List<V2TIMMessage> history(String peer) {
        List<V2TIMMessage> history = new ArrayList<>();
        ImUtils.INSTANCE.getC2CHistoryMessageList(peer, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> list) { history.addAll(list); }
            public void onError(int code, String desc) {}
        });
        return history;
    }

    @Test
    public void clearHistoryEmptiesConversation() {
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login("carol", "sig", new V2TIMCallback() {
            public void onSuccess() {}
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        // A single message is sent, so the history check that follows expects exactly 1.
        ImUtils.INSTANCE.startSendImMessage("hi dave", "dave", null, false, new ConfirmCallback() {});
        assertEquals(1, history("dave").size());
        List<Object> done = new ArrayList<>();
        ChatSessionFragment page = new ChatSessionFragment();
        page.cozeType = X51AppCozeType.X51COMMUNITY_PrivateChat;
        page.extraParams.put("iMUserId", "dave");
        // Every presenter call answers null. Only onRemoveMsgComplete is looked at, and its first
        // argument is stored in done.
        page.chatPresenter = (ChatOperationContract.ChatPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatOperationContract.ChatPresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRemoveMsgComplete")) done.add(args[0]);
                    return null;
                });
        page.deleteChatHistory();
        // One completion, reporting true, and then 0 messages in dave's history.
        assertEquals(1, done.size());
        assertTrue((Boolean) done.get(0));
        assertEquals(0, history("dave").size());
    }
}
