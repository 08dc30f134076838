/*
 * Lets a chat view receive a bottom padding to apply.
 */
package com.h3d.x51gameapp.ui.view.social

interface X5SocialChatViewBottomPadding {

    /**
     * 底部距离
     */
    fun applyBottomPadding(bottomPadding: Int)
}
