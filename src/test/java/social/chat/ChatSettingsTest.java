/*
 * Starts the app with ConsentedStart.main, switches to the home fragment, taps the bottom tab at
 * index 3 to reach the messages tab, then taps that tab's settings icon. Robolectric does not
 * launch the activity the app starts, so the test builds the X5NativeActivity from the recorded
 * intent itself. It then checks that the new-message sound switch starts selected and that one
 * click stores true under PrefKeys.socialNoticeSystem and clears the selection. settle gives
 * worker threads real time and the main looper simulated time between steps.
 */
package social.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.backstack.SingletonUISwitcher;
import app.home.X5HomeFlutterFragment;
import app.home.bottom.HomeBottomTabFragment;

/** The chat settings page, opened from the messages tab's settings icon: its new-message sound switch is stored. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {
    @After
    public void quiesce() {
        ConsentedStart.quiesce(); // the pages' timers are done
    }

    /**
     * 20 rounds of 10 ms sleep and 100 ms of looper time: about 200 ms real and 2 s simulated.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { // the chat store answers from its worker threads
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void soundSwitchIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class);
        settle();
        HomeBottomTabFragment home = (HomeBottomTabFragment) ((X5HomeFlutterFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).getCurrentView();
        // Index 3 is the fourth tab, the messages tab this test opens.
        home.bottomView.getTabView(3).performClick();
        settle();
        SocialChatFragment2 tab = (SocialChatFragment2) SingletonUISwitcher.getInstance().getCurrentFragment();
        ((SocialChatFragment) tab.chatView).ivSetting.performClick();
        // getNextStartedActivity hands over the intent the settings click started.
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup(); // the page's host
        settle();

        assertTrue(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SimpleSocialFragment);
        View sound = SingletonUISwitcher.getInstance().getActivity().findViewById(R.id.ivMsgSwitch);
        assertTrue(sound.isSelected()); // new-message sound on
        // One second of looper time before the click, so the click is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click guard
        sound.performClick();
        assertTrue(SpUtils.getBoolean(app, PrefKeys.socialNoticeSystem)); // stored as sound off
        assertFalse(sound.isSelected());
    }
}
