/*
 * A reply packet mapping Integer keys to AppellationBean values, with CLSID returning a fixed
 * number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;

import java.util.HashMap;

public class PlayersByIdRes extends BasePacket {
    @FieldIndex(1)
    public HashMap<Integer, AppellationBean> playersById;

    @Override
    public int CLSID() {
        return 56734;
    }
}
