/*
 * Builds and binds the shared parts of a chat message row. createHolder picks a layout and holder
 * subclass from the item type ordinal. The constructor looks up the chat manager and presenter
 * services, finds the common views and hides the nickname rows for private chat types. bindMessage
 * then fills one row from a message list: it picks the next non-system message to compare against,
 * sets the nickname, level and avatar, and decides whether the timestamp and sender header show.
 * The timeShown flag links these two visibility passes, so updateTimeVisibility must run before
 * updateSenderVisibility.
 */
package app.chat.strangerhint;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.CozeChatPresenter;
import app.social.chat.AvatarImageLoader;
import app.social.chat.CozeChatManager;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshRecycleView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51gameapp.module.login.event.X5PlayerSex;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5PrivateChatType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.tencent.qqxwandroid.R;

import java.util.List;
import java.util.Map;

/**
 * Item ViewHolder基类
 */
public class SocialMsgViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps an item type ordinal to its layout and concrete holder. Only the text holders receive
     * the chat type, and only the voice holders receive the list view. An ordinal outside the
     * thirteen branches returns null, so the caller must pass a type from X5SocialMsgListItemType.
     * Views are inflated with attachToRoot false so the RecyclerView can attach them itself.
     */
    public static SocialMsgViewHolder createHolder(int type, Context context, ViewGroup itemParent, X5PullToRefreshRecycleView listView, MsgItemListener listener, X51AppCozeType cozeType) {
        SocialMsgViewHolder viewHolder = null;
        View itemView = null;
        if (type == X5SocialMsgListItemType.XSMLIT_TEXT_OWN.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_text_own, itemParent, false);
            viewHolder = new TextOwnViewHolder(itemView, listener, cozeType, context);
        } else if (type == X5SocialMsgListItemType.XSMLIT_TEXT_OTHER.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_text_other, itemParent, false);
            viewHolder = new ChatOtherTextHolder(itemView, listener, cozeType, context);
        } else if (type == X5SocialMsgListItemType.XSMLIT_PIC_OWN.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_pic_own, itemParent, false);
            viewHolder = new PicOwnViewHolder(itemView, listener, context);
        } else if (type == X5SocialMsgListItemType.XSMLIT_PIC_OTHER.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_pic_other, itemParent, false);
            viewHolder = new PicOtherViewHolder(itemView, listener, context);
        } else if (type == X5SocialMsgListItemType.XSMLIT_DADA_OWN.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_dada_own, itemParent, false);
            viewHolder = new DadaOwnViewHolder(itemView, listener, context);
        } else if (type == X5SocialMsgListItemType.XSMLIT_DADA_OTHER.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_dada_other, itemParent, false);
            viewHolder = new DadaOtherViewHolder(itemView, listener, context);
        } else if (type == X5SocialMsgListItemType.XSMLIT_VOICE_OWN.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_voice_own, itemParent, false);
            viewHolder = new VoiceOwnViewHolder(itemView, context, listView, listener);

        } else if (type == X5SocialMsgListItemType.XSMLIT_VOICE_OTHER.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_voice_other, itemParent, false);
            viewHolder = new VoiceOtherViewHolder(itemView, context, listView, listener);

        } else if (type == X5SocialMsgListItemType.XSMLIT_SYSTEM.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_sys_msg_item, itemParent, false);
            viewHolder = new SystemViewHolder(itemView, context, listener);
        } else if (type == X5SocialMsgListItemType.XSMLIT_STRANGER_LIMIT.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_stranger_limit_msg_item, itemParent, false);
            viewHolder = new StrangerLimitViewHolder(itemView, context, listener);
        } else if (type == X5SocialMsgListItemType.XSMLIT_COMMON_HINT.ordinal()) {
            // The common hint row reuses the stranger limit layout but is bound by a different
            // holder class.
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_stranger_limit_msg_item, itemParent, false);
            viewHolder = new StrangerLimitHintHolder(itemView, context, listener);
        } else if (type == X5SocialMsgListItemType.XSMLIT_CARD_OTHER.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_card_other, itemParent, false);
            viewHolder = new CardOtherViewHolder(itemView, listener, context);
        } else if (type == X5SocialMsgListItemType.XSMLIT_CARD_OWN.ordinal()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.x5_social_module_msg_item_card_own, itemParent, false);
            viewHolder = new CardOwnViewHolder(itemView, listener, context);
        }

        return viewHolder;
    }

    public Context context; // 上下文对象

    public LinearLayout itemMainLayout; // Item布局

    public FrameLayout timeLayout; // 时间显示布局

    public TextView timeView; // 时间

    public ImageView playerIcon; // 头像

    public TextView playerNickView; // 昵称

    public TextView playerLevelView; // 等级

    /**
     * Compared against differences of msgTime, which bindTime treats as seconds, so a gap of 300
     * means five minutes.
     */
    public final int timeGapSeconds = 300; // 聊天信息同时段(聊天接受间隔时间/s)

    public final String timeFormat = "HH:mm"; // 当天时间格式

    public final String dateTimeFormat = "MM月dd日HH:mm"; // 聊天日期和时间格式

    /**
     * Passed as the request tag to AvatarImageLoader.loadAvatar, and stays empty unless changed.
     */
    public String imageTag = "";

    /**
     * bindMessage assigns this only after its range and system-message checks pass, so a skipped
     * bind leaves the previous value in place.
     */
    public X5SocialMsgInfo currentMsg = null; // 消息对象

    public int listPosition = 0;
    public int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    public MsgItemListener listener = null;

    public CozeChatManager socialDataManager = null; // 消息数据管理中心

    public CozeChatPresenter cozeConfigProvider = null; // 配置信息管理中心

    public LinearLayout nickItemParent; // 昵称、等级所在布局

    /**
     * Reads through cozeConfigProvider, which the constructor fetched; if that service lookup
     * returned null, this call throws.
     */
    public X51AppCozeType getCozeType() {
        return cozeConfigProvider.getCozeType();
    }


    /**
     * Set by updateTimeVisibility on each bind that gets past the early returns, and read by
     * updateSenderVisibility. As a result, the header stays visible on any row that starts a new
     * time block, even when the sender repeats.
     */
    public boolean timeShown = false;

    /**
     * Services are fetched before initViews and setupViews because setupViews reads the chat type
     * through cozeConfigProvider; reversing the order would dereference null. initViews calls the
     * overridable onInitViews from this constructor, so a subclass override runs before that
     * subclass's own field initializers.
     */
    public SocialMsgViewHolder(@NonNull View itemView, Context context) {
        super(itemView);

        this.context = context;
        socialDataManager = ModuleManager.getInstance().getService(CozeChatManager.class);
        cozeConfigProvider = ModuleManager.getInstance().getService(CozeChatPresenter.class);

        initViews();
        setupViews(itemView);
    }

    /**
     * 头像显示状态变化回调,子类可重写
     *
     * @param msg
     */
    public void onMsgVisibilityChanged(boolean isShowMsg, X5SocialMsgInfo msg) {

    }

    /**
     * 获取头像资源
     */
    public int getAvatarResId(String avatarKey) {
        if (TextUtils.isEmpty(avatarKey)) {
            return 0;
        }
        // Only the last segment after splitting on "_" matters. For example, "abc_03" splits into
        // ["abc","03"], and "03" selects x5_maoqiongyue. A key of "_" splits into an empty array
        // because Java drops trailing empty strings, which the length check catches. Any unmatched
        // suffix returns 0, meaning no resource.
        String[] av = avatarKey.split("_");
        if (av.length <= 0) return 0;

        String ss = av[av.length - 1];
        if (!TextUtils.isEmpty(ss)) {
            switch (ss) {
                case "01":
                    return R.drawable.x5_wuwangmiao;
                case "02":
                    return R.drawable.x5_songshu;
                case "03":
                    return R.drawable.x5_maoqiongyue;
                case "04":
                    return R.drawable.x5_gwcjj;
                case "05":
                    return R.drawable.x5_daodanxll;
            }
        }
        return 0;
    }

    /**
     * Binds the shared views first so that onInitViews overrides can already use them.
     */
    private void initViews() {
        bindViews(itemView);
        onInitViews(itemView);
    }

    /**
     * Empty hook called from the constructor right after bindViews, where subclasses look up their
     * own views.
     */
    public void onInitViews(View parentView) {
    }

    /**
     * Each lookup yields null when the inflated layout lacks that id, which is why later methods
     * null-check these fields before use.
     */
    public final void bindViews(View parentView) {
        itemMainLayout = parentView.findViewById(R.id.ll_item_main);
        timeLayout = parentView.findViewById(R.id.fl_time_layout);
        timeView = parentView.findViewById(R.id.tv_time);
        playerIcon = parentView.findViewById(R.id.iv_player_icon);
        playerNickView = parentView.findViewById(R.id.tv_player_nick);
        playerLevelView = parentView.findViewById(R.id.tv_player_level);
        nickItemParent = parentView.findViewById(R.id.ll_msg_item_nick_item_parent);
    }

    /**
     * 绑定头像点击事件
     *
     * @param msg 消息对象
     */
    public final void bindIconClick(X5SocialMsgInfo msg) {
        if (playerIcon != null) {
            // A fresh listener is set on every bind and captures msg, so a click reports the
            // message most recently bound to this recycled row. isFastClick drops rapid repeat
            // taps before the listener is reached.
            playerIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // 快速点击拦截
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    if (listener != null) {
                        listener.onAvatarClick(msg);
                    }
                }
            });
        }
    }

    /**
     * 判断userKey是否包含newhfblty_
     */
    public boolean isNewHfbltyMsg(String userKey) {
        // Plain substring test anywhere in the key; a null userKey throws NullPointerException.
        return userKey.contains("newhfblty_");
    }

    /**
     * 设置昵称姓名情况
     *
     * @param bean     消息对象
     * @param nextBean 下一个消息对象
     */
    public void updateSenderVisibility(X5SocialMsgInfo bean, X5SocialMsgInfo nextBean) {
        // A null bean hides the header. A null next message, meaning the row is last or is
        // followed only by a final system message, shows it. Otherwise the header is hidden only
        // when the ids match and no timestamp was shown for this row. Since updateTimeVisibility
        // may already have called updateHeaderVisibility, this call decides the final state.
        if (bean == null) {
            updateHeaderVisibility(false, nextBean);
            return;
        }
        if (null == nextBean) {
            updateHeaderVisibility(true, nextBean);
            return;
        }
        //公会群聊
        if (bean.privateChatType == X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue()) {
            //同一个公会不显示
            if (!TextUtils.isEmpty(bean.communityId) && bean.communityId.equals(nextBean.communityId) && !timeShown) {
                updateHeaderVisibility(false, nextBean);
            } else {
                updateHeaderVisibility(true, nextBean);
            }
        } else {
            //同一个人不显示
            if (bean.playerId == nextBean.playerId && !timeShown) {
                updateHeaderVisibility(false, nextBean);
            } else {
                updateHeaderVisibility(true, nextBean);
            }
        }
    }

    /**
     * 私聊模式下隐藏昵称和等级
     */
    public final void updatePrivateVisibility() {
        // Runs once from the constructor through setupViews. For private types,
        // updateHeaderVisibility hides nickItemParent again on each bind.
        if (X51AppCozeType.isPrivateType(getCozeType())) {
            if (nickItemParent != null) {
                nickItemParent.setVisibility(View.GONE);
            }
            if (playerNickView != null) {
                playerNickView.setVisibility(View.GONE);
            }
            if (playerLevelView != null) {
                playerLevelView.setVisibility(View.GONE);
            }
        } else {
            if (playerNickView != null) {
                playerNickView.setVisibility(View.VISIBLE);
            }
            if (playerLevelView != null) {
                playerLevelView.setVisibility(View.VISIBLE);
            }
            if (nickItemParent != null) {
                nickItemParent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called only from the constructor; parentView is not read.
     */
    public final void setupViews(View parentView) {
        updatePrivateVisibility();
    }


    public final void setIconTopMargin(int dpValue) {
        // The cast requires the icon's parent to be a RelativeLayout. The value is applied as
        // pixels with no dp conversion, unlike setNickTopMargin.
        RelativeLayout.LayoutParams lpIco = (RelativeLayout.LayoutParams) playerIcon.getLayoutParams();
        lpIco.topMargin = dpValue;
        playerIcon.setLayoutParams(lpIco);
    }

    /**
     * 绑定消息内容
     *
     * @param msgList      消息列表
     * @param listPosition 当前消息对象所在位置
     */
    public void bindMessage(List<X5SocialMsgInfo> msgList, int listPosition) {
        // Out-of-range positions and system messages return without touching the views, leaving
        // whatever a previous bind showed.
        if ((listPosition) >= msgList.size()) {
            return;
        }
        X5SocialMsgInfo bean = msgList.get(listPosition);
        if (bean.msgType == X5SocialMsgType.XSMT_SYSTEM.ordinal()) {
            return;
        }
        // Skips a single system message after this one. For [A, S, C] with S a system message,
        // binding A compares against C; if S is last, the comparison target is null. Only one
        // message is skipped, so for [A, S1, S2, C] the target becomes S2.
        X5SocialMsgInfo nextTagBean = listPosition == msgList.size() - 1 ? null : msgList.get(listPosition + 1);
        if (null != nextTagBean && nextTagBean.msgType == X5SocialMsgType.XSMT_SYSTEM.ordinal()) {
            nextTagBean = listPosition == msgList.size() - 2 ? null : msgList.get(listPosition + 2);
        }
        currentMsg = bean;
        X51AppCozeType cozeType = cozeConfigProvider.getCozeType();
        // In the global hall, the nickname gets a zone prefix from the parsed user key. A zone
        // whose server is found with name N gives "[N] name", while an unknown zone puts its id
        // inside the fallback prefix. A key that does not parse leaves the plain name.
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall ) {
            GlobalPlayerId gp = socialDataManager.getDbHelper().parseUserKey(bean.userKey);
            String nick = bean.playerName;
            if (gp != null) {
                X5ServerInfo serverInfo = IdcListManager.getInstance(context).getServerByZoneId(gp.zoneid);
                if (serverInfo != null) {
                    nick = "[" + serverInfo.getName() + "] " + nick;
                } else {
                    nick = "[未知大区" +  gp.zoneid + "] " + nick;
                }
            }
            setNickname(nick);
        } else {
            setNickname(bean.playerName);
        }
        // These three private types load a URL avatar and skip the level. Every other type shows
        // the level and resolves the avatar through loadPlayerAvatar.
        if (getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat || getCozeType() == X51AppCozeType.X5MOBILE_Private || getCozeType() == X51AppCozeType.X52ACT_Private) {
            loadAvatar(bean.avatar);
        } else {
            setLevel(bean.playerLevel);
            loadPlayerAvatar(cozeType, bean.isOwnPlayer, bean.playerAvatar, bean.userKey, bean.session);
        }
        // Order matters: updateTimeVisibility sets timeShown, which updateSenderVisibility reads
        // right after.
        updateTimeVisibility(bean, nextTagBean);
        updateSenderVisibility(bean, nextTagBean);
        bindIconClick(bean);
    }


    public final void updateHeaderVisibility(boolean bShow, X5SocialMsgInfo nextTagBean) {

        // For private types the nickname row is always hidden, whatever bShow is; only the icon
        // follows bShow.
        if (X51AppCozeType.isPrivateType(getCozeType())) {
            if (nickItemParent != null) {
                nickItemParent.setVisibility(View.GONE);
            }
            //陌生人限制或通用提示消息时,时间布局上边距置0
            if (timeLayout != null && bShow && nextTagBean != null && !TextUtils.isEmpty(nextTagBean.msgContent) && (MessageTags.isStrangerLimitMessage(nextTagBean.msgContent) || MessageTags.isCommonHintMessage(nextTagBean.msgContent))) {
                // Applies only when the header is shown and the next message's content is tagged
                // as a stranger-limit or common-hint message. The cast assumes timeLayout's parent
                // is a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
                lp.topMargin = DensityUtil.dpToPx(0);
                timeLayout.setLayoutParams(lp);
            }
        } else {
            if (nickItemParent != null) {
                if (bShow) {
                    nickItemParent.setVisibility(View.VISIBLE);
                } else {
                    nickItemParent.setVisibility(View.GONE);
                }
            }
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout while hiding it.
        if (bShow) {
            if (playerIcon != null) {
                playerIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (playerIcon != null) {
                playerIcon.setVisibility(View.INVISIBLE);
            }
        }
        // The hook receives the next message used for comparison, not the message bound to this
        // row.
        onMsgVisibilityChanged(bShow, nextTagBean);
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    /**
     * 修改Item布局的上边距
     *
     * @param dpValue
     */
    public final void setNickTopMargin(int dpValue) {
        if (itemMainLayout != null) {
            // The cast requires itemMainLayout's params to come from the RecyclerView, so it must
            // be the row root. dpValue is converted to pixels here.
            ViewGroup.MarginLayoutParams lpItemMain = (RecyclerView.LayoutParams) itemMainLayout.getLayoutParams();
            lpItemMain.topMargin = DensityUtil.dpToPx(dpValue);
            itemMainLayout.setLayoutParams(lpItemMain);
        }
    }

    public void setListener(MsgItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host supplies through createHolder or setListener; of these, only
     * onAvatarClick is invoked in this class.
     */
    public interface MsgItemListener {
        void onItemDrag(float listX, float listY, int dragStatus, int dragPosition);

        void onItemLongPress(int onItemLongPos, X5SocialMsgInfo bean);

        void onItemRetry(int pos);

        void onAvatarClick(X5SocialMsgInfo bean);

        void onCustomAction(String nativePath, String pngPath, String jsonPath);
    }

    public void setNickname(String userName) {
        // A null or empty name leaves the text from any previous bind in place.
        if (!TextUtils.isEmpty(userName)) {
            if (playerNickView != null) {
                playerNickView.setText(userName);
            }
        }
    }

    /**
     * 设置用户等级
     *
     * @param userLevel
     */
    public void setLevel(int userLevel) {
        if (playerLevelView != null) {
            // Level 12 shows "Lv.12". The value is not checked, so zero or negative levels are
            // shown as they are.
            playerLevelView.setText("Lv." + userLevel);
        }
    }


    /**
     * 不同类型消息使用不同方式加载玩家头像
     *
     * @param cozeType   聊天类型
     * @param isOwnPlayer    是否为玩家本人
     * @param avatarId    头像ID
     * @param userKey   userKey（全局玩家ID）
     * @param session 会话id
     */
    public void loadPlayerAvatar(X51AppCozeType cozeType, boolean isOwnPlayer, int avatarId, String userKey, String session) {
        if (null != playerIcon) {
            // Clears any background before an image is set, for every chat type.
            playerIcon.setBackgroundResource(0);
        }
        // gp is null when the key does not parse. It is still passed to the image loader in the
        // default branch below.
        GlobalPlayerId gp = socialDataManager.getDbHelper().parseUserKey(userKey);
        long defRid = avatarId;
        // For this private type, another player's avatar id is replaced by the head image of the
        // matching character, looked up with pstid as a string key. Own messages, unparsed keys,
        // empty maps and missing or empty entries keep avatarId. A non-numeric head image makes
        // Long.parseLong throw NumberFormatException.
        if (cozeType == X51AppCozeType.X51ACT_Private) { // 私聊时优先使用角色头像
            if (!isOwnPlayer && gp != null ) {
                if ( cozeConfigProvider.getCharacterListMap() != null  && !cozeConfigProvider.getCharacterListMap().isEmpty() ) {
                    boolean is = cozeConfigProvider.getCharacterListMap().containsKey(String.valueOf(gp.pstid));
                    if ( is ) {
                        X5GameCharacterListModel value = cozeConfigProvider.getCharacterListMap().get(String.valueOf(gp.pstid));
                        if ( value != null ) {
                            if ( !TextUtils.isEmpty(value.getHead_img()) ) {
                                defRid = Long.parseLong(value.getHead_img());
                            }
                        }
                    }
                }
            }
        }

        if (null != playerIcon) {
            // Anonymous chats show only a male or female placeholder icon, never a loaded avatar.
            // For the other side, the sex comes from the session contact, then from the session
            // map, and for an error sex from a bit of the pstid parsed from the session name.
            // Every failed lookup falls back to the male icon.
            if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
                if (!isOwnPlayer) {
                    int opSex = R.drawable.x5_icon_anonymous_nv;
                    ContactSingle cs = socialDataManager.getSessionByName(session);
                    if (cs != null) {
                        playerIcon.setImageResource(cs.sex == X5PlayerSex.SEX_Male.value ? R.drawable.x5_icon_anonymous_nan : R.drawable.x5_icon_anonymous_nv);
                    } else {
                        Map<String, ContactSingle> mapSes = socialDataManager.getSessionMap();
                        if (mapSes.containsKey(session)) {
                            ContactSingle single = mapSes.get(session);
                            if (single != null) {

                                int sex = single.sex;
                                if (sex == X5PlayerSex.SEX_Error.value) {
                                    GlobalPlayerId gPlayerId = socialDataManager.getDbHelper().parseUserKey(session);
                                    if (gPlayerId != null) {
                                        // toBinaryString has no leading zeros, so the character at
                                        // length-11 is bit 10 counted from the least significant
                                        // bit. For example, pstid 1024 gives "10000000000", and
                                        // the substring "1" is compared with the female value's
                                        // decimal string. Fewer than 11 digits means pstid is
                                        // below 1024, and the male icon is used.
                                        String binary = Long.toBinaryString(gPlayerId.pstid);
                                        if (!TextUtils.isEmpty(binary)) {
                                            if (binary.length() >= 11) {
                                                String ss = binary.substring(binary.length() - 11, binary.length() - 10);
                                                if (String.valueOf(X5PlayerSex.SEX_Female.value).equals(ss)) {
                                                    playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nv);
                                                } else {
                                                    playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                                                }
                                            } else {
                                                playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                                            }
                                        } else {
                                            playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                                        }
                                    } else {
                                        playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                                    }
                                } else {
                                    if (sex == X5PlayerSex.SEX_Male.value) {
                                        opSex = R.drawable.x5_icon_anonymous_nan;
                                    } else {
                                        opSex = R.drawable.x5_icon_anonymous_nv;
                                    }
                                    playerIcon.setImageResource(opSex);
                                }
                            } else {
                                playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                            }
                        } else {
                            playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                        }
                    }
                } else {
                    if (socialDataManager.getDbHelper()!=null){
                        // The own player's sex comes from the db helper. Anything other than male,
                        // including an error value, shows the female icon, and nothing is set when
                        // the helper is null.
                        int sex = socialDataManager.getDbHelper().getSex();
                        if (sex == X5PlayerSex.SEX_Male.value) {
                            playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                        } else {
                            playerIcon.setImageResource(R.drawable.x5_icon_anonymous_nv);
                        }
                    }
                }
            } else {
                // All non-anonymous types go through the shared loader with the parsed id and the
                // possibly replaced avatar id. The loader uses a default head placeholder and a 36
                // dp size.
                AvatarImageLoader.loadAvatars("X5SocialBaseAdapter", R.drawable.x5_icon_morentouxiang, DensityUtil.dpToPx(36), context, new AvatarImageLoader.AvatarRequest(playerIcon, gp, defRid));
            }
        }
    }

    /**
     * 加载普通头像
     *
     * @param imgUrl 头像URL
     */
    public void loadAvatar(String imgUrl) {
        // The background is cleared only for a non-empty URL. The loader is called either way,
        // after the URL passes through ensureUrl, with the default head image as placeholder.
        if (!TextUtils.isEmpty(imgUrl)) {
            playerIcon.setBackgroundResource(0);
        }
        String mImgUrl = X5EnsureUrlUtils.INSTANCE.ensureUrl(imgUrl);
        AvatarImageLoader.loadAvatar(imageTag, R.drawable.x5_icon_morentouxiang, playerIcon, mImgUrl, DensityUtil.dpToPx(36), 0);
    }

    /**
     * 更新时间显示
     */
    public void updateTimeVisibility(X5SocialMsgInfo bean, X5SocialMsgInfo prevTagBean) {
        // The argument is the next message chosen by bindMessage; with none, the time always
        // shows. Otherwise the time shows when this msgTime exceeds the next one's by at least 300
        // seconds. For example, 1000 against 700 shows it, 1000 against 800 hides it, and any
        // negative difference also hides it.
        if (null == prevTagBean) {
            timeShown = true;
            if (null != timeLayout) {
                timeLayout.setVisibility(View.VISIBLE);
            }
            // Turns the header on for a row that starts a time block. updateSenderVisibility then
            // keeps it on, because timeShown is true.
            updateHeaderVisibility(true, prevTagBean);
            bindTime(bean);
            return;
        }
        long intervalTime = bean.msgTime - prevTagBean.msgTime;
        if (intervalTime >= timeGapSeconds) { // 超出聊天接受间隔时间
            timeShown = true;
            if (null != timeLayout) {
                timeLayout.setVisibility(View.VISIBLE);
            }
            updateHeaderVisibility(true, prevTagBean);
            bindTime(bean);
        } else {
            // Hiding the time leaves the header alone; updateSenderVisibility sets it from the
            // sender ids.
            timeShown = false;
            if (null != timeLayout) {
                timeLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void bindTime(X5SocialMsgInfo bean) {
        if (null != timeView) {
            String time;
            // msgTime is in seconds, so 90 becomes 90000 ms. The comparison uses the server clock:
            // a message from the server's current day shows only hours and minutes, and any other
            // day adds the month and day.
            long text = bean.msgTime * 1000l; // /s 转换/ms
            long isToday = ServerClock.getInstance().getServerTimeMillis(); // /ms
            if (DateTimeUtil.isSameDay(text, isToday)) { // 当天情况
                time = DateTimeUtil.formatTime(timeFormat, text);
            } else {
                time = DateTimeUtil.formatTime(dateTimeFormat, text);
            }
            timeView.setText(time);
        }
    }
}
