/*
 * Packet with class id 56699 that carries one chat message: recipient, chat type, sender name,
 * content, send time, a chat-code id and an extra string. The nested X5SocialChatFlag enum names
 * single-bit flags from bit 17 to bit 24. Its static helpers OR one flag into an existing int and
 * return the result.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class X5CEventX51AppPocketSendCozeMsg extends BasePacket
{
    @Override
    public int CLSID() {
        return 56699;
    }

    /**
     * Each flag is a distinct single bit, so flags combine without overlap; CF_IS_NORMAL_FRIEND is
     * 131072 and CF_X5APP_GLOBAL_FRIEND is 16777216.
     */
    public enum X5SocialChatFlag
    {
        CF_IS_NORMAL_FRIEND      (1 << 17), // 私信
        CF_IS_GUILD_FRIEND       (1 << 18), // 军团
        CF_IS_SMALL_GROUP_FRIEND (1 << 19), // 群组
        CF_IS_GLOBAL_LOVER       (1 << 20), // 元宝施法
        CF_IS_STRANGER           (1 << 21), // 陌生人  主动发送
        CF_PC_MOBILE_SEND        (1 << 22), // X5MOBILE发送
        CF_X5APP_COZE_SEND       (1 << 23), // X5APP  发送
        CF_X5APP_GLOBAL_FRIEND   (1 << 24), //元宝施法 社交关系确认
        ;

        public int value;

        X5SocialChatFlag(int value)
        {

            this.value = value;
        }

        /**
         * Each setter returns a new int with its bit added and leaves the argument unchanged, so
         * the caller must keep the return value; for example, setGLOBAL(0) gives 16777216.
         */
        public static int setGLOBAL(int flag)
        {
            return setFalg(flag, CF_X5APP_GLOBAL_FRIEND.value);
        }

        public static int setNORMAL_FRIEND(int flag)
        {
            return setFalg(flag, CF_IS_NORMAL_FRIEND.value);
        }

        public static int setGUILD_FRIEND(int flag)
        {
            return setFalg(flag, CF_IS_GUILD_FRIEND.value);
        }

        public static int setSMALL_GROUP_FRIEND(int flag)
        {
            return setFalg(flag, CF_IS_SMALL_GROUP_FRIEND.value);
        }

        public static int setGLOBAL_LOVER(int flag)
        {
            return setFalg(flag, CF_IS_GLOBAL_LOVER.value);
        }

        public static int setIS_STRANGER(int flag)
        {
            return setFalg(flag, CF_IS_STRANGER.value);
        }

        /**
         * Plain bitwise OR, so setting a bit that is already set leaves the value unchanged, and
         * no helper here clears a bit. Flags without a named setter, such as CF_X5APP_COZE_SEND,
         * are added by passing their value here.
         */
        public static int setFalg(int srcFlag, int flag)
        {
            return srcFlag | flag;
        }

    }

    @FieldIndex(1)
    public GlobalPlayerId m_recipient;

    @FieldIndex(2)
    public int             m_chat_type;

    @FieldIndex(3)
    public String          m_sender_name;

    @FieldIndex(4)
    public String          m_content;

    @FieldIndex(5)
    public long           m_send_time;

    // 聊天码字段
    @FieldIndex(6)
    public long            m_chat_id;

    @FieldIndex(7)
    public String m_extra;
}
