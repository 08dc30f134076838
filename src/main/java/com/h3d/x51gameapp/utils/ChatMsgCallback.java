/*
 * Base callback for social chat messages with two empty hooks, so a subclass overrides only the
 * events it needs.
 */
package com.h3d.x51gameapp.utils;

import android.graphics.drawable.Drawable;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;

public abstract class ChatMsgCallback {
        public void onSocialMsg(X5SocialMsgInfo msg){

        }

        public void onImageLoaded(Drawable drawable, X5SocialMsgInfo msg){

        }
}
