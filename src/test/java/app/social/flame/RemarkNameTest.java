/*
 * Checks the remark flow of a private chat against a loopback game server whose script returns one
 * contact, Pia, in the list and with the friend type each test chooses. tapRemarkRow starts the
 * app, signs in to the game proxy, waits until Pia's session exists, opens her chat settings page
 * in a host activity and taps the remark row. The remark editor then opens in a second host
 * activity. One test saves a remark and expects it both as the session's display name and on the
 * settings page. The other test only expects the editor to open for a cross-server friend.
 */
package app.social.flame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.FriendListData;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.control.X5CanDeleteAbleEdit;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.ChatOperationDetailPage;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.NicknameEditView;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.backstack.SingletonUISwitcher;
import app.chat2.ChatService;
import app.request.RequestManager;
import app.social.chat.CozeChatManager;
import gameserver.LoopbackGameServer;

/** The remark row of a private conversation's settings page opens the remark editor; a saved remark is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class RemarkNameTest {
    /**
     * While this is null, the script leaves replies untouched. Reset clears it after each test.
     */
    private static volatile X5ContactUiType list; // the contacts list the game proxy puts Pia in
    /**
     * Read only when list is set, so it must be assigned together with list.
     */
    private static volatile X5FriendType type;

    /** The game proxy's contacts answer: Pia in one list. */
    private static final LoopbackGameServer.Script CONTACTS = (request, reply, session) -> {
        // Contacts replies are rewritten only while a list is chosen. All other replies pass
        // through as they came.
        if (list != null && reply instanceof CozeContactsUiRes) {
            CozeContactsUiRes res = (CozeContactsUiRes) reply;
            res.result = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            // The reply claims to be the chosen list, so Pia lands in that list on the client.
            res.loadType = list.toValue();
            ContactSingle pia = new ContactSingle();
            pia.playerId = pia();
            pia.nick = "Pia";
            // The friend type ordinal picks the kind of relation the settings page sees for Pia.
            pia.type = type.ordinal();
            res.uiInfo = new FriendListData();
            res.uiInfo.friends = new ArrayList<>(List.of(pia));
        }
        return reply;
    };

    /**
     * Used to pick up each activity the app starts, so it can be built as a real host.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by tapRemarkRow and read by the tests after it returns.
     */
    private CozeChatManager contacts;
    private ChatOperationDetailPage page;

    @After
    public void reset() {
        // Stops the app's pending work and, by clearing list, turns off the script for later
        // tests.
        ConsentedStart.quiesce(); // the pages' timers are done
        list = null;
    }

    /**
     * Returns a new but equal id on each call, so generateUserKey gets the same input here, in the
     * script and in the assertions.
     */
    private static GlobalPlayerId pia() {
        GlobalPlayerId pia = new GlobalPlayerId();
        pia.pstid = 31;
        pia.zoneid = 2;
        return pia;
    }

    /**
     * Each round sleeps 10 ms of real time, then advances the main looper 100 ms. Thirty rounds
     * give about 3 s of looper time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) { // replies arrive on the network thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Signs in to the game proxy, which sends the contacts, then opens the settings page of Pia's private chat and taps its remark row. */
    private void tapRemarkRow(X5ContactUiType inList, X5FriendType asType) throws Exception {
        // The script is added before list is set. Until then it passes replies through, and from
        // the next step on it answers with Pia.
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(CONTACTS);
        list = inList;
        type = asType;
        ConsentedStart.main();
        X5RoleInfo role = new X5RoleInfo();
        role.setHasRole(true);
        ModuleManager.getInstance().getModule(LoginPresenter.class).loginState.setRoleInfo(role); // as a role sign-in leaves it
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        contacts = ModuleManager.getInstance().getModule(CozeChatManager.class);
        contacts.refresh(); // starts the connection; waits queued for the sign-in
        ConsentedStart.signInGameProxy();
        // The session key used both for the wait and for opening the chat.
        String key = contacts.getDbHelper().generateUserKey(pia());
        // Polls up to 300 times, about 3 s of sleeping, until Pia's session exists. If it never
        // appears, the loop ends and the steps below fail.
        for (int i = 0; i < 300 && contacts.getSessionByName(key) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        ModuleManager.getInstance().getModule(ChatService.class).openDetailFragment(key, X51AppCozeType.X51ACT_Private, pia(), new HashMap<>());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Opening the chat starts a host activity, which is built from the started intent so the
        // settings page is created.
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        // The settings page is the presenter of the chat session fragment now on top.
        page = (ChatOperationDetailPage) ((ChatSessionFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).chatPresenter;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click guard
        // The remark row, whose click opens the editor.
        page.rootView.findViewById(R.id.ll_beizhu_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The editor opens in another host activity, which is built here.
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
    }

    @Test
    public void familyFriendRemarkIsSavedAndShown() throws Exception {
        tapRemarkRow(X5ContactUiType.Friend, X5FriendType.FT_Relation);
        // The editor's view belongs to the NickNameFragment now on top of the switcher.
        NicknameEditView editor = (NicknameEditView) ((NickNameFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).view;
        ((X5CanDeleteAbleEdit) editor.rootView.findViewById(R.id.m_can_delete_able_edit)).setEditContent("Pip");
        // The title bar's right icon saves the edited text.
        editor.rootView.findViewById(R.id.tv_right_icon).performClick(); // 完成
        settle();

        // The saved remark becomes the session's display name.
        assertEquals("Pip", contacts.getSessionByName(contacts.getDbHelper().generateUserKey(pia())).getDisplayName());
        // The settings page that is still open shows the new remark too.
        assertEquals("Pip", ((TextView) page.rootView.findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void crossServerFriendMayBeRemarked() throws Exception {
        // Pia is returned as a cross-server friend in the global list.
        tapRemarkRow(X5ContactUiType.Global, X5FriendType.FT_GlobalFrined);
        // Passing only needs the editor to open.
        assertTrue(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof NickNameFragment);
    }
}
