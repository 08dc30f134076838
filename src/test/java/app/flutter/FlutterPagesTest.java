/*
 * Starts the app from a consented launch to its home, then feeds method calls onto the shared
 * Flutter channel and checks the pages, bridges, files and replies each call produces. start,
 * openedPage and openWebPage build on one another: a test starts MainActivity, delivers a call,
 * and builds the X5NativeActivity the switcher asked for from the next started intent.
 * callsToFlutter replaces the Dart side of the channel to record outgoing calls. Some tests run
 * local HttpServers that serve pictures or accept log uploads. freshProcess undoes the
 * process-wide state each test leaves behind: push, the channel handler, FileProvider roots, the
 * H5 root URL, the game web view cache and the music players.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.common.X5MusicPlayerManager;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.push.XGMessageReceiver;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.base.X5H5GameWebView;
import com.h3d.x51gameapp.ui.view.table.X5TableView;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qqxwandroid.R;
import com.tencent.tddiag.TDDiagConfig;
import com.tencent.tddiag.util.RequestUtil;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.fragment.PreparationFragment;
import app.h5.account.AccountWebFragment;
import app.h5.account.H5Fragment;
import app.renbetor.H5GameJsBridge;
import app.renbetor.H5GameWebViewCacheMgr;
import app.webview2.FullScreenWebViewFragment;
import app.push.PushManager;
import app.home.X5HomeFlutterFragment;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import profile.PersonInfoFlutterFragment;
import x5.jsbridge.X5CommonJSBridge;

/** Calls a Flutter page sends, handed in on the shared channel after the program has started to its home. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The launch value of the H5 root URL, kept so freshProcess can restore it after a test
     * overrides it.
     */
    private final String h5Root = GlobalConfig.H5_ROOT_URL;

    @After
    public void freshProcess() throws Exception {
        // MainActivity starts push; later tests start it as a new process would.
        PushManager.getInstance().logout();
        PushManager.getInstance().release();
        XGMessageReceiver.setPushCallback(null);
        // Removes any recording handler that callsToFlutter installed on the channel.
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
        // The crop goes through FileProvider, which keeps each authority's roots (this test's directories).
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Puts back the root URL that the H5 game test replaces.
        GlobalConfig.H5_ROOT_URL = h5Root;
        // Nulls the cache manager's static instance field by reflection, so the next test does not
        // see this test's preloaded game page.
        Field games = H5GameWebViewCacheMgr.class.getDeclaredField("instance");
        games.setAccessible(true);
        games.set(null, null);
        // Releases the music players, such as the background player the music test starts.
        X5MusicPlayerManager.INSTANCE.releaseAll();
    }

    /**
     * Advances the main looper's clock by two seconds, running every task posted or delayed within
     * that span; work delayed further stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Delivers a call on the shared channel and ignores whatever answer comes back, then idles so
     * the posted work the call triggered has run before the test looks.
     */
    private static void call(String method, Object arguments) {
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
                    public void success(Object result) { }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        idle();
    }

    /**
     * Builds a map from alternating keys and values, e.g. args("type", 5) gives {type=5}. An odd
     * count throws ArrayIndexOutOfBoundsException at the last key, a non-String key throws
     * ClassCastException, and a repeated key keeps its later value.
     */
    private static HashMap<String, Object> args(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * Depth-first search that checks a view before its children, in child index order, and returns
     * the first view of the type that the predicate accepts, or null. With w -> true it returns
     * the first view of that type in the tree.
     */
    private static <T extends View> T find(View view, Class<T> type, java.util.function.Predicate<T> match) {
        if (type.isInstance(view) && match.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Splash with consent, MainActivity, then Flutter's logic reports ready and the entrance opens. */
    private MainActivity start() {
        MainActivity main = ConsentedStart.main();
        // Flutter's logic-ready call, with the ad flag and the current server name it carries.
        call("flutterLogicInitComplete", args("needPlaySetupAds", true, "currentServerName", "s1"));
        // The empty loop drains every started-activity intent recorded so far, so a test's next
        // getNextStartedActivity returns only a page opened by its own call.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the sign-in page opened on the way
        return main;
    }

    /** The page the switcher opened in its own activity, started as MainActivity's switch callback starts it. */
    private X5NativeActivity openedPage() {
        // Takes the oldest remaining started intent, which must exist, and builds the host
        // activity from it through its full setup lifecycle.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        X5NativeActivity host = Robolectric.buildActivity(X5NativeActivity.class, page).setup().get();
        // Lets the work the page posted while starting run before it is inspected.
        idle();
        return host;
    }

    /** From the started home, the web page Flutter opens on the url, shown once it has slid in. */
    private android.webkit.WebView openWebPage(String url) {
        start();
        call("open_web_page", args("url", url, "title", "t"));
        X5NativeActivity host = openedPage();
        host.onEnterAnimationComplete(); // as the system reports once the page's window has slid in
        // The first WebView in the host's window, or null when there is none.
        return find(host.getWindow().getDecorView(), android.webkit.WebView.class, w -> true);
    }

    /** The bridge the page's script calls. */
    private static X5CommonJSBridge bridge(android.webkit.WebView web) {
        // The object the page registered under the name X5GameHelper; the cast fails if an object
        // of another type is registered under that name.
        return (X5CommonJSBridge) shadowOf(web).getJavascriptInterface("X5GameHelper");
    }

    /** Flutter's side takes every call the program makes and answers none. */
    private static List<MethodCall> callsToFlutter() {
        // A thread-safe list, so a test can read it while calls are still being added.
        List<MethodCall> toFlutter = new CopyOnWriteArrayList<>();
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (c, r) -> toFlutter.add(c));
        return toFlutter;
    }

    /** A loopback server that answers every address with a 64x64 picture. */
    private static HttpServer pictureServer() throws Exception {
        // Encodes one black 64x64 RGB image as PNG once; every request gets these same bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, read back through getAddress; a backlog of 0
        // means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // The length goes in the headers before the body is written; close ends the exchange.
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        return server;
    }

    @Test
    public void openWebPageCallLoadsTheLoopbackPageThroughTheSwitcher() {
        String url = "http://127.0.0.1/x5/page.html";
        android.webkit.WebView web = openWebPage(url);
        assertNotNull(web);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is only required to begin with the requested one; the URL is the failure
        // message.
        assertTrue(loaded, loaded != null && loaded.startsWith(url));
        web.getWebChromeClient().onReceivedTitle(web, "Page title"); // as the engine reports the loaded page's title
        // Only a title bar that is shown counts, searched from the web view's root, so a hidden
        // title bar elsewhere in the tree is skipped.
        X5TitleBar bar = find(web.getRootView(), X5TitleBar.class, b -> b.isShown());
        assertEquals("Page title", bar.getTv_title().getText().toString());
    }

    @Test
    public void homeAndProfileFlutterContainersAreMainActivityTabs() {
        MainActivity main = start();
        // Fragments are looked up by their class name used as the tag.
        X5HomeFlutterFragment home = (X5HomeFlutterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(X5HomeFlutterFragment.class.getName());
        // The home container holds the Flutter route x5_home_main.
        assertEquals("x5_home_main", home.flutterContainer.getUrl());

        // The tab with id 4 is the one clicked; after idling, the profile fragment must be the
        // visible one.
        X5TableView me = find(home.getView(), X5TableView.class, tab -> tab.getTabID() == 4);
        me.performClick();
        idle();
        PersonInfoFlutterFragment profile = (PersonInfoFlutterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PersonInfoFlutterFragment.class.getName());
        assertTrue(profile.isVisible());
        // The profile page shows a text view whose text is its route name x5_personal_home_page.
        assertNotNull(find(profile.getView(), TextView.class, t -> "x5_personal_home_page".contentEquals(t.getText())));
    }

    @Test
    public void cropImageCallCropsThePhotoInTheFlutterContainerAndAnswersFlutter() throws Exception {
        MainActivity main = start();
        // Recording starts before the crop call, so the result call back to Flutter is captured.
        List<MethodCall> toFlutter = callsToFlutter();
        File photo = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 400x300 JPEG stands as the picked photo; the crop output is later expected to be
            // 200 pixels wide.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Width and height are passed as strings.
        call("notifyCropImage", args("imagePath", photo.getPath(), "outWidth", "200", "outHeight", "200"));

        // The crop screen is started for a result from MainActivity, and that request is read
        // here.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Where the crop writes its result; its path is compared with the answer sent to Flutter.
        Uri output = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // The crop screen reads the photo as the program hands it on, a FileProvider content uri, and answers.
        assertEquals("content", ((Uri) crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri")).getScheme());
        // Only create runs on the crop activity; its recorded result code and intent are then
        // handed back to MainActivity as a finished screen would return them.
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get());
        shadowOf(main).receiveResult(crop.intent, screen.getResultCode(), screen.getResultIntent());
        idle();

        // The last call sent to Flutter is taken as the answer, so any earlier calls are ignored.
        MethodCall answer = toFlutter.get(toFlutter.size() - 1);
        assertEquals("notifyCropImageResult", answer.method);
        assertEquals(output.getPath(), ((Map<?, ?>) answer.arguments).get("imagePath"));
        // The cropped file decodes 200 pixels wide, the outWidth that was requested.
        assertEquals(200, BitmapFactory.decodeFile(output.getPath()).getWidth());
    }

    @Test
    public void cropImageCallWithAWidthAndNoHeightStillOpensTheCropScreen() throws Exception {
        MainActivity main = start();
        File photo = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // outHeight is absent here, and the crop screen must still be started.
        call("notifyCropImage", args("imagePath", photo.getPath(), "outWidth", "300"));

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(crop);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    /**
     * Polls up to 100 rounds, each a 100 ms sleep and then a main looper idle, about ten seconds
     * in all. It returns quietly when time runs out, leaving the assertion that follows to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void reportLogEntryUploadsTodaysLogToTheLoopbackServer() throws Exception {
        // Each request the server sees, in arrival order: status reports and the zip upload.
        List<String> seen = new CopyOnWriteArrayList<>();
        // Counted down by the test once the uploading view is visible, holding the zip upload back
        // until then.
        CountDownLatch progressSeen = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The port is known right after create, before start, so the handlers can build their
        // answers on base.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/log_task/", ex -> {
            // Records the digit that follows the upload_status key in the JSON body, e.g. a body
            // holding "upload_status":1 is recorded as status 1.
            seen.add("status " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"upload_status\":(\\d).*", "$1"));
            int code = seen.size() == 1 ? 1000 : 0; // the first upload is refused (its label limited)
            // Both answers point the upload at this server's /cos/ path and carry the same secret
            // info; only ret_code differs.
            byte[] rsp = ("{\"ret_code\":" + code + ",\"upload_url\":\"" + base + "cos/\",\"cos_secret_info\":{\"tmp_secret_id\":\"id\",\"tmp_secret_key\":\"key\"}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, rsp.length);
            ex.getResponseBody().write(rsp);
            ex.close();
        });
        server.createContext("/cos/", ex -> {
            try {
                progressSeen.await(10, TimeUnit.SECONDS); // the zip arrives once the page has shown its progress
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Records the method and whether the body held bytes, e.g. zip PUT true.
            seen.add("zip " + ex.getRequestMethod() + " " + (ex.getRequestBody().readAllBytes().length > 0));
            // A length of -1 sends a response with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        // The diagnostics service's address (TDDiagConfig's environment, which the SDK hands to RequestUtil),
        // pointed at this machine.
        RequestUtil.INSTANCE.setEnvironment(base);
        try {
            start();
            // Flutter's side answers uploadFlutterLog with an empty success and anything else as
            // not implemented.
            AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                    .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (c, r) -> {
                        if ("uploadFlutterLog".equals(c.method)) r.success(""); else r.notImplemented();
                    });
            // Opens the log report page through the switcher; openedPage builds it below.
            call(FlutterChannelHandler.REQUEST_REPORT_LOG_SECONDARY_INTERFACE, null);
            X5NativeActivity host = openedPage();
            // the settings' entry opens the page without its test-server switch
            assertEquals(View.GONE, host.findViewById(R.id.log_change_server_btn).getVisibility());
            // First try: the server refuses the first status report with code 1000, so the page
            // ends at its failure text.
            host.findViewById(R.id.log_today).performClick();
            TextView done = host.findViewById(R.id.log_done_txt);
            waitFor(() -> "日志上传失败，请重试".contentEquals(done.getText()));
            assertEquals("日志上传失败，请重试", done.getText().toString());
            host.findViewById(R.id.log_done).performClick(); // 重新上传: back to the choice
            idle();
            // Second try: the status report is accepted and the page shows its uploading view
            // while the zip handler is held on the latch.
            host.findViewById(R.id.log_today).performClick();
            waitFor(() -> host.findViewById(R.id.log_uploading).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, host.findViewById(R.id.log_uploading).getVisibility());
            // Releasing the latch lets the zip handler record and answer the upload, after which
            // the page reports success.
            progressSeen.countDown();
            waitFor(() -> "日志上传成功".contentEquals(done.getText()));
            // The refused and the accepted status-1 reports, then the zip PUT with a body, then a
            // status-2 report, in that order.
            assertEquals(List.of("status 1", "status 1", "zip PUT true", "status 2"), seen);
            assertEquals("日志上传成功", done.getText().toString());
        } finally {
            // Both the diagnostics environment and the server outlive the test, so they are reset
            // here even when an assertion fails.
            RequestUtil.INSTANCE.setEnvironment(TDDiagConfig.ENV_NORMAL);
            server.stop(0);
        }
    }

    @Test
    public void aboutUsInSettingsOpensTheAboutPage() throws Exception {
        start();
        // Settings click type 5 opens the about page in its own activity.
        call(FlutterChannelHandler.NOTIFY_SETTING_SECONDARY_CLICK, args("type", 5));
        X5NativeActivity host = openedPage();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof PreparationFragment);
        TextView version = host.findViewById(R.id.about_app_version);
        // The expected version is read from the installed package info, so the check follows the
        // build's versionName.
        String installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertTrue(version.getText().toString(), version.getText().toString().contains(installed));
    }

    @Test
    public void clearCacheInSettingsAnswersTheFlutterPage() throws Exception {
        start();
        List<Object> replies = new CopyOnWriteArrayList<>();
        // Type 8 is answered through the Result passed in; waitFor allows for the answer coming
        // after deliver returns.
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall(FlutterChannelHandler.NOTIFY_SETTING_SECONDARY_CLICK,
                        args("type", 8)), new MethodChannel.Result() {
                    public void success(Object result) { replies.add("success"); }
                    public void error(String code, String message, Object details) { replies.add(code); }
                    public void notImplemented() { replies.add("notImplemented"); }
                });
        waitFor(() -> !replies.isEmpty());
        // Exactly one success, with no error or notImplemented.
        assertEquals(List.of("success"), replies);
    }

    @Test
    public void gameToolCallOpensTheCachedH5GameThenItsFullscreenPage() {
        GlobalConfig.H5_ROOT_URL = "http://127.0.0.1/h5/index.html"; // as the launch config sets it
        start();
        String root = H5GameWebViewCacheMgr.getInstance().currentRootUrl; // preloaded on the way, for no role (roleId=0)
        // The preloaded page is the root URL with a query appended.
        assertTrue(root, root.startsWith(GlobalConfig.H5_ROOT_URL + "?"));
        // Flutter's game tool asks for a function of the game page, for the role the page holds.
        call("open_community_game_view", args("game_id", 32, "jump_type", 3,
                "jump_param", String.valueOf(X5RootItemEnum.mIndexDaySingn.ordinal()), "qq", "0", "zone_id", 1, "open_id", "o1"));
        // The cached game view wraps the WebView whose last loaded URL is compared.
        X5H5GameWebView cached = H5GameWebViewCacheMgr.getInstance().getWebView();
        android.webkit.WebView game = find(cached, android.webkit.WebView.class, w -> true);
        assertEquals(root, shadowOf(game).getLastLoadedUrl()); // the page is reloaded; it jumps once ready
        X5NativeActivity host = openedPage();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof H5Fragment);
        // The opened H5 page shows the very same cached view instance.
        assertSame(cached, find(host.getWindow().getDecorView(), X5H5GameWebView.class, w -> true));

        // The game page's script asks for a fullscreen page.
        String url = "http://127.0.0.1/h5/full.html";
        ((H5GameJsBridge) shadowOf(game).getJavascriptInterface("GameHelper")).openNewPageFullscreen(url);
        // Lets the work posted by the bridge call open the fullscreen page.
        idle();
        X5NativeActivity full = openedPage();
        // The enter animation is reported as done before the fullscreen page's WebView is looked
        // up, as openWebPage does.
        full.onEnterAnimationComplete();
        assertTrue(full.getSupportFragmentManager().getFragments().get(0) instanceof FullScreenWebViewFragment);
        android.webkit.WebView web = find(full.getWindow().getDecorView(), android.webkit.WebView.class, w -> true);
        // The fullscreen page loads the URL exactly as given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void x52GameCallOpensItsAccountPageOnTheLoopbackUrl() {
        start();
        // Game id 145 with an xiaowo_url is expected to open the account page.
        call("open_community_game_view", args("game_id", 145, "jump_type", 3, "jump_param", "100016",
                "xiaowo_url", "http://127.0.0.1/x52/index.html", "open_id", "o1", "qq", "10001", "nick_name", "n"));
        X5NativeActivity host = openedPage();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof AccountWebFragment);
        // The enter animation is reported as done before the WebView is looked up.
        host.onEnterAnimationComplete();
        android.webkit.WebView web = find(host.getWindow().getDecorView(), android.webkit.WebView.class, w -> true);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The account page loads the given URL with an appid query parameter added.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/x52/index.html?appid="));
    }

    @Test
    public void webPagesBackgroundMusicPlaysWhileThePageIsShown() throws Exception {
        android.webkit.WebView web = openWebPage("http://127.0.0.1/x5/page.html");
        // The page's script asks its bridge to play background music (PLAY_MEDIA, control PLAY, playMode Background).
        bridge(web).X5InAppCommonMsg(4,
                "{\"type\":0,\"control\":0,\"playMode\":1,\"url\":\"http://127.0.0.1/x5/bgm.mp3\"}");
        idle();
        // Reads the manager's private static map of background players by reflection; exactly one
        // player must be in it.
        Field players = X5MusicPlayerManager.class.getDeclaredField("backgroundPlayers");
        players.setAccessible(true);
        Map<?, ?> playing = (Map<?, ?>) players.get(null);
        assertEquals(1, playing.size());
        // The one player is set to play when ready.
        assertTrue(((X5MusicPlayerManager.BackgroundPlayer) playing.values().iterator().next()).getPlayer().getPlayWhenReady());
    }

    @Test
    public void webPageSavesItsPictureToTheGallery() throws Exception {
        // The picture server starts first, so both the picture and logo URLs resolve.
        HttpServer server = pictureServer();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            // Storage write permission is granted up front.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            android.webkit.WebView web = openWebPage(base + "page.html");
            // The web view's context is the host activity, whose saving view is checked below.
            X5NativeActivity host = (X5NativeActivity) web.getContext();
            // The page's script asks its bridge to save a picture with the app's logo on it (SVAE_IMAGE).
            bridge(web).X5InAppCommonMsg(6,
                    "{\"img_url\":\"" + base + "photo.png\",\"logo_url\":\"" + base + "logo.png\"}");
            ShadowContentResolver gallery = shadowOf(app.getContentResolver());
            // Polls up to 200 rounds of 20 ms, about four seconds, until the resolver records an
            // insert.
            for (int i = 0; i < 200 && gallery.getInsertStatements().isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // get(0) throws if nothing was inserted in time.
            ShadowContentResolver.InsertStatement saved = gallery.getInsertStatements().get(0);
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
            // The picture is inserted into external images under the DCIM/ relative path.
            assertEquals("DCIM/", saved.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
            // the page's saving animation ends with the save
            assertEquals(View.GONE, host.findViewById(R.id.rl_loading_save_view).getVisibility());
        } finally {
            // Stopped even when an assertion fails, releasing the port.
            server.stop(0);
        }
    }

    @Test
    public void webPageHandsItsWatermarkedPictureToThePostPageAndUnlocksTheScreen() throws Exception {
        HttpServer server = pictureServer();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            android.webkit.WebView web = openWebPage(base + "page.html");
            // Recording starts once the page is open, so only calls made from here on are kept.
            List<MethodCall> toFlutter = callsToFlutter();
            // The page's script asks its bridge to post a picture with the app's logo on it (N2H_PATH_TO_POST_PUBLISH).
            bridge(web).X5InAppCommonMsg(7, "{\"img_url\":\"" + base + "photo.png\",\"logo_url\":\"" + base + "logo.png\",\"game_id\":\"32\"}");
            // Polls about four seconds for the post-publish call to reach Flutter.
            for (int i = 0; i < 200 && toFlutter.stream().noneMatch(c -> c.method.equals("x5_notify_local_path_to_post_publish")); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(600); // the loading shows for half a second at least, by the clock
            idle();
            // findFirst().get() throws if the call never came.
            MethodCall post = toFlutter.stream().filter(c -> c.method.equals("x5_notify_local_path_to_post_publish")).findFirst().get();
            // localPath must name a file that exists on disk.
            assertTrue(new File((String) ((Map<?, ?>) post.arguments).get("localPath")).isFile());
            assertFalse(LockUiManager.getInstance().isAnyShowing()); // the screen takes taps again
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void webPageAskingForHeadersFlutterLacksIsAnswered() {
        android.webkit.WebView web = openWebPage("http://127.0.0.1/x5/page.html");
        // A header request with id r1, a GET to a loopback URL and empty params.
        bridge(web).X5InAppHttpRequestHeader("{\"requestId\":\"r1\",\"url\":\"http://127.0.0.1/x5/api\",\"method\":\"GET\",\"params\":\"\"}");
        idle();
        // The answer is the last script evaluated in the web view, a call to the page's return
        // function.
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("window.X5InAppReturnHttpRequestHeader(\"r1\", ") && answer.endsWith(", '{}')")); // with no headers, the page's request goes on
    }

    @Test
    public void mallPagesAccountPickerOpensOnce() {
        android.webkit.WebView web = openWebPage("http://127.0.0.1/x5/mall.html");
        // Recording starts after the page is open.
        List<MethodCall> toFlutter = callsToFlutter();
        // One selectAccountFromList message with a callback name and an account.
        bridge(web).sendMessage("{\"name\":\"selectAccountFromList\",\"callback\":\"onAccount\",\"account\":\"a1\"}");
        idle();
        // Exactly one openSeldaLor call must reach Flutter for the single message.
        assertEquals(1, toFlutter.stream().filter(c -> c.method.equals("openSeldaLor")).count());
    }
}
