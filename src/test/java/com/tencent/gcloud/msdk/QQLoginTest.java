/*
 * Drives QQ sign-in through MSDKLogin. signIn builds an activity, initialises the platform and
 * sets an observer that keeps the last login result. It then calls login for QQ, presses a button
 * on the dialog that appears, and idles the main looper. The positive button gives a successful
 * result whose ids are readable through getLoginRet and MSDKTools, and autoLogin then succeeds.
 * The negative button gives retCode 2 and no openID.
 */
package com.tencent.gcloud.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginObserver;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.api.tools.MSDKTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** QQ sign-in through the plugin layer (QQLogin, QQAgent) over the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class QQLoginTest {
    /**
     * The last result delivered to the observer; it stays null until the first notification.
     */
    private MSDKLoginRet last;

    private void signIn(int button) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MSDKPlatform.initialize(activity);
        MSDKLogin.setLoginObserver(new MSDKLoginObserver() {
            @Override
            public void onLoginRetNotify(MSDKLoginRet ret) {
                last = ret;
            }

            @Override
            public void onBaseRetNotify(MSDKRet ret) {
            }
        });
        MSDKLogin.login("QQ", "all", "", "");
        // The latest AlertDialog is taken as the sign-in prompt that login just showed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling lets a result notification posted to the main looper reach the observer.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signInReportsAnAccountThatAutoLoginFindsAgain() {
        signIn(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, last.retCode);
        assertEquals("QQ", last.channel);
        assertNotNull(last.openID);
        assertEquals(last.openID, MSDKLogin.getLoginRet().openID);
        assertEquals(last.channelOpenID, MSDKTools.getLoginChannelOpenID("QQ"));
        // A channel with no sign-in returns an empty string rather than an id.
        assertEquals("", MSDKTools.getLoginChannelOpenID("WeChat"));

        // The autoLogin result overwrites last, and its method id tells it apart from the first
        // login's result.
        MSDKLogin.autoLogin();
        ShadowLooper.idleMainLooper();
        assertEquals(0, last.retCode);
        assertEquals(MSDKLogin.METHOD_AUTO_LOGIN, last.methodNameID);
    }

    @Test
    public void cancelledSignInReportsUserCancel() {
        signIn(DialogInterface.BUTTON_NEGATIVE);
        // A cancelled sign-in comes back with retCode 2.
        assertEquals(2, last.retCode);
        assertNull(last.openID);
        // The stored login result after the cancel is not a success.
        assertFalse(MSDKLogin.getLoginRet().retCode == 0);
    }
}
