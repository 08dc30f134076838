/*
 * Shows a first-charge gift card. updateCard sizes the card, loads the host avatar, fills the gift
 * list through FirstChargeAdapter and starts a countdown to the activity's end time. Binding data
 * or selecting a list item switches the buy button between its buy and bought states, and tapping
 * buy opens a confirm dialog whose OK asks FirstChargePresenter to purchase. The presenter answers
 * through the FirstChargeView methods below, each of which cancels the loading dialog; purchase
 * success and the end of the activity are passed on to the FirstChargeCallBack set by the owner.
 * reset hides the card and clears the list, timer, selection and bought record.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.assetmanager.ImageLoadListener;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.charge.firstcharge.FirstChargeCardInfo;
import com.h3d.qqx5.model.charge.firstcharge.FirstChargeItem;
import com.h3d.qqx5.model.charge.firstcharge.PurchaseResult;
import com.h3d.qqx5.model.account.AuthModule;
import com.h3d.qqx5.model.account.DiamondBalanceController;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.player.event.CEventVideoQueryBalance;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.presenter.firstcharge.FirstChargePresenter;
import com.h3d.qqx5.presenter.firstcharge.FirstChargeContract.FirstChargeView;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.recharge.RechargeActivity;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.BalanceChecker;
import com.h3d.qqx5.utils.BitmapUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc:首充礼包卡片
 */
public class FirstChargeCardView extends RelativeLayout implements View.OnClickListener, FirstChargeView {
	
	/** 视图根对象 **/
	private View contentView;
	/** 首充背影背影 **/
	private RelativeLayout rootLayout;
	/** 卡片显示父布局 **/
	private RelativeLayout cardInfoLayout;
	/** 关闭按钮父布局 **/
	private RelativeLayout closeLayout;
	/** 首充礼包说明 **/
	private TextView descText;
	/** 购买按钮 **/
	private TextView buyText;
	/**
	 * Shows the gifts of the current card; its adapter reports taps to the selection listener
	 * registered in initViews.
	 */
	private ListView giftListView;
	/** 充值活动还有多长时间结束 **/
	private TextView activeTimeText;
	/** 礼包主播的头像 **/
	private ImageView headImage;
	/** 卡片显时间布局部分 **/
	private LinearLayout bottomLayout;
	
	/** 卡片数据对象 **/
	private FirstChargeCardInfo cardInfo;
	/** 用户选中的礼包对象 **/
	private FirstChargeItem selectedItem;
	
	/**
	 * Adapter positions bought while this card is shown, each stored with value 1 by
	 * onPurchaseSuccess; it lets a reselected item show as bought even when its item data still
	 * says not bought. Cleared by reset.
	 */
	public HashMap<Integer, Integer> boughtIndexes = new HashMap<Integer, Integer>() ;
	/** 礼物列表适配器对象 **/
	private FirstChargeAdapter adapter;
	private VideoModel videoModel;
	
	/**倒计时对象 **/
	private CountDownTimer countDownTimer = null;
	
	/**购买逻辑的处理类对象 **/
	private FirstChargePresenter presenter;
	/** log类使用 **/
	private String tag;
	
	/**卡片存在的状态 默认为false**/
	private boolean status;
	private ViewGroup parentView;
	
	private final int columnCount = 1;
	private Context context;
	private FirstChargeCallBack callBack;
	private MainFragmentActivity mainActivity;
	/**
	 * Tick length of the countdown, and also the extra time added to its total in startCountDown.
	 */
	private final long intervalMillis = 1000L;
	/** 用户默认选中的首充礼物 **/
	private int selectedIndex = -1;
	
	public FirstChargeCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews(context);
	}

	public void setMainActivity(MainFragmentActivity mainAct) {
		this.mainActivity = mainAct;
	}
	
	/**
	 * tag is assigned before initViews so the adapter created there receives it; the other
	 * constructors leave tag null for the adapter, image loader and logs.
	 */
	public FirstChargeCardView(Context context,ViewGroup view, String tag) {
		super(context);
		this.context = context;
		this.parentView = view;
		this.tag = tag;
		initViews(context);
	}
	
	public FirstChargeCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(context);
	}
	/**
	 * desc:初始化各控件
	 */
	private void initViews(Context context) {
		videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
		// The presenter gets the application context and this view as the target of its purchase
		// results.
		presenter = new FirstChargePresenter(this.context.getApplicationContext(), this);
		contentView = (RelativeLayout) RelativeLayout.inflate(getContext(), R.layout.first_charge_card_view, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// contentView fills this layout, and setContentVisibility toggles contentView rather than
		// this view itself.
		addView(contentView,params);
		rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_first_charge_root);
		cardInfoLayout = (RelativeLayout) contentView.findViewById(R.id.rl_first_charge_card_info);
		closeLayout = (RelativeLayout) contentView.findViewById(R.id.fl_first_charge_card_close);
		descText = (TextView) contentView.findViewById(R.id.tv_first_charge_card_desc);
		buyText = (TextView) contentView.findViewById(R.id.tv_first_charge_card_toBuy);
		giftListView = (ListView) contentView.findViewById(R.id.tv_first_charge_card_listview);
		activeTimeText = (TextView) contentView.findViewById(R.id.tv_first_charge_card_active_time);
		headImage = (ImageView) contentView.findViewById(R.id.iv_first_charge_card_taitou);
		bottomLayout = (LinearLayout) contentView.findViewById(R.id.tv_first_charge_card_ll);
		// Root, close and buy all route to onClick, which acts only on the close and buy ids, so a
		// tap on the backdrop is consumed by the clickable root and does nothing.
		rootLayout.setOnClickListener(this);
		closeLayout.setOnClickListener(this);
		buyText.setOnClickListener(this);
		adapter = new FirstChargeAdapter(this.context, tag);
		giftListView.setAdapter(adapter);
		adapter.setItemSelectListener(new FirstChargeAdapter.ItemSelectListener() {
			
			@Override
			public void onItemSelected(int index, ArrayList<FirstChargeItem> giftList) {
				selectedIndex = index;
				selectedItem = giftList.get(index);
				// The local purchase record is checked before the item's own flag, so an item
				// bought since the data arrived stays disabled.
				if(boughtIndexes.containsKey(selectedIndex)){
					showBoughtState();
				}else{
					if(selectedItem.bought){
						//已购买
						showBoughtState();
					}else{
						showBuyState();
					}
				}
			}
		});
	}
	
	/**
	 * desc:控制首充包的总视图显示与隐藏
	 */
	public void setContentVisibility(int visibility){
		contentView.setVisibility(visibility);
	}
	
	/**
	 * desc:重置卡片数据
	 */
	public void reset(){
		setContentVisibility(View.GONE);
		adapter.clear();
		stopCountDown();
		selectedItem = null;
		boughtIndexes.clear();
		// status true marks the card as dismissed; updateCard sets it back to false.
		status = true;
	}
	
	public boolean getStatus(){
		return status;
	}
	/**
	 * desc:更新卡片数据
	 * @param shouldAdd 为true时使用较小的布局
	 */
	public void updateCard(FirstChargeCardInfo info, boolean shouldAdd) {

		// status is cleared even when rootLayout is null or the list is empty, and in those cases
		// nothing is bound and earlier content stays.
		status = false;
		if(rootLayout==null){
			return;
		}
		//布局改变
		if (shouldAdd) {
			applySmallLayout();
		} else {
			applyLargeLayout();
		}
		
		//判断不为空
		if (info.items != null && info.items.size() > 0) {
			this.cardInfo	=	info;
			loadHeadImage();
			bindCardInfo();
		}
	}
	
	
	/**
	 * desc:绑定并显示卡片数据
	 */
	private void bindCardInfo() {
		
		descText.setText(cardInfo.description);
		// Position 0 is preselected, and the button is set from item 0 to match it.
		adapter.setSelectedPosition(0);
		ArrayList<FirstChargeItem> giftlist = cardInfo.items;
		if(giftlist.get(0).bought){
			showBoughtState();
		}else{
		    //未购买状态下更改按钮样式
			if(!giftlist.get(0).bought){
				showBuyState();
			}
		}
		adapter.setData(giftlist);
		giftListView.setSelection(0);
		// Each bind restarts the countdown from the new card's end time.
		startCountDown();
	}
	
	/**
	 * desc:加载首充礼包的主播头像
	 */
	private void loadHeadImage(){
		
		// Without a headUrl the image view keeps whatever it already shows.
		if(cardInfo.headUrl != null){
			String headurl = cardInfo.headUrl;
			DrawableLoader.getInstance().loadImage(tag, headurl, headImage, R.drawable.img_taitou, 
					new ImageLoadListener() {
				
				@Override
				public void OnImageLoaded(String imgUrl, View containView, Drawable imgDrawable) {
					Bitmap bitmap = null;
					if (null != imgDrawable) {
                        // The cast requires the loader to deliver a BitmapDrawable; the bitmap
                        // goes through roundCorners with radius 0 before display.
                        BitmapDrawable bd = (BitmapDrawable) imgDrawable;
                        bitmap = bd.getBitmap();
                        bitmap = BitmapUtils.roundCorners(bitmap,0);
                        headImage.setImageBitmap(bitmap);
					}
				}
			}, 0, 0, false, true, false, false);
		}
	}
	
	/**
	 * desc:更改布局属性:布局变大
	 */
	private void applyLargeLayout(){
		ViewGroup.LayoutParams cardInfoLayoutParams = null ;
		ViewGroup.LayoutParams linearLayoutParams = null ;
		RelativeLayout.LayoutParams textLayoutParams = null ;
		cardInfoLayoutParams = cardInfoLayout.getLayoutParams();
		// Only the card height, the description's top margin and the bottom area's height differ
		// from applySmallLayout (363/86/170dp here, 257/58/100dp there); the width is 281dp in
		// both.
		cardInfoLayoutParams.width = DensityUtil.dpToPx(281f);
		cardInfoLayoutParams.height = DensityUtil.dpToPx(363f);
		cardInfoLayout.setLayoutParams(cardInfoLayoutParams);
		
		textLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLayoutParams.setMargins(DensityUtil.dpToPx(20f), DensityUtil.dpToPx(86f), DensityUtil.dpToPx(20f),0);
		descText.setLayoutParams(textLayoutParams);
		
		linearLayoutParams = bottomLayout.getLayoutParams();
		linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		linearLayoutParams.height = DensityUtil.dpToPx(170f);
		bottomLayout.setLayoutParams(linearLayoutParams);
	}
	
	/**
	 * desc:更改布局属性:布局变小
	 */
	private void applySmallLayout(){
		ViewGroup.LayoutParams cardInfoLayoutParams = null ;
		ViewGroup.LayoutParams linearLayoutParams = null ;
		RelativeLayout.LayoutParams textLayoutParams = null ;
		cardInfoLayoutParams = cardInfoLayout.getLayoutParams();
		cardInfoLayoutParams.width = DensityUtil.dpToPx(281f);
		cardInfoLayoutParams.height = DensityUtil.dpToPx(257f);
		cardInfoLayout.setLayoutParams(cardInfoLayoutParams);
		
		textLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLayoutParams.setMargins(DensityUtil.dpToPx(20f), DensityUtil.dpToPx(58f), DensityUtil.dpToPx(20f),0);
		descText.setLayoutParams(textLayoutParams);
		
		linearLayoutParams = bottomLayout.getLayoutParams();
		linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		linearLayoutParams.height = DensityUtil.dpToPx(100f);
		bottomLayout.setLayoutParams(linearLayoutParams);
	}
	
	
	private void showBoughtState(){
		buyText.setBackgroundResource(R.drawable.btn_goumai_zhihui);
		buyText.setText("已购买");
		// A disabled button no longer delivers taps to onClick.
		buyText.setEnabled(false);
	}
	
	private void showBuyState(){
		buyText.setBackgroundResource(R.drawable.btn_lijilingquanniuanxia);
		buyText.setText("购买");
		buyText.setEnabled(true);
	}
	
	/**
	 * desc:从服务器得到本次首充的活动结束的倒计时，传入活动结束的时间戳，以及从服务器得到的当前时间
	 */
	private void startCountDown() {
		
		// Any earlier timer is cancelled first, so only one timer writes activeTimeText.
		stopCountDown();
		
		PlayerModel2 playerModel = ServiceLocator.getInstance().getService(PlayerModel2.class);
		long EndTimes = cardInfo.endTime ;
		long nowTimes = playerModel.getServerTime();
		
		// endTime and server time are treated as seconds, hence the factor 1000; one interval is
		// added, so a 90 s gap gives 91000 ms and the first tick, a few ms after start, still
		// shows 0天0小时1分钟30秒. A past end time gives 1000 ms or less, so the display reaches zero
		// almost at once.
		long countTime = 1000 * (EndTimes - nowTimes) +intervalMillis;
		countDownTimer = new CardCountDownTimer(countTime, 1000);
		countDownTimer.start();
	}
	/**
	 * desc:停止倒计时器
	 */
    public void stopCountDown() {
    	
    	LogUtils.debug(tag, "stopFirstChargeCountDownTimer");
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
    }
	
	/**
	 * desc:点击首充界面的各控界件
	 * @param view should not be null
	 */
	@Override
	public void onClick(View view) {
		
		// Rapid repeated taps are dropped before any dialog or reset.
		if (ClickUtil.isFastClick()) {
			LogUtils.debug(tag, " isFastDoubleClick ");
			return;
		}
		int id = view.getId();
		if(id == R.id.fl_first_charge_card_close){
			//关闭浮动窗口
			reset();
		}else if(id == R.id.tv_first_charge_card_toBuy){
		   //点击购买的引发的事件
			confirmBuySelected();
			AlertDialogUtil.getInstance().hideLoadDialog();
		}
	}

	/**
	 * desc:用户确认购买逻辑
	 */
	private void confirmBuySelected(){
		
		// Nothing happens until an item has been selected; reset sets it back to null.
		FirstChargeItem item = selectedItem;
		if(item!=null){
		    showConfirmDialog(item);
		}
	}
	
	/**
	 * desc:点击购买按钮后的弹出框
	 * @param item should not be null
	 */
	private void showConfirmDialog(final FirstChargeItem item) {
		
		String msg = "是否确认消费" + item.name + "炫贝购买该礼包？";
		AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder(null, msg) {
			
			@Override
			public void clickOKButton() {
				if(item!=null){
					// An itemId of 0 sends no request. The presenter reports back through
					// onPurchaseSuccess, onNotEnoughBalance, onActivityEnded, onAlreadyBought or
					// onBuyFailed.
					if(item.itemId != 0){
						presenter.purchase(item.itemId);//请求购买
					}
				}
			}
			
			@Override
			public void cancelButton() {
				AlertDialogUtil.getInstance().cancelLoading();
			}

			@Override
			public String okName() {
				return "购买";
			}
			
			@Override
			public String getTitle() {
				return "提示";
			}

			@Override
			public String cancelName() {
				return "取消";
			}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}
	/**
	 * desc:活动时间结束的提示框
	 */
	public void showActivityEnded(){
		AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder("当前活动已结束") {
			@Override
			public String okName() {
				return "确定";
			}
			
			@Override
			public void clickOKButton() {
				// Without a callback, the OK button only closes the dialog.
				if(callBack != null){
					callBack.onActivityClosed(true);
				}
			}
			
			@Override
			public String getTitle() {
				return "提示";
			}

		}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}
	/**
	 * desc:余额不足时弹出让用户选择是否充值的弹出框
	 */
	private void showInsufficientBalance() {
		AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder(null, "您的炫贝余额不足,是否立即充值?") {

			@Override
			public String cancelName() {
				return "取消";
			}

			@Override
			public String okName() {
				return "充值";
			}

			@Override
			public void clickOKButton() {
				// The recharge screen opens only when BalanceChecker.isEnough(3) returns true, and
				// it receives the PCS_None ordinal as its source type.
				if(BalanceChecker.getInstance(context).isEnough(3)){
					int ordinal = CEventVideoQueryBalance.CeremonyRewardType.PCS_None.ordinal();
					FragmentSwitcher.getInstance().putParam("recharge_source_type_key", Integer.valueOf(ordinal));
					FragmentSwitcher.getInstance().switchFragment(RechargeActivity.class);
				}
			}

			@Override
			public void cancelButton() {
				AlertDialogUtil.getInstance().cancelLoading();
			}
			
			@Override
			public String getTitle() {
				return "余额不足";
			}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);

	}
	
	public void setFirstChargeCallBack(FirstChargeCallBack callBack) {

		this.callBack = callBack;
	}

	/**
	 * Implemented by the card's owner: onFirstChargeBought is called with true from
	 * onPurchaseSuccess, and onActivityClosed with true when the end dialog's OK is pressed.
	 */
	public interface FirstChargeCallBack {
		public abstract void onFirstChargeBought(PurchaseResult result, boolean success);//首充礼包购买成功的接口回调

		public abstract void onActivityClosed(boolean finished);//首充礼包活动关闭的接口回调
	}

	@Override
	public void onPurchaseSuccess(PurchaseResult result) {
		
		// The balance refresh runs only when a callback is set; the AuthModule service is cast to
		// DiamondBalanceController.
		if(callBack!=null){
			callBack.onFirstChargeBought(result, true);
			//更新财务相关信息
			DiamondBalanceController diamondBalanceController = (DiamondBalanceController) ServiceLocator.getInstance().getService(AuthModule.class);
			diamondBalanceController.refreshBalance();
		}
		//更改按钮文字
		buyText.setBackgroundResource(R.drawable.btn_goumai_zhihui);
		buyText.setText("已购买");
		buyText.setEnabled(false);
		// Records the selected position so that picking it again in the list keeps the bought
		// state.
		boughtIndexes.put(selectedIndex, 1);
		AlertDialogUtil.getInstance().cancelLoading();
	}
	
	@Override
	public void onNotEnoughBalance() {
		
		showInsufficientBalance();
		AlertDialogUtil.getInstance().cancelLoading();
	}

	@Override
	public void onActivityEnded() {
		setContentVisibility(View.GONE);
		stopCountDown();
		// After this contentView is null, so setContentVisibility and reset must not be called on
		// this instance again.
		contentView = null;
		showActivityEnded();
		AlertDialogUtil.getInstance().cancelLoading();
	}

	@Override
	public void onAlreadyBought() {
		SystemNotification.showToastMessage(context, "您已经购买");
		AlertDialogUtil.getInstance().cancelLoading();
	}

	@Override
	public void onBuyFailed() {
		
		SystemNotification.showToastMessage(context, "购买失败");
		AlertDialogUtil.getInstance().cancelLoading();
	}

	/**
	 * desc:内部类，实现卡片的倒计时功能
	 */
	class CardCountDownTimer extends CountDownTimer {

		/**
		 * Ticks every second and writes days, hours, minutes and seconds left into activeTimeText;
		 * both endings write the same zero text.
		 */
		public CardCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			LogUtils.debug(tag, "millisUntilFinished_onFinished");
			// stopCountDown cancels this same timer and clears the field.
			stopCountDown();
			activeTimeText.setText("0天0小时0分钟0秒");
		}

		@Override
		public void onTick(long millisUntilFinished) {

			long leftSec = millisUntilFinished / 1000;
			// For 90061000 ms: 90061000/86400000 = 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1
			// minute, 90061 - 86400 - 3600 - 60 = 1 second.
			long leftDay = millisUntilFinished / (24 * 60 * 60 * 1000);// 计算差多少天
			long leftHour = millisUntilFinished / (60 * 60 * 1000) - leftDay * 24;// 计算差多少小时
			long leftMinute = millisUntilFinished / (60 * 1000) - leftDay * 24 * 60 - leftHour * 60;// 计算差多少分钟
			long leftSecond = leftSec - (leftDay * 24 * 60 * 60) - (leftHour * 60 * 60) - (leftMinute * 60);

			String str = leftDay + "天" + leftHour + "小时" + leftMinute + "分钟" + leftSecond + "秒";
			activeTimeText.setText(str);
			// Fires when whole seconds left reach 1 (for example 1999 ms) and, one second later,
			// stops the timer and shows zeros itself; whichever of this and onFinish runs first
			// clears the timer.
			if ((int) (leftSec - 1L) == 0) {
				//最后一秒的不准确性，延迟一秒执行
				HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {
					
					@Override
					public void run() {
						LogUtils.debug(tag, "millisUntilFinished_to free");
						stopCountDown();
						activeTimeText.setText("0天0小时0分钟0秒");
					}
				});
			}
		}
	}

}
