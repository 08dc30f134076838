/*
 * Wraps a caller's thumbnail listener for one thumbnail request. Each thumbnail is forwarded on
 * the editor's task runner, and the generator is released once the last requested thumbnail
 * arrives.
 */
package com.tencent.ugc;

import android.graphics.Bitmap;

import com.tencent.liteav.base.util.LiteavLog;

import java.util.List;

final class TXVideoEditer$5 implements TXVideoEditer.TXThumbnailListener {
    final TXVideoEditer editer;
    final TXVideoEditer.TXThumbnailListener finalListener;
    final UGCThumbnailGenerator finalThumbnailRetriever;
    final List finalTimes;

    @Override
    public final void onThumbnail(int i, long timestamp, Bitmap bitmap) {
        this.editer.mSequenceTaskRunner.post(() -> handleThumbnail(this, this.finalListener, i, timestamp, bitmap, this.finalTimes, this.finalThumbnailRetriever));
    }

    public TXVideoEditer$5(TXVideoEditer tXVideoEditer, TXVideoEditer.TXThumbnailListener tXThumbnailListener, List list, UGCThumbnailGenerator uGCThumbnailGenerator) {
        this.editer = tXVideoEditer;
        this.finalListener = tXThumbnailListener;
        this.finalTimes = list;
        this.finalThumbnailRetriever = uGCThumbnailGenerator;
    }

    // Forwards the thumbnail and releases the generator once the last requested one has arrived.
    public static void handleThumbnail(TXVideoEditer$5 listener, TXVideoEditer.TXThumbnailListener tXThumbnailListener, int i, long timestamp, Bitmap bitmap, List list, UGCThumbnailGenerator uGCThumbnailGenerator) {
        // A null caller listener still lets the generator release below run.
        if (tXThumbnailListener != null) {
            tXThumbnailListener.onThumbnail(i, timestamp, bitmap);
        }
        // Once the editor is released, the generator is not released from here.
        if (!listener.editer.mIsRelease.get()) {
            // The thumbnail whose index equals the number of requested times is treated as the
            // last one. With 5 times, the generator is released after index 5.
            if (i == list.size()) {
                LiteavLog.i("TXVideoEditer", "getThumbnail finished!");
                listener.editer.releaseThumbnailGenerator(uGCThumbnailGenerator);
            }
        }
    }
}
