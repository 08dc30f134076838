/*
 * Enumerates chat session kinds and adds static helpers around them. One helper tells whether a
 * kind is private, one maps three private kinds to fixed string ids, and one turns an int back
 * into one of a few kinds by ordinal.
 */
package com.h3d.x51gameapp.module.social.event;

public enum X51AppCozeType {
    X51ACT_Private, // 私聊
    X51ACT_GameHall, //游戏大厅
    X51ACT_Guild, // 军队
    X51ACT_SmallGroup, // 小组
    X51ACT_GlobalHall,  //环球聊天
    X51ACT_GuanFang,
    X51ACT_SystemNotify, // 系统通知
    X51ACT_None,
    X51COMMUNITY_PrivateChat,   // 新社区的私聊
    X5_MIX_SESSION_Private,
    X52ACT_Private ,        // 5.2私聊
    X5MOBILE_Private,    // 手机私聊
    X5CHANNEL_SUBSCRIBE, // 频道会话类型
    X51ACT_AnonymousPrivate; // 匿名私聊

    /**
     * True for the five private kinds, including the anonymous one. Hall, guild, group, notify,
     * channel and mix-session kinds return false, and so does null.
     */
    public static boolean isPrivateType(X51AppCozeType ct)
    {
        return ct == X51ACT_Private
                || ct == X51COMMUNITY_PrivateChat
                || ct == X5MOBILE_Private
                || ct == X52ACT_Private
                || ct == X51ACT_AnonymousPrivate;
    }

    /**
     * 私聊会话类型ID转id
     */
    public static String formatPrivateTypeToId(X51AppCozeType ct){
        // Starts at "0", so any kind without a branch below gets "0", for example
        // X51ACT_AnonymousPrivate or X51COMMUNITY_PrivateChat.
        String id = "0";
        if(ct == X51ACT_Private){
            id = "32";
        }else if(ct == X52ACT_Private){
            id = "145";
        }else if(ct == X5MOBILE_Private){
            id = "84";
        }
        return id;
    }

    public static X51AppCozeType toValue(int type){
        // Compares against ordinals, so only 1 (game hall), 2 (guild), 3 (small group), 4 (global
        // hall) and 6 (system notify) are recognised. Any other int, including 0 for
        // X51ACT_Private, yields X51ACT_None, and reordering the constants changes this mapping.
        X51AppCozeType res =  X51ACT_None;
        if(X51ACT_GameHall.ordinal() == type){
            res = X51ACT_GameHall;
        }else if(X51ACT_GlobalHall.ordinal() == type){
            res = X51ACT_GlobalHall;
        }else if(X51ACT_Guild.ordinal() == type){
            res = X51ACT_Guild;
        }else if(X51ACT_SmallGroup.ordinal() == type){
            res = X51ACT_SmallGroup;
        }else if(X51ACT_SystemNotify.ordinal() == type){
            res = X51ACT_SystemNotify;
        }
        return res;
    }
}
