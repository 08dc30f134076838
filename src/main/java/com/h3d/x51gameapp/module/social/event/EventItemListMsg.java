/*
 * Carries an int type at FieldIndex 1, a long timestamp at 2 and an ArrayList of RecordData at 3,
 * which starts null.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class EventItemListMsg
extends BasePacket {
    @FieldIndex(value = 2)
    public long timestamp;
    @FieldIndex(value = 3)
    public ArrayList<RecordData> items;
    @FieldIndex(value = 1)
    public int type;

    @Override
    public int CLSID() {
        return 56713;
    }
}
