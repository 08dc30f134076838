/*
 * Feeds a RecyclerView of recent sessions. setSessions filters and orders the incoming
 * GameNoticeBean list, then frames it with a blank header at position 0 and, at the end, either an
 * empty marker with id -1000 or, when more pages exist, a blank footer. getItemViewType maps
 * positions back to four view types (0 header, 1 session, 2 footer, 3 empty), and
 * onCreateViewHolder builds the matching holder, caching one holder each for header, footer and
 * empty. User actions reach the host through SocialSessionListener, which is passed to the header,
 * empty and session holders.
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

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import app.social.chat.CozeChatManager;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 最近联系人列表适配器
 */
public class SocialSessionListAdapter extends RecyclerView.Adapter<SessionViewHolder> {


    public interface SocialSessionListener{
        void onReloadSessions();

        void onCommentNotiClicked();

        void loadSessionIcon(GameNoticeBean gameNoticeBean, ImageView imageView, int count);

        void onSessionClick(GameNoticeBean msession);

        void onSessionSelected(GameNoticeBean todeletesession);

        GlobalPlayerId getUserKeyOf(GameNoticeBean n);

        PlayerInfoData getSocialUserBean(long kid);

        void onLikeNotiClicked();

        void onAiYouClicked();

        void onOfficialSourcesClicked();
        ContactSingle getSocialGroupBean(String puid);
    }
    public final LayoutInflater inflater;
    /**
     * The list is final and changed in place. getSessions returns this same list, so outside edits
     * change what the adapter shows without notifying it.
     */
    public final List<GameNoticeBean> sessions = new ArrayList<>();
    public final SocialSessionListener listener;
    public SessionViewHolder.HeaderViewHolder headerViewHolder;
    public SessionViewHolder.FooterViewHolder footerViewHolder;
    public SessionViewHolder.EmptyViewHolder emptyViewHolder;
    public Context context;
    public boolean hasMore = false;
    public CozeChatManager userService;
    /**
     * 构造方法
     */
    public SocialSessionListAdapter(final Context context, final SocialSessionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        userService = ModuleManager.getInstance().getModule(CozeChatManager.class);
    }

    // 空数据占位项, id 为 -1000
    public final void addEmptyItem() {
        final GameNoticeBean msession = new GameNoticeBean();
        // getItemViewType recognises the empty row by this id at the last position.
        msession.setId(-1000L);
        this.sessions.add(msession);
    }

    public final void addFooterItem() {
        // The footer bean has no id. It is told apart only by being last while hasMore is true.
        final GameNoticeBean msession = new GameNoticeBean();
        this.sessions.add(msession);
    }

    public final void addHeaderItem() {
        // Inserted at index 0 because getItemViewType treats position 0 as the header whatever
        // bean is there.
        final GameNoticeBean msession = new GameNoticeBean();
        this.sessions.add(0, msession);
    }

    public int getSessionCount() {
        return this.sessions.size();
    }

    public List<GameNoticeBean> getSessions() {
        return this.sessions;
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        // Each holder gets its bean together with its position and the total row count.
        holder.bind(this.sessions.get(position), position, this.sessions.size());
    }

    @Override
    @NonNull
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header, footer and empty holders are created once and the same instance is returned on
        // later calls. A new holder is inflated for every session row.
        if (viewType == 0) {
            if (this.headerViewHolder == null) {
                View header = this.inflater.inflate(R.layout.x5_item_recent_group_header, parent, false);
                this.headerViewHolder = new SessionViewHolder.HeaderViewHolder(header, listener, context);
            }
            return this.headerViewHolder;
        } else if (2 == viewType) {
            if (this.footerViewHolder == null) {
                this.footerViewHolder = new SessionViewHolder.FooterViewHolder(this.inflater.inflate(R.layout.x5_item_recent_no_more_footer, parent, false), context);
            }
            return this.footerViewHolder;
        } else if (3 == viewType) {
            if (this.emptyViewHolder == null) {
                this.emptyViewHolder = new SessionViewHolder.EmptyViewHolder(this.inflater.inflate(R.layout.x5_empty_data_view_common, parent, false), this.listener, context);
            }
            return this.emptyViewHolder;
        } else {
            View item = this.inflater.inflate(R.layout.x5_item_recent, parent, false);
            return new SessionViewHolder.SessionItemViewHolder(item, this.listener, context);
        }
    }

    @Override
    public int getItemCount() {
        return this.sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Only the last row can be special: the empty marker gives 3, otherwise hasMore gives 2.
        // For example, [header, A, B, footer] with hasMore maps to types 0, 1, 1, 2.
        if (position == this.sessions.size() - 1) {
            // The bean and its boxed id are null-checked before the id is unboxed and compared
            // with -1000.
            if (this.sessions.get(position) != null && this.sessions.get(position).getId() != null && this.sessions.get(position).getId() == -1000L) {
                return 3;
            }
            if (this.hasMore) {
                return 2;
            }
        }
        return 1;
    }

    public void setSessions(List<GameNoticeBean> m_sessions, boolean hasMore) {
        this.hasMore = hasMore;
        // Null or empty input only clears the list; the framing step below then adds the header
        // and the empty marker.
        if (m_sessions == null || m_sessions.isEmpty()) {
            this.sessions.clear();
        } else {
            final List<GameNoticeBean> priorities = new ArrayList<>();
            final List<GameNoticeBean> normals = new ArrayList<>();
            final List<GameNoticeBean> systems = new ArrayList<>();

            for (GameNoticeBean gameNoticeBean : m_sessions) {
                if (gameNoticeBean == null) {
                    continue;
                }
                // A bean with an empty user name is dropped unless its type ordinal is one of the
                // listed game, lobby, community or channel session types.
                if (TextUtils.isEmpty(gameNoticeBean.getUserName()) &&
                        gameNoticeBean.getType() != X5SessionTypeEnum.X52_GAME_SESSION.ordinal()
                        && gameNoticeBean.getType() != X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()
                        && gameNoticeBean.getType() != X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()
                        && gameNoticeBean.getType() != X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()
                        && gameNoticeBean.getType() != X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()
                        && gameNoticeBean.getType() != X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()
                        && gameNoticeBean.getType() != X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()
                        && gameNoticeBean.getType() != X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal()) {
                    continue;
                }

                // A like count of exactly 1 puts the bean in the priority group, which is listed
                // ahead of all others. Each group is sorted newest first.
                if (gameNoticeBean.getLikeCount() == 1) {
                    priorities.add(gameNoticeBean);
                } else {
                    normals.add(gameNoticeBean);
                }
            }

            Collections.sort(priorities, sessionComparator);
            Collections.sort(normals, sessionComparator);

            this.sessions.clear();
            this.sessions.addAll(priorities);

            List<GameNoticeBean> mCommunityList = new ArrayList<>();
            // On the last page, normals are cut after the last community C2C session. For example,
            // sorted [A(c2c), B, C(c2c), D, E] keeps A, B, C and drops D and E. If no C2C session
            // exists, all normals are kept.
            if (!hasMore) {
                if (normals.size() > 0) {
                    for (int i = normals.size() - 1; i >= 0; i--) {
                        GameNoticeBean n = normals.get(i);
                        if (X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal() == n.getType()) {
                            mCommunityList = new ArrayList<>(normals.subList(0, i + 1));
                            break;
                        }
                    }
                }
                if (mCommunityList.size() > 0) {
                    this.sessions.addAll(mCommunityList);
                } else
                    this.sessions.addAll(normals);
            } else {
                 this.sessions.addAll(normals);
            }
            this.sessions.removeAll(Collections.singleton(null));
        }

        // An empty result becomes exactly two rows, header and empty marker. Otherwise the header
        // is prepended and a footer appended only while more pages exist.
        if (this.sessions.isEmpty()) {
            addHeaderItem();
            addEmptyItem();
        } else {
            addHeaderItem();
            if (hasMore) {
                addFooterItem();
            }
        }
        this.notifyDataSetChanged();
    }

    public void updateHeaderLayout(int lobby_btn_index, int lobby_spanCount, int mobile_btn_index, int mobile_spanCount) {
        // Header calls are ignored until the RecyclerView has created the header holder.
        if (headerViewHolder != null) {
            headerViewHolder.updateLayout(lobby_btn_index, lobby_spanCount, mobile_btn_index, mobile_spanCount);
        }
    }

    /**
     * Only the cached header and footer holders are restyled here; session rows are restyled when
     * they are bound again.
     */
    public void refreshHolders() {
        if (headerViewHolder != null) {
            headerViewHolder.refreshTheme();
        }
        if (footerViewHolder != null) {
            footerViewHolder.refreshTheme();
        }
    }

    /**
     * Orders by updateTime, newest first. For lhs 100 and rhs 200, delta is 100, so the result is
     * 1 and rhs comes first. On equal times, non-channel-subscribe sessions come before
     * channel-subscribe ones. A null on either side compares as equal.
     */
    public final Comparator<GameNoticeBean> sessionComparator = new Comparator<GameNoticeBean>() {
        @Override
        public int compare(GameNoticeBean lhs, GameNoticeBean rhs) {
            if (lhs == null || rhs == null) {
                return 0;
            }
            long delta = rhs.getUpdateTime() - lhs.getUpdateTime();
            if (delta == 0) {
                //处理订阅频道置顶异常问题
                boolean ld = lhs.getType() != X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal();
                boolean rd = rhs.getType() != X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal();
                if (ld && rd) {
                    return 0;
                } else if (ld) {
                    return -1;
                } else if (rd) {
                    return 1;
                }
                return 0;
            } else if (delta > 0) {
                return 1;
            } else {
                return -1;
            }
        }
    };

}
