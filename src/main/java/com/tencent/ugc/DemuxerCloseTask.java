/*
 * Wraps a demuxer so that closing it through VideoDemuxerFFmpeg._lambda$close$1 can be deferred
 * and run later as a Runnable.
 */
package com.tencent.ugc;

final class DemuxerCloseTask implements Runnable {
    private final VideoDemuxerFFmpeg demuxer;

    private DemuxerCloseTask(VideoDemuxerFFmpeg demuxer) {
        this.demuxer = demuxer;
    }

    public static Runnable create(VideoDemuxerFFmpeg demuxer) {
        return new DemuxerCloseTask(demuxer);
    }

    @Override
    public final void run() {
        VideoDemuxerFFmpeg._lambda$close$1(this.demuxer);
    }
}
