/*
 * Packet 30004 sent back to the client after login verification, with a single indexed field,
 * m_reply, read against the nested REPLY_MSG enum, where refusal is ordinal 0 and acceptance
 * ordinal 1.
 */
package com.h3d.x51gameapp.module.sing_matching.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * GLEvent_LoginVerifyReply
 * 30004 登录验证信息回复客户端
 */
public class X5CEventGLEvent_LoginVerifyReply extends BasePacket {
    @Override
    public int CLSID() {
        return 30004;
    }

    public enum REPLY_MSG {
        RM_REFUSE,//拒绝登录
        RM_ACCEPT//接受登录
    }

    @FieldIndex(1)
    public int m_reply;

    @Override
    public String toString() {
        return "X5CEventGLEvent_LoginVerifyReply{" +
                "m_reply=" + m_reply +
                '}';
    }
}
