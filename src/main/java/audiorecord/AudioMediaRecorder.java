/*
 * Records microphone audio to a file through Android MediaRecorder, as AAC in an MPEG-4 container
 * at 16 kHz. start() builds and configures a new MediaRecorder, creating the target directory and
 * output path first. stopRecord() stops and releases it, deleting the partly written file if stop
 * fails. Each start creates a new MediaRecorder and each stop drops it.
 */
package audiorecord;

import android.media.MediaRecorder;

import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * 基于{@link MediaRecorder}系统api实现的录音机
 *
 */
public class AudioMediaRecorder implements Recorder {

    public final String TAG = "X5AudioMediaRecorder";
    public MediaRecorder recorder = null;
    public final int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
    public final int audioEncoder = MediaRecorder.AudioEncoder.AAC;
    public final int sampleRate = 16000;
    public String currentFilePath = "";
    public String fileName;
    public String dirPath;

    public AudioMediaRecorder(String fileName, String dirPath) {
        this.fileName = fileName;
        this.dirPath = dirPath;
    }

    /**
     * A recorder still held is stopped and released first. The source, format and encoder setters
     * are called in the order MediaRecorder requires.
     */
    public final void configure() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            stopRecord();
            recorder = new MediaRecorder();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(outputFormat);
        recorder.setAudioEncoder(audioEncoder);
        recorder.setAudioSamplingRate(sampleRate);
    }

    @Override
    public void start() {
        try {
            configure();

            FileUtils2.createDirectory(dirPath);
            currentFilePath = dirPath + File.separator + fileName;

            // Must be set after configure and before prepare. A failure in prepare or start is
            // only logged, and the recorder field stays set.
            recorder.setOutputFile(currentFilePath);
            LogUtils.debug(TAG, "(startRecord) filePath:" + currentFilePath);

            recorder.prepare();
            recorder.start();
        }
        catch (IllegalStateException e) {
            LogUtils.error("X5AudioMediaRecorder", "IllegalStateException call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            LogUtils.error("X5AudioMediaRecorder", "IOException call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }
    }

    public final void deleteCurrentFile() {
        if (null != currentFilePath && !currentFilePath.trim().equals("")) {
            File file = new File(currentFilePath);
            if (file.exists()) {
                file.delete();
            }
            currentFilePath = "";
        }
    }

    @Override
    public void stopRecord() {
        LogUtils.debug(TAG, "(stopRecord) filePath:" + currentFilePath);
        if(null == recorder) {
            return;
        }

        try {
            // stop() throws when nothing valid was recorded, such as a stop right after start. The
            // recorder is then reset and released and the partial file deleted.
            recorder.stop();
            recorder.release();
            // On success the path is cleared without deleting anything, so the finished file
            // remains.
            currentFilePath = "";
        } catch (Exception ex) {
            LogUtils.error(TAG, "(stopRecord) exception:" + ex.toString());
            recorder.reset();
            recorder.release();
            deleteCurrentFile();
        }
        finally {
            // Nulled on both paths, so a later configure or stopRecord does not touch a released
            // recorder.
            recorder = null;
        }
    }

}
