/*
 * Tag configuration record with four serialized fields at FieldIndex 1 to 4; a list of these
 * arrives as m_flags in the attire main UI response.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class SLittleRedBookFlagConfigData {
    @FieldIndex(1)
    public int m_id;//引用以前小红书的枚举
    @FieldIndex(2)
    public String m_tag_name;//标签名称
    @FieldIndex(3)
    public boolean m_is_special;//是否是游戏专属
    @FieldIndex(4)
    public boolean m_is_use;//是否激活
}
