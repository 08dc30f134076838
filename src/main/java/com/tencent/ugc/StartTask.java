/*
 * Defers starting a processor with an encode configuration and a boolean flag, and forwards both
 * to UGCVideoProcessor._lambda$start$2 when run.
 */
package com.tencent.ugc;

import com.tencent.liteav.videoproducer.encoder.VideoEncoderDef;

final class StartTask implements Runnable {
    private final UGCVideoProcessor processor;
    private final boolean startFlag;
    /**
     * The EncodeConfig is kept by reference, so any field the caller changes before run is what
     * the start call sees.
     */
    private final VideoEncoderDef.EncodeConfig encodeConfig;

    private StartTask(UGCVideoProcessor processor, boolean startFlag, VideoEncoderDef.EncodeConfig encodeConfig) {
        this.processor = processor;
        this.startFlag = startFlag;
        this.encodeConfig = encodeConfig;
    }

    public static Runnable create(UGCVideoProcessor processor, boolean startFlag, VideoEncoderDef.EncodeConfig encodeConfig) {
        return new StartTask(processor, startFlag, encodeConfig);
    }

    @Override
    public final void run() {
        UGCVideoProcessor._lambda$start$2(this.processor, this.startFlag, this.encodeConfig);
    }
}
