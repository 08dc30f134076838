/*
 * Drives the app under Robolectric to check what official account 7's detail page lists. The first
 * test starts the app and feeds the contacts module a reply naming account 7 as an official
 * account, with one cached message card. It then walks from home tab 3 through the game sessions
 * page to the account's row, long-presses it and reads the detail page's messages and title. The
 * second test caches 21 cards and asks the contacts module directly for a page of 20. The module
 * lives on in the shared JVM, so forgetAccount clears what both tests put into it.
 */
package social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.FriendListData;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.social.GameMessageSummaryFragment;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;
import com.h3d.x51gameapp.ui.view.social.SocialItemViewHolder;
import com.h3d.x51gameapp.ui.view.social.message.OfficialMessageView;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.backstack.SingletonUISwitcher;
import app.home.X5HomeFlutterFragment;
import app.home.bottom.HomeBottomTabFragment;
import app.request.RequestCallback;
import app.social.chat.ChatContactsManager;
import social.chat.GameSessionFragment;
import social.chat.SocialChatFragment2;

/** An official account's messages, opened from its row on the game sessions page, list what the chat store holds for it. */
@RunWith(RobolectricTestRunner.class)
public class OfficialDetailTest {
    /**
     * Each of the 30 rounds sleeps 10 ms of real time, so work on other threads can post back,
     * then advances the paused main looper by 100 ms: about 300 ms real and 3 s of looper time in
     * all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) { // the chat store answers from its worker threads
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The chat store outlives the test in the shared JVM: the account's messages, its session row and profile go. */
    @After
    public void forgetAccount() throws Exception {
        ConsentedStart.quiesce(); // the pages' timers are done
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        contacts.dispatcher.sendPrivateText("7", null, true, null);
        // Blocking on get() of an empty task waits until that task has run; on an executor that
        // runs tasks in order, the work queued by the call above is finished by then.
        contacts.dispatcher.workExecutor.submit(() -> { }).get();
        // The key is the long 7L: if profiles is keyed by Long, an int 7 would box to an Integer
        // and remove nothing.
        contacts.profiles.remove(7L);
    }

    @Test
    public void officialRowOpensItsMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        settle();
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        CozeContactsUiRes ui = new CozeContactsUiRes(); // the contacts reply names the official accounts
        ui.uiInfo = new FriendListData();
        PlayerInfoData official = new PlayerInfoData();
        // Account 7 is the id the card below is filed under and the id inside the session nickname
        // 7_1343_7; its name is what the title bar must show.
        official.playerId = 7;
        official.name = "X5 News";
        official.signature = "news of the week";
        ui.systemAccountInfo = new ArrayList<>(List.of(official));
        contacts.handleEvent(ui);
        SocialCardInfo card = new SocialCardInfo(); // one message of official account 7
        card.setTotal(7);
        card.setUrl("doc-1");
        card.setDescription("Season two opens");
        card.setRank(1000);
        contacts.dispatcher.cacheSessions(new ArrayList<>(List.of(card)));
        contacts.dispatcher.workExecutor.submit(() -> { }).get();

        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class);
        settle();
        HomeBottomTabFragment home = (HomeBottomTabFragment) ((X5HomeFlutterFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).getCurrentView();
        home.bottomView.getTabView(3).performClick();
        settle();
        SocialChatFragment2 tab = (SocialChatFragment2) SingletonUISwitcher.getInstance().getCurrentFragment();
        GameNoticeBean row = new GameNoticeBean();
        row.setType(X5SessionTypeEnum.X5_GAME_SESSION.ordinal());
        row.setNickname("7_1343_7");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SocialChatFragment) tab.chatView).recentView.onSessionClick(row);
        // Robolectric records started activities without creating them, so the intent the click
        // started is taken from the application's shadow and setup() brings its X5NativeActivity
        // to resumed.
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        GameSessionFragment sessions = (GameSessionFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        GameMessageSummaryFragment summary = (GameMessageSummaryFragment) sessions.sessionView;
        // findFirst().get() throws NoSuchElementException if the store made no row with this
        // nickname, failing the test here; indexOf then gives that row's adapter position.
        int position = summary.sessionList.indexOf(summary.sessionList.stream()
                .filter(s -> "7_1343_7".equals(s.getNickname())).findFirst().get()); // the row the store made for the account
        // The holder is created on a throwaway FrameLayout parent with that position's view type
        // and bound by hand, so the row's listeners exist without a laid-out RecyclerView.
        SocialItemViewHolder holder = summary.messageAdapter.onCreateViewHolder(new FrameLayout(app), summary.messageAdapter.getItemViewType(position));
        summary.messageAdapter.onBindViewHolder(holder, position);
        holder.itemView.performLongClick();
        X5NativeActivity host = Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        host.onEnterAnimationComplete(); // as the system reports once the page's window has slid in
        settle();

        OfficialDetailFragment page = (OfficialDetailFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        OfficialMessageView view = (OfficialMessageView) page.presenter;
        List<String> listed = new ArrayList<>();
        for (SocialCardInfo m : view.messages) listed.add(m.getUrl() + ": " + m.getDescription());
        assertEquals(List.of("doc-1: Season two opens"), listed);
        assertEquals("X5 News", ((X5TitleBar) view.rootView.findViewById(R.id.x5t_title)).getTitleText());
    }

    /** More messages than a page holds: the page shows the newest ones, oldest first as the list shows them. */
    @Test
    public void officialPageHoldsTheNewestMessages() throws Exception {
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        ArrayList<SocialCardInfo> cards = new ArrayList<>(); // 21 weekly messages of official account 7
        for (int week = 1; week <= 21; week++) {
            SocialCardInfo card = new SocialCardInfo();
            card.setTotal(7);
            card.setUrl("doc-" + week);
            card.setDescription("Week " + week);
            card.setRank(1000 + week);
            cards.add(card);
        }
        contacts.dispatcher.cacheSessions(cards);
        contacts.dispatcher.workExecutor.submit(() -> { }).get();

        List<String> listed = new ArrayList<>();
        contacts.loadFriendList(7, 20, new RequestCallback<List<SocialCardInfo>>(null) { // as the official page asks for its 20
            @Override
            public void onRequestSucc(List<SocialCardInfo> page) {
                for (SocialCardInfo m : page) listed.add(m.getUrl());
            }
        });
        // As the cache write was waited for on workExecutor, the query is waited for on
        // queryExecutor; idling the main looper then runs anything it posted there before listed
        // is checked.
        contacts.dispatcher.queryExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> newest = new ArrayList<>();
        // With 21 cards and a page of 20, the lowest-ranked card, doc-1, is left out: the expected
        // list is doc-2 to doc-21, oldest first.
        for (int week = 2; week <= 21; week++) newest.add("doc-" + week);
        assertEquals(newest, listed);
    }
}
