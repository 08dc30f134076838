/*
 * Packet with a result, a load type, a FriendListData holding the contact lists, portrait info,
 * system account entries, a hot level map keyed by int, a hot rule and face unlock config keyed by
 * string; CLSID returns MsgId56685. reset and isEmpty touch the load type, list data and portrait
 * fields.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 联系人协议
 */
public class CozeContactsUiRes extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public int loadType;
    @FieldIndex(3)
    public FriendListData uiInfo;
    @FieldIndex(4)
    public int portraitInfo; // 头像信息
    @FieldIndex(5)
    public ArrayList<PlayerInfoData> systemAccountInfo;
    @FieldIndex(6)
    public HashMap<Integer, CozePlayerBrief> hotLevelCfg;
    @FieldIndex(7)
    public String hotRule;
    @FieldIndex(8)
    public HashMap<String ,EventNoteBean> faceUnlockCfg;

    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56685;
    }
    /**
     * Sets loadType and portraitInfo to 0 and uiInfo to null; result, systemAccountInfo,
     * hotLevelCfg, hotRule and faceUnlockCfg keep their values.
     */
    public void reset() {
        loadType = 0;
        uiInfo = null;
        portraitInfo = 0;
    }

    /**
     * Adds the sizes of friends, requests, pendingRequests, blacklist and recent, skipping any
     * list that is null; for example 0 friends, null requests and 0 recent sum to 0 and give true,
     * while a single blacklist entry gives 1 and false.
     */
    public final boolean isEmpty() {
        if (uiInfo == null) {
            return false;
        }

        int totalSize = 0;
        if (uiInfo.friends != null) totalSize += uiInfo.friends.size();


        if (uiInfo.requests != null) totalSize += uiInfo.requests.size();
        if (uiInfo.pendingRequests != null) totalSize += uiInfo.pendingRequests.size();
        if (uiInfo.blacklist != null) totalSize += uiInfo.blacklist.size();
        if (uiInfo.recent != null) totalSize += uiInfo.recent.size();

        return totalSize == 0;
    }

    @Override
    public String toString() {
        return "X5CEventX51AppPocketReqCozeContactsUIRes{" +
                "m_result=" + result +
                ", m_load_type=" + loadType +
                ", m_ui_info=" + uiInfo +
                ", m_portrait_info=" + portraitInfo +
                ", m_system_account_info=" + systemAccountInfo +
                ", m_hot_level_cfg=" + hotLevelCfg +
                ", m_hot_rule='" + hotRule + '\'' +
                ", m_face_unlock_cfg=" + faceUnlockCfg +
                '}';
    }
}
