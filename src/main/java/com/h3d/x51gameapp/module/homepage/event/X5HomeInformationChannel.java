/*
 * One information channel from the home config, decoded from fields 1 to 4, plus client-side
 * paging state. Two SparseIntArray maps keyed by function id hold each feed's next load index and
 * its total, and callers write them through setDataLoadIndexRecord and setDataLoadTotal.
 * getLoadMoreFuncID then picks the first item with function 103 or 104 whose feed
 * isFuncLoadComplete does not report finished. hasFunc and its three wrappers scan m_items for a
 * function id.
 */
package com.h3d.x51gameapp.module.homepage.event;

import android.util.SparseIntArray;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5HomeInformationChannel extends BasePacket {

    public static final int NO_CHANNEL = -1;

    @FieldIndex(1)
    public int m_channel_id;//频道ID 0->全部
    @FieldIndex(2)
    public int m_target_id;//目标ID
    @FieldIndex(3)
    public String m_title;//频道名称，全部，搞笑，科技，原创
    @FieldIndex(4)
    public ArrayList<X5HomeInformationChannelItem> m_items;//频道内容

    public boolean show_flag;

    /**
     * Maps function id to the next load index. An id never recorded reads back as 0, because
     * SparseIntArray.get returns 0 for a missing key.
     */
    private final SparseIntArray mDataLoadRecord = new SparseIntArray();

    /**
     * Maps function id to the total, which also reads 0 when nothing was recorded.
     */
    private final SparseIntArray mDataLoadTotal = new SparseIntArray();

    public final void setDataLoadIndexRecord(int funcID, int index) {
        mDataLoadRecord.put(funcID, index);
    }

    public final void setDataLoadTotal(int funcID, int total) {
        mDataLoadTotal.put(funcID, total);
    }

    public final int getLoadMoreIndexByFuncID(int funcID) {
        return mDataLoadRecord.get(funcID);
    }

    public final int getLoadDataTotal(int funcID) {
        return mDataLoadTotal.get(funcID);
    }

    // 103: 聚合接口的信息流
    public final boolean hasNormalFunc() {
        return hasFunc(103);
    }

    // 104: 原创信息流
    public final boolean hasOriginalFunc() {
        return hasFunc(104);
    }

    // 105: 显示WebView的页面
    public final boolean isWebViewChannel(){
        return hasFunc(105);
    }

    public final boolean hasFunc(int funcID) {
        if (m_items != null) {
            for (X5HomeInformationChannelItem temp : m_items) {
                // Null entries are skipped, so one bad item does not stop the scan.
                if (temp == null) {
                    continue;
                }
                final int curFuncID = temp.m_func_id;
                if (funcID == curFuncID) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int getLoadMoreFuncID() {
        if (m_items != null) {
            for (X5HomeInformationChannelItem temp : m_items) {
                if (temp == null) {
                    continue;
                }
                final int curFuncID = temp.m_func_id;
                // Items are checked in list order, so the first unfinished 103 or 104 feed wins.
                // The method returns -1 when none remain or when m_items is null.
                if ((104 == curFuncID || 103 == curFuncID) && !isFuncLoadComplete(curFuncID)) {
                    return curFuncID;
                }
            }
        }
        return -1;
    }

    public final boolean isFuncLoadComplete(int funcID) {
        int index = getLoadMoreIndexByFuncID(funcID);
        int total = getLoadDataTotal(funcID);
        // A feed counts as complete when both values are negative, or when the total is positive
        // and the index is past it. With total 50, index 51 is complete and index 50 is not. An
        // unrecorded feed reads 0 and 0, so it is never complete and getLoadMoreFuncID keeps
        // returning it.
        return (total < 0 && index < 0) || (total > 0 && index > total);
    }

    @Override
    public int CLSID() {
        // Returns 0, not an id from X5HomePageMessageID; this class appears as an element of
        // X5HomeInformationConfig.m_items.
        return 0;
    }
}
