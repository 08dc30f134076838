/*
 * Adapts a list of chat messages for a RecyclerView. For each position, assignViewType works out a
 * layout type from the chat type, message type, sender and content tags, and also stores it in the
 * message's viewItemType. SocialMsgViewHolder.createHolder then builds the holder for that type,
 * and bindMessage fills it with the whole list and a position. setMessages swaps the list
 * reference without notifying RecyclerView, so callers must send their own change notifications.
 * Card holders are bound again each time they attach to the window.
 */
package chat;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.strangerhint.CardOtherViewHolder;
import app.chat.strangerhint.CardOwnViewHolder;
import app.chat.strangerhint.SocialMsgViewHolder;

import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshRecycleView;
import com.h3d.x51gameapp.module.social.bean.X52MobileMessageType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5PrivateChatType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<SocialMsgViewHolder> {

    /**
     * setMessages replaces this reference as it is, with no copy and no notify call.
     */
    public List<X5SocialMsgInfo> messages = new ArrayList<X5SocialMsgInfo>();
    public X51AppCozeType cozeType;
    public Context context;
    public X5PullToRefreshRecycleView listView;
    public SocialMsgViewHolder.MsgItemListener listener;
    public String keyword = "";
    /**
     * A marker payload for progress updates, although the payload overload of onBindViewHolder
     * still does a full bind.
     */
    public static final Object PAYLOAD_PROGRESS = new Object();

    public String TAG = "X5SocialModuleMsgListViewAdapter";

    public MsgListAdapter(final Context context, X5PullToRefreshRecycleView listView, SocialMsgViewHolder.MsgItemListener listener, X51AppCozeType cozeType) {
        super();
        this.context = context;
        this.listView = listView;
        this.cozeType = cozeType;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        X5SocialMsgInfo info = messages.get(position);
        if(info == null){
            // A null entry yields view type -1, which is passed straight to createHolder.
            return -1;
        }
        return assignViewType(info);
    }

    @Override
    public int getItemCount() {

        // The null check covers a null list stored through setMessages.
        return messages != null ? messages.size() : 0;

    }

    @NonNull
    @Override
    public SocialMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //根据viewType 创建对应 类型的 view holder.
        return SocialMsgViewHolder.createHolder(viewType, context, parent, listView, listener, cozeType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SocialMsgViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Card holders are bound again on attach using the messages and position stored in the
        // holder itself, not the adapter's list.
        if (holder instanceof CardOwnViewHolder) {
            CardOwnViewHolder viewHolder = (CardOwnViewHolder) holder;
            viewHolder.bindMessage(viewHolder.messages, viewHolder.position);
        } else if (holder instanceof CardOtherViewHolder) {
            CardOtherViewHolder viewHolder = (CardOtherViewHolder) holder;
            viewHolder.bindMessage(viewHolder.messages, viewHolder.position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SocialMsgViewHolder holder, int position) {
        holder.bindMessage(messages, position);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialMsgViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are not inspected, so every partial update, PAYLOAD_PROGRESS included, ends in
        // a full bindMessage.
        super.onBindViewHolder(holder, position, payloads);
        onBindViewHolder(holder, position);
    }

    public final boolean isOwn(X5SocialMsgInfo msgInfo) {
        // The caller must pass a non-null message. getItemViewType filters out null entries before
        // reaching assignViewType.
        return msgInfo.isOwnPlayer;
    }

    public void setMessages(List<X5SocialMsgInfo> messages) {
        this.messages = messages;
    }

    /** 根据不同的情况 分配内容类别 */
    public final int assignViewType(@NonNull X5SocialMsgInfo msgInfo) {
        boolean isOwn = isOwn(msgInfo);
        // For the X52 and X5MOBILE private chat types, msgType is compared with
        // X52MobileMessageType values. Any type other than TEXT or VOICE falls back to the text
        // layout.
        if (msgInfo.privateChatType == X5PrivateChatType.PRIVATE_CHAT_X52_CHAT.getValue() ||
                msgInfo.privateChatType == X5PrivateChatType.PRIVATE_CHAT_X5MOBILE_CHAT.getValue()) {
            if (msgInfo.msgType == X52MobileMessageType.TEXT.getValue()) {
                msgInfo.viewItemType =
                        isOwn ? X5SocialMsgListItemType.XSMLIT_TEXT_OWN.ordinal() :
                                X5SocialMsgListItemType.XSMLIT_TEXT_OTHER.ordinal();
            } else if (msgInfo.msgType == X52MobileMessageType.VOICE.getValue()) {
                msgInfo.viewItemType =
                        isOwn ? X5SocialMsgListItemType.XSMLIT_VOICE_OWN.ordinal() :
                                X5SocialMsgListItemType.XSMLIT_VOICE_OTHER.ordinal();
            } else {
                msgInfo.viewItemType =
                        isOwn ? X5SocialMsgListItemType.XSMLIT_TEXT_OWN.ordinal() :
                                X5SocialMsgListItemType.XSMLIT_TEXT_OTHER.ordinal();
            }
        } else if (msgInfo.msgType == X5SocialMsgType.XSMT_TEXT.ordinal()) {

            // The content tags are tested in order: stranger limit, common hint, then Jk card, and
            // the first match wins. Example: a text from another player with no tag gets
            // XSMLIT_TEXT_OTHER.
            if (msgInfo.msgContent != null && !msgInfo.msgContent.isEmpty()
                    && MessageTags.isStrangerLimitMessage(msgInfo.msgContent)) {
                // Stranger-limit and common-hint messages have no own/other variant.
                msgInfo.viewItemType = X5SocialMsgListItemType.XSMLIT_STRANGER_LIMIT.ordinal();
            } else if (msgInfo.msgContent != null && !msgInfo.msgContent.isEmpty()
                    && MessageTags.isCommonHintMessage(msgInfo.msgContent)){
                msgInfo.viewItemType = X5SocialMsgListItemType.XSMLIT_COMMON_HINT.ordinal();
            } else if (msgInfo.msgContent != null && !msgInfo.msgContent.isEmpty()
                            && MessageTags.isJkMessage(msgInfo.msgContent)) {
                msgInfo.viewItemType =
                        isOwn ? X5SocialMsgListItemType.XSMLIT_CARD_OWN.ordinal() :
                                X5SocialMsgListItemType.XSMLIT_CARD_OTHER.ordinal();
            } else {
                msgInfo.viewItemType =
                        isOwn ? X5SocialMsgListItemType.XSMLIT_TEXT_OWN.ordinal() :
                                X5SocialMsgListItemType.XSMLIT_TEXT_OTHER.ordinal();
            }

        } else if (msgInfo.msgType == X5SocialMsgType.XAOT_PIC.ordinal()) {
            msgInfo.viewItemType =
                    isOwn ? X5SocialMsgListItemType.XSMLIT_PIC_OWN.ordinal() :
                            X5SocialMsgListItemType.XSMLIT_PIC_OTHER.ordinal();
        } else if (msgInfo.msgType == X5SocialMsgType.XAOT_DADA.ordinal()) {
            msgInfo.viewItemType =
                    isOwn ? X5SocialMsgListItemType.XSMLIT_DADA_OWN.ordinal() :
                            X5SocialMsgListItemType.XSMLIT_DADA_OTHER.ordinal();
        } else if (msgInfo.msgType == X5SocialMsgType.XAOT_VOICE.ordinal()) {
            msgInfo.viewItemType =
                    isOwn ? X5SocialMsgListItemType.XSMLIT_VOICE_OWN.ordinal() :
                            X5SocialMsgListItemType.XSMLIT_VOICE_OTHER.ordinal();
        } else if (msgInfo.msgType == X5SocialMsgType.XSMT_SYSTEM.ordinal()) {
            // System messages use one layout whoever sent them.
            msgInfo.viewItemType = X5SocialMsgListItemType.XSMLIT_SYSTEM.ordinal();
        }
        // When no branch matches, whatever value viewItemType already held is returned unchanged.
        return msgInfo.viewItemType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void refreshProgress(int itemPos) {
        // Throws if itemPos is outside the current list. After that only this item is notified,
        // with the progress payload.
        X5SocialMsgInfo info = messages.get(itemPos);
        info.localPictureUpLoadProgress = info.localPictureUpLoadProgress;
        notifyItemChanged(itemPos, PAYLOAD_PROGRESS);
    }
}
