package com.tencent.qqxwandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource package: R from aapt is what Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePackageTest {
  @Test
  public void layoutInflatesThroughR() {
    Context context = RuntimeEnvironment.getApplication();
    View root = LayoutInflater.from(context).inflate(R.layout.alert_msg, null);
    assertNotNull(root.findViewById(R.id.bt_alert_ok));
    assertEquals("alert_msg", context.getResources().getResourceEntryName(R.layout.alert_msg));
    // every R package the code imports resolves to the same table
    assertEquals(R.layout.alert_msg, com.h3d.x51gameapp.R.layout.alert_msg);
  }
}
