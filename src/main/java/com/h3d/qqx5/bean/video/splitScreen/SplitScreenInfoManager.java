/*
 * Keeps the live-room anchor's video playback state, together with the split-screen status and the
 * invited partner's id and name. Callers push updates in through onLiveStartPlay,
 * onRoomStatusChanged and refreshSplitScreenInfo, and read them back through getStatus, isLiving
 * and convertCurrentAnchorVideoState. The split-screen status is kept as a raw int that is
 * compared against SplitScreenStatus ordinals, so 0 means closed, 1 open and 2 living. reset
 * returns every field to its initial value.
 */
package com.h3d.qqx5.bean.video.splitScreen;

import com.h3d.qqx5.model.video.swig.RoomStatus;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.x51gameapp.utils.LogUtils;

public class SplitScreenInfoManager {
    private static final String TAG = "SplitScreenInfoManager";

    // 主播视频播放状态
    public enum SplitScreenVideoStateEnum {
        SSVS_NONE, // 啥也不是
        SSVS_JUSTENTER_ROOM, // 直播间首次确定的状态
        SSVS_GOOD, // 连接信号或流畅播放
        SSVS_LIVE_BAD, // 播放过程中卡顿出现重新连接信号的状况
        SSVS_NOLIVESHOW, // 主播未直播，没画面
    }
    public SplitScreenVideoStateEnum anchorVideoState = SplitScreenVideoStateEnum.SSVS_NONE;
    @Deprecated
    public SplitScreenVideoStateEnum invitedAnchorVideoState = SplitScreenVideoStateEnum.SSVS_NONE;

    public enum SplitScreenStatus {
        SSS_Close,
        SSS_Open,
        SSS_Living,
    }
    // 连麦状态
    public int Status = 0;
    // 被邀请主播Id
    public long partnerId;
    // 被邀请主播名字
    public String name = "";

    public int getStatus() {
        return Status;
    }

    public void onLiveStartPlay(boolean bIsInvitedPartnerLiveStart) {
        if(bIsInvitedPartnerLiveStart) {
            LogUtils.debug(TAG, "(OnLiveStartPlay) : set invitedAnchorVideoState to SSVS_GOOD!");
            invitedAnchorVideoState = SplitScreenVideoStateEnum.SSVS_GOOD;
        } else {
            anchorVideoState = SplitScreenVideoStateEnum.SSVS_GOOD;
        }
    }

    public void onRoomStatusChanged(RoomStatus status) {
        // Any status other than VRS_Playing marks the anchor as not showing. VRS_Playing leaves
        // the state untouched, so SSVS_GOOD for the anchor is set only by onLiveStartPlay.
        if(status != RoomStatus.VRS_Playing) {
            anchorVideoState = SplitScreenVideoStateEnum.SSVS_NOLIVESHOW;
        }
    }

    /**
     * An unknown status such as 3 leaves invitedAnchorVideoState unchanged. The id and name are
     * always overwritten from the arguments afterwards, whatever the status.
     */
    public void refreshSplitScreenInfo(int curStatus, long curPartnerId, String curPartnerName) {
        LogUtils.debug(TAG, "(RefreshSplitScreenInfo) : status:" + curStatus);
        if(curStatus == SplitScreenStatus.SSS_Close.ordinal()) {
            invitedAnchorVideoState = SplitScreenVideoStateEnum.SSVS_NONE;
            clearInvitedInfo();
        } else if(curStatus == SplitScreenStatus.SSS_Open.ordinal()) {
            invitedAnchorVideoState = SplitScreenVideoStateEnum.SSVS_NOLIVESHOW;
        } else if(curStatus == SplitScreenStatus.SSS_Living.ordinal()) {
            invitedAnchorVideoState = SplitScreenVideoStateEnum.SSVS_JUSTENTER_ROOM;
        }
        Status = curStatus;
        partnerId = curPartnerId;
        name = curPartnerName;
    }

    public RoomFragment.VIDEO_PLAYER_STATE convertCurrentAnchorVideoState() {
        RoomFragment.VIDEO_PLAYER_STATE vps = RoomFragment.VIDEO_PLAYER_STATE.VPS_NONE;
        // Maps by position: the ordinal of anchorVideoState indexes the VIDEO_PLAYER_STATE
        // constants, so SSVS_GOOD (ordinal 2) becomes the third constant. This depends on both
        // enums listing matching states in the same order, and an ordinal past the end falls back
        // to VPS_NONE with a log.
        int module = anchorVideoState.ordinal();
        RoomFragment.VIDEO_PLAYER_STATE[] converts = RoomFragment.VIDEO_PLAYER_STATE.class.getEnumConstants();
        if(module < converts.length && module >= 0) {
            vps = converts[module];
        } else {
            LogUtils.debug(TAG, "convertCurrentAnchorVideoState: error  状态转换出现错误：" + anchorVideoState);
        }
        return vps;
    }

    public boolean isLiving() {
        return Status == SplitScreenStatus.SSS_Living.ordinal();
    }

    // 初始化
    public void reset() {
        anchorVideoState = SplitScreenVideoStateEnum.SSVS_NONE;
        invitedAnchorVideoState = SplitScreenVideoStateEnum.SSVS_NONE;
        Status = 0;
        partnerId = 0;
        name = "";
    }

    private void clearInvitedInfo() {
        partnerId = 0;
        name = "";
    }

    @Override
    public String toString() {
        return "SplitScreenInfoManager [anchorVideoState=" + anchorVideoState + ", invitedAnchorVideoState=" + invitedAnchorVideoState + ", Status=" + Status + ", Id=" + partnerId + ", name="
                + name + "]";
    }
}
