/*
 * A single callback that receives recorded data as a char buffer together with a length.
 */
package app.karaoke.match;

public interface RecordingListener {

    void OnRecording(char[] buffer, int length);
}
