package social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.chat2.ChatService;

/** A game chat's "back to the newest" button, shown once the list is scrolled away from the newest messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatNewsButtonTest {
    @After
    public void quiet() {
        ConsentedStart.quiesce();
    }

    @Test
    public void backToTheNewestButtonHidesOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        ConsentedStart.main();
        ModuleManager.getInstance().getModule(ChatService.class).openChat(X51AppCozeType.X51ACT_Private, "9002_1_44", 0);
        X5NativeActivity chat = Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        chat.onEnterAnimationComplete(); // as the system reports once the page's window has slid in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View button = chat.findViewById(R.id.tvNewsLocation);
        button.setVisibility(View.VISIBLE); // as a scroll away from the newest messages shows it
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
    }
}
