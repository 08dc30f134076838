/*
 * Exercises two chat paths under Robolectric: turning a community chat history message into
 * display rows, and sending a game message through the loopback game server. The first test sets a
 * community chat bean on a ChatService and then calls imMessagesToMsgInfo. The second test starts
 * the loopback server and registers a script that captures the content of the send request. It
 * then points the request manager at the server, initializes modules, sends, and signs in. Finally
 * it polls the main looper until the captured content arrives.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketSendCozeMsg;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.request.RequestManager;
import gameserver.LoopbackGameServer;

/** Community chat history turned into rows. */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    @Test
    public void faceMessageInCommunityHistoryBecomesATextRow() {
        ChatService chat = new ChatService(ModuleManager.getInstance(), RuntimeEnvironment.getApplication());
        // The community chat bean is set before any conversion, so imMessagesToMsgInfo runs with
        // this chat in place.
        chat.setCommunityChatBean(new X5CommunityPrivateChatCommonBean("77", "mona", null, "Mona", null, null, null,
                "c2c_mona", null));
        // A face message carrying the bytes of "[smile]"; the assertions expect one row whose
        // content is that same text.
        V2TIMMessage face = V2TIMManager.getMessageManager().createFaceMessage(1, "[smile]".getBytes());

        ArrayList<X5SocialMsgInfo> rows = chat.imMessagesToMsgInfo(List.of(face));

        assertEquals(1, rows.size());
        assertEquals("[smile]", rows.get(0).msgContent);
    }

    @Test
    public void faceFollowedByALetterReachesTheGameWithTheFace() throws Exception {
        LoopbackGameServer server = LoopbackGameServer.start();
        AtomicReference<String> sent = new AtomicReference<>();
        // The script runs for each request the server receives; it records only the send request's
        // content and returns the reply unchanged.
        LoopbackGameServer.addScript((request, reply, session) -> {
            if (request instanceof X5CEventX51AppPocketSendCozeMsg) {
                sent.set(((X5CEventX51AppPocketSendCozeMsg) request).m_content);
            }
            return reply;
        });
        // The game proxy server type is pointed at the loopback host and port before modules
        // initialize and before sign-in.
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        ModuleManager.getInstance().initializeModules(); // as the splash does

        // "hi", the first face of the input panel, then "a", sent to a game friend
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).sendGameMessage(X51AppCozeType.X51ACT_Private,
                "9002_1_44", "", "hi#x5_newqqface0001a", false, null);
        // Sign-in comes after the send call; the loop below waits for the message to reach the
        // server.
        ConsentedStart.signInGameProxy();
        // Up to 300 rounds of idling the main looper and sleeping 10 ms, about three seconds,
        // stopping once content is captured; if none arrives, sent stays null and the assertion
        // fails.
        for (int i = 0; i < 300 && sent.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The exact content the game receives for the text, the face and the trailing letter.
        assertEquals("$t$hi$z$ik1$18$18$$t$a$z", sent.get());
    }
}
