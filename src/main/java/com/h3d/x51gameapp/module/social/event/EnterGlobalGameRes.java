/*
 * A reply packet holding a result code, an auth value, a list of NameCountBean entries and a
 * TimeRangeBean, with CLSID returning a fixed number and a toString override.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.NameCountBean;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;

import java.util.ArrayList;

public class EnterGlobalGameRes extends BasePacket{
    @FieldIndex(1)
    public int result;

    @FieldIndex(2)
    public int authInfo;

    @FieldIndex(3)
    public ArrayList<NameCountBean> gameProxyIp;

    @FieldIndex(4)
    public TimeRangeBean playerStateInfo;

    @Override
    public int CLSID() {
        return 56718;
    }

    @Override
    public String toString() {
        // The labels are snake_case names that differ from the Java names, such as m_res for
        // result; the list and the bean print through their own toString, and a null one prints as
        // "null".
        return "X5CEventX51AppPocketEnterGlobalGameRes{" +
                "m_res=" + result +
                ", m_auth_info=" + authInfo +
                ", m_game_proxy_ip=" + gameProxyIp +
                ", m_player_state_info=" + playerStateInfo +
                '}';
    }
}
