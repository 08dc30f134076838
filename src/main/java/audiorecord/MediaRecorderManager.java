/*
 * Keeps one Recorder at a time. Each startRecording stops the previous recorder, names a new file
 * from the current time and starts an AudioMediaRecorder writing into the cache directory. release
 * stops recording, deletes that directory and drops the singleton.
 */
package audiorecord;

import android.content.Context;
import android.text.format.DateFormat;

import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 录音管理
 *
 */
public class MediaRecorderManager {

    public final String TAG = "X5MediaRecorderManager";

    public Context context = null;

    public Recorder recorder = null;

    public String saveDir = AppConstants.cachedUserId;
    public String currentFileName = "";
    public static volatile MediaRecorderManager instance = null;

    public static synchronized MediaRecorderManager getInstance(Context context) {
        if (null == instance) {
            instance = new MediaRecorderManager(context);
        }
        return instance;
    }

    public MediaRecorderManager(Context context) {
        this.context = context;
    }

    public void clearCache() {
        LogUtils.debug(TAG, "(clearCache) audioSaveDir:" + saveDir);
        FileUtils2.deleteRecursively(saveDir);
    }

    /**
     * The yyyyMMdd_HHmmss pattern yields one name per second, so two recordings started within the
     * same second get the same path.
     */
    public final String generateFileName() {
        currentFileName =
                DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale
                        .CHINA)) + ".aac";
        LogUtils.debug(TAG, "(createAudioRecordFileName) audioRecordFileName:" + currentFileName );

        return currentFileName;
    }

    public void release() {
        if (null != recorder)
        {
            recorder.stopRecord();
        }

        clearCache();
        // The next getInstance builds a new manager; this one keeps its reference to the stopped
        // recorder.
        instance = null;
    }

    public void startRecording() {
        LogUtils.debug(TAG, "(startRecord) ");

        if (null != recorder)
        {
            recorder.stopRecord();
        }
        String fileName = generateFileName();
        recorder = new AudioMediaRecorder(fileName, saveDir);
        recorder.start();

    }
}
