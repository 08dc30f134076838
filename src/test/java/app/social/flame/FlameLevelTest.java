/*
 * Runs the app against a loopback game server scripted to return one family friend at flame level
 * 1, a three-level heat table, and 150 heat for the event record. The test starts the app, marks a
 * role as present and points the game proxy at the server. It refreshes the contacts, signs in,
 * and polls until the heat table arrives before opening the friend's private chat settings in a
 * host activity. Tapping the flame row opens the flame page in a second host activity, where the
 * test expects the friend's nick, the level-1 name, three level icons and 150 points. The static
 * serving flag gates the script and is cleared after each test.
 */
package app.social.flame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.CozePlayerBrief;
import com.h3d.x51gameapp.module.social.event.EventRecord;
import com.h3d.x51gameapp.module.social.event.FriendListData;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.ChatOperationDetailPage;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.FlameLevelAdapter;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.OurFlameView;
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

/** The flame row of a family friend's conversation settings opens the flame page with the heat the game server gives. */
@RunWith(RobolectricTestRunner.class)
public class FlameLevelTest {
    /**
     * Volatile so that the test thread's writes are seen by whichever thread runs the script.
     * While it is false, the script hands every reply back unchanged.
     */
    private static volatile boolean serving;

    /**
     * Builds one heat-table entry whose level is the heat threshold. portraitId is level / 100 +
     * 1, so thresholds 0, 100 and 200 give portraits 1, 2 and 3.
     */
    private static CozePlayerBrief level(int level, String name) {
        CozePlayerBrief brief = new CozePlayerBrief();
        brief.level = level;
        brief.portraitId = level / 100 + 1;
        brief.nick = name;
        return brief;
    }

    /** The game proxy: one family friend at flame level 1 of three, then 150 heat for that friend (half way to level 2). */
    private static final LoopbackGameServer.Script FLAME = (request, reply, session) -> {
        // Only a contacts reply is filled in with the friend and the table. An EventRecord reply
        // gets only its count.
        if (serving && reply instanceof CozeContactsUiRes) {
            CozeContactsUiRes res = (CozeContactsUiRes) reply;
            res.result = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            res.loadType = X5ContactUiType.Friend.toValue();
            ContactSingle ivy = new ContactSingle();
            ivy.playerId = new GlobalPlayerId();
            ivy.playerId.pstid = 41;
            ivy.nick = "Ivy";
            ivy.type = X5FriendType.FT_Relation.ordinal(); // a family friend
            // Level 1 is the key of the "Blaze" entry below, which is the level name the flame
            // page is expected to show.
            ivy.hotLevel = 1;
            res.uiInfo = new FriendListData();
            res.uiInfo.friends = new ArrayList<>(List.of(ivy));
            // Keys 0, 1 and 2 give three entries, matching the three items the level adapter must
            // hold.
            res.hotLevelCfg = new HashMap<>();
            res.hotLevelCfg.put(0, level(0, "Spark"));
            res.hotLevelCfg.put(1, level(100, "Blaze"));
            res.hotLevelCfg.put(2, level(200, "Inferno"));
        } else if (serving && reply instanceof EventRecord) {
            ((EventRecord) reply).count = 150;
        }
        // Replies of any other kind, and all replies while serving is false, go back as they came.
        return reply;
    };

    @After
    public void reset() {
        // Stops the app's pending work and disables the script, so later tests meet neither.
        ConsentedStart.quiesce(); // the pages' timers are done
        serving = false;
    }

    /**
     * Alternates a 10 ms real sleep, which lets other threads post their results, with advancing
     * the main looper by 100 ms. Thirty rounds give about 300 ms of real time and 3 s of looper
     * time.
     */
    private static void waitForWorkers() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void flameRowOpensFlamePageWithHeat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackGameServer server = LoopbackGameServer.start();
        // The script is added and serving is set before the app starts, so the first contacts
        // reply is already scripted.
        LoopbackGameServer.addScript(FLAME);
        serving = true;
        ConsentedStart.main();
        X5RoleInfo role = new X5RoleInfo();
        role.setHasRole(true);
        // Without a role in the login state, the contacts flow would not see a signed-in player.
        ModuleManager.getInstance().getModule(LoginPresenter.class).loginState.setRoleInfo(role); // as a role sign-in leaves it
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        CozeChatManager contacts = ModuleManager.getInstance().getModule(CozeChatManager.class);
        // The refresh is queued before the game proxy sign-in, so the contacts request goes out
        // once the sign-in completes.
        contacts.refresh(); // the contacts load, as the messages tab starts it
        ConsentedStart.signInGameProxy();
        // Polls at most 300 times, about 3 s of sleeping, until the heat table is set. If it never
        // arrives, the loop just ends and the assertions below fail.
        for (int i = 0; i < 300 && contacts.getUiState().hotLevelCfg == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // pstid 41 matches the friend in the script, so the opened chat belongs to Ivy.
        GlobalPlayerId ivy = new GlobalPlayerId();
        ivy.pstid = 41;
        ModuleManager.getInstance().getModule(ChatService.class).openDetailFragment(
                contacts.getDbHelper().generateUserKey(ivy), X51AppCozeType.X51ACT_Private, ivy, new HashMap<>());
        // The open request starts a host activity; after the looper runs, that started intent is
        // taken and the activity is set up to show the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitForWorkers();
        // The settings page is the presenter of the chat session fragment now on top of the
        // switcher.
        ChatOperationDetailPage page = (ChatOperationDetailPage)
                ((ChatSessionFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).chatPresenter;

        page.rootView.findViewById(R.id.clOpDetailFlame).performClick(); // the user taps the flame row
        waitForWorkers();
        // The flame row starts another host activity, which must be built before the flame
        // fragment exists.
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup(); // the flame page's host
        waitForWorkers();
        OurFlameView flame = (OurFlameView) ((FlameFriendFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).view;
        assertEquals("Ivy", ((TextView) flame.rootView.findViewById(R.id.tvFriendNick)).getText().toString());
        // Ivy's hotLevel is 1, and table key 1 is named "Blaze".
        assertEquals("Blaze", ((TextView) flame.rootView.findViewById(R.id.tvFlameLevel)).getText().toString());
        FlameLevelAdapter levels = (FlameLevelAdapter) ((RecyclerView) flame.rootView.findViewById(R.id.rvFlameIcon)).getAdapter();
        assertEquals(3, levels.getItemCount());
        // 150 is the count the script put in the EventRecord reply.
        assertEquals(150, levels.points);
    }
}
