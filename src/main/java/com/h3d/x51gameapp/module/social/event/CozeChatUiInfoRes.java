/*
 * Packet with a result code and an X5AppPocketCozeChatUIInfo, tagged FieldIndex 1 and 2; CLSID
 * returns MsgId56683.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CozeChatUiInfoRes extends BasePacket {
    @FieldIndex(1)
    public int resultCode;        // 结果码
    @FieldIndex(2)
    public X5AppPocketCozeChatUIInfo chatUiInfo; // 聊天界面信息

    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56683;
    }
}
