/*
 * Sends an IM text from paul to rosa, then starts the app with ConsentedStart.main and answers its
 * method calls on the shared Flutter channel: rosa's IM signature, paul's profile and the notice
 * status. Delivering flutterLogicInitComplete then opens the home page and signs the app in as
 * rosa, the waiting message arrives, and the test expects an X5TitleTextWindow showing paul's
 * nickname and the message text. The @After hook clears the Dart handler and logs out, since both
 * live in singletons shared across tests.
 */
package com.h3d.x51gameapp.ui.view.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.h3d.x51gameapp.ConsentedStart;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** An IM message that reaches the user after the home page opens raises the in-app banner with its sender and text. */
@RunWith(RobolectricTestRunner.class)
public class ImBannerTest {
    /**
     * The engine's binary messenger is where the test installs its handler for app-to-Dart calls
     * and delivers Dart-to-app calls.
     */
    private static BinaryMessenger bridge() {
        return AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @After
    public void reset() {
        bridge().setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
        V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void receivedMessageRaisesTheBanner() {
        // Paul signs in first, so the message below is sent under his id.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login("paul", "sig", new V2TIMCallback() {
            public void onSuccess() {}
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hello rosa"),
                "rosa", null, 0, false, null, null); // waits for rosa to sign in
        // Logging paul out frees the session for the app, which signs in as rosa from the
        // signature the handler returns.
        V2TIMManager.getInstance().logout(null);

        ConsentedStart.main();
        // Paul's profile, returned as the users list of requestMsgUserInfo; its nickname "Paul" is
        // what the banner title must show.
        Map<String, Object> paul = new HashMap<>(Map.of("uid", "c-paul", "tim_user_id", "paul",
                "nickname", "Paul", "sex", 1, "online_status", 1, "avatar_url", ""));
        bridge().setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
            switch (call.method) {
                // Gives the app rosa's IM id, a signature and the same app id passed to initSDK,
                // so it signs in as the message's receiver.
                case "request_from_local_get_user_sig":
                    result.success(new HashMap<>(Map.of("im_tim_user_id", "rosa", "im_tim_user_sign", "sig", "im_app_id", "1400")));
                    break;
                case "requestMsgUserInfo": // Flutter's community users by IM id
                    // The app must ask for exactly the sender's IM id.
                    assertEquals("paul", ((Map<?, ?>) call.arguments).get("ids"));
                    result.success(new HashMap<>(Map.of("code", 0, "data", new HashMap<>(Map.of("users", new ArrayList<>(List.of(paul)))))));
                    break;
                // Notice status is answered true; any method not listed here gets notImplemented.
                case "request_app_notice_status":
                    result.success(new HashMap<>(Map.of("result_msg", true)));
                    break;
                default:
                    result.notImplemented();
            }
        });
        Map<String, Object> initDone = new HashMap<>(Map.of("needPlaySetupAds", true, "currentServerName", "test"));
        bridge().deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall("flutterLogicInitComplete", initDone), new MethodChannel.Result() {
            public void success(Object result) {}
            public void error(String code, String message, Object details) {}
            public void notImplemented() {}
        }); // Flutter's start is done: the home page opens and the IM signs in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the banner stays 3 s

        // One second in is still inside the banner's display time, so the latest dialog must be
        // the banner and still be showing.
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner instanceof X5TitleTextWindow);
        assertTrue(banner.isShowing());
        assertEquals("Paul", ((TextView) banner.findViewById(com.tencent.qqxwandroid.R.id.tv_title)).getText().toString());
        assertEquals("hello rosa", ((TextView) banner.findViewById(com.tencent.qqxwandroid.R.id.tv_des)).getText().toString());
    }
}
