package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import app.mvp.FragmentViewHost;
import io.flutter.plugin.common.MethodChannel;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.account.bean.X5GameInfoBean;
import com.h3d.x51gameapp.module.login.event.X5PlayerSex;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatInfoOptionType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportEntry;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportOption;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeConfig;
import com.h3d.x51gameapp.module.social.event.EventTypeBean;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.ui.view.offswitch.X5OnOffView;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.message.X5ChatReportView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qqxwandroid.R;

import app.social.chat.AvatarImageLoader;
import app.social.chat.ChatContactsManager;
import app.social.chat.CozeChatManager;
import app.social.flame.ChatOperationContract;
import app.flutter.FlutterChannelHandler;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.mvp.FragmentViewHost;
import app.pocket.PersonInfoModule;
import app.request.RequestCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatOperationDetailPage extends X5BaseFragment2 implements ChatOperationContract.ChatPresenter, X5TitleBar.OnBackClickListener {
    @InjectedField
    private X5TitleBar xsmmtb_title_bar;

    /* 大区信息控件 */
    @InjectedField
    private ImageView iv_game_icon;
    @InjectedField
    private TextView tv_game_user_nick;
    @InjectedField
    private TextView tv_game_name;
    @InjectedField
    private TextView tv_area_name_level;
    @ClickableField
    private FrameLayout fl_community_info_layout;
    @InjectedField
    private X5TextView tx_community_nickname;
    @InjectedField
    private X5TextView tv_note;
    @InjectedField
    private View view_community_info_line;
    @InjectedField
    private RelativeLayout x5_relativelayout_op_parent;
    /**
     * Receives every data lookup and user action this page delegates; it is set by the constructor
     * and used without null checks throughout, so the page must be built with a non-null instance.
     */
    public ChatOperationContract.ChatView presenter = null;

    @InjectedField
    private X5TextView tv_top_chat_title;

    /**
     * Divider under the pin row; applyLayoutForType shows it first and hides it again for hall,
     * guild and other group types.
     */
    @InjectedField
    View view_zhiding_line;

    /* 会话类型*/
    public X51AppCozeType cozeType = X51AppCozeType.X51ACT_Private;
    /* 消息免打扰标记*/
    public boolean undisturbFlag = false;
    /* 是否已加入黑名单*/
    public boolean blacklistFlag = false;
    /* 是否已置顶*/
    public boolean zhidingFlag = false;
    /* 头部大头像*/
    @InjectedField
    private X5SocialModuleOprationDetailHeaderListView xsmodhlv_header_view;
    @InjectedField
    private View view_head_bottom_margin;
    @InjectedField
    private FrameLayout fl_gn_layout;
    @InjectedField
    private TextView iv_gn_btn;
    @InjectedField
    private FrameLayout fl_zd_layout;
    /*置顶 开关*/
    @ClickableField
    private X5OnOffView iv_zd_btn;
    @ClickableField
    private RelativeLayout ll_new_header_layout;
    @InjectedField
    private FrameLayout fl_hmd_layout;
    /* 拉黑开关*/
    @ClickableField
    private X5OnOffView iv_hmd_btn;
    @InjectedField
    private FrameLayout fl_mdr_layout;
    @InjectedField
    private ScrollView player_detail_scrollView;
    /* 免打扰开关*/
    @ClickableField
    private X5OnOffView iv_mdr_btn;
    @InjectedField
    private View fl_mdr_div;
    @ClickableField
    private FrameLayout fl_sclt_layout;
    @InjectedField
    private X5TextView tv_add_black_title;
    @InjectedField
    private ImageView iv_social_module_op_detail_bg;
    @InjectedField
    private ImageView iv_go_icon;
    @InjectedField
    private View view_no_disturb_line;
    @InjectedField
    private View view_x5_delete_chat_line;
    @InjectedField
    private X5TextView tv_delete_history_show_content;
    @InjectedField
    private X5TextView tv_message_no_disturb_title;


    @ClickableField
    private ConstraintLayout clOpDetailFlame;
    @InjectedField
    private ImageView ivOpDetailFlame;
    @InjectedField
    private X5TextView tv_flame_title;
    /**
     * Last hot level passed to setFlameLevel, stored even when the flame icon itself is not
     * updated.
     */
    public int flameLevel;

    /*换家族关系*/
    @ClickableField
    private FrameLayout ll_change_family_relationship_layout;
    @InjectedField
    private TextView tv_change_family_relationship;
    @ClickableField
    private FrameLayout ll_add_anonymous_family_layout;
    @InjectedField
    private X5TextView tv_add_anonymous_family_relationship;
    @InjectedField
    private TextView tv_change_family_relationship_line;
    @InjectedField
    private View view_add_anonymous_family_line;
    /*备注*/
    @InjectedField
    private X5TextView tv_remark_title;
    @ClickableField
    private FrameLayout ll_beizhu_layout;
    @InjectedField
    private TextView tv_nick;

    /*查看同款装扮*/
    @ClickableField
    private FrameLayout ll_view_the_outfit_layout;
    @InjectedField
    private View view_the_outfit_line;
    @InjectedField
    private X5TextView tv_view_the_outfit;

    /*举报*/
    @ClickableField
    private FrameLayout ll_report_layout;
    @InjectedField
    private X5TextView tv_report;

    /**
     * layout distance
     */
    public final int dp17First = DensityUtil.dpToPx(17.0F);
    public final int dp17Second = DensityUtil.dpToPx(17.0F);
    /**
     * Top padding of 16dp in pixels that applyHeaderPadding gives the member header list for
     * official, private and group chat types.
     */
    public final int headerTopPadding = DensityUtil.dpToPx(16.0F);

    /**
     * 头部点击是否被屏蔽
     */
    public boolean headerClickBlocked = false;

    /*根布局*/
    public ViewGroup rootView;
    /**
     * Window manager of the hosting activity, captured in onCreateView and used to add and remove
     * the full-screen report overlay.
     */
    public WindowManager windowManager;
    /**
     * Report overlay currently attached to the window, or null; showReportDialog creates it and
     * reportViewCallback removes and clears it, so each finished report builds a fresh view the
     * next time.
     */
    public X5ChatReportView chatReportView;

    public String pendingText;

    /**
     * Parsed from the info JSON in setChatTypeWithInfo; refreshPlayerInfo reads the peer's user
     * JSON from it for X52 and mobile private chats, and those header fields stay empty while it
     * is null.
     */
    public X52MobileCommonBean commonBean;

    /*备注昵称*/
    public String remarkNick = "";

    /*举报界面回调*/
    public X5ChatReportView.ReportCallback reportViewCallback = new X5ChatReportView.ReportCallback() {
        @Override
        public void onReport(int reportType, String text, boolean cancelReport) {
            // The overlay is detached before anything else, whether the report was sent or
            // cancelled; the getParent check skips removal for a view that is not attached, and
            // clearing the field makes showReportDialog create a new overlay next time.
            if (chatReportView != null && windowManager != null && chatReportView.getParent() != null) {
                chatReportView.hideInputMethod();
                windowManager.removeView(chatReportView);
                chatReportView = null;
            }
            // A cancelled report stops here; otherwise a second confirmation follows, and only its
            // OK button calls presenter.reportPlayer.
            if (cancelReport) {
                return;
            }
            //展示确认对话框
            showReportConfirm(reportType, text);
        }
    };

    /**
     * Stores the contract object used for all data lookups and remote actions on this page.
     */
    public ChatOperationDetailPage(ChatOperationContract.ChatView presenter) {
        this.presenter = presenter;
    }


    @Override
    public String getRelationshipText() {
        // Returns the current text of the relationship row, as set by applyLayoutForType or
        // onPersonInfoLoaded, or an empty string when the view is not bound or the label is empty.
        if (tv_change_family_relationship != null && !TextUtils.isEmpty(tv_change_family_relationship.getText().toString())) {
            return tv_change_family_relationship.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void onReportSubmit(int reportType, String description) {

    }

    @Override
    public void refreshUnDistrub(boolean unDistrub) {
        // Broadcasts a CozeConfig with empty ids, then sets the mute switch to the given value
        // without animation, which also updates undisturbFlag.
        postChatEvent("", "");
        applyUndisturbState(false, unDistrub);
    }

    @Override
    public void onZhidingModifyComplete(boolean success, boolean hasZhiding) {
        // Failures change nothing, and an unchanged state returns early; this matters because the
        // animated path uses toggle, which flips the switch, so a second toggle for the same state
        // would leave it showing the wrong value.
        if (success) {
            if (zhidingFlag == hasZhiding) {
                return;
            }
            setZhidingStateAndSync(true, hasZhiding);
        }
    }

    @Override
    public void setHeaderClickBlocked(boolean can) {
        // True blocks the header clicks that bindHeaderItemClick's listener and onNewHeaderClick
        // would otherwise turn into a player page.
        headerClickBlocked = can;
    }

    @Override
    public void refreshBlackListStatus() {
        // Only the three private types that have a blacklist row re-read the blacklist state; any
        // other type ignores the call.
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat || cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            refreshBlockedStatus();
        }
    }

    @Override
    public void onGroupMembersLoaded(List<ContactSingle> contacts) {
        // A null or empty member list hides both the header list and the divider below the mute
        // row instead of leaving an empty strip.
        if (contacts != null && contacts.size() > 0) {
            setupHeaderList(contacts);
        } else {
            xsmodhlv_header_view.setVisibility(View.GONE);
            fl_mdr_div.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommunityNickname(String nick) {
        // Fills the community nickname row from the x5_community_nickname format string and makes
        // that row visible.
        tx_community_nickname.setText(mContext.getString(R.string.x5_community_nickname, nick));
        fl_community_info_layout.setVisibility(View.VISIBLE);
    }

    public final void noOp() {

    }

    /**
     * 设置关系 热度标签
     */
    @Override
    public void setFlameLevel(int privateHotLevel) {
        // Records the level, then updates the flame icon only for family or cross-server friends.
        // Level 0 uses the first highlight drawable when that array is non-empty; levels 1 to
        // hmDrawableIds.length map to index level-1, so level 3 picks hmDrawableIds[2]. Negative
        // levels or levels past the array leave the current background unchanged.
        flameLevel = privateHotLevel;
        if (isFamilyFriend() || isCrossServerFriend()) {
            if (privateHotLevel == 0 && privateHotLevel < AppConstants.hmHighlightDrawableIds.length) {
                int resId = AppConstants.hmHighlightDrawableIds[privateHotLevel];
                ivOpDetailFlame.setBackground(DrawableUtils.loadDrawable(ivOpDetailFlame.toString(), resId));
            } else if (privateHotLevel > 0 && privateHotLevel <= AppConstants.hmDrawableIds.length) {
                int resId = AppConstants.hmDrawableIds[privateHotLevel - 1];
                ivOpDetailFlame.setBackground(DrawableUtils.loadDrawable(ivOpDetailFlame.toString(), resId));
            }
        }
    }

    public final void onAddAnonymousFamilyClick() {
        // This row is shown by applyLayoutForType only in anonymous chats whose peer is not yet an
        // anonymous friend; the request itself is left to the presenter.
        presenter.addAnonymousFriend();
    }

    /**
     * 打开角色页
     */
    public final void openPlayerInfo(GlobalPlayerId playerInfo) {
        // Logs only when an id is given. In X51 private chats the request is dropped when the
        // presenter's player record has the anonymous-friend status; every other case, including
        // the null id sent by onNewHeaderClick, goes to presenter.onHeadClicked.
        if (playerInfo != null)
            LogUtils.info(TAG, "(onHeaderItemClick) playerInfo:" + playerInfo.toString());
        if (cozeType == X51AppCozeType.X51ACT_Private && presenter.getPlayerInfo() != null && presenter.getPlayerInfo().status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            return;
        }
        presenter.onHeadClicked(playerInfo);
    }

    /**
     * 拉黑开关点击
     */
    public final void onBlacklistToggle() {
        // hasBlock is the state the user asks for, the switch's current state inverted, read
        // before anything changes.
        boolean hasBlock = !iv_hmd_btn.getSwitchState();
        // Community chats hand the whole decision to a Flutter dialog, passing the peer uid when
        // present and a block or unblock option type; the Flutter reply is ignored and this method
        // does not change the switch.
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            HashMap<String, Object> playerInfo = presenter.getExtraParams();
            if (playerInfo != null) {
                HashMap<String, Object> dialogParams = new HashMap<>();
                if (playerInfo.containsKey("uid")) {
                    dialogParams.put("uid", playerInfo.get("uid"));
                }
                dialogParams.put("chatInfoOptionType", (hasBlock ? X5ChatInfoOptionType.CHAT_INFO_COMMUNITY_BLACK : X5ChatInfoOptionType.CHAT_INFO_COMMUNITY_CANCEL_BLACK).getValue());
                FlutterChannelHandler.getInstance().callFlutter("request_private_chat_manage_dialog", dialogParams, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {

                    }

                    @Override
                    public void error(@NonNull String code, @Nullable String msg, @Nullable Object details) {

                    }

                    @Override
                    public void notImplemented() {

                    }
                });
            }
        } else if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            // X51 private and anonymous chats go through the native checks in onBlacklistClick;
            // other chat types do nothing on this switch.
            onBlacklistClick();
        }
    }

    public final void onModifyRemarkClick() {
        LogUtils.debug(TAG, "(onModifyNickLayoutClick) ");
        // Anonymous chats allow a remark only for anonymous friends, and every other type requires
        // a family or cross-server friendship; failing the check shows a toast and never opens the
        // editor.
        if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (!isAnonymousFriend()) {
                X5ToastUtil.showToast(mContext, "该玩家不是匿名好友，无法修改备注");
                return;
            }
            openRemarkEditor();
        } else {
            if (!isFamilyFriend() && !isCrossServerFriend()) {
                X5ToastUtil.showToast(mContext, "该玩家不是家族好友，无法修改备注");
                return;
            }
            openRemarkEditor();
        }
    }

    /**
     * 热度标签
     */
    public final void onFlameClick() {
        // Loading and showing the flame details is left entirely to the presenter.
        presenter.loadFlameData();
    }

    /**
     * 清空记录
     */
    public final void onRemoveHistoryClick() {
        LogUtils.debug(TAG, "(onRemoveMsgBtnClick) ");
        // Deleting local history always goes through the confirmation dialog; clearLocalHistory
        // runs only from its OK button.
        showDeleteHistoryConfirm();
    }

    /**
     * 免打扰开关点击
     */
    public final void onUndisturbClick() {
        LogUtils.debug(TAG, "(onUnDistrubBtnClick) ");
        // Community chats change the mute state directly through the IM SDK for the peer's IM user
        // id from the extra params. Status 0 is sent when the chat is muted now and 2 when it is
        // not, so with undisturbFlag true the request is 0 and success sets the flag to false.
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            HashMap<String, Object> playerInfo = presenter.getExtraParams();
            String iMUserId = (String) playerInfo.get("iMUserId");
            String conversationId = (String) playerInfo.get("conversationId");

            List<String> conversations = new ArrayList<String>();
            conversations.add(iMUserId);
            int disturbStatus = undisturbFlag ? 0 : 2;
            ImUtils.INSTANCE.setConversionDisturbStatus(conversations, disturbStatus, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    // Errors are only logged; the flag and the switch keep their old values.
                    if (!TextUtils.isEmpty(desc)) {
                        LogUtils.info(ChatOperationDetailPage.this.TAG, desc);
                    }
                }

                @Override
                public void onSuccess() {
                    // On success the flag is derived from the status that was sent, the change is
                    // broadcast with the user and conversation ids, the switch is redrawn without
                    // animation and Flutter is told the new mute value.
                    if (disturbStatus == 0) undisturbFlag = false;
                    else undisturbFlag = true;
                    postChatEvent(iMUserId, conversationId);
                    refreshUnDistrub(undisturbFlag);

                    //发通知给flutter
                    postCommunityMuteStatus(iMUserId, undisturbFlag);
                }
            });
        } else if (cozeType != X51AppCozeType.X52ACT_Private && cozeType != X51AppCozeType.X5MOBILE_Private) {
            // Both remaining branches ask the presenter for the inverse of the current flag; this
            // method does not change the switch, and onUnDistrubModifyComplete applies a confirmed
            // result.
            setUndisturbRemote(!undisturbFlag);
        } else {
            setUndisturbRemote(!undisturbFlag);
        }
    }

    /**
     * 置顶开关点击
     */
    public final void onTopChatClick() {
        // Each branch requests the inverse of zhidingFlag and none touches the switch directly, so
        // the visible state follows the result callbacks.
        if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            presenter.setTopState(!zhidingFlag);
        } else if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            // Community chats pin through a session flag update: a GameNoticeBean typed as
            // X5_COMMUNITY_C2C carries the conversation id in its badge URL field. Without a
            // conversation id in the extra params nothing happens.
            HashMap<String, Object> playerInfo = presenter.getExtraParams();
            if (playerInfo != null && playerInfo.containsKey("conversationId")) {
                String conversationId = (String) playerInfo.get("conversationId");
                GameNoticeBean bean = new GameNoticeBean();
                bean.setType(X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal());
                bean.setBadgeUrl(conversationId);
                presenter.updateSessionFlag(bean, !zhidingFlag);
            }
        } else if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_GlobalHall || cozeType == X51AppCozeType.X51ACT_GameHall || cozeType == X51AppCozeType.X51ACT_Guild || cozeType == X51AppCozeType.X51ACT_SmallGroup || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            presenter.setTopState(!zhidingFlag);
        } else if (cozeType == X51AppCozeType.X51ACT_GuanFang) {
            // Official chats use the separate pinned call in setGuanFangMark; a type matched by no
            // branch ignores the click.
            setGuanFangMark(!zhidingFlag);
        }
    }

    public final void setGuanFangMark(boolean isMark) {
        // Official chats pin through presenter.setPinned rather than setTopState.
        presenter.setPinned(isMark);
    }

    public final void onBlacklistClick() {
        LogUtils.debug(TAG, "(onHasJoinBlackListBtnClick) ");
        // Adding to the blacklist always needs the confirmation dialog, while removing
        // (blacklistFlag already true) calls setBlockedRemote(false) at once. Anonymous chats
        // refuse when the peer counts as an anonymous friend; other types refuse family and
        // cross-server friends, each with its own toast.
        if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (isAnonymousFriend()) {
                X5ToastUtil.showToast(mContext, "对不起，该玩家是您的匿名好友，无法被加入黑名单");
            } else {
                if (!blacklistFlag) {
                    showBlacklistConfirm();
                } else {
                    setBlockedRemote(!blacklistFlag);
                }
            }
        } else {
            if (isFamilyFriend()) {
                X5ToastUtil.showToast(mContext, "该玩家暂不可加入黑名单，请先解除家族好友关系");
                return;
            }
            if (isCrossServerFriend()) {
                X5ToastUtil.showToast(mContext, "该玩家暂不可加入黑名单，请先解除跨服好友关系");
                return;
            }
            if (!blacklistFlag) {
                showBlacklistConfirm();
            } else {
                setBlockedRemote(!blacklistFlag);
            }
        }
    }

    public final String getServerName(int zoneId) {
        // Looks the zone up in the IDC server list; an unknown zone gives a fallback label ending
        // in the number, so zone 7 with no entry yields the unknown-region text followed by 7.
        X5ServerInfo serverInfo = IdcListManager.getInstance(mContext).getServerByZoneId(zoneId);
        if (serverInfo != null) {
            return serverInfo.getName();
        } else {
            return "未知大区" + zoneId;
        }
    }

    @Override
    public void onViewWillDestroy() {

    }

    public final void openOutfitPage(String nickName, int gameZoneId, HashMap<String, Object> playerInfo) {
        // Adds the user's own id from the chat database (empty string when no helper is
        // available), the nickname and the zone as text to the map the caller built, then passes
        // it to presenter.loadXhsConfig. The map is changed in place, so both callers pass a fresh
        // one.
        X5DbHelper dbHelper = ModuleManager.getInstance().getModule(CozeChatManager.class).getDbHelper();
        playerInfo.put("myGuid", dbHelper != null ? String.valueOf(dbHelper.getTGUid()) : "");
        playerInfo.put("nickName", nickName);
        playerInfo.put("zoneid", String.valueOf(gameZoneId));
        presenter.loadXhsConfig(playerInfo);
    }

    public final void updateZhidingSwitch(boolean animated, boolean zhiding) {
        // The animated path flips the switch with toggle instead of setting it, so it shows the
        // right state only when the switch held the opposite value; the non-animated path sets it
        // to the given state directly.
        zhidingFlag = zhiding;
        if (animated) {
            iv_zd_btn.toggle();
        } else {
            iv_zd_btn.setDefOff(zhiding);
        }
    }

    public final void setZhidingStateAndSync(boolean animated, boolean zhiding) {
        // Sets the pin flag and redraws the switch; updateZhidingSwitch assigns the same flag
        // again.
        zhidingFlag = zhiding;
        updateZhidingSwitch(animated, zhiding);
    }

    public final void applyUndisturbState(boolean animated, boolean unDistrub) {
        // Keeps undisturbFlag, which decides the next mute request, in step with the switch drawn
        // by updateMdrSwitch.
        undisturbFlag = unDistrub;
        updateMdrSwitch(animated, unDistrub);
    }

    public final void applyHeaderPadding(X51AppCozeType type) {
        // Official, private and group types get the same top padding on the member header list;
        // any other type keeps the padding the view already has.
        switch (type) {
            case X51ACT_GuanFang:
            case X51ACT_Private:
            case X52ACT_Private:
            case X5MOBILE_Private:
                xsmodhlv_header_view.setPadding(0, headerTopPadding, 0, 0);
                break;
            case X51ACT_GameHall:
            case X51ACT_Guild:
            case X51ACT_SmallGroup:
                xsmodhlv_header_view.setPadding(0, headerTopPadding, 0, 0);
                break;
            default:
                break;
        }
    }

    public final void applyLayoutForType(X51AppCozeType type) {
        // Starts from a common base (pin divider shown, 7dp gap below the mute row) and then sets
        // row visibility for the given type; some branches reset the gap to 0 where rows run
        // together.
        view_zhiding_line.setVisibility(View.VISIBLE);
        setMdrBottomMargin(DensityUtil.dpToPx(7.0F));
        // Official chats hide the personal header, mute, remark, history, relationship, outfit and
        // report rows and show the member header list, the function button row and the pin row.
        if (type == X51AppCozeType.X51ACT_GuanFang) {
            ll_new_header_layout.setVisibility(View.GONE);
            view_head_bottom_margin.setVisibility(View.GONE);
            fl_mdr_layout.setVisibility(View.GONE);
            ll_beizhu_layout.setVisibility(View.GONE);
            fl_hmd_layout.setVisibility(View.GONE);
            fl_sclt_layout.setVisibility(View.GONE);
            xsmodhlv_header_view.setVisibility(View.VISIBLE);
            fl_gn_layout.setVisibility(View.VISIBLE);
            fl_zd_layout.setVisibility(View.VISIBLE);
            clOpDetailFlame.setVisibility(View.GONE);
            tv_change_family_relationship_line.setVisibility(View.GONE);
            fl_hmd_layout.setVisibility(View.VISIBLE);
            ll_change_family_relationship_layout.setVisibility(View.GONE);
            ll_view_the_outfit_layout.setVisibility(View.GONE);
            ll_report_layout.setVisibility(View.GONE);

        } else if (type == X51AppCozeType.X5MOBILE_Private || type == X51AppCozeType.X52ACT_Private) {

            // X52 and mobile private chats show the personal header, mute, pin and delete-history
            // rows and hide the member list and every X51 relationship, flame, blacklist and
            // report row.
            setMdrBottomMargin(0);
            ll_new_header_layout.setVisibility(View.VISIBLE);
            view_head_bottom_margin.setVisibility(View.VISIBLE);
            xsmodhlv_header_view.setVisibility(View.GONE);
            fl_mdr_layout.setVisibility(View.VISIBLE);
            fl_zd_layout.setVisibility(View.VISIBLE);
            fl_sclt_layout.setVisibility(View.VISIBLE);
            ll_beizhu_layout.setVisibility(View.GONE);
            clOpDetailFlame.setVisibility(View.GONE);
            tv_change_family_relationship_line.setVisibility(View.GONE);
            ll_report_layout.setVisibility(View.GONE);
            ll_change_family_relationship_layout.setVisibility(View.GONE);
            ll_view_the_outfit_layout.setVisibility(View.GONE);
            fl_hmd_layout.setVisibility(View.GONE);

        } else if (type == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            //星球私聊显示拉黑和举报
            ll_new_header_layout.setVisibility(View.VISIBLE);
            // Rows this branch does not set, such as mute and pin, keep whatever visibility they
            // already had.
            view_head_bottom_margin.setVisibility(View.VISIBLE);
            xsmodhlv_header_view.setVisibility(View.GONE);
            ll_beizhu_layout.setVisibility(View.GONE);
            ll_change_family_relationship_layout.setVisibility(View.GONE);
            ll_view_the_outfit_layout.setVisibility(View.GONE);
            ll_report_layout.setVisibility(View.VISIBLE);
            fl_hmd_layout.setVisibility(View.VISIBLE);
        } else {
            // Every remaining type starts from this reduced set of rows, and the nested checks
            // below turn rows back on for X51 private chats, for halls and guilds, or for other
            // groups.
            ll_new_header_layout.setVisibility(View.GONE);
            view_head_bottom_margin.setVisibility(View.GONE);
            fl_mdr_layout.setVisibility(View.VISIBLE);
            fl_mdr_div.setVisibility(View.GONE);
            fl_sclt_layout.setVisibility(View.VISIBLE);
            fl_gn_layout.setVisibility(View.GONE);
            fl_zd_layout.setVisibility(View.GONE);
            ll_view_the_outfit_layout.setVisibility(View.GONE);
            ll_report_layout.setVisibility(View.GONE);
            fl_hmd_layout.setVisibility(View.GONE);

            if (type == X51AppCozeType.X51ACT_Private || type == X51AppCozeType.X51ACT_AnonymousPrivate) {
                ll_new_header_layout.setVisibility(View.VISIBLE);
                view_head_bottom_margin.setVisibility(View.VISIBLE);
                xsmodhlv_header_view.setVisibility(View.GONE);
                ll_beizhu_layout.setVisibility(View.VISIBLE);
                fl_mdr_div.setVisibility(View.VISIBLE);
                fl_zd_layout.setVisibility(View.VISIBLE);

                // The session lookup uses the anonymous key for anonymous chats and the normal
                // user key otherwise; both keys are built from presenter.getPlayerInfo().
                CozeChatManager cozeChatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                String detailUserKey = cozeChatManager.getDbHelper().generateUserKey(presenter.getPlayerInfo());
                cozeChatManager.getSessionByName(type == X51AppCozeType.X51ACT_AnonymousPrivate
                        ? cozeChatManager.getDbHelper().generateAnonymousUserKey(presenter.getPlayerInfo()) : detailUserKey);
                if (type == X51AppCozeType.X51ACT_AnonymousPrivate) {
                    // Anonymous chats relabel the relationship row as the convert-to-public-friend
                    // action.
                    tv_change_family_relationship.setText("转为公开好友");
                    ll_change_family_relationship_layout.setVisibility(View.VISIBLE);

                    // The params are cast to LinearLayout params, so the add-anonymous-friend row
                    // must sit in a LinearLayout; it gets a 7dp bottom gap.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_add_anonymous_family_layout.getLayoutParams();
                    layoutParams.bottomMargin = DensityUtil.dpToPx(7.0F);
                    ll_add_anonymous_family_layout.setLayoutParams(layoutParams);
                    tv_change_family_relationship_line.setVisibility(View.GONE);

                    // The add row and the remark row are exclusive: a non-friend sees the add
                    // action and no remark row, an anonymous friend sees the remark row and no add
                    // action.
                    if (!isAnonymousFriend()) {
                        ll_add_anonymous_family_layout.setVisibility(View.VISIBLE);
                        ll_beizhu_layout.setVisibility(View.GONE);
                    } else {
                        ll_add_anonymous_family_layout.setVisibility(View.GONE);
                    }
                    ll_view_the_outfit_layout.setVisibility(View.GONE);
                    clOpDetailFlame.setVisibility(View.GONE);
                    tv_change_family_relationship_line.setVisibility(View.GONE);

                    iv_go_icon.setVisibility(View.GONE);
                } else {
                    // Non-anonymous X51 private chats show the flame row and its divider only for
                    // family or cross-server friends, and always show the outfit and relationship
                    // rows.
                    clOpDetailFlame.setVisibility(isFamilyFriend() || isCrossServerFriend() ? View.VISIBLE : View.GONE);
                    tv_change_family_relationship_line.setVisibility(isFamilyFriend() || isCrossServerFriend() ? View.VISIBLE : View.GONE);
                    ll_view_the_outfit_layout.setVisibility(View.VISIBLE);
                    ll_change_family_relationship_layout.setVisibility(View.VISIBLE);
                }
                // An anonymous friend cannot be blacklisted, so the blacklist row is hidden for
                // one; the report row is shown for every anonymous chat, while X51 private chats
                // show the blacklist row.
                if (type == X51AppCozeType.X51ACT_AnonymousPrivate) {
                    if (isAnonymousFriend()) {
                        fl_hmd_layout.setVisibility(View.GONE);
                    } else {
                        fl_hmd_layout.setVisibility(View.VISIBLE);
                    }
                    ll_report_layout.setVisibility(View.VISIBLE);
                } else {
                    fl_hmd_layout.setVisibility(View.VISIBLE);
                }
            } else if (type == X51AppCozeType.X51ACT_GameHall || type == X51AppCozeType.X51ACT_Guild || type == X51AppCozeType.X51ACT_GlobalHall) {
                // Halls and guilds show the pin row without its divider and no member list, then
                // load their settings through the presenter.
                view_zhiding_line.setVisibility(View.GONE);
                setMdrBottomMargin(0);
                fl_zd_layout.setVisibility(View.VISIBLE);
                xsmodhlv_header_view.setVisibility(View.GONE);
                fl_zd_layout.setVisibility(View.VISIBLE);
                ll_beizhu_layout.setVisibility(View.GONE);
                fl_hmd_layout.setVisibility(View.GONE);
                clOpDetailFlame.setVisibility(View.GONE);
                tv_change_family_relationship_line.setVisibility(View.GONE);
                ll_change_family_relationship_layout.setVisibility(View.GONE);

                presenter.loadChatSettings();
            } else {
                // Any other group type, such as a small group, shows the member header list and
                // the mute divider and also loads its settings.
                view_zhiding_line.setVisibility(View.GONE);
                setMdrBottomMargin(0);
                fl_zd_layout.setVisibility(View.VISIBLE);
                xsmodhlv_header_view.setVisibility(View.VISIBLE);
                fl_mdr_div.setVisibility(View.VISIBLE);
                ll_beizhu_layout.setVisibility(View.GONE);
                fl_hmd_layout.setVisibility(View.GONE);
                clOpDetailFlame.setVisibility(View.GONE);
                tv_change_family_relationship_line.setVisibility(View.GONE);
                ll_change_family_relationship_layout.setVisibility(View.GONE);

                presenter.loadChatSettings();
            }
        }
        // The checks below read the cozeType field rather than the argument, so callers set it
        // first; setChatType, setChatTypeWithInfo and refreshViewByData each do.
        applyHeaderPadding(type);
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat || cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            refreshBlockedStatus();
        }
        // Private types load their settings here; hall and group types already asked in their
        // branches above.
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat || cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private || cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            presenter.loadChatSettings();
        }
        // The header's name, zone line and avatar are refreshed last, after row visibility is
        // settled.
        refreshPlayerInfo();
    }

    public final void setUndisturbRemote(boolean mute) {
        // Only asks the presenter; the flag and the switch are not changed here.
        presenter.setDisturbState(mute);
    }

    public final void setBlockedRemote(boolean block) {
        // Only asks the presenter; blacklistFlag and the switch change later through
        // setBlacklistState.
        presenter.requestBlacklistChange(block);
    }

    public final void updateMdrSwitch(boolean animated, boolean unDistrub) {
        // Same rule as the pin switch: the animated path flips with toggle, so it is used only
        // when the value really changed, as onUnDistrubModifyComplete checks; otherwise the switch
        // is set to the value.
        if (animated) {
            iv_mdr_btn.toggle();
        } else {
            iv_mdr_btn.setDefOff(unDistrub);
        }
    }

    public final WindowManager.LayoutParams createReportWindowParams() {
        // Builds a full-screen application panel anchored at the top left, sized from
        // DensityUtil's screen size, in RGBA_8888 and watching touches outside it.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = DensityUtil.screenWidth;
        layoutParams.height = DensityUtil.screenHeight;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        return layoutParams;
    }

    @Override
    public void onBackclick() {
        LogUtils.info(TAG, "(onBackclick) ");
        // The title bar's back button returns through the activity's onBackPressToLastFlag rather
        // than popping this fragment directly.
        getActivity().onBackPressToLastFlag();
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        // The window manager is captured here, so showReportDialog can attach its overlay only
        // after the view exists; the layout is inflated without attaching and returned as the
        // fragment's view.
        windowManager = getActivity().getWindowManager();
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_social_module_op_detail_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewClick(View view) {
        // Dispatches clicks by view id; an id with no case is ignored.
        switch (view.getId()) {
            case R.id.fl_community_info_layout:
                presenter.openUserProfile();
                break;
            case R.id.clOpDetailFlame:
                onFlameClick();
                break;
            case R.id.iv_zd_btn:
                onTopChatClick();
                break;
            case R.id.iv_hmd_btn:
                onBlacklistToggle();
                break;
            case R.id.fl_sclt_layout:
                onRemoveHistoryClick();
                break;
            case R.id.ll_new_header_layout:
                onNewHeaderClick();
                break;
            case R.id.ll_beizhu_layout:
                onModifyRemarkClick();
                break;
            case R.id.ll_change_family_relationship_layout:
                // The relationship row only asks the presenter to save chat state; what follows is
                // up to the presenter.
                presenter.saveChatState();
                break;
            case R.id.iv_mdr_btn:
                // The mute switch is the one action guarded by a connectivity check; offline, it
                // shows the network toast and leaves the flag and the switch alone.
                if (NetworkUtils.isNetworkAvailable(this.mContext)) {
                    onUndisturbClick();
                } else {
                    X5ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.x5_app_net_work));
                }
                break;
            case R.id.ll_view_the_outfit_layout:
                onOutfitClick();
                break;
            case R.id.ll_report_layout:
                onReportClick();
                break;
            case R.id.ll_add_anonymous_family_layout:
                onAddAnonymousFamilyClick();
                break;
            default:
                break;
        }
    }

    /**
     * 静默切免打扰
     */
    public final void setUndisturbState(boolean unDistrub) {
        // Sets the flag and the switch without animation and without posting any event, unlike
        // refreshUnDistrub.
        applyUndisturbState(false, unDistrub);
    }

    public final void onOutfitClick() {
        // Uses the presenter's cached person info when present, with the zone falling back to 0
        // when the visited id is missing; without cached data the info is fetched first.
        if (presenter.getInquiryData() != null) {
            PocketReqPersonInfoRes personInfo = presenter.getInquiryData();
            long myGuid = personInfo.guid;
            String nickName = personInfo.nick;
            int gameZoneId = personInfo.visitGId != null ? personInfo.visitGId.zoneid : 0;
            HashMap<String, Object> playerInfo = new HashMap<>();
            playerInfo.put("guid", String.valueOf(myGuid));
            openOutfitPage(nickName, gameZoneId, playerInfo);
        } else {
            fetchPlayerInfoAndOpenOutfit();
        }
    }

    @Override
    public void onRemoveMsgComplete(boolean success) {
        // The result only picks the toast text; an EventTypeBean carrying the chat type is posted
        // on EventBus either way.
        LogUtils.debug(TAG, "(onRemoveMsgComplete) success:" + success);
        if (success) {
            X5ToastUtil.showToast(mContext, "删除成功");
        } else {
            X5ToastUtil.showToast(mContext, "删除失败");
        }
        EventTypeBean eventTypeBean = new EventTypeBean();
        eventTypeBean.setType(cozeType);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventTypeBean);
    }

    /**
     * 加进黑名单，需要二次确认
     */
    public final void showBlacklistConfirm() {
        // OK requests the inverse of blacklistFlag, which is true here because onBlacklistClick
        // opens this dialog only while the flag is false.
        X5AlertDialogManager.getInstance().showDialog(new X5MsgTransmit.AlertMessage(null, "确认后,将该玩家加入黑名单") {
            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public void clickOKButton() {
                setBlockedRemote(!blacklistFlag);
            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String okName() {
                return "确定";
            }
        }, X5AlertDialogManager.AlertDialogType.Normal);
    }

    /**
     * 删除聊天记录二次确认弹框
     */
    public final void showDeleteHistoryConfirm() {
        // OK clears local history through the presenter; cancel closes the dialog with nothing
        // changed.
        X5AlertDialogManager.getInstance().showDialog(new X5MsgTransmit.AlertMessage(null, "确定后，将删除本地聊天记录。") {
            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public void clickOKButton() {
                clearLocalHistory();
            }

            @Override
            public String getTitle() {
                return "删除聊天记录";
            }

            @Override
            public String okName() {
                return "确定";
            }
        }, X5AlertDialogManager.AlertDialogType.Normal);
    }

    /**
     * 初始化所有控件
     */
    public final void initAllViews() {
        // Run from init: loads the background, hooks up the back button and installs the first
        // header-list click listener.
        initBG();
        initTitleBar();

        bindHeaderItemClick();
    }

    /**
     * 绑定好友项点击事件
     */
    public final void bindHeaderItemClick() {
        // Opens a member's player page unless headerClickBlocked is set; setupHeaderList later
        // sets its own listener on the same view, which uses a fast-click guard instead of this
        // flag.
        xsmodhlv_header_view.setItemClickListener(new FaceBigPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ContactSingle contactSingle, int position) {
                if (!headerClickBlocked) {
                    openPlayerInfo(contactSingle.playerId);
                }
            }
        });
    }

    public final void initTitleBar() {
        // Registers this page as the back listener and shows the back button.
        xsmmtb_title_bar.setOnBackClickListenerAndShowBtn(this);
    }

    @Override
    public void init() {
        initAllViews();
    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns the shared placeholder view from NullChatOperationDetailView.
        return NullChatOperationDetailView.INSTANCE;
    }

    public final boolean isAnonymousFriend() {
        // Answers with presenter.isBlockedByPlayer(); the remark, blacklist and layout checks for
        // anonymous chats all go through this method.
        return presenter.isBlockedByPlayer();
    }

    //修改备注完成
    @Override
    public void onRemarkModified(String nickName) {
        // An empty new remark falls back to the contact's display name; with no contact the old
        // remark stays.
        if (!TextUtils.isEmpty(nickName)) {
            setRemarkNick(nickName);
        } else {
            ContactSingle contactSingle = presenter.getPlayerContact();
            if (contactSingle != null) {
                setRemarkNick(contactSingle.getDisplayName());
            }
        }
    }

    public final boolean isFamilyFriend() {
        // Family-friend status comes from presenter.isFriend(); with isCrossServerFriend it gates
        // remark editing, the flame row, blacklisting and the remark label.
        return presenter.isFriend();
    }

    public final boolean isCrossServerFriend() {
        // Cross-server friend status comes from presenter.isGlobalFriend().
        return presenter.isGlobalFriend();
    }

    /**
     * 设置黑名单开关状态
     */
    public final void setBlacklistState(boolean hasBlacklist) {
        // Sets the flag and the switch together without animation, so the two agree after this
        // call.
        blacklistFlag = hasBlacklist;
        iv_hmd_btn.setDefOff(hasBlacklist);
    }

    public void refreshBlockedStatus() {
        // Community chats ask Flutter whether the peer is blocked and apply the reply; errors and
        // a missing handler leave the switch as it was, and nothing is asked when the extra params
        // are absent. X51 private and anonymous chats take the state from
        // presenter.isFriendRelation().
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            HashMap<String, Object> playerInfo = presenter.getExtraParams();
            if (playerInfo != null) {
                HashMap<String, Object> blockParams = new HashMap<>();
                blockParams.put("uid", playerInfo.get("uid"));
                FlutterChannelHandler.getInstance().callFlutter("requestCurrentUserIsBlocked", blockParams, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        // The reply is cast to Boolean and unboxed before use, so Flutter must
                        // answer with a boolean.
                        setBlacklistState((Boolean) result);
                    }

                    @Override
                    public void error(@NonNull String code, @Nullable String msg, @Nullable Object details) {

                    }

                    @Override
                    public void notImplemented() {

                    }
                });
            }
        } else if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            setBlacklistState(presenter.isFriendRelation());
        }
    }

    @Override
    public void onJoinBlackListStatusModifyComplete(boolean success, boolean hasInBlackList) {
        // Only a successful, changed state is applied; setBlacklistState then sets the flag and
        // the switch without animation.
        LogUtils.debug(TAG, "(onJoinBlackListStatusModifyComplete) success:" + success + "_hasJoinBlackList:" + hasInBlackList);
        if (success) {
            if (blacklistFlag == hasInBlackList) {
                return;
            }
            blacklistFlag = hasInBlackList;
            setBlacklistState(hasInBlackList);
        }
    }

    @Override
    public void onUnDistrubModifyComplete(boolean success, boolean isUnDistrub) {
        // On success the switch is animated only when the confirmed value differs from
        // undisturbFlag, which keeps toggle from flipping a switch that is already right; the chat
        // event is posted on every success, changed or not. Failures change nothing.
        LogUtils.debug(TAG, "(onUnDistrubModifyComplete) success:" + success + "_isUnDistrub:" + isUnDistrub);
        if (success) {
            if (undisturbFlag != isUnDistrub) {
                undisturbFlag = isUnDistrub;
                applyUndisturbState(true, isUnDistrub);
            }
            postChatEvent("", "");
        }
    }

    @Override
    public void onPersonInfoLoaded(PocketReqPersonInfoRes personInfo) {
        // The player id is picked in order: presenter.getPlayerInfo(), then the loaded info's
        // globalPlayerId, then the contact's playerId; with none, the label is left alone.
        CozeChatManager cozeChatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        GlobalPlayerId playerId;
        if (presenter.getPlayerInfo() != null) {
            playerId = presenter.getPlayerInfo();
        } else if (personInfo == null || (playerId = personInfo.globalPlayerId) == null) {
            if (presenter.getPlayerContact() != null && presenter.getPlayerContact().playerId != null) {
                playerId = presenter.getPlayerContact().playerId;
            } else {
                playerId = null;
            }
        }
        if (playerId != null) {
            String userKey = cozeChatManager.getDbHelper().generateUserKey(playerId);
            ContactSingle contact = cozeChatManager.getSessionByName(userKey);
            // The label has two axes. sameZone compares the player's zone with the local one and
            // picks family wording over cross-server wording; the change wording is used only when
            // a saved session exists and is an FT_Relation contact or a friend by pstid. For
            // example, a same-zone player with a relation session gets the
            // change-family-relationship label, while one with no saved session gets the establish
            // wording.
            boolean noContact = contact == null;
            boolean sameZone = playerId.zoneid == cozeChatManager.getDbHelper().getZoneID();
            boolean notRelated = true;
            ContactSingle savedContact = cozeChatManager.getSessionByName(userKey);
            if (savedContact != null) {
                boolean globalFriend = cozeChatManager.isFriend(savedContact.playerId.pstid);
                if (savedContact.type == X5FriendType.FT_Relation.ordinal() || globalFriend) {
                    notRelated = false;
                }
            } else {
                notRelated = false;
            }
            String relationshipText = !noContact && !notRelated
                    ? sameZone ? "更改家族关系" : "更改跨服好友关系"
                    : sameZone ? "建立家族关系" : "建立跨服好友关系";
            tv_change_family_relationship.setText(relationshipText);
        }
    }

    @Override
    public void postCommunityMuteStatus(String peerId, boolean mute) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("peer_tim_uid", peerId);
        params.put("mute", mute);
        FlutterChannelHandler.getInstance().callFlutter("postCommunityIsMuteStatus", params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                if (result != null) {
                    LogUtils.debug(ChatOperationDetailPage.this.TAG, result.toString());
                }
            }

            @Override
            public void error(@NonNull String code, @Nullable String msg, @Nullable Object details) {

            }

            @Override
            public void notImplemented() {

            }
        });
    }

    @Override
    public void updateTheme() {
        // Re-applies the theme colours to every row and redraws the three switches: pin and mute
        // from their flags, blacklist from its own current state; nothing happens while there is
        // no context.
        if (mContext != null) {
            ll_new_header_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            x5_relativelayout_op_parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            player_detail_scrollView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            xsmodhlv_header_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            xsmodhlv_header_view.refreshAdapter();
            tv_game_user_nick.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            tv_game_name.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text_sub));
            tv_area_name_level.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text_sub));
            fl_community_info_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            tx_community_nickname.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            tv_note.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text_sub));
            view_community_info_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            view_head_bottom_margin.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            ll_beizhu_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            tv_nick.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text_sub));
            fl_zd_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            tv_top_chat_title.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            iv_zd_btn.setDefOff(zhidingFlag);
            view_zhiding_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            fl_mdr_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            tv_message_no_disturb_title.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            iv_mdr_btn.setDefOff(undisturbFlag);
            view_no_disturb_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            clOpDetailFlame.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            tv_flame_title.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            ll_change_family_relationship_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            tv_change_family_relationship_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            tv_change_family_relationship.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            ll_add_anonymous_family_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            view_add_anonymous_family_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            tv_add_anonymous_family_relationship.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            view_add_anonymous_family_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            tv_add_anonymous_family_relationship.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            ll_view_the_outfit_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            view_the_outfit_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            tv_view_the_outfit.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            ll_report_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            tv_report.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            fl_hmd_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            fl_mdr_div.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            tv_add_black_title.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
            iv_hmd_btn.setDefOff(iv_hmd_btn.getSwitchState());
            fl_sclt_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
            view_x5_delete_chat_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
            tv_delete_history_show_content.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
        }
    }

    /**
     * 修改备注昵称后，设置备注昵称
     */
    public final void setRemarkNick(String remarkNick) {
        // The remark is always stored for the editor, but shown only when the peer is a family,
        // cross-server or anonymous friend.
        LogUtils.debug(TAG, "(setBeizhuNick) nick:" + remarkNick);
        this.remarkNick = remarkNick;
        if (isFamilyFriend() || isCrossServerFriend() || isAnonymousFriend()) {
            tv_nick.setText(remarkNick);
        }
    }

    public final void openRemarkEditor() {
        // Passes the stored remark to the presenter as the current value for editing.
        presenter.onSessionNameSet(remarkNick);
    }

    public final void clearLocalHistory() {
        // Runs from the delete-history confirmation dialog's OK button.
        presenter.deleteChatHistory();
    }

    /**
     * 刷新玩家信息（大区名称、昵称、等级）
     */
    public final void refreshPlayerInfo() {
        // Fills the header (avatar, nickname, game name, zone and level line) from a different
        // source per chat type; a type not listed leaves it unchanged.
        if (cozeType == X51AppCozeType.X51ACT_Private) {
            tv_game_name.setText("QQ炫舞");
            ContactSingle contactSingle = presenter.getPlayerContact();
            if (contactSingle != null) {//显示备注，服务器名，昵称
                // A known contact supplies name, zone (0 when it has no player id) and level at
                // once; the avatar loads directly from its portrait id when non-zero, otherwise it
                // is fetched through Flutter with showInfo false so the contact's text is kept.
                showPlayerNameAndLevel(contactSingle.getDisplayName(), contactSingle.playerId != null ? contactSingle.playerId.zoneid : 0, contactSingle.level);
                //显示头像
                if (contactSingle.playerId != null && contactSingle.portraitInfo != 0) {
                    loadGameIcon(contactSingle.playerId, contactSingle.portraitInfo);
                } else {
                    loadPlayerCharacterInfo(contactSingle.playerId, false);
                }
            } else if (presenter.getPlayerInfo() != null) {
                // With no contact, the Flutter fetch fills both the avatar and the name and level
                // line.
                loadPlayerCharacterInfo(presenter.getPlayerInfo(), true);
            }
        } else if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            tv_game_name.setText("QQ炫舞");
            ContactSingle contactSingle = presenter.getPlayerContact();
            // Anonymous chats put an anonymous tag before the display name, hide the zone and
            // level line and show a gendered placeholder avatar instead of the real one.
            if (contactSingle != null && !TextUtils.isEmpty(contactSingle.getDisplayName())) {
                String name = contactSingle.getDisplayName();
                tv_game_user_nick.setText("[匿名]" + name);
            }
            tv_area_name_level.setVisibility(View.GONE);
            ChatContactsManager chatContactsManager = ModuleManager.getInstance().getModule(ChatContactsManager.class);
            GlobalPlayerId playerId = presenter.getPlayerInfo();
            // The peer's sex is read from the friend map first and from the session map when not
            // found there; male gets the male placeholder and any other value the female one, and
            // finding neither leaves the icon unchanged.
            if (playerId != null && chatContactsManager != null && chatContactsManager.friendsByKey != null && chatContactsManager.getDbHelper() != null) {
                String key = chatContactsManager.getDbHelper().generateAnonymousUserKey(playerId);
                ContactSingle contactSingle1 = chatContactsManager.friendsByKey.get(key);
                if (contactSingle1 != null) {
                    //显示头像
                    if (contactSingle1.sex == X5PlayerSex.SEX_Male.value) {
                        iv_game_icon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                    } else {
                        iv_game_icon.setImageResource(R.drawable.x5_icon_anonymous_nv);
                    }
                } else if (chatContactsManager.getSessionMap() != null) {
                    ContactSingle contact = chatContactsManager.getSessionMap().get(key);
                    if (contact != null) {
                        if (contact.sex == X5PlayerSex.SEX_Male.value) {

                            iv_game_icon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                        } else {
                            iv_game_icon.setImageResource(R.drawable.x5_icon_anonymous_nv);
                        }
                    }
                }
            }
        } else if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            // The game name arrives later from Flutter; the rest comes from the peer JSON held in
            // commonBean.
            loadGameName();
            if (commonBean != null) {
                String myUserInfo = commonBean.getToUserInfoJson();
                Gson gson = new Gson();
                X5GameCharacterIdsModel myUser = null;
                if (!TextUtils.isEmpty(myUserInfo)) {
                    myUser = gson.fromJson(myUserInfo, X5GameCharacterIdsModel.class);
                }

                // The remark wins over the base nickname; if both are empty the nickname view
                // keeps its previous text.
                if (myUser != null && myUser.getBase() != null) {
                    //昵称
                    if (!TextUtils.isEmpty(myUser.getRemark())) {
                        tv_game_user_nick.setText(myUser.getRemark());
                    } else {
                        if (!TextUtils.isEmpty(myUser.getBase().getNickname())) {
                            tv_game_user_nick.setText(myUser.getBase().getNickname());
                        }
                    }
                }
                // The info line is built even without user data: zone S1 and level 30 give "S1 |
                // Lv.30", and no user gives just " | Lv."; the avatar loads only when a head image
                // URL is present.
                StringBuilder info = new StringBuilder();
                //服务器
                if (myUser != null && myUser.getBase() != null && !TextUtils.isEmpty(myUser.getBase().getZone())) {
                    info.append(myUser.getBase().getZone());
                }
                //等级
                info.append(" | Lv.");
                if (myUser != null && myUser.getBase() != null) {
                    info.append(myUser.getBase().getLevel());

                    if (!TextUtils.isEmpty(myUser.getBase().getHead_img())) {
                        loadAvatarInto(myUser.getBase().getHead_img(), iv_game_icon);
                    }
                }
                tv_area_name_level.setText(info.toString());
            }
        } else if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            // Community chats read the avatar URL and nick from the extra params, normalise the
            // URL with X5EnsureUrlUtils, and hide the game-name and level lines; missing params
            // leave the header untouched.
            HashMap<String, Object> playerInfo = presenter.getExtraParams();
            if (playerInfo == null) return;

            String avatarUrl = (String) playerInfo.get("avatarUrl");
            String nick = (String) playerInfo.get("nick");

            if (!TextUtils.isEmpty(avatarUrl)) {
                loadAvatarInto(X5EnsureUrlUtils.INSTANCE.ensureUrl(avatarUrl), iv_game_icon);
            }

            if (!TextUtils.isEmpty(nick)) {
                tv_game_user_nick.setText(nick);
            }
            tv_game_name.setVisibility(View.GONE);
            tv_area_name_level.setVisibility(View.GONE);
        }

    }

    @Override
    public void setChatTypeWithInfo(X51AppCozeType type, String info) {
        // The info JSON is parsed into commonBean before the layout is applied, so
        // refreshPlayerInfo at the end of applyLayoutForType can read it; an empty info keeps the
        // previous bean.
        cozeType = type;

        if (!TextUtils.isEmpty(info)) {
            Gson gson = new Gson();
            commonBean = gson.fromJson(info, X52MobileCommonBean.class);
        }
        applyLayoutForType(type);
    }

    @Override
    public void setChatType(X51AppCozeType type) {
        // Same as setChatTypeWithInfo without touching commonBean.
        cozeType = type;
        applyLayoutForType(type);
    }

    /**
     * 刷新界面数据
     */
    @Override
    public void refreshViewByData(X51AppCozeType iChatType, boolean isUnDistrub, boolean hasJoinBlackList, String remark, boolean hasZhiding, String gongNengDesc, String groupTips) {
        // Sets the type, rebuilds the layout, then applies the data: official chats get pin state
        // and function text, all others get the mute state, plus remark and flame level for X51
        // private and anonymous chats or a member reload for small groups.
        this.cozeType = iChatType;
        LogUtils.debug(TAG, "(refreshViewByData) type:" + iChatType + "_isUnDistrub:" + isUnDistrub
                + "_hasJoinBlackList:" + hasJoinBlackList + "_hasZhiding:" + hasZhiding +
                "_gongNengDesc:" + gongNengDesc);
        applyLayoutForType(iChatType);
        if (iChatType == X51AppCozeType.X51ACT_GuanFang) {
            applyGuanFangState(hasZhiding, gongNengDesc);
        } else {
            setUndisturbState(isUnDistrub);
            if (iChatType == X51AppCozeType.X51ACT_Private || iChatType == X51AppCozeType.X51ACT_AnonymousPrivate) {
                applyPrivateInfo(hasJoinBlackList, remark);
            } else if (iChatType == X51AppCozeType.X51ACT_SmallGroup) {
                refreshGroupMembers();
            }
        }

    }

    @Override
    public void onHeaderListLoaded(List<ContactSingle> contacts) {

        // Same handling as onGroupMembersLoaded: a null or empty list hides the header list and
        // the mute divider.
        if (contacts != null && contacts.size() > 0) {
            setupHeaderList(contacts);
        } else {
            xsmodhlv_header_view.setVisibility(View.GONE);
            fl_mdr_div.setVisibility(View.GONE);
        }

    }

    @Override
    public void setZhidingState(boolean isZhiding) {
        // Sets the flag and the switch without animation.
        updateZhidingSwitch(false, isZhiding);
    }

    public final void applyGuanFangState(boolean hasZhiding, String gongNengDesc) {
        // Official chats ask the presenter for the contact card, set the pin switch without
        // animation and write the description into the function row.
        presenter.showContactCard();
        updateZhidingSwitch(false, hasZhiding);
        setGnButtonText(gongNengDesc);
    }

    public final void applyPrivateInfo(boolean hasJoinBlackList, String remark) {
        ContactSingle
                contactSingle = presenter.getPlayerContact();
        // The flame level comes from the contact's hotLevel, or 0 without a contact; setFlameLevel
        // only stores it for peers who are neither family nor cross-server friends.
        setRemarkNick(remark);
        setFlameLevel(contactSingle != null ? contactSingle.hotLevel : 0);
    }

    public final void setGnButtonText(String gongNengDesc) {
        iv_gn_btn.setText(gongNengDesc);
    }

    public final void refreshGroupMembers() {
        presenter.requestGroupContacts();
    }

    public final void setupHeaderList(List<ContactSingle> contactSingles) {
        // Hands the contacts and chat type to the header view and replaces its click listener: a
        // member tap that is not a fast repeat looks up that one player's character through
        // ChatContactsManager.batchUpdate and, if one comes back, opens its role card in Flutter
        // by the first character's cid.
        if (xsmodhlv_header_view != null) {
            xsmodhlv_header_view.refreshData(cozeType, contactSingles);
            xsmodhlv_header_view.setItemClickListener(new FaceBigPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ContactSingle contactSingle, int position) {

                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Members without a player id are ignored; the request list holds just that
                    // player, keyed by pstid as text and by zone id.
                    if (contactSingle != null && contactSingle.playerId != null) {
                        List<Map<String, Object>> playerIdList = new ArrayList<>();
                        Map<String, Object> playerId = new HashMap<>();
                        playerId.put("pstid", "" + contactSingle.playerId.pstid);
                        playerId.put("zone_id", contactSingle.playerId.zoneid);
                        playerIdList.add(playerId);
                        ModuleManager.getInstance().getModule(ChatContactsManager.class)
                                .batchUpdate(playerIdList, X5GameId.X51_GAME_ID.getValue(), false, new ResultCallback() {
                                    @Override
                                    public void getCallBackSuccess(Object obj) {
                                        // The response's data map is round-tripped through Gson
                                        // into the list model; a null reply, an empty data map, an
                                        // empty character list or a failure callback opens
                                        // nothing.
                                        if (obj != null) {
                                            Map<String, Object> result = (Map<String, Object>) obj;
                                            Gson gson = new Gson();
                                            HashMap data = (HashMap) result.get("data");
                                            if (data != null && !data.isEmpty()) {
                                                X5GameCharacterIdsListModel cid_list_obj = gson.fromJson(gson.toJson(data), X5GameCharacterIdsListModel.class);
                                                if (cid_list_obj != null && cid_list_obj.getCharacter_infos().size() > 0) {
                                                    HashMap <String, Object> paramMap = new HashMap<>();
                                                    paramMap.put("cid", cid_list_obj.getCharacter_infos().get(0).getCid());
                                                    paramMap.put("gameId", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
                                                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", paramMap);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void getCallBackFailure() {

                                    }
                                });
                    }
                }
            });

        }
    }

    /**
     * 初始化背景
     */
    public final void initBG() {
        // Loads the background image through DrawableUtils keyed by this page's TAG.
        iv_social_module_op_detail_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.qcmo_bj_bg));
    }

    /**
     * 设置免打扰布局下边距
     */
    public final void setMdrBottomMargin(int Bottom) {
        // The mute row's params are cast to LinearLayout params, so its parent must be a
        // LinearLayout; applyLayoutForType passes 7dp or 0.
        LinearLayout.LayoutParams newParams = (LinearLayout.LayoutParams) fl_mdr_layout.getLayoutParams();
        newParams.bottomMargin = Bottom;
        fl_mdr_layout.setLayoutParams(newParams);
    }

    public final void loadGameName() {
        // Asks Flutter for all games and shows the name whose id matches the chat: the X52 id by
        // default, the mobile id for X5MOBILE_Private. No match, an empty list, an error or a
        // missing handler all fall back to setGameNameText with an empty name.
        FlutterChannelHandler.getInstance().callFlutter("get_all_game_datas", new HashMap<>(), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                int xeGameId = X5GameId.X52_GAME_ID.getValue();
                if (cozeType == X51AppCozeType.X5MOBILE_Private) {
                    xeGameId = X5GameId.X5_MOBILE_GAME_ID.getValue();
                }
                if (result != null) {
                    Gson gson = new Gson();
                    // The reply is re-serialised to JSON and parsed as a list of X5GameInfoBean;
                    // the first entry with the matching id wins and returns at once.
                    Type type = new TypeToken<List<X5GameInfoBean>>(){}.getType();
                    ArrayList<X5GameInfoBean> gameInfoBeans = gson.fromJson(gson.toJson(result), type);
                    if (gameInfoBeans != null && !gameInfoBeans.isEmpty()) {
                        for (int i = 0; i < gameInfoBeans.size(); i++) {
                            X5GameInfoBean gameInfoBean = gameInfoBeans.get(i);
                            if (gameInfoBean.getId() == xeGameId) {
                                setGameNameText(gameInfoBean.getName());
                                return;
                            }
                        }
                    }
                }
                setGameNameText("");

            }

            @Override
            public void error(@NonNull String code, @Nullable String msg, @Nullable Object details) {
                setGameNameText("");
            }

            @Override
            public void notImplemented() {
                setGameNameText("");
            }
        });
    }

    public final void setGameNameText(String gameName) {
        // An empty name selects a built-in label: the X52 one for X52ACT_Private, the mobile one
        // for any other type.
        if (!TextUtils.isEmpty(gameName)) {
            tv_game_name.setText(gameName);
        } else {
            if (cozeType == X51AppCozeType.X52ACT_Private) {
                tv_game_name.setText("QQ炫舞2");
            } else {
                tv_game_name.setText("QQ炫舞手游");
            }
        }
    }

    public static void loadAvatarInto(String imageUrl, ImageView targetView) {
        // Loads the URL through the current image manager with the default avatar as placeholder;
        // the returned drawable is set at once and the callback swaps in the loaded image when it
        // arrives, skipping a null result. Being static, it works on any ImageView passed in.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DensityUtil.dpToPx(51f),
                Resources.getSystem().getDisplayMetrics());
        Drawable drawable = DrawableUtils.getCurrentImageManager().load(
                "", imageUrl, targetView, R.drawable.x5_icon_morentouxiang,
                new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String url, View view, Drawable loaded) {
                        if (loaded != null) {
                            ((ImageView) view).setImageDrawable(loaded);
                        }
                    }
                }, size, 0);
        targetView.setImageDrawable(drawable);
    }

    // 头部点击入口
    public final void onNewHeaderClick() {
        // 判断 cozeType 是否为私聊
        if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private || cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            // X52, mobile and community chats send a null id to openPlayerInfo, which forwards it
            // to presenter.onHeadClicked.
            openPlayerInfo(null);
            return;
        }
        // X51 private chats honour headerClickBlocked; anonymous, official and group types do
        // nothing on this header tap.
        if (cozeType == X51AppCozeType.X51ACT_Private && !headerClickBlocked) {
            openPlayerInfo(presenter.getPlayerInfo());
        }
    }

    public final void onReportClick() {
        // Community chats open the report dialog in Flutter with the personal-page report option
        // and entry, plus nick and uid when present, sent as a notification with no reply; X51
        // private and anonymous chats use the native overlay.
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            HashMap<String, Object> playerInfo = presenter.getExtraParams();
            if (playerInfo != null) {
                HashMap<String, Object> dialogParams = new HashMap<>();

                if (playerInfo.containsKey("nick")) {
                    dialogParams.put("nick", playerInfo.get("nick"));
                }
                if (playerInfo.containsKey("uid")) {
                    dialogParams.put("uid", playerInfo.get("uid"));
                }
                dialogParams.put("chatInfoOptionType", X5ChatInfoOptionType.CHAT_INFO_REPORT_PERSONAL_PAGE.getValue());
                dialogParams.put("option", X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue());
                dialogParams.put("entry", X5ReportEntry.REPORT_PERSONAL_PAGE.getValue());
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("request_private_chat_manage_dialog", dialogParams);
            }
        } else if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            showReportDialog();
        }

    }

    public final void fetchPlayerInfoAndOpenOutfit() {
        // Queries the player's game info when a player id is known, otherwise does nothing.
        // Success opens the outfit page with guid, nickname and zone (0 when the visited id is
        // missing); the offline and stranger results, a null reply and a failed request show the
        // offline toast; any other result code is dropped silently.
        if (presenter.getPlayerInfo() != null) {
            ModuleManager.getInstance().getModule(PersonInfoModule.class).queryGameInfo(presenter.getPlayerInfo(), new RequestCallback<PocketReqPersonInfoRes>(mContext) {
                @Override
                public void onRequestSucc(PocketReqPersonInfoRes pocketReqPersonInfoRes) {
                    if (pocketReqPersonInfoRes != null) {
                        int result = pocketReqPersonInfoRes.result;
                        if (result == X5AppPocketEventResult.XAPER_SUCCEED.value) {
                            long myGuid = pocketReqPersonInfoRes.guid;
                            String nickName = pocketReqPersonInfoRes.nick;
                            int gameZoneId = pocketReqPersonInfoRes.visitGId != null ? pocketReqPersonInfoRes.visitGId.zoneid : 0;
                            HashMap<String, Object> playerInfo = new HashMap<>();
                            playerInfo.put("guid", String.valueOf(myGuid));
                            openOutfitPage(nickName, gameZoneId, playerInfo);
                        } else if (result == X5AppPocketEventResult.XAPER_VisitOfflinePlayer.value || result == X5AppPocketEventResult.XAPER_X5AppGlobalStranger.value
                                || result == X5AppPocketEventResult.XAPER_VisitStrangGlobalPlayer_NOT_IN_GLOBAL_GAME.value) {
                            X5ToastUtil.showToast(ChatOperationDetailPage.this.mContext, "该玩家离线，无法查看搭搭界面");
                        }
                    } else {
                        X5ToastUtil.showToast(ChatOperationDetailPage.this.mContext, "该玩家离线，无法查看搭搭界面");
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errorCode) {
                    super.onRequestFaild(errorCode);
                    X5ToastUtil.showToast(ChatOperationDetailPage.this.mContext, "该玩家离线，无法查看搭搭界面");
                }
            });
        }

    }

    public final void loadPlayerCharacterInfo(GlobalPlayerId playerId, boolean showInfo) {
        // Asks Flutter for one character's info by pstid, zone and account for the X51 game. The
        // avatar is always loaded, with the character's head image id when present and face id 0
        // otherwise; the name and level line is filled only when showInfo is true and a head image
        // was found.
        if (playerId != null) {
            List<Map<String, Object>> playerIdList = new ArrayList<>();
            Map<String, Object> player = new HashMap<>();
            player.put("pstid", "" + playerId.pstid);
            player.put("zone_id", playerId.zoneid);
            player.put("qq", playerId.account);
            playerIdList.add(player);
            HashMap<String, Object> params = new HashMap<>();
            params.put("game_id", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
            params.put("character_ids", playerIdList);
            FlutterChannelHandler.getInstance().callFlutter("getGameCharacterInfos", params, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    LogUtils.info(ChatOperationDetailPage.this.TAG, "result");
                    Map<String, Object> playerInfos = (Map<String, Object>) result;
                    Gson gson = new Gson();
                    HashMap data = (HashMap) playerInfos.get("data");
                    if (data != null && !data.isEmpty()) {
                        X5GameCharacterIdsListModel characterIdsListModel = gson.fromJson(gson.toJson(data), X5GameCharacterIdsListModel.class);
                        if (characterIdsListModel != null && characterIdsListModel.getCharacter_infos().size() > 0) {
                            X5GameCharacterIdsModel character = characterIdsListModel.getCharacter_infos().get(0);
                            if (character.getBase() != null && !TextUtils.isEmpty(character.getBase().getHead_img())) {
                                // head_img is parsed with Long.parseLong, so it must hold decimal
                                // digits; other text throws NumberFormatException inside this
                                // callback.
                                loadGameIcon(playerId, Long.parseLong(character.getBase().getHead_img()));
                                if (showInfo) {
                                    showPlayerNameAndLevel(character.getBase().getNickname(), character.getBase().getZone_id(), character.getBase().getLevel());
                                }
                            } else {
                                loadGameIcon(playerId, 0L);
                            }
                        } else {
                            loadGameIcon(playerId, 0L);
                        }
                    } else {
                        loadGameIcon(playerId, 0L);
                    }
                }

                @Override
                public void error(@NonNull String code, @Nullable String msg, @Nullable Object details) {
                    LogUtils.info("aaa", "result");
                    loadGameIcon(playerId, 0L);
                }

                @Override
                public void notImplemented() {
                    loadGameIcon(playerId, 0L);
                }
            });
        }
    }

    public final void postChatEvent(String userId, String conversionId) {
        // Broadcasts a CozeConfig with the current chat type on EventBus; the user and
        // conversation ids go into title and subtitle only for community chats and are ignored for
        // other types.
        CozeConfig event = new CozeConfig();
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            event.setTitle(userId);
            event.setSubtitle(conversionId);
        }
        event.setCozeType(cozeType);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * 显示大区名称、昵称、等级
     */
    public final void showPlayerNameAndLevel(String nickName, int gameZoneId, int level) {
        // An empty nickname keeps the old one. The second line joins the server name and level, so
        // a zone named S5 at level 12 gives "S5 | Lv.12", and an unknown zone still shows
        // getServerName's fallback label.
        if (!TextUtils.isEmpty(nickName)) {
            tv_game_user_nick.setText(nickName);
        }
        StringBuilder info = new StringBuilder();
        String serverName = getServerName(gameZoneId);
        if (!TextUtils.isEmpty(serverName)) {
            info.append(serverName);
        }
        info.append(" | Lv.").append(String.valueOf(level));
        tv_area_name_level.setText(info.toString());
    }

    /**
     * 加载大区头像
     */
    public final void loadGameIcon(GlobalPlayerId playerId, long faceID) {
        // Loads the avatar at 78dp into the header icon with x5_icon_0 as default; a null id does
        // nothing, and a face id of 0 is passed on as-is.
        if (playerId != null) {
            AvatarImageLoader.loadAvatars("X5SocialPotion", R.drawable.x5_icon_0,
                    DensityUtil.dpToPx(78.0F), mContext, new AvatarImageLoader.AvatarRequest(iv_game_icon, playerId, faceID));
        }
    }

    /**
     * 显示举报界面
     */
    public final void showReportDialog() {
        // The reported name comes from the contact's display name, else the player id's remark,
        // else an empty string. The overlay is created and added to the window only when none is
        // held; an existing one is reused and shown again with the new title.
        String nickName;
        ContactSingle contactSingle = presenter.getPlayerContact();
        if (contactSingle != null) {
            nickName = contactSingle.getDisplayName();
        } else {
            GlobalPlayerId globalPlayerId = presenter.getPlayerInfo();
            nickName = globalPlayerId != null ? globalPlayerId.remark : "";
        }
        if (chatReportView == null) {
            chatReportView = new X5ChatReportView(mContext);
            chatReportView.setViewCallBack(reportViewCallback);

            if (chatReportView.getParent() != null) {
                windowManager.removeView(chatReportView);
            }
            windowManager.addView(chatReportView, createReportWindowParams());
        }
        chatReportView.showDialog("举报" + nickName + "的名片", true);
    }

    /**
     * 举报确认
     */
    public final void showReportConfirm(int type, String text) {
        // Second step of a report: only OK sends the type and text to presenter.reportPlayer, and
        // cancel drops them.
        X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage("是否确定举报？") {
            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public void clickOKButton() {
                presenter.reportPlayer(type, text);
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                return "确定";
            }
        }, X5AlertDialogManager.AlertDialogType.Normal, true);
    }

}
