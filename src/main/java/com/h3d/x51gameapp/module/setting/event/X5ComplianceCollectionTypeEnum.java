package com.h3d.x51gameapp.module.setting.event;

/**
 * 用户隐私合规
 * 合规收集类型
 */
public enum X5ComplianceCollectionTypeEnum {
    /**
     * No explicit codes are given, so each constant's ordinal is its position here; inserting or
     * reordering shifts the later ones.
     */
    ECCT_Login,//登录是
    ECCT_Portrait,//修改头像时
    ECCT_Name,//修改昵称
    ECCT_Create//创建角色
}
