package com.h3d.x51gameapp.module.homepage.event;

/**
 * An entrance shown on the home page; its details are copied from the matching HomeEntryDetail.
 */
public class HomeEntry {

    public int id;
    public String name;
    public String icon;
    public int jumpType;
    public String jumpParam;
    public String extra;
    public boolean enabled;
    public boolean showNew;
}
