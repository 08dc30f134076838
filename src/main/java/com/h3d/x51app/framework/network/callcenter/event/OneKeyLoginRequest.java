/*
 * Login request packet with eight tagged fields: open id, requested zone, login type, a
 * FindPlayerInfo, open key, timestamp, signature and an AppDeviceInfo. It overrides only CLSID, so
 * needLogin comes from BasePacket.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class OneKeyLoginRequest extends BasePacket {
    @Override public int CLSID() { return 0xDD1F; }

    @FieldIndex(1)
    public String openid;

    @FieldIndex(2)
    public int reqZoneId;

    @FieldIndex(3)
    public int loginType;

    @FieldIndex(4)
    public FindPlayerInfo findPlayer;

    @FieldIndex(5)
    public String openkey;

    @FieldIndex(6)
    public long timestamp;

    @FieldIndex(7)
    public String signature;

    @FieldIndex(8)
    public AppDeviceInfo deviceInfo;

    /**
     * Prints only the first five tagged fields; timestamp, signature and deviceInfo are left out
     * of the string.
     */
    @Override
    public String toString() {
        return "X5CEventX51AppPocketOneKeyLogin{" +
                "m_openid='" + openid + '\'' +
                ", m_req_zone_id=" + reqZoneId +
                ", m_login_type=" + loginType +
                ", m_find_player=" + findPlayer +
                ", m_openkey='" + openkey + '\'' +
                '}';
    }
}
