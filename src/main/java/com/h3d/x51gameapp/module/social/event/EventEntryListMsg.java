/*
 * Carries one ArrayList of FriendsListRes.RelationInfo at FieldIndex 1; the field starts null, so
 * a reader may find no list at all.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class EventEntryListMsg
extends BasePacket {
    @FieldIndex(value = 1)
    public ArrayList<FriendsListRes.RelationInfo> entries;

    @Override
    public int CLSID() {
        return 58429;
    }
}
