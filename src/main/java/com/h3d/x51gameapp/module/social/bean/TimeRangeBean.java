/*
 * Describes a time window with a start and end time, type, status, level, name, remark and
 * timestamp, tagged 1 to 8 for FieldIndex mapping. Nothing checks that startTime comes before
 * endTime.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

public class TimeRangeBean {

    @FieldIndex(1)
    public long startTime;
    @FieldIndex(2)
    public long endTime;
    @FieldIndex(3)
    public int type;
    @FieldIndex(4)
    public int status;
    @FieldIndex(5)
    public int level;
    @FieldIndex(6)
    public String name;
    @FieldIndex(7)
    public String remark;
    @FieldIndex(8)
    public long timestamp;
}
