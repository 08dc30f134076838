/*
 * A bottom overlay panel lets the user take a queue number for one service zone, either for a
 * public room or for a one-to-one room. showWithZone opens the panel, stores the zone and resets
 * the queue text to placeholders. The caller then passes ticket info to setDatas and calls
 * notifyDataChanged to show the real queue counts. Tapping either room row shows a loading dialog
 * and passes the stored zone and a room-type value to OnTakeNumberListener. Tapping the cancel row
 * hides the panel.
 */
package com.h3d.qqx5.ui.view.custom_hall;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.h3d.qqx5.framework.ui.BaseShadeView;
import com.h3d.qqx5.model.custom_hall.event.CEventTakeTicket;
import com.h3d.qqx5.model.custom_hall.event.ZoneTicketInfoEvent;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class CustomHallNumberGetterView extends BaseShadeView implements View.OnClickListener{

	private final String TAG = "CustomHallNumberGetterView";

	private LinearLayout mContainer;
	private LinearLayout mPubContainer;
	private ChatItemTextView mPubText;
	private LinearLayout mPrivateContainer;
	private ChatItemTextView mPrivateText;
	private LinearLayout mCancelContainer;

	private int mZoneId;
	private String mZoneName;

	/**
	 * Holds the last ticket info given to setDatas. Only notifyDataChanged reads it, and
	 * resetToDefaultData clears it each time showWithZone runs.
	 */
	private ZoneTicketInfoEvent mDatas;

	private OnTakeNumberListener mListener;


	public CustomHallNumberGetterView(Context context) {
		this(context,null);
	}

	public CustomHallNumberGetterView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public CustomHallNumberGetterView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		initView();
	}
	private void initView() {
		LogUtils.debug(TAG, "(initView) ");

		// The layout is inflated without attaching it, so placeholder text can be filled in before
		// addView attaches it below.
		mRootView = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.question_number_getter_view_layout,this, false);
		mContainer = (LinearLayout)mRootView.findViewById(R.id.ll_number_getter_container);
		mPubContainer = (LinearLayout)mRootView.findViewById(R.id.ll_number_getter_pub_container);
		mPubText = (ChatItemTextView)mRootView.findViewById(R.id.tv_number_getter_pub);
		mPrivateContainer = (LinearLayout)mRootView.findViewById(R.id.ll_number_getter_private_container);
		mPrivateText = (ChatItemTextView)mRootView.findViewById(R.id.tv_number_getter_private);
		mCancelContainer = (LinearLayout)mRootView.findViewById(R.id.ll_number_getter_cancel);

		// The pair (-1, -1) is the sentinel that makes refreshListCount show dashes in place of
		// counts until real data arrives.
		refreshListCount(-1, -1);
		addView(mRootView);

		mPubContainer.setOnClickListener(this);
		mPrivateContainer.setOnClickListener(this);
		mCancelContainer.setOnClickListener(this);

		// Both animators target mContainer, so they can only be built after the findViewById
		// lookups above. If they were built earlier, they would animate a null target.
		setViewShowAnimator(getViewShowAnimator());
		setViewHideAnimator(getViewHideAnimator());
		
		changeShadeBGColor(mContext.getResources().getColor(R.color.fifty_percent_trans_black));
	}

	@Override
	protected Animator getViewShowAnimator() {

		// The panel slides from a full screen height below its place up to 0 while the shade fades
		// in to half opacity. The two play calls run both animations together, and the 360 ms
		// duration set on the AnimatorSet applies to both.
		ObjectAnimator containerAnimator =  ObjectAnimator.ofFloat(mContainer, "translationY", DensityUtil.screenHeight,0);
		ObjectAnimator shaderAnimator = ObjectAnimator.ofFloat(v_base_view_background, "alpha", 0f,0.5f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(360);
		animatorSet.play(containerAnimator);
		animatorSet.play(shaderAnimator);
		return animatorSet;
	}

	@Override
	protected Animator getViewHideAnimator() {

		// This mirrors the show animation: the panel slides back down by one screen height while
		// the shade fades out to fully transparent.
		ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(mContainer, "translationY", 0, DensityUtil.screenHeight);

		ObjectAnimator shaderAnimator = ObjectAnimator.ofFloat(v_base_view_background, "alpha", 0.5f,0);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(360);
		animatorSet.play(containerAnimator);
		animatorSet.play(shaderAnimator);


		return animatorSet;
	}
	@Override
	public void onClick(View v) {
		// Fast repeated taps are dropped so a double tap cannot send two take-number requests.
		if(ClickUtil.isFastClick())
			return;

		switch(v.getId())
		{
		case R.id.ll_number_getter_pub_container:
		{
			LogUtils.info(TAG, "(onClick) ll_number_getter_pub_container" +
							   " mZoneId:"+mZoneId+"_mZoneName:"+mZoneName);
			// The loading dialog is shown before the listener null check. This class never
			// dismisses it.
			AlertDialogUtil.getInstance().showLoadDialog();
			if(mListener!=null)
			{
				// The room type is passed as the enum's raw integer value, not as the enum itself.
				mListener.onTakeNumber(mZoneId, mZoneName, CEventTakeTicket.EnumServiceRoomRoomType.ESRRT_Common.swigValue());
			}
		}
			break;
		case R.id.ll_number_getter_private_container:
		{
			LogUtils.info(TAG, "(onClick) ll_number_getter_private_container" +
						   " mZoneId:"+mZoneId+"_mZoneName:"+mZoneName);
			AlertDialogUtil.getInstance().showLoadDialog();
			if(mListener!=null)
			{
				mListener.onTakeNumber(mZoneId, mZoneName, CEventTakeTicket.EnumServiceRoomRoomType.ESRRT_Private.swigValue());
			}
		}
			break;
		case R.id.ll_number_getter_cancel:
		{
			LogUtils.info(TAG, "(onClick) ll_number_getter_cancel");
			hideView();
		}
		break;
		}

	}

	/**
	 * The zone is stored after showView, and the reset below then replaces any counts and data
	 * left from a previously shown zone.
	 */
	public void showWithZone(int zoneid, String zoneName)
	{
		LogUtils.info(TAG, "(showView) zoneId:"+zoneid+"_zoneName:"+zoneName);

		super.showView();
		mZoneId = zoneid;
		mZoneName = zoneName;
		resetToDefaultData();
	}

	private void resetToDefaultData() {
		LogUtils.debug(TAG, "(resetToDefualtData) ");

		refreshListCount(-1, -1);
		mDatas = null;
	}

	/**
	 * This only stores the data and draws nothing until notifyDataChanged runs. A later
	 * showWithZone discards it.
	 */
	public void setDatas(ZoneTicketInfoEvent cEventGetQuestionInqueryDataRes)
	{
		LogUtils.info(TAG, "(setDatas) cEventGetQuestionInqueryDataRes:"+cEventGetQuestionInqueryDataRes);
		this.mDatas = cEventGetQuestionInqueryDataRes;
	}

	public void notifyDataChanged()
	{
		LogUtils.info(TAG, "(notifyDataChanged) ");

		// When no data is stored, the current text is left as it is and an error is logged.
		if(mDatas!=null)
		{
			refreshListCount(mDatas.publicQueueCount,mDatas.privateQueueCount);
		}else
		{
			LogUtils.error(TAG, "(notifyDataChanged) mCEventGetServiceZoneTicketInfoRes is null");
		}

	}

	/**
	 * Placeholders appear only when both counts are -1. For example, (3, -1) takes the else branch
	 * and shows 3 people for public and -1 people for private.
	 */
	private void refreshListCount(int pubListCount, int privateListCount) {
		LogUtils.debug(TAG, "(refreshListCount) pubListCount:"+pubListCount+"_privateListCount:"+privateListCount);


		if(pubListCount == -1&&privateListCount == -1)
		{
			mPubText.setText("取"+ViewMeasureUtils.colorize(mContext.getResources().getColor(R.color.gift_default),"公共房间")+"排号 队列 : ---");
			mPrivateText.setText("取"+ViewMeasureUtils.colorize(mContext.getResources().getColor(R.color.gift_default),"1对1房间")+"排号 队列 : ---");

		}else
		{
			mPubText.setText("取"+ViewMeasureUtils.colorize(mContext.getResources().getColor(R.color.gift_default),"公共房间")+"排号 队列 : "+pubListCount+"人");
			mPrivateText.setText("取"+ViewMeasureUtils.colorize(mContext.getResources().getColor(R.color.gift_default),"1对1房间")+"排号 队列 : "+privateListCount+"人");
		}
	}

	public void setQuestionInquiryNumberGetterListener(OnTakeNumberListener listener)
	{
		this.mListener = listener;
	}
	public static interface OnTakeNumberListener
	{
		public void onTakeNumber(int zoneId,String zoneName,int roomType);
	}
}
