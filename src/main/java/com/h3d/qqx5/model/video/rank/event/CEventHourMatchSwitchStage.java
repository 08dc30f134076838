/*
 * Network packet announcing a stage change in the hourly match, whose stage field is an int to be
 * read as a nested HourMatchStage value and whose CLSID identifies the packet type.
 */
package com.h3d.qqx5.model.video.rank.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

/**
 * 小时赛阶段切换消息
 */
public class CEventHourMatchSwitchStage extends BasePacket {

    /**
     * 当前阶段
     * @see HourMatchStage
     */
    @FieldIndex(1)
    public int stage;

    @Override
    public int CLSID() {
        return 41774;
    }

    public enum HourMatchStage{
        HMS_Null,
        HMS_Match,
        HMS_Rest,
        }
}
