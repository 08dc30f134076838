/*
 * Carries one follow or unfollow operation over a list of AnchorEntry items, along with a room id
 * and a source, under CLSID 62126. It also overrides toString to print every field.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.ArrayList;

public class CEventFollowAnchorsOp extends BasePacket
{
    /**
     * This enum is a separate type from the one of the same name in CEventFollowAnchorOp, though
     * both declare FAT_Follow as 0 and FAT_UnFollow as 1.
     */
    public enum FollowAnchorType {
        FAT_Follow,
        FAT_UnFollow,
    }
    
    @FieldIndex(1)
    public int opType;
    
    @FieldIndex(2)
    public int roomId;
    
    @FieldIndex(3)
    public int fromSource;
    
    @FieldIndex(4)
    public ArrayList<AnchorEntry> followAnchors;

    @Override
    public String toString() {
        StringBuffer text = new StringBuffer();
        text.append("CEventFollowAnchorsOp [");
        
        text.append("m_op_type = ");
        text.append(opType);
        text.append(",");
        text.append(",m_room_id=");
        text.append(roomId);
        text.append(",m_from=");
        text.append(fromSource);
        text.append(",m_follow_anchors=");
        // StringBuffer.append(Object) writes "null" when the list is missing; otherwise it uses
        // the list's own toString, which prints each AnchorEntry through that entry's toString.
        text.append(followAnchors);
        text.append("]");
        
        return text.toString();
    }
    
    @Override
    public int CLSID()
    {
        return 62126;
    }
}
