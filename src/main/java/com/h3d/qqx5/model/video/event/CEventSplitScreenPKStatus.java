package com.h3d.qqx5.model.video.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.io.Serializable;

public class CEventSplitScreenPKStatus extends BasePacket implements Serializable
{
    /**
     * Tags are declared out of numeric order, with 5 and 12 placed among 1–4. Together they cover
     * 1–18 with no gaps, so a new field takes tag 19, not the next number after the last line.
     */
    @NetField(tag = 1)
    public int m_status;
    @NetField(tag = 2)
    public long m_anchor_id;
    @NetField(tag = 5)
    public int m_end_time;
    @NetField(tag = 12)
    public int m_go_end_time;
    @NetField(tag = 3)
    public long m_target_anchor_id;
    @NetField(tag = 4)
    public long m_victory_anchor_id;
    @NetField(tag = 6)
    public String m_pk_tile;
    @NetField(tag = 7)
    public String m_pk_punish_rule;
    @NetField(tag = 8)
    public int m_special_show_time;

    @NetField(tag = 9)
    public String m_pk_rule;

    @NetField(tag = 10)
    public boolean m_is_pk_over;

    @NetField(tag = 11)
    public boolean m_is_invited;

    @NetField(tag = 13)
    public boolean m_is_annul_pk;

    @NetField(tag = 14)
    public boolean m_unormal_result;

    @NetField(tag = 15)
    public int m_pk_guess_type;
    
    @NetField(tag = 16)
    public boolean m_is_play_effect;
    
    @NetField(tag = 17)
    public int m_pk_sente_room_id;     //先手主播房间号
    
    @NetField(tag = 18)
    public int m_pk_sente_add_percent;   //先手主播加成百分比
    
    @Override
    public int CLSID()
    {
        return 60663;
    }
}
