// Stand-in for the GCloud voice SDK engine (absent; no registry serves it). It records the
// microphone (AudioRecord, 8 kHz 16-bit mono PCM) to the given file, keeps "uploaded" files in a
// local store under the app's files dir (the file id is the stored name), copies them back on
// download, and plays a file through AudioTrack. Results are queued and reported to the notify
// from Poll(), as the callers expect. Voice rooms are joined locally (one member, no network);
// speech-to-text and translation are not rebuilt. Members are those game/voice/VoiceManager and
// com/h3d/qqx5/ui/view/MainFragmentActivity call.
package com.gcloudsdk.gcloud.voice;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GCloudVoiceEngine implements GCloudVoiceEngineExtension {

    /** Completion codes the callers test for. */
    public static final int MESSAGE_KEY_APPLIED = 12289;
    public static final int UPLOAD_SUCCEEDED = 12293;
    public static final int DOWNLOAD_SUCCEEDED = 12295;
    public static final int ROOM_JOINED = 0x2001;
    /** Stand-in's own codes: a failed file operation, a call made in the wrong state. */
    public static final int FAILED = -1;
    public static final int ERROR_STATE = 1;

    private static final int SAMPLE_RATE = 8000;
    private static GCloudVoiceEngine instance;

    private final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private Context context;
    private IGCloudVoiceNotify notify;
    private boolean initialized;
    private int mode;
    private boolean captureData;
    private volatile int micLevel;
    private Thread recorder;
    private Thread mic;
    private Thread player;
    private volatile boolean recording;
    private volatile boolean micOpen;
    private volatile boolean playing;

    public static synchronized GCloudVoiceEngine getInstance() {
        if (instance == null) {
            instance = new GCloudVoiceEngine();
        }
        return instance;
    }

    public int init(Context context, Activity activity) {
        this.context = context.getApplicationContext();
        return 0;
    }

    /**
     * Ignores the app id, key and openId, which the GCloud voice SDK uses to identify the app and
     * player to its servers; nothing here contacts a server.
     */
    public int SetAppInfo(String appId, String appKey, String openId) {
        return 0;
    }

    public int Init() {
        if (context == null) {
            return ERROR_STATE;
        }
        initialized = true;
        return 0;
    }

    public int SetNotify(IGCloudVoiceNotify notify) {
        this.notify = notify;
        return 0;
    }

    public int SetMode(int mode) {
        this.mode = mode;
        return 0;
    }

    public int GetMode() {
        return mode;
    }

    /**
     * The flag is ignored, so no logging is switched on or off, unlike the SDK, which toggles its
     * own log output.
     */
    public int EnableLog(boolean enable) {
        return 0;
    }

    /** Reports every queued result to the notify, on the calling thread. */
    public int Poll() {
        Runnable r;
        while ((r = pending.poll()) != null) {
            if (notify != null) {
                r.run();
            }
        }
        return 0;
    }

    /**
     * Does nothing, so recording, playback and mic threads keep running, whereas the SDK's Pause
     * and Resume suspend and restore the engine around the app going to the background.
     */
    public int Pause() {
        return 0;
    }

    public int Resume() {
        return 0;
    }

    public int ApplyMessageKey(int timeoutMs) {
        if (!initialized) {
            return ERROR_STATE;
        }
        pending.add(() -> notify.OnApplyMessageKey(MESSAGE_KEY_APPLIED));
        return 0;
    }

    /**
     * The volume is ignored: playback goes out at the AudioTrack's own level, whereas the SDK
     * applies it to the speaker.
     */
    public int SetSpeakerVolume(int volume) {
        return 0;
    }

    /**
     * The mic volume is ignored as well, so captured samples are written unscaled.
     */
    public int SetMicVolume(int volume) {
        return 0;
    }

    // ----- messages: record, upload, download, play -----

    public synchronized int StartRecording(String filePath) {
        if (!initialized || recording) {
            return ERROR_STATE;
        }
        final File file = new File(filePath);
        recording = true;
        recorder = new Thread(() -> {
            try (OutputStream out = new FileOutputStream(file)) {
                capture(out, () -> recording);
            } catch (IOException e) {
                recording = false;
            }
        }, "gcloudvoice-record");
        recorder.start();
        return 0;
    }

    public synchronized int StopRecording() {
        if (!recording) {
            return ERROR_STATE;
        }
        recording = false;
        join(recorder);
        return 0;
    }

    public int UploadRecordedFile(final String filePath, int timeoutMs) {
        if (!initialized) {
            return ERROR_STATE;
        }
        final String fileId = UUID.randomUUID().toString();
        boolean ok = copy(new File(filePath), new File(store(), fileId));
        final int code = ok ? UPLOAD_SUCCEEDED : FAILED;
        pending.add(() -> notify.OnUploadFile(code, filePath, ok ? fileId : ""));
        return 0;
    }

    public int DownloadRecordedFile(final String fileId, final String filePath, int timeoutMs) {
        if (!initialized) {
            return ERROR_STATE;
        }
        File stored = new File(store(), fileId);
        if (!stored.isFile()) {
            return FAILED;
        }
        final boolean ok = copy(stored, new File(filePath));
        pending.add(() -> notify.OnDownloadFile(ok ? DOWNLOAD_SUCCEEDED : FAILED, filePath, fileId));
        return 0;
    }

    public synchronized int PlayRecordedFile(final String filePath) {
        final File file = new File(filePath);
        if (!file.isFile()) {
            return FAILED;
        }
        StopPlayFile();
        playing = true;
        player = new Thread(() -> {
            int size = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), 1024);
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
            boolean completed = true;
            try (InputStream in = new FileInputStream(file)) {
                track.play();
                byte[] buf = new byte[size];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (!playing) {
                        completed = false;
                        break;
                    }
                    track.write(buf, 0, n);
                }
            } catch (IOException e) {
                completed = false;
            } finally {
                track.stop();
                track.release();
            }
            if (completed) {
                pending.add(() -> notify.OnPlayRecordedFile(0, filePath));
            }
        }, "gcloudvoice-play");
        player.start();
        return 0;
    }

    public synchronized int StopPlayFile() {
        playing = false;
        join(player);
        return 0;
    }

    /** Not rebuilt: speech-to-text needs the voice service. */
    public int SpeechToText(String fileId, int timeoutMs, int language) {
        return ERROR_STATE;
    }

    // ----- real-time rooms (local, one member) -----

    public int JoinTeamRoom_Token(final String roomName, String token, int timestamp, int timeoutMs) {
        if (!initialized) {
            return ERROR_STATE;
        }
        pending.add(() -> notify.OnJoinRoom(ROOM_JOINED, roomName, 1));
        return 0;
    }

    public int JoinNationalRoom_Token(String roomName, int role, String token, int timestamp, int timeoutMs) {
        return JoinTeamRoom_Token(roomName, token, timestamp, timeoutMs);
    }

    public int QuitRoom(final String roomName, int timeoutMs) {
        CloseMic();
        pending.add(() -> notify.OnQuitRoom(0, roomName));
        return 0;
    }

    public int ChangeRole(final int role, final String roomName) {
        pending.add(() -> notify.OnRoleChanged(0, roomName, 1, role));
        return 0;
    }

    public int OpenSpeaker() {
        return initialized ? 0 : ERROR_STATE;
    }

    public int CloseSpeaker() {
        return 0;
    }

    public synchronized int OpenMic() {
        if (!initialized) {
            return ERROR_STATE;
        }
        if (micOpen) {
            return 0;
        }
        micOpen = true;
        mic = new Thread(() -> capture(null, () -> micOpen), "gcloudvoice-mic");
        mic.start();
        return 0;
    }

    public synchronized int CloseMic() {
        micOpen = false;
        join(mic);
        micLevel = 0;
        return 0;
    }

    public int GetMicLevel() {
        return micLevel;
    }

    @Override
    public int Invoke(int command, int param1, int param2, int[] output) {
        if (command == 4) {
            captureData = param1 == 1;
            return 0;
        }
        return ERROR_STATE;
    }

    // ----- helpers -----

    private interface Running {
        boolean get();
    }

    /** Reads the microphone while running; writes to out if given, else hands data to OnRecording. */
    private void capture(OutputStream out, Running running) {
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1600);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        try {
            record.startRecording();
            short[] pcm = new short[size / 2];
            byte[] bytes = new byte[size];
            while (running.get()) {
                int n = record.read(pcm, 0, pcm.length);
                if (n <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                int peak = 0;
                for (int i = 0; i < n; i++) {
                    peak = Math.max(peak, Math.abs(pcm[i]));
                    bytes[2 * i] = (byte) pcm[i];
                    bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
                }
                micLevel = peak;
                if (out != null) {
                    out.write(bytes, 0, 2 * n);
                } else if (captureData) {
                    final char[] data = new char[n];
                    for (int i = 0; i < n; i++) {
                        data[i] = (char) pcm[i];
                    }
                    pending.add(() -> notify.OnRecording(data, data.length));
                }
                // Paces reads to the sample rate where the device does not block.
                Thread.sleep(n * 1000L / SAMPLE_RATE);
            }
        } catch (IOException | InterruptedException e) {
            // the recording ends here
        } finally {
            record.stop();
            record.release();
        }
    }

    private File store() {
        File dir = new File(context.getFilesDir(), "gcloudvoice-store");
        dir.mkdirs();
        return dir;
    }

    private static boolean copy(File from, File to) {
        if (!from.isFile()) {
            return false;
        }
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void join(Thread t) {
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
