/*
 * Runs the chat detail screen for hall channels and for the private, anonymous, community, mobile
 * and X52 chat types, acting as the presenter's view. Load, append and info callbacks from the
 * injected ChatPresenter (onPageLoaded, onSubmitted, onMessagesAppended, onInfoLoaded) are pushed
 * into the message list, the title bar and the input view. List, input and title-bar actions are
 * routed back to the presenter. The report view, long-press menu, picture viewer and voice window
 * are added directly to the activity's WindowManager, which initViews fetches. Keyboard and panel
 * changes animate the list height, and AI community chats get loading placeholders, marker
 * filtering and a greeting message.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail;

import io.flutter.plugin.common.MethodChannel;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5BaseShadeView;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.account.bean.X5GameInfoBean;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.event.SLittleRedBookFlagConfigData;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.login.event.X5PlayerSex;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5PrivateChatType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportEntry;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportOption;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.ToggleState;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5CozePlayerOnlineState;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ImMessageCallback;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.X5AiConfigUtils;
import com.h3d.x51gameapp.ui.view.social.chat_detail.channel_view.X5SocailModuleChannelView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.X5SocialModuleMsgListView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.ui.view.social.message.X5ChatPicMsgView;
import com.h3d.x51gameapp.ui.view.social.message.X5ChatReportView;
import com.h3d.x51gameapp.ui.view.social.message.X5LongPressMenuView;
import com.h3d.x51gameapp.ui.view.social.message.X5SoundRecordingControllerView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5MediaUtility;
import com.h3d.x51gameapp.utils.chat.X5SocialChatFormatUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qqxwandroid.R;

import social.ui.AlbumFragment2;
import app.backstack.SingletonUISwitcher;
import app.chat.mvp.ChatContract;
import app.chat2.ChatService;
import app.chat2.CozeChatPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.flutter.FlutterChannelHandler;
import app.annotation.view.InjectedField;
import app.annotation.view.OptionalField;
import app.log.Logger2;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.pocket.PocketService;
import app.redpacket.protocol.RedPacketApi;
import app.request.RequestCallback;
import app.share.EmptySocialListener;
import app.social.chat.ChatContactsManager;
import app.social.chat.ChatDetailView;
import app.social.chat.ChatStateListener;
import app.social.chat.CozeChatManager;
import app.social.chat.SocialTimeUtil;
import game.voice.VoiceMessageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 : 聊天详情页面
 */
public class ChatDetailFragment extends X5BaseFragment2 implements ChatContract.ChatContractView,
        X5TitleBar.OnBackClickListener, X5TitleBar.OnMenuClickListener {

    /**
     * Title bar that every title path writes into: showMessage, the gender icon, the online-status
     * text, the channel text and the AI flag. Whichever call in a flow runs last decides what is
     * shown.
     */
    @InjectedField
    private X5TitleBar xsmmtb_title_bar;

    /**
     * Message list whose height is first set in initMsgList and afterwards animated by
     * setListHeight when the keyboard or a panel moves.
     */
    @InjectedField
    private X5SocialModuleMsgListView xsmmlv_list;

    @InjectedField
    private ImageView iv_social_module_msg_bg;

    /**
     * Label inside tvNewsLocation whose text also serves as state. onMessagesAppended and
     * onViewClick compare it to "收到新消息" to decide whether pendingMsgList must be applied, and
     * every hide path resets it to "回到最新位置".
     */
    @InjectedField
    private TextView tv_newsLocation;

    @InjectedField
    private X5HRelativeLayout rl_root;

    /**
     * Container of the jump-to-latest label. Its visibility marks that the user has scrolled away
     * from the newest messages, which makes onMessagesAppended buffer new messages rather than
     * apply them quietly.
     */
    @OptionalField
    private RelativeLayout tvNewsLocation;

    /**
     * New-message count pill shown by updateNewMsgView; initChannelView also uses this layout when
     * it looks up msgLayout's child index.
     */
    @OptionalField
    private LinearLayout ll_new_msg_layout;

    @InjectedField
    private TextView tv_new_msg_cnt;

    // 重连按钮
    @OptionalField
    private TextView tv_reconnection;

    /**
     * Reconnection bar; only onSendResult (global hall) and refreshLoginStateEvent (cross-server
     * hall title) change its visibility.
     */
    @InjectedField
    private RelativeLayout rl_reconnection_title;

    /**
     * Fetched in onCreateView; supplies sessions, contacts, the DB helper that builds user keys,
     * and the role online map used by the title code.
     */
    public CozeChatManager socialDataManager;

    /**
     * Fetched in onCreateView; receives chatStateListener, the open flag while the long-press menu
     * shows, the attire UI request and the reconnection call.
     */
    public ChatDetailView chatManager;

    /**
     * Root view inflated in onCreateView and returned as the fragment's view; the channel panel is
     * built inside it.
     */
    public ViewGroup msgLayout;

    /**
     * Stays null until initWindowManager runs from initViews; every overlay add and remove goes
     * through it.
     */
    public WindowManager windowManager = null;

    public ChatContract.ChatPresenter chatPresenter = null;

    /**
     * Set the first time the list reports a layout after data has loaded. From then on onScrolled
     * can hide the pill once the last position is reached.
     */
    public boolean newMsgPending = false;

    // 软键盘动画目标 Y 轴距离
    public int keyboardTargetY = 0;

    // 键盘动画播放状态
    public boolean keyboardAnimating = false;

    /**
     * Fixed copy of the input's default height. initMsgList subtracts it from the list height, and
     * onKeyboardStateChanged adds it back to non-zero keyboard offsets.
     */
    public final int inputViewHeight = X5SocialModuleMsgInputView.defaultInputHeight;

    public X5ChatPicMsgView picMsgView = null;

    public X5SocailModuleChannelView channelView = null;

    public X5SoundRecordingControllerView soundRecordingView = null;

    public X5ChatReportView chatReportView = null;

    public IX5HomePageModule homePageModule;

    /**
     * Set by onPageLoaded and onSubmitted; until then onLayoutReady does not compute the
     * new-message pill.
     */
    public boolean dataLoaded = false;

    public X5SocialModuleMsgInputView inputView;

    public X5SocialModuleMsgInputView.ChatInputListener inputViewCallback;

    /**
     * Remembers that the voice window was showing, so restoreVoiceView can rebuild it when the
     * fragment comes back to the front.
     */
    public boolean voiceViewVisible = false;

    /**
     * Usable height in pixels. onCreateView replaces it with the root activity's content rect, and
     * updateScreenHeight can replace it again. List height and keyboard animation targets are
     * computed from it.
     */
    public int screenHeight = DensityUtil.screenHeight;

    /**
     * Stays 0 unless onCreateView or updateScreenHeight detects a navigation bar. It shifts
     * negative keyboard targets, the panel offsets and the voice window position.
     */
    public int navBarHeight = 0;

    public PocketService attireRequester = null;

    /**
     * Title last set by onSendResult or updateTitleForAnonymous; refreshLoginStateEvent compares
     * it to the cross-server hall name.
     */
    public String currentTitle = "";

    /**
     * Largest keyboard height reported so far; it only grows.
     */
    public int maxKeyboardHeight = 0;

    /**
     * Keyboard state last passed to onKeyboardStateChanged; animateTranslateY reads it to skip
     * making the list taller while the keyboard is up.
     */
    public boolean keyboardShown = false;

    /**
     * Starts true and is overwritten by the Flutter reply in requestPrivateSendStatus. It is only
     * checked for community private chat in onTextSend.
     */
    public boolean canSendMessage = true;

    // AI
    public int aiMode = 0;

    /**
     * Created on the first long press and dropped in onDismiss after it is removed from the
     * window.
     */
    public X5LongPressMenuView longPressMenu;

    public ArrayList<X5GameInfoBean> gameInfoList = new ArrayList<>();

    /**
     * Batch received while the user was scrolled away; applied when the jump-to-latest label is
     * tapped or right after it is stored.
     */
    public List<X5SocialMsgInfo> pendingMsgList;

    /**
     * Registered with chatManager in onCreateView. It only acts on load and error: a finished load
     * mutes the presenter, and an error unmutes it.
     */
    public ChatStateListener chatStateListener = new ChatStateListener() {
        @Override
        public void onDataChanged() {
        }

        @Override
        public void onLoaded() {
            chatPresenter.setMuted(true);
        }

        @Override
        public void onError() {
            chatPresenter.setMuted(false);
        }

        @Override
        public void onClear() {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Tracks whether a list-height animation is running; the flag is only read in the skip log of
     * onKeyboardStateChanged.
     */
    public Animator.AnimatorListener keyboardAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            keyboardAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            keyboardAnimating = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            keyboardAnimating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * 构造
     *
     * @param presenter ChatPresenter
     */
    public ChatDetailFragment(ChatContract.ChatPresenter presenter) {
        // Most methods call the injected presenter without a null check, so it must be set before
        // init runs.
        this.chatPresenter = presenter;
    }

    /**
     * Connects the voice window to the input: recognized speech fills the input text, and
     * expanding the voice window switches the input tab.
     */
    public X5SoundRecordingControllerView.VoiceControllerCallBack voiceCallback = new X5SoundRecordingControllerView.VoiceControllerCallBack() {
        @Override
        public void onTextConverted(String text) {
            if (inputView != null) {
                inputView.setInputText(text);
            }
        }

        @Override
        public void onWindowExpandChanged(boolean expanding) {
            if (inputView != null) {
                inputView.onTabChanged(expanding);
            }
        }
    };

    public X5ChatReportView.ReportCallback reportCallback = new X5ChatReportView.ReportCallback() {
        @Override
        public void onReport(int optionIndex, String note, boolean multiSelected) {
            // The report overlay is removed only when it is attached. The field is then cleared so
            // the next report builds a new view, and the input is shown again with onShow2.
            if (chatReportView != null) {
                if (windowManager != null) {
                    if (chatReportView.getParent() != null) {
                        windowManager.removeView(chatReportView);

                        chatReportView = null;

                        inputView.onShow2();
                    }
                }
            }
        }
    };

    public X5LongPressMenuView.MenuCallback longPressCallback = new X5LongPressMenuView.MenuCallback() {

        @Override
        public void onReport(X5SocialMsgInfo info) {

            // Community private chat reports go to a Flutter dialog carrying the uid, message id,
            // message text, option and entry values, plus the nickname when it is non-empty. Other
            // chat types use the native report overlay.
            if (chatPresenter.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                HashMap<String, Object> hashMap = new HashMap<>();
                String name = info.playerName;
                hashMap.put("uid", info.communityId);
                hashMap.put("message_id", info.privateMessageReportingMessageId);
                hashMap.put("message_info", info.msgContent);
                hashMap.put("option", X5ReportOption.REPORT_PRIVATE_CHAT.getValue());
                hashMap.put("entry", X5ReportEntry.REPORT_ENTRY_PRIVATE_CHAT.getValue());
                if (!TextUtils.isEmpty(name)) {
                    hashMap.put("nick", name);
                }
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("open_community_report_dialog", hashMap);
            } else {
                // The overlay is built and added once, then reused; reportCallback removes it and
                // clears the field, so the next report recreates it.
                if (chatReportView == null) {
                    chatReportView = new X5ChatReportView(mContext);
                    chatReportView.setViewCallBack(reportCallback);
                    if (chatReportView.getParent() != null) {
                        windowManager.removeView(chatReportView);
                    }
                    windowManager.addView(chatReportView, createOverlayParams());
                }
                //显示举报界面
                if (chatPresenter.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
                    // In anonymous chats the reported name is title2 with its first four
                    // characters dropped; a title2 of "ABCDxyz" gives "xyz". A title2 of four
                    // characters or fewer leaves playerName unchanged.
                    if (!TextUtils.isEmpty(chatPresenter.getTitle2()) && chatPresenter.getTitle2().length() > 4) {
                        info.playerName = chatPresenter.getTitle2().substring(4, chatPresenter.getTitle2().length());
                    }
                }
                chatReportView.showForMessage(info, chatPresenter.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate);
            }

        }

        @Override
        public void onDismiss() {
            // Clears the chat open flag set in onMsgLongPress, then detaches the menu so the next
            // long press builds a new one.
            chatManager.setChatOpen(false);
            if (longPressMenu != null) {
                if (windowManager != null) {
                    if (longPressMenu.getParent() != null) {
                        windowManager.removeView(longPressMenu);
                        longPressMenu = null;
                    }
                }
            }
        }
    };

    public X5SocialModuleMsgListView.MsgListCallback msgListCallback = new X5SocialModuleMsgListView.MsgListCallback() {
        @Override
        public void onPullDownChanged(boolean b) {
            // Pull-down state is passed to the presenter as read-only mode.
            if (chatPresenter != null) {
                chatPresenter.setReadOnly(b);
            }
        }

        @Override
        public void onScrollStart() {
            LogUtils.logInfo(TAG, "(onScrollStateChanged)");
        }

        @Override
        public void onRefreshRequest(boolean moving) {
            if (chatPresenter != null) {
                chatPresenter.setBusy(moving);
            }
        }

        @Override
        public void onLoadHistory() {
            // A history request clears all messages through the presenter.
            clearChatMessages();
        }

        @Override
        public void onLayoutReady() {
            // The first layout after data loads computes the pill from whether the chat is empty
            // and from the presenter's last time value, used here as the new-message count. Later
            // layouts only hide the pill when that value is below 1.
            if (!newMsgPending && dataLoaded) {
                newMsgPending = true;
                updateNewMsgView(isChatEmpty(), getLastMsgTime());
            } else {
                LogUtils.logDebug("消息", "hideNewMsgView=隐藏=" + isChatEmpty() + " =getNewMsgCnt==" + getLastMsgTime());
                if (getLastMsgTime() < 1L) {
                    hideNewMsgLayout();
                }
            }

        }

        @Override
        public void onScrolled() {
            // The position checked is the last time value minus one, clamped at 0. With a value of
            // 5, the pill hides once position 4 is reached. Any scroll also folds the input.
            if (newMsgPending && xsmmlv_list.isPositionReached(
                    chatPresenter.getLastTime() - 1 >= 0 ? chatPresenter.getLastTime() - 1 : 0
            )) {
                hideNewMsgLayout();
            }
            collapseInput();
        }

        @Override
        public void onScrollIdle(boolean b) {

            // True means the list has left its newest position, so the jump-to-latest label
            // appears; false hides it and resets its text.
            if (b) {
                if (tvNewsLocation.getVisibility() == View.GONE) {
                    tvNewsLocation.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvNewsLocation.getVisibility() == View.VISIBLE) {
                    tvNewsLocation.setVisibility(View.GONE);
                    tv_newsLocation.setText("回到最新位置");
                }
            }
        }

        /**
         * 消息列表item点击-长按
         */
        @Override
        public void onMsgLongPress(float x, float y, int height, List<X5SocialMsgInfo> msgList, int index) {
            // The menu overlay is created and added once per show cycle. Its parameters include
            // FLAG_NOT_FOCUSABLE, so key focus stays with the activity window.
            if (longPressMenu == null) {
                longPressMenu = new X5LongPressMenuView(mContext);
                longPressMenu.setX5PullToRefreshRecycleView(xsmmlv_list.recyclerView);

                longPressMenu.setViewCallBack(longPressCallback);
                longPressMenu.setIsAi(aiMode);

                if (longPressMenu.getParent() != null) {
                    windowManager.removeView(longPressMenu);
                }
                windowManager.addView(longPressMenu, createMenuOverlayParams());
            }

            // The visible list area is the screen height minus the current input height and the
            // title bar. A bubble taller than that area, with y inside the title bar plus the
            // default input height, is anchored at the area's middle. Example: screen 2000, input
            // 150 and title 200 give 1650, so an 1800-high bubble at y 100 is placed at 200 + 825
            // = 1025.
            int maxlistViewHeight = (DensityUtil.screenHeight - inputView.getViewHeight()) - xsmmtb_title_bar.getTitleBarHeight();

            if (height > maxlistViewHeight && y < (xsmmtb_title_bar.getTitleBarHeight() + inputView.getViewDefaultHeight())) {

                longPressMenu.updatePosition(x, xsmmtb_title_bar.getTitleBarHeight() + (maxlistViewHeight / 2), height);
            } else {
                longPressMenu.updatePosition(x, y, height);
            }

            longPressMenu.show(msgList, index);
            chatManager.setChatOpen(true);
        }

        @Override
        public void onMsgItemClicked(X5SocialMsgInfo session) {
            // Tapping a message item removes it through the presenter.
            removeMessage(session);
        }

        @Override
        public void onBlankAreaTap() {
            collapseInput();
        }

        /**
         * 重发消息回调
         */
        @Override
        public void onResendMsg(X5SocialMsgInfo sessionList) {

            // Resending asks for confirmation; only clickOKButton resends, and cancel does
            // nothing.
            LogUtils.logDebug(TAG, "接收到消息重发回调 显示弹窗");
            // 弹窗
            X5MsgTransmit.AlertMessage alertDialogListener = new X5MsgTransmit.AlertMessage(null
                    , "重发该消息？") {

                @Override
                public void cancelButton() {
                    // 如果点击取消，不执行任何操作
                }

                @Override
                public String cancelName() {
                    return "取消";
                }

                @Override
                public void clickOKButton() {
                    if (chatPresenter != null) {
                        String msgContent = sessionList.msgContent;
                        // Community, mobile and X52 private chats resend the raw text through
                        // updateMessage with the resend flag. Other types first convert the text
                        // to the X5 format with an empty extra list.
                        if (chatPresenter.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat ||
                                chatPresenter.getCozeType() == X51AppCozeType.X5MOBILE_Private
                                || chatPresenter.getCozeType() == X51AppCozeType.X52ACT_Private) {
                            chatPresenter.updateMessage(msgContent, true, sessionList);
                        } else {
                            String content = X5SocialChatFormatUtil.convertToX5Format(msgContent, new ArrayList<>());
                            if (chatPresenter.getCozeType() == X51AppCozeType.X51ACT_Private ||
                                    chatPresenter.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
                                // In X51 private and anonymous chats the resend path depends on
                                // the item's view type: own text, own picture, own voice or own
                                // dada. Other view types send nothing.
                                if (sessionList.viewItemType == X5SocialMsgListItemType.XSMLIT_TEXT_OWN.ordinal()) {
                                    if (sessionList.isSingleHugeFace) {
                                        // A single large face is resent by removing every '#',
                                        // wrapping the rest as an image tag and sending it through
                                        // sendReply rather than updateMessage.
                                        content = msgContent.replace("#","");//#:dianzan#
                                        String realMsg = X5SocialChatFormatUtil.wrapImageTag(content);
                                        LogUtils.logDebug(TAG, "(onBicPicItemClick) emojiText:" + content + "_real_msgString:" + realMsg);
                                        // 重新发送
                                        chatPresenter.sendReply(realMsg, sessionList);
                                    } else {
                                        chatPresenter.updateMessage(content, true, sessionList);
                                    }
                                } else if (sessionList.viewItemType == X5SocialMsgListItemType.XSMLIT_PIC_OWN.ordinal()) {
                                    // 图片
                                    chatPresenter.sendMessage(chatPresenter.getCozeType(), "1", Long.parseLong(msgContent), sessionList);
                                } else if (sessionList.viewItemType == X5SocialMsgListItemType.XSMLIT_VOICE_OWN.ordinal()) {
                                    // 语音
                                    chatPresenter.sendMedia(
                                            chatPresenter.getCozeType(),
                                            sessionList.mSoundId,
                                            sessionList.mSoundLen,
                                            sessionList.mSoundContent,
                                            sessionList);
                                } else if (sessionList.viewItemType == X5SocialMsgListItemType.XSMLIT_DADA_OWN.ordinal()) {
                                    // Dada content is split on '$' and needs at least seven
                                    // fields. Field 2 is the game id, field 5 the star count (used
                                    // for both star arguments) and field 6 the sound length. For
                                    // example, "a$b$g7$c$d$3$12" sends game id g7, 3 stars and
                                    // length 12. Parse errors are logged and nothing is sent.
                                    if (!TextUtils.isEmpty(msgContent)) {

                                        String[] strArray = sessionList.msgContent.split("\\$");
                                        if (strArray.length > 6) {
                                            try {
                                                String gameId = strArray[2];
                                                String selfstar = strArray[5];
                                                String time = strArray[6];
                                                int selfStar = Integer.parseInt(selfstar);
                                                int zexpStar = Integer.parseInt(selfstar);
                                                long soundLen = Long.parseLong(time);
                                                chatPresenter.sendVoiceMessage(
                                                        chatPresenter.getCozeType(),
                                                        gameId,
                                                        0L,
                                                        0L,
                                                        selfStar,
                                                        zexpStar,
                                                        soundLen,
                                                        sessionList,
                                                        null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LogUtils.logError(TAG, "重发dada信息 出现异常:" + e);
                                            }

                                        } else {
                                            LogUtils.logError(TAG, "重发dada信息 内容格式不对:" + msgContent);
                                        }

                                    } else {
                                        LogUtils.logError(TAG, "重发dada信息 内容为null");
                                    }
                                }

                            } else {
                                chatPresenter.updateMessage(content, true, sessionList);
                            }
                        }
                    }
                }

                @Override
                public String getTitle() {
                    return "提示";
                }

                @Override
                public String okName() {
                    return "重发";
                }
            };
            X5AlertDialogManager.getInstance().createDialogViewWithFlags(alertDialogListener, X5AlertDialogManager.AlertDialogType.Normal, true, true);
        }

        /**
         * 查看图片回调
         *
         * @param list 图片信息集合
         * @param i    当前查看图片位置
         */
        @Override
        public void onAvatarClick(List<X5SocialMsgInfo> list, int i) {
            // The picture viewer is created and added once; picMsgCallback removes it and clears
            // the field on close, so reopening builds a new one.
            if (picMsgView == null) {
                picMsgView = new X5ChatPicMsgView(mContext);
                picMsgView.setX5ChatPicMsgViewCallBack(picMsgCallback);
                picMsgView.setWindowManager(windowManager);
                if (picMsgView.getParent() != null) {
                    windowManager.removeView(picMsgView);
                }
                windowManager.addView(picMsgView, createOverlayParams());
            }
            picMsgView.showMsgImages(list, i, false);
        }

        @Override
        public void onLinkClicked(String recordId, String attireId, String sharePlayerGuid) {
            // 点击分享信息弹窗
            LockUiManager.getInstance().showLoading();

            // The loading lock shown above is hidden in every final branch: the error codes below,
            // a request failure, or openSharedAttire's callbacks when m_res is 0.
            RequestCallback requestCallback = new RequestCallback<X5CEventX51AppOpenAttireMainUIRes>(
                    mContext) {
                @Override
                public void onRequestSucc(X5CEventX51AppOpenAttireMainUIRes response) {
                    // When m_res is 0, the xhsData map is built from the config response. Flag
                    // entries are added only when present, along with the current server time in
                    // seconds. The map is then wrapped with the own guid, record id, attire id (as
                    // "plat") and sharer guid. Codes 10 and 6 and all other results show their own
                    // toasts.
                    if (response != null && response.m_res == 0) {
                        HashMap map = new HashMap();
                        map.put("m_res", response.m_res);
                        map.put("m_source", response.m_source);

                        ArrayList<SLittleRedBookFlagConfigData> m_flags = response.m_flags;
                        if (m_flags != null && m_flags.size() > 0) {
                            ArrayList list = new ArrayList();
                            for (SLittleRedBookFlagConfigData data : m_flags) {
                                HashMap flagMap = new HashMap();
                                flagMap.put("m_id", data.m_id);
                                flagMap.put("m_tag_name", data.m_tag_name);
                                flagMap.put("m_is_special", data.m_is_special);
                                flagMap.put("m_is_use", data.m_is_use);
                                list.add(flagMap);
                            }
                            map.put("m_flags", list);
                        }


                        map.put("m_attire_conver_url", response.m_attire_conver_url);
                        map.put("m_flag_cnt_limit", response.m_flag_cnt_limit);
                        map.put("m_head_url_domain", response.m_head_url_domain);
                        map.put("m_static_head_url_domain", response.m_static_head_url_domain);
                        map.put("m_video_play_flag", response.m_video_play_flag);
                        map.put("m_video_play_duration_valid_limit", response.m_video_play_duration_valid_limit);
                        map.put("serverTime", ServerClock.getInstance().getServerTimeSeconds());

                        HashMap hashMap = new HashMap();
                        hashMap.put("xhsData", map);//客户端配置信息
                        hashMap.put("myGuid", socialDataManager.getDbHelper().getTGUid() + "");
                        hashMap.put("recordId", recordId);
                        hashMap.put("plat", attireId);
                        hashMap.put("share_player_guid", sharePlayerGuid);
                        openSharedAttire(hashMap);

                    } else if (response != null && response.m_res == 10) {
                        LockUiManager.getInstance().hideLoading();
                        X5ToastUtil.showToast(mContext, "抱歉，该功能暂时关闭\n(灰度期间灰度大区暂不开放，其他情况以官方说明为准)");
                    } else if (response != null && response.m_res == 6) {
                        LockUiManager.getInstance().hideLoading();
                        X5ToastUtil.showToast(mContext, "功能未开启");
                    } else {
                        LockUiManager.getInstance().hideLoading();
                        X5ToastUtil.showToast(mContext, "连接失败，请稍后再试");
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errcode) {
                    super.onRequestFaild(errcode);
                    LockUiManager.getInstance().hideLoading();
                    // Timeouts get a different toast from other failures.
                    if (errcode == X5MobileErrorCode.Mobile_Error_Timeout) {
                        X5ToastUtil.showToast(mContext, "角色数据读取中，请稍后再试");
                    } else {
                        X5ToastUtil.showToast(mContext, "连接失败，请稍后再试");
                    }

                }
            };

            homePageModule.getXHSConfigInfo(requestCallback);
        }
    };

    // 关闭图片回调
    public X5ChatPicMsgView.CloseCallback picMsgCallback = new X5ChatPicMsgView.CloseCallback() {
        @Override
        public void onClose() {
            // The viewer is detached only when attached; the field is then cleared so the next
            // picture tap builds a new overlay.
            if (picMsgView != null) {
                if (windowManager != null) {
                    if (picMsgView.getParent() != null) {
                        windowManager.removeView(picMsgView);
                        picMsgView = null;
                    }
                }
            }
        }
    };

    public final int getNavBarHeight() {
        // Reads the Android system dimension navigation_bar_height by name from the activity's
        // resources, in pixels.
        Resources resources = getActivity().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    // 显示新消息icon
    public final void showNewMsgLayout() {
        ll_new_msg_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Returns the presenter's last time value; callers use it both as a message count and as a
     * list position.
     */
    public final long getLastMsgTime() {
        return chatPresenter.getLastTime();
    }

    public final boolean isTargetVisible(long msgTime) {
        return xsmmlv_list.isTargetVisible(msgTime);
    }

    @Override
    public void setHistory(ArrayList<X5SocialMsgInfo> sessionLists) {

    }

    /**
     * Second step of opening a shared attire. It queries game info, adds the response's extraCode
     * to the onLinkClicked map as "gender", and sends the map to Flutter as openSharedDadaAttire.
     * Both outcomes hide the loading lock.
     */
    public final void openSharedAttire(HashMap<String, Object> map) {
        RequestCallback requestCallback = new RequestCallback<PocketReqPersonInfoRes>(mContext, true) {
            @Override
            public void onRequestSucc(PocketReqPersonInfoRes response) {
                LockUiManager.getInstance().hideLoading();
                if (response != null) {
                    map.put("gender", String.valueOf(response.extraCode));
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSharedDadaAttire", map);
                } else {
                    X5ToastUtil.showToast(mContext, "连接失败，请稍后再试");
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errcode) {
                super.onRequestFaild(errcode);
                LockUiManager.getInstance().hideLoading();
                X5ToastUtil.showToast(mContext, "连接失败，请稍后再试");
            }
        };
        attireRequester.queryGameInfo(null, requestCallback);
    }

    public final void translateByKeyboard(int ty) {
        // Keyboard-driven moves animate over 10 ms.
        animateTranslateY(ty, 10L);
    }

    /**
     * 获取当前选中的频道展示信息
     *
     * @return 频道展示信息
     */
    public final String getSelectedChannelTitle() {
        // Wedding check for the channel title: the type is shifted right by 5 and its low eight
        // bits are rebuilt from two nibbles, so realType equals (type >> 5) & 0xFF. Type 992 gives
        // 31, which returns the "婚礼仪式" title. Otherwise the title is "server>channel" from the
        // presenter, or empty when either part is missing.
        TimeRangeBean rangeBean = chatManager.getChatInfo();
        if (null != rangeBean) {
            if (rangeBean.type > 0) {
                byte serverType = (byte) (rangeBean.type >> 5);
                byte op = (byte) (serverType >> 4 & 0xf);
                int realType = 16 * op + (byte) (serverType & 0xf);

                if (realType == 31 || realType == 32) {
                    return "婚礼仪式";
                }
            }
        }
        // 通过频道展示自己活动的大区信息和频道
        ServerInfo serverInfo = chatPresenter.getSelectedItem();
        X5AppPocketChannelInfo channelInfo = chatPresenter.getChannelInfo();

        if (serverInfo == null || channelInfo == null) {
            LogUtils.logError(TAG, "getSelectedChannelInfo channelInfo null !!!");
            return "";
        }
        return serverInfo.serverName + ">" + channelInfo.channelName;
    }


    /**
     * Animates the list height from its current value toward a target derived from ty. maxHeight
     * is the screen height minus the default input height plus 5 dp, and AI mode subtracts another
     * 11 dp. With screen 2000, input 150 and 3 px per dp, maxHeight is 1865.
     */
    public final void animateTranslateY(int ty, long duration) {
        LogUtils.logInfo(TAG + "[DEBUG_KEYBOARD]", "(translateViewByKeyboard) : targetTranslateY:" + ty);
        int orgTy = getListHeight();
        float maxHeight;
        if (aiMode == 1) {
            maxHeight = screenHeight - X5SocialModuleMsgInputView.defaultInputHeight + DensityUtil.dpToPx(5.0F)
                    - DensityUtil.dpToPx(11.0F);
        } else {
            maxHeight = screenHeight - X5SocialModuleMsgInputView.defaultInputHeight + DensityUtil.dpToPx(5.0F);
        }

        int targetY = (int) ((ty < 0 ? navBarHeight + ty : ty) + maxHeight) + DensityUtil.dpToPx(17.0F);

        // A negative ty is first shifted by navBarHeight, then maxHeight and 17 dp are added, and
        // the result is clamped to maxHeight. ty 0 gives 1916, clamped to 1865; ty -900 without a
        // nav bar gives 1016. While the keyboard is up, targets above maxHeight minus the input's
        // current height are ignored.
        if (targetY > maxHeight) {
            targetY = (int) maxHeight;
        }
        //已经弹出则不做高度改变
        if (keyboardShown && targetY > maxHeight - inputView.getViewHeight()) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(orgTy, targetY);
        animator.setDuration(duration);
        animator.addListener(keyboardAnimListener);
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            setListHeight(value);
        });
        animator.start();

        // The jump-to-latest label moves by the same offset.
        updateNewMsgMargin(ty);
    }

    // 创建浮窗
    public final WindowManager.LayoutParams createOverlayParams() {
        // Full-screen application panel used for the report and picture overlays;
        // FLAG_WATCH_OUTSIDE_TOUCH lets it receive ACTION_OUTSIDE events.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = DensityUtil.screenWidth;
        params.height = DensityUtil.screenHeight;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    // 创建浮窗
    public final WindowManager.LayoutParams createMenuOverlayParams() {
        // Same full-screen panel as createOverlayParams plus FLAG_NOT_FOCUSABLE; used only for the
        // long-press menu.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = DensityUtil.screenWidth;
        params.height = DensityUtil.screenHeight;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    @Override
    public void showErrorCode(int errorCode) {
        // Passes the error code to the list as an adapter index.
        if (xsmmlv_list != null) {
            xsmmlv_list.notifyAdapterIndex(errorCode);
        }
    }

    public void appendHistory(ArrayList<X5SocialMsgInfo> chatHistory) {

    }

    public final void hideChannelPanel() {
        // Does nothing while the channel panel has not been created.
        X5BaseShadeView channelView = this.channelView;
        if (channelView != null)
            channelView.hideView();
    }

    @Override
    public void onFetchResult(boolean successful, X51AppCozeType cozeType, String title, long reserved, int cacheHit, List<X5SocialMsgInfo> messages) {
        // An empty fetch result also hides the jump-to-latest label and resets its text before the
        // list is replaced.
        if (messages.size() == 0) {
            if (tvNewsLocation.getVisibility() == View.VISIBLE) {
                tvNewsLocation.setVisibility(View.GONE);
                tv_newsLocation.setText("回到最新位置");
            }
        }
        replaceMsgList(messages);
    }

    public final void resetInputState() {
        // Folds and hides the input, then removes the voice window; used when the channel panel
        // finishes showing and on finish.
        inputView.packUpAndHide();
        destroyVoiceView();
    }

    public final void hideNewMsgLayout() {
        ll_new_msg_layout.setVisibility(View.GONE);
    }

    @Override
    public void onPageLoaded(boolean success, X51AppCozeType cozeType, boolean serverFlag, long reserved, String title, long errorCode, int channelId, int cacheHit, List<X5SocialMsgInfo> sessionLists) {
        LogUtils.logDebug(TAG, "(refreshViewByInitData) titleName:" + title);
        // Marks data as loaded so onLayoutReady can compute the pill. Community private chat skips
        // coze state, title and hall handling, because updateTitleInfo and onInfoLoaded build its
        // title.
        dataLoaded = true;

        if (cozeType != X51AppCozeType.X51COMMUNITY_PrivateChat) {
            applyCozeState(cozeType, socialDataManager != null ? socialDataManager.isReady() : false);
            onSendResult(success, cozeType, title, cacheHit, channelId);
            updateHeaderForHall(cozeType);
        }
        replaceMsgListAndScroll(sessionLists);
    }

    @Override
    public void onLoadStart() {
        inputView.packUpInput();
    }

    public final void hideInputFunIcons() {
        inputView.hideFunAndFamilyIcons();
    }

    public final void initChannelView() {
        LogUtils.logInfo(TAG, "(initChannelView) ");
        if (channelView == null) {
            //获取msgLayout位于LinearLayout的index
            int place = ll_new_msg_layout.indexOfChild(msgLayout) - 1;
            // The panel's position is msgLayout's index among ll_new_msg_layout's children minus
            // one. Android's indexOfChild returns -1 for a view that is not a child, which would
            // give -2.
            channelView = new X5SocailModuleChannelView(TAG, mContext, msgLayout, place);
            // The panel and the input take turns on screen: when the panel finishes showing, the
            // input folds and the voice window is removed; when the panel finishes hiding, the
            // input is shown again.
            channelView.setViewOperationListener(new X5BaseShadeView.ShadeViewListener() {
                @Override
                public void onShowStart() {
                }

                @Override
                public void onHideStart() {
                }

                @Override
                public void onShowEnd() {
                    resetInputState();
                }

                @Override
                public void onHideEnd() {
                    initMediaAndInput();
                }
            });

            channelView.setCallback(new X5SocailModuleChannelView.ChannelCallback() {
                @Override
                public void onChannelSelect(ServerInfo mCurrentSelectedChannel, X5AppPocketChannelInfo selectedInfo) {
                    onServerItemClick(mCurrentSelectedChannel, selectedInfo);
                }

                @Override
                public void onChannelClick(ServerInfo mCurrentSelectedChannel) {
                    onChannelItemClick(mCurrentSelectedChannel);

                }
            });
        }
    }

    @Override
    public void onInfoLoaded(int onlineStatus, String uid, String sex, String nick, String avatarUrl, int aiIdent) {

        // Online status 1 shows online and any other value offline. Sex "1" and "2" pick the male
        // and female icons; anything else hides the icon.
        if (onlineStatus == 1) {
            updateOnlineStatus(true);
        } else {
            updateOnlineStatus(false);
        }

        if ("1".equals(sex)) {
            updateGenderIcon(true);
            xsmmtb_title_bar.showCenterBottomImage();
        } else if ("2".equals(sex)) {
            updateGenderIcon(false);
            xsmmtb_title_bar.showCenterBottomImage();
        } else {
            xsmmtb_title_bar.hideCenterBottomImage();
        }


        // aiIdent 1 switches to AI mode: 60 dp extra bottom padding for the AI hint, the AI flag
        // in place of the status text, the input's AI hint, and a tracking call with the uid.
        // Other values hide the flag and hint but leave any padding set earlier.
        aiMode = aiIdent;

        if (xsmmlv_list != null){
            if (aiMode==1){
                // 底部间距因为显示AI文字,所以需要增加间距
                xsmmlv_list.setListBottomPadding(DensityUtil.dpToPx(60.0F));
            }
        }

        if (aiMode == 1) {
            if (xsmmtb_title_bar != null) {
                setAiChannelIcon();
                xsmmtb_title_bar.showCenterBottomAIFlag();
                xsmmtb_title_bar.hideCenterBottomText();
                xsmmtb_title_bar.changeLayoutBySocialNoBottomOnlineStatus();
            }
            if (inputView != null) {
                inputView.setAiBottomHintShowHide(true);
            }
            reportAiTrack(uid);
        } else {
            if (xsmmtb_title_bar != null) {
                xsmmtb_title_bar.hideCenterBottomAIFlag();
            }
            if (inputView != null) {
                inputView.setAiBottomHintShowHide(false);
            }
        }

        // The nickname replaces the title only when non-empty; the channel row is hidden in every
        // case.
        if (!TextUtils.isEmpty(nick)) {
            showMessage(nick);
        }

        if (xsmmtb_title_bar != null) {
            xsmmtb_title_bar.hideCenterBottomChannel();
        }
    }

    /**
     * 社区私聊处理
     */
    public final void updateTitleInfo() {
        // Community private chat takes its title from the presenter's private chat info. Mobile
        // and X52 private chats parse the target user's JSON into X5GameCharacterIdsModel, and
        // return quietly when the cache, JSON, model or its base is missing.
        if (chatPresenter.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            X5CommunityPrivateChatCommonBean info = chatPresenter.getPrivateChatInfo();
            if (info != null && !TextUtils.isEmpty(info.getNickname())) {
                showMessage(info.getNickname());
            }
            xsmmtb_title_bar.hideCenterBottomChannel();
        } else if(chatPresenter.getCozeType() == X51AppCozeType.X5MOBILE_Private||chatPresenter.getCozeType() == X51AppCozeType.X52ACT_Private){

            X52MobileCommonBean cizeTypeCache  = chatPresenter.getCommonInfo();
            if (cizeTypeCache==null){
                if (chatPresenter!=null){
                    LogUtils.logInfo(TAG, "跳X52或者手游私聊用户信息为空=mPresenter.getCozeTypeCache()="+chatPresenter.getCozeType());
                }
                return;
            }
            String toUserInfoJson = cizeTypeCache.getToUserInfoJson();

            if (TextUtils.isEmpty(toUserInfoJson)){
                return;
            }
            Gson gson = new Gson();

            X5GameCharacterIdsModel mToUserGameInfoBean = null;
            if (!TextUtils.isEmpty(toUserInfoJson)){
                mToUserGameInfoBean = gson.fromJson(toUserInfoJson, X5GameCharacterIdsModel.class);
            }
            if (mToUserGameInfoBean==null){
                return;
            }
            if (mToUserGameInfoBean.getBase()==null){
                return;
            }


            // A non-empty remark takes priority over the base nickname.
            if (!TextUtils.isEmpty(mToUserGameInfoBean.getRemark())){

                showMessage(mToUserGameInfoBean.getRemark());
            }else{
                showMessage(mToUserGameInfoBean.getBase().getNickname());

            }

            //设置性别
            int sex = mToUserGameInfoBean.getBase().getSex();
            // Sex 1 shows the male icon; every other value shows the female icon.
            if (sex==1){
                updateGenderIcon(true);
            }else{
                updateGenderIcon(false);
            }
            StringBuilder sb = new StringBuilder();
            String currentZoneId = "";
            ChatContactsManager socialModule = ModuleManager.getInstance().getModule(ChatContactsManager.class);
            // The own zone id comes from the mobile or X52 account info, matching the coze type.
            // An exception leaves it as the empty string, which differs from every target zone id,
            // so the zone label then appears.
            try {
                if (chatPresenter.getCozeType()== X51AppCozeType.X5MOBILE_Private){
                    currentZoneId = socialModule.getDbHelper().getX5MobileAccountInfo().getZone_id();
                }else{
                    currentZoneId = socialModule.getDbHelper().getX52GameAccountInfo().getZone_id();
                }
            } catch (Exception e) {

            }
            // The target's zone name is added in grey only when it is non-empty and the zone ids
            // differ; for example, own "101" and target 102 add "[zone name]".
            if (currentZoneId!=null){
                String targetZoneId = mToUserGameInfoBean.getBase().getZone_id()+"";
                if (!currentZoneId.equals(targetZoneId)){
                    if (!TextUtils.isEmpty(mToUserGameInfoBean.getBase().getZone())){
                        sb.append("<span style=\"color: #939393;\">");
                        sb.append("[");
                        sb.append(mToUserGameInfoBean.getBase().getZone());
                        sb.append("]");
                        sb.append("</span>");
                    }
                }
            }
            int online_status = mToUserGameInfoBean.getBase().getOnline_status();

            online_status = mToUserGameInfoBean.getBase().getOnline_status();
            // Status 1 adds a green game-online tag, 2 or 3 a green community-online tag, and
            // anything else a grey offline tag. The final HTML is the optional zone span followed
            // by this status span.
            if (online_status==1){
                //游戏在线
                sb.append("<span style=\"color: #1dc525;\">");
                sb.append("[");
                sb.append("游戏在线");
                sb.append("]");
                sb.append("</span>");
            }else if (online_status==2||online_status==3){
                //社区在线
                sb.append("<span style=\"color: #1dc525;\">");
                sb.append("[");
                sb.append("社区在线");
                sb.append("]");
                sb.append("</span>");
            }else{
                //离线
                sb.append("<span style=\"color: #939393;\">");
                sb.append("[");
                sb.append("离线");
                sb.append("]");
                sb.append("</span>");
            }
            xsmmtb_title_bar.hideCenterBottomChannel();
            xsmmtb_title_bar.showCenterBottomImage();
            xsmmtb_title_bar.showCenterBottomText();
            xsmmtb_title_bar.setCenterBottomTextHtml(sb.toString());
        }
    }

    /**
     * Moves the jump-to-latest label with the keyboard. The bottom margin is -ty plus 137 dp, so
     * ty -900 gives 900 px plus 137 dp.
     */
    public final void updateNewMsgMargin(int ty) {
        RelativeLayout.LayoutParams tvNewsLocationLP = (RelativeLayout.LayoutParams) tvNewsLocation.getLayoutParams();
        tvNewsLocationLP.bottomMargin = -ty + DensityUtil.dpToPx(137.0F);
        tvNewsLocation.setLayoutParams(tvNewsLocationLP);
    }

    public final void initInputView() {

        inputViewCallback = new X5SocialModuleMsgInputView.ChatInputListener() {
            @Override
            public void onShow() {

            }

            // The dada picture button hides the new-message notice (scrolling to position 0)
            // before opening the attire UI.
            @Override
            public void onPicDadaClick() {
                // 隐藏新消息提示
                hideNewMsgNotice();
                chatManager.openAttireMainUI();
            }

            // Soft input changes are reported to the presenter as progress, then drive the list
            // resize.
            @Override
            public void onSoftInputChanged(boolean softInputVisible, int softInputHeight) {
                if (chatPresenter != null) {
                    chatPresenter.setProgress(softInputVisible, softInputHeight);
                }
                onKeyboardStateChanged(softInputVisible, softInputHeight);
            }

            // The voice window is created when first needed and afterwards only toggled between
            // visible and gone.
            @Override
            public void onVoiceHintShown(TextView view) {
                initSoundRecordingView();
                if (soundRecordingView != null) {
                    voiceViewVisible = true;
                    soundRecordingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVoiceHintHidden() {
                if (soundRecordingView != null) {
                    voiceViewVisible = false;
                    soundRecordingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEmojiPanelOpen() {
                hideNewMsgNotice();
            }

            @Override
            public void onEmojiSelected(String content) {
                LogUtils.logInfo(TAG, "(sendHugeFaceMsg) ");
                if (chatPresenter != null) {
                    chatPresenter.sendReply(content, null);
                }
            }

            @Override
            public void onEditTextClick() {
                hideNewMsgNotice();
            }

            // A refresh counts as the keyboard hiding with height 0. The list is restored unless
            // the face or function panel is open.
            @Override
            public void onInputRefresh() {
                onKeyboardStateChanged(false, 0);
            }

            // A height change with a non-zero delta is treated as a shown keyboard of height
            // newHeight + delta.
            @Override
            public void onInputHeightChanged(int newHeight, int delta) {
                if (delta != 0) {
                    onKeyboardStateChanged(true, newHeight + delta);
                }
            }

            // Resetting keyboardTargetY to 0 makes any later non-zero target count as a change in
            // onKeyboardStateChanged.
            @Override
            public void onKeyboardDismiss() {
                LogUtils.logInfo(TAG, "(onViewHide) : 恢复键盘的弹起区域..!");
                keyboardTargetY = 0;
                translateByKeyboard(0);
            }

            @Override
            public void onTextSend(String content) {
                LogUtils.logInfo(TAG, "(sendTextMsgEvent) ");

                // In community private chat, sending is blocked with a youth-mode toast when the
                // Flutter status reply said private messages cannot be sent.
                if (chatPresenter.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                    if (!canSendMessage) {
                        X5ToastUtil.showToast(mContext, "青少年模式下私信功能无法使用");
                        return;
                    }
                }
                if (chatPresenter != null) {
                    chatPresenter.updateMessage(content, false, null);
                }
            }

            @Override
            public void onPhotoSelect() {
                hideNewMsgNotice();
                // Photo selection switches to the album screen through the singleton UI switcher.
                SingletonUISwitcher.getInstance().switchTo(AlbumFragment2.class);
            }

            @Override
            public void onPhotoSent() {
                hideNewMsgNotice();
                X51AppCozeType cozeType = chatPresenter.getCozeType();
            }


            @Override
            public void onRedPacketTap() {
                // Builds the red packet target from the first lookup that matches. A session for
                // the pstid sends its guid with pstid 0. A user session sends the pstid with the
                // glove flag and zone. A contact found by user sends its guid if it is a global
                // friend, else its own pstid. With no match, the raw pstid is sent. The nick comes
                // from the presenter's content.
                RedPacketApi lrpService = ModuleManager.getInstance().getModule(RedPacketApi.class);
                HashMap<String, Object> hashMap = new HashMap<>();

                ContactSingle sessionList = socialDataManager.getOrCreateSession(chatPresenter.getEventCallback().pstid);
                if (sessionList != null){
                    hashMap.put("m_pstid",0L);
                    hashMap.put("m_guid", socialDataManager.getOrCreateSession(chatPresenter.getEventCallback().pstid).tguid);
                }else if (socialDataManager.getSessionForUser(chatPresenter.getEventCallback().pstid)!=null){
                    hashMap.put("m_pstid",chatPresenter.getEventCallback().pstid);
                    hashMap.put("m_guid",0L);
                    hashMap.put("m_is_glove",true);
                    hashMap.put("m_glove_zone_id",chatPresenter.getEventCallback().zoneid);
                }else if (socialDataManager.getSessionByUser(chatPresenter.getEventCallback().pstid) != null) {
                    ContactSingle userInfo = socialDataManager.getSessionByUser(chatPresenter.getEventCallback().pstid);
                    if (userInfo.type == X5FriendType.FT_GlobalFrined.ordinal()){
                        hashMap.put("m_pstid", 0L);
                        hashMap.put("m_guid", userInfo.tguid);
                    }else{
                        hashMap.put("m_pstid", userInfo.playerId.pstid);
                        hashMap.put("m_guid",0L);
                    }
                }else {
                    hashMap.put("m_pstid",chatPresenter.getEventCallback().pstid);
                    hashMap.put("m_guid",0L);
                }
                hashMap.put("m_nick",chatPresenter.getContent());
                lrpService.checkSendLimit(hashMap);
            }

            @Override
            public void onBackKeyPressed() {
                onBackclick();
            }

            @Override
            public void onStateSync() {
                hideNewMsgNotice();
            }
        };

        // Anonymous chats use the non-default input height. Other chats use the default height
        // when the peer is online or has a session, and the non-default height otherwise.
        inputView = new X5SocialModuleMsgInputView(mContext);
        inputView.setCozeTypeCache(chatPresenter.getCozeType());
        inputView.setBelongUI(TAG);
        inputView.setCallback(inputViewCallback);
        if (chatPresenter.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            inputView.setDefaultViewHeight(false);
        } else {
            if (chatPresenter.isOnline()) {
                inputView.setDefaultViewHeight(true);
            } else {
                ContactSingle info = null;
                if (chatPresenter.getEventCallback() != null) {
                    info = socialDataManager.getOrCreateSession(chatPresenter.getEventCallback().pstid);
                }
                if (info != null) {
                    inputView.setDefaultViewHeight(true);
                } else {
                    inputView.setDefaultViewHeight(false);
                }
            }

        }

        // Media init and showing the input come last, after the callback is attached.
        initMediaAndInput();
    }

    public final void initMsgList() {
        // The list sits below the title bar, sized to the screen minus the input's default height
        // plus 15 dp; 2000 - 150 + 45 = 1895 at 3 px per dp. animateTranslateY later starts from
        // this height.
        int titleBarHeight = xsmmtb_title_bar.getTitleBarHeight();
        int height = screenHeight - inputViewHeight + DensityUtil.dpToPx(15.0F);//添加间距

        if (xsmmlv_list != null) {
            RelativeLayout.LayoutParams xsmmlv_list_lp = (RelativeLayout.LayoutParams) xsmmlv_list.getLayoutParams();
            xsmmlv_list_lp.topMargin = titleBarHeight;
            xsmmlv_list_lp.height = height;
            xsmmlv_list.setLayoutParams(xsmmlv_list_lp);
            xsmmlv_list.init(TAG,chatPresenter.getCozeType());
            xsmmlv_list.setCallback(msgListCallback);
        }

        // Community private chat enables pulling with the arguments (true, false).
        if (chatPresenter.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (xsmmlv_list != null) {
                xsmmlv_list.setPullEnabled(true, false);
            }
        }
    }

    /**
     * The pill shows only for a non-empty list whose position count - 1 (0 for a count of 0) is
     * off screen. For 12 with position 11 hidden, it reads "12条新消息"; otherwise the pill hides.
     */
    public final void updateNewMsgView(boolean isListEmpty, long newMsgCount) {
        if (!isListEmpty && !isTargetVisible(newMsgCount != 0 ? newMsgCount - 1 : 0)) {
            showNewMsgLayout();
            updateNewMsgCount(newMsgCount);
        } else {
            hideNewMsgLayout();
        }
    }

    /**
     * The voice window is its own panel: 45 dp high, 40 dp from the left, screen width minus 120
     * dp wide, and its top sits 41 dp plus the nav bar above the screen bottom.
     * FLAG_NOT_TOUCH_MODAL passes touches outside it to the windows behind. It starts hidden.
     */
    public final void initSoundRecordingView() {
        if (soundRecordingView == null) {
            soundRecordingView = new X5SoundRecordingControllerView(mContext);
            soundRecordingView.setBottomVirtualViewHeight(navBarHeight);
            soundRecordingView.setTMGTAG(TAG);
            soundRecordingView.setVoiceControllerViewCallBack(voiceCallback);
            soundRecordingView.setVisibility(View.GONE);
            if (soundRecordingView.getParent() != null) {
                windowManager.removeView(soundRecordingView);
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.width = DensityUtil.screenWidth - DensityUtil.dpToPx(120.0F);
            params.height = DensityUtil.dpToPx(45.0F);
            params.x = DensityUtil.dpToPx(40.0F);
            params.y = DensityUtil.screenHeight - DensityUtil.dpToPx(5.0F) - DensityUtil.dpToPx(36.0F) - navBarHeight;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            soundRecordingView.setWindowParams(params, windowManager);
            windowManager.addView(soundRecordingView, params);
        }
    }

    public final void setupTitleBar() {
        // Shows the back button and the "more" menu, then applies the social title layout.
        xsmmtb_title_bar.setOnBackClickListenerAndShowBtn(this);
        xsmmtb_title_bar.setOnMenuClickListener(this);

        xsmmtb_title_bar.showMenu(X5TitleBar.TitleMenu.MENU_MORE);
        xsmmtb_title_bar.changeLayoutBySocial();
    }

    @Override
    public void onSendResult(boolean success, X51AppCozeType cozeType, String title, int stateId, int unreadCount) {
        // Sets the given title first; the branches below can replace it with the anonymous title
        // or a contact's nick.
        showMessage(title);
        currentTitle = title;
        if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {

            //游戏内私聊
            String titleBottom = chatPresenter.getName2();
            xsmmtb_title_bar.hideCenterBottomChannel();

            //显示男女性别
            ContactSingle sexSession = chatPresenter.getEventCallback() != null
                    ? socialDataManager.getOrCreateSession(chatPresenter.getEventCallback().pstid) : null;
            // The gender icon defaults to male when no session exists, or when the session's sex
            // is male.
            updateGenderIcon(sexSession == null || sexSession.sex == X5PlayerSex.SEX_Male.value);

            // 匿名好友显示
            GlobalPlayerId bean = chatPresenter.getEventCallback();
            // Anonymous friends take title2 as their title. With a session, gender and status come
            // from that session; without one, the session map is searched by name2.
            if (bean != null && bean.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                currentTitle = chatPresenter.getTitle2();
                showMessage(currentTitle);
                ContactSingle sessionList = socialDataManager.findSession(false, bean.pstid);
                if (sessionList != null) {
                    updateGenderIcon(sessionList.sex == X5PlayerSex.SEX_Male.value);
                    updateOnlineStatusText(sessionList.offlineTime, sessionList.onlineState);
                } else {
                    ContactSingle sessionList1 = null;
                    if (socialDataManager.getSessionMap().containsKey(titleBottom)) {
                        sessionList1 = socialDataManager.getSessionMap().get(titleBottom);
                    }
                    if (sessionList1 != null) {

                        // When the stored sex is the error value, gender is read from the parsed
                        // pstid. Its binary text must have at least 11 digits, and the digit 11th
                        // from the end (bit 10) is compared with the female value. For example,
                        // pstid 1024 is "10000000000", which gives "1". Failed parsing falls back
                        // to male.
                        if (sessionList1.sex == X5PlayerSex.SEX_Error.value) {
                            GlobalPlayerId gid = socialDataManager.getDbHelper().parseUserKey(titleBottom);
                            if (gid != null) {
                                String binPid = Long.toBinaryString(gid.pstid);
                                if (!TextUtils.isEmpty(binPid)) {
                                    if (binPid.length() >= 11) {
                                        // 判断性别
                                        String sexStr = binPid.substring(binPid.length() - 11, binPid.length() - 10);
                                        if (String.valueOf(X5PlayerSex.SEX_Female.value).equals(sexStr)) {
                                            updateGenderIcon(false);
                                        } else {
                                            updateGenderIcon(true);
                                        }
                                    } else {
                                        // 解析结构到不对,显示男性
                                        updateGenderIcon(true);
                                    }
                                } else {
                                    // 解析结构到不对,显示男性
                                    updateGenderIcon(true);
                                }
                            } else {
                                // 解析到不对,显示男性
                                updateGenderIcon(true);
                            }
                        } else {
                            updateGenderIcon(sessionList1.sex == X5PlayerSex.SEX_Male.value);
                        }


                    }
                    xsmmtb_title_bar.hideCenterBottomText();
                    xsmmtb_title_bar.showCenterBottomImage();

                }
            } else {
                // With no title yet, friend and global contacts are scanned for a generated user
                // key equal to name2. The first match supplies the nick and the gender, where sex
                // 1 means male.
                if (TextUtils.isEmpty(currentTitle)) {

                    Map<X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType, List<ContactSingle>> contactsMap = socialDataManager.getContactsByType();
                    if (contactsMap != null) {
                        List<ContactSingle> localList = contactsMap.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Friend);
                        List<ContactSingle> globalList = contactsMap.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Global);

                        List<ContactSingle> contactList = new ArrayList<>();
                        if (localList != null && !localList.isEmpty()) {
                            contactList.addAll(localList);
                        }
                        if (globalList != null && !globalList.isEmpty()) {
                            contactList.addAll(globalList);
                        }

                        for (int i = 0; i < contactList.size(); i++) {
                            ContactSingle contact = contactList.get(i);
                            String playerKey = socialDataManager.getDbHelper().generateUserKey(contact.playerId);
                            if (!TextUtils.isEmpty(titleBottom) && titleBottom.equals(playerKey)) {
                                showMessage(contact.nick);
                                currentTitle = contact.nick;
                                //显示男女性别
                                updateGenderIcon(contact.sex == 1);
                                break;
                            }
                        }
                    }
                }

            }

            // An anonymous coze with a session shows the status text and hides family faces. An
            // anonymous coze without a session, or an offline peer without a session, goes to
            // updateTitleForAnonymous.
            if (chatPresenter.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
                if (chatPresenter.getEventCallback() != null
                        && socialDataManager.findSession(false, chatPresenter.getEventCallback().pstid) != null) {
                    updateOnlineStatusText(stateId, unreadCount);

                    xsmmtb_title_bar.showCenterBottomText();
                    xsmmtb_title_bar.showCenterBottomImage();

                    inputView.setShowFamilyFaceView(false);
                } else {
                    updateTitleForAnonymous();
                }
            } else if (!chatPresenter.isOnline() && (chatPresenter.getEventCallback() == null
                    || socialDataManager.getOrCreateSession(chatPresenter.getEventCallback().pstid) == null)) {
                updateTitleForAnonymous();
            } else {
                // Known contacts show the status and family faces. A heat level from 1 to the icon
                // array length picks icon hotLevel - 1, so level 3 uses index 2. Other levels
                // leave the flame icon unchanged.
                xsmmtb_title_bar.showCenterBottomText();
                xsmmtb_title_bar.showCenterBottomImage();
                updateOnlineStatusText(stateId, unreadCount);

                inputView.setShowFamilyFaceView(true);

                String userKey = socialDataManager.getDbHelper().generateUserKey(chatPresenter.getEventCallback());
                ContactSingle sessionList = socialDataManager.getSessionByName(userKey);
                if (sessionList != null) {
                    int hotLevel = sessionList.hotLevel;
                    if (hotLevel > 0 && hotLevel <= AppConstants.hmDrawableIds.length) {
                        xsmmtb_title_bar.setFlameIcon(AppConstants.hmDrawableIds[hotLevel - 1]);
                    }
                }
            }
        } else if (cozeType == X51AppCozeType.X51ACT_GameHall || cozeType == X51AppCozeType.X51ACT_GlobalHall) {

            // Halls show the channel row; the reconnection bar appears only in the global hall,
            // and only when chatManager reports more data.
            xsmmtb_title_bar.hideCenterBottomText();
            xsmmtb_title_bar.showCenterBottomChannel();

            if (chatManager.hasMoreData() && cozeType == X51AppCozeType.X51ACT_GlobalHall) {
                rl_reconnection_title.setVisibility(View.VISIBLE);
            } else {
                rl_reconnection_title.setVisibility(View.GONE);
            }

            String channelTitle = getSelectedChannelTitle();
            xsmmtb_title_bar.setChannelText(channelTitle);
            setupChannelChangeListener();
        } else if (cozeType != X51AppCozeType.X52ACT_Private && cozeType != X51AppCozeType.X5MOBILE_Private && cozeType != X51AppCozeType.X51COMMUNITY_PrivateChat) {
            // Remaining types, other than X52, mobile and community private, show the presenter's
            // unread count as "<n>人在线" in green.
            xsmmtb_title_bar.changeCenterBottomTxtFontColor(0xFF1DC525);
            xsmmtb_title_bar.hideCenterBottomChannel();
            xsmmtb_title_bar.showCenterBottomText();
            xsmmtb_title_bar.setCenterBottomText(chatPresenter.getUnreadCount() + "人在线");
        }
    }

    /**
     * The title bar is set up before any title is written, and inputView exists before the list
     * and title code read it. windowManager is fetched only here, so every overlay that list or
     * input callbacks create depends on this having run.
     */
    public final void initViews() {
        initBG();
        setupTitleBar();
        initInputView();
        initMsgList();
        updateTitleInfo();
        initWindowManager();
        requestPrivateSendStatus();
    }

    @Override
    public void onStart() {
        // Each start builds the channel panel if needed and shows the presenter's selection;
        // onResume hides it.
        showChannelView();
    }

    public final void initWindowManager() {
        windowManager = getActivity().getWindowManager();
    }

    public final void filterLoadingMessages(int indexStatus, List<X5SocialMsgInfo> msgList, boolean isLastShow, String clearLoadText) {
        // Runs only for community private chat in AI mode. Mode 1 with isLastShow removes old
        // "##show_loading##" placeholders and prepends a fresh one. Mode 2 removes placeholders.
        // Mode 3 also removes loading-flagged "#1" marker messages whose text after the marker
        // equals clearLoadText. Mode 1 without isLastShow changes nothing.
        if (chatPresenter.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat && aiMode == 1) {
            Iterator<X5SocialMsgInfo> iterator = msgList.iterator();
            while (iterator.hasNext()) {
                X5SocialMsgInfo info = iterator.next();
                if (isLastShow && indexStatus == 1) {
                    if ("##show_loading##".equals(info.msgContent)) {
                        iterator.remove();
                    }
                } else {
                    if (indexStatus == 2) {
                        // 移除加载消息
                        if ("##show_loading##".equals(info.msgContent)) {
                            iterator.remove();
                        }
                    } else if (indexStatus == 3) {
                        if (info.isShowAiLoading) {
                            if (info.msgContent != null && info.msgContent.contains("#1当前版本暂不支持该功能$$")) {
                                String[] strArray = info.msgContent.split(Pattern.quote("#1当前版本暂不支持该功能$$"));
                                if (strArray.length > 1 && strArray[1].equals(clearLoadText)) {
                                    iterator.remove();
                                }
                            } else {
                                // 移除加载消息
                                if ("##show_loading##".equals(info.msgContent)) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            // 移除加载消息
                            if ("##show_loading##".equals(info.msgContent)) {
                                iterator.remove();
                            }

                        }
                    }
                }
            }
            if (indexStatus == 1) {
                if (isLastShow) {
                    // The new placeholder is an incoming community text message. It is filled from
                    // the cached community chat bean (uid, nickname, avatar when non-empty, IM id)
                    // and inserted at index 0.
                    X5SocialMsgInfo pmMsg = new X5SocialMsgInfo();
                    pmMsg.privateChatType = X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue();
                    pmMsg.msgContent = "##show_loading##";
                    pmMsg.isShowAiLoading = true;
                    pmMsg.msgType = X5SocialMsgType.XSMT_TEXT.ordinal();

                    // 获取缓存的信息
                    CozeChatPresenter cozeChatPresenter = ModuleManager.getInstance().getModule(CozeChatPresenter.class);

                    if (cozeChatPresenter.getCommunityChatBean() != null) {
                        pmMsg.communityId = cozeChatPresenter.getCommunityChatBean().getUid();
                        pmMsg.playerName = cozeChatPresenter.getCommunityChatBean().getNickname();
                        if (!TextUtils.isEmpty(cozeChatPresenter.getCommunityChatBean().getAvatar_url())) {
                            pmMsg.avatar = cozeChatPresenter.getCommunityChatBean().getAvatar_url();
                        }

                        pmMsg.imCommunicationId = cozeChatPresenter.getCommunityChatBean().getTim_user_id();
                    }
                    pmMsg.isOwnPlayer = false;
                    msgList.add(0, pmMsg);
                }
            }
        }
    }


    @Override
    public void onStop() {
        // Stopping refreshes the list adapter.
        if (xsmmlv_list != null) {
            xsmmlv_list.notifyDataChanged();
        }
    }

    /**
     * Inserts a local IM message from the own IM id to the peer's, converts it back through
     * ChatService and prepends the first result. Success and error both hand msgList to the list.
     * When the private chat info or either IM id is missing, it returns before the list is set.
     */
    public final void insertGreetingMessage(String content, List<X5SocialMsgInfo> msgList, X51AppCozeType cozeType) {
        if (chatPresenter.getPrivateChatInfo() == null) {
            return;
        }
        if (TextUtils.isEmpty(ImUtils.INSTANCE.getTimUserId()) || TextUtils.isEmpty(chatPresenter.getPrivateChatInfo().getTim_user_id())) {
            return;
        }
        ImUtils.INSTANCE.insertLocalImMessage(content, ImUtils.INSTANCE.getTimUserId(), chatPresenter.getPrivateChatInfo().getTim_user_id(), new ImMessageCallback() {

            @Override
            public void onSuccess(V2TIMMessage message) {
                if (message != null) {
                    ChatService chatService = ModuleManager.getInstance().getModule(ChatService.class);
                    ArrayList<V2TIMMessage> list = new ArrayList<>();
                    list.add(message);

                    ArrayList<X5SocialMsgInfo> msgInfoList = chatService.imMessagesToMsgInfo(list);
                    if (msgList != null && msgInfoList != null && !msgInfoList.isEmpty()) {
                        X5SocialMsgInfo firstTextMsgInfo = msgInfoList.get(0);
                        msgList.add(0, firstTextMsgInfo);
                    }
                }
                if (xsmmlv_list != null) {
                    xsmmlv_list.setTypeAndMsgListScrolled(cozeType, msgList, false);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (xsmmlv_list != null) {
                    xsmmlv_list.setTypeAndMsgListScrolled(cozeType, msgList, false);
                }
            }
        });

    }

    /**
     * Index 0 holds the newest message. A greeting is added when the list is null or empty, or
     * when that message is at least the configured AI session seconds old. For example, msgTime
     * 1000 with now 5000 and a 3600 s session gives 4000 ≥ 3600, so the greeting is inserted.
     */
    public final void handleEmptyOrAiGreeting(X51AppCozeType cozeType, List<X5SocialMsgInfo> filterMsgList) {
        if (filterMsgList != null && !filterMsgList.isEmpty()) {
            X5SocialMsgInfo lastMsg = filterMsgList.get(0);
            long lastMsgTime = lastMsg.msgTime;
            long currentTime = System.currentTimeMillis() / 1000;
            if (currentTime - lastMsgTime >= X5AiConfigUtils.INSTANCE.getAiSessionSecond()) {
                insertGreetingMessage("你好呀，派派在呢~", filterMsgList, cozeType);
            } else {
                if (xsmmlv_list != null) {
                    xsmmlv_list.setTypeAndMsgListScrolled(cozeType, filterMsgList, false);
                }
            }
        } else {
            insertGreetingMessage("你好呀，派派在呢~", filterMsgList, cozeType);
        }
    }

    @Override
    public void onResume() {
        hideChannelPanel();
    }

    public final void clearChatMessages() {
        if (chatPresenter != null) {
            chatPresenter.clearAll();
        }
    }

    public final void handleChangeChannel() {
        LogUtils.logDebug(TAG, "(onChangeChannelBtnClick) ");
        refreshChatData();
    }

    @Override
    public void onPause() {
        if (inputView != null) {
            inputView.onHostPause();
        }
    }

    public final void onChannelItemClick(ServerInfo mCurrentSelectedChannel) {
        LogUtils.logDebug(TAG, "(onChannelItemClick) selectedInfo:" + mCurrentSelectedChannel);
        // Shows the selected server's channel list and scrolls the server list to the top.
        showChannelList(mCurrentSelectedChannel, mCurrentSelectedChannel.channelInfo);
    }

    public final void onNewMsgBtnClick() {
        LogUtils.logInfo(TAG, "(onNewMsgBtnClick) ");
        hideNewMsgLayout();
        // Scrolls to the presenter's last time value, used as a list position.
        scrollToPosition(getLastMsgTime());
    }

    public final void onServerItemClick(ServerInfo mCurrentSelectedChannel, X5AppPocketChannelInfo selectedInfo) {
        LogUtils.logDebug(TAG, "(onServerItemClick) mCurrentSelectedChannel:" + mCurrentSelectedChannel + "_selectedInfo:" + selectedInfo);
        chatPresenter.bindChannel(mCurrentSelectedChannel, selectedInfo);
    }

    public final void onTitleBarMenuClick() {
        LogUtils.logInfo(TAG, "(onTitleBarMenuClick) ");
        chatPresenter.hideKeyboard();
    }

    /**
     * 更新屏幕高度
     *
     * @param currentHeight 当前获取高度
     * @param orgHeight     初始高度
     */
    public final void updateScreenHeight(int currentHeight, int orgHeight) {
        // Updates only when orgHeight differs from the stored height; it then takes currentHeight
        // and re-reads the nav bar height.
        if (orgHeight != screenHeight) {
            screenHeight = currentHeight;
            navBarHeight = getNavBarHeight();
        }
    }

    public final void removeMessage(X5SocialMsgInfo msgInfo) {
        chatPresenter.removeMessage(msgInfo);
    }

    public final void collapseInput() {
        // Folds the input only while its popup is visible, reporting the keyboard as hidden first.
        if (inputView.isChatPopupVisible()) {
            inputView.onSoftInput(false, 0);
            inputView.packUpInput();
        }
    }

    /**
     * Computes the list offset. A shown keyboard gives -(keyboard + default input height). A
     * hidden keyboard with the face or function panel open gives -(panel + nav bar), and otherwise
     * 0. A repeated target returns early. Non-zero targets are shifted by inputViewHeight before
     * animating: keyboard 900 and input 150 store -1050 and animate with -900.
     */
    public final void onKeyboardStateChanged(boolean isKeyboardShown, int newKeyboardHeight) {
        LogUtils.logInfo("MsgView", "键盘状态改变");
        if (newKeyboardHeight >= maxKeyboardHeight) {
            maxKeyboardHeight = newKeyboardHeight;
        }

        keyboardShown = isKeyboardShown;
        int ty = 0;
        if (isKeyboardShown) {
            ty = -(newKeyboardHeight + inputView.getViewDefaultHeight());
            // Also moves any report overlay to the top while typing, and back when the keyboard
            // hides.
            setReportViewTop(true);
        } else {
            if (inputView.isFaceShowing()) {
                ty = -(inputView.getViewExpressionHeight() + navBarHeight);
            } else if (inputView.isFunShowing()) {
                ty = -(inputView.getFunViewHeight() + navBarHeight);
            }
            setReportViewTop(false);
        }

        if (keyboardTargetY == ty) {
            LogUtils.logInfo(TAG + "[DEBUG_KEYBOARD]", "(processPublicChatKeyboard) skip animating:" + keyboardAnimating + " targetTY:" + ty);
            return;
        }

        keyboardTargetY = ty;
        if (ty != 0) {
            ty = ty + inputViewHeight;
        }
        translateByKeyboard(ty);
    }

    public final void replaceMsgList(List<X5SocialMsgInfo> messages) {
        if (xsmmlv_list != null) {
            xsmmlv_list.replaceMsgListAndFinishRefresh(messages);
        }
    }

    @Override
    public void onEmpty() {
        // An empty result hides the channel panel and refreshes the channel text.
        hideChannelPanel();
        String channelTitle = getSelectedChannelTitle();
        xsmmtb_title_bar.setChannelText(channelTitle);
    }

    public final void replaceMsgListAndScroll(List<X5SocialMsgInfo> messages) {
        if (xsmmlv_list != null) {
            xsmmlv_list.replaceMsgListAndScrollTop(messages);
        }
    }

    @Override
    public void init() {
        // Builds the views, then applies the theme colors.
        initViews();
        updateTheme();
    }

    public final void initBG() {

    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void onMessagesAppended(boolean successful, List<X5SocialMsgInfo> appendedMessages) {
        // New messages arrive from the database; failed loads are ignored.
        LogUtils.logDebug(TAG, "(onNewMsgFromDBReturn) success:" + successful);

        if (!successful) {
            return;
        }

        // If the jump-to-latest label is visible, it switches to "收到新消息" and the batch is stored
        // as pending, then applied at once with smooth scrolling. Otherwise the batch is applied
        // without smoothing and both notices are hidden, which also scrolls to position 0.
        if (tvNewsLocation.getVisibility() == View.VISIBLE) {

            tv_newsLocation.setText("收到新消息");

            pendingMsgList = appendedMessages;
            if (!TextUtils.isEmpty(tv_newsLocation.getText().toString())) {
                if (tv_newsLocation.getText().toString().equals("收到新消息")) {
                    applyMsgList(pendingMsgList, successful, true);
                }
            }

        } else {
            applyMsgList(appendedMessages, successful, false);
            hideNewMsgLayout();
            hideNewMsgNotice();
        }

    }


    /**
     * In AI mode the first message decides the cleanup. An own message with sendStatus 2 adds a
     * loading placeholder (mode 1). Incoming "#1" text flags itself as loading and clears
     * placeholders (mode 2). Incoming "#2" text clears the matching "#1" message (mode 3) and
     * keeps only the text before its marker.
     */
    public final void applyMsgList(List<X5SocialMsgInfo> appendedMessages, boolean successful, boolean smooth) {
        if (appendedMessages != null && !appendedMessages.isEmpty()) {
            if (aiMode == 1) {
                X5SocialMsgInfo info = appendedMessages.get(0);
                if (info.sendStatus == 2 && info.isOwnPlayer == true) {
                    filterLoadingMessages(1, appendedMessages, successful, "##show_loading##");
                } else {
                    if (!TextUtils.isEmpty(info.msgContent) && !info.isOwnPlayer) {
                        if (info.msgContent.contains("#1当前版本暂不支持该功能$$")) {
                            info.isShowAiLoading = true;
                            filterLoadingMessages(2, appendedMessages, false, info.msgContent);
                        } else if (info.msgContent.contains("#2当前版本暂不支持该功能$$")) {
                            info.isShowAiLoading = false;
                            // "hi<#2 marker>abc" splits into "hi" and "abc": the "#1" message
                            // whose text after the marker is "abc" is removed, and the content
                            // becomes "hi". With nothing before the marker, the message itself is
                            // removed; with nothing after it, no change is made.
                            String[] strArray = info.msgContent.split(Pattern.quote("#2当前版本暂不支持该功能$$"));
                            if (strArray.length > 1) {
                                filterLoadingMessages(3, appendedMessages, false, strArray[1]);
                                if (!TextUtils.isEmpty(strArray[0])) {
                                    info.msgContent = strArray[0];
                                } else {
                                    appendedMessages.remove(0);
                                }
                            }

                        }

                    }
                }


            }
        }
        if (xsmmlv_list != null) {
            xsmmlv_list.updateMsgList(appendedMessages, smooth);
        }
    }

    public final void showChannelList(ServerInfo mCurrentSelectedChannel, List<X5AppPocketChannelInfo> cl) {

        // Uses channelView directly, so initChannelView must have run first.
        channelView.refreshServerGroups(mCurrentSelectedChannel, cl);
        channelView.scrollServerListToTop();
    }

    @Override
    public void onSubmitted(boolean successful, X51AppCozeType cozeType, List<X5SocialMsgInfo> listHistory, boolean lastIndex) {

        // Marks data as loaded. A successful submission replaces the list directly. Otherwise, AI
        // community chats filter markers and may add a greeting. Other chats append with
        // scrolling, and switch the label to "收到新消息" when lastIndex is set while the label is
        // visible.
        dataLoaded = true;
        if (successful) {

            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat && aiMode == 1) {
                filterUnsupportedMessages(listHistory);
            }
            if (xsmmlv_list != null) {
                xsmmlv_list.setTypeAndMsgList(cozeType, listHistory);
            }
        } else {
            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat && aiMode == 1) {
                // 过滤特殊消息
                filterUnsupportedMessages(listHistory);

                handleEmptyOrAiGreeting(cozeType, listHistory);

            } else {
                if (tvNewsLocation.getVisibility() == View.VISIBLE) {
                    if (lastIndex) {
                        tv_newsLocation.setText("收到新消息");
                    }
                }
                xsmmlv_list.setTypeAndMsgListScrolled(cozeType, listHistory, lastIndex);
            }

        }
    }

    /**
     * Rebuilds the voice window only if it was visible before. destroyVoiceView leaves the flag
     * alone, which is what lets the window return after another fragment.
     */
    public void restoreVoiceView() {
        if (voiceViewVisible) {
            initSoundRecordingView();
            if (soundRecordingView != null) {
                voiceViewVisible = true;
                soundRecordingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both the input state and the list type follow the coze type.
     */
    public final void applyCozeState(X51AppCozeType cozeType, boolean dataReady) {
        if (inputView != null) {
            inputView.updateCozeState(cozeType, dataReady);
        }
        xsmmlv_list.applyCozeType(cozeType);
    }

    /**
     * Sends a tracking event to Flutter with the uid as "toUid"; an empty uid sends nothing, and a
     * successful reply is only logged.
     */
    public final void reportAiTrack(String type) {
        if (!TextUtils.isEmpty(type)) {
            Map<String, Object> argument = new HashMap<>();
            argument.put("toUid", type);
            FlutterChannelHandler.getInstance().callFlutter("post_event_tracking_report", argument, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    LogUtils.logDebug(TAG,"Ai埋点，进入Ai私聊页面");

                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                }

                @Override
                public void notImplemented() {

                }
            });
        }
    }

    /**
     * Called on every animation frame; scrolling to position 0 each time keeps that end of the
     * list in view while its height changes.
     */
    public final void setListHeight(float value) {
        xsmmlv_list.getLayoutParams().height = (int) value;
        xsmmlv_list.requestLayout();
        xsmmlv_list.scrollToPositionSafe(0);
    }

    /**
     * 私聊是否可以发送请求
     */
    public final void requestPrivateSendStatus() {
        // Only community private chat asks Flutter whether private messages may be sent. A Boolean
        // reply updates canSendMessage and the input; errors keep the previous value, which starts
        // as true.
        if (chatPresenter.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            Map hashMap = new HashMap<>();
            hashMap.put("isNeedRequest", "1");
            FlutterChannelHandler.getInstance().callFlutterMethodWithReply("request_can_send_private_message_send_status", hashMap, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    canSendMessage = (Boolean) result;
                    if (inputView != null) {
                        inputView.setCanSendMessage(canSendMessage);
                    }

                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                }

                @Override
                public void notImplemented() {
                }

            });
        }
    }

    /**
     * 大厅隐藏输入框功能图标
     *
     * @param cozeType
     */
    public final void updateHeaderForHall(X51AppCozeType cozeType) {
        // Halls hide the input's function and family icons.
        if (cozeType == X51AppCozeType.X51ACT_GameHall || cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            hideInputFunIcons();
        }
    }

    /**
     * 请求刷新会话数据
     */
    public final void refreshChatData() {
        chatPresenter.refreshData();
    }

    @Override
    public void onBackclick() {
        // Removes the list's scroll listener before navigating back, then resets voice playback
        // state.
        LogUtils.logInfo(TAG, "(onBackclick) ");
        clearListScrollListener();

        getActivity().onBackPressToLastFlag();
        VoiceMessageManager.getInstance(mContext).resetState();
    }


    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);

        // Registers with EventBus here; onViewWillDestroy unregisters, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);

        msgLayout = (ViewGroup) inflater.inflate(R.layout.x5_social_module_msg_layout, container, false);
        X5BaseActivity rootActivity = SingletonUISwitcher.getInstance().getBaseActivity();

        // 虚拟按键
        screenHeight = rootActivity.getContentDisplayRect().height();
        // When the content rect reports zero height, the root activity's rootViewHeight is used
        // instead.
        if (screenHeight == 0) {
            screenHeight = rootActivity.rootViewHeight;
        }

        // 全面屏
        int navigationBarheight = getContentView() == null ? DensityUtil.screenHeight : rootActivity.getConentViewHeight().getHeight();
        // The nav bar height counts only when the display reports one and the content height
        // differs from the full screen height. With no content view, the full height is compared,
        // which gives 0.
        navBarHeight = hasNavigationBar(getActivity()) && navigationBarheight != DensityUtil.screenHeight ? getNavBarHeight() : 0;
        socialDataManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        chatManager = ModuleManager.getInstance().getModule(ChatDetailView.class);
        homePageModule = ModuleManager.getInstance().getModule(IX5HomePageModule.class);
        attireRequester = ModuleManager.getInstance().getModule(PocketService.class);

        // Modules are fetched only here, so every callback that uses them depends on onCreateView
        // having run; the state listener is registered last.
        chatManager.addListener(chatStateListener);
        return msgLayout;
    }

    @Override
    public void onCurrentFragmentBackFromOtherAnimEnd() {
        // Returning from another fragment reinitializes media, shows the input again and restores
        // the voice window.
        initMediaAndInput();
        restoreVoiceView();
    }

    @Override
    public void onMenuClick(View v, X5TitleBar.TitleMenu menu) {
        if (X5TitleBar.TitleMenu.MENU_MORE == menu) onTitleBarMenuClick();
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_new_msg_layout) {
            onNewMsgBtnClick();
        } else if (id == R.id.tvNewsLocation) {
            // X52 and mobile private chats do not apply the pending batch here. Other chats apply
            // it with smooth scrolling when the label shows the new-message text. In every case
            // the notice then scrolls to position 0, resets and hides.
            if (chatPresenter.getCozeType() != X51AppCozeType.X52ACT_Private && chatPresenter.getCozeType() != X51AppCozeType.X5MOBILE_Private) {
                if (!TextUtils.isEmpty(tv_newsLocation.getText().toString())) {
                    if (tv_newsLocation.getText().toString().equals("收到新消息")) {
                        applyMsgList(pendingMsgList, false, true);
                    }
                }
            }
            hideNewMsgNotice();
            tv_newsLocation.setText("回到最新位置");
            tvNewsLocation.setVisibility(View.GONE);
        } else if (id == R.id.tv_reconnection) {
            //失败重连
            if (chatManager != null) {
                chatManager.deleteMessage(1);
            }
        }
    }

    @Override
    public void onViewWillDestroy() {
        // Tears down list refresh, the input and the voice window, passes null to chatManager's
        // listener, then unregisters from EventBus.
        releaseMsgList();
        releaseInputView();
        destroyVoiceView();

        chatManager.addListener(null);

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
        resetInputState();
        destroyVoiceView();
    }


    /**
     * 判断当前页面是否存在底部 Navigation Bar
     *
     * @param context
     */
    public boolean hasNavigationBar(Context context) {
        // Compares the display's usable size with its real size; a different height means system
        // decoration, such as a navigation bar, takes vertical space.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y;
    }

    public final void hideNewMsgNotice() {
        // Scrolls to position 0; when the jump-to-latest label is visible, also resets its text
        // and hides it.
        xsmmlv_list.scrollToPositionSafe(0);
        if (tvNewsLocation.getVisibility() == View.VISIBLE) {
            tv_newsLocation.setText("回到最新位置");
            tvNewsLocation.setVisibility(View.GONE);
        }
    }

    public final void clearListScrollListener() {
        if (xsmmlv_list != null) {
            xsmmlv_list.clearScrollListener();
        }
    }

    public final void scrollToPosition(long position) {
        if (xsmmlv_list != null) {
            xsmmlv_list.scrollToPositionSafe((int) position);
        }
    }

    /**
     * 过滤AI私聊中不支持的消息
     */
    public final void filterUnsupportedMessages(List<X5SocialMsgInfo> msgList) {
        // AI mode only. Messages containing the "#1" marker are dropped. "#2" messages keep their
        // text before the marker when it is non-empty, are dropped when only text after the marker
        // remains, and stay unchanged when nothing follows the marker.
        if (aiMode == 1 && msgList != null) {
            Iterator<X5SocialMsgInfo> iterator = msgList.iterator();
            while (iterator.hasNext()) {
                X5SocialMsgInfo info = iterator.next();
                if (info.msgContent.contains("#1当前版本暂不支持该功能$$")) {
                    iterator.remove();
                    continue;
                }
                if (info.msgContent.contains("#2当前版本暂不支持该功能$$")) {
                    String[] strArray = info.msgContent.split(Pattern.quote("#2当前版本暂不支持该功能$$"));
                    if (strArray.length > 1 && !TextUtils.isEmpty(strArray[0])) {
                        info.msgContent = strArray[0];
                        continue;
                    }
                    if (strArray.length > 1 && TextUtils.isEmpty(strArray[0])) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public final void setAiChannelIcon() {
        // Loads the AI chat flag icon into the title bar.
        Drawable drawable = DrawableUtils.loadDrawable(TAG, R.drawable.x5_icon_ai_chat_flag);
        xsmmtb_title_bar.setCenterBottomAIImage(drawable);
    }

    public View getContentView() {
        return getActivity().findViewById(android.R.id.content);
    }

    /**
     * true loads the male icon and false the female icon.
     */
    public final void updateGenderIcon(boolean male) {
        Drawable drawable = DrawableUtils.loadDrawable(TAG, male ? R.drawable.x5_icon_nan : R.drawable.x5_icon_nv);
        xsmmtb_title_bar.setCenterBottomImage(drawable);
    }

    /**
     * 释放消息输入框
     */
    public final void releaseInputView() {
        if (inputView != null) {
            inputView.release();
        }
    }

    /**
     * 释放消息列表
     */
    public final void releaseMsgList() {
        if (xsmmlv_list != null) {
            xsmmlv_list.releaseRefresh();
        }
    }

    /**
     * Shows a green "[在线]" or a grey "[离线]" in the title's bottom text.
     */
    public final void updateOnlineStatus(boolean isOnline) {
        xsmmtb_title_bar.showCenterBottomText();
        int color = 0xFF1dc525;
        String titleBottom = "[在线]";
        if (!isOnline) {
            color = 0xFF939393;
            titleBottom = "[离线]";
        }
        xsmmtb_title_bar.setCenterBottomText(titleBottom);
        xsmmtb_title_bar.changeCenterBottomTxtFontColor(color);
    }

    /**
     * 更新在线状态文本
     */
    public final void updateOnlineStatusText(int mOfflineTime, int mOnlineState) {
        // getLastSeenStatus builds the status text from the online state, the offline time and the
        // cached role entry keyed by pstid; onSendResult passes its stateId and unreadCount as
        // these two values. Colors follow X5CozePlayerOnlineState.isOffline. Anonymous chats set
        // HTML only when a session exists. Others prefix the peer zone's server name, or "未知大区"
        // plus the zone id when it is not found, and use plain text when there is no contact.
        X5X51RoleOnlineModel x5Model = socialDataManager.getRoleOnlineMap().get(chatPresenter.getEventCallback().pstid + "");

        String[] preStatus = SocialTimeUtil.getLastSeenStatus(mOnlineState, mOfflineTime, x5Model);
        String titleBottom = preStatus[0];

        boolean mIsOnline = !X5CozePlayerOnlineState.isOffline(mOnlineState);

        int titleBottomColor = 0xFF1dc525;
        if (!mIsOnline) {
            titleBottomColor = 0xFF939393;
        }
        //设置字体颜色
        xsmmtb_title_bar.changeCenterBottomTxtFontColor(titleBottomColor);
        if (chatPresenter.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            String[] stringArray = SocialTimeUtil.getOnlineStatus(mOnlineState, null);
            ContactSingle sessionList = socialDataManager.findSession(false, chatPresenter.getEventCallback().pstid);
            if (sessionList != null) {

                String displayText;
                if (mIsOnline) {
                    displayText = "<span style=\"color: #1dc525;\">" + stringArray[0] + "</span>";
                } else {
                    displayText = "<span style=\"color: #939393;\">" + titleBottom + "</span>";
                }
                xsmmtb_title_bar.setCenterBottomTextHtml(displayText);
            }


        } else {
            ContactSingle contact = socialDataManager.getOrCreateSession(chatPresenter.getEventCallback().pstid);
            if (contact != null) {
                String serverInfo;
                X5ServerInfo serverByZoneId = IdcListManager.getInstance(mContext).getServerByZoneId(chatPresenter.getEventCallback().zoneid);
                if (serverByZoneId != null) {
                    serverInfo = "<span style=\"color: #939393;\">[" + serverByZoneId.getName() + "]</span>";
                } else {
                    serverInfo = "<span style=\"color: #939393;\">[未知大区" + chatPresenter.getEventCallback().zoneid + "]</span>";
                }

                String displayText;
                if (mIsOnline) {
                    displayText = serverInfo + "<span style=\"color: #1dc525;\">" + titleBottom + "</span>";
                } else {
                    displayText = serverInfo + "<span style=\"color: #939393;\">" + titleBottom + "</span>";
                }
                xsmmtb_title_bar.setCenterBottomTextHtml(displayText);
            } else {
                xsmmtb_title_bar.setCenterBottomText(titleBottom);
            }
        }
    }

    public final void updateNewMsgCount(long newMsgCount) {
        // Counts above 999 are capped: 1500 shows "999+条新消息" and 12 shows "12条新消息".
        String showCount = newMsgCount > 999 ? "999+" : newMsgCount + "";
        String str = showCount + "条新消息";
        tv_new_msg_cnt.setText(str);
    }

    @Override
    public FragmentViewHost getNullView() {
        return EmptySocialListener.instance;
    }

    /**
     * 处理通用事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        // Only THEME_CHANGED is handled; other actions are ignored.
        switch (event.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateTheme();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTheme() {
        // Reapplies theme colors to the input, list and root, refreshes the list items and resets
        // the jump-to-latest background.
        if (inputView != null) {
            inputView.applyTheme();
        }
        if (xsmmlv_list != null && xsmmlv_list.getContext() != null) {
            xsmmlv_list.setBackgroundColor(xsmmlv_list.getContext().getColor(R.color.x5_bg));
        }
        if (rl_root != null && rl_root.getContext() != null) {
            rl_root.setBackgroundColor(rl_root.getContext().getColor(R.color.x5_bg));
        }
        if (xsmmlv_list != null) {
            xsmmlv_list.notifyDataChanged();
        }
        if (mContext != null) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.x5_sousuo_qiehuanbtn);
            tvNewsLocation.setBackground(drawable);
        }

        if (inputView != null) {
            if (inputView.getContext() != null) {
                inputView.setBackgroundColor(inputView.getContext().getColor(R.color.x5_input_chat_container));
            }
        }

    }

    /**
     * When a report overlay exists, places it at the top while the keyboard is shown, and folds
     * and hides the input in both states.
     */
    public void setReportViewTop(boolean keyboardShowStatus) {
        if (chatReportView != null) {
            // 键盘弹起就显示顶上
            chatReportView.setViewTop(keyboardShowStatus);
            //收起键盘
            inputView.packUpAndHide();


        }
    }

    public final int getListHeight() {
        // Current list height in pixels; each height animation starts from it.
        return xsmmlv_list.getLayoutParams().height;
    }

    public void showChannelView() {
        LogUtils.logDebug(TAG, "(showChannelView) ");

        // Creates the panel if needed, then shows the presenter's servers and channels. A missing
        // selected server or channel logs an error and shows nothing.
        initChannelView();
        if (channelView != null) {
            ServerInfo mCurrentSelectedChannel = chatPresenter.getSelectedItem();
            X5AppPocketChannelInfo selectedInfo = chatPresenter.getChannelInfo();
            ArrayList<ServerInfo> serverList = chatPresenter.getChannels();
            ArrayList<X5AppPocketChannelInfo> channelInfoList = chatPresenter.getChannelInfoList();
            if (mCurrentSelectedChannel == null || selectedInfo == null) {
                LogUtils.logError(TAG, "showChannelView currentChannel null !!!");
                return;
            }
            channelView.showChannels(mCurrentSelectedChannel, selectedInfo, serverList, channelInfoList);
        }
    }

    @Override
    public void showMessage(String message) {
        // Null or blank titles are ignored, so the previous title stays.
        if (message == null || message.trim().equals("")) return;
        xsmmtb_title_bar.setTitle(message);
    }

    public boolean isChatEmpty() {
        return chatPresenter.isEmpty();
    }

    public final void initMediaAndInput() {
        // Initializes media and shows the input again; used whenever a panel or another fragment
        // hands the screen back.
        X5MediaUtility.init();
        inputView.onShow2();
    }

    @Override
    public void onCancel() {
        // Cancelling restores the channel text from the current selection.
        xsmmtb_title_bar.setChannelText(getSelectedChannelTitle());
    }

    /**
     * 登录状态变化时，跨服大厅更新重连栏显示
     *
     * @param loginInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoginStateEvent(ToggleState loginInfo) {

        // Only the "跨服大厅" title reacts: an enabled toggle shows the reconnection bar, and a
        // disabled one hides it.
        if (currentTitle == null) {
            return;
        }
        if (currentTitle.equals("跨服大厅")) {
            if (loginInfo.isEnabled()) {
                rl_reconnection_title.setVisibility(View.VISIBLE);
            } else {
                rl_reconnection_title.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新匿名主控窗口标题
     */
    public final void updateTitleForAnonymous() {
        // Looks up the contact by the generated user key, or by the anonymous key for anonymous
        // friends. Its mark name, or else its nick, becomes the title only when no title is set
        // yet. The bottom text is then hidden and the gender image shown.
        String titleBottom = socialDataManager.getDbHelper().generateUserKey(chatPresenter.getEventCallback());

        String anonyUserTag = titleBottom;
        // 匿名好友单独处理
        if (chatPresenter.getEventCallback() != null) {
            if (chatPresenter.getEventCallback().status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                anonyUserTag = socialDataManager.getDbHelper().generateAnonymousUserKey(chatPresenter.getEventCallback());
            }
        }

        ContactSingle contactSingle = socialDataManager.getSessionMap().get(anonyUserTag);
        if (contactSingle != null) {
            if (TextUtils.isEmpty(currentTitle)) {
                if (!TextUtils.isEmpty(contactSingle.markName)) {
                    currentTitle = contactSingle.markName;
                } else if (!TextUtils.isEmpty(contactSingle.nick)) {
                    currentTitle = contactSingle.nick;
                }
                showMessage(currentTitle);
            }
        }

        xsmmtb_title_bar.hideCenterBottomText();
        xsmmtb_title_bar.showCenterBottomImage();
    }


    /**
     * 设置频道切换监听
     */
    public final void setupChannelChangeListener() {
        // The channel change button refreshes the chat data through the presenter.
        xsmmtb_title_bar.setOnChangeBtnListener(new X5TitleBar.OnChangeChannelBtnListener() {
            @Override
            public void onChangeChannelBtnClick() {
                handleChangeChannel();
            }
        });
    }


    /**
     * 释放语音窗口
     */
    public final void destroyVoiceView() {
        // Removes the voice window when attached and clears the field, so initSoundRecordingView
        // builds a new one; without a window manager nothing changes.
        if (soundRecordingView != null && windowManager != null) {
            if (soundRecordingView.getParent() != null) {
                LogUtils.logInfo("VoiceMessageDeBug", "destoryVoiceView removeView！");
                windowManager.removeView(soundRecordingView);
            }
            soundRecordingView = null;
        }
    }

}
