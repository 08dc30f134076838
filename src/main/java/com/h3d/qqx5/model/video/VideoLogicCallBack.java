/*
 * Receives network packets as a CallCenterEventSink and turns three message types into calls on
 * the VideoRoomModel given to the constructor. handleEvent switches on CLSID: 37302 is a
 * visit-anchor reply, 39786 a room list, 61172 an event passed on unchanged, and any other type is
 * dropped. Room lists are rebuilt into RoomModelInfo items before onRoomListResult. A successful
 * visit reply is copied field by field into a fresh AnchorRoomInfo by buildRoomInfo, which also
 * asks the model for the anchor's remark. Every result is reported as VREST_Normal.
 */
package com.h3d.qqx5.model.video;

import com.h3d.qqx5.bean.video.RoomEntryBean;
import com.h3d.qqx5.bean.video.RoomModelInfo;
import com.h3d.qqx5.framework.callcenter.CallCenterEventSink;
import com.h3d.qqx5.model.video.event.TagData;
import com.h3d.qqx5.model.video.event.VisitAnchorData;
import com.h3d.qqx5.model.video.event.RoomOptionData;
import com.h3d.qqx5.model.video.event.ForwardedVideoEvent;
import com.h3d.qqx5.model.video.event.RoomListResult;
import com.h3d.qqx5.model.video.event.StreamData;
import com.h3d.qqx5.model.video.event.CEventVisitAnchorRes;
import com.h3d.qqx5.model.video.event.RoomOption;
import com.h3d.qqx5.model.video.event.AnchorRoomInfo;
import com.h3d.qqx5.model.video.event.StreamInfo;
import com.h3d.qqx5.model.video.event.TagInfo;
import com.h3d.qqx5.model.video.swig.VideoResultType;
import com.h3d.qqx5.model.video.swignew.LongLongVector;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播 消息回调 转换类
 * @class: VideoLogicCallBack
 */
public class VideoLogicCallBack implements CallCenterEventSink {

    final int base = 0;
    /**
     * The model that receives every converted result. It must be non-null, since each handler
     * calls it without a check.
     */
    private VideoRoomModel callback;

    /**
     * Numeric sex codes. buildRoomInfo compares data.sex only against SEX_Male.value (1), so any
     * other code, including -1, makes isMale false.
     */
    public static enum PlayerSex {
        SEX_Error(-1),
        SEX_Female(0),
        SEX_Male(1),
        SEX_COUNT(2),;

        private PlayerSex(int ec) {
            this.value = ec;
        }

        public int value;
    }

    public VideoLogicCallBack(VideoRoomModel c) {
        callback = c;
    }

    @Override

    public void handleEvent(BasePacket msg) {
        LogUtils.debug("VideoLogicCallBack", "handleEvent:"+ msg.CLSID());
        LogUtils.debug("LOAD_ROOM_handleEvent", "handleEvent="+ msg.CLSID());
        // Each case number must equal the CLSID of the class it casts to; a mismatch throws
        // ClassCastException. Unlisted types fall into the empty default and are silently ignored.
        switch (msg.CLSID()) {

            case 37302:
                handleVisitAnchorRes((CEventVisitAnchorRes) msg);
                break;
            case 39786:
            {
                RoomListResult infos = (RoomListResult) msg;

                LogUtils.debug("VideoLogicCallBack", infos.toString());
                // Room lists arriving through handleEvent are always reported as normal results.
                handleResult(VideoResultType.VREST_Normal, infos);
            }
            break;
            case 61172:
                forwardEvent((ForwardedVideoEvent) msg);
                break;
            default:
        }
    }

    /**
     * Converts a list reply's raw rows into RoomModelInfo items, then hands the same packet to the
     * model. A non-empty entries list takes priority and infos is then ignored. listType 6 sends
     * every entry through fromSpecialEntry instead of fromEntry. If both lists are null or empty,
     * items ends up as an empty list.
     */
    public void handleResult(final VideoResultType type, RoomListResult resultinfo) {
        ArrayList<RoomModelInfo> newModelInfo = new ArrayList<RoomModelInfo>();
        if (resultinfo.entries != null && resultinfo.entries.size() > 0) {
            for (int i = 0; i < resultinfo.entries.size(); ++i) {
                RoomEntryBean msg = resultinfo.entries.get(i);
                if (resultinfo.listType == 6) {
                    newModelInfo.add(RoomModelInfo.fromSpecialEntry(msg));
                } else {
                    newModelInfo.add(RoomModelInfo.fromEntry(msg));
                }
            }
        } else if (resultinfo.infos != null && resultinfo.infos.size() > 0) {
            for (int i = 0; i < resultinfo.infos.size(); ++i) {
                newModelInfo.add(RoomModelInfo.fromInfo(resultinfo.infos.get(i)));
            }
        }

        if (resultinfo != null) {
            // The old items list is emptied before being replaced, so any other holder of that
            // list reference sees it empty.
            resultinfo.items.clear();
            resultinfo.items = newModelInfo;
        }

        // The model receives the same packet object, now carrying the rebuilt items.
        callback.onRoomListResult(type, resultinfo);
    }

    /**
     * Builds a new AnchorRoomInfo from the anchor data plus the reply-level money, coin, follow,
     * color and recording values. Several values are stored twice: rank and score on both
     * info.anchor and info, popularity, heat and fanCount on both, and anchorId as both anchorId
     * and playerId.
     */
    AnchorRoomInfo buildRoomInfo(VisitAnchorData data, int money,
                                     int coin, boolean isfollow, int color,
                                     int followvoice, boolean isrecord, int recordervoice) {
        AnchorRoomInfo info = new AnchorRoomInfo();

        info.liveState = data.liveState;
        info.roomId = data.roomId;

        info.anchor.rank = data.rank;
        info.anchor.score = data.score;
        info.anchor.anchorId = data.anchorId;
        info.anchor.playerId = data.anchorId;
        info.anchor.nickname = data.nickname;
        info.anchor.isMale = data.sex == PlayerSex.SEX_Male.value;
        info.anchor.avatar = data.avatar;
        info.anchor.signature = data.signature;
        info.anchor.zone = data.zone;
        info.anchor.level = data.level;
        info.anchor.vipLevel = data.vipLevel;
        info.anchor.title = data.title;
        info.vipAttached = data.vipAttached;

        info.popularity = data.popularity;
        info.heat = data.heat;

        // Starts levelMap empty and totalLevel at 0, whatever the new AnchorRoomInfo begins with,
        // because the level loop below only adds to them.
        if (info.levelMap == null)
            info.levelMap = new HashMap<Integer, Integer>();

        info.levelMap.clear();
        info.totalLevel = 0;
        info.anchor.fansLevel = data.fansLevel;
        info.anchor.wealthLevel = data.wealthLevel;
        info.anchor.charmLevel = data.charmLevel;
        info.anchor.guildName = data.guildName;
        info.notice = data.notice;
        info.cover = data.cover;
        info.anchor.city = data.city;
        info.anchor.intro = data.intro;

        info.anchor.popularity = data.popularity;
        info.anchor.heat = data.heat;
        info.anchor.honorTitle = data.honorTitle;
        info.anchor.honorLevel = data.honorLevel;
        info.anchor.frameId = data.frameId;
        info.anchor.frameExpire = data.frameExpire;
        info.anchor.bubbleId = data.bubbleId;
        info.anchor.bubbleExpire = data.bubbleExpire;

        info.anchor.fanCount = data.fanCount;
        info.money = money;
        info.coin = coin;
        info.anchorRank = data.rank;
        info.anchorScore = data.score;

        info.isFollow = isfollow;
        info.color = color;

        info.followVoice = followvoice;

        info.isRecord = isrecord;
        info.recorderVoice = recordervoice;
        info.shareCount = data.shareCount;
        info.giftCount = data.giftCount;
        info.sceneId = data.sceneId;
        info.guardCount = data.guardCount;
        info.fanCount = data.fanCount;
        info.onlineCount = data.onlineCount;

        info.roomMode = data.roomMode;

        info.activityId = data.activityId;
        info.activityState = data.activityState;
        info.roomType = data.roomType;
        // 级别
        for (Map.Entry<Integer, Integer> it : data.levelMap.entrySet()) {
            info.totalLevel += it.getValue();
            info.levelMap.put(it.getKey(), it.getValue());
        }

        // Only tag ids are copied. info.tags is created at the first tag, so with no tags it stays
        // as the new object started.
        if (data.tags != null) {
            for (TagData it : data.tags) {
                TagInfo temp = new TagInfo();
                temp.tagId = it.tagId;

                if (info.tags == null)
                    info.tags = new ArrayList<TagInfo>();

                info.tags.add(temp);
            }
        }
        //各视频流 url
        for (StreamData it : data.streams) {
            StreamInfo tmp = new StreamInfo();
            tmp.url = it.url;
            tmp.name = it.name;

            tmp.width = it.width;
            tmp.height = it.height;
            tmp.bitrate = it.bitrate;
            tmp.frameRate = it.frameRate;
            tmp.currentBitrate = it.bitrate;
            tmp.streamId = it.streamId;
            tmp.isMain = it.mainFlag == 1;

            if (info.streams == null)
                info.streams = new ArrayList<StreamInfo>();
            info.streams.add(tmp);

            if (info.streamIds == null)
                info.streamIds = new LongLongVector();
            info.streamIds.add(it.streamId);
        }

        info.optionVersion = data.optionVersion;
        // Options are copied the same way, with the list created at the first entry. data.options
        // and data.medal must be non-null.
        for (RoomOptionData it : data.options) {
            RoomOption tmp = new RoomOption();
            tmp.id = it.id;
            tmp.kind = it.kind;
            tmp.value = it.value;

            if (info.options == null)
                info.options = new ArrayList<RoomOption>();

            info.options.add(tmp);
        }
        info.medalId = data.medal.id;
        info.medalLevel = data.medal.level;
        // The remark and its colour come from the model, keyed by anchor id, not from the packet.
        info.anchor.remark = callback.getRemark(data.anchorId);
        info.anchor.remarkColor = callback.getRemarkColor(data.anchorId);

        return info;
    }

    /**
     * Reports a visit reply to the model. Result 0 gets a fully built AnchorRoomInfo, and any
     * other result gets an empty one holding only roomId and visitInfo. Both paths pass an empty
     * message string and the raw reply, and res.data must be non-null on both.
     */
    void handleVisitAnchorRes(final CEventVisitAnchorRes res) {

        LogUtils.error("HandleCEventVisitAnchorRes", "CEventVisitAnchorRes: m_res: " + res.result);
        if (res == null) {
            return;
        }

        LogUtils.debug("HandleCEventVisitAnchorRes", "HandleCEventVisitAnchorRes: is_vip_attached: " + res.data.vipAttached);
        if (res.result == 0) {
            AnchorRoomInfo Info = buildRoomInfo(res.data, res.money,
                    res.coin, res.isFollow, res.color,
                    res.followVoice, res.isRecord, res.recorderVoice);

            // visitInfo is set here because buildRoomInfo does not copy it.
            Info.visitInfo = res.visitInfo;
            callback.onVisitAnchorResult(VideoResultType.VREST_Normal, true, Info, "", res);
        } else {
            AnchorRoomInfo Info = new AnchorRoomInfo();
            Info.roomId = res.data.roomId;
            Info.visitInfo = res.visitInfo;
            callback.onVisitAnchorResult(VideoResultType.VREST_Normal, false, Info, "", res);
        }
    }

    /**
     * 转发
     */
    void forwardEvent(final ForwardedVideoEvent event) {
        // The event is handed over unchanged, and the model decides what it means.
        callback.onForwardedEvent(event);
    }


}
