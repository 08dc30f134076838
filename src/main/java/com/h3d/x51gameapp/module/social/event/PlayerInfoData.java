/*
 * An indexed player record: a long player id, a name, an avatar URL and a signature.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 玩家信息
 */
public class PlayerInfoData {
    @FieldIndex(1)
    public long playerId;

    @FieldIndex(2)
    public String name;

    @FieldIndex(3)
    public String avatarUrl;

    @FieldIndex(4)
    public String signature;
}
