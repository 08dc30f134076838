/*
 * Declares media playback operations on URLs that an implementation provides; open returns an int.
 */
package app.player;

public interface PlaybackControl {
    void preload(String url,boolean autoPlay);
    void play(String url,boolean autoPlay);
    void pause();
    void stop();
    void seek(int position,boolean realtime);
    int open(String url,boolean autoJump);
}
