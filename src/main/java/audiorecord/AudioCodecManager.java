/*
 * Runs PCM-to-AAC encoding through the shared AacPcmCodec, either on the calling thread or on a
 * new thread per chunk. The threaded path reports its result through EncodeCallback. After a final
 * chunk encoded on a thread, the codec singleton is dropped so the next stream gets a fresh
 * encoder. The manager also deletes its cache directory recursively on request.
 */
package audiorecord;

import com.h3d.x51app.framework.network.NetBuffer;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;

/**
 * pcm转aac编码管理
 *
 */
public class AudioCodecManager {

    public static final String TAG = "X5AudioCodecManager";
    public static volatile AudioCodecManager instance = null;

    /**
     * Read once, when the singleton is built; clearCache deletes this path recursively.
     */
    public final String audioSaveDir = AppConstants.cachedUserId;

    public static synchronized AudioCodecManager getInstance( ) {
        if (null == instance) {
            instance = new AudioCodecManager();
        }

        return instance;
    }

    public final void clearCache() {
        LogUtils.debug(TAG, "(clearCache) audioSaveDir:" + audioSaveDir);
        FileUtils2.deleteRecursively(audioSaveDir);
    }

    public void reset() {
       clearCache();
    }

    /**
     * Returns the AAC bytes, or null when the codec had no encoder or encoding threw IOException.
     * packetBuffer is not passed to the codec.
     */
    public final byte[] encodePcm(boolean firstItem, boolean finalItem, byte[] rawData, NetBuffer packetBuffer) {
        byte[] resultByte = null;

        try {
            //对原生pcm进行编码处理
            try {
                resultByte = AacPcmCodec
                        .getInstance()
                        .encodePcmToAac(firstItem, finalItem, rawData);
            } catch (IOException e) {
                LogUtils.error(TAG, "(parsePCMByteToACCFile) e:" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        } finally {
        }

        return resultByte;
    }

    /**
     * Each call starts its own thread. The codec's synchronized method keeps calls from
     * overlapping, but thread start order does not fix which call runs first.
     */
    public void encodeAsync(boolean firstItem, boolean finalItem, byte[] rawData, NetBuffer packetBuffer, EncodeCallback listener) {
        Runnable runnable = new EncodeRunnable(firstItem, finalItem, rawData, packetBuffer, listener);
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public interface EncodeCallback {
        void onEncoded(NetBuffer pcmBuffer, byte[] aacByte);
    }

    public class EncodeRunnable implements Runnable {
        public boolean firstItem = false;
        public boolean finalItem = false;
        public byte[] pcmData;
        public NetBuffer packet;
        public EncodeCallback callback;

        public EncodeRunnable(boolean firstItem, boolean finalItem, byte[] pcmData, NetBuffer pcmBuffer, EncodeCallback listener) {
            this.packet = pcmBuffer;
            this.pcmData = pcmData;
            this.callback = listener;
            this.firstItem = firstItem;
            this.finalItem = finalItem;
        }

        @Override
        public void run() {
            LogUtils.debug(TAG, "(run)(EncodeRunnable) start thread:" + Thread.currentThread().getId());
            //对原生pcm进行编码
            byte[] aac = encodePcm(firstItem, finalItem, pcmData, packet);
            LogUtils.debug(TAG, "(run)(EncodeRunnable) end1 thread:" + Thread.currentThread().getId());
            //回调，通知已经编码完毕
            if(null != this.callback) {
                // Runs on the worker thread and receives the caller's packet as given plus the
                // encoded bytes, which may be null.
                this.callback.onEncoded(packet, aac);
            }

            //结束编码处理
            if (finalItem) {
                // The codec already released its encoder for a final chunk; this call also clears
                // the singleton reference.
                AacPcmCodec.release();
            }

            LogUtils.debug(TAG, "(run)(EncodeRunnable) end2 thread:" + Thread.currentThread().getId());

        }
    }
}
