/*
 * Runs MSDKPopupManager against a loopback HTTP server that answers the config request and the
 * popup's HTML content. Each test resets the manager's one-time flags, starts its own server, and
 * calls init, then requestRemoteConfig, then waits until hasPopupWindow sees the scene. One test
 * shows the popup, reads its text and button, and clicks the button. The other deletes the saved
 * content first and expects show to answer with an error.
 */
package com.syrotro.gcloud.msdk.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.popup.Md5Utils;
import sdk.popup.PopupDialogFragment;

/** The popup manager fetches its configs and content from a popup server on loopback and shows them. */
@RunWith(RobolectricTestRunner.class)
public class MSDKPopupManagerTest {
    /**
     * Served as the popup content; its MD5 goes into the config's sig field.
     */
    private static final String CONTENT = "<p>Season two starts on Friday.</p>";
    /**
     * Each test creates its own server here, and stop() shuts it down after the test.
     */
    private HttpServer server;

    @Before
    public void freshManager() {
        // init and requestRemoteConfig run once per process; each test starts its own server.
        MSDKPopupManager.initialized = false;
        MSDKPopupManager.remoteConfigRequested = false;
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private String startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // One popup, id 7, for the scene "season_notice" with its content at base/content.html.
        // native_style is a JSON string, not an object, holding the two button names.
        JSONObject popup = new JSONObject()
                .put("pop_id", 7).put("scene_type", 1).put("scene", "season_notice")
                .put("pop_type", 1).put("content_type", 1).put("pop_freq", 2)
                .put("uri", base + "/content.html").put("sig", Md5Utils.md5(CONTENT))
                .put("native_style", "{\"positive_button_name\":\"Got it\",\"negative_button_name\":\"Later\"}");
        // The envelope has ret 0, the data array and server_time in seconds.
        final String info = new JSONObject().put("ret", 0).put("data", new JSONArray().put(popup))
                .put("server_time", System.currentTimeMillis() / 1000).toString();
        server.createContext("/popup/get_info", ex -> reply(ex, info));
        server.createContext("/content.html", ex -> reply(ex, CONTENT));
        server.start();
        return base;
    }

    /**
     * The exact body length is sent, the bytes are written, and the exchange is closed to end the
     * response.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling plus 25 ms sleeps, about five seconds. If the condition is
        // still false after that, the final assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void showsThePopupOfItsSceneFromTheServedConfig() throws Exception {
        String base = startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MSDKPopupManager.init(activity);
        // Before the remote config is fetched, the scene has no popup.
        assertFalse(MSDKPopupManager.hasPopupWindow(activity, "season_notice"));

        MSDKPopupManager.requestRemoteConfig(base, "app-1", "player-1");
        // The check uses the application context rather than the activity.
        await(() -> MSDKPopupManager.hasPopupWindow(RuntimeEnvironment.getApplication(), "season_notice"));

        final AtomicReference<String> result = new AtomicReference<>();
        MSDKPopupManager.show(activity, "no_such_scene", (action, message) -> result.set(action + ":" + message));
        // An unknown scene gets its ERROR answer without any waiting, since the result is read
        // right after show returns.
        assertEquals("ERROR:There is no popup to show!", result.get());

        MSDKPopupManager.show(activity, "season_notice", (action, message) -> result.set(action + ":" + message));
        // Waits until the dialog fragment exists, has its root layout, and that layout has a
        // child.
        await(() -> PopupDialogFragment.instance != null && PopupDialogFragment.instance.rootLayout != null
                && PopupDialogFragment.instance.rootLayout.getChildCount() > 0);
        ViewGroup popup = (ViewGroup) PopupDialogFragment.instance.rootLayout.getChildAt(0);
        TextView text = popup.findViewById(com.tencent.qqxwandroid.R.id.msdkpopup_richtext_content);
        // The text view shows the HTML content with the paragraph tags gone.
        assertEquals("Season two starts on Friday.", text.getText().toString().trim());
        ViewGroup buttons = popup.findViewById(com.tencent.qqxwandroid.R.id.msdkpopup_richtext_buttons);
        // The first child of the button row is the positive button, named from native_style.
        Button gotIt = (Button) buttons.getChildAt(0);
        assertEquals("Got it", gotIt.getText().toString());

        gotIt.performClick();
        // The positive click reports the action COMMIT with the message confirm.
        await(() -> "COMMIT:confirm".equals(result.get()));
    }

    @Test
    public void popupWhoseSavedContentIsGoneAnswersWithAnError() throws Exception {
        String base = startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MSDKPopupManager.init(activity);
        MSDKPopupManager.requestRemoteConfig(base, "app-1", "player-1");
        await(() -> MSDKPopupManager.hasPopupWindow(RuntimeEnvironment.getApplication(), "season_notice"));
        // After the fetch, the content is saved under files/popup/html. Deleting it leaves a
        // config whose content is missing.
        for (File saved : new File(activity.getFilesDir(), "popup/html").listFiles()) {
            saved.delete();
        }

        final AtomicReference<String> result = new AtomicReference<>();
        MSDKPopupManager.show(activity, "season_notice", (action, message) -> result.set(action + ":" + message));
        await(() -> result.get() != null);
        // The full result is the assertion message, so an unexpected answer is shown when the
        // check fails.
        assertTrue(result.get(), result.get().startsWith("ERROR:"));
    }
}
