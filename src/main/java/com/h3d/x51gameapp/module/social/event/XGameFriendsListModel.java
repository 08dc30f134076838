/*
 * Bean for one friend: an appellation, a base X5GameCharacterListModel with the character details,
 * a relation string and a remark, each with a getter and setter.
 */
package com.h3d.x51gameapp.module.social.event;

public class XGameFriendsListModel {
    private String appellation;//昵称/别名
    private X5GameCharacterListModel base;//数据集合
    private String relation;
    private String remark;//备注

    public String getAppellation() {
        return appellation;
    }
    public X5GameCharacterListModel getBase() {
        return base;
    }
    public String getRelation() {
        return relation;
    }
    public String getRemark() {
        return remark;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }
    /**
     * Stores the reference, so later changes to the passed model show through getBase; base is
     * null until set.
     */
    public void setBase(X5GameCharacterListModel base) {
        this.base = base;
    }
    public void setRelation(String relation) {
        this.relation = relation;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }


}
