package com.h3d.x51gameapp.module.social.handler;

import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;

import org.greenrobot.eventbus.EventBus;

/** The handlers' common part: the key helper, and telling the pages that a message was stored. */
public abstract class BaseChatHandler<T extends SocialPostInfo> implements MessageHandler<T> {

    public final X5DbHelper dbHelper;

    public BaseChatHandler(X5DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** Posts the stored message; the session list and the chat page subscribe to it. */
    public void notifyUpdate(T message) {
        EventBus.getDefault().post(message);
    }
}
