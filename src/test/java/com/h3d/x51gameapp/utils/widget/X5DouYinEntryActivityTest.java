/*
 * Sends an image share request through SessionApi and follows the intent it starts to the app's
 * Douyin entry activity. The result is judged by whether that activity finishes and whether a
 * toast appears. The Douyin package is first shown missing, then installed into the shadow package
 * manager so sharing is supported. A share of an existing file must finish without a toast, and a
 * share of a missing file must finish with one.
 */
package com.h3d.x51gameapp.utils.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import apifactory.SessionApi;
import app.contract.AppServices;
import openapi.DouyinApi;
import sharemodel.BaseShare;

/** A Douyin share answered through the app's entry activity, as DouyinShareUtils sends it. */
@RunWith(RobolectricTestRunner.class)
public class X5DouYinEntryActivityTest {

    private X5DouYinEntryActivity share(Activity host, Uri image) {
        BaseShare.Request request = new BaseShare.Request();
        // The entry class and the caller package set where the answer goes, and share checks that
        // the answer intent names this class.
        request.callerLocalEntry = X5DouYinEntryActivity.class.getCanonicalName();
        request.callerPackage = host.getPackageName();
        ImageObject images = new ImageObject();
        images.mImagePaths = new ArrayList<>();
        // The image is passed as the string form of its file URI.
        images.mImagePaths.add(image.toString());
        request.mediaContent = new MediaContent();
        request.mediaContent.mMediaObject = images;
        // The intent share starts is the answer, and the entry activity is built from it so it
        // sees what the share put in.
        assertTrue(SessionApi.create(host).share(request));
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5DouYinEntryActivity.class.getName(), answer.getComponent().getClassName());
        return Robolectric.buildActivity(X5DouYinEntryActivity.class, answer).setup().get();
    }

    @Test
    public void shareNeedsDouyinThenAnswersOkOrErrorToTheEntry() throws Exception {
        AppServices.getInstance(); // as X5GameApplication.initBusInterMgr does at start
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DouyinApi api = SessionApi.create(host);
        // Before the install, the Douyin app counts as absent.
        assertFalse(api.isAppInstalled());
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = SessionApi.DOUYIN_PACKAGE;
        // Installing a PackageInfo that carries only the Douyin package name is enough for
        // isAppSupportShare to report true here.
        shadowOf(host.getPackageManager()).installPackage(douyin);
        assertTrue(api.isAppSupportShare());

        File image = File.createTempFile("share", ".png");
        // The file holds three bytes and exists, unlike the path used in the second share.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        X5DouYinEntryActivity ok = share(host, Uri.fromFile(image));
        assertTrue(ok.isFinishing());
        // A successful answer shows no toast.
        assertNull(ShadowToast.getLatestToast());

        // The same directory with a file name that was never created.
        X5DouYinEntryActivity failed = share(host, Uri.fromFile(new File(image.getParent(), "missing.png")));
        assertTrue(failed.isFinishing());
        // The first share showed no toast, so a count above zero comes from the failed share.
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
