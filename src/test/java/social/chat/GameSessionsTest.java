package social.chat;

import static org.junit.Assert.assertEquals;
import static com.h3d.x51gameapp.ConsentedStart.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketSendCozeMsg;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.backstack.SingletonUISwitcher;
import app.request.RequestManager;
import app.social.chat.ChatContactsManager;
import gameserver.LoopbackGameServer;

/** The game sessions page, opened from a game session row of the messages tab, lists the game's private sessions from the chat store as rows, each with its own pin and mute labels and its player's avatar. */
@RunWith(RobolectricTestRunner.class)
public class GameSessionsTest {
    @After
    public void quiesce() {
        ConsentedStart.quiesce(); // the pages' timers are done
    }

    @Test
    public void gameSessionRowOpensItsSessions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        settle();
        ConsentedStart.openMessagesTabWithGameRole();

        LoopbackGameServer server = LoopbackGameServer.start();
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        push(contacts, 44, "Noa", "see you in the hall");
        push(contacts, 45, "Mira", "later");
        contacts.setDraft("9002_1_44", true, null); // as the chat's settings pin it
        contacts.setUnDisturbStatus(X51AppCozeType.X51ACT_Private, "9002_1_45", true, null); // and mute it
        ConsentedStart.signInGameProxy();
        settle();
        contacts.dispatcher.workExecutor.submit(() -> { }).get(); // the store's writes are done
        settle();
        SocialChatFragment tab = (SocialChatFragment) ((SocialChatFragment2) SingletonUISwitcher.getInstance().getCurrentFragment()).chatView;
        int row = tab.recentView.adapter.sessions.indexOf(tab.recentView.adapter.sessions.stream()
                .filter(s -> "9002_1_44".equals(s.getNickname())).findFirst().get());
        tab.recentView.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick(); // the game session row
        X5NativeActivity host = Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get(); // the page's host
        settle();

        assertEquals(GameSessionFragment.class, SingletonUISwitcher.getInstance().getCurrentFragment().getClass());
        RecyclerView list = host.findViewById(R.id.x5_game_message_list);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView name = item.findViewById(R.id.recent_item_name);
            TextView text = item.findViewById(R.id.recent_item_message);
            if (name != null) listed.add(name.getText() + ": " + text.getText()
                    + (item.findViewById(R.id.recent_item_top).getVisibility() == View.VISIBLE ? " 置顶" : "")
                    + (item.findViewById(R.id.recent_item_mute).getVisibility() == View.VISIBLE ? " 免打扰" : ""));
        }
        assertEquals(List.of("Noa: see you in the hall 置顶", "Mira: later 免打扰"), listed); // the pinned row first
        assertEquals(List.of(), ShadowLog.getLogs().stream().map(log -> log.msg).filter(msg -> msg.equals("DownloadBmpByUrl Noa")
                || msg.equals("DownloadBmpByUrl Mira")).collect(Collectors.toList())); // the avatars are asked for by the players' keys, no address is made of a name
    }

    /** A private message the game pushes from player 9002_1_pstid. */
    public static void push(ChatContactsManager contacts, long pstid, String sender, String text) {
        X5CEventX51AppPocketSendCozeMsg push = new X5CEventX51AppPocketSendCozeMsg();
        push.m_chat_type = X51AppCozeType.X51ACT_Private.ordinal();
        push.m_recipient = new GlobalPlayerId();
        push.m_recipient.account = 9002;
        push.m_recipient.zoneid = 1;
        push.m_recipient.pstid = pstid;
        push.m_sender_name = sender;
        push.m_content = MessageTags.newBuilder().appendText(text).build(); // the game's chat markup
        push.m_send_time = System.currentTimeMillis() / 1000; // the game's times are in seconds
        contacts.handleEvent(push);
    }
}
