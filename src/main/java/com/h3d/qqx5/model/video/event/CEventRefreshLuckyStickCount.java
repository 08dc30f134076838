/*
 * Reports a refreshed lucky-stick count, both the total and the newly added amount, with its
 * source and room id, under CLSID 41530.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

/**
 * 刷新签数
 */
public class CEventRefreshLuckyStickCount extends BasePacket
{
    @Override
    public int CLSID()
    {
        return 41530;
    }
    
    @FieldIndex(1)
    public int totalCount;
    
    @FieldIndex(2)
    public int addedCount;
    
    /** 来源，见 AddLuckStickSource */
    @FieldIndex(3)
    public int source;
    
    @FieldIndex(4)
    public int roomId;
    
    /**
     * No values are set, so ordinals follow declaration order, from ALSS_NULL at 0 through
     * ALSS_ROCKET at 3.
     */
    public enum AddLuckStickSource
    {
        ALSS_NULL,
        
        ALSS_ACTOPEN,
        
        ALSS_OPENBOX,
        
        ALSS_ROCKET;
    }
}
