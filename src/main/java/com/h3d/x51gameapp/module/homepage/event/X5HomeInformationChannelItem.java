/*
 * One function button in a channel, whose m_func_id X5HomeInformationChannel matches against 103,
 * 104 and 105.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5HomeInformationChannelItem {

    @FieldIndex(1)
    public int m_func_id;//功能ID
    @FieldIndex(2)
    public String m_title;//按钮名称
    @FieldIndex(3)
    public String m_url;//图标地址

    public boolean show_flag;


}
