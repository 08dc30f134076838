/*
 * Runs the relation flow against a loopback game server whose script fills the player's card, the
 * tag list and the relation reply, and records each relation request the app sends.
 * openRelationPage signs in with a role, points the game-proxy connection at the loopback server
 * and opens a private chat with player 41. It then taps that chat's relation row and returns the
 * add-friend page, and each test drives the tag picker from there. The static flags and the SENT
 * list are shared between the script and the tests, and reset clears them after each test.
 */
package social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.enu.X5RelationCommandResult;
import com.h3d.x51gameapp.module.social.event.EventMemberInfoMsg;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapRes;
import com.h3d.x51gameapp.module.social.event.PlayersByIdRes;
import com.h3d.x51gameapp.module.social.event.RelationCreateRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.AddFriendView;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.ChatOperationDetailPage;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.backstack.SingletonUISwitcher;
import app.chat2.ChatService;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.request.RequestManager;
import app.social.chat.CozeChatManager;
import app.social.flame.ChatSessionFragment;
import gameserver.LoopbackGameServer;

/** The relation row of a conversation's settings opens the add-friend page; the chosen relation tag goes to the game server. */
@RunWith(RobolectricTestRunner.class)
public class FamilyRelationTest {
    /**
     * Volatile so that writes from the test thread are seen by whichever thread runs the script.
     * Once added, the script stays registered, so with serving off it returns every reply
     * untouched.
     */
    private static volatile boolean serving;
    private static volatile boolean withSpecialTag; // the sign-in also hands out a special tag, of which the player holds none
    /**
     * Relation requests in the order the script saw them; copy-on-write so the test can read the
     * list while the script appends to it.
     */
    private static final List<EventMemberInfoMsg> SENT = new CopyOnWriteArrayList<>();

    /**
     * The id becomes the relation level the request carries once the tag is chosen, as the Mentor
     * test checks with 2.
     */
    private static AppellationBean tag(int id, String name, String title, String description) {
        AppellationBean tag = new AppellationBean();
        tag.id = id;
        tag.name = name;
        tag.title = title;
        tag.description = description;
        return tag;
    }

    /** The game proxy: the player's card (with the relation tags the sign-in hands out), the tag counts, the relation request. */
    private static final LoopbackGameServer.Script RELATIONS = (request, reply, session) -> {
        // The card reply gets a success result, a nickname and an extra pushed tag list; the
        // server-list reply gets an empty map; a relation request is recorded and answered as
        // sent.
        if (serving && reply instanceof PocketReqPersonInfoRes) {
            ((PocketReqPersonInfoRes) reply).result = X5AppPocketEventResult.XAPER_SUCCEED.value;
            ((PocketReqPersonInfoRes) reply).nick = "Ivy";
            // Tags are keyed by id: 0 is Friends and 2 is Mentor; with the special flag set, tag 5
            // is added and marked selected.
            PlayersByIdRes tags = new PlayersByIdRes();
            tags.playersById = new HashMap<>();
            tags.playersById.put(0, tag(0, "Friends", "friend", "friend"));
            tags.playersById.put(2, tag(2, "Mentor", "pupil", "mentor"));
            if (withSpecialTag) {
                tags.playersById.put(5, tag(5, "Sworn", "sibling", "sibling"));
                tags.playersById.get(5).selected = true;
            }
            // The tag list is pushed on the session as its own message, in addition to the card
            // reply.
            session.push(tags);
        } else if (serving && reply instanceof PlayerBeanMapRes) {
            ((PlayerBeanMapRes) reply).serverInfos = new HashMap<>();
        } else if (serving && request instanceof EventMemberInfoMsg) {
            SENT.add((EventMemberInfoMsg) request);
            ((RelationCreateRes) reply).resultCode = X5RelationCommandResult.RCR_SentCreateRequest.ordinal();
        }
        // Every other reply goes back unchanged.
        return reply;
    };

    @After
    public void reset() {
        ConsentedStart.quiesce(); // the pages' timers are done
        // Clearing the flags stops the still-registered script from answering in later tests.
        serving = false;
        withSpecialTag = false;
        SENT.clear();
    }

    private static void waitForWorkers() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Signs in with the relations served, opens Ivy's chat settings and taps the relation row. */
    private static AddFriendView openRelationPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The script and the serving flag are set before the app starts, so the first replies are
        // already scripted; the game-proxy address is set only once main() has run and the role is
        // in place.
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(RELATIONS);
        serving = true;
        ConsentedStart.main();
        X5RoleInfo role = new X5RoleInfo();
        role.setHasRole(true);
        ModuleManager.getInstance().getModule(LoginPresenter.class).loginState.setRoleInfo(role); // as a role sign-in leaves it
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);

        // Player 41's user key, generated by the contacts database helper, names the private chat
        // opened below; 41 is also the memberId the sent request must carry.
        GlobalPlayerId ivy = new GlobalPlayerId();
        ivy.pstid = 41;
        CozeChatManager contacts = ModuleManager.getInstance().getModule(CozeChatManager.class);
        ModuleManager.getInstance().getModule(ChatService.class).openDetailFragment(
                contacts.getDbHelper().generateUserKey(ivy), X51AppCozeType.X51ACT_Private, ivy, new HashMap<>());
        // Two seconds of looper time let the open request start the chat activity, which is then
        // built from the last started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The game-proxy sign-in runs after the chat page exists, and waitForWorkers then lets the
        // card and tag replies arrive.
        ConsentedStart.signInGameProxy();
        waitForWorkers();
        ChatSessionFragment session = (ChatSessionFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        // The settings page is reached as the session fragment's chatPresenter.
        ChatOperationDetailPage settings = (ChatOperationDetailPage) session.chatPresenter;

        settings.rootView.findViewById(R.id.ll_change_family_relationship_layout).performClick(); // the user taps the relation row
        waitForWorkers();
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup() // the add-friend page's host
                .get().onEnterAnimationComplete(); // as the system reports once the page's window has slid in
        waitForWorkers();
        // The add-friend page is the presenter of the current FamilyRelationFragment.
        return (AddFriendView) ((FamilyRelationFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).presenter;
    }

    @Test
    public void relationRowSendsChosenTag() throws Exception {
        AddFriendView page = openRelationPage();
        assertEquals("Ivy", ((TextView) page.container.findViewById(R.id.txt_nick)).getText().toString());
        // The card reply filled the nickname, and the tag shown first is Friends, id 0.
        assertEquals("Friends", ((TextView) page.container.findViewById(R.id.txt_tag_title_name)).getText().toString());

        page.container.findViewById(R.id.rl_option_tag).performClick(); // the tag picker, filled from the server's counts
        waitForWorkers();
        // Two tags in the default group, Friends and Mentor, so index 1 picks Mentor.
        assertEquals(2, page.optionView.rightChildView.getChildCount());
        page.optionView.rightChildView.getChildAt(1).findViewById(R.id.fl_channel_item_view).performClick();
        waitForWorkers();
        assertEquals("Mentor", ((TextView) page.container.findViewById(R.id.txt_tag_title_name)).getText().toString());

        page.container.findViewById(R.id.ln_fasong).performClick(); // send
        waitForWorkers();
        // Exactly one request is expected, for player 41 with level 2, which is Mentor's id.
        assertEquals(1, SENT.size());
        assertEquals(41, SENT.get(0).memberId);
        assertEquals(2, SENT.get(0).level);
        assertTrue(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof ChatSessionFragment); // the page closes once it is sent
    }

    /** A special tag the player holds none of (the server sends no count for it) is refused with a toast, not chosen. */
    @Test
    public void specialTagWithoutCountIsRefused() throws Exception {
        // Must be set before openRelationPage, since the tag list is pushed only with the card
        // reply during sign-in.
        withSpecialTag = true;
        AddFriendView page = openRelationPage();
        page.container.findViewById(R.id.rl_option_tag).performClick();
        waitForWorkers();

        // Index 1 of the left column is the special-tag group, which holds only tag 5.
        page.optionView.leftChildView.getChildAt(1).findViewById(R.id.fl_channel_item_view).performClick(); // the special tags
        waitForWorkers();
        assertEquals(1, page.optionView.rightChildView.getChildCount());
        page.optionView.rightChildView.getChildAt(0).findViewById(R.id.fl_channel_item_view).performClick();
        waitForWorkers();
        // The toast text is compared exactly as shown, and the title stays Friends, so the refused
        // tag was not chosen.
        assertEquals("缺少该称谓道具，无法选择。", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("Friends", ((TextView) page.container.findViewById(R.id.txt_tag_title_name)).getText().toString());
    }
}
