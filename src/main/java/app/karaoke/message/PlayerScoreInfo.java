/*
 * Plain FieldIndex-tagged score snapshot, not a packet: status, long time, score, combo, hits and
 * passwd; PlayerScoreNotify carries one.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

/***************************************
 *                  PlayerScoreInfo
 ***************************************/
public class PlayerScoreInfo {
    @FieldIndex(1)
    public int status;
    @FieldIndex(2)
    public long time;
    @FieldIndex(3)
    public int score;
    @FieldIndex(4)
    public int combo;
    @FieldIndex(5)
    public int hits;
    // 对局密码，登录校验用
    @FieldIndex(6)
    public int passwd;
}
