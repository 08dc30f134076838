/*
 * A reply packet made of a list of GroupInfo, an int total and a list of RelationInfo, with the
 * nested types they need declared inside it. Each GroupInfo places a PlayerRef header and a
 * PlayerRef footer around a group id, a list of MemberInfo and a list of EventHotChangeBean
 * actions, while RelationInfo ties a player id to a status and a remark.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

import java.util.ArrayList;

public class FriendsListRes extends BasePacket {
    @FieldIndex(1)
    public ArrayList<GroupInfo> groups;
    /**
     * totalCount is a separate field, and nothing here ties it to the size of groups or relations.
     */
    @FieldIndex(2)
    public int totalCount;
    @FieldIndex(3)
    public ArrayList<RelationInfo> relations;

    @Override
    public int CLSID() {
        return 56701;
    }

    /**
     * PlayerRef identifies a player by GlobalPlayerId, while MemberInfo holds only a name string
     * plus level, sex and rank.
     */
    public static final class PlayerRef {
        @FieldIndex(1)
        public GlobalPlayerId playerId;
        @FieldIndex(2)
        public String nick;
        @FieldIndex(3)
        public int sex;
        @FieldIndex(4)
        public int level;
        @FieldIndex(5)
        public int state;
    }

    public static final class MemberInfo {
        @FieldIndex(1)
        public String name;
        @FieldIndex(2)
        public int level;
        @FieldIndex(3)
        public int sex;
        @FieldIndex(4)
        public int rank;
    }

    /**
     * header and footer share the PlayerRef type, and all five fields are null or 0 on a new
     * instance until they are filled.
     */
    public static class GroupInfo {
        @FieldIndex(1)
        public PlayerRef header;
        @FieldIndex(2)
        public int groupId;
        @FieldIndex(3)
        public ArrayList<MemberInfo> members;
        @FieldIndex(4)
        public PlayerRef footer;
        @FieldIndex(5)
        public ArrayList<EventHotChangeBean> actions;
    }

    public static class RelationInfo {
        @FieldIndex(1)
        public GlobalPlayerId playerId;

        @FieldIndex(2)
        public int status;          // 状态

        @FieldIndex(3)
        public String remark;       // 备注
    }
}
