package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/** A global hall group as configured: its index in the reply, id, name and channels. */
public class ChannelGroupConfig {
    @FieldIndex(1)
    public int configIndex;
    @FieldIndex(2)
    public int groupId;
    @FieldIndex(3)
    public String groupName;
    @FieldIndex(4)
    public ArrayList<ChannelConfig> channels;
}
