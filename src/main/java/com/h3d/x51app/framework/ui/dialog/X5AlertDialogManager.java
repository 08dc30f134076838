/*
 * Runs the app's alert dialogs through one shared manager instance. It builds dialog views from
 * X5MsgTransmit.AlertMessage callbacks, shows them in an AlertDialog, and keeps a priority-ordered
 * queue of dialogs that wait for the current one to close. showDialogInternal decides, by
 * AlertDialogType, whether a message shows now, replaces the queue or waits in it. showAlertDialog
 * builds the dialog and its view through getAlertView and wires the buttons, the back key and the
 * countdown. Clicks, back-key presses and countdown expiry that close a dialog then call
 * showNextDialog, which pops the head item and either shows it or posts it as a DialogQueueEvent
 * on EventBus. Shared mutable fields link these steps: dialog, currentDialogUI, countDown,
 * normalAllowed, shieldDismissClick and dialogParams.
 */
package com.h3d.x51app.framework.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.backstack.SingletonUISwitcher;
import app.contract.AppConfig;
import app.contract.AppServices;
import app.log.Logger2;
import event.DialogQueueEvent;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.utils.AppUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.FeatureSwitch;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * X5弹框管理器 x5 AlertDialog manager
 */
public class X5AlertDialogManager {
    public static final String TAG = "X5AlertDialogManager";
    public static final int DEFAULT_COUNTDOWN = 120;
    /**
     * Seconds left on the current dialog's countdown. showAlertDialog starts a timer only when
     * this is above 0 at build time, the timer task takes one off per second, and showNextDialog
     * and showTopDialog reset it to 0.
     */
    public int countDown;
    /**
     * Background color last applied to the loading overlay. showLoadDialog repaints only when
     * asked for a different color, and the field starts equal to DEFAULT_MASK_COLOR, so the
     * default call needs no repaint.
     */
    public int loadingColor = 0x99000000;
    /**
     * Primary dialog, built anew by each non-secondary showAlertDialog and set back to null once
     * showNextDialog finds the queue empty.
     */
    public AlertDialog dialog;
    /**
     * Filled when showAlertDialog runs with secondary true, as from showTopDialog. It is kept
     * apart from dialog so both can exist at once.
     */
    public AlertDialog secondaryDialog;//二次弹框
    public final static int DEFAULT_MASK_COLOR = 0x99000000;
    public final static int NONE = 0;
    /**
     * App configuration read once in the constructor; getSkinName takes the skin name from it for
     * the button drawables.
     */
    public AppConfig accountInfo = null;
    /**
     * Overlay handed in through setLoadingView; the manager only toggles its visibility and color
     * and never inflates it.
     */
    public View loadingView;
    public ProgressBar loadingProgress;
    /**
     * Opaque mode value held for callers through getDisplayMode and setDisplayMode; no other
     * member of this class reads it.
     */
    public int displayMode = NONE;
    /**
     * Choose icon last toggled in an offline dialog. When it is set, its selected state takes
     * precedence over the chosen argument in that dialog's button callbacks.
     */
    public View chooseView;
    /**
     * Called from the show listeners, which are attached only while needShowListeners is true.
     */
    public X5AlertDialogManager.ShowCallback showCallback;
    /**
     * Called from the dismiss listeners, which are attached only while needShowListeners is true.
     */
    public X5AlertDialogManager.DismissCallback dismissCallback;
    /**
     * Message of the dialog now on screen. isCurrentDialogUI and closeDialog compare it by
     * identity, getAlertView reads its button style, and the countdown task reports each tick to
     * it.
     */
    public X5MsgTransmit.AlertMessage currentDialogUI;
    /**
     * Tip view from the most recent getAlertView call; the handler writes the remaining seconds
     * into it.
     */
    public TextView countDownText;
    /**
     * Timer that drives the countdown ticks; cancelCountDownTimer stops it and sets the field back
     * to null.
     */
    public Timer countDownTimer;

    /**
     * While true, a back-key release is swallowed and the dialog stays open.
     */
    public boolean locked = false;
    /**
     * 当前弹窗的参数，用于刷新当前弹窗
     */
    public HashMap<String, Object> dialogParams = new HashMap<>();
    /**
     * 自定义弹出框的宽度
     */
    public int dialogWidth = 0;

    /**
     * 是否正常弹窗,默认可以正常弹窗
     */
    public boolean normalAllowed = true;


    /**
     * 是否屏蔽点击关闭
     */
    public boolean shieldDismissClick = false;
    /**
     * Refreshed from FeatureSwitch on each showDialogInternal call. While it is false, no show or
     * dismiss listeners are attached, so showCallback and dismissCallback are never called.
     */
    public boolean needShowListeners = false;


    /**
     * Drops the singleton so the next getInstance or initInstance call builds a new manager; the
     * old instance's dialogs and queue are left untouched.
     */
    public static void clearInstance() {
        if (sInstance == null) {
            return;
        }
        sInstance = null;
    }

    /**
     * Context captured when the instance is created. It supplies resources and the
     * AlertMessage.getMsg argument, and it is the last fallback in getActivityContext.
     */
    public Context context;
    /**
     * The process-wide instance; getActivityContext may reset it to null and rebuild it.
     */
    public static X5AlertDialogManager sInstance;

    /**
     * 创建实例 get instance
     *
     * @return X5 AlertDialog manager
     */
    public static X5AlertDialogManager getInstance() {
        // Builds the manager on first use from the activity that SingletonUISwitcher reports.
        // Passing nocache true here only clears a field that is already null.
        if (null == sInstance) {
            sInstance = initInstance(SingletonUISwitcher.getInstance().getActivity(), true);
        }
        return sInstance;
    }

    /**
     * With nocache true any existing manager is thrown away first, so the call returns a new
     * instance bound to the given context. With false, an existing instance is returned and keeps
     * its original context.
     */
    public static X5AlertDialogManager initInstance(Context context, boolean nocache) {
        if (nocache) {
            X5AlertDialogManager.clearInstance();
        }
        if (sInstance == null) {
            synchronized (X5AlertDialogManager.class) {
                if (sInstance == null) {
                    sInstance = new X5AlertDialogManager();
                    sInstance.context = context;
                }
            }
        }
        return sInstance;
    }

    public X5AlertDialogManager() {
        // Takes the configuration reference from AppServices once; getSkinName later reads from
        // it.
        accountInfo = AppServices.peekInstance().getAppConfig();
    }

    /**
     * 弹窗关闭时回调
     */
    public interface DismissCallback {
        /**
         * 关闭弹窗
         */
        void onDismiss();
    }

    /**
     * 显示弹窗时回调
     */
    public interface ShowCallback {
        /**
         * 显示弹窗
         */
        void onShow();
    }

    //======== Dialog  ============//

    /**
     * 显示回调 on show listener
     */
    private void onDialogShow(DialogInterface dialogInterface) {
        // Forwards the dialog's show event to the registered callback, if there is one.
        if (showCallback != null) {
            showCallback.onShow();
        }
    }

    // 显示简单弹窗
    public static void showSimpleDialog(String name, String content) {
        // The name becomes the title and content becomes the message. A null content title counts
        // as empty when getAlertView decides whether to prefix a line break.
        showDialogWithTitle(name, null, content);
    }

    /**
     * The parameter named context carries the message text, not an Android Context.
     */
    public static void showDialogWithTitle(String dialogName, String content, String context) {
        showTypedDialog(dialogName, content, context, AlertDialogType.Normal);
    }

    /**
     * The listener goes into the AlertMessage, so its cancel path runs when the single button is
     * pressed.
     */
    public static void showDialogWithListener(String dialogName, String okMsg, String msg, X5MsgTransmit.NegativeListener listener) {
        showTypedDialogWithListener(dialogName, okMsg, msg, AlertDialogType.Normal, listener);
    }

    /**
     * 按照弹窗类型显示弹窗
     *
     * @param dialogName 弹窗名字
     * @param content    正文内容标题
     * @param msg        弹窗正文内容
     * @param type       弹窗类型
     */
    public static void showTypedDialog(String dialogName, String content, String msg, AlertDialogType type) {
        showTypedDialogWithListener(dialogName, content, msg, type, null);
    }

    public static void showTypedDialogWithListener(String dialogName, String content, String msg, AlertDialogType type, X5MsgTransmit.NegativeListener listener) {
        String okButton = "确定";
        // Trace: this label becomes showDialogWithButtonText's cancelButton, whose OK text is
        // null. showAlertDialog then builds only the cancel listener, so getAlertView takes its
        // one-button branch and this label fires the cancel path.
        showDialogWithButtonText(dialogName, content, msg, okButton, type, listener);
    }

    public static void showDialogWithButtonText(String dialogName, String content, String msg, String cancelButton, AlertDialogType type, X5MsgTransmit.NegativeListener listener) {
        String okButton = null;//无“确定”按钮
        showDialogWithButtons(dialogName, content, msg, cancelButton, okButton, type, listener);
    }

    public static void showDialogWithButtons(final String dialogName, final String content, String msg, final String cancelButton, final String okButton, AlertDialogType type, X5MsgTransmit.NegativeListener listener) {
        // Anonymous message that returns the captured strings. A null okName means showAlertDialog
        // builds no OK listener.
        X5MsgTransmit.AlertMessage alertMessage = new X5MsgTransmit.AlertMessage(null, msg, listener) {
            public String getTitle() {
                return dialogName;
            }

            public String cancelName() {
                return cancelButton;
            }

            public String okName() {
                return okButton;
            }

            public String msgContentTitle() {
                return content;
            }
        };
        // These static helpers always go through the singleton, so they follow the same queue
        // rules as instance calls.
        getInstance().createDialogViewWithType(alertMessage, type);
    }

    /**
     * Hides the overlay without dropping it, so showLoadDialog can show it again later.
     */
    public void hideLoadingView() {
        Logger2.logInfo(TAG, "(cancel)");

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the manager. The timer thread sends what=1 for each tick and what=2 when
     * time is up.
     */
    public Handler countDownHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (countDownText != null) {
                        // Shows the remaining seconds, such as "3s". The value is read when the
                        // message is handled, by which time the timer thread may already have
                        // taken one off.
                        countDownText.setText(countDown + "s");
                    }

                    break;
                case 2:
                    // When time is up, a dialog that is still open is closed and its message is
                    // told. showNextDialog runs either way; it also cancels the timer and moves
                    // the queue on.
                    if ((dialog != null) && (dialog.isShowing())) {
                        // 倒计时结束，关闭弹窗并通知回调
                        dismissDialogSafely(dialog);
                        if (currentDialogUI != null) {
                            currentDialogUI.onCountDownFinish();
                        }
                    }
                    //弹出下一个窗口
                    showNextDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Replaces whatever is open with this message. The four flags land by position in
     * showAlertDialog's contentAlignLeft, needCloseBtn, cancelBtnNeedConfirmStyle and
     * needGetCurrentActivity.
     */
    private void showSpecialDialog(X5MsgTransmit.AlertMessage dialogUI, boolean emphasisTitle, boolean doubleButtons, boolean okStyle, boolean inMainThread) {
        // Dismissing first also stops any countdown and clears dialogParams before showAlertDialog
        // stores the new arguments.
        dismissDialogSafely(dialog);
        Logger2.logInfo(TAG, "alertDialog==Special: dismiss==after");
        currentDialogUI = dialogUI;
        showAlertDialog(dialogUI, false, emphasisTitle, doubleButtons, okStyle, inMainThread);
    }

    /**
     * Queues a placeholder entry identified by queueType and showType. Its AlertMessage does
     * nothing; the real data travels in params to the EventBus receivers that showNextDialog
     * notifies for ADV and TEEN entries.
     */
    public void enqueueDialog(int queueType, AlertDialogType showType, HashMap<String, Object> param) {
        // A version-update entry takes over: earlier queued items are dropped and the open dialog
        // is closed, so the new entry ends up alone in the queue.
        if (queueType == AlertDialogQueShowType.VERSION_UPDATE.ordinal()) {
            if (!dialogQueue.isEmpty()) {
                dialogQueue.clear();
            }
            dismissDialogSafely(dialog);
        }
        X5MsgTransmit.AlertMessage dialogMessage = new X5MsgTransmit.AlertMessage(null, "", false, false) {
            @Override
            public String cancelName() {
                return "";
            }

            @Override
            public void dealHtmlView(TextView textView) {
            }

            @Override
            public void clickOKButton() {
            }

            @Override
            public void cancelButton() {
            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String okName() {
                return "";
            }

            @Override
            public void dealScrollView(ScrollView scrollView) {
                super.dealScrollView(scrollView);
            }
        };
        // A count of 0 means no countdown applies; enqueueDialogItem still places the entry by
        // showType.
        DialogQueueItem dialogInfo = new DialogQueueItem(dialogMessage, 0, showType);
        dialogInfo.queueType = queueType;

        // An empty map is not kept, so params stays null in the posted event.
        if (param != null && !param.isEmpty()) {
            dialogInfo.params = param;
        }
        enqueueDialogItem(dialogInfo);
    }

    /**
     * 移除弹窗信息 remove dialog info
     *
     * @param queueType 队列类型
     * @param showType  弹窗类型
     * @param showNext  是否显示下一步
     */
    public void removeDialogs(int queueType, AlertDialogType showType, boolean showNext) {

        // Iterator.remove keeps the scan valid while deleting. An item is removed only when both
        // its type and its queueType match.
        Iterator<DialogQueueItem> iter = dialogQueue.iterator();
        while (iter.hasNext()) {
            DialogQueueItem item = iter.next();
            if ((item.type == showType) && (item.queueType == queueType)) {
                iter.remove();
            }
        }
        // With showNext true the queue head is shown at once, even if a dialog is already open.
        if (showNext) {
            showNextDialog();
        }
    }

    /**
     * Dialogs waiting to show, in order. enqueueDialogItem keeps the list sorted by
     * AlertDialogType ordinal, and showNextDialog always takes index 0.
     */
    public ArrayList<X5AlertDialogManager.DialogQueueItem> dialogQueue = new ArrayList<X5AlertDialogManager.DialogQueueItem>();

    public void dismissCurrentDialog() {
        // Dismisses only when the dialog's context is not the same object that
        // getActivityContext(false) returns.
        if (dialog != null && dialog.isShowing() && dialog.getContext() != getActivityContext(false)) {
            dismissDialogSafely(dialog);
        }
        // The reference is dropped even when the dialog was left open, so isShowing and
        // dismissDialog lose track of it.
        dialog = null;
    }

    public final void clearDialogQueue() {
        // Empties the waiting list; the dialog on screen is not touched.
        if (dialogQueue != null & dialogQueue.size() > 0) {
            dialogQueue.clear();
        }
    }

    /**
     * Forgets the overlay without hiding it. Later show and hide calls do nothing until
     * setLoadingView supplies a new one.
     */
    public void clearLoadingView() {
        loadingView = null;
        loadingProgress = null;
    }

    /**
     * cancel stops future ticks and purge removes the cancelled tasks. The field is set to null
     * because a cancelled Timer cannot schedule again, so the next countdown needs a new Timer.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.purge();
            countDownTimer = null;
        }
    }

    /**
     * Built with X5CustomDialog in its one-button form and kept outside the queue. Only the right
     * button forwards to installListener; the left one just logs.
     */
    public void showInstallDialog(String title, String message, View.OnClickListener installListener) {
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger2.logInfo(TAG, "(onClick) cancleListener");
            }
        };
        new X5CustomDialog.Builder(SingletonUISwitcher.getInstance().getActivity()).setTitle(title).setMessage(message)
                .setLeftButton(true, "确定", cancelListener)
                .setRightButton(true, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger2.logInfo(TAG, "(onClick) 安装app");
                        installListener.onClick(view);
                    }
                }).show(X5CustomDlgType.CDT_ONE_BTN);
    }

    /**
     * Tracks the primary dialog only; secondary and offline dialogs are not considered.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Closes without moving the queue on; a caller that wants the next dialog must call
     * showNextDialog.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dismissDialogSafely(dialog);
        } else {
            Logger2.logDebug(TAG, "(dismissDlg)dialog == null");
        }
    }

    /**
     * Moves the queue on only when a dialog was actually open; with nothing showing, the queue
     * stays as it is.
     */
    public void dismissDialogAndShowNext() {
        if (dialog != null && dialog.isShowing()) {
            dismissDialogSafely(dialog);
            showNextDialog();
        } else {
            Logger2.logDebug(TAG, "(dismissDialogButNextDialog)dialog == null");
        }
    }

    /**
     * Closes the given dialog. It also stops the countdown and drops every pending handler message
     * each time it runs, so a leftover expiry message cannot close a later dialog.
     */
    public final void dismissDialogSafely(AlertDialog alertDialog) {
        Logger2.logDebug(TAG, "(dismissDlg) 点击了 destroyed");
        if (alertDialog != null && alertDialog.isShowing()) {
            // Params are cleared only when a dialog was showing, and after that
            // refreshCurrentDialog does nothing.
            dialogParams.clear();
            // The dialog's context is a wrapper around the context it was built with; unwrapping
            // one level gives the Activity whose state is checked.
            Context baseContext = ((ContextWrapper) alertDialog.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                // Dismisses only while the owning Activity is still alive; otherwise it just logs.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    alertDialog.dismiss();
                } else {
                    Logger2.logDebug(TAG, "(dismissDlg) context is destroyed");
                }
            } else {
                alertDialog.dismiss();
            }
        }
        if (countDownTimer != null) {
            cancelCountDownTimer();
        }
        if (countDownHandler != null) {
            // Passing null removes every pending message, both ticks (1) and expiry (2).
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Dismisses without the Activity check or the timer cleanup. Any exception from dismiss,
     * including a null argument, is caught and logged.
     */
    public final void dismissDialogQuietly(AlertDialog alertDialog) {
        try {
            alertDialog.dismiss();
        } catch (Exception e) {
            Logger2.logDebug(TAG, "(dismissDlgUnderJELLY_BEAN_MR1) e:" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes the queue.
     */
    public ArrayList<DialogQueueItem> getDialogQueue() {
        return dialogQueue;
    }

    /**
     * Inflates the alert layout, fills in the title, message, buttons and optional views, and
     * returns the view with an AlertViewHolder as its tag. Inflation and theme colors use
     * getActivityContext(needGetCurrentActivity), while the button colors come from the manager's
     * stored context.
     */
    public final View getAlertView(int alertWidth, String msgColor, String titleColor, int alertHeight, View selfContentView,
            String title, String msgContentTitle, String msg, View.OnClickListener okListener, String okName,
            View.OnClickListener cancelListener, String cancelName, View.OnClickListener middleListener,
            String middleName, View otherView, boolean addEnterBeforeMsg, View.OnClickListener closeListener,
            boolean contentAlignLeft, boolean needCloseBtn, boolean cancelBtnNeedConfirmStyle,
            boolean needGetCurrentActivity, boolean showTitle) {
        View alertView = View.inflate(getActivityContext(needGetCurrentActivity), R.layout.x5_frmwk_alert_msg, null);
        Logger2.logInfo(TAG, "alert msg:" + msg);
        AlertViewHolder holder = new AlertViewHolder();
        holder.background = (ImageView) alertView.findViewById(R.id.bg);
        holder.background.setImageResource(R.drawable.x5_dialog_report_bg);
        holder.line = (ImageView) alertView.findViewById(R.id.line);
        holder.line.setBackgroundColor(ContextCompat.getColor(getActivityContext(needGetCurrentActivity), R.color.x5_frmwk_line));
        holder.otherViewContainer = (FrameLayout) alertView.findViewById(R.id.fl_otherView);
        LinearLayout contentLayout = (LinearLayout) alertView.findViewById(R.id.ll_lyout);
        holder.closeButton = (TextView) alertView.findViewById(R.id.btn_close);
        holder.closeLayout = (RelativeLayout) alertView.findViewById(R.id.rl_close);
        holder.msgBox = (RelativeLayout) alertView.findViewById(R.id.rl_wenzitishikuang);
        holder.scrollView = (ScrollView) alertView.findViewById(R.id.sv_alert_msg);
        holder.titleText = (TextView) alertView.findViewById(R.id.tv_alert_msg_title);
        holder.titleText.setTextColor(ContextCompat.getColor(getActivityContext(needGetCurrentActivity), R.color.x5_frmwk_text));
        holder.titleText.getPaint().setFakeBoldText(true);
        holder.topOtherView = alertView.findViewById(R.id.v_top_otherView);
        // A non-empty titleColor replaces the theme color; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (titleColor != null && titleColor.length() > 0) {
            holder.titleText.setTextColor(Color.parseColor(titleColor));
        }
        holder.msgText = (X5HtmlTextView) alertView.findViewById(R.id.tv_alert_msg);
        if (msgColor != null && msgColor.length() > 0) {
            holder.msgText.setTextColor(Color.parseColor(msgColor));
        } else {
            holder.msgText.setTextColor(ContextCompat.getColor(getActivityContext(needGetCurrentActivity), R.color.x5_frmwk_text));
        }
        // Lets a long message scroll inside the text view itself.
        holder.msgText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Shared state: each new view replaces this field, so the handler always updates the tip
        // of the newest dialog.
        countDownText = (TextView) alertView.findViewById(R.id.tv_dialog_tips);
        holder.noTitleLayout = (LinearLayout) alertView.findViewById(R.id.ll_alert_no_title_msg);
        holder.noTitleMsgText = (X5HtmlTextView) alertView.findViewById(R.id.tv_alert_no_title_msg);
        holder.noTitleMsgText.setTextColor(ContextCompat.getColor(getActivityContext(needGetCurrentActivity), R.color.x5_frmwk_text));
        holder.okButton = (TextView) alertView.findViewById(R.id.bt_alert_ok);
        holder.linkButton = (TextView) alertView.findViewById(R.id.bt_alert_link);
        holder.cancelButton = (TextView) alertView.findViewById(R.id.bt_alert_cancel);
        holder.middleButton = (TextView) alertView.findViewById(R.id.bt_alert_middle);
        // When there is no current message, the ALL style is assumed.
        X5MsgTransmit.AlertLight light = currentDialogUI != null ? currentDialogUI.getButtonStyle() : X5MsgTransmit.AlertLight.ALL;
        Resources resources = context.getResources();
        int confirmColor = resources.getColor(R.color.x5_frmwk_813CFF);
        int grayColor = context.getResources().getColor(R.color.x5_frmwk_939393);
        // The cancel text is grey only when the style is LEFT and the caller did not ask for
        // confirm styling; in every other case it uses the confirm color.
        holder.cancelButton.setTextColor(X5MsgTransmit.AlertLight.LEFT == light && !cancelBtnNeedConfirmStyle ? grayColor : confirmColor);
        holder.okButton.setTextColor(context.getResources().getColor(R.color.x5_frmwk_813CFF));
        DrawableUtils.setViewBackground(holder.middleButton,
                DrawableUtils.loadStateDrawable(getSkinName(), R.drawable.x5_frmwk_bg_middle_btn,
                        R.drawable.x5_frmwk_bg_middle_btn_click));
        DrawableUtils.setViewBackground(holder.closeButton,
                DrawableUtils.loadStateDrawable(getSkinName(), R.drawable.x5_btn_tcguanbi, R.drawable.x5_btn_tcguanbi));
        // The close area is clickable only when asked for, and it then runs closeListener.
        if (needCloseBtn) {
            holder.closeLayout.setVisibility(View.VISIBLE);
            holder.closeLayout.setOnClickListener(closeListener);
        } else {
            holder.closeLayout.setVisibility(View.GONE);
        }
        // Two-button layout when both listeners exist. The middle button stays hidden in this
        // layout and in the one-button layout.
        if (okListener != null && cancelListener != null) {
            holder.middleButton.setVisibility(View.GONE);
            holder.okButton.setVisibility(View.VISIBLE);
            holder.okButton.setOnClickListener(okListener);
            holder.okButton.setText(okName);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setOnClickListener(cancelListener);
            holder.cancelButton.setText(cancelName);
        } else {
            // 只有一个按钮时居中显示
            holder.middleButton.setVisibility(View.GONE);
            holder.okButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setOnClickListener(cancelListener != null ? cancelListener : okListener);
            holder.cancelButton.setText(cancelListener != null ? cancelName : okName);
            if (holder.cancelButton.getParent() instanceof FrameLayout && holder.cancelButton.getLayoutParams() != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.cancelButton.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                holder.cancelButton.setLayoutParams(layoutParams);
            }
            holder.cancelButton.setBackground(null);
            holder.cancelButton.setTextColor(context.getResources().getColor(R.color.x5_frmwk_813CFF));
            holder.linkButton.setVisibility(View.GONE);
        }
        // The holder lets later code reach the child views without looking them up again.
        alertView.setTag(holder);
        FontManager.getInstance().applyBoldToChildren((ViewGroup) alertView);
        // A caller-supplied content view replaces the message box and the bottom buttons. The
        // method returns inside this block, so the title, message, alignment and width handling
        // below never run for it.
        if (selfContentView != null) {
            int selfContentTag;
            // A missing tag counts as 0; a tag that is not an Integer fails the cast.
            if (selfContentView.getTag() == null) {
                selfContentTag = 0;
            } else {
                selfContentTag = (Integer) selfContentView.getTag();
            }
            Logger2.logInfo(TAG,
                    "(getAlertView) selfContent.getTag():" + selfContentTag + "_R.id.version_update_tag:"
                    + R.id.x5_frmwk_version_update_tag);
            // The version-update layout moves the window up by 23dp. This reads the dialog field,
            // which showAlertDialog has already set when it builds a primary dialog.
            if (selfContentTag == R.id.x5_frmwk_version_update_tag) {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.x = 0;
                attributes.y = DensityUtil.dpToPx(-23.0F);
                window.setAttributes(attributes);
            }
            FrameLayout selfContentLayout = (FrameLayout) alertView.findViewById(R.id.fl_selfContent);
            selfContentLayout.setVisibility(View.VISIBLE);
            selfContentLayout.addView(selfContentView);
            // The supplied view may carry its own OK and cancel images; they get the same
            // listeners as the standard buttons.
            View selfOkButton = (ImageView) selfContentLayout.findViewById(R.id.x5_frmwk_btn_ok);
            if (selfOkButton != null) {
                selfOkButton.setOnClickListener(okListener);
            }
            View selfCancelButton = (ImageView) selfContentLayout.findViewById(R.id.x5_frmwk_btn_cancel);
            if (selfCancelButton != null) {
                selfCancelButton.setOnClickListener(cancelListener);
            }
            alertView.findViewById(R.id.rl_wenzitishikuang).setVisibility(View.GONE);
            alertView.findViewById(R.id.ll_alert_bottomButton).setVisibility(View.GONE);
            return alertView;
        }
        // Standard layout: the primary dialog field's window is raised by 28.32dp and typed as an
        // application panel.
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.y = DensityUtil.dpToPx(-28.32F);
            attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            dialog.getWindow().setAttributes(attributes);
        }
        // Only null counts as no message; an empty string still shows the message view.
        boolean hasMsg = msg != null;
        if (showTitle) {
            holder.scrollView.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(title);
            holder.noTitleLayout.setVisibility(View.GONE);
            if (hasMsg) {
                holder.msgText.setVisibility(View.VISIBLE);
                // Example: msg "a\nb", with an empty content title and addEnterBeforeMsg true,
                // becomes "<br/>a<br/>b", and the text view renders the HTML line breaks.
                String text = (TextUtils.isEmpty(msgContentTitle) && addEnterBeforeMsg ? "<br/>" : "")
                        + msg.replace("\n", "<br/>");
                holder.msgText.setText(text);
            } else {
                holder.msgText.setVisibility(View.GONE);
            }
        } else {
            // Without a title, the message goes into the separate no-title view and the scroll
            // view is hidden, including the titled message inside it.
            holder.noTitleLayout.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.scrollView.setVisibility(View.GONE);
            String text = (TextUtils.isEmpty(msgContentTitle) && addEnterBeforeMsg ? "<br/>" : "")
                    + (hasMsg ? msg.replace("\n", "<br/>") : "");
            holder.noTitleMsgText.setText(text);
        }
        // Alignment is applied to both message views, whichever one is visible.
        if (!contentAlignLeft) {
            holder.msgText.setGravity(Gravity.CENTER);
            holder.noTitleMsgText.setGravity(Gravity.CENTER);
        } else {
            // Left alignment adds a start padding of 7 raw pixels, not converted from dp.
            holder.msgText.setPadding(7, 0, 0, 0);
            holder.noTitleMsgText.setPadding(7, 0, 0, 0);
            holder.msgText.setGravity(Gravity.START);
            holder.noTitleMsgText.setGravity(Gravity.START);
        }
        // Width mode 2 stretches the message box to the parent's width, less 10dp on each side.
        if (alertWidth == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.msgBox.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.leftMargin = DensityUtil.dpToPx(10.0F);
            layoutParams.rightMargin = DensityUtil.dpToPx(10.0F);
            holder.msgBox.setLayoutParams(layoutParams);
        }
        // An extra view is added below the content only when one is supplied.
        if (otherView != null) {
            holder.otherViewContainer.addView(otherView);
            holder.otherViewContainer.setVisibility(View.VISIBLE);
        }
        return alertView;
    }

    /**
     * Inflates the offline-style view with confirm and cancel buttons, a message and a choose icon
     * whose selected state starts as chosen, then tags it with an OfflineViewHolder.
     */
    public final View getOfflineAlertView(View.OnClickListener cancelListener, String cancelName,
            View.OnClickListener okListener, String okName, View.OnClickListener chooseListener, String msg,
            boolean needGetCurrentActivity, boolean chosen) {
        View offlineView = View.inflate(getActivityContext(needGetCurrentActivity), R.layout.x5_frmwk_offline_alert_view, null);
        OfflineViewHolder holder = new OfflineViewHolder();
        holder.confirmButton = (Button) offlineView.findViewById(R.id.btn_queding);
        holder.cancelButton = (Button) offlineView.findViewById(R.id.btn_quxiao);
        holder.chooseIcon = (ImageView) offlineView.findViewById(R.id.iv_choose);
        holder.contentText = (TextView) offlineView.findViewById(R.id.txt_content);
        holder.confirmButton.setText(okName);
        holder.cancelButton.setText(cancelName);
        holder.contentText.setText(msg);
        if (chosen) {
            holder.chooseIcon.setSelected(true);
        } else {
            holder.chooseIcon.setSelected(false);
        }
        // All three listeners, including the choose listener, are attached only when both the
        // cancel and OK listeners are given; otherwise every control does nothing.
        if (cancelListener != null && okListener != null) {
            holder.confirmButton.setOnClickListener(okListener);
            holder.cancelButton.setOnClickListener(cancelListener);
            holder.chooseIcon.setOnClickListener(chooseListener);
        }
        offlineView.setTag(holder);
        FontManager.getInstance().applyBoldToChildren((ViewGroup) offlineView);
        // The dialog window offset uses the primary dialog field, as in getAlertView.
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.y = DensityUtil.dpToPx(-28.32F);
            attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            dialog.getWindow().setAttributes(attributes);
        }
        return offlineView;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Picks the context for building dialogs: first the global activity, then the activity
     * manager's current context after setZennoRio(false), and last the singleton's stored context.
     */
    public final Context getActivityContext(boolean needGetCurrentActivity) {
        X5ActivityManager manager = X5ActivityManager.INSTANCE;
        Context activityContext = manager.getGlobalActivity();
        if (activityContext == null) {
            manager.setZennoRio(false);
            activityContext = manager.currentContext();
        }
        // With no activity at all, the singleton is dropped and getContext rebuilds it from
        // SingletonUISwitcher, so this object may no longer be sInstance after the call.
        if (activityContext == null) {
            sInstance = null;
            activityContext = getContext();
        }
        return activityContext;
    }

    public X5MsgTransmit.AlertMessage getCurrentDialogUI() {
        return currentDialogUI;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Feeds the skin lookup for the middle and close button drawables.
     */
    public String getSkinName() {
        return accountInfo.getSkinName();
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * Compares by identity, so an equal but separate message object does not match.
     */
    public final boolean isCurrentDialogUI(X5MsgTransmit.AlertMessage alertDialogUI) {
        Logger2.logInfo(TAG, "(isCurrentDialogUI) flag:" + (currentDialogUI != null && currentDialogUI == alertDialogUI));
        return currentDialogUI != null && currentDialogUI == alertDialogUI;
    }

    /**
     * Returns the singleton's context, which is not necessarily this object's, rebuilding the
     * singleton if it was cleared.
     */
    public Context getContext() {
        if (sInstance == null) {
            initInstance(SingletonUISwitcher.getInstance().getActivity(), true);
        }
        return sInstance.context;
    }

    public boolean isDialogShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    /**
     * 按弹窗类型的顺序插入队列
     */
    public final void enqueueDialogItem(DialogQueueItem item) {
        // Stable insertion: the item goes before the first entry with a higher type ordinal, so
        // Normal comes before Special, Special before Other, and items of the same type keep
        // arrival order. Example: [Normal A, Other B] plus Normal C gives index 1 and [A, C, B];
        // plus Other D gives index 2 and [A, B, D].
        Logger2.logInfo(TAG, "pushDialogItem" + item.queueType + "," + item.type);
        int insertIndex = dialogQueue.size();
        for (int i = 0; i < dialogQueue.size(); i++) {
            if (dialogQueue.get(i).type.ordinal() > item.type.ordinal()) {
                insertIndex = i;
                break;
            }
        }
        dialogQueue.add(insertIndex, item);
    }

    /**
     * Rebuilds the current dialog from the arguments showAlertDialog stored. Everything is read
     * into locals before dismissDialog because dismissDialogSafely clears dialogParams. A missing
     * key unboxes null and throws; the catch logs it and nothing is refreshed.
     */
    public void refreshCurrentDialog() {
        Logger2.logInfo(TAG, "refreshCurrentDialog");
        try {
            if (dialogParams.containsKey("AlertDialogUI")) {
                X5MsgTransmit.AlertMessage alertDialogUI = (X5MsgTransmit.AlertMessage) dialogParams.get("AlertDialogUI");
                boolean logoutAlert = (Boolean) dialogParams.get("logout_alert");
                boolean contentAlignLeft = (Boolean) dialogParams.get("contentAlignLeft");
                boolean needCloseBtn = (Boolean) dialogParams.get("needCloseBtn");
                boolean cancelBtnNeedConfirmStyle = (Boolean) dialogParams.get("cancleBtnNeedConfirmStyle");
                boolean needGetCurrentActivity = (Boolean) dialogParams.get("needGetCurrentActivity");
                if (alertDialogUI != null) {
                    // For a secondary dialog the secondary window is closed first; the primary is
                    // closed in every case.
                    if (logoutAlert) {
                        dismissDialogSafely(secondaryDialog);
                    }
                    // dismissDialog does not move the queue on, so the rebuilt dialog takes the
                    // same place and no queued item slips in.
                    dismissDialog();
                    showAlertDialog(alertDialogUI, logoutAlert, contentAlignLeft, needCloseBtn,
                            cancelBtnNeedConfirmStyle, needGetCurrentActivity);
                }
            }
        } catch (Exception e) {
            Logger2.logInfo(TAG, "refreshCurrentDialog exception");
        }
    }

    /**
     * A message on screen is closed and the queue moves on; otherwise only its queued entry, if
     * there is one, is removed.
     */
    public void closeDialog(X5MsgTransmit.AlertMessage alertDialogUI) {
        if (isCurrentDialogUI(alertDialogUI)) {
            dismissDialog();
            showNextDialog();
        } else {
            removeDialogItemByAlertDialogUI(alertDialogUI);
        }
    }

    /**
     * Removes the first queue entry whose message is the same object. The argument must not be
     * null, because its hashCode is logged first.
     */
    public void removeDialogItemByAlertDialogUI(X5MsgTransmit.AlertMessage alertDialogUI) {
        Logger2.logInfo(TAG, "(removeDialogItemByAlertDialogUI) alertDialogUI:" + alertDialogUI.hashCode());
        int removeIndex = -1;
        if (dialogQueue != null && dialogQueue.size() > 0) {
            for (int i = 0; i < dialogQueue.size(); i++) {
                X5MsgTransmit.AlertMessage current = dialogQueue.get(i).alertMessage;
                Logger2.logInfo(TAG, "(removeDialogItemByAlertDialogUI) currentIndexAlertDialogUI:" + current);
                if (current == alertDialogUI) {
                    Logger2.logDebug(TAG,
                            "(removeDialogItemByAlertDialogUI) currentIndexAlertDialogUI == alertDialogUI removeIndex:"
                            + removeIndex);
                    removeIndex = i;
                    break;
                }
            }
        }
        if (dialogQueue != null && removeIndex != -1) {
            dialogQueue.remove(removeIndex);
        }
    }

    /**
     * Lets the next plain dialog with no countdown show at once again, provided the queue is
     * empty.
     */
    public void enableNormalDialog() {
        normalAllowed = true;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setCurrentDialogUI(X5MsgTransmit.AlertMessage currentDialogUI) {
        this.currentDialogUI = currentDialogUI;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setLoadingView(View view) {
        Logger2.logInfo(TAG, "setLoadingView");
        loadingView = view;
        // A null view clears both fields. Otherwise the progress bar is looked up inside the new
        // overlay, which must contain x5_frmwk_rl_all_loading_progress for showLoadDialog to
        // toggle it.
        if (view == null) {
            loadingProgress = null;
            return;
        }
        loadingProgress = (ProgressBar) view.findViewById(R.id.x5_frmwk_rl_all_loading_progress);
        // 拦截加载层下方的触摸事件
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Default entry point: a Normal dialog with no countdown.
     */
    public View createDialogView(X5MsgTransmit.AlertMessage alertMessage) {
        return createDialogViewWithType(alertMessage, AlertDialogType.Normal);
    }

    public void setShowCallback(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    /**
     * Defaults: no countdown, left-aligned content, no close button, standard cancel color, and
     * the first context getActivityContext finds.
     */
    public View createDialogViewWithType(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type) {
        return showDialogInternal(alertMessage, type, 0, true, false, false, false);
    }

    public void showLoadDialog() {
        Logger2.logInfo(TAG, "(showLoadDialog)");
        // Shows the overlay with its progress bar over the default mask color.
        showLoadDialog(true, DEFAULT_MASK_COLOR);
    }

    /**
     * Routes a message by type. Special clears the queue and shows at once. Normal with no
     * countdown shows at once only when the queue is empty and normalAllowed is set, and is queued
     * otherwise. Other opens the offline dialog at once. Normal with a countdown is queued only
     * while a dialog is showing. Returns the built view when something was built now; returns null
     * when the message was queued or was Special.
     */
    public final View showDialogInternal(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type, int countDownSeconds,
            boolean contentAlignLeft, boolean needCloseBtn, boolean cancelBtnNeedConfirmStyle,
            boolean needGetCurrentActivity) {
        View view = null;
        // A null message is ignored; nothing is shown or queued.
        if (alertMessage == null) {
            return null;
        }
        // Reread on every call, so a change to the feature switch applies to the next dialog.
        needShowListeners = FeatureSwitch.getInstance().isEnabled(X5ActivityManager.INSTANCE.getAppContext());
        // Both Special branches show the message; the only difference is that a non-empty queue is
        // thrown away first.
        if (type.equals(AlertDialogType.Special)) {
            Logger2.logInfo(TAG, "alertDialog==Special: come in!!!");
            if (dialogQueue.size() == 0) {
                showSpecialDialog(alertMessage, contentAlignLeft, needCloseBtn, cancelBtnNeedConfirmStyle, needGetCurrentActivity);
                return null;
            }
            if (dialogQueue.size() != 0) {
                Logger2.logInfo(TAG, "alertDialog==Special: dismiss!=0");
                dialogQueue.clear();
                showSpecialDialog(alertMessage, contentAlignLeft, needCloseBtn, cancelBtnNeedConfirmStyle, needGetCurrentActivity);
                return null;
            }
        } else {
            if (type.equals(AlertDialogType.Normal) && countDownSeconds == 0) {
                // A non-Normal queued item that showNextDialog put on screen turns normalAllowed
                // off, so new plain dialogs queue behind it until the queue drains or
                // enableNormalDialog runs.
                if (dialogQueue.size() == 0 && normalAllowed) {
                    Logger2.logInfo(TAG, "alertDialog==Special: Normal==countDown==111");
                    // Any open dialog is closed, so a new plain dialog replaces it rather than
                    // waiting behind it.
                    dismissDialogSafely(dialog);
                    currentDialogUI = alertMessage;
                    normalAllowed = true;
                    countDown = countDownSeconds;
                    view = showAlertDialog(alertMessage, false, contentAlignLeft, needCloseBtn,
                            cancelBtnNeedConfirmStyle, needGetCurrentActivity);
                } else {
                    Logger2.logInfo(TAG, "alertDialog==Special: Normal==countDown==222");
                    // Queued with the caller's flags so showNextDialog can rebuild it exactly; the
                    // count is 0 and the type is Normal.
                    DialogQueueItem item = new DialogQueueItem(alertMessage);
                    item.contentAlignLeft = contentAlignLeft;
                    item.needCloseBtn = needCloseBtn;
                    item.cancelBtnNeedConfirmStyle = cancelBtnNeedConfirmStyle;
                    item.needGetCurrentActivity = needGetCurrentActivity;
                    enqueueDialogItem(item);
                }
            } else if (type.equals(AlertDialogType.Other)) {
                // contentAlignLeft is passed to showOfflineDialog's chosen parameter, which sets
                // the starting state of the choose icon.
                view = showOfflineDialog(alertMessage, needGetCurrentActivity, contentAlignLeft);
            } else {
                // Only Normal with a non-zero countdown reaches here, since Special and Other
                // branch off earlier. Such a dialog waits behind an open dialog and otherwise
                // shows now.
                if (dialog != null && dialog.isShowing()) {
                    Logger2.logInfo(TAG, "alertDialog==Special: Normal==countDown==333");
                    DialogQueueItem item = new DialogQueueItem(alertMessage, countDownSeconds, type);
                    item.contentAlignLeft = contentAlignLeft;
                    item.needCloseBtn = needCloseBtn;
                    item.cancelBtnNeedConfirmStyle = cancelBtnNeedConfirmStyle;
                    item.needGetCurrentActivity = needGetCurrentActivity;
                    enqueueDialogItem(item);
                } else {
                    Logger2.logInfo(TAG, "alertDialog==Special: Normal==countDown==444");
                    // The type is Normal on this path, so normalAllowed becomes true.
                    normalAllowed = type == AlertDialogType.Normal;
                    countDown = countDownSeconds;
                    currentDialogUI = alertMessage;
                    view = showAlertDialog(alertMessage, false, contentAlignLeft, needCloseBtn,
                            cancelBtnNeedConfirmStyle, needGetCurrentActivity);
                }
            }
        }
        return view;
    }

    /**
     * Acts only when an overlay exists and is not already visible, so repeated calls neither
     * repaint nor change the progress state. loadingProgress must have been set by setLoadingView.
     */
    public final void showLoadDialog(boolean withProgress, int color) {
        Logger2.logInfo(TAG, "showLoadDialog_withProgress:" + withProgress);
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            if (loadingColor != color) {
                loadingColor = color;
                loadingView.setBackgroundColor(color);
            }
            loadingView.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(!withProgress ? View.GONE : View.VISIBLE);
        }
    }

    public View createDialogViewWithType(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type, boolean contentAlignLeft) {
        return showDialogInternal(alertMessage, type, 0, contentAlignLeft, false, false, false);
    }

    public View createDialogViewWithFlags(X5MsgTransmit.AlertMessage alertMessage) {
        return createDialogView(alertMessage);
    }

    public View createDialogViewWithFlags(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type,
            boolean contentAlignLeft, boolean needGetCurrentActivity) {
        return createDialogViewWithType(alertMessage, type, contentAlignLeft, needGetCurrentActivity);
    }

    public View showDialog(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type) {
        return createDialogViewWithType(alertMessage, type);
    }

    public void showLoadDialogWithoutProgress() {
        // Color 0 is fully transparent in Android's ARGB ints, so the overlay blocks touches
        // without dimming the screen.
        showLoadDialog(false, 0);
    }

    public View createDialogViewWithType(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type,
            boolean contentAlignLeft, boolean needGetCurrentActivity) {
        return showDialogInternal(alertMessage, type, 0, contentAlignLeft, false, false, needGetCurrentActivity);
    }

    public View createDialogViewWithType(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type,
            boolean contentAlignLeft, boolean needCloseBtn, boolean cancelBtnNeedConfirmStyle,
            boolean needGetCurrentActivity) {
        return showDialogInternal(alertMessage, type, 0, contentAlignLeft, needCloseBtn, cancelBtnNeedConfirmStyle,
                needGetCurrentActivity);
    }

    /**
     * AlertDialog installs its own layout when it is first shown, so the custom view is set
     * afterwards to replace it. The view is detached from any earlier parent because a View can
     * have only one parent. Any exception is logged together with the message text.
     */
    public final void showDialogWithView(AlertDialog alertDialog, View view, String msg) {
        try {
            if (needShowListeners) {
                alertDialog.setOnShowListener(dialogInterface -> onDialogShow(dialogInterface));
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (dismissCallback != null) {
                            dismissCallback.onDismiss();
                        }
                    }
                });
            }
            alertDialog.show();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width comes from dialogWidth, which showAlertDialog sets to the screen width minus
            // 4dp while it is still 0.
            attributes.width = dialogWidth;
            window.setGravity(Gravity.CENTER);
            // Passing the window attributes applies that width to the content view's layout.
            alertDialog.setContentView(view, attributes);
        } catch (Exception e) {
            Logger2.logDebug("alertShowError", "AlertDialogMsgContent:" + msg + "    ExceptionMsg:" + e.toString());
        }
    }

    public void showCountDownDialog(X5MsgTransmit.AlertMessage alertMessage, int countDownSeconds) {
        // Countdown form: centered text, a close button that closes, and the current-activity
        // context requested. A count of 0 falls back to the plain immediate or queued path.
        showDialogInternal(alertMessage, AlertDialogType.Normal, countDownSeconds, false, true, false, true);
    }

    // Forms the callers use for the methods above.
    public void showDialogWithCountDown(X5MsgTransmit.AlertMessage alertMessage, int countDownSeconds) {
        showCountDownDialog(alertMessage, countDownSeconds);
    }

    public View showAlert(X5MsgTransmit.AlertMessage alertMessage) {
        return createDialogView(alertMessage);
    }

    public View showAlert(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type, boolean contentAlignLeft) {
        return createDialogViewWithType(alertMessage, type, contentAlignLeft);
    }

    public View showAlert(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type, boolean contentAlignLeft,
            boolean needGetCurrentActivity) {
        return createDialogViewWithType(alertMessage, type, contentAlignLeft, needGetCurrentActivity);
    }

    public View createDialogViewWithFlag(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type, boolean contentAlignLeft) {
        return createDialogViewWithType(alertMessage, type, contentAlignLeft);
    }

    public View createDialogViewWithOptions(X5MsgTransmit.AlertMessage alertMessage, AlertDialogType type,
            boolean contentAlignLeft, boolean needCloseBtn, boolean cancelBtnNeedConfirmStyle, boolean needGetCurrentActivity) {
        return createDialogViewWithType(alertMessage, type, contentAlignLeft, needCloseBtn, cancelBtnNeedConfirmStyle,
                needGetCurrentActivity);
    }

    /**
     * A dialog given by its text alone; it shows as a message without a title.
     */
    public interface DialogUI {
        String getContent();
    }

    public View createDialogViewWithFlags(final DialogUI dialogUI, AlertDialogType type, boolean contentAlignLeft,
            boolean needGetCurrentActivity) {
        // Wraps the plain text in an AlertMessage with an empty title and routes it like any other
        // message.
        return createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(dialogUI.getContent()) {
            @Override
            public String getTitle() {
                return "";
            }
        }, type, contentAlignLeft, needGetCurrentActivity);
    }

    public void dismiss() {
        // Alias of dismissDialog: closes without moving the queue on.
        dismissDialog();
    }

    public void dismissDialogAndNext() {
        // Alias of dismissDialogAndShowNext.
        dismissDialogAndShowNext();
    }

    public void removeDialog(X5MsgTransmit.AlertMessage alertMessage) {
        closeDialog(alertMessage);
    }

    public boolean isCurrentDialogShowing() {
        return isDialogShowing();
    }

    public ArrayList<DialogQueueItem> getDialogList() {
        return getDialogQueue();
    }

    public void addToShowQueue(int queueType, AlertDialogType showType, HashMap<String, Object> param) {
        // Same as enqueueDialog, under the name callers use.
        enqueueDialog(queueType, showType, param);
    }

    public void removeFromShowQueue(int queueType, AlertDialogType showType, boolean showNext) {
        removeDialogs(queueType, showType, showNext);
    }

    public View createOfflineDialogView(X5MsgTransmit.AlertMessage alertMessage, boolean contentAlignLeft) {
        // contentAlignLeft ends up as the offline dialog's chosen flag.
        return createDialogViewWithType(alertMessage, AlertDialogType.Other, contentAlignLeft);
    }

    /**
     * Builds and shows one dialog for dialogUI. It stores the arguments for refreshCurrentDialog,
     * creates a new AlertDialog in the primary or secondary slot, builds the view through
     * getAlertView with listeners that close and advance the queue, wires the back key, starts the
     * countdown when countDown is above 0, then shows it. Returns the content view.
     */
    public final View showAlertDialog(X5MsgTransmit.AlertMessage dialogUI, boolean secondary, boolean contentAlignLeft,
            boolean needCloseBtn, boolean cancelBtnNeedConfirmStyle, boolean needGetCurrentActivity) {
        // refreshCurrentDialog reads these keys back; "logout_alert" holds the secondary flag.
        dialogParams.put("AlertDialogUI", dialogUI);
        dialogParams.put("logout_alert", secondary);
        dialogParams.put("contentAlignLeft", contentAlignLeft);
        dialogParams.put("needCloseBtn", needCloseBtn);
        dialogParams.put("cancleBtnNeedConfirmStyle", cancelBtnNeedConfirmStyle);
        dialogParams.put("needGetCurrentActivity", needGetCurrentActivity);
        String okName = dialogUI.okName();
        String cancelName = dialogUI.cancelName();
        String middleName = dialogUI.middleName();
        String msgColor = dialogUI.setmsgContentColor();
        String titleColor = dialogUI.setTitleColor();
        // Kept in a shared field and read by the listeners at click time, so it reflects the most
        // recently built dialog.
        shieldDismissClick = dialogUI.isShieldDissDialogClick();
        if (!secondary) {
            // A new dialog is created each time; the previous primary dialog is not closed here.
            dialog = new AlertDialog.Builder(getActivityContext(needGetCurrentActivity), R.style.x5_frmwk_dialog)
                    .setCancelable(dialogUI.cancelAble()).create();
        } else {
            secondaryDialog = new AlertDialog.Builder(getActivityContext(needGetCurrentActivity), R.style.x5_frmwk_dialog)
                    .setCancelable(dialogUI.cancelAble()).create();
        }
        // Computed once as the screen width minus 4dp, then kept for later dialogs.
        if (dialogWidth == 0) {
            dialogWidth = DensityUtil.screenWidth - DensityUtil.dpToPx(4.0F);
        }
        AlertDialog alertDialog = secondary ? secondaryDialog : dialog;
        alertDialog.getWindow().setDimAmount(0.4F);
        // The message text comes from the stored context, not from the activity context used to
        // build the dialog.
        String msg = dialogUI.getMsg(context);
        // Each button listener exists only when its label is non-null, and that choice decides
        // between the one-button and two-button layout in getAlertView.
        View view = getAlertView(dialogUI.getAlertWidth(), msgColor, titleColor, dialogUI.getAlertHeight(),
                dialogUI.getSelfContentView(), dialogUI.getTitle(), dialogUI.msgContentTitle(), msg,
                okName != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUI.clickOKButton(v);
                // A shielded dialog stays open after the callback. Otherwise it closes, the
                // message is told, and the queue moves on, in that order.
                if (!shieldDismissClick) {
                    dismissDialogSafely(alertDialog);
                    dialogUI.onAlertDialogDismiss();
                    showNextDialog();
                }
            }
        } : null, okName, cancelName != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUI.cancelButton();
                if (!shieldDismissClick) {
                    dismissDialogSafely(alertDialog);
                    dialogUI.onAlertDialogDismiss();
                    showNextDialog();
                }
            }
        } : null, cancelName, middleName != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUI.middleButton();
                if (!shieldDismissClick) {
                    dismissDialogSafely(alertDialog);
                    dialogUI.onAlertDialogDismiss();
                    showNextDialog();
                }
            }
        } : null, middleName, dialogUI.getOtherView(), dialogUI.IsAddEnterBeforMsg(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUI.closeButton();
                // The close button closes the dialog only when it was built with needCloseBtn,
                // whatever shieldDismissClick says.
                if (needCloseBtn) {
                    dismissDialogSafely(alertDialog);
                    dialogUI.onAlertDialogDismiss();
                    showNextDialog();
                }
            }
        }, contentAlignLeft, needCloseBtn, cancelBtnNeedConfirmStyle, needGetCurrentActivity, dialogUI.showTitle());
        // When the dialog is cancelled, the content view is detached from its parent window.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only the back key's release is acted on; the press is consumed so the dialog's
                // default cancel does not run first. Every back event is consumed and other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Checks run in order: the manager lock, then page-host blocking, then
                    // shielding. Any of them keeps the dialog open.
                    if (locked) {
                        return true;
                    }
                    if (isBackKeyBlocked()) {
                        return true;
                    }
                    // A shielded dialog only gets closeButton and stays open. Otherwise, with a
                    // cancel label the cancel callback runs, or the OK callback if
                    // isReverseButtonLogicWhenClickBack is true, and then the dialog closes and
                    // the queue moves on.
                    if (shieldDismissClick) {
                        dialogUI.closeButton();
                    } else if (dialogUI.cancelName() != null) {
                        if (!dialogUI.isReverseButtonLogicWhenClickBack()) {
                            dialogUI.cancelButton();
                        } else {
                            dialogUI.clickOKButton();
                        }
                        dismissDialogSafely(alertDialog);
                        dialogUI.onAlertDialogDismiss();
                        showNextDialog();
                    } else {
                        dismissDialogSafely(alertDialog);
                        dialogUI.onAlertDialogDismiss();
                        showNextDialog();
                    }
                    return true;
                }
                return false;
            }
        });
        // These hooks let the message adjust the standard views; the middle button also goes to
        // dealCancelBt.
        dialogUI.dealScrollView((ScrollView) view.findViewById(R.id.sv_alert_msg));
        dialogUI.dealOkBt((TextView) view.findViewById(R.id.bt_alert_ok));
        dialogUI.dealCancelBt((TextView) view.findViewById(R.id.bt_alert_cancel));
        dialogUI.dealCancelBt((TextView) view.findViewById(R.id.bt_alert_middle));
        ((TextView) view.findViewById(R.id.tv_alert_msg))
                .setGravity(dialogUI.isMsgContentCenterHorizontal() ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
        // The gravity just set from isMsgContentCenterHorizontal replaces getAlertView's alignment
        // for the titled message view, and dealHtmlView gets the final say.
        dialogUI.dealHtmlView((TextView) view.findViewById(R.id.tv_alert_msg));
        // Fixed-period ticks on a Timer thread, starting at once and 1s apart. Example with
        // countDown 3: the ticks at 0s, 1s and 2s send message 1 and bring the count to 2, 1 and
        // 0, and the tick at 3s sends expiry message 2.
        if (countDown > 0) {
            countDownTimer = new Timer();
            countDownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (countDown > 0) {
                        countDownHandler.sendEmptyMessage(1);
                        countDown--;
                        // Runs on the timer thread and passes the value after it has been reduced.
                        currentDialogUI.countDown(countDown);
                    } else {
                        countDownHandler.sendEmptyMessage(2);
                    }
                }
            }, 0L, 1000L);
        }
        // The tip is shown only while a countdown runs; with 0 it is hidden.
        if (countDownText != null) {
            if (countDown == 0) {
                countDownText.setVisibility(View.GONE);
            } else {
                countDownText.setVisibility(View.VISIBLE);
            }
        }
        dialogUI.dealCountText((TextView) view.findViewById(R.id.tv_dialog_tips));
        showDialogWithView(alertDialog, view, msg);
        return view;
    }

    /**
     * Shows the offline-style dialog outside the primary slot. It is never stored in dialog, so
     * isShowing and the countdown ignore it, and in this class only its own buttons close it.
     */
    public final View showOfflineDialog(X5MsgTransmit.AlertMessage alertMessage, boolean needGetCurrentActivity, boolean chosen) {
        String cancelName = alertMessage.cancelName();
        String okName = alertMessage.okName();
        String msg = alertMessage.getMsg(context);
        // chooseView, if an earlier toggle set it, is set to match chosen before the new view is
        // built.
        if (chooseView != null) {
            if (chosen) {
                chooseView.setSelected(true);
            } else {
                chooseView.setSelected(false);
            }
        }
        shieldDismissClick = alertMessage.isShieldDissDialogClick();
        AlertDialog offlineDialog = new AlertDialog.Builder(getActivityContext(false), R.style.x5_frmwk_dialog).create();
        View view = getOfflineAlertView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseView != null) {
                    // The reported choice comes from the last toggled choose view when there is
                    // one, otherwise from the starting chosen flag.
                    alertMessage.clickCanceButton(chooseView.isSelected());
                } else {
                    alertMessage.clickCanceButton(chosen);
                }
                if (!shieldDismissClick) {
                    dismissDialogSafely(offlineDialog);
                    alertMessage.onAlertDialogDismiss();
                    showNextDialog();
                }
            }
        }, cancelName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseView != null) {
                    alertMessage.clickOKButton(chooseView.isSelected());
                } else {
                    alertMessage.clickOKButton(chosen);
                }
                if (!shieldDismissClick) {
                    dismissDialogSafely(offlineDialog);
                    alertMessage.onAlertDialogDismiss();
                    showNextDialog();
                }
            }
        }, okName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the icon's selected state and remembers the icon for the confirm and
                // cancel callbacks.
                if (v.isSelected()) {
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                }
                chooseView = v;
            }
        }, msg, needGetCurrentActivity, chosen);
        // Show and dismiss listeners are attached only when needShowListeners is true; both
        // branches then show the dialog.
        if (needShowListeners) {
            offlineDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    if (showCallback != null) {
                        showCallback.onShow();
                    }
                }
            });
            offlineDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (dismissCallback != null) {
                        dismissCallback.onDismiss();
                    }
                }
            });
            offlineDialog.show();
        } else {
            offlineDialog.show();
        }
        // As in showDialogWithView: detach the view from any old parent, then replace the shown
        // layout. Here the window keeps its default width.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        Window window = offlineDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        offlineDialog.setContentView(view, attributes);
        // Made non-cancelable after showing, so neither the back key nor a touch outside closes
        // it.
        offlineDialog.setCancelable(false);
        offlineDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    /**
     * 关闭所有弹窗并清空队列后，以二次弹框显示
     */
    public void showTopDialog(X5MsgTransmit.AlertMessage alertMessage) {
        // A null message is ignored, and the open dialogs and the queue are left untouched.
        if (alertMessage == null) {
            return;
        }
        dismissDialogSafely(secondaryDialog);
        dismissDialogSafely(dialog);
        dialogQueue.clear();
        // Zeroing countDown stops showAlertDialog from starting a timer for this dialog.
        countDown = 0;
        // Shown as a secondary dialog with centered text and a working close button.
        showAlertDialog(alertMessage, true, false, true, false, false);
    }

    /**
     * Defers to the page host, so the back key cannot close a dialog while the page host reports
     * that it is blocking.
     */
    public final boolean isBackKeyBlocked() {
        return AppServices.peekInstance().getPageHost().isBlocking();
    }

    /**
     * 下一步弹出新的窗框 show next dialog
     */
    public void showNextDialog() {
        // Always stops and zeroes the countdown first, so the next dialog starts one only when its
        // queue item carries a count.
        cancelCountDownTimer();
        countDown = 0;
        if (dialogQueue.size() > 0) {
            DialogQueueItem item = dialogQueue.get(0);
            // Removed before showing, so the dialog on screen is no longer in the queue and
            // closeDialog finds it through currentDialogUI instead.
            dialogQueue.remove(0);
            // COMMON items, and any other queue types besides ADV, TEEN and VERSION_UPDATE, are
            // shown here with the item's stored flags. ADV and TEEN are posted as a
            // DialogQueueEvent for code outside this class. A VERSION_UPDATE item is removed with
            // nothing shown or posted.
            if (item.queueType != AlertDialogQueShowType.ADV.ordinal()
                    && item.queueType != AlertDialogQueShowType.VERSION_UPDATE.ordinal()
                    && item.queueType != AlertDialogQueShowType.TEEN.ordinal()) {
                countDown = item.countDown;
                // A non-Normal item turns normalAllowed off, so plain dialogs then queue behind
                // it.
                normalAllowed = item.type == AlertDialogType.Normal;
                currentDialogUI = item.alertMessage;
                showAlertDialog(currentDialogUI, false, item.contentAlignLeft, item.needCloseBtn,
                        item.cancelBtnNeedConfirmStyle, item.needGetCurrentActivity);
            } else if (item.queueType == AlertDialogQueShowType.ADV.ordinal()
                    || item.queueType == AlertDialogQueShowType.TEEN.ordinal()) {
                DialogQueueEvent event = new DialogQueueEvent();
                event.setQueueType(item.queueType);
                event.setParams(item.params);
                EventBus.getDefault().post(event);
            }
        } else {
            // Empty queue: the manager goes back to idle, forgets both dialogs and the tip view,
            // and lets plain dialogs show at once again.
            dialog = null;
            secondaryDialog = null;
            countDownText = null;
            currentDialogUI = null;
            normalAllowed = true;
        }
    }

    /**
     * Compared by ordinal against DialogQueueItem.queueType, so COMMON is 0 and changing the order
     * of the constants changes the meaning of stored queue types.
     */
    public enum AlertDialogQueShowType {
        COMMON,
        ADV,
        VERSION_UPDATE,
        TEEN
    }

    /**
     * The ordinal order is the queue priority that enqueueDialogItem uses, so reordering the
     * constants reorders the queue.
     */
    public enum AlertDialogType {
        Normal,
        Special,
        Other
    }

    /**
     * One waiting dialog: its message, countdown and showAlertDialog flags, or for enqueueDialog
     * entries a queueType plus params. The defaults below stay only where the code that queues the
     * item leaves a field unset.
     */
    public static class DialogQueueItem {
        /**
         * Extra data for ADV and TEEN entries, passed to the posted DialogQueueEvent.
         */
        public HashMap<String, Object> params;
        public boolean contentAlignLeft = true;
        public boolean needCloseBtn = true;
        /**
         * 0 is COMMON's ordinal, so items queued by showDialogInternal are shown as alerts by
         * showNextDialog.
         */
        public int queueType = 0;
        public boolean cancelBtnNeedConfirmStyle = false;
        public boolean needGetCurrentActivity = false;
        public X5MsgTransmit.AlertMessage alertMessage;
        public int countDown;
        public AlertDialogType type;

        /**
         * Plain entry: no countdown and type Normal.
         */
        public DialogQueueItem(X5MsgTransmit.AlertMessage alertMessage) {
            this(alertMessage, 0, AlertDialogType.Normal);
        }

        public DialogQueueItem(X5MsgTransmit.AlertMessage alertMessage, int countDown, AlertDialogType type) {
            this.alertMessage = alertMessage;
            this.countDown = countDown;
            this.type = type;
        }
    }

    /**
     * Views of one offline dialog, stored as the view's tag by getOfflineAlertView.
     */
    public class OfflineViewHolder {
        public ImageView chooseIcon;
        public Button confirmButton;
        public Button cancelButton;
        public TextView contentText;

        public OfflineViewHolder() {}
    }

    /**
     * Views of one alert, looked up once in getAlertView and stored as the view's tag.
     */
    public class AlertViewHolder {
        public ImageView background;
        public FrameLayout otherViewContainer;
        public RelativeLayout msgBox;
        public ScrollView scrollView;
        public TextView titleText;
        public X5HtmlTextView msgText;
        public LinearLayout noTitleLayout;
        public X5HtmlTextView noTitleMsgText;
        public TextView okButton;
        public TextView linkButton;
        public TextView cancelButton;
        public TextView middleButton;
        public TextView closeButton;
        public RelativeLayout closeLayout;
        public View topOtherView;
        public ImageView line;

        public AlertViewHolder() {}
    }
}
