/*
 * Drives a slide-in panel for a matching activity: it shows whether the player has taken the soul
 * test, their fit with an anchor and a fit-degree list, and it lets them start a solo or joint
 * test, join the anchor's group for free or by sending a gift, open rule and rank dialogs, and
 * jump to another anchor's room. The presenter answers every request through the ValentineView
 * overrides, and this view either renders the result or forwards it to the host's
 * ValentineDayMeetViewCallback. The expected call order is construction, inflateView,
 * setBaseFragment and then setRoomType, whose player-info request leads to onPlayerInfo and
 * showPanel. State shared across calls includes playerInfo, jointTest, testTargetId, testPartner,
 * currentTesting and rankOffset, and the dialog callbacks read it when the user confirms rather
 * than when the dialog opens.
 */
package com.h3d.qqx5.ui.view.valentine;

import static com.h3d.qqx5.model.valentine.swig.ValentineDayMeetErrorCode.VDMEC_ActivityEnd;
import static com.h3d.qqx5.model.valentine.swig.ValentineDayMeetErrorCode.VDMEC_AnchorNotAnswer;
import static com.h3d.qqx5.model.valentine.swig.ValentineDayMeetErrorCode.VDMEC_ConfigUpdate;
import static com.h3d.qqx5.model.valentine.swig.ValentineDayMeetErrorCode.VDMEC_Success;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.activity.ActivityModel;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.valentine.data.AnswerRecord;
import com.h3d.qqx5.model.valentine.data.RankItem;
import com.h3d.qqx5.model.valentine.data.QuestionSet;
import com.h3d.qqx5.model.valentine.data.ValentineJoinResult;
import com.h3d.qqx5.model.valentine.data.ValentinePlayerInfo;
import com.h3d.qqx5.model.valentine.data.ValentineTestCompleteInfo;
import com.h3d.qqx5.model.valentine.data.ValentineTestNotify;
import com.h3d.qqx5.model.valentine.data.ValentineMatchInfo;
import com.h3d.qqx5.model.valentine.data.ValentineDegreeTag;
import com.h3d.qqx5.model.valentine.data.RankPage;
import com.h3d.qqx5.model.valentine.data.ValentineTestStatus;
import com.h3d.qqx5.model.valentine.swig.PlayerJoinGroupState;
import com.h3d.qqx5.model.video.event.happy_egg.CEventHappyGoldenEggPublishNotice;
import com.h3d.qqx5.model.video.event.BuyGiftResponse;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.RoomType;
import com.h3d.qqx5.model.video.swig.SendVideoGiftResult;
import com.h3d.qqx5.model.voice.VoiceModel;
import com.h3d.qqx5.model.voice.data.VoiceGiftResult;
import com.h3d.qqx5.presenter.valentine.contract.ValentinePresenter;
import com.h3d.qqx5.presenter.valentine.contract.ValentineView;
import com.h3d.qqx5.presenter.valentine.ValentinePresenterImpl;
import com.h3d.qqx5.ui.view.CommonDialog.ConfirmDialogBuilder;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.utils.TimeUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * Serves as the click handler for its own controls and as the presenter's view, so all network
 * results enter through the overridden ValentineView methods.
 */
public class ValentineDayMeetView extends RelativeLayout implements View.OnClickListener, ValentineView {
	/**
	 * Used both as the log tag and as the tag passed to image and drawable loading.
	 */
	private String TAG = "ValentineDayMeetView";
	private Context context = null;
	/**
	 * Stays null until inflateView runs; showPanel, hidePanel and onPlayerInfo return early while
	 * it is null.
	 */
	private View rootView;
	/**
	 * Must be set before any successful tested player info arrives, because bindPlayerInfo loads
	 * avatars through its image manager.
	 */
	private BaseFragment baseFragment;
	
	private View maskView;						//整个控件的遮罩界面；
	private RelativeLayout panelLayout;			//界面主体显示区域；
	private ImageView helpImage;			//帮助icon；
	private ImageView rankImage;			//排行榜icon;
	
	private ValentineDayMeetRuleView ruleView;		//规则dialog;
	private ValentineDayMeetRankView rankView;		//排行榜dialog;
	
	private RelativeLayout testLayout;		//未报名的界面；
	private Button openTestButton;			//开启测试按钮；
	
	private RelativeLayout xiehouLayout;	//已报名的界面；
	private ImageView userAvatar;			//玩家头像；
	private ImageView anchorAvatar;			//主播头像；
	private TextView compatibilityText;		//玩家与主播的契合度；
	private TextView anchorNameText;		//主播名称；
	private TextView teamNumText;			//已加入的真爱团数量；
	private TextView memberCountText;		//真爱榜排名；
	private Button testButton;				//测试按钮；
	private LinearLayout rankContainer;		//玩家的契合度排行榜容器；
	private TextView emptyText;				//没有排行榜数据的提示；
	private HorizontalScrollView rankScroll;	//存放排行榜的ScrollView；
	
	/**
	 * Created in init with this view as its callback target.
	 */
	private ValentinePresenter presenter = null;
	private VideoModel videoModel = null;
	private VoiceModel voiceModel = null;
	/**
	 * The ActivityModel service, used for the gift intercept check and for sending voice or video
	 * gifts.
	 */
	private ActivityModel giftModel = null;
	/**
	 * Rebuilt on every bindRankList call that has data.
	 */
	private ValentineDegreeAdapter degreeAdapter = null;
	/**
	 * A room-type value of 0 on a degree tag or rank item selects the video jump type in
	 * showGoWatchDialog, and any other value selects voice.
	 */
	private int videoRoomType = 0;	//视频类型；
	/**
	 * Set true when the show animation starts and false after the hide animation ends or a room
	 * jump is confirmed.
	 */
	private boolean panelShowing = false;							//面板是否在显示中；
	
	private ValentineDayMeetViewCallback listener = null;
	
	/**
	 * Join-type code sent by requestJoin when the finished test was joint; joinByGift (2) is sent
	 * otherwise.
	 */
	private int joinByTest = 1;
	private int joinByGift = 2;
	/**
	 * showRankDialog resets it to 0, and each load-more adds PAGE_SIZE first, so after two
	 * load-more calls it is 40.
	 */
	private int rankOffset = 0;									//请求排行榜的偏移值；
	public static final int PAGE_SIZE = 20;					//请求排行榜一页的数量；
	
	/**
	 * Chooses the voice or video model in sendJoinRequest, checkGiftTarget and tryEnterRoom;
	 * setRoomType replaces it.
	 */
	private int roomType = RoomType.VRT_VOICE.ordinal();		//房间的类型；
	/**
	 * showTestStartDialog sets it to the partner id and showTestConfirm sets it to 0;
	 * submitAnswers sends it with the answers.
	 */
	private long testTargetId = 0;								//共同测试的对象id，单独测试为0；
	/**
	 * Decides the join type, whether onTestStatus shows the success dialog, and whether
	 * onTestInterrupted does anything.
	 */
	private boolean jointTest = false;							//是否共同测试；
	private ValentineMatchInfo testPartner = null;				//测试的伴侣；
	/**
	 * Set true when a question set arrives successfully and false on interruption or when the
	 * result dialog is shown; callers can read or overwrite it through the accessors at the end.
	 */
	private boolean currentTesting = false;						//是否在测试中；

	/**
	 * Assigned only from a player-info response whose error code is success, so it holds the last
	 * good response.
	 */
	private ValentinePlayerInfo playerInfo = null;	//玩家信息
	
	/**
	 * 程度点击切换房间监听；
	 */
	ValentineDegreeAdapter.ValentineDegreeClickListener degreeClickListener = new ValentineDegreeAdapter.ValentineDegreeClickListener() {
		@Override
		public void onDegreeClick(View btnJump, int position) {
			// The tag is cast without a check, so every item view the degree adapter creates must
			// carry a ValentineDegreeTag under fit_degree_info. Its roomType is passed on as
			// tryEnterRoom's degree argument.
			ValentineDegreeTag degreeTag = (ValentineDegreeTag) btnJump.getTag(R.id.fit_degree_info);
			tryEnterRoom(degreeTag.roomId, degreeTag.anchorId, degreeTag.roomType);
		}
	};
	
	/**
	 * 排行榜回调；
	 */
	ValentineDayMeetRankView.RankCallback rankCallback = new ValentineDayMeetRankView.RankCallback() {
		
		@Override
		public void onRequestData() {
			// Does not reset the offset, so it fetches whichever page was requested last.
			requestRank(rankOffset);
		}
		
		@Override
		public void onLoadMore() {
			// The offset is advanced before the request, so from 0 the next request asks for
			// offset 20, the second page of 20.
			rankOffset += PAGE_SIZE;
			requestRank(rankOffset);
		}

		@Override
		public void onItemClick(View sender) {
			// Like the degree click, this relies on the rank view tagging each row with a RankItem
			// under fit_degree_rank_info.
			RankItem rankItem = (RankItem) sender.getTag(R.id.fit_degree_rank_info);
			tryEnterRoom(rankItem.roomId, rankItem.anchorId, rankItem.roomType);
		}
	};
	
	/**
	 * Implemented by the host to receive test start, completion, notifications, partner updates,
	 * activity end or joint-test interruption, room-switch requests and close.
	 */
	public interface ValentineDayMeetViewCallback {
		
		/**
		 * 开始测试；
		 * @param questionSet
		 * @param jointTest 是否共同测试；
		 */
		void onTestResult(QuestionSet questionSet, boolean jointTest);
		
		/**
		 * 测试完成；
		 * @param testComplete
		 */
		void onTestCompleted(ValentineTestCompleteInfo testComplete);
		
		/**
		 * 测试通知；
		 * @param testNotify
		 */
		void onTestNotify(ValentineTestNotify testNotify);
		
		/**
		 * 伴侣信息更新；
		 * @param mMatchInfo
		 */
		void onPartnerSelected(ValentineMatchInfo mMatchInfo);
		
		/**
		 * 活动已结束或共同测试被中断；
		 */
		void onActivityEnded();
		
		/**
		 * 请求切换房间；
		 * @param type
		 * @param roomId
		 */
		void onJoinRequested(int type, int roomId);
		
		/**
		 * 关闭；
		 */
		void onClose();
		
	}
	
	public ValentineDayMeetView(Context context) {
		super(context);
		// Each constructor runs init, which only wires the presenter and models; no layout exists
		// until inflateView is called.
		init(context);
	}
	
	public ValentineDayMeetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ValentineDayMeetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		// The presenter is built from the constructor's context parameter before the field is
		// assigned; both refer to the same object.
		presenter = new ValentinePresenterImpl(context, this);
		this.context = context;
		videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
		giftModel = ServiceLocator.getInstance().getService(ActivityModel.class);
		voiceModel = ServiceLocator.getInstance().getService(VoiceModel.class);
	}
	
	/**
	 *  初始化界面数据；
	 */
    public void inflateView() {
    	// Makes repeated calls harmless; the layout is inflated and listeners are attached only
    	// once.
    	if (rootView != null) {
    		return;
    	}
    	
    	// Because a root is passed, the layout is attached to this view and the call returns that
    	// root, so later translations move the whole view.
    	rootView = View.inflate(context, R.layout.valentine_main_layout, this);

    	maskView = rootView.findViewById(R.id.v_mask);
    	panelLayout = (RelativeLayout) rootView.findViewById(R.id.rl_panel_main);
    	ruleView = (ValentineDayMeetRuleView) rootView.findViewById(R.id.vmr_rule_ui);
    	openTestButton = (Button) rootView.findViewById(R.id.btn_open_test);
    	rankView = (ValentineDayMeetRankView) rootView.findViewById(R.id.vmr_rank_ui);	//排行数据；  

    	userAvatar = (ImageView) rootView.findViewById(R.id.img_user_touxiang);
    	anchorAvatar = (ImageView) rootView.findViewById(R.id.img_anchor_touxiang);
    	compatibilityText = (TextView) rootView.findViewById(R.id.txt_qihedu);
    	anchorNameText = (TextView) rootView.findViewById(R.id.txt_anchor_name);
    	teamNumText = (TextView) rootView.findViewById(R.id.txt_zhenaituan_num);
    	memberCountText = (TextView) rootView.findViewById(R.id.txt_zhenai_count);
    	testButton = (Button) rootView.findViewById(R.id.btn_test);
    	
    	testLayout = (RelativeLayout) rootView.findViewById(R.id.rl_test_view);
    	xiehouLayout = (RelativeLayout) rootView.findViewById(R.id.rl_xiehou_view);
    	rankImage = (ImageView) rootView.findViewById(R.id.img_rank);
    	helpImage = (ImageView) rootView.findViewById(R.id.img_wenhao);
    	emptyText = (TextView) rootView.findViewById(R.id.txt_zanwushuju);
    	rankScroll = (HorizontalScrollView) rootView.findViewById(R.id.hs_qihedu_rank);
    	rankContainer = (LinearLayout) rootView.findViewById(R.id.ln_qihedu_rank);
    	// These five controls send clicks to onClick; the rank container case there has no
    	// listener registered in this method.
    	helpImage.setOnClickListener(this);
    	rankImage.setOnClickListener(this);
    	testButton.setOnClickListener(this);
    	openTestButton.setOnClickListener(this);
    	maskView.setOnClickListener(this);
    	
    	// The rank dialog asks for pages and reports row clicks through rankCallback.
    	rankView.setValentineRankCallback(rankCallback);
    	
    	// Starts hidden; onPanelShown makes it visible when a show animation begins.
    	setVisibility(View.GONE);
    }
    
    /**
     * 主界面弹出设置；
     */
	public void showPanel() {
		if (rootView == null) {
			return;
		}
		// Slides up from screenHeight plus the panel height to 0 in 360 ms. For example, a 1920 px
		// screen and a 600 px panel start at 2520; before the first layout pass the panel height
		// is 0 and the slide starts at the screen height.
		ValueAnimator anim = ValueAnimator.ofInt(DensityUtil.screenHeight + panelLayout.getHeight(), 0);
		anim.setDuration(360);
		anim.setInterpolator(new LinearInterpolator());
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (rootView != null) {
					// The value is an Integer because the animator was built with ofInt.
					rootView.setTranslationY((Integer) animation.getAnimatedValue());
				} else {
					LogUtils.e(TAG, "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
				}
			}
		});
		anim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				// Visibility is turned on when the animation starts so the GONE view can be seen
				// while it slides in.
				onPanelShown();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {}

			@Override
			public void onAnimationEnd(Animator animation) {}

			@Override
			public void onAnimationCancel(Animator animation) {}
		});
		anim.start();
	}
	
	/**
	 * 活动已结束：可见时提示，通知上层，并隐藏面板；
	 */
	public void onActivityEnd() {
		// The notice appears only while the panel is visible, but the host is told and the panel
		// hidden in every case.
		if (getVisibility() == View.VISIBLE) {
			AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("本期活动已经结束，后会有期啦~") {
				@Override
				public String getTitle() {
					return "提示";
				}

				@Override
				public String okName() {
					return "确认";
				}

				@Override
				public void clickOKButton() {}
			}, AlertDialogUtil.AlertDialogType.CommonQueue);
		}
		if (listener != null) {
			listener.onActivityEnded();
		}
		hidePanel();

	}

	/**
	 * 主界面隐藏设置；
	 */
	public void hidePanel() {
		if (rootView == null) {
			return;
		}
		// Mirror of showPanel: it moves from 0 down to the screen height plus the panel height.
		ValueAnimator animator = ValueAnimator.ofInt(0, DensityUtil.screenHeight + panelLayout.getHeight());
		animator.setDuration(360);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (rootView != null) {
					rootView.setTranslationY((Integer) animation.getAnimatedValue());
				} else {
					LogUtils.e(TAG, "disableView onAnimationUpdate rootViewContainor == null!!!");
				}
			}
		});
		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {}

			@Override
			public void onAnimationRepeat(Animator animation) {}

			@Override
			public void onAnimationEnd(Animator animation) {
				// GONE is applied only after the slide finishes, so the panel stays visible while
				// it leaves.
				onPanelHidden();
			}

			@Override
			public void onAnimationCancel(Animator animation) {}
		});
		animator.start();
	}
	
	/**
	 * 显示事件！
	 */
	public void onPanelShown() {
		panelShowing = true;
		setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏后的事件处理；
	 */
	public void onPanelHidden() {
		panelShowing = false;
		setVisibility(View.GONE);
		// ruleView and rankView are assigned only in inflateView, so this method needs the layout
		// to exist; showGoWatchDialog calls it directly, skipping the hide animation.
		ruleView.hide();
		rankView.hide();
	}
	
    /**
     * 刷新界面！
     */
    public void refresh() {
			// Results come back through onPlayerInfo and the other ValentineView methods.
			presenter.refresh();
    }
    
    /**
     * 显示规则对话框；
     */
    private void showRuleDialog() {
    	String ruleString = ""
    			+ "活动时间：\n2023-02-14 12:00:00~2023-02-28 23:59:59\n"
    			+ "活动规则：\n"
    			+ "活动期间，主播设置真爱勋章并完成灵魂测试答题后可成立自己的真爱团。真爱团成员人数的多少将决定主播在真爱榜上的名次，快呼唤粉丝加入真爱团在真爱榜上一决高下吧！\n"
    			+ "活动期间，玩家完成灵魂测试答题后可根据与主播的灵魂测试结果的匹配程度以不同的方式加入主播的真爱团（上限50），并获得对应主播的真爱勋章。玩家可自主进行灵魂测试答题也可通过房间内主播的邀请与主播共同进行灵魂测试答题（答题仅限1次），与主播共同进行灵魂测试答题可以更容易加入Ta的真爱团。\n"
    			+ "活动奖励：\n"
    			+ "活动期间，主播真爱团成员人数达到100人，可获得“真爱之星”徽章一枚（永久有效）；\n"
    			+ "活动结束后，真爱榜排名前三的主播，可获得“众星捧月”徽章一枚（永久有效）。";
    	// The rule text is fixed in code and shown as-is by the rule view.
    	ruleView.showRule(ruleString);
    }
    
    /**
     * 显示排行榜对话框；
     */
    private void showRankDialog() {
    		// The rank request starts again from the first page. Stored rank info is shown at once only
    		// when player info has already loaded.
    		rankOffset = 0;
    		requestRank(rankOffset);
    		if (playerInfo != null) {
    			rankView.showRankList(playerInfo.rankInfo);
			}
    }
    
    /**
	* 真爱测试的确认弹窗；
	 */
    public void showTestConfirm() {
    	// Only the OK button starts a solo test; cancelling changes nothing.
    	AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("活动期间你只可以进行一次灵魂测试，与主播共同进行灵魂测试可以更简单的加入主播真爱团，确定要单独进行灵魂测试吗？") {
						@Override
						public String getTitle() {
							return "提示";
						}

						@Override
						public String cancelName() {
							return "取消";
						}
            
						@Override
						public String okName() {
							return "确认";
						}
            
						@Override
						public void cancelButton() { }
            
						@Override
						public void clickOKButton() {
								// Reads the partner the video model stored in onPartnerInfo; if
								// none is stored, or the presenter is missing, the confirm does
								// nothing and shows no message.
								testPartner = videoModel.getMatchInfo();
								if (testPartner == null || presenter == null) {
									return;
								}
							
								jointTest = false;									//单独测试，并非共同答题；
								testTargetId = 0;									//单独测试没有共同测试对象；
								// A partner id of 0 is what marks the request as a solo test.
								presenter.startTest(testPartner.id, 0);	//开始测试；
						}
					}, AlertDialogUtil.AlertDialogType.CommonQueue);
    }
    
    /**
     * 加入真爱团数量满员的提示；
     */
    public void showTestFullDialog() {
    	// Shown by onTestButtonClick when the player has reached the join limit.
    	AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("加入真爱团数量已达上限，无法继续加入。") {
						@Override
						public String getTitle() {
							return "提示";
						}
        
						@Override
						public String okName() {
							return "确定";
						}
        
						@Override
						public void clickOKButton() { }
					}, AlertDialogUtil.AlertDialogType.CommonQueue);
    }
    
    /**
     * 免费加入团的确认对话框；
     */
    public void showFreeJoinConfirm() {
    	AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("有趣的灵魂相遇了，你和Ta有着很高的灵魂默契度，确定要免费加入Ta的真爱团吗？") { 
			@Override
			public String getTitle() {
				return "提示";
			}
			@Override
			public String cancelName() {
				return "取消";
			}
			@Override
			public String okName() {
				return "确定";
			}
			@Override
			public void cancelButton() { }
			@Override
			public void clickOKButton() {
				if (playerInfo != null) {
					// The target anchor comes from the stored player info; the join type is 1
					// after a joint test and 2 otherwise.
					int joinType = jointTest ? joinByTest : joinByGift;
					requestJoin(joinType, playerInfo.anchorId);
				}
			}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
    }

	/**
	 * 赠送礼物加入真爱团的确认对话框；
	 * @param payCount 赠送数量
	 * @param itemType 礼物名称
     */
    public void showGiftJoinDialog(final int payCount, final String itemType) {
    	// In practice payCount and itemType come from playerInfo.giftCount and the name looked up
    	// for playerInfo.giftId.
    	AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("很遗憾你未达到直接加入的默契度，\n为你另外准备了一种入团方式，\n赠送" + payCount + "个"+ itemType + "加入Ta的真爱团吧！") {
            
            @Override
            public String getTitle() {
                return "提示";
            }
            
            @Override
            public String cancelName() {
                return "不了";
            }
            
            @Override
            public String okName() {
                return "赠送";
            }
            
            @Override
            public void cancelButton() {
            	// Cancel moves the shared dialog queue on to the next dialog.
            	AlertDialogUtil.getInstance().hideAndShowNext();
            }

			@Override
			public void clickOKButton() {
				if (playerInfo != null) {
					// The gift id and count are read again from playerInfo at click time, not from
					// the method's arguments.
					int joinType = playerInfo.giftId;
					int itemCount = playerInfo.giftCount;
					long targetID = playerInfo.anchorId;
					// Refreshes player and gift data before sending; it sends nothing itself.
					consumeTestItem();
					// If the intercept check returns true, no gift is sent and the queue is not
					// advanced.
					if (!giftModel.interceptSendGift(joinType, itemCount, null)) {
						sendJoinRequest(joinType, itemCount, targetID);	//发送赠送请求；
						AlertDialogUtil.getInstance().hideAndShowNext();
					}
				}
			}
            
            @Override
            public boolean isShieldDissDialogClick() {
                return true;
            }
            
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
    }

	/**
	 * 赠送礼物加入真爱团；
	 * @param joinType 礼物id
	 * @param itemCount 道具数量
	 * @param targetRoomId 目标主播id
     */
	private void sendJoinRequest(int joinType, int itemCount, long targetRoomId) {
		// The target check only shows a toast on a mismatch; the gift request below is sent either
		// way.
		checkGiftTarget(targetRoomId);
		// Each branch registers its result callback before sending, so the reply reaches
		// handleGiftResult through the voice or video path that matches roomType.
		if (roomType == RoomType.VRT_VOICE.ordinal()) {
			RequestCallback requestCallback = new RequestCallback(context) {
				@Override
				public void onRequestSucc(Object eventObject) {
					onGiftResult((VoiceGiftResult) eventObject);
				}

				public void onGiftResult(VoiceGiftResult arg) {
					handleGiftResult(arg.result);
				}
			};
			giftModel.setVoiceGiftCallback(requestCallback);
			giftModel.sendVoiceGift(joinType, itemCount, targetRoomId);
		} else {
			RequestCallback requestCallback = new RequestCallback(context) {
				@Override
				public void onRequestSucc(Object eventObject) {
					onGiftResult((BuyGiftResponse) eventObject);
				}

				public void onGiftResult(BuyGiftResponse arg) {
					handleGiftResult(arg.result);
				}
			};
			giftModel.setVideoGiftCallback(requestCallback);
			giftModel.sendVideoGift(joinType, itemCount, targetRoomId);
		}
	}

	/**
	 * 检查当前房间的主播是否为送礼目标，不符合时只做提示；
	 * @param targetId 目标主播id
     */
	private void checkGiftTarget(long targetId) {
		// Despite its name, this holds the current anchor id from the model that matches roomType;
		// 0 is treated as not being in a live show.
		long roomId;
		if (roomType == RoomType.VRT_VOICE.ordinal()) {
			roomId = voiceModel.getCurrentAnchorId();
		} else {
			roomId = videoModel.getCurrentAnchorId();
		}
		if (roomId == 0) {
			 SystemNotification.showToastMessage(context.getApplicationContext(), "送礼物失败，您未处于直播中！");
		} else {
			 if (roomId != targetId) {
				 SystemNotification.showToastMessage(context.getApplicationContext(), "送礼物失败，房间内没有主播！");
			 }
		 }
	}

	private void consumeTestItem() {
		PlayerModel2 playerModel = ServiceLocator.getInstance().getService(PlayerModel2.class);
		// Both refreshes only request fresh data; nothing here waits for them before the gift is
		// sent.
		playerModel.refreshPlayerInfo();
		videoModel.refreshGiftInfo();
	}

	/**
	 * 处理礼物返回
	 * @param result
     */
	private void handleGiftResult(int result) {

		// Codes are compared with SendVideoGiftResult ordinals on both the voice and video paths.
		// Only success hides the join button, and any unlisted code produces no message.
		if (result == SendVideoGiftResult.SVGR_Room_Not_Find_Anchor.ordinal()) {
			SystemNotification.showToastMessage(context.getApplicationContext(), "送礼物失败，房间内没有主播！");
		} else if (result == SendVideoGiftResult.SVGR_Not_In_Live_Show.ordinal()) {
			SystemNotification.showToastMessage(context.getApplicationContext(), "送礼物失败，您未处于直播中！");
		} else if (result == SendVideoGiftResult.SVGR_Succ.ordinal()) {
			SystemNotification.showToastMessage(context.getApplicationContext(), "恭喜你成功加入了Ta的真爱团！");
			//加入成功后隐藏加入按钮；
			if (testButton != null) {
				testButton.setVisibility(View.GONE);
			}
		}
		
	}
	
	@Override
	public void onTestResult(QuestionSet questionSet) {
		// On success the view marks testing, slides away and passes the question set to the host
		// with the current jointTest flag.
		if (questionSet.errorCode == VDMEC_Success.ordinal()) {
			currentTesting = true;
			hidePanel();			//开始加入测试；
			if (listener != null) {
				listener.onTestResult(questionSet, jointTest);
			}
		} else if (questionSet.errorCode == VDMEC_ActivityEnd.ordinal()) {
			onActivityEnd();		//直接结束活动；
		} else if (questionSet.errorCode == VDMEC_ConfigUpdate.ordinal()) {
			showConfigUpdateDialog();
		} else {
			// Any other error code falls through to the generic connection-failure toast.
			SystemNotification.showToastMessage(context, "连接失败，请稍后再试");
		}
	}

	/**
	 * 提示更新配置
	 */
	public void showConfigUpdateDialog() {
		AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("配置更新，请稍后重试") {
					@Override
					public String getTitle() {
						return "提示";
					}

					@Override
					public String okName() {
						return "确定";
					}

					@Override
					public void clickOKButton() { }
				}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}

	/**
	 * May stay null; every call site checks it before use.
	 */
	public void setValentineDayMeetViewCallback(ValentineDayMeetViewCallback listener) {
		this.listener = listener;
	}
    
    @Override
	public void onPartnerInfo(ValentineMatchInfo selectedPartner) {
		// The partner is also stored in the video model, and the start-test dialogs read it from
		// there rather than from this field.
		testPartner = selectedPartner;
		videoModel.setMatchInfo(selectedPartner);
		if (listener != null) {
			listener.onPartnerSelected(selectedPartner);
		}
	}

	@Override
	public void onPlayerInfo(ValentinePlayerInfo playerInfo) {
		// Responses that arrive before inflateView are dropped because the layout fields are still
		// null.
		if (rootView == null) {
			return;
		}
		if (playerInfo.errorCode == VDMEC_Success.ordinal()) {
			this.playerInfo = playerInfo;
			// hasTested decides which of the two layouts is shown; only the tested layout gets
			// bound with details.
			if (playerInfo.hasTested) {
				testLayout.setVisibility(View.GONE);
				xiehouLayout.setVisibility(View.VISIBLE);
				bindPlayerInfo(playerInfo);
			} else {
				testLayout.setVisibility(View.VISIBLE);
				xiehouLayout.setVisibility(View.GONE);
			}
			// Every successful response slides the panel in, including those caused by setRoomType
			// or refresh.
			showPanel();
		} else if (playerInfo.errorCode == VDMEC_ActivityEnd.ordinal()) {
			onActivityEnd();
		} else if (playerInfo.errorCode == VDMEC_ConfigUpdate.ordinal()) {
			showConfigUpdateDialog();
		} else {
			SystemNotification.showToastMessage(context, "连接失败，请稍后再试");
		}
	}
	
	private void bindPlayerInfo(ValentinePlayerInfo playerInfo) {
			// The player icon URL is built from the high and low parts of the role id, while the
			// anchor URL uses only the low part of anchorId with 0.
			long myId = videoModel.getSelfInfo().getRoleId();			//我的id;
			TimeUtil.splitHigh(myId);
			String playerIcon = videoModel.getPlayerIconUrl(TimeUtil.splitHigh(myId), TimeUtil.splitLow(myId));
			String anchorIcon = videoModel.getAnchorIconUrl(TimeUtil.splitLow(playerInfo.anchorId), 0);
			if (playerInfo.showPlayerAvatar) {
				// When showPlayerAvatar is false, the default head background is set instead of
				// loading an image.
				ImageLoader.loadImage(TAG, baseFragment.getImageManager(), playerIcon, userAvatar, false);
			} else {
				userAvatar.setBackgroundResource(R.drawable.icon_morentouxiang);
			}
			ImageLoader.loadImage(TAG, baseFragment.getImageManager(), anchorIcon, anchorAvatar, false);
			anchorNameText.setText(playerInfo.anchorName);
			// The button is shown first, and the state branches below may then disable or hide it.
			testButton.setVisibility(View.VISIBLE);			//测试按钮，默认显示，其他情况隐藏/不可点击；
			String percent = "";							//默契度；无
			String teamCount = "-";							//真爱团数量；
			String rankIndex = "";							//真爱榜排名；
			// Anchor has not finished the test: the button is made unclickable with the disabled
			// drawable, and the three fields show 无, - and -.
			if (playerInfo.joinState == PlayerJoinGroupState.PJGT_AnchorNotAnswer.ordinal()) {				//主播未完成测试；
				testButton.setClickable(false);
				testButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_jiaruzaituandisable));
				percent = "无";
				rankIndex = "-";
			} else {																		//主播完成测试；
				percent = playerInfo.fitDegree + "%";
				teamCount = "" + playerInfo.groupMemberCount;
				// Rank 0 shows the not-ranked text. For example, fitDegree 85, groupMemberCount 12
				// and rank 3 show "85%", "12" and "3".
				rankIndex = playerInfo.rank == 0 ? "未上榜" : "" + playerInfo.rank;
				// Free join and gift join make the button clickable with a pressed-state drawable,
				// and an existing membership hides it. Any other state leaves clickability and
				// drawable as they were.
				if (playerInfo.joinState == PlayerJoinGroupState.PJGT_FreeJoin.ordinal() || playerInfo.joinState == PlayerJoinGroupState.PJGT_SendGiftJoin.ordinal()) {
					testButton.setClickable(true);
					testButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(TAG, R.drawable.btn_jiaruzaituan, R.drawable.btn_jiaruzaituanpressdown));
				} else if (playerInfo.joinState == PlayerJoinGroupState.PJGT_HaveJoin.ordinal()) {
					testButton.setVisibility(View.GONE);
				}
			}
			compatibilityText.setText(percent);				//默契度；
			teamNumText.setText(teamCount);					//真爱团数量；
			memberCountText.setText(rankIndex);				//排名；
			bindRankList(playerInfo);
	}
	
	private void bindRankList(ValentinePlayerInfo playerInfo) {
		// A null or empty fit-degree list shows the empty hint and hides the scroll strip.
		if (playerInfo.fitDegreeList != null && playerInfo.fitDegreeList.size() > 0 ) {
			emptyText.setVisibility(View.GONE);
			rankScroll.setVisibility(View.VISIBLE);
			degreeAdapter = new ValentineDegreeAdapter(context, playerInfo.fitDegreeList);
			degreeAdapter.setDegreeClickListener(degreeClickListener);				//设置点击监听；
			// Old items are removed so a rebind replaces the strip instead of appending to it.
			rankContainer.removeAllViews();
			for (int i = 0, count = degreeAdapter.getCount(); i < count; i++) {
				View itemView = degreeAdapter.createItemView(i, null, null);
				// Each item is a 39.39 dp square; every item after the first gets a 6.24 dp left
				// margin.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(39.39f), DensityUtil.dpToPx(39.39f));
				if (i != 0) {
					params.leftMargin = DensityUtil.dpToPx(6.24f);
				}
				itemView.setLayoutParams(params);
				rankContainer.addView(itemView);
			}
		} else {
			emptyText.setVisibility(View.VISIBLE);
			rankScroll.setVisibility(View.GONE);
		}
	}
	
	private void tryEnterRoom(int roomId, long roleId, int degree) {
		// A room id of 0 means the anchor is not live; otherwise the current-room check uses the
		// voice or video model chosen by roomType before asking to switch.
		if (roomId == 0) {
			SystemNotification.showToastMessage(context, "该主播尚未开播，稍后再来吧");
		} else {
			if (roomType == RoomType.VRT_VOICE.ordinal()) {
				if (roomId == voiceModel.getCurrentRoomId()) {
					SystemNotification.showToastMessage(context, "你已经在这个房间里面了");
					return;
				}
			} else {
				if (roomId == videoModel.getCurrentRoomId()) {
					SystemNotification.showToastMessage(context, "你已经在这个房间里面了");
					return;
				}
			}
			 showGoWatchDialog(roomId, roleId, degree);		//提示是否切换房间；
		}
	}
	
	/**
	 * 切换房间；
	 * @param roomId
	 * @param roleId
	 * @param degree 目标房间类型
	 */
	public void showGoWatchDialog(final int roomId, final long roleId, final int degree) {
		AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("要去Ta的直播间围观吗？") {
            
            @Override
            public String getTitle() {
                return "提示";
            }
            
            @Override
            public String cancelName() {
                return "取消";
            }
            
            @Override
            public String okName() {
                return "去看看";
            }
            
            @Override
            public void cancelButton() { }
            
            @Override
            public void clickOKButton() {
                // Hides the panel immediately, without the slide, before the host switches rooms.
                onPanelHidden();
                if (listener != null) {
                    // The local roomType shadows the field. A degree equal to videoRoomType (0)
                    // gives the video jump type, anything else gives voice, and its ordinal is
                    // sent with the room id.
                    int roomType = (degree == videoRoomType ? CEventHappyGoldenEggPublishNotice.JumpRoomType.JRT_Video : CEventHappyGoldenEggPublishNotice.JumpRoomType.JRT_Voice).ordinal();
                    listener.onJoinRequested(roomType, roomId);
                }
            }
            
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}
	
	/**
	 * 设置房间类型
	 * @param roomType
	 */
	public void setRoomType(int roomType) {
		// If a presenter exists, each call also requests player info, and a successful reply
		// slides the panel in.
		this.roomType = roomType;
		if (presenter != null) {
			presenter.requestPlayerInfo();						//每次房间设置后，  请求玩家信息；
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// Clicks that ClickUtil reports as too fast are dropped before any dialog opens.
		if (ClickUtil.isFastClick()) {
            LogUtils.debug(TAG, " isFastDoubleClick ");
            return ;
        }
	
		switch (v.getId()) {
		case R.id.btn_open_test : {
			showTestConfirm();		//确认是否要真爱测试；
		}
		break;
		
		case R.id.img_wenhao : {
			showRuleDialog();		//显示规则界面；
		}
		break;
		
		case R.id.img_rank : {
			showRankDialog();		//显示排行榜；
		}
		break;
		
		case R.id.ln_qihedu_rank: {
			
		}
		break;
		
		case R.id.btn_test: {
			//免费加入/付费加入；
			onTestButtonClick();
		}
		break;
		
		case R.id.v_mask : {
			// Tapping the mask outside the panel slides it away.
			hidePanel();
		}
		break;
		}
	}
	
	public void setBaseFragment(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}
	
	/**
	 * 请求排行榜；
	 * @param index
	 */
	public void requestRank(int index) {
		// Pages come back in onRankUpdate and failures in onRankPage.
		presenter.requestRank(index);
	}

	@Override
	public void onRankUpdate(RankPage rankPage) {
		// The rank view appends or replaces rows itself.
		rankView.showRankPage(rankPage);
	}

	@Override
	public void onRankPage(int rankResult) {
		// The raw result code is handed to the rank view to decide the message.
		rankView.handleError(rankResult);
	}

	@Override
	public void onClose(){
		if (listener != null) {
			listener.onClose();
		}
	}

	public void submitAnswers(ArrayList<AnswerRecord> answers) {
		if (presenter != null) {
			// After a solo test with player info loaded, the target is forced to 0; in every other
			// case the value set when the test started is sent.
			if (playerInfo != null && !jointTest) {
				testTargetId = 0;
			}
			presenter.submitAnswers(testTargetId, answers);
		}
	}

	@Override
	public void onTestStatus(ValentineTestStatus status) {
		if (status.errorCode == VDMEC_Success.ordinal()) {
			// Success records the test in the video model; only solo tests show the success dialog
			// here.
			videoModel.setValentineTested(true);

			if(!jointTest) {
				showTestSuccessDialog();
			}
		} else if (status.errorCode == VDMEC_AnchorNotAnswer.ordinal()) {
			// The anchor has not answered yet, so the player is told to wait instead of seeing an
			// error.
			AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("正在等待主播完成测试，请稍后") {
				@Override
				public String getTitle() {
					return "提示";
				}

				@Override
				public String okName() {
					return "确定";
				}

				@Override
				public void clickOKButton() {}
			}, AlertDialogUtil.AlertDialogType.CommonQueue);
		} else {
			SystemNotification.showToastMessage(context, "连接失败，请稍后再试");
		}

	}

	public void showTestSuccessDialog() {
		AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("恭喜你完成了灵魂测试，快去邂逅那个Ta吧！") {
			@Override
			public String getTitle() {
				return "提示";
			}

			@Override
			public String okName() {
				return "确定";
			}

			@Override
			public void clickOKButton() {}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}

	@Override
	public void onTestNotify(ValentineTestNotify notify) {
		if (listener != null) {
			// Notifications are only forwarded; this view shows nothing for them.
			listener.onTestNotify(notify);
		}
	}
	
	@Override
	public void onTestCompleted(ValentineTestCompleteInfo result) {
		if (listener != null) {
			listener.onTestCompleted(result);
		}
	}

	public void requestJoin(int joinType, long targetId) {
		if (presenter != null) {
			// The reply arrives in onJoinResult.
			presenter.requestJoin(joinType, targetId);
		}
	}
	
	@Override
	public void onJoinResult(ValentineJoinResult joinResult) {
		// Success hides the join button, as a successful gift does in handleGiftResult.
		if (joinResult.errorCode == VDMEC_Success.ordinal()) {
			SystemNotification.showToastMessage(context.getApplicationContext(), "恭喜你成功加入了Ta的真爱团！");
			if (testButton != null) {
			    testButton.setVisibility(View.GONE);
			}
		} else if (joinResult.errorCode == VDMEC_ActivityEnd.ordinal()) {
			onActivityEnd();
		} else if (joinResult.errorCode == VDMEC_ConfigUpdate.ordinal()) {
			showConfigUpdateDialog();
		} else {
			SystemNotification.showToastMessage(context, "连接失败，请稍后再试");
		}
	}

	private void onTestButtonClick() {
		if (playerInfo != null) {
			// The join limit is checked first, then free join, then gift join; other states and
			// null player info do nothing.
			if (playerInfo.joinLimitReached) {								//加入真爱团数量已达上限；
				showTestFullDialog();
			} else if (playerInfo.joinState == PlayerJoinGroupState.PJGT_FreeJoin.ordinal()) {
				showFreeJoinConfirm();
			} else if (playerInfo.joinState == PlayerJoinGroupState.PJGT_SendGiftJoin.ordinal()) {
				// The gift name is looked up from giftId so the dialog can show it.
				showGiftJoinDialog(playerInfo.giftCount, videoModel.getGiftName(playerInfo.giftId));
			}
		}
	}

	public void showTestStartDialog(final String name,final long partnerId){

		// name is inserted into the prompt, and partnerId becomes the joint-test target when the
		// player confirms.
		AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder(name + "开启了灵魂测试，与主播共同完成测试更容易加入主播的真爱团，确定要参与测试吗？") {
			@Override
			public String getTitle() {
				return "提示";
			}
			@Override
			public String cancelName() {
				return "取消";
			}
			@Override
			public String okName() {
				return "确定";
			}
			@Override
			public void cancelButton() {
				// Both buttons clear the stored test notification by setting it to null.
				AnimIdUtil.getInstance().setTestNotify((ValentineTestNotify)null);
			}
			@Override
			public void clickOKButton() {
				AnimIdUtil.getInstance().setTestNotify((ValentineTestNotify)null);
				testPartner = videoModel.getMatchInfo();
				// As in the solo confirm, a missing match info or presenter silently cancels the
				// start.
				if (testPartner == null || presenter == null) {
					return;
				}

				jointTest = true;								//共同测试，并非单独答题；
				testTargetId = partnerId;						//目标id；
				// A non-zero partner id makes this a joint test.
				presenter.startTest(testPartner.id, partnerId);
			}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}

	public void onTestInterrupted() {
		// Interruptions matter only during joint tests; solo tests ignore them.
		if (!jointTest) {
			return;
		}

		currentTesting = false;
		if (listener != null) {
			// The host is told through the same activity-ended callback used when the activity
			// ends.
			listener.onActivityEnded();
		}
		//提示；
	    AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("主播中断了共同测试，无法继续进行。") {
	                @Override
	                public String getTitle() {
	                    return "提示";
	                }

	                @Override
	                public String okName() {
	                    return "确定";
	                }

	                @Override
	                public void clickOKButton() { }
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}

	/**
	 * 显示测试完成的结果窗口！
	 * @param testResult
     */
	public void showTestResultDialog(final ValentineTestCompleteInfo testResult) {
		// canFreeJoin chooses the dialog. The gift branch sends to the anchor and gift in the test
		// result, not to the stored player info used by showGiftJoinDialog.
		currentTesting = false;
		if (!testResult.canFreeJoin) {
		    AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("恭喜你完成了灵魂测试，\n你与" + testResult.anchorName + "的灵魂默契度为"+testResult.fitDegree+"%!\n很遗憾你未达到直接加入的默契度，\n为你另外准备了一种入团方式，\n赠送" + testResult.giftCount + "个" + videoModel.getGiftName(testResult.giftId)  + "加入Ta的真爱团吗？") {
            @Override
            public String getTitle() {
                return "测试结果";
            }

            @Override
            public String cancelName() {
                return "不了";
            }

            @Override
            public String okName() {
                return "赠送";
            }

            @Override
            public boolean isShieldDissDialogClick() {
                return true;
            }
            
            @Override
            public void cancelButton() {
            	AlertDialogUtil.getInstance().hideAndShowNext();
            }

            @Override
            public void clickOKButton() {
				consumeTestItem();
				// As in showGiftJoinDialog, an intercepted gift leaves the dialog queue where it
				// is.
				if (!giftModel.interceptSendGift(testResult.giftId, testResult.giftCount, null)) {
					sendJoinRequest(testResult.giftId, testResult.giftCount, testResult.anchorId);	//给指定主播赠送指定数量的指定礼物；
					AlertDialogUtil.getInstance().hideAndShowNext();
				}
            }
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
		} else {
			AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder("恭喜你完成了灵魂测试，\n你与" + testResult.anchorName + "的灵魂默契度高达"+testResult.fitDegree+"%!\n有趣的灵魂万中无一，\n快来免费加入Ta的真爱团吧！") {
            @Override
            public String getTitle() {
                return "测试结果";
            }
            
            @Override
            public String cancelName() {
                return "不了";
            }
            
            @Override
            public String okName() {
                return "加入";
            }
            
            @Override
            public void cancelButton() { }
            
            @Override
            public void clickOKButton() {
				// Same join-type rule as the free-join confirm: 1 after a joint test, 2 otherwise.
				int joinType = jointTest ? joinByTest : joinByGift ;
				requestJoin(joinType, testResult.anchorId);
            }
            
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
		}
	}

	public boolean getCurrentTesting(){
		// Lets the host check whether a test started here is still running.
		return currentTesting;
	}

	public void setCurrentTesting(boolean b){
		currentTesting = b;
	}

}
