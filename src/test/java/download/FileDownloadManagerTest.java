/*
 * Tests FileDownloadManager against a JDK HttpServer bound to the loopback address that serves a
 * single file at /cdn/hint.mp3. setUp gives the app a theme controller, builds and attaches an
 * activity, and calls DownloadServiceStandIn.install before any download is enqueued. Each test
 * goes through download, which enqueues with the manager and then has
 * DownloadServiceStandIn.runPending fetch the request and post its status changes, so callbacks
 * have already fired when it returns. Callback results are collected as "ok"/"failed" strings in
 * the order they arrive.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.backstack.SingletonUISwitcher;
import app.contract.AppServices;
import app.contract.ThemeController;

/** Resource downloads over DownloadManager from a loopback web server. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadManagerTest {

    private HttpServer server;
    private Context context;
    private final byte[] song = "hint audio bytes".getBytes();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cdn/hint.mp3", exchange -> {
            exchange.sendResponseHeaders(200, song.length);
            exchange.getResponseBody().write(song);
            exchange.close();
        });
        server.start();
        // Every ThemeController method answers X5ThemeType.SYSTEM when it returns that type and
        // null otherwise; it is set before the activity is built.
        AppServices.getInstance().setThemeController((ThemeController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ThemeController.class}, (proxy, method, args) ->
                        method.getReturnType() == X5ThemeType.class ? X5ThemeType.SYSTEM : null));
        X5BaseActivity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        SingletonUISwitcher.getInstance().attach(activity);
        context = activity;
        // Kept after the activity setup and before any test's enqueue, so no download the manager
        // starts can take request row 0.
        DownloadServiceStandIn.install(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private FileDownloadManager download(String path, List<String> results) {
        FileDownloadManager manager = new FileDownloadManager();
        manager.setDownloadFileRelativePath("match_resource");
        manager.setCallback(new FileDownloadManager.DownloadCallback() {
            @Override public void onSuccess(String fileName) { results.add("ok " + fileName); }
            @Override public void onFailure(String fileName) { results.add("failed " + fileName); }
        });
        manager.downloadFile(url(path), "hint.mp3");
        // runPending works synchronously and idles the main looper after each status change, so
        // the callback's entry is in results before this returns.
        DownloadServiceStandIn.runPending(context);
        return manager;
    }

    @Test
    public void downloadLandsOnDisk() throws Exception {
        List<String> results = new ArrayList<>();
        FileDownloadManager manager = download("/cdn/hint.mp3", results);
        assertEquals("[ok hint.mp3]", results.toString());
        assertTrue(manager.isDownloaded());
        File file = new File(context.getExternalFilesDir("match_resource"), "hint.mp3");
        assertArrayEquals(song, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingFileFailsAndLeavesNothing() {
        List<String> results = new ArrayList<>();
        // No context matches this path, so the server answers 404; the fetch sees a non-200 code
        // and the request ends as failed. The callback still names hint.mp3, the name passed to
        // downloadFile.
        FileDownloadManager manager = download("/cdn/none.mp3", results);
        assertEquals("[failed hint.mp3]", results.toString());
        assertFalse(manager.isDownloaded());
        // A failed download must leave the manager neither downloaded nor still updating.
        assertFalse(manager.isUpdating());
    }
}
