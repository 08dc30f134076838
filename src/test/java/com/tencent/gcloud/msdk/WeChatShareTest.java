/*
 * Shares a generated PNG to WeChat through MSDKFriend.share and follows the request out to the
 * intent aimed at the app's wxapi.WXEntryActivity. That intent is replayed into
 * WeChatAgentActivity so its answer reaches onBaseRetNotify. The request leaves from another
 * thread, so the test polls, each round sleeping, draining the main looper and checking for a
 * started activity. An early base result stops the poll and becomes the failure message.
 */
package com.tencent.gcloud.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.friend.MSDKFriend;
import com.tencent.gcloud.msdk.api.friend.MSDKFriendReqInfo;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginObserver;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** An image share to WeChat: MSDKFriend, WeChatFriend, the answer through the app's WeChat entry activity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {
    /**
     * Set either by a failure reported during the poll or by the final answer after the entry
     * activity runs.
     */
    private MSDKRet last;

    @Test
    public void imageShareAnswerReachesTheObserverThroughTheEntryActivity() throws Exception {
        WeChatAgentActivity.mWXApi = null; // the WeChat handle lives per process; this test's app is a new one
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MSDKPlatform.initialize(activity);
        MSDKLogin.setLoginObserver(new MSDKLoginObserver() {
            @Override
            public void onLoginRetNotify(MSDKLoginRet ret) {
            }

            @Override
            public void onBaseRetNotify(MSDKRet ret) {
                last = ret;
            }
        });
        File image = File.createTempFile("share", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x8 ARGB bitmap compressed as PNG gives a file that decodes as an image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MSDKFriendReqInfo info = new MSDKFriendReqInfo();
        info.type = 10002;
        info.imagePath = image.getPath();
        MSDKFriend.share(info, "WeChat");

        // The image is read off the main thread before the request goes to WeChat.
        Intent entry = null;
        // At most 100 rounds of 50 ms, about 5 seconds; the loop stops as soon as an activity is
        // started or any result arrives.
        for (int i = 0; i < 100 && entry == null && last == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // When the poll ended on a result rather than an intent, that result's code and message
        // become the assertion message; with neither, the message is "no answer".
        assertNotNull(last == null ? "no answer" : last.retCode + " " + last.retMsg, entry);
        assertEquals(activity.getPackageName() + ".wxapi.WXEntryActivity", entry.getComponent().getClassName());
        // Replaying the entry intent and draining the looper must deliver retCode 0 to the
        // observer.
        Robolectric.buildActivity(WeChatAgentActivity.class, entry).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(last);
        assertEquals(0, last.retCode);
    }
}
