/*
 * Builds a slide-up panel for buying or renewing a nobility level for an anchor: five level tiles,
 * a horizontal strip of duration tiles filled from a PriceResponse, and a buy button. Tapping a
 * level tile first decides between open and renew mode, then rebuilds the duration tiles. Tapping
 * a duration tile sets selectedPrice and refreshes the shown price, currency and rebate. The buy
 * button hides the panel and asks for confirmation 400 ms later; after that the presenter sends
 * the purchase and the callback branches on the result code. chooseType, chooseVipLevel, isOpen,
 * priceList, priceViews and selectedPrice are shared by all these steps, and each handler reads
 * them as the previous step left them.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.PlayerBasicCardInfo;
import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.beacon.BeaconResultReporter;
import com.h3d.qqx5.bean.nobility.BuyResult;
import com.h3d.qqx5.bean.nobility.NobilityItem;
import com.h3d.qqx5.bean.video.AnchorCardInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.nobility.UserModel;
import com.h3d.qqx5.model.nobility.data.NobilityPriceData;
import com.h3d.qqx5.model.nobility.data.PriceResponse;
import com.h3d.qqx5.model.nobility.price.PriceInfo;
import com.h3d.qqx5.model.balance.AuthModule;
import com.h3d.qqx5.model.balance.DiamondBalanceController;
import com.h3d.qqx5.model.player.PlayerInfoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.presenter.nobility.NobilityPresenter;
import com.h3d.qqx5.ui.dialog.BuyConfirmDialog;
import com.h3d.qqx5.ui.view.CommonDialog.ConfirmDialogBuilder;
import com.h3d.qqx5.ui.view.recharge.RechargeActivity;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.AlertDialogUtil.AlertDialogType;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NetworkUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NobilitySmallView extends RelativeLayout implements View.OnClickListener
{

	private static final String TAG = "NobilitySmallView";

	/**
	 * Set true by show() and false by hide(), even when hide skips its animation.
	 */
	public boolean isShowing;

	private ImageView mengHuanBiIcon;

	private ImageView diamondIcon;

	private TextView vipPriceText;

	private TextView fullPriceText;

	private TextView discountPriceText;

	private TextView rewardsText;

	private TextView rewardsTitleText;

	private TextView daysText;

	private TextView buyButton;

	private TextView openTimeTitleText;

	private RelativeLayout priceContainer;

	private RelativeLayout guardLayout;

	private RelativeLayout knightLayout;

	private RelativeLayout generalLayout;

	private RelativeLayout princeLayout;

	private RelativeLayout emperorLayout;

	private RelativeLayout vipContainer;

	private RelativeLayout rewardsContainer;

	private LinearLayout vipTimeContainer;

	/**
	 * True means renew mode, which uses the renew labels, renewPrices and renewRebates; false
	 * means open mode. refreshOpenState recomputes it on every level tap.
	 */
	private boolean isOpen;

	/**
	 * Time of the last started hide animation, used to ignore hide calls that arrive within 500 ms
	 * of it.
	 */
	private long lastAnimateTime= 0;

	private View greyMaskView;

	private HorizontalScrollView priceScrollView;

	private ImageView guardBadge;

	private ImageView knightBadge;

	private ImageView generalBadge;

	private ImageView princeBadge;

	private ImageView emperorBadge;

	private ImageView timeBadgeImage;

	/**
	 * Index of the selected level tile in levelLayouts order, 0 for emperor through 4 for guard.
	 * It must stay within 0 to 4 because updateWhenClick indexes levelChecked with it.
	 */
	private int chooseType;

	List<NobilityItem> nobilityList;

	private PriceResponse priceResponse;

	private NobilityPresenter presenter;

	private String anchorName;

	private long userId;

	private long roomId;

	private long anchorId;

	/**
	 * Level sent to the server and used as the key into the price and rebate maps. It runs
	 * opposite to chooseType: level = 5 - chooseType, so type 0 is level 5 and type 4 is level 1.
	 */
	private int chooseVipLevel;

	private Context context;

	private static final int DEFAULT_ROW_COUNT= 2;

	private static final int DEFAULT_COLUMN_COUNT= 3;

	/**
	 * These values match the positions in levelLayouts and levelBadges.
	 */
	public static final int CHOOSE_TYPE_EMPEROR= 0;

	public static final int CHOOSE_TYPE_PRINCE= 1;

	public static final int CHOOSE_TYPE_GENERAL= 2;

	public static final int CHOOSE_TYPE_KNIGHT= 3;

	public static final int CHOOSE_TYPE_GUARD= 4;

	/**
	 * One flag per level tile. updateWhenClick leaves exactly one of them true, and the background
	 * and badge refreshes read them.
	 */
	private boolean[] levelChecked= new boolean[] { false, false, false, false, false };

	private RelativeLayout[] levelLayouts;

	private ImageView[] levelBadges;

	private boolean[] typeChecked= new boolean[] { true, false, false };

	private boolean isMengHuanBi;

	/**
	 * Price entries for the chosen level in display order; position i matches the tile with id i
	 * and priceViews.get(i).
	 */
	private ArrayList<PriceInfo> priceList= new ArrayList<PriceInfo>();

	/**
	 * Duration tiles currently built, in the same order as priceList.
	 */
	private ArrayList<NobilityPriceInfoView> priceViews= new ArrayList<NobilityPriceInfoView>();

	private String descText;

	/**
	 * The entry the buy flow charges for, set by selectPrice and PriceClickListener. It keeps its
	 * old value if a rebuild finds no prices.
	 */
	private PriceInfo selectedPrice= new PriceInfo();

	/**
	 * Compared with anchorId only to decide whether to send the extra change beacon events.
	 */
	private long originalAnchorId;

	private PlayerBasicCardInfo cardInfo;

	/**
	 * The user's current level; 0 means none, which forces open mode in refreshOpenState.
	 */
	private int currentVipLevel;

	private NobilityPriceData priceData;

	/**
	 * The level whose renew list setVipPriceInfo reorders.
	 */
	private int defaultVipLevel= 1;

	private AnchorTicketFragment fragment;

	private AnchorCardInfo nobilityCard;

	private VideoRoomModel vipModel;

	private UserModel userModel;

	/**
	 * Fields must be assigned before initViews, because initViews reads chooseType,
	 * chooseVipLevel, isOpen and priceResponse to draw the first selection and the price tiles.
	 * The model services are looked up only in this constructor.
	 */
	public NobilitySmallView(Context context, boolean isOpen, int chooseType, PriceResponse vipPrice, NobilityPresenter presenter, String anchorName, int chooseVipLevel, long anchorId, long roomId, long userId, AnchorTicketFragment fragment, int currentVipLevel, long originalAnchorId, PlayerBasicCardInfo m_CardInfo, AnchorCardInfo nobilityCard, NobilityPriceData priceData)
	{
		super(context);
		this.context= context;
		this.isOpen= isOpen;
		this.chooseType= chooseType;
		this.priceResponse= vipPrice;
		this.presenter= presenter;
		this.anchorName= anchorName;
		this.chooseVipLevel= chooseVipLevel;
		this.anchorId= anchorId;
		this.roomId= roomId;
		this.userId= userId;
		this.fragment= fragment;
		this.currentVipLevel= currentVipLevel;
		this.originalAnchorId= originalAnchorId;
		this.cardInfo= m_CardInfo;
		this.nobilityCard= nobilityCard;
		this.priceData= priceData;

		vipModel= ServiceLocator.getInstance().getService(VideoRoomModel.class);
		userModel= ServiceLocator.getInstance().getService(UserModel.class);
		LogUtils.debug("", TAG + ": mAnchorName: " + anchorName + " mAnchorID: " + anchorId);
		LogUtils.debug("", TAG + ": mIsOpen: " + isOpen + " mChooseType: " + chooseType + " mChooseVipLevel: " + chooseVipLevel);
		initViews();
	}

	/**
	 * Only inflates and wires views. Fields keep their defaults, so chooseType 0 selects the
	 * emperor tile, and because priceResponse is null no duration tiles are built.
	 */
	public NobilitySmallView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Same as the three-argument constructor: no models, no price data.
	 */
	public NobilitySmallView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	private void initViews()
	{
		// Inflated without a parent and then added, so this view becomes the content's direct
		// parent.
		RelativeLayout nobilityView= (RelativeLayout) View.inflate(getContext(), R.layout.nobility_view, null);
		addView(nobilityView);

		nobilityContainer= (RelativeLayout) nobilityView.findViewById(R.id.rl_nobility_container);
		vipTimeContainer= (LinearLayout) nobilityView.findViewById(R.id.ll_vip_time_container);
		rewardsContainer= (RelativeLayout) nobilityView.findViewById(R.id.rl_rewards_container);
		vipContainer= (RelativeLayout) nobilityView.findViewById(R.id.rl_vip_container);

		priceScrollView= (HorizontalScrollView) nobilityView.findViewById(R.id.scroll_open_price);

		emperorLayout= (RelativeLayout) nobilityView.findViewById(R.id.rl_huangdi);
		princeLayout= (RelativeLayout) nobilityView.findViewById(R.id.rl_qinwang);
		generalLayout= (RelativeLayout) nobilityView.findViewById(R.id.rl_jiangjun);
		knightLayout= (RelativeLayout) nobilityView.findViewById(R.id.rl_qishi);
		guardLayout= (RelativeLayout) nobilityView.findViewById(R.id.rl_jinwei);
		diamondIcon= (ImageView) nobilityView.findViewById(R.id.iv_zuanshi_nobility);
		mengHuanBiIcon= (ImageView) nobilityView.findViewById(R.id.iv_menghuanbi_nobility);
		emperorBadge= (ImageView) nobilityView.findViewById(R.id.iv_huangdi_jiaobiao);
		princeBadge= (ImageView) nobilityView.findViewById(R.id.iv_qinwang_jiaobiao);
		generalBadge= (ImageView) nobilityView.findViewById(R.id.iv_jiangjun_jiaobiao);
		knightBadge= (ImageView) nobilityView.findViewById(R.id.iv_qishi_jiaobiao);
		guardBadge= (ImageView) nobilityView.findViewById(R.id.iv_jinwei_jiaobiao);
		greyMaskView= nobilityView.findViewById(R.id.nobility_grey_view);
		buyButton= (TextView) nobilityView.findViewById(R.id.tv_buy_vip_view);
		openTimeTitleText= (TextView) nobilityView.findViewById(R.id.tv_vip_time_title);
		discountPriceText= (TextView) nobilityView.findViewById(R.id.tv_vip_discount_price);
		rewardsText= (TextView) nobilityView.findViewById(R.id.tv_vip_rewards);
		fullPriceText= (TextView) nobilityView.findViewById(R.id.tv_full_price);
		vipPriceText= (TextView) nobilityView.findViewById(R.id.tv_vip_price);
		rewardsTitleText= (TextView) nobilityView.findViewById(R.id.tv_vip_rewards_title);
		// All these clicks go to onClick, which switches on the view id.
		greyMaskView.setOnClickListener(this);
		emperorLayout.setOnClickListener(this);
		princeLayout.setOnClickListener(this);
		generalLayout.setOnClickListener(this);
		knightLayout.setOnClickListener(this);
		guardLayout.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		// Calling setOnClickListener, even with null, makes the panel clickable, so taps inside it
		// are consumed and don't reach views beneath it.
		vipContainer.setOnClickListener(null);

		// Both arrays follow chooseType order, which updateWhenClick and the refresh loops rely
		// on.
		levelLayouts= new RelativeLayout[] { emperorLayout, princeLayout, generalLayout, knightLayout, guardLayout };
		levelBadges= new ImageView[] { emperorBadge, princeBadge, generalBadge, knightBadge, guardBadge };

		// This default survives only when chooseType is outside 0 to 4; otherwise
		// syncLevelFromType overwrites chooseVipLevel.
		if (chooseVipLevel == 0)
		{
			chooseVipLevel= 5;
		}

		// Order matters: the level must follow chooseType before setVipPriceInfo and selectPrice
		// look up prices and rebates by it.
		syncLevelFromType();

		updateWhenClick(chooseType);

		setVipPriceInfo(chooseVipLevel);

		updateOpenTexts(isOpen);

		LogUtils.debug(TAG, "init==chooseType: " + chooseType + " mChooseVipLevel: " + chooseVipLevel);
	}

	/**
	 * Maps chooseType to chooseVipLevel; for example, type 2 gives level 3. Any other type leaves
	 * chooseVipLevel unchanged.
	 */
	private void syncLevelFromType()
	{
		switch (chooseType)
		{
		case 0:
			chooseVipLevel= 5;
			break;
		case 1:
			chooseVipLevel= 4;
			break;
		case 2:
			chooseVipLevel= 3;
			break;
		case 3:
			chooseVipLevel= 2;
			break;
		case 4:
			chooseVipLevel= 1;
			break;
		}
	}

	/**
	 * Switches the time title, reward title and button text between renew and open wording, and
	 * keeps the reward title in descText.
	 */
	private void updateOpenTexts(boolean isOpen)
	{
		openTimeTitleText.setText(isOpen ? "续费时长 : " : "开通时长 : ");
		descText= isOpen ? "续费后立即获得" : "开通后立即获得";
		rewardsTitleText.setText(descText);
		buyButton.setText(isOpen ? "立即续费" : "立即开通");
	}

	/**
	 * Checks only for null and the upper bound; callers pass fixed non-negative indexes.
	 */
	private boolean isIndexValid(int index, ArrayList<PriceInfo> list)
	{
		return list != null && index < list.size();
	}

	/**
	 * Adds one tile per price entry of the given level to vipTimeContainer, taking entries from
	 * renewPrices in renew mode and openPrices otherwise; if the level has no entry, nothing is
	 * added. It empties priceViews but not the container, so callers must remove old tiles first,
	 * as onClick does. Each tile gets its position as id and its PriceInfo as tag, which
	 * PriceClickListener reads.
	 */
	private void setVipPriceInfo(int chooseVipLevel)
	{
		priceViews.clear();
		if (isOpen)
		{
			if (priceResponse != null && priceResponse.priceTable.renewPrices.containsKey(chooseVipLevel))
			{
				priceList= new ArrayList<PriceInfo>();
				ArrayList<PriceInfo> mVipPriceViewList= new ArrayList<PriceInfo>();
				mVipPriceViewList= priceResponse.priceTable.renewPrices.get(chooseVipLevel);
				LogUtils.debug("", "mVipPriceViewList: " + mVipPriceViewList.size());
				// For level 1 the renew entries are shown in the order 3, 4, 5, 0, 1, 2, skipping
				// positions that don't exist. A six-entry list a0 to a5 becomes a3, a4, a5, a0,
				// a1, a2.
				if (chooseVipLevel == defaultVipLevel)
				{
					if (isIndexValid(3,mVipPriceViewList))
					{
						priceList.add(mVipPriceViewList.get(3));
					}
					if (isIndexValid(4,mVipPriceViewList))
					{
						priceList.add(mVipPriceViewList.get(4));
					}
					if (isIndexValid(5,mVipPriceViewList))
					{
						priceList.add(mVipPriceViewList.get(5));
					}
					if (isIndexValid(0,mVipPriceViewList))
					{
						priceList.add(mVipPriceViewList.get(0));
					}
					if (isIndexValid(1,mVipPriceViewList))
					{
						priceList.add(mVipPriceViewList.get(1));
					}
					if (isIndexValid(2,mVipPriceViewList))
					{
						priceList.add(mVipPriceViewList.get(2));
					}
				}else {
					// Other levels use the map's list object directly, so priceList refers to the
					// same list rather than a copy.
					priceList= priceResponse.priceTable.renewPrices.get(chooseVipLevel);
				}
				for (int i= 0; i < priceList.size(); i++ )
				{
					NobilityPriceInfoView tmpView= new NobilityPriceInfoView(context);
					// The id equals the tile's position, and PriceClickListener's switch depends
					// on it.
					tmpView.setId(i);
					tmpView.setTag(priceList.get(i));
					vipTimeContainer.addView(tmpView);
					priceViews.add(tmpView);

					daysText= (TextView) tmpView.findViewById(R.id.tv_days_01);
					fullPriceText= (TextView) tmpView.findViewById(R.id.tv_full_price);
					timeBadgeImage= (ImageView) tmpView.findViewById(R.id.iv_open_time_jiaobiao_01);
					priceContainer= (RelativeLayout) tmpView.findViewById(R.id.rl_price_container);
					tmpView.setOnClickListener(new PriceClickListener());

					daysText.setText(priceList.get(i).duration + "天");
					// Renew tiles show originalPrice, while open tiles show price.
					fullPriceText.setText(priceList.get(i).originalPrice + "");

					// Runs after each tile is added, so after the last pass the first tile is
					// highlighted and the panel shows its price and rebate. Each pass also resets
					// selectedPrice to entry 0.
					selectPrice(tmpView, 0);
					// Re-run on each pass so that tiles at position 3 and above, once they exist,
					// show the MengHuanBi icon instead of the diamond and rebate badges.
					hidePriceIcons();

				}
			}
		}
		else
		{
			if (priceResponse != null && priceResponse.priceTable.openPrices.containsKey(chooseVipLevel))
			{
				LogUtils.debug("", "setVipPriceInfo: mVipPriceRes=List: " + priceResponse.priceTable.openPrices + " chooseVipLevel: " + chooseVipLevel + " mVipPriceList: " + priceList);
				priceList= new ArrayList<PriceInfo>();
				priceList= priceResponse.priceTable.openPrices.get(chooseVipLevel);
				for (int i= 0; i < priceList.size(); i++ )
				{
					NobilityPriceInfoView tmpView= new NobilityPriceInfoView(context);
					tmpView.setId(i);
					tmpView.setTag(priceList.get(i));
					vipTimeContainer.addView(tmpView);
					priceViews.add(tmpView);

					daysText= (TextView) tmpView.findViewById(R.id.tv_days_01);
					fullPriceText= (TextView) tmpView.findViewById(R.id.tv_full_price);
					timeBadgeImage= (ImageView) tmpView.findViewById(R.id.iv_open_time_jiaobiao_01);
					priceContainer= (RelativeLayout) tmpView.findViewById(R.id.rl_price_container);
					tmpView.setOnClickListener(new PriceClickListener());

					daysText.setText(priceList.get(i).duration + "天");
					fullPriceText.setText(priceList.get(i).price + "");

					selectPrice(tmpView, 0);
					hidePriceIcons();

				}

			}
		}

	}

	/**
	 * Positions 3 and later are the MengHuanBi-priced entries, matching selectPrice's index > 2
	 * test. The first three tiles keep their layout defaults.
	 */
	private void hidePriceIcons()
	{
		if (priceViews != null && priceViews.size() > 3)
		{
			for (int i= 3; i < priceViews.size(); i++ )
			{
				priceViews.get(i).findViewById(R.id.iv_fanli_jiaobiao).setVisibility(View.GONE);
				priceViews.get(i).findViewById(R.id.iv_zuanshi_price).setVisibility(View.GONE);
				priceViews.get(i).findViewById(R.id.iv_menghuanbi_price).setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Highlights the tile at index and greys the rest, then fills the price line, currency icon,
	 * struck-through original price and rebate from priceList.get(index); index must be a valid
	 * priceList position. Positions above 2 count as MengHuanBi purchases: the rewards block and
	 * discount line are hidden and isMengHuanBi is set. That flag later picks the currency word in
	 * the confirm message and is passed to BuyConfirmDialog.
	 */
	private void selectPrice(View view, int index)
	{
		selectedPrice= priceList.get(index);
		for (int i= 0; i < priceViews.size(); i++ )
		{
			LogUtils.debug("", "refreshViewClickState: " + priceViews.size());
			if (index == i)
			{
				priceViews.get(i).findViewById(R.id.iv_open_time_jiaobiao_01).setVisibility(View.VISIBLE);
				priceViews.get(i).findViewById(R.id.rl_price_container).setBackgroundResource(R.drawable.nobility_purple_cornors);
			}
			else
			{
				priceViews.get(i).findViewById(R.id.iv_open_time_jiaobiao_01).setVisibility(View.GONE);
				priceViews.get(i).findViewById(R.id.rl_price_container).setBackgroundResource(R.drawable.nobility_grey_cornors);

			}
		}

		if (index > 2)
		{
			isMengHuanBi= true;
			rewardsContainer.setVisibility(View.INVISIBLE);
			diamondIcon.setVisibility(View.GONE);
			mengHuanBiIcon.setVisibility(View.VISIBLE);

			discountPriceText.setVisibility(View.GONE);
		}
		else
		{
			isMengHuanBi= false;
			rewardsContainer.setVisibility(View.VISIBLE);
			diamondIcon.setVisibility(View.VISIBLE);
			mengHuanBiIcon.setVisibility(View.GONE);
			discountPriceText.setVisibility(View.VISIBLE);
			discountPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}
		LogUtils.debug("", "refreshViewClickState: mVipPriceList: " + priceList + " index: " + index + " mChooseVipLevel: " + chooseVipLevel);
		// The original-price line appears only in renew mode for diamond entries; open mode always
		// hides it, overriding the branch above.
		if (isOpen)
		{
			if (isMengHuanBi)
			{
				discountPriceText.setVisibility(View.GONE);
			}
			else
			{
				discountPriceText.setVisibility(View.VISIBLE);
				discountPriceText.setText("原价 : " + priceList.get(index).originalPrice);
				discountPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
		}
		else
		{
			discountPriceText.setVisibility(View.GONE);

		}
		vipPriceText.setText(priceList.get(index).price + "");
		// The rebate is price times the level's rebate percentage divided by 100, cast to int; for
		// example, price 300 with rebate 10 gives 30. The rebate map for the current mode must
		// hold an entry for the chooseVipLevel field, so that field must already match the level
		// whose prices are shown.
		int backMoney= 0;
		if (isOpen)
		{
			backMoney= (int) ((priceList.get(index).price) * priceResponse.renewRebates.get(chooseVipLevel) / 100);
		}
		else
		{
			backMoney= (int) ((priceList.get(index).price) * priceResponse.openRebates.get(chooseVipLevel) / 100);
		}
		LogUtils.debug("", "refreshViewClickState: cost: " + backMoney + " mIsOpen:" + isOpen);
		rewardsText.setText(backMoney + "");
		LogUtils.debug("", "setVipPriceInfo: mFanLi: " + priceResponse.openRebates.get(chooseVipLevel) + " backMoney: " + (int) ((priceList.get(index).price) * priceResponse.openRebates.get(chooseVipLevel) / 100) + " tv_vip_rewards: " + rewardsText.getText());

	}

	/**
	 * Handles the five level tiles, the grey mask and the buy button by view id. For a level tile
	 * the order of steps matters. Old tiles are removed first because setVipPriceInfo doesn't
	 * remove them. chooseVipLevel is set before refreshOpenState compares it with currentVipLevel.
	 * isOpen is settled before setVipPriceInfo picks the renew or open table.
	 */
	@Override
	public void onClick(View v)
	{
		int id= v.getId();
		if (id == R.id.rl_huangdi)
		{
			vipTimeContainer.removeAllViews();
			chooseVipLevel= 5;
			refreshOpenState();

			updateWhenClick(0);
			setVipPriceInfo(5);
		}
		else if (id == R.id.rl_qinwang)
		{
			vipTimeContainer.removeAllViews();
			chooseVipLevel= 4;
			refreshOpenState();

			updateWhenClick(1);
			setVipPriceInfo(4);
		}
		else if (id == R.id.rl_jiangjun)
		{
			vipTimeContainer.removeAllViews();
			chooseVipLevel= 3;
			refreshOpenState();

			updateWhenClick(2);
			setVipPriceInfo(3);
		}
		else if (id == R.id.rl_qishi)
		{
			vipTimeContainer.removeAllViews();
			chooseVipLevel= 2;
			refreshOpenState();

			updateWhenClick(3);
			setVipPriceInfo(2);
		}
		else if (id == R.id.rl_jinwei)
		{
			vipTimeContainer.removeAllViews();
			chooseVipLevel= 1;
			refreshOpenState();

			updateWhenClick(4);
			setVipPriceInfo(1);
		}
		else if (id == R.id.nobility_grey_view)
		{
			// Tapping the dimmed area outside the panel closes it.
			hide();
		}
		else if (id == R.id.tv_buy_vip_view)
		{
			// Repeated taps are dropped, and without a network the method stops before the panel
			// is hidden.
			if (ClickUtil.isFastClick())
			{
				return;
			}
			if (!NetworkUtil.isNetworkAvailable(context))
			{
				SystemNotification.showNetworkUnavailable(context);
				return;
			}
			hide();

			// 400 ms is longer than the 360 ms slide-out in hide, so the confirm dialog appears
			// after the panel has moved away. The message is built when the runnable runs, from
			// selectedPrice and isMengHuanBi as they are at that moment.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					showConfirmDialog(isOpen, buildConfirmMessage(isOpen, selectedPrice.price, selectedPrice.duration));
				}
			}, 400);
		}

	}

	/**
	 * Renew mode is chosen only when the user holds a level, the tapped level equals it, and
	 * nobilityCard reports the nobility as still valid; every other case is open mode. For
	 * example, with currentVipLevel 3 and a valid card, the level-3 tile gives renew and all the
	 * others give open. nobilityCard must be non-null whenever the levels match.
	 */
	private void refreshOpenState()
	{
		if (currentVipLevel == 0)
		{
			isOpen= false;
			setOpenOrRenewVipUI(false);
		}
		else
		{
			if (currentVipLevel == chooseVipLevel)
			{
				if (nobilityCard.isNobilityValid())
				{
					isOpen= true;
					setOpenOrRenewVipUI(true);
				}
				else
				{
					isOpen= false;
					setOpenOrRenewVipUI(false);
				}
			}
			else
			{
				isOpen= false;
				setOpenOrRenewVipUI(false);
			}
		}
	}

	/**
	 * The parameter shadows the field. This method only redraws the labels and the discount line;
	 * it does not change isOpen.
	 */
	private void setOpenOrRenewVipUI(boolean isOpen)
	{
		updateOpenTexts(isOpen);

		if (isOpen)
		{
			discountPriceText.setVisibility(View.VISIBLE);
		}
		else
		{
			discountPriceText.setVisibility(View.GONE);

		}

	}

	/**
	 * Sends the purchase through the presenter with chooseVipLevel and anchorId, and handles the
	 * reply in the callback. type is 1 for open and 2 for renew, as showConfirmDialog passes it;
	 * it is sent to the server and also picks the _open or _renewal suffix of the result beacon.
	 * sn is the buy button's hash code, the same serial used for the follow-up requests in
	 * BuyConfirmHandler.
	 */
	private void requestBuy(long sn, int vipLevel, final int type, int duration, int cost_type)
	{
		RequestCallback buycallback = new RequestCallback(context) {
			@Override
			public void onRequestSucc(Object result)
			{
				BuyResult resultInfo= (BuyResult) result;
				handleBuyResult(resultInfo);
			}

			public void handleBuyResult(BuyResult resultInfo)
			{
				LogUtils.debug("", "buyNobility: NobilityBuyResult: " + resultInfo.resultCode);
				String typeString="";
				if (type == 1)
				{
					typeString="_open";
				}
				else
				{
					typeString="_renewal";
				}
				// Result code 0 means success. The new level is stored in the room model, a beacon
				// such as nobility_result_open_viplevel_3 is sent, and the success dialog is
				// queued with a BuyConfirmHandler. If showDialog returns a view, the dialog's
				// message line is hidden.
				if (resultInfo.resultCode == 0)
				{
					vipModel.setVipLevel(resultInfo.vipInfo.getLevel());
					LogUtils.debug("", "buyNobility: isOpen: " + isOpen + " resultInfo.m_rebate: " + resultInfo.rebate + " anchorName: " + anchorName + " isMengHuanBi: " + isMengHuanBi);
					BeaconResultReporter.report("nobility_result" + typeString + "_viplevel_" + chooseVipLevel, true, false, 0, null);

					View dialog = AlertDialogUtil.getInstance().showDialog(new BuyConfirmDialog(context, isOpen, resultInfo.rebate, anchorName, isMengHuanBi, chooseVipLevel, new BuyConfirmHandler(resultInfo)), AlertDialogType.CommonQueue);
					if (dialog != null)
					{
						dialog.findViewById(R.id.tv_alert_msg).setVisibility(GONE);
					}
				}
				else
				{
					// A failure reports its code in the beacon name, for example
					// nobility_result_renewal_viplevel_2_resultcode_5. Codes 9, 5 and 15 then get
					// their own dialogs, and any other code gets the generic failure notice.
					BeaconResultReporter.report("nobility_result" + typeString + "_viplevel_" + chooseVipLevel + "_resultcode_" + resultInfo.resultCode, false, false, 0, null);
					if (resultInfo.resultCode == 9)
					{
						showInvalidIdentityDialog();
						return;
					}
					else if (resultInfo.resultCode == 5)
					{
						showRechargeDialog();
						return;
					}
					else if (resultInfo.resultCode == 15)
					{
						showBalanceLowDialog();
						return;
					}
					SystemNotification.showRequestFailed(context);
				}
			}
		};

		LogUtils.debug("", "getCardBaseInformation: mChooseVipLevel: " + chooseVipLevel + " mAnchorID: " + anchorId);
		presenter.buyNobility(buycallback, sn, chooseVipLevel, type, duration, cost_type, anchorId);
	}

	/**
	 * Makes the tile at index the only selected level and redraws backgrounds and badges. The
	 * if/else always ends with levelChecked[index] true: a true flag stays true and a false one is
	 * flipped. index must be 0 to 4.
	 */
	private void updateWhenClick(int index)
	{
		LogUtils.debug("nibility", "updateWhenClick: index: " + index);
		chooseType= index;
		if (levelChecked[index])
		{
			levelChecked[index]= levelChecked[index];
		}
		else
		{
			levelChecked[index]= !levelChecked[index];
		}
		resetLevelChecks(index);
		refreshLevelBackgrounds();
		refreshLevelBadges();
	}

	private void resetTypeChecks(int index)
	{
		for (int i= 0; i < typeChecked.length; i++ )
		{
			if (i != index)
			{
				typeChecked[i]= false;
			}
		}
	}

	/**
	 * Clears every level flag except the one at index, keeping the single-selection rule.
	 */
	private void resetLevelChecks(int index)
	{
		for (int i= 0; i < levelChecked.length; i++ )
		{
			if (i != index)
			{
				levelChecked[i]= false;
			}
		}
	}

	/**
	 * Shows the corner badge only on the selected level tile.
	 */
	private void refreshLevelBadges()
	{
		for (int i= 0; i < levelBadges.length; i++ )
		{

			if (levelChecked[i])
			{
				levelBadges[i].setVisibility(View.VISIBLE);

			}
			else
			{
				levelBadges[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The selected level tile gets the purple background and the rest get grey.
	 */
	private void refreshLevelBackgrounds()
	{
		for (int i= 0; i < levelLayouts.length; i++ )
		{
			if (levelChecked[i])
			{
				levelLayouts[i].setBackgroundResource(R.drawable.nobility_purple_cornors);
			}
			else
			{
				levelLayouts[i].setBackgroundResource(R.drawable.nobility_grey_cornors);
			}
		}
	}

	/**
	 * Slides vipContainer down by its height plus the screen width over 360 ms, which moves it off
	 * screen. A call within 500 ms of the last started slide doesn't start the animator, so its
	 * listener never fires and the content stays; isShowing is still cleared.
	 */
	public void hide()
	{
		this.isShowing= false;
		ObjectAnimator mover= ObjectAnimator.ofFloat(vipContainer, "translationY", 0, vipContainer.getHeight() + DensityUtil.screenWidth);
		mover.setDuration(360);
		if (System.currentTimeMillis() - lastAnimateTime > 500)
		{
			lastAnimateTime= System.currentTimeMillis();
			mover.start();
		}

		// Adding the listener after start() still works, because the end callback arrives on a
		// later frame.
		mover.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{

			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				// After the slide, the inflated content is emptied and hidden rather than just
				// left off screen.
				HandlerUtil.getInstance().post(new Runnable() {

					@Override
					public void run()
					{
						nobilityContainer.removeAllViews();
						nobilityContainer.setVisibility(View.GONE);
					}
				});

			}

			@Override
			public void onAnimationCancel(Animator animation)
			{

			}
		});
	}

	/**
	 * Shown for result code 9; confirming asks the fragment to reload its nobility info.
	 */
	private void showInvalidIdentityDialog()
	{
		LogUtils.debug("", "vipRenewfailedDialog: getVipLevel: " + vipModel.getVipLevel() + " fragmentLevel: " + fragment.getFragmentVipLevel());

		AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder(null, "抱歉，您当前的贵族身份已失效，请重新尝试") {
			@Override
			public void clickOKButton()
			{
				fragment.refreshNobilityInfo();
			}

			@Override
			public String getTitle()
			{
				return "提示";
			}

			@Override
			public String okName()
			{
				return "确定";
			}
		}, AlertDialogType.CommonQueue);
	}

	/**
	 * Root of the inflated content, emptied and hidden when the hide animation ends.
	 */
	private RelativeLayout nobilityContainer;

	/**
	 * Builds the confirm text from the anchor name, price, currency, mode, duration and level
	 * name. For example, anchor A, price 300 in 炫贝, open mode and 30 days give 确定为【A】消耗300炫贝,
	 * 开通30天的 followed by the level name and 吗?. In open mode, when priceData says the user already
	 * holds a level from 1 to 5, a sentence is added saying those remaining days of the old level
	 * will be taken back. Without priceData or currentNobility, oldLevel stays 0 and no warning is
	 * added.
	 */
	private String buildConfirmMessage(boolean isOpen, int price, int duration)
	{
		int oldLevel= 0;
		int days= 0;

		if (priceData != null && priceData.currentNobility != null)
		{
			oldLevel= priceData.currentNobility.level;
			days= priceData.currentNobility.days;
		}

		String oldLev= vipModel.getVipLevelName(oldLevel);

		String type= isOpen ? "续费" : "开通";

		String rightPart= "】消耗" + price + (isMengHuanBi ? "梦幻币, " : "炫贝, ") + type + duration + "天的" + vipModel.getVipLevelName(chooseVipLevel) + "吗?";

		String msg= "确定为【" + anchorName + rightPart;

		if (false == isOpen)
		{
			if (oldLevel > 0 && oldLevel < 6)
			{
				String hasLevelMsg= "开通成功后，您原有的" + days + "天" + oldLev + "身份会被系统直接收回！";
				msg+= hasLevelMsg;
				LogUtils.debug(TAG, msg);
			}
		}

		return msg;
	}

	/**
	 * Queues the confirm dialog. isOpen is the parameter captured at tap time, and it picks the
	 * title, the button text and the request type. Confirming sends the vipType and duration
	 * beacons, plus a change beacon when anchorId differs from originalAnchorId, then calls
	 * requestBuy with type 1 for open or 2 for renew. These beacons report chooseType, the tile
	 * index, rather than chooseVipLevel.
	 */
	private void showConfirmDialog(final boolean isOpen, String msg)
	{

		ConfirmDialogBuilder builder= new ConfirmDialogBuilder(null, msg) {
			@Override
			public String getTitle()
			{
				return !isOpen ? "开通贵族" : "续费贵族";
			}

			@Override
			public String okName()
			{
				return !isOpen ? "开通" : "续费";
			}

			@Override
			public void cancelButton()
			{

			}

			@Override
			public void clickOKButton()
			{
				LogUtils.debug("", "onClickonClick: mChooseVipLevel: " + chooseVipLevel + " isOpen: " + isOpen + " mChooseVipType： " + chooseType + " type: 1" + " duartion: " + selectedPrice.duration + " cost_type: " + selectedPrice.costType);
				if (!isOpen)
				{
					HashMap map= new HashMap();
					map.put("vipType", String.valueOf(chooseType));
					BeaconReporter.report("nobility_open", map, true);

					map= new HashMap();
					map.put("duration", String.valueOf(selectedPrice.duration));
					BeaconReporter.report("nobility_open_duration", map, true);

					if (originalAnchorId != anchorId)
					{
						map= new HashMap();
						map.put("beforelevel", String.valueOf(currentVipLevel));
						map.put("afterlevel", String.valueOf(chooseType));
						BeaconReporter.report("nobility_open_change", map, true);
					}
					requestBuy(buyButton.hashCode(), chooseType, 1, selectedPrice.duration, selectedPrice.costType);
				}
				else
				{
					HashMap map= new HashMap();
					map.put("vipType", String.valueOf(chooseType));
					BeaconReporter.report("nobility_renewal", map, true);

					map= new HashMap();
					map.put("duration", String.valueOf(selectedPrice.duration));
					BeaconReporter.report("nobility_renewa_duration", map, true);

					if (originalAnchorId != anchorId)
					{
						map= new HashMap();
						map.put("beforelevel", String.valueOf(currentVipLevel));
						map.put("afterlevel", String.valueOf(chooseType));
						BeaconReporter.report("nobility_renewal_change", map, true);
					}
					requestBuy(buyButton.hashCode(), chooseType, 2, selectedPrice.duration, selectedPrice.costType);
				}

			}

			@Override
			public String cancelName()
			{
				return "取消";
			}
		};

		AlertDialogUtil.getInstance().showDialog(builder, AlertDialogType.CommonQueue);
	}

	// 梦幻币余额不足
	private void showBalanceLowDialog()
	{
		// Used for result code 15; it is a single alert with no follow-up action.
		AlertDialogUtil.showAlert("余额不足", null, "您的梦幻币余额不足，可通过领取每日工资、签到和热度宝箱等途径获得更多的梦幻币", AlertDialogType.CommonQueue);
	}

	// 炫贝余额不足，提示跳转充值
	private void showRechargeDialog()
	{
		// Used for result code 5; confirming sends a beacon and opens RechargeActivity.
		AlertDialogUtil.getInstance().showDialog(new ConfirmDialogBuilder(null, "您的炫贝余额不足，是否立即充值？") {
			@Override
			public void clickOKButton()
			{
				BeaconReporter.report("recharge_no_enough_diamond_nobility", null, true);
				FragmentSwitcher.getInstance().open(RechargeActivity.class);
			}

			@Override
			public void cancelButton()
			{
			}

			@Override
			public String cancelName()
			{
				return "取消";
			}

			@Override
			public String getTitle()
			{
				return "余额不足";
			}

			@Override
			public String okName()
			{
				return "充值";
			}
		}, AlertDialogType.CommonQueue);
	}

	/**
	 * Slides vipContainer up from below the screen to its resting place over 360 ms; unlike hide,
	 * this isn't throttled.
	 */
	public void show()
	{
		this.isShowing= true;
		ObjectAnimator mover= ObjectAnimator.ofFloat(vipContainer, "translationY", DensityUtil.screenWidth + vipContainer.getHeight(), 0);
		mover.setDuration(360);
		mover.start();
	}

	/**
	 * Holds the successful BuyResult. When execute is called, it refreshes whichever balance was
	 * spent, then reloads the anchor card. costType 0 re-queries diamonds and player info;
	 * costType 1 stores the MengHuanBi balance from the result. If the reloaded card shows a
	 * nobility, price info is requested again. The local vipModel shadows the field but comes from
	 * the same service lookup.
	 */
	private class BuyConfirmHandler implements BuyConfirmCallback
	{
		private BuyResult resultInfo;

		public BuyConfirmHandler(BuyResult resultInfo2)
		{
			resultInfo= resultInfo2;
		}

		@Override
		public void execute()
		{
			PlayerInfoModel playerModel= ServiceLocator.getInstance().getService(PlayerInfoModel.class);
			VideoRoomModel vipModel= ServiceLocator.getInstance().getService(VideoRoomModel.class);
			DiamondBalanceController diamondBalanceController= ServiceLocator.getInstance().getService(AuthModule.class);
			if (resultInfo.costType == 0)
			{
				LogUtils.debug(TAG, "cancelButton: m_balance: " + resultInfo.balance);
				LogUtils.info(TAG + "[Balance]", "(onBuyOKButtonClicked) :before queryDiamond..");
				diamondBalanceController.queryDiamond();
				playerModel.refreshPlayerInfo();
			}

			if (resultInfo.costType == 1)
			{
				vipModel.setMengHuanBiBalance(resultInfo.mengHuanBiBalance);
			}

			RequestCallback callback = new RequestCallback(context) {
				@Override
				public void onRequestSucc(Object result)
				{
					AnchorCardInfo anchorCardInfo= (AnchorCardInfo) result;
					handleCardInfo(anchorCardInfo);
				}
				public void handleCardInfo(AnchorCardInfo anchorCardInfo){
					if(anchorCardInfo.hasNobility()){
						presenter.requestPriceInfo(buyButton.hashCode());
					}
				}
			};
			vipModel.getAnchorCard(anchorId, callback, buyButton.hashCode());
		}
	}

	/**
	 * A single action run for a confirmed purchase; BuyConfirmHandler is the implementation here.
	 */
	public static interface BuyConfirmCallback
	{
		void execute();
	}

	/**
	 * Selects the tapped duration tile by its id, which is its position, and scrolls the strip so
	 * the tile stays in view. selectedPrice is taken from the tag, which holds the same entry as
	 * priceList at that position. The scroll math assumes each tile is 98 dp wide and the viewport
	 * is as wide as the screen.
	 */
	private class PriceClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			LogUtils.debug("OnClickListenerImpl", "OnClickListenerImpl: setVipPriceInfo: v.getId(): " + v.getId());
			selectedPrice= (PriceInfo) v.getTag();
			int offset_scroll= 0;
			switch (v.getId())
			{
			case 0:
				selectPrice(v, 0);
				// If the first tile's left edge is left of the scroll position, scrollTo gets a
				// negative x, which HorizontalScrollView clamps to the start of the strip.
				if (priceScrollView.getScrollX() > v.getX())
				{
					offset_scroll= (int) (v.getX() + DensityUtil.dpToPx(98));
					priceScrollView.scrollTo(-offset_scroll, (int) v.getY());
				}
				break;
			case 1:
				selectPrice(v, 1);
				if (priceScrollView.getScrollX() > v.getX())
				{
					// Scrolls left just enough to put the tile's left edge at the viewport's left
					// edge; for example, scrollX 300 and tile x 200 scroll by -100.
					offset_scroll= (int) (priceScrollView.getScrollX() - v.getX());
					priceScrollView.scrollBy(-offset_scroll, 0);
				}
				break;
			case 2:
				selectPrice(v, 2);
				if (priceScrollView.getScrollX() > v.getX())
				{
					offset_scroll= (int) (priceScrollView.getScrollX() - v.getX());
					priceScrollView.scrollBy(-offset_scroll, 0);
				}
				break;
			case 3:
				selectPrice(v, 3);

				// When the tile's right edge (x plus 98 dp) passes the viewport's right edge, the
				// strip scrolls right by the overflow plus 23 dp. Example at 3 px per dp: x 900,
				// scrollX 0 and screen width 1080 give 900 + 294 - 1080 + 69 = 183 px.
				if ((v.getX() + DensityUtil.dpToPx(98)) > priceScrollView.getScrollX() + DensityUtil.screenWidth)
				{
					offset_scroll=
							(int) ((v.getX() + DensityUtil.dpToPx(98)) - (priceScrollView.getScrollX() + DensityUtil.screenWidth) + DensityUtil.dpToPx(23));
					priceScrollView.scrollBy(offset_scroll, 0);
					LogUtils.debug("", "OnClickListenerImpl: offset: " + offset_scroll + " scroll_open_price: " + priceScrollView.getX());

				}
				break;
			case 4:
				selectPrice(v, 4);
				if ((v.getX() + DensityUtil.dpToPx(98)) > priceScrollView.getScrollX() + DensityUtil.screenWidth)
				{
					offset_scroll=
							(int) ((v.getX() + DensityUtil.dpToPx(98)) - (priceScrollView.getScrollX() + DensityUtil.screenWidth) + DensityUtil.dpToPx(23));
					LogUtils.debug("", "OnClickListenerImpl: offset: " + offset_scroll + " scroll_open_price: " + priceScrollView.getX());
					priceScrollView.scrollBy(offset_scroll, 0);
				}
				break;
			case 5:
				selectPrice(v, 5);
				// The last position compares the raw x with the screen width, ignoring the current
				// scroll, and scrolls by the difference.
				if (v.getX() > DensityUtil.screenWidth)
				{
					offset_scroll= (int) (v.getX() - DensityUtil.screenWidth);
					priceScrollView.scrollBy(offset_scroll, 0);
				}
				break;

			// Ids above 5 leave the selection unchanged.
			default:
				break;
			}

		}

	}

	/**
	 * Returning false drops each ACTION_MOVE before any child sees it, so the duration strip can't
	 * be dragged unless level 1 is chosen. Taps and the programmatic scrolling in
	 * PriceClickListener still work.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// 非禁卫等级时拦截滑动事件
		if (ev.getAction() == MotionEvent.ACTION_MOVE&&chooseVipLevel!=1)
		{
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}
}
