package com.h3d.x51gameapp.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.X5SplashActivity;
import com.h3d.x51gameapp.module.login.logic.LoginType;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.qqxwandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import account.select.ServerSelectFragment;
import app.backstack.SingletonUISwitcher;
import gameserver.LoopbackGameServer;

/**
 * Sign-in through the login module as X5GameApplication registers it, over the sign-in SDK
 * stand-in and the stand-in game server; and the consent the splash asks for on first start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private X5LoginModule signIn(int button) throws Exception {
        // Singletons live per process; each test starts the program as a new process would.
        MsdkLoginCallback.instance = null;
        ModuleManager.getInstance().getModule(X5LoginModule.class).clearCache();
        LoopbackGameServer.start();
        Robolectric.buildActivity(X5SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.msdk_policy_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        X5LoginModule login = ModuleManager.getInstance().getModule(X5LoginModule.class);
        login.switchLoginType(LoginType.QQ);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        return login;
    }

    @Test
    public void signInReachesTheRoleListFromTheStandInServer() throws Exception {
        X5LoginModule login = signIn(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> SingletonUISwitcher.getInstance().currentFragment instanceof ServerSelectFragment);

        assertEquals(MSDKLogin.getLoginRet().openID, login.getAccountInfo().getOpenId());
        ServerSelectFragment page = (ServerSelectFragment) SingletonUISwitcher.getInstance().currentFragment;
        ArrayList<X5ServerInfo> servers = new ArrayList<>();
        for (String line : new String[]{"tuijina", "dianxing", "liantong"}) {
            servers.addAll((ArrayList<X5ServerInfo>) page.getArguments().getSerializable(line));
        }
        boolean firstRole = false;
        for (X5ServerInfo server : servers) {
            firstRole |= server.getZoneId() == 1 && server.isHasRole();
        }
        assertTrue("the new account's first role, in zone 1", firstRole);
    }

    @Test
    public void cancelledSignInShowsItsError() throws Exception {
        X5LoginModule login = signIn(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> login.getLoginStatus() != X5LoginStatusCode.login_status_loging);

        assertEquals(X5LoginStatusCode.login_status_other_error, login.getLoginStatus());
        assertNull("a QQ cancel (third code -1, no \"Cancelled\" text) shows no toast", ShadowToast.getTextOfLatestToast());
        assertNull(login.getAccountInfo());
    }

    @Test
    public void refusedConsentGoesNoFurtherThanThePolicyDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        X5SplashActivity splash = Robolectric.buildActivity(X5SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.msdk_policy_reject_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("MSDK_POLICY_PREFERENCES", 0).getBoolean("MSDK_POLICY_ALLOWED", false));
    }
}
