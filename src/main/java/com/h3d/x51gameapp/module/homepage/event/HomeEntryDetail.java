package com.h3d.x51gameapp.module.homepage.event;

/**
 * An entrance as the home banner configuration describes it.
 */
public class HomeEntryDetail {

    public int id;
    public String name;
    public String icon;
    public int jumpType;
    public String jumpParam;
    public String extra;
    public boolean enabled;
    public boolean showNew;
}
