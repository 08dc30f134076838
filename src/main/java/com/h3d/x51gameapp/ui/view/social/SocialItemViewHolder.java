/*
 * Holds the rows of a game's recent sessions list: an abstract base with one bind contract, a
 * footer that shows nothing per session, and a session row. The session row finds its views once
 * in the constructor. On each bind it fills them from a GameNoticeBean and rewires its clicks to
 * the RecentSessionAdapter listener.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.tencent.qqxwandroid.R;

/** The rows of a game's recent sessions list (RecentSessionAdapter): a session, or the footer. */
public abstract class SocialItemViewHolder extends RecyclerView.ViewHolder {

    public SocialItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * size is the adapter's item count; neither kind shown here reads it.
     */
    public abstract void bind(GameNoticeBean session, int size);

    /** The "no more sessions" footer. */
    public static class RecentGroupTitleViewHolder extends SocialItemViewHolder {
        public RecentGroupTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(GameNoticeBean session, int size) {
        }
    }

    /** One game session: avatar, name, last message and unread count. */
    public static class RecentSessionViewHolder extends SocialItemViewHolder {
        public final RecentSessionAdapter.RecentSessionListener listener;
        public final Context context;
        public final ImageView avatar;
        public final TextView name;
        public final TextView lastMessage;
        public final TextView unread;
        public final View pinned;
        public final View muted;

        public RecentSessionViewHolder(@NonNull View itemView, RecentSessionAdapter.RecentSessionListener listener, Context context) {
            super(itemView);
            this.listener = listener;
            this.context = context;
            avatar = itemView.findViewById(R.id.recent_item_avatar);
            name = itemView.findViewById(R.id.recent_item_name);
            lastMessage = itemView.findViewById(R.id.recent_item_message);
            unread = itemView.findViewById(R.id.recent_item_unread);
            pinned = itemView.findViewById(R.id.recent_item_top);
            muted = itemView.findViewById(R.id.recent_item_mute);
        }

        @Override
        public void bind(GameNoticeBean session, int size) {
            // Location is the title when set; otherwise the nickname is shown.
            name.setText(TextUtils.isEmpty(session.getLocation()) ? session.getNickname() : session.getLocation());
            lastMessage.setText(session.getTag());
            int count = session.getMemberCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // The full count is written with no cap, so 150 shows "150". The text is set even when
            // the badge is hidden.
            unread.setText(String.valueOf(count));
            // Only a value of exactly 1 shows the pinned marker, and the same holds for seatCount
            // and the muted marker.
            pinned.setVisibility(session.getLikeCount() == 1 ? View.VISIBLE : View.GONE);
            muted.setVisibility(session.getSeatCount() == 1 ? View.VISIBLE : View.GONE);
            // The avatar is keyed by nickname and gets commentCount and a target size of 48dp
            // converted to pixels for the current screen.
            listener.loadImage(session.getNickname(), avatar, session.getCommentCount(), DensityUtil.dpToPx(48));
            // Rebound on each bind so a recycled row opens the session it now shows; the long
            // click returns true to consume the event.
            itemView.setOnClickListener(v -> listener.onSessionClick(session));
            itemView.setOnLongClickListener(v -> {
                listener.onSessionLongClick(session);
                return true;
            });
        }
    }
}
