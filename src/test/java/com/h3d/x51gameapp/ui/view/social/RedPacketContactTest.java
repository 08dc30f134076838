/*
 * Drives the red packet recipient picker end to end against a LoopbackGameServer whose script
 * fills the contacts reply with one friend. The test starts the app, marks a role as present and
 * points the game proxy connection at the loopback server. It then opens the picker through its
 * Flutter route, signs in to the proxy and polls until the friend category has a count. Last, it
 * opens the friends section and reads the rows. A second test checks that toType maps the numbers
 * 3 and 4 to the two anonymous relation kinds.
 */
package com.h3d.x51gameapp.ui.view.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.FriendListData;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GlobalFriendInfoType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.flutter.FlutterRoute;
import app.flutter.FlutterRouteManager;
import app.request.RequestManager;
import gameserver.LoopbackGameServer;

/** The red packet's recipient picker, opened from its Flutter route, lists the friends the contacts store got from the game server. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketContactTest {
    /**
     * Gates the script so it only fills replies while the first test runs. It is volatile because
     * the test thread writes it and the script, which may run on another thread, reads it.
     */
    private static volatile boolean serving;

    /** The game proxy's contacts answer: one friend. */
    private static final LoopbackGameServer.Script CONTACTS = (request, reply, session) -> {
        // Any other reply type, and any reply once the flag is cleared, passes through unchanged.
        if (serving && reply instanceof CozeContactsUiRes) {
            CozeContactsUiRes res = (CozeContactsUiRes) reply;
            // The result is the success code's ordinal and the load type is the Friend UI type's
            // wire value, so the reply reads as a successful friends page.
            res.result = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            res.loadType = X5ContactUiType.Friend.toValue();
            ContactSingle pia = new ContactSingle();
            pia.playerId = new GlobalPlayerId();
            // The friend's global id is made of pstid 31 and zoneid 2, and its relation type is
            // sent as the FT_Relation ordinal.
            pia.playerId.pstid = 31;
            pia.playerId.zoneid = 2;
            pia.nick = "Pia";
            pia.type = X5FriendType.FT_Relation.ordinal();
            res.uiInfo = new FriendListData();
            // The list is copied into an ArrayList so the reply carries a mutable list rather than
            // the immutable List.of result.
            res.uiInfo.friends = new ArrayList<>(List.of(pia));
        }
        return reply;
    };

    @After
    public void reset() {
        // Clearing the flag and the static category counts keeps a later test from seeing this
        // test's friend or script output.
        serving = false;
        SocialContactItem.SocialContactCategory.resetAll();
    }

    @Test
    public void pickerListsFriendsFromTheContactsStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackGameServer server = LoopbackGameServer.start();
        // The script is registered and enabled before the app starts, so the first contacts reply
        // already carries the friend.
        LoopbackGameServer.addScript(CONTACTS);
        serving = true;
        ConsentedStart.main();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        X5RoleInfo role = new X5RoleInfo();
        role.setHasRole(true);
        ModuleManager.getInstance().getModule(LoginPresenter.class).loginState.setRoleInfo(role); // as a role sign-in leaves it
        // Requests addressed to ST_GameProxyServer now go to the loopback server's host and port.
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);

        FlutterRouteManager.getInstance().openNativePage(new FlutterRoute.Builder().url(FlutterRouteManager.RED_PACKET_PLAYERS_PAGE).build());
        // The picker is built from the intent the route started, so it receives what the Flutter
        // route put into that intent.
        X5RedPacketContactActivity picker = Robolectric.buildActivity(X5RedPacketContactActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Sign-in comes after the picker exists, and the contacts answer then arrives
        // asynchronously, which is why the loop below waits for it.
        ConsentedStart.signInGameProxy();
        // Polls up to 300 times with 10 ms real sleeps, about three seconds plus looper work,
        // until the friend category has a count. If it never does, the loop just ends and the
        // assertion below fails.
        for (int i = 0; i < 300 && SocialContactItem.SocialContactCategory.FRIEND.totalCount == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        picker.contactList.getChildAt(0).performClick(); // the user opens the friends section
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> listed = new ArrayList<>();
        for (SocialContactItem item : picker.getData()) {
            // Only rows that carry a chatEvent are collected, each written as its category label
            // followed by the nick.
            if (item.chatEvent != null) listed.add(item.category.label + ": " + item.chatEvent.nick);
        }
        // The single scripted friend must be the only row listed, under the label of the category
        // its relation type falls into.
        assertEquals(List.of("家族好友: Pia"), listed);
    }

    /** The global friend relation of each kind read back from its number, the anonymous ones too. */
    @Test
    public void globalFriendTypesIncludeTheAnonymousOnes() {
        assertEquals(X5GlobalFriendInfoType.GFIT_Anonymous_Friend, X5GlobalFriendInfoType.toType(3));
        assertEquals(X5GlobalFriendInfoType.GFIT_Anonymous_Blacklist, X5GlobalFriendInfoType.toType(4));
    }
}
