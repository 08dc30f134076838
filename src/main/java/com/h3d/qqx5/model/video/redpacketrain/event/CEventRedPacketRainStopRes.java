/*
 * Response packet ending a red-packet rain, carrying the list of rewards received and an int error
 * code that corresponds to the nested RedPacketRainErrCode.
 */
package com.h3d.qqx5.model.video.redpacketrain.event;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.ArrayList;

public class CEventRedPacketRainStopRes extends BasePacket {

    /**
     * 接收到的红包雨奖励
     */
    @FieldIndex(1)
    public ArrayList<CReward> rewards;
    /**
     * 错误码
     */
    @FieldIndex(2)
    public int errCode;//RedPacketRainErrCode

    @Override
    public int CLSID() {
        return 41723;
    }

    /**
     * errCode is stored as a plain int, and by declaration order RPREC_Success is position 0 and
     * RPREC_Not_Status_Error is position 4.
     */
    public enum RedPacketRainErrCode{
        /**
         * 成功
         */
        RPREC_Success,
        /**
         * 不在房间
         */
        RPREC_Not_InRoom,
        /**
         * 不在活动房间
         */
        RPREC_Not_In_Activity_room,
        /**
         * 没有参加活动
         */
        RPREC_Not_Part_In_Activity,
        /**
         * 状态错误
         */
        RPREC_Not_Status_Error;
    }
}
