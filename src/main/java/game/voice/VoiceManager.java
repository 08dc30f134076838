/*
 * Wraps the GCloud voice engine behind a lazily created singleton. initEngine stores the token,
 * session key and token time, binds the engine to the application context, sets app info,
 * initializes it, registers notifyListener and selects mode 0, and only then marks the manager
 * initialized. Callers then join or quit rooms, switch mic, speaker and capture, and record,
 * upload, download, play and transcribe voice files. Results come back through notifyListener
 * while setPolling keeps Poll running on the main looper, and are forwarded to whichever of the
 * three listener fields is set. The engine, extension, token and session fields are static, so
 * every instance shares them.
 */
package game.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.gcloudsdk.gcloud.voice.GCloudVoiceEngine;
import com.gcloudsdk.gcloud.voice.GCloudVoiceEngineExtension;
import com.gcloudsdk.gcloud.voice.IGCloudVoiceNotify;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class VoiceManager {

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance.
     */
    public static volatile VoiceManager instance;
    public String tag = "GVoiceManager";

    //角色
    public static int ROLE_ANCHOR = 1;  //主播
    /**
     * Role codes a caller can pass to joinVoiceRoom and changeRole, which forward the int without
     * checking it.
     */
    public static int ROLE_AUDIENCE = 2;  //听众

    //默认值
    public static String appId = "YOUR_GVOICE_APP_ID";
    /**
     * Read by SetAppInfo in initEngine, so setAppSecret only takes effect if it runs before the
     * first successful initEngine.
     */
    public String appSecret = "abc";
    /**
     * Defaults to the class-load time in milliseconds as a decimal string; initEngine overwrites
     * it before SetAppInfo, and clearSession empties it.
     */
    public static String sessionKey = Long.toString(System.currentTimeMillis());
    /**
     * Sent by both join methods; initEngine refreshes token and tokenTime on every call, even when
     * already initialized.
     */
    public static String token = "";
    public static int tokenTime = 0;

    /**
     * Null until initEngine and again after clearSession; most methods return early while it is
     * null.
     */
    public static GCloudVoiceEngine engine;
    /**
     * Created in initEngine and used only for the Invoke calls in openCapture and closeCapture.
     */
    public static GCloudVoiceEngineExtension  engineExtension;
    /**
     * Timeout for join, quit, upload, speech-to-text and message-key calls; downloadRecordedFile
     * uses a fixed 15000 instead.
     */
    public int timeoutMs = 10000;

    public Context context;
    /**
     * Weak so the manager does not keep the activity alive; openMic2 gives up when it has been
     * collected.
     */
    public WeakReference<Activity> activityRef;
    public boolean initialized = false;

    // 音量变化状态监听 判断当前是否在说话
    public int micLevelThreshold = 500;
    /**
     * Replaced with a new map on every OnMemberVoice event, so it holds only the latest report.
     */
    public HashMap<Integer, Boolean> memberVoiceStates = new HashMap<Integer, Boolean>();

    public interface CaptureListener {
        void onCaptureOpened();
        void onCaptureClosed();

        /**
         * Forwarded only while capturing is true.
         */
        void OnRecording(char[] data, int len);

        void OnJoinRoom(int completeCode, String roomName, int memberID);

        void OnRoleChanged(int completeCode, String roomName, int role, int newRole);

        void OnStatusUpdate(int status, String roomName, int memberID);

        void OnQuitRoom(int completeCode, String roomName);

        void OnMemberVoice(int[] members, int count);
    }

    /**
     * Receives the results of message-mode operations such as upload, download, playback and
     * speech-to-text.
     */
    public interface EngineListener {
        void OnApplyMessageKey(int code);
        void OnDownloadFile(int code, String filepath, String fileid);
        void OnUploadFile(int code, String filepath, String fileid);
        void OnSpeechToText(int code, String fileid, String result);
        void OnPlayRecordedFile(int code, String filepath);

        void OnStreamSpeechToText(int code, int error, String text, String fileid);

    }
    public interface RoomListener {

        void OnJoinRoom(int completeCode, String roomName, int memberID);

        void OnQuitRoom(int completeCode, String roomName);
    }

    /**
     * Each slot holds at most one listener; the setters replace it, and notifyListener checks for
     * null before every call.
     */
    public RoomListener roomListener = null;
    public EngineListener engineListener = null;
    public CaptureListener captureListener = null;

    public static VoiceManager getInstance() {
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Leaves initialized untouched, so a direct call keeps isInitialized true while engine is
     * null; release also resets the flag.
     */
    public static void clearSession() {
        token = "";
        sessionKey = "";
        tokenTime = 0;
        engine = null;
    }

    public VoiceManager() {
        initialized = false;
    }

    /**
     * Compares with >=, so a level of exactly 500 counts as above the threshold, and 499 does not.
     */
    public boolean isMicLevelAboveThreshold() {
        if (engine == null) {
            return false;
        }
        int level = engine.GetMicLevel();
        return level >= micLevelThreshold;
    }

    /**
     * Returns true only when the latest OnMemberVoice report paired this ID with a nonzero status;
     * unknown IDs read as false.
     */
    public boolean isMemberSpeaking(int memberId) {
        if (memberVoiceStates == null) {
            return false;
        }
        if (memberVoiceStates.containsKey(memberId)) {
            if (memberVoiceStates.get(memberId) == null) {
                return false;
            }
            return memberVoiceStates.get(memberId);
        }
        return false;
    }

    /**
     * Returns -999 when no engine exists, otherwise the engine's return code; the room ID is
     * concatenated with an empty string, so null becomes "null".
     */
    public int joinTeamRoom(String roomId) {
        if (null == engine) {
            LogUtils.error(tag, "(joinTeamRoom) mVoiceEngine == null roomid:" + roomId);
            return -999;
        }

        int result = engine.JoinTeamRoom_Token((roomId + ""), token, tokenTime, timeoutMs);

        LogUtils.debug(tag, "(joinTeamRoom) joinResult:" + result + "_mTime:" + tokenTime + "_roomid:" + roomId);
        return result;
    }
    /**
     * Same -999 result as joinTeamRoom when there is no engine; the join outcome itself arrives
     * later in OnJoinRoom.
     */
    public int joinVoiceRoom(String roomId,int role) {
        if (null == engine) {
            LogUtils.error(tag, "(joinVoiceRoom) mVoiceEngine == null roomid:" + roomId+ "_role:" + role);
            return -999;
        }

        int result = engine.JoinNationalRoom_Token((roomId + ""), role,token, tokenTime, timeoutMs);

        return result;
    }

    /**
     * Needs both a successful initEngine and a non-null engine; otherwise it does nothing, as does
     * resume.
     */
    public void pause() {
        if (isInitialized() && engine != null) {
            engine.Pause();
        }
    }

    public void resume() {
        if (isInitialized() && engine != null) {
            engine.Resume();
        }
    }

    /**
     * Set by openCapture and closeCapture before their engine check, so it follows the caller's
     * request even without an engine; it gates OnRecording.
     */
    public boolean capturing = false;

    /**
     * Notifies the capture listener, then calls the extension with the same arguments as
     * closeCapture except 1 instead of 0 in the second position.
     */
    public void openCapture() {
        LogUtils.debug(tag, "(openCapture) ");
        capturing = true;
        if (null == engine) {
            return;
        }

        if (captureListener != null) {
            captureListener.onCaptureOpened();
        }

        int[] i = new int[]{};
        if (engineExtension != null) {
            engineExtension.Invoke(4, 1, 0, i);
        }
    }

    /**
     * Requests permission 2 with a guide when the mic is unavailable; on grant openMic2 runs its
     * own checks again, and on denial the rationale dialog is shown. With no PermissionManager
     * nothing happens.
     */
    public void ensureMicPermissionThenOpen() {
        if (null == engine) {
            return;
        }

        if (!PermissionUtils.isMicrophoneAvailable(context)) {
            final PermissionManager permissionManager = PermissionManager.getInstance();
            if (permissionManager != null) {
                permissionManager.requestPermissionWithGuide(2, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            openMic2();
                        } else {
                            permissionManager.showPermissionRationaleDialog(2);
                        }
                    }
                });
            }
        } else {
            openMic2();
        }
    }

    /**
     * Return code 0 is logged as success; any other value is only logged.
     */
    public void openSpeaker2() {
        if (engine == null) {
            return;
        }
        int res = engine.OpenSpeaker();
        if (res == 0) {
            Log.d(tag, "openSpeaker() 开扬声器成功" + res);
        } else {
            Log.d(tag, "openSpeaker() 开扬声器失败" + res);
        }
    }

    /**
     * Completion arrives asynchronously in OnPlayRecordedFile.
     */
    public void playRecordedFile(String filePath) {
        if (engine == null) {
            return;
        }
        engine.PlayRecordedFile(filePath);
    }

    /**
     * Returns -999 without an engine; the quit outcome arrives in OnQuitRoom.
     */
    public int quitRoom(String roomId) {
        if (null == engine) {
            return -999;
        }
        int result = engine.QuitRoom((roomId + ""), timeoutMs);

        return result;
    }

    /**
     * After this, initEngine must run again before engine calls work, because both the engine and
     * the initialized flag are reset.
     */
    public void release() {
        clearSession();
        initialized = false;
        captureListener = null;
        engineListener = null;
    }

    /**
     * Registered with SetNotify in initEngine. Events with empty bodies here are dropped; the rest
     * go to the matching listener.
     */
    public IGCloudVoiceNotify notifyListener = new IGCloudVoiceNotify() {

        @Override
        public void OnStatusUpdate(int status, String roomName, int memberID) {
            LogUtils.debug(tag, "(OnStatusUpdate) i:" + status + "_s:" + roomName + "_i1:" + memberID);
            if (captureListener != null) {
                captureListener.OnStatusUpdate(status, roomName, memberID);
            }
        }

        @Override
        public void OnUploadFile(int code, String filePath, String fileID) {
            if (engineListener != null) {
                engineListener.OnUploadFile(code, filePath, fileID);
            }
        }

        @Override
        public void OnApplyMessageKey(int code) {
            if (engineListener != null) {
                engineListener.OnApplyMessageKey(code);
            }
        }

        @Override
        public void OnDownloadFile(int code, String filePath, String fileID) {
            if (engineListener != null) {
                engineListener.OnDownloadFile(code, filePath, fileID);
            }
        }

        @Override
        public void OnPlayRecordedFile(int code, String filePath) {
            if (engineListener != null) {
                engineListener.OnPlayRecordedFile(code, filePath);
            }
        }

        @Override
        public void OnStreamSpeechToText(int code, int error, String result, String voicePath) {
            if (engineListener != null) {
                engineListener.OnStreamSpeechToText(code, error, result, voicePath);
            }
        }

        @Override
        public void OnSpeechToText(int code, String fileID, String result) {
            if (engineListener != null) {
                engineListener.OnSpeechToText(code, fileID, result);
            }
        }

        @Override
        public void OnRecording(char[] data, int length) {
            // Audio frames are dropped while capture is off, even if a capture listener is set.
            if (!isCapturing()) {
                LogUtils.debug(tag, "(OnRecording) CaptureMicrophoneData false");
                return;
            }
            if (captureListener != null) {
                captureListener.OnRecording(data, length);
            }
        }

        @Override
        public void OnMemberVoice(int[] members, int count) {
            LogUtils.debug(tag, "(OnMemberVoice) count:" +  count);

            // 数组按 [成员ID, 状态] 成对排列
            memberVoiceStates = new HashMap<Integer, Boolean>();
            for(int j = 0;j < members.length - 1;j += 2) {
                memberVoiceStates.put(members[j],members[j + 1] == 0? false: true);
            }

            if (captureListener != null) {
                captureListener.OnMemberVoice(members, count);
            }
        }

        @Override
        public void OnJoinRoom(int code, String roomName, int memberID) {
            // Forwards to the room listener first, then the capture listener, then records the
            // result, so the getLast methods reflect the latest join callback, whatever its code.
            LogUtils.debug(tag, "(OnJoinRoom) completeCode:" + code + "_roomName:" + roomName + "_memberID:"+ memberID);
            if (roomListener != null) {
                roomListener.OnJoinRoom(code, roomName, memberID);
            }
            if (captureListener != null) {
                captureListener.OnJoinRoom(code, roomName, memberID);
            }

            saveJoinResult(code, roomName, memberID);
        }

        @Override
        public void OnMemberVoice(String s, String s1, int i, int i1) {

        }

        @Override
        public void OnMemberVoice(String s, int i, int i1) {

        }

        @Override
        public void OnEvent(int i, String s) {

        }

        @Override
        public void OnQuitRoom(int code, String roomName) {
            // The last join fields are kept after a quit.
            LogUtils.debug(tag, "(OnQuitRoom) completeCode:" + code + "_roomName:" + roomName);
            if (roomListener != null) {
                roomListener.OnQuitRoom(code, roomName);
            }
            if (captureListener != null) {
                captureListener.OnQuitRoom(code, roomName);
            }
        }

        @Override
        public void OnRoleChanged(int code, String roomName, int role, int newRole) {
            if (captureListener != null) {
                captureListener.OnRoleChanged(code, roomName, role, newRole);
            }
        }

        @Override
        public void OnMicState(int i) {

        }

        @Override
        public void OnEnableTranslate(int i, String s, int i1) {

        }

        @Override
        public void OnPlayingData(char[] chars, int i) {

        }

        @Override
        public void OnSpeechTranslate(int i, String s, String s1, String s2, int i1) {

        }

        @Override
        public void OnSTTReport(int i, String s, String s1, String s2) {

        }

        @Override
        public void OnRSTSSpeechToSpeech(int i, int i1, int i2, String s, String s1, String s2, int i3, String s3) {

        }

        @Override
        public void OnRSTSSpeechToText(int i, int i1, int i2, String s, String s1, int i3, String s2) {

        }

        @Override
        public void OnRSTS(int i, int i1, int i2, String s, String s1, String s2, int i3, String s3) {

        }

        @Override
        public void OnRealTimeTranslateText(String s, int i, String s1, int i1, String s2) {

        }

        @Override
        public void OnTextToStreamSpeech(int i, String s, int i1) {

        }

        @Override
        public void OnPlayBGMEnd() {

        }

        @Override
        public void OnMagicVoiceMsg(int i, String s) {

        }

        @Override
        public void OnTextTranslate(int i, int i1, String s, int i2, String s1) {

        }

        @Override
        public void OnEnableMagicVoice(int i, String s, boolean b) {

        }

        @Override
        public void OnEnableRecvMagicVoice(int i, boolean b) {

        }

        @Override
        public void OnReportPlayer(int i, String s) {

        }

        @Override
        public void OnRoomMemberInfo(int i, String s, int i1, String s1) {

        }

        @Override
        public void OnSpeechFileTranslate(int i, String s, String s1, String s2, int i1) {

        }

        @Override
        public void OnSpeechFileToText(int i, String s, String s1, int i1) {

        }

        @Override
        public void OnTextToSpeechFile(int i, String s, int i1, String s1) {

        }

        @Override
        public void OnTextToSpeech(int i, String s, int code, String s1) {

        }

        @Override
        public void OnRecordKaraokeDone(int code) {
        }
    };



    /**
     * The order matters: when the system says a rationale should be shown, only the dialog appears
     * and no request is made. Otherwise an unavailable mic triggers a request that retries this
     * method on grant, and only an available mic reaches OpenMic.
     */
    public void openMic2() {
        if (engine == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            LogUtils.debug(tag, "openMic() 开麦失败 没有上下文");
            return;
        }

        final PermissionManager permissionManager = PermissionManager.getInstance();

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            // 持续拒绝，显示说明弹窗
            if (permissionManager != null) {
                permissionManager.showPermissionRationaleDialog(2);
            }
            return;
        }

        if (!PermissionUtils.isMicrophoneAvailable(context) && permissionManager != null) {
            permissionManager.requestPermissionWithGuide(2, new PermissionManager.PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        openMic2();
                    } else {
                        permissionManager.showPermissionRationaleDialog(2);
                    }
                }
            });
            return;
        }
        int ret = engine.OpenMic();
        // micOpen becomes true only for return code 0, and a failed open sets it false.
        micOpen = (ret == 0);
        if (ret == 0) {
            LogUtils.debug(tag, "openMic() 开麦成功" + ret);
        } else {
            LogUtils.debug(tag, "openMic() 开麦失败" + ret);
        }
    }

    public boolean micOpen = false;

    /**
     * micOpen is cleared only on a 0 return, so a failed close leaves it unchanged.
     */
    public void closeMic2() {
        if (engine == null) {
            return;
        }
        int ret = engine.CloseMic();
        if (ret == 0) {
            micOpen = false;
            Log.d(tag, "closeMic() 关麦成功" + ret);
        } else {
            Log.d(tag, "closeMic() 关麦失败" + ret);
        }
    }

    public void closeSpeaker2() {
        if (engine == null) {
            return;
        }
        int res = engine.CloseSpeaker();
        if (res == 0) {
            Log.d(tag, "closeSpeaker() 关扬声器成功" + res);
        } else {
            Log.d(tag, "closeSpeaker() 关扬声器失败" + res);
        }
    }

    /**
     * A nonzero immediate return is reported as OnDownloadFile(-1, "", ""), so the listener sees
     * the failure through the same callback as an asynchronous result.
     */
    public void downloadRecordedFile(String fileid, String filePath) {
        if (engine == null) {
            return;
        }
        int res = engine.DownloadRecordedFile(fileid, filePath, 15000);
        LogUtils.info(tag, "downloadRecordedFile  res:" + res);
        if (res != 0) {
            if (engineListener != null) {
                engineListener.OnDownloadFile(-1, "", "");
            }
        }
    }

    /**
     * Notifies the capture listener, then calls the extension with 0 where openCapture passes 1.
     */
    public void closeCapture() {
        LogUtils.debug(tag, "(closeCaptrue) ");

        capturing = false;
        if (null == engine) {
            return;
        }

        if (captureListener != null) {
            captureListener.onCaptureClosed();
        }

        int[] i = new int[]{};
        if (engineExtension != null) {
            engineExtension.Invoke(4, 0, 0, i);
        }

    }

    /**
     * Written only by saveJoinResult from OnJoinRoom.
     */
    public String lastRoomName = "";
    public int lastMemberId = 0;
    public int lastJoinCode = 0;

    /**
     * Compares by identity, so a caller removing an older listener does not drop one registered
     * later.
     */
    public void removeCaptureListener(CaptureListener listener) {
        if (captureListener != null && captureListener == listener) {
            captureListener = null;
        }
    }

    /**
     * Size times 8 divided by 23800 bits per second, with integer division: 59500 bytes gives
     * 476000 / 23800 = 20; 50000 bytes gives 16 (16.8 truncated). A null file gives 0.
     */
    public long getRecordedDurationSeconds(File file) {
        int bitrate = 23800;

        long fileSize = 0;
        if (file != null) {
            fileSize = file.length();
        }
        // 文件大小（字节）* 8（转为比特） / 码率（比特/秒） = 时长（秒）
        return (fileSize * 8) / bitrate;
    }

    public int getLastMemberId() {
        return lastMemberId;
    }

    public String getLastRoomName() {
        return lastRoomName;
    }

    public int getLastJoinCode() {
        return lastJoinCode;
    }

    public GCloudVoiceEngine getEngine() {
        return engine;
    }

    public void initEngine(Activity activity, String token_, String key, int time) {


        // Credentials are stored before the initialized check, so later calls refresh them without
        // initializing again.
        token = token_;
        sessionKey = key;
        tokenTime = time;

        // Each early return below leaves initialized false, so a later call retries the whole
        // sequence.
        if (initialized) {
            return;
        }
        if (activity == null) {
            Log.e(tag, "initGVoice() Activity 不能为空!");
            return;
        }

        activityRef = new WeakReference<>(activity);

        context = activity.getApplicationContext();
        engine = GCloudVoiceEngine.getInstance();
        engineExtension = new VoiceEngineExtensionImpl();
        if (engine == null) {
            Log.e(tag, "initGVoice() GCloudVoiceEngine 获取失败!");
            return;
        }

        if (context == null) {
            Log.e(tag, "initGVoice() mContext 不能为空!");
            return;
        }

        // Runs before SetAppInfo and Init, which are checked in turn; the first nonzero code stops
        // initialization.
        engine.init(context, activityRef.get());


        int res = engine.SetAppInfo(appId, appSecret, sessionKey);
        if (res != 0) {
            Log.e(tag, "initGVoice() etAppInfo 遇到错误，Error code:" + res);
            return;
        }
        res = engine.Init();
        if (res != 0) {
            Log.e(tag, "initGVoice() 初始化遇到错误，Error code:" + res);
            return;
        }


        // The notify listener is set before the mode, so callbacks are wired by the time
        // initialized becomes true.
        engine.SetNotify(notifyListener);
        res = engine.SetMode(0);
        if (res != 0) {
            Log.e(tag, "initGVoice() 设置GVoice为实时语音模式遇到错误! Error code: " + res);
            return;
        }
        engine.EnableLog(true);
        initialized = true;
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    public boolean polling = false;

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setCaptureListener(CaptureListener listener) {
        captureListener = listener;
    }

    public void setRoomListener(RoomListener listener) {
        roomListener = listener;
    }

    public void saveJoinResult(int code, String roomName, int memberId) {
        lastJoinCode = code;
        lastRoomName = roomName;
        lastMemberId = memberId;
    }

    public void setEngineListener(EngineListener engineListener) {
        this.engineListener = engineListener;
    }

    /**
     * Needs engine set by initEngine first, since SetMode is called on it directly.
     */
    public void setRealTimeMode() {
        int result = engine.SetMode(3);
        LogUtils.info(tag, "setModeRSTT res:" + result);
    }

    public boolean isPolling() {
        return polling;
    }

    /**
     * While polling is on, poll() runs on the main thread every pollIntervalMs, so the engine's
     * results reach the listeners.
     */
    public void setPolling(boolean polling) {
        // Removing pending callbacks first keeps repeated setPolling(true) calls from running two
        // loops.
        this.polling = polling;
        pollHandler.removeCallbacks(pollTask);
        if (polling) {
            pollHandler.post(pollTask);
        }
    }

    public int pollIntervalMs = 100;
    public Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself only while polling is true, so setPolling(false) stops the loop after at
     * most one more run.
     */
    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            poll();
            if (polling) {
                pollHandler.postDelayed(this, pollIntervalMs);
            }
        }
    };

    /**
     * Puts the engine in messages mode (1), in which message keys are applied and voice messages
     * recorded, uploaded and played.
     */
    public void configureEngine() {
        if (engine != null) {
            engine.SetMode(1);
        }
    }

    /**
     * Applies the same value to both speaker and mic volume.
     */
    public void setVolume(int vol) {
        if (engine != null) {
            engine.SetSpeakerVolume(vol);
            engine.SetMicVolume(vol);
        }
    }

    /**
     * The transcript arrives in OnSpeechToText.
     */
    public void speechToText(String fileID) {
        if (engine == null) {
            return;
        }
        engine.SpeechToText(fileID, timeoutMs, 0);
    }

    /**
     * The return code is only logged; no listener is told.
     */
    public void startRecording(String filePath) {
        if (engine != null) {
            int ret = engine.StartRecording(filePath);
            LogUtils.info(tag, "startRecording  res:" + ret);
        }
    }

    public void stopPlayFile() {
        if (engine == null) {
            return;
        }
        engine.StopPlayFile();
    }

    /**
     * Switches to mode 3 before StopRecording, the same mode uploadRecordedFile sets before
     * uploading.
     */
    public void stopRecording() {
        if (engine != null) {
            engine.SetMode(3);
            engine.StopRecording();
        }
    }

    /**
     * Does nothing unless polling is on, initEngine has succeeded and an engine exists, so a
     * direct call while polling is off has no effect.
     */
    public void poll() {
        if (polling && isInitialized() && this.getEngine() != null) {
            this.getEngine().Poll();
        }
    }

    public void uploadRecordedFile(String filePath) {
        //引擎相关调用是在GCloudVoice.Poll()被调用时发生的，所以需要尽快触发，调用此接口前后最好主动调用一次GCloudVoice.Poll()。
        if (engine != null) {
            engine.Poll();
            engine.SetMode(3);
            // The return code is only logged; the upload result arrives in OnUploadFile.
            int ret = engine.UploadRecordedFile(filePath, timeoutMs);
            engine.Poll();
            LogUtils.info(tag, "uploadRecordedFile  res:" + ret);
        }
    }

    /**
     * Returns -1 without an engine, unlike the -999 the room methods return; the key result
     * arrives in OnApplyMessageKey.
     */
    public int applyMessageKey() {
        if (engine != null) {
            return engine.ApplyMessageKey(timeoutMs);
        }
        return -1;
    }

    /**
     * The result arrives in OnRoleChanged.
     */
    public void changeRole(int role, String roomName) {
        if (null == engine) {
            return;
        }
        engine.ChangeRole(role, roomName + "");
    }
}
