/*
 * Runs the push setup that ConsentedStart.main starts, then delivers notifications through
 * XGPushManager.deliverNotification and checks both what they show and what their taps do. Each
 * test stores a login record with uid u1 in the Flutter shared preferences, the same uid the
 * payloads carry. The first test registers itself on the default EventBus and records
 * X5RefreshCommunityRedPointEvent posts. The tap tests drain the activities already started, fire
 * the notification's PendingIntent, and read what starts next. freshProcess runs before and after
 * every test.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.X5SplashActivity;
import com.h3d.x51gameapp.module.common.CommonConstants;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.push.X5PushBean;
import com.h3d.x51gameapp.push.XGMessageReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Push as MainActivity starts it: a delivered notification reaches the app's push receiver, and its tap opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onRedPoint; the first test expects exactly one entry after a single delivery.
     */
    private final List<X5PushBean> redPoints = new ArrayList<>();

    /**
     * With EventBus's default thread mode, this runs on the thread that posts the event.
     */
    @Subscribe
    public void onRedPoint(X5RefreshCommunityRedPointEvent event) {
        redPoints.add(event.getPushBean());
    }

    @Before
    @After
    public void freshProcess() {
        // Push is started once per process; each test starts it as a new process would.
        PushManager.getInstance().logout();
        // Logout comes before release, so the session is ended while push is still set up.
        PushManager.getInstance().release();
        // Clears the static callback, so the receiver can't reach objects left over from an
        // earlier test.
        XGMessageReceiver.setPushCallback(null);
        // Only the first test registers; the check lets this method run after every test without
        // unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Test
    public void notificationPushedAfterStartIsShownAndCountedAsUnread() {
        ConsentedStart.main();
        app.getSharedPreferences(CommonConstants.flutterSharedPreferencesPrefs, Context.MODE_PRIVATE).edit()
                .putString(CommonConstants.flutterX5loginResPreKey, "{\"uid\":\"u1\"}").commit();
        EventBus.getDefault().register(this);

        // A type 1 payload for uid u1 with a millisecond timestamp and one unread entry whose
        // count is 3; the assertion below expects getUnreadCount to be 3.
        String reply = "{\"type\":1,\"uid\":\"u1\",\"unread\":{\"ts\":\"" + System.currentTimeMillis()
                + "\",\"data\":{\"1\":{\"op_type\":1,\"count\":3}}}}";
        int id = XGPushManager.deliverNotification(app, "Reply", "someone replied", reply);
        // Runs work posted to the main looper during delivery before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(id));
        assertEquals(1, redPoints.size());
        assertEquals(3, redPoints.get(0).getUnreadCount());
    }

    @Test
    public void tapOnAReplyNotificationOpensTheCommentPageAndLaunchesTheApp() throws Exception {
        ConsentedStart.main();
        app.getSharedPreferences(CommonConstants.flutterSharedPreferencesPrefs, Context.MODE_PRIVATE).edit()
                .putString(CommonConstants.flutterX5loginResPreKey, "{\"uid\":\"u1\"}").commit();
        String reply = "{\"type\":1,\"uid\":\"u1\",\"unread\":{\"ts\":\"" + System.currentTimeMillis()
                + "\",\"data\":{\"1\":{\"op_type\":1,\"count\":1}}}}";
        int id = XGPushManager.deliverNotification(app, "Reply", "someone replied", reply);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each getNextStartedActivity call removes one recorded start, so the empty loop empties
        // the list and only starts caused by the tap remain.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the pages opened on the way
        // send fires the content PendingIntent just as a tap on the notification would.
        shadowOf(nm).getNotification(id).contentIntent.send(); // the tap, as the system fires it
        // Moves the paused looper's clock forward 1.5 seconds, so delayed tasks due in that time
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent page = shadowOf(app).getNextStartedActivity(); // the latest first
        // The comment page is told apart by its url extra and not by its component.
        assertEquals("x5_chat_comment_noti_page", page.getStringExtra("url"));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(X5SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void tapOnANotificationWithoutCustomContentStillLaunchesTheApp() throws Exception {
        // Empty custom content must not stop the launch.
        assertTapLaunchesTheApp("");
    }

    @Test
    public void tapOnAGamePrivateMessageWithoutDataStillLaunchesTheApp() throws Exception {
        // Type 8 with no unread data must still launch the splash screen.
        assertTapLaunchesTheApp("{\"type\":8,\"uid\":\"u1\"}");
    }

    /**
     * The same steps as the reply tap, except that only the splash launch is checked, because
     * these payloads name no page.
     */
    private void assertTapLaunchesTheApp(String customContent) throws Exception {
        ConsentedStart.main();
        app.getSharedPreferences(CommonConstants.flutterSharedPreferencesPrefs, Context.MODE_PRIVATE).edit()
                .putString(CommonConstants.flutterX5loginResPreKey, "{\"uid\":\"u1\"}").commit();
        int id = XGPushManager.deliverNotification(app, "Notice", "a notice", customContent);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        shadowOf(nm).getNotification(id).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(X5SplashActivity.class.getName(), launch.getComponent().getClassName());
    }
}
