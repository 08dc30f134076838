package social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.backstack.SingletonUISwitcher;
import app.home.X5HomeFlutterFragment;
import app.home.bottom.HomeBottomTabFragment;
import app.social.chat.ChatContactsManager;

/** The game sessions page, opened from a game session row of the messages tab, lists the game's private sessions from the chat store as rows. */
@RunWith(RobolectricTestRunner.class)
public class GameSessionsTest {
    @After
    public void quiesce() {
        ConsentedStart.quiesce(); // the pages' timers are done
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) { // the chat store answers from its worker threads
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void gameSessionRowOpensItsSessions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        settle();
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        X5CEventX51AppPocketSendCozeMsg push = new X5CEventX51AppPocketSendCozeMsg();
        push.m_chat_type = X51AppCozeType.X51ACT_Private.ordinal();
        push.m_recipient = new GlobalPlayerId();
        push.m_recipient.account = 9002;
        push.m_recipient.zoneid = 1;
        push.m_recipient.pstid = 44;
        push.m_sender_name = "Noa";
        push.m_content = MessageTags.newBuilder().appendText("see you in the hall").build(); // the game's chat markup
        push.m_send_time = System.currentTimeMillis() / 1000; // the game's times are in seconds
        contacts.handleEvent(push);
        contacts.dispatcher.workExecutor.submit(() -> { }).get(); // the store's writes are done

        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class);
        settle();
        HomeBottomTabFragment home = (HomeBottomTabFragment) ((X5HomeFlutterFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).getCurrentView();
        home.bottomView.getTabView(3).performClick();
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
            TextView name = list.getChildAt(i).findViewById(R.id.recent_item_name);
            TextView text = list.getChildAt(i).findViewById(R.id.recent_item_message);
            if (name != null) listed.add(name.getText() + ": " + text.getText());
        }
        assertEquals(List.of("Noa: see you in the hall"), listed);
    }
}
