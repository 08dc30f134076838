/*
 * Video view that owns a TXVodPlayer rendering into itself and plays a file copied out of the
 * app's assets. startPlayback copies the named asset into internal storage, starts playback from
 * the copy and then attaches this view as the play listener. onPlayEvent stops the player,
 * detaches the listener and calls the CompletionListener once one of the checked event codes
 * arrives. onDestroy stops the player before the view is torn down.
 */
package com.h3d.x51gameapp.ui.view.videoview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class X5VodVideoView extends TXCloudVideoView implements ITXVodPlayListener {

    private final TXVodPlayer player;
    private CompletionListener completionListener;

    public X5VodVideoView(Context context) {
        this(context, null);
    }

    public X5VodVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // The player is bound to this view once, here, and is reused for every startPlayback call.
        player = new TXVodPlayer(context);
        player.setPlayerView(this);
        player.setRenderMode(0);
        player.setRenderRotation(0);
    }


    public void setOnCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        // With no completion listener set, events are ignored and the player is not stopped here.
        if (completionListener == null) return;


        /**
         * 播放结束、出错，或进度事件时已不在播放，则停止播放并回调
         */
        if (2006 == i
                || -2301 == i
                || 2005 == i && !txVodPlayer.isPlaying()) {
            txVodPlayer.stopPlay(true);
            // Detaching the listener stops later events from triggering the completion callback a
            // second time.
            txVodPlayer.setVodListener(null);
            completionListener.onCompletion(txVodPlayer);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        player.stopPlay(true);

        super.onDestroy();
    }

    public final int startPlayback(String path) {
        if (getContext() == null) return -1;

        try {
            // path is both the asset name and the relative path of the copy under the files
            // directory. The listener is attached only after startPlay.
            player.startPlay("file://" + copyAssetToFiles(getContext(), path));

            player.setVodListener(this);
        } catch (IOException e) {
            e.printStackTrace();

            // Returns -1 on a missing context or a failed copy, and 0 otherwise.
            return -1;
        }

        return 0;
    }

    public interface CompletionListener {
        void onCompletion(TXVodPlayer player);
    }

    private static String copyAssetToFiles(Context context, String name) throws IOException {
        // The copy mirrors the asset path under filesDir, e.g. "video/a.mp4" becomes
        // filesDir/video/a.mp4, so missing parent folders are created first.
        final File destFile = new File(context.getFilesDir().getAbsolutePath() + "/" + name);

        if (destFile.getParentFile() != null && !destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        // 已有文件且删除失败时沿用旧文件，否则重新从assets拷贝
        boolean hasDestFile = destFile.exists();
        if (hasDestFile) {
            hasDestFile = !destFile.delete();
        }

        if (!hasDestFile) {
            // The copy runs whatever createNewFile returns, because FileOutputStream creates or
            // truncates the file itself.
            hasDestFile = destFile.createNewFile();
            FileOutputStream fout = null;
            InputStream fin = null;

            try {
                fout = new FileOutputStream(destFile);
                fin = context.getAssets().open(name);

                // Assets are read in chunks of up to 1 MiB, and only the bytes read are written
                // each time.
                final byte[] buffer = new byte[1024 * 1024];
                int copySize;

                while ((copySize = fin.read(buffer)) != -1) {
                    fout.write(buffer, 0, copySize);
                }
            } finally {
                if (fout != null) {
                    fout.close();
                }

                if (fin != null) {
                    fin.close();
                }
            }
        }

        return hasDestFile ? destFile.getAbsolutePath() : "";
    }
}
