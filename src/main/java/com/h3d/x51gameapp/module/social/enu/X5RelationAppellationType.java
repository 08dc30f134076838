/*
 * Chooses how a friend's title is shown. The values carry no codes, only ordinals.
 */
package com.h3d.x51gameapp.module.social.enu;

//好友称谓类型
public enum X5RelationAppellationType {
    FRAT_Null,              //不展示称谓
    FRAT_First,             //优先展示同好称谓，没有则显示为好友
    FRAT_Second,            //优先展示关系请求中的称谓，没有则为好友
};
