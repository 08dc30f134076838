/*
 * Drives a chat message input bar whose visible widgets live in an inflated layout (rootView)
 * hosted in an X5HPopWindow, not in this View's own drawing. The bar switches among packed-up,
 * keyboard, emoji, family-emoji, voice and function-panel states. Construction inflates and binds
 * the layout, wires click and text listeners, registers a soft-keyboard callback with the current
 * activity and subscribes to EventBus; release undoes these. Every state change goes through
 * switchInputStatus, which records currentStatus, shows or hides panels and animates the container
 * height through setInputLayoutHeight, adding the navigation-bar height when hasNavigationBar
 * reports one. The cozeType field decides which icons show, which length limit applies and how
 * text and emoji are encoded before ChatInputListener receives them.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.backstack.SingletonUISwitcher;
import app.chat2.CozeChatPresenter;
import app.flutter.FlutterChannelHandler;
import x6.CommonWebViewFragment;
import chat.InputHostListener;

import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.InputMethodUtil;
import com.h3d.x51app.framework.utils.NavigationBarUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.chat.X5HPopWindow;
import com.h3d.x51gameapp.ui.view.chat.X5WindowListenDispatchKeyEventFrameLayout;
import com.h3d.x51gameapp.ui.view.social.CodeLabel;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.X5AiConfigUtils;
import com.h3d.x51gameapp.ui.view.social.chat_detail.expression.X5SocialMsgFaceView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.X5SocialPicTxt;
import com.h3d.x51gameapp.utils.AccurateNavigationBarHelper;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.StringUtil;
import com.h3d.x51gameapp.utils.chat.X5SocialChatFormatUtil;
import com.tencent.bugly.library.Bugly;
import com.tencent.qqxwandroid.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 社交模块消息输入框
 */
public class X5SocialModuleMsgInputView extends View implements View.OnClickListener, InputHostListener {
    public boolean isLoaded;
    public final String TAG = "X5SocialModuleMsgInputView";
    /**
     * Kept from the constructor; used for toasts, the input method service, colors and drawables,
     * so it must be a Context that can reach those services.
     */
    public Context context;
    public LinearLayout chatContainer;
    public LinearLayout socialParentLayout;
    public ImageView keyboardInputIcon, voiceInputIcon, picSelectIcon, picDadaIcon, redPacketIcon, addFunctionIcon, functionIcon, keyboardEmojiIcon,
            emojiInputIcon, familyFaceIcon;
    public X5SocialPicTxt chatEditText;
    public TextView pressVoiceText, sendButton, aiBottomDesText, aiDetailRuleText;
    public X5TextView dadaDesText, photoDesText;
    public X5SocialMsgFaceView expressionView;
    public View inputGrayBg;
    /**
     * Decides icon visibility, length limits, send encoding and whether voice input is offered.
     * setCozeTypeCache changes it; updateCozeState only reads its own argument and leaves this
     * field as it is.
     */
    public X51AppCozeType cozeType = X51AppCozeType.X51ACT_Private;
    /**
     * Height of the emoji panel. getViewExpressionHeight adds it to inputViewHeight to get the
     * container height while an emoji panel is open.
     */
    public final  int chatFaceHeight = DensityUtil.dpToPx(335);
    /**
     * Height of the function (photo / dada) panel. getFunViewHeight adds it to inputViewHeight
     * when that panel opens.
     */
    public final int funViewHeight = DensityUtil.dpToPx(103);
    public LinearLayout functionLayout, grayBgParent, dadaLayout, aiRuleParent;
    /**
     * Added to inputViewHeight when the AI rule row is shown; aiLinkHeight below is added the same
     * way for the link row.
     */
    public final int aiRuleHeight = DensityUtil.dpToPx(16);
    public final int aiLinkHeight = DensityUtil.dpToPx(20);
    public RelativeLayout inputLayout;
    public ImageView aiCheckIcon;
    /**
     * Static starting value only. Each instance copies it into inputViewHeight, and
     * setDefaultViewHeight or setShowFamilyFaceView later replace that copy.
     */
    public static int defaultInputHeight = DensityUtil.dpToPx(60);
    /**
     * Height of the bar with no keyboard or panel open. Every state sets the container to this
     * value plus the keyboard, emoji panel or function panel height, so changing it changes all of
     * them.
     */
    public int inputViewHeight = defaultInputHeight;
    public String belongUi = "";
    public boolean redPacketEnabled = false;
    public int inputModeFlag = 0;
    /**
     * The state last passed to switchInputStatus, except for the family-face toggle in onClick,
     * which writes it directly. The keyboard listener and the is*Showing checks read it.
     */
    public InputViewStatus currentStatus = InputViewStatus.IVS_DEFAULT_PACK_UP;
    public InputViewStatus lastStatus = InputViewStatus.IVS_DEFAULT_PACK_UP;
    public ViewGroup rootView = null;
    /**
     * Created lazily by ensurePopupWindow on the first onShow2. Until then it is null, so
     * isFaceShowing, isFunShowing, isVoiceShowing, isPackedUp and isChatPopupVisible all return
     * false.
     */
    public X5HPopWindow chatPopup;
    /**
     * Fetched once on the first setInputLayoutHeight call and reused afterwards. It is never
     * refreshed, so a later change of navigation mode is not seen here.
     */
    public AccurateNavigationBarHelper.NavigationBarInfo navBarInfo;

    /**
     * The states switchInputStatus can move to. Each one fixes which of the keyboard, emoji panel,
     * voice hint and function panel is visible.
     */
    public enum InputViewStatus {
        IVS_DEFAULT_PACK_UP,
        IVS_KEYBORD_INPUT,
        IVS_CHATFACE_INPUT,
        IVS_VOICE_INPUT,
        IVS_FAMILYFACE_INPUT,
        IVS_FUNCTION_INPUT
    }

    private void setCurrentShowViewId(InputViewStatus viewStatus) {
        LogUtils.i(TAG, "(setCurrentShowViewId) currentShowViewId:" + viewStatus);
        currentStatus = viewStatus;
    }

    /**
     * Together with a private or anonymous-private cozeType, lets afterTextChanged call
     * updateBottomMargin so the family-face icon follows the edit text as it grows.
     */
    public boolean canSendPrivate = false;
    /**
     * Soft-keyboard callback registered with the activity in registerSoftKeyBoard. It turns each
     * reported keyboard height into a container height so the bar sits on top of the keyboard.
     */
    public X5MsgTransmit.ValueChangeListener softKeyBoardListener = new X5MsgTransmit.ValueChangeListener() {
        @Override
        public void onValueChanged(boolean isShow, int keyboardHeight) {
            // Runs first so the cached show state and height, and the onSoftInputChanged notice,
            // are up to date before the layout changes below.
            onSoftInput(isShow, keyboardHeight);
            // Skipped while the emoji panel is open, because that state already sized the
            // container. Also skipped when the reported height equals the stored baseInputHeight.
            if (currentStatus != InputViewStatus.IVS_CHATFACE_INPUT && baseInputHeight != keyboardHeight) {
                // Heights of 200 px or less are handled as a closed keyboard. onSoftInput applies
                // the same threshold when deciding whether to record a show event.
                if (keyboardHeight > 200) {
                    // When a navigation bar is detected, its system dimension is taken off the
                    // keyboard height, because setInputLayoutHeight may add it back. Example: with
                    // a 900 px report and a 126 px bar this leaves 774 px.
                    if (hasNavigationBar(SingletonUISwitcher.getInstance().getBaseActivity())) {
                        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                        keyboardHeight -= resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
                    }
                    // On this one device model the keyboard height is not added and the bar stays
                    // at its resting height. On all others it becomes inputViewHeight +
                    // keyboardHeight, e.g. 186 + 774 = 960.
                    if (DeviceInfo2.getModel().equals("SM-A5260")) {
                        baseInputHeight = inputViewHeight;
                    } else {
                        baseInputHeight = inputViewHeight + keyboardHeight;
                    }
                    setInputLayoutHeight(baseInputHeight);
                    // Runs after layout has settled. If the edit text has grown past its 44dp
                    // single-line height, the extra rows plus 5dp are added on top, e.g. a 200 px
                    // edit text against a 132 px base adds 68 px plus 5dp.
                    chatEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int currentHeight = chatEditText.getHeight();
                            int baseHeight = DensityUtil.dpToPx(44);

                            if (currentHeight > baseHeight) {
                                setInputLayoutHeight(baseInputHeight + (currentHeight - baseHeight + DensityUtil.dpToPx(5)));
                            }
                        }
                    }, 100L);
                    LogUtils.d(TAG, "(onSoftInput) realKeyboardHeight:" + keyboardHeight + "_mInputViewHeight:" + inputViewHeight);
                } else {
                    baseInputHeight = inputViewHeight;
                    if (currentStatus == InputViewStatus.IVS_KEYBORD_INPUT
                            || currentStatus == InputViewStatus.IVS_DEFAULT_PACK_UP) {
                        setInputLayoutHeight(inputViewHeight);
                    }
                }
            }
        }
    };
    /**
     * Base bottom margin of the family-face icon. updateBottomMargin adds how far the edit text
     * has grown beyond 44dp.
     */
    public int bottomMarginOffset = DensityUtil.dpToPx(58.72f);
    public ChatInputListener callback;
    /**
     * Limit used for cozeTypes other than the three private-chat ones. It is applied as the
     * edit-text filter in updateFilterLength and checked again in onSendBtnClick against
     * StringUtil.calcChatTextLength.
     */
    public final static int MAX_INPUT_LENGTH = 70;
    /**
     * Limit for community, mobile and X52 private chat. It is measured on the text after
     * convertAllFaces, so the cap applies to the converted form, not to the characters typed.
     */
    public final static int MAX_CHAT_LENGTH = 500;
    /**
     * Length of a full emoji tag from '#' up to the cursor. deleteLastTag uses it to remove a
     * whole tag in one backspace.
     */
    public int hashTagLength = AppConstants.levelCount;
    /**
     * Container height for the current keyboard state, before any extra edit-text rows. The
     * keyboard callback sets it, and both edit-text growth paths add onto it.
     */
    public int baseInputHeight;

    public boolean isBusy = false;

    /**
     * Last keyboard visibility and height that onSoftInput accepted. softInputHeight is 0 until
     * the keyboard is first reported, and afterTextChanged skips its height update while it is 0.
     */
    public boolean softInputShown = false;
    public int softInputHeight = 0;
    /**
     * Starts true and is flipped by the AI rule check icon. While the AI hint is shown in
     * community private chat, false blocks text, emoji and photo sends with a toast.
     */
    public boolean aiRuleChecked = true;
    /**
     * Set only by setAiBottomHintShowHide. It also hides the function icons in refreshSendButton
     * and showFunctionIcon.
     */
    public int aiHintState = 0;// 1: 显示AI底部提示, 0: 不显示

    public void setCallback(ChatInputListener callback) {
        this.callback = callback;
    }

    public void setBelongUI(String belongUi) {
        this.belongUi = belongUi;
    }

    /**
     * Shared UI reset for states that keep the edit text usable. It hides the voice hint and
     * keyboard icon and shows the edit text, then picks voice icon visibility by cozeType and
     * refreshes the send button. Passing true keeps an open emoji panel.
     */
    private void setToKeyBoardUI(boolean isFromChatFaceToKeyBoard) {
        hideVoiceHint();
        chatEditText.setNeedShowKeyBoard(true);
        hideKeyboardIcon();

        if (isFromChatFaceToKeyBoard == false) {
            if (expressionView.getVisibility() == VISIBLE) {
                hideExpressionView();

                notifyCallbackUpdate();
            }
        }

        // Leaves the function panel open only when the new state is IVS_FUNCTION_INPUT.
        // switchInputStatus sets currentStatus before calling this, so showFunView can toggle the
        // panel afterwards.
        if (currentStatus != InputViewStatus.IVS_FUNCTION_INPUT) {
            if (functionLayout.getVisibility() == VISIBLE) {
                functionLayout.setVisibility(GONE);

                notifyCallbackUpdate();
            }
        }

        // These three private-chat types never offer voice input, so the voice icon stays hidden
        // each time this reset runs.
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat || cozeType == X51AppCozeType.X5MOBILE_Private || cozeType == X51AppCozeType.X52ACT_Private){
            hideVoiceInput();
        }else {
            showVoiceInput();
        }
        showEditText();

        boolean hasInputText = !TextUtils.isEmpty(chatEditText.getText().toString().trim());
        refreshSendButton(hasInputText);
    }

    /**
     * Host contract. The bar reports sent text and emoji, photo, dada and red-packet taps,
     * keyboard and height changes, and onInputRefresh whenever a panel opens or closes.
     */
    public interface ChatInputListener {
        void onInputHeightChanged(int inputX, int inputY);

        void onEditTextClick();

        void onTextSend(String msg);

        void onPhotoSelect();

        void onPhotoSent();

        void onRedPacketTap();

        void onEmojiSelected(String msg);

        void onEmojiPanelOpen();

        void onPicDadaClick();

        void onShow();

        void onKeyboardDismiss();

        void onVoiceHintShown(TextView voiceTextView);

        void onVoiceHintHidden();

        void onInputRefresh();

        // 输入法弹出收起
        void onSoftInputChanged(boolean softInputShow, int softInputHeight);

        void onBackKeyPressed();

        void onStateSync();
    }

    /**
     * 设置颜色
     */
    public void applyTheme() {
        // Re-applies themed drawables and colors to views that are already bound. Most views are
        // null-checked, but addFunctionIcon, redPacketIcon, functionIcon and the dada/photo views
        // are used directly, so inflateAndBindViews must have run first.
        refreshIconImages();
        if (inputLayout != null && inputLayout.getContext() != null) {
            Drawable drawable = inputLayout.getContext()
                    .getDrawable(R.drawable.x5_social_niput_edittext_corners);
            inputLayout.setBackground(drawable);
        }

        addFunctionIcon.setImageResource(R.drawable.x5_xiaoxi_icon_biaoqing);
        redPacketIcon.setImageResource(com.tencent.qqxwandroid.R.drawable.x5_shejiao_hbrkicon);

        if (chatEditText != null && chatEditText.getContext() != null) {
            Drawable drawable = chatEditText.getContext()
                    .getDrawable(R.drawable.x5_social_niput_new_edittext_corners);
            chatEditText.setBackground(drawable);
        }

        functionIcon.setImageResource(R.drawable.x5_dada_dadashouqi);

        if (aiBottomDesText != null && aiBottomDesText.getContext() != null) {
            aiBottomDesText.setTextColor(aiBottomDesText.getContext().getColor(R.color.x5_text));
        }

        if (rootView != null && rootView.getContext() != null) {
            rootView.setBackgroundColor(rootView.getContext().getColor(R.color.x5_input_chat_container));
        }

        if (socialParentLayout != null && socialParentLayout.getContext() != null) {
            socialParentLayout.setBackgroundColor(socialParentLayout.getContext().getColor(R.color.x5_bg));
        }

        if (inputGrayBg != null && inputGrayBg.getContext() != null) {
            inputGrayBg.setBackgroundColor(inputGrayBg.getContext().getColor(R.color.x5_line));
        }

        if (grayBgParent != null && grayBgParent.getContext() != null) {
            grayBgParent.setBackgroundColor(inputGrayBg.getContext().getColor(R.color.x5_bg));
        }

        if (chatContainer != null && chatContainer.getContext() != null) {
            chatContainer.setBackgroundColor(chatContainer.getContext().getColor(R.color.x5_input_chat_container));
        }

        if (expressionView != null) {
            expressionView.updateColors();
        }

        if (context != null) {
            dadaDesText.setTextColor(context.getColor(R.color.x5_bottom_data_photo_text));
            photoDesText.setTextColor(context.getColor(R.color.x5_bottom_data_photo_text));
            picDadaIcon.setBackground(context.getDrawable(R.drawable.x5_dada_dadabt));
            picSelectIcon.setBackground(context.getDrawable(R.drawable.x5_dada_xiangcebt));
        }
    }

    /**
     * Called from inflateAndBindViews while cozeType still holds its default. setCozeTypeCache
     * re-runs the icon choice through updateFilterLength once the real type is known.
     */
    public final void bindTextWatchers() {
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat && aiHintState != 1) {
            showFunctionIcon();
        } else if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            hideFunAndFamilyIcons();
        }

        // Any touch on the edit text switches to keyboard state and restores the emoji icon.
        // Returning false lets the edit text still handle the touch, so the cursor still moves.
        chatEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.i(TAG, "(onTouch) ed_chat_edit");
                showKeyboardInput(true);
                return false;
            }

        });

        chatEditText.setOnEditTextClickListener(editTextClickListener);
        chatEditText.setHintTextColor(Color.rgb(0x94, 0x94, 0x94));
        chatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Only for the three private types: the trimmed text is converted with
                // convertAllFaces, and if the result is longer than MAX_CHAT_LENGTH the
                // just-inserted span is cut out.
                String content = chatEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)
                        && (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat
                        || cozeType == X51AppCozeType.X52ACT_Private
                        || cozeType == X51AppCozeType.X5MOBILE_Private)) {
                    String currentMsg = X5SocialChatFormatUtil.convertAllFaces(cozeType, content);
                    if (currentMsg.length() > MAX_CHAT_LENGTH) {
                        showToast("输入字数超过限制");
                        // Removes exactly the count characters inserted at start. Example: pasting
                        // 5 characters at index 10 keeps 0..10 and 15..end. setText fires this
                        // watcher again on the shorter text, and the cursor is then placed at the
                        // trimmed length.
                        String prefix = chatEditText.getText().toString().substring(0, start);
                        String suffix = chatEditText.getText().toString().substring(start + count);
                        chatEditText.setText(prefix + suffix);
                        chatEditText.setSelection(chatEditText.getText().toString().trim().length());
                        return;
                    }
                }

                handleTextChanged(sequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For the private types, once the keyboard height is known, the container grows
                // with multi-line text, and the host receives the keyboard height and the
                // edit-text height minus 30dp to reposition its list.
                if ((cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat
                        || cozeType == X51AppCozeType.X5MOBILE_Private
                        || cozeType == X51AppCozeType.X52ACT_Private) && callback != null && softInputHeight != 0) {
                    // Posted so the edit text has re-measured after the edit. The height is then
                    // set to baseInputHeight + extra rows + 10dp, e.g. 960 + 68 + 10dp.
                    chatEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            int currentHeight = chatEditText.getHeight();
                            int baseHeight = DensityUtil.dpToPx(44);

                            if (currentHeight > baseHeight) {
                                int extraHeight = currentHeight - baseHeight;
                                setInputLayoutHeight(baseInputHeight + extraHeight + DensityUtil.dpToPx(10));
                            }
                        }
                    });

                    // 更新位置
                    int relativeHeight = chatEditText.getHeight() - DensityUtil.dpToPx(30);
                    callback.onInputHeightChanged(softInputHeight, relativeHeight);
                }

                if ((cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) && canSendPrivate) {
                    updateBottomMargin();
                }
            }
        });
    }

    /**
     * Posted 50 ms later so the edit text has re-laid out. The family-face icon's bottom margin
     * becomes growth + offset; for example, a 40 px taller edit text raises the icon by 40 px over
     * bottomMarginOffset.
     */
    public final void updateBottomMargin() {
        HandlerUtil.getInstance().postDelayed(50L, new Runnable() {
            @Override
            public void run() {
                // Casts to FrameLayout.LayoutParams, so the icon must sit directly in a
                // FrameLayout in the inflated layout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) familyFaceIcon.getLayoutParams();
                int mCurrentHeight = chatEditText.getHeight();
                int mOriginalHeight = DensityUtil.dpToPx(44);

                layoutParams.bottomMargin = mCurrentHeight - mOriginalHeight + bottomMarginOffset;
                familyFaceIcon.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Click on the edit text. It asks for the keyboard and enters keyboard state without touching
     * the emoji/keyboard icon pair, unlike the touch listener.
     */
    public X5SocialPicTxt.OnEditTextClickListener editTextClickListener = new X5SocialPicTxt.OnEditTextClickListener() {
        @Override
        public void onClick() {
            LogUtils.i(TAG, "(onClick) mOnEditTextClickListener");

            chatEditText.setNeedShowKeyBoard(true);
            showKeyboardInput(false);
        }
    };

    /**
     * Returns the activity that SingletonUISwitcher currently tracks. The keyboard callback is
     * registered and unregistered on whatever activity this returns at call time.
     */
    private IX5BaseActivity getActivity() {
        return SingletonUISwitcher.getInstance().getCurrentActivity();
    }

    /**
     * Called once from initialize. release unregisters through the same lookup, so the same
     * activity should still be current then.
     */
    public final void registerSoftKeyBoard() {
        getActivity().registSoftKeyBoardCallBack(softKeyBoardListener);
    }

    public final void setClickListeners() {
        keyboardEmojiIcon.setOnClickListener(this);
        keyboardInputIcon.setOnClickListener(this);
        voiceInputIcon.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        emojiInputIcon.setOnClickListener(this);
        picSelectIcon.setOnClickListener(this);
        redPacketIcon.setOnClickListener(this);
        familyFaceIcon.setOnClickListener(this);
        functionIcon.setOnClickListener(this);
        addFunctionIcon.setOnClickListener(this);
        picDadaIcon.setOnClickListener(this);
    }

    /**
     * Restores the default images of the four input-mode icons. Both inflateAndBindViews and
     * applyTheme call it.
     */
    public final void refreshIconImages() {
        keyboardEmojiIcon.setImageResource(R.drawable.x5_btnjianpannormal_black);
        keyboardInputIcon.setImageResource(R.drawable.x5_btnjianpannormal);
        voiceInputIcon.setImageResource(R.drawable.x5_btnyuyinxnormal);
        emojiInputIcon.setImageResource(R.drawable.x5_btnsmilenormal);
    }

    public final void inflateAndBindViews() {
        // Inflated with no parent. The layout is shown only after ensurePopupWindow sets it as the
        // popup content, and getView returns it for the host.
        rootView = (ViewGroup) inflate(context, R.layout.x5_social_input_view, null);

        chatContainer = rootView.findViewById(R.id.ly_chat_container);
        socialParentLayout = rootView.findViewById(R.id.ll_social_parent_two_parent);
        grayBgParent = rootView.findViewById(R.id.ll_input_view_gray_bg_parent);
        inputGrayBg = rootView.findViewById(R.id.iv_input_view_gray_bg);

        familyFaceIcon = rootView.findViewById(R.id.iv_flame_face_view);
        inputLayout = rootView.findViewById(R.id.fl_input_layout);
        keyboardInputIcon = rootView.findViewById(R.id.iv_keybord_input);
        keyboardEmojiIcon = rootView.findViewById(R.id.iv_keybord_input_emoji);
        voiceInputIcon = rootView.findViewById(R.id.iv_voice_input);
        chatEditText = rootView.findViewById(R.id.pt_chat_edit);
        pressVoiceText = rootView.findViewById(R.id.tv_press_voice);
        dadaDesText = rootView.findViewById(R.id.tv_dada_des);
        picSelectIcon = rootView.findViewById(R.id.iv_pic_select);
        picDadaIcon = rootView.findViewById(R.id.iv_pic_dada);
        photoDesText = rootView.findViewById(R.id.tv_photo_des);
        sendButton = (TextView) rootView.findViewById(R.id.tv_btn_send);
        emojiInputIcon = rootView.findViewById(R.id.iv_emoji_input);
        picSelectIcon = rootView.findViewById(R.id.iv_pic_select);
        redPacketIcon = rootView.findViewById(R.id.iv_red_packet);
        functionLayout = rootView.findViewById(R.id.ll_function);
        picDadaIcon = rootView.findViewById(R.id.iv_pic_dada);
        dadaLayout = rootView.findViewById(R.id.ll_dada);
        functionIcon = rootView.findViewById(R.id.iv_function);
        addFunctionIcon = rootView.findViewById(R.id.iv_add_function);
        aiBottomDesText = rootView.findViewById(R.id.tv_ai_bottom_des);
        aiDetailRuleText = rootView.findViewById(R.id.tv_find_detail_rule);
        aiCheckIcon = (ImageView) rootView.findViewById(R.id.iv_ai_check);
        aiRuleParent = (LinearLayout) rootView.findViewById(R.id.ll_ai_rule_parent);
        expressionView = rootView.findViewById(R.id.ev_expression_view);
        // The emoji panel background is loaded through DrawableUtils, keyed by the view's
        // toString.
        expressionView.setBackground(DrawableUtils.loadDrawable(expressionView.toString(), R.drawable.x5_hycw_jzlt_bj));

        // Starting layout: the keyboard icons and the press-to-talk text stay hidden until a state
        // switch shows them.
        keyboardInputIcon.setVisibility(GONE);
        keyboardEmojiIcon.setVisibility(GONE);
        pressVoiceText.setVisibility(GONE);

        // Text watchers and the face callback reference the bound views, so they are attached only
        // after every findViewById above.
        bindTextWatchers();

        setExpressionCallback();

        refreshIconImages();
    }

    /**
     * Links the emoji panel to this bar. A selected face is sent at once, delete removes the last
     * tag before the cursor, and a tab selection inserts its code into the edit text.
     */
    public final void setExpressionCallback() {
        expressionView.setCallback(new X5SocialMsgFaceView.FaceCallback() {
            @Override
            public void onFaceSelected(String faceCode) {
                // AI私聊且未同意服务规则时不发送
                if (aiHintState == 1 && cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                    if (!aiRuleChecked) {
                        X5ToastUtil.showToast(context, "派派服务暂不可用，需要先同意下方服务规则哦");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(faceCode)) {
                    sendEmojiItem(faceCode);
                }
            }

            @Override
            public void onDeleteClick() {
                deleteLastTag();
            }

            // Inserts the face code, with any ".png" suffix removed, at the cursor. For the three
            // private types it first adds the converted lengths of the current text and the new
            // code, and rejects the insert if the sum exceeds MAX_CHAT_LENGTH.
            @Override
            public void onTabSelected(String faceCode) {
                if (!TextUtils.isEmpty(faceCode)) {
                    int tagLength = 0;

                    if (faceCode.contains(".png")) {
                        faceCode = faceCode.replace(".png", "");
                    }

                    if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat
                            || cozeType == X51AppCozeType.X5MOBILE_Private
                            || cozeType == X51AppCozeType.X52ACT_Private) {
                        String currentContent = chatEditText.getText().toString().trim();
                        int currentLength = X5SocialChatFormatUtil.convertAllFaces(cozeType, currentContent).length();
                        tagLength += currentLength;

                        if (!TextUtils.isEmpty(faceCode)) {
                            int newFaceLength = X5SocialChatFormatUtil.convertAllFaces(cozeType, faceCode).length();
                            tagLength += newFaceLength;
                        }

                        if (tagLength > MAX_CHAT_LENGTH) {
                            showToast("输入字数超过限制");
                            return;
                        }
                    }


                    insertTextAtCursor(faceCode);
                }
            }
        });
    }

    /**
     * Inserts at the selection start without replacing any selected text. The insert triggers the
     * text watchers, which run the length check and refresh the send button.
     */
    public final void insertTextAtCursor(String text) {
        Editable editable = chatEditText.getText();
        int cursorPos = chatEditText.getSelectionStart();
        editable.insert(cursorPos, text);
    }

    /**
     * Backspace from the emoji panel. If the text before the cursor ends in a tag that starts with
     * '#' and whose length equals hashTagLength or AppConstants.pageRows, the whole tag is
     * removed; otherwise one character is removed.
     */
    public final void deleteLastTag() {
        int selectionStart = chatEditText.getSelectionStart();
        if (selectionStart > 0) {
            String content = chatEditText.getText().toString();

            if (!TextUtils.isEmpty(content)) {

                String subStr = content.substring(0, selectionStart);

                int start = subStr.lastIndexOf("#");

                if (start != -1) {
                    // Worked case: for "ab#1234|" the '#' is at 2 and the cursor at 7, giving 5.
                    // If 5 matches either tag length, "#1234" is deleted; if not, only "4" is.
                    int currentTagLength = selectionStart - start;

                    if (currentTagLength == hashTagLength || currentTagLength == AppConstants.pageRows) {
                        chatEditText.getEditableText().delete(start, selectionStart);
                    } else {
                        chatEditText.getEditableText().delete(subStr.length() - 1, selectionStart);
                    }

                } else {
                    chatEditText.getEditableText().delete(subStr.length() - 1, selectionStart);
                }

            }
        }
    }

    /**
     * Runs from the constructor. The order matters: views must be bound before listeners and
     * watchers are attached, and the keyboard callback needs a current activity at construction
     * time.
     */
    public final void initialize() {
        inflateAndBindViews();

        setClickListeners();

        registerSoftKeyBoard();

        // Subscribes this instance so onNoBindPhoneEvent receives CodeLabel events. release
        // unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        FontManager.getInstance().applyBoldToView(getView());
    }

    public final void unregisterSoftKeyBoard() {
        getActivity().unregistSoftKeyBoardCallBack(softKeyBoardListener);
    }

    /**
     * Only clears the edit text's focus; the View's own focus handling is not called.
     */
    @Override
    public void clearFocus() {
        chatEditText.clearFocus();
    }

    /**
     * Checked only on the community private photo path, where false blocks the picture picker with
     * a toast.
     */
    public boolean canSendMessage = true;

    /**
     * Hides the function icon for hall and X52/mobile private chats and shows it otherwise. The
     * red-packet icon follows the passed type and flag, and the flag is kept in redPacketEnabled
     * for later send-button refreshes.
     */
    public void updateCozeState(X51AppCozeType cozeType, boolean redPacketAvailable) {
        this.redPacketEnabled = redPacketAvailable;

        if (cozeType == X51AppCozeType.X51ACT_GameHall
                || cozeType == X51AppCozeType.X51ACT_GlobalHall
                || cozeType == X51AppCozeType.X52ACT_Private
                || cozeType == X51AppCozeType.X5MOBILE_Private) {
            functionIcon.setVisibility(GONE);
        } else {
            functionIcon.setVisibility(VISIBLE);
        }

        updateRedPacketVisibility(cozeType, redPacketAvailable);
    }

    /**
     * 设置能否发消息的标记
     */
    public void setCanSendMessage(boolean canSendMessage) {
        this.canSendMessage = canSendMessage;
    }

    /**
     * Must run after the views are bound. It passes the type to the edit text and reapplies icon
     * and filter rules for that type.
     */
    public void setCozeTypeCache(X51AppCozeType cozeTypeCache) {
        cozeType = cozeTypeCache;
        chatEditText.setX51AppCozeType(cozeType);

        updateFilterLength();
    }

    /**
     * Enters keyboard state first, so the keyboard opens with the text already in place. The send
     * button is then refreshed from the trimmed text, so whitespace-only input counts as empty.
     */
    public void setInputText(String inputText) {
        showKeyboardInput(false);

        chatEditText.setText(inputText);

        String content = chatEditText.getText().toString().trim();
        boolean hasInputText = !TextUtils.isEmpty(content);
        refreshSendButton(hasInputText);
    }

    public final void hideEditText() {
        chatEditText.setVisibility(GONE);
    }

    public final void showEditText() {
        chatEditText.setVisibility(VISIBLE);
    }

    /**
     * Passes true when the raw sequence is non-empty, even if it holds only spaces. The parameter
     * of refreshSendButton is named isEmpty, but true there means there is text.
     */
    public final void handleTextChanged(CharSequence s, int start, int before, int count) {
        boolean isEmpty = !(s != null && s.length() > 0);

        refreshSendButton(!isEmpty);
    }

    /**
     * true shows the send button and hides the function and red-packet icons. false hides the send
     * button and restores the icons allowed for the current cozeType and AI hint state.
     */
    public final void refreshSendButton(boolean isEmpty) {
        if (isEmpty) {
            showSendButton();
            hideFunAndFamilyIcons();
            hideRedPacketIcon();
        } else {
            hideSendButton();

            if (cozeType == X51AppCozeType.X51ACT_GameHall || cozeType == X51AppCozeType.X51ACT_GlobalHall
                    || cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
                hideFunAndFamilyIcons();
            } else if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat && aiHintState == 1) {
                hideFunAndFamilyIcons();
            } else {
                showFunctionIcon();
            }

            updateRedPacketVisibility(cozeType, redPacketEnabled);
        }
    }

    public final void hideSendButton() {
        sendButton.setVisibility(GONE);
    }

    public final void showSendButton() {
        sendButton.setVisibility(VISIBLE);
    }

    public final void showVoiceInput() {
        LogUtils.i(TAG, "(showVoiceInput) ");
        voiceInputIcon.setVisibility(VISIBLE);
    }

    /**
     * Community private chat shows the add-function icon instead of functionIcon, and only while
     * the AI hint is off; with the hint on, this call changes nothing. Every other type shows
     * functionIcon.
     */
    public void showFunctionIcon() {
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (aiHintState != 1) {
                addFunctionIcon.setVisibility(VISIBLE);
                functionIcon.setVisibility(GONE);
            }
        } else {
            functionIcon.setVisibility(VISIBLE);
            addFunctionIcon.setVisibility(GONE);
        }
    }

    /**
     * Animates the container to the requested height, adding the navigation-bar dimension when
     * hasNavigationBar is true and the bar is not already counted. On API 30+ it is added only
     * when navBarInfo reports an overlaying bar, or on the listed model when the dimension is
     * under 100 px; older APIs always add it.
     */
    public void setInputLayoutHeight(final int height) {
        if (this.navBarInfo == null) {
            this.navBarInfo = AccurateNavigationBarHelper.getNavigationBarInfoSync(SingletonUISwitcher.instance.getBaseActivity());
        }
        LogUtils.i("NavBar", "最终检测结果: " + this.navBarInfo.toString());
        int finalHeight = height;
        if (hasNavigationBar(SingletonUISwitcher.instance.getBaseActivity())) {
            int navigationBarHeight = 0;
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Worked case on API 30+: with navBarInfo present, hasNavigationBar true, overlay
                // false and a different device model, the first branch keeps the height unchanged;
                // with overlay true, a 126 px bar makes a 960 request become 1086.
                if ((this.navBarInfo == null || !this.navBarInfo.hasNavigationBar || !this.navBarInfo.overlay) && (!DeviceInfo2.getModel().equals("SM-G9730") || navigationBarHeight >= 100)) {
                    finalHeight = height;
                } else {
                    finalHeight = height + navigationBarHeight;
                }
            } else {
                finalHeight = height + navigationBarHeight;
            }
        }
        LogUtils.d(TAG, "setInputLayoutHeight height = " + finalHeight + "mCurrentViewStatus = " + currentStatus);
        // Starts from the container's current laid-out height, so back-to-back calls each animate
        // from wherever the previous 50 ms animation has reached.
        ValueAnimator inputAnimator = ValueAnimator.ofInt(chatContainer.getHeight(), finalHeight);
        inputAnimator.addUpdateListener((ValueAnimator animation) -> {
            onContainerHeightAnimate(animation);
        });
        inputAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {//setInputLayoutHeight 异常高度引发的上报
                try {
                    if (currentStatus != InputViewStatus.IVS_KEYBORD_INPUT) {
                        return;
                    }
                    int[] xy = new int[2];
                    chatContainer.getLocationOnScreen(xy);
                    if (xy[1] < height / 2) {//异常
                        LogUtils.d(TAG, "setInputLayoutHeight 异常height = " + height + "mCurrentViewStatus = " + currentStatus);
                        Bugly.postException(8,
                                "IVS_KEYBORD_INPUT", "IVS_KEYBORD_INPUT=", "IVS_KEYBORD_INPUT hight=" + height + "xy[1]=" + xy[1], null);
                    }
                } catch (Exception e) {
                    Bugly.postException(8,
                            "IVS_KEYBORD_INPUT", "IVS_KEYBORD_INPUT", e.toString(), null);
                }
            }
        });

        inputAnimator.setDuration(50L);
        inputAnimator.start();
    }

    /**
     * Writes each animated value into the container's layout params. The cast requires
     * chatContainer's parent to be a FrameLayout.
     */
    private void onContainerHeightAnimate(ValueAnimator animation) {
        int newHeight = (int) animation.getAnimatedValue();
        FrameLayout.LayoutParams inputLayoutParams = (FrameLayout.LayoutParams) chatContainer.getLayoutParams();
        inputLayoutParams.height = newHeight;
        chatContainer.setLayoutParams(inputLayoutParams);
    }

    /**
     * Sets the panel to its full height before showing it, because hideExpressionView animates the
     * height down to 0. It then tells the panel whether to list family faces and reloads them.
     */
    public final void showExpressionView(boolean toShowFamily) {
        LogUtils.i(TAG, "(showChatFaceView) ");

        LinearLayout.LayoutParams expressionParams = (LinearLayout.LayoutParams) expressionView.getLayoutParams();
        expressionParams.height = chatFaceHeight;
        expressionView.setLayoutParams(expressionParams);

        expressionView.setVisibility(VISIBLE);

        expressionView.setChatTypeType(cozeType);
        expressionView.setIsFamilyFace(toShowFamily);
        expressionView.refreshFaces();

        notifyCallbackUpdate();
    }

    /**
     * True only while the popup exists and is showing and the state is one of the two emoji
     * states. It does not check whether the panel view is actually visible.
     */
    public boolean isFaceShowing() {
        boolean isToShowFace = false;
        if (chatPopup != null) {
            if (chatPopup.isShowing()) {
                if (currentStatus == InputViewStatus.IVS_CHATFACE_INPUT || currentStatus == InputViewStatus.IVS_FAMILYFACE_INPUT) {
                    isToShowFace = true;
                }
            }
        } else {
            isToShowFace = false;
        }

        LogUtils.i(TAG, "isToShowFace: " + isToShowFace);
        return isToShowFace;
    }

    /**
     * Unlike isFaceShowing, this also requires functionLayout to be visible, because showFunView
     * can toggle the panel closed while the state stays IVS_FUNCTION_INPUT.
     */
    public boolean isFunShowing() {
        boolean isToShowFun = false;
        if (chatPopup != null) {
            if (chatPopup.isShowing()) {
                if (currentStatus == InputViewStatus.IVS_FUNCTION_INPUT && functionLayout.getVisibility() == View.VISIBLE) {
                    isToShowFun = true;
                }
            }
        } else {
            isToShowFun = false;
        }

        LogUtils.i(TAG, "isToShowFun: " + isToShowFun);
        return isToShowFun;
    }

    /**
     * True only with the popup showing in voice state.
     */
    public final boolean isVoiceShowing() {
        boolean isToShowVoice = false;
        if (chatPopup != null) {
            if (chatPopup.isShowing()) {
                if (currentStatus == InputViewStatus.IVS_VOICE_INPUT) {
                    isToShowVoice = true;
                }
            }
        } else {
            isToShowVoice = false;
        }

        LogUtils.i(TAG, "(isToShowVoice) isToShowVoice: " + isToShowVoice);
        return isToShowVoice;
    }

    public final void showKeyboardIcon() {
        LogUtils.i(TAG, "(showKeybordInput) ");
        keyboardInputIcon.setVisibility(VISIBLE);
    }

    public final void hideKeyboardIcon() {
        LogUtils.i(TAG, "(hideKeybordInput) ");
        keyboardInputIcon.setVisibility(GONE);
    }

    /**
     * Reads the panel view itself, while isFaceShowing reads the state. The two can differ while
     * the hide animation is still running.
     */
    public final boolean isExpressionVisible() {
        return expressionView.getVisibility() == VISIBLE;
    }

    public final void hideVoiceInput() {
        LogUtils.i(TAG, "(hideVoiceInput) ");
        voiceInputIcon.setVisibility(GONE);
    }

    public final void showVoiceHint() {
        pressVoiceText.setVisibility(VISIBLE);
        hideFunAndFamilyIcons();
        hideRedPacketIcon();

        if (callback != null) {
            callback.onVoiceHintShown(pressVoiceText);
        }
    }

    public final void hideVoiceHint() {
        pressVoiceText.setVisibility(GONE);

        if (callback != null) {
            callback.onVoiceHintHidden();
        }
    }

    /**
     * Does nothing if the panel is already gone. On the one listed model the panel collapses at
     * once; elsewhere its height animates to 0 over 200 ms, and the view becomes GONE near the
     * end.
     */
    public final void hideExpressionView() {
        LogUtils.i(TAG, "(hideChatFaceView) ");
        if (!isExpressionVisible()) {
            return;
        }

        if (DeviceInfo2.getModel().equals("SM-A5260")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expressionView.getLayoutParams();
            params.height = 0;
            expressionView.setLayoutParams(params);
            expressionView.setVisibility(GONE);
        } else {
            ValueAnimator inputAnimator = ValueAnimator.ofInt(((LinearLayout.LayoutParams) expressionView.getLayoutParams()).height, 0);
            inputAnimator.addUpdateListener((ValueAnimator animation) -> {
                onFaceHeightAnimate(animation);
            });
            inputAnimator.setDuration(200);
            inputAnimator.start();
        }
    }

    private void onFaceHeightAnimate(ValueAnimator animation) {

        int newHeight = (int) animation.getAnimatedValue();

        LinearLayout.LayoutParams expressionParams = (LinearLayout.LayoutParams) expressionView.getLayoutParams();
        expressionParams.height = newHeight;
        expressionView.setLayoutParams(expressionParams);

        // Hides the view once the animated height reaches 20 px or less, so it is already GONE
        // before the last frames reach 0.
        if (newHeight <= 20) {
            expressionView.setVisibility(GONE);
        }
    }

    /**
     * Closes any emoji panel and dismisses the popup if it exists. packUpAndHide resets the state
     * first.
     */
    public void hideUi() {
        LogUtils.i(TAG, "(hideUi) PublicChatView_hideUi");
        hideExpressionView();
        if (chatPopup != null) {
            chatPopup.dismiss();
        }
    }

    /**
     * Resets the input row like setToKeyBoardUI, closes the keyboard and emoji panel, and then
     * toggles the function panel: a second call closes it and shrinks the bar back to
     * inputViewHeight. Community private chat hides the dada entry; other types show it and hide
     * the add-function icon.
     */
    public final void showFunView() {
        LogUtils.i(TAG, "(showChatFaceView) ");

        LinearLayout.LayoutParams funParams = (LinearLayout.LayoutParams) functionLayout.getLayoutParams();
        funParams.height = funViewHeight;
        functionLayout.setLayoutParams(funParams);

        hideVoiceHint();
        chatEditText.setNeedShowKeyBoard(true);
        hideKeyboardIcon();
        hideExpressionView();
        hideKeyboard();

        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat || cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private){
            hideVoiceInput();
        }else {
            showVoiceInput();
        }

        showEditText();
        InputMethodUtil.hideSoftInput(context, chatEditText);

        notifyCallbackUpdate();

        chatEditText.clearFocus();

        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            dadaLayout.setVisibility(View.GONE);
        } else {
            dadaLayout.setVisibility(View.VISIBLE);
            addFunctionIcon.setVisibility(View.GONE);
        }

        if (functionLayout.getVisibility() == View.VISIBLE) {
            hideFunView();
        } else {
            // Grows the container to inputViewHeight + funViewHeight before making the panel
            // visible, so the panel has room when it appears.
            setInputLayoutHeight(getFunViewHeight());
            functionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shrinks the bar to its resting height and hides the panel. currentStatus is left as it was.
     */
    public final void hideFunView() {
        setInputLayoutHeight(inputViewHeight);
        functionLayout.setVisibility(View.GONE);
    }

    public final void notifyCallbackUpdate() {
        if (callback != null) {
            callback.onInputRefresh();
        }
    }

    public final void showToast(String msg) {
        X5ToastUtil.showToast(context, msg);
    }

    /**
     * Single entry for state changes. It resets the family-face icon image unless moving to family
     * faces, records the new state, and then applies the layout for it. The from argument is not
     * read.
     */
    public final void switchInputStatus(InputViewStatus from, InputViewStatus to) {
        // 非家族表情面板时恢复家族表情按钮的默认图标
        if (to != InputViewStatus.IVS_FAMILYFACE_INPUT) {
            if (familyFaceIcon.getVisibility() == View.VISIBLE) {
                familyFaceIcon.setImageDrawable(DrawableUtils.loadDrawable(familyFaceIcon.toString(), R.drawable.x5_hycw_jzbtn_normal));
            }
        }

        // Recorded before the UI branches because setToKeyBoardUI reads currentStatus to decide
        // whether the function panel may stay open.
        setCurrentShowViewId(to);
        if (to == InputViewStatus.IVS_KEYBORD_INPUT) {
            setToKeyBoardUI(false);
        } else if (to == InputViewStatus.IVS_CHATFACE_INPUT) {
            // Hides the keyboard, opens the standard emoji panel and sizes the container to
            // inputViewHeight + chatFaceHeight. setToKeyBoardUI(true) then restores the edit row
            // without closing the panel.
            hideKeyboard();
            showExpressionView(false);
            setInputLayoutHeight(getViewExpressionHeight());
            setToKeyBoardUI(true);
        } else if (to == InputViewStatus.IVS_VOICE_INPUT) {
            // Voice mode: the edit text stops asking for the keyboard and is hidden with the emoji
            // and function panels, while the keyboard icon and press-to-talk hint appear at
            // resting height.
            chatEditText.setNeedShowKeyBoard(false);
            hideExpressionView();
            hideVoiceInput();
            hideEditText();
            hideFunView();
            showKeyboardIcon();
            showVoiceHint();
            setInputLayoutHeight(inputViewHeight);
        } else if (to == InputViewStatus.IVS_DEFAULT_PACK_UP) {
            // Packed up: resting height, the emoji icon restored in place of the keyboard-emoji
            // icon, and the edit row reset with the emoji panel closed.
            setInputLayoutHeight(inputViewHeight);
            emojiInputIcon.setVisibility(View.VISIBLE);
            keyboardEmojiIcon.setVisibility(View.GONE);
            setToKeyBoardUI(false);
        } else if (to == InputViewStatus.IVS_FAMILYFACE_INPUT) {
            setInputLayoutHeight(getViewExpressionHeight());
            setToKeyBoardUI(true);
            showExpressionView(true);
        } else if (to == InputViewStatus.IVS_FUNCTION_INPUT) {
            // setToKeyBoardUI runs first and closes the emoji panel; showFunView then toggles the
            // function panel, so pressing the function icon again closes it.
            setToKeyBoardUI(false);
            showFunView();

            notifyCallbackUpdate();
        }
    }

    /**
     * Switches to voice state and also closes the keyboard, which the voice branch of
     * switchInputStatus leaves open.
     */
    public final void onVoiceInputClick() {
        LogUtils.i(TAG, "(onVoiceInputBtnClick) ");
        switchInputStatus(currentStatus, InputViewStatus.IVS_VOICE_INPUT);
        hideKeyboard();
    }

    /**
     * Community private chat opens the picture picker through X5LoginFlutter for the current
     * conversation and uid, then packs up the bar and calls onPhotoSent. Teen-mode (canSendMessage
     * false) and the AI rule checkbox can block it. All other types only call onPhotoSelect.
     */
    public final void onPhotoSelectClick() {
        LogUtils.i(TAG, "(onClick) onPhotoSelectBtnClick");
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat){
            if (!canSendMessage){
                X5ToastUtil.showToast(context, "青少年模式下私信功能无法使用");
                return;
            }

            if (aiHintState == 1 && cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                if (!aiRuleChecked) {
                    X5ToastUtil.showToast(context, "派派服务暂不可用，需要先同意下方服务规则哦");
                    return;
                }
            }

            // Without a CozeChatPresenter nothing happens. Without a chat bean the picker is
            // skipped, but the bar still packs up and the host is still told a photo was sent.
            CozeChatPresenter presenter = MsdkLoginCallback.getService(CozeChatPresenter.class);
            if (presenter != null) {
                X5CommunityPrivateChatCommonBean bean = presenter.getCommunityChatBean();
                if (bean != null) {
                    X5LoginFlutter.requireInstance().goToAddPicture(bean.getConversationId(), bean.getUid());
                }

                if (callback != null) {
                    onKeyBoardDismiss();
                    callback.onPhotoSent();
                }
            }

        }else{
            if (callback != null) {
                callback.onPhotoSelect();
            }
        }
    }

    /**
     * Sets the resting height to 129.2dp or 62dp and gives rootView new FrameLayout params of that
     * height, replacing any earlier params and dropping AI rule additions to inputViewHeight.
     */
    public void setDefaultViewHeight(boolean hasScoreData) {
        inputViewHeight = hasScoreData ? DensityUtil.dpToPx(129.2f) : DensityUtil.dpToPx(62);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.height = hasScoreData ? DensityUtil.dpToPx(129.2f) : DensityUtil.dpToPx(62);
        rootView.setLayoutParams(params);
    }

    /**
     * Shows the add-function icon for community private chat without the AI hint. The edit-text
     * length filter is set only for types outside the three private chats, which instead use the
     * MAX_CHAT_LENGTH check in the watcher.
     */
    public final void updateFilterLength() {
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat && aiHintState != 1){
            showFunctionIcon();
        }

        if (cozeType != X51AppCozeType.X51COMMUNITY_PrivateChat && cozeType != X51AppCozeType.X5MOBILE_Private && cozeType != X51AppCozeType.X52ACT_Private) {
            chatEditText.setFilter(MAX_INPUT_LENGTH);
        }
    }

    public void refreshExpressionView() {
        if (expressionView != null) {
            expressionView.refreshFaces();
        }
    }

    public void packUpAndHide() {
        packUpInput();
        hideUi();
    }

    public final void showFamilyFace() {
        switchInputStatus(currentStatus, InputViewStatus.IVS_FAMILYFACE_INPUT);
        hideKeyboard();

        if (callback != null) {
            callback.onEmojiPanelOpen();
        }
    }

    /**
     * Used by the touch listener, the edit-text click and both keyboard icons. true also swaps the
     * keyboard-emoji icon back to the emoji icon. It then enters keyboard state, requests focus
     * and the keyboard, and calls onEditTextClick.
     */
    public final void showKeyboardInput(boolean isFromEmojiBtn) {
        LogUtils.i(TAG, "(onClick) onEditTextClick");
        if (isFromEmojiBtn) {
            emojiInputIcon.setVisibility(View.VISIBLE);
            keyboardEmojiIcon.setVisibility(View.GONE);
        }
        switchInputStatus(currentStatus, InputViewStatus.IVS_KEYBORD_INPUT);
        requestKeyboardFocus();

        if (callback != null) {
            callback.onEditTextClick();
        }
    }

    public final void hideKeyboard() {
        InputMethodUtil.hideSoftInput(context, chatEditText);
        chatEditText.clearFocus();
    }

    /**
     * Focus and showSoftInput are posted so they run after the pending layout, since showing the
     * keyboard for a view that is not ready can be ignored. The listed model waits 100 ms instead.
     */
    public final void requestKeyboardFocus() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && chatEditText != null) {
            if (DeviceInfo2.getModel().equals("SM-A5260")) {
                chatEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatEditText.requestFocus();
                        imm.showSoftInput(chatEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);
            } else {
                chatEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        // 主动调用EditText的requestFocus()方法请求焦点
                        chatEditText.requestFocus();

                        // 调用InputMethodManager的showSoftInput方法显示软键盘
                        // 这里的InputMethodManager.SHOW_IMPLICIT表示隐式请求，系统可能会根据当前的窗口状态决定是否显示软键盘
                        imm.showSoftInput(chatEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }

        }
    }

    /**
     * Reached from the popup dismiss listener and after a community photo pick. It hides rootView,
     * resets to the packed-up state, closes the keyboard and calls onKeyboardDismiss.
     */
    public final void onKeyBoardDismiss() {
        rootView.setVisibility(GONE);
        LogUtils.i(TAG, "(onKeyBoardDismiss) : 公聊区外点击，隐藏键盘...");
        switchInputStatus(currentStatus, InputViewStatus.IVS_DEFAULT_PACK_UP);
        hideKeyboard();

        if (callback != null) {
            callback.onKeyboardDismiss();
        }
    }

    /**
     * Resets to packed-up and closes the keyboard, but keeps rootView and the popup visible. The
     * back-key listener and the no-certified-code event use it.
     */
    public void packUpInput() {
        switchInputStatus(currentStatus, InputViewStatus.IVS_DEFAULT_PACK_UP);
        hideKeyboard();
    }

    public final void onFunBtnClick() {
        LogUtils.i(TAG, "(onClick) onFunBtnClick");
        switchInputStatus(currentStatus, InputViewStatus.IVS_FUNCTION_INPUT);
    }

    /**
     * Opens the standard emoji panel and swaps the emoji icon for the keyboard-emoji icon, so the
     * next tap on that spot returns to the keyboard.
     */
    public final void onEmojiInputClick() {
        LogUtils.i(TAG, "(onClick) onEmojiInputBtnClick");
        switchInputStatus(currentStatus, InputViewStatus.IVS_CHATFACE_INPUT);
        if (callback != null) {
            callback.onEmojiPanelOpen();
        }
        emojiInputIcon.setVisibility(View.GONE);
        keyboardEmojiIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the edit text after removing escaped newlines. Text that is empty after that is
     * cleared and not sent. Other types are rejected when calcChatTextLength reaches
     * MAX_INPUT_LENGTH and are sent in X5 format. The three private types are face-converted, and
     * community private text gets a fixed prefix and the AI rule check.
     */
    public final void onSendBtnClick() {
        LogUtils.i(TAG, "(onClick) onSendBtnClick");
        String content = chatEditText.getText().toString();
        content = StringUtil.stripEscapedNewlines(content);
        if (TextUtils.isEmpty(content)) {
            chatEditText.setText("");
            return;
        }

        if (cozeType != X51AppCozeType.X51COMMUNITY_PrivateChat && cozeType != X51AppCozeType.X52ACT_Private && cozeType != X51AppCozeType.X5MOBILE_Private){
            int length = StringUtil.calcChatTextLength(content);
            // 70 or more counted units is refused with a toast and the text is kept, so the user
            // can shorten it.
            if (length >= MAX_INPUT_LENGTH) {
                showToast("最多可输入43字");
                return;
            }
        }

        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat
                || cozeType == X51AppCozeType.X52ACT_Private
                || cozeType == X51AppCozeType.X5MOBILE_Private) {
            String cozeReal = X5SocialChatFormatUtil.convertAllFaces(cozeType, content);
            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat){
                cozeReal = "000" + cozeReal;
            }

            if (aiHintState == 1 && cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                if (!aiRuleChecked) {
                    X5ToastUtil.showToast(context, "派派服务暂不可用，需要先同意下方服务规则哦");
                    return;
                }
            }

            notifyTextMessage(cozeReal);
        }else{
            String outputStr = X5SocialChatFormatUtil.convertToX5Format(content, new ArrayList<>());
            LogUtils.d(TAG, "(onSendBtnClick) real_msgString:" + outputStr);
            notifyTextMessage(outputStr);
        }

        // Cleared only after a send; every early return above keeps the typed text.
        chatEditText.setText("");
    }

    public final void notifyTextMessage(String message) {
        if (callback != null) {
            callback.onTextSend(message);
        }
    }

    /**
     * Community private chat sends the face tag from getFaceTag as text; X52 and mobile private
     * send the code unchanged. Other types remove '#', wrap the code as an image tag and send it
     * through onEmojiSelected.
     */
    public final void sendEmojiItem(String text) {
        CharSequence c_emojiText;
        String emojiText;

        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat || cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private){

            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat){
                emojiText = X5SocialChatFormatUtil.getFaceTag(context, cozeType, text);
                notifyTextMessage(emojiText);
            }else{
                emojiText = text;
                notifyTextMessage(emojiText);
            }

        }else{
            emojiText = text.replace("#", "");
            c_emojiText = emojiText;

            String real_msgString = X5SocialChatFormatUtil.wrapImageTag(emojiText);

            LogUtils.d("X5SocialModuleMsgInputView", "(onBicPicItemClick) emojiText:" + c_emojiText + "_real_msgString:" + real_msgString);

            notifyCustomMessage(real_msgString);
            // Called after the host was notified, and its return value is not used.
            X5SocialChatFormatUtil.x5ToMobileFormat(real_msgString, context);
        }
    }

    public final void notifyCustomMessage(String message) {
        if (callback != null) {
            callback.onEmojiSelected(message);
        }
    }

    public final void onRedPacketClick() {
        if (callback != null) {
            callback.onRedPacketTap();
        }
    }

    /**
     * The listed model asks NavigationBarUtil directly. When hasNoNavigationBar is true, the
     * fallback checks decide. Otherwise API 30+ checks navigation-bar insets, API 28-29 checks
     * system window insets at top or bottom, and anything older returns false.
     */
    public boolean hasNavigationBar(Activity activity) {
        // 特殊设备白名单
        if (DeviceInfo2.getModel().equals("MIX 2")) {
            boolean hasNav = NavigationBarUtil.hasNavigationBar(activity);
            LogUtils.i("NavigationBar", "hasNavigationBar:" + hasNav);
            return hasNav;
        }

        if (hasNoNavigationBar(activity)) {
            return hasNavBarFallback(activity);
        }


        // Android 11 (API 30) 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insetsController = activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets();
            return insetsController.getInsets(WindowInsets.Type.navigationBars()).bottom > 0 ||
                    insetsController.getInsets(WindowInsets.Type.navigationBars()).top > 0;
        }


        // Android 9.0 (API 28) 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            return windowInsets != null &&
                    (windowInsets.getSystemWindowInsetBottom() > 0 || windowInsets.getSystemWindowInsetTop() > 0);
        }

        // 低于 Android 9.0 暂无实现
        return false;
    }

    /**
     * Returns true when a display cutout is present (API 28+), on API 30+ when the navigation-bar
     * insets are zero at top and bottom, and below API 30 it uses isKeyboardShownByHeight. The
     * cutout check runs first and wins on any API.
     */
    public final boolean hasNoNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();

            if (windowInsets != null && windowInsets.getDisplayCutout() != null) {
                return true;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets windowInsets = activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets();
            return windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom != 0 ||
                    windowInsets.getInsets(WindowInsets.Type.navigationBars()).top != 0 ? false : true;
        }

        return isKeyboardShownByHeight(activity);
    }

    /**
     * Compares the real display height with the decor view height and returns true when the gap is
     * under 100 px. Example: 2400 - 2340 = 60 gives true; 2400 - 2274 = 126 gives false.
     */
    public final boolean isKeyboardShownByHeight(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        int deviceHeight = realMetrics.heightPixels;

        // Reads 0 before the decor view is laid out, which makes the gap the full display height
        // and the result false.
        int windowHeight = activity.getWindow().getDecorView().getHeight();

        int bottomInset = deviceHeight - windowHeight;

        return bottomInset < 100;
    }

    /**
     * Compares the real display size with the app window size and returns true when either side
     * differs by more than 50 px. Example: a real height of 2400 against a 2274 px window gives
     * 126, so true.
     */
    public final boolean hasNavBarByDisplaySize(Activity activity) {
        // 显示分辨率
        Display display1 = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics realMetrics = new DisplayMetrics();
        display1.getRealMetrics(realMetrics);
        int realWidth = realMetrics.widthPixels;
        int realHeight = realMetrics.heightPixels;

        // 窗口可用宽高
        DisplayMetrics windowsMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(windowsMetrics);
        int windowsHeight = windowsMetrics.heightPixels;
        int windowsWidth = windowsMetrics.widthPixels;

        int offsetWidth = Math.abs(realWidth - windowsWidth);

        int offsetHeight = Math.abs(realHeight - windowsHeight);

        return offsetWidth > 50 || offsetHeight > 50;
    }

    /**
     * Checked in order: the bottom system inset on API 29+, then system properties read through
     * reflection, and finally the display-size comparison. The first positive answer is returned;
     * a null inset falls through to the properties.
     */
    public final boolean hasNavBarFallback(Activity activity) {

        // 第一步：Android 10+ 系统 API 检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    return windowInsets.getSystemWindowInsetBottom() > 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 第二步：判断系统属性值
        try {
            // SystemProperties is a hidden platform class, so reflection is used. If it is missing
            // or a call fails, the catch falls back to the display-size comparison.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String navBarOverride = (String) get.invoke(null, "persist.sys.nav");
            if (navBarOverride != null && (navBarOverride.contains("3button") || navBarOverride.contains("three"))) {
                return true;
            }
            String qtiNavBarMode = (String) get.invoke(null, "qti.nav_bar_mode");
            if ("three_button".equals(qtiNavBarMode)) {
                return true;
            }
            String miuiVersion = (String) get.invoke(null, "ro.miui.navbar.version");
            if (!TextUtils.isEmpty(miuiVersion) && !miuiVersion.equals("0")) {
                return true;
            }
            String navBarVersion = (String) get.invoke(null, "ro.config.hw_navbar");
            if ("1".equals(navBarVersion)) {
                return true;
            }
            // 第三步：根据屏幕尺寸差值判断
            return hasNavBarByDisplaySize(activity);
        } catch (Exception e) {
            e.printStackTrace();
            return hasNavBarByDisplaySize(activity);
        }
    }

    public View getView() {
        return rootView;
    }

    public int getViewDefaultHeight() {
        return inputViewHeight;
    }

    public int getViewExpressionHeight() {
        return inputViewHeight + chatFaceHeight;
    }

    public int getFunViewHeight() {
        return getViewDefaultHeight() + funViewHeight;
    }

    /**
     * Counts the emoji height only when isFaceShowing is true. The function panel and the keyboard
     * are not counted.
     */
    public int getViewHeight() {
        return isFaceShowing() ? getViewExpressionHeight() : getViewDefaultHeight();
    }

    /**
     * Creates the popup on the first call, shows it and makes rootView visible again, since
     * onKeyBoardDismiss hides it. The voice icon is hidden for the three private types.
     */
    public void onShow2() {
        ensurePopupWindow();

        chatPopup.show();
        rootView.setVisibility(VISIBLE);

        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat || cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private){
            hideVoiceInput();
        }

        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * Builds the popup once around rootView. Dismissal runs onKeyBoardDismiss. Each key event goes
     * to the listener, which packs up an open panel or keyboard and otherwise calls
     * onBackKeyPressed on the host.
     */
    public final void ensurePopupWindow() {
        if (chatPopup == null) {
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            chatPopup = new X5HPopWindow(activity);
            chatPopup.setType(1000);
            chatPopup.setContentView(rootView);

            chatPopup.setDismissListener(new X5HPopWindow.DismissListener() {
                @Override
                public void onDismiss() {
                    onKeyBoardDismiss();
                }
            });

            chatPopup.setDispatchKeyEventListener2(new X5WindowListenDispatchKeyEventFrameLayout.KeyEventListener() {

                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    // Packing up happens when the popup shows any state other than default or
                    // voice, so an open keyboard or panel closes before the host handles the key.
                    if (isChatPopupVisible()){
                        packUpInput();
                    }else {
                        if (callback != null) {
                            callback.onBackKeyPressed();
                        }
                    }

                    // Returns false on every path, so this listener never marks the event as
                    // consumed.
                    return false;
                }
            });
        }
    }

    public void onTabChanged(boolean canTabIn) {

    }

    /**
     * Dismisses only a popup that exists and is showing, so it is harmless before the first
     * onShow2.
     */
    public void hidePopupWindow() {
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
        }
    }

    /**
     * Counts voice mode as packed up because no keyboard or panel is open then, so the back key
     * goes to the host.
     */
    public final boolean isPackedUp() {
        boolean isDefaultSatus = chatPopup != null &&
                chatPopup.isShowing() &&
                (currentStatus == InputViewStatus.IVS_DEFAULT_PACK_UP || currentStatus == InputViewStatus.IVS_VOICE_INPUT);
        LogUtils.i(TAG, "(isPackUp) isDefaultSatus: " + isDefaultSatus);
        return isDefaultSatus;
    }

    public boolean isChatPopupVisible() {
        return chatPopup != null && chatPopup.isShowing() && !isPackedUp();
    }

    /**
     * Taps that ClickUtil reports as too fast are dropped before any dispatch. Each button id maps
     * to one handler below.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_function:
            case R.id.iv_add_function:
                onFunBtnClick();
                notifyCallbackUpdate();
                break;
            case R.id.iv_flame_face_view:
                // A second tap on the family-face button while its panel is open closes the panel
                // directly. It shrinks the bar and sets the state to packed-up without
                // switchInputStatus, so setToKeyBoardUI does not run.
                if (isExpressionVisible() && currentStatus == InputViewStatus.IVS_FAMILYFACE_INPUT) {
                    setInputLayoutHeight(inputViewHeight);
                    hideExpressionView();
                    currentStatus = InputViewStatus.IVS_DEFAULT_PACK_UP;
                    familyFaceIcon.setImageDrawable(DrawableUtils.loadDrawable(familyFaceIcon.toString(), R.drawable.x5_hycw_jzbtn_normal));
                    notifyCallbackUpdate();
                } else {
                    hideKeyboard();
                    familyFaceIcon.setImageDrawable(DrawableUtils.loadDrawable(familyFaceIcon.toString(), R.drawable.x5_hycw_jzbtn_mousein));
                    showFamilyFace();
                }

                break;
            case R.id.iv_keybord_input:
                showKeyboardInput(false);
                break;
            case R.id.iv_keybord_input_emoji:
                showKeyboardInput(true);
                break;
            case R.id.iv_voice_input:
                onVoiceInputClick();
                break;
            case R.id.tv_btn_send:
                onSendBtnClick();
                break;
            case R.id.iv_emoji_input:
                onEmojiInputClick();
                break;
            case R.id.iv_pic_dada:
                // The picture and dada buttons both close the function panel before running their
                // action, so the bar is back at its resting height.
                hideFunView();
                if (callback != null) {
                    callback.onPicDadaClick();
                }
                break;
            case R.id.iv_pic_select:
                hideFunView();
                onPhotoSelectClick();
                break;
            case R.id.iv_red_packet:
                // Shows the loading overlay before notifying the host. Nothing in this code hides
                // it again.
                LockUiManager.getInstance().showLoading();
                onRedPacketClick();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Every constructor ends in the three-argument one, which calls initialize, so constructing
     * the view already needs a current activity for the keyboard callback.
     */
    public X5SocialModuleMsgInputView(Context context) {
        this(context, null);
    }

    public X5SocialModuleMsgInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialModuleMsgInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize();
    }

    /**
     * Ignores show events of 200 px or less. Other events update the cache, and the host is told
     * only when visibility or height changed. On any hide, the family-face icon image is reset
     * unless the family panel is the current state.
     */
    public void onSoftInput(boolean isToShowSoftInput, int height) {
        LogUtils.d(TAG, "(onSoftInput) softInputShow:" + isToShowSoftInput + "_height:" + "_mSoftInputShowCache:" + softInputShown + "_mSoftInputHeightCache:" + softInputHeight);
        if (isToShowSoftInput && height < 200) {
            return;
        }

        if ((softInputShown != isToShowSoftInput) || (softInputHeight != height)) {
            softInputShown = isToShowSoftInput;
            softInputHeight = height;

            if (callback != null) {
                callback.onSoftInputChanged(isToShowSoftInput, height);
            }
        }

        if (isToShowSoftInput == false) {
            if (familyFaceIcon.getVisibility() == View.VISIBLE && currentStatus != InputViewStatus.IVS_FAMILYFACE_INPUT) {
                familyFaceIcon.setImageDrawable(DrawableUtils.loadDrawable(familyFaceIcon.toString(), R.drawable.x5_hycw_jzbtn_normal));
            }
        }
    }

    /**
     * Shows or hides the family-face button and resets the resting height to 129.2dp or 62dp,
     * discarding any AI rule additions. The container is not resized here; the next state switch
     * applies the new height.
     */
    public void setShowFamilyFaceView(boolean toShow) {
        familyFaceIcon.setVisibility(toShow ? View.VISIBLE : View.GONE);
        inputViewHeight = DensityUtil.dpToPx(toShow ? 129.2f : 62);
        familyFaceIcon.setImageDrawable(DrawableUtils.loadDrawable(familyFaceIcon.toString(), R.drawable.x5_hycw_jzbtn_normal));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onNoBindPhoneEvent(CodeLabel codeLabel) {
        if (codeLabel != null && chatEditText != null && TextUtils.isEmpty(chatEditText.getText().toString().trim()) && !TextUtils.isEmpty(codeLabel.getLabel())) {

            chatEditText.setText(codeLabel.getLabel());
            chatEditText.setSelection(chatEditText.getText().toString().trim().length());//光标移动至末尾

        } else if (codeLabel != null && TextUtils.isEmpty(codeLabel.getLabel())
                && codeLabel.getCode() == ImUtils.INSTANCE.getNoCertifiedCode()) {

            packUpInput();
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openBandAlert", new HashMap<>());

        }

    }

    /**
     * Undoes initialize: unsubscribes from EventBus, drops the callback, dismisses the popup and
     * unregisters the keyboard callback from the current activity, then lets the popup release its
     * activity.
     */
    public void release() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        setCallback(null);
        hidePopupWindow();
        unregisterSoftKeyBoard();
        if (chatPopup != null) {
            chatPopup.clearActivity();
        }
    }

    @Override
    public void onHostPause() {

    }

    /**
     * Showing the hint hides the function icons and adds the rule and link row heights to
     * inputViewHeight for whichever texts are configured, then resizes the bar. The additions pile
     * up on each call with true; hiding does not subtract them.
     */
    public void setAiBottomHintShowHide(boolean hasShow) {
        if (hasShow) {
            aiHintState = 1;
            hideFunAndFamilyIcons();

            // The checked image is set only while aiRuleChecked is true. Otherwise the icon keeps
            // whatever image it had.
            if (aiRuleChecked) {
                aiCheckIcon.setBackgroundResource(R.drawable.x5_ai_system_icon_check_small);
            }
        } else {
            aiHintState = 0;
        }

        if (hasShow) {
            if (!TextUtils.isEmpty(X5AiConfigUtils.INSTANCE.getAiRule())) {
                aiRuleParent.setVisibility(VISIBLE);
                aiBottomDesText.setText(X5AiConfigUtils.INSTANCE.getAiRule());
                // Each tap flips aiRuleChecked and swaps the icon between the checked and
                // unchecked images. The send paths read this flag.
                aiCheckIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (aiRuleChecked) {
                            aiRuleChecked = false;
                            aiCheckIcon.setBackgroundResource(R.drawable.x5_ai_system_icon_checkbox_small);
                        } else {
                            aiRuleChecked = true;
                            aiCheckIcon.setBackgroundResource(R.drawable.x5_ai_system_icon_check_small);
                        }
                    }
                });
                inputViewHeight += aiRuleHeight;
            } else {
                aiRuleParent.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(X5AiConfigUtils.INSTANCE.getAiLinkText())) {
                aiDetailRuleText.setVisibility(VISIBLE);
                aiDetailRuleText.setText(X5AiConfigUtils.INSTANCE.getAiLinkText());
                aiDetailRuleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link opens in CommonWebViewFragment only if a link URL is
                        // configured, and fast repeat taps are ignored.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }

                        if (!TextUtils.isEmpty(X5AiConfigUtils.INSTANCE.getAiLink())){
                            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", X5AiConfigUtils.INSTANCE.getAiLink());
                            SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
                        }
                    }
                });
                inputViewHeight += aiLinkHeight;
            } else {
                aiDetailRuleText.setVisibility(GONE);
            }

            setInputLayoutHeight(inputViewHeight);

        } else {
            aiRuleParent.setVisibility(GONE);
            aiDetailRuleText.setVisibility(GONE);
        }
    }

    /**
     * Hides only functionIcon and addFunctionIcon; the family-face button is left as it is.
     */
    public void hideFunAndFamilyIcons() {
        functionIcon.setVisibility(View.GONE);
        addFunctionIcon.setVisibility(View.GONE);
    }

    public void hideRedPacketIcon() {
        redPacketIcon.setVisibility(GONE);
    }

    /**
     * The red-packet icon can appear only in private and anonymous private chat, and there only
     * when enabled. Every other type hides it.
     */
    public final void updateRedPacketVisibility(X51AppCozeType cozeType, boolean redPacketEnabled) {
        if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            redPacketIcon.setVisibility(redPacketEnabled ? VISIBLE : GONE);
        } else {
            redPacketIcon.setVisibility(GONE);
        }
    }
}
