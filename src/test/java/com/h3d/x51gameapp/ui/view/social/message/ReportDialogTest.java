/*
 * Simulates Flutter asking the native side, over the shared method channel, to open the community
 * report dialog. It then clicks a report reason and the confirm button in the dialog held by the
 * chat module and checks what the native side sends back on the same channel. For the test, the
 * Dart-side handler is replaced by a collector, and it is removed again afterwards.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportType;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat2.ChatService;
import app.chat2.CozeChatPresenter;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

/** Reporting a player from a Flutter page: the report dialog opens over the app and hands the chosen type back to Flutter. */
@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {
    @After
    public void freshChannel() {
        // Clearing the test's Dart handler keeps the engine's shared channel from forwarding later
        // calls to a finished test's list.
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
    }

    @Test
    public void reportDialogSendsTheChosenTypeToFlutter() {
        ConsentedStart.main();
        BinaryMessenger messenger = AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger();
        List<MethodCall> toFlutter = new ArrayList<>();
        // Every call the native side sends toward Dart on the shared channel is recorded, and its
        // reply is ignored.
        messenger.setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (c, r) -> toFlutter.add(c));
        HashMap<String, Object> args = new HashMap<>();
        args.put("option", 2); // a private message
        args.put("nick", "Bob");
        // Simulates a call arriving from Dart; the null reply means no answer is awaited.
        messenger.deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall("open_community_report_dialog", args), null);
        // Idling lets any main-thread work the call scheduled run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is reached through the chat module's field after casting the module to
        // ChatService.
        ChatService chat = (ChatService) ModuleManager.getInstance().getModule(CozeChatPresenter.class);
        X5ChatReportView dialog = chat.chatReportView;
        // The txt_guanggao choice is the one the assert below expects to come back as
        // CTRT_Advertisement.
        dialog.findViewById(R.id.txt_guanggao).performClick();
        dialog.findViewById(R.id.btn_queding).performClick();

        // Only the last outgoing call is checked, the one the confirm click produced.
        MethodCall report = toFlutter.get(toFlutter.size() - 1);
        assertEquals("request_private_chat_report_dialog", report.method);
        // The report type travels as the enum's ordinal under the key "type".
        assertEquals(X5ReportType.CTRT_Advertisement.ordinal(), ((Map<?, ?>) report.arguments).get("type"));
        assertNull(chat.chatReportView); // the dialog is taken off the window
    }
}
