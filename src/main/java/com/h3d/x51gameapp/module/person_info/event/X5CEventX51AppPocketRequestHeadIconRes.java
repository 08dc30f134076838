/*
 * Response packet for a head-icon request: CLSID returns the constant 56652, and the fields give
 * an icon id, a numeric head type and an icon URL. getHeadType maps headType 0 (the ordinal of
 * HT_System) to HT_System and every other value, including out-of-range ones, to HT_Custom.
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class X5CEventX51AppPocketRequestHeadIconRes extends BasePacket {
    //协议名称:CEventX51AppPocketRequestHeadIconRes, 类型:Client
    @Override
    public int CLSID() {
        return 56652;
    }

    @FieldIndex(1)
    public int iconId; //头像id
    @FieldIndex(2)
    public int headType; //头像类型

    public static enum HeadType {
        HT_System, //系统头像
        HT_Custom,
    };

    /**
     * 获取头像类型
     */
    public HeadType getHeadType() {
        return headType == HeadType.HT_System.ordinal() ? HeadType.HT_System : HeadType.HT_Custom;
    }

    @FieldIndex(3)
    public String iconUrl; //头像地址

}
