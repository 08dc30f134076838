package com.h3d.x51gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.tencent.gcloud.msdk.WeChatAgentActivity;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.backstack.SingletonUISwitcher;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.home.X5HomeFlutterFragment;
import app.home.bottom.HomeBottomTabFragment;
import app.request.RequestManager;
import player.kick.PlayerModule;

/** The start the jobs begin from: consent as the policy dialog stores it, the splash, then the MainActivity it starts. */
public final class ConsentedStart {
    private ConsentedStart() {
    }

    /**
     * Stores consent and runs the splash; returns the intent of the MainActivity it started. No click is
     * accepted yet, as in a new process (ClickUtil keeps an earlier test's click, on a clock Robolectric
     * restarts per test).
     */
    public static Intent splash() {
        try {
            Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("MSDK_POLICY_ALLOWED", true).putBoolean("MSDK_PERMISSION_CONFIRMED", true).commit();
        Robolectric.buildActivity(X5SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    public static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    public static MainActivity main() {
        return main(splash());
    }

    /** Lets the chat store, the game proxy and the pages' other workers answer from their threads. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * On the started main page, taps the messages tab, which takes the user's game role (Ann, QQ 9001, zone 1, pstid 7)
     * as Flutter's sign-in keeps it (getLoginedGameData); Flutter answers nothing else.
     */
    public static void openMessagesTabWithGameRole() throws InterruptedException {
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
                    if (call.method.equals("getLoginedGameData")) result.success(new ArrayList<>(List.of(Map.of(
                            "game_id", "32", "nick_name", "Ann", "qq", "9001", "zone_id", "1", "pstid", "7", "cid", "c7"))));
                    else result.notImplemented();
                });
        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class);
        settle();
        HomeBottomTabFragment home = (HomeBottomTabFragment) ((X5HomeFlutterFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).getCurrentView();
        home.bottomView.getTabView(3).performClick();
        settle();
    }

    /**
     * Lets the game proxy connection that a request started reach the stand-in server, then answers its
     * sign-in as the proxy does (success), so the requests queued behind it go out.
     */
    public static void signInGameProxy() throws InterruptedException {
        X5RequestServer proxy = (X5RequestServer) RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer);
        for (int i = 0; i < 300 && proxy.getConnectionPhase() != IX5RequestServer.ConnectionPhase.CCP_ConnectedServer; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        X5CEventX51AppPocketOneKeyLoginRes signedIn = new X5CEventX51AppPocketOneKeyLoginRes();
        signedIn.result = X5AppPocketEventResult.XAPER_SUCCEED.value;
        proxy.onLoginEventSuccess(signedIn);
        proxy.onGameProxyConnected();
    }

    /**
     * Runs the main looper until nothing new reaches it for 100 ms of real time (10 s at most). A pull-to-refresh
     * page's rebound ticks come from a Timer thread until the rebound ends; ticks left after a test would lay
     * out its views in the next test's set-up, before that test has an Application.
     */
    public static void quiesce() {
        try {
            for (int quiet = 0, i = 0; quiet < 5 && i < 500; i++) {
                Thread.sleep(20);
                quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Leaves the process as a test that signed in found it: the Dart side it answered for is gone, and so are the
     * sign-in, the game connection, a kick, the pages, WeChat's handle and the sign-in SDK's channel plugins, made
     * with this run's Application.
     */
    public static void endProcess() throws ReflectiveOperationException {
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
        X5LoginModule login = ModuleManager.getInstance().getModule(X5LoginModule.class);
        login.onLogout();
        login.clearCache();
        ModuleManager.getInstance().getModule(PlayerModule.class).resetKicked();
        MsdkLoginCallback.instance = null;
        X5ActivityManager.INSTANCE.getStack().clear();
        WeChatAgentActivity.mWXApi = null;
        Field plugins = MSDKLogin.class.getDeclaredField("sPlugins");
        plugins.setAccessible(true);
        ((Map<?, ?>) plugins.get(null)).clear();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // the stand-in server answers on its own threads in real time; the app's timeouts run on
        // the looper's clock, so that clock goes no faster than twice real time
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Starts the activities the switcher opened for its pages (X5NativeActivity hosts each page), the latest first. */
    public static List<ActivityController<X5NativeActivity>> openStartedPages() {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (X5NativeActivity.class.getName().equals(next.getComponent().getClassName())) {
                started.add(0, next); // the latest comes first
            }
        }
        List<ActivityController<X5NativeActivity>> pages = new ArrayList<>();
        for (Intent host : started) {
            pages.add(Robolectric.buildActivity(X5NativeActivity.class, host).setup());
        }
        return pages;
    }
}
