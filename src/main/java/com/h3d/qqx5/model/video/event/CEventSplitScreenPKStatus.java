/*
 * Carries the state of one split-screen PK between two anchors under CLSID 60663: end times, the
 * winning anchor, title and rule texts, several flags, and the first-move room and its bonus
 * percent. It also implements Serializable.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.io.Serializable;

public class CEventSplitScreenPKStatus extends BasePacket implements Serializable
{
    /**
     * FieldIndex numbers do not follow declaration order: m_end_time is tagged 5 and m_go_end_time
     * 12, yet both sit before index 3. Indices 1 to 18 are all used, so a new field takes 19, not
     * a number based on its position.
     */
    @FieldIndex(1)
    public int m_status;
    @FieldIndex(2)
    public long m_anchor_id;
    @FieldIndex(5)
    public int m_end_time;
    @FieldIndex(12)
    public int m_go_end_time;
    @FieldIndex(3)
    public long m_target_anchor_id;
    @FieldIndex(4)
    public long m_victory_anchor_id;
    @FieldIndex(6)
    public String m_pk_tile;
    @FieldIndex(7)
    public String m_pk_punish_rule;
    @FieldIndex(8)
    public int m_special_show_time;

    @FieldIndex(9)
    public String m_pk_rule;

    @FieldIndex(10)
    public boolean m_is_pk_over;

    @FieldIndex(11)
    public boolean m_is_invited;

    @FieldIndex(13)
    public boolean m_is_annul_pk;

    @FieldIndex(14)
    public boolean m_unormal_result;

    @FieldIndex(15)
    public int m_pk_guess_type;
    
    @FieldIndex(16)
    public boolean m_is_play_effect;
    
    @FieldIndex(17)
    public int m_pk_sente_room_id;     //先手主播房间号
    
    @FieldIndex(18)
    public int m_pk_sente_add_percent;   //先手主播加成百分比
    
    @Override
    public int CLSID()
    {
        return 60663;
    }
}
