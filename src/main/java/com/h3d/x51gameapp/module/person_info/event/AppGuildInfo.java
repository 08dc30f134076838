/*
 * Serializable guild record pairing a name string (FieldIndex 1) with the player's int
 * contribution (FieldIndex 2).
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class AppGuildInfo implements Serializable {
    @FieldIndex(1)
    public String m_name; // 公会名字
    @FieldIndex(2)
    public int m_contr; // 个人在公会的贡献

}
