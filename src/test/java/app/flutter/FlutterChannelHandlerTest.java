/*
 * Exercises the shared method channel under Robolectric by delivering MethodCalls through the
 * Flutter engine's binary messenger, as a Dart page would send them. Each test calls initPlugins
 * before delivering anything, so the handler is in place on the channel first. The call helper
 * collects each success result, error code or notImplemented marker the handler reports. After
 * each test the hub's initialized flag is reset, because the hub is one instance shared by every
 * test in the process.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.h3d.x51app.framework.application.X5ActivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.backstack.SingletonUISwitcher;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** A call that a Flutter page sends on the shared channel reaches the hub, as the splash sets it up. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelHandlerTest {

    /**
     * Delivers one call on the shared channel and returns the answers gathered; an error
     * contributes only its code, and notImplemented adds a marker string. The assertion requires
     * deliver to report true.
     */
    private static List<Object> call(String method, Object arguments) {
        List<Object> answers = new ArrayList<>();
        assertTrue(AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
                    public void success(Object result) { answers.add(result); }
                    public void error(String code, String message, Object details) { answers.add(code); }
                    public void notImplemented() { answers.add("notImplemented"); }
                }));
        return answers;
    }

    @After
    public void freshHub() {
        // The hub is a process-wide singleton: later tests start as a new process would, not ready.
        FlutterChannelHandler.getInstance().initialized = false;
    }

    @Test
    public void sharedChannelAnswersFlutterCallsAndMarksItselfReady() {
        Application application = RuntimeEnvironment.getApplication();
        FlutterChannelHandler.getInstance().initPlugins(application, null); // as X5SplashActivity.runStartupFlow
        // The cache directory path comes back as a single success answer whose text contains
        // bbsCache.
        List<Object> path = call(FlutterChannelHandler.GET_NATIVE_CACHE_DIR_PATH, null);
        assertEquals(1, path.size());
        assertTrue(path.get(0).toString().contains("bbsCache"));
        // The sharedChannelReady call is what sets initialized; its own answer is not checked.
        call("sharedChannelReady", null);
        assertTrue(FlutterChannelHandler.getInstance().initialized);
    }

    @Test
    public void eventSentWithNoPageOpenIsAnsweredWithAnError() {
        X5ActivityManager.INSTANCE.getStack().clear(); // no page of an earlier test stays open
        SingletonUISwitcher.getInstance().destroy();
        // Plugins are set up only after the activity stack and the switcher are cleared, so the
        // event below finds no open page.
        FlutterChannelHandler.getInstance().initPlugins(RuntimeEnvironment.getApplication(), null);
        HashMap<String, Object> event = new HashMap<>();
        event.put("eventId", 12);
        event.put("resEventId", 13);
        // eventId, resEventId and data together form the event map that sendEvent carries.
        event.put("data", new byte[]{1});
        List<Object> answers = new ArrayList<>();
        // This goes on the separate protobuf channel, not the shared one; the answer is a success
        // whose map holds a nonzero errCode, not an error call, since the answer is cast to a Map.
        assertTrue(AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver("com.h3d.qqxwmobile/protobuf", new MethodCall("sendEvent", event), new MethodChannel.Result() {
                    public void success(Object result) { answers.add(result); }
                    public void error(String code, String message, Object details) { answers.add(code); }
                    public void notImplemented() { answers.add("notImplemented"); }
                }));
        assertEquals(1, answers.size());
        assertNotEquals(0, ((java.util.Map<?, ?>) answers.get(0)).get("errCode"));
    }
}
