/*
 * Packet carrying a HashMap from int keys to AppellationBean values as FieldIndex 1; CLSID returns
 * MsgId56735. The map has no defined iteration order.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;

import java.util.HashMap;

public class CozePlayerMapRes extends BasePacket {
    @FieldIndex(1)
    public HashMap<Integer, AppellationBean> players;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56735;
    }
}
