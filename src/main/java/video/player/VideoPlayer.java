/*
 * Wraps a single MediaPlayer that every clip reuses: each play call resets it, sets a new source
 * and prepares asynchronously. The listener hears onPrepared when start may be called, onComplete
 * at the end, and onError for a bad source or a playback error. After release, the released flag
 * makes isPlaying false and stop a no-op.
 */
package video.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Plays a file or an asset on android.media.MediaPlayer and reports preparation, completion and
 * errors to one listener.
 */
public class VideoPlayer {
    public interface PlayerListener {
        void onError();

        void onComplete();

        void onPrepared();
    }

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private PlayerListener listener;
    private boolean released;

    public VideoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) listener.onComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void playPath(String path) {
        try {
            // reset returns the player to the idle state, where a new data source may be set even
            // after an earlier clip.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (listener != null) listener.onError();
        }
    }

    public void playAsset(String assetPath) {
        // try-with-resources closes the asset descriptor once its offset and length have been
        // passed to setDataSource.
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (listener != null) listener.onError();
        }
    }

    public void playPathClearingDisplay(String path) {
        mediaPlayer.setDisplay(null);
        playPath(path);
    }

    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void start() {
        mediaPlayer.start();
    }

    public void stop() {
        if (isPlaying()) mediaPlayer.stop();
    }

    public boolean isPlaying() {
        // The flag is checked first because calling isPlaying on a released MediaPlayer throws
        // IllegalStateException.
        return !released && mediaPlayer.isPlaying();
    }

    public void release() {
        released = true;
        mediaPlayer.release();
    }
}
