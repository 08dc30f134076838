/*
 * A reply packet with a result code, an int state, a TimeRangeBean, and full and recommended
 * flags; CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;

/**
 * 区服进入结果
 */
public class ServerEnterRes extends BasePacket {

    @FieldIndex(1)
    public int resultCode;

    @FieldIndex(2)
    public int state;

    @FieldIndex(3)
    public TimeRangeBean serverInfo;

    @FieldIndex(4)
    public boolean full;

    @FieldIndex(5)
    public boolean recommended;

    @Override
    public int CLSID() {
        return 56722;
    }

}
