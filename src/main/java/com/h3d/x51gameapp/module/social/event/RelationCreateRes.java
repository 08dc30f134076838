package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Result of creating or changing a relation (56737): the X5RelationCommandResult value, whether
 * the peer accepted, the peer's name, the appellation taken, and whether it changed an existing
 * relation.
 */
public class RelationCreateRes extends BasePacket {
    @FieldIndex(1)
    public int resultCode;
    @FieldIndex(2)
    public boolean accepted;
    @FieldIndex(3)
    public String playerName;
    @FieldIndex(4)
    public int appellationId;
    @FieldIndex(5)
    public int appellationType;
    @FieldIndex(6)
    public boolean isChange;

    @Override
    public int CLSID() {
        return 56737;
    }
}
