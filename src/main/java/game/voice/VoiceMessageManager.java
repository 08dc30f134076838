/*
 * Coordinates voice messages on top of VoiceManager: playback of downloaded recordings, upload and
 * speech-to-text, starting a recording after a permission check, speaker or earpiece routing, and
 * data-file paths. applyMessageKey reinitializes the engine and registers messageListener. Its
 * callbacks turn engine results into calls on voiceCallback and textCallback. Playback state lives
 * in idle, currentId and currentKey. playRecordedFile sets them and starts a download, the
 * download callback plays only the current key, and the play-finished callback sets idle again.
 */
package game.voice;

import android.content.Context;
import android.media.AudioManager;

import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.File;

import app.backstack.SingletonUISwitcher;

public class VoiceMessageManager {
    public final String tag = "X5GVoiceMessageManager";
    public Context context = null;
    public int savedVolume = 0;
    public static VoiceMessageManager instance;
    public AudioManager audioManager;
    /**
     * Id of the message being downloaded or played, or -1 when none. playRecordedFile compares
     * against it to decide between starting a message and toggling it off.
     */
    public int currentId = -1;
    /**
     * Key passed to the last downloadRecordedFile. Engine callbacks are matched against it to drop
     * results for earlier messages.
     */
    public String currentKey = "";
    /**
     * False from the start of a download until playback ends, fails or is stopped.
     */
    public boolean idle = true;

    public VoiceManager.EngineListener messageListener = new VoiceManager.EngineListener() {
        @Override
        public void OnDownloadFile(int completeCode, String filePath, String fileID) {
            // A download result for a different key is ignored. A stale download therefore
            // neither plays nor sets idle nor reports onDownloadFailed. An immediate failure of
            // downloadRecordedFile comes with an empty path and belongs to the current message.
            if (completeCode == 12295 && currentKey.equals(filePath)) {
                VoiceManager.getInstance().playRecordedFile(filePath);
                if(voiceCallback != null) {
                    voiceCallback.onPlayStart(currentId);
                }
            } else if (currentKey.equals(filePath) || "".equals(filePath)) {
                idle = true;
                if(voiceCallback != null) {
                    voiceCallback.onDownloadFailed();
                }
            }
        }

        @Override
        public void OnUploadFile(int completeCode, String filePath, String fileID) {
            // Code 12293 passes fileID to onUploaded, and any other code calls onFailed. With no
            // textCallback, nothing is logged either.
            if(completeCode == 12293) {
                if(textCallback != null) {
                    textCallback.onUploaded(fileID);
                    LogUtils.info("VoiceMessageDeBug", "上传成功"+completeCode);
                }
            } else {
                if(textCallback != null) {
                    textCallback.onFailed();
                    LogUtils.info("VoiceMessageDeBug", "上传失败"+completeCode);
                }
            }
        }

        @Override
        public void OnPlayRecordedFile(int completeCode, String filePath) {
            // Only the current message's end counts; it is reported with completed = true.
            if (currentKey.equals(filePath)) {
                idle = true;
                if(voiceCallback != null) {
                    voiceCallback.onPlayStop(currentId, true);
                    currentId = -1;
                }
            }
        }

        @Override
        public void OnSpeechToText(int completeCode, String fileID, String text) {

        }

        @Override
        public void OnStreamSpeechToText(int completeCode, int errorCode, String text, String recordPath) {
            // Code 20481 delivers the recognized text; any other code reports onFailed.
            if (completeCode == 20481) {
                if (textCallback != null) {
                    textCallback.onTextResult(text);
                }
            } else {
                if (textCallback != null) {
                    textCallback.onFailed();
                    LogUtils.info("VoiceMessageDeBug", "转文字失败" + completeCode);
                }
            }
        }

        @Override
        public void OnApplyMessageKey(int completeCode) {
            // The result of applyMessageKey is only logged.
            if (completeCode == 12289) {
                LogUtils.info(tag, "OnApplyMessageKey completeCode succ");
            } else {
                LogUtils.error(tag, "OnApplyMessageKey completeCode:" + completeCode);
            }
        }
    };

    public SpeechCallback textCallback = null;
    public VoiceStateListener voiceCallback = null;

    /**
     * The Context from the first call is kept for the instance's lifetime.
     */
    public static VoiceMessageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VoiceMessageManager.class) {
                if (instance == null) {
                    instance = new VoiceMessageManager(context);
                }
            }

        }
        return instance;
    }

    public VoiceMessageManager(Context context) {
        this.context = context;
    }

    /**
     * Reports an interrupted stop (completed = false) for currentId but keeps currentId.
     * resetState, by contrast, clears currentId without notifying.
     */
    public void stopPlayback() {
        idle = true;
        VoiceManager.getInstance().stopPlayFile();
        if (voiceCallback != null)
            voiceCallback.onPlayStop(currentId, false);
    }

    /**
     * AudioManager is fetched lazily here or in isSpeakerOn. The switch methods use the field
     * directly, and without it their NullPointerException is caught and printed.
     */
    public void setSpeakerphone(boolean on) {
        if(audioManager == null) {
            audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
        }
        if (on) {
            switchToSpeaker();
        } else {
            switchToEarpiece();
        }
    }

    public boolean isSpeakerOn(){
        if(audioManager == null) {
            audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
        } 
        return audioManager.isSpeakerphoneOn();
    }

    @SuppressWarnings("deprecation")
    public void switchToSpeaker() {
        try {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                // Restores the level saved by switchToEarpiece. savedVolume starts at 0, so
                // turning the speaker on before any earpiece switch sets that stream to 0.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        savedVolume, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @SuppressWarnings("deprecation")
    public void switchToEarpiece() {
        try {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // Saved on every call, before the volume may be raised to the stream maximum below.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getRecordDuration(File audioFile) {
        return VoiceManager.getInstance().getRecordedDurationSeconds(audioFile);
    }

    /**
     * The engine is released and reinitialized on every call. The listener is set before
     * applyMessageKey so the result reaches OnApplyMessageKey.
     */
    public void applyMessageKey(String m_openid) {
        VoiceManager.getInstance().release();
        VoiceManager.getInstance().initEngine(SingletonUISwitcher.getInstance().getActivity(), "", m_openid, 0);
        VoiceManager.getInstance().setPolling(true);
        VoiceManager.getInstance().configureEngine();
        VoiceManager.getInstance().setVolume(150);
        VoiceManager.getInstance().setEngineListener(messageListener);
        int res = VoiceManager.getInstance().applyMessageKey();
        LogUtils.info(tag, " m_openid:" + m_openid+" res:"+res);
    }

    public void downloadFile(String fileId) {
        VoiceManager.getInstance().setAppSecret(fileId);
    }

    public void uploadFile(String url) {
        VoiceManager.getInstance().speechToText(url);
    }
    
    /**
     * textCallback is set before the recording is stopped and uploaded, so the upload result
     * arrives through OnUploadFile.
     */
    public void startStreamSpeech(String url,SpeechCallback callback){
    	textCallback = callback;
    	VoiceManager.getInstance().stopRecording();
    	VoiceManager.getInstance().uploadRecordedFile(url);
    }

    /**
     * Tapping the playing message again stops it. With id 3 playing, a call with id 3 stops
     * playback and sets currentId to -1, while a call with id 5 stops 3 and downloads 5.
     * voiceCallback is replaced first, so the interrupted stop of the old message goes to the new
     * callback.
     */
    public void playRecordedFile(String url, String key, VoiceStateListener callback,int id) {
        voiceCallback = callback;
        if(!idle) {
            //正在播放
            idle = true;
            VoiceManager.getInstance().stopPlayFile();
            if (voiceCallback != null)
                voiceCallback.onPlayStop(currentId, false);
        }

        if(currentId != id) {
            currentId = id;
            idle = false;
            currentKey = key;
            // Playback starts later, in OnDownloadFile, once this key's download succeeds.
            VoiceManager.getInstance().downloadRecordedFile(url, key);
        } else {
            currentId = -1;
        }
    }

    public void setTextCallback(SpeechCallback callback) {
        this.textCallback = callback;
    }

    public static void ensureDir(String path) {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
    }

    /**
     * Builds voiceMessageFileName/dir/time.data and creates the directory. For example, dir "a"
     * and time 42 end in a/42.data.
     */
    public static String buildDataFilePath(String dir, long time) {
        String sdcardPath = AppConstants.voiceMessageFileName + File.separator + dir;
        ensureDir(sdcardPath);
        return sdcardPath + File.separator + time + ".data";
    }

    /**
     * Deletes the whole directory for audioPath under voiceMessageFileName; a failure is only
     * logged.
     */
    public static void deleteAudioDir(String audioPath) {
        boolean result = FileUtils2.deleteRecursively(AppConstants.voiceMessageFileName
                + File.separator + audioPath + File.separator);
        if (!result)
        {
            LogUtils.error("X5GVoiceMessageManager", "(deleteFilePath) 发生异常, path:"
                    + AppConstants.voiceMessageFileName);
        }
    }

    /**
     * Playback events for the UI; the ids are those passed to playRecordedFile.
     */
    public interface VoiceStateListener {

        void onDownloadFailed();

        void onPlayStart(int id);
        
        /**
         * @param completed 正常结束或被中断
         */
        void onPlayStop(int id, boolean completed);

    }

    /**
     * Results of upload and speech-to-text, delivered from messageListener.
     */
    public interface SpeechCallback
    {
        void onFailed();

        /**
         * 语音上传
         */
        void onUploaded(String fileId);

        /**
         * 语音转成文字
         */
        void onTextResult(String text);
    }

    /**
     * 停止播放并重置状态
     */
    public void resetState() {
        idle = true;
        VoiceManager.getInstance().stopPlayFile();
        currentId = -1;
    }

    /**
     * With permissions present, recording starts at once. Otherwise, if a global activity exists,
     * permission is requested, and the answer goes to onRecordAudioPermissionReturn, which does
     * not start recording itself.
     */
    public void startSoundRecording(String audioPath)
    {
        LockUiManager.getInstance().showLoading();
        if (PermissionManager.getInstance().hasBasicPermissions()) {
            LockUiManager.getInstance().hideLoading();
            VoiceManager.getInstance().startRecording(audioPath);
            return;
        }

        LockUiManager.getInstance().hideLoading();

        //如果没有上下文
        if (null == X5ActivityManager.INSTANCE.getGlobalActivity()) {
            LogUtils.error(tag, "startSoundRecording null == context");
            return;
        }

        PermissionManager instance = PermissionManager.getInstance();
        if (instance == null) {
            return;
        }
        instance.requestPermissionWithGuide(2,
                hasPermission -> onRecordAudioPermissionReturn(
                        instance,
                        hasPermission
                )
        );
    }


    public final void startRecordingSession(String audioPath) {
        LockUiManager.getInstance().hideLoading();
        //开始录音
        VoiceManager.getInstance().startRecording(audioPath);
    }

    /**
     * On denial, shows the rationale dialog. In both cases it clears the permission callback and
     * shows the loading indicator, which a delayed post hides again.
     */
    private void onRecordAudioPermissionReturn(PermissionManager instance, boolean hasPermission) {
        LogUtils.error("X5GVoiceMessageManager", "X5PermissionManagerListerner onRecordAudioPermissionReturn:" + hasPermission);
        if (!hasPermission)
        {
            instance.showPermissionRationaleDialog(2);
        }

        PermissionManager.getInstance().setCallback(null);
        LockUiManager.getInstance().showLoading();
        HandlerUtil.getInstance().postDelayed(500, new Runnable() {
            @Override
            public void run() {
                LockUiManager.getInstance().hideLoading();
            }
        });
    }
}
