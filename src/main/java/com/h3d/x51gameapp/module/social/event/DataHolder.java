/*
 * Holds two lists for display, EventDetailBean items and EventSlotBean items, behind plain getters
 * and setters.
 */
package com.h3d.x51gameapp.module.social.event;

import java.util.List;

/**
 * Data显示数据
 */
public class DataHolder {
    /**
     * Both lists start null, and the setters store the caller's list itself, so later changes made
     * through that list are visible here.
     */
    public List<EventDetailBean> primaryItems;                 // 主要item
    public List<EventSlotBean> secondaryItems;             // 次要item

    public List<EventDetailBean> getPrimaryItems() {
        return primaryItems;
    }

    public List<EventSlotBean> getSecondaryItems() {
        return secondaryItems;
    }

    public void setPrimaryItems(List<EventDetailBean> primaryItems) {
        this.primaryItems = primaryItems;
    }

    public void setSecondaryItems(List<EventSlotBean> secondaryItems) {
        this.secondaryItems = secondaryItems;
    }
}
