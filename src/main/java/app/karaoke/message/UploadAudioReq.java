/*
 * Holds one NetBuffer of audio data at @FieldIndex 1. The empty constructor leaves it null, and
 * toString appends the text of the buffer.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.NetBuffer;

public class UploadAudioReq extends BasePacket {
    public UploadAudioReq() {

    }

    @FieldIndex(1)
    public NetBuffer audioData;

    @Override
    public int CLSID() {
        return 1000005;
    }

    @Override
    public String toString() {
        return "X5CEventSKaraokeUploadAudioReq{" + "m_audio_data="
                + this .audioData + "}";
    }

}
