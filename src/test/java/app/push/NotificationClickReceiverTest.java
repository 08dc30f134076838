package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51gameapp.module.common.CommonConstants;
import com.h3d.x51gameapp.push.XGMessageReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.flutter.FlutterChannelHandler;

/** A tap on a pushed comment-reply notification opens the comment page in a Flutter container. */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickReceiverTest {

    @After
    public void tearDown() {
        XGMessageReceiver.setPushCallback(null);
    }

    @Test
    public void tapOnReplyNotificationOpensTheCommentPage() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterChannelHandler.getInstance().initPlugins(app, null);
        app.getSharedPreferences(CommonConstants.flutterSharedPreferencesPrefs, Context.MODE_PRIVATE).edit()
                .putString(CommonConstants.flutterX5loginResPreKey, "{\"uid\":\"u1\"}").commit();
        X5BaseActivity host = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        XGMessageReceiver.setPushCallback(new NotificationClickReceiver()); // what PushManager.init hands on

        int id = XGPushManager.deliverNotification(app, "Reply", "someone replied", "{\"type\":1,\"uid\":\"0\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent launch = shadowOf(shadowOf(nm).getNotification(id).contentIntent).getSavedIntent();
        XGPushManager.reportClicked(app, launch); // as the launched activity reports the tap
        ShadowLooper.idleMainLooper();
        shadowOf(host).clearNextStartedActivities();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        Intent page = shadowOf(app).getNextStartedActivity();
        if (page == null) page = shadowOf(host).getNextStartedActivity(); // started from the current activity
        assertNotNull(page);
        assertEquals("x5_chat_comment_noti_page", page.getStringExtra("url"));
    }
}
