/*
 * Logs henry in, marks him muted in the IM SDK with a code and a message, and sends a text to ivy
 * through ImUtils. The test expects the send callback to get the mute code, an alert showing the
 * mute message, and, once ivy logs in, an empty history with henry. The @After hook lifts the mute
 * and dismisses the alert, because both are held in singletons.
 */
package com.h3d.x51gameapp.ui.view.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A send by a user the IM service holds muted is refused and the mute alert shows its text. */
@RunWith(RobolectricTestRunner.class)
public class ImMutedSendTest {
    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string exactly,
     * so the check does not depend on the alert's view ids.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Logs in with a fixed signature; a login error fails the test at once by throwing from the
     * callback.
     */
    private static void login(String user) {
        V2TIMManager.getInstance().login(user, "sig", new V2TIMCallback() {
            public void onSuccess() {}
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
    }

    @After
    public void liftMute() {
        V2TIMManager.getInstance().setUserMuted("henry", 0, null);
        X5AlertDialogManager.getInstance().dismiss();
    }

    @Test
    public void mutedSendShowsTheMuteAlert() {
        // The activity is built only for its side effects; the test later inspects just the alert.
        Robolectric.buildActivity(X5BaseActivity.class).setup();
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, new V2TIMSDKConfig());
        login("henry");
        // The code passed here is the one the send callback is expected to report.
        V2TIMManager.getInstance().setUserMuted("henry", 120010, "You are muted until tomorrow");
        List<Object> results = new ArrayList<>();
        ImUtils.INSTANCE.startSendImMessage("hi ivy", "ivy", null, false, new ConfirmCallback() {
            public void call(Object result) { results.add(result); }
        });
        // Runs posted main-looper work, so the alert exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(120010), results);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(showsText(alert.getWindow().getDecorView(), "You are muted until tomorrow"));
        // Switching to ivy checks the receiver's side: the refused message must not appear in her
        // history with henry.
        login("ivy");
        List<V2TIMMessage> history = new ArrayList<>();
        // The history is read right after this call with no idle, so its answer must arrive before
        // the call returns.
        ImUtils.INSTANCE.getC2CHistoryMessageList("henry", null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> list) { history.addAll(list); }
            public void onError(int code, String desc) {}
        });
        assertEquals(0, history.size());
    }
}
