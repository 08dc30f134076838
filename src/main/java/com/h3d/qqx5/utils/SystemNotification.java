package com.h3d.qqx5.utils;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.utils.LogUtils;

import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Audio;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.application.ViewRecycler;
import com.h3d.qqx5.model.common.SystemNotifyEnum;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 系统状态栏通知类（文字等）
 *
 */
public class SystemNotification {
    protected static final String TAG = "SystemNotification";
/** {code TYPE_TAG} 系统通知、信鸽推送TAG */
    public static final String TYPE_TAG = "SystemNotification";
    /**
     * 信鸽推送所列的对应房间ID的标签.用于对应跳转到哪个房间
     */
    public static final String EXTRA_ROOM_ID = "SystemNotificationRoomID";
    /** {code EXTRA_IS_NEST} Intent 附加字段键：isNest 标志*/
    public static final String EXTRA_IS_NEST = "SystemNotificationIsNest";

    /**
     * 通知所使用的 channel id
     */
    public static final String CHANNEL_ID_1 = "qqx5_1";
    /**
     * 另一个 channel id
     */
    public static final String CHANNEL_ID_2 = "qqx5_2";
/** {code enabled} 是否允许弹出系统消息*/
    public static boolean enabled = true;

    private static Toast toast;
    private static TextView toastView;
/** {code popupWindow} 当前显示的{@link PopupWindow}*/
    private static PopupWindow popupWindow;
/** {code notificationManager} 缓存的通知管理器*/
    private static NotificationManager notificationManager;

    /**
     * Static-only helper; no instances.
     */
    private SystemNotification() {}

    /**
     * 说明： 显示一个系通知
     * 
     * @param context Android的执行环境
     * @param title 通知的标题
     * @param tText 设置在{@link Notification#tickerText}字段的通知内容
     * @param formattedTime 通知的时间
     * @param sne 点击后跳转不同界面的通知枚举类
     */
    public static void showNotification(Context context, String title,
            String tText, String formattedTime, SystemNotifyEnum sne) {
        // Only this method checks enabled; the Xg and native variants post even when it is false.
        if (!enabled)
            return;
        

        Notification notification = new Notification(R.drawable.ic_launcher,
                tText, System.currentTimeMillis());
//定义Notification消息的种类，有DEFAULT_SOUND，DEFAULT_VIBRATE等。
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000;
        
        //定义Notification下拉列表的显示内容
        RemoteViews contentView = new RemoteViews(AppUtil.getPackageName(context), R.layout.system_notify);
        contentView.setImageViewResource(R.id.notification_image, R.drawable.ic_launcher);
        contentView.setTextViewText(R.id.notification_title, title);
        contentView.setTextViewText(R.id.notification_text, tText);
        contentView.setTextViewText(R.id.notification_time, formattedTime);
        notification.contentView = contentView;
        
        //定义点击notification跳转到主界面
        Intent intent = new Intent(context, MainFragmentActivity.class);
        intent.putExtra(TYPE_TAG, sne);
        // CLEAR_TOP finishes any activities above an existing MainFragmentActivity in the task so
        // it receives this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is sne.value, as in showXgNotification, so each notification type keeps
        // its own PendingIntent and SystemNotifyEnum; a native notification's does not replace it.
        notification.contentIntent = PendingIntent.getActivity(context, sne.value,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        LogUtils.i("intent", TAG + ".notificationNotify: " + tText);

        notification.when = System.currentTimeMillis();
        // sne.value is the notification id, so a newer notification of the same type replaces the
        // one already shown.
        postNotification(context, sne.value, notification);
    }

    /**
     * Xg notification <br>
     * 信鸽推送
     * @param context the context
     * @param sne Notification属于哪一类
     * @param title title Notification标题，显示在Notification部分内容的上一行
     * @param text text Notification内容，显示在Notification部分内容的下一行
     * @param roomID roomID Notification中消息所推送的房间号
     * @param isNest isNest 随Intent传递的isNest标志
     * @see #showNativeNotification(Context, int, String, String)
     */
    public static void showXgNotification(final Context context, SystemNotifyEnum sne, String title,
            String text,final int roomID,final boolean isNest){
        Notification notification = buildNotification(context, title, text);

        // 定义点击notification跳转到主界面
        Intent intent = new Intent(context, MainFragmentActivity.class);
        intent.putExtra(TYPE_TAG, sne);
        intent.putExtra(EXTRA_ROOM_ID, roomID);
        intent.putExtra(EXTRA_IS_NEST, isNest);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is sne.value, so each notification type gets its own PendingIntent. Two
        // posts of the same type share one, and FLAG_UPDATE_CURRENT makes the newer room id and
        // isNest extras apply to the older notification too.
        PendingIntent contentIntent = PendingIntent.getActivity(context, sne.value, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        LogUtils.i("intent", TAG + ".notificationXGNotify: " + text);

        notification.contentIntent = contentIntent;
        notification.when = System.currentTimeMillis();
        postNotification(context,sne.value,notification);
    }
    
    /**
     * Native notification <br>
     * @param context the context
     * @param notifyId Notification id
     * @param title Notification标题
     * @param text Notification内容
     * @see #showXgNotification(Context, SystemNotifyEnum, String, String, int, boolean)
     */
	public static void showNativeNotification(final Context context, final int notifyId, String title,
			String text) {
		LogUtils.i(TAG, "(notificationNativeNotify) notifyId:" + notifyId + "_title:" + title + "_text:" + text
		        );

        Notification notification = buildNotification(context, title,
                text);

		Intent intent = new Intent(context, MainFragmentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 is used by native notifications alone; typed ones use their sne.value.
		// All of them carry the same extra-less intent, so FLAG_UPDATE_CURRENT changes nothing.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		notification.when = System.currentTimeMillis();
		notification.contentIntent = contentIntent;
		postNotification(context, notifyId, notification);
	}

    private static Notification buildNotification(Context context, String title, String text) {
        final Notification notification = createNotification(context, text, CHANNEL_ID_1, true, true, true, true);
        
		RemoteViews contentView = new RemoteViews(AppUtil.getPackageName(context), R.layout.system_notify);
		contentView.setImageViewResource(R.id.notification_image, R.drawable.ic_launcher);
		contentView.setTextViewText(R.id.notification_title, title);
		contentView.setTextViewText(R.id.notification_text, text);
		contentView.setTextViewText(R.id.notification_time, "");
		notification.contentView = contentView;
		notification.when = System.currentTimeMillis();
        return notification;
    }
	
	private static void postNotification(Context context, int notifyId, Notification notification) {
		// The manager is cached from the first context that posts. Cancel calls do nothing until
		// some notification has been posted.
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		notificationManager.notify(notifyId, notification);
	}

	/**
	 * 说明： notificationXGNotify: 打开主界面
	 * @param context
	 * @param sne
	 */
	public static void openMainActivity(final Context context, SystemNotifyEnum sne) {
		Intent intent = new Intent(context, MainFragmentActivity.class);
		intent.putExtra(TYPE_TAG, sne);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Needed when context is not an Activity, for example a receiver or service; startActivity
		// from such a context throws without a new-task flag.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

		LogUtils.i(TAG, "notificationXGNotify");
	}

    public static Notification getVersionDownloadProgressNotification() {
		LogUtils.i(TAG, "(getVersionDownLoadProgressNotification) ");
		
		final VideoModel model = ServiceLocator.getInstance().getService(VideoModel.class);
		
		Context context = model.getContext();
		if (context == null) {
			LogUtils.e(TAG, "(getVersionDownLoadProgressNotification) context == null");
			// Callers must handle null; no notification is built without the model's context.
			return null;
		}

        final Notification notification = createNotification(context, "版本更新", CHANNEL_ID_1, false, false, false, false);
        // Replaces every flag set so far, auto-cancel included, so re-posting this notification
        // for progress updates alerts only on the first post.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		RemoteViews contentView = new RemoteViews(AppUtil.getPackageName(context), R.layout.version_up_down_load_notificaiton);
		contentView.setImageViewResource(R.id.notification_image, R.drawable.ic_launcher);
		notification.contentView = contentView;
		return notification;
    }

    private static Notification createNotification(Context context, String tickerText, String channelID, boolean silent, boolean flash,
            boolean shake, boolean voice) {
        final Notification notification;
        // On Android O and above the channel id picks the channel, and sound, vibration and lights
        // come from that channel's settings rather than from the fields set below. The legacy
        // constructor path ignores channelID.
        if (VersionUtil.isAtLeastO()) {
            Builder builder = new Builder(context, channelID);
            builder.setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
            notification = builder.build();
            notification.tickerText = tickerText;
        }else {
            notification = new Notification(R.drawable.ic_launcher,
                    tickerText, System.currentTimeMillis());
        }
        // Every default bit is set here, including sound, vibrate and lights, so the later |= of
        // single DEFAULT_* flags add nothing.
        notification.defaults = 0xffffffff;
        // A plain assignment, so it must come before the |= steps below. With silent true the
        // builder's flags are replaced by FLAG_AUTO_CANCEL alone; with silent false they are kept.
        if(silent) {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        if(flash) { // 闪光
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.ledARGB = Color.BLUE;
            notification.ledOnMS = 300; // 闪光时间 300毫秒
            notification.ledOffMS = 1000; // 灭掉的时间
        }
        if(shake) { // 震动
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            // The pattern starts at once, vibrates 100 ms, pauses 200 ms, then vibrates 300 ms,
            // for 600 ms in all, and does not repeat.
            notification.vibrate = new long[] {0, 100, 200, 300}; // 停止 开启 停止 开启
        }
        if(voice) { // 声音
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.sound = Uri.withAppendedPath(Audio.Media.INTERNAL_CONTENT_URI,
                            "6");
        }
        return notification;
    }

	/**
	 * 消除通知
	 * @param sne 通知类型
	 */
	public static void cancelNotification(SystemNotifyEnum sne) {
		if (notificationManager != null) {
			// Does nothing if nothing has been posted since the manager was cached, because
			// notificationManager is still null then.
			notificationManager.cancel(sne.value);
		}
	}

/** {code SystemNotificationShowLocaltionOnWindow} 弹出消息在窗口的位置 */
    public enum SystemNotificationShowLocaltionOnWindow {
        TOP, Center, Bottom
    }

    public static void showToastMessage(Context context, String msg,
            boolean isForcibly, boolean isHaveToastLayout) {
        // Off the main thread, the Toast is built on the main looper and this call returns at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The Bottom offset 70 is in dp and is converted to pixels in showToastWithLayout.
                    showToastWithLayout(context, msg, isForcibly,
                            SystemNotificationShowLocaltionOnWindow.Bottom, 70,
                            isHaveToastLayout);
                }
            });
        } else {
            showToastWithLayout(context, msg, isForcibly,
                    SystemNotificationShowLocaltionOnWindow.Bottom, 70,
                    isHaveToastLayout);
        }
    }
    
    /** Displays a toast message
	 * @param context the context
	 * @param msg the msg
	 * @param showLongTime if true, always shows; else shows only when the text changed
	 * @param pos the pos
	 * @param offset the offset
	 */
	public static void showToastAtWindow(Context context, String msg,
			boolean showLongTime, SystemNotificationShowLocaltionOnWindow pos, int offset) {
        showToastWithLayout(context, msg, showLongTime, pos, offset, false);
	}

    /** Displays a toast message
	 * @param context the context
	 * @param msg the msg
	 * @param showLongTime if true, always shows; else shows only when the text changed
	 * @param pos the pos
	 * @param offset the offset
	 */
	public static void showToastWithLayout(Context context, String msg,
			boolean showLongTime, SystemNotificationShowLocaltionOnWindow pos, int offset,
			boolean isHaveToastLayout) {
		// Null or empty text is only logged; no toast is created.
		if (TextUtils.isEmpty(msg)) {
			LogUtils.i(TAG, "showToast msg is empty...");
			return;
		}
		if (isHaveToastLayout) {
			// A new Toast and TextView are made on each call, and the static fields keep only the
			// latest for cancelToast and hideToast.
			toast = new Toast(context);

			toastView = new TextView(context);
			toastView.setGravity(Gravity.CENTER);
			toastView.setBackgroundResource(R.drawable.global_toast_bg);
			toastView.setTextColor(Color.WHITE);
			// The size is passed as raw pixels after a dp conversion, so it follows screen density
			// but not the user's font scale.
			toastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(14.0F));
            // Only this branch fixes the view to 281 x 55 dp; the other branch wraps its text.
            toastView.setWidth(DensityUtil.dpToPx(281.0F));
            toastView.setHeight(DensityUtil.dpToPx(55.0F));
			final int padding = DensityUtil.getDimensionPixelSize(context, R.dimen.toast_padding_left);
			final int paddingTop = DensityUtil.getDimensionPixelSize(context, R.dimen.toast_padding_top);
			toastView.setPadding(padding, paddingTop, padding, paddingTop);
			ViewRecycler.getInstance().addView(toastView);
			toast.setView(toastView);

			toast.setDuration(2000);
		} else {
			toast = new Toast(context);

			toastView = new TextView(context);
			toastView.setGravity(Gravity.CENTER);
			toastView.setBackgroundResource(R.drawable.global_toast_bg);
			toastView.setTextColor(Color.WHITE);
			toastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(14.0F));
            int padding = DensityUtil.getDimensionPixelSize(context, R.dimen.toast_padding_left);
            final int paddingTop = DensityUtil.getDimensionPixelSize(context, R.dimen.toast_padding_top);
            toastView.setPadding(padding, paddingTop, padding, paddingTop);
			ViewRecycler.getInstance().addView(toastView);
			toast.setView(toastView);
			toast.setDuration(2000);
		}
		// Where to pop up
        switch (pos) {
            case TOP:
                // The TOP offset is used as raw pixels, unlike Bottom, which converts it from dp.
                toast.setGravity(Gravity.TOP, 0, offset);
                break;
            case Center:

                // Center ignores offset.
                toast.setGravity(Gravity.CENTER, 0, 0);
                break;
            case Bottom:
                toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dpToPx(offset));
                break;

            default:
                break;
        }
		if (toastView == null) {
			LogUtils.e(TAG, "(showToast) : sTextViewInToast is null... so return...");
			return;
		}
        if (showLongTime) {
			toastView.setText(msg);
			toast.show();
		} else {
			if (!toastView.getText().toString().equals(msg)) {
				toastView.setText(msg);
				toast.show();
			}
		}
		LogUtils.i(TAG, "showToast " + msg);
	}
    
    /***
	 * Hides the toast through its hidden "hide" method
	 */
	public static void hideToast() {
        try {
            // getDeclaredMethod finds only methods declared on the toast's own class. Any failure
            // is swallowed, including a null toast before the first show, so this call never
            // throws.
            toast.getClass().getDeclaredMethod("hide").invoke(toast);
        } catch (Exception e) {
        }
	}

	/** Displays a toast message like above  其他同上
	 * @param context the context
	 * @param msg the msg
     * @see #showToastMessage(Context, String, boolean, boolean) */
	public static void showToastWithFlag(Context context, String msg, boolean showLongTime) {
        // showLongTime is passed as isHaveToastLayout, so it selects the fixed-size layout; the
        // always-show flag is always true here.
        showToastMessage(context, msg, true, showLongTime);
	}

    public static void showToastResource(Context context, int msgResID) {
        // Throws if msgResID is not a string resource.
        showToastMessage(context, context.getString(msgResID), true, false);
    }

    public static void showNetworkBusyToast(Context context) {
        String tip = "网络不给力";
        showToastMessage(context, tip, true, false);
    }

    public static void showConnectFailedToast(Context context) {
        String tip = "连接失败，请稍后再试";
        showToastMessage(context, tip, true, false);
    }

    public static void showConnectFailedRetryToast(Context context) {
        String tip = "连接失败，请稍后再试";
        showToastMessage(context, tip, true, false);
    }

    public static void showInputUnavailableToast(Context context) {
        String tip = "您输入的内容不可用，换一个试试吧";
        showToastMessage(context, tip, true, false);
    }

    /** Displays a toast message
	 * @param context the context
	 * @param msg the msg
     * @see #showToastWithFlag(Context, String, boolean)
     * @see #showToastAtOffset(Context, String, int)
     * @see #showToastAtWindow(Context, String, boolean, SystemNotificationShowLocaltionOnWindow, int) */
    public static void showToast(Context context, String msg) {
        showToastMessage(context, msg, true, false);
	}
    
    /** Displays a toast message
	 * @param context context
	 * @param msg msg
	 * @param offset y偏移
     * @see #showToastWithFlag(Context, String, boolean)
     * @see #showToast(Context, String)
     * @see #showToastAtWindow(Context, String, boolean, SystemNotificationShowLocaltionOnWindow, int) */
    public static void showToastAtOffset(Context context, String msg, int offset) {
        showToastWithLayout(context, msg, true,
                SystemNotificationShowLocaltionOnWindow.Bottom, offset, false);
    }
    
    /**
	 * Cancel toast. 功能同{@link Toast#cancel()}，多添加了一行日志输出，以便跟踪
	 */
	public static void cancelToast() {
		if (toast != null)
			toast.cancel();
		LogUtils.i(TAG, "CancelToast");
	}

	/** Displays an anchored popup window
	 * @param context the context
	 * @param rightButtonLayoutDown the {@link PopupWindow} view
	 * @param name the anchored view
	 * @param animation the animation style, 0 for none
	 * @param width the popup width
	 * @param height the popup height
	 * @param offsetXDp the pixels to offset horizontally
	 * @param offsetYDp the pixels to offset vertically
	 * @return true if created and displayed
	 */
	public static boolean showAnchoredPopup(Context context,
			View rightButtonLayoutDown, View name, int animation, int width,
			int height, int offsetXDp, int offsetYDp) {
		showAnchoredPopupWindow(context, rightButtonLayoutDown, name, animation, width, height,
				offsetXDp, offsetYDp);
		return popupWindow != null;
	}

    /**显示一个下拉窗口
	 * @param context the context
	 * @param popupRootView the {@link PopupWindow} view
	 * @param anchor the anchored view
	 * @param width the popup width
	 * @param height the popup height
	 * @param offsetXDp the pixels to offset horizontally
	 * @param offsetYDp the pixels to offset vertically
	 * @return the popup window
	 */
	public static PopupWindow showAnchoredPopupWindow(final Context context,
			final View popupRootView, final View anchor, final int animation,
			final int width, final int height, final int offsetXDp,
			final int offsetYDp) {

		// A view that still has a parent cannot become popup content, so it is detached from any
		// earlier popup or layout first.
		ViewGroup vp = (ViewGroup) popupRootView.getParent();
		if (vp != null) {
			vp.removeView(popupRootView);

		}

			// Only the newest popup is kept in the static field; dismissPopup and isPopupShowing
			// see only that one.
			popupWindow = new PopupWindow(popupRootView, width, height);
			

		if (animation != 0) {
			popupWindow.setAnimationStyle(animation);
		}

		if (popupRootView instanceof ListView) {
			((ListView) popupRootView)
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							if (anchor instanceof TextView) {
								((TextView) anchor).setText(((TextView) view)
										.getText().toString()
										.replaceAll("[^\\d+]", ""));
							}
							popupWindow.dismiss();

						}
					});
		}
		// A background is set so that touches outside the popup and the back key dismiss it, which
		// older platform versions require.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		// The offsets go to showAsDropDown unconverted, so they act as pixels despite the Dp
		// suffix in their names.
		int x = offsetXDp;
		int y = offsetYDp;
		popupWindow.showAsDropDown(anchor, x, y);

		return popupWindow;
	}
	
	public static boolean isPopupShowing() {
		return popupWindow != null ? popupWindow.isShowing() : false;
	}
	
	/** Show a drop-down popup window below the anchor.
	 * @param context the context
	 * @param popupRootView the popup root view
	 * @param anchor the anchor view
	 * @param width popup width
	 * @param height popup height
	 * @param offsetX pixel offsetX
	 * @param offsetY pixel offsetY
	 */
	public static void showPopup(Context context, View popupRootView,
			View anchor, int width, int height, int offsetX, int offsetY) {
		showDropDownPopup(context, popupRootView, anchor, width, height,
                offsetX, offsetY, null, null);
	}

    /**
     * 提供窗口位置选择
     * @param gravity(android.view.Gravity)值：LEFT, TOP, RIGHT, BOTTOM, CENTER_HORIZONTAL, CENTER_VERTICAL,
     *            etc
     */
	public static void showDropDownPopup(Context context, View popupRootView,
			View anchor, int width, int height, int offsetX, int offsetY,
            OnItemClickListener itemListener,
            android.widget.PopupWindow.OnDismissListener onDismissListener, int gravity) {
		ViewGroup vp = (ViewGroup) popupRootView.getParent();
		if (vp != null) {
			vp.removeView(popupRootView);
		}

			popupWindow = new PopupWindow(popupRootView, width, height);

		if (popupRootView instanceof ListView) {
			((ListView) popupRootView)
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
                            if (itemListener != null) {
                                itemListener.onItemClick(parent, view, position, id);
							}
							popupWindow.dismiss();

						}
					});
		}
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

        // With showAtLocation the anchor supplies only the window token; the offsets are measured
        // from the given gravity edge of that window.
        popupWindow.showAtLocation(anchor, gravity, offsetX, offsetY);

        if (onDismissListener != null) {
            // Set after showing; only the new PopupWindow gets this listener.
            popupWindow.setOnDismissListener(onDismissListener);
		}
	}

    public static void showPopupAtGravity(View popupRootView, View anchor,
            int width, int height, int offsetX, int offsetY) {
        ViewGroup vp = (ViewGroup) popupRootView.getParent();
        if (vp != null) {
            vp.removeView(popupRootView);
        }

        popupWindow = new PopupWindow(popupRootView, width, height);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Not focusable and not outside-touchable, so touches outside reach the window behind and
        // the popup stays until dismissPopup is called.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // The offsets are measured from the top-left of the anchor's window, not from the anchor
        // itself.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, offsetX,
                offsetY);
	}

	private static void showDropDownPopupInternal(Context context, View popupRootView, View anchor,
            int width, int height, int offsetX, int offsetY, final OnItemClickListener itemListener,
            android.widget.PopupWindow.OnDismissListener onDismissListener, boolean animation) {
		ViewGroup vp = (ViewGroup) popupRootView.getParent();
		if (vp != null) {
			vp.removeView(popupRootView);
		}

		popupWindow = new PopupWindow(popupRootView, width, height);
        if (!animation) {
            // A style without animation replaces the default popup animation.
            popupWindow.setAnimationStyle(R.style.anchorTast_pop_anim_null);
		}

		if (popupRootView instanceof ListView) {
            // The listener is kept in the view's tag and read back on each click, so the
            // ListView's single click handler always calls the listener stored by the latest show.
            popupRootView.setTag(R.id.tag_fourth, itemListener);
            ((ListView) popupRootView).setOnItemClickListener(new OnItemClickListener() {
				@Override
                public void onItemClick(AdapterView<?> adapterView, View currentView,
                        int position, long id) {
                    OnItemClickListener clickListener = (OnItemClickListener) adapterView
                            .getTag(R.id.tag_fourth);
                    if (clickListener != null) {
                        clickListener.onItemClick(adapterView, currentView, position, id);
					}
					popupWindow.dismiss();

				}
			});
		}
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(anchor, offsetX, offsetY);

        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
		}
	}

    public static void showDropDownPopup(Context context, View popupRootView, View anchor,
            int width, int height, int offsetX, int offsetY, OnItemClickListener itemListener,
            android.widget.PopupWindow.OnDismissListener onDismissListener) {
        showDropDownPopupInternal(context, popupRootView, anchor, width, height, offsetX, offsetY,
                itemListener, onDismissListener, true);
	}

    public static void showDropDownPopupNoAnimation(Context context, View popupRootView,
            View anchor, int width, int height, int offsetX, int offsetY,
            OnItemClickListener itemListener,
            android.widget.PopupWindow.OnDismissListener onDismissListener) {
        showDropDownPopupInternal(context, popupRootView, anchor, width, height, offsetX, offsetY,
                itemListener, onDismissListener, false);
	}

	public static void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Cancel all notifications
	 */
	public static void cancelAllNotifications() {
		// Does nothing if nothing has been posted yet, because the manager is only cached on the
		// first post.
		if (notificationManager != null)
			notificationManager.cancelAll();
	}

}
