/*
 * A news query through the Retrofit resource, answered by a JDK HttpServer on a free loopback
 * port. An OkHttp interceptor rewrites every request's scheme, host and port to that server and
 * leaves path and query untouched. The handler records the request URI and returns fixed JSON. The
 * test then checks both the parsed body and the query parameters the resource sent, including its
 * sign.
 */
package com.h3d.x51gameapp.module.homepage.resource;

import static org.junit.Assert.assertEquals;

import com.h3d.x51gameapp.http.HttpClient;
import com.h3d.x51gameapp.module.homepage.event.X5NormalInformation;
import com.h3d.x51gameapp.utils.SignUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/** The home news resource over Retrofit, answered by a loopback web server. */
@RunWith(RobolectricTestRunner.class)
public class X5GICPAppDataResourceTest {

    private HttpServer server;
    /**
     * The handler runs on the server's own thread and the test thread reads the result, so the URI
     * goes through an AtomicReference.
     */
    private final AtomicReference<URI> asked = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A context path matches by prefix, so any request under this path reaches the handler.
        server.createContext("/wmp/v3.1/", exchange -> {
            asked.set(exchange.getRequestURI());
            // Page 1 of 3 with one news item by "x5"; the assertions read totalpage and sAuthor
            // from this body.
            byte[] body = "{\"status\":0,\"msg\":{\"page\":1,\"totalpage\":3,\"result\":[{\"iNewsId\":\"7\",\"sAuthor\":\"x5\"}]}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Points the resource's fixed host at the loopback server. */
    private Interceptor toLoopback() {
        // Only scheme, host and port change, so the server sees the exact path and query the
        // resource built.
        return chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                .scheme("http").host("127.0.0.1").port(server.getAddress().getPort()).build()).build());
    }

    @Test
    public void newsPageComesBackSigned() throws Exception {
        X5GICPAppDataResource resource = HttpClient.Ins().create(X5GICPAppDataResource.class,
                new X5ComplexDetailInterceptor(), toLoopback());

        // execute() runs the call on the test thread and returns once the body is parsed.
        X5NormalInformation news = resource.searchNewsKeywordsList(X5GICPConst.P0, X5GICPConst.PAGE_SIZE,
                X5GICPConst.R0, X5GICPConst.SOURCE, "1", "20", X5GICPConst.ORDER, X5GICPConst.TYPE_TAG, "5",
                "open-id", X5GICPConst.AGENT, X5GICPConst.CHANNEL, "1").execute().body();

        assertEquals(3, news.totalpage);
        assertEquals("x5", news.result.get(0).sAuthor);
        // The recorded URI has only path and query, so an origin is prepended to parse it with
        // HttpUrl.
        HttpUrl url = HttpUrl.get("http://127.0.0.1" + asked.get());
        assertEquals(X5GICPConst.P0, url.queryParameter("p0"));
        assertEquals(X5GICPConst.SOURCE, url.queryParameter("source"));
        // The sign sent must equal SignUtils.sign over SOURCE twice followed by the text "null"
        // twice.
        assertEquals(SignUtils.sign(X5GICPConst.SOURCE + X5GICPConst.SOURCE + "null" + "null"),
                url.queryParameter("sign"));
    }
}
