/*
 * Portrait id, level, nick and sign of one player, FieldIndex 1 to 4; CozeContactsUiRes keys these
 * by int.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class CozePlayerBrief {
    @FieldIndex(1)
    public int portraitId;
    @FieldIndex(2)
    public int level;
    @FieldIndex(3)
    public String nick;
    @FieldIndex(4)
    public String sign;
}
