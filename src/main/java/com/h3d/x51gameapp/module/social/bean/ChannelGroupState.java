package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/**
 * The live state of a global hall group: which configured group it is (configIndex), whether it
 * is full or recommended, and its channels' states.
 */
public class ChannelGroupState {
    @FieldIndex(1)
    public int configIndex;
    @FieldIndex(2)
    public boolean full;
    @FieldIndex(3)
    public boolean recommended;
    @FieldIndex(4)
    public ArrayList<ChannelState> channelStates;
}
