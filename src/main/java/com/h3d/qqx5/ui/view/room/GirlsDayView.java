/*
 * Shows a slide-up panel for the wish-and-petal activity. show() fills the labels from a
 * GirlsDayUpdateEvent, picks the panel width, and slides the container up from below the screen;
 * hide() slides it down and then sets GONE. onClick sends taps to three handlers: exchange (hide,
 * then enter a room), today-get (a request whose WishRequest callback updates the petal label and
 * notifies a WishResultCallback) and wish (a one-time confirm dialog, then a balance check before
 * requestWish). The fields wishPrice, roomId and animating are shared across these paths.
 * refreshPrice is called from show, from onPetalChanged and from the activity model's refresh
 * listener.
 */
package com.h3d.qqx5.ui.view.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.RoomInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.activity.ActivityModel;
import com.h3d.qqx5.model.common.CommonKeys;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.GirlsDayUpdateEvent;
import com.h3d.qqx5.model.video.event.PetalChangedEvent;
import com.h3d.qqx5.model.video.event.WishInfoEvent;
import com.h3d.qqx5.model.video.event.WishResultEvent;
import com.h3d.qqx5.model.video.event.enu.VIDEO_GIRL_DAY_WISH_ERROR_CODE;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.model.video.swig.RoomStatus;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.BalanceChecker;
import com.h3d.qqx5.utils.BrowserLauncher;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.PreferenceUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class GirlsDayView extends RelativeLayout implements View.OnClickListener{
	private static final String TAG = "GirlsDayView";
    private Context context;
    
    private static final String ROOM_FRAGMENT_TAG = "RoomFragment";

	private View rootView;
	
	private LinearLayout exchangeLayout;
	private ImageView todayGetButton;
	private ImageView wishButton;
	private ImageView petalIcon;
	private ImageView coinIcon;
	private ImageView leftDecoration;
	private ImageView rightDecoration;
	private TextView petalCountText;
	private TextView priceText;
	private TextView detailText;
	private View topView;
	private RelativeLayout rootContainer;
	private ImageView titleImage;
	private ImageView exchangeArrow;
	/**
	 * Model services are fetched from ServiceLocator in init; every click handler and refreshPrice
	 * reads them.
	 */
	private VideoModel roomModel;
	private PlayerModel playerModel;
	private ActivityModel girlsDayModel;
	/**
	 * Set by updateContent and updateWishInfo; if it is null or blank, the exchange click only
	 * hides the panel.
	 */
	private String roomId;
	
	/** 许愿所需炫贝数，-1表示尚未获取 */
	private int wishPrice = -1;
	
	/** 是否处于动画过渡中 */
	private boolean animating = false;

	/**
	 * Stays null until setGirlsDayViewCallBack is called; WishRequest checks for null before using
	 * it.
	 */
	private WishResultCallback callback;

	public GirlsDayView(Context context) {
		this(context, null);
	}
	
	public GirlsDayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	/**
	 * Inflating with this as the parent attaches the layout children to this view, so
	 * rootView.findViewById searches this view's own hierarchy. Images are loaded through
	 * DrawableUtils under the ROOM_FRAGMENT_TAG key rather than set in XML.
	 */
	public void init() {
		roomModel = ServiceLocator.getInstance().getGameModule(VideoModel.class);
		playerModel = ServiceLocator.getInstance().getGameModule(PlayerModel.class);
		girlsDayModel = ServiceLocator.getInstance().getGameModule(ActivityModel.class);
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.view_girls_day,this);
		exchangeLayout = (LinearLayout) rootView.findViewById(R.id.ll_exchange);
		todayGetButton = (ImageView) rootView.findViewById(R.id.iv_today_get);
		wishButton = (ImageView) rootView.findViewById(R.id.iv_wish);
		petalIcon = (ImageView) rootView.findViewById(R.id.iv_petal_icon);
		leftDecoration = (ImageView) rootView.findViewById(R.id.iv_left_decoration);
		rightDecoration = (ImageView) rootView.findViewById(R.id.iv_right_decoration);
		coinIcon = (ImageView) rootView.findViewById(R.id.iv_coin_icon);
		petalCountText = (TextView) rootView.findViewById(R.id.tv_petal_count);
		priceText = (TextView) rootView.findViewById(R.id.tv_price);
		detailText = (TextView) rootView.findViewById(R.id.tv_detail);
		topView = rootView.findViewById(R.id.view_girls_day_top);
		rootContainer = (RelativeLayout) rootView.findViewById(R.id.rl_container);
		titleImage = (ImageView) rootView.findViewById(R.id.iv_girls_day_title);
		exchangeArrow = (ImageView) rootView.findViewById(R.id.iv_exchange_right_arrow);
		//设置事件监听
		exchangeLayout.setOnClickListener(this);
		todayGetButton.setOnClickListener(this);
		wishButton.setOnClickListener(this);
		topView.setOnClickListener(this);
		
		// The listener holds a reference to this view, so any model refresh updates the balance
		// label through refreshPrice.
		girlsDayModel.addRefreshListener(new RefreshListener() {
			@Override
			public void refresh() {
				refreshPrice();
			}
		});
		
		//动态加载资源
		titleImage.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, R.drawable.img_xuyuanwenzi));
		exchangeArrow.setImageDrawable(DrawableUtils.loadStateDrawable(ROOM_FRAGMENT_TAG, R.drawable.bt_duihuan, R.drawable.bt_duihuanpressdown));
		petalIcon.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, R.drawable.icon_huaban));
		coinIcon.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, R.drawable.icon_xuanbia));
		leftDecoration.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, R.drawable.bg_leftzhuangshi));
		rightDecoration.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, R.drawable.bg_rightzhuangshi));
	}
	
	/**
	 * 显示此窗口
	 * @param gdue
	 * @param isFull
	 */
	public void show(GirlsDayUpdateEvent gdue, boolean isFull) {
		//服务器通信数据加载
		updateContent(gdue, isFull);
		//显示出来
		setVisibility(View.VISIBLE);
		refreshPrice();
		//自下而上，平滑移动出来
		ValueAnimator valueAnimator = ValueAnimator.ofInt(DensityUtil.screenHeight, 0);
		valueAnimator.setDuration(360);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (null != rootContainer) {
					rootContainer.setTranslationY((Integer)animation.getAnimatedValue());
				} else {
					LogUtils.e(TAG, "girlsDayView onAnimationUpdate rootViewContainor == null!!!");
				}
			}
		});
		// While animating is true, taps on the top area are ignored; the flag is also cleared on
		// cancel so a cancelled slide does not block later taps.
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				animating = true;
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				animating = false;
			}
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				animating = false;
			}
		});
		valueAnimator.start();
	}
	/**
	 * 用服务器数据刷新界面
	 * @param gdue
	 */
	private void updateContent(GirlsDayUpdateEvent gdue, boolean isFull) {
		// 花瓣数
		setPetalCount(gdue.petalCount);
		// 详情
		setDetailText(gdue.wishPrice,gdue.dailyPetal);
		// 许愿价格
		wishPrice = gdue.wishPrice;
		// 今日领取状态
		setTodayGetStatus(gdue.canTakeToday);
		// 许愿按钮可用性
		RoomInfo videoRoomInfoBean = roomModel.getRoomInfo();
		// Wishing is allowed only while the room status equals VRS_Playing; missing room info
		// disables the button.
		if (null != videoRoomInfoBean) {
			setWishButtonEnabled(videoRoomInfoBean.getStatus() == RoomStatus.VRS_Playing.swigValue());
		} else {
			setWishButtonEnabled(false);
			LogUtils.e(TAG, "updateUI_videoRoomInfoBean = null");
		}
		roomId = gdue.roomId;
		//是否全屏
		LayoutParams params  = (LayoutParams) rootContainer.getLayoutParams();
		if (isFull) {
			params.width = DensityUtil.dpToPx(360.0F);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		rootContainer.setLayoutParams(params);
	}
	
	/**
	 * 设置许愿按钮可用性
	 * @param enabled
	 */
	public void setWishButtonEnabled(boolean enabled){
		// A view that is not clickable does not deliver taps to onClick, so a disabled button
		// never reaches onWishClick.
		wishButton.setClickable(enabled);
		if(enabled){
			wishButton.setImageDrawable(DrawableUtils.loadStateDrawable(ROOM_FRAGMENT_TAG, R.drawable.btn_nsjxyanniu, R.drawable.btn_nsjxyanniupressdown));
		}
		else{
			wishButton.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, R.drawable.btn_nsjxyanniudisable));
		}
	}
	/**
	 * 设置今日可领取按钮状态
	 * 
	 * @param isWish
	 */
	private void setTodayGetStatus(boolean isWish) {
		// The same clickable gating applies here: when nothing can be claimed today, taps never
		// reach onTodayGetClick.
		todayGetButton.setClickable(isWish);
		if (isWish) {
			todayGetButton.setImageDrawable(DrawableUtils.loadStateDrawable(ROOM_FRAGMENT_TAG, R.drawable.btn_nsjxuylingqu, R.drawable.btn_nsjxuylingqupressdown));
		} else {
			todayGetButton.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, R.drawable.btn_nsjxuylingqudisable));
		}
	}
	
	/**
	 * 隐藏此窗口
	 */
	public void hide(){
		// Reverses show: translationY runs from 0 to the screen height over 360 ms.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DensityUtil.screenHeight);
		valueAnimator.setDuration(360);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (null != rootContainer) {
					rootContainer.setTranslationY((Integer)animation.getAnimatedValue());
				} else {
					LogUtils.e(TAG, "disableView onAnimationUpdate rootViewContainor == null!!!");
				}
			}
		});
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				animating = true;
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				// GONE is set only after the slide finishes, so isShowing still returns true
				// during the slide-out.
				setVisibility(View.GONE);
				animating = false;
			}
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				animating = false;
			}
		});
		valueAnimator.start();
	}
	
	//监听器
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_exchange:
				onExchangeClick();
				break;
				
			case R.id.iv_today_get:
				onTodayGetClick();
				break;
				
			case R.id.iv_wish:
				onWishClick();
				break;
			case R.id.view_girls_day_top:
				//如果动画未完毕时此处不能响应点击事件
				if (animating) {
					break;
				}
				hide();
				break;
		}
	}
	
	private void onWishClick() {
		
		// The flag is saved before the dialog appears, so the dialog shows at most once, even if
		// the user cancels it.
		if(!PreferenceUtil.getBoolean(context, CommonKeys.WISH_TIP_SHOWN)) {
			
			PreferenceUtil.putBoolean(context, CommonKeys.WISH_TIP_SHOWN, true);
			
			CommonDialog.ConfirmDialogBuilder dialog = new CommonDialog.ConfirmDialogBuilder(null, "您确定要进行许愿么？\n每次许愿消耗" + wishPrice + "个炫贝，" +
					"点击后直接扣除余额进行许愿~（后续不再出现此弹框）", 3) {
				
				@Override
				public String okName() {
					
					return "确定";
				}
				
				@Override
				public String getTitle() {
					
					return "提示信息";
				}
				
				@Override
				public String cancelName() {
					
					return "取消";
				}
				
				@Override
				public void clickOKButton() {
					
					// canWish runs again at confirm time, so the price and balance are checked
					// when the user accepts, not when the dialog opened.
					if(canWish()) {
						roomModel.requestWish(wishPrice);
					}
				}
			};
			dialog.setMsgContentCenterHorizontal(false);
			AlertDialogUtil.getInstance().showDialog(dialog,AlertDialogUtil.AlertDialogType.CommonQueue);
		}
		else if(canWish()) {
			roomModel.requestWish(wishPrice);
		}
	}
	/**
	 * Returns false when wishPrice is still negative (for example -1 before any event arrives). It
	 * also returns false when wishPrice exceeds playerModel.getPetalCount(): with a price of 10
	 * and a count of 5 it fails, and the recharge tip appears only if BalanceChecker.check(3) is
	 * true.
	 */
	private boolean canWish(){

		if(wishPrice < 0) {
			LogUtils.w(TAG, "许愿所需炫贝数有误,wishPrice = " + wishPrice);
			return false;
		}
		
		int petalCount = playerModel.getPetalCount();
		if(wishPrice > petalCount) {
			
			if(BalanceChecker.getInstance(context).check(3)) {
				girlsDayModel.showRechargeTip(wishPrice);
			}
			return false;
		}
		
		return true;
	}
	
	public void refreshPrice() {
		playerModel.refreshPlayerInfo();
		roomModel.refreshRoomData();
		int petalCount = playerModel.getPetalCount();
		// A negative count is shown as 0 instead of being formatted.
		if(petalCount >= 0) {
			priceText.setText("炫贝 : " + NumberFormatUtil.format(petalCount));
		}
		else {
			priceText.setText("炫贝 : 0");
		}
	}
	
	private void onTodayGetClick() {
		//防止快速点击触发多次
		if(ClickUtil.isFastClick()){
			return;
		}
		// Each claim uses a new callback; its result goes to handleWishResult.
		WishRequest wishRequest = new WishRequest(context);
		roomModel.requestTodayGet(wishRequest);
	}
	
	private void onExchangeClick() {
		//防止快速点击触发多次
		if(ClickUtil.isFastClick()){
			return;
		}
		// The panel hides before roomId is checked, so a blank room id still closes it.
		hide();
		//跳转房间
		if (roomId == null || roomId.trim().equals("")) {
			return;
		}
		BrowserLauncher.enterRoom(roomId, 1, EnterRoomSource.ERS_Normal.swigValue());
	}
	
	
	//请求回调接口
	class WishRequest extends RequestCallback {

		public WishRequest(Context context) {
			super(context);
		}
		@Override
		public void onRequestSucc(Object result) {
			// Assumes the request delivers a WishResultEvent; a result of any other type would
			// fail at this cast.
			handleWishResult((WishResultEvent)result);
		}
		
		public void handleWishResult(WishResultEvent wishResultEvent) {
			// Success and already-taken are handled the same way: the claim button is disabled,
			// the petal label shows the new total, and the callback receives gainedPetal. Any
			// other error code leaves the UI unchanged.
			if(wishResultEvent.errorCode == VIDEO_GIRL_DAY_WISH_ERROR_CODE.VGDWEC_Success.ordinal() || 
					wishResultEvent.errorCode == VIDEO_GIRL_DAY_WISH_ERROR_CODE.VGDWEC_AlredyTake.ordinal()) {
				setTodayGetStatus(false);
				setPetalCount(wishResultEvent.petalCount);
				if(callback != null) {
					callback.onWishResult(wishResultEvent.gainedPetal);
				}
			}
		}
	}
	
	interface WishResultCallback {
		
		public void onWishResult(int petalDelta);
	}
	/**
	 * 设置领取结果回调
	 * @param cb
	 */
	public void setGirlsDayViewCallBack(WishResultCallback cb){
		this.callback = cb;
	}
	
	private void setPetalCount(long petalCount) {
		String petal = "" + petalCount;
		// Caps the label at ten digits; for example, 12345678901 is shown as "9999999999+".
		if(petalCount > 9999999999L) {
			petal = "9999999999+";
		}
		petalCountText.setText("花瓣 : " + petal);
	}
	/**
	 * Each number is capped separately at four digits; for example, a needPetal of 10000 with a
	 * getPetal of 50 reads "9999+" and "50".
	 */
	private void setDetailText(int needPetal,int getPetal) {
		String needPetalStr = "" + needPetal;
		String getPetalStr = "" + getPetal;
		if(needPetal > 9999) {
			needPetalStr = "9999+";
		}
		if(getPetal > 9999) {
			getPetalStr = "9999+";
		}
		detailText.setText("每日登录可获得" + getPetalStr + "个花瓣，许愿（消耗" + needPetalStr + "炫贝）可随机获得花瓣，更有奖励可以兑换哦~");
	}
	
	/**
	 * True for the whole hide slide, because GONE is set only when that animation ends.
	 */
	public boolean isShowing() {
		return getVisibility() == View.VISIBLE; 
	}
	/**
	 * Updates the price and the room only; the petal label and the button states stay as they
	 * were.
	 */
	public void updateWishInfo(WishInfoEvent event) {
		wishPrice = event.wishPrice;
		setDetailText(event.wishPrice, event.dailyPetal);
		roomId = event.roomId;
	}
	/**
	 * Updates the petal label from the event, then reloads the balance label through refreshPrice.
	 */
	public void onPetalChanged(PetalChangedEvent event) {
		// 花瓣数
		setPetalCount(event.petalCount);
		refreshPrice();
	}
	public interface RefreshListener {
		void refresh();
	}
}
