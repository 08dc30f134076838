package social.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.ui.view.social.GameFriendsView;
import com.h3d.x51gameapp.ui.view.social.SocialContactItem;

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
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The contacts page (a card's "present to a player"), opened from Flutter, builds the dance game's friends page, which asks for its friends. */
@RunWith(RobolectricTestRunner.class)
public class ContactsPageTest {
    @After
    public void reset() {
        SocialContactItem.SocialContactCategory.resetAll();
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { // the page loads on worker threads
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void contactsPageOpensTheGameFriendsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        X5RoleInfo role = new X5RoleInfo();
        role.setHasRole(true);
        ModuleManager.getInstance().getModule(LoginPresenter.class).loginState.setRoleInfo(role); // as a role sign-in leaves it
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
        List<String> asked = new ArrayList<>();
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
                    asked.add(call.method);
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
        settle();

        SocialChatFragment page = (SocialChatFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        Field x51Page = GameFriendsView.class.getDeclaredField("x51Page"); // the dance game's friends page
        x51Page.setAccessible(true);
        assertNotNull(x51Page.get(page.chatView.chatFragment));
        assertTrue(asked.contains("getCharacterFriendShowStatus")); // it goes on to ask for its friends
    }
}
