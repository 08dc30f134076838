/*
 * Tests the chat's hold-to-talk bar with the shared DeviceMicrophone shadow, so recording works
 * under Robolectric. The first test records, releases in the cancel area and checks that the file
 * is deleted. It then checks that a new recording session can still take the microphone. The
 * second test attaches the bar to a window, removes it, and checks that the chat module no longer
 * holds the bar's player listener.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.WindowManager;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51gameapp.module.sing_matching.KaraokeMatchFlowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.backstack.SingletonUISwitcher;
import app.social.chat.ChatDetailView;
import app.social.chat.ChatModule;
import game.voice.VoiceManager;
import game.voice.VoiceMessageManager;

/** The hold-to-talk bar of a chat: a voice message recorded while the finger is held. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KaraokeMatchFlowTest.DeviceMicrophone.class)
public class X5SoundRecordingControllerViewTest {

    @Test
    public void recordingReleasedInTheCancelAreaFreesTheMicrophone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Recording needs RECORD_AUDIO to be granted before the bar starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        X5BaseActivity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        // The activity is attached to the UI switcher and the voice manager gets a message key
        // before the bar is made, matching what a chat page has set up.
        SingletonUISwitcher.getInstance().attach(activity);
        VoiceMessageManager.getInstance(activity).applyMessageKey("open-id");
        X5SoundRecordingControllerView bar = new X5SoundRecordingControllerView(activity);

        bar.startRecording(); // held past 200 ms; the finger stays in the cancel area
        // 100 ms of real time lets the recorder write before the release.
        Thread.sleep(100);
        bar.stopAndUpload(); // released there
        // Releasing in the cancel area drops the recording, so the file it wrote must be gone.
        assertFalse(new File(bar.audioFilePath).exists());

        File next = new File(activity.getFilesDir(), "next.data"); // the next message records
        // If the first recording had kept the microphone, this second session to a fresh path
        // would not produce its file.
        VoiceMessageManager.getInstance(activity).startRecordingSession(next.getPath());
        Thread.sleep(100);
        VoiceManager.getInstance().stopRecording();
        assertTrue(next.exists());
    }

    @Test
    public void aBarTakenOffItsWindowLeavesTheChatModule() {
        X5BaseActivity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        X5SoundRecordingControllerView bar = new X5SoundRecordingControllerView(activity);
        // Adding the bar to the window and idling attaches it, so the removal below runs its
        // detach path.
        activity.getWindowManager().addView(bar, new WindowManager.LayoutParams());
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindowManager().removeView(bar); // the chat page discards it
        shadowOf(Looper.getMainLooper()).idle();
        // The comparison is by identity: the chat module's uiNotifier must no longer be this bar's
        // listener.
        assertNotSame(bar.playerListener, ((ChatModule) ModuleManager.getInstance().getModule(ChatDetailView.class)).uiNotifier);
    }
}
