/*
 * Shows a video's comments as a panel that slides up from the screen bottom, with pull-to-refresh
 * and pull-up loading. When the show animation ends, the panel asks the callback for the first
 * page; the caller answers through refreshCommentContent and updateCommentCount, or through
 * stopRefreshContent when no data comes back. Each showView stamps currentViewHash with the
 * current time and every request carries it, so a caller can use isSameView to drop answers that
 * belong to an earlier opening. Two refresh layouts exist: one around the list and one around an
 * empty-state text; the request view type tells which one to stop. Hiding slides the panel down
 * and then clears the list, count and pull flags.
 */
package com.h3d.qqx5.ui.view.smallvideo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.ui.BaseShadeView;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.smallvideo.event.VideoComment;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshListView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullableTextView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 视频详情 评论信息界面
 * 
 * 
 */
public class VideoDetailCommentInfoView extends BaseShadeView implements
		View.OnClickListener {

	private static final String TAG = "VideoDetailCommentInfoView";

	protected View contentView;

	private LinearLayout mainLayout;

	private ChatItemTextView commentCountText;

	private FrameLayout closeLayout;
	private ImageView closeImage;

	private PullToRefreshLayout commentRefreshLayout;
	private PullToRefreshListView commentListView;

	private PullToRefreshLayout emptyRefreshLayout;
	private PullableTextView emptyText;

	private TextView publishButton;

	private ImageView faceButton;

	private VideoDetailCommentAdapter commentAdapter;

	private Context context;

	private CommentCallback callback;

	/**
	 * NORMAL marks requests from the list's refresh layout, and SPECIAL marks requests from the
	 * empty-state layout; replies use this to stop the right spinner.
	 */
	public static final int VIEW_TYPE_NORMAL = 0;

	public static final int VIEW_TYPE_SPECIAL = 1;

	public static final int TYPE_INIT = 0;

	public static final int TYPE_REFRESH = 1;

	public static final int TYPE_LOAD_MORE = 2;

	/**
	 * A reply with fewer items than this means there are no more pages, so pull-up loading is
	 * turned off.
	 */
	private final int PAGE_SIZE = 20;

	private String videoId = "";

	/**
	 * Set to System.currentTimeMillis() on each showView; 0 until the first show.
	 */
	private long currentViewHash = 0;

	/**
	 * Only this constructor builds the content. this(context) runs first, then videoId and context
	 * are stored, because initViews needs both.
	 */
	public VideoDetailCommentInfoView(String videoId, Context context) {
		this(context);
		this.videoId = videoId;
		this.context = context;

		initViews();
	}

	public VideoDetailCommentInfoView(Context ctx) {
		this(ctx, null);
	}

	public VideoDetailCommentInfoView(Context ctx, AttributeSet attrs) {
		this(ctx, attrs, 0);
	}

	public VideoDetailCommentInfoView(Context ctx, AttributeSet attrs,
			int defStyle) {
		super(ctx, attrs, defStyle);
	}

	private void initViews() {
		contentView = View.inflate(context,
				R.layout.videodetailcommentifno_layout, null);

		mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_main);
		commentCountText = (ChatItemTextView) contentView
				.findViewById(R.id.tv_comment_count);

		closeLayout = (FrameLayout) contentView.findViewById(R.id.fl_close);
		closeImage = (ImageView) contentView.findViewById(R.id.iv_close);
		commentRefreshLayout = (PullToRefreshLayout) contentView
				.findViewById(R.id.rtrl_comment_view);
		commentListView = (PullToRefreshListView) contentView
				.findViewById(R.id.lv_comment_content);

		emptyRefreshLayout = (PullToRefreshLayout) contentView
				.findViewById(R.id.ptrl_comment_view_have_not_item);
		emptyText = (PullableTextView) contentView
				.findViewById(R.id.tv_comment_content_have_not_item);

		publishButton = (TextView) contentView
				.findViewById(R.id.tv_publish_comment);
		faceButton = (ImageView) contentView
				.findViewById(R.id.iv_show_chatFace);

		// The empty state stays hidden until a load returns no comments.
		hideEmptyView();

		closeImage.setImageDrawable(DrawableUtils.loadStateDrawable(videoId,
				R.drawable.bt_pinglunguanbi, R.drawable.bt_pinglunguanbipressdown));

		addView(contentView);

		// Pulling stays off until the first reply or stopRefreshContent turns it back on.
		commentListView.setCanPullDown(false);
		commentListView.setCanPullUp(false);

		closeLayout.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
		faceButton.setOnClickListener(this);

		// The animators target contentView, so they are built only after it has been inflated.
		setViewShowAnimator(getViewShowAnimator());
		setViewHideAnimator(getViewHideAnimator());
		// setupListeners creates commentAdapter, which resetView2 and refreshCommentContent use.
		setupListeners();
	}

	@Override
	public void showView() {
		super.showView();
		// The stamp is taken on show; the initial request sent when the slide-in ends carries this
		// new value.
		currentViewHash = System.currentTimeMillis();
	}

	@Override
	public void hideView() {
		super.hideView();

		// Clears any pull that is still in progress, so the panel does not reopen mid-refresh.
		commentRefreshLayout.resetPullState();

	}

	@Override
	protected Animator getViewShowAnimator() {
		// Slides up from one screen height below its place over 360ms.
		ValueAnimator animator = ObjectAnimator.ofFloat(contentView,
				"translationY", new float[] { DensityUtil.screenHeight, 0 });
		animator.setDuration(360);
		animator.setInterpolator(new LinearInterpolator());
		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Requests the first page (offset 0, PAGE_SIZE items). There is no null check
				// here, so the callback must be set before the panel is shown.
				callback.onCommentLoadRequested(TYPE_INIT, VIEW_TYPE_NORMAL, 0,
						PAGE_SIZE, VideoDetailCommentInfoView.this.currentViewHash);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

		});
		return animator;
	}

	@Override
	protected Animator getViewHideAnimator() {
		ObjectAnimator animator = ObjectAnimator.ofFloat(contentView,
				"translationY", new float[] { 0, DensityUtil.screenHeight });
		animator.setDuration(360);
		animator.setInterpolator(new LinearInterpolator());

		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Content is cleared only after the slide-out ends, so the panel does not visibly
				// empty while it is moving.
				resetView2();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

		});
		return animator;
	}

	/**
	 * 加载输入界面
	 * 
	 */
	private void openPublishView(boolean isPublishSincereGift) {
		LogUtils.debug(TAG, "(openCommentPublishView) ");
		if (callback != null) {
			callback.onOpenPublish(isPublishSincereGift);
		}
	}

	/**
	 * 停止刷新
	 * 
	 */
	private void finishRefreshing() {
		commentRefreshLayout.refreshFinish(0);
	}

	/**
	 * 停止上拉
	 * 
	 */
	private void finishLoadMore() {
		commentRefreshLayout.loadMoreFinish(0);
	}

	/**
	 * 停止无内容时的刷新
	 * 
	 */
	private void finishEmptyRefresh() {
		emptyRefreshLayout.refreshFinish(0);
	}

	/**
	 * 显示没有数据的View
	 * 
	 */
	private void showEmptyView() {
		emptyRefreshLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏没有数据的View
	 * 
	 */
	private void hideEmptyView() {
		emptyRefreshLayout.setVisibility(View.GONE);
	}

	/**
	 * 重置该View 关闭该view时调用
	 * 
	 */
	public void resetView2() {
		// Resets the title to plain "评论", with no count.
		commentCountText.setText("评论");
		commentAdapter.setCommentInfoList((ArrayList<VideoComment>) null);
		commentAdapter.notifyDataSetChanged();
		hideEmptyView();

		commentListView.setCanPullDown(false);
		commentListView.setCanPullUp(false);
	}

	/**
	 * 设置评论个数
	 * 
	 * @param requestType
	 * @param commentCounts
	 */
	public void updateCommentCount(int requestType, int commentCounts) {
		LogUtils.debug(TAG, "(refreshCommentCounts) count:" + commentCounts
				+ "_requestType:" + requestType);
		// Load-more replies leave the title as it is. Init and refresh replies write the total,
		// capped at 99999999, so a count of 123456789 shows as 99999999.
		if (requestType != TYPE_LOAD_MORE) {
			if (commentCounts >= 99999999) {
				commentCounts = 99999999;
			}
			commentCountText.setText("评论(" + commentCounts + ")");
		}
	}

	/**
	 * 更新评论内容
	 * 
	 * @param requestType
	 * @param requestViewType
	 * @param commentInfoList
	 */
	public void refreshCommentContent(int requestType, int requestViewType,
			ArrayList<VideoComment> commentInfoList) {
		LogUtils.debug(TAG, "(refreshCommentContent) requestType:" + requestType
				+ "_requestViewType:" + requestViewType);
		// An init reply replaces the list and enables both pull directions.
		if (requestType == TYPE_INIT) {
			commentListView.setCanPullDown(true);
			commentListView.setCanPullUp(true);

			commentAdapter.setCommentInfoList(commentInfoList);

			if (commentInfoList == null || commentInfoList.size() == 0) {
				showEmptyView();
			} else {
				hideEmptyView();
			}
		} else if (requestType == TYPE_REFRESH) {
			commentListView.setCanPullDown(true);
			commentListView.setCanPullUp(true);
			// SPECIAL means the pull came from the empty-state layout, so that spinner is stopped
			// instead of the list's.
			if (requestViewType == VIEW_TYPE_SPECIAL) {
				finishEmptyRefresh();
			} else {
				finishRefreshing();
			}

			commentAdapter.setCommentInfoList(commentInfoList);

			if (commentInfoList == null || commentInfoList.size() == 0) {
				showEmptyView();
			} else {
				hideEmptyView();
			}
		} else if (requestType == TYPE_LOAD_MORE) {
			// A load-more reply appends to the current list and never toggles the empty view.
			finishLoadMore();
			commentAdapter.addCommentInfoList(commentInfoList);
		} else {
			LogUtils.error(TAG, "(refreshCommentContent) error requestType:"
					+ requestType);
		}
		// Applies to every request type: a null or short page turns off pull-up. For example,
		// pages of 20 and then 13 end further loading.
		if (commentInfoList == null || commentInfoList.size() < PAGE_SIZE) {
			LogUtils.info(TAG,
					"(refreshCommentContent) lv_comment_content.setCanPullUp(false)");
			commentListView.setCanPullUp(false);
		}
		commentAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends a request that brought no new data. For an init, it enables pulling so the user can
	 * retry.
	 */
	public void stopRefreshContent(int requestType, int requestViewType) {
		LogUtils.debug(TAG, "(stopRefreshContent) requestType:" + requestType
				+ "_requestViewType:" + requestViewType);

		if (requestType == TYPE_INIT) {
			commentListView.setCanPullDown(true);
			commentListView.setCanPullUp(true);
		} else if (requestType == TYPE_REFRESH) {
			commentListView.setCanPullDown(true);

			// Pull-up stays on only while the loaded count is a multiple of PAGE_SIZE. 40 keeps it
			// on, 35 turns it off, and a null list keeps it on.
			if (commentAdapter != null && commentAdapter.getCommentInfoList() != null
					&& commentAdapter.getCommentInfoList().size() % PAGE_SIZE != 0) {
				LogUtils.debug(TAG,
						"(stopRefreshContent)  mVideoDetailCommentAdapter.getCommentInfoList().size():"
								+ commentAdapter.getCommentInfoList().size());
				commentListView.setCanPullUp(false);
			} else {
				commentListView.setCanPullUp(true);
			}
			if (requestViewType == VIEW_TYPE_SPECIAL) {
				finishEmptyRefresh();
			} else {
				finishRefreshing();
			}
		} else if (requestType == TYPE_LOAD_MORE) {
			finishLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat clicks are dropped.
		if (ClickUtil.isFastClick()) {
			return;
		}
		switch (v.getId()) {

		case R.id.fl_close:// 关闭
			hideView();
			break;
		case R.id.tv_publish_comment:// 发布评论
			// Both publish buttons close the panel first and then ask the callback to open the
			// publish view; the face button passes true.
			hideView();
			openPublishView(false);
			break;
		case R.id.iv_show_chatFace:// 显示输入界面和输入表情
			hideView();
			openPublishView(true);
			break;

		// Clicks on ll_main end here and do nothing further.
		default:
			break;
		}
	}

	private void setupListeners() {

		commentRefreshLayout.setOnRefreshListener(refreshListener);
		// The adapter is bound to the list here and shares the view's videoId.
		commentAdapter = new VideoDetailCommentAdapter(context, commentListView);
		commentAdapter.setVideoId(videoId);
		commentAdapter
				.setPortraitClickListener(new VideoDetailCommentAdapter.PortraitClickListener() {
					@Override
					public void onPortraitClick(long commentUserId, boolean isTVShow) {
						LogUtils.debug(
								TAG,
								"(onUserPortraitClick) commentUserId:"
										+ commentUserId + "_isAnchor:"
										+ isTVShow);
						// Called without a null check, unlike the refresh listeners.
						callback.onUserPortraitClick(commentUserId, isTVShow);
					}
				});
		commentListView.setAdapter(commentAdapter);
		emptyRefreshLayout.setOnRefreshListener(emptyRefreshListener);
		// The empty-state text can be pulled down to refresh but not up to load more.
		emptyText.setCanPullDown(true);
		emptyText.setCanPullUp(false);
	}

	PullToRefreshLayout.RefreshListener refreshListener = new PullToRefreshLayout.RefreshListener() {
		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			if (callback != null) {
				callback.onRefreshRequested(TYPE_REFRESH, VIEW_TYPE_NORMAL, 0,
						PAGE_SIZE, VideoDetailCommentInfoView.this.currentViewHash);
			}
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			if (callback != null) {
				// The offset is the number already loaded, so with 40 shown the next page is
				// requested from 40; a null list sends 0.
				int commentCount = 0;
				if (commentAdapter.getCommentInfoList() == null) {
					commentCount = 0;
				} else {
					commentCount = commentAdapter.getCommentInfoList().size();
				}
				callback.onLoadMoreRequested(TYPE_LOAD_MORE, VIEW_TYPE_NORMAL,
						commentCount, PAGE_SIZE, VideoDetailCommentInfoView.this.currentViewHash);
			}
		}
	};

	PullToRefreshLayout.RefreshListener emptyRefreshListener = new PullToRefreshLayout.RefreshListener() {
		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			if (callback != null) {
				// Tagged SPECIAL so that the reply stops the empty-state spinner.
				callback.onRefreshRequested(TYPE_REFRESH, VIEW_TYPE_SPECIAL, 0,
						PAGE_SIZE, VideoDetailCommentInfoView.this.currentViewHash);
			}
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		}
	};

	/**
	 * Returns true only when the given stamp equals the one from the latest showView.
	 */
	public boolean isSameView(long viewhash) {
		LogUtils.debug(TAG, "(isSameView) mCurrentViewHash:" + currentViewHash
				+ "_currentViewHash:" + viewhash);
		if (currentViewHash == viewhash) {
			return true;
		} else {
			return false;
		}
	}

	public void setVideoDetailCommentInfoCallback(CommentCallback callback) {
		this.callback = callback;
	}

	public interface CommentCallback {

		/**
		 * 请求评论数据
		 * 
		 * @param requestType
		 * @param requestViewType
		 * @param commentCount
		 * @param freshCommentCount
		 * @param currentViewHash
		 */
		public void onCommentLoadRequested(int requestType,
				int requestViewType, int commentCount, int freshCommentCount,
				long currentViewHash);

		/**
		 * 刷新评论
		 * 
		 * @param requestType
		 * @param requestViewType
		 * @param commentCount
		 * @param freshCommentCount
		 * @param currentViewHash
		 */
		public void onRefreshRequested(int requestType, int requestViewType,
				int commentCount, int freshCommentCount, long currentViewHash);

		/**
		 * 加载更多
		 * 
		 * @param requestType
		 * @param requestViewType
		 * @param commentCount
		 * @param pageSize
		 * @param currentViewHash
		 */
		public void onLoadMoreRequested(int requestType, int requestViewType,
				int commentCount, int pageSize, long currentViewHash);

		/**
		 * 点击用户头像
		 * 
		 * @param commentUserId
		 * @param isTVShow
		 */
		public void onUserPortraitClick(long commentUserId, boolean isTVShow);

		/**
		 * 准备打开发布评论界面
		 * 
		 * @param isPublishSincereGift
		 */
		public void onOpenPublish(boolean isPublishSincereGift);

	}

}
