/*
 * Friend list categories, with toType mapping an int ordinal back to a constant.
 */
package com.h3d.x51gameapp.module.social.event;

/**
 * 好友类型
 */
public enum X5FriendType
{
    FT_Blacklist, //黑名单
    FT_Friend, //好友
    FT_TogetherPlayer, //同服玩家
    FT_Relation, // 挚友，爱人，亲人
    FT_Idol, // 偶像
    FT_GlobalFrined, // 元宝好友(损友)
    ;
    public static final X5FriendType toType(int type)
    {
        // Starts at null, so any int outside 0 to 5 returns null instead of throwing, and callers
        // must check for it. The mapping follows ordinals (1 gives FT_Friend, 5 gives
        // FT_GlobalFrined), so reordering the constants changes it.
        X5FriendType res = null;
        if (FT_Blacklist.ordinal() == type)
        {
            res = FT_Blacklist;
        }
        else if (FT_Friend.ordinal() == type)
        {
            res = FT_Friend;
        }
        else if (FT_TogetherPlayer.ordinal() == type)
        {
            res = FT_TogetherPlayer;
        }
        else if (FT_Relation.ordinal() == type)
        {
            res = FT_Relation;
        }
        else if (FT_Idol.ordinal() == type)
        {
            res = FT_Idol;
        }else if(FT_GlobalFrined.ordinal() == type)
        {
            res = FT_GlobalFrined;
        }
        return res;
    }
}
