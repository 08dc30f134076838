/*
 * Shows a centred hint row in the chat list that explains a stranger-chat limit for one message,
 * reading the limit data from the message text. The constructor registers the list item type,
 * onInitViews finds the two views, and each bindMessage recolours the hint and then either writes
 * a sentence into it or hides both the row and the text. The message text is a "$$"-separated
 * record whose last field is an error code and whose second-to-last field is a message count.
 * Which sentence is chosen depends on whether the message is the player's own, on its send status
 * and on those two fields.
 */
package app.chat.strangerhint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X5AntiSocialBasicErrorCode;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.tencent.qqxwandroid.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 陌生人聊天频次限制/好友关系限制文案ViewHolder
 */
public class StrangerLimitViewHolder extends SocialMsgViewHolder {

    /**
     * Receives the chosen hint sentence and is hidden together with limitParent whenever no
     * sentence applies.
     */
    public TextView hintText;
    public LinearLayout limitParent;

    /**
     * Kept so bindMessage can resolve the hint colour resource; when it is null the hint keeps
     * whatever colour it already had.
     */
    public Context holderContext;

    public StrangerLimitViewHolder(View itemView, Context context, MsgItemListener listener) {
        super(itemView, context);
        holderContext = context;
        // Registers the ordinal of the stranger-limit item type so the list can tell this row
        // apart from message bubbles.
        setViewType(X5SocialMsgListItemType.XSMLIT_STRANGER_LIMIT.ordinal());
    }

    @Override
    public void onInitViews(View rootView) {
        hintText = rootView.findViewById(R.id.tv_stranger_limit);
        limitParent = rootView.findViewById(R.id.ll_stranger_limit_msg_parent);
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> model, int position) {
        super.bindMessage(model, position);
        // 定制文案颜色
        if (holderContext != null) {
            hintText.setTextColor(ContextCompat.getColor(holderContext, R.color.x5_send_message_middle_hint));
        }

        // An empty list returns without touching visibility, so its views keep the state from the
        // previous bind. The last position hides the hint.
        if (model != null && model.size() > 0) {
            if (position < model.size() - 1) {
                // 文案展示逻辑
                X5SocialMsgInfo message = model.get(position);
                if (!TextUtils.isEmpty(message.msgContent)) {
                    // Pattern.quote makes the dollar signs literal instead of regex anchors. split
                    // drops trailing empty fields, so "a$$b$$5$$" gives three parts and the next
                    // check hides the row, while "a$$b$$5$$7" gives four parts with code "7" and
                    // count "5".
                    String[] strings = message.msgContent.split(Pattern.quote("$$"));
                    if (strings == null || strings.length < 4){
                        limitParent.setVisibility(View.GONE);
                        hintText.setVisibility(View.GONE);
                    }else {
                        // Both views are made visible up front, and every branch below that cannot
                        // produce a sentence hides them again, so a row stays visible only when
                        // one of the sentences is set.
                        limitParent.setVisibility(View.VISIBLE);
                        hintText.setVisibility(View.VISIBLE);
                        if (message.isOwnPlayer) {
                            // A failed own send maps the error code in the last field to one of
                            // four sentences; the count in the second-to-last field is read only
                            // for the private-chat limit code and must be zero or more.
                            if (message.sendStatus == X5ChatStatus.FAILED.ordinal()){
                                if (!strings[strings.length-1].isEmpty()
                                        && Integer.parseInt(strings[strings.length-1])
                                        == X5AntiSocialBasicErrorCode.ASBECX_LimitOtherChat.value){
                                    hintText.setText("对方已拒绝陌生人私聊消息");
                                } else if (!strings[strings.length-1].isEmpty()
                                        && Integer.parseInt(strings[strings.length-1])
                                        == X5AntiSocialBasicErrorCode.ASBECX_StrangerChatPeopleCntLimit.value){
                                    hintText.setText("今日和太多陌生人聊天啦，明天再试吧");
                                } else if(!strings[strings.length-1].isEmpty()
                                        && Integer.parseInt(strings[strings.length-1])
                                        == X5AntiSocialBasicErrorCode.ASBECX_StrangerChatPeopleTotalCntLimit.value) {
                                    hintText.setText("这个月和太多陌生人聊天啦，下个月再试吧");
                                } else if(!strings[strings.length-1].isEmpty()
                                        && Integer.parseInt(strings[strings.length-1])
                                        == X5AntiSocialBasicErrorCode.ASBECX_AntiPrivateChatLimit.value
                                        && !strings[strings.length-2].isEmpty()
                                        && Integer.parseInt(strings[strings.length-2]) >= 0){
                                    // For fields "x$$y$$3$$code" with the private-chat limit code,
                                    // num is 3 and the text says 3 messages were sent.
                                    int num = Integer.parseInt(strings[strings.length-2]);
                                    hintText.setText("你已经发送" + num + "条消息，请耐心等待回复");
                                } else {
                                    limitParent.setVisibility(View.GONE);
                                    hintText.setVisibility(View.GONE);
                                }
                            } else if (message.sendStatus == X5ChatStatus.SUCCESS.ordinal()
                                    || message.sendStatus == X5ChatStatus.READ.ordinal()) {
                                // 关系限制发送成功
                                if (!strings[strings.length-2].isEmpty()
                                        && Integer.parseInt(strings[strings.length-2]) >= 0){
                                    // A delivered or read own message shows the relationship limit
                                    // using only the count field; the error code is not consulted
                                    // on this path.
                                    int num = Integer.parseInt(strings[strings.length-2]);
                                    hintText.setText("对方与你建立关系或回复你之前，最多只能发" + num + "条消息");
                                } else {
                                    limitParent.setVisibility(View.GONE);
                                    hintText.setVisibility(View.GONE);
                                }
                            } else {
                                limitParent.setVisibility(View.GONE);
                                hintText.setVisibility(View.GONE);
                            }
                        } else {//对方
                            // For the other party's message only the success and read states
                            // produce a hint, and any other send status hides the row.
                            if (message.sendStatus == X5ChatStatus.SUCCESS.ordinal()
                                    || message.sendStatus == X5ChatStatus.READ.ordinal()) {
                                if (!strings[strings.length-2].isEmpty() && Integer.parseInt(strings[strings.length-2]) >= 0){
                                    int num = Integer.parseInt(strings[strings.length-2]);
                                    // A negative or empty count falls through to the hide branch,
                                    // so only counts of zero or more reach this sentence.
                                    hintText.setText("由于你与对方未建立关系，在你回复前，ta最多只能发" + num + "条消息");
                                } else {
                                    limitParent.setVisibility(View.GONE);
                                    hintText.setVisibility(View.GONE);
                                }
                            } else {
                                limitParent.setVisibility(View.GONE);
                                hintText.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    limitParent.setVisibility(View.GONE);
                    hintText.setVisibility(View.GONE);
                }
            } else {
                limitParent.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
            }
        }
    }
}
