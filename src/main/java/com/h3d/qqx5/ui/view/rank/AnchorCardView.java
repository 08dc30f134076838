/*
 * Builds and runs an anchor business card that slides up over a room or list screen and shows the
 * anchor's portrait, level, counts, signature and PK rank. Data arrives as an AnchorCardInfo,
 * either passed in and shown with show(), or fetched by requestAnchorCard(), which shows the card
 * only if AnchorCardState does not already mark one as showing. fadeIn() and fadeOut() animate the
 * card and toggle that shared state, and fadeOut() runs deferred work, such as opening a report or
 * switching fragments, only when its slide-out ends. Button clicks go through one onClick switch,
 * where follow, unfollow and other actions are first blocked when a room ticket is required but
 * not held. The fans club panel is loaded through a FansClubPresenter whose callbacks lock and
 * unlock its entry.
 */
package com.h3d.qqx5.ui.view.rank;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.ProtectedTimeBean;
import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.video.AnchorCardInfo;
import com.h3d.qqx5.bean.video.ChatTarget;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.auth.AuthModule;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.fans_club.event.FansClubEvent;
import com.h3d.qqx5.model.fans_club.event.VideoFansClubErrorCode;
import com.h3d.qqx5.model.login.ETeenagerAuthState;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.qqx5.model.player.event.RealNameAuthEvent;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.event.FollowResult;
import com.h3d.qqx5.model.video.swig.RoomPlayerType;
import com.h3d.qqx5.model.video.swig.VideoRoomFollowErrorNo;
import com.h3d.qqx5.presenter.fansclub.FansClubPresenterImpl;
import com.h3d.qqx5.presenter.fansclub.contract.FansClubPresenter;
import com.h3d.qqx5.presenter.fansclub.contract.FansClubView;
import com.h3d.qqx5.presenter.ticket.BarragePresenter;
import com.h3d.qqx5.presenter.ticket.TicketPresenter;
import com.h3d.qqx5.ui.LevelUtils;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.anchorinfo.AnchorInfoFragment;
import com.h3d.qqx5.ui.view.discover.AnchorCallback;
import com.h3d.qqx5.ui.view.discover.FollowSuccessListener;
import com.h3d.qqx5.ui.view.fans_club.FansClubPanel;
import com.h3d.qqx5.ui.view.login.RealNameAuthFragment;
import com.h3d.qqx5.ui.view.medal.AnchorMedalFragment;
import com.h3d.qqx5.ui.view.pk_rank_game.PKRankGameMainView;
import com.h3d.qqx5.ui.view.room.AnchorMainPageFragment;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.qqx5.ui.view.video.AnchorTicketFragment;
import com.h3d.qqx5.ui.view.video.ReportView;
import com.h3d.qqx5.ui.view.video.VideoRoomSecretChatView;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.AnchorCardState;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements FansClubView so the presenter created in initView can report fans club results back
 * to this card.
 */
public class AnchorCardView extends RelativeLayout implements View.OnClickListener,FansClubView {
	private RelativeLayout anchorCardLayout ;
	private LinearLayout microphoneSequenceLayout;
	private TextView anchorNickText ;
	private TextView guardPersonCountText ;
	private TextView anchorSignatureText ;
	private TextView followValueText ;
	private TextView popularityValueText ;
	private TextView starLightValueText;
	private TextView ownerSpaceText;
	private TextView haveFollowText;
	private TextView noFollowText;
	private TextView privateMessageText ;
	private TextView anchorHuizhangText ;
	private TextView microphoneText ;
	private StrokeTextView levelText;
	private TextView fansClubPersonCountText;

	private RelativeLayout cardContainer;
	private RelativeLayout container;
	private RelativeLayout reportLayout;
	private RelativeLayout fansClubLayout;
	private ImageView cancelImage;
	private ImageView rechargeNobleImage;
	private LinearLayout followLayout;
	private LinearLayout popularityLayout;
	private LinearLayout starLightLayout;
	private ImageView pkRankMatchImage;
	private TextView pkRankLevelText;
	private CommonAnchorPortraitView commonHeadView;
	private RelativeLayout pkRankMatchLayout;

	/**
	 * Portrait URL from the last updateCardData call, kept for logging and loading.
	 */
	private String imageUrl = "";

	
	private View greyViewBg;	
	
	private View privateMessageLeftLine;
	
	private Context context;
	private AnchorCardInfo anchorCardInfo;
	private VideoRoomModel roomModel;
	/**
	 * Read by initView, so constructors must assign it before calling initView; it also decides
	 * where the report view is attached.
	 */
	private boolean isFromVideoRoom = false;
	
	private View cancelLayout;
	private String sourceName = "";
	private AnchorCallback discoverCallback = null;
	private MainFragmentActivity mainActivity;
	private boolean isAnchorSelf = false;
	private boolean isFullScreen;
	private ReportView reportView;
	private VideoModel videoFollowService;
	/**
	 * -1 means no source type; follow and unfollow then call the model overloads that take no
	 * source argument.
	 */
	private int sourceType = -1;
	private FansClubPanel fansClubPanel = null;
	private FansClubPresenter fansClubPresenter = null;
	private FansClubChangeListener fansClubChangeListener = null;
	/**
	 * Given to the fans club panel so it can turn the card's fans club entry off and back on while
	 * it is busy.
	 */
	FansClubPanel.FansClubPanelCallback happyEggCallback = new FansClubPanel.FansClubPanelCallback(){

		@Override
		public void lockEntry() {
			lockHappyEgg();
		}

		@Override
		public void unlockEntry() {
			unlockHappyEgg();
		}
	};
	private BaseFragment fragment;

	private ViewGroup fragmentContainer;
	private ViewGroup fragmentRoot;
	private String logTag;
    /**
     * Used for the ticket tip shown when a ticket is required but not held; the constructors that
     * take no presenter create a BarragePresenter with a null second argument.
     */
    private TicketPresenter.RoomPresenter ticketPresenter;

	private VideoRoomSecretChatView secretChatView;

	/**
	 * When false, the report flow neither pauses the video nor passes reportability on to
	 * ReportView.
	 */
	private boolean isReportable;

	/**
	 * Inflation constructor: it assigns no card data, fragment or containers, so the setters must
	 * supply them before show() or requestAnchorCard().
	 */
	public AnchorCardView(Context context,AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}

    public AnchorCardView(Context context,AttributeSet attrs , int defStyle) {
        super(context,attrs,defStyle);
        initView(context);
    }

    /**
     * Assigns every field before initView so that the isFullScreen value passed in already shapes
     * the first layout.
     */
    public AnchorCardView(Context context, AnchorCardInfo anchorCardInfo,
						  ViewGroup fragmentRoot, ViewGroup fragmentContainer, BaseFragment fragment,
						  boolean isFullScreen, String logTag, TicketPresenter.RoomPresenter ticketPresenter, boolean isReportable) {
        super(context);
        this.anchorCardInfo = anchorCardInfo;
        this.context = context;
        this.fragmentRoot = fragmentRoot;
        this.fragmentContainer = fragmentContainer;
        this.fragment = fragment;
        this.isFullScreen = isFullScreen;
        this.logTag = logTag;
        this.ticketPresenter = ticketPresenter;
        this.isReportable = isReportable;
        initView(context);
    }

	/**
	 * Leaves fragmentContainer unset, so the report view falls back to fragmentRoot in fadeOut.
	 */
	public AnchorCardView(Context context, AnchorCardInfo anchorCardInfo,
                          RelativeLayout fragmentRoot, BaseFragment fragment, boolean isFromVideoRoom,
                          String logTag, AnchorCallback discoverCallback) {
		super(context);
        this.ticketPresenter = new BarragePresenter(context, null);
		this.anchorCardInfo = anchorCardInfo;
		this.context = context;
		this.fragmentRoot = fragmentRoot;
		this.fragment = fragment;
		this.isFromVideoRoom = isFromVideoRoom;
		this.discoverCallback = discoverCallback;
		this.logTag = logTag;
		initView(context);
	}


	public AnchorCardView(Context context, AnchorCardInfo anchorCardInfo,
                          RelativeLayout fragmentRoot, ViewGroup fragmentContainer,
                          BaseFragment fragment, boolean isFromVideoRoom, String logTag) {
		super(context);
        this.ticketPresenter = new BarragePresenter(context, null);
		this.anchorCardInfo = anchorCardInfo;
		this.context = context;
		this.fragmentRoot = fragmentRoot;
		this.fragmentContainer = fragmentContainer;
		this.fragment = fragment;
		this.isFromVideoRoom = isFromVideoRoom;
		this.logTag = logTag;
		initView(context);
	}

	/**
	 * Uses the same group as both the root and the container, so the card and its report view
	 * attach to one parent.
	 */
	public AnchorCardView(Context context, AnchorCardInfo anchorCardInfo,
			ViewGroup fragmentRoot, BaseFragment fragment , boolean isFromVideoRoom, String logTag) {
        super(context);
        this.ticketPresenter = new BarragePresenter(context, null);
        this.anchorCardInfo = anchorCardInfo;
        this.context = context;
        this.fragmentRoot = fragmentRoot;
        this.fragmentContainer = fragmentRoot;
        this.fragment = fragment;
        this.isFromVideoRoom = isFromVideoRoom;
        this.logTag = logTag;
        initView(context);
    }

	public void setOnFollowSuccessListener(FollowSuccessListener followSuccessListener){
        this.followSuccessListener = followSuccessListener;
    }

	public void setAnchorCardCallback(AnchorCardCallback anchorCardCallback){
		this.anchorCardCallback = anchorCardCallback;
	}
	public void setAnchorCardChangeFansClubCallback(FansClubChangeListener callback){
		fansClubChangeListener = callback;
	}
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	/**
	 * Logs and applies the layout first; applyFullScreen already stores the new flag, so the
	 * assignment after it writes the same value again.
	 */
	public void setFullScreen(boolean isFullScreen) {
		LogUtils.debug(logTag, "init:  isFullScreen" + isFullScreen);
		applyFullScreen(isFullScreen);
		this.isFullScreen = isFullScreen;
	}

	public void setMainActivity(MainFragmentActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void setAnchorCardInfo(AnchorCardInfo anchorCardInfo){
		this.anchorCardInfo = anchorCardInfo;
	}
	/**
	 * Together with isHaveTicket this gates most actions: when a ticket is required and not held,
	 * the ticket tip is shown instead of the action.
	 */
	private boolean isTicketRequired;
	private boolean isHaveTicket;
	private AnchorCardCallback anchorCardCallback;
	/**
	 * True only between the end of fadeIn's animation and the end of fadeOut's animation.
	 */
	private boolean viewVisible;
	private FollowSuccessListener followSuccessListener;


	/**
	 * Told the anchor id and the new state after a follow or unfollow request succeeds.
	 */
	public interface AnchorCardCallback{
		void onAttentionChanged(long anchorId, boolean attention);
	}

	public interface FansClubChangeListener{
		public void onFansClubChange();
	}

	/**
	 * Inflates the card layout into this view at full size, looks up each child, and routes clicks
	 * to onClick. The container's listener is cleared, and rl_anchor_card_view and view_container
	 * dismiss the card when tapped. Services come from ServiceLocator, so it must run after those
	 * services are registered. Whatever flags the constructor set before this call choose the
	 * private message and full screen state.
	 */
	public void initView(final Context context) {
		fansClubPresenter = new FansClubPresenterImpl(context, this);
		videoFollowService = ServiceLocator.getInstance().getService(VideoModel.class);
		rootView = (RelativeLayout) View.inflate(getContext(), R.layout.anchor_card_view, null);
		LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(rootView, lp);

		microphoneSequenceLayout = (LinearLayout) rootView.findViewById(R.id.ln_microphone_sequence);
		anchorCardLayout = (RelativeLayout) rootView.findViewById(R.id.rl_anchor_card_view);
		container = (RelativeLayout) rootView.findViewById(R.id.rl_container);
		cardContainer = (RelativeLayout) rootView.findViewById(R.id.rl_anchor_card_view_container);
		reportLayout = (RelativeLayout) rootView.findViewById(R.id.rl_report);
		cancelImage = (ImageView) rootView.findViewById(R.id.tv_cancel);
		anchorNickText = (TextView) rootView.findViewById(R.id.tv_anchor_nick);
		anchorHuizhangText = (TextView) rootView.findViewById(R.id.tv_anchor_huizhang);
        commonHeadView = (CommonAnchorPortraitView) rootView.findViewById(R.id.common_head_view);
        commonHeadView.setViewType(0);
        commonHeadView.setPortraitSize(DensityUtil.dpToPx(84), DensityUtil.dpToPx(84));
        commonHeadView.setPortraitMargin(DensityUtil.dpToPx(2), DensityUtil.dpToPx(2), false);
		followValueText = (TextView) rootView.findViewById(R.id.tv_anchor_follow_value);
		popularityValueText = (TextView) rootView.findViewById(R.id.tv_popularity_value);
		followLayout = (LinearLayout) rootView.findViewById(R.id.ll_anchor_follow_main);
		starLightLayout = (LinearLayout) rootView.findViewById(R.id.ll_star_light_main);
		popularityLayout = (LinearLayout) rootView.findViewById(R.id.ll_popularity_main);
	    fansClubLayout = (RelativeLayout) rootView.findViewById(R.id.rl_fans_club);
		fansClubPersonCountText = (TextView) rootView.findViewById(R.id.tv_fans_club_person_count);
		guardPersonCountText = (TextView) rootView.findViewById(R.id.tv_guard_person_count);
		pkRankMatchLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pk_rank_match);
		pkRankLevelText = (TextView) rootView.findViewById(R.id.tv_pk_rank_level);
		pkRankMatchImage = (ImageView) rootView.findViewById(R.id.iv_pk_rank_match);
		starLightValueText = (TextView) rootView.findViewById(R.id.tv_star_light_value);
		haveFollowText = (TextView) rootView.findViewById(R.id.tv_have_follow);
		noFollowText = (TextView) rootView.findViewById(R.id.tv_no_follow);
		privateMessageLeftLine = rootView.findViewById(R.id.v__private_message_leftline);
		privateMessageText = (TextView) rootView.findViewById(R.id.tv_private_message);
		rechargeNobleImage = (ImageView) rootView.findViewById(R.id.iv_recharge_noble);
		ownerSpaceText = (TextView) rootView.findViewById(R.id.tv_owner_space);
		anchorSignatureText = (TextView) rootView.findViewById(R.id.tv_anchor_signnature);
		greyViewBg = rootView.findViewById(R.id.view_container);
		cancelLayout = rootView.findViewById(R.id.fl_cancel);		
		microphoneText = (TextView) rootView.findViewById(R.id.txt_microphone_text);
		levelText = (StrokeTextView) rootView.findViewById(R.id.tv_anchor_level);

		cancelLayout.setOnClickListener(this);
		cancelImage.setOnClickListener(this);
		haveFollowText.setOnClickListener(this);
		noFollowText.setOnClickListener(this);
		container.setOnClickListener(null);
		ownerSpaceText.setOnClickListener(this);
		anchorCardLayout.setOnClickListener(this);
		privateMessageText.setOnClickListener(this);
		reportLayout.setOnClickListener(this);	
		rechargeNobleImage.setOnClickListener(this);
		commonHeadView.setOnClickListener(this);
		anchorHuizhangText.setOnClickListener(this);
		fansClubLayout.setOnClickListener(this);
		pkRankMatchLayout.setOnClickListener(this);
		
		
		roomModel = ServiceLocator.getInstance().getService(VideoRoomModel.class);
		videoFollowService = ServiceLocator.getInstance().getService(VideoModel.class);
		cancelImage.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_mingpianguanbi, R.drawable.btn_mingpianguanbipressdown));
		fansClubLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_mingpianfensituan, R.drawable.bg_mingpianfensituanpd));			
		pkRankMatchLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(logTag, R.drawable.bg_mingpianpaiwei, R.drawable.bg_mingpianpaiweipd));

		// Private message starts hidden here, and updateCardData turns it on only for the anchor
		// of the current room.
		privateMessageText.setVisibility(View.GONE);
		privateMessageLeftLine.setVisibility(View.GONE);
		if (isFromVideoRoom) {
			privateMessageLeftLine.setVisibility(View.GONE);
			privateMessageText.setVisibility(View.GONE);
			greyViewBg.setVisibility(View.VISIBLE);
		}
		// Calls the layout directly rather than applyFullScreen, because that method does nothing
		// when the flag already equals its argument.
		if(isFullScreen){
			applyFullScreenLayout();
		}
		
		// Disables the close image while a finger is down on the close area and enables it again
		// on up, cancel or outside. Returning false leaves the event unconsumed, so the fl_cancel
		// click still reaches onClick.
		cancelLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					cancelImage.setEnabled(false);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_OUTSIDE:
					cancelImage.setEnabled(true);
					break;
				}
				return false;
			}
		});
	}	
	
	public void show() {
		showWithMode(false);
	}
	
	/**
	 * Fills every field from anchorCardInfo and then sets the follow buttons from its followed
	 * flag, so anchorCardInfo must be set first.
	 */
	public void showWithMode(boolean isAnchorSelf) {
		this.isAnchorSelf = isAnchorSelf;
		updateCardData();
		setAttentionState(anchorCardInfo.isFollowed());
	}
	public View getGreyViewBg(){
		return greyViewBg;
	}
	
	/**
	 * Full screen layout: a 292 by 221 dp box 43 dp from the top, the card centred in it, and the
	 * follow, star light and popularity row 143.5 dp down.
	 */
	public void applyFullScreenLayout(){
		LogUtils.debug(logTag, "init:  isFullScreen" + isFullScreen);
		RelativeLayout.LayoutParams lp = new LayoutParams(DensityUtil.dpToPx(292), DensityUtil.dpToPx(221));
		lp.topMargin = DensityUtil.dpToPx(43);
		container.setLayoutParams(lp);

		LayoutParams lpCard = (LayoutParams) cardContainer.getLayoutParams();
		lpCard.topMargin = 0;
		lpCard.addRule(RelativeLayout.CENTER_IN_PARENT);
		cardContainer.setLayoutParams(lpCard);

		LayoutParams lpFollow = (LayoutParams) followLayout.getLayoutParams();
		lpFollow.topMargin = DensityUtil.dpToPx(143.5f);
		followLayout.setLayoutParams(lpFollow);
		LayoutParams lpStar = (LayoutParams) starLightLayout.getLayoutParams();
		lpStar.topMargin = DensityUtil.dpToPx(143.5f);
		starLightLayout.setLayoutParams(lpStar);
		LayoutParams lpPlopularity = (LayoutParams) popularityLayout.getLayoutParams();
		lpPlopularity.topMargin = DensityUtil.dpToPx(143.5f);
		popularityLayout.setLayoutParams(lpPlopularity);

	}

	/**
	 * Portrait layout: full width, 235 dp tall, 35 dp from the top, with the statistics row 151.5
	 * dp down.
	 */
	private void applyPortraitLayout(){
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(235));
		lp.topMargin = DensityUtil.dpToPx(35);
		container.setLayoutParams(lp);

		LayoutParams lpFollow = (LayoutParams) followLayout.getLayoutParams();
		lpFollow.topMargin = DensityUtil.dpToPx(151.5f);
		followLayout.setLayoutParams(lpFollow);
		LayoutParams lpStar = (LayoutParams) starLightLayout.getLayoutParams();
		lpStar.topMargin = DensityUtil.dpToPx(151.5f);
		starLightLayout.setLayoutParams(lpStar);
		LayoutParams lpPlopularity = (LayoutParams) popularityLayout.getLayoutParams();
		lpPlopularity.topMargin = DensityUtil.dpToPx(151.5f);
		popularityLayout.setLayoutParams(lpPlopularity);
	}

	/**
	 * Rebuilds the layout only when the mode really changes, so calling it twice with the same
	 * value costs nothing.
	 */
	public void applyFullScreen(boolean fullScreen){

		if(isFullScreen != fullScreen) {
			this.isFullScreen = fullScreen;
			if (fullScreen) {
				applyFullScreenLayout();
			} else {
				applyPortraitLayout();
            }
		}
	}
	/**
	 * @return 消除换行
	 */
	public String normalizeText(String srcStr){
		// Null input returns the empty string. The first pattern matches runs of any whitespace,
		// line breaks included, and deletes them, so "a b\nc" becomes "abc".
		String dest = "";
		Pattern p;
		Matcher m;
		String str2 = "\n";
		 
		if(srcStr != null){
			String regExpr = "\\s*|\t|\r";
			p = Pattern.compile(regExpr);
			m = p.matcher(srcStr);
			dest = m.replaceAll("");
			p = Pattern.compile(str2);
			m = p.matcher(dest);
			dest = m.replaceAll(" "); 
		}
		return dest;
	}
	
	private void hideReport(){
		reportLayout.setVisibility(View.GONE);
	}
	
	public void hidePrivateMessage(){
		privateMessageText.setVisibility(View.GONE);
		privateMessageLeftLine.setVisibility(View.GONE);
		
	}
	/**
	 * The private message button shows only when the user is in a room (current id not 0), the
	 * card's anchor room is that room, and the card was not opened from the video room; every
	 * other case hides it. The portrait loads through fragment's image loader, so fragment must
	 * not be null.
	 */
	private void updateCardData() {
        LogUtils.debug(logTag, "AnchorCardView: " + anchorCardInfo.getAnchorRoomId() +  " currentID: " + roomModel.getCurrentRoomId());
        LogUtils.debug(logTag, "AnchorCardView: is_vip_attached: " + anchorCardInfo.isVipAttached());
        updateNobleButton(anchorCardInfo.isVipAttached());
        LogUtils.error("AnchorCardViewPrivateMessageDeBug", "vm.getCurrentRoomId():" + roomModel.getCurrentRoomId());
		if (roomModel.getCurrentRoomId() != 0 ) {
			LogUtils.error("AnchorCardViewPrivateMessageDeBug", "mAnchorCardInfo.getM_anchor_room():" + anchorCardInfo.getAnchorRoomId() + " vm.getCurrentRoomId():" + roomModel.getCurrentRoomId());
			if(anchorCardInfo.getAnchorRoomId() == roomModel.getCurrentRoomId() && !isFromVideoRoom){
				privateMessageText.setVisibility(View.VISIBLE);
				privateMessageLeftLine.setVisibility(View.VISIBLE);
			}else{
				privateMessageText.setVisibility(View.GONE);
				privateMessageLeftLine.setVisibility(View.GONE);
			}
		} else {
			privateMessageText.setVisibility(View.GONE);
			privateMessageLeftLine.setVisibility(View.GONE);
		}
		
		anchorNickText.setText(anchorCardInfo.getAnchorInfo().getNickName());

		String signature = anchorCardInfo.getAnchorInfo().getSignature();
		// An empty signature after filtering falls back to a fixed welcome line.
		signature = NumberFormatUtil.filterSignature(signature);
		if (TextUtils.isEmpty(signature)) {
			anchorSignatureText.setText("欢迎来到我的直播间，喜欢我就关注我吧~");
		} else {
			anchorSignatureText.setText(signature);
		}
		
		LogUtils.debug(logTag, "setAnchorCardData:   tv_anchor_level_icon" + anchorCardInfo.getAnchorInfo().getLevel());

        // When the anchor has a level frame the level is drawn on the portrait frame and the
        // separate level text is hidden; otherwise the frame is removed and the text shows the
        // level.
        commonHeadView.reset();
        if(anchorCardInfo.hasLevelFrame()){
            commonHeadView.showLevelFrame(anchorCardInfo.getAnchorInfo().getLevel(),anchorCardInfo.hasLevelFrame(),true);
            levelText.setVisibility(View.GONE);
        }else {
            commonHeadView.hideLevelFrame();
            levelText.setVisibility(View.VISIBLE);
            LevelUtils.showAnchorLevel(context, levelText, anchorCardInfo.getAnchorInfo().getLevel());
        }

		followValueText.setText(formatCount(anchorCardInfo.getFollowCount()));
		popularityValueText.setText(formatCount(anchorCardInfo.getPopularity()));

		// Counts go through NumberFormatUtil, and the guard and fans club counts get a people
		// suffix.
		guardPersonCountText.setText(formatCount(anchorCardInfo.getGuardCount()) + "人");

		starLightValueText.setText(formatCount(anchorCardInfo.getStarLight()));

		fansClubPersonCountText.setText(formatCount(anchorCardInfo.getFansClubCount()) + "人");
		imageUrl = anchorCardInfo.getImageUrl();
		LogUtils.debug(logTag, "setAnchorCardData:  imageUrl:   " + imageUrl + " tag: " + logTag);
        commonHeadView.loadPortrait(logTag, fragment.getImageLoader(), imageUrl, true);

        int rankLevel;
        String rankLevelText = "";
        rankLevel = anchorCardInfo.getPkRankInfo().rankLevel;
        rankLevelText = PKRankGameMainView.getRankLevelName(rankLevel);
        pkRankLevelText.setText(rankLevelText);
        // Each icon covers ten rank levels: rankLevel 23 gives index 2 and loads PK_RANK_ICONS[1].
        // Levels 0 to 9 give 0, and levels past the array give an index out of range, so in both
        // cases the previous icon stays.
        int pkIconIndex = rankLevel / 10;
        if(pkIconIndex > 0 && pkIconIndex <= Global_const.PK_RANK_ICONS.length){
            pkRankMatchImage.setBackgroundDrawable(DrawableUtils.loadDrawable("level_iv", Global_const.PK_RANK_ICONS[pkIconIndex - 1]));
        }
	}
	
	private String formatCount(long count) {
		return NumberFormatUtil.formatNumber(count);
	}

	/**
	 * Marks the card as showing in the shared state before animating, so requestAnchorCard ignores
	 * further requests while this card is up.
	 */
	public void fadeIn(){
		AnchorCardState.markShowing(1);
		LogUtils.debug(logTag, "(AnchorCardView===)  :    fadeIn  !!!");
		
		ObjectAnimator translateY;
		// Full screen slides from screenWidth down to 0. Portrait slides from screenHeight to
		// minus half of 43 dp, so at density 2 that is 86 px halved to -43, with integer division.
		if (isFullScreen) {
			int screenWidth = DensityUtil.screenWidth;
			translateY = ObjectAnimator.ofFloat(cardContainer,
					"translationY", screenWidth , 0);
		}else{
			int screenHeihgt = DensityUtil.screenHeight;
			translateY = ObjectAnimator.ofFloat(cardContainer,
					"translationY", screenHeihgt ,
					-DensityUtil.dpToPx(43) / 2);
		}

		translateY.setDuration(360);
		translateY.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				if (followSuccessListener != null) {
					followSuccessListener.onAnchorCardShow();
				}

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				LogUtils.debug(logTag, "(AnchorCardView===)  :    onAnimationEnd  !!!");
				setIsViewVisible(true);
				// The backdrop becomes a dismiss target only when the slide-in finishes, so a tap
				// on it during the animation does not close the card.
				greyViewBg.setOnClickListener(AnchorCardView.this);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		translateY.start();
		
	}

	/**
	 * Time the last slide-out started, used to drop repeat dismiss requests.
	 */
	long lastAnimTime = 0;

	/**
	 * Slides the card off the bottom and does all teardown in onAnimationEnd: it hides the layout,
	 * clears the shared showing flag, opens a pending report, notifies the discover callback, and
	 * finally calls callback. The fans club panel is hidden at once, before the animation.
	 */
	public void fadeOut(final DismissListener callback){
		LogUtils.debug(logTag, "(AnchorCardView===)  :  fadeOut" +" __");
		hideHappyEggPanel();
		ObjectAnimator translateY;
		translateY = ObjectAnimator.ofFloat(cardContainer, "translationY", 0 , DensityUtil.screenHeight + cardContainer.getHeight());
		translateY.setDuration(360);
		translateY.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				LogUtils.debug(logTag, "(AnchorCardView===)  :  fadeOut __    onAnimationEnd");
                if(roomModel.isInVideoRoom() && secretChatView != null){
                    secretChatView.dismissDialog();
                }
				anchorCardLayout.setVisibility(View.GONE);
				AnchorCardState.markHidden(1);
				setIsViewVisible(false);				
				
				// 举报的animation 结束后才开始
				if(reportPending){
					// The video pauses only when the room has an anchor, reporting is allowed, and
					// the card belongs to that room's anchor.
					if (roomModel.getRoomInfo().getAnchorId() != 0 && isReportable) {
						if(roomModel.getRoomInfo().getAnchorId() == anchorCardInfo.getAnchorInfo().getAnchorId()){
							ServiceLocator.getInstance().getService(VideoModel.class).pauseVideo();
						}
					}
					greyViewBg.setVisibility(View.GONE);
					reportPending = false;

					// A new ReportView is built for each report, and the field keeps it so
					// dismissReport can slide it out.
					reportView = new ReportView(context, isFullScreen, isFromVideoRoom, anchorCardInfo.getAnchorInfo().getAnchorId(), isReportable);
					if (isFullScreen){
						reportView.adjustLayout();
						reportView.slideIn();
					}
					if (isFromVideoRoom) {
						reportView.getReportViewGreyBg().setVisibility(View.VISIBLE);
						fragmentRoot.addView(reportView);
						reportView.slideIn();
					} else {
						// Outside the video room the report view goes into fragmentContainer, or
						// into fragmentRoot when no container was given.
						reportView.getReportViewGreyBg().setVisibility(View.GONE);
						(AnchorCardView.this.fragmentContainer != null ? AnchorCardView.this.fragmentContainer : fragmentRoot).addView(reportView);
						reportView.slideIn();
					}
				}
				// followChanged is set by showFollowed and showUnfollowed, so the discover list is
				// refreshed only if the follow state changed while the card was open.
				if (followChanged && discoverCallback != null) {
					discoverCallback.onFollowChanged();
				}
				if(callback != null) {
					callback.onDismiss();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		// ignore repeated dismiss requests within 500 ms
		if (System.currentTimeMillis() - lastAnimTime > 500) {
			lastAnimTime = System.currentTimeMillis();
			translateY.start();
		}
	}

	public void dismissReport(){
		if(reportView != null) {
			reportView.slideOut();
		}
	}

	
	public boolean getIsViewVisible(){
		return viewVisible;
	}
	public void setIsViewVisible (boolean b) {
		viewVisible = b;
	}

	/**
	 * Set by the report click and used up by the next fadeOut end, which then builds the report
	 * view.
	 */
	boolean reportPending = false;


	public interface DismissListener{
		public void onDismiss();
	}

	/**
	 * Returns at once on a fast repeat click, then dispatches by view id. Most branches that need
	 * a ticket start fadeOut, clear the portrait's click listener and show the ticket tip instead
	 * of acting.
	 */
	@Override
	public void onClick(View v) {
		if (ClickUtil.isFastClick()) {
			LogUtils.debug(logTag, " isFastDoubleClick ");
			return ;
		}
		switch (v.getId()) {			
			case R.id.rl_report:
				fadeOut(null);
				if(isTicketRequired && !isHaveTicket){
					LogUtils.debug(logTag, "anchorcard init=====: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
					commonHeadView.setOnClickListener(null);
                    ticketPresenter.showTicketTip(fragmentContainer, true, isFullScreen);
					return;
				}
				// Set after fadeOut on purpose; the report opens once the slide-out animation
				// ends.
				reportPending = true;
				
				break;				
			case R.id.tv_cancel:
				fadeOut(null);
				break;
			case R.id.rl_anchor_card_view:
			case R.id.view_container:
				fadeOut(null);
				break;
			case R.id.tv_owner_space:
				LogUtils.debug(logTag, "anchorID:  " + anchorCardInfo.getAnchorInfo().getAnchorId());
				openAnchorMainPage();
				break;
			case R.id.tv_no_follow:
				// canFollow is false while a follow request is pending, which blocks duplicate
				// requests.
				if(!canFollow){

					return;
				}
                // Inside a RoomFragment, follow works only in its full screen mode; in any other
                // mode the click is ignored without feedback.
                if(fragment instanceof RoomFragment){
                    RoomFragment roomFragment = (RoomFragment) fragment;
                    if(!roomFragment.isFullscreen){
                        return;
                    }
                }
				if(isTicketRequired && !isHaveTicket){
					LogUtils.debug(logTag, "anchorcard init=====: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
					fadeOut(null);
					commonHeadView.setOnClickListener(null);
                    ticketPresenter.showTicketTip(fragmentContainer, true, isFullScreen);
					return;
				}
                BeaconReporter.report("follow_anchor_anchor_card", null, true);
				follow();
				break;
			case R.id.tv_have_follow:
				// Same guards as follow: one request at a time, full screen only inside
				// RoomFragment, ticket check.
				if(!canUnfollow){
					return;
				}
                if(fragment instanceof RoomFragment){
                    RoomFragment roomFragment = (RoomFragment) fragment;
                    if(!roomFragment.isFullscreen){
                        return;
                    }
                }
				if(isTicketRequired && !isHaveTicket){
					LogUtils.debug(logTag, "anchorcard init=====: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
					fadeOut(null);
					commonHeadView.setOnClickListener(null);
                    ticketPresenter.showTicketTip(fragmentContainer, true, isFullScreen);
					return;
				}
				unfollow();
				break;
			case R.id.tv_private_message:
				fadeOut(null);
				if(isTicketRequired && !isHaveTicket){
					LogUtils.debug(logTag, "anchorcard init=====: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
					commonHeadView.setOnClickListener(null);
                    ticketPresenter.showTicketTip(fragmentContainer, true, isFullScreen);
					return;
				}
                // Waits 400 ms, longer than the 360 ms slide-out, so the chat opens after the card
                // has left.
                HandlerUtil.getInstance().postDelayed(400, new Runnable() {
                    @Override
                    public void run() {
                        openSecretChat();
                    }
                });
				
                break;
			case R.id.fl_cancel:
				fadeOut(null);
				cancelImage.setEnabled(true);
				break;
			case R.id.iv_recharge_noble:
				handleNobleClick();
				break;
			// Without a required ticket the portrait does nothing, not even dismiss. Otherwise it
			// forces portrait mode and opens the anchor's main page 300 ms later with the anchor
			// id, "0" when viewing one's own card or "1" otherwise, and "1".
			case R.id.common_head_view:
				LogUtils.debug(logTag, "anchorID:  " + anchorCardInfo.getAnchorInfo().getAnchorId());
				if(isTicketRequired && !isHaveTicket){
					return;
				}
				fadeOut(null);
				fragment.getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				setFullScreen(false);
				HandlerUtil.getInstance().postDelayed(300, new Runnable() {
					@Override
					public void run() {
							FragmentSwitcher.getInstance()
									.withArgs(new Object[]{anchorCardInfo.getAnchorInfo().getAnchorId(),
											isAnchorSelf ? "0" : "1", "1"})
									.switchTo(AnchorMainPageFragment.class);
					}
				});
				break;
			case R.id.tv_anchor_huizhang:
				openMetalPage();
				break;

			case R.id.rl_fans_club:
                onFansClubClick();
				break;
			case R.id.rl_pk_rank_match:
				openPkRank();
				break;
		}
		
		
	}

	/**
	 * Passes the anchor id and a "pkRank" action to AnchorInfoFragment through FragmentSwitcher's
	 * arguments.
	 */
	private void openPkRank() {
        FragmentSwitcher.getInstance().putArg("anchorID", anchorCardInfo.getAnchorInfo().getAnchorId());
        FragmentSwitcher.getInstance().putArg("actionType", "pkRank");
		FragmentSwitcher.getInstance().switchTo(AnchorInfoFragment.class);
	}

	/**
	 * Set by initView and cleared by release; requestAnchorCard moves this view into
	 * fragmentContainer.
	 */
	private View rootView;

	public void setContentVisibility(int visibility){
		rootView.setVisibility(visibility);
	}

    /**
     * Hides the card content and opens a secret chat with the anchor as target, oriented to match
     * the current screen mode.
     */
    private void openSecretChat(){
        rootView.setVisibility(View.GONE);
        secretChatView = new VideoRoomSecretChatView(context,
                new ChatTarget(anchorCardInfo.getAnchorInfo().getNickName(), "", anchorCardInfo.getAnchorInfo().getPortrait(), anchorCardInfo.getAnchorInfo().getAnchorId(), RoomPlayerType.RPT_anchor.swigValue()),
                fragmentRoot, mainActivity);
        secretChatView.bindChatSession();
        if (isFullScreen) {
            secretChatView.switchToHorizontal();
        } else {
            secretChatView.switchToVertical();
        }
        secretChatView.setShowShadeCover(false);
        secretChatView.showChatSession();
        secretChatView.onShown();
        secretChatView = null;
    }

	/**
	 * Sends one follow request keyed by logTag's hash. canFollow stays false until either callback
	 * runs. A full list or level-up result shows a notice and changes nothing; OK marks the anchor
	 * followed and notifies anchorCardCallback; any other code resets the buttons to unfollowed.
	 * Nothing is sent when anchorCardInfo is null.
	 */
	public void follow() {

		RequestCallback requestCallback = new RequestCallback(context) {

			@Override
			public void onRequestFaild(MobileErrorCode errorCode) {
				super.onRequestFaild(errorCode);
				canFollow = true;
			}

			@Override
			public void onRequestSucc(Object result) {
				FollowResult f = (FollowResult) result;
				canFollow = true;
				if (VideoRoomFollowErrorNo.swigToEnum(f.errorCode) == VideoRoomFollowErrorNo.VRFEN_FULL){
					SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_full));
					
				} else if (VideoRoomFollowErrorNo.swigToEnum(f.errorCode) == VideoRoomFollowErrorNo.VRFEN_LEVEL_UP){
					SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_level_up));
				} else if (VideoRoomFollowErrorNo.swigToEnum(f.errorCode) == VideoRoomFollowErrorNo.VRFEN_OK) {
					showFollowed();
                    notifyAttentionChanged(true);
				} else {
					setAttentionState(false);
				}
			}
		};
		int handlerID = logTag.hashCode();
		if (anchorCardInfo != null) {
			canFollow = false;
			if (sourceType == -1) {
				roomModel.follow(anchorCardInfo.getAnchorInfo().getAnchorId(), anchorCardInfo.getAnchorInfo().getNickName(),
						true, requestCallback, handlerID);
			}else {
				roomModel.follow(anchorCardInfo.getAnchorInfo().getAnchorId(), anchorCardInfo.getAnchorInfo().getNickName(),
						true, requestCallback, handlerID, sourceType);
			}
		}
	}

	/**
	 * Greys the followed button while the request runs. A failure or a full or level-up code
	 * restores the followed state; OK with a room id of 0 returns without any change; OK with a
	 * room id switches to unfollowed and notifies the callback; any other code shows a failure
	 * notice and restores the state.
	 */
	private void unfollow(){

		RequestCallback requestCallback = new RequestCallback(context) {
			@Override
			public void onRequestFaild(MobileErrorCode errorCode) {
				super.onRequestFaild(errorCode);
				canUnfollow = true;
				setAttentionState(true);

			}
			@Override
			public void onRequestSucc(Object result) {
				FollowResult f = (FollowResult) result;
				long roomId = f.roomId;
				canUnfollow = true;
				if (VideoRoomFollowErrorNo.swigToEnum(f.errorCode) == VideoRoomFollowErrorNo.VRFEN_FULL){
					SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_full));
					setAttentionState(true);
				} else if (VideoRoomFollowErrorNo.swigToEnum(f.errorCode) == VideoRoomFollowErrorNo.VRFEN_LEVEL_UP){
					SystemNotification.show(context, getContext().getString(R.string.follow_vrfen_level_up));
					setAttentionState(true);
				} else if (VideoRoomFollowErrorNo.swigToEnum(f.errorCode) == VideoRoomFollowErrorNo.VRFEN_OK) {
					if (roomId == 0) {
						return;
					}
					showUnfollowed();
					notifyAttentionChanged(false);

				} else {
					SystemNotification.show(context, "取消关注失败");
					setAttentionState(true);
				}
			}
		};

		int handlerID = logTag.hashCode();
		if (anchorCardInfo != null) {
			canUnfollow = false;
			haveFollowText.setTextColor(context.getResources().getColor(R.color.anchor_card_text_grey_color));
			if (sourceType == -1) {
				roomModel.unfollow(anchorCardInfo.getAnchorInfo().getAnchorId(), anchorCardInfo.getAnchorInfo().getNickName(), false,requestCallback, handlerID);
			}else {
				roomModel.unfollow(anchorCardInfo.getAnchorInfo().getAnchorId(), anchorCardInfo.getAnchorInfo().getNickName(), false,requestCallback, handlerID,sourceType);
			}
		}
	}
	/**
	 * Request guards, true when no follow or unfollow request is in flight.
	 */
	boolean canFollow = true;
	boolean canUnfollow = true;
	boolean followChanged = false;
	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}
	/**
	 * Lets outside code push a follow result into the card; like the success path it also sets
	 * followChanged.
	 */
	public void applyFollowResult(boolean isFollowed){
		if(isFollowed){
			showFollowed();
		}else{
			showUnfollowed();
		}
	}
	public void showUnfollowed(){
		followChanged = true;
		setAttentionState(false);
	}
	public void showFollowed(){
		followChanged = true;
		setAttentionState(true);
	}

    private void notifyAttentionChanged(boolean isFollowed){
        if(anchorCardCallback != null){
            anchorCardCallback.onAttentionChanged(anchorCardInfo.getAnchorInfo().getAnchorId(), isFollowed);
        }
    }

	/**
	 * Only the followed branch resets the text colour, which undoes the grey set by unfollow while
	 * its request runs.
	 */
	private void setAttentionState(boolean isFollowed){
		if (isFollowed) {
			haveFollowText.setVisibility(View.VISIBLE);
			noFollowText.setVisibility(View.GONE);
			haveFollowText.setTextColor(context.getResources().getColorStateList(R.color.anchor_card_purple_btn_text_color));
		} else {
			haveFollowText.setVisibility(View.GONE);
			noFollowText.setVisibility(View.VISIBLE);
		}
	}

    /**
     * Must be set before the user acts, since every ticket check reads these two flags.
     */
    public void setTicketState(boolean isTicketRequired, boolean isHaveTicket){
        LogUtils.debug(logTag, "anchorcard init: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
        this.isTicketRequired = isTicketRequired;
        this.isHaveTicket = isHaveTicket;
    }

	/**
	 * Chooses between the renew and the open button images from whether the VIP is attached.
	 */
	private void updateNobleButton(boolean hasBought) {
		LogUtils.debug(logTag, "(changeRechargNobleViewByBuyFlag) hasBuyNoble:" + hasBought);
		if (hasBought) {
			rechargeNobleImage.setBackgroundDrawable(
					DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_xufeiguizu, R.drawable.btn_xufeiguizupressdown));
		} else {
			rechargeNobleImage.setBackgroundDrawable(
					DrawableUtils.loadStateDrawable(logTag, R.drawable.btn_kaitongguize, R.drawable.btn_kaitongguizepressdown));
		}
		
	}
	
	/**
	 * 跳转至主播个人中心介绍页
	 */
	private void openAnchorMainPage() {
		LogUtils.debug(logTag, "(onAnchorMainPageButtonClick) ");
        // Runs after the slide-out: forces portrait, logs an event named from sourceName (unknown
        // sources log an empty name), then opens the anchor main page with the same arguments as
        // the portrait click.
        DismissListener dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                fragment.getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullScreen(false);
                BeaconReporter.report(sourceName.equals("ROOM_FRAGMENT_ROOM_INFO") ?
                                "anchor_card_room_info" :
                                sourceName.equals("RANKING_FRAGMENT") ?
                                        "anchor_card_ranking" :
                                        sourceName.equals("DISCOVER") ?
                                                "anchor_card_discover" :
                                                sourceName.equals("FOLLOW_ANCHOR_FRAGMENT") ?
                                                        "anchor_card_my_follow" :
                                                        sourceName.equals("ROOM_FRAGMENT_CHAT_AREA") ?
                                                                "anchor_card_chat_area" :
                                                                ""
                        , null, true);
                FragmentSwitcher.getInstance()
                        .withArgs(new Object[]{anchorCardInfo.getAnchorInfo().getAnchorId(),
                                isAnchorSelf ? "0" : "1", "1"})
                        .switchTo(AnchorMainPageFragment.class);
            }
        };
		// Unlike most ticket branches this one leaves the card open and keeps the portrait
		// clickable.
		if(isTicketRequired && !isHaveTicket){
			LogUtils.debug(logTag, "anchorcard init=====: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
            ticketPresenter.showTicketTip(fragmentContainer, true, isFullScreen);
			return;
		}
        fadeOut(dismissListener);
	}
	
	private void openMetalPage(){
		LogUtils.debug(logTag, "(onAnchorMetalButtongClick) ");
		if(isTicketRequired && !isHaveTicket){
			fadeOut(null);
			LogUtils.debug(logTag, "anchorcard init=====: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
			commonHeadView.setOnClickListener(null);
            ticketPresenter.showTicketTip(fragmentContainer, true, isFullScreen);
			return;
		}
		// The medal page opens only after the card has slid away.
		DismissListener dismissListener = new DismissListener() {
			@Override
			public void onDismiss() {
				FragmentSwitcher.getInstance().switchTo(AnchorMedalFragment.class);
			}
		};
		fadeOut(dismissListener);
		
	}

	/**
	 * Asks for the card of roomId unless one is already showing. The showing flag is checked again
	 * on reply, because another card may have opened meanwhile. On success the backdrop and
	 * content are made visible, the data is shown, and rootView is taken from any old parent and
	 * added to fragmentContainer before fadeIn. A failed result shows a request failed notice.
	 */
	public void requestAnchorCard(long roomId) {
		RequestCallback requestCallback = new RequestCallback(context) {
			@Override
			public void onRequestSucc(Object result) {
				AnchorCardInfo info = (AnchorCardInfo) result;
				if(info.isSuccess()) {
					if (AnchorCardState.isShowing(1)) {
						LogUtils.debug(logTag, "toAnchorCard ANCHOR_PLAYER_TYPE: " + AnchorCardState.isShowing(1));
						return;
					}
					if (getGreyViewBg().getVisibility() == View.GONE) {
						getGreyViewBg().setVisibility(View.VISIBLE);
					}
					setContentVisibility(VISIBLE);
					setAnchorCardInfo(info);
					show();
					if (rootView.getParent() != null) {
						((ViewGroup)(rootView.getParent())).removeView(rootView);
					}
					fragmentContainer.addView(rootView);
					fadeIn();
				}else{
					SystemNotification.showRequestFailed(context);
				}
			}
		};
		if (!AnchorCardState.isShowing(1)) {
			videoFollowService.requestAnchorCard(roomId, requestCallback, this.hashCode());
		}
	}

	/**
	 * Detaches the card and clears rootView only when it has a parent, then destroys the fans club
	 * presenter and panel and drops fansClubChangeListener.
	 */
	public void release() {
		if (rootView.getParent() != null) {
			((ViewGroup)(rootView.getParent())).removeView(rootView);
			rootView = null;
		}
		destroyHappyEggView();
	}

	/**
	 * In full screen the fans club is handed to fansClubChangeListener, and nothing happens if
	 * none is set; in portrait it is requested and shown in the card's own panel.
	 */
	private void onFansClubClick(){
		LogUtils.info(logTag, "(onFansClubClick) isFullScreen:" + isFullScreen);
		if(isFullScreen){
            if(fansClubChangeListener != null){
                fansClubChangeListener.onFansClubChange();
            }
		}else{
			requestFansClub();

		}
	}

	private void lockHappyEgg(){
		LogUtils.debug(logTag, "(lockHappyEggEntry) ");
		fansClubLayout.setClickable(false);
	}

    @Override
    public void unlockHappyEgg(){
        LogUtils.debug(logTag, "(unLockHappyEggEntry) ");
        fansClubLayout.setClickable(true);
    }

	/**
	 * Locks the entry until onFansClubRequestSuccess or onFansClubError unlocks it, which stops
	 * repeat requests. A missing anchor sends id 0.
	 */
	private void requestFansClub(){
		lockHappyEgg();

    	if(fansClubPresenter != null){
			final AnchorCardInfo anchorInfo = anchorCardInfo;
			long anchorID = 0;
			if(anchorInfo != null && anchorCardInfo.getAnchorInfo() != null) {
				anchorID = anchorCardInfo.getAnchorInfo().getAnchorId();
			}
    		fansClubPresenter.requestFansClub(anchorID);
    	}
	}

	/**
	 * The panel is created once, inside the anchor card layout with its current child count as
	 * index, and reused afterwards; the callback is set again on each call.
	 */
	private void initHappyEggPanel(){
		LogUtils.info(logTag, "(initHappyEggPanel) ");
		if(fansClubPanel == null){
			int index = anchorCardLayout.getChildCount();

			fansClubPanel = new FansClubPanel(logTag, context, anchorCardLayout, index, false);
		}
		fansClubPanel.setCallback(happyEggCallback);
	}

	private void hideHappyEggPanel(){
		if(fansClubPanel != null){
			fansClubPanel.cancelAnimation();
			fansClubPanel.hideView();
		}
	}

	private void destroyHappyEggView(){
		LogUtils.info(logTag, "(destroyHappyEggView) ");
		fansClubChangeListener = null;
    	if(fansClubPresenter != null){
    		fansClubPresenter.destroy();
    	}
    	if (fansClubPanel != null){
			fansClubPanel.destroy();
		}
	}

	@Override
	public void onFansClubRequestSuccess(FansClubEvent info) {
		LogUtils.info(logTag, "(onFansClubRequestSuccess) ");
        this.unlockHappyEgg();
		// Only the success code opens the panel; any other code shows a request failed notice, and
		// the entry is unlocked in both cases.
		boolean isSuccess = info.errorCode == VideoFansClubErrorCode.VFCEC_Success.swigValue();
		if(isSuccess){
			initHappyEggPanel();
			if (fansClubPanel != null) {
				fansClubPanel.showFansClub(info);
			}else{
				LogUtils.error(logTag, "(onFansClubRequestSuccess) mFansClubPanel is null ");
			}
		}else{
			SystemNotification.showRequestFailed(context);
		}
	}

	@Override
	public void onFansClubError() {
		this.unlockHappyEgg();
	}

	/**
	 * For a verified user: dismisses the card, checks the ticket, forces portrait, then after 360
	 * ms (the slide-out length) opens the ticket page with VIP flag, anchor id and nickname. For
	 * an unverified user: shows a progress dialog and asks for real name status first.
	 */
	private void handleNobleClick() {
		final LoginModel loginModel = ServiceLocator.getInstance().getService(LoginModel.class);
		boolean isVerified = loginModel.isRealNameVerified();
		if (isVerified) {
			fadeOut(null);
			if (isTicketRequired && !isHaveTicket) {
				LogUtils.debug(logTag, "anchorcard init=====: " + isTicketRequired + " isHaveTicket: " + isHaveTicket);
				commonHeadView.setOnClickListener(null);
				ticketPresenter.showTicketTip(fragmentContainer, true, isFullScreen);
				return;
			}

			fragment.getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			postDelayed(new Runnable() {
				@Override
				public void run() {
					Object[] objArr = new Object[]{
							anchorCardInfo.isVipAttached(), anchorCardInfo.getAnchorInfo().getAnchorId(),
							anchorCardInfo.getAnchorInfo().getNickName()};
					LogUtils.debug(logTag, "getCardBaseInformation: id: " + anchorCardInfo.getAnchorInfo().getAnchorId() + " name: " + anchorCardInfo.getAnchorInfo().getNickName());
					FragmentSwitcher.getInstance()
							.withArgs(objArr)
							.switchTo(AnchorTicketFragment.class);
				}
			}, 360);
		} else {
			AlertDialogUtil.getInstance().showProgressDialog();	
			AuthModule authModule = ServiceLocator.getInstance().getService(AuthModule.class);
			authModule.requestRealNameAuth(false, new RequestCallback(context) {

				@Override
				public void onRequestSucc(Object result) {
					handleResult((RealNameAuthEvent)result);
				}
				public void handleResult(RealNameAuthEvent result){
					AlertDialogUtil.getInstance().hideDialog();
					final RealNameAuthEvent realNameAuthEvent = result;
					
					if (realNameAuthEvent != null) {
						// Result 0 stores the verified flag, protected time and teenager state in
						// the login model; any other result only shows an auth failed notice.
						if (realNameAuthEvent.result == 0) {
							loginModel.setRealNameVerified(realNameAuthEvent.verified);
							loginModel.setProtectedTime(new ProtectedTimeBean(realNameAuthEvent.protectedStartTime,
									realNameAuthEvent.protectedEndTime));
							// Teenager auth holds for both the teenager mode and auth states;
							// official auth only for the auth state.
							boolean isTeenagerAuth = realNameAuthEvent.authState == ETeenagerAuthState.ETAS_TeenagerMode.value ||
									realNameAuthEvent.authState == ETeenagerAuthState.ETAS_Auth.value;
							boolean bOfficialAuth = realNameAuthEvent.authState == ETeenagerAuthState.ETAS_Auth.value;
							loginModel.setTeenagerAuth(isTeenagerAuth, bOfficialAuth);
							if (realNameAuthEvent.verified) {
								// State 2 re-enters handleNobleClick, which reads the verified
								// flag again from the login model; other states go to the login
								// model's teenager handling.
								if (realNameAuthEvent.authState == 2) {
									handleNobleClick();
								} else {
									loginModel.handleTeenagerState(realNameAuthEvent.authState,
											realNameAuthEvent.authState, "", "" ,true);
								}
							} else {
							
								// An unverified user is sent to the real name web page with the
								// server's auth URL and a fixed title.
								FragmentSwitcher.getInstance().putArg("web_fragment_url",
										!realNameAuthEvent.authUrl.equals("") ? realNameAuthEvent.authUrl
												: "");
								FragmentSwitcher.getInstance().putArg("web_fragment_title","游戏实名信息授权认证");
								FragmentSwitcher.getInstance().switchTo(RealNameAuthFragment.class);
							}
						}else{
							SystemNotification.show(context, "认证失败，请稍后再试");
						}
					}				
				}

				@Override
				public void onRequestFaild(MobileErrorCode errorCode) {
					// The progress dialog is hidden on failure too, so it never stays up after the
					// request ends.
					AlertDialogUtil.getInstance().hideDialog();
					SystemNotification.show(context, "认证失败，请稍后再试");
				}
			});
		}
	}
}
