/*
 * A chat list row that shows a hint carried inside a message's content, after a literal "$$"
 * separator. The constructor keeps the context and sets the common-hint item type as its list
 * position, and onInitViews looks up the text view and its parent layout. After the base bind,
 * bindMessage sets the hint color and then decides visibility. The part after the first "$$" is
 * shown when it is present and non-empty; in every other case both views are hidden.
 */
package app.chat.strangerhint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 聊天消息中陌生人限制消息ViewHolder
 */
public class StrangerLimitHintHolder extends SocialMsgViewHolder {
    public TextView strangerLimitText;
    public LinearLayout strangerLimitParent;
    public Context holderContext;

    public StrangerLimitHintHolder(View convertView, Context context, SocialMsgViewHolder.MsgItemListener msgItemListener) {
        super(convertView, context);
        // Kept so bindMessage can resolve the hint text color; when it is null the color is left
        // as the layout sets it.
        holderContext = context;
        setListPosition(X5SocialMsgListItemType.XSMLIT_COMMON_HINT.ordinal());
    }

    @Override
    public void onInitViews(View convertView) {
        // bindMessage uses both views without null checks, so these ids must exist in the row
        // layout.
        strangerLimitText = convertView.findViewById(com.tencent.qqxwandroid.R.id.tv_stranger_limit);
        strangerLimitParent = convertView.findViewById(com.tencent.qqxwandroid.R.id.ll_stranger_limit_msg_parent);
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> messages, int position) {
        super.bindMessage(messages, position);
        if (holderContext != null) {
            strangerLimitText.setTextColor(ContextCompat.getColor(holderContext, com.tencent.qqxwandroid.R.color.x5_send_message_middle_hint));
        }

        // An empty list or the last position returns early, with the hint hidden.
        if (messages == null || !(messages.size() > 0) || position >= messages.size() - 1) {
            strangerLimitParent.setVisibility(View.GONE);
            strangerLimitText.setVisibility(View.GONE);
            return;
        }
        X5SocialMsgInfo msg = messages.get(position);
        if (!TextUtils.isEmpty(msg.msgContent)) {
            // The "$$" separator is literal. "a$$b" gives ["a","b"] and shows "b"; "a$$$$b" gives
            // ["a","","b"] and hides the hint. "a$$" splits to one element, because split drops
            // trailing empties, so the hint is hidden.
            String[] messageSplit = msg.msgContent.split(Pattern.quote("$$"));
            // Only index 1 is shown, so "a$$b$$c" splits to ["a","b","c"] and displays "b",
            // ignoring "c".
            if (messageSplit != null && messageSplit.length >= 2) {
                strangerLimitParent.setVisibility(View.VISIBLE);
                strangerLimitText.setVisibility(View.VISIBLE);
                if (!messageSplit[1].isEmpty()) {
                    strangerLimitText.setText(messageSplit[1]);
                    return;
                }
                strangerLimitParent.setVisibility(View.GONE);
                strangerLimitText.setVisibility(View.GONE);
                return;
            }
            // Content with no separator, such as "hint", splits to a single element, so the hint
            // is hidden.
            strangerLimitParent.setVisibility(View.GONE);
            strangerLimitText.setVisibility(View.GONE);
            return;
        }
        // Null or empty content also hides both views, so a recycled row does not show a hint left
        // from an earlier binding.
        strangerLimitParent.setVisibility(View.GONE);
        strangerLimitText.setVisibility(View.GONE);
    }
}
