/*
 * Carries an int status at FieldIndex 1, a TimeRangeBean reward at 2, which starts null, and a
 * finished flag at 3.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;

public class EventStatusMsg
extends BasePacket {
    @FieldIndex(value = 2)
    public TimeRangeBean reward;
    @FieldIndex(value = 3)
    public boolean finished;
    @FieldIndex(value = 1)
    public int status;

    @Override
    public int CLSID() {
        return 56730;
    }
}
