/*
 * Packet with class id 56698 that reports a change for one contact. notifyType picks the event
 * kind from the nested enum, state holds presence bits, and guildName and online give further
 * detail.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class X5CEventX51AppPocketNotifyContactsState extends BasePacket
{
    @Override
    public int CLSID() {
        return 56698;
    }

    @FieldIndex(1)
    public GlobalPlayerId contact;      // 军团、群、官方参考军团ID，群组参考GMlover_id

    /**
     *  {@link X5AppNotifyContactsStateType}
     */
    @FieldIndex(2)
    public int notifyType;

    /**
     * The bits match X5CozePlayerOnlineState. For example, 2 | 8 = 10 sets the PC bit and the bit
     * 8 that X5CozePlayerOnlineState.isZSXWOnline tests.
     */
    @FieldIndex(3)
    public int state; // 用OR, 在线 2, 手机 4, 元宝 8

    @FieldIndex(4)
    public String guildName;

    @FieldIndex(5)
    public boolean online;


    /**
     * Ordinals run from 0 for X5CST_OnlineState to 4 for X5CST_QuitGroup.
     */
    public enum X5AppNotifyContactsStateType
    {
        X5CST_OnlineState,          // 在线状态
        X5CST_JoinGuild,            // 加入军团
        X5CST_QuitGuild,            // 退出军团
        X5CST_JoinGroup,            // 加入
        X5CST_QuitGroup,            // 退出
    }
}
