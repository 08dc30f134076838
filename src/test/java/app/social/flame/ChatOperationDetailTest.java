/*
 * Opens the settings page of a community private chat and drives its mute, pin and blacklist
 * switches. Setup goes in this order. A Dart handler is installed that records
 * request_private_chat_manage_dialog calls. The IM SDK is initialised and logged in as liam, and a
 * first message goes to mona. Then the app starts and ChatService.openDetailFragment starts an
 * activity, which the test builds from the recorded intent. The page is the chatPresenter of the
 * current ChatSessionFragment. click waits out the click guard, clicks, and then gives the worker
 * thread time to answer.
 */
package app.social.flame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.ConfirmCallback;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.ChatOperationDetailPage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.backstack.SingletonUISwitcher;
import app.chat2.ChatService;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;

/** The settings page of a community private chat, opened from the chat: its mute, pin and blacklist switches. */
@RunWith(RobolectricTestRunner.class)
public class ChatOperationDetailTest {
    @After
    public void quiesce() {
        // Runs after every test, so timers left by the pages don't carry into the next one.
        ConsentedStart.quiesce(); // the pages' timers are done
    }

    /**
     * Set in the test before the first click.
     */
    private ChatOperationDetailPage page;

    private void click(int id) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click guard
        page.rootView.findViewById(id).performClick();
        // Twenty rounds of 10 ms real sleep plus 100 ms of looper time: about 200 ms real and 2 s
        // of virtual clock.
        for (int i = 0; i < 20; i++) { // the chat store answers from its worker thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void mutePinAndBlacklistSwitchesWork() throws InterruptedException {
        List<Map<String, Object>> flutterCalls = new ArrayList<>();
        FlutterChannelHandler.getInstance().initPlugins(RuntimeEnvironment.getApplication(), null);
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
                    if (call.method.equals("request_private_chat_manage_dialog")) flutterCalls.add(call.arguments());
                    result.success(null);
                });
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login("liam", "sig", new V2TIMCallback() {
            public void onSuccess() {}
            // A failed login throws, which fails the test.
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        // mona gets a first message before the app starts and before the settings page opens.
        ImUtils.INSTANCE.startSendImMessage("hi mona", "mona", null, false, new ConfirmCallback() {});
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        HashMap<String, Object> params = new HashMap<>();
        params.put("iMUserId", "mona");
        params.put("conversationId", "c2c_mona");
        params.put("uid", "77");
        ModuleManager.getInstance().getModule(ChatService.class)
                .openDetailFragment("c2c_mona", X51AppCozeType.X51COMMUNITY_PrivateChat, null, params);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric only records the started activity; setup takes it through create, start and
        // resume so the chat fragment exists.
        Intent opened = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(X5NativeActivity.class, opened).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ChatSessionFragment session = (ChatSessionFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        page = (ChatOperationDetailPage) session.chatPresenter;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        click(R.id.iv_mdr_btn);
        List<V2TIMReceiveMessageOptInfo> opts = new ArrayList<>();
        ImUtils.INSTANCE.getCurrentConversionIsDisturb(List.of("mona"), new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> list) { opts.addAll(list); }
            public void onError(int code, String desc) {}
        });
        // After the mute click, the SDK reports a receive option of 2 for mona, and the page's
        // flag agrees.
        assertEquals(2, opts.get(0).getC2CReceiveMessageOpt());
        assertTrue(page.undisturbFlag);

        click(R.id.iv_zd_btn);
        assertTrue(page.zhidingFlag);

        click(R.id.iv_hmd_btn);
        // The blacklist click sends one dialog request to Flutter, and its uid is the 77 passed in
        // params.
        assertEquals(1, flutterCalls.size());
        assertEquals("77", flutterCalls.get(0).get("uid"));
    }
}
