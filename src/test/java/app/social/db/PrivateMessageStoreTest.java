/*
 * Feeds private-chat pushes into ChatContactsManager.handleEvent and reads them back with
 * loadRecentList, keyed by the session string generateUserKey builds from the recipient. Writes
 * run on the dispatcher's workExecutor and reads on its queryExecutor. After each one the test
 * waits on an empty task submitted to the same executor, then idles the main looper so posted
 * callbacks run. The helpers push and texts wrap these two halves. The second test also saves a
 * game message from Ben through saveGameMsgs and checks that Mia's conversation still holds only
 * her message.
 */
package app.social.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.X5ChatMessage;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBodyBean;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketSendCozeMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.request.RequestCallback;
import app.social.chat.ChatContactsManager;

/** A private message the game server pushes is stored in the chat database and the chat's local load reads it back. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageStoreTest {
    @Test
    public void pushedPrivateMessageReadsBack() throws Exception {
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        X5CEventX51AppPocketSendCozeMsg push = new X5CEventX51AppPocketSendCozeMsg();
        // The chat type is carried as the enum's ordinal.
        push.m_chat_type = X51AppCozeType.X51ACT_Private.ordinal();
        push.m_recipient = new GlobalPlayerId();
        push.m_recipient.account = 9001;
        push.m_recipient.zoneid = 1;
        push.m_recipient.pstid = 42;
        push.m_sender_name = "Mia";
        push.m_content = "see you in the hall";
        // Milliseconds here, whereas the game message below uses seconds.
        push.m_send_time = System.currentTimeMillis();
        contacts.handleEvent(push);
        contacts.dispatcher.workExecutor.submit(() -> { }).get(); // the store's writes are done

        List<X5ChatMessage> read = new ArrayList<>();
        // The message is stored and read under a key built from the recipient's GlobalPlayerId.
        String session = contacts.getDbHelper().generateUserKey(push.m_recipient);
        // Up to 6 recent messages; the single push means one row is expected.
        contacts.loadRecentList(X51AppCozeType.X51ACT_Private, session, 6, false, new RequestCallback<List<X5ChatMessage>>(null) {
            @Override
            public void onRequestSucc(List<X5ChatMessage> list) {
                read.addAll(list);
            }
        });
        contacts.dispatcher.queryExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, read.size());
        assertEquals("see you in the hall", read.get(0).getContent());
        // The sender name is read back as the message's cover.
        assertEquals("Mia", read.get(0).getCover());
    }

    /**
     * Each call gets its own account and pstid, with zone fixed at 1, so each partner has a
     * separate key.
     */
    private static GlobalPlayerId push(ChatContactsManager contacts, long account, long pstid, String name, String text) throws Exception {
        X5CEventX51AppPocketSendCozeMsg push = new X5CEventX51AppPocketSendCozeMsg();
        push.m_chat_type = X51AppCozeType.X51ACT_Private.ordinal();
        push.m_recipient = new GlobalPlayerId();
        push.m_recipient.account = account;
        push.m_recipient.zoneid = 1;
        push.m_recipient.pstid = pstid;
        push.m_sender_name = name;
        push.m_content = text;
        push.m_send_time = System.currentTimeMillis();
        contacts.handleEvent(push);
        // Waits for the write, so a read that follows sees the stored row.
        contacts.dispatcher.workExecutor.submit(() -> { }).get(); // the store's writes are done
        return push.m_recipient;
    }

    private static List<String> texts(ChatContactsManager contacts, GlobalPlayerId partner) throws Exception {
        List<String> read = new ArrayList<>();
        // A limit of 20 is well above the few messages any conversation gets here.
        contacts.loadRecentList(X51AppCozeType.X51ACT_Private, contacts.getDbHelper().generateUserKey(partner), 20, false,
                new RequestCallback<List<X5ChatMessage>>(null) {
            @Override
            public void onRequestSucc(List<X5ChatMessage> list) {
                for (X5ChatMessage m : list) read.add(m.getContent());
            }
        });
        contacts.dispatcher.queryExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return read;
    }

    /** Messages the game kept for Ben while the app was away get ids of their own: Mia's later message stays. */
    @Test
    public void gameMessagesKeepOtherConversations() throws Exception {
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        GlobalPlayerId ben = push(contacts, 9102, 52, "Ben", "dance at eight?");
        GlobalPlayerId mia = push(contacts, 9103, 53, "Mia", "see you in the hall");

        X5GameMsgBean fromBen = new X5GameMsgBean();
        // The from fields are built from Ben's ids, so the game message belongs with his pushed
        // message and not Mia's.
        fromBen.setFrom_account(String.valueOf(ben.account));
        fromBen.setFrom_zone_id(ben.zoneid);
        fromBen.setFrom_pstid(String.valueOf(ben.pstid));
        fromBen.setNickName("Ben");
        fromBen.setMsg_time(String.valueOf(System.currentTimeMillis() / 1000));
        X5GameMsgBodyBean body = new X5GameMsgBodyBean();
        body.setRaw_msg("I am in the hall now");
        fromBen.setMsg_body(body);
        List<Boolean> saved = new ArrayList<>();
        // The list is wrapped in a mutable ArrayList rather than passing List.of directly.
        contacts.saveGameMsgs(new ArrayList<>(List.of(fromBen)), new RequestCallback<Boolean>(null) {
            @Override
            public void onRequestSucc(Boolean ok) {
                saved.add(ok);
            }
        });
        contacts.dispatcher.workExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), saved);
        // Mia's conversation must not gain Ben's game message or lose her own.
        assertEquals(List.of("see you in the hall"), texts(contacts, mia));
        // The game message, saved after the push, is read back first.
        assertEquals(List.of("I am in the hall now", "dance at eight?"), texts(contacts, ben));
    }
}
