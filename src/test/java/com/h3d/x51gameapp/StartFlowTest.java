/*
 * Three Robolectric tests of the app's start. Without stored consent, the splash shows the policy
 * dialog and starts nothing until confirm is clicked. A broadcast of mgcBackAction leads to a
 * MainActivity start. With consent stored beforehand, the splash starts MainActivity, and building
 * that activity leaves a current fragment on the switcher.
 */
package com.h3d.x51gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.version_update.X5UserPolicyDialog;
import com.tencent.qqxwandroid.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.backstack.SingletonUISwitcher;

/** The program's start from the manifest's Application and its launcher, the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity through its full setup and idles two seconds so its posted work runs
     * before the caller checks.
     */
    private Activity launch(Class<? extends Activity> activity) {
        Activity started = Robolectric.buildActivity(activity).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    @Test
    public void withoutConsentThePolicyDialogShowsAndNothingElseProceedsUntilAgreed() {
        Activity splash = launch(X5SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof X5UserPolicyDialog && dialog.isShowing());
        // No activity may be queued while the dialog waits for an answer.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!splash.isFinishing());

        // performClick checks the dialog's logic only, not its layout.
        dialog.findViewById(R.id.msdk_policy_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromTheMiniGameContainerReopensMainActivity() {
        // No activity is built first, so the broadcast is answered by what exists once the
        // Application is created.
        app.sendBroadcast(new Intent(AppConstants.mgcBackAction));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterConsentTheStartReachesMainActivityAndItsFirstPage() {
        // The two keys the policy dialog stores; commit finishes before the launch below reads
        // them.
        app.getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("MSDK_POLICY_ALLOWED", true).putBoolean("MSDK_PERMISSION_CONFIRMED", true).commit();
        launch(X5SplashActivity.class);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The splash's own intent is passed on, so MainActivity gets the same extras.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(SingletonUISwitcher.getInstance().getCurrentFragment());
    }
}
