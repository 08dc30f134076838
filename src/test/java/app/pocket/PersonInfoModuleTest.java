/*
 * Asks the registered PersonInfoModule for a player card and checks that the reply scripted on a
 * LoopbackGameServer reaches the callback. The script fills in only PocketReqPersonInfoRes replies
 * and returns every other reply unchanged. Once the request is queued, the test waits for the
 * game-proxy connection to reach CCP_ConnectedServer. It then completes the sign-in by hand with
 * onLoginEventSuccess and onGameProxyConnected, and waits again for the card to arrive.
 */
package app.pocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.personinfo.msg.PocketReqPersonInfoRes;
import app.request.RequestCallback;
import app.request.RequestManager;
import gameserver.LoopbackGameServer;

/**
 * A player card asked for through the module the program registered comes back from the stand-in
 * game proxy with the card's data and the asked-for player.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoModuleTest {
    @Test
    public void playerCardArrivesWithItsData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript((request, reply, session) -> {
            if (reply instanceof PocketReqPersonInfoRes) {
                PocketReqPersonInfoRes card = (PocketReqPersonInfoRes) reply;
                // nick and guid are the values the assertions read back; visitGId is left alone
                // here.
                card.result = X5AppPocketEventResult.XAPER_SUCCEED.value;
                card.nick = "Singer";
                card.guid = 42;
            }
            return reply;
        });
        // This must come before the query and before getServer below, which looks up the server
        // registered here by type.
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        // The first request starts the connection; it waits queued until the proxy's sign-in is done.
        GlobalPlayerId player = new GlobalPlayerId();
        player.pstid = 7;
        player.zoneid = 3;
        AtomicReference<PocketReqPersonInfoRes> card = new AtomicReference<>();
        ModuleManager.getInstance().getModule(PersonInfoModule.class).queryGameInfo(player,
                new RequestCallback<PocketReqPersonInfoRes>(context, false) {
                    @Override
                    public void onRequestSucc(PocketReqPersonInfoRes response) {
                        card.set(response);
                    }
                });
        X5RequestServer proxy = (X5RequestServer) RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer);
        // At most 300 rounds of about 10 ms. If the phase is never reached, the loop simply ends,
        // and the later assertions fail on a null card.
        for (int i = 0; i < 300 && proxy.getConnectionPhase() != IX5RequestServer.ConnectionPhase.CCP_ConnectedServer; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Sign-in is reported first and the proxy connection second, which is when the queued
        // request may go out.
        proxy.onLoginEventSuccess(new X5CEventX51AppPocketOneKeyLoginRes());
        proxy.onGameProxyConnected();

        // A second wait of up to about three seconds for onRequestSucc to fill the reference.
        for (int i = 0; i < 300 && card.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Singer", card.get().nick);
        assertEquals(42, card.get().guid);
        // The script never sets visitGId, so its pstid of 7 has to come from the player that was
        // asked for.
        assertEquals(7, card.get().visitGId.pstid);
    }
}
