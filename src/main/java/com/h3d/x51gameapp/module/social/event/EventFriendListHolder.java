/*
 * Wraps a list of SocialCardInfo in a final field.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;

import java.util.List;

public class EventFriendListHolder {
    public final List<SocialCardInfo> friends;

    /**
     * Stores the reference it is given without copying, so later changes to that list show through
     * this holder; null is stored as is.
     */
    public EventFriendListHolder(List<SocialCardInfo> list) {
        this.friends = list;
    }
}
