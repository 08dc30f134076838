/*
 * Holds one FieldIndex field, a heartbeat interval int that defaults to 0 until set.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class MobilePlayerInfo {
    @FieldIndex(1)//最大手机心跳间隔
    public int maxHeartBeatInterval = 0;

    @Override
    public String toString() {
        return "X5MobilePlayerInfoWhenLoginSucc{" +
                "max_mobile_heart_beat_interval=" + maxHeartBeatInterval +
                '}';
    }
}
