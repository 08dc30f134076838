package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

/** A channel of a global hall group as configured: its id and name. */
public class ChannelConfig {
    @FieldIndex(1)
    public int channelId;
    @FieldIndex(2)
    public String channelName;
}
