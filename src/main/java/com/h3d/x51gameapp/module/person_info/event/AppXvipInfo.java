/*
 * Serializable record of two ints, a VIP level and a score, at FieldIndex 1 and 2.
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class AppXvipInfo implements Serializable {
    @FieldIndex(1)
    public int m_level;   // X线VIP等级
    @FieldIndex(2)
    public int m_socor;   // X线积分

}
