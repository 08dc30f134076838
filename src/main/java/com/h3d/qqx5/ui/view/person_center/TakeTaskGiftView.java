/*
 * Shows a reward dialog for task, activity and limited-time gift packs, or a notice when the
 * rewards could not be taken. The showing methods all end in showResult, which picks the title and
 * body by comparing the result code with ordinals of TakeVideoActivityRewardsResEnum. It then
 * sizes the dialog and the horizontal strip, appends one item per reward and makes the view
 * visible. The activity record and limited flag stored by showActivityInfo and setLimitedGifts
 * stay in place after reset, so they shape the titles of later successful shows until replaced.
 * reset clears the items, hides the view, restores the full widths and reports the dismissal to
 * the listener.
 */
package com.h3d.qqx5.ui.view.person_center;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.assetmanager.ImageLoadListener;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.activity.reward.GiftRecord;
import com.h3d.qqx5.model.mission.event.CEventTakeVideoActivityRewardsRes.TakeVideoActivityRewardsResEnum;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.List;

public class TakeTaskGiftView extends RelativeLayout implements View.OnClickListener {

	private static final String TAG = "TakeTaskGiftView";

	private static final String FRAGMENT_NAME = "TaskCenterFragment";

	private LinearLayout dialogLayout;
	private TextView sourceView;
	private TextView titleView;
	private TextView okButton;
	private TextView noGiftView;
	private HorizontalScrollView giftScroll;
	private LinearLayout giftContainer;

	private Context context;
	private OnGiftDialogListener listener;
	private GiftRecord activityInfo;
	private boolean limitedFlag;

	public TakeTaskGiftView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public TakeTaskGiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public TakeTaskGiftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_take_task_gift, this);

		dialogLayout = (LinearLayout) view.findViewById(R.id.ll_dialog);
		giftContainer = (LinearLayout) view.findViewById(R.id.ll_gift);
		noGiftView = (TextView) view.findViewById(R.id.tv_no_gift);
		sourceView = (TextView) view.findViewById(R.id.tv_renqi_src);
		okButton = (TextView) view.findViewById(R.id.tv_ok);
		titleView = (TextView) view.findViewById(R.id.tv_gift_title);
		giftScroll = (HorizontalScrollView) view.findViewById(R.id.hsv_gift);

		DrawableUtils.setViewBackground(dialogLayout, DrawableUtils.loadDrawable("DefaultUIResource", R.drawable.ba_aleardialog));
		DrawableUtils.setViewBackground(okButton, DrawableUtils.loadStateDrawable("DefaultUIResource", R.drawable.bg_center_btn, R.drawable.bg_center_btn_click));
		okButton.setOnClickListener(this);
		// Starts hidden but keeps its layout space; showResult is what makes it visible.
		setVisibility(View.INVISIBLE);
	}

	public ViewGroup getGiftContainer() {
		return giftContainer;
	}

	public void showActivityInfo(GiftRecord giftRecord) {
		this.activityInfo = giftRecord;
		// The record is kept in a field so showResult can build the source line from it. Its
		// rewards are shown as a successful take.
		showResultCode(giftRecord.rewards,TakeVideoActivityRewardsResEnum.TVARR_Success.ordinal());
	}
	
	public void setLimitedGifts(List<CReward> rewards, boolean limitedFlag) {
		// The flag outlasts this call. While it is true, any successful show gets the limited-gift
		// title ahead of an activity title.
		this.limitedFlag = limitedFlag;
		showResultCode(rewards, TakeVideoActivityRewardsResEnum.TVARR_Success.ordinal());
	}

	public void showGifts(List<CReward> rewards) {
		showResultCode(rewards, TakeVideoActivityRewardsResEnum.TVARR_Success.ordinal());
	}

	public void showResultCode(List<CReward> rewards, int result) {
		// Shows without the permanent-count text and with an empty alert message, so a failure
		// code falls back to its default notice.
		showResult(rewards, result, false, "");
	}

	/**
	 * 根据领取结果显示奖励列表或提示信息
	 * 
	 * @param rewards
	 * @param result
	 * @param hasRewardedText
	 * @param alertMsg
	 */
	public void showResult(List<CReward> rewards, int result, boolean hasRewardedText, String alertMsg) {
		if (result == TakeVideoActivityRewardsResEnum.TVARR_Success.ordinal()) {
			// On success the title is chosen in this order: the limited flag, then a stored
			// activity record, then the generic congratulation.
			if (limitedFlag) {
				titleView.setText("限时礼包");
			} else {
				if(activityInfo != null){
					titleView.setText("活动奖励");
					sourceView.setVisibility(View.VISIBLE);
					// The activity name, rank name and rank are each wrapped in a colored font
					// tag, and the whole sentence is rendered through Html.fromHtml.
					String cateName = "<font color=\"#8656df\">"+activityInfo.activityName+"</font>";
					String rankName = "<font color=\"#8656df\">"+activityInfo.rankName+"</font>";
					String rankRess = "<font color=\"#8656df\">"+activityInfo.rank+"</font>";
					String info  = "恭喜您在"+cateName+"获得了"+rankName+"第"+rankRess+"名，奖励如下,请查收~";
					sourceView.setText(Html.fromHtml(info));
					
				}else{
					titleView.setText("恭喜获得");
				}
			}
			noGiftView.setVisibility(View.GONE);
			giftScroll.setVisibility(View.VISIBLE);
			// A null or empty list leaves the strip visible but empty and does not change the
			// dialog width.
			if (rewards != null && rewards.size() > 0) {
				setDialogParams(rewards.size());
				addGiftItems(rewards, hasRewardedText);
			}
		} else if (result == TakeVideoActivityRewardsResEnum.TVARR_Acquired.ordinal()) {
			titleView.setText("提示");
			noGiftView.setVisibility(View.VISIBLE);
			giftScroll.setVisibility(View.GONE);
			noGiftView.setText(TextUtils.isEmpty(alertMsg) ? "您已领取过奖励" : alertMsg);
			setDialogParams(0);
		} else if (result == TakeVideoActivityRewardsResEnum.TVARR_OverDue.ordinal()) {
			titleView.setText("提示");
			noGiftView.setVisibility(View.VISIBLE);
			giftScroll.setVisibility(View.GONE);
			noGiftView.setText(TextUtils.isEmpty(alertMsg) ? "任务已更新" : alertMsg);
			setDialogParams(0);
		} else if (result == TakeVideoActivityRewardsResEnum.TVARR_TakeRewardIPLimit.ordinal()) {
			titleView.setText("提示");
			noGiftView.setVisibility(View.VISIBLE);
			giftScroll.setVisibility(View.GONE);
			noGiftView.setText(TextUtils.isEmpty(alertMsg) ? "您所在的IP已达到领取上限~" : alertMsg);
			setDialogParams(0);
		}
		// A result code not matched above changes nothing, but the view is still made visible.
		setVisibility(View.VISIBLE);
	}

	private void addGiftItems(List<CReward> rewardList, boolean hasRewardedText) {
		if(rewardList != null){
			setHorizontalGiftParams(rewardList.size());
			for(int i = 0; i < rewardList.size(); ++i) {
				// 每个礼包单独生成一个Item
				addGiftItem(rewardList.get(i), rewardList.size(), hasRewardedText);
			}
		}
	}
	
	private void setGiftItemWidth(LinearLayout linearLayout, int size) {
		// Each item is 4/14 of 243.3 dp wide whatever count is passed, so four items fill the
		// widest strip.
		int width = (int) (4.0f / 14.0f * DensityUtil.dpToPx(243.3f));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
		params.width =  width;
		linearLayout.setLayoutParams(params);
	}
	
	private void setHorizontalGiftParams(int size) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) giftScroll.getLayoutParams();
		// The strip is at most 243.3 dp wide, and each item takes 4/14 of it. With dpToPx(243.3f)
		// = 486, two rewards give (int)(486 * 2 * 4/14) = 277 px.
		int width = (int)(size < 4 ? DensityUtil.dpToPx(243.3f) * size * (4.0f / 14.0f) : DensityUtil.dpToPx(243.3f));
		params.width = width;
		giftScroll.setLayoutParams(params);
	}
	
	private void setDialogParams(int size) {
		LayoutParams params = (LayoutParams) dialogLayout.getLayoutParams();
		// Fewer than four rewards, including the notice case with size 0, give a 260 dp dialog;
		// four or more give 293.3 dp.
		int width = (int) DensityUtil.dpToPx(size < 4 ? 260.0f : 293.3f);
		params.width = width;
		dialogLayout.setLayoutParams(params);
	}

	private void addGiftItem(CReward reward, int rewardCount, boolean hasRewardedText) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_guard_gift_dialog, giftContainer, false);
		LinearLayout giftRootView = (LinearLayout) itemView.findViewById(R.id.ll_gift_container);
		ImageView giftImageView = (ImageView) itemView.findViewById(R.id.iv_gift);
		TextView giftCountView = (TextView) itemView.findViewById(R.id.tv_gift_count);
		TextView giftNameView = (TextView) itemView.findViewById(R.id.tv_gift_name);
		
		setGiftItemWidth(giftRootView, rewardCount); // 修改礼包宽度，重绘礼包UI
		// With hasRewardedText the count comes from getCountTextOrForever instead of getCountText.
		if (hasRewardedText) {
			giftCountView.setText(reward.getCountTextOrForever());
		} else {
			String countString = reward.getCountText();
			giftCountView.setText(countString + "");
		}
		giftNameView.setText(reward.getTargetName());

		// Icons are chosen as in the guard gift dialog. A description icon goes through the
		// drawable loader, and game rewards use their URL. Otherwise the resource id is used, or,
		// when it is 0, the VideoModel gift drawable with icon_morengift as the fallback.
		if (reward.isX52Reward()){
			String giftIcon = "";
			if(reward.getDescInfo() != null){
				giftIcon = reward.getDescInfo().icon;
			}
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(FRAGMENT_NAME, giftIcon, giftImageView, 0, new ImageLoadListener() {
				@Override
				public void OnImageLoaded(String url, View view, Drawable drawable) {
					if (drawable != null) {
						((ImageView) view).setImageDrawable(drawable);
					}
				}
			},0,0);
			giftImageView.setImageDrawable(drawable);
		}else if (reward.isGameReward()){
			ImageLoader.loadImage(giftImageView, reward.getIconUrl(), FRAGMENT_NAME, DrawableLoader.getInstance(), 0);
		}else{
			int rewardGiftIconResId = reward.getIconRes();
			LogUtils.debug(TAG, "rewardGiftIconResId = " + rewardGiftIconResId);
			Drawable giftIconDrawable = (rewardGiftIconResId == 0 ? 
					ServiceLocator.getInstance().getModel(VideoModel.class).getGiftDrawable(FRAGMENT_NAME, reward.getAvailableData(), R.drawable.icon_morengift) : DrawableUtils.loadDrawable(FRAGMENT_NAME, rewardGiftIconResId));
			giftImageView.setImageDrawable(giftIconDrawable);
		}
		giftContainer.addView(itemView);
	}

	public void reset() {
		giftScroll.fullScroll(View.FOCUS_LEFT);
		giftContainer.removeAllViews();
		setVisibility(View.INVISIBLE);
		// Both widths go back to the four-item size, the full strip and the 293.3 dp dialog, ready
		// for the next show.
		setHorizontalGiftParams(4);
		setDialogParams(4);
		// onDismiss fires on every reset, including the one after an OK tap, where it follows
		// onOkButtonClick.
		if (listener != null) {
			listener.onDismiss();
		}
	}

	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}

	public interface OnGiftDialogListener {
		void onOkButtonClick();

		void onDismiss();

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.tv_ok) {
			if (listener != null) {
				listener.onOkButtonClick();
			}
			reset();
		}
	}

	public void setOnOkButtonClickListener(OnGiftDialogListener listener) {
		this.listener = listener;
	}
}
