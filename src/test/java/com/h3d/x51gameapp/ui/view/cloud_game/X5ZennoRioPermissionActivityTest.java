/*
 * Runs a payment that waits for permissions through X5ZennoRioPermissionActivity. The test first
 * wires the static services the activity and MidasPayManager use: module manager, theme
 * controller, UI switcher host, login info and pay callback, the last three through dynamic
 * proxies. It then queues one buyCoin request, starts the permission page from the host and
 * replays a granted permission result. Success means the page finishes, the pay callback sees
 * onPayLaunched and the pending queue is empty.
 */
package com.h3d.x51gameapp.ui.view.cloud_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.backstack.SingletonUISwitcher;
import app.contract.AppServices;
import app.contract.ThemeController;
import app.pay.MidasPayManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51gameapp.module.login.LoginView;

/** The permission page asks for what a queued payment lacks, and a grant launches the payment. */
@RunWith(RobolectricTestRunner.class)
public class X5ZennoRioPermissionActivityTest {
    @Test
    public void grantLaunchesTheQueuedPayment() {
        // ModuleManager is constructed only for its side effects; the reference is discarded.
        new ModuleManager();
        // The theme proxy answers X5ThemeType.SYSTEM for any method returning that type and null
        // otherwise.
        AppServices.getInstance().setThemeController((ThemeController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ThemeController.class}, (proxy, method, args) ->
                        method.getReturnType() == X5ThemeType.class ? X5ThemeType.SYSTEM : null));
        X5BaseActivity host = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        SingletonUISwitcher.getInstance().attach(host);
        MidasPayManager pay = MidasPayManager.getInstance();
        // The login proxy returns 1 for int-returning methods and the string "player1" for all
        // others.
        pay.loginInfo = (LoginView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LoginView.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 1 : "player1");
        boolean[] launched = {false};
        pay.setPayCallback((MidasPayManager.PayCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MidasPayManager.PayCallback.class}, (proxy, method, args) -> {
                    // The |= keeps the flag true once onPayLaunched has been seen, whatever calls
                    // follow it.
                    launched[0] |= method.getName().equals("onPayLaunched");
                    return null;
                }));
        // Read before buyCoin so this same array is later granted and passed back to the result
        // handler.
        String[] permissions = PermissionManager.getRequiredPermissions();
        pay.buyCoin("0", true, "");
        // The request waits in pendingRequests until the permissions are granted.
        assertEquals(1, pay.pendingRequests.size());

        X5ZennoRioPermissionActivity.start(host, permissions, 7, 3);
        // start launches through the host, so the intent comes from the host's shadow and is used
        // to build the page.
        Intent intent = shadowOf(host).getNextStartedActivity();
        X5ZennoRioPermissionActivity page = Robolectric.buildActivity(X5ZennoRioPermissionActivity.class, intent).setup().get();
        // With 7 and 3 passed to start, the page must request permissions with code 7003; the same
        // code is used when the result is replayed.
        assertEquals(7003, shadowOf(page).getLastRequestedPermission().requestCode);
        assertFalse(page.isFinishing());

        // Granting on the application shadow makes later permission checks pass; the direct call
        // below then reports the same grant to the page.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric does not answer the permission request itself, so the result handler is
        // called directly with every permission granted.
        page.onRequestPermissionsResult(7003, permissions, granted);
        assertTrue(page.isFinishing());
        assertTrue(launched[0]);
        assertTrue(pay.pendingRequests.isEmpty());
    }
}
