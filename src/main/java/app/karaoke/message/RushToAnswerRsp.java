/*
 * Holds a single int, result, which the empty constructor leaves at 0. toString renders it, so
 * result 2 gives X5CEventSKaraokeRushToAnswerRsp{m_result=2}.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class RushToAnswerRsp extends BasePacket {
    public RushToAnswerRsp (){
    }

    @FieldIndex(1)
    public int result;

    @Override
    public int CLSID() {
        return 1000002;
    }

    @Override
    public String toString() {
        return "X5CEventSKaraokeRushToAnswerRsp{" + "m_result="
                + this .result + "}";
    }
}
