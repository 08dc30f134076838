/*
 * Holds one expression item's display state and implements Serializable, so it can be serialized
 * together with its string, boolean and enum fields.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

import java.io.Serializable;

/**
 * 表情包单个信息
 */
public class X5SocialMsgExpressionChildInfo implements Serializable {

    /**
     * The constructor, the only one, always replaces this XSMET_DEFAULT initializer, so passing
     * null leaves type null.
     */
    public X5SocialMsgExpressionType type=X5SocialMsgExpressionType.XSMET_DEFAULT;
    public String expreId;
    public String resId;
    public String resourceName;
    public boolean selected;
    public boolean isLock;
    public String lockTips;
    public boolean animation;
    public boolean isBigFace;
    public String cover;

    /**
     * Takes cover before isBigFace, the reverse of the field order, so callers must pass arguments
     * in the order of this signature.
     */
    public X5SocialMsgExpressionChildInfo(X5SocialMsgExpressionType type, String expreId, String resId, String resourceName, boolean selected,boolean isLock,String lockTips,boolean animation,String cover,boolean isBigFace) {
        this.type = type;
        this.expreId = expreId;
        this.resId = resId;
        this.resourceName = resourceName;
        this.selected = selected;
        this.isLock=isLock;
        this.lockTips=lockTips;
        this.animation=animation;
        this.cover=cover;
        this.isBigFace=isBigFace;

    }

    @Override
    public String toString() {
        // Shows only type, expreId, resId and selected.
        return "X5SocialMsgExpressionChildInfo{" +
                "type=" + type +
                ", expreId='" + expreId + '\'' +
                ", resId=" + resId +
                ", selected=" + selected +
                '}';
    }
}
