/*
 * Holds one public String title with a plain getter and setter.
 */
package com.h3d.x51gameapp.module.social.event;

public class EventTitleBean {
    public String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
