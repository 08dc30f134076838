/*
 * Checks that RouteRequest.getChannel returns the channel entry from the application's manifest
 * meta-data. The test writes that entry into the shadow package info and hands the context to
 * StartUiEnv before the call.
 */
package com.tencent.start.uicomponent.connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.tencent.start.uicomponent.StartUiEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteRequestTest {

    @Test
    public void getChannelReadsTheManifestChannel() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store_a");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        StartUiEnv.INSTANCE.setAppContext(context);
        try {
            assertEquals("store_a", RouteRequest.INSTANCE.getChannel());
        } finally {
            // StartUiEnv.INSTANCE is shared by the whole JVM, so the context is reset in finally
            // to keep it out of later tests even when the assertion fails.
            StartUiEnv.INSTANCE.setAppContext(null);
        }
    }
}
