package com.tencent.gcloud.msdk.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.gcloud.msdk.api.MSDKPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The sign-in core's native side asks NDKHelper for device facts and for calls on the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class NDKHelperTest {

    @Test
    public void screenDensityAskedBeforeAnyActivityIsZero() {
        assertTrue(NDKHelper.loadSO());
        MSDKPlatform.releaseActivity();
        assertEquals(0f, new NDKHelper().getScreenDPI(), 0f);
    }

    @Test
    public void uiCallbackIsNotRunWhenTheCoreLibraryFailedToLoad() {
        MSDKPlatform.initialize(Robolectric.buildActivity(Activity.class).setup().get());
        NDKHelper.mIsLoadedSO = false; // as after a failed load
        new NDKHelper().runOnUIThread(1L, 2L);
        ShadowLooper.idleMainLooper();
        assertEquals("", new NDKHelper().getScreenResolution());
    }
}
