/*
 * Points RequestManager at LoopbackGameServer and checks requests end to end. setUp installs proxy
 * AppConfig and Logger objects, replaces the RequestManager singleton, aims the center server at
 * the loopback host and port, and registers TokenModule's message ids and reply handler through a
 * ModuleManager. The tests send a token request and await its callback, slice a large request and
 * reassemble it, let an unanswered request time out on the looper clock, and drive a ticket
 * connection through a scripted sign-in on a raw socket. callback and awaitOnMainLooper share each
 * result through an AtomicReference.
 */
package com.h3d.x51app.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.BaseWrapEvent;
import com.h3d.x51app.framework.network.callcenter.event.RawDataEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.contract.AppConfig;
import app.contract.AppServices;
import app.contract.Logger2;
import app.network.event.ComplianceCollectionAck;
import app.network.event.QueryZhiJiTokenReq;
import app.network.event.QueryZhiJiTokenRes;
import app.request.RequestCallback;
import app.request.RequestManager;
import gameserver.LoopbackGameServer;

/** Requests sent through RequestManager to the loopback stand-in game server. */
@RunWith(RobolectricTestRunner.class)
public class GameServerRequestTest {

    /** A module as X5GameApplication registers one: its packets and its reply handler. */
    static class TokenModule extends BaseModule {
        TokenModule(ModuleManager mgr) {
            super(mgr);
        }

        @Override public void initialize() {}
        @Override public void uninitialize() {}

        /**
         * Maps each message id to its class. The request and its reply use ids 56763 and 56764.
         */
        @Override public void registerModuleMessages() {
            NetUtil.registerMessage(56763, QueryZhiJiTokenReq.class);
            NetUtil.registerMessage(56764, QueryZhiJiTokenRes.class);
            NetUtil.registerMessage(56790, ComplianceCollectionAck.class);
        }

        @Override public void registerModuleMessageCallBacks() {
            // Replies with id 56764 are passed to RequestManager.handleResponse; the reply test
            // depends on this handler.
            RequestManager.getInstance().registerEventHandler(56764,
                    packet -> RequestManager.getInstance().handleResponse(packet, packet));
        }
    }


    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The proxy answers four methods by name and returns null for all others. An unlisted
        // method with a primitive return type would throw NullPointerException when unboxed.
        AppServices.getInstance().setAppConfig((AppConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppConfig.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isSliceEnabled": return false;
                        case "isMainThread": return true;
                        case "getLogicVersion": return 1;
                        case "getEnvironment": return "online";
                        default: return null;
                    }
                }));
        // Every Logger2 call returns null, so all logging is dropped.
        AppServices.getInstance().setLogger((Logger2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger2.class}, (proxy, method, args) -> null));
        // A fresh RequestManager keeps servers and handlers from an earlier test out of this one.
        RequestManager.INSTANCE = new RequestManager();
        LoopbackGameServer server = LoopbackGameServer.start();
        RequestManager.getInstance().setContext(context);
        RequestManager.getInstance().initServer(X5ServerType.ST_CenterServer, server.getHost(), server.getPort(), null);
        ModuleManager mgr = new ModuleManager();
        mgr.addModule(new TokenModule(mgr));
        // Runs after addModule so TokenModule's ids and handler are included in the registration.
        mgr.registerAllMessages();
    }

    private static <T> T awaitOnMainLooper(AtomicReference<T> ref) throws InterruptedException {
        // Up to 500 rounds of looper idle plus 10 ms, about 5 s. It returns null if no result
        // arrived.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    private static RequestCallback<QueryZhiJiTokenRes> callback(AtomicReference<Object> result) {
        return new RequestCallback<QueryZhiJiTokenRes>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onRequestSucc(QueryZhiJiTokenRes response) {
                // Success and failure both fill the same reference, so a test tells them apart by
                // the result's type.
                result.set(response);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                result.set(errCode);
            }
        };
    }

    @Test
    public void replyReachesTheModuleHandlerAndTheCallersCallback() throws Exception {
        QueryZhiJiTokenReq req = new QueryZhiJiTokenReq();
        req.openId = "player-1";
        AtomicReference<Object> result = new AtomicReference<>();
        RequestManager.getInstance().sendRequest(X5ServerType.ST_CenterServer, req, callback(result));

        Object reply = awaitOnMainLooper(result);
        // The message prints the result, so a failure shows which error code came back instead of
        // the reply.
        assertTrue("reply: " + reply, reply instanceof QueryZhiJiTokenRes);
        assertTrue(((QueryZhiJiTokenRes) reply).isSuccess());
    }

    @Test
    public void slicedRequestIsReassembled() throws Exception {
        StringBuilder big = new StringBuilder();
        // Builds 3000 characters cycling a to z; for example, i = 27 gives 'b'.
        for (int i = 0; i < 3000; i++) {
            big.append((char) ('a' + i % 26));
        }
        QueryZhiJiTokenReq req = new QueryZhiJiTokenReq();
        req.openId = big.toString();
        BaseWrapEvent wrap = new BaseWrapEvent();
        wrap.clsid = req.CLSID();
        // The wrapped payload is the class id as an int followed by the protobuf body, the same
        // order it is read back in after reassembly.
        wrap.request.writeInt(req.CLSID());
        X5ProtoBufSerializer.encodeTo(req, wrap.request);

        // This connection is used only to slice and assemble, so it gets no callback and never
        // connects.
        NetConnection connection = new NetConnection(null, RuntimeEnvironment.getApplication());
        ArrayList<RawDataEvent> chunks = new ArrayList<>();
        connection.sliceMessage(wrap, chunks);
        // A single chunk would leave reassembly untested.
        assertTrue(chunks.size() > 1);
        BasePacket whole = null;
        for (RawDataEvent chunk : chunks) {
            // Every chunk before the last must leave tryAssemble returning null.
            assertEquals(null, whole);
            whole = connection.tryAssemble(chunk);
        }

        BaseWrapEvent assembled = (BaseWrapEvent) whole;
        assertEquals(req.CLSID(), assembled.request.readInt());
        QueryZhiJiTokenReq decoded = new QueryZhiJiTokenReq();
        X5ProtoBufSerializer.decodeFrom(decoded, assembled.request);
        assertEquals(req.openId, decoded.openId);
    }

    @Test
    public void unansweredRequestTimesOutToTheErrorCallback() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        RequestManager.getInstance().sendRequest(X5ServerType.ST_CenterServer, new ComplianceCollectionAck(), callback(result));
        // Waits up to about 5 s of real time for the connection to come up, so the request is out
        // before the looper clock jumps.
        for (int i = 0; i < 500 && !RequestManager.getInstance().getServer(X5ServerType.ST_CenterServer).isConnectedOk(); i++) {
            Thread.sleep(10);
        }
        // Advances the looper clock 20 s at once, so a timeout scheduled on the looper fires
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(X5MobileErrorCode.Mobile_Error_Timeout, awaitOnMainLooper(result));
    }

    /**
     * Builds a packet whose body starts with the given int type code, the form the scripted server
     * reads and writes.
     */
    private static MessagePacket packet(int type) {
        MessagePacket pkt = new MessagePacket();
        pkt.getBody().writeInt(type);
        return pkt;
    }

    @Test
    public void ticketConnectionSignsInBeforeItCompletes() throws Exception {
        // Port 0 picks a free port; the backlog is 1 and the listener binds to loopback only.
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AtomicReference<String> signedIn = new AtomicReference<>();
        Thread loginServer = new Thread(() -> {
            try (Socket s = listener.accept()) {
                NetConnection server = new NetConnection(null, null);
                // Giving the server-side NetConnection the accepted socket lets it reuse the same
                // packet reading and writing as the client.
                server.mSocket = s;
                assertEquals(9, server.readPacket().getBody().readInt());
                server.writePacket(packet(10));
                MessagePacket challenge = packet(1);
                // The challenge carries the SHA-256 digest of 42 as 8 little-endian bytes, then 40
                // and 50; 42 lies between those two. The client must answer with type 2 and the
                // value 42.
                challenge.getBody().writeRawBytes(MessageDigest.getInstance("SHA-256")
                        .digest(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(42).array()));
                challenge.getBody().writeLong(40);
                challenge.getBody().writeLong(50);
                server.writePacket(challenge);
                NetBuffer puzzle = server.readPacket().getBody();
                assertEquals(2, puzzle.readInt());
                assertEquals(42, puzzle.readLong());
                server.writePacket(packet(3));
                NetBuffer user = server.readPacket().getBody();
                assertEquals(5, user.readInt());
                String account = user.readString();
                assertEquals(6, server.readPacket().getBody().readInt());
                signedIn.set(account);
                server.writePacket(packet(7));
                // Keeps the socket open for a second so the client can read packet 7 before the
                // connection closes.
                Thread.sleep(1000);
            } catch (Exception e) {
                // the test fails on signedIn
            }
        });
        // As a daemon, a server thread still blocked in accept does not keep the JVM running.
        loginServer.setDaemon(true);
        loginServer.start();
        CountDownLatch complete = new CountDownLatch(1);
        NetConnection connection = new NetConnection(new Callback() {
            @Override public void onFail(Exception e) {}
            @Override public void onError(Exception e) {}
            @Override public void onResponse(BasePacket event) {}
            @Override public void onComplete() { complete.countDown(); }
        }, RuntimeEnvironment.getApplication());

        // The ticket value 7 passed here is what the server reads back as the account, so signedIn
        // must be "7".
        connection.sendData(listener.getInetAddress().getHostAddress(), listener.getLocalPort(), 7, new byte[]{1, 2, 3});

        // onComplete counts the latch down; the test waits at most 10 s of real time.
        assertTrue(complete.await(10, TimeUnit.SECONDS));
        assertEquals("7", signedIn.get());
        connection.close();
        listener.close();
    }
}
