/*
 * Serializable record with one string field at FieldIndex 1, naming an icon image.
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class AppAvatorInfo implements Serializable {
    // 系统图标的名称
    @FieldIndex(1)
    public String m_png_name;
}
