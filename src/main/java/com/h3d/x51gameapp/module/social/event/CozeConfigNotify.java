package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.ChannelGroupConfig;
import com.h3d.x51gameapp.module.social.bean.ChannelGroupState;

import java.util.ArrayList;

/**
 * The global hall's groups and channels, the reply to the hall request (CozeAckRes, 56731). A
 * full reply carries the group states and a new data version; a reply for a known version carries
 * only the configs (names).
 */
public class CozeConfigNotify extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public ArrayList<ChannelGroupState> groupStates;
    @FieldIndex(3)
    public ArrayList<ChannelGroupConfig> groupConfigs;
    @FieldIndex(4)
    public int dataVersion;

    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56732;
    }
}
