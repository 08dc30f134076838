/*
 * A notification packet from a sender id to a receiver id, carrying a message type, title, body,
 * URL and a read flag; CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 社交通知事件
 */
public class SocialNotifyEvent extends BasePacket {
    /**
     * Both ids are plain longs, unlike the GlobalPlayerId that contacts use.
     */
    @FieldIndex(1)
    public long senderId;           // 发送者 ID

    @FieldIndex(2)
    public long receiverId;         // 接收者 ID

    @FieldIndex(3)
    public int messageType;         // 消息类型

    @FieldIndex(4)
    public String title;            // 标题

    @FieldIndex(5)
    public String body;             // 内容

    @FieldIndex(6)
    public String url;              // URL

    @FieldIndex(7)
    public boolean isRead;          // 是否已读

    @Override
    public int CLSID() {
        return 56705;
    }
}
