package com.h3d.x51gameapp.module.social.handler;

import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;

import java.util.List;

/** A chat handler over the stored messages of type T. */
public interface MessageHandler<T extends SocialPostInfo> extends ConversationProvider {

    /**
     * Stores one message and updates its session. matchCreateTime picks how the user's own pending
     * copy is found; player and useCharInfo give the sender's profile; extra carries the peer's
     * profile where a handler keeps one.
     */
    void saveMessage(T message, boolean matchCreateTime, FriendsListRes.PlayerRef player, boolean useCharInfo,
                     String extra);

    boolean markSessionRead(String session, List<T> messages);

    List<T> loadMessages(String session, int from, int count, boolean reverse);
}
