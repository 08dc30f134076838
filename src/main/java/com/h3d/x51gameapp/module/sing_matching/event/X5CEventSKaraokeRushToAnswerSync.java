/*
 * Packet 1000003 reporting the outcome of a rush-to-sing attempt to the requesting client: a
 * result code, the player id it concerns and a countdown in seconds, as fields indexed 1 to 3.
 */
package com.h3d.x51gameapp.module.sing_matching.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 抢歌同步通知,请求该操作的客户端发送的抢乐结果消息，仅仅只是通知请求的客户端
 */
public class X5CEventSKaraokeRushToAnswerSync extends BasePacket {
    @Override
    public int CLSID() {
        return 1000003;
    }
    /**
     * 抢乐结果类型
     */
    public enum QIANG_RESULT_TYPE{
        QRT_SUCCESS,  //抢乐成功
        QRT_NO_PERSON, //全部不抢乐
    }

    /**
     * Holds an ordinal: 0 is QRT_SUCCESS, 1 is QRT_NO_PERSON.
     */
    @FieldIndex(1)
    public int result;//枚举QIANG_RESULT_TYPE
    @FieldIndex(2)
    public long playerId;//玩家id
    @FieldIndex(3)
    public int singTime;//抢歌倒计时，单位:秒

    @Override
    public String toString() {
        return "X5CEventSKaraokeRushToAnswerSync{" +
                "m_result=" + result +
                ", m_player_id=" + playerId +
                ", m_sing_time=" + singTime +
                '}';
    }
}
