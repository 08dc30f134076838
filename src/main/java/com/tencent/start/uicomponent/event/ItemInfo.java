/*
 * Plain record of an id, name and path; the constructor stores its avater argument as path.
 */
package com.tencent.start.uicomponent.event;

public class ItemInfo {

    public ItemInfo(String id, String name, String avater) {
        this.name = name;
        this.id = id;
        this.path = avater;
    }

    public String id;
    public String name;
    public String path;
}
