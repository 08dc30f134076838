/*
 * An indexed record with an int id, a name, a long timestamp and an int state.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 记录数据
 */
public class RecordData {
    @FieldIndex(1)
    public int id;
    @FieldIndex(2)
    public String name;
    @FieldIndex(3)
    public long timestamp;
    @FieldIndex(4)
    public int state;
}
