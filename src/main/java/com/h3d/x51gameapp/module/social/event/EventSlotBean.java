/*
 * Plain bean with level, count and label; each is public and also reachable through a getter and
 * setter that read or assign it directly, with no checks.
 */
package com.h3d.x51gameapp.module.social.event;

public class EventSlotBean {
    public int level;
    public int count;
    public String label;

    public int getLevel() {
        return this.level;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
