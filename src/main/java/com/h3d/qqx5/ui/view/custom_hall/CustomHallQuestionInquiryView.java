/*
 * A customer-service inquiry page starts in a loading state. Once data arrives it shows up to
 * three FAQ rows, a self-service entry, the service open time and one row per service zone with
 * its queue counts and a take-number button. The owner supplies data through setDatas followed by
 * notifyDataChanged, and reports failures through refreshFailed. InquiryListener receives retry
 * requests and zone taps. FAQ and self-service taps send a Beacon report and open
 * InAppWebViewFragment through FragmentSwitcher, with the URL and title passed as switcher
 * arguments. saveTimeCache, resetTimeCache and refreshIfNeedReload share mLastLoadTime to ask the
 * owner for a fresh load once RELOAD_INTERVAL has passed.
 */
package com.h3d.qqx5.ui.view.custom_hall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.qqx5.model.custom_hall.CustomHallModel;
import com.h3d.qqx5.model.custom_hall.event.FaqItem;
import com.h3d.qqx5.model.custom_hall.event.NumberGetterZone;
import com.h3d.qqx5.model.custom_hall.event.QuestionInquiryDataEvent;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.system_setting.InAppWebViewFragment;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class CustomHallQuestionInquiryView extends RelativeLayout{
	private Context mContext;
	private View mRootView;

	private final String TAG = "CustomHallQuestionInquiryView";

	private ScrollView mScrollView;
	private TextView mFaqTitle;
	private LinearLayout mFaqList;
	private LinearLayout mNumberGetterTitle;
	private ChatItemTextView mSelectServerTitle;
	private LinearLayout mFaqSelfService;
	private LinearLayout mNumberGetterList;
	private LoadingView mLoadingView;

	/**
	 * Row heights are converted from dp to pixels once and reused for every generated row.
	 */
	private final int mFaqItemHeight = DensityUtil.dpToPx(44);
	private final int mNumberGetterItemHeight = DensityUtil.dpToPx(53);

	private InquiryListener mListener;

	private TextView mOpenTimeText;

	private QuestionInquiryDataEvent mInquiryData;

	/**
	 * The interval is in milliseconds and is compared against the time since mLastLoadTime.
	 */
	private final int RELOAD_INTERVAL = 300000;

	/**
	 * A value of 0 means nothing has been cached. With 0, the elapsed time in refreshIfNeedReload
	 * is the current epoch time in milliseconds, which exceeds the interval, so a reload is
	 * requested.
	 */
	private long mLastLoadTime = 0;

	/**
	 * This model is used only to build parameters for Beacon reports.
	 */
	private VideoModel mReportParamBuilder;

	private CustomHallModel mHallModel = null;

	public CustomHallQuestionInquiryView(Context context) {
		this(context, null);
	}

	public CustomHallQuestionInquiryView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}


	public CustomHallQuestionInquiryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mContext = context;

		// Because the layout is attached to this view, the lookups through mRootView search this
		// view's own children.
		mRootView = LayoutInflater.from(context).inflate(R.layout.question_inquiry_layout, this, true);
		init();
	}

	private void init()
	{
		LogUtils.debug(TAG, "(init) ");
		// Both services are fetched before any row can be built. The loading view is then shown
		// right away, so a new page stays in the loading state until notifyDataChanged hides it.
		mHallModel = ServiceLocator.getInstance().getService(CustomHallModel.class);
		mReportParamBuilder = ServiceLocator.getInstance().getService(VideoModel.class);
		initViews();
		showAndBeginLoading();
	}

	private void initViews() {

		LogUtils.debug(TAG, "(initView) ");

		mScrollView = (ScrollView)mRootView.findViewById(R.id.sv_question_inqueiry);
		mFaqTitle = (TextView)mRootView.findViewById(R.id.tv_faq_title);
		mFaqList = (LinearLayout)mRootView.findViewById(R.id.ll_faq_list);
		mNumberGetterTitle = (LinearLayout)mRootView.findViewById(R.id.ll_number_getter_title);
		mSelectServerTitle = (ChatItemTextView)mRootView.findViewById(R.id.tv_select_server_area_small_title);
		mFaqSelfService = (LinearLayout)mRootView.findViewById(R.id.ll_faq_self_service);
		mNumberGetterList = (LinearLayout)mRootView.findViewById(R.id.ll_number_getter_list);
		mLoadingView = (LoadingView)mRootView.findViewById(R.id.lv_loading);
		mOpenTimeText = (TextView)mRootView.findViewById(R.id.tv_customopen_time);



		// The hint is built from three pieces, and only the middle piece is wrapped in the
		// wait-text color.
		String s1 = "选择专区取号，取号后请关注";
		String s2 = ViewMeasureUtils.colorize(mContext.getResources().getColor(R.color.select_server_wait_text_color), "等待浮窗");
		String s3 = "，等待客服叫号";
		String pre_str = s1+s2+s3;
		mSelectServerTitle.setText(pre_str);
	}

	private void showAndBeginLoading(){
		LogUtils.debug(TAG, "(showAndBeginLoading) ");

		mLoadingView.show();
		mLoadingView.startLoadingAnimation();

		mLoadingView.setRetryButtonListener(mRetryListener);
	}

	/**
	 * A retry restarts the animation and asks the owner to load again. The owner is expected to
	 * answer with setDatas and notifyDataChanged, or with refreshFailed.
	 */
	LoadingView.RetryButtonListener mRetryListener = new LoadingView.RetryButtonListener() {
		@Override
		public void onRetry(LoadingView loadingView) {
			LogUtils.debug(TAG, "(onRetryButtonClicked) ");

			mLoadingView.startLoadingAnimation();
			if(mListener!=null)
				mListener.onRetryRequested();
		}
	};

	public void setQuestionInquiryListener(InquiryListener listener)
	{
		this.mListener = listener;
	}

	public static interface  InquiryListener
	{
		public void onRetryRequested();
		public void onFaqOrZoneSelected(int zoneid,String content);
	}

	public void setDatas(QuestionInquiryDataEvent cEventGetQuestionInqueryDataRes)
	{
		this.mInquiryData = cEventGetQuestionInqueryDataRes;
	}

	public void notifyDataChanged()
	{
		LogUtils.debug(TAG, "(notifyDataChanged) mCEventGetQuestionInqueryDataRes:"+mInquiryData);

		if(mInquiryData!=null)
		{
			// The three lists are rebuilt first. The loading view is hidden and the scroll
			// position returned to the top only when data is present, so with null data the
			// loading view stays as it was.
			refreshFaqList(mInquiryData.faqList);
			refreshFaqSelfService(mInquiryData.selfServiceUrl);
			refreshNumberGetterList(mInquiryData.zoneList);
			mOpenTimeText.setText("（客服开启时间 : "+mInquiryData.serviceOpenTime+"）");
			mLoadingView.hide();
			mScrollView.setScrollY(0);
		}else
		{
			LogUtils.error(TAG, "(notifyDataChanged) mCEventGetQuestionInqueryDataRes is null");
		}
	}



	private void refreshFaqList(ArrayList<FaqItem> faqList)
	{
		LogUtils.debug(TAG, "(refreshFAQList) faqList:"+faqList);

		// A null or empty list clears any FAQ rows left from earlier data.
		if(faqList!=null&&faqList.size()>0)
		{
			mFaqList.removeAllViews();

			// At most three FAQ rows are built. For example, with five FAQs only positions 0 to 2
			// are shown.
			for(int position = 0;position<faqList.size()&&position<3;position++)
			{
				final FaqItem item = faqList.get(position);
				RelativeLayout faqItemRootView = (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.question_list_item, null,false);
				// These params are RelativeLayout's nested type even though the parent is a
				// LinearLayout. When the row is added, LinearLayout converts params it does not
				// accept, and the width and height carry over.
				LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, mFaqItemHeight);
				faqItemRootView.setLayoutParams(layoutParams);
				TextView itemTextView = (TextView)faqItemRootView.findViewById(R.id.tv_faq_self_service_content);
				itemTextView.setText(item.question);
				mFaqList.addView(faqItemRootView);
				// A final copy of the loop index is made so the click listener can capture it. It
				// is sent as the second report argument, with 0 as the first.
				final int pisition = position;
				faqItemRootView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						LogUtils.debug(TAG, "(onClick) faqItemView position:"+pisition);
						// The report is sent before the page switch.
						BeaconReporter.report("oss_custom_service_self_service", mReportParamBuilder.buildReportParams(0, pisition), true);
						jumpToWebView(item.url);
					}
				});
			}

		}else
		{
			LogUtils.error(TAG, "(refreshFAQList) faqList is null or size < 0");
			mFaqList.removeAllViews();
		}
	}

	private void refreshFaqSelfService(final String faqSelfServiceUrl)
	{
		LogUtils.info(TAG, "(refreshFaqSelfService) faqSelfServiceUrl:"+faqSelfServiceUrl);

		// The entry is made visible on every data refresh, whatever the URL is, including null.
		mFaqSelfService.setVisibility(VISIBLE);
		mFaqSelfService.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtils.info(TAG, "(onClick) refreshFaqSelfService faqSelfServiceUrl:"+faqSelfServiceUrl);
				jumpToWebView(faqSelfServiceUrl);
				// Self-service taps report the pair (1, -1), while FAQ rows report 0 with their
				// position.
				BeaconReporter.report("oss_custom_service_self_service", mReportParamBuilder.buildReportParams(1,-1), true);
			}
		});
	}
	private void refreshNumberGetterList(ArrayList<NumberGetterZone> numberGetterList)
	{
		LogUtils.info(TAG, "(refreshNumberGetterList) numberGetterList:"+numberGetterList);
		if(numberGetterList!=null&&numberGetterList.size()>0)
		{
			mNumberGetterList.removeAllViews();
			for(int position = 0;position<numberGetterList.size();position++)
			{
				final NumberGetterZone zone = numberGetterList.get(position);

				RelativeLayout numberItemView = (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.number_getter_item, null, false);
				android.widget.RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, mNumberGetterItemHeight);
				numberItemView.setLayoutParams(layoutParams);

				ChatItemTextView zoneName = (ChatItemTextView)numberItemView.findViewById(R.id.tv_number_getter_info_area_name);

				zoneName.setText(zone.zoneName);

				TextView queueNumber = (TextView)numberItemView.findViewById(R.id.tv_number_getter_info_area_queue_number);


				// Each count is capped for display. For example, 150 waiting shows as 99.
				queueNumber.setText("公共房间:"+(zone.publicQueueCount>99?99:zone.publicQueueCount)+" | 1对1房间:"+(zone.privateQueueCount>99?99:zone.privateQueueCount));

				ChatItemTextView numberGetter = (ChatItemTextView)numberItemView.findViewById(R.id.tv_number_getter_button);
				numberGetter.setText("取号");

				// The zone id is stored as the row tag. refreshNumberGetterItemStatus reads it
				// back to decide which row is marked as taken.
				numberItemView.setTag(zone.zoneId);
				mNumberGetterList.addView(numberItemView);
				final int pisition = position;
				numberItemView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						LogUtils.info(TAG, "(onClick) refreshNumberGetterList m_zone_id:"+zone.zoneId+"_pisition:"+pisition);
						mListener.onFaqOrZoneSelected(zone.zoneId,zone.zoneName);
					}
				});
			}
		}else
		{
			LogUtils.error(TAG, "(refreshNumberGetterList) numberGetterList is null or size < 0");
			mNumberGetterList.removeAllViews();
		}
	}

	/**
	 * Rows are paired by index with the current zoneList. The row whose tag equals hallID gets the
	 * taken label, every other row is reset to the take-number label, and each zone name is
	 * rewritten from the data. The loop stops once rows outnumber zones.
	 */
	public void refreshNumberGetterItemStatus(int hallID) {
		LogUtils.debug(TAG, "(refreshNumberGetterItemStatusByHallId) zoneId:"+hallID);

		if(mInquiryData==null||mInquiryData.zoneList == null || mInquiryData.zoneList.size() <= 0){
			LogUtils.error(TAG, "(refreshNumberGetterItemStatusByHallId) mCEventGetQuestionInqueryDataRes is null");
			return;
		}

		ArrayList<NumberGetterZone> serviceZoneList = mInquiryData.zoneList;
		for(int position = 0; position < mNumberGetterList.getChildCount(); position ++){
			if(serviceZoneList.size() > position){
				NumberGetterZone curInfo =  serviceZoneList.get(position);
				View view = mNumberGetterList.getChildAt(position);

				// A row without a tag counts as zone 0, so a hallID of 0 would mark it as taken.
				int zoneId = 0;
				if(view.getTag()!=null)
					zoneId = (Integer)view.getTag();

				ChatItemTextView  button = (ChatItemTextView)view.findViewById(R.id.tv_number_getter_button);
				button.setText(zoneId == hallID ? "已取号" : "取号");
				ChatItemTextView zoneText = (ChatItemTextView)view.findViewById(R.id.tv_number_getter_info_area_name);
				zoneText.setText(curInfo.zoneName);

			}else{
				LogUtils.error(TAG, "(refreshNumberGetterItemStatusByHallId) list size little than position serviceZoneList.size() :"+serviceZoneList.size()+"_position:"+position);

				break;
			}
		}
	}

	private void jumpToWebView(String url)
	{
		LogUtils.info(TAG, "(jumpToWebView) url:"+url);

		// All three arguments are put into the switcher before switchTo, so they are already in
		// place when the fragment switch happens.
		FragmentSwitcher.getInstance().putArgument(
				"LoadInAppWebViewFragment_URL",
				url);
		FragmentSwitcher.getInstance().putArgument(
				"LoadInAppWebViewFragment_TITLE",
				"自助服务区");
		FragmentSwitcher.getInstance().putArgument(
				"isXFractionable",
				true);
		FragmentSwitcher.getInstance().switchTo(InAppWebViewFragment.class);
	}

	/**
	 * While the loading view is visible, such as on the first load or during a retry, the error is
	 * shown inside it. Otherwise a toast is shown. Codes 0 and 2 share the same loading-view state
	 * but show different toasts, and any other code does nothing in either branch.
	 */
	public void refreshFailed(int errorCode)
	{
		LogUtils.debug(TAG, "(refreshFailed) errorType:"+errorCode+"_lv_loading.getVisibility():"+mLoadingView.getVisibility());


		if(mLoadingView.getVisibility() == View.VISIBLE)
		{
			switch(errorCode)
			{
			case 0:
			case 2:
				mLoadingView.showNetworkError();
				break;
			case 1:
				mLoadingView.showRepairing();
				break;

			}

		}else
		{
			switch(errorCode)
			{
			case 0:
				SystemNotification.showNoNetworkToast(mContext);
				break;
			case 2:
				SystemNotification.showNetworkErrorToast(mContext);
				break;
			case 1:
				SystemNotification.showServerErrorToast(mContext);
				break;

			}
		}
	}

	public void saveTimeCache()
	{
		// When no data has loaded, 0 is saved, so the next refreshIfNeedReload call requests a
		// load.
		long times = mInquiryData ==null?0:System.currentTimeMillis();
		LogUtils.info(TAG, "(saveTimeCache) times:"+times);
		mLastLoadTime = times;

	}

	public void resetTimeCache()
	{
		LogUtils.debug(TAG, "(resetTimeCache) ");

		mLastLoadTime = 0;
	}

	public void refreshIfNeedReload() {


		// For example, after loading at time T, a call at T+200000 does nothing, while a call at
		// T+300001 requests a reload.
		boolean  isNeedReload = (System.currentTimeMillis() - mLastLoadTime)> RELOAD_INTERVAL;//超过5分钟自动刷新一次


		LogUtils.debug(TAG, "(refreshIfIsNeedReload) isNeedReload:"+isNeedReload);
		if(isNeedReload)
		{
			// The animation restarts only if the loading view is still showing. Otherwise the
			// reload runs while the current content stays on screen.
			if(mLoadingView.getVisibility() == View.VISIBLE)
				mLoadingView.startLoadingAnimation();
			mListener.onRetryRequested();
		}
	}
}
