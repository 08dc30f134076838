/*
 * Single-method callback that passes a chosen X5SocialMsgExpressionChildInfo together with an
 * integer error code.
 */
package app.chat.mvp;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;

public abstract interface ExpressionSelectListener
{
    abstract void onExpressionSelected(X5SocialMsgExpressionChildInfo msg_info, int err_code);
}
