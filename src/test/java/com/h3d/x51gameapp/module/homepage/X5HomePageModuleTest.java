/*
 * Tests of the home page module over the program's registered modules. One test hands a hand-built
 * main info straight to the module. One runs a map through the translator. The third starts a
 * loopback game server with the home script and signs a role in through the login module. It then
 * asks the Flutter shared channel for the game open state and red dots, and drives the main looper
 * until the proxy connects and both answers arrive. It checks the answers and the module's stored
 * entrances, time map and red points. The @After hook clears the login cache so no sign-in carries
 * into the next test.
 */
package com.h3d.x51gameapp.module.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModule;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItem;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5HomeInformationConfig;
import com.h3d.x51gameapp.module.homepage.event.X5HomePageTranslateUtil;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.request.RequestManager;
import gameserver.HomeWorldScript;
import gameserver.LoopbackGameServer;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The home page's data (main info with the entrances and information channels, red points) that
 * Flutter's home page asks for once a role is signed in comes from the stand-in game proxy and
 * fills the home module the program registered.
 */
@RunWith(RobolectricTestRunner.class)
public class X5HomePageModuleTest {

    /**
     * Hands a method call with no arguments to the shared channel as if Dart had sent it. Every
     * outcome (success, error or notImplemented) appends one element to the returned list. So an
     * empty list means no answer yet and a size above one means the handler answered more than
     * once. Answers can arrive after this returns, which is why callers poll the list.
     */
    private static List<Object> askFromFlutter(String method) {
        List<Object> answers = new ArrayList<>();
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall(method, null), new MethodChannel.Result() {
                    // A list result is copied into a new list, so a later change to the handler's
                    // list does not alter what was recorded.
                    public void success(Object result) { answers.add(result instanceof List ? new ArrayList<>((List<?>) result) : result); }
                    // Only the error code is kept, so an error shows up as a string in place of
                    // the expected list.
                    public void error(String code, String message, Object details) { answers.add(code); }
                    public void notImplemented() { answers.add("notImplemented"); }
                });
        return answers;
    }

    @After
    public void signOut() {
        // The login cache is a process-wide singleton: later tests start signed out, as a new process.
        ModuleManager.getInstance().getModule(X5LoginModule.class).clearCache();
    }

    @Test
    public void mainInfoWithoutInformationChannelsStillFillsTheEntrances() {
        // Starts the program past consent so that getModule below returns the home module the
        // program registered.
        ConsentedStart.main();
        // a main info whose information config lists no channels, as the game proxy may send it
        X5CEventX51AppPocketReqMainInfoRes main = new X5CEventX51AppPocketReqMainInfoRes();
        // The information config carries an empty channel list: setMainInfo must still get through
        // to the entrance step.
        main.m_home_infomation = new X5HomeInformationConfig();
        main.m_home_infomation.m_items = new ArrayList<>();
        // Module 1 holds entrance item 2; isInEnter is asked about the item's id 2, not the
        // module's id 1.
        X5AppPocketModule module = new X5AppPocketModule(1);
        module.m_modules = new ArrayList<>();
        module.m_modules.add(new X5AppPocketModuleItem(2));
        main.m_vec_modules = new ArrayList<>();
        main.m_vec_modules.add(module);

        IX5HomePageModule home = ModuleManager.getInstance().getModule(IX5HomePageModule.class);
        home.setMainInfo(main);

        assertTrue(home.isInEnter(2));
    }

    @Test
    public void anAdvertGoesIntoAFirstChannelWithNoItems() {
        Map<Object, Object> info = new HashMap<>();
        info.put("channel", List.of(Map.of("attributes", Map.of("channel_id", 1))));
        info.put("advertiseCfg", Map.of("value", "https://ad.example/1"));

        // The translator reads the "channel" list and "advertiseCfg" map built above.
        X5CEventX51AppPocketReqMainInfoRes main = X5HomePageTranslateUtil.translateHomeInfo(info);

        // The advert's value becomes item 0 inside channel 0, the only channel, which had no items
        // of its own.
        assertEquals("https://ad.example/1", main.m_home_infomation.m_items.get(0).m_items.get(0).m_url);
    }

    @Test
    public void homeDataFromTheStandInFillsTheHomeModule() throws Exception {
        ConsentedStart.main();

        // The script is added to the running server; the counts and ids asserted at the end come
        // from its replies.
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(new HomeWorldScript());
        // Routes the game proxy server type to the loopback host and port, so the home requests go
        // there.
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        // The role's one-key login answered, as LoginAccountManager hands it to the login module.
        X5CEventX51AppPocketOneKeyLoginRes signedIn = new X5CEventX51AppPocketOneKeyLoginRes();
        // A succeed result, with matching open ids in account and role, makes the login module
        // treat this as a finished sign-in.
        signedIn.result = X5AppPocketEventResult.XAPER_SUCCEED.value;
        X5AccountInfo account = new X5AccountInfo();
        account.setOpenId("home-open-id");
        X5RoleInfo role = new X5RoleInfo();
        role.setOpenId("home-open-id");
        // Zone 1 with a role, so the module has a current role to fetch home data for.
        role.setZoneId(1);
        role.setHasRole(true);
        // The loopback address goes in as the game address the signed-in role connects to.
        ModuleManager.getInstance().getModule(X5LoginModule.class).onOneKeyLoginResult(
                signedIn, account, role, new X5IPAddress(server.getHost(), server.getPort()));

        // Both questions are asked before the proxy connects; their answers only land once the
        // home data is back, hence the polling below.
        List<Object> openState = askFromFlutter(FlutterChannelHandler.GET_X51_GAME_OPEN_STATE);
        List<Object> redDots = askFromFlutter(FlutterChannelHandler.GET_GAME_RED_DOT);
        X5RequestServer proxy = (X5RequestServer) RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer);
        // At most 300 rounds of running queued main-thread work and sleeping 10 ms, about 3 s of
        // real time, until the proxy reports it is connected. The sleep lets the network threads
        // make progress. If the limit runs out, the loop just ends and the assertions below fail.
        for (int i = 0; i < 300 && proxy.getConnectionPhase() != IX5RequestServer.ConnectionPhase.CCP_ConnectedServer; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // With the connection up, the test raises the login-success and proxy-connected events on
        // the proxy itself.
        proxy.onLoginEventSuccess(signedIn);
        proxy.onGameProxyConnected();
        // Each round moves the looper's clock 100 ms, so 300 rounds cover 30 s of app time, until
        // both answer lists are non-empty.
        for (int i = 0; i < 300 && (openState.isEmpty() || redDots.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        // Exactly one answer: a second call of success would make the size 2.
        assertEquals("one answer: the hidden zhifeiji entrance and the closed mystical loft", 1, openState.size());
        assertEquals(2, ((List<?>) openState.get(0)).size());
        assertEquals("one red-dot answer, once all three types came back", 1, redDots.size());
        // Collects each red dot's "game_id" in answer order; the expected order is 3, 4, then 5.
        List<Object> marked = new ArrayList<>();
        for (Object dot : (List<?>) redDots.get(0)) {
            marked.add(((Map<?, ?>) dot).get("game_id"));
        }
        assertEquals(List.of(3, 4, 5), marked);
        IX5HomePageModule home = ModuleManager.getInstance().getModule(IX5HomePageModule.class);
        // Entrances 1 to 4 are present and 5 is not, although 5 has a red dot: red points and
        // entrances are stored apart.
        for (int id = 1; id <= 4; id++) {
            assertTrue("entrance " + id, home.isInEnter(id));
        }
        assertFalse(home.isInEnter(5));
        // The time map is keyed by the enum constant's ordinal, not by a game id.
        assertTrue(home.getTimeMap().containsKey(X5RootItemEnum.mMysticalLoft.ordinal()));
        assertEquals(5, home.getX5CEventX51AppPocketReqRedPointInfoRes().m_vec_modules_red_point.get(0).m_id);
        assertTrue("the main info's bottom bars", BottomTableManager.getInstance().isLoaded());
    }
}
