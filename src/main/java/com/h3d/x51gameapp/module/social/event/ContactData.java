/*
 * Carries one contact's indexed fields and turns them into a ContactSingle through toContact,
 * which copies those fields and adds a type chosen by the caller.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class ContactData {
    @FieldIndex(1)
    public GlobalPlayerId playerId;

    @FieldIndex(2)
    public int level;

    @FieldIndex(3)
    public String nick;

    @FieldIndex(4)
    public int sex;

    @FieldIndex(5)
    public int onlineState;

    @FieldIndex(6)
    public int portraitInfo;

    /**
     * 转换为X5AppPocketContactSingle
     */
    public ContactSingle toContact(int type) {
        // A contact without a player id gives null rather than a ContactSingle, so callers must
        // check the result before using it.
        if (playerId == null) return null;

        ContactSingle contact = new ContactSingle();
        contact.playerId = playerId;
        contact.level = level;
        contact.nick = nick;
        contact.sex = sex;
        contact.onlineState = onlineState;
        contact.portraitInfo = portraitInfo;
        // type is the only value not taken from this object; every other ContactSingle field keeps
        // its default, for example appellationType stays 1 and amity stays 0.
        contact.type = type;
        return contact;
    }
}
