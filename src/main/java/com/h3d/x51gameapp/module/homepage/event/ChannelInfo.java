package com.h3d.x51gameapp.module.homepage.event;

import android.util.SparseIntArray;

import java.util.List;

/**
 * A home channel: its id, its tabs and the paging state of its loadable tabs (103 news, 104
 * history). Pages count from 0; a type is done once its next page reaches its page count.
 */
public class ChannelInfo {

    public int id;

    public String title;

    public List<ChannelTab> tabs;

    private final SparseIntArray nextPages = new SparseIntArray();

    private final SparseIntArray pageCounts = new SparseIntArray();

    public boolean hasTab(int type) {
        if (tabs != null) {
            for (ChannelTab tab : tabs) {
                if (tab != null && tab.type == type) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A channel with a link tab (105) shows a web page. */
    public boolean isWebChannel() {
        return hasTab(105);
    }

    public void setNextPage(int type, int page) {
        nextPages.put(type, page);
    }

    public int getNextPage(int type) {
        return nextPages.get(type);
    }

    public void setPageCount(int type, int count) {
        pageCounts.put(type, count);
    }

    public boolean isLastPage(int type) {
        int count = pageCounts.get(type);
        return count > 0 && nextPages.get(type) >= count;
    }

    /**
     * The first news or history tab that still has pages to load, or -1 when none has.
     */
    public int getLoadType() {
        if (tabs != null) {
            for (ChannelTab tab : tabs) {
                if (tab != null && (tab.type == 103 || tab.type == 104) && !isLastPage(tab.type)) {
                    return tab.type;
                }
            }
        }
        return -1;
    }

    public boolean needLoadData() {
        return getLoadType() != -1;
    }
}
