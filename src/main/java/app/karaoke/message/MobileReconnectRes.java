/*
 * Holds a result code, a MatchPlayerRank list and an X5KaraokeReconnectStageInfo, numbered 1 to 3,
 * with a fixed CLSID.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.sing_matching.event.X5KaraokeReconnectStageInfo;

import java.util.ArrayList;

public class MobileReconnectRes extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public ArrayList<MatchPlayerRank> playerInfos;
    @FieldIndex(3)
    public X5KaraokeReconnectStageInfo stageInfo;

    @Override
    public int CLSID() {
        return 0xF8C5;
    }

    /**
     * Both object fields start null and print as null until assigned. The text of the list comes
     * from the toString of each element.
     */
    @Override
    public String toString() {
        return "X5CEventGlobalDanceMobileReconnectRes{" +
                "m_result=" + this.result +
                ", m_player_infos=" + this.playerInfos +
                ", m_stage_info=" + this.stageInfo +
                "}";
    }

}
