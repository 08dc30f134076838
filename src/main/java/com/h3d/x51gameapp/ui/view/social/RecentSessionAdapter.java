/*
 * Shows a list of sessions in which entries with a getLikeCount of 1 come first, each group newest
 * first, with an optional footer row at the end. setSessions filters and orders the input, appends
 * a blank GameNoticeBean as the footer entry, and refreshes the list. getItemViewType then reports
 * type 1 for the last row when hasFooter is set, and onCreateViewHolder builds the footer or a
 * session holder to match. Every row, including the footer, is bound from the same sessions list,
 * and each session holder receives the listener.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentSessionAdapter extends RecyclerView.Adapter<SocialItemViewHolder> {
    /**
     * When a footer was added, it is the last entry here, so counts and iteration include it.
     */
    public final List<GameNoticeBean> sessions = new ArrayList<>();
    public final LayoutInflater inflater;
    public boolean hasFooter = false;
    /**
     * Created once and returned for every later footer view request.
     */
    public SocialItemViewHolder.RecentGroupTitleViewHolder footerHolder;
    public CozeChatManager contactCache;
    public final RecentSessionListener listener;
    public Context context;

    public RecentSessionAdapter(final Context context, final RecentSessionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        contactCache = ModuleManager.getInstance().getModule(CozeChatManager.class);
    }

    // pls use the mothed to get the item count
    public int getSessionCount() {
        return sessions.size();
    }

    // pls use this method to iterate through all items
    public List<GameNoticeBean> getSessions() {
        return sessions;
    }

    @NonNull
    @Override
    public SocialItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the footer, which getItemViewType reports only for the last position.
        if (1 == viewType) {
            if (footerHolder == null) {
                footerHolder = new SocialItemViewHolder.RecentGroupTitleViewHolder(inflater.inflate(R.layout.x5_item_recent_no_more_footer, parent, false));
            }
            return footerHolder;
        }
        return new SocialItemViewHolder.RecentSessionViewHolder(inflater.inflate(R.layout.x5_item_game_recent, parent, false), listener, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialItemViewHolder holder, int position) {
        // Passes the list size including any footer, so holders see the same count as
        // getItemCount.
        holder.bind(sessions.get(position), sessions.size());
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // hasFooter is stored by setSessions before the list is built, which keeps this test in
        // step with the blank footer entry.
        if ((position == (sessions.size() - 1)) && hasFooter) {
            return 1;
        }
        return 0;
    }

    public void setSessions(List<GameNoticeBean> sessionList, boolean hasFooter) {
        this.hasFooter = hasFooter;
        this.sessions.clear();
        if (sessionList != null && !sessionList.isEmpty()) {
            List<GameNoticeBean> fixedSessionList = new ArrayList<>();
            List<GameNoticeBean> nonFixedSessionList = new ArrayList<>();
            List<GameNoticeBean> anchorList = new ArrayList<>();
            for (GameNoticeBean item : sessionList) {
                if (item == null) {
                    continue;
                }
                // Keeps an entry only if it has a user name or is one of the five listed session
                // types; every other entry, and every null, is dropped.
                if (TextUtils.isEmpty(item.getUserName()) == false ||
                        item.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() ||
                        item.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() ||
                        item.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() ||
                        item.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal() ||
                        item.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
                    // A like count of exactly 1 puts the session in the first group; 0, 2 or any
                    // other value sends it to the second.
                    if (item.getLikeCount() == 1) {
                        fixedSessionList.add(item);
                    } else {
                        nonFixedSessionList.add(item);
                    }
                } else {
                    // 如果userName为空，则直接不显示了
                    continue;
                }
            }

            Collections.sort(fixedSessionList, sessionComparator);
            Collections.sort(nonFixedSessionList, sessionComparator);
            sessions.addAll(fixedSessionList);
            sessions.addAll(nonFixedSessionList);
            sessions.removeAll(Collections.singleton(null));
        }
        // The footer is added only when at least one session survived filtering, so an empty list
        // shows no footer even with hasFooter set.
        if (sessions != null && !sessions.isEmpty() && hasFooter) {
            addFooterItem();
        }
        notifyDataSetChanged();
    }

    public final Comparator<GameNoticeBean> sessionComparator = new Comparator<GameNoticeBean>() {
        public int compare(GameNoticeBean o1, GameNoticeBean o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            // Newer update times come first: for times 100 and 250 the result is 150, which places
            // the 250 session ahead.
            return (int) (o2.getUpdateTime() - o1.getUpdateTime());
        }

    };

    /**
     * A new, empty GameNoticeBean becomes the footer row at the end of the list.
     */
    public final void addFooterItem() {
        GameNoticeBean item = new GameNoticeBean();
        sessions.add(item);
    }


    // provide the client need interfaces
    public interface RecentSessionListener {
        GlobalPlayerId getSessionMessage(GameNoticeBean friend);

        void onSessionClick(GameNoticeBean friend);

        void onSessionLongClick(GameNoticeBean friend);

        boolean onViewTouched(View v);

        void loadAvatar(ImageView imageView, String name, int sex);

        void loadImage(String url, ImageView imageView, int width, int height);

        PlayerInfoData findContact(long pstid);

        ContactSingle findContactByName(String myUserName);

        void onSessionsChanged(List<GameNoticeBean> sessions);
    }
}
