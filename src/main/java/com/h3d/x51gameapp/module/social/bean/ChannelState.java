package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

/** The live state of a global hall channel: players in it, its limit, status and flag. */
public class ChannelState {
    @FieldIndex(1)
    public int channelId;
    @FieldIndex(2)
    public int playerCount;
    @FieldIndex(3)
    public int maxPlayerCount;
    @FieldIndex(4)
    public int channelStatus;
    @FieldIndex(5)
    public int channelFlag;
}
