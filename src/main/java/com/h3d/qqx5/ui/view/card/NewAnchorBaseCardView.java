/*
 * Shows an anchor's profile card that slides up from the bottom. It asks AnchorCardPresenter for
 * the anchor's data and fills the card when onSuccessForAnchorInfo arrives. Most taps store an
 * ActionCallback in pendingAction and start the hide animation. When that animation ends, the card
 * closes an open secret chat, hides itself, opens the report view if one was requested, and
 * refreshes the discover follow list if follow state changed. It then runs the pending action and
 * clears it. Follow and unfollow go through the presenter, and canFollowClick or canUnfollowClick
 * blocks repeat taps until a result or failure callback runs. setRootFragment must be called
 * before data arrives, since fillAnchorInfo and onClick use rootFragment without null checks.
 */
package com.h3d.qqx5.ui.view.card;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.video.AnchorCardInfo;
import com.h3d.qqx5.bean.video.ChatTarget;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.qqx5.model.card.AnchorCardType;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.FollowResult;
import com.h3d.qqx5.model.video.swig.RoomPlayerType;
import com.h3d.qqx5.model.video.swig.VideoRoomFollowErrorNo;
import com.h3d.qqx5.presenter.card.AnchorCardPresenterImpl;
import com.h3d.qqx5.presenter.card.contract.AnchorCardPresenter;
import com.h3d.qqx5.presenter.card.contract.AnchorCardView2;
import com.h3d.qqx5.ui.LevelUtils;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.badge.ConcertFragment;
import com.h3d.qqx5.ui.view.discover.AnchorCallback;
import com.h3d.qqx5.ui.view.discover.FollowSuccessListener;
import com.h3d.qqx5.ui.view.room.AnchorMainPageFragment;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.qqx5.ui.view.video.AnchorTicketFragment;
import com.h3d.qqx5.ui.view.video.ReportView;
import com.h3d.qqx5.ui.view.video.VideoRoomSecretChatView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Acts as the presenter's AnchorCardView2, receiving anchor data and follow results, and as the
 * single click listener for every button on the card.
 */
public class NewAnchorBaseCardView extends RelativeLayout implements View.OnClickListener, AnchorCardView2 {

	private LinearLayout videoTxtLayout;
	private ImageView cancelButton;
	private View cancelLayout;
	private TextView ownerSpaceView;
	private RelativeLayout containerLayout;
	private TextView badgeView;
	private BaseFragment rootFragment;
	private VideoModel videoModel;
	private VideoRoomSecretChatView secretChatView;
	private FollowSuccessListener followListener;
	private AnchorCardCallback anchorCardCallback;
	private AnchorCardInfo anchorInfo;
	/** 名片收起后是否打开举报 */
	private boolean pendingReport;
	/**
	 * Set by showCard and cleared by hideCard; handleBack uses it to decide whether a back press
	 * should slide the card away.
	 */
	private boolean cardVisible;
	/** 是否是video房间卡 */
	private boolean fromVideoRoom;
	/**
	 * Snapshot taken by refreshConcertState, together with hasConcertTicket. needConcertTicket is
	 * true only when inConcert is true and hasConcertTicket is false.
	 */
	private boolean inConcert;
	private boolean hasConcertTicket;
	/**
	 * Set by showRankCard. It hides the private message entry and makes the report view show its
	 * grey background.
	 */
	private boolean rankMode;
	/** 关注状态是否发生过变化 */
	private boolean followChanged;
	/**
	 * Chooses the second argument passed to AnchorMainPageFragment: "0" when true, "1" when false.
	 */
	private boolean inAnchorRoom;
	private Context context;
	private View contentView;
	private View maskView;
	private ReportView reportView;
	private AnchorCardPresenter anchorCardPresenter;
	private RelativeLayout cardContainer;
	private RelativeLayout cardMainLayout;
	private RelativeLayout reportLayout;
	private CommonAnchorPortraitView portraitView;
	private ViewGroup reportRoot;
	private ImageView nobleButton;
	private TextView haveFollowView;
	private TextView noFollowView;
	private TextView privateMessageView;
	private View privateMessageLine;
	private TextView nickView;
	private TextView signatureView;
	private StrokeTextView levelView;
	private TextView followValueView;
	private TextView popularityView;
	private TextView guardCountView;
	private TextView starLightView;
	private LinearLayout voiceTxtLayout;
	/**
	 * Used as the log tag and as the drawable loader tag. Its hashCode is the request id sent with
	 * every follow change.
	 */
	private String logTag = "NewAnchorBaseCardView";
	private String sourceName = "";
	/** 名片收起动画结束后执行的操作 */
	private ActionCallback pendingAction = null;
	private ConcertTicketCallback concertCallback = null;
	private AnchorCallback discoverPresenter = null;
	/**
	 * An AnchorCardType ordinal. onSuccessForAnchorInfo uses it to choose between the video room,
	 * rank and voice room layouts.
	 */
	private int anchorCardType = AnchorCardType.ACT_IN_VIDEO_ROOM.ordinal();
	/**
	 * Passed unchanged to requestFollowChange. It stays -1 unless setSourceType is called.
	 */
	private int sourceType = -1;
	/**
	 * Selects the landscape or portrait variants of the show animation, the report view and the
	 * secret chat. Opening the anchor main page clears it.
	 */
	private boolean fullScreen = false;
	/**
	 * Repeat-tap guards. Each is cleared when a request is sent and set again by the matching
	 * result or failure callback.
	 */
	boolean canFollowClick = true;
	boolean canUnfollowClick = true;
	private String portraitUrl = "";

	public NewAnchorBaseCardView(Context context) {
		super(context);
		init(context);
	}

	public NewAnchorBaseCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NewAnchorBaseCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void setAnchorCardType(int type) {
		anchorCardType = type;
	}

	/**
	 * Must run from every constructor. It creates the presenter with this view as its callback
	 * target, binds all child views and wires click handling.
	 */
	private void init(Context context) {
		videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
		this.context = context;
		anchorCardPresenter = new AnchorCardPresenterImpl(context, this);
		// View.inflate with this as root attaches the layout and returns the root, so contentView
		// is the card view itself.
		maskView = (contentView = (RelativeLayout) View.inflate(getContext(), R.layout.anchor_base_card_layout, this))
				.findViewById(R.id.v_mask);
		cardMainLayout = (RelativeLayout) contentView.findViewById(R.id.rl_anchor_card_view_main);
		cardContainer = (RelativeLayout) contentView.findViewById(R.id.rl_anchor_card_view_container);
		reportLayout = (RelativeLayout) contentView.findViewById(R.id.rl_report);
		(portraitView = (CommonAnchorPortraitView) contentView.findViewById(R.id.common_head_view)).setViewType(0);
		portraitView.setPortraitSize(DensityUtil.dpToPx(84.0F), DensityUtil.dpToPx(84.0F));
		portraitView.setPortraitPadding(DensityUtil.dpToPx(2.0F), DensityUtil.dpToPx(2.0F), false);
		nobleButton = (ImageView) contentView.findViewById(R.id.iv_recharge_noble);
		haveFollowView = (TextView) contentView.findViewById(R.id.tv_have_follow);
		noFollowView = (TextView) contentView.findViewById(R.id.tv_no_follow);
		privateMessageView = (TextView) contentView.findViewById(R.id.tv_private_message);
		privateMessageLine = contentView.findViewById(R.id.v__private_message_leftline);
		nickView = (TextView) contentView.findViewById(R.id.tv_anchor_nick);
		signatureView = (TextView) contentView.findViewById(R.id.tv_anchor_signnature);
		levelView = (StrokeTextView) contentView.findViewById(R.id.tv_anchor_level);
		followValueView = (TextView) contentView.findViewById(R.id.tv_anchor_follow_value);
		popularityView = (TextView) contentView.findViewById(R.id.tv_popularity);
		starLightView = (TextView) contentView.findViewById(R.id.tv_star_light_value);
		guardCountView = (TextView) contentView.findViewById(R.id.tv_guard_count);
		popularityView = (TextView) contentView.findViewById(R.id.tv_popularity);
		voiceTxtLayout = (LinearLayout) contentView.findViewById(R.id.ln_voice_txt);
		videoTxtLayout = (LinearLayout) contentView.findViewById(R.id.ln_video_txt);
		cancelButton = (ImageView) contentView.findViewById(R.id.tv_cancel);
		cancelLayout = contentView.findViewById(R.id.fl_cancel);
		ownerSpaceView = (TextView) contentView.findViewById(R.id.tv_owner_space);
		containerLayout = (RelativeLayout) contentView.findViewById(R.id.rl_container);
		badgeView = (TextView) contentView.findViewById(R.id.tv_anchor_huizhang);
		// The card stays hidden until anchor data arrives and playShowAnimation calls showCard.
		setVisibility(View.GONE);
		reportLayout.setOnClickListener(this);
		portraitView.setOnClickListener(this);
		haveFollowView.setOnClickListener(this);
		noFollowView.setOnClickListener(this);
		nobleButton.setOnClickListener(this);
		// setOnClickListener makes the view clickable even when the listener is null, so taps on
		// this area are consumed and do nothing.
		containerLayout.setOnClickListener(null);
		cardMainLayout.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		ownerSpaceView.setOnClickListener(this);
		privateMessageView.setOnClickListener(this);
		badgeView.setOnClickListener(this);
		// Builds a state drawable from a normal and a pressed image. The touch listener below
		// switches between them by toggling enabled.
		cancelButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_mingpianguanbi, R.drawable.btn_mingpianguanbipressdown));
		// 按下关闭区域时让关闭按钮显示按下状态
		cancelLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();
				// A press disables the button to show its pressed image. Up, cancel or outside
				// enables it again.
				if (action != MotionEvent.ACTION_DOWN) {
					if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
						NewAnchorBaseCardView.this.cancelButton.setEnabled(true);
					}
				} else {
					NewAnchorBaseCardView.this.cancelButton.setEnabled(false);
				}
				// Returning false leaves the event to normal click handling, so fl_cancel's
				// onClick still fires and hides the card.
				return false;
			}
		});
	}

	/**
	 * The type is passed to the presenter as is. It is separate from anchorCardType, which only
	 * decides how the result is laid out.
	 */
	public void loadAnchorInfo(int type, long anchorId) {
		requestAnchorInfo(type, anchorId);
	}

	private void requestAnchorInfo(int type, long anchorId) {
		anchorCardPresenter.loadAnchorInfo(type, anchorId);
	}

	/**
	 * Refreshes the concert flags before filling, so the follow and click checks see the current
	 * room state. fromVideoRoom is later passed to ReportView.
	 */
	private void showVideoRoomCard() {
		fromVideoRoom = true;
		refreshConcertState();
		fillAnchorInfo();
		voiceTxtLayout.setVisibility(View.GONE);
		videoTxtLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Voice room cards hide the report entry and show the voice text row instead of the video one.
	 */
	private void showVoiceRoomCard() {
		hideReport();
		fillAnchorInfo();
		voiceTxtLayout.setVisibility(View.VISIBLE);
		videoTxtLayout.setVisibility(View.GONE);
	}

	private void showRankCard() {
		rankMode = true;
		fillAnchorInfo();
		voiceTxtLayout.setVisibility(View.GONE);
		videoTxtLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Requires anchorInfo and rootFragment to be set; rootFragment supplies the image loader for
	 * the portrait.
	 */
	private void fillAnchorInfo() {
		setNobleState(anchorInfo.isNoble());
		// 只有在主播自己的房间内才显示私聊
		if (videoModel.getCurrentRoomId() != 0) {
			if (anchorInfo.getRoomId() == videoModel.getCurrentRoomId() && !rankMode) {
				privateMessageView.setVisibility(View.VISIBLE);
				privateMessageLine.setVisibility(View.VISIBLE);
			} else {
				privateMessageView.setVisibility(View.GONE);
				privateMessageLine.setVisibility(View.GONE);
			}
		} else {
			privateMessageView.setVisibility(View.GONE);
			privateMessageLine.setVisibility(View.GONE);
		}
		nickView.setText(anchorInfo.getAnchorInfo().getNick());
		String signature = NumberFormatUtil.filterText(anchorInfo.getAnchorInfo().getSignature());
		// An empty filtered signature is replaced by a fixed default text.
		if (TextUtils.isEmpty(signature)) {
			signatureView.setText("\u6b22\u8fce\u6765\u5230\u6211\u7684\u76f4\u64ad\u95f4\uff0c\u559c\u6b22\u6211\u5c31\u5173\u6ce8\u6211\u5427~");
		} else {
			signatureView.setText(signature);
		}
		// Clears the previous anchor's badge state, since the same view is reused for each anchor.
		portraitView.reset();
		// The level is shown either as a badge on the portrait or as the separate level text,
		// never both.
		if (anchorInfo.hasLevelBadge()) {
			portraitView.showLevelBadge(anchorInfo.getAnchorInfo().getLevel(), anchorInfo.hasLevelBadge(), true);
			levelView.setVisibility(View.GONE);
		} else {
			portraitView.hideLevelBadge();
			levelView.setVisibility(View.VISIBLE);
			LevelUtils.setAnchorLevel(context, levelView, anchorInfo.getAnchorInfo().getLevel());
		}
		// Each counter is shortened by NumberFormatUtil.formatNumber before its label is prefixed.
		followValueView.setText("\u5173\u6ce8 : " + formatNumber(anchorInfo.getFollowCount()));
		popularityView.setText("\u4eba\u6c14 : " + formatNumber(anchorInfo.getPopularity()));
		guardCountView.setText("\u5b88\u62a4 : " + formatNumber(anchorInfo.getGuardCount()));
		starLightView.setText("\u661f\u8000 : " + formatNumber(anchorInfo.getStarLight()));
		// Cached so later code can reuse the portrait address without the info object.
		portraitUrl = anchorInfo.getPortraitUrl();
		portraitView.loadPortrait(logTag, rootFragment.getImageLoader(), portraitUrl, true);
		setAttentionState(anchorInfo.isFollowed());
	}

	public void setMaskShow(boolean show) {
		if (show) {
			maskView.setVisibility(View.VISIBLE);
		} else {
			maskView.setVisibility(View.GONE);
		}
	}

	private void hideReport() {
		reportLayout.setVisibility(View.GONE);
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	@Override
	public void onSuccessForAnchorInfo(AnchorCardInfo info) {
		// Invalid data only shows a load-failed notice, and the card stays hidden. Any card type
		// other than the three known ones is logged.
		if (info.isValid()) {
			anchorInfo = info;
			if (anchorCardType == AnchorCardType.ACT_IN_VIDEO_ROOM.ordinal()) {
				showVideoRoomCard();
			} else if (anchorCardType == AnchorCardType.ACT_IN_RANK.ordinal()) {
				showRankCard();
			} else if (anchorCardType == AnchorCardType.ACT_IN_VOICE_ROOM.ordinal()) {
				showVoiceRoomCard();
			} else {
				LogUtils.error(logTag, "onSuccessForAnchorInfo mType error:" + anchorCardType);
			}
			playShowAnimation();
		} else {
			SystemNotification.showLoadFailed(context);
		}
	}

	private void showCard() {
		cardVisible = true;
		setVisibility(View.VISIBLE);
	}

	public void release() {
		anchorCardPresenter.release();
	}

	private void hideCard() {
		cardVisible = false;
		setVisibility(View.GONE);
	}

	/**
	 * Makes the card visible first, then slides cardContainer from below the screen to its resting
	 * offset. Full screen uses screenWidth as the start offset and ends at 0. Otherwise it starts
	 * at screenHeight and ends half of 43dp above 0.
	 */
	private void playShowAnimation() {
		showCard();
		ObjectAnimator animator;
		if (fullScreen) {
			int startY = DensityUtil.screenWidth;
			animator = ObjectAnimator.ofFloat(cardContainer, "translationY", new float[]{startY, 0.0F});
		} else {
			int startY = DensityUtil.screenHeight;
			animator = ObjectAnimator.ofFloat(cardContainer, "translationY", new float[]{startY, -DensityUtil.dpToPx(43.0F) / 2});
		}
		animator.setDuration(360L);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				// Lets the follow listener react as soon as the card begins to appear.
				if (NewAnchorBaseCardView.this.followListener != null) {
					NewAnchorBaseCardView.this.followListener.onCardShown();
				}
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The mask starts closing the card only once the slide-in has finished, so an
				// early tap on the mask cannot hide the card while it is still moving in.
				NewAnchorBaseCardView.this.maskView.setOnClickListener(NewAnchorBaseCardView.this);
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
		animator.start();
	}

	/**
	 * Slides the card down by the screen height plus its own height, so the whole card leaves the
	 * screen before the end steps run.
	 */
	private void playHideAnimation() {
		ObjectAnimator animator = ObjectAnimator.ofFloat(cardContainer, "translationY", new float[]{0.0F, DensityUtil.screenHeight + cardContainer.getHeight()});
		animator.setDuration(360L);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animator) {
				// Order matters: the card is hidden before the report view or a pending navigation
				// appears over it.
				if (NewAnchorBaseCardView.this.videoModel.isSecretChatOpen() && NewAnchorBaseCardView.this.secretChatView != null) {
					NewAnchorBaseCardView.this.secretChatView.close();
				}
				NewAnchorBaseCardView.this.hideCard();
				if (NewAnchorBaseCardView.this.pendingReport) {
					NewAnchorBaseCardView.this.showReportView();
					NewAnchorBaseCardView.this.pendingReport = false;
				}
				// The discover list is refreshed only if a follow or unfollow succeeded while the
				// card was open and a discover callback was set.
				if (NewAnchorBaseCardView.this.followChanged && NewAnchorBaseCardView.this.discoverPresenter != null) {
					NewAnchorBaseCardView.this.discoverPresenter.refreshFollowList();
				}
				// The queued navigation runs after the card is gone. It is then cleared so the
				// next hide does not repeat it.
				if (NewAnchorBaseCardView.this.pendingAction != null) {
					NewAnchorBaseCardView.this.pendingAction.execute();
				}
				NewAnchorBaseCardView.this.clearPendingAction();
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}

			@Override
			public void onAnimationStart(Animator animator) {
			}
		});
		if (!animator.isRunning()) {
			animator.start();
		}
	}

	/**
	 * Needs reportRoot from setRootForReportView. The card's mask is hidden so only the report
	 * view's own background shows.
	 */
	private void showReportView() {
		reportView = new ReportView(context, fullScreen, rankMode, anchorInfo.getAnchorInfo().getAnchorId(), fromVideoRoom);
		setMaskShow(false);
		if (fullScreen) {
			reportView.setLandscape();
			reportView.show();
		}
		if (rankMode) {
			reportView.getReportViewGreyBg().setVisibility(View.VISIBLE);
			reportRoot.addView(reportView);
			reportView.show();
		} else {
			reportView.getReportViewGreyBg().setVisibility(View.GONE);
			reportRoot.addView(reportView);
			reportView.show();
		}
	}

	/**
	 * Returns true when the back press was used: first to slide away a visible card, otherwise to
	 * close a showing report view. Returns false so the host can handle the back press itself.
	 */
	public boolean handleBack() {
		if (isCardVisible()) {
			playHideAnimation();
			return true;
		}
		if (anchorCardPresenter.isReportViewShowing()) {
			hideReportView();
			return true;
		}
		return false;
	}

	public boolean isCardVisible() {
		return cardVisible;
	}

	public void hideReportView() {
		ReportView view = reportView;
		if (view != null) {
			view.hide();
		}
	}

	@Override
	public void onClick(View view) {
		// Taps that come too soon after the previous one are ignored.
		if (ClickUtil.isFastClick()) {
			return;
		}
		int viewId = view.getId();
		if (viewId == R.id.rl_report) {
			checkConcertTicket();
			// The report view opens only after the hide animation ends, through pendingReport.
			pendingReport = true;
			playHideAnimation();
		} else if (viewId != R.id.v_mask && viewId != R.id.rl_anchor_card_view_main && viewId != R.id.tv_cancel) {
			if (viewId == R.id.iv_recharge_noble) {
				checkConcertTicket();
				// Orientation 1 is SCREEN_ORIENTATION_PORTRAIT. The ticket page receives the
				// anchor's noble flag, id and nick, in that order.
				rootFragment.getHostActivity().setRequestedOrientation(1);
				pendingAction = new ActionCallback() {
					@Override
					public void execute() {
						Object[] args = {NewAnchorBaseCardView.this.anchorInfo.isNoble(), NewAnchorBaseCardView.this.anchorInfo.getAnchorInfo().getAnchorId(),
								NewAnchorBaseCardView.this.anchorInfo.getAnchorInfo().getNick()};
						FragmentSwitcher.getInstance().withArgs(args).switchTo(AnchorTicketFragment.class);
					}
				};
				playHideAnimation();
			} else if (viewId == R.id.tv_owner_space) {
				LogUtils.debug(logTag, "anchorID:  " + anchorInfo.getAnchorInfo().getAnchorId());
				gotoOwnerSpace();
			} else if (viewId == R.id.common_head_view) {
				checkConcertTicket();
				rootFragment.getHostActivity().setRequestedOrientation(1);
				pendingAction = new ActionCallback() {
					@Override
					public void execute() {
						Object[] args = new Object[3];
						args[0] = NewAnchorBaseCardView.this.anchorInfo.getAnchorInfo().getAnchorId();
						if (NewAnchorBaseCardView.this.inAnchorRoom) {
							args[1] = "0";
						} else {
							args[1] = "1";
						}
						args[2] = "1";
						FragmentSwitcher.getInstance().withArgs(args).switchTo(AnchorMainPageFragment.class);
					}
				};
				playHideAnimation();
				// Cleared after the hide has started, so the animation already running keeps its
				// start values.
				fullScreen = false;
			} else if (viewId == R.id.fl_cancel) {
				cancelButton.setEnabled(true);
				playHideAnimation();
			} else if (viewId == R.id.tv_private_message) {
				checkConcertTicket();
				pendingAction = new ActionCallback() {
					@Override
					public void execute() {
						NewAnchorBaseCardView.this.openSecretChat();
					}
				};
				playHideAnimation();
			} else {
				// Follow buttons work only while their guard flag allows it, and only when the
				// root fragment is not a RoomFragment or that room's canFollow is true.
				if (viewId == R.id.tv_have_follow) {
					if (canUnfollowClick) {
						BaseFragment fragment = rootFragment;
						if (!(fragment instanceof RoomFragment) || ((RoomFragment) fragment).canFollow) {
							// Unfollowing in a concert without a ticket only runs the ticket check
							// and sends no request.
							if (inConcert && !hasConcertTicket) {
								checkConcertTicket();
								return;
							}
							requestUnfollow();
							return;
						}
					}
					return;
				}
				if (viewId == R.id.tv_no_follow) {
					if (canFollowClick) {
						BaseFragment fragment = rootFragment;
						if (!(fragment instanceof RoomFragment) || ((RoomFragment) fragment).canFollow) {
							checkConcertTicket();
							// Reports a beacon event before sending the follow request.
							BeaconReporter.report("follow_anchor_anchor_card", null, true);
							requestFollow();
							return;
						}
					}
					return;
				}
				if (viewId == R.id.tv_anchor_huizhang) {
					gotoBadge();
				}
			}
		} else {
			// Taps on the mask, the card background or tv_cancel simply close the card.
			playHideAnimation();
		}
	}

	private void openSecretChat() {
		// contentView is this card, so the whole card is hidden while the secret chat opens in
		// reportRoot.
		contentView.setVisibility(View.GONE);
		(secretChatView = new VideoRoomSecretChatView(context,
				new ChatTarget(anchorInfo.getAnchorInfo().getNick(), "", anchorInfo.getAnchorInfo().getPortraitId(), anchorInfo.getAnchorInfo().getAnchorId(), RoomPlayerType.RPT_anchor.swigValue()), reportRoot,
				(MainFragmentActivity) videoModel.getMainActivity())).init();
		if (fullScreen) {
			secretChatView.setLandscape();
		} else {
			secretChatView.setPortrait();
		}
		secretChatView.setShowShadeCover(false);
		secretChatView.showView();
		secretChatView.startChat();
		secretChatView = null;
	}

	private void gotoOwnerSpace() {
		// Runs after the card has hidden. It forces portrait orientation, reports a beacon event
		// named after sourceName, then opens the anchor main page with the same arguments as a
		// portrait tap.
		pendingAction = new ActionCallback() {
			@Override
			public void execute() {
				NewAnchorBaseCardView.this.rootFragment.getHostActivity().setRequestedOrientation(1);
				NewAnchorBaseCardView.this.fullScreen = false;
				// Maps known source names to event names; any other sourceName falls through to
				// the last branch.
				BeaconReporter.report(NewAnchorBaseCardView.this.sourceName.equals("ROOM_FRAGMENT_ROOM_INFO")
						? "anchor_card_room_info"
						: NewAnchorBaseCardView.this.sourceName.equals("RANKING_FRAGMENT") ? "anchor_card_ranking"
						: NewAnchorBaseCardView.this.sourceName.equals("DISCOVER") ? "anchor_card_discover"
						: NewAnchorBaseCardView.this.sourceName.equals("FOLLOW_ANCHOR_FRAGMENT") ? "anchor_card_my_follow"
						: NewAnchorBaseCardView.this.sourceName.equals("ROOM_FRAGMENT_CHAT_AREA") ? "anchor_card_chat_area" : "",
						null, true);
				Object[] args = new Object[3];
				args[0] = NewAnchorBaseCardView.this.anchorInfo.getAnchorInfo().getAnchorId();
				if (NewAnchorBaseCardView.this.inAnchorRoom) {
					args[1] = "0";
				} else {
					args[1] = "1";
				}
				args[2] = "1";
				FragmentSwitcher.getInstance().withArgs(args).switchTo(AnchorMainPageFragment.class);
			}
		};
		checkConcertTicket();
		playHideAnimation();
	}

	/**
	 * Reads concert status from VideoModel. Hosts call this again when concert state can change
	 * while the card exists.
	 */
	public void refreshConcertState() {
		inConcert = videoModel.isInConcert();
		hasConcertTicket = videoModel.hasConcertTicket();
	}

	private boolean needConcertTicket() {
		return inConcert && !hasConcertTicket;
	}

	private void gotoBadge() {
		checkConcertTicket();
		pendingAction = new ActionCallback() {
			@Override
			public void execute() {
				FragmentSwitcher.getInstance().switchTo(ConcertFragment.class);
			}
		};
		playHideAnimation();
	}

	/**
	 * When a ticket is needed, it starts hiding the card, stops portrait taps and asks the host to
	 * offer a ticket purchase.
	 */
	private void checkConcertTicket() {
		if (needConcertTicket()) {
			playHideAnimation();
			portraitView.setOnClickListener(null);
			ConcertTicketCallback callback = concertCallback;
			if (callback != null) {
				callback.onBuyTicket();
			}
		}
	}

	private void clearPendingAction() {
		pendingAction = null;
	}

	public void setOnConcertBuyTicketCallBack(ConcertTicketCallback callback) {
		concertCallback = callback;
	}

	public void setOnFollowSuccessListener(FollowSuccessListener listener) {
		followListener = listener;
	}

	public void setRootForReportView(ViewGroup root) {
		this.reportRoot = root;
	}

	public void setRootFragment(BaseFragment fragment) {
		rootFragment = fragment;
	}

	/**
	 * Chooses the button images: renewal images for nobles, opening images for everyone else.
	 */
	private void setNobleState(boolean isNoble) {
		if (isNoble) {
			nobleButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_xufeigz, R.drawable.btn_xufeigzanxia));
		} else {
			nobleButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_kaiguizu, R.drawable.btn_kaiguizudianji));
		}
	}

	/**
	 * followChanged makes the hide animation refresh the discover follow list.
	 */
	public void onUnfollowed() {
		followChanged = true;
		setAttentionState(false);
	}

	public void onFollowed() {
		followChanged = true;
		setAttentionState(true);
	}

	/**
	 * Exactly one of the two follow buttons is visible. Showing the followed state also restores
	 * the purple text color that requestFollow set to grey.
	 */
	private void setAttentionState(boolean followed) {
		if (followed) {
			haveFollowView.setVisibility(View.VISIBLE);
			noFollowView.setVisibility(View.GONE);
			haveFollowView.setTextColor(context.getResources().getColorStateList(R.color.anchor_card_purple_btn_text_color));
		} else {
			haveFollowView.setVisibility(View.GONE);
			noFollowView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFollowRequestFailed() {
		canFollowClick = true;
	}

	/**
	 * Full and level-up codes only show a message and keep the button as it is. VRFEN_OK marks the
	 * anchor as followed and notifies the callback. Any other code shows the unfollowed state.
	 */
	@Override
	public void onFollowResult(FollowResult result) {
		canFollowClick = true;
		if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode) == VideoRoomFollowErrorNo.VRFEN_FULL) {
			SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_full));
		} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode) == VideoRoomFollowErrorNo.VRFEN_LEVEL_UP) {
			SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_level_up));
		} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode) == VideoRoomFollowErrorNo.VRFEN_OK) {
			onFollowed();
			notifyFollowChanged(true);
		} else {
			setAttentionState(false);
		}
	}

	/**
	 * Restores the followed state, since the unfollow request never reached a result.
	 */
	@Override
	public void onUnfollowRequestFailed() {
		canUnfollowClick = true;
		setAttentionState(true);
	}

	@Override
	public void onUnfollowResult(FollowResult result) {
		long anchorId = result.anchorId;
		canUnfollowClick = true;
		if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode) == VideoRoomFollowErrorNo.VRFEN_FULL) {
			SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_full));
			setAttentionState(true);
		} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode) == VideoRoomFollowErrorNo.VRFEN_LEVEL_UP) {
			SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_level_up));
			setAttentionState(true);
		} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode) == VideoRoomFollowErrorNo.VRFEN_OK) {
			// A success result with anchorId 0 is ignored and leaves the card unchanged.
			if (anchorId == 0L) {
				return;
			}
			onUnfollowed();
			notifyFollowChanged(false);
		} else {
			// Any unknown error shows a failure notice and keeps the followed state.
			SystemNotification.show(context, "\u53d6\u6d88\u5173\u6ce8\u5931\u8d25");
			setAttentionState(true);
		}
	}

	/**
	 * Does nothing without anchor data, and the guard flag stays set. Both directions use the same
	 * presenter call with the logTag hash as request id.
	 */
	private void requestUnfollow() {
		int hashCode = logTag.hashCode();
		AnchorCardInfo info = anchorInfo;
		if (info != null) {
			canUnfollowClick = false;
			anchorCardPresenter.requestFollowChange(info.getAnchorInfo().getAnchorId(), anchorInfo.getAnchorInfo().getNick(), hashCode, sourceType);
		}
	}

	private void requestFollow() {
		int hashCode = logTag.hashCode();
		if (anchorInfo != null) {
			canFollowClick = false;
			// Greys the followed button text while the request is pending. setAttentionState(true)
			// restores the color.
			haveFollowView.setTextColor(context.getResources().getColor(R.color.anchor_card_text_grey_color));
			anchorCardPresenter.requestFollowChange(anchorInfo.getAnchorInfo().getAnchorId(), anchorInfo.getAnchorInfo().getNick(), hashCode, sourceType);
		}
	}

	/**
	 * Reports the outcome to the host with the anchor's id. Skipped if no callback is set.
	 */
	private void notifyFollowChanged(boolean followed) {
		AnchorCardCallback callback = anchorCardCallback;
		if (callback != null) {
			callback.onFollowStateChanged(anchorInfo.getAnchorInfo().getAnchorId(), followed);
		}
	}

	public void setAnchorCardCallback(AnchorCardCallback callback) {
		anchorCardCallback = callback;
	}

	public void setDiscoverPresenter(AnchorCallback callback) {
		discoverPresenter = callback;
	}

	private String formatNumber(long value) {
		return NumberFormatUtil.formatNumber(value);
	}

	public void setSourceType(int type) {
		sourceType = type;
	}

	public void setInAnchorRoom(boolean inAnchorRoom) {
		this.inAnchorRoom = inAnchorRoom;
	}

	public void setSourceName(String name) {
		sourceName = name;
	}

	/**
	 * Tells the host which anchor's follow state changed after a successful follow or unfollow.
	 */
	public interface AnchorCardCallback {
		void onFollowStateChanged(long anchorId, boolean followed);
	}

	/**
	 * A deferred step that the hide animation's end runs once.
	 */
	public interface ActionCallback {
		void execute();
	}

	/**
	 * Called when an action needs a concert ticket that the user does not have.
	 */
	public interface ConcertTicketCallback {
		void onBuyTicket();
	}
}
