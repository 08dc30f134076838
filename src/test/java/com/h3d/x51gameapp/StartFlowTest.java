package com.h3d.x51gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.version_update.X5UserPolicyDialog;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.tencent.qqxwandroid.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.backstack.SingletonUISwitcher;
import gameserver.LoopbackGameServer;

/** The program's start from the manifest's Application and its launcher, the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch(Class<? extends Activity> activity) {
        Activity started = Robolectric.buildActivity(activity).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    @After
    public void forgetTheSignedInAccount() {
        MsdkLoginCallback.instance = null;
        if (X5LoginCache.instance != null) {
            X5LoginCache.instance.clearAllCache();
        }
    }

    @Test
    public void withoutConsentThePolicyDialogShowsAndNothingElseProceeds() {
        Activity splash = launch(X5SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof X5UserPolicyDialog && dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }

    private void consent() {
        app.getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("MSDK_POLICY_ALLOWED", true).putBoolean("MSDK_PERMISSION_CONFIRMED", true).commit();
    }

    @Test
    public void afterConsentTheStartReachesMainActivityAndItsFirstPage() {
        consent();
        launch(X5SplashActivity.class);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(SingletonUISwitcher.getInstance().getCurrentFragment());
    }

    @Test
    public void withASignedInAccountTheStartOpensTheEntrancePageWithTheBottomTabs() throws Exception {
        LoopbackGameServer server = LoopbackGameServer.start();
        consent();
        // Kept as a sign-in leaves them: the sign-in SDK's account, and the account and role of the
        // last login in the login cache.
        app.getSharedPreferences("msdk_login", Context.MODE_PRIVATE).edit().putString("login", new JSONObject()
                .put("openID", "start1").put("token", "t1").put("channel", "QQ").put("userName", "QQ用户art1")
                .put("pictureUrl", "android.resource://android/1")
                .put("tokenExpire", System.currentTimeMillis() / 1000 + 3600).toString()).commit();
        X5AccountInfo account = new X5AccountInfo("QQ", "start1", "t1", "QQ用户art1", "0", "android.resource://android/1");
        account.setOpenId("start1");
        account.setOpenKey("t1");
        X5RoleInfo role = new X5RoleInfo();
        role.setOpenId("start1");
        role.setZoneId(1);
        role.setHasRole(true);
        role.setServerIpAddresses(new ArrayList<>(Arrays.asList(new X5IPAddress(server.getHost(), server.getPort()))));
        MsdkLoginCallback.instance = null; // a new process has no sign-in callback yet
        X5LoginCache.getInstance(app).saveAccountInfo(account);
        X5LoginCache.requireInstance().saveRoleInfo(role);

        launch(X5SplashActivity.class);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // the stored role signs in again at the stand-in game server, then the entrance page opens
        for (int i = 0; i < 100 && SingletonUISwitcher.getInstance().getCurrentFragment() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        X5Fragment page = SingletonUISwitcher.getInstance().getCurrentFragment();
        assertEquals(BottomTableManager.getPageClass(app), page.getClass());
        View tabs = main.findViewById(R.id.ll_video_bottom);
        assertTrue(((Fragment) page).isVisible() && tabs.isShown() && ((ViewGroup) tabs).getChildCount() > 0);
    }
}
