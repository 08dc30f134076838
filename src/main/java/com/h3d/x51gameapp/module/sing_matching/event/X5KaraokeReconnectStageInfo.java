/*
 * Carries the stage snapshot used when a karaoke match reconnects: stage, round and that round's
 * singer id as indexed fields; unlike the packet classes it has no CLSID.
 */
package com.h3d.x51gameapp.module.sing_matching.event;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * K歌断线重连时的阶段信息
 */
public class X5KaraokeReconnectStageInfo {


    /**
     * @description 当前歌唱游戏阶段
     */
    public enum EKaraokeGameStatus{
        EKGS_Invalid,   //无效，没有进入就为该状态
        EKGS_Init,      //初始状态
        EKGS_Question,  //抢题状态
        EKGS_Answer,    //答卷状态
        EKGS_Judge,     //点评
        EKGS_Settle,    //结算
        EKGS_Over,      //游戏结束
        EKGS_MaxNum,    //最大阶段数，没有啥具体含义
    }

    /**
     * Stored as an ordinal: 0 is EKGS_Invalid, 1 init, 2 question, 3 answer, 4 judge, 5 settle, 6
     * over; 7, EKGS_MaxNum, only bounds the range.
     */
    @FieldIndex(1)
    public int m_cur_stage;            //当前阶段，取值 EKaraokeGameStatus，

    @FieldIndex(2)
    public int m_cur_round;            //当前轮次

    @FieldIndex(3)
    public long m_singer_id;                    //本轮演唱者id

    @Override
    public String toString() {
        return "X5KaraokeReconnectStageInfo{" +
                "m_cur_stage=" + m_cur_stage +
                ", m_cur_round=" + m_cur_round +
                ", m_singer_id=" + m_singer_id +
                '}';
    }
}
