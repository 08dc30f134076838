/*
 * Packet with ItemListBean contacts, ItemFlagListBean groups, a total and an offset, tagged
 * FieldIndex 1 to 4; CLSID returns MsgId56732.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.bean.ItemFlagListBean;
import com.h3d.x51gameapp.module.social.bean.ItemListBean;

import java.util.ArrayList;

public class CozeContactsPageRes extends BasePacket {
    @FieldIndex(1)
    public ArrayList<ItemListBean> contacts;
    @FieldIndex(2)
    public ArrayList<ItemFlagListBean> groups;
    @FieldIndex(3)
    public int total;
    @FieldIndex(4)
    public int offset;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56732;
    }
}
