/*
 * Checks the manifest that Robolectric loads from the build. Each listed activity must be
 * declared, a browsable VIEW link with the openwith path must resolve to
 * X5SchemeDispatcherActivity, and three FileProvider authorities must each build a content URI for
 * one file in the external cache.
 */
package com.tencent.qqxwandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest holds the pages the code starts, the deep link filter and the file providers. */
@RunWith(RobolectricTestRunner.class)
public class ManifestComponentsTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void startedPagesAndDeepLinkResolve() throws Exception {
    PackageManager pm = context.getPackageManager();
    String[] started = {
      "com.h3d.x51gameapp.MainActivity",
      "com.h3d.x51gameapp.ui.view.red_packet.X5RedPacketRechargeActivity",
      "com.h3d.x51gameapp.ui.view.social.X5RedPacketContactActivity",
      "com.h3d.x51gameapp.utils.widget.X5DouYinEntryActivity",
      "com.tencent.start.uicomponent.activity.StartZennoRioActivity",
      "com.tencent.start.uicomponent.activity.StartZennoRioVipCenterActivity",
    };
    for (String name : started) {
      // getActivityInfo throws NameNotFoundException for an undeclared activity, so a missing
      // declaration fails the test there.
      assertNotNull(name, pm.getActivityInfo(new ComponentName(context, name), 0));
    }
    // the "openwith" link JumpUtil.handleOpenWithUri acts on reaches the scheme dispatcher
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("webYOUR_APP_ID://app.example/openwith?jumpType=1&contentId=7"));
    // An intent matches only a filter that lists every one of its categories, so the dispatcher's
    // filter must declare BROWSABLE.
    link.addCategory(Intent.CATEGORY_BROWSABLE);
    ResolveInfo info = pm.resolveActivity(link, 0);
    assertNotNull(info);
    assertEquals("com.h3d.x51gameapp.X5SchemeDispatcherActivity", info.activityInfo.name);
  }

  @Test
  public void everyFileProviderAuthorityServesFiles() throws Exception {
    File file = new File(context.getExternalCacheDir(), "share.png");
    for (String authority : new String[] {
        "com.tencent.qqxwandroid.fileprovider", // update apks, cloud game
        "com.tencent.qqxwandroid.fileProvider", // X5MediaUtility
        "com.tencent.qqxwandroid.wechat.fileprovider"}) { // WeChat share
      // getUriForFile throws IllegalArgumentException when no provider has this authority or its
      // paths don't cover the file; the first two authorities differ only in letter case and count
      // as separate authorities.
      Uri uri = FileProvider.getUriForFile(context, authority, file);
      assertEquals(authority, uri.getAuthority());
    }
  }
}
