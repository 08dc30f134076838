/*
 * Defers a seek on a demuxer to a captured position and, unlike the Runnable tasks here, hands the
 * seek's result back to whoever runs it.
 */
package com.tencent.ugc;

import java.util.concurrent.Callable;

final class DemuxerSeekCallable implements Callable {
    private final VideoDemuxerFFmpeg demuxer;
    private final long position;

    private DemuxerSeekCallable(VideoDemuxerFFmpeg demuxer, long position) {
        this.demuxer = demuxer;
        this.position = position;
    }

    public static Callable create(VideoDemuxerFFmpeg demuxer, long position) {
        return new DemuxerSeekCallable(demuxer, position);
    }

    @Override
    public final Object call() throws Exception {
        // Any exception from the seek leaves call unchanged; under an ExecutorService it surfaces
        // as an ExecutionException from Future.get.
        return VideoDemuxerFFmpeg._lambda$seek$2(this.demuxer, this.position);
    }
}
