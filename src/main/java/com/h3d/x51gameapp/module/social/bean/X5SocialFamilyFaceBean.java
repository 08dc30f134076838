/*
 * Describes one expression (face) set: how many faces it contains, the prefix string used for face
 * names, the prefix used for tips, an item id and a display name. The bean only stores these
 * values through getters and setters, and none of them is built or validated here.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5SocialFamilyFaceBean implements Serializable {

    /**
     * faceNum : 30
     * facePrefix : ml_
     * itemId : 1070606
     * name : 妹妹OL
     * tipsPrefix : [ml_
     */
    private int faceNum;
    /**
     * Stored as given; no code here joins it with a face number.
     */
    private String facePrefix;
    /**
     * An int, so it defaults to 0 when not set.
     */
    private int itemId;
    private String name;
    private String tipsPrefix;

    public int getFaceNum() {
        return faceNum;
    }

    public String getFacePrefix() {
        return facePrefix;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getTipsPrefix() {
        return tipsPrefix;
    }

    public void setFaceNum(int faceNum) {
        this.faceNum = faceNum;
    }

    public void setFacePrefix(String facePrefix) {
        this.facePrefix = facePrefix;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTipsPrefix(String tipsPrefix) {
        this.tipsPrefix = tipsPrefix;
    }
}
