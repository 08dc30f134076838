package social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;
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
import com.h3d.x51gameapp.ui.view.social.ContactItemHolder;
import com.h3d.x51gameapp.ui.view.social.GameFriendsView;
import com.h3d.x51gameapp.ui.view.social.SocialContactItem;
import com.h3d.x51gameapp.ui.view.social.SocialContactView;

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

/** The contacts page (a card's "present to a player"), opened from Flutter, lists the dance game's friends the game server answers. */
@RunWith(RobolectricTestRunner.class)
public class ContactsPageTest {
    private static volatile boolean serving;

    /** The game proxy's contacts answer: one friend. */
    private static final LoopbackGameServer.Script CONTACTS = (request, reply, session) -> {
        if (serving && reply instanceof CozeContactsUiRes) {
            CozeContactsUiRes res = (CozeContactsUiRes) reply;
            res.result = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            res.loadType = X5ContactUiType.Friend.toValue();
            ContactSingle pia = new ContactSingle();
            pia.playerId = new GlobalPlayerId();
            pia.playerId.pstid = 31;
            pia.playerId.zoneid = 2;
            pia.nick = "Pia";
            pia.type = X5FriendType.FT_Relation.ordinal();
            res.uiInfo = new FriendListData();
            res.uiInfo.friends = new ArrayList<>(List.of(pia));
        }
        return reply;
    };

    @After
    public void reset() {
        serving = false;
        SocialContactItem.SocialContactCategory.resetAll();
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { // the page loads on worker threads; the game server answers from its own
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void contactsPageListsTheGameFriends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(CONTACTS);
        serving = true;
        ConsentedStart.main();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        X5RoleInfo role = new X5RoleInfo();
        role.setHasRole(true);
        ModuleManager.getInstance().getModule(LoginPresenter.class).loginState.setRoleInfo(role); // as a role sign-in leaves it
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        // Flutter's answers: the user has a role in the dance game (id 32), whose friends are shown
        Map<String, Object> x51 = new HashMap<>();
        x51.put("id", 32);
        x51.put("name", "QQ炫舞");
        Map<String, Object> account = new HashMap<>();
        account.put("game_id", "32");
        account.put("nick_name", "Ann");
        account.put("qq", "9001");
        account.put("zone_id", "1");
        account.put("pstid", "7");
        account.put("cid", "c7");
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("flutter.token_pre_key", "token").commit(); // as Flutter's sign-in keeps the account
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
                    if (call.method.equals("x5_chat_has_role_games")) result.success(new ArrayList<>(List.of("32")));
                    else if (call.method.equals("get_all_game_datas")) result.success(new ArrayList<>(List.of(x51)));
                    else if (call.method.equals("getLoginedGameData")) result.success(new ArrayList<>(List.of(account)));
                    else if (call.method.equals("getCharacterFriendShowStatus")) result.success(0);
                    else result.success(null);
                });

        HashMap<String, Object> args = new HashMap<>();
        args.put("cardId", 5);
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall("x5_card_present_player", args), new MethodChannel.Result() {
                    public void success(Object result) { }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup(); // the page's host
        X5RequestServer proxy = (X5RequestServer) RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer);
        for (int i = 0; i < 300 && proxy.getConnectionPhase() != IX5RequestServer.ConnectionPhase.CCP_ConnectedServer; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        proxy.onLoginEventSuccess(new X5CEventX51AppPocketOneKeyLoginRes());
        proxy.onGameProxyConnected(); // the page's friend request went out with the connection
        settle();

        SocialChatFragment page = (SocialChatFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        Field x51Page = GameFriendsView.class.getDeclaredField("x51Page"); // the dance game's friends page
        x51Page.setAccessible(true);
        SocialContactView friends = (SocialContactView) x51Page.get(page.chatView.chatFragment);
        friends.recycleView.getChildAt(0).performClick(); // the user opens the friends section
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < friends.recycleView.getChildCount(); i++) { // the rows on screen
            SocialContactItem item = ((ContactItemHolder) friends.recycleView.getChildViewHolder(friends.recycleView.getChildAt(i))).item;
            if (item.chatEvent != null) listed.add(item.category.label + ": " + item.chatEvent.nick);
        }
        assertEquals(List.of("家族好友: Pia"), listed);
    }
}
