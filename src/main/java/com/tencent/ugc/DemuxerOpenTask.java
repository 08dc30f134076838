/*
 * Defers opening a media path on a demuxer: run hands the captured demuxer and path to
 * VideoDemuxerFFmpeg._lambda$open$0.
 */
package com.tencent.ugc;

final class DemuxerOpenTask implements Runnable {
    private final VideoDemuxerFFmpeg demuxer;
    /**
     * The path is stored as given and is not checked here.
     */
    private final String path;

    private DemuxerOpenTask(VideoDemuxerFFmpeg demuxer, String path) {
        this.demuxer = demuxer;
        this.path = path;
    }

    public static Runnable create(VideoDemuxerFFmpeg demuxer, String path) {
        return new DemuxerOpenTask(demuxer, path);
    }

    @Override
    public final void run() {
        VideoDemuxerFFmpeg._lambda$open$0(this.demuxer, this.path);
    }
}
