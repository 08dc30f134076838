package game.voice;

import com.gcloudsdk.gcloud.voice.GCloudVoiceEngine;
import com.gcloudsdk.gcloud.voice.GCloudVoiceEngineExtension;

/**
 * The engine extension VoiceManager invokes (command 4 turns captured microphone data on and
 * off); it hands each call to the process-wide engine.
 */
public class VoiceEngineExtensionImpl implements GCloudVoiceEngineExtension {

    @Override
    public int Invoke(int command, int param1, int param2, int[] output) {
        return GCloudVoiceEngine.getInstance().Invoke(command, param1, param2, output);
    }
}
