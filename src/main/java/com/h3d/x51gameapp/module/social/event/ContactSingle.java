/*
 * Models one contact for the social lists: seventeen fields tagged with @FieldIndex, then plain
 * fields that hold display and list state. Two factories build an instance from a player id plus
 * either a person-info reply or a GameNoticeBean, copy makes a reduced duplicate, and
 * getDisplayName picks the name to show. ContactData.toContact is a third way to fill one.
 */
package com.h3d.x51gameapp.module.social.event;

import android.text.TextUtils;

import app.personinfo.msg.PocketReqPersonInfoRes;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;

/**
 * 联系人对象
 */
public class ContactSingle {

    @FieldIndex(1)
    public GlobalPlayerId playerId;         // 玩家ID

    @FieldIndex(2)
    public int level;                       // 等级

    @FieldIndex(3)
    public String nick;                     // 昵称

    @FieldIndex(4)
    public int sex;                         // 性别

    @FieldIndex(5)
    public int onlineState;                 // 在线状态

    @FieldIndex(6)
    public int portraitInfo;                // 头像信息

    @FieldIndex(7)
    public int amity;                       // 亲密度

    @FieldIndex(8)
    public String relationName;             // 关系名称

    @FieldIndex(9)
    public int offlineTime;                 // 离线时间

    @FieldIndex(10)
    public String markName;                 // 备注名

    @FieldIndex(11)
    public int type;                        // 类型

    @FieldIndex(12)
    public int purplestarInfo;              // 紫星信息

    @FieldIndex(13)
    public int relationId;                  // 关系ID

    @FieldIndex(14)
    public long tguid;                      // TGUID (long类型)

    @FieldIndex(15)
    public int hotLevel;                    // 热度等级

    /**
     * Unlike the other indexed fields, this one starts at 1, so a newly built contact reports 1
     * until something overwrites it.
     */
    @FieldIndex(16)
    public int appellationType = 1;         // 称号类型，默认为1

    @FieldIndex(17)
    public int globalType;                  // 全局类型

    // 扩展字段（不参与序列化）
    public boolean anonymous = false;       // 是否匿名
    public boolean checked = false;
    /**
     * sortKey, avatarUrl, remarkText, extraInfo and selfPstId start as empty strings, while
     * secondaryName, tertiaryName, remark, zoneName and both titles start null, so code that reads
     * the latter group must allow for null.
     */
    public String sortKey = "";
    public String avatarUrl = "";
    public String remarkText = "";
    public String secondaryName;
    public String tertiaryName;
    public String remark;
    public boolean pinned = false;
    public String extraInfo = "";
    // Built from a cached profile rather than sent by the server.
    public boolean fromProfile = false;
    // The account of another game's friend is closed.
    public boolean deactivated = false;
    // Another game's friend: its zone's name, its title in the X52 and X5 mobile games, and the
    // own player id of that game.
    public String zoneName;
    public String x52Title;
    public String mobileTitle;
    public String selfPstId = "";

    /**
     * 由玩家ID和个人信息创建，个人信息可为空
     */
    public static ContactSingle fromGroup(GlobalPlayerId playerId, PocketReqPersonInfoRes personInfo) {
        // With a null personInfo only playerId is set, and every other field keeps its default,
        // including amity 0.
        ContactSingle single = new ContactSingle();
        single.playerId = playerId;

        if (personInfo != null) {
            single.nick = personInfo.nick;
            // sex is taken from the reply's extraCode and level from its extraInt.
            single.sex = personInfo.extraCode;
            single.level = personInfo.extraInt;
            // amity becomes -1 only when personInfo is present, so a contact built without it
            // keeps amity 0.
            single.amity = -1;
        }

        return single;
    }

    /**
     * 由玩家ID和玩家数据创建，玩家ID为空时返回null
     */
    public static ContactSingle fromPlayerBean(GlobalPlayerId playerId, GameNoticeBean userInfo) {
        // Returns null for a missing id before userInfo is read; userInfo is then used without a
        // check, so it must be non-null whenever playerId is.
        if (playerId == null) return null;

        ContactSingle single = new ContactSingle();
        single.playerId = playerId;

        // anonymous is true only when the bean's score equals the value of ANONYMOUS_FRIEND_TYPE.
        single.anonymous = userInfo.getScore() ==  X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue();
        // The bean's fields are read under other names: location becomes the nick, notice the mark
        // name, comment count the sex and play count the portrait.
        single.nick = userInfo.getLocation();
        single.markName = userInfo.getNotice();
        single.sex = userInfo.getCommentCount();
        single.portraitInfo = userInfo.getPlayCount();
        single.level = userInfo.getLevel();
        // Both amity and onlineState are set to -1 here, whereas fromGroup sets only amity and
        // leaves onlineState at 0.
        single.amity = -1;
        single.onlineState = -1;

        return single;
    }

    /**
     * 获取显示名称
     */
    public String getDisplayName() {
        // A mark name is used whenever it is neither null nor empty; otherwise nick is returned,
        // and nick may itself be null. For example, markName "" with nick "Ann" gives "Ann".
        if (!TextUtils.isEmpty(markName)) {
            return markName;
        }
        return nick;
    }

    /**
     * 复制联系人
     */
    public ContactSingle copy() {
        // Copies only the identity and profile fields; markName, type, the relation values and all
        // plain fields go back to their defaults in the copy.
        ContactSingle single = new ContactSingle();
        single.portraitInfo = portraitInfo;
        // The same GlobalPlayerId reference is assigned, so the copy and the source share that
        // object.
        single.playerId = playerId;
        single.nick = nick;
        single.sex = sex;
        single.level = level;
        // amity is reset to -1 instead of copied, so a copy never carries the source's amity.
        single.amity = -1;
        single.onlineState = onlineState;
        return single;
    }

    @Override
    public String toString() {
        // Prints every indexed field under snake_case labels and none of the plain fields such as
        // anonymous or checked.
        return "X5AppPocketContactSingle{" +
                "m_player_id=" + playerId +
                ", m_level=" + level +
                ", m_nick='" + nick + '\'' +
                ", m_sex=" + sex +
                ", m_online_state=" + onlineState +
                ", m_portrait_info=" + portraitInfo +
                ", m_amity=" + amity +
                ", m_relation_name='" + relationName + '\'' +
                ", m_offline_time=" + offlineTime +
                ", m_mark_name='" + markName + '\'' +
                ", m_type=" + type +
                ", m_purplestar_info=" + purplestarInfo +
                ", m_relation_id=" + relationId +
                ", m_tguid=" + tguid +
                ", m_hot_level=" + hotLevel +
                ", m_appellation_type=" + appellationType +
                ", m_global_type=" + globalType +
                '}';
    }
}
