/*
 * Seven int limits: local and global blacklist and card case limits, two card limit extensions and
 * an anonymous blacklist limit, tagged FieldIndex 1 to 7.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 黑名单、名片夹上限配置
 */
public class FriendCardCaseInfo {
    /**
     * Each limit is 0 until filled in.
     */
    @FieldIndex(1)
    public int localBlacklistLimit;
    @FieldIndex(2)
    public int globalBlacklistLimit;
    @FieldIndex(3)
    public int localCardCaseLimit;
    @FieldIndex(4)
    public int globalCardCaseLimit;
    @FieldIndex(5)
    public int localCardLimitExt;
    @FieldIndex(6)
    public int globalCardLimitExt;
    @FieldIndex(7)
    public int anonymousBlacklistLimit;

    /**
     * Prints the blacklist and card case limits under m_-prefixed labels.
     */
    @Override
    public String toString() {
        return "X51AppPocketFriendCardCaseInfo{" +
                "m_local_backlist_limit=" + localBlacklistLimit +
                ", m_global_backlist_limit=" + globalBlacklistLimit +
                ", m_local_friend_cardcase_limit=" + localCardCaseLimit +
                ", m_global_friend_cardcase_limit=" + globalCardCaseLimit +
                '}';
    }
}
