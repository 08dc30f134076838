/*
 * Opens the contacts page as Flutter does, by delivering x5_card_present_player on the shared
 * channel after installing a Dart-side handler that answers the page's channel calls with the
 * given games, role games and accounts and passes any other call to a per-test handler. The
 * X5NativeActivity host is built from the intent the app started, and the page is read from the
 * current SocialChatFragment. Private pages of GameFriendsView are reached through reflection, and
 * list rows are read through their view holders. Only the dance-game test runs a
 * LoopbackGameServer, answering through CONTACTS; reset clears the flag, category state, statics
 * and channel handler the tests set.
 */
package social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.FriendListData;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.ui.view.social.CommunityContactsView;
import com.h3d.x51gameapp.ui.view.social.ContactItemHolder;
import com.h3d.x51gameapp.ui.view.social.GameFriendsView;
import com.h3d.x51gameapp.ui.view.social.SocialChatContactView;
import com.h3d.x51gameapp.ui.view.social.SocialCollectFragment;
import com.h3d.x51gameapp.ui.view.social.SocialContactItem;
import com.h3d.x51gameapp.ui.view.social.SocialContactView;
import com.h3d.x51gameapp.ui.view.social.SocialContactView2;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.backstack.SingletonUISwitcher;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.request.RequestManager;
import gameserver.LoopbackGameServer;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The contacts page (a card's "present to a player"), opened from Flutter, lists the dance game's friends the game server
 * answers, the other games' friends and the community fans Flutter answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsPageTest {
    /**
     * Read on the game server's thread, hence volatile; lets CONTACTS answer only from the moment
     * its test sets it until reset clears it.
     */
    private static volatile boolean serving;

    /** The game proxy's contacts answer: one friend. */
    private static final LoopbackGameServer.Script CONTACTS = (request, reply, session) -> {
        // Only a CozeContactsUiRes reply is filled in; any other reply is returned as given.
        if (serving && reply instanceof CozeContactsUiRes) {
            CozeContactsUiRes res = (CozeContactsUiRes) reply;
            // A success result carrying the friend load type and one friend, Pia (pstid 31, zone
            // 2), whose relation type places her in the section whose label the dance-game test
            // asserts.
            res.result = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            res.loadType = X5ContactUiType.Friend.toValue();
            ContactSingle pia = new ContactSingle();
            pia.playerId = new GlobalPlayerId();
            pia.playerId.pstid = 31;
            pia.playerId.zoneid = 2;
            pia.nick = "Pia";
            pia.type = X5FriendType.FT_Relation.ordinal();
            res.uiInfo = new FriendListData();
            // A mutable list holding her, since List.of alone gives an immutable one.
            res.uiInfo.friends = new ArrayList<>(List.of(pia));
        }
        return reply;
    };

    @After
    public void reset() {
        ConsentedStart.quiesce(); // the pages' timers are done
        serving = false;
        // Category state is shared between tests, so it is put back along with the statics below.
        SocialContactItem.SocialContactCategory.resetAll();
        SocialChatContactView.gameId = 0; // the other games' pages keep their game and role in statics
        SocialChatContactView.globalCid = null;
        SocialContactView2.gameId = 0;
        SocialContactView2.currentCid = null;
        // Removing the Dart handler keeps one test's channel answers, and the lists they capture,
        // from reaching the next test.
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
    }

    /**
     * 50 rounds of 10 ms sleep and 100 ms of looper time: about 0.5 s real and 5 s simulated.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { // the page loads on worker threads; the game server answers from its own
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Opens the contacts page as Flutter's x5_card_present_player does, the user signed in with the
     * given roles (game id, cid) of the given games (id, name); Flutter's other calls go to more.
     */
    private static SocialCollectFragment openContactsPage(List<Map<String, Object>> games, List<Map<String, Object>> accounts,
                                                          MethodChannel.MethodCallHandler more) {
        // Every signed-in role's game counts as a role game; an account with game_id "32" gives
        // ["32"].
        List<String> roleGames = new ArrayList<>();
        for (Map<String, Object> account : accounts) roleGames.add((String) account.get("game_id"));
        return openContactsPage(games, roleGames, accounts, more);
    }

    /** As above, the user having roles in roleGames but signed in only with the roles of accounts. */
    private static SocialCollectFragment openContactsPage(List<Map<String, Object>> games, List<String> roleGames,
                                                          List<Map<String, Object>> accounts, MethodChannel.MethodCallHandler more) {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is stored before the page reads it.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("flutter.token_pre_key", "token").commit(); // as Flutter's sign-in keeps the account
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
                    // Four methods are answered here, each list as a fresh copy and the friend
                    // show status as 0; every other call goes to more.
                    if (call.method.equals("x5_chat_has_role_games")) result.success(new ArrayList<>(roleGames));
                    else if (call.method.equals("get_all_game_datas")) result.success(new ArrayList<>(games));
                    else if (call.method.equals("getLoginedGameData")) result.success(new ArrayList<>(accounts));
                    else if (call.method.equals("getCharacterFriendShowStatus")) result.success(0);
                    else more.onMethodCall(call, result);
                });
        HashMap<String, Object> args = new HashMap<>();
        // The card id the page is opened for, 5 in every test.
        args.put("cardId", 5);
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall("x5_card_present_player", args), new MethodChannel.Result() {
                    public void success(Object result) { }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        // Runs the main-thread work the delivered call queued, including starting the host
        // activity, before its intent is read below.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup(); // the page's host
        // One second of looper time lets the host attach the page before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The contacts page is the chatView of the SocialChatFragment now current.
        return ((SocialChatFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).chatView;
    }

    /**
     * Arguments alternate key and value: map("id", 32, "name", "Dance") gives {id=32, name=Dance}.
     * An odd count throws ArrayIndexOutOfBoundsException, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The nicks on a contacts list's rows, under their section's label. */
    private static List<String> rows(RecyclerView list) {
        // Only attached children are read, so rows scrolled out of view are not listed; items
        // without a chatEvent are skipped.
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            SocialContactItem item = ((ContactItemHolder) list.getChildViewHolder(list.getChildAt(i))).item;
            if (item.chatEvent != null) listed.add(item.category.label + ": " + item.chatEvent.nick);
        }
        return listed;
    }

    @Test
    public void contactsPageListsTheGameFriends() throws Exception {
        // The server is started and scripted before the app starts, and serving is set before any
        // request can reach it.
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(CONTACTS);
        serving = true;
        ConsentedStart.main();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        X5RoleInfo role = new X5RoleInfo();
        role.setHasRole(true);
        // A role with hasRole set on the login state, without going through a sign-in.
        ModuleManager.getInstance().getModule(LoginPresenter.class).loginState.setRoleInfo(role); // as a role sign-in leaves it
        // Points the game proxy server type at the loopback server's host and port.
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        // the user has a role in the dance game (id 32), whose friends are shown
        SocialCollectFragment page = openContactsPage(List.of(map("id", 32, "name", "Dance")),
                List.of(map("game_id", "32", "nick_name", "Ann", "qq", "9001", "zone_id", "1", "pstid", "7", "cid", "c7")),
                (call, result) -> result.success(null));
        ConsentedStart.signInGameProxy(); // the page's friend request went out with the connection
        settle();

        // x51Page is read through reflection with setAccessible.
        Field x51Page = GameFriendsView.class.getDeclaredField("x51Page"); // the dance game's friends page
        x51Page.setAccessible(true);
        SocialContactView friends = (SocialContactView) x51Page.get(page.chatFragment);
        // The first child is the section row; its click expands the section's friends.
        friends.recycleView.getChildAt(0).performClick(); // the user opens the friends section
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each row reads as section label, colon, nick, so Pia appears under her relation section.
        assertEquals(List.of("家族好友: Pia"), rows(friends.recycleView));
    }

    @Test
    public void danceFriendsWithoutASignedInRoleOfferTheRoleChoice() throws Exception {
        ConsentedStart.main();
        // the user has a dance game role (id 32) but is signed in with none; Flutter's role list has it, not signed in
        SocialCollectFragment page = openContactsPage(List.of(map("id", 32, "name", "Dance")), List.of("32"), List.of(), (call, result) -> {
            // The quick-switch role list reports code 0 with one dance-game character that is not
            // logged in; roleList answers true; everything else answers null.
            if (call.method.equals("getQuickSwitchRoleList")) result.success(map("code", 0, "data", map("game_accounts",
                    List.of(map("game_id", "32", "characters", List.of(map("is_login", false)))))));
            else if (call.method.equals("roleList")) result.success(true);
            else result.success(null);
        });
        settle();

        Field x51Page = GameFriendsView.class.getDeclaredField("x51Page");
        x51Page.setAccessible(true);
        SocialContactView friends = (SocialContactView) x51Page.get(page.chatFragment);
        assertEquals(View.VISIBLE, friends.addRoleParent.getVisibility()); // not replaced by a loading state that never ends
        assertEquals("请选择登录角色", friends.addRoleText.getText().toString());
    }

    /** Flutter's friends of a role in another game: one tab, and its friend once the tab is asked for. */
    private static final MethodChannel.MethodCallHandler FRIEND_LISTS = (call, result) -> {
        if (!call.method.equals("getCharacterFriendList")) {
            result.success(null);
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        if (call.argument("tab") == null) data.put("tabs", List.of(map("tab_name", "好友", "num", 1, "online_num", 1)));
        else data.put("friends", List.of(map("base", map("pstid", "41", "zone_id", 1, "nickname", "Bo"))));
        result.success(map("code", 0, "data", data));
    };

    @Test
    public void contactsPageListsTheX52Friends() throws Exception {
        ConsentedStart.main();
        // Game 145 is read from the x52Page field below.
        SocialCollectFragment page = openContactsPage(List.of(map("id", 145, "name", "Dance 2")),
                List.of(map("game_id", "145", "nick_name", "Ann", "zone_id", "1", "pstid", "7", "cid", "c145")), FRIEND_LISTS);
        // x52Page is read through reflection with setAccessible.
        Field x52Page = GameFriendsView.class.getDeclaredField("x52Page");
        x52Page.setAccessible(true);
        SocialChatContactView friends = (SocialChatContactView) x52Page.get(page.chatFragment);
        // The first child is the tab row; its click asks FRIEND_LISTS with a tab and lists Bo.
        friends.contactList.getChildAt(0).performClick(); // the user opens the friends tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("好友: Bo"), rows(friends.contactList));
    }

    @Test
    public void contactsPageListsTheMobileGameFriends() throws Exception {
        ConsentedStart.main();
        // Game 84, given the same FRIEND_LISTS answers, is read from x5MobilePage instead.
        SocialCollectFragment page = openContactsPage(List.of(map("id", 84, "name", "Dance mobile")),
                List.of(map("game_id", "84", "nick_name", "Ann", "zone_id", "1", "pstid", "8", "cid", "c84")), FRIEND_LISTS);
        // x5MobilePage is read through reflection with setAccessible.
        Field mobilePage = GameFriendsView.class.getDeclaredField("x5MobilePage");
        mobilePage.setAccessible(true);
        SocialContactView2 friends = (SocialContactView2) mobilePage.get(page.chatFragment);
        // The first child is the tab row; its click asks FRIEND_LISTS with a tab and lists Bo.
        friends.recycleView.getChildAt(0).performClick(); // the user opens the friends tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("好友: Bo"), rows(friends.recycleView));
    }

    @Test
    public void communityContactsShowTheFans() throws Exception {
        ConsentedStart.main();
        // No games or accounts. Follows answer with Di and fans with Eve, so finding Eve shows the
        // fans list was asked for rather than the follows.
        SocialCollectFragment page = openContactsPage(List.of(), List.of(), (call, result) -> {
            String nick = call.method.equals("request_follow_data_list") ? "Di" : call.method.equals("request_fans_data_list") ? "Eve" : null;
            if (nick == null) {
                result.success(null);
                return;
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put("users", List.of(map("user_id", "u1", "tim_user_id", "t1", "user_nickname", nick)));
            result.success(map("code", 0, "data", data));
        });

        CommunityContactsView community = page.friendsFragment;
        community.fansRadio.performClick(); // the user switches to the fans
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager is on page 1, the fans page.
        assertEquals(1, community.viewPager.getCurrentItem());
        // The first row of the fans page holds the single user the fans answer returned.
        TextView nick = community.fansPage.recyclerView.getChildAt(0).findViewById(R.id.tv_follow_title);
        assertEquals("Eve", nick.getText().toString());
    }
}
