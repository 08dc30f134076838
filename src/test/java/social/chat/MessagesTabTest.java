/*
 * Drives the app end to end under Robolectric: it starts the app, signs a user in to IM, sends one
 * message to a peer and pins that peer's C2C session, then switches to the home page, taps a
 * bottom-bar tab and reads the session list's rows back. Every asynchronous step is followed by
 * settle(), so that answers from worker threads are posted and run before the next step reads the
 * UI. The @After hook calls ConsentedStart.quiesce() so that nothing started here runs on into the
 * next test.
 */
package social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.ui.view.social.ConfirmCallback;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.SessionViewHolder;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.backstack.SingletonUISwitcher;
import app.home.X5HomeFlutterFragment;
import app.home.bottom.HomeBottomTabFragment;
import app.social.chat.ChatContactsManager;

/** The messages tab, opened from the home page's bottom bar, lists the user's pinned IM conversation. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {
    @After
    public void quiesce() {
        ConsentedStart.quiesce(); // the pages' timers are done
    }

    /**
     * Each of the 30 rounds sleeps 10 ms of real time, so worker threads can post their results,
     * then runs the main looper 100 ms forward. In total that is about 300 ms of real time and 3 s
     * of looper time, and a result posted late still gets run in a later round.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) { // the chat store answers from its worker threads
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void messagesTabListsConversations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        settle();
        // The SDK is initialised only after the app has started and settled; any login error is
        // thrown from the callback and fails the test.
        V2TIMManager.getInstance().initSDK(app, 1, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login("nina", "sig", new V2TIMCallback() {
            public void onSuccess() {}
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        // The sent text starts with "000", and the assertion below expects the row to show only
        // what follows it.
        ImUtils.INSTANCE.startSendImMessage("000hi omar", "omar", null, false, new ConfirmCallback() {});
        GameNoticeBean pinned = new GameNoticeBean();
        pinned.setType(X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal());
        // The bean carries only a type and a badge URL, "c2c_" plus the peer's IM id; that badge
        // URL is what each listed row is reported by below.
        pinned.setBadgeUrl("c2c_omar");
        ModuleManager.getInstance().getModule(ChatContactsManager.class).setMuted(pinned, true, null); // as its settings page pins it

        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class); // where a finished sign-in lands
        settle();
        // The casts assume the home page shows the bottom-tab view, and any other page fails here
        // with ClassCastException.
        HomeBottomTabFragment home = (HomeBottomTabFragment) ((X5HomeFlutterFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).getCurrentView();
        // Clicking the tab at index 3 must leave SocialChatFragment2 as the current fragment, as
        // the cast below requires.
        home.bottomView.getTabView(3).performClick();
        settle();

        SocialChatFragment2 tab = (SocialChatFragment2) SingletonUISwitcher.getInstance().getCurrentFragment();
        List<String> listed = new ArrayList<>();
        List<GameNoticeBean> sessions = ((SocialChatFragment) tab.chatView).recentView.adapter.sessions;
        for (int i = 0; i < sessions.size(); i++) {
            // Only C2C sessions are read, so game sessions in the list do not change the result.
            if (sessions.get(i).getType() != X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) continue;
            // The row is fetched by adapter position, so it must already be laid out; otherwise
            // findViewHolderForAdapterPosition returns null and the next line throws.
            SessionViewHolder.SessionItemViewHolder row = (SessionViewHolder.SessionItemViewHolder) ((SocialChatFragment) tab.chatView).recentView.recyclerView.findViewHolderForAdapterPosition(i);
            // Only the first five characters of the time label are kept, which is the length of
            // the MM-dd date the assertion builds.
            listed.add(sessions.get(i).getBadgeUrl() + ": " + row.lastMessage.getText() + " " + row.time.getText().subSequence(0, 5));
        }
        assertEquals(List.of("c2c_omar: hi omar " + new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date())), listed); // without the prefix, dated today
        assertEquals(View.VISIBLE, ((SocialChatFragment) tab.chatView).recentView.recyclerView.getVisibility()); // shown with no game sessions
    }
}
