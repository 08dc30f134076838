/*
 * Drives VoiceMessageManager through recording, upload, fetch and playback under Robolectric. Each
 * test sets a theme controller that answers X5ThemeType.SYSTEM, builds and attaches an activity,
 * takes the manager singleton for it and applies a message key before any other call. Uploads and
 * fetches answer from other threads, so waitFor polls a condition while advancing the main looper,
 * and the callbacks append to lists whose order the assertions check. The cases are a full round
 * trip, a second playback requested while the first is still fetching, and a fetch of a file id
 * the server does not have.
 */
package game.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.X5BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.backstack.SingletonUISwitcher;
import app.contract.AppServices;
import app.contract.ThemeController;

/** A voice message recorded, uploaded, fetched back and played through the voice engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageManagerTest {

    /**
     * Up to 200 rounds of 20 ms real sleep plus 100 ms of main-looper time, about 4 s of wall
     * clock and 20 s of looper time at most; on timeout it returns quietly and the following
     * assertions report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void messageRecordsUploadsAndPlaysBack() throws Exception {
        AppServices.getInstance().setThemeController((ThemeController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ThemeController.class}, (proxy, method, args) ->
                        method.getReturnType() == X5ThemeType.class ? X5ThemeType.SYSTEM : null));
        X5BaseActivity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        SingletonUISwitcher.getInstance().attach(activity);
        VoiceMessageManager manager = VoiceMessageManager.getInstance(activity);
        manager.applyMessageKey("open-id");

        File recorded = new File(activity.getFilesDir(), "message.data");
        // The session records for about 200 ms of real time; the upload then reads the same file.
        manager.startRecordingSession(recorded.getPath());
        Thread.sleep(200);
        List<String> uploaded = new ArrayList<>();
        manager.startStreamSpeech(recorded.getPath(), new VoiceMessageManager.SpeechCallback() {
            @Override public void onFailed() { uploaded.add("failed"); }
            @Override public void onUploaded(String fileId) { uploaded.add(fileId); }
            @Override public void onTextResult(String text) { }
        });
        waitFor(() -> !uploaded.isEmpty());
        assertTrue(recorded.length() > 0);
        // Exactly one callback arrived; its entry is either the uploaded file id or "failed".
        assertEquals(1, uploaded.size());

        File fetched = new File(activity.getFilesDir(), "fetched.data");
        List<String> events = new ArrayList<>();
        // The id 7 is only echoed back, so it tags both the start and the stop event.
        manager.playRecordedFile(uploaded.get(0), fetched.getPath(), new VoiceMessageManager.VoiceStateListener() {
            @Override public void onDownloadFailed() { events.add("failed"); }
            @Override public void onPlayStart(int id) { events.add("start " + id); }
            @Override public void onPlayStop(int id, boolean completed) { events.add("stop " + id + " " + completed); }
        }, 7);
        waitFor(() -> events.size() >= 2);
        // The fetched copy has the recorded file's length, byte count for byte count.
        assertEquals(recorded.length(), fetched.length());
        assertEquals("[start 7, stop 7 true]", events.toString());
        assertNotNull(VoiceManager.getInstance().getEngine());
    }

    /**
     * Same setup as the first test's opening lines, shared by the later tests.
     */
    private static X5BaseActivity openPage() {
        AppServices.getInstance().setThemeController((ThemeController) Proxy.newProxyInstance(VoiceMessageManagerTest.class.getClassLoader(),
                new Class<?>[]{ThemeController.class}, (proxy, method, args) ->
                        method.getReturnType() == X5ThemeType.class ? X5ThemeType.SYSTEM : null));
        X5BaseActivity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        SingletonUISwitcher.getInstance().attach(activity);
        return activity;
    }

    private static VoiceMessageManager.VoiceStateListener recordingTo(List<String> events) {
        return new VoiceMessageManager.VoiceStateListener() {
            @Override public void onDownloadFailed() { events.add("failed"); }
            @Override public void onPlayStart(int id) { events.add("start " + id); }
            @Override public void onPlayStop(int id, boolean completed) { events.add("stop " + id + " " + completed); }
        };
    }

    @Test
    public void secondMessageTappedWhileTheFirstIsFetchedPlaysWithoutAFailure() throws Exception {
        X5BaseActivity activity = openPage();
        VoiceMessageManager manager = VoiceMessageManager.getInstance(activity);
        manager.applyMessageKey("open-id");
        File sent = new File(activity.getFilesDir(), "sent.data");
        // 3200 zero bytes written directly, so this test uploads without a recording session.
        Files.write(sent.toPath(), new byte[3200]);
        List<String> uploaded = new ArrayList<>();
        manager.startStreamSpeech(sent.getPath(), new VoiceMessageManager.SpeechCallback() {
            @Override public void onFailed() { uploaded.add("failed"); }
            @Override public void onUploaded(String fileId) { uploaded.add(fileId); }
            @Override public void onTextResult(String text) { }
        });
        waitFor(() -> !uploaded.isEmpty());

        List<String> events = new ArrayList<>();
        // Both playbacks ask for the same file id into different paths, the second before the
        // first fetch has had any looper time.
        manager.playRecordedFile(uploaded.get(0), new File(activity.getFilesDir(), "first.data").getPath(), recordingTo(events), 21);
        manager.playRecordedFile(uploaded.get(0), new File(activity.getFilesDir(), "second.data").getPath(), recordingTo(events), 22);
        waitFor(() -> events.contains("stop 22 true"));
        // The first playback is reported stopped and not completed, without ever starting, and no
        // download failure appears for it.
        assertEquals("[stop 21 false, start 22, stop 22 true]", events.toString());
    }

    @Test
    public void messageMissingOnTheServerReportsTheFailure() throws Exception {
        X5BaseActivity activity = openPage();
        VoiceMessageManager manager = VoiceMessageManager.getInstance(activity);
        manager.applyMessageKey("open-id");
        List<String> events = new ArrayList<>();
        // An unknown id must yield only onDownloadFailed, with no start or stop events.
        manager.playRecordedFile("no-such-file", new File(activity.getFilesDir(), "missing.data").getPath(), recordingTo(events), 31);
        waitFor(() -> !events.isEmpty());
        assertEquals("[failed]", events.toString());
    }
}
