/*
 * Starts a JDK HttpServer on a loopback port that answers /log_config/ with a fixed success JSON
 * and queues each request as its AppId header plus body. TDDiag is initialized against that
 * server, and syncConfig must refuse while no user id exists. After setUserId the test reads the
 * queued request and checks the client_info it carries, then a forced syncConfig must succeed and
 * send another request. The server is stopped after each test.
 */
package com.tencent.tddiag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.tencent.tddiag.logger.FileLoggerAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** TDDiag takes the user id and asks the diagnostics server (here on loopback) for that user's log config. */
@RunWith(RobolectricTestRunner.class)
public class TDDiagTest {
    /**
     * Null until the test creates it, which is why stop checks it first.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Stops at once, with no delay given to exchanges still open.
        if (server != null) server.stop(0);
    }

    @Test
    public void recordsTheUserIdAndFetchesItsLogConfig() throws Exception {
        final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back to build the environment
        // URL; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/log_config/", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // Queued as the AppId header, a space, then the body, so the test can check and
                // strip the header by prefix.
                requests.add(ex.getRequestHeaders().getFirst("AppId") + " " + body.toString("UTF-8"));
            }
            byte[] rsp = "{\"ret_code\":0,\"cfg_time_interval\":3600,\"version\":\"7\"}".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the byte count written, and closing the exchange ends the
            // response.
            ex.sendResponseHeaders(200, rsp.length);
            ex.getResponseBody().write(rsp);
            ex.close();
        });
        server.start();

        // A fresh process has no user id; an earlier test's MainActivity set one in this JVM.
        com.tencent.tddiag.proguard.DiagCore.INSTANCE.setClientInfo(null);
        Context app = RuntimeEnvironment.getApplication();
        TDDiag.initialize(app, new TDDiagConfig.Builder()
                .setAppId("test-app").setAppKey("test-secret")
                .setEnvironment("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .setLoggerAdapter(new FileLoggerAdapter(app))
                .build(), true);
        // syncConfig(true) must return false while no user id is set.
        assertFalse("no sync before a user id is set", TDDiag.syncConfig(true));

        // Setting the user id triggers a config request with no explicit sync; poll waits up to 10
        // seconds for it.
        TDDiag.setUserId("player-42");
        String request = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull("log config request", request);
        assertTrue(request.startsWith("test-app "));
        // After the prefix the body is JSON, and its client_info must carry guid equal to the user
        // id and bundle_id equal to the package name.
        JSONObject client = new JSONObject(request.substring("test-app ".length())).getJSONObject("client_info");
        assertEquals("player-42", client.getString("guid"));
        assertEquals(app.getPackageName(), client.getString("bundle_id"));

        // With a user id set, a forced sync must now return true and reach the server a second
        // time.
        assertTrue(TDDiag.syncConfig(true));
        assertNotNull(requests.poll(10, TimeUnit.SECONDS));
    }
}
