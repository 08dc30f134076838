package com.h3d.x51gameapp.module.social.enu;

//好友添加来源类型
public enum X5EAddRelationSource {
    /**
     * No explicit values: EARS_Normal is ordinal 0 and EARS_X5App_Normal is 2.
     */
    EARS_Normal,//默认来源
    EARS_Yujian,//遇见——被系统随机推荐的
    EARS_X5App_Normal,//X5App端，普通方式的添加好友
};
