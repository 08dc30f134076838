/*
 * Queues room gifts and plays them on two display items, an upper one and a lower one. addGiftData
 * puts each gift in the own queue or the others' queue, then playNextEffect peeks at the head of
 * the queue. That gift goes as a continuation to an active item already showing the same gift, or
 * else to whichever items are not visible, lower first. Both items report finished hide animations
 * through hideListener into gotoNextLoopGift, which can mark the item inactive and plays on. The
 * remaining setters forward each value to both items.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.h3d.qqx5.bean.video.GiftData;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.activity.ActivityModel;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 礼物飞星板控制
 */
public class GiftBaseBoard extends RelativeLayout
{
	public static final String TAG = "GiftBaseBoard";
	private String uiTag = "";

	// 保存自己的赠送礼物
	private ArrayList<GiftData> ownGiftDatas = new ArrayList<GiftData>();
	// 保存他人或主播的赠送礼物
	private ArrayList<GiftData> otherGiftDatas = new ArrayList<GiftData>();

	// 上方礼物展示控件
	private GiftBaseBoardItem upItem;
	// 下方礼物展示控件
	private GiftBaseBoardItem downItem;

	private View rootView;
	private LayoutInflater inflater;

	/**
	 * These tags are handed to the items in bindViews; gotoNextLoopGift maps 0 to upItem and every
	 * other value to downItem.
	 */
	private final int upItemTag = 0;
	private final int downItemTag = 1;
	private Context context;

	private ActivityModel activityModel;

	private GiftBaseBoardItem.PositionListener activityCallback;

	/**
	 * 他人礼物循环使用列表长度
	 */
	public static final int MAX_OTHER_GIFTS = 100;

	/**
	 * 外部调用入口
	 * 
	 * @param giftAgain
	 *            是否连送
	 * @param giftData
	 *            礼物数据
	 */
	public void addGiftData(boolean giftAgain, GiftData giftData)
	{
		LogUtils.debug(TAG, "GiftData_addGiftData:" + giftData + "---giftAgaing:" + giftAgain);
		// Dereferences giftData, so a null gift throws; the repeat-send flag is stored on the gift
		// and travels with it through the queue.
		giftData.setGiftAgain(giftAgain);
		// 处理插入自己赠送能或他人或主播赠送礼物到队列
		insertGiftData(giftData);

		// 礼物特效入队
		playNextEffect();
	}

	/**
	 * 处理插入自己赠送能或他人或主播赠送礼物到队列
	 */
	private void insertGiftData(GiftData giftData)
	{
		// 插入自己赠送礼物到队列
		if (giftData.isSelf())
		{
			// The own queue has no size cap, unlike the others' queue.
			ownGiftDatas.add(giftData);
		}
		// 插入其他人或主播赠送礼物到队列
		else
		{
			insertOthersGiftShowToList(giftData);
		}
	}

	/**
	 * 礼物队列的数据数量
	 */
	private int getShowGiftListTotalSize()
	{
		return ownGiftDatas.size() + otherGiftDatas.size();
	}

	private int getOwnGiftListSize()
	{
		return ownGiftDatas.size();
	}

	/**
	 * 礼物item隐藏动画结束后，继续播放队列中的下一个礼物
	 */
	private boolean gotoNextLoopGift(int position, boolean isHide)
	{
		// 礼物队列为空
		if (getShowGiftListTotalSize() == 0)
		{
			LogUtils.debug(TAG, "GiftData_gotoNextLoopGift : 无满足条件元素_itemTag:" + position + "---isFromHide:" + isHide);
			// Only a dismissing hide marks the item inactive, whether or not gifts remain queued.
			if (isHide)
			{
				if (position == 0)
				{
					upItem.markInactive();
				}
				else
				{
					downItem.markInactive();
				}
			}
		}
		// 礼物队列有内容
		else
		{
			LogUtils.debug(TAG, "GiftData_gotoNextLoopGift : 存在满足条件元素_itemTag:" + position + "---isFromHide:" + isHide);
			if (isHide)
			{
				if (position == 0)
				{
					upItem.markInactive();
				}
				else
				{
					downItem.markInactive();
				}
			}
			// The item is marked inactive before this call, so playNextEffect no longer picks it
			// as a continuation target.
			playNextEffect();
		}

		return false;
	}

	/**
	 * 插入他人送出的礼物
	 */
	private void insertOthersGiftShowToList(GiftData giftData)
	{
		// At MAX_OTHER_GIFTS (100) entries the oldest, at index 0, is dropped before appending, so
		// the list stays at 100; for example, the 101st gift evicts the first.
		if (otherGiftDatas.size() >= MAX_OTHER_GIFTS)
		{
			LogUtils.debug(TAG, "insertOthersGiftShowToList_remove_num:" + otherGiftDatas.get(0).getNum() + "---remove:" + String.valueOf(otherGiftDatas.get(0)));
			otherGiftDatas.remove(0);
		}

		otherGiftDatas.add(giftData);
		LogUtils.debug(TAG, "insertOthersGiftShowToList_add:" + giftData + "---mOtherGiftDatas.size():" + otherGiftDatas.size());
	}

	/**
	 * 礼物播放
	 */
	private void playNextEffect()
	{
		// Only peeks: the gift stays queued until removeGiftData takes it out.
		GiftData nextGiftData = getNextGiftData();
		LogUtils.debug(TAG, "playNextEffect:" + nextGiftData);
		if (nextGiftData == null)
		{
			return;
		}

		// 已在展示同一礼物的控件优先接续播放，否则重新分配控件
		if (downItem.isActive() && downItem.isSameGift(nextGiftData))
		{
			// The lower item is tested first, so if both items show the same gift, the lower one
			// gets the continuation.
			removeGiftData(nextGiftData);
			downItem.changeToContinuation(nextGiftData);
		}
		else if (upItem.isActive() && upItem.isSameGift(nextGiftData))
		{
			removeGiftData(nextGiftData);
			upItem.changeToContinuation(nextGiftData);
		}
		else
		{
			// Neither active item matches, so each free slot takes its own fresh head of the
			// queue.
			playEffects();
		}
	}

	/**
	 * The lower slot fills first. With both slots free and queue [A, B], the lower item gets A and
	 * the upper gets B; with only [A], the upper finds nothing.
	 */
	private void playEffects()
	{
		// 播放底层的礼物飞星
		playBottomEffect();
		// 播放顶层的礼物飞星
		playTopEffect();
	}

	/**
	 * 播放底层的礼物飞星
	 */
	private void playBottomEffect()
	{
		boolean flag = downItem != null && downItem.isVisible();
		LogUtils.debug(TAG, "GiftData_playBottomEffectView_flag:" + flag);
		if (flag)
		{
			// A visible lower item is busy, so its slot is left alone until a later call finds it
			// hidden.
			return;
		}

		GiftData giftData = getNextGiftData();

		// 队列不为空时取出并播放
		if (giftData != null)
		{
			removeGiftData(giftData);
			if (giftData.isContinuation())
			{
				downItem.showContinuationGift(giftData);
			}
			else
			{
				downItem.showSingleGift(giftData);
			}
		}
	}

	/**
	 * 播放顶层的礼物飞星
	 */
	private void playTopEffect()
	{
		boolean flag = upItem != null && upItem.isVisible();
		LogUtils.debug(TAG, "GiftData_playTopEffectView_flag:" + flag);
		if (flag)
		{
			return;
		}

		// Reads the head again after playBottomEffect may have taken one, so the upper item gets
		// the following gift.
		GiftData giftData = getNextGiftData();

		// 队列不为空时取出并播放
		if (giftData != null)
		{
			removeGiftData(giftData);
			if (giftData.isContinuation())
			{
				upItem.showContinuationGift(giftData);
			}
			else
			{
				upItem.showSingleGift(giftData);
			}
		}
	}

	/**
	 * 通过判断自己礼物和他人礼物队列是否有内容，来获取礼物
	 */
	private GiftData getNextGiftData()
	{
		// Own gifts always come first: the others' queue is read only when the own queue is empty.
		GiftData giftData = null;
		// 自己的礼物队列存在数据
		if (ownGiftDatas != null && !ownGiftDatas.isEmpty())
		{
			// A common-activity gift at the head while the activity is closed is discarded and the
			// method recurses, so a run of them is skipped. When the own queue empties this way,
			// the recursion falls through to the others' queue, and it ends with null once both
			// are empty.
			if (ownGiftDatas.get(0).isCommonActivityGift() && !activityModel.isCommonActivityOpen())
			{
				LogUtils.debug(TAG, "GiftData mOwnGiftDatas !commonActivityIsOpen && giftData.isCommonActivityGift()");
				ownGiftDatas.remove(0);
				giftData = getNextGiftData();
			}
			else
			{
				giftData = ownGiftDatas.get(0);
			}
		}
		// 其他人或主播的礼物队列存在数据
		else if (otherGiftDatas != null && !otherGiftDatas.isEmpty())
		{
			if (otherGiftDatas.get(0).isCommonActivityGift() && !activityModel.isCommonActivityOpen())
			{
				LogUtils.debug(TAG, "GiftData mOtherGiftDatas !commonActivityIsOpen && giftData.isCommonActivityGift()");
				otherGiftDatas.remove(0);
				giftData = getNextGiftData();
			}
			else
			{
				giftData = otherGiftDatas.get(0);
			}
		}

		return giftData;
	}

	private void removeGiftData(GiftData giftData)
	{
		LogUtils.debug(TAG, "GiftData_removeGiftData:" + giftData.getGiftId() + "---giftname:" + giftData.getGiftName() + "---self:" + giftData.isSelf());
		// Picks the list by isSelf, matching insertGiftData; remove(Object) drops the first
		// element equal to giftData, which is not necessarily index 0.
		if (giftData.isSelf())
		{
			if (ownGiftDatas != null && ownGiftDatas.size() > 0)
			{
				ownGiftDatas.remove(giftData);
			}
		}
		else
		{
			if (otherGiftDatas != null && otherGiftDatas.size() > 0)
			{
				otherGiftDatas.remove(giftData);
			}
		}
	}

	/**
	 * 清理礼物队列
	 */
	public void clearGifts()
	{
		// Only the queues are emptied; gifts already showing on the items are not touched.
		if (ownGiftDatas != null)
		{
			ownGiftDatas.clear();
		}
		if (otherGiftDatas != null)
		{
			otherGiftDatas.clear();
		}
	}

	/**
	 * 保存礼物动画监听
	 */
	private GiftBaseBoardItem.HideAnimationListener hideListener = new GiftBaseBoardItem.HideAnimationListener()
	{

		@Override
		public boolean onHide(int itemTag, boolean isDismiss)
		{
			// Both items share this listener, and itemTag identifies which one finished hiding.
			return gotoNextLoopGift(itemTag, isDismiss);
		}
	};

	public GiftBaseBoard(Context context)
	{
		super(context);
		inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns this board itself as rootView, and the two items
		// are found among its children.
		rootView = inflater.inflate(R.layout.room_giftbaseboard_layout, this, true);
		bindViews();
	}

	public GiftBaseBoard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.room_giftbaseboard_layout, this, true);
		bindViews();
	}

	public GiftBaseBoard(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.room_giftbaseboard_layout, this, true);
		bindViews();
	}

	private void bindViews()
	{
		// Cached once for the activity check in getNextGiftData; this must run after inflation,
		// since it looks up the two items in the inflated tree.
		activityModel = ServiceLocator.getInstance().getService(ActivityModel.class);
		upItem = (GiftBaseBoardItem) rootView.findViewById(R.id.gbbi_up);
		downItem = (GiftBaseBoardItem) rootView.findViewById(R.id.gbbi_down);
		upItem.setHideAnimationCompleteListener(hideListener);
		downItem.setHideAnimationCompleteListener(hideListener);
		upItem.setItemTag(upItemTag);
		downItem.setItemTag(downItemTag);
	}

	public void setCommonActivityEffectsCallBack(GiftBaseBoardItem.PositionListener position)
	{
		this.activityCallback = position;
		// Both items get the same callback; the boolean is true only for the lower item.
		upItem.setBoardListener(activityCallback, false);
		downItem.setBoardListener(activityCallback, true);
	}

	public void setBaseFragment(BaseFragment mBaseFragment)
	{
		upItem.setBaseFragment(mBaseFragment);
		downItem.setBaseFragment(mBaseFragment);
	}

	public void addTestGifts()
	{
		// Posts ten gifts, each with a 1 ms delay; indices 0 to 3 share combo id 999, with 1 to 3
		// flagged as repeat sends, and 4 to 9 are plain single sends.
		for (int i = 0; i < 10; i++)
		{
			final int index = i;
			HandlerUtil.getInstance().postDelayed(1L, new Runnable()
			{
				@Override
				public void run()
				{
					GiftData giftData_test = new GiftData();
					giftData_test.setPlayerName("玩家" + index);

					giftData_test.setGiftName("礼物名称" + index);
					giftData_test.setGiftId(1000);
					giftData_test.setGiftCount(100);

					boolean flag;
					if (index <= 3)
					{
						giftData_test.setComboCount(999);

						giftData_test.setComboId(999L);

						flag = index != 0;
					}
					else
					{
						flag = false;
					}

					giftData_test.setGiftAgain(flag);

					addGiftData(flag, giftData_test);

					LogUtils.debug(TAG, "GiftData_test:" + giftData_test);
				}
			});
		}
	}

	public void setUITag(String tag)
	{
		this.uiTag = tag;
	}

	/**
	 * 向特效顶层和底层都设置UITag
	 * 
	 * @param uiTag
	 */
	public void setTag(String uiTag)
	{
		// Overloads View.setTag(Object) for String arguments: it forwards the value to both items
		// and leaves this view's own tag unset.
		upItem.setUITag(uiTag);
		downItem.setUITag(uiTag);
	}

	public void setOnPlayerHeaderClickListener(GiftBaseBoardItem.PlayerHeaderClickListener listener)
	{
		upItem.setOnPlayerHeaderClickListener(listener);
		downItem.setOnPlayerHeaderClickListener(listener);
	}

	public void setFullScreen(boolean fullscreen)
	{
		upItem.setIsFullScreen(fullscreen);
		downItem.setIsFullScreen(fullscreen);
	}

	/**
	 * 转屏时：隐藏底层 清除底层动画、隐藏、复位
	 */
	public void hideWhenConfigurationChanged()
	{
		LogUtils.debug(TAG, "(hideGiftBaseBoardItemWhenConfigurationChanged) 清除底层anim");
		// Animations are cleared before each item is reset, and the gift queues themselves are
		// kept.
		upItem.clearAnimation();
		downItem.clearAnimation();
		upItem.resetItem();
		downItem.resetItem();
	}

	public void updateItemLayout(int firstViewVisibility)
	{
		upItem.adjustTranslationX(firstViewVisibility);
		downItem.adjustTranslationX(firstViewVisibility);
	}

	public void setVoiceType(String type)
	{
		upItem.setVoiceType(type);
		downItem.setVoiceType(type);
	}

}
