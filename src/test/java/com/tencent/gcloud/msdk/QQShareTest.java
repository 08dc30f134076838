/*
 * Runs an image share to QQ through MSDKFriend.share on a Robolectric activity and checks the
 * result that arrives at the login observer's onBaseRetNotify. The share helper clears the field
 * last, makes the call and then drains the main looper, so a result delivered by posting is in
 * place before the test asserts on it. The first share runs with no QQ package installed and must
 * fail with a nonzero code. The second share registers a package named com.tencent.mobileqq with
 * the shadow package manager and must succeed.
 */
package com.tencent.gcloud.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** An image share to QQ as the share utilities send it: MSDKFriend, QQFriend, QQAgent's listener. */
@RunWith(RobolectricTestRunner.class)
public class QQShareTest {
    /**
     * Most recent result passed to onBaseRetNotify, or null if no callback has come since the last
     * share.
     */
    private MSDKRet last;

    private void share(String imagePath) {
        MSDKFriendReqInfo info = new MSDKFriendReqInfo();
        info.type = 10002;
        info.imagePath = imagePath;
        // Cleared before each share so an assertion can't pass on the previous share's result; if
        // no callback arrives, the later last.retCode throws NullPointerException.
        last = null;
        MSDKFriend.share(info, "QQ");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void imageShareIsDoneOnlyWithQQAndAReadableImage() throws Exception {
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
        // The file holds only three bytes, so it exists and can be read but its content is not a
        // real PNG.
        Files.write(image.toPath(), new byte[]{1, 2, 3});

        share(image.getPath());
        assertNotEquals(0, last.retCode);

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing this package is the only change between the two shares, which use the same
        // file.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        share(image.getPath());
        assertEquals(0, last.retCode);
        // Besides code 0, the result must carry methodNameID 211, so a success from some other
        // notification would not pass.
        assertEquals(211, last.methodNameID);
    }
}
