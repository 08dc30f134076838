package app.social.chat;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;

/** Told whether a voice or dada message was handed on for sending. */
public interface ContactFetchCallback {
    void onResult(boolean success, X5SocialMsgInfo info);
}
