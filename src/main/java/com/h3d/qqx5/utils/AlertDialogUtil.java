/*
 * Runs one app-wide alert dialog, a priority-ordered waiting list of further dialogs, and a
 * separate full-screen loading overlay. create2 must run before anything else, because getInstance
 * throws until an instance exists. showDialog and showAlert either display a request at once or
 * hand it to enqueue. createDialogView builds the AlertDialog, fills it through buildAlertLayout,
 * wires the buttons and the back key, and may start a once-per-second Timer that posts to handler;
 * every path that closes a dialog ends in showNextQueued. These methods share the fields dialog,
 * currentDialogUI, countDown, canQueue, useBlueText, tipsView and shieldDismiss.
 */
package com.h3d.qqx5.utils;

import com.h3d.x51gameapp.utils.LogUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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

import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.application.ViewRecycler;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.version_update.DownloadTaskManager;
import com.h3d.qqx5.ui.control.NoAutoLineText;
import com.h3d.qqx5.ui.dialog.common.listener.DialogListener;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通用弹板工具类
 */
public class AlertDialogUtil {
	private static final String TAG = "AlertDialogUtil";

	/**
	 * Means "no countdown" in countDown, "not yet measured" in dialogWidth, and is also the mask
	 * color that hideLoadDialog passes.
	 */
	private static final int UNSET = 0;
	/**
	 * ARGB color int that showLoadDialog hands to setBackgroundColor for the loading overlay.
	 */
	private static final int DEFAULT_MASK_COLOR = 0x99000000;

	private Context context;
	/**
	 * Seconds left on the current dialog. The Timer thread decrements it and handler reads it when
	 * it redraws the label.
	 */
	private int countDown;
	/**
	 * Replaced with a new Timer each time a countdown starts, because a java.util.Timer that has
	 * been cancelled cannot schedule tasks again.
	 */
	Timer countDownTimer = new Timer();

	/**
	 * dialog holds the normal and queued path and queueDialog the exclusive path. buildingDialog
	 * is whichever one createDialogView is building, so buildAlertLayout can adjust its window.
	 */
	private AlertDialog dialog, queueDialog, buildingDialog;

	/**
	 * True while no dialog is showing or the shown one is Normal. When false, a plain Normal
	 * request waits in the queue instead of replacing the current dialog.
	 */
	private boolean canQueue = true;
	/**
	 * Set for SupportInvite dialogs. buildAlertLayout reads it to color the message text blue.
	 */
	private boolean useBlueText;

	/**
	 * Countdown label of the most recently built layout. buildAlertLayout reassigns it and
	 * showNextQueued clears it when the queue runs empty.
	 */
	private TextView tipsView;
	private ShowCallback showCallback;

	public interface ShowCallback {
		void onBeforeShow();
	}

	/**
	 * Declaration order is the queue priority, because enqueue compares ordinals and lower ones go
	 * first. SupportInvite (ordinal 0) also gets a 120-second countdown in showDialog.
	 */
	public enum AlertDialogType {
		SupportInvite, // 支持邀请观众视频
		JoinSupportRes, // 接收观众加入支持结果
		SupportExpel, // 被主播移出支持名单
		ChangeSupportAnchor, // 主播身份变动
		SupportDemise, // 禅让
		SupportDismiss, // 解散支持团
		Normal, // 一般弹框
		CommonQueue, // 排队显示的通用弹框
		Special // 特殊情况，是否排队都可以显示
	}

	/**
	 * A pending request. delay becomes countDown when showNextQueued takes it off the queue.
	 */
	class QueuedDialog {
		public CommonDialog.ConfirmDialogBuilder dialogUI;
		public int delay;
		public AlertDialogType type;

		/**
		 * A plain request with no countdown and Normal priority.
		 */
		public QueuedDialog(CommonDialog.ConfirmDialogBuilder dialogUI) {
			this(dialogUI, 0, AlertDialogType.Normal);
		}

		public QueuedDialog(CommonDialog.ConfirmDialogBuilder dialogUI,
				int delay, AlertDialogType type) {
			this.dialogUI = dialogUI;
			this.delay = delay;
			this.type = type;
		}
	}

	/**
	 * Builder of the dialog on screen. The countdown-expiry handler and isCurrentDialog compare
	 * against it by reference.
	 */
	private CommonDialog.ConfirmDialogBuilder currentDialogUI;
	/**
	 * Kept sorted by type ordinal by enqueue, first-in first-out within one type; showNextQueued
	 * always takes index 0.
	 */
	private List<QueuedDialog> queue = new ArrayList<QueuedDialog>();

	/**
	 * A no-argument Handler binds to the Looper of the thread that creates this instance, so Timer
	 * ticks touch views there. what 1 redraws the countdown label and what 2 means the countdown
	 * has run out.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (tipsView != null) {
					// Reads the shared countDown when the message is handled, not the value at the
					// moment the Timer sent it.
					tipsView.setText(countDown + "s");
				}
				break;
			case 2:
				// Stops the Timer, which would otherwise keep sending message 2 every second once
				// countDown reaches zero.
				countDownTimer.cancel();
				// onCountDown fires only if the dialog was still on screen. The queue advances
				// either way, so a dialog hidden early by hideDialog still hands over to the next
				// request when its time runs out.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					if (currentDialogUI != null) {
						currentDialogUI.onCountDown();
					}
				}
				// 下一个对话框
				showNextQueued();
				break;
			}
		};
	};
	/**
	 * Computed lazily by createDialogView as screen width minus 4dp, then reused for every later
	 * dialog.
	 */
	private int dialogWidth = UNSET;

	private static AlertDialogUtil sInstance;

	/**
	 * As a signed int this equals DEFAULT_MASK_COLOR, so the first showLoadDialog call leaves the
	 * overlay's own background color in place.
	 */
	private int loadingColor = -1728053248;
	/**
	 * Copied from each builder as it is built. When true, buttons run their callbacks without
	 * closing the dialog, the close layout is shown, and the back key calls closeButton. Listeners
	 * read the field at click time.
	 */
	private boolean shieldDismiss = false;
	private View loadingView;
	private ProgressBar loadingBar;

	private AlertDialogUtil() {

	}

	/**
	 * Throws until create2 has run, and again after release.
	 */
	public static AlertDialogUtil getInstance() throws IllegalArgumentException {
		if (sInstance == null) {
			throw new IllegalArgumentException("参数context没有被初始化!!!!");
		}

		return sInstance;
	}

	/**
	 * Drops the instance, its queue and its dialog references; the next create2 starts afresh with
	 * a new context.
	 */
	public static void release() {
		sInstance = null;
	}

	/**
	 * Only the first call stores its context. Later calls return the existing instance and ignore
	 * their argument.
	 */
	public static AlertDialogUtil create2(Context context) {
		if (sInstance == null) {
			synchronized (AlertDialogUtil.class) {
				if (sInstance == null) {
					sInstance = new AlertDialogUtil();
					sInstance.context = context;
				}
			}
		}
		return sInstance;
	}

	public void setShowCallback(ShowCallback showCallback) {
		this.showCallback = showCallback;
	}

	public View showDialog(CommonDialog.ConfirmDialogBuilder dialogUI) {
		return showDialog(dialogUI, AlertDialogType.Normal);
	}

	public View showDialog(CommonDialog.ConfirmDialogBuilder dialogUI,
			AlertDialogType type) {
		// SupportInvite gets a 120-second countdown and every other type gets none, which decides
		// which branch of showAlert runs.
		return showAlert(dialogUI, type, type == AlertDialogType.SupportInvite ? 120
				: 0);
	}

	public void showDialog(CommonDialog.ConfirmDialogBuilder dialogUI,
			int cowntDown) {
		// Always typed Normal. A nonzero count sends the request through showAlert's second
		// branch, so it waits behind any dialog that is showing.
		showAlert(dialogUI, AlertDialogType.Normal, cowntDown);
	}

	/** 关闭当前弹框并显示队列中的下一个 */
	public void hideAndShowNext() {
		// Advances the queue only when something was actually showing; otherwise it does nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			showNextQueued();
		}
	}

	/**
	 * 隐藏弹框
	 */
	public void hideDialog() {
		// Neither advances the queue nor stops the countdown, and currentDialogUI keeps pointing
		// at the hidden builder.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 获得弹框实例
	 */
	public AlertDialog getDialog() {
		return dialog;
	}

	public boolean isDialogShowing() {
		return dialog != null && dialog.isShowing();
	}

	/**
	 * 显示弹框
	 */
	public View showAlert(CommonDialog.ConfirmDialogBuilder dialogUI,
			AlertDialogType type, int countDown) {
		// A null builder is ignored and yields a null view.
		if (dialogUI == null) {
			return null;
		}

		View dialogView = null;

		// Special always wins. It drops every pending request and replaces the current dialog at
		// once, and returns null even though a view was built.
		if (type.equals(AlertDialogType.Special)) {
			LogUtils.debug(TAG, "alertDialog==Special: come in!!!");
			if (queue.size() == 0) {
				dismissAndShow(dialogUI);
				return null;
			} else if (queue.size() != 0) {
				LogUtils.debug(TAG, "alertDialog==Special: dismiss!=0");
				queue.clear();
				dismissAndShow(dialogUI);
				return null;
			}
		}

		// A Normal request with no countdown shows at once, replacing the current dialog, only
		// when nothing is waiting and the current dialog is Normal or absent. Otherwise it is
		// queued.
		if (type.equals(AlertDialogType.Normal) && countDown == 0) {
			if (queue.size() == 0 && canQueue) {
				LogUtils.debug(TAG, "alertDialog==Special: Normal==countDown==111");
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// The outgoing dialog may have had a countdown; cancelling here stops its ticks
				// from closing the new dialog.
				countDownTimer.cancel();
				currentDialogUI = dialogUI;
				canQueue = true;
				useBlueText = false;

				this.countDown = countDown;
				dialogView = createDialogView(dialogUI, false);
			} else {
				LogUtils.debug(TAG, "alertDialog==Special: Normal==countDown==222");
				enqueue(new QueuedDialog(dialogUI));
			}
		} else {
			// Any other type, or a Normal one with a countdown, waits behind whatever is showing,
			// even a plain Normal dialog. For example, a SupportInvite shown on an empty screen
			// sets canQueue false and useBlueText true, so a later plain Normal request goes to
			// the queue.
			if (dialog != null && dialog.isShowing()) {
				LogUtils.debug(TAG, "alertDialog==Special: Normal==countDown==333");
				enqueue(new QueuedDialog(dialogUI, countDown, type));
			} else {
				LogUtils.debug(TAG, "alertDialog==Special: Normal==countDown==444");
				canQueue = type == AlertDialogType.Normal;
				useBlueText = type == AlertDialogType.SupportInvite;

				this.countDown = countDown;
				currentDialogUI = dialogUI;
				dialogView = createDialogView(dialogUI, false);
			}
		}
		// Null whenever the request was queued rather than shown.
		return dialogView;
	}

	/**
	 * 清空弹框队列
	 */
	public void clearQueue() {
		// Removes only waiting requests; the dialog on screen stays.
		boolean b1 = queue != null;
		boolean b2 = queue.size() > 0;
		if (b1 & b2) {
			queue.clear();
		}
	}

	/**
	 * 关闭当前弹框并立即显示新弹框
	 */
	private void dismissAndShow(CommonDialog.ConfirmDialogBuilder dialogUI) {
		// Used for Special requests. countDown is reset, so createDialogView starts no Timer.
		// canQueue is left as it was.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		LogUtils.debug(TAG, "alertDialog==Special: dismiss==after");
		countDownTimer.cancel();
		countDown = UNSET;
		useBlueText = false;
		currentDialogUI = dialogUI;
		createDialogView(dialogUI, false);
	}

	public void showNextQueued() {
		// The single point where the queue advances. Button clicks, the back key, countdown
		// expiry, hideAndShowNext and dismiss requests all end here.
		countDownTimer.cancel(); // stop previous countdown timer
		countDown = UNSET;
		if (queue.size() > 0) {
			// Index 0 is the highest-priority, longest-waiting request.
			QueuedDialog dialog = queue.get(0);
			queue.remove(0);
			// The stored delay is restored before createDialogView, which starts a Timer only when
			// this is above zero.
			countDown = dialog.delay;
			canQueue = dialog.type == AlertDialogType.Normal;
			useBlueText = dialog.type == AlertDialogType.SupportInvite;
			currentDialogUI = dialog.dialogUI;
			createDialogView(dialog.dialogUI, false);
		} else {
			// With nothing waiting, all display state is reset, so the next plain Normal request
			// shows immediately.
			this.dialog = null;
			queueDialog = null;
			tipsView = null;
			currentDialogUI = null;
			canQueue = true;
		}
	}

	/**
	 * 入队列
	 */
	private void enqueue(QueuedDialog item) {
		// find appropriate index to insert
		int i = queue.size();
		// Finds the first entry with a larger ordinal and inserts before it. With queue
		// [SupportInvite, Normal, CommonQueue], a new Normal (ordinal 6) stops at CommonQueue (7)
		// at index 2, landing after the existing Normal.
		for (int index = 0; index < queue.size(); ++index) {
			QueuedDialog dialog = queue.get(index);
			if (dialog.type.ordinal() > item.type.ordinal()) {
				i = index;
				break;
			}
		}

		queue.add(i, item);
	}

	/**
	 * 从弹框队列移除对话框
	 */
	public void removeFromQueue(CommonDialog.ConfirmDialogBuilder dialogUI) {
		// Matches by reference and removes only the first hit; a dialog already on screen is not
		// affected.
		LogUtils.debug(TAG,
				"(removeDialogItemByAlertDialogUI) alertDialogUI:"
						+ dialogUI.hashCode());
		int removeIndex = -1;
		if (this.queue != null && this.queue.size() > 0) {
			int size = this.queue.size();
			for (int i = 0; i < size; i++) {
				QueuedDialog currentIndexQueuedDialog = this.queue.get(i);
				CommonDialog.ConfirmDialogBuilder currentIndexAlertDialogUI = currentIndexQueuedDialog.dialogUI;
				LogUtils.debug(TAG,
						"(removeDialogItemByAlertDialogUI) currentIndexAlertDialogUI:"
								+ currentIndexAlertDialogUI);
				if (currentIndexAlertDialogUI == dialogUI) {
					LogUtils.error(TAG,
							"(removeDialogItemByAlertDialogUI) currentIndexAlertDialogUI == alertDialogUI removeIndex:"
									+ removeIndex);
					removeIndex = i;
					break;
				}
			}
		}

		if (removeIndex != -1) {
			this.queue.remove(removeIndex);
		}

	}

	/**
	 * exclusive=true builds into queueDialog and leaves dialog untouched. It returns the inflated
	 * view after the dialog has been shown.
	 */
	private View createDialogView(
			final CommonDialog.ConfirmDialogBuilder dialogUI, boolean exclusive) {

		final String okName = dialogUI.okName();
		final String cancelName = dialogUI.cancelName();
		final String middleName = dialogUI.middleName();

		// Read before buildAlertLayout, which decides from it whether to show the close layout.
		shieldDismiss = dialogUI.isShieldDissDialogClick();

		if (!exclusive) {
			// A fresh AlertDialog is made on every call; the previous one is only replaced in the
			// field, not dismissed here.
			dialog = new AlertDialog.Builder(sInstance.context, R.style.dialog)
					.setCancelable(dialogUI.cancelAble()).create();
		} else {
			queueDialog = new AlertDialog.Builder(sInstance.context,
					R.style.dialog).setCancelable(dialogUI.cancelAble())
					.create();
		}

		// Measured once and kept; showInDialog applies it as the window width.
		if (dialogWidth == UNSET) {
			dialogWidth = DensityUtil.screenWidth
					- DensityUtil.dpToPx(4.0f);
		}

		// Listeners capture target, so each one closes its own dialog even after the dialog or
		// queueDialog field has been reassigned.
		final AlertDialog target = exclusive ? queueDialog : dialog;
		// Has to be set before buildAlertLayout, which may move this dialog's window up for
		// version-update content.
		buildingDialog = target;
		String msg = dialogUI.getMsg(context);

		// A null okName, cancelName or middleName produces a null listener. buildAlertLayout uses
		// those nulls to choose between a single-button and a multi-button layout.
		final View view = buildAlertLayout(dialogUI.getAlertWidth(),
				dialogUI.getAlertHeight(), dialogUI.getSelfContentView(),
				dialogUI.getTitle(), dialogUI.msgContentTitle(), msg,
				okName == null ? null : new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The builder's callback runs first; then, unless dismissal is shielded,
						// the dialog closes, the builder is told, and the next queued request is
						// shown.
						dialogUI.clickOKButton(v);
						if (!shieldDismiss) {
							target.dismiss();
							dialogUI.onAlertDialogDismiss();
							showNextQueued();
						}
					}
				}, okName, cancelName == null ? null
						: new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialogUI.cancelButton();
								if (!shieldDismiss) {
									target.dismiss();
									dialogUI.onAlertDialogDismiss();
									showNextQueued();
								}
							}
						}, cancelName, middleName == null ? null
						: new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialogUI.middleButton();
								if (!shieldDismiss) {
									target.dismiss();
									dialogUI.onAlertDialogDismiss();
									showNextQueued();
								}
							}
						}, middleName, dialogUI.getOtherView(),
				dialogUI.IsAddEnterBeforMsg(), new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogUI.closeButton();
						if (!shieldDismiss) {
							target.dismiss();
							dialogUI.onAlertDialogDismiss();
							showNextQueued();
						}
					}
				});

		// after cancelled, remove view from parent
		target.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling detaches the view from its parent but does not advance the queue.
				ViewGroup parent = (ViewGroup) view.getParent();
				if (parent != null) {
					parent.removeView(view);
				}
			}
		});

		// listen 'back' to give chance to cancel
		target.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back is always consumed. During an active update it does nothing, so the dialog
				// cannot be escaped.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// 正在更新不能点击取消
					if (DownloadTaskManager.isUpdating)
						return true;
					if (shieldDismiss) {
						dialogUI.closeButton();
					} else {
						if (dialogUI.cancelName() != null) {
							// With reversed back logic, the cancel callback is skipped but the
							// dialog still closes and the queue still advances.
							if (!dialogUI.isReverseButtonLogicWhenClickBack())
								dialogUI.cancelButton();
							target.dismiss();
							dialogUI.onAlertDialogDismiss();
							showNextQueued();
						} else {
							target.dismiss();
							dialogUI.onAlertDialogDismiss();
							showNextQueued();
						}
					}
					return true;
				}
				return false;
			}
		});

		// Builder hooks get the raw child views after the layout and listeners are in place, so
		// they can override styling.
		dialogUI.dealScrollView((ScrollView) view.findViewById(R.id.sv_alert_msg));
		dialogUI.dealOkBt((Button) view.findViewById(R.id.bt_alert_ok));
		dialogUI.dealCancelBt((Button) view.findViewById(R.id.bt_alert_cancel));
		dialogUI.dealCancelBt((Button) view
				.findViewById(R.id.bt_alert_middle));
		dialogUI.dealMsgTV((TextView) view.findViewById(R.id.tv_alert_msg));

		// Both message TextViews get the alignment, because which one is visible depends on
		// whether a title exists.
		TextView alet_text = (TextView) view.findViewById(R.id.tv_alert_msg);
		alet_text
				.setGravity(dialogUI.isMsgContentCenterHorizontal() ? Gravity.CENTER_HORIZONTAL
						: Gravity.LEFT);
		alet_text = (TextView) view.findViewById(R.id.tv_alert_no_title_msg);
		alet_text
				.setGravity(dialogUI.isMsgContentCenterHorizontal() ? Gravity.CENTER_HORIZONTAL
						: Gravity.LEFT);

		// Each tick sends message 1 and decrements. With countDown 3, ticks at 0, 1 and 2 seconds
		// bring it to 0, and the tick at 3 seconds sends message 2, closing the dialog about 3
		// seconds after it appears.
		if (countDown > 0) {
			countDownTimer = new Timer();
			countDownTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					if (countDown > 0) {
						handler.sendEmptyMessage(1);
						countDown--;
					} else {
						handler.sendEmptyMessage(2);
					}
				}
			}, 0, 1000);
		}
		// Hides the label of a dialog without a countdown, so no stale value shows.
		if (tipsView != null) {
			if (countDown == 0) {
				tipsView.setVisibility(View.GONE);
			} else {
				tipsView.setVisibility(View.VISIBLE);
			}
		}
		dialogUI.dealCountText((TextView) view.findViewById(R.id.tv_dialog_tips));
		// Showing comes last, after the listeners and the Timer are set up.
		showInDialog(target, view, msg);
		return view;
	}

	private void showInDialog(final AlertDialog target, final View view,
			String msg) {
		if (showCallback != null) {
			// Runs on every show, including queued and exclusive ones.
			showCallback.onBeforeShow();
		}
		try {
			// The dialog is shown before setContentView. Any exception is logged with the message
			// text rather than thrown, and the caller still gets the view.
			target.show();
			// The content view is detached from any current parent before setContentView.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			Window dialogWindow = target.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Only the width is overridden; the height stays as the window's attributes already
			// had it.
			lp.width = dialogWidth;

			// center it
			dialogWindow.setGravity(Gravity.CENTER);

			target.setContentView(view, lp);
		} catch (Exception e) {
			LogUtils.error("alertShowError",
					"AlertDialogMsgContent:" + msg + "    ExceptionMsg:"
							+ e.toString());
		}
	}

	/**
	 * 显示专用通知警告弹框
	 */
	public void showExclusive(CommonDialog.ConfirmDialogBuilder dialogUI) {
		// Closes both the normal and the exclusive dialog and empties the queue, then builds into
		// queueDialog. currentDialogUI is not updated.
		if (dialogUI == null) {
			return;
		}

		SystemNotification.dismissPopup();
		if (queueDialog != null && queueDialog.isShowing()) {
			queueDialog.dismiss();
		}

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		queue.clear();
		// No countdown, so createDialogView starts no Timer for the exclusive dialog.
		countDown = 0;
		useBlueText = false;

		// show exclusive dialog
		createDialogView(dialogUI, true);
	}

	/**
	 * @param selfContentView
	 *            Attention:【此处必须之前没有addView】因为这个view会直接自带着parent的
	 */
	private View buildAlertLayout(int alertWidth, int alertHeight,
			View selfContentView, String title, String titleMsg, String msg,
			View.OnClickListener okListener, String okMsg,
			View.OnClickListener cancelListener, String cancelMsg,
			View.OnClickListener middleListener, String middleText, View otherView,
			boolean isHaveTitle, View.OnClickListener closeListener) {

		// Views are looked up once and stored in a DialogViewHolder, which is kept as the root's
		// tag.
		View alertView = View.inflate(sInstance.context, R.layout.alert_msg,
				null);
		LogUtils.debug(TAG, "alert msg:" + msg);
		DialogViewHolder dialogViewHolder = new DialogViewHolder();
		dialogViewHolder.otherViewContainer = (FrameLayout) alertView
				.findViewById(R.id.fl_otherView);

		dialogViewHolder.closeButton = (Button) alertView
				.findViewById(R.id.btn_close);
		dialogViewHolder.closeLayout = (RelativeLayout) alertView
				.findViewById(R.id.rl_close);
		dialogViewHolder.tipsLayout = (RelativeLayout) alertView
				.findViewById(R.id.rl_wenzitishikuang);
		dialogViewHolder.msgScroll = (ScrollView) alertView
				.findViewById(R.id.sv_alert_msg);
		dialogViewHolder.titleView = (TextView) alertView
				.findViewById(R.id.tv_alert_msg_title);
		dialogViewHolder.topOtherView = (View) alertView
				.findViewById(R.id.v_top_otherView);

		dialogViewHolder.msgView = (TextView) alertView
				.findViewById(R.id.tv_alert_msg);
		dialogViewHolder.msgView.setMovementMethod(ScrollingMovementMethod
				.getInstance()); // make it scrollable

		// Only colors the message when useBlueText was set before this layout was built; otherwise
		// the layout's own color stays.
		if (useBlueText) {
			dialogViewHolder.msgView.setTextColor(context.getResources()
					.getColor(R.color.msg_content_blue));
		}

		// Overwrites the shared label field, so handler ticks always target the newest layout.
		tipsView = (TextView) alertView.findViewById(R.id.tv_dialog_tips);

		dialogViewHolder.noTitleLayout = (LinearLayout) alertView
				.findViewById(R.id.ll_alert_no_title_msg);
		dialogViewHolder.noTitleMsg = (TextView) alertView
				.findViewById(R.id.tv_alert_no_title_msg);

		dialogViewHolder.okButton = (Button) alertView
				.findViewById(R.id.bt_alert_ok);
		dialogViewHolder.cancelButton = (Button) alertView
				.findViewById(R.id.bt_alert_cancel);
		dialogViewHolder.middleButton = (Button) alertView
				.findViewById(R.id.bt_alert_middle);
		DrawableUtils.setViewBackground(
				dialogViewHolder.cancelButton,
				DrawableUtils.loadStateDrawable("DefaultUIResource",
						R.drawable.bg_left_btn, R.drawable.bg_left_btn_click));
		DrawableUtils.setViewBackground(
				dialogViewHolder.okButton,
				DrawableUtils.loadStateDrawable("DefaultUIResource",
						R.drawable.bg_right_btn, R.drawable.bg_right_btn_click));
		DrawableLoader
				.setBackground(
						dialogViewHolder.middleButton,
						DrawableUtils.loadStateDrawable(
								"DefaultUIResource",
								R.drawable.bg_middle_btn,
								R.drawable.bg_middle_btn_click));
		DrawableUtils.setViewBackground(
				dialogViewHolder.closeButton,
				DrawableUtils.loadStateDrawable("DefaultUIResource",
						R.drawable.btn_tanchuangguanbi,
						R.drawable.btn_tanchuangguanbipressdown));

		// The close layout only appears when the buttons do not close the dialog, which gives the
		// user another way out.
		if (shieldDismiss) {
			dialogViewHolder.closeLayout.setVisibility(View.VISIBLE);
			dialogViewHolder.closeLayout.setOnClickListener(closeListener);
		} else {
			dialogViewHolder.closeLayout.setVisibility(View.GONE);
		}
		// Both listeners present gives OK and Cancel, plus Middle when middleListener exists.
		// Otherwise one centered button remains, carrying whichever listener exists. For example,
		// okName set and cancelName null shows okName on the cancel button, wired to okListener.
		if (okListener != null && cancelListener != null) {
			// both have
			if (middleListener != null) {
				dialogViewHolder.middleButton.setVisibility(View.VISIBLE);
				dialogViewHolder.middleButton.setOnClickListener(middleListener);
				dialogViewHolder.middleButton.setText(middleText);
			} else {
				dialogViewHolder.middleButton.setVisibility(View.GONE);
			}
			dialogViewHolder.okButton.setVisibility(View.VISIBLE);
			dialogViewHolder.okButton.setOnClickListener(okListener);
			dialogViewHolder.okButton.setText(okMsg);

			dialogViewHolder.cancelButton.setVisibility(View.VISIBLE);
			dialogViewHolder.cancelButton.setOnClickListener(cancelListener);
			dialogViewHolder.cancelButton.setText(cancelMsg);
		} else {
			// only one
			dialogViewHolder.middleButton.setVisibility(View.GONE);
			dialogViewHolder.okButton.setVisibility(View.GONE);
			dialogViewHolder.cancelButton.setVisibility(View.VISIBLE);
			dialogViewHolder.cancelButton
					.setOnClickListener(cancelListener != null ? cancelListener
							: okListener);
			dialogViewHolder.cancelButton
					.setText(cancelListener != null ? cancelMsg : okMsg);
			DrawableLoader
					.setBackground(
							dialogViewHolder.cancelButton,
							DrawableUtils.loadStateDrawable(
									"DefaultUIResource",
									R.drawable.bg_center_btn,
									R.drawable.bg_center_btn_click));
		}

		alertView.setTag(dialogViewHolder);

		// The root view is recycled before selfContentView and otherView are added to it.
		ViewRecycler.getInstance().recycle(alertView);

		if (selfContentView != null) {
			int version_update_tag = 0;

			// A view tagged with R.id.version_update_tag moves the dialog under construction 23dp
			// up. A missing tag counts as 0, which never matches.
			if (null == selfContentView.getTag())
				version_update_tag = 0;
			else
				version_update_tag = (Integer) selfContentView.getTag();

			LogUtils.info(TAG,
					"(getAlertView) selfContent.getTag():"
							+ version_update_tag + "_R.id.version_update_tag:"
							+ R.id.version_update_tag);
			if (version_update_tag == R.id.version_update_tag) {
				Window dialogWindow = buildingDialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();

				lp.x = 0;
				lp.y = DensityUtil.dpToPx(-23.0f);

				dialogWindow.setAttributes(lp);
			}
			// Custom content replaces the standard text and button rows. Any btn_ok or btn_cancel
			// inside it gets the OK and Cancel listeners.
			FrameLayout fl_selfContent = (FrameLayout) alertView
					.findViewById(R.id.fl_selfContent);
			fl_selfContent.setVisibility(View.VISIBLE);
			fl_selfContent.addView(selfContentView);

			ImageView iv_selfContent_ok = (ImageView) fl_selfContent
					.findViewById(R.id.btn_ok);
			if (null != iv_selfContent_ok)
				iv_selfContent_ok.setOnClickListener(okListener);

			ImageView iv_selfContent_cancel = (ImageView) fl_selfContent
					.findViewById(R.id.btn_cancel);
			if (null != iv_selfContent_cancel)
				iv_selfContent_cancel.setOnClickListener(cancelListener);

			View ll_alert_bottomButton = alertView
					.findViewById(R.id.ll_alert_bottomButton);
			View rl_wenzitishikuang = alertView
					.findViewById(R.id.rl_wenzitishikuang);
			rl_wenzitishikuang.setVisibility(View.GONE);
			ll_alert_bottomButton.setVisibility(View.GONE);
		} else {
			Drawable drawable = DrawableUtils.loadDrawable(
					"DefaultUIResource", R.drawable.ba_aleardialog);
			DrawableUtils.setViewBackground(
					alertView.findViewById(R.id.rl_wenzitishikuang), drawable);

			// A non-null title picks the titled layout with the scrollable message; a null title
			// picks the plain no-title message view.
			boolean hasAlertMsgTitle = title != null;
			boolean hasAlertMsgContent = msg != null;

			if (hasAlertMsgTitle) {
				dialogViewHolder.msgScroll.setVisibility(View.VISIBLE);
				dialogViewHolder.titleView.setVisibility(View.VISIBLE);
				dialogViewHolder.titleView.setText(title);
				dialogViewHolder.noTitleLayout.setVisibility(View.GONE);
				if (hasAlertMsgContent) {
					dialogViewHolder.msgView.setVisibility(View.VISIBLE);
					// A leading newline is added only when titleMsg is empty and isHaveTitle is
					// true. With titleMsg null and isHaveTitle true, "hi" is shown as "\nhi".
					dialogViewHolder.msgView.setText(((!TextUtils.isEmpty(titleMsg) || !isHaveTitle) ? ""
							: "\n") + msg);
				} else {
					dialogViewHolder.msgView.setVisibility(View.GONE);
				}
			} else {
				dialogViewHolder.noTitleLayout.setVisibility(View.VISIBLE);
				dialogViewHolder.titleView.setVisibility(View.GONE);
				dialogViewHolder.msgScroll.setVisibility(View.GONE);
				dialogViewHolder.noTitleMsg
						.setText(((!TextUtils.isEmpty(titleMsg) || !isHaveTitle) ? ""
								: "\n") + msg);
			}

			// This title string hides the title and message and shows topOtherView instead.
			if (title != null && title.equals("god_dialog_reward")) {
				dialogViewHolder.titleView.setVisibility(View.GONE);
				dialogViewHolder.msgView.setVisibility(View.GONE);
				dialogViewHolder.topOtherView.setVisibility(View.VISIBLE);
			}
			// A width code of 2 stretches the text area to the parent width with 10dp margins on
			// both sides.
			if (alertWidth == 2) {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogViewHolder.tipsLayout
						.getLayoutParams();
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.leftMargin = DensityUtil.dpToPx(10);
				layoutParams.rightMargin = DensityUtil.dpToPx(10);
				dialogViewHolder.tipsLayout.setLayoutParams(layoutParams);
			}
			// otherView is added only in the standard layout; custom-content dialogs ignore it.
			if (otherView != null) {
				dialogViewHolder.otherViewContainer.addView(otherView);
				dialogViewHolder.otherViewContainer.setVisibility(View.VISIBLE);
			}
		}
		return alertView;
	}

	/**
	 * Hides the overlay if one is set and always clears the global loading flag.
	 */
	public void cancelLoading() {
		LogUtils.debug(TAG, "(cancel)");
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		Global_const.loadingShown = false;
	}

	public View getLoadingView() {
		return loadingView;
	}

	/**
	 * Passing null also clears the progress bar reference. A non-null overlay consumes every
	 * touch, so nothing beneath it reacts while it is visible.
	 */
	public void setLoadingView(View loadingView) {
		LogUtils.debug(TAG, "setLoadingView");
		this.loadingView = loadingView;

		if (loadingView == null) {
			loadingBar = null;
			return;
		}

		loadingBar = (ProgressBar) loadingView
				.findViewById(R.id.rl_all_loading_progress);

		this.loadingView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	public void clearLoadingView() {
		loadingView = null;
		loadingBar = null;
	}

	/**
	 * The global flag is set before the early return, so it reads true even when there is no
	 * overlay or it is already visible.
	 */
	private void showLoadingView(boolean withProgress, int maskColor) {
		LogUtils.debug(TAG, "showLoadDialog_withProgress:" + withProgress);

		Global_const.loadingShown = true;
		if (loadingView == null || loadingView.getVisibility() == View.VISIBLE) {
			return;
		}

		// The background is reset only when the requested color differs from the last one applied.
		if (loadingColor != maskColor) {
			loadingColor = maskColor;
			loadingView.setBackgroundColor(maskColor);
		}

		loadingView.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(withProgress ? View.VISIBLE : View.GONE);
	}

	public void showLoadDialog() {
		LogUtils.debug(TAG, "(showLoadDialog)");
		// Shows the overlay with its progress bar over the default mask color.
		showLoadingView(true, DEFAULT_MASK_COLOR);
	}

	public void hideLoadDialog() {
		// Passes no progress and color 0. An overlay that is already visible is left as it is;
		// otherwise it is shown without the bar, over a transparent background.
		showLoadingView(false, UNSET);
	}

	public Context getContext() {
		// Returns the context stored by the first create2 call.
		return sInstance.context;
	}

	/**
	 * Holds the views looked up in buildAlertLayout; stored as the root view's tag.
	 */
	private class DialogViewHolder {
		RelativeLayout tipsLayout;
		ScrollView msgScroll;
		TextView titleView;
		TextView msgView;
		LinearLayout noTitleLayout;
		TextView noTitleMsg;
		Button okButton;
		Button cancelButton;
		Button middleButton;
		public FrameLayout otherViewContainer;
		Button closeButton;
		RelativeLayout closeLayout;
		View topOtherView;
	}

	// convenient apis relying on builder
	public static void showMessage(String title, String msg) {
		showQueuedMessage(title, null, msg);
	}

	public static void showMessageWithCallback(String title,
			String msgContentTitle, String msg,
			CommonDialog.ClickCallback clickCallback) {
		showTypedMessageWithCallback(title, msgContentTitle, msg,
				AlertDialogType.Normal, clickCallback);
	}

	public static void showQueuedMessage(String title, String msgContentTitle,
			String msg) {
		showTypedMessage(title, msgContentTitle, msg,
				AlertDialogType.CommonQueue);
	}

	public static void showTypedMessage(String title, String msgContentTitle,
			String msg, final AlertDialogType type) {
		showTypedMessageWithCallback(title, msgContentTitle, msg, type, null);
	}

	public static void showTypedMessageWithCallback(String title,
			String msgContentTitle, String msg, final AlertDialogType type,
			CommonDialog.ClickCallback clickCallback) {
		showMessageWithButton(title, msgContentTitle, msg, "确定", type,
				clickCallback);
	}

	public static void showMessageWithButton(String title,
			String msgContentTitle, String msg, String buttonText,
			final AlertDialogType type, CommonDialog.ClickCallback clickCallback) {
		showCustomMessage(title, msgContentTitle, msg, buttonText, null, type,
				clickCallback);
	}

	public static void showCustomMessage(final String title,
			final String msgContentTitle, final String msg,
			final String cancelName, final String okName,
			final AlertDialogType type, CommonDialog.ClickCallback clickCallback) {
		// Throws IllegalArgumentException if create2 has not run yet.
		AlertDialogUtil.getInstance().showDialog(
				new CommonDialog.ConfirmDialogBuilder(null, msg, clickCallback) {

					@Override
					public String msgContentTitle() {
						return msgContentTitle;
					}

					@Override
					public String getTitle() {
						return title;
					}

					@Override
					public String cancelName() {
						return cancelName;
					}

					@Override
					public String okName() {
						return okName;
					}
				}, type);
	}

	public static void showLocalizedMessage(String title,
			String msgContentTitle, String msg) {
		showLocalizedMessage(title, msgContentTitle, msg,
				AlertDialogType.Normal);
	}

	public static void showLocalizedMessage(String title,
			String msgContentTitle, String msg, AlertDialogType type) {
		// Each non-null string is passed through ViewMeasureUtils.localize; nulls stay null so the
		// layout choice is unchanged.
		title = title != null ? ViewMeasureUtils.localize(title) : title;
		msgContentTitle = msgContentTitle != null ? ViewMeasureUtils
				.localize(msgContentTitle) : msgContentTitle;
		msg = msg != null ? ViewMeasureUtils.localize(msg) : msg;

		final String localMsgContentTitle = msgContentTitle;
		final String localTitle = title;
		AlertDialogUtil.getInstance().showDialog(
				new CommonDialog.ConfirmDialogBuilder(null, msg) {
					@Override
					public String msgContentTitle() {
						return localMsgContentTitle;
					}

					@Override
					public String getTitle() {
						return localTitle;
					}

					@Override
					public String cancelName() {
						// Supplies the button text as cancelName, so the dialog gets the single
						// centered button.
						return "确定";
					}
				}, type);
	}

	public void showTextAlert(final String title,
			final String msgContentTitle,
			final String content, final AlertDialogType type) {
		// The content is also inflated into a NoAutoLineText returned as the other view, and the
		// scroll view gets 12dp side and 16dp top padding.
		AlertDialogUtil
				.getInstance()
				.showDialog(
						new CommonDialog.ConfirmDialogBuilder(content, null) {
							@Override
							public String msgContentTitle() {
								return msgContentTitle;
							}

							@Override
							public String getTitle() {
								return title;
							}

							@Override
							public void dealScrollView(ScrollView sv) {
								sv.setPadding(DensityUtil.dpToPx(12),
										DensityUtil.dpToPx(16),
										DensityUtil.dpToPx(12), 0);
								sv.setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_OVERLAY);
							}

							@Override
							public View getOtherView() {
								NoAutoLineText textView = (NoAutoLineText) View
										.inflate(context,
												R.layout.noautolinetext, null);
								textView.setText(content);
								textView.setTextColor(context.getResources()
										.getColor(R.color.alter_text));
								return textView;
							}

							@Override
							public String cancelName() {
								return "确定";
							}
						}, type);
	}

	public void showTextAlertWithCallback(final String title,
			final String msgContentTitle, final String content,
			final AlertDialogType type, CommonDialog.ClickCallback clickCallback) {
		// Like showTextAlert, but the button comes through okName and the supplied callback is
		// passed to the builder.
		AlertDialogUtil.getInstance().showDialog(
				new CommonDialog.ConfirmDialogBuilder(content, null, clickCallback) {

					@Override
					public String msgContentTitle() {
						return msgContentTitle;
					}

					@Override
					public String getTitle() {
						return title;
					}

					@Override
					public void dealScrollView(ScrollView sv) {
						sv.setPadding(DensityUtil.dpToPx(12),
								DensityUtil.dpToPx(16),
								DensityUtil.dpToPx(12), 0);
						sv.setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_OVERLAY);
					}

					@Override
					public View getOtherView() {
						NoAutoLineText textView = (NoAutoLineText) View
								.inflate(context, R.layout.noautolinetext,
										null);
						textView.setText(content);
						textView.setTextColor(context.getResources().getColor(
								R.color.alter_text));
						return textView;
					}

					@Override
					public String okName() {
						return "确定";
					}
				}, type);
	}

	/** ****************下次弹框生效*************** */
	public void enableQueue() {
		// Allows the next plain Normal request to replace the dialog on screen instead of waiting
		// behind it.
		canQueue = true;
	}

	private boolean isCurrentDialog(CommonDialog.ConfirmDialogBuilder dialogUI) {
		// Compares by reference, so an equal but separate builder is not treated as current.
		boolean isCurrent = currentDialogUI != null && currentDialogUI == dialogUI;
		LogUtils.debug(TAG, "(isCurrentDialogUI) flag:" + isCurrent
				+ "_alertDialogUI:" + dialogUI.hashCode()
				+ " _CurrentDialogUI:"
				+ (currentDialogUI != null ? String.valueOf(currentDialogUI.hashCode()) : "null"));
		return isCurrent;
	}

	public DialogListener getDialogListener() {
		return dialogListener;
	}

	/**
	 * Handed to builders through getDialogListener. A dismiss request for the dialog on screen
	 * hides it and advances the queue; one for a waiting request removes it from the queue.
	 */
	DialogListener dialogListener = new DialogListener() {

		@Override
		public void onDismissRequested(
				CommonDialog.ConfirmDialogBuilder dialogUI) {
			if (isCurrentDialog(dialogUI)) {
				hideDialog();
				showNextQueued();
			} else {
				removeFromQueue(dialogUI);
			}
		}
	};

	public void showProgressDialog() {
		// Shown as Normal with custom content and a null title, so the standard text and button
		// rows are hidden.
		showDialog(new CommonDialog.ConfirmDialogBuilder(null) {

			@Override
			public View getSelfContentView() {
				// A transparent, full-size RelativeLayout with a 20dp spinner in the middle, using
				// the load_dialog drawable.
				View view = new RelativeLayout(context);
				view.setBackgroundColor(0);
				view.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

				ProgressBar progressBar = new ProgressBar(context);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						DensityUtil.dpToPx(20), DensityUtil.dpToPx(20));
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				progressBar.setIndeterminateDrawable(context.getResources()
						.getDrawable(R.drawable.load_dialog));

				((RelativeLayout) view).addView(progressBar, layoutParams);
				return view;
			}

			@Override
			public String getTitle() {
				return null;
			}
		});
	}
}
