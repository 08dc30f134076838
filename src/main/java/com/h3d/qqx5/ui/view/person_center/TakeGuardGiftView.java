/*
 * Shows a dialog listing the rewards of a guard gift pack in a horizontal strip, with one inflated
 * item per CReward. showReward sets the title, then sizes the strip, appends the items and makes
 * the view visible. The title is either a fixed "already received" line or one naming the guard
 * level, taken from the VideoModel's guard config. reset scrolls back, removes the items, hides
 * the view and restores the strip width, and tapping OK notifies the optional listener and then
 * calls reset. Only reset removes items, so a second showReward without it adds to the ones
 * already shown.
 */
package com.h3d.qqx5.ui.view.person_center;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.assetmanager.ImageLoadListener;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.List;

public class TakeGuardGiftView extends RelativeLayout implements View.OnClickListener {

	private static final String TAG = "TakeGuardGiftView";// 接收守护礼包界面

	private static final String FRAGMENT_NAME = "GuardGiftFragment";

	private LinearLayout dialogLayout;
	private HorizontalScrollView giftScroll;
	private LinearLayout giftContainer;
	private TextView okButton;
	private TextView titleView;

	private Context context;
	private OnOkButtonClickListener listener;
	private VideoModel giftService;

	public TakeGuardGiftView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public TakeGuardGiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public TakeGuardGiftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		// Inflated with this view as root, so the layout's children are attached here directly.
		View view = LayoutInflater.from(context).inflate(R.layout.view_take_guard_gift, this);

		dialogLayout = (LinearLayout) view.findViewById(R.id.ll_dialog);
		giftContainer = (LinearLayout) view.findViewById(R.id.ll_gift);
		okButton = (TextView) view.findViewById(R.id.tv_ok);
		titleView = (TextView) view.findViewById(R.id.tv_gift_title);
		giftScroll = (HorizontalScrollView) view.findViewById(R.id.hsv_gift);

		DrawableUtils.setViewBackground(dialogLayout, DrawableUtils.loadDrawable("DefaultUIResource", R.drawable.ba_aleardialog));
		DrawableUtils.setViewBackground(okButton, DrawableUtils.loadStateDrawable("DefaultUIResource", R.drawable.bg_center_btn, R.drawable.bg_center_btn_click));
		okButton.setOnClickListener(this);

		// The VideoModel is looked up once and is used only to name the guard level when the pack
		// has not been received yet.
		giftService = ServiceLocator.getInstance().getModel(VideoModel.class);
	}

	/**
	 * 显示领取的和未成为该主播守护可领取的奖励
	 * 
	 * @param isGot
	 * @param rewardList
	 * @param guardLevel
	 */
	public void showReward(boolean isGot, List<CReward> rewardList, int guardLevel) {
		if (isGot) {
			titleView.setText("您已领取了守护礼包，奖励如下：");
		} else {
			String guardName = giftService.getGuardConfig().getGuardName(guardLevel);
			titleView.setText("到达" + guardName + "后，您将获得以下奖励：(单个等级的守护礼包只可领取一次)");

		}
		setGuardRewardList(rewardList);
		setVisibility(View.VISIBLE);
	}

	/**
	 * 在当前界面中添加礼包列表
	 * 
	 * @param rewardList
	 */
	private void setGuardRewardList(List<CReward> rewardList) {
		// A null list adds no items and leaves the strip width as it was, but showReward still
		// makes the view visible.
		if(rewardList != null){
			setHorizontalGiftParams(rewardList.size());
			for(int i = 0; i < rewardList.size(); ++i) {
				// 每个礼包单独生成一个Item
				setSingleGuardGiftView(rewardList.get(i));
			}
		}
	}
	
	private void setHorizontalGiftParams(int size) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) giftScroll.getLayoutParams();
		// The strip is at most 243.3 dp wide, and each item takes 4/14 of that. Fewer than four
		// rewards shrink the strip to fit them exactly; four or more keep the full width and
		// scroll. If dpToPx(243.3f) is 486, three rewards give (int)(486 * 3 * 4/14) = 416 px.
		int width = (int)(size < 4 ? DensityUtil.dpToPx(243.3f) * size * (4.0f / 14.0f) : DensityUtil.dpToPx(243.3f));
		params.width = width;
		giftScroll.setLayoutParams(params);
	}
	/**
	 * 在当前界面中显示一类礼包
	 * @param reward
	 */
	private void setSingleGuardGiftView(CReward reward){
		// Inflating against giftContainer without attaching gives the item layout params from that
		// LinearLayout, which the width setter below casts and edits. The item is added to the
		// container only at the end.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_guard_gift_dialog, giftContainer, false);

		LinearLayout giftRootView = (LinearLayout) itemView.findViewById(R.id.ll_gift_container);
		ImageView giftImageView = (ImageView) itemView.findViewById(R.id.iv_gift);
		TextView giftCountView = (TextView) itemView.findViewById(R.id.tv_gift_count);
		TextView giftNameView = (TextView) itemView.findViewById(R.id.tv_gift_name);
		
		setGuardRewardItemWidth(giftRootView);
		
		String countString = reward.getCountText();
		giftCountView.setText(countString + "");
		giftNameView.setText(reward.getTargetName());
		// For this kind of reward the icon name comes from the reward's description, or is empty
		// when there is none. The drawable loader returns a drawable at once and also calls back
		// to set the image when loading finishes.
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
			// Otherwise a nonzero resource id is loaded directly. An id of 0 asks the VideoModel
			// for a gift drawable built from the reward's data, with icon_morengift as the
			// fallback.
			Drawable giftIconDrawable = (rewardGiftIconResId == 0 ? 
					ServiceLocator.getInstance().getModel(VideoModel.class).getGiftDrawable(FRAGMENT_NAME, reward.getAvailableData(), R.drawable.icon_morengift) : DrawableUtils.loadDrawable(FRAGMENT_NAME, rewardGiftIconResId));
			giftImageView.setImageDrawable(giftIconDrawable);
		}
		
		giftContainer.addView(itemView);
	}
	
	private void setGuardRewardItemWidth(LinearLayout linearLayout) {
		// Matches one slot in setHorizontalGiftParams: with dpToPx giving 486 px, (int)(4/14 *
		// 486) = 138 px.
		int width = (int) (4.0f / 14.0f * DensityUtil.dpToPx(243.3f));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
		params.width = width;
		linearLayout.setLayoutParams(params);
	}

	/**
	 * 重置界面和数据
	 */
	public void reset() {
		giftScroll.fullScroll(View.FOCUS_LEFT);
		giftContainer.removeAllViews();
		// INVISIBLE rather than GONE keeps the view's space in its parent's layout.
		setVisibility(View.INVISIBLE);
		// Passing 4 restores the full 243.3 dp strip width for the next showReward.
		setHorizontalGiftParams(4);
	}

	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}

	public interface OnOkButtonClickListener {
		void onOkButtonClick();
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

	public void setOnOkButtonClickListener(OnOkButtonClickListener listener) {
		this.listener = listener;
	}
}
