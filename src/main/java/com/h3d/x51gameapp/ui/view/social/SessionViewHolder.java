/*
 * Holds the row views of the messages tab's session list: an abstract base keeps the Context and
 * sets the theme background, and four nested kinds fill in bind. Only the session row reads the
 * GameNoticeBean. The header and empty rows wire their clicks once, in the constructor, to the
 * SocialSessionListAdapter listener, and they and the footer leave bind empty. The session row
 * instead rewires its click and long click on every bind, so a recycled row always acts on the
 * session it now shows.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.tencent.qqxwandroid.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The rows of the messages tab's session list (SocialSessionListAdapter): the header with the
 * group chat entries, a session, the "no more" footer and the empty placeholder.
 */
public abstract class SessionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so refreshTheme can resolve the theme colour after construction.
     */
    public final Context context;

    public SessionViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * Called for every row; position and size are the adapter's. None of the kinds shown here
     * reads position or size.
     */
    public abstract void bind(GameNoticeBean session, int position, int size);

    /**
     * Inherited by every kind, so a theme change repaints each row's background with the current
     * x5_bg colour.
     */
    public void refreshTheme() {
        itemView.setBackgroundColor(context.getColor(R.color.x5_bg));
    }

    /** The group chat entries (game hall, mobile games, cross-server hall), search and refresh. */
    public static class HeaderViewHolder extends SessionViewHolder {
        public final SocialSessionListAdapter.SocialSessionListener listener;

        public HeaderViewHolder(@NonNull View itemView, SocialSessionListAdapter.SocialSessionListener listener, Context context) {
            super(itemView, context);
            this.listener = listener;
            // Each header entry is looked up once here, so later binds cannot rewire these clicks.
            click(R.id.recent_header_lobby, v -> listener.onLikeNotiClicked());
            click(R.id.recent_header_mobile, v -> listener.onAiYouClicked());
            click(R.id.recent_header_cross, v -> listener.onOfficialSourcesClicked());
            click(R.id.recent_header_search, v -> listener.onCommentNotiClicked());
        }

        /**
         * Skips ids the inflated layout does not contain instead of throwing, so a header layout
         * may leave out any of the four entries.
         */
        private void click(int id, View.OnClickListener l) {
            View view = itemView.findViewById(id);
            if (view != null) view.setOnClickListener(l);
        }

        @Override
        public void bind(GameNoticeBean session, int position, int size) {
        }

        /** Puts the lobby and mobile-games entries at the given places of the header. */
        public void updateLayout(int lobbyIndex, int lobbySpan, int mobileIndex, int mobileSpan) {
            View lobby = itemView.findViewById(R.id.recent_header_lobby);
            View mobile = itemView.findViewById(R.id.recent_header_mobile);
            // Only the sign of each index matters here: below 0 hides the entry with GONE so it
            // takes no space, and 0 or more shows it.
            if (lobby != null) lobby.setVisibility(lobbyIndex >= 0 ? View.VISIBLE : View.GONE);
            if (mobile != null) mobile.setVisibility(mobileIndex >= 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** One session: avatar, name, last message, time, unread count; click opens, long click deletes. */
    public static class SessionItemViewHolder extends SessionViewHolder {
        public final SocialSessionListAdapter.SocialSessionListener listener;
        public final ImageView avatar;
        public final TextView name;
        public final TextView lastMessage;
        public final TextView time;
        public final TextView unread;
        public final View pinned;
        public final View muted;

        public SessionItemViewHolder(@NonNull View itemView, SocialSessionListAdapter.SocialSessionListener listener, Context context) {
            super(itemView, context);
            this.listener = listener;
            avatar = itemView.findViewById(R.id.recent_item_avatar);
            name = itemView.findViewById(R.id.recent_item_name);
            lastMessage = itemView.findViewById(R.id.recent_item_message);
            time = itemView.findViewById(R.id.recent_item_time);
            unread = itemView.findViewById(R.id.recent_item_unread);
            pinned = itemView.findViewById(R.id.recent_item_top);
            muted = itemView.findViewById(R.id.recent_item_mute);
        }

        @Override
        public void bind(GameNoticeBean session, int position, int size) {
            String title = session.getLocation();
            // The title falls back in three steps: location, then the display name of the group
            // keyed by nickname when location is empty and such a group exists, then the nickname
            // itself on the next line.
            if (TextUtils.isEmpty(title) && listener.getSocialGroupBean(session.getNickname()) != null) {
                title = listener.getSocialGroupBean(session.getNickname()).getDisplayName();
            }
            name.setText(TextUtils.isEmpty(title) ? session.getNickname() : title);
            String tag = session.getTag();
            // Only community C2C sessions with a tag longer than 3 characters are rewritten. A tag
            // of exactly "img" is left as it is.
            if (session.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal() && tag != null && tag.length() > 3) { // as the IM banner (ImUtils) shows it
                // An "img" prefix shows the picture label. A "000" or "00l" prefix is cut off, so
                // "000hello" shows "hello". Any other tag is shown unchanged.
                tag = tag.startsWith("img") ? "[图片]" : tag.startsWith("000") || tag.startsWith("00l") ? tag.substring(3) : tag;
            }
            lastMessage.setText(tag);
            // The stored time is in seconds and is multiplied by 1000 for Date. It is shown as
            // month-day hour:minute in the default locale, and 0 or less shows nothing.
            time.setText(session.getUpdateTime() <= 0 ? "" // in seconds
                    : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(session.getUpdateTime() * 1000)));
            int count = session.getMemberCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // The text is set even when the badge is hidden. Counts above 99 are capped, so 150
            // shows "99+" and 42 shows "42".
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            // Only a value of exactly 1 shows the marker; 0, 2 or an unset value hides it. The
            // same holds for seatCount on the next line.
            pinned.setVisibility(session.getLikeCount() == 1 ? View.VISIBLE : View.GONE);
            muted.setVisibility(session.getSeatCount() == 1 ? View.VISIBLE : View.GONE);
            // The unread count goes to the listener along with the view, so the icon loader can
            // take it into account.
            listener.loadSessionIcon(session, avatar, count);
            // Each bind replaces the listeners, so the lambdas capture the session bound now and
            // not the one from the row's previous use.
            itemView.setOnClickListener(v -> listener.onSessionClick(session));
            itemView.setOnLongClickListener(v -> {
                listener.onSessionSelected(session);
                // Returning true consumes the long click, so no plain click follows it.
                return true;
            });
        }
    }

    /** The "no more sessions" footer. */
    public static class FooterViewHolder extends SessionViewHolder {
        public FooterViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void bind(GameNoticeBean session, int position, int size) {
        }
    }

    /** Shown when there are no sessions; its button reloads them. */
    public static class EmptyViewHolder extends SessionViewHolder {
        public EmptyViewHolder(@NonNull View itemView, SocialSessionListAdapter.SocialSessionListener listener, Context context) {
            super(itemView, context);
            View refresh = itemView.findViewById(R.id.tv_reload_refresh);
            // A layout without the reload button leaves this row with no click at all.
            if (refresh != null) refresh.setOnClickListener(v -> listener.onReloadSessions());
        }

        @Override
        public void bind(GameNoticeBean session, int position, int size) {
        }
    }
}
