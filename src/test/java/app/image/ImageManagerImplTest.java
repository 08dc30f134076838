/*
 * Checks that the image manager obtained from DrawableUtils downloads a PNG from a loopback HTTP
 * server and keeps it both in its memory cache and as a file under the app's cache directory. The
 * test installs a logger and an AppConfig built as dynamic proxies on the AppServices singleton.
 * It then serves an 8x8 PNG, calls init and loadImageWithCallback, and pumps the main looper until
 * the callback fires. tearDown stops the server and clears the manager held by DrawableUtils, so
 * the next test gets a new one.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import app.contract.AppConfig;
import app.contract.AppServices;
import app.contract.Logger2;

/** An image loads from a loopback URL into the memory and the disk cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageManagerImplTest {

    /**
     * Created inside the test, so it stays null if the test fails before that point; tearDown
     * checks for this.
     */
    private HttpServer http;

    @After
    public void tearDown() {
        if (http != null) {
            // A delay of 0 stops the server at once instead of waiting for open exchanges to
            // finish.
            http.stop(0);
        }
        // DrawableUtils holds the manager statically; without this reset a later test would reuse
        // this manager's caches and configuration.
        DrawableUtils.setImageManager(null);
    }

    @Test
    public void remoteImageLandsInMemoryAndDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cacheDir = new File(context.getCacheDir(), "images");
        // The handler answers every Logger2 call with null, so nothing is logged.
        AppServices.getInstance().setLogger((Logger2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger2.class}, (proxy, method, args) -> null));
        // Answers are chosen by method name; getSessionKey returns the images folder path, which
        // the last assertion expects as the prefix of the cached file. Any other method returns
        // false when its return type is boolean and null otherwise; a null for another primitive
        // return type would fail with a NullPointerException when unboxed.
        AppServices.getInstance().setAppConfig((AppConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppConfig.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSessionKey": return cacheDir.getPath();
                        case "getRegion": return ".img";
                        case "getEnvironment": return "online";
                        case "getLoginType": return 5000;
                        case "isMainThread": return true;
                        default: return method.getReturnType() == boolean.class ? (Object) false : null;
                    }
                }));

        // Its PNG bytes become the response body, and body.length is later compared with the
        // cached file's size.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/icon.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // For HEAD, -1 tells HttpServer that no body follows; for every other method the exact
            // body length is sent.
            exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!"HEAD".equals(exchange.getRequestMethod())) {
                    out.write(body);
                }
            }
        });
        http.start();
        // This exact string is also the key the memory cache check looks up.
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/icon.png";

        IX5ImageManager manager = DrawableUtils.getImageManager(context);
        manager.init();
        ImageView view = new ImageView(context);
        AtomicReference<Drawable> loaded = new AtomicReference<>();
        manager.loadImageWithCallback("IconFragment", url, view, new ImageLoadCallback() {
            @Override
            public void OnImageLoaded(String u, View v, Drawable drawable) {
                loaded.set(drawable);
            }
        });
        // At most 500 rounds of 10 ms, about five seconds. Each round runs the tasks queued on
        // Robolectric's main looper, which it doesn't run by itself, then sleeps so work on other
        // threads can progress.
        for (int i = 0; i < 500 && loaded.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(loaded.get());
        // The cast and the reads of memCache and fileCache work because the test is in the same
        // package, app.image.
        ImageManagerImpl impl = (ImageManagerImpl) manager;
        assertTrue(impl.memCache.snapshot().containsKey(url));
        // getHashedPath gives the file the disk cache uses for this URL; its length must equal the
        // served body.
        File onDisk = new File(impl.fileCache.getHashedPath(url));
        assertTrue(onDisk.getPath().startsWith(cacheDir.getPath()));
        assertEquals(body.length, onDisk.length());
    }
}
