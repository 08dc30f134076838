/*
 * Identifies where a user clicked on a player, and each constant carries an integer code that
 * swigValue returns.
 */
package com.h3d.qqx5.model.video.playerlist;

/**
 * 用户点击玩家的不同来源
 *
 */
public enum VideoPlayerClickSource {
    VPCS_Invalid(-1),   // = -1    
    VPCS_PlayerMedal,   // = 0
    VPCS_PKRecord,      // PK记录
    VPCS_PKOnlienList,  // PK在线观众列表
    VPCS_MobileList,    // 手机观众列表
    VPCS_ScreenAd,      // 大屏广播

    ;

    
    public final int swigValue() {
    	return swigValue;
    }

    private VideoPlayerClickSource() {
    	swigValue = SwigNext.next++;
    }

    /**
     * An explicit value also reseeds the shared counter, so VPCS_Invalid(-1) makes
     * VPCS_PlayerMedal 0 and the following constants 1 through 4.
     */
    private VideoPlayerClickSource(int swigValue) {
    	this.swigValue = swigValue;
    	SwigNext.next = swigValue+1;
    }

    private VideoPlayerClickSource(VideoPlayerClickSource swigEnum) {
    	swigValue = swigEnum.swigValue;
    	SwigNext.next = swigValue+1;
    }


    /**
     * The counter lives in a nested class because enum constructors may not read the enum's own
     * static fields, and this class is initialized when the first constant's constructor touches
     * it.
     */
    private static class SwigNext {
    	private static int next=0;
    }
    private final int swigValue;

}
