package com.h3d.x51gameapp.module.social.event;

//紫星玩家状态
public enum X5PurpleStarStatus {
    /**
     * Declaration order fixes each ordinal, with PSS_None at 0.
     */
    PSS_None,                   //非紫星玩家
    PSS_PurpleStarPlayer,        //紫星玩家
    PSS_PurpleStarFriend         //紫星好友
}
