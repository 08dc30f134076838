/*
 * Serializable partner record carrying a couple name, an intimacy value, a title level and a zone
 * id, at FieldIndex 1 to 4 in that order.
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

/**
 * 恋人VIP信息
 */
public class AppLoverInfo implements Serializable {
    @FieldIndex(1)
    public String m_couple_name;//	情侣名称
    @FieldIndex(2)
    public int m_value;//		亲密度
    @FieldIndex(3)
    public int m_type;//			恋人称号等级  0 正式结婚
    @FieldIndex(4)
    public int m_zone_id;//		所在大区Id
}
