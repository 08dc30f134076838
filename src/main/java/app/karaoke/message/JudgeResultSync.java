/*
 * Reports a result, a player id, and success and fail counts, plus a playerInfos list that has no
 * @FieldIndex.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class JudgeResultSync extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public long playerId;
    @FieldIndex(3)
    public int successCount;
    @FieldIndex(4)
    public int failCount;

    @Override
    public int CLSID() {
        return 1000007;
    }
    public ArrayList<MatchPlayerRank> playerInfos;
    /**
     * Zeroes the counters and sets playerInfos to null, while result keeps its default of 0.
     */
    public JudgeResultSync () {
        playerId = 0;
        successCount = 0;
        failCount = 0;
        playerInfos = null;
    }

    /**
     * With a null list the text ends in player_infos=null}. Otherwise the text of each element
     * appears inside the brackets of the list.
     */
    @Override
    public String toString() {
        return "X5CEventSKaraokeJudgeResultSync{" + "m_result="
                + this .result + ", " + "m_player_id=" + this .playerId
                + ", " + "m_sing_success_count=" + this .successCount + ", "
                + "m_sing_fail_count=" + this .failCount + ", "
                + "player_infos=" + this .playerInfos + "}";
    }
}
