/*
 * Runs WeChat sign-in end to end inside Robolectric. MSDKLogin.login starts WXAuthActivity, the
 * test builds that screen and clicks one of its buttons, and the intent then aimed at the app's
 * wxapi.WXEntryActivity is replayed into WeChatAgentActivity, whose answer reaches
 * onLoginRetNotify and is stored in last. The second test clears the platform activity and the
 * WeChat handle, then opens WXEntryActivity directly and expects it to finish on its own.
 */
package com.tencent.gcloud.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginObserver;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.mm.opensdk.openapi.WXAuthActivity;
import com.tencent.qqxwandroid.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** WeChat sign-in through WeChatLogin and the WeChat entry activity (WeChatAgentActivity). */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * Latest login result; the first test signs in twice, so its second set of assertions reads
     * the value the second sign-in overwrote.
     */
    private MSDKLoginRet last;

    private void signIn(int button) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MSDKPlatform.initialize(host);
        MSDKLogin.setLoginObserver(new MSDKLoginObserver() {
            @Override
            public void onLoginRetNotify(MSDKLoginRet ret) {
                last = ret;
            }

            @Override
            public void onBaseRetNotify(MSDKRet ret) {
            }
        });
        MSDKLogin.login("WeChat", "", "", "");

        // If login did not start an activity this is null, and the next line fails on
        // getComponent.
        Intent auth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXAuthActivity.class.getName(), auth.getComponent().getClassName());
        Activity authScreen = Robolectric.buildActivity(WXAuthActivity.class, auth).setup().get();
        // The first child of the content frame is the auth screen's root layout, and button
        // indexes that root's children, so the callers' 1 and 2 depend on the order in which the
        // screen adds its views.
        ViewGroup root = (ViewGroup) ((ViewGroup) authScreen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(button).performClick();

        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The answer's target is built from the host's package name plus .wxapi.WXEntryActivity.
        assertEquals(host.getPackageName() + ".wxapi.WXEntryActivity", entry.getComponent().getClassName());
        // The entry intent goes to WeChatAgentActivity, and the looper is drained so a result it
        // posts reaches the observer before signIn returns.
        Robolectric.buildActivity(WeChatAgentActivity.class, entry).setup();
        ShadowLooper.idleMainLooper();
    }

    /** One test: the plugin and WeChat handle live for the process, as the application does. */
    @Test
    public void cancelReportsUserCancelThenSignInReportsTheWeChatAccount() {
        // Clicking child 2 must end with retCode 2, and the later click on child 1 must end with
        // 0.
        signIn(2);
        assertNotNull(last);
        assertEquals(2, last.retCode);

        signIn(1);
        assertEquals(0, last.retCode);
        assertEquals("WeChat", last.channel);
        // The open id given to the observer must equal the one MSDKLogin.getLoginRet returns, so
        // the successful sign-in is also stored, not only reported.
        assertEquals(last.channelOpenID, MSDKLogin.getLoginRet().channelOpenID);
    }

    /** WeChat opens the entry before the game has started, so no WeChat app id can be read yet. */
    @Test
    public void entryOpenedBeforeTheGameStartedFinishesWithoutCrashing() {
        // Drops the activity an earlier test in this JVM registered, so no WeChat app id can be
        // read.
        MSDKPlatform.releaseActivity();
        WeChatAgentActivity.mWXApi = null; // the WeChat handle lives per process; this is a new one
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);

        // setup runs create, start and resume; by then the entry must already have called finish.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(entry.isFinishing());
    }
}
