/*
 * Builds one reward cell for a lottery result by inflating a layout with a prize icon, count,
 * name, background image, four badge icons and a LotteryPrizeItemShineEffectLayout cover. Callers
 * fill the cell through the setters, may resize it with changeItemLayout, and call
 * startShineEffect to play the reveal. That method fades every content view to alpha 0 and
 * restarts the cover's shine. Once the cover's delay passes, it tells the registered
 * QuestionStateListener, passing the isMultiItem flag, and the cover hides itself when its inner
 * animation ends. Every drawable load goes through uiName.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 送出礼物的item
 * 
 *
 */
public class LotteryPrizeItem extends RelativeLayout {

	public static final int TYPE_NORMAL_REWARD = 1;
	public static final int TYPE_MUST_DRAWN_REWARD = 2;

	private LayoutInflater inflater;
	private RelativeLayout rootView;
	private static final String TAG = "LotteryPrizeItem";
	/**
	 * Defaults to the tag. The four-argument constructor replaces it before initViews, so the
	 * first drawables load under the given name; setUiName only affects loads made after it.
	 */
	private String uiName = TAG;			//需要传属性的画面的名子
	
	private ImageView rewardBackground;
	private ImageView prizeIcon;
	private ImageView weekStarIcon;
	private ImageView rareIcon;
	private ImageView lianmengIcon;
	private ImageView freeIcon;
	private RelativeLayout mainLayout;
	
	private TextView prizeCount;
	private TextView prizeName;
	
	/**
	 * Optional; when null the reveal callback is dropped.
	 */
	private QuestionStateListener questionStateListener;
	private LotteryPrizeItemShineEffectLayout shineEffectLayout;
	private Context context;
	private boolean isMultiItem;
	
	
	public LotteryPrizeItem(Context context) {
		this(context, null);
	}

	public LotteryPrizeItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LotteryPrizeItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	public LotteryPrizeItem(Context context, AttributeSet attrs, int defStyle, String uiInfo) {
		super(context, attrs, defStyle);
		this.uiName = uiInfo;
		this.context = context;
		initViews();
	}
	
	public void setUiName(String uiName) {
		this.uiName = uiName;
	}
	
	/**
	 * 初始化布局
	 */
	private void initViews() {
		inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns this view, so rootView is this layout holding
		// the inflated children.
		rootView = (RelativeLayout) inflater.inflate(R.layout.room_lottery_gift_item_layout, this, true);
		mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_lottery_gift_pool_main);
		rewardBackground = (ImageView) rootView.findViewById(R.id.iv_lottery_gift_item_bg);
		prizeIcon = (ImageView) rootView.findViewById(R.id.iv_lottery_gift_icon);
		rareIcon = (ImageView) rootView.findViewById(R.id.iv_lottery_gift_rare_icon);
		lianmengIcon = (ImageView) rootView.findViewById(R.id.iv_lottery_gift_lianmeng_icon);
		weekStarIcon = (ImageView) rootView.findViewById(R.id.iv_lottery_gift_week_star_icon);
		prizeCount = (TextView) rootView.findViewById(R.id.tv_lottery_gift_count);
		prizeName = (TextView) rootView.findViewById(R.id.tv_lottery_gift_name);
		shineEffectLayout = (LotteryPrizeItemShineEffectLayout) rootView.findViewById(R.id.iv_lottery_gift_questionmark);
		rareIcon.setImageDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.x5_mgclh_xiyou_icon));
		lianmengIcon.setImageDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.img_llianmengjiaobao));
		weekStarIcon.setImageDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.x5_mgclh_zhouxing));
		prizeIcon.setImageDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.newqqface0056_1));
		// The initial icon and count shown until setPrizeImage and setPrizeCount replace them.
		prizeCount.setText("100");
		rewardBackground.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.bg_zpliwudiban));
		
		freeIcon = (ImageView) rootView.findViewById(R.id.iv_lottery_free_icon);
		freeIcon.setImageDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.x5_mgclh_freeicon));
	}
	
	public void setPrizeCount(String count){
		prizeCount.setText(count);
	}

	private void setPrizeImageForGameReward(String url){
		ImageLoader.loadRewardImage(prizeIcon, url, uiName, DrawableLoader.getInstance(), 0);
	}
	private void setPrizeImageForGameRewardX52(String url){
		ImageLoader.loadX52RewardImage(uiName, DrawableLoader.getInstance(), url, prizeIcon, 0);
	}
	
	private void setPrizeImage(int id){
		prizeIcon.setImageDrawable(DrawableUtils.loadDrawable(uiName,id));
	}
	
	/**
	 * Sources are checked in order: a game reward first, then an X52 reward, both loaded from the
	 * icon URL; anything else uses the local resource id. A null item throws NullPointerException
	 * on the first call.
	 */
	public void setPrizeImage(RewardItem item){
		if (item.isGameReward()) {
			setPrizeImageForGameReward(item.getIconUrl());
		} else if (item.isX52GameReward()) {
			setPrizeImageForGameRewardX52(item.getIconUrl());
		} else {
			setPrizeImage(item.getIconResId());
		}
	}
	
	public void setPrizeName(String name){
		prizeName.setText(name);
	}
	
	/**
	 * Overloads View.setBackgroundDrawable(Drawable) and sets the background of this whole cell,
	 * not rewardBackground. True picks bg_zpliwudiban1; false picks the same image initViews puts
	 * on rewardBackground.
	 */
	public void setBackgroundDrawable(boolean isChange){
		if(!isChange)
			setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.bg_zpliwudiban));
		else
			setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,R.drawable.bg_zpliwudiban1));
	}
	
	/**
	 * 设置不同类型的样式
	 * @param type
	 */
	public void setViewTypeStyle(int type){
		if(type ==  TYPE_NORMAL_REWARD){
			prizeName.setVisibility(VISIBLE);
		}else{
			prizeName.setVisibility(VISIBLE);
		}
	}
	
	public void changeItemLayout(int itemWidth){
		// Makes the main layout a square of itemWidth and scales child spacing from it. With
		// itemWidth 200, the int casts truncate to: count height 38, count bottom margin 15,
		// week-star left and top margins 13, rare and lianmeng left margins 12.
		LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
		mainLayout.setLayoutParams(mainparams);
		RelativeLayout.LayoutParams countparams =  (RelativeLayout.LayoutParams) prizeCount.getLayoutParams();
		// 按item宽度的比例计算
		int giftCountLayoutHeight = (int) (itemWidth * 0.1917808219178082);
		int giftCountMarginBottom = (int) (itemWidth * 0.07534246575342465);
		countparams.height = giftCountLayoutHeight;
		countparams.bottomMargin = giftCountMarginBottom;
		prizeCount.setLayoutParams(countparams);
		RelativeLayout.LayoutParams weekparams =  (RelativeLayout.LayoutParams) weekStarIcon.getLayoutParams();
		int width = (int) (itemWidth * 0.0684931506849315);
		weekparams.leftMargin = width;
		weekparams.topMargin = width;
		RelativeLayout.LayoutParams rareparams =  (RelativeLayout.LayoutParams) rareIcon.getLayoutParams();
		int minWidth = width -1 ;
		rareparams.leftMargin = minWidth;
		RelativeLayout.LayoutParams lianmengparams =  (RelativeLayout.LayoutParams) lianmengIcon.getLayoutParams();
	    
		lianmengparams.leftMargin = minWidth;
		LogUtils.log(TAG, "changeItemLayout_itemWidth:" + itemWidth + 
				"---giftCountLayoutHeight:" + giftCountLayoutHeight + 
				"---giftCountMarginBottom:" + giftCountMarginBottom);
	}
	
	/**
	 * Applies one alpha to every content view but not the shine cover, so the cover stays visible
	 * while the prize is hidden. startShineEffect passes 0, and nothing in this class raises it
	 * again.
	 */
	public void setAlphaToGiftName(float value){
		rewardBackground.setAlpha(value);
		prizeIcon.setAlpha(value);
		rareIcon.setAlpha(value);
		lianmengIcon.setAlpha(value);
		weekStarIcon.setAlpha(value);
		prizeCount.setAlpha(value);
		prizeName.setAlpha(value);
		freeIcon.setAlpha(value);
	}
	
	public void setRewardInfoBackground(Drawable drawable){
		rewardBackground.setBackgroundDrawable(drawable);
	}
	
	public ImageView getLotteryBackgroundImage(){
		return rewardBackground;
	}
	
	public LotteryPrizeItemShineEffectLayout getQuestionMarkImageView(){
		return shineEffectLayout;
	}
	
	public void startShineEffect() {
		// The cover is shown and the contents hidden before resetShine restores the question mark
		// and clears old animations; only then does startShine play. onDelayElapsed forwards
		// isMultiItem to the listener, and onAnimationEnd2 hides the cover.
		shineEffectLayout.setVisibility(VISIBLE);
		setAlphaToGiftName(0);
		shineEffectLayout.resetShine();
		shineEffectLayout.startShine(new LotteryPrizeItemShineEffectLayout.ShineAnimationListener() {
			
			@Override
			public void onDelayElapsed() {
				if (questionStateListener != null) {
					questionStateListener.onRevealed(isMultiItem);
				}
			}
			
			@Override
			public void onAnimationEnd2() {
				LogUtils.log(TAG, "onShineFinished");
				shineEffectLayout.setVisibility(GONE);
			}
		});
	}
	
	/**
	 * GONE rather than INVISIBLE, here and in the three setters below, removes the badge from
	 * layout so it takes no space.
	 */
	public void setVisibilityOfWeekStar(boolean isVisibility){
		if (isVisibility) {
			weekStarIcon.setVisibility(VISIBLE);
		} else {
			weekStarIcon.setVisibility(GONE);
		}
	}
	
	public void setVisibilityOfFree(boolean isVisibility){
		if (isVisibility) {
			freeIcon.setVisibility(VISIBLE);
		} else {
			freeIcon.setVisibility(GONE);
		}
	}
	
	public void setVisibilityOfRare(boolean isVisibility){
		if (isVisibility) {
			rareIcon.setVisibility(VISIBLE);
		} else {
			rareIcon.setVisibility(GONE);
		}
	}
	
	public void setVisibilityOfLianMeng(boolean isVisibility){
		if (isVisibility) {
			lianmengIcon.setVisibility(VISIBLE);
		} else {
			lianmengIcon.setVisibility(GONE);
		}
	}
	
	
	/**
	 * Called once per shine, when the cover's question mark disappears.
	 */
	public interface QuestionStateListener {
		void onRevealed(boolean isMultiItem);
	}
	
	/**
	 * 
	 * @param listener 问号隐藏之后的监听
	 */
	public void setOnQuestionStateListener(QuestionStateListener listener){
		this.questionStateListener = listener;
	}
	
	/**
	 * 是否是多项中的item
	 * @param isMutiItem
	 */
	public void setIsMultiItem(boolean isMutiItem) {
		this.isMultiItem = isMutiItem;
	}
	
}
