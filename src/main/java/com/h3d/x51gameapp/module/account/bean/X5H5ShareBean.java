package com.h3d.x51gameapp.module.account.bean;

/**
 * What a web page hands to its share dialog (JSON): the link, its picture, title and text.
 */
public class X5H5ShareBean {
    private String url;
    private String icon;
    private String title;
    private String desc;

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
