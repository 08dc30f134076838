/*
 * Generic karaoke event packet holding an int operation type and a raw NetBuffer body, CLSID
 * 30017. fromOperation turns an operation number into a new, unfilled instance of the packet class
 * mapped to it; it reads neither field of this class.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.NetBuffer;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventEKaraokeOperation;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;

/***************************************
 *         X5CEventGLEvent_GameCommonEvent
 ***************************************/
public class GameCommonEvent extends BasePacket {

    @FieldIndex(1)
    public int dataType; //@see X5CEventEKaraokeOperation
    @FieldIndex(2)
    public NetBuffer dataBuf; // 数据体

    @Override
    public int CLSID() {
        return 30017;
    }

    @Override
    public String toString() {
        return "X5CEventGLEvent_GameCommonEvent{" +
                "m_data_type=" + dataType +
                ", m_data_buf=" + dataBuf +
                '}';
    }


    public static BasePacket fromOperation(int operation) {
        Class<? extends BasePacket> clz = null;
        // Operations are compared with enum ordinals, so the mapping follows the declaration order
        // of X5CEventEKaraokeOperation; ordinals are distinct, so at most one branch matches.
        // Example: an operation equal to EKO_SendGiftRes.ordinal() selects SendGiftRes.
        if (operation == X5CEventEKaraokeOperation.EKO_ConfigNotify.ordinal()) {
            clz = ResultNotifyEvent.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_BeginQuestionNotify.ordinal()) {
            clz = EventCountInfo.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_RushToAnswerRsp.ordinal()) {
            clz = RushToAnswerRsp.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_RushToAnswerSync.ordinal()) {
            clz = X5CEventSKaraokeRushToAnswerSync.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_StartSpeechRecongnitionNotify.ordinal()) { // 开始语音识别
            clz = StartSpeechRecognitionNotify.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_JudgeResultSync.ordinal()) {
            clz = JudgeResultSync.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_SendGiftRes.ordinal()) {
            clz = SendGiftRes.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_SendGiftNotify.ordinal()) {
            clz = KaraokeSyncEvent.class;
        } else if (operation == X5CEventEKaraokeOperation.EKO_GVoiceInfoNotify.ordinal()) {
            clz = GVoiceInfoNotify.class;
        }
        // An operation that matched no branch returns null before any reflection runs.
        if (clz == null) {
            return null;
        }
        BasePacket packet = null;
        try {
            // newInstance needs an accessible no-argument constructor, and the packet it returns
            // has only default field values.
            packet = clz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return packet;
    }
}
