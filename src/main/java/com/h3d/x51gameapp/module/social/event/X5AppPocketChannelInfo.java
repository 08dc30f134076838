/*
 * Describes one hall channel. Fields tagged with FieldIndex 1 to 7 hold its id, type, player
 * counts, level limit, holder number and name. Untagged fields keep server status, channel status,
 * flag and unread count. Two nested enums name channel types and server status levels, and
 * toString prints only the tagged fields.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5AppPocketChannelInfo
{
    @FieldIndex(1)
    public int channelId;
    @FieldIndex(2)
    public int m_type;
    @FieldIndex(3)
    public int playerCount;
    @FieldIndex(4)
    public int maxPlayerCount;
    @FieldIndex(5)
    public int m_level_limit;
    @FieldIndex(6)
    public int    m_holder_num;
    @FieldIndex(7)
    public String channelName;

    /**
     * Has no FieldIndex tag, unlike the fields above, and is left out of toString.
     */
    public ServerStatusEnum serverStatus;

    // Kept by the client for the hall channel list, not sent.
    public int channelStatus;
    public int channelFlag;
    public int unreadCount;

    public enum ChannelType
    {
        CT_Invalid,
        CT_Normal,          // 普通
        CT_UnderLevel,      // 新手
        CT_RefuseJoin,      // 拒绝加入的
        CT_Wedding,         // 婚庆频道
        CT_SameCity,        // 同城频道
        CT_ExprWedding,     // 新手婚庆频道
        CT_Advanced,        // 高级频道
        CT_Mobile,          // 手机大厅
        CT_End;

        /**
         * Shifts the ordinal down by one, so CT_Invalid gives -1, CT_Normal 0, CT_Mobile 7 and
         * CT_End 8.
         */
        public int oridinalWithJavaDoc()
        {
            return this.ordinal() - 1;
        }
    }

    public enum ServerStatusEnum
    {
        SSE_GREEN,
        SSE_ORANGE,
        SSE_RED;

        /**
         * This is a method, not a constructor, even though it shares the enum's name. It returns
         * the ordinal minus one: SSE_GREEN gives -1, SSE_ORANGE 0 and SSE_RED 1.
         */
        public int ServerStatusEnum()
        {
            return this.ordinal() - 1;
        }
    }

    @Override
    public String toString()
    {
        // Labels use m_ names rather than the Java field names, so channelId prints as m_id and
        // playerCount as m_current_player_count.
        return "X5AppPocketChannelInfo{" +
                "m_id=" + channelId +
                ", m_type=" + m_type +
                ", m_current_player_count=" + playerCount +
                ", m_max_player_count=" + maxPlayerCount +
                ", m_level_limit=" + m_level_limit +
                ", m_holder_num=" + m_holder_num +
                ", m_channel_name='" + channelName + '\'' +
                '}';
    }
}
