/*
 * Describes a single follow or unfollow request for one anchor under CLSID 39819, with fields
 * tagged FieldIndex 1 to 6 in declaration order.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventFollowAnchorOp extends BasePacket
{
    /**
     * No explicit values are set, so FAT_Follow is ordinal 0 and FAT_UnFollow is 1; opType is a
     * plain int.
     */
    public enum FollowAnchorType {
        FAT_Follow,
        FAT_UnFollow,
    }
    
    @FieldIndex(1)
    public long anchorId;
    
    @FieldIndex(2)
    public int opType;
    
    @FieldIndex(3)
    public int fromSource;
    
    @FieldIndex(4)
    public String anchorNickname;
    
    @FieldIndex(5)
    public int pageIndex;
    
    @FieldIndex(6)
    public int count;
    
    @Override
    public int CLSID()
    {
        return 39819;
    }
}
