/*
 * Field-less packet, CLSID 1000009, that GameCommonEvent.fromOperation creates for
 * EKO_StartSpeechRecongnitionNotify.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

// 开始语音识别
public class StartSpeechRecognitionNotify extends BasePacket {

    @Override
    public int CLSID() {
        return 1000009;
    }
}
