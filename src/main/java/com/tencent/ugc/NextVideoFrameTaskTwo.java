/*
 * Defers a single getNextEncodeVideoFrameInternal call on a captured demuxer, and because the
 * constructor is private the factory is the only way to build it.
 */
package com.tencent.ugc;

final class NextVideoFrameTaskTwo implements Runnable {
    private final VideoDemuxerFFmpeg demuxer;

    private NextVideoFrameTaskTwo(VideoDemuxerFFmpeg demuxer) {
        this.demuxer = demuxer;
    }

    public static Runnable create(VideoDemuxerFFmpeg demuxer) {
        return new NextVideoFrameTaskTwo(demuxer);
    }

    @Override
    public final void run() {
        this.demuxer.getNextEncodeVideoFrameInternal();
    }
}
