/*
 * Packet with a result, the affected GlobalPlayerIds, a short op code, a name and
 * FriendCardCaseInfo limits under FieldIndex 1 to 5, plus three untagged fields; CLSID returns
 * MsgId56695.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

import java.util.ArrayList;

public class CozeSetContactStateRes extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public ArrayList<GlobalPlayerId> opPlayers;
    @FieldIndex(3)
    public short opCode; // 操作类型
    @FieldIndex(4)
    public String name; // 名称
    @FieldIndex(5)
    public FriendCardCaseInfo info; // 名片信息
    /**
     * msgType, session and opType carry no FieldIndex and stay null until assigned.
     */
    public X51AppCozeType msgType;
    public String session;
    public X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType opType;

    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56695;
    }

    /**
     * Labels opCode as m_op_type and prints opType separately, so the two show as distinct values
     * in logs.
     */
    @Override
    public String toString() {
        return "X5CEventX51AppPocketReqCozeSetContactStateRes{" +
                "m_result=" + result +
                ", m_op_players=" + opPlayers +
                ", m_op_type=" + opCode +
                ", m_name='" + name + '\'' +
                ", m_info=" + info +
                ", msgType=" + msgType +
                ", session='" + session + '\'' +
                ", opType=" + opType +
                '}';
    }
}
