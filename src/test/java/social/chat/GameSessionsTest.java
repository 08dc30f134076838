package social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketSendCozeMsg;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.ui.view.social.GameMessageSummaryFragment;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;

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

/** The game sessions page, opened from a game session row of the messages tab, lists the game's private sessions from the chat store. */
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
        push.m_send_time = System.currentTimeMillis();
        contacts.handleEvent(push);
        contacts.dispatcher.workExecutor.submit(() -> { }).get(); // the store's writes are done

        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class);
        settle();
        HomeBottomTabFragment home = (HomeBottomTabFragment) ((X5HomeFlutterFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).getCurrentView();
        home.bottomView.getTabView(3).performClick();
        settle();
        SocialChatFragment2 tab = (SocialChatFragment2) SingletonUISwitcher.getInstance().getCurrentFragment();
        GameNoticeBean row = new GameNoticeBean();
        row.setType(X5SessionTypeEnum.X5_GAME_SESSION.ordinal());
        row.setNickname(contacts.getDbHelper().generateUserKey(push.m_recipient));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SocialChatFragment) tab.chatView).recentView.onSessionClick(row);
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup(); // the page's host
        settle();

        GameSessionFragment page = (GameSessionFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        List<String> listed = new ArrayList<>();
        for (GameNoticeBean s : ((GameMessageSummaryFragment) page.sessionView).sessionList) {
            listed.add(s.getNickname() + ": " + s.getTag());
        }
        assertEquals(List.of("9002_1_44: see you in the hall"), listed);
    }
}
