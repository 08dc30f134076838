/*
 * Each run makes exactly one call to getNextEncodeVideoFrameInternal on the captured demuxer, so
 * that work can be queued and done later.
 */
package com.tencent.ugc;

final class NextVideoFrameTask implements Runnable {
    private final VideoDemuxerFFmpeg demuxer;

    private NextVideoFrameTask(VideoDemuxerFFmpeg demuxer) {
        this.demuxer = demuxer;
    }

    public static Runnable create(VideoDemuxerFFmpeg demuxer) {
        return new NextVideoFrameTask(demuxer);
    }

    @Override
    public final void run() {
        this.demuxer.getNextEncodeVideoFrameInternal();
    }
}
