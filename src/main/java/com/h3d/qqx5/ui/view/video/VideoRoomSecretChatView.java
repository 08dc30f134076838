/*
 * Shows a one-to-one private chat panel for a video room: a message list for a single ChatTarget,
 * a text box, and an emoji pager that can replace the soft keyboard. The inflated contentView is
 * not attached to this layout; it is hosted in a ChatDialog that is created lazily, shown by
 * showChatSession and slid in or out by toggleChatView. The message list is resized on each switch
 * between keyboard, emoji panel and collapsed input, using the keyboard height reported by the
 * keyboard listener and whether the pager is in vertical or horizontal mode. The flags for whether
 * the chat is showing, whether the shade is shown and who the target is are kept in the shared
 * VideoRoomModel. Once bindChatSession registers this view, it also receives new-message callbacks
 * from that model.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.ChatMessage;
import com.h3d.qqx5.bean.video.ChatTarget;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.swig.ChatChannel;
import com.h3d.qqx5.model.video.swig.RoomPlayerType;
import com.h3d.qqx5.ui.RoomView;
import com.h3d.qqx5.ui.ChatPanelCallback;
import com.h3d.qqx5.ui.adapter.ChatContentAdapter;
import com.h3d.qqx5.ui.control.ChatFacePager;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.PicTxt;
import com.h3d.qqx5.ui.control.PointLinearLayout;
import com.h3d.qqx5.ui.control.WindowListenDispatchKeyEventFrameLayout;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.ChatDialog;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.EditTextHelper;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.voice.VoiceModel;
import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses the Android View click callback for the header and input buttons, and ChatPanelCallback to
 * receive new chat messages.
 */
public class VideoRoomSecretChatView extends RelativeLayout implements View.OnClickListener, ChatPanelCallback {
	private static final String TAG = "VideoRoomSecretChatView";

	private Context context;
	private PicTxt inputEdit;
	private ChatFacePager facePager;
	private ImageView faceToggleButton;
	private boolean faceShown = false;

	private ListView chatListView;
	private ChatContentAdapter chatAdapter;

	private ImageView backButton;
	private ChatItemTextView nickNameText;
	private ImageView identityIcon;
	private ImageView closeButton;

	private TextView sendButton;
	/**
	 * Shared video room model. It supplies message history and holds the showing, shade and target
	 * flags that other code reads.
	 */
	private VideoRoomModel chatModel;
	private List<ChatMessage> chatContents;
	private String belongUIName = "VideoRoomSecretChatView";
	/** 是否等到隐藏 */
	private boolean wantHide;

	private RelativeLayout faceContainer;
	private RoomView.ReturnListener returnListener;

	/** 是否执行催场动画 */
	private boolean hasAnimated;

	/** 是否本视图在中心显示 */
	boolean inChatPage = true;

	private MainFragmentActivity activity;

	/**
	 * 消息窗口主视图
	 */
	private View contentView;

	/**
	 * 目标信息
	 */
	private ChatTarget chatTarget;

	/**
	 * 不为空时，显示会话时同时显示对话框
	 */
	private View showParent;

	private LinearLayout slideContainer;
	private LinearLayout editContainer;

	/**
	 * Last keyboard height from the keyboard listener, with the status bar height added in
	 * horizontal mode. The mode switches reset it to 0, which makes openSystemKeyboard wait for a
	 * new value.
	 */
	private int keyboardHeight;
	/**
	 * Written as a side effect of hasRoomForCompact and read by setFullHeight, so
	 * hasRoomForCompact must run first.
	 */
	private int availableListHeight;
	private CloseListener closeListener;
	private ChatDialog dialog;
	/**
	 * Whether the soft keyboard is up, as last reported by the listener. A back press checks it to
	 * decide between collapsing the input and closing the panel.
	 */
	private boolean softInputShowing;

	/** 是否需要阴影遮罩 */
	private boolean shadeCover;

	private View emptyView;
	private View coverView;

	private VoiceModel voiceModel;

	private static int ANIM_DURATION = 360;

	private boolean keyboardHeightKnown = true;

	/**
	 * Starts true. The input box touch handler sets it to false in horizontal mode, and after that
	 * each tap on the input goes through openSystemKeyboard.
	 */
	private boolean keyboardMode = true;

	public VideoRoomSecretChatView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public VideoRoomSecretChatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public VideoRoomSecretChatView(Context context, AttributeSet attrs,
			int defstyle) {
		super(context, attrs, defstyle);
		this.context = context;
		initViews();
	}

	/**
	 * The only constructor that takes a target. It marks the view as dialog mode (inChatPage
	 * false). The fields are set before initViews, so the placeholder target there is not used.
	 */
	public VideoRoomSecretChatView(Context context, ChatTarget target,
			View showView, MainFragmentActivity mainFragmentActivity) {
		super(context);
		this.context = context;
		this.chatTarget = target;
		showParent = showView;
		activity = mainFragmentActivity;
		inChatPage = false;
		initViews();
	}

	public VideoRoomSecretChatView(View coverView, Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public VideoRoomSecretChatView(View coverView, Context context,
			MainFragmentActivity mainFragmentActivity) {
		super(context);
		this.context = context;
		activity = mainFragmentActivity;
		initViews();
	}

	/**
	 * 设置是否需要遮住后面的视图
	 * 
	 * @param b
	 */
	public void setShowShadeCover(boolean b) {
		shadeCover = b;
	}

	public void setWantHideSecretChat(boolean wantHide) {
		this.wantHide = wantHide;
	}

	public void setiReturnSecretTalk(
			RoomView.ReturnListener iReturnSecretTalkListener) {
		this.returnListener = iReturnSecretTalkListener;
	}

	public ChatTarget getChatTarget() {
		return chatTarget;
	}

	public boolean isViewVisible() {
		return contentView.getVisibility() == View.VISIBLE;
	}

	public void setCloseChatView(CloseListener closeListener) {
		this.closeListener = closeListener;
	}

	/**
	 * Replaces the list reference shared with the adapter. refreshChatList reads its size, so the
	 * adapter and this field must always point to the same list.
	 */
	public void setChatContentDatas(List<ChatMessage> data) {
		chatContents = data;
		chatAdapter.setData(data);
	}

	public void refreshTargetInfo() {
		setIdendityIcon(chatTarget.getIdentityType());
		nickNameText.setText(chatTarget.getNick());
	}

	/**
	 * 显示管理员或主播身份图标
	 * 
	 * @param role
	 */
	public void setIdendityIcon(int role) {
		// Admin and anchor roles each get their own badge. Any other role value hides the icon
		// completely (GONE), so it takes no space beside the nickname.
		if (role == RoomPlayerType.RPT_admin.swigValue()) {
			identityIcon.setVisibility(View.VISIBLE);
			identityIcon.setImageDrawable(DrawableUtils.loadDrawable(belongUIName,
					R.drawable.guanliyuantubiao_private));
		} else if (role == RoomPlayerType.RPT_anchor.swigValue()) {
			identityIcon.setVisibility(View.VISIBLE);
			identityIcon.setImageDrawable(DrawableUtils.loadDrawable(belongUIName,
					R.drawable.zhubotubiao_private));
		} else {
			identityIcon.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		// Inflated with no parent, so the layout belongs to contentView alone. initDialog later
		// makes it the dialog's content, and getRootView returns it.
		contentView = (View) inflate(context, R.layout.video_room_secret_talk,
				null);

		View tv = contentView.findViewById(R.id.m_return_private_chat);
		backButton = (ImageView) tv;
		nickNameText = (ChatItemTextView) contentView
				.findViewById(R.id.m_top_nick_name);
		identityIcon = (ImageView) contentView.findViewById(R.id.iv_idendity);
		closeButton = (ImageView) contentView
				.findViewById(R.id.m_close_secret_talk);
		chatListView = (ListView) contentView
				.findViewById(R.id.m_talkcontents_listview);
		sendButton = (TextView) contentView.findViewById(R.id.btn_send);
		inputEdit = (PicTxt) contentView.findViewById(R.id.ed_video_edit);
		facePager = (ChatFacePager) contentView.findViewById(R.id.vp_chatFace);
		faceContainer = (RelativeLayout) contentView
				.findViewById(R.id.rl_video_chatFace);
		faceToggleButton = (ImageView) contentView
				.findViewById(R.id.iv_show_chatFace);
		emptyView = contentView.findViewById(R.id.view_empty);
		coverView = contentView.findViewById(R.id.view_cover);
		slideContainer = (LinearLayout) contentView
				.findViewById(R.id.view_show_user_container);
		editContainer = (LinearLayout) contentView
				.findViewById(R.id.ll_private_chat_edit_container);

		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		faceToggleButton.setOnClickListener(this);
		emptyView.setOnClickListener(this);

		chatModel = (VideoRoomModel) ServiceLocator.getInstance().getService(VideoModel.class);
		voiceModel = ServiceLocator.getInstance().getService(VoiceModel.class);

		chatContents = new ArrayList<ChatMessage>();
		chatAdapter = new ChatContentAdapter(context, chatListView,
				chatContents, chatModel);

		// Overrides the field default, so the shade is on unless setShowShadeCover(false) is
		// called afterwards.
		shadeCover = true;
		chatAdapter.setBelongUIName(belongUIName);
		chatListView.setAdapter(chatAdapter);
		// A placeholder target with pstid 0 keeps later calls on chatTarget non-null when no
		// target was passed in.
		if(chatTarget == null){
			chatTarget = new ChatTarget("默认昵称", "默认名称", 0L);
		}
		initFacePager(contentView);
		// 输入框touch事件，显示键盘
		inputEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_UP is handled. Returning false lets the text box still handle the
				// touch itself, for focus and cursor placement.
				if (event.getAction() == MotionEvent.ACTION_UP
						&& !keyboardMode) {
					ImageLoader.hideSoftInput();
					openSystemKeyboard();
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& keyboardMode) {
					// In horizontal mode the first tap switches keyboardMode off and resizes the
					// list for the keyboard now coming up.
					if (!facePager.isVertical()) {
						keyboardMode = false;
						changeViewToHorizontal();
					}

					if (isFaceShown()) {
						toggleFace();
					}
				}
				return false;
			}
		});

		// Any touch on the message list closes the emoji panel and keyboard. Returning false keeps
		// list scrolling working.
		chatListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				collapseInput();
				return false;
			}
		});

		chatListView.setClickable(false);

		setupKeyboardListener();

		setIcons();
	}

	/**
	 * 隐藏表情和输入框
	 */
	public void collapseInput() {

		if (isFaceShown()) {
			toggleFace();
		}
		hideSoftKeyboard();

		if (!facePager.isVertical()) {
			setSmallListLayout();
		}
	}

	/**
	 * The send button keeps its listener here; only its colour changes, while the input box loses
	 * focusability and the emoji toggle loses its click handler.
	 */
	public void disableInput() {
		editContainer.setBackgroundResource(R.drawable.secret_chat_grey_bg);
		sendButton.setTextColor(Color.rgb(140, 140, 140));
		inputEdit.setFocusable(false);
		inputEdit.setFocusableInTouchMode(false);
		faceToggleButton.setOnClickListener(null);
	}

	private void setIcons() {
		backButton.setImageDrawable(DrawableUtils.loadStateDrawable(
				belongUIName, R.drawable.icon_sixinfanhui, R.drawable.icon_sixinfanhuianxia));
		closeButton.setImageDrawable(DrawableUtils.loadStateDrawable(
				belongUIName, R.drawable.icon_sixinguanxi, R.drawable.icon_sixinguanxianxia));
	}

	/**
	 * 设置Activity
	 * 
	 * @param activity
	 *            MainFragmentActivity
	 */
	public void setMainActivity(MainFragmentActivity activity) {
		this.activity = activity;
	}

	private void setupKeyboardListener() {
		final int statusBarHeight = DensityUtil.getStatusBarHeight();
		ImageLoader.setKeyboardListener(contentView, activity,
				new CommonDialog.KeyboardListener() {

					@Override
					public void onSoftInputChanged(boolean softInputShow,
							int sysKeyBoardHeight) {
						inputEdit.requestFocus();
						keyboardHeight = sysKeyBoardHeight;
						softInputShowing = softInputShow;

						// Horizontal mode also counts the status bar in the keyboard height, so
						// changeViewToHorizontal subtracts both from the screen height.
						if (!facePager.isVertical())
							keyboardHeight += statusBarHeight;
						LogUtils.debug(TAG, "sysKeyBoardHeight "
								+ keyboardHeight + " softInputShow: "
								+ softInputShow + " ,setKeyboardListenerForView");

						if (!softInputShow) {

							if (!facePager.isVertical()) {

								if (!faceShown) {

									switchToHorizontal();

								} else {
									facePager.setCurrentItem(0);
									showFacePanel();
								}
							}

						} else {
							if (!facePager.isVertical() && !faceShown)
								changeViewToHorizontal();
						}

					}

				});
	}

	private void initFacePager(View rootView) {
		showEmojiIcon();
		facePager.setBelongUIName(belongUIName);
		facePager.setTag(inputEdit);
		facePager
				.setFacePoionLinearLayout((PointLinearLayout) rootView
						.findViewById(R.id.pll_video_chat_facePoint));
		updateFaceLayout();
	}

	/**
	 * Gives the pager and its container the same height for the current mode and always hides the
	 * container. A mode switch therefore closes the emoji panel visually, but faceShown is left
	 * unchanged.
	 */
	private void updateFaceLayout() {
		int height;
		if (facePager.isVertical()) {
			height = getPageHeightVertical();
		} else {
			height = getPageHeightHorizontal();
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height);
		facePager.setLayoutParams(params);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height);
		faceContainer.setLayoutParams(params2);
		faceContainer.setVisibility(View.GONE);
	}

	/**
	 * Emoji page height in vertical mode: four times Global_const.RUNTIME_INT_U, plus the
	 * dimension offset, plus 10dp. The horizontal variant uses three times the unit and no extra
	 * 10dp.
	 */
	private int getPageHeightVertical() {
		return Global_const.RUNTIME_INT_U
				* 4
				+ context.getResources().getDimensionPixelSize(
						R.dimen.videoroom_faceHeight_offset)
				+ DensityUtil.dpToPx(10.0F);
	}

	private int getPageHeightHorizontal() {
		return Global_const.RUNTIME_INT_U
				* 3
				+ context.getResources().getDimensionPixelSize(
						R.dimen.videoroom_faceHeight_offset);
	}

	public void setChatVisibility(int visibility) {
		contentView.setVisibility(visibility);
	}

	public void refreshChatList() {
		chatAdapter.notifyDataSetChanged();
		// Scrolls to the last item, so the newest message is in view after each refresh.
		chatListView.setSelection(chatContents.size() - 1);
	}

	@Override
	public void onClick(View v) {
		// Fast repeated clicks are dropped before any branch runs.
		if (ClickUtil.isFastClick()) return;
		int i = v.getId();
		if (i == R.id.m_return_private_chat) {
			if (returnListener != null) {
				returnListener.onReturn();
			}

			dialog.dismiss();
			ImageLoader.hideSoftInput();

		} else if (i == R.id.view_empty || i == R.id.m_close_secret_talk) {
			// Disabled at once so that the slide-out is not started twice. showChatSession enables
			// it again.
			emptyView.setEnabled(false);
			if (closeListener != null) {
				closeListener.onClose();
			}
			hideFacePanel();
			ImageLoader.hideSoftInput();
			toggleChatView(false);

		} else if (i == R.id.btn_send) {
			sendMessage();

		} else if (i == R.id.iv_show_chatFace) {
			toggleFace();

		}
	}

	/**
	 * faceShown is flipped after the branch, so the branch sees the old value. When the panel is
	 * shown, closing it brings the keyboard back; otherwise the panel opens at page 0.
	 */
	private void toggleFace() {

		if (faceShown) {
			switchToVertical();

		} else {
			showFacePanel();
			facePager.setCurrentItem(0);
		}

		setShowFace(!faceShown);

	}

	/**
	 * Restores keyboard input after the emoji panel. Despite the name, it does not change the
	 * pager orientation. In horizontal mode the list height is half the screen height minus 84dp;
	 * in vertical mode the list gets the compact or full height.
	 */
	private void switchToVertical() {

		if (!facePager.isVertical()) {

			emptyView.setVisibility(View.GONE);

			// Example: on a 1920 px tall display where 84dp converts to 252 px, the list gets 960
			// - 252 = 708 px.
			int chatListHeight = DensityUtil.getDisplayMetrics(context).heightPixels / 2
					- DensityUtil.dpToPx(84.0F);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, chatListHeight);
			chatListView.setLayoutParams(params);

		} else {

			if (hasRoomForCompact()) {
				setCompactHeight();

			} else {
				setFullHeight();
			}
		}

		hideFacePanel();

		showChatSession();
		showSoftKeyboard();
		inputEdit.requestFocus();
	}

	/**
	 * Hides the soft keyboard but keeps focus on the input, so emoji picks still go into the text
	 * box.
	 */
	private void showFacePanel() {
		faceContainer.setVisibility(View.VISIBLE);

		showKeyboardIcon();

		inputEdit.requestFocus();
		hideSoftKeyboard();

		if (!facePager.isVertical()) {

			emptyView.setVisibility(View.GONE);

			int height = getPageHeightHorizontal();
			// The list fills whatever height is left after 84dp and the emoji page. Example: 1080
			// px screen, 84dp = 252 px and a 400 px page give a list of 428 px.
			int listHeight = DensityUtil.getDisplayMetrics(context).heightPixels
					- DensityUtil.dpToPx(84.0F) - height;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
			chatListView.setLayoutParams(params);

		} else {

			if (hasRoomForCompact()) {
				setCompactHeight();
			} else {
				setFullHeight();
			}
		}

		facePager.refreshLayout(activity);

	}

	/**
	 * A height of 0 means no keyboard height has been reported yet. The method then posts itself
	 * again every 1000 ms until the keyboard listener reports a non-zero height.
	 */
	private void openSystemKeyboard() {
		LogUtils.debug(TAG, "onOpenSystemKeyBoard :isGetSysKeyBoardHeight "
				+ keyboardHeightKnown + " " + keyboardHeight);

		if (keyboardHeightKnown && keyboardHeight == 0) {
			// 键盘高度未知时稍后重试
			HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {

				@Override
				public void run() {

					openSystemKeyboard();
				}
			});
			return;
		} else {

			showChatSession();
			hideFacePanel();
			showSoftKeyboard();
			setShowFace(false);

			if (!facePager.isVertical()) {
				changeViewToHorizontal();

			} else {
				if (hasRoomForCompact()) {
					setCompactHeight();
				} else {
					setFullHeight();
				}
			}

		}
	}

	private void changeViewToHorizontal() {
		LogUtils.debug(TAG, "changeViewToHorizontalByCalu :"
				+ keyboardHeight);
		emptyView.setVisibility(View.GONE);
		// Screen height minus 84dp minus keyboardHeight. Example: 1080 - 252 - 400 = 428 px for
		// the message list.
		int chatListHeight = DensityUtil.getDisplayMetrics(context).heightPixels
				- DensityUtil.dpToPx(84.0F) - keyboardHeight;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, chatListHeight);
		chatListView.setLayoutParams(params);

	}

	/**
	 * Fixed 225dp list height with the tap-to-close area below it visible. hasRoomForCompact
	 * compares against this same 225dp.
	 */
	private void setCompactHeight() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatListView.getLayoutParams();
		params.height = DensityUtil.dpToPx(225.0F);
		chatListView.setLayoutParams(params);
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * Uses availableListHeight as last computed by hasRoomForCompact. Calling this first would
	 * apply a stale or zero height.
	 */
	private void setFullHeight() {
		emptyView.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatListView.getLayoutParams();
		params.height = availableListHeight;
		chatListView.setLayoutParams(params);
	}

	/**
	 * Subtracts the keyboard, 43dp input bar, 41dp title bar and status bar from the screen height
	 * and stores the rest in availableListHeight. Example: 1920 - (800 + 129 + 123 + 75) = 793 px,
	 * which is more than a 675 px compact height, so this returns true.
	 */
	private boolean hasRoomForCompact() {
		int viewHeight = DensityUtil.getDisplayMetrics(context).heightPixels;
		int keyboardHeight = this.keyboardHeight;
		int statusBarHeight = DensityUtil.getStatusBarHeight();
		int actionBarHeight = DensityUtil.dpToPx(41.0F);
		int inputBarHeight = DensityUtil.dpToPx(43.0F);

		int compactHeight = DensityUtil.dpToPx(225.0F);

		final int needHeight = viewHeight - (keyboardHeight + inputBarHeight
				+ actionBarHeight + statusBarHeight);
		availableListHeight = needHeight;
		return needHeight > compactHeight;
	}

	public void hideSoftKeyboard() {

		((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
	}

	public void showSoftKeyboard() {
		InputMethodManager imm = ((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE));

		if (imm != null) {
			inputEdit.requestFocus();
			imm.showSoftInput(inputEdit, 0);
		}
	}

	private void resetInputLayout() {
		if (facePager.isVertical()) {
			setCompactHeight();
		} else {
			setSmallListLayout();
		}
	}

	/**
	 * Builds the hosting dialog once. Its dismiss handler clears the model's showing and target
	 * flags; the shade flag is cleared only when shadeCover is set.
	 */
	private void initDialog() {
		dialog = new ChatDialog(activity);
		dialog.setOnDismissListener(new ChatDialog.DismissListener() {
			@Override
			public void onDismiss() {
				if (shadeCover) {
					chatModel.setShadeCoverShown(false);
				}
				hideSoftKeyboard();
				chatModel.setSecretChatShowing(false);
				chatModel.setSecretChatTarget("");
			}
		});
		dialog.setContentView(contentView);

		dialog.setOnDispatchKeyEventListener(new WindowListenDispatchKeyEventFrameLayout.OnDispatchKeyEventListener() {
					@Override
					public boolean onDispatchKeyEvent(KeyEvent event) {
						final int keyCode = event.getKeyCode();
						final int action = event.getAction();
						// Only a BACK key-down is handled; every other key event is passed on
						// untouched.
						if (!(keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN)) {
							LogUtils.debug(TAG, "sysKeyBoardHeight  dispatchKeyEvent: "
							+ event.getAction() + " ," + (keyCode != 4));
							return false;
						}

						// When the model says the chat is not showing, the back press is left to
						// other handlers.
						if (!chatModel.isSecretChatShowing()) return false;

						// 对话框聊天界面模式
						if (!inChatPage) {
							// 输入框已收缩
							if (!softInputShowing) {
								LogUtils.debug(TAG,
								"sysKeyBoardHeight hide view toggleAnimation "
								);
								toggleChatView(false);

							} else {
								LogUtils.debug(TAG,
								"sysKeyBoardHeight hide key board 0 ");
								collapseInput();
								// 关闭键盘
							}

						} else {

							if (!softInputShowing) {

								LogUtils.debug(TAG,
								"sysKeyBoardHeight hide view dismiss");
								dialog.dismiss();
								// 关闭整个界面

							} else {

								LogUtils.debug(TAG,
								"sysKeyBoardHeight hide key board 1");
								collapseInput();
							}

						}
						// Returns false on every path, so the back event keeps propagating after
						// being handled here.
						return false;
					}
				});

	}

	/**
	 * Publishes this chat as showing to the model, creates the dialog on first use, and plays the
	 * slide-in once in dialog mode. The dialog is shown only when showParent is set.
	 */
	public void showChatSession() {

		if (shadeCover) {
			chatModel.setShadeCoverShown(true);
		}
		chatModel.setSecretChatShowing(true);
		emptyView.setEnabled(true);
		chatModel.setSecretChatTarget(chatTarget.getNick());

		if (dialog == null) {
			initDialog();
		}

		if (showParent != null)
			dialog.show();

		if (!inChatPage && !hasAnimated) {
			coverView.setVisibility(View.VISIBLE);
			toggleChatView(true);
			hasAnimated = !hasAnimated;

		} else {
			coverView.setVisibility(View.GONE);
		}

		// Runs after the animation branch, so coverView's final visibility depends only on
		// shadeCover.
		if (shadeCover) {
			coverView.setVisibility(View.VISIBLE);
		} else {
			coverView.setVisibility(View.GONE);
		}

		reportDirectMsg(chatTarget);
	}

	/**
	 * 上报私聊消息
	 * 
	 * @param target
	 */
	private void reportDirectMsg(ChatTarget target) {
		PlayerModel playerModel = ServiceLocator.getInstance()
				.getService(PlayerModel.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pstid",
				"" + chatModel.getSelfPlayerInfo().pstid);
		params.put("zoneid", "" + playerModel.getZoneId());
		params.put("other_pstid", "" + target.getPstid());
		params.put("other_zoneid", "" + target.getZoneId());
		// The type value is 2 when the target is an anchor and 1 for anyone else.
		params.put(
				"type ",
				(target.getIdentityType() == RoomPlayerType.RPT_anchor.swigValue() ? 2 : 1)
						+ "");
		BeaconReporter.report("video_client_click_direct_msg", params, true);
		LogUtils.debug(TAG, params.toString());
	}

	/**
	 * Slides slideContainer vertically in 360 ms: in from hideMargin to 0 when b is true, out from
	 * 0 to hideMargin when false. hideMargin is 309dp in vertical mode and 194dp in horizontal
	 * mode. The model flags are set at once, before the animation runs.
	 */
	public void toggleChatView(final boolean b) {

		chatModel.setShadeCoverShown(b);
		chatModel.setSecretChatShowing(b);

		if (b) {
			chatModel.setSecretChatTarget(chatTarget.getNick());
		} else {
			chatModel.setSecretChatTarget((String) null);
		}

		int hideMargin;
		if (facePager.isVertical()) {
			hideMargin = DensityUtil.dpToPx(309.0F);
		} else {
			hideMargin = DensityUtil.dpToPx(194.0F);
		}
		final int startMargin = b ? hideMargin : 0;
		final int endMargin = b ? 0 : hideMargin;

		ObjectAnimator animator = ObjectAnimator.ofFloat(slideContainer,
				"translationY", startMargin, endMargin);
		LogUtils.debug("toggleAnimation", "toggleAnimation :"
				+ startMargin + ",end :" + endMargin);
		animator.setDuration(ANIM_DURATION);
		animator.setInterpolator(new LinearInterpolator());
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Android calls onAnimationEnd after a cancel as well, so a cancelled slide-out
				// still dismisses the dialog and hides the content.
				if (!b) {
					dialog.dismiss();
					setChatVisibility(GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		animator.start();
	}

	public void setSecretChatViewShowParent(View parent) {
		showParent = parent;
	}

	private void hideFacePanel() {
		showEmojiIcon();
		faceContainer.setVisibility(View.GONE);
		faceContainer.invalidate();

	}

	private void showKeyboardIcon() {
		faceToggleButton.setImageResource(R.drawable.selector_jianpan);
	}

	private void showEmojiIcon() {
		faceToggleButton.setImageResource(R.drawable.selector_biaqing);
	}

	/**
	 * Refuses to send when wantHide is set, when the trimmed text is empty, or when its byte
	 * length from NumberFormatUtil is over 64. An accepted message goes out on the private channel
	 * to chatTarget, and the input is then cleared.
	 */
	private void sendMessage() {

		if (this.wantHide) {
			ImageLoader.hideSoftInput();
			SystemNotification.show(context, "发送失败");
			return;
		}

		String messageText = inputEdit.getText().toString().trim();
		if (messageText.equals("")) {
			inputEdit.setText("");
			return;
		}

		if (TextUtils.isEmpty(messageText)) {
			return;
		}
		int bytesLength = NumberFormatUtil.getByteLength(messageText);

		LogUtils.debug(TAG, "(onClick) : bytesLength:" + bytesLength
				+ " for content:" + messageText);

		if (bytesLength > 64) {
			SystemNotification.show(context, "最多可输入32字");
			return;
		}

		BeaconReporter.report("chat_private_self", null, true);
		ChatChannel channel = ChatChannel.VIDEOCHNL_Private;
		chatAdapter.sendMessage(messageText, channel, chatTarget);

		inputEdit.setText("");
	}

	/**
	 * 设置消息对象目标信息
	 * 
	 * @param targetName
	 * @param targetFaceUrl
	 * @param targetFaceIndex
	 * @param targetUin
	 * @param targetIdentityType
	 */
	public void setTargetInfo(String targetName, String targetFaceUrl,
			int targetFaceIndex, long targetUin, int targetIdentityType) {
		chatTarget.setNick(targetName);
		chatTarget.setFaceUrl(targetFaceUrl);
		chatTarget.setPstid(targetUin);
		chatTarget.setIdentityType(targetIdentityType);
		chatTarget.setFaceIndex(targetFaceIndex);
	}

	/**
	 * 表情窗口是否显示
	 * 
	 * @return
	 */
	public boolean isFaceShown() {
		return faceShown;
	}

	public void setShowFace(boolean showFace) {
		faceShown = showFace;
	}

	@Override
	public View getRootView() {
		return contentView;
	}

	/**
	 * Resets keyboardHeight to 0 so the next keyboard open waits for a fresh height. It then puts
	 * the dialog and pager in horizontal mode, resizes the emoji area (which hides it) and applies
	 * the 110dp small list.
	 */
	public void switchToHorizontal() {

		if (dialog == null) {
			initDialog();
		}

		keyboardHeight = 0;
		dialog.setVertical(false);
		facePager.setVertical(false);
		updateFaceLayoutAndPager();

		setSmallListLayout();

	}

	private void setSmallListLayout() {

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatListView
				.getLayoutParams();
		params.height = DensityUtil.dpToPx(110.0F);
		chatListView.setLayoutParams(params);
		emptyView.setVisibility(View.VISIBLE);

	}

	/**
	 * Vertical counterpart of switchToHorizontal. It also clears keyboardHeight and ends with the
	 * 225dp compact list.
	 */
	public void switchToVerticalMode() {

		if (dialog == null) {
			initDialog();
		}

		keyboardHeight = 0;
		dialog.setVertical(true);
		facePager.setVertical(true);
		updateFaceLayoutAndPager();

		setCompactHeight();
	}

	private void updateFaceLayoutAndPager() {
		updateFaceLayout();
		facePager.refreshLayout(activity);
	}

	public void onShown() {
	}

	public void onHidden() {
	}

	/**
	 * Prepares a dialog-mode session. It refreshes the target's face index from ImageLoader and
	 * updates the header. It subscribes to model messages, loads existing history, focuses the
	 * input, and replaces the close-area and close-button listeners so that they only slide the
	 * panel out.
	 */
	public void bindChatSession() {
		setSecretChatViewShowParent(showParent);

		setTargetInfo(chatTarget.getNick(), chatTarget.getFaceUrl(),
				ImageLoader.getFaceIndex(chatTarget.getPstid()),
				chatTarget.getPstid(), chatTarget.getIdentityType());

		refreshTargetInfo();

		registerListener();
		loadLastChat();

		backButton.setVisibility(View.INVISIBLE);

		// 聚焦到输入框 自动弹出输入法
		EditTextHelper.focusAndShowSoftInput(context, inputEdit);

		emptyView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (ClickUtil.isFastClick()) return;
				emptyView.setEnabled(false);
				hideFacePanel();
				ImageLoader.hideSoftInput();
				toggleChatView(false);
			}
		});
		// Unlike the close-area listener, this one has no fast-click guard and does not disable
		// anything first.
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideFacePanel();
				ImageLoader.hideSoftInput();
				toggleChatView(false);
			}
		});
	}

	/**
	 * Matches by nickname on either side and stops at the first recent message found. That message
	 * is then used to fetch the whole conversation. If none matches, the list stays as it was.
	 */
	private void loadLastChat() {

		ChatMessage lastMessage = null;
		for (ChatMessage msg : chatModel.getRecentMessages()) {
			if (msg.getSenderNick().equals(chatTarget.getNick())
					|| msg.getReceiverNick().equals(chatTarget.getNick())) {
				lastMessage = msg;
				break;
			}
		}

		if (lastMessage != null) {
			setChatContentDatas(chatModel.getChatMessages(lastMessage));
			refreshChatList();
		}
	}

	private void registerListener() {
		chatModel.registerChatPanelCallback(this);
	}

	@Override
	public void onChatMessage(ChatMessage lastMessage) {

		if (lastMessage == null) {
			return;
		}

		// Messages are filtered by nickname on either side, the same rule loadLastChat uses. A
		// matching message reloads the whole conversation instead of appending one row.
		if (lastMessage.getSenderNick().equals(chatTarget.getNick())
				|| lastMessage.getReceiverNick().equals(chatTarget.getNick())) {
			setChatContentDatas(chatModel.getChatMessages(lastMessage));
			refreshChatList();
		}
	}

	public void dismissDialog() {
		if (dialog != null) dialog.dismiss();
	}

	/**
	 * Hides the dialog rather than dismissing it, so its dismiss handler and the flag resets in it
	 * do not run.
	 */
	public void dismissIfVisible() {
		if (isVisibleNow()) {
			dialog.hide();
		}
	}

	private boolean isVisibleNow() {
		return contentView.getVisibility() == View.VISIBLE;
	}

	public interface CloseListener {
		public void onClose();
	}

}
