/*
 * Describes one game server: its id and name, its green, full and recommended flags, and a list of
 * X5AppPocketChannelInfo. clone builds a new ServerInfo by hand, and toString prints most of the
 * fields.
 */
package com.h3d.x51gameapp.module.social.event;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/**
 * 游戏区服信息
 */
public class ServerInfo {
    @FieldIndex(1)
    public int serverId;                    // 服务器 ID

    @FieldIndex(2)
    public String serverName;               // 服务器名称

    @FieldIndex(3)
    public boolean green;                   // 是否为绿标服务器

    @FieldIndex(4)
    public boolean full;                    // 是否人数已满

    @FieldIndex(5)
    public ArrayList<X5AppPocketChannelInfo> channelInfo;       // 分线信息

    @FieldIndex(6)
    public boolean recommended;             // 是否推荐

    // 分线信息不复制
    @Override
    @NonNull
    public ServerInfo clone() {
        // Builds the new object field by field without calling super.clone, so the class needs no
        // Cloneable; the new instance's channelInfo stays null.
        ServerInfo newServerInfo = new ServerInfo();
        newServerInfo.serverId = serverId;
        newServerInfo.serverName = serverName;
        newServerInfo.green = green;
        newServerInfo.recommended = recommended;
        newServerInfo.full = full;
        return newServerInfo;
    }


    @Override
    public String toString() {
        // Leaves out recommended, and prints channelInfo through the list's own toString, or as
        // "null" when it is unset.
        return "X5AppPocketServerInfo{" +
                "m_serverid=" + serverId +
                ", m_server_name='" + serverName + '\'' +
                ", m_is_green=" + green +
                ", m_is_server_full=" + full +
                ", m_channel_info=" + channelInfo +
                '}';
    }
}
