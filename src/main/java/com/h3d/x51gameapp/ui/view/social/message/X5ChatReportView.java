/*
 * Builds a full-screen report dialog and routes the user's chosen report type and optional text to
 * a handler. A show method must be called first, because the view starts hidden; showWithExtra
 * reads an option and a nick from a map, showForMessage takes a chat message, and both end in
 * showDialog, which resets the selection and sizes the dialog for the mode. The six tabs are a
 * single-choice group held in the parallel tabs and selected arrays. Submitting sends extraData to
 * Flutter, or sends socialMsg through ChatModule, or in card mode only closes the dialog. Every
 * close goes through dismiss, which fires the one-shot callback and then drops it.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportHomePage;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportOption;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.social.chat.ChatModule;

import java.util.HashMap;

/**
 * The mode state (cardMode, option, extraData, socialMsg) stays in fields between shows, so each
 * call path must set what it relies on before showDialog runs.
 */
public class X5ChatReportView extends RelativeLayout implements View.OnClickListener {
    public String TAG = "X5MessageReportView";

    public String emptyText = "";

    public TextView contentText, countText;
    public TextView titleView;

    /**
     * bCancel is true when the cancel button closed the dialog and false after submitReport;
     * content is whatever the edit field holds at that moment, even when it was never opened.
     */
    public interface ReportCallback {
        void onReport(int type, String content, boolean bCancel);
    }

    public Context context = null;
    public ReportCallback viewCallback = null;
    public X5SocialMsgInfo socialMsg = null;
    /**
     * Copied from needChase in showForMessage and passed unchanged to both ChatModule calls in
     * submitReport.
     */
    public boolean reportFlag = false;

    /**
     * Fetched lazily by showSoftKeyboard or hideInputMethod and then reused.
     */
    public InputMethodManager inputMethodManager;

    /**
     * When non-null and not in card mode, submitReport writes "type" and, if present, "content"
     * into this same map before sending it to Flutter, and this path takes priority over
     * socialMsg.
     */
    public HashMap<String, Object> extraData = null;
    public ViewGroup rootView;
    public TextView nickTab;
    public TextView avatarTab;
    public TextView adTab;
    public TextView nicknameInvalidTab;
    public TextView sensitiveTab;
    public TextView otherTab;
    public ImageView coverImage;
    public RelativeLayout dialogLayout, inputLayout;
    public EditText inputEdit;
    public TextView confirmButton;
    public TextView cancelButton;
    /**
     * Tabs are listed in the same order as the index fields below, so one index addresses both
     * this array and selected.
     */
    public TextView[] tabs;
    /**
     * After any tab click or showDialog, at most one entry is true, because clearSelectionExcept
     * resets all the others.
     */
    public boolean[] selected;

    /**
     * The meaning of the code depends on the mode: an X5ReportType ordinal for chat reports, an
     * X5ReportHomePage value for the personal home page, or a fixed literal in card mode.
     */
    public int reportType = X5ReportType.CTRT_Invalid.ordinal();
    public int nickIndex = 0;
    public int avatarIndex = 1;
    public int adIndex = 2;
    public int nicknameInvalidIndex = 3;
    public int sensitiveIndex = 4;
    public int otherIndex = 5;
    public boolean cardMode;

    public static final float DEFAULT_HEIGHT = 150.24f;
    /**
     * Top margin in dp used by setViewTop when the dialog is pinned near the top.
     */
    public float topOffset = 60.24f;
    /**
     * Both the text watcher and its truncation use this cap, while the counter's denominator is
     * written as a literal 50.
     */
    public int maxLength = 50;
    /**
     * Remains -1 until showWithExtra reads an "option" entry, so no X5ReportOption branch matches
     * unless that map supplied one.
     */
    public int option = -1;

    public X5ChatReportView(Context context) {
        super(context);
        initView(context);
    }

    public X5ChatReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public X5ChatReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor. Because inflate is given this view as its parent, the layout's
     * children are attached here and rootView refers to this same view.
     */
    public final void initView(Context context) {
        this.context = context;

        rootView = (ViewGroup) View.inflate(context, R.layout.x5_message_report_view, this);
        // Stays hidden until showDialog makes it visible.
        this.setVisibility(GONE);
        titleView = (TextView) rootView.findViewById(R.id.txt_title);
        nickTab = (TextView) rootView.findViewById(R.id.txt_ruma);
        avatarTab = (TextView) rootView.findViewById(R.id.txt_seqing);
        adTab = (TextView) rootView.findViewById(R.id.txt_guanggao);
        nicknameInvalidTab = (TextView) rootView.findViewById(R.id.txt_weiguai);
        sensitiveTab = (TextView) rootView.findViewById(R.id.txt_mingan);
        otherTab = (TextView) rootView.findViewById(R.id.txt_qita);
        coverImage = (ImageView) rootView.findViewById(R.id.iv_zhezhao);
        inputEdit = (EditText) rootView.findViewById(R.id.et_shuru);
        confirmButton = (TextView) rootView.findViewById(R.id.btn_queding);
        cancelButton = (TextView) rootView.findViewById(R.id.btn_quxiao);
        contentText = (TextView) rootView.findViewById(R.id.txt_content);
        countText = (TextView) rootView.findViewById(R.id.txt_shuliang);
        inputLayout = (RelativeLayout) rootView.findViewById(R.id.rlInputLayout);
        dialogLayout = (RelativeLayout) rootView.findViewById(R.id.rl_dialog);

        // The order must match nickIndex through otherIndex, or refreshTabs would color the wrong
        // tab.
        tabs = new TextView[]{nickTab, avatarTab, adTab, nicknameInvalidTab, sensitiveTab, otherTab};
        selected = new boolean[]{false, false, false, false, false, false};

        bindListeners();
    }

    /**
     * Wires the six tabs and both buttons to onClick, and adds the tap, text-length and
     * keyboard-action handlers for the edit field.
     */
    public final void bindListeners() {
        nickTab.setOnClickListener(this);
        avatarTab.setOnClickListener(this);
        adTab.setOnClickListener(this);
        nicknameInvalidTab.setOnClickListener(this);
        sensitiveTab.setOnClickListener(this);
        otherTab.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        // Tapping the field only raises the keyboard; whether the field looks editable is
        // controlled separately by setInputMode.
        inputEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftKeyboard();
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框内容变化之前触发
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框内容变化触发
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框内容变化之后触发
             */
            @Override
            public void afterTextChanged(Editable editable) {

                String editContent = inputEdit.getText().toString();
                //输入内容为空，直接返回
                if (inputEdit.getText().toString().equals("")) {
                    countText.setText("0/50");
                    return;
                }

                int length = editContent.length();

                //如果输入的内容大于最大值，则截断字符串
                if (length > maxLength) {
                    editContent = editContent.substring(0, maxLength);
                    countText.setText(maxLength + "/" + maxLength);

                    // setText fires this watcher again, and that second pass sees length 50 and
                    // takes the else branch; setSelection moves the cursor to the end of the
                    // shortened text.
                    inputEdit.setText(editContent);
                    inputEdit.setSelection(maxLength);

                } else {//反之，则给出提示
                    countText.setText(length + "/50");
                }
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            /**
             * 重写回车的点击事件
             */
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any of these five keyboard actions submits just like the confirm button, and
                // returning true consumes the action; every other action is left to the default
                // handling.
                switch (i) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_NEXT:
                        submitReport();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows the cursor, focuses the field and asks for the soft keyboard, doing nothing if the
     * input service is unavailable.
     */
    public final void showSoftKeyboard() {
        inputEdit.setCursorVisible(true);
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            inputEdit.requestFocus();
            inputMethodManager.showSoftInput(inputEdit, 0);
        }
    }

    /**
     * Hides the keyboard using the edit field's window token, and returns silently if no input
     * service can be obtained.
     */
    public void hideInputMethod() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    /**
     * true uncovers the edit field and shows its cursor for free text; false lays the cover image
     * back over it, hides the cursor and closes the keyboard.
     */
    public final void setInputMode(boolean flag) {
        if (flag) {
            coverImage.setVisibility(GONE);
            inputEdit.setBackground(getResources().getDrawable(R.drawable.x5_chat_jubao));
            inputEdit.setCursorVisible(true);
        } else {
            coverImage.setVisibility(VISIBLE);
            inputEdit.setBackground(getResources().getDrawable(R.drawable.x5_chat_jubao_zhezhao));
            inputEdit.setCursorVisible(false);

            hideInputMethod();
        }
    }

    /**
     * Takes sizes in dp and converts them with DensityUtil. The casts require the dialog to sit in
     * a FrameLayout and the input block in a RelativeLayout, or a ClassCastException follows.
     */
    public final void setDialogSize(float dialogHeight, float inputOffset) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialogLayout.getLayoutParams();
        params.height = DensityUtil.dpToPx(dialogHeight);
        dialogLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams subParams = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        subParams.topMargin = DensityUtil.dpToPx(inputOffset);
        inputLayout.setLayoutParams(subParams);
    }

    /**
     * Card mode uses three choices: the first three tabs get new labels and the last three are
     * hidden, so their selected flags stay false.
     */
    public void setDefaultTabLabels() {
        nickTab.setText("昵称违规");
        avatarTab.setText("头像违规");
        adTab.setText("其他");
        nicknameInvalidTab.setVisibility(GONE);
        sensitiveTab.setVisibility(GONE);
        otherTab.setVisibility(GONE);
    }

    /**
     * Each tab sets reportType for the current mode, flips its own flag, clears the rest, repaints
     * and sets the input mode. Clicking the already selected tab leaves nothing selected while
     * reportType keeps its code, and submitReport then refuses with a toast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_queding) {
            submitReport();
        } else if (v.getId() == R.id.btn_quxiao) {
            dismiss(true);
        } else if (v.getId() == R.id.txt_ruma) {
            // A fixed card-mode code, the same one showDialog sets by default.
            if (cardMode) {
                // 名片举报类型
                reportType = 4;
            } else {
                if (option == X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue()) {
                    reportType = X5ReportHomePage.REPORT_Nick_Violation.getValue();
                } else {
                    reportType = X5ReportType.CTRT_Abuse.ordinal();
                }
            }
            selected[nickIndex] = !selected[nickIndex];
            clearSelectionExcept(nickIndex);
            refreshTabs();
            setInputMode(false);
        } else if (v.getId() == R.id.txt_seqing) {
            if (cardMode) {
                reportType = 7;
            } else {
                if (option == X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue()) {
                    reportType = X5ReportHomePage.REPORT_Avatar_Violation.getValue();
                } else {
                    reportType = X5ReportType.CTRT_Pornographic.ordinal();
                }
            }
            selected[avatarIndex] = !selected[avatarIndex];
            clearSelectionExcept(avatarIndex);
            refreshTabs();
            setInputMode(false);
        } else if (v.getId() == R.id.txt_guanggao) {
            // The flag is toggled before the mode branch because card mode opens the edit field
            // only while this tab is selected.
            selected[adIndex] = !selected[adIndex];
            clearSelectionExcept(adIndex);
            refreshTabs();

            if (cardMode) {
                reportType = 6;
                setInputMode(selected[adIndex]);
            } else {
                if (option == X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue()) {
                    reportType = X5ReportHomePage.REPORT_Signature_Violation.getValue();
                    setInputMode(false);
                } else {
                    reportType = X5ReportType.CTRT_Advertisement.ordinal();
                    setInputMode(false);
                }
            }
        } else if (v.getId() == R.id.txt_weiguai) {
            // Outside the personal home page this is a plain category; on that page it serves as
            // the free-text "other" choice, so the edit field opens.
            if (option != X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue()) {
                reportType = X5ReportType.CTRT_NicknameInvalid.ordinal();
                selected[nicknameInvalidIndex] = !selected[nicknameInvalidIndex];
                clearSelectionExcept(nicknameInvalidIndex);
                refreshTabs();
                setInputMode(false);
            } else {
                reportType = X5ReportHomePage.REPORT_Other.getValue();
                selected[nicknameInvalidIndex] = !selected[nicknameInvalidIndex];
                clearSelectionExcept(nicknameInvalidIndex);
                refreshTabs();
                setInputMode(true);
            }
        } else if (v.getId() == R.id.txt_mingan) {
            reportType = X5ReportType.CTRT_Political.ordinal();
            selected[sensitiveIndex] = !selected[sensitiveIndex];
            clearSelectionExcept(sensitiveIndex);
            refreshTabs();
            setInputMode(false);
        } else if (v.getId() == R.id.txt_qita) {
            reportType = X5ReportType.CTRT_Other.ordinal();
            selected[otherIndex] = !selected[otherIndex];
            clearSelectionExcept(otherIndex);
            refreshTabs();
            // The edit field opens when this tab becomes selected and closes when it is
            // deselected.
            setInputMode(selected[otherIndex]);
        }
    }

    /**
     * Does not change option or extraData, so values left by an earlier showWithExtra still affect
     * the title and the submit path.
     */
    public void showForMessage(X5SocialMsgInfo msg, boolean needChase) {
        socialMsg = msg;
        reportFlag = needChase;
        String name = msg.playerName;
        String label = "举报" + name + "的发言";
        // Builds the label from the message's player name and shows the dialog in chat mode.
        showDialog(label, false);
    }

    /**
     * Resets the view for a new report: covers the edit field, selects the first tab and becomes
     * visible, then sets the title, size and default reportType for the mode. The text typed
     * earlier is not cleared.
     */
    public void showDialog(String content, boolean isCard) {
        cardMode = isCard;
        inputEdit.setHint("勾选其他后，点击此处输入文字");
        contentText.setText(content);
        coverImage.setVisibility(VISIBLE);
        inputEdit.setBackground(getResources().getDrawable(R.drawable.x5_chat_jubao_zhezhao));
        // Preselecting the first tab means an immediate submit passes hasSelection and reports the
        // first category.
        selected[nickIndex] = true;
        clearSelectionExcept(nickIndex);
        refreshTabs();
        this.setVisibility(VISIBLE);

        if (cardMode) {
            reportType = 4;
            titleView.setText("举报名片");
            setDefaultTabLabels();
            setDialogSize(298.32f, 146.64f);
        } else {
            // For the four listed options, showWithExtra has already set a specific title, so only
            // the default chat case sets the generic one here.
            if (option != X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue()
                    && option != X5ReportOption.REPORT_PRIVATE_CHAT.getValue()
                    && option != X5ReportOption.REPORT_POST.getValue()
                    && option != X5ReportOption.REPORT_COMMENT.getValue()) {
                titleView.setText("举报发言");
            }
            // The chat layout is 30 dp taller than the card layout, and the input block sits 30 dp
            // lower.
            setDialogSize(328.32f, 176.64f);
            // The personal home page keeps the nick-violation value that showWithExtra set.
            if (option != X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue()) {
                reportType = X5ReportType.CTRT_Abuse.ordinal();
            }
        }
    }

    /**
     * The map is kept for submitReport. A "nick" value must be a String and an "option" value an
     * Integer, or the casts throw. Example: with option set to the private-chat value and a nick,
     * the label is built from the nick, the private-chat title is set, and the dialog opens in
     * chat mode; without a nick the label stays empty.
     */
    public void showWithExtra(HashMap<String, Object> extra) {
        String content = "";
        String nick = "";
        boolean contained = extra.containsKey("nick");
        if (contained) {
            nick = (String) extra.get("nick");
        }
        extraData = extra;

        if (extra.containsKey("option")) {
            option = (int) extra.get("option");

            if (option == X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue()) {
                reportType = X5ReportHomePage.REPORT_Nick_Violation.getValue();
                titleView.setText("举报个人主页");
                if (!TextUtils.isEmpty(nick)) {
                    content = "举报" + nick + "的个人主页";
                }
                nickTab.setText("昵称违规");
                avatarTab.setText("头像违规");
                adTab.setText("签名违规");
                nicknameInvalidTab.setText("其他");
                sensitiveTab.setVisibility(GONE);
                otherTab.setVisibility(GONE);

            } else if (option == X5ReportOption.REPORT_PRIVATE_CHAT.getValue()) {
                if (!TextUtils.isEmpty(nick)) {
                    content = "举报" + nick + "的私信";
                }
                titleView.setText("举报私信");

            } else if (option == X5ReportOption.REPORT_POST.getValue()) {
                if (!TextUtils.isEmpty(nick)) {
                    content = "举报" + nick + "的帖子";
                }
                titleView.setText("举报帖子");

            } else if (option == X5ReportOption.REPORT_COMMENT.getValue()) {
                if (!TextUtils.isEmpty(nick)) {
                    content = "举报" + nick + "的帖评论";
                }
                titleView.setText("举报评论");
            }
        }

        showDialog(content, false);
    }

    /**
     * Hides first, then reports the current type and text. Clearing the callback afterwards means
     * later dismiss calls stay silent until setViewCallBack is called again.
     */
    public void dismiss(boolean bCancel) {
        setVisibility(GONE);
        if (viewCallback != null) {
            viewCallback.onReport(reportType, inputEdit.getText().toString(), bCancel);
        }

        viewCallback = null;
    }

    /**
     * Leaves the entry at index untouched, so the toggle that the caller just made is kept.
     */
    public final void clearSelectionExcept(int index) {
        for (int i = 0; i < selected.length; ++i) {
            if (i != index) {
                selected[i] = false;
            }
        }
    }

    /**
     * Returns true if any tab is selected; every tab click and showDialog leave at most one.
     */
    public final boolean hasSelection() {
        boolean[] arr = selected;
        for (int i = 0, j = arr.length; i < j; ++i) {
            if (arr[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires a selected tab. In chat mode it then sends the report by the extraData or socialMsg
     * path, and in every case that passes these checks it closes through dismiss(false).
     */
    public final void submitReport() {
        if (!hasSelection() && context != null) {
            X5ToastUtil.showToast(context, "请选择举报类型");
            return;
        }

        String message = inputEdit.getText().toString();
        if (!cardMode) {
            if (extraData != null) {
                extraData.put("type", reportType);

                // Both kinds of "other" report need text; the early return keeps the dialog open
                // and skips dismiss.
                if (reportType == X5ReportType.CTRT_Other.ordinal() || reportType == X5ReportHomePage.REPORT_Other.getValue()) {
                    if (TextUtils.isEmpty(message)) {
                        X5ToastUtil.showToast(context, "请输入举报内容");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(message)) {
                    extraData.put("content", message);
                }

                // The whole map, holding the caller's entries plus type and content, goes to
                // Flutter under this event name.
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("request_private_chat_report_dialog", extraData);

            } else if (socialMsg != null) {
                // Voice messages go through updateMessage, which is given neither the type nor the
                // text.
                if (socialMsg.msgType == X5SocialMsgType.XAOT_VOICE.ordinal()) {
                    ModuleManager.getInstance().getModule(ChatModule.class).updateMessage(socialMsg, reportFlag);
                } else {
                    ModuleManager.getInstance().getModule(ChatModule.class).sendChatMessage(socialMsg, reportType, message, reportFlag);
                }
                X5ToastUtil.showToast(context, "举报成功");
            }
        }

        // Also reached in card mode and when neither extraData nor socialMsg is set, so the
        // callback still receives the choice.
        dismiss(false);
    }

    /**
     * Repaints every tab from its selected flag: white text on the selected background, or grey
     * text on the normal one.
     */
    public final void refreshTabs() {
        for (int i = 0, j = tabs.length; i < j; ++i) {
            if (selected[i]) {
                tabs[i].setTextColor(Color.parseColor("#ffffff"));
                tabs[i].setBackgroundResource(R.drawable.x5_btn_report_itme_selete_bg);
            } else {
                tabs[i].setTextColor(Color.parseColor("#7d7d7d"));
                tabs[i].setBackgroundResource(R.drawable.x5_btn_report_itme_bg);
            }
        }
    }

    public void setViewCallBack(ReportCallback callback) {
        viewCallback = callback;
    }

    /**
     * true pins the dialog horizontally centered, topOffset dp from the top; false centers it on
     * both axes with no margin.
     */
    public void setViewTop(boolean isTop) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialogLayout.getLayoutParams();
        if (isTop) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = DensityUtil.dpToPx(topOffset);
        } else {
            params.gravity = Gravity.CENTER;
            params.topMargin = DensityUtil.dpToPx(0);
        }
        dialogLayout.setLayoutParams(params);
    }
}
