/*
 * Describes one tab of an expression pack: display values such as name, cover and type, an order
 * list, a string-to-string image name map, and three public fields, face_num, face_prefix and
 * item_id. The accessors only read and assign fields; nothing checks or copies the values.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

import java.util.HashMap;
import java.util.List;

/**
 * data object
 * Expression pack tab data
 *
 *
 */
public class ExpressionTab {
    private  String resourceName;
    private  boolean animation;
    private  String cover;
    private  int type;
    private  String name;

    /**
     * Unlike the private fields, which default to null, false or 0, these three public fields
     * start as 0 and empty strings, so their getters return non-null values before any setter
     * runs.
     */
    public int face_num = 0;
    public String face_prefix = "";
    public String item_id = "";
    private List<String> order;
    private HashMap<String, String> imgNameMap;

    public int getFace_num() {
        return face_num;
    }

    public String getFace_prefix() {
        return face_prefix;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setFace_num(int face_num) {
        this.face_num = face_num;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setFace_prefix(String face_prefix) {
        this.face_prefix = face_prefix;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

    public void setImgNameMap(HashMap<String, String> imgNameMap) {
        this.imgNameMap = imgNameMap;
    }



    public String getResourceName() {
        return resourceName;
    }

    public boolean getAnimation() {
        return animation;
    }

    public String getCover() {
        return cover;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<String> getOrder() {
        return order;
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it are seen by this tab.
     */
    public HashMap<String, String> getImgNameMap() {
        return imgNameMap;
    }


    @Override
    public String toString() {
        // Leaves out face_num, face_prefix and item_id, so log output does not show them.
        return "ExpressionTab{" +
                "resourceName='" + resourceName + '\'' +
                ", animation=" + animation +
                ", cover='" + cover + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", order=" + order +
                ", imgNameMap=" + imgNameMap +
                '}';
    }
}
