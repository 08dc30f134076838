// Stand-in for the GCloud voice SDK (absent): the engine's extension call. Command 4 turns the
// delivery of captured microphone data (OnRecording) on (1) or off (0).
package com.gcloudsdk.gcloud.voice;

public interface GCloudVoiceEngineExtension {
    int Invoke(int command, int param1, int param2, int[] output);
}
