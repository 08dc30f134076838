/*
 * Shows recommended anchors nine at a time in a grid, with one button that pages through them in a
 * cycle and one that follows every anchor on the current page at once. initViews sets the grid
 * spacing from the screen width, adjusts layout heights for PersonCenterPage versus other pages,
 * computes the page count and loads page 1. A follow-all request goes through
 * VideoRoomModel.followAnchors. On success the AnchorCallback is asked to reload the anchor list,
 * and on failure it receives the error code. The like button is held in a static field, so
 * setLikeButtonEnabled can toggle it without an instance.
 */
package com.h3d.qqx5.ui.view.discover;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.event.AnchorEntry;
import com.h3d.qqx5.model.video.event.AnchorListData;
import com.h3d.qqx5.model.video.event.FollowResult;
import com.h3d.qqx5.model.video.event.FollowSuccessEvent;
import com.h3d.qqx5.ui.view.person_center.PersonCenterPage;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class RecommendAnchorView extends RelativeLayout implements View.OnClickListener{
	
	private static final int PAGE_SIZE = 9;
	/**
	 * likeButton is static, so every instance shares it and the view built last sets it.
	 */
	private int pageCount = 0;
	private ArrayList<AnchorEntry> recommendAnchors;
	/**
	 * One-based page number, kept in the range 1 to pageCount by onClick.
	 */
	private int pageIndex = 1;
	private RecommendAdapter adapter;
	private Context context;
	private GridView gridView;
	private int screenWidth;
	private TextView changeButton;
	private static TextView likeButton;
	private TextView followLimitText;
	private LinearLayout tipsLayout;
	private LinearLayout recommendButtonLayout;
	private Class<?> pageClass;
	private AnchorListData dataModel;
	private AnchorCallback callback;
	private LinearLayout followLimitContainer;
	private VideoRoomModel userModel;
	private String sourceName;

	public RecommendAnchorView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public RecommendAnchorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	/**
	 * Every field is assigned before initViews, which reads context, pageClass, dataModel,
	 * sourceName and callback.
	 */
	public RecommendAnchorView(Context context, Class<?> pageClass,
			AnchorListData dataModel, String sourceName, AnchorCallback callback) {
		super(context);
		userModel = ServiceLocator.getInstance().getService(VideoRoomModel.class);
		this.context = context;
		this.pageClass = pageClass;
		this.dataModel = dataModel;
		this.sourceName = sourceName;
		this.callback = callback;
		initViews();
	}
	
	private void initViews() {
		View view = View.inflate(context, R.layout.discover_recommend_anchor_view, null);
		this.addView(view);
		gridView = (GridView) view.findViewById(R.id.gridview_recommond_anchor);
		changeButton = (TextView) view.findViewById(R.id.tv_change_list);
		likeButton = (TextView) view.findViewById(R.id.tv_like_list);
		followLimitText = (TextView) view.findViewById(R.id.tv_followed_anchor_limit);
		followLimitContainer = (LinearLayout) view.findViewById(R.id.ll_follow_limit_container);
		recommendButtonLayout = (LinearLayout) view.findViewById(R.id.ll_recommond_button);
		tipsLayout = (LinearLayout) view.findViewById(R.id.ll_text_tips);
		changeButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		
		RelativeLayout.LayoutParams tipsParams;
		RelativeLayout.LayoutParams buttonParams;
		RelativeLayout.LayoutParams changeParams;
		
		screenWidth = DensityUtil.screenWidth;
		// Splits the width left over after 244dp of cells into a gap. For example, if dpToPx(244)
		// is 732 on a 1080px-wide screen, blankSpeace is 174px. That value is converted back to
		// dp, and the vertical gap is 5 more than the horizontal gap.
		int blankSpeace = (screenWidth - DensityUtil.dpToPx(244.0F)) / 2;
		gridView.setHorizontalSpacing(DensityUtil.px2dip(blankSpeace));
		gridView.setVerticalSpacing(DensityUtil.px2dip(blankSpeace) + 5);
		tipsParams = (LayoutParams) tipsLayout.getLayoutParams();
		buttonParams = (LayoutParams) recommendButtonLayout.getLayoutParams();
		changeParams = (LayoutParams) changeButton.getLayoutParams();
		// PersonCenterPage changes only the tips height and the background, so the button area
		// keeps its inflated height and margin. Other pages also set the button area height and
		// the button bottom margin.
		if (pageClass == PersonCenterPage.class) {
			tipsParams.height = DensityUtil.dpToPx(55);
			followLimitContainer.setBackgroundResource(R.color.nobility_grey_backgrouod_color);
		} else {
			tipsParams.height = DensityUtil.dpToPx(42);
			buttonParams.height = DensityUtil.dpToPx(99);
			changeParams.bottomMargin = DensityUtil.dpToPx(57);
			followLimitContainer.setBackgroundResource(R.color.white);
		}
		tipsLayout.setLayoutParams(tipsParams);
		recommendButtonLayout.setLayoutParams(buttonParams);
		changeButton.setLayoutParams(changeParams);
		// Both buttons get the same LayoutParams object, so they share the bottom margin.
		likeButton.setLayoutParams(changeParams);
		// The count here always starts at 0. Only the limit comes from the data.
		followLimitText.setText("关注上限   (0/" + dataModel.followLimit + ")");
		gridView.setSelector(new ColorDrawable(0));
		recommendAnchors = dataModel.recommendAnchors;
		if (recommendAnchors != null) {
			// Rounds up to whole pages. Example: 20 anchors gives 20 % 9 = 2, which is greater
			// than 0, so 20 / 9 + 1 = 3 pages. With 9 anchors the result is exactly 1.
			pageCount = recommendAnchors.size() % PAGE_SIZE > 0 ? recommendAnchors.size()
					/ PAGE_SIZE + 1 : recommendAnchors.size() / PAGE_SIZE;
		} else {
			recommendAnchors = new ArrayList<AnchorEntry>();
		}
		adapter = new RecommendAdapter(context, sourceName, callback);
		adapter.setData(getPageItemData(pageIndex));
		gridView.setAdapter(adapter);
	}
	
	/**
	 * 关注所有推荐
	 */
	private void followAllRecommend() {
		// The request gets its own copy, so a page change that replaces the adapter data does not
		// alter the list being followed.
		ArrayList<AnchorEntry> followList = new ArrayList<AnchorEntry>();
		followList.addAll(adapter.getData());
		followAnchors(followList);
	}
	
	private ArrayList<AnchorEntry> getPageItemData(int pageIndex) {
		LogUtils.debug(sourceName, "getPageItemData: mCommendAnchors: " + recommendAnchors.size()
				+ " pageIndex: " + pageIndex);
		ArrayList<AnchorEntry> newCommendAnchors = new ArrayList<AnchorEntry>();
		if (recommendAnchors.size() > 0) {
			// Example with 20 anchors: page 2 covers indexes 9 to 17, and page 3, the last page,
			// stops at size 20 and covers 18 and 19. An empty list returns an empty page.
			int firstItem = (pageIndex - 1) * PAGE_SIZE;
			int lastItem = pageIndex * PAGE_SIZE;
			if (pageIndex == pageCount) {
				lastItem = recommendAnchors.size();
			}
			for (int i = firstItem; i < lastItem; i++) {
				newCommendAnchors.add(recommendAnchors.get(i));
			}
		} else {
			LogUtils.debug(sourceName, "getPageItemData: mCommendAnchors: " + recommendAnchors.size()
					+ " mNewCommendAnchors: " + recommendAnchors.size());
		}
		LogUtils.debug(sourceName, "getPageItemData: mNewCommendAnchors: " + newCommendAnchors.size()
				+ " pageIndex: " + pageIndex);
		return newCommendAnchors;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_change_list:
			// Wraps after the last page. With 3 pages, page 3 goes back to 1. With 0 pages, the
			// index resets to 1 and the page stays empty.
			pageIndex++;
			
			if (pageIndex > pageCount) {
				pageIndex = 1;
			}
			adapter.setData(getPageItemData(pageIndex));
			adapter.notifyDataSetChanged();
			// The view is looked up from this instance rather than the static field, so a new page
			// re-enables this view's own like button.
			TextView ownLikeButton = (TextView) findViewById(R.id.tv_like_list);
			ownLikeButton.setClickable(true);
			ownLikeButton.setBackgroundResource(R.drawable.orange_button_selector);
			break;
		case R.id.tv_like_list:
			//数据统计 关注上限页面一键喜欢
			BeaconReporter.report("person_center_own_like", null, true);
			// The callback is told a follow-all has started before the request is sent.
			callback.onFollowAllStart();
			followAllRecommend();
			break;

		default:
			break;
		}
	}
	
	private void followAnchors(final ArrayList<AnchorEntry> followIdList) {
		RequestCallback callback = new RequestCallback(context, false){

			@Override
			public void onRequestSucc(Object data) {
				handleFollowSuccess((FollowSuccessEvent) data);
			}

			private void handleFollowSuccess(FollowSuccessEvent event) {
				// On success the whole anchor list is reloaded with false instead of this grid
				// being changed locally.
				RecommendAnchorView.this.callback.requestAnchorList(userModel.getUserInfo().userId, false);
			}

			@Override
			public void onRequestFaild(MobileErrorCode errorCode) {
				super.onRequestFaild(errorCode);
				LogUtils.log("FollowAcnhorListAdapter: requestFollowAnchor: onRequestFaild !!!!!");
				RecommendAnchorView.this.callback.onRequestFailed(errorCode);
			}
			
		};
		String source = sourceName;
		// The hash of sourceName is sent as the request's view hash code, so two views with the
		// same source name send the same value.
		int viewHashCode = source.hashCode();
		LogUtils.log("FollowAcnhorListAdapter: requestFollowAnchor: isFollow: ");
		userModel.followAnchors(followIdList, callback, viewHashCode);
	}
	
	/**
	 * 请求关注
	 * 
	 * @param anchorId
	 * @param source
	 * @param isFollow
	 */
	private void followAnchor(long anchorId, String source, boolean isFollow) {
		// A success reloads the anchor list as follow-all does, but a failure is only logged and
		// not passed to the AnchorCallback.
		RequestCallback callback = new RequestCallback(context, false) {

			@Override
			public void onRequestSucc(Object data) {
				handleFollowResult((FollowResult) data);
			}

			public void handleFollowResult(FollowResult result) {
				RecommendAnchorView.this.callback.requestAnchorList(userModel.getUserInfo().userId, false);
				LogUtils.debug("onRequestSucc", "FollowAcnhorListAdapter: requestFollowAnchor: result: " + result.result);
			}

			@Override
			public void onRequestFaild(MobileErrorCode errorCode) {
				super.onRequestFaild(errorCode);
				LogUtils.log("FollowAcnhorListAdapter: requestFollowAnchor: onRequestFaild !!!!!");
			}
			
		};
		int viewHashCode = sourceName.hashCode();
		LogUtils.log("FollowAcnhorListAdapter: requestFollowAnchor: isFollow: " + isFollow);
		userModel.followAnchor(anchorId, source, true, callback, viewHashCode);
	}

	/**
	 * Acts on whichever view was built last, since the button is static. Enabling the button also
	 * clears any pressed state left from the tap.
	 */
	public static void setLikeButtonEnabled(boolean isEnabled) {
		if (isEnabled) {
			likeButton.setClickable(true);
			likeButton.setPressed(false);
			likeButton.setBackgroundResource(R.drawable.orange_button_selector);
		} else {
			likeButton.setClickable(false);
			likeButton.setBackgroundResource(R.drawable.btn_zhihui);
		}
	}
}
