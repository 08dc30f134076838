/*
 * A chat input popup that the user opens either to type a message or to pick a quick phrase from a
 * list loaded from an XML config file. showUi builds an X5HPopWindow around the inflated rootView
 * the first time it is called, and hideUi dismisses it and drops the reference, so each later
 * showUi builds a fresh window. Both the send button and a phrase tap go through sendMessage,
 * which checks the length, strips "$" and hands the text with the player's own id to the
 * ChatCallback. An optional viewListener is told when the popup is shown and when it is dismissed.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.chat.ChatConfigManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.MatchingView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.SoftInputUtil;
import com.h3d.x51gameapp.utils.StringUtil;
import com.tencent.qqxwandroid.R;

import chatbridge.ChatCallback;

public class X5PublicChatView implements View.OnClickListener, MatchingView.MatchingListener {
    /**
     * Every occurrence of this string is removed from outgoing messages in sendMessage.
     */
    public static String specialPrefix = "$";
    public Activity activity;
    public boolean speakQuicklyMode;
    public View rootView;
    public Context context;
    public X5HPopWindow chatPopup;
    public String logTag = "X5PublicChatView";
    public ImageView sendButton;
    public LinearLayout inputBar;
    public X5PicTxt editText;
    public View placeholderArea;
    public final int baseOffset = 0;
    /**
     * Written by updateKeyboardState.
     */
    public int keyboardHeight = 0;
    public ChatViewListener viewListener;
    /**
     * resumeEditing passes this as the keyboard height to updateKeyboardState.
     */
    public int  savedHeight = 0;
    public X5SpeakQuiklyView speakQuicklyView;
    public ChatConfigManager speakQuicklyConfig = null;
    public ChatCallback chatCallback;

    public X5PublicChatView(Context context, ChatCallback chatCallback, String logTag, Activity activity) {
        this.logTag = logTag;
        this.context = context;
        this.activity = activity;
        this.chatCallback = chatCallback;
        // The quick phrases come from this config file; refreshSpeakQuickly reads its phrase texts
        // into the list view.
        speakQuicklyConfig = new ChatConfigManager(context, "x5speakquicklyconfig.xml");
        initViews();
    }

    /**
     * MatchingListener callback. Unlike hideUi, it keeps the chatPopup reference, so the next
     * showUi reuses this window instead of building a new one.
     */
    @Override
    public void onAction() {
        LogUtils.debug(logTag, "======dealUIWhenKeyboardHide=====");
        chatPopup.dismiss();
    }

    /**
     * Always records the height. Only a diff of 0 also flags the edit text to show the keyboard;
     * restoreStateAndShowKeyboard always passes 0.
     */
    public final void updateKeyboardState(int h, int diff) {
        this.keyboardHeight = h;
        if (diff == 0) {
            editText.setNeedShowKeyBoard(true);
        }
    }

    /**
     * onShow fires at the end of showUi; onAction fires from the popup's dismiss listener.
     */
    public interface ChatViewListener {
        void onShow();

        void onAction();
    }

    /**
     * 42dp converted to pixels for the current screen density.
     */
    public int getDefaultHeight() {
        return DensityUtil.dpToPx(42.0F);
    }

    public View getView() {
        return rootView;
    }

    public final void hideSpeakQuickly() {
        speakQuicklyView.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no popup exists, so repeated calls are harmless. Clearing chatPopup makes
     * the next showUi build a new window with new listeners.
     */
    public void hideUi() {
        LogUtils.debug(logTag, "X5PublicChatView_hideUi");
        LogUtils.debug(logTag, "======hideUI=====");
        if (chatPopup != null) {
            chatPopup.dismiss();
            chatPopup = null;
            hideSpeakQuickly();
        }
    }

    /**
     * Runs once from the constructor; the same rootView and child views are reused by every popup
     * built later.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        rootView = View.inflate(context, R.layout.x5_public_chat_view, null);
        inputBar = (LinearLayout) rootView.findViewById(R.id.ll_input_bar);
        editText = (X5PicTxt) rootView.findViewById(R.id.ed_chat_edit);
        placeholderArea = rootView.findViewById(R.id.placeholder_area);
        sendButton = (ImageView) rootView.findViewById(R.id.btn_send);
        speakQuicklyView = (X5SpeakQuiklyView) rootView.findViewById(R.id.sqv_speak_quckly);
        speakQuicklyView.setOnSpeakQuicklyItemClick(itemClickListener);
        // Touching the field leaves phrase mode: it reopens the keyboard and hides the phrase
        // list. Returning false lets the EditText still handle the touch for focus and cursor
        // placement.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resumeEditing();
                hideSpeakQuickly();
                LogUtils.debug(logTag, "======1111=====");
                return false;
            }
        });
        placeholderArea.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        editText.setOnEditTextClickListener(mOnEditClickListener);
        editText.setHintTextColor(Color.rgb(148, 148, 148));
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil reports as too fast are dropped.
        if (ClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.btn_send) {
            // The popup is hidden after a send attempt even if sendMessage rejected the text and
            // only showed a toast.
            sendMessage(false, null);
            hideUi();
        } else if (id == R.id.placeholder_area) {
            // Tapping the placeholder area dismisses the popup without sending.
            hideUi();
        }
    }

    public void updatePopup() {
        if (chatPopup != null) {
            chatPopup.clearActivity();
        }
    }

    public final void resumeEditing() {
        restoreStateAndShowKeyboard();
    }

    public final void restoreStateAndShowKeyboard() {
        updateKeyboardState(savedHeight, 0);
        showSoftKeyboard();
    }

    /**
     * The text is quickContent in phrase mode, otherwise the trimmed edit text. A null or empty
     * result sends nothing.
     */
    public final void sendMessage(boolean isSpeakQuickly, String quickContent) {
        String content = isSpeakQuickly ? quickContent : editText.getText().toString().trim();
        LogUtils.debug(logTag, "onClick:  btn_send:   " + content);
        if (!TextUtils.isEmpty(content)) {
            int gb18030 = StringUtil.gb18030LengthChecked(content);
            LogUtils.debug(logTag, "(onClick) : bytesLength:" + gb18030 + " for content:" + content);
            // A count of 64 is accepted; 65 shows the toast and nothing is sent.
            if (gb18030 > 64) {
                X5ToastUtil.showToast(context, "最多可输入32字");
                return;
            }

            // The sender id is looked up from the module on each send.
            FenreLixInterface smi = ModuleManager.getInstance().getModule(FenreLixInterface.class);
            long selfPlayerId = smi.getSelfPlayerId();
            // A message made only of "$" passes the empty check, so emptiness is checked again after stripping.
            if (content.contains(specialPrefix)) content = content.replace(specialPrefix, "");
            if (TextUtils.isEmpty(content)) return;
            chatCallback.sendChatMessage(selfPlayerId, content);
        }
    }

    /**
     * A phrase tap sends the phrase text through the same length check and "$" stripping, then
     * closes the popup.
     */
    public X5SpeakQuiklyItemView.ItemClickListener itemClickListener = new X5SpeakQuiklyItemView.ItemClickListener() {
        @Override
        public void onItemClick(String content, int itemIndex) {
            LogUtils.debug(logTag, "(onItemClick) text:" + content + "_itemIndex:" + itemIndex);
            sendMessage(true, content);
            hideUi();
        }
    };

    public void refreshSpeakQuickly() {
        // 需要刷新speakQuicklyView 提供的数据
        LogUtils.debug(logTag, "(refreshSpeakQuiklyView) ");
        // The list is replaced only when the config has at least one phrase; with a null or empty
        // list the previous items stay.
        if (speakQuicklyConfig.getPhraseTexts() != null && speakQuicklyConfig.getPhraseTexts().size() > 0) {
            speakQuicklyView.setDatas(speakQuicklyConfig.getPhraseTexts());
            speakQuicklyView.notifyDataChanged();
        }
    }

    /**
     * Creates the popup and its listeners only when none exists, then switches the layout for the
     * chosen mode and shows it.
     */
    public void showUi(boolean isSpeakQuickly) {
        this.speakQuicklyMode = isSpeakQuickly;
        if (chatPopup == null) {
            chatPopup = new X5HPopWindow(activity);
            chatPopup.setContentView(rootView);
            chatPopup.setDismissListener(new X5HPopWindow.DismissListener() {
                @Override
                public void onDismiss() {
                    // When dismissed, the popup hides the content, closes the keyboard and
                    // notifies the listener.
                    rootView.setVisibility(View.GONE);
                    SoftInputUtil.hideSoftInput(context, editText);
                    if (viewListener != null) viewListener.onAction();
                }
            });

            chatPopup.setDispatchKeyEventListener2(new X5WindowListenDispatchKeyEventFrameLayout.KeyEventListener() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    // Back on key-down closes the popup; returning false leaves the event
                    // unconsumed.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            hideUi();
                        }
                    }
                    return false;
                }
            });
        }

        if (speakQuicklyMode) {
            inputBar.setVisibility(View.GONE);
            speakQuicklyView.setVisibility(View.VISIBLE);
            refreshSpeakQuickly();
        } else {
            // In text mode the window asks for the keyboard to be shown and resizes to sit above
            // it. The field is cleared so each opening starts empty.
            chatPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            inputBar.setVisibility(View.VISIBLE);
            editText.setText("");
            speakQuicklyView.setVisibility(View.GONE);
            showSoftKeyboard();
        }
        chatPopup.show();

        rootView.setVisibility(View.VISIBLE);
        // This runs in both modes, so the keyboard is also requested in phrase mode.
        SoftInputUtil.showSoftInput(context, editText);
        if (viewListener != null) {
            viewListener.onShow();
        }
    }

    public final void showSoftKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Focus comes first so the input method attaches to editText; with no
            // InputMethodManager nothing happens.
            editText.requestFocus();
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Clicking the field flags the keyboard to show and then reopens it at the saved height.
     */
    public X5PicTxt.OnEditClickListener mOnEditClickListener = new X5PicTxt.OnEditClickListener() {
        @Override
        public void onClick() {
            LogUtils.debug(logTag, "(onClick) mOnEditTextClickListener");
            editText.setNeedShowKeyBoard(true);
            resumeEditing();
        }
    };
}
