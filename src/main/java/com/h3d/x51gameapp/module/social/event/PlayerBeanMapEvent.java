/*
 * A packet carrying one HashMap from Integer keys to CounterBean values, with CLSID returning a
 * fixed number; PlayerBeanMapRes has the same shape but a different number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.CounterBean;

import java.util.HashMap;

public class PlayerBeanMapEvent extends BasePacket {

    @FieldIndex(1)
    public HashMap<Integer, CounterBean> playerBeans;

    @Override
    public int CLSID() {
        return 56745;
    }
}
