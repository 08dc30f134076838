/*
 * Builds the chat input panel of a video or voice room and shows it inside a ChatDialog. The panel
 * holds a text field, an emoji pager, a list of quick phrases, and a sliding two-state button. The
 * button switches between public chat and barrage, or between public chat and private chat in a
 * customer-service room. Send requests pass through sendMessage, which checks permission, byte
 * length, free barrage count and balance, then hands the text to sendChatMsg to pick a channel.
 * Which panel is open is tracked in currentViewId and lastViewId and changed through switchPanel.
 * The host drives the view through showPublicChatView, onAction and hideUi, and hears back through
 * ChatViewListener.
 */
package com.h3d.qqx5.model.room;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.video.ChatTarget;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.player.event.CEventVideoQueryBalance;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.FreeBarrageResult;
import com.h3d.qqx5.model.video.swig.ChatChannel;
import com.h3d.qqx5.model.video.swig.VideoRoomType;
import com.h3d.qqx5.presenter.barrage.BarragePresenter;
import com.h3d.qqx5.ui.adapter.ChatMsgAdapter;
import com.h3d.qqx5.ui.control.ChatFacePager;
import com.h3d.qqx5.ui.control.ClickDiminishListView;
import com.h3d.qqx5.ui.control.PicTxt;
import com.h3d.qqx5.ui.control.PointLinearLayout;
import com.h3d.qqx5.ui.control.WindowListenDispatchKeyEventFrameLayout;
import com.h3d.qqx5.ui.view.ChatDialog;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.chat.SpeakQuiklyItemView;
import com.h3d.qqx5.ui.view.chat.SpeakQuiklyView;
import com.h3d.qqx5.ui.view.recharge.RechargeActivity;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.EditTextHelper;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * One onClick handles every button by view id. onAction from RoomFragment.RoomCallback either
 * re-shows the panel that is selected or closes the popup.
 */
public class PublicChatView implements View.OnClickListener, RoomFragment.RoomCallback {


    /**
     * Fixed broadcast target; currentTarget starts with the same name, zone and id.
     */
    protected final ChatTarget allTarget = new ChatTarget("所有人", "", 0);
    private LinearLayout llExpressSpeech;
    private Button btnExpressSpeech;
    private SpeakQuiklyView speakQuiklyView;
    /**
     * Set by updateBarrageHint. sendMessage reads it to decide whether the next barrage uses up a
     * free one or is paid for.
     */
    boolean isFreeBarrage;
    /**
     * Local copy of the room's free barrage count. It is reloaded from roomModel on tab clicks and
     * refreshes, decremented on each free send, and written back.
     */
    int freeBarrageCount;
    private static final String BARRAGE_DISABLED_TIP = "对不起，本房间的弹幕功能已关闭";
    private VideoModel roomModel;
    private BarragePresenter barragePresenter;
    /**
     * Resolved at field initialisation, before any constructor body runs. It supplies the diamond
     * balance used for paid barrages.
     */
    PlayerModel2 playerWallet = ServiceLocator.getInstance().getService(PlayerModel2.class);
    private View rootView;
    private RelativeLayout barrageBtnContainer;
    private TextView barrageBtn;
    private PicTxt chatEdit;
    private View placeholderArea;
    private LinearLayout inputBar;
    private TextView sendBtn;
    private Context context1;
    private MainFragmentActivity activity;
    private ChatViewListener chatViewListener;
    private View hostView;
    /**
     * Created lazily on the first showPublicChatView call. Every method that may run earlier
     * checks it for null before use.
     */
    private ChatDialog keyboardPopup;
    private RelativeLayout faceContainer;
    private ImageView showFaceIcon;
    private ImageView showKeyboardIcon;
    private ChatFacePager facePager;
    private VideoModel roomInfo;
    protected ChatMsgAdapter chatAdapter;
    private ClickDiminishListView listView;
    /**
     * Target passed with public and barrage messages; nothing in this class changes it.
     */
    private ChatTarget currentTarget = new ChatTarget("所有人", "", 0);
    /**
     * Target for private messages in customer-service rooms. refreshWhisperTarget overwrites its
     * name, zone and id with the anchor's.
     */
    private ChatTarget whisperTarget = new ChatTarget("客服", "梦工厂", 0);
    /**
     * True while the slider is on the public-chat side. False means barrage, or private chat in a
     * customer-service room. Sending, hints and styling all branch on it.
     */
    private boolean isLeftSelected = true;
    private boolean isReserved = false;
    /**
     * Price of one paid barrage. It is compared with the diamond balance in sendMessage and shown
     * in the barrage hint.
     */
    private int barrageCost;
    private boolean isCustomServiceRoom = false;
    private boolean isConsultPlayer = false;
    /**
     * True while a typing-notification loop is running, so further keystrokes do not start a
     * second loop.
     */
    private boolean isInputting = false;
    /**
     * Set by keystrokes made while the loop is running. Each loop tick consumes it to decide
     * whether to notify again.
     */
    private boolean isAlreadyPostInputStatus = false;
    /**
     * Interval between typing-notification checks, in milliseconds.
     */
    private final int inputDelayMs = 2000;
    /**
     * Panel ids stored in currentViewId and lastViewId: none (soft keyboard), emoji pager, quick
     * phrases.
     */
    private final int VIEW_NONE = 0;
    private final int VIEW_FACE = 1;
    private final int VIEW_SPEECH = 2;
    private int currentViewId = VIEW_NONE;
    /**
     * Panel that was open before the last switchPanel call. It lets leaving the quick-phrase panel
     * return to the emoji pager or to the keyboard.
     */
    private int lastViewId = VIEW_NONE;
    private boolean isLandscape;
    private String logTag;
    /**
     * Defaults to a video room; only a voice room changes the layout in initViews.
     */
    private int roomType = VideoRoomType.VRT_VIDEO.swigValue();

    /**
     * These three constructors leave logTag, roomInfo, hostView and chatViewListener null and
     * roomType at video. activity is null unless the context is a MainFragmentActivity.
     */
    public PublicChatView(Context context) {
        super();
        this.context1 = context;
        this.activity = context instanceof MainFragmentActivity ? (MainFragmentActivity) context : null;
        initViews();
    }

    public PublicChatView(Context context, AttributeSet attrs, int defStyle) {
        super();
        this.context1 = context;
        this.activity = context instanceof MainFragmentActivity ? (MainFragmentActivity) context : null;
        initViews();
    }

    public PublicChatView(Context context, AttributeSet attrs) {
        super();
        this.context1 = context;
        this.activity = context instanceof MainFragmentActivity ? (MainFragmentActivity) context : null;
        initViews();
    }

    /**
     * All fields are assigned before initViews because it reads roomType, isCustomServiceRoom,
     * logTag and roomInfo while building the layout.
     */
    public PublicChatView(Context context, MainFragmentActivity activity, VideoModel roomInfo, String logTag,
                          View hostView, ChatViewListener chatViewListener, boolean isCustomServiceRoom,
                          int roomType) {
        super();
        this.logTag = logTag;
        this.context1 = context;
        this.roomInfo = roomInfo;
        this.chatViewListener = chatViewListener;
        this.hostView = hostView;
        this.activity = activity;
        this.roomType = roomType;
        this.isCustomServiceRoom = isCustomServiceRoom;
        initViews();
    }


    public ClickDiminishListView getListView() {
        return listView;
    }

    public void setListView(ClickDiminishListView listView) {
        this.listView = listView;
    }

    public ChatMsgAdapter getChatAdapter() {
        return chatAdapter;
    }

    public void setChatAdapter(ChatMsgAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Fixed 42 dp height converted to pixels for the current density.
     */
    public int getInputBarHeight() {
        return DensityUtil.dpToPx(42);
    }

    /**
     * The stored flag is read later: when the emoji pager is sized and when deciding whether to
     * close panels after a send.
     */
    public void setLandscape(boolean landscape) {
        if (isLandscape != landscape) {
            isLandscape = landscape;
        }
    }

    /**
     * Callbacks to the host: the popup was dismissed, the popup was shown, and the user is typing
     * (customer-service consult only).
     */
    public interface ChatViewListener {
        void onDismiss();

        void onShow();

        void onInputting();
    }

    /**
     * In a customer-service room only a consulting player may send messages or trigger typing
     * notifications.
     */
    public void setConsultPlayer(boolean consultPlayer) {
        this.isConsultPlayer = consultPlayer;
    }

    /**
     * 初始化聊天视图
     */
    private void initViews() {
        // Room state source for free barrage counts, barrage permission, anchor info and report
        // parameters.
        roomModel = ServiceLocator.getInstance().getService(VideoModel.class);
        // Inflated with no parent; the view is later set as the ChatDialog's content in
        // showPublicChatView.
        rootView = View.inflate(context1, R.layout.public_chat_view, null);
        barrageBtnContainer = (RelativeLayout) rootView.findViewById(R.id.rl_barrage_btn_container);
        chatEdit = (PicTxt) rootView.findViewById(R.id.ed_chat_edit);
        placeholderArea = rootView.findViewById(R.id.placeholder_area);
        // Tapping the empty area above the input bar closes the popup, and the dismiss listener
        // then resets every panel.
        placeholderArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardPopup != null && keyboardPopup.isShowing()) {
                    keyboardPopup.dismiss();
                }
            }
        });
        inputBar = (LinearLayout) rootView.findViewById(R.id.ll_input_bar);
        sendBtn = (TextView) rootView.findViewById(R.id.btn_send);
        barrageBtn = (TextView) rootView.findViewById(R.id.tv_barrage_btn);
        facePager = (ChatFacePager) rootView.findViewById(R.id.vp_chatFace);
        faceContainer = (RelativeLayout) rootView.findViewById(R.id.rl_video_chatFace);
        showFaceIcon = (ImageView) rootView.findViewById(R.id.iv_show_chatFace);
        showKeyboardIcon = (ImageView) rootView.findViewById(R.id.iv_show_keyboard);
        btnExpressSpeech = (Button) rootView.findViewById(R.id.btn_express_speech);
        llExpressSpeech = (LinearLayout) rootView.findViewById(R.id.ll_express_speech);
        speakQuiklyView = (SpeakQuiklyView) rootView.findViewById(R.id.sqv_speak_quckly);
        btnExpressSpeech.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_fjkuaijiefayan,
                R.drawable.btn_fjkuaijiefayanpressdown));
        // Voice rooms get no barrage slider: the container is hidden and given zero width so the
        // input bar takes the freed space. Other rooms get a 53 dp container.
        if (roomType == VideoRoomType.VRT_VOICE.swigValue()) {
            barrageBtnContainer.setVisibility(View.INVISIBLE);
            // 代表无宽
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) barrageBtnContainer
                    .getLayoutParams();
            layoutParams.width = DensityUtil.dpToPx(0);
            barrageBtnContainer.setLayoutParams(layoutParams);
        } else {
            // 表示原布局宽
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) barrageBtnContainer
                    .getLayoutParams();
            layoutParams.width = DensityUtil.dpToPx(53);
            barrageBtnContainer.setLayoutParams(layoutParams);
            barrageBtnContainer.setVisibility(View.VISIBLE);
        }
        // In customer-service rooms the slider's right side means private chat, and typing is
        // reported to the host.
        if (isCustomServiceRoom) {
            barrageBtn.setText("私聊");
            chatEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    LogUtils.debug(logTag,
                            "(sendMsgInputingEvent) s:" + s + "_mIsInputing:" + isInputting + "_mIsAlreadyPostInputStatus:"
                                    + isAlreadyPostInputStatus + "_mIsConsultPlayer:" + isConsultPlayer);
                    // The first keystroke notifies at once and starts the loop; later keystrokes
                    // only set the flag. Example: typing at 0 s, 0.5 s and 1.5 s notifies at 0 s.
                    // At 2 s the flag is seen, so the host is notified again and the loop is
                    // rescheduled. With no typing from 2 s to 4 s, the tick at 4 s clears
                    // isInputting.
                    if (isConsultPlayer) {
                        if (!isInputting) {
                            isInputting = true;
                            chatViewListener.onInputting();
                            sendInputingStatusLoop();
                        } else {
                            isAlreadyPostInputStatus = true;
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // Every control below routes to this class's onClick, which tells them apart by view id.
        showFaceIcon.setVisibility(View.VISIBLE);
        showFaceIcon.setOnClickListener(this);
        showKeyboardIcon.setOnClickListener(this);
        barrageBtn.setOnClickListener(this);
        barrageBtnContainer.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        llExpressSpeech.setOnClickListener(this);
        btnExpressSpeech.setOnClickListener(this);
        speakQuiklyView.setOnSpeakQuicklyItemClick(speakQuickItemListener);
        // The message list is built here, not taken from the inflated layout. Callers reach it
        // through getListView, and it carries roomInfo as its tag.
        listView = new ClickDiminishListView(context1);
        listView.setTag(roomInfo);
        // The adapter gets a channel listener and a click listener that both do nothing.
        chatAdapter =
                new ChatMsgAdapter(context1, listView, new EmptyChannelListener(), new
                        View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        }, activity);
        listView.setAdapter(chatAdapter);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        initFacePager(rootView);
        // Returning false lets the EditText still handle the touch itself, so focus and caret
        // behave normally while the panel state is updated.
        chatEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.debug(logTag, "(onTouch) ed_chat_edit");
                onEditTextClicked();
                return false;
            }

        });
        chatEdit.setOnEditTextClickListener(editClickListener);
        chatEdit.setHintTextColor(Color.rgb(148, 148, 148));
        barragePresenter = new BarragePresenter(context1, null);
        setChatAdapter(chatAdapter);
    }

    /**
     * While the quick-phrase panel is open, a tap on the text field returns to whichever panel
     * came before it. In any other state, the emoji or phrase panel is closed and the state drops
     * to VIEW_NONE.
     */
    private void onEditTextClicked() {
        LogUtils.debug(logTag, "(onEditTextClick) ");
        if (isToExpressSpeech2()) {
            if (lastViewId == VIEW_FACE) {
                showChatFace();
            } else {
                showKeyboard();
            }
        } else {
            closeChatPanels();
        }
    }

    /**
     * Each tick runs inputDelayMs after the previous one on the shared handler. It keeps notifying
     * as long as a keystroke arrived in the last interval, and stops by clearing isInputting.
     */
    private void sendInputingStatusLoop() {
        LogUtils.debug(logTag, "(recursionSendMsgInputing) ");
        HandlerUtil.getInstance().postDelayed(inputDelayMs, new Runnable() {

            @Override
            public void run() {
                LogUtils.debug(logTag, "(run) recursionSendMsgInputing mIsAlreadyPostInputStatus:" + isAlreadyPostInputStatus);
                if (isAlreadyPostInputStatus) {
                    isAlreadyPostInputStatus = false;
                    chatViewListener.onInputting();
                    sendInputingStatusLoop();
                } else {
                    isInputting = false;
                }
            }
        });
    }

    public void dismissKeyboardPopupIfShown() {
        if (keyboardPopup != null && keyboardPopup.isShowing()) {
            keyboardPopup.dismiss();
        }
    }

    /**
     * Puts the slider back on the public side (animating it if it was on the right) and greys it
     * out. It also removes both click listeners, so the slider stays inert until
     * enableBarrageButton runs.
     */
    public void updateBarrageButtonState() {
        if (!isLeftSelected) {
            int distanceToMove = barrageBtnContainer.getWidth() - barrageBtn.getWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(barrageBtn,
                    "translationX", distanceToMove, 0);
            animator.setDuration(200);
            animator.start();
            isLeftSelected = true;
            if (!isCustomServiceRoom) {
                chatEdit.setHint("和大家愉快的聊天吧");
            } else {
                chatEdit.setHint("请输入内容");
            }
            barrageBtn.setOnClickListener(null);
            barrageBtnContainer.setOnClickListener(null);
            chatEdit.setHintTextColor(Color.rgb(148, 148, 148));
            barrageBtn.setTextColor(Color.rgb(148, 148, 148));
            barrageBtn.setBackgroundDrawable(context1.getResources()
                    .getDrawable(R.drawable.chat_button_grey_no_click));
            barrageBtnContainer.setBackgroundDrawable(context1.getResources()
                    .getDrawable(R.drawable.chat_button_grey_no_click_bg));
        } else {
            barrageBtn.setOnClickListener(null);
            barrageBtnContainer.setOnClickListener(null);
            barrageBtn.setBackgroundDrawable(context1.getResources()
                    .getDrawable(R.drawable.chat_button_grey_no_click));
            barrageBtnContainer.setBackgroundDrawable(context1.getResources()
                    .getDrawable(R.drawable.chat_button_grey_no_click_bg));
        }
    }

    /**
     * Restores the style for the current side before reattaching the listeners that
     * updateBarrageButtonState removed.
     */
    public void enableBarrageButton() {
        refreshBarrageButton();
        barrageBtn.setOnClickListener(this);
        barrageBtnContainer.setOnClickListener(this);
    }

    /**
     * The right side gets the purple active style; the left side gets the grey style through
     * setBarrageInactiveStyle.
     */
    private void refreshBarrageButton() {
        if (!isLeftSelected) {
            setBarrageActiveStyle();
        } else {
            setBarrageInactiveStyle();
        }
    }

    /**
     * Sizes the pager and its container to the portrait height once. updateFaceLayoutHeight
     * resizes both by orientation each time the pager is shown.
     */
    private void initFacePager(View parentView) {
        facePager.setBelongUIName(logTag);
        facePager.setTag(chatEdit);
        facePager
                .setFacePoionLinearLayout((PointLinearLayout) parentView.findViewById(R.id.pll_video_chat_facePoint));
        int vpHeight = getFacePagerHeight();
        RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, vpHeight);
        facePager.setLayoutParams(vpParams);
        faceContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vpHeight));
    }

    /**
     * Resizes for the current orientation before the emoji page is drawn, so the pager never keeps
     * a stale height after a rotation.
     */
    private void layoutFacePager() {
        updateFaceLayoutHeight();
        facePager.showEmojiPage(context1);
        LogUtils.debug("targetTranslateY", "huizhi " + facePager.getMeasuredHeight() + " vp_chatFaceHeight "
                + facePager.getHeight());
    }

    /**
     * Pager and container get the same height, so the container holds the pager exactly. Portrait
     * uses a vertical pager, landscape a horizontal one.
     */
    private void updateFaceLayoutHeight() {
        int vpHeight = 0;
        if (!isLandscape) {
            facePager.setVertical(true);
            vpHeight = getFacePagerHeight();
        } else {
            facePager.setVertical(false);
            vpHeight = getFacePagerHeightLandscape();
        }
        RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, vpHeight);
        facePager.setLayoutParams(vpParams);
        faceContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vpHeight));
    }

    /**
     * Four rows of the runtime unit, plus the dimension offset, plus 10 dp. With a unit of 100 px,
     * an offset of 20 px and a density of 3 (10 dp is 30 px), this gives 400 + 20 + 30 = 450 px.
     */
    public int getFacePagerHeight() {
        return Global_const.RUNTIME_INT_U
                * 4
                + context1.getResources().getDimensionPixelSize(R.dimen.videoroom_faceHeight_offset)
                + DensityUtil.dpToPx(10);
    }

    /**
     * Three rows plus the offset, with no extra 10 dp. With the same example values this gives 300
     * + 20 = 320 px.
     */
    private int getFacePagerHeightLandscape() {
        return Global_const.RUNTIME_INT_U
                * 3
                + context1.getResources().getDimensionPixelSize(R.dimen.videoroom_faceHeight_offset);
    }

    public int getSpeakQuickItemHeight() {
        return SpeakQuiklyView.ITEM_VIEW_HEIGHT;
    }

    public int getSpeakQuickItemWidth() {
        return SpeakQuiklyView.ITEM_VIEW_HEIGHT_FULL_SCREEN;
    }

    /**
     * Hides whichever of the emoji or phrase panel is showing; both checks are false if the popup
     * is not showing. The face icon returns and the state is reset to VIEW_NONE.
     */
    public void closeChatPanels() {
        if (isToShowFace()) {
            hideFacePanel();
        } else if (isToExpressSpeech2()) {
            hideSpeakQuickly();
        }
        showKeyboardIcon.setVisibility(View.GONE);
        showFaceIcon.setVisibility(View.VISIBLE);
        setCurrentViewId(VIEW_NONE);
    }

    /**
     * Posts to the system channel with the public target, without any of the checks in
     * sendMessage.
     */
    public void sendSystemMessage(String content) {
        chatAdapter.sendMessage(content, ChatChannel.VIDEOCHNL_System, currentTarget);
    }

    /**
     * Channel choice. The left side sends on the public channel. The right side sends on the
     * private channel to whisperTarget in customer-service rooms and on the barrage channel
     * otherwise. isExpressSpeech is only logged here.
     */
    private void sendChatMsg(boolean isExpressSpeech, String msgString) {
        LogUtils.debug(logTag, "(sendChatMsg) mIsLeftSelected mIsLeftSelected:" + this.isLeftSelected
                + "_mIsCustomServiceRoom:" + this.isCustomServiceRoom + "_isExpressSpeech:" + isExpressSpeech);
        if (!this.isLeftSelected) {
            if (this.isCustomServiceRoom) {
                chatAdapter.sendMessage(msgString,
                        ChatChannel.VIDEOCHNL_Private, whisperTarget);
            } else {
                chatAdapter.sendMessage(msgString,
                        ChatChannel.CHNL_VIDEOROOM_BARRGE, currentTarget);
            }
        } else {
            chatAdapter.sendMessage(msgString, ChatChannel.VIDEOCHNL_Public, currentTarget);
        }
    }

    public ChatTarget getCurrentTarget() {
        return currentTarget;
    }

    /**
     * 展示聊天键盘
     */
    public void showPublicChatView() {
        LogUtils.debug(logTag, "[dbgKeyboard] showPublicChatView");
        // The dialog and its listeners are set up once and reused by later calls.
        if (null == keyboardPopup) {
            keyboardPopup = new ChatDialog(activity);
            keyboardPopup.setContentView(rootView);
            // Runs on every dismissal, however it was triggered. It hides the root view and both
            // panels, hides the soft keyboard, restores the face icon, tells the host, and resets
            // the state to VIEW_NONE.
            keyboardPopup.setDismissListener(new ChatDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    rootView.setVisibility(View.GONE);
                    closeChatPanels();
                    LogUtils.debug(logTag, "(onDismiss) : 公聊区外点击，隐藏键盘...");
                    showFaceIcon.setVisibility(View.VISIBLE);
                    showKeyboardIcon.setVisibility(View.GONE);
                    EditTextHelper.hideSoftInput(context1, chatEdit);
                    if (null != chatViewListener) {
                        chatViewListener.onDismiss();
                    }
                    setCurrentViewId(VIEW_NONE);
                    hideSpeakQuickly();
                    hideFacePanel();
                }
            });
            keyboardPopup
                    .setOnDispatchKeyEventListener(new WindowListenDispatchKeyEventFrameLayout.OnDispatchKeyEventListener() {

                        @Override
                        public boolean onDispatchKeyEvent(KeyEvent event) {
                            // Back acts only on ACTION_DOWN, so one press closes the UI once.
                            // Returning false lets the dialog process the key as well.
                            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                    hideUi();
                                }
                            }
                            return false;
                        }
                    });
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE | SOFT_INPUT_ADJUST_RESIZE
            keyboardPopup.setSoftInputMode(21);
        }
        // Customer-service rooms always get the plain input hint. Otherwise the barrage side shows
        // free-count or price text and the public side the chat hint.
        if (isCustomServiceRoom) {
            chatEdit.setHint("请输入内容");
        } else if (!isLeftSelected) {
            updateBarrageHint(barrageCost);
        } else {
            chatEdit.setHint("和大家愉快的聊天吧");
        }
        // The dialog must be showing before the soft keyboard is requested on chatEdit, since the
        // field lives in the dialog.
        keyboardPopup.show();
        rootView.setVisibility(View.VISIBLE);
        inputBar.setVisibility(View.VISIBLE);
        EditTextHelper.showSoftInput(context1, chatEdit);
        if (null != chatViewListener) {
            chatViewListener.onShow();
        }
    }

    public void dismissKeyboardPopup() {
        if (keyboardPopup != null) {
            keyboardPopup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too fast after the previous one are ignored for all controls.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.rl_barrage_btn_container || viewId == R.id.tv_barrage_btn) {
            onBarrageBtnClick();
        } else if (viewId == R.id.btn_send) {
            sendMessage(false, null);
        } else if (viewId == R.id.iv_show_chatFace) {
            showChatFace();
        } else if (viewId == R.id.iv_show_keyboard) {
            showKeyboard();
        } else if (viewId == R.id.ll_express_speech) {
            // The quick-phrase container area closes the whole UI, like the back key.
            hideUi();
        } else if (viewId == R.id.btn_express_speech) {
            onExpressSpeechClick();
        }
    }

    /**
     * The field must hold focus for InputMethodManager.showSoftInput to open the keyboard for it.
     */
    private void showSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) context1
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputManager) {
            chatEdit.requestFocus();
            inputManager.showSoftInput(chatEdit, 0);
        }
    }

    /**
     * Sends a free-barrage query through the presenter, tagged with the container's hash code. The
     * callback only logs the result; the count used in hints is read from roomModel.
     */
    private void requestFreeBarrageNum() {

        RequestCallback cb = new RequestCallback(context1, false) {
            @Override
            public void onRequestSucc(Object result) {
                FreeBarrageResult resultInfo = (FreeBarrageResult) result;
                onHandleMsg(resultInfo);
            }

            public void onHandleMsg(FreeBarrageResult resultInfo) {
                LogUtils.debug(logTag, "freeBarrageNum:   resultInfo" + resultInfo);
            }
        };

        barragePresenter.queryFreeBarrageNum(cb, barrageBtnContainer.hashCode());

    }

    /**
     * Right-side look: purple text on a purple container.
     */
    private void setBarrageActiveStyle() {
        chatEdit.setHintTextColor(Color.rgb(148, 148, 148));
        barrageBtn.setTextColor(Color.rgb(134, 86, 223));
        barrageBtn.setBackgroundDrawable(context1.getResources().getDrawable(
                R.drawable.chat_button_grey_corners));
        barrageBtnContainer.setBackgroundDrawable(context1.getResources().getDrawable(
                R.drawable.chat_button_purple_bg));
    }

    /**
     * If the slider is on the right, it slides back and isLeftSelected becomes true. Then the
     * public hint and grey styles are applied. When called from selectLeftTab the flag is already
     * true, so no second animation runs.
     */
    public void setBarrageInactiveStyle() {
        if (!isLeftSelected) {
            int distanceToMove = barrageBtnContainer.getWidth() - barrageBtn.getWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(barrageBtn,
                    "translationX", distanceToMove, 0);
            animator.setDuration(200);
            animator.start();
            isLeftSelected = true;
        }
        if (!isCustomServiceRoom) {
            chatEdit.setHint("和大家愉快的聊天吧");
        } else {
            chatEdit.setHint("请输入内容");
        }
        chatEdit.setHintTextColor(Color.rgb(148, 148, 148));
        barrageBtn.setTextColor(Color.rgb(148, 148, 148));
        barrageBtn.setBackgroundDrawable(context1.getResources().getDrawable(
                R.drawable.chat_button_grey_stroke_corners));
        barrageBtnContainer.setBackgroundDrawable(context1.getResources().getDrawable(
                R.drawable.chat_button_grey_bg));
    }

    /**
     * Shown when a paid barrage is attempted with a balance below barrageCost. The event is
     * reported, and OK leads to the recharge screen.
     */
    private void showNotEnoughBalanceDialog() {
        LogUtils.debug(logTag, "(lackBanlanceTips) ");
        BeaconReporter.report("sendbarrge_not_enough_diamond", null, true);
        AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder(null,
                "账户余额不足，请尽快充值！") {

            @Override
            public void clickOKButton() {
                LogUtils.debug(logTag, "(clickOKButton) lackBanlanceTips");
                EditTextHelper.hideSoftInput(context1, chatEdit);
                // Posting to the view's queue runs hideUi and the screen switch on a later pass of
                // the main loop, after the keyboard-hide call.
                faceContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        hideUi();
                        BeaconReporter.report("recharge_no_enough_diamond_barrage", null, true);
                        // The recharge screen receives the video-room ceremony type, as its
                        // ordinal, under the source-type key.
                        int type = CEventVideoQueryBalance.CeremonyRewardType.PCS_VideoRoom.ordinal();
                        FragmentSwitcher.getInstance().putParam("recharge_source_type_key", Integer.valueOf(type));
                        FragmentSwitcher.getInstance().switchTo(RechargeActivity.class);
                    }
                });
            }

            @Override
            public String okName() {
                return "充值";
            }

            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String cancelName() {
                return "取消";
            }
        }, AlertDialogUtil.AlertDialogType.CommonQueue);
    }

    /**
     * Text comes from the barrageCost field and freeBarrageCount. Example: with 3 free barrages
     * and free barrages allowed, the hint shows the count 3 and isFreeBarrage is true. With 0 free
     * barrages, or free barrages disabled for the room, the hint shows the price and isFreeBarrage
     * is false.
     */
    private void updateBarrageHint(int barragePrice) {
        if (freeBarrageCount > 0) {
            if (roomModel.isFreeBarrageDisabled()) {
                isFreeBarrage = false;
                chatEdit.setHint("开启弹幕，" + barrageCost + "炫贝/条");
            } else {
                isFreeBarrage = true;
                chatEdit.setHint("剩余" + freeBarrageCount + "条弹幕");
            }
        } else {
            isFreeBarrage = false;
            chatEdit.setHint("开启弹幕，" + barrageCost + "炫贝/条");
        }
    }

    /**
     * True only while the popup is showing and the emoji pager is the selected panel. onAction,
     * closeChatPanels and sendMessage branch on this.
     */
    public boolean isToShowFace() {
        boolean isToShowFace = keyboardPopup != null && keyboardPopup.isShowing()
                && currentViewId == VIEW_FACE;
        LogUtils.debug(logTag, "isToShowFace: " + isToShowFace);
        return isToShowFace;
    }

    /**
     * Same as isToShowFace, but for the quick-phrase panel.
     */
    public boolean isToExpressSpeech2() {
        boolean isToExpressSpeech = keyboardPopup != null && keyboardPopup.isShowing()
                && currentViewId == VIEW_SPEECH;
        LogUtils.debug(logTag, "(isToExpressSpeech) isToExpressSpeech:" + isToExpressSpeech);
        return isToExpressSpeech;
    }

    public int getSpeakPanelHeight() {
        return DensityUtil.dpToPx(344);
    }

    /**
     * Stores the price and rebuilds the hint right away, whichever side is selected.
     */
    public void setBarrageCost(int barrageCost) {
        this.barrageCost = barrageCost;
        updateBarrageHint(barrageCost);
    }

    public void clearInput() {
        chatEdit.setText("");
    }

    /**
     * A panel chosen while the keyboard was up is shown now, posted so it becomes visible on the
     * next main-loop pass. With no panel chosen, everything is reset and the popup is closed.
     */
    @Override
    public void onAction() {
        LogUtils.debug(logTag, "(dealUIWhenKeyboardHide) !mCurrentShowViewId: " + currentViewId);
        if (isToShowFace()) {
            HandlerUtil.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    showFacePanel();
                    LogUtils.debug("targetTranslateY", "first vpHeight " + facePager.getHeight());
                }
            });
        } else if (isToExpressSpeech2()) {
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    showSpeakQuickly();
                    LogUtils.debug("targetTranslateY", "first vpHeight " + facePager.getHeight());
                }
            });
        } else {
            setCurrentViewId(VIEW_NONE);
            hideFacePanel();
            hideSpeakQuickly();
            keyboardPopup.dismiss();
        }
    }

    /**
     * Hides both panels and closes the popup; the dismiss listener does the remaining reset.
     */
    public void hideUi() {
        LogUtils.debug(logTag, "PublicChatView_hideUi");
        hideFacePanel();
        hideSpeakQuickly();
        if (keyboardPopup != null) {
            keyboardPopup.dismiss();
        }
    }

    /**
     * Visible only between showPublicChatView and the next dismissal, which sets the root view to
     * GONE.
     */
    public boolean isPanelVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    public boolean isFacePanelVisible() {
        return isPanelVisible() && faceContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Reloads the free count from the room. The hint is refreshed only on the barrage side; the
     * public side gets the plain chat hint.
     */
    public void refreshFreeBarrageCount() {
        freeBarrageCount = roomModel.getFreeBarrageCount();
        if (!isLeftSelected) {
            updateBarrageHint(barrageCost);
        } else {
            chatEdit.setHint("和大家愉快的聊天吧");
        }
    }

    /**
     * Points private messages at the current anchor by copying the anchor's id, zone and name into
     * the shared whisperTarget object.
     */
    public void refreshWhisperTarget() {
        long anchorPstid = roomModel.getAnchorInfo().getAnchorPstid();
        String zoneName = roomModel.getAnchorInfo().getZoneName();
        String anchorName =  roomModel.getAnchorInfo().getAnchorName();
        LogUtils.debug(logTag,
                "(refreshChatPrivateTarget) anchorPstid:" + anchorPstid
                + "_zoneName:" + zoneName + "_anchorName:" + anchorName);
        whisperTarget.setName(anchorName);
        whisperTarget.setZoneName(zoneName);
        whisperTarget.setPstid(anchorPstid);
    }

    private void showFacePanel() {
        faceContainer.setVisibility(View.VISIBLE);
    }

    private void hideFacePanel() {
        faceContainer.setVisibility(View.GONE);
    }

    public void showSpeakPanel() {
        llExpressSpeech.setVisibility(View.VISIBLE);
    }

    public void hideSpeakPanel() {
        llExpressSpeech.setVisibility(View.GONE);
    }

    /**
     * Outside customer-service rooms, the free count is reloaded and queried again before
     * toggling, so the barrage hint is current when the right side opens.
     */
    private void onBarrageBtnClick() {
        LogUtils.debug(logTag, "(onBarrageBtnClick) mIsCustomServiceRoom:" + isCustomServiceRoom + "_mIsLeftSelected:"
                + isLeftSelected);
        if (!isCustomServiceRoom) {
            freeBarrageCount = roomModel.getFreeBarrageCount();
            requestFreeBarrageNum();
        }
        if (isLeftSelected) {
            selectRightTab();
        } else {
            selectLeftTab();
        }
    }

    /**
     * Slides the button from the right end back to 0 over 200 ms. Example: with a 160 px container
     * and an 80 px button, it animates from 80 to 0.
     */
    private void selectLeftTab() {
        int distanceToMove = barrageBtnContainer.getWidth() - barrageBtn.getWidth();
        isLeftSelected = true;
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(barrageBtn, "translationX", distanceToMove, 0);
        animator.setDuration(200);
        animator.start();
        if (!isCustomServiceRoom) {
            chatEdit.setHint("和大家愉快的聊天吧");
        } else {
            chatEdit.setHint("请输入内容");
        }
        setBarrageInactiveStyle();
    }

    /**
     * Slides the button right, stopping 3 px short of the container edge (77 px in the example
     * above). Only non-customer-service rooms get the barrage hint; customer-service rooms keep
     * the previous hint.
     */
    private void selectRightTab() {
        int distanceToMove = barrageBtnContainer.getWidth() - barrageBtn.getWidth();
        isLeftSelected = false;
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(barrageBtn, "translationX", 0, distanceToMove - 3);
        animator.setDuration(200);
        animator.start();
        if (!isCustomServiceRoom) {
            updateBarrageHint(barrageCost);
        }
        setBarrageActiveStyle();
    }

    /**
     * Shared send path for the send button (isExpressSpeech false, text read from chatEdit) and
     * quick phrases (isExpressSpeech true, text passed in).
     */
    private void sendMessage(boolean isExpressSpeech, String msgString) {
        // Spectators in a customer-service room cannot send; their text stays in the field.
        if (isCustomServiceRoom && !isConsultPlayer) {
            LogUtils.warn(logTag, "(onClick) mIsCustomServiceRoom && !mIsConsultPlayer");
            SystemNotification.showToast(context1, "围观用户不能发言");
        } else {
            String content;
            if (isExpressSpeech) {
                content = msgString;
            } else {

                content = chatEdit.getText().toString().trim();
            }
            LogUtils.debug(logTag, "onClick:  btn_send:   " + content);
            // Empty or whitespace-only input is not sent; the field is cleared in the else branch.
            if (!TextUtils.isEmpty(content)) {
                int bytesLength = NumberFormatUtil.getByteLength(content);
                LogUtils.debug(logTag, "(onClick) : bytesLength:" + bytesLength + " for content:" + content);
                // The limit is in bytes as counted by NumberFormatUtil: 200 in customer-service
                // rooms, 64 elsewhere. The character counts in the toasts are half those numbers.
                // Text over the limit is kept so the user can shorten it.
                int maxBytesLength = isCustomServiceRoom ? 200 : 64;
                if (bytesLength > maxBytesLength) {
                    String sendToast = isCustomServiceRoom ? "最多可输入100字" : "最多可输入32字";
                    SystemNotification.showToast(context1, sendToast);
                } else {
                    boolean isNeedClearEt = true;
                    // Public chat and private customer-service messages skip all barrage checks.
                    if (isLeftSelected || isCustomServiceRoom) {
                        sendChatMsg(isExpressSpeech, content);
                    } else {
                        boolean canSendBarage = roomModel.canSendBarrage();
                        LogUtils.debug(logTag,
                                "getDiamondBalance: " + playerWallet.getDiamondBalance()
                                + "---isFreeBarrage:" + isFreeBarrage + "----isBarrageBanned:" + canSendBarage);
                        // A balance refresh is requested, but the check below reads
                        // getDiamondBalance as it stands at this moment.
                        playerWallet.queryBalance();
                        if (canSendBarage) {
                            // Free path: the count drops by one locally and in the room model,
                            // then the hint is rebuilt. Example: at 1 free barrage, the send
                            // leaves 0, so the hint switches to the price and isFreeBarrage
                            // becomes false for the next send.
                            if (isFreeBarrage) {
                                freeBarrageCount--;
                                roomModel.setFreeBarrageCount(freeBarrageCount);
                                updateBarrageHint(barrageCost);
                                LogUtils.debug(logTag, "onClick:  isFreeBarrage:   " + isFreeBarrage + "num: "
                                        + freeBarrageCount);
                                sendChatMsg(isExpressSpeech, content);
                            } else {
                                int balance = playerWallet.getDiamondBalance();
                                // Paid path: sends only when the balance is at least the cost.
                                // Example: a balance of 10 with a cost of 10 sends; a balance of 9
                                // opens the recharge dialog. No deduction happens here.
                                if (balance >= barrageCost) {
                                    updateBarrageHint(barrageCost);
                                    sendChatMsg(isExpressSpeech, content);
                                } else {
                                    showNotEnoughBalanceDialog();
                                }
                            }
                        } else {
                            // When barrages are not allowed in the room, the text is kept so it is
                            // not lost.
                            SystemNotification.showToast(context1, BARRAGE_DISABLED_TIP);
                            isNeedClearEt = false;
                        }
                    }
                    // In landscape, a typed message closes the open panel and popup, or just the
                    // keyboard, after sending.
                    if (isLandscape && !isExpressSpeech) {
                        if (isToShowFace()) {
                            hideFacePanel();
                            keyboardPopup.dismiss();
                        } else if (isToExpressSpeech2()) {
                            hideSpeakQuickly();
                            keyboardPopup.dismiss();
                        } else {
                            EditTextHelper.hideSoftInput(context1, chatEdit);
                        }
                        setCurrentViewId(VIEW_NONE);
                    }
                    // Quick phrases never come from the field, so any draft typed there is left
                    // alone.
                    if (!isExpressSpeech && isNeedClearEt) {

                        chatEdit.setText("");
                    }
                }
            } else {
                chatEdit.setText("");
            }
        }
    }

    /**
     * Hides the panels and opens the soft keyboard. switchPanel reads the old currentViewId, so
     * the state must be set after it.
     */
    private void showKeyboard() {
        switchPanel(currentViewId, VIEW_NONE);
        showSoftInput();
        setCurrentViewId(VIEW_NONE);
    }

    /**
     * Coming from the phrase panel, the container is shown directly. Coming from the keyboard,
     * onAction shows it later, because currentViewId is VIEW_FACE by then.
     */
    private void showChatFace() {
        if (isToExpressSpeech2()) {
            showFacePanel();
        }
        layoutFacePager();
        // switchPanel must run before setCurrentViewId so lastViewId records the panel being left.
        switchPanel(currentViewId, VIEW_FACE);
        setCurrentViewId(VIEW_FACE);
    }

    /**
     * Toggles the phrase panel. Closing it returns to the emoji pager or the keyboard based on
     * lastViewId. Each branch reports a different action code.
     */
    private void onExpressSpeechClick() {
        LogUtils.debug(logTag, "(onExpressSpeechButtonClick) isToExpressSpeech():" + isToExpressSpeech2());
        if (isToExpressSpeech2()) {
            BeaconReporter.report("oss_room_speakquickly_click",
                    roomModel.getSpeakQuicklyReportParam(1, -1), true);
            if (lastViewId == VIEW_FACE) {
                showChatFace();
            } else {
                showKeyboard();
            }

        } else {
            BeaconReporter.report("oss_room_speakquickly_click",
                    roomModel.getSpeakQuicklyReportParam(2, -1), true);
            if (isToShowFace()) {
                // From the emoji pager the phrase list is shown directly. From the keyboard,
                // onAction shows it once currentViewId is VIEW_SPEECH.
                speakQuiklyView.setVisibility(View.VISIBLE);
            }
            switchPanel(currentViewId, VIEW_SPEECH);
            setCurrentViewId(VIEW_SPEECH);
        }
    }

    /**
     * Replaces the phrase list and redraws it.
     */
    public void setSpeakQuiklyData(ArrayList<String> words) {
        LogUtils.debug(logTag, "(refreshSpeakQuiklyView) ");
        speakQuiklyView.setDatas(words);
        speakQuiklyView.refresh();
    }

    private void setCurrentViewId(int currentViewId) {
        this.currentViewId = currentViewId;
    }

    /**
     * 更新快捷发言界面
     */
    public void updateSpeakQuickly(int width, int height, boolean isFullScreen) {
        if (null != keyboardPopup) {
            keyboardPopup.refreshLayout();
        }
        speakQuiklyView.updateLayout(width, height, isFullScreen);
    }

    /**
     * 处理面板切换
     *
     * @param oldPanel 上一个面板的ID
     * @param newPanel 新面板的ID
     */
    private void switchPanel(int oldPanel, int newPanel) {
        lastViewId = oldPanel;
        if (newPanel == VIEW_NONE) {
            chatEdit.setNeedShowKeyBoard(true);
            showKeyboardIcon.setVisibility(View.GONE);
            hideFacePanel();
            showFaceIcon.setVisibility(View.VISIBLE);
            hideSpeakQuickly();
        } else if (newPanel == VIEW_FACE) {
            chatEdit.setNeedShowKeyBoard(true);
            EditTextHelper.hideSoftInput(context1, chatEdit);
            showFaceIcon.setVisibility(View.GONE);
            showKeyboardIcon.setVisibility(View.VISIBLE);
            hideSpeakQuickly();
        } else {
            // Coming from the emoji pager, the field is told not to bring up the keyboard on its
            // own. editClickListener sets this back to true on the next tap.
            if (oldPanel == VIEW_FACE) {
                chatEdit.setNeedShowKeyBoard(false);
            }
            if (!isLeftSelected) {
                selectLeftTab();
            }
            EditTextHelper.hideSoftInput(context1, chatEdit);
            hideFacePanel();
            if (oldPanel == VIEW_NONE) {
                showFaceIcon.setVisibility(View.VISIBLE);
                showKeyboardIcon.setVisibility(View.GONE);
            } else if (oldPanel == VIEW_FACE) {
                showFaceIcon.setVisibility(View.GONE);
                showKeyboardIcon.setVisibility(View.VISIBLE);
            }
            hideFacePanel();
        }
    }

    private void showSpeakQuickly() {
        speakQuiklyView.setVisibility(View.VISIBLE);
    }

    private void hideSpeakQuickly() {
        speakQuiklyView.setVisibility(View.GONE);
    }

    public void resetSpeakQuickly() {
        LogUtils.debug(logTag, "(resetSpeakQuiklyView) ");
        speakQuiklyView.reset();
    }

    /**
     * Reports the tapped phrase with its index, then sends it straight through sendMessage without
     * touching the text field.
     */
    SpeakQuiklyItemView.OnItemClickListener speakQuickItemListener = new SpeakQuiklyItemView.OnItemClickListener() {

        @Override
        public void onItemClick(String word, int index) {
            LogUtils.debug(logTag, "(onItemClick) text:" + word + "_itemIndex:" + index);
            BeaconReporter.report("oss_room_speakquickly_click",
                    roomModel.getSpeakQuicklyReportParam(0, index), true);
            sendMessage(true, word);
        }
    };
    /**
     * Re-enables keyboard display before the shared tap handling, undoing the false set when
     * switchPanel moves from the emoji pager to the phrase panel.
     */
    PicTxt.OnEditTextClickListener editClickListener = new PicTxt.OnEditTextClickListener() {

        @Override
        public void onEditTextClick() {
            LogUtils.debug(logTag, "(onClick) mOnEditTextClickListener");
            chatEdit.setNeedShowKeyBoard(true);
            onEditTextClicked();
        }

    };

    /**
     * Channel-change callback for the adapter that ignores every change.
     */
    class EmptyChannelListener implements ChatMsgAdapter.ChatChannelListener {

        @Override
        public void onChannelChanged(ChatChannel channel) {

        }

    }
}
