/*
 * A panel for sending the anchor's chosen gift quickly, with a quantity picker, the player's
 * diamond balance and a prompt shown once per anchor. show() resets the quantity to 1 and either
 * reveals the panel or, the first time for this anchor id, shows a prompt whose OK reveals it.
 * setGiftInfo() stores the gift id, and refreshGiftInfo() looks it up through VideoModel into
 * giftData. Before any send, isGiftChanged() compares giftData's id with giftId, so a gift that
 * was swapped after the last lookup brings up a notice instead of a send. Sending, closing and
 * refreshing go to QuickSendGiftCallback, which must be set before setGiftInfo or any send path
 * runs, because callback is used without a null check.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.GiftDropItem;
import com.h3d.qqx5.bean.video.GiftInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.gift.GiftModel;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.VideoGiftType;
import com.h3d.qqx5.ui.adapter.gift.GiftNumberAdapter;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NetworkUtil;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.PreferenceUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class WeekStarQuickSendGiftView extends RelativeLayout implements View.OnClickListener{
	private static final String TAG="WeekStarQuickSendGiftView";
	private Context context;
	private GiftModel giftModel;
	private VideoModel videoModel;

	private PlayerModel playerModel;
	private GiftInfo giftData;
	/**
	 * Id last passed to setGiftInfo; 0 means no gift is selected. giftData can lag behind it until
	 * refreshGiftInfo runs again.
	 */
	private int giftId;

	private LinearLayout numberPopupLayout; 

	private TextView numberView; 
	private TextView giftIdView; 
	private ImageView giftIconView; 
	private TextView priceView; 
	private TextView giftNameView; 
	private TextView diamondsView; 
	/**
	 * Replaced by the gift's own options on each successful refreshGiftInfo, so it can become
	 * null; showNumberPopup checks for that.
	 */
	private List<GiftDropItem> numberOptions = new ArrayList<GiftDropItem>(); //送礼面板----送礼数量弹窗列表
	private LinearLayout numberSelectLayout; //送礼面板----送礼数量选择最外层布局
	private ListView numberListView; //送礼面板----送礼数量listview
	/**
	 * Reset to 1 by show() and passed unchanged to giftModel.sendGift and callback.onSend.
	 */
	private int selectedNumber = 1; //送礼面板----选择的礼物数量
	/**
	 * Current anchor id, read once in initView; it is the key for the once-per-anchor prompt
	 * record.
	 */
	private long weekStarId = 0l;
	private ImageView priceIconView; 
	private QuickSendGiftCallback callback;
	/**
	 * Chooses which margin formula showNumberPopup uses to place the quantity list.
	 */
	private boolean landscape;
	
	public WeekStarQuickSendGiftView(Context context) {
		this(context, null, 0);
	}
	public WeekStarQuickSendGiftView(Context context, ViewGroup parent) {
		this(context, null, 0);
	}

	public WeekStarQuickSendGiftView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WeekStarQuickSendGiftView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Inflates the layout, routes four click targets to onClick, resolves the models and applies
	 * state drawables. The models must be resolved before videoModel.getCurrentAnchor() is read at
	 * the end.
	 */
	private void initView(Context context) {
		this.context = context;
		View view = View.inflate(context, R.layout.weekstar_quick_sendgift_view, null);
		RelativeLayout rl_main_view = (RelativeLayout) view.findViewById(R.id.rl_main_view);//容器
		LinearLayout sendgift_layout = (LinearLayout) view.findViewById(R.id.ll_sendgift); //送礼按钮
		numberView = (TextView) view.findViewById(R.id.txt_gift_edshwo); //礼物数量
		giftIdView = (TextView) view.findViewById(R.id.txt_giftid); //礼物ID
		giftIconView = (ImageView) view.findViewById(R.id.img_gift_icon); //礼物图标
		priceView = (TextView) view.findViewById(R.id.tv_gift_price); //礼物价格
		giftNameView = (TextView) view.findViewById(R.id.txt_gift_name); //礼物名字
		diamondsView = (TextView) view.findViewById(R.id.txt_gift_diamonds); //钻石数量
		numberSelectLayout = (LinearLayout) view.findViewById(R.id.ll_gift_numselect);//送礼面板----送礼数量选择最外层布局
		numberListView = (ListView) view.findViewById(R.id.lv_giftpop_number);//送礼面板----送礼数量listview
		ImageView img_dayu = (ImageView) view.findViewById(R.id.img_dayu); //大于图标
		numberPopupLayout = (LinearLayout) view.findViewById(R.id.ll_giftnumber_popshow);//礼物数量弹窗按钮
		priceIconView =(ImageView) view.findViewById(R.id.iv_gift_price_icon); 

		sendgift_layout.setOnClickListener(this);
		rl_main_view.setOnClickListener(this);
		numberPopupLayout.setOnClickListener(this);
		view.findViewById(R.id.fl_cancel).setOnClickListener(this);

		giftModel = ServiceLocator.getInstance().getService(GiftModel.class);
		videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
		playerModel = ServiceLocator.getInstance().getService(PlayerModel.class);
		// 处理皮肤
		sendgift_layout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(TAG,
				R.drawable.bg_zengosng, R.drawable.bg_zengosng_click)); // 送礼按钮类

		img_dayu.setBackgroundDrawable(DrawableUtils.loadStateDrawable(TAG,
				R.drawable.bg_gift_dayu_puple, R.drawable.bg_gift_dayu_click));

		numberPopupLayout.setBackgroundDrawable(DrawableUtils.loadStateDrawable(TAG,
				R.drawable.bg_shurukuang,
				R.drawable.bg_shurukuang_click));
		weekStarId = videoModel.getCurrentAnchor().id;
		addView(view); 
	}

	/**
	 * Reads the comma-separated id list from preferences and returns false only when an entry
	 * equals weekStarId's decimal text. For example, with a stored ",12,34", id 34 gives false and
	 * id 56 gives true; a missing or empty value gives true.
	 */
	private boolean isFirstQuickSend() {
		String weekstarids = PreferenceUtil.getString(context, "firstWeekStarClickQuickSendId"); 
		if (!TextUtils.isEmpty(weekstarids)) {
			String[] array = weekstarids.split(",");
			for (int i = 0; i < array.length; i++) {
				if (("" + weekStarId).equals(array[i])) {
					return false;
				}

			}
		}
		return true;
	}

	/**
	 * Appends "," plus the id, so the list starts with a separator; the empty first element that
	 * split produces never equals an id's text.
	 */
	private void recordQuickSendClick() {
		String weekstarids = PreferenceUtil.getString(context, "firstWeekStarClickQuickSendId"); 
		PreferenceUtil.putString(context, "firstWeekStarClickQuickSendId", weekstarids + "," + weekStarId);
	}

	public void show(boolean landscape) {
		this.landscape = landscape;
		refreshDiamonds();//刷新钻石数量
		numberView.setText("1");
		selectedNumber = 1;
		// The prompt records the click as soon as it opens, so a later show() goes straight to the
		// panel even if OK was never pressed.
		if (isFirstQuickSend()) {
			showFirstClickDialog();
		}else{
			refreshGiftInfo();
			setVisibility(View.VISIBLE);
		}
	}
	private void checkBeforeSend(){
		checkFaceCuteGift();
	}

	/**
	 * Face-cute gifts outside mobile live are sent directly through giftModel. Only when that call
	 * returns false is the effect reset and hidden, and showHintDialog asks whether to continue
	 * through sendGift2. A true result does not call callback.onSend. Mobile live and every other
	 * gift type go straight to sendGift2.
	 */
	private void checkFaceCuteGift() {
		if(null == giftData){
			LogUtils.error(TAG, "optionBeforeSendGiftIfFaceCuteGiftgiftData==null");
			return;
		}
		if (giftData.getType() == VideoGiftType.VGT_FaceCuteGift.swigValue()) {//形象礼物
			if (!videoModel.isMobileLive()) {
				if(!giftModel.sendGift(giftId,selectedNumber, false, false, null)){
					videoModel.resetFaceCuteGift();
					videoModel.hideFaceCuteGift();
					showHintDialog();
				}
			}else{
				sendGift2();
			}
		}else{
			sendGift2();
		}
	}
	private void showHintDialog() {
		// Queued with enqueue rather than shown at once. When offline, OK returns before sendGift2
		// and before super.clickOKButton().
		AlertDialogUtil.getInstance().enqueue(new CommonDialog.ConfirmDialogBuilder(null,
				"\u53ea\u6709\u624b\u673a\u76f4\u64ad\u7684\u4e3b\u64ad\u624d\u80fd\u663e\u793a\u793c\u7269\u7279\u6548\u54e6~"){

			@Override
			public void clickOKButton() {
				if (!NetworkUtil.isConnected(context)) {
					SystemNotification.showNoNetwork(context);
					return;
				}			
				sendGift2();
				super.clickOKButton();
			}

			@Override
			public String cancelName() {
				return "\u53d6\u6d88"; 
			}

			@Override
			public String getTitle() {
				return "\u63d0\u793a"; 
			}

			@Override
			public String okName() {
				return "\u786e\u5b9a"; 
			}
		});
	}
	/**
	 * Last gate before handing off. If giftData is stale, it shows the update notice and closes
	 * only when no gift is selected. Otherwise it passes giftData and selectedNumber to
	 * callback.onSend.
	 */
	private void sendGift2() {
		if (isGiftChanged()) { 
			showGiftUpdatedDialog(); 
			if (!hasSelectedGift()) {
				callback.onClose();
			}else {
				LogUtils.debug(TAG, "preSendGiftToServer()\u4e3b\u64ad\u5728\u6700\u7ec8\u9001\u793c\u68c0\u67e5\u7684\u65f6\u5019\u9009\u4e86\u65b0\u7684\u5468\u661f\u793c\u7269");
			}
		} else{
			callback.onSend(giftData, selectedNumber);
		}
	}

	/**
	 * Also collapses the quantity list, so the next show() does not start with it open.
	 */
	public void hide() {
		if (numberSelectLayout.getVisibility() == View.VISIBLE) {
			numberSelectLayout.setVisibility(View.GONE);
		}
		setVisibility(View.GONE);
	}

	public void refreshDiamonds() {
		int diamonds = playerModel.getDiamonds();
		// A negative balance is shown as "0" rather than formatted.
		if (diamonds >= 0) {
			diamondsView.setText(NumberFormatUtil.format((long) diamonds));
		} else {
			diamondsView.setText("0");
		}
	}

	/**
	 * Builds a new adapter on every open. The height is (options + 1) × 31dp plus 13dp; for
	 * example, 4 options give 5 × 31 + 13 = 168dp. The list is 134dp wide and aligned to the right
	 * edge.
	 */
	private void showNumberPopup() { // 显示送礼数量选择弹窗
		if (numberOptions != null) {
			GiftNumberAdapter adapter = new GiftNumberAdapter(context, numberListView, numberOptions);
			adapter.init();
			numberListView.setAdapter(adapter); //listview填充数据
			// 设置 listview 的高度
			int height = (numberOptions.size() + 1) * DensityUtil.dpToPx(31.0F); // 礼物数量listtiem映像高度
			height += DensityUtil.dpToPx(13.0F); // listview 上下marge大小总和
			int width=DensityUtil.dpToPx(134.0F);
			if(landscape){//横屏
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, -2);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				// The top margin is the short side minus 0.27222222 of itself minus the height.
				// With a 1080px short side and a 400px height, that is 1080 − 294 − 400 = 386px.
				// The right margin is a fraction of the long side.
				params.setMargins(0,(int) (DensityUtil.screenShortSide-DensityUtil.screenShortSide*0.27222222F-height),(int)(DensityUtil.screenLongSide*0.290625F),0);
				numberSelectLayout.setLayoutParams(params);
			}else{
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, -2);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				// 根据屏幕尺寸计算弹窗位置
				params.setMargins(0, (int) (DensityUtil.screenLongSide-DensityUtil.screenLongSide*0.3765625F-height), (int) (DensityUtil.screenShortSide*0.13055556F),0);
				numberSelectLayout.setLayoutParams(params);
			}

			numberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
					// An empty or null list just closes the popup. A position at or past the list
					// size is ignored and leaves the popup open.
					if (numberOptions == null || numberOptions.size() <= 0){
						numberSelectLayout.setVisibility(View.GONE);
						return;						
					}else if(position >= numberOptions.size()){
						return;
					}else{
						final String number = "" + numberOptions.get(position).getNumber();
						numberView.setText(number);
						selectedNumber = numberOptions.get(position).getNumber();
						numberSelectLayout.setVisibility(View.GONE);						
					}
				}
			});
			numberSelectLayout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Notifies the callback first: onClose when the id is 0 or isAccurate is true, otherwise
	 * onRefresh. While the panel is visible and the id differs, it only logs and skips the
	 * refresh, so giftData keeps the old id and isGiftChanged reports the change at send time.
	 * giftId is updated in every case.
	 */
	public void setGiftInfo(int giftId,boolean isAccurate) {
		if(giftId == 0){
			callback.onClose();
		}else{
			if (isAccurate) {
				callback.onClose();
			}else{
				callback.onRefresh();//可以刷新当前
			}
		}
		if (getVisibility() == View.VISIBLE && this.giftId != giftId) {
			LogUtils.error(TAG, "setWeekStarGiftInfo() \u5feb\u6377\u9001\u793c\u9762\u677f\u6ca1\u6253\u5f00\u793c\u7269\u53d8\u4e86");
		}else{
			LogUtils.error(TAG, "setWeekStarGiftInfo() \u5feb\u6377\u9001\u793c\u9762\u677f\u6253\u5f00\u4e86\u793c\u7269\u6ca1\u6709\u53d8");
			this.giftId = giftId;
			refreshGiftInfo();
		}
		this.giftId = giftId;
	}

	public void setWeekStarQuickSendGiftViewCallBack(QuickSendGiftCallback callback){
		this.callback = callback;
	}

	/**
	 * 显示此送礼面板--弹窗
	 */
	public void showFirstClickDialog() {
		// Lets dismissDialog tell that this prompt is the queued dialog; OK clears the flag.
		dialogShowing = true;
		recordQuickSendClick();//标注当前主播第一次被点击了
		AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder(null,"\u6b64\u6309\u94ae\u53ef\u4ee5\u5e2e\u52a9\u5fc3\u7231\u7684\u4e3b\u64ad\u62a2\u5468\u661f\u54e6~") {
			@Override
			public void clickOKButton() {
				dialogShowing = false;
				// If the gift changed, no selection closes the panel, while a selection needs the
				// network, then refreshes and shows. If nothing changed, the panel is shown
				// without a refresh, reusing giftData from the last lookup. When offline, both
				// branches return with the panel still hidden.
				if (isGiftChanged()) { // 弹窗确定后礼物发生了改变
					if (!hasSelectedGift()) {
						callback.onClose();
					} else {
						if (!NetworkUtil.isConnected(context)) {
							SystemNotification.showNoNetwork(context);
							return;
						}
						LogUtils.debug(TAG, "showIsFirstWeekStarClickQuickSendDialog()\u4e3b\u64ad\u5728\u6700\u7ec8\u9001\u793c\u68c0\u67e5\u7684\u65f6\u5019\u9009\u4e86\u65b0\u7684\u5468\u661f\u793c\u7269");
						refreshGiftInfo();
						setVisibility(View.VISIBLE);
					}
				} else { 
					if (!NetworkUtil.isConnected(context)) {
						SystemNotification.showNoNetwork(context);
						return;
					}
					setVisibility(View.VISIBLE);
				}
			}

			@Override
			public String getTitle() {
				return "\u63d0\u793a";
			}

			@Override
			public String okName() {
				return "\u786e\u5b9a";
			}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);

	}

	private boolean dialogShowing;
	/**
	 * Acts only while this prompt is marked as showing. It hides the prompt and moves the dialog
	 * queue to the next one; otherwise it does nothing.
	 */
	public void dismissDialog(){
		if(dialogShowing){
			dialogShowing = false;
			AlertDialogUtil.getInstance().hideAndShowNext();
		}
	}
	private void showGiftUpdatedDialog() {
		// A notice with only an OK button; it changes no panel state.
		AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder(null,"\u5468\u661f\u793c\u7269\u5df2\u66f4\u65b0\uff01") {
			@Override
			public String getTitle() {
				return "\u63d0\u793a";
			}

			@Override
			public String okName() {
				return "\u786e\u5b9a";
			}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
	}

	/**
	 * True when nothing is loaded or the loaded id differs from giftId. For example, giftData with
	 * id 101 and giftId set to 205 while visible gives true.
	 */
	private boolean isGiftChanged() {
		return giftData == null || (giftData != null && giftData.getId() != giftId);
	}

	/**
	 * On a failed lookup, it hides the name, price and price icon and shows the default icon.
	 * giftIdView and numberOptions keep their previous values.
	 */
	private void refreshGiftInfo() { 
		giftData = videoModel.getGiftInfo(giftId);
		if (giftData != null) {
			numberOptions = giftData.getNumberOptions();
			updateGiftViews();
			setUIVisibility(true); 
		} else {
			setUIVisibility(false); 
			giftIconView.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_morengift));
			LogUtils.error(TAG, "setWeekStarGiftInfo() gift==null");
		}
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the hidden fields keep their space in the layout.
	 */
	private void setUIVisibility(boolean visible) {
		giftNameView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		priceView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		priceIconView.setVisibility(visible ?View.VISIBLE:View.INVISIBLE);
	}

	private boolean hasSelectedGift() {
		return giftId != 0;
	}


	/**
	 * Send hides the panel before checking data. Cancel and the background tap share one rule: the
	 * first tap closes an open quantity list, and the next hides the panel. The quantity button
	 * toggles the list.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_sendgift://送    礼
			hide();
			if(giftData!=null){
				onSendClick();
			}else{
				LogUtils.error(TAG,"sendGift()\u6839\u636e\u793c\u7269id\u83b7\u53d6\u4e0d\u5230\u793c\u7269\u5bf9\u8c61");
			}
			break;
		case R.id.fl_cancel://隐藏送礼面板
			if(numberSelectLayout.getVisibility() == View.VISIBLE){//送礼数量还在？隐藏
				numberSelectLayout.setVisibility(View.GONE);
			}else{
				hide();
			}
			break;
		case R.id.ll_giftnumber_popshow:
			if (numberSelectLayout.getVisibility() == View.VISIBLE) {
				numberSelectLayout.setVisibility(View.GONE);
			} else {
				showNumberPopup();
			}
			break;
		case R.id.rl_main_view:
			if(numberSelectLayout.getVisibility() == View.VISIBLE){//送礼数量还在？隐藏
				numberSelectLayout.setVisibility(View.GONE);
			}else{
				hide();
			}
			break;
		default :
			break;
		}
	}
	/**
	 * Has the same shape as sendGift2, but needs the network first. When the gift is unchanged it
	 * goes through checkBeforeSend, so face-cute gifts get their extra handling before sendGift2
	 * checks again.
	 */
	private void onSendClick() {
		if (!NetworkUtil.isConnected(context)) {
			SystemNotification.showNoNetwork(context);
			return;
		}
		if (isGiftChanged()) { // 2 -----主播在最终送礼检查的时候主播点过周星后礼物发生了改变
			LogUtils.debug(TAG, "onClick \u9001\u793c\u65f6\u4e3b\u64ad\u7684\u793c\u7269\u53d1\u751f\u4e86\u6539\u53d8");
			showGiftUpdatedDialog(); // 礼物更新提示
			if (!hasSelectedGift()) {
				callback.onClose();
			}else {
				LogUtils.debug(TAG, "onClick \u9001\u793c\u65f6\u4e3b\u64ad\u7684\u793c\u7269\u53d1\u751f\u4e86\u6539\u53d8\uff0c\u5e76\u4e14\u6709\u9009\u5b9a\u7684\u5468\u661f\u793c\u7269\u5468\u661f\u793c\u7269");
			}
		} else { // 1---主播在最终送礼检查的时候还没选过新的周星礼物
			LogUtils.debug(TAG, "onClick \u9001\u793c\u65f6\u4e3b\u64ad\u7684\u793c\u7269\u6ca1\u6709\u53d1\u751f\u6539\u53d8");
			checkBeforeSend();
		}
	}

	/**
	 * Falls back to the default icon when VideoModel returns no drawable. Name and price are
	 * written through string concatenation, so a null name shows as text rather than throwing.
	 */
	private void updateGiftViews() { // 刷新礼物图标、名字、价格
		if (giftData == null)
			return;
		giftIdView.setText("" + giftData.getId());
		Drawable icon = videoModel.getGiftIcon(TAG, giftData.getId(), R.drawable.icon_morengift);
		if (icon == null) {
			giftIconView.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_morengift));
		} else {
			giftIconView.setImageDrawable(icon);
		}
		giftNameView.setText("" + giftData.getName());
		priceView.setText("" + giftData.getPrice());
	}
	/**
	 * onClose is used when no gift can be sent, onSend carries the loaded gift and quantity, and
	 * onRefresh is sent from setGiftInfo when the id is non-zero and isAccurate is false.
	 */
	interface QuickSendGiftCallback{
		void onClose();
		void onSend(GiftInfo data,int num);
		void onRefresh();
	}
}
