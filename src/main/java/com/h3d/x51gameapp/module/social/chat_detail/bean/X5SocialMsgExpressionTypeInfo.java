/*
 * Holds one expression category's icon data: two int resource ids, two URL strings, a selected
 * flag and an isCDN flag. The single constructor sets all six, and they stay public for later
 * changes.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

/**
 * 表情包大分类信息
 */
public class X5SocialMsgExpressionTypeInfo {

    public X5SocialMsgExpressionTypeInfo(int typeResId, int selectResId, boolean selected, String typeUrl, String selectUrl, boolean isCDN) {
        this.typeResId = typeResId;
        this.selectResId = selectResId;
        this.selected = selected;
        this.selectUrl = selectUrl;
        this.typeUrl = typeUrl;
        this.isCDN = isCDN;
    }

    public int typeResId;
    public int selectResId;
    public boolean selected;
    public String typeUrl;
    public String selectUrl;
    public boolean isCDN;
}
