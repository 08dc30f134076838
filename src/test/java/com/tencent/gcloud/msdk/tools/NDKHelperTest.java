package com.tencent.gcloud.msdk.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.gcloud.msdk.api.MSDKPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in core's native side asks NDKHelper for device facts. */
@RunWith(RobolectricTestRunner.class)
public class NDKHelperTest {

    @Test
    public void screenDensityAskedBeforeAnyActivityIsZero() {
        assertTrue(NDKHelper.loadSO());
        MSDKPlatform.releaseActivity();
        assertEquals(0f, new NDKHelper().getScreenDPI(), 0f);
    }
}
