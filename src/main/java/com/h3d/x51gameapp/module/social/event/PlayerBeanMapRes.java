/*
 * A reply packet holding a HashMap from Integer keys to CounterBean values in serverInfos, with
 * CLSID returning a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.CounterBean;

import java.util.HashMap;

public class PlayerBeanMapRes extends BasePacket {

    @FieldIndex(1)
    public HashMap<Integer, CounterBean> serverInfos;

    @Override
    public int CLSID() {
        return 56743;
    }
}
