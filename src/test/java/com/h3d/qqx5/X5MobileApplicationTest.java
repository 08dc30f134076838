/*
 * Runs with X5MobileApplication as the Robolectric application and drives the shadow telephony
 * service through the ringing, idle and off-hook states. It checks that isPohoneCall is true while
 * ringing or off-hook and false when idle.
 */
package com.h3d.qqx5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The newer program's concrete Application: the base's phone listener drives its call flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = X5MobileApplication.class)
public class X5MobileApplicationTest {
    @Test
    public void callStateSetsAndClearsThePhoneCallFlag() {
        X5MobileApplication app = (X5MobileApplication) RuntimeEnvironment.getApplication();
        // onCreate registered the base's listener with the telephony service
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        // Each assertion follows setCallState directly, so the listener must update the flag
        // within that call.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "");
        assertTrue(app.isPohoneCall());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        assertFalse(app.isPohoneCall());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        assertTrue(app.isPohoneCall());
    }
}
