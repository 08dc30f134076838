/*
 * Packet carrying online players, blacklist and stranger CozeTargetStamp lists, AppCozeFriendInfo
 * entries, card case friend ids and a session name, tagged FieldIndex 1 to 6; CLSID returns
 * MsgId56716.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class CozeFriendSyncRes extends BasePacket {
    /**
     * A LinkedHashSet keeps the players in insertion order and drops duplicates, judged by
     * GlobalPlayerId equals and hashCode.
     */
    @FieldIndex(1)
    public LinkedHashSet<GlobalPlayerId> onlinePlayers;
    @FieldIndex(2)
    public ArrayList<X5AppPocketCozeChatUIInfo.CozeTargetStamp> blacklist;
    @FieldIndex(3)
    public ArrayList<AppCozeFriendInfo> friendInfos;
    @FieldIndex(4)
    public ArrayList<GlobalPlayerId> cardCaseFriends;
    @FieldIndex(5)
    public ArrayList<X5AppPocketCozeChatUIInfo.CozeTargetStamp> strangers;
    @FieldIndex(6)
    public String sessionName;

    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56716;
    }
}
