/*
 * When run, calls getNextEncodeVideoFrameInternal once on the demuxer it was created with; it
 * captures nothing else and does nothing else.
 */
package com.tencent.ugc;

final class NextVideoFrameTaskThree implements Runnable {
    private final VideoDemuxerFFmpeg demuxer;

    private NextVideoFrameTaskThree(VideoDemuxerFFmpeg demuxer) {
        this.demuxer = demuxer;
    }

    public static Runnable create(VideoDemuxerFFmpeg demuxer) {
        return new NextVideoFrameTaskThree(demuxer);
    }

    @Override
    public final void run() {
        this.demuxer.getNextEncodeVideoFrameInternal();
    }
}
