/*
 * Shows a vote dialog inside a LinearLayout: the user enters a ticket count, which is kept within
 * 1..9999, and picks a recipient, and the vote is sent through PayVotePresenter. startVote reads
 * the status from PayVoteConfigModel and stores the mode, seat and scene. It may queue a
 * first-vote confirm dialog whose OK calls startVote again; otherwise it calls requestVote(2, 0,
 * 0). showVoteSuccess fills in and opens the dialog, and OK in confirmVote sends requestVote with
 * first argument 1 to a chosen target. The presenter answers through onVoteResult, which passes
 * outcomes to PayVoteAlertViewCallback. seatList is filled by the recipient panel's load listener
 * and indexed by selectSeat.
 */
package com.h3d.qqx5.ui.view.payvote;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.RoomInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.gift.GiftModel;
import com.h3d.qqx5.model.payvote.PayVoteConfigModel;
import com.h3d.qqx5.model.payvote.bean.PayVoteAlertData;
import com.h3d.qqx5.model.payvote.bean.PayVoteRankItem;
import com.h3d.qqx5.model.payvote.bean.PayVoteStatus;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.PayVoteErrorCode;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.h3d.qqx5.model.voice.swig.VoiceSeatID;
import com.h3d.qqx5.presenter.payvote.PayVoteContract;
import com.h3d.qqx5.presenter.payvote.PayVotePresenter;
import com.h3d.qqx5.ui.control.PicTxt;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayVoteAlertView extends LinearLayout implements
		View.OnClickListener, PayVoteContract.VoteResultView {
	private String TAG = "PayVoteAlertView";
	private PayVotePresenter votePresenter;

	/**
	 * Hides only the view; unlike dismiss it leaves isShowing and the soft keyboard untouched.
	 */
	public void a() {
		setVisibility(GONE);
	}

	private ViewGroup parentContainer;

	/**
	 * The three-argument constructor runs first, so initView's call to initGivenPersonPanel
	 * happens while parentContainer is still null. The panel is then rebuilt here with the given
	 * container. Only this constructor fetches the gift, video and pay-vote config models from
	 * ServiceLocator, and startVote and confirmVote call methods on them.
	 */
	public PayVoteAlertView(Context context, ViewGroup p) {
		this(context, null, 0);
		parentContainer = p;
		initGivenPersonPanel();

		giftModel = ServiceLocator.getInstance().getService(GiftModel.class);
		videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
		payVoteConfigModel = ServiceLocator.getInstance().getService(PayVoteConfigModel.class);
	}

	public PayVoteAlertView(Context context) {
		this(context, null, 0);
	}

	public PayVoteAlertView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every other constructor ends here, so each instance is inflated and starts hidden.
	 */
	public PayVoteAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * 礼物模块
	 */
	private GiftModel giftModel;
	/**
	 * 视频模块
	 */
	private VideoModel videoModel;
	/**
	 * "玩家" 汉字标签
	 */
	private static final String PLAYER_LABEL = "玩家";
	/**
	 * "嘉宾" 汉字标签
	 */
	private static final String GUEST_LABEL = "嘉宾";
	/**
	 * "主持人" 汉字标签
	 */
	private static final String HOST_LABEL = "主持人";

	private PayVoteConfigModel payVoteConfigModel;

	/**
	 * Set by startVote. For seat votes, scenes 19 and 21 name team A in the first-vote prompt. The
	 * value is passed back unchanged when that prompt is confirmed.
	 */
	private int voteScene;// 基于什么场景进行投票

	/**
	 * Creates the presenter with this view as its result view, so onVoteResult receives its
	 * answers. It then inflates the dialog layout, looks up the controls and adds the inflated
	 * tree to this layout. The cancel and OK buttons and the recipient row are routed to onClick.
	 */
	private void initView(Context context) {

		this.context = context;
		votePresenter = new PayVotePresenter(this.context, this);
		inflatedView = View.inflate(context, R.layout.pay_vote_dialog_layout,
				null);
		dialogRootLayout = (RelativeLayout) inflatedView
				.findViewById(R.id.rl_dialog_view);
		cancelButton = (Button) inflatedView.findViewById(R.id.bt_cancel);
		okButton = (Button) inflatedView.findViewById(R.id.bt_ok);
		contentText = (TextView) inflatedView.findViewById(R.id.txt_content);
		voteCountText = (TextView) inflatedView
				.findViewById(R.id.txt_vote_count);
		rechargeIcon = (ImageView) inflatedView.findViewById(R.id.iv_recharge);
		lockView = (View) inflatedView.findViewById(R.id.v_lock);
		voteCountInput = (PicTxt) inflatedView.findViewById(R.id.pt_input);
		givenPersonContainer = (RelativeLayout) inflatedView
				.findViewById(R.id.rl_container_givenpeople);
		contentPeopleText = (TextView) inflatedView
				.findViewById(R.id.txt_content_people);

		rootLayout = (LinearLayout) inflatedView.findViewById(R.id.ll_root);
		givenPersonRow = (LinearLayout) inflatedView.findViewById(R.id.ll);
		givenPersonRow.setOnClickListener(this);
		givenPersonText = (TextView) inflatedView
				.findViewById(R.id.tv_given_person);
		arrowDownIcon = (ImageView) inflatedView
				.findViewById(R.id.iv_arrow_down);
		arrowUpIcon = (ImageView) inflatedView.findViewById(R.id.iv_arrow_up);

		addView(inflatedView);

		DrawableUtils.setViewBackground(this.dialogRootLayout,
				DrawableUtils.loadDrawable("DefaultUIResource",
						R.drawable.ba_aleardialog));
		DrawableLoader
				.setBackground(this.cancelButton, DrawableUtils.loadStateDrawable("DefaultUIResource",
						R.drawable.bg_left_btn, R.drawable.bg_left_btn_click));
		DrawableLoader
				.setBackground(this.okButton, DrawableUtils.loadStateDrawable("DefaultUIResource",
						R.drawable.bg_right_btn, R.drawable.bg_right_btn_click));

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		rechargeIcon.setOnClickListener(this);
		bindInputListeners();

		setVisibility(View.GONE);

		initGivenPersonPanel();
	}

	private RelativeLayout dialogRootLayout;

	/**
	 * Null data leaves the view unchanged. Otherwise it shows the ticket count and resets the
	 * input to 1. In seat mode the dialog is shrunk to 180dp and the recipient row and its label
	 * are hidden, because the target comes from selectedSeatInfo or the anchor. Otherwise seatList
	 * index 0 is preselected, which does nothing if the list has not loaded yet.
	 */
	public void showVoteSuccess(PayVoteAlertData data) {

		if (data == null)
			return;

		voteCountText.setText(data.ticketCount + "");

		if (isSeatModeVote) {
			LayoutParams Params = (LayoutParams) dialogRootLayout
					.getLayoutParams();
			Params.height = DensityUtil.dpToPx(180.0F);
			dialogRootLayout.setLayoutParams(Params);

			rootLayout.setVisibility(View.GONE);
			contentPeopleText.setVisibility(View.GONE);
		} else {
			rootLayout.setVisibility(View.VISIBLE);
			contentPeopleText.setVisibility(View.VISIBLE);

			setItemGivenPerson(0);
		}

		voteCountInput.setText("1");

		isShowing = true;

		setVisibility(VISIBLE);
	}

	/**
	 * Both fields are set by each startVote call and read by showVoteSuccess, confirmVote and the
	 * confirm dialog's OK handler.
	 */
	private boolean isSeatModeVote;
	private PayVoteRankItem selectedSeatInfo;

	/**
	 * Stops at once if the config model has no status yet. Without a seat: a quick vote by someone
	 * who has not voted yet opens the prompt naming team A when anchorTeam is 0 and team B
	 * otherwise; a non-quick vote for an anchor whose anchorTeam is -1 shows a notice and stops.
	 * With a seat, only a quick first vote opens the prompt. Every other path reaches
	 * requestVote(2, 0, 0).
	 */
	public void startVote(boolean isQuick, boolean isSeatMode,
			PayVoteRankItem seatInfo, int scene) {

		isSeatModeVote = isSeatMode;
		selectedSeatInfo = seatInfo;
		voteScene = scene;

		final PayVoteStatus vs = payVoteConfigModel.getPayVoteStatus();

		// 投票开关未拉去到
		if (vs == null) {
			return;
		}

		if (selectedSeatInfo == null) {
			if (isQuick) {
				// 首次未投票
				if (!vs.hasVoted) {
					if (vs.anchorTeam == 0) {
						showFirstVoteConfirm(true, vs.teamNameA, vs.teamNameB);
					} else {
						showFirstVoteConfirm(false, vs.teamNameA, vs.teamNameB);
					}
					return;
				}
			} else {
				if (vs.anchorTeam == -1) {
					// 非赛事主播
					SystemNotification.show(context, "该主播未参赛，无法为TA投票");
					return;
				}
			}
		} else {
			if (isQuick) {
				if (!vs.hasVoted) {
					// 首次未投票
					if (voteScene != 19
							&& voteScene != 21) {
						showFirstVoteConfirm(false, vs.teamNameA, vs.teamNameB);
						return;
					} else {
						showFirstVoteConfirm(true, vs.teamNameA, vs.teamNameB);
						return;
					}
				}
			}
		}

		votePresenter.requestVote(2, 0, 0);
	}

	/**
	 * 初始化相关动作
	 */
	private void bindInputListeners() {
		voteCountInput.setFocusable(true);
		voteCountInput.setFocusableInTouchMode(true);

		voteCountInput.setText("1");

		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard();
			}

		});
		voteCountInput.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showKeyboard();
			}
		});

		voteCountInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String editable = voteCountInput.getText().toString();
				// An empty field is left empty here; confirmVote counts it as 1.
				if (voteCountInput.getText().toString().equals("")) {
					return;
				}

				String str = "[0-9]*";
				Pattern p = Pattern.compile(str);

				Matcher m = p.matcher(editable);
				// Text containing anything but digits is not clamped.
				if (m.matches()) {
					int inputCount = Integer.parseInt(voteCountInput.getText()
							.toString());

					if (inputCount < 1) {
						// 0的时候
						voteCountInput.setText("1");
						voteCountInput.setSelection(voteCountInput.getText().length()); //将光标移至文字末尾
					} else if (inputCount > 9999) {
						// 输入内容大于9999
						voteCountInput.setText("9999");

						voteCountInput.setSelection(voteCountInput.getText().length()); //将光标移至文字末尾
					}
				}
			}
		});
	}

	// 图片的TAG
	private String imgTag = "";

	public void setIMGTAG(String imgTag) {
		this.imgTag = imgTag;
	}

	public boolean isShowing() {
		return isShowing;
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		voteCountInput.setCursorVisible(false);
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(voteCountInput.getWindowToken(), 0);
	}

	/**
	 * 显示键盘
	 */
	private void showKeyboard() {
		voteCountInput.setCursorVisible(true);
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested before showSoftInput, because the input method opens only for a
		// focused view.
		if (imm != null) {
			voteCountInput.requestFocus();
			imm.showSoftInput(voteCountInput, 0);
		}
	}

	/**
	 * 消除弹出框
	 */
	public void dismiss() {
		isShowing = false;
		hideKeyboard();
		setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {

		// Taps that ClickUtil.isFastClick rejects are dropped for every id.
		if (ClickUtil.isFastClick()) {
			return;
		}

		switch (v.getId()) {
		case R.id.ll:
			togglePersonPanel();
			break;
		case R.id.bt_cancel:
			dismiss();
			break;
		case R.id.bt_ok:
			confirmVote();
			break;
		default:
			break;
		}
	}

	/**
	 * 确认投票
	 */
	private void confirmVote() {
		if (voteCountInput.getText().toString().equals("")) {
			voteCount = 1;
		} else {
			voteCount = Integer.parseInt(voteCountInput.getText().toString());
		}

		final RoomInfo info = videoModel.getCurrentRoomInfo();
		if (selectedSeatInfo == null) {

			if (isSeatModeVote) {
				// 座位模式
				votePresenter.requestVote(1, info.getAnchorId(), voteCount);
			} else {
				votePresenter.requestVote(1, lastGivenPersonId, voteCount);
			}
		} else {
			votePresenter.requestVote(1, selectedSeatInfo.targetId, voteCount);
		}
	}

	/**
	 * 显示首次投票二次确认
	 * 
	 * @param isAnchorFirst
	 *            是否主播消息为首次
	 */
	private void showFirstVoteConfirm(boolean isAnchorFirst, String f, String g) {
		AlertDialogUtil.getInstance().showDialog(
				new CommonDialog.ConfirmDialogBuilder(null, String
						.format("活动期间，首次为%s或%s主播投票将获得对应队伍的专属勋章墙道具，确定要为%s主播送上首次投票吗？",
								f, g, isAnchorFirst ? f : g)) {

					@Override
					public String getTitle() {

						return "提示";
					}

					@Override
					public String okName() {

						return "确定";
					}

					@Override
					public String cancelName() {

						return "取消";
					}

					@Override
					public void clickOKButton() {
						startVote(false, isSeatModeVote, selectedSeatInfo,
								voteScene);
					}
				},
				AlertDialogUtil.AlertDialogType.CommonQueue);
	}

	private ImageView arrowDownIcon;
	private ImageView arrowUpIcon;

	// 打赏面板
	private PayVotePanelGivenPersonListView givenPersonListPanel;

	private View givenPersonPanelRoot;

	private LinearLayout rootLayout;

	private PopupWindow.OnDismissListener dismissListener;

	/**
	 * Builds the recipient list panel inside parentContainer. A selection in the panel sets the
	 * recipient and closes the panel, and each finished load copies the delivered list into
	 * seatList. Exceptions are printed and swallowed, so the fields may keep their earlier values.
	 */
	private void initGivenPersonPanel() {
		try {
			this.givenPersonListPanel = new PayVotePanelGivenPersonListView(
					context, parentContainer);

			givenPersonPanelRoot = this.givenPersonListPanel.getRootView();
			this.givenPersonListPanel.getLv_online();

			this.givenPersonListPanel
					.setPayVoteListViewListener(new PayVotePanelGivenPersonListView.PayVoteListViewListener() {

						@Override
						public void onItemSelected(int index) {
							setItemGivenPerson(index);
							togglePersonPanel();
						}
					});

			this.givenPersonListPanel
					.setDataFinishListener(new PayVotePanelGivenPersonListView.DataFinishListener() {
						@Override
						public void onDataFinish(List<VoicePlayerInfo> list) {
							// seatList is what selectSeat and showGivenPersonName index, so it is
							// emptied before the new list is copied in.
							seatList.clear();
							seatList.addAll(list);
						};
					});

			dismissListener = new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					showArrowDown();
				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示向下箭头
	 */
	private void showArrowDown() {
		arrowDownIcon.setVisibility(View.VISIBLE);
		arrowUpIcon.setVisibility(View.GONE);
	}

	/**
	 * 显示向上箭头
	 */
	private void showArrowUp() {
		arrowDownIcon.setVisibility(View.GONE);
		arrowUpIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置item项
	 * 
	 * @param index
	 *            项目索引
	 */
	private void setItemGivenPerson(int index) {
		selectSeat(index);
	}

	/**
	 * 选择座位上的人
	 * 
	 * @param seat
	 *            列表索引
	 */
	private void selectSeat(int seat) {
		if (seat == -1 || seatList.size() == 0) {
			return;
		}

		if (seat >= seatList.size()) {
			// 超范围
			return;
		}

		lastGivenPersonId = seatList.get(seat).getPlayerId();

		showGivenPersonName(seat, seatList.get(seat));
	}

	/**
	 * rank and item refer to the same seatList entry. Any seat id other than the anchor or guest
	 * seat gets the player label.
	 */
	private void showGivenPersonName(int rank, VoicePlayerInfo item) {

		if (VoiceSeatID.EVSID_Anchor.swigValue() == item.getSeatId()) {
			givenPersonText.setText("送给" + HOST_LABEL
					+ seatList.get(rank).getNickName());
		} else if (VoiceSeatID.EVSID_Guest.swigValue() == item.getSeatId()) {
			givenPersonText.setText("送给" + GUEST_LABEL
					+ seatList.get(rank).getNickName());
		} else {
			givenPersonText.setText("送给" + PLAYER_LABEL
					+ seatList.get(rank).getNickName());
		}
	}

	/**
	 * 获取打赏面板
	 * 
	 * @return 打赏面板
	 */
	public PayVotePanelGivenPersonListView getPayVotePanelGivenPersonListView() {
		return givenPersonListPanel;
	}

	/**
	 * 打赏PopWindow开关
	 */
	private void togglePersonPanel() {
		if (givenPersonContainer.getVisibility() == View.VISIBLE) {
			showArrowDown();

			ViewGroup rootParent = (ViewGroup) this.givenPersonPanelRoot
					.getParent();
			if (rootParent != null) {
				rootParent.removeView(this.givenPersonPanelRoot);
			}
			givenPersonContainer.setVisibility(GONE);
		} else {
			showArrowUp();
			givenPersonContainer.setVisibility(View.VISIBLE);

			ViewGroup rootParent = (ViewGroup) this.givenPersonPanelRoot
					.getParent();
			if (rootParent != null) {
				rootParent.removeView(this.givenPersonPanelRoot);
			}
			givenPersonContainer.addView(this.givenPersonPanelRoot);
		}
	}

	/** View */
	private View inflatedView = null;
	/** 返回按钮 */
	private Button cancelButton = null;
	/** 确认按钮 */
	private Button okButton = null;
	/** Context */
	private Context context = null;
	/** 投票内容TextView */
	private TextView contentText;
	/** 投多少票TextView */
	private TextView voteCountText;
	/** 充值入口 */
	private ImageView rechargeIcon;

	private View lockView;
	/** 输入票数 */
	private PicTxt voteCountInput;
	/** 可选择人物PopWindow容器 */
	private RelativeLayout givenPersonContainer;
	/** 送给主持人嘉宾玩家之前的内容标签TextView */
	private TextView contentPeopleText;
	/** 选择送给对象的行 */
	private LinearLayout givenPersonRow;
	/** 送给XXXTextView */
	private TextView givenPersonText;

	/** 是否显示中 */
	private boolean isShowing = false;

	/** 投票的票数 */
	private int voteCount = 0;

	/**
	 * Set only by selectSeat and 0 until a recipient is chosen; confirmVote uses it as the target
	 * for votes that are not in seat mode.
	 */
	private long lastGivenPersonId; // 上一次投票对象

	private static final int VALUE_ONE = 1;
	private static final int VALUE_TWO = 2;

	private List<VoicePlayerInfo> seatList = new ArrayList<VoicePlayerInfo>();

	private PayVoteAlertViewCallback alertCallback;

	/**
	 * Receives the outcomes that onVoteResult passes on.
	 */
	public interface PayVoteAlertViewCallback {
		void onVoteSuccess(PayVoteAlertData data);

		void onVoteError(PayVoteAlertData data);

		void onActivityEnd();
	}

	public void setPayVoteAlertViewCallBack(PayVoteAlertViewCallback callBack) {
		this.alertCallback = callBack;
	}

	/**
	 * Result type 1 shows the new ticket count, tells the callback and closes the dialog. Type 2
	 * reports the error. If that error is the activity-end code and a callback is set, it also
	 * closes the dialog and calls onActivityEnd, after onVoteError. Null data and other types are
	 * ignored.
	 */
	@Override
	public void onVoteResult(PayVoteAlertData data) {

		if (data != null) {
			if (data.resultType == 1) {
				voteCountText.setText(data.ticketCount + "");
				if (alertCallback != null) {
					alertCallback.onVoteSuccess(data);
				}
				dismiss();
			} else if (data.resultType == 2) {
				if (alertCallback != null) {
					alertCallback.onVoteError(data);
				}
				if (data.errorCode == PayVoteErrorCode.PVEC_ActivityEnd.swigValue()) {
					if (alertCallback != null) {
						dismiss();
						alertCallback.onActivityEnd();
					}
				}
			}
		}
	}

}
