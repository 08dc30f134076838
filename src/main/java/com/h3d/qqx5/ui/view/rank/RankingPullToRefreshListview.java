/*
 * Extends ListView with a pull-down header that triggers a refresh and a footer that triggers
 * loading more once the list is scrolled to its end. The header is kept out of sight by a negative
 * top padding equal to its 40dp height. onTouchEvent moves that padding with the finger and steps
 * through the done, pull, release and refreshing states, and refreshViewByStatus swaps header
 * images and animates the padding for each state. onScroll records the visible range that both the
 * touch handling and onScrollStateChanged read. Both gestures report through RefreshListener, and
 * the owner must later call onRefreshComplete and resetFooterLayout so the header hides and
 * another load-more can start.
 */
package com.h3d.qqx5.ui.view.rank;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import anim.FrameAnimLoader;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewAnimator;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class RankingPullToRefreshListview extends ListView implements
		AbsListView.OnScrollListener {
	
	/* 下拉状态 */
	private static final int STATE_PULL = 1;
	/* 释放刷新状态 */
	private static final int STATE_RELEASE = 2;
	/* 正在刷新状态 */
	private static final int STATE_REFRESHING = 3;
	/* 刷新完毕状态 */
	private static final int STATE_DONE = 0;
	
	/**
	 * Footer states accepted by initFooter; any other value hides both footer images.
	 */
	public static final int FOOTER_NULL  = 1;
	public static final int FOOTER_LOADING  = 2;
	
	/* 拉动速率 */
	private int dragFactor = 3;
	
	private String logTag = "RankingPullToRefreshListview";
	private View headerView;
	/**
	 * headerView的高度
	 */
	private int headerHeight;
	/**
	 * 第一个可见子项的位置
	 */
	private int firstVisibleItem;
	/**
	 * 最后可见子项之后的位置
	 */
	private int lastVisibleItem;
	/**
	 * 总的子项个数
	 */
	private int totalItemCount;
	
	/**
	 * 动画运行时间
	 */
	private static final int ANIM_DURATION = 200;
	
	
	/**
	 * 开始拖动位置
	 */
	private int startY;
	
	/**
	 * headerView 状态
	 */
	private int dragState;
	/**
	 * listView正在刷新
	 */
	private boolean isRefreshing = false;
	/**
	 * footerView
	 */
	private View footerView;
	/**
	 * listView正在加载更多
	 */
	private boolean isLoading;
	/**
	 * 刷新时通知的接口
	 */
	private RefreshListener refreshListener;

	/**
	 * Set by setHeaderShown; passing false only clears this flag and leaves the header view added.
	 */
	private boolean headerVisible;

	/**
	 * 是否初始化过footer
	 */
	private boolean initFooterFlag = false;

	public RankingPullToRefreshListview(Context context) {
		super(context);
		initHeader(context);
	}

	public RankingPullToRefreshListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	public RankingPullToRefreshListview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initHeader(context);
	}

	public interface RefreshListener {
		void onRefresh();

		void onLoadMore();
	}

	private ImageView headerPullImage;
	private ImageView headerReleaseImage;
	private ImageView headerRefreshImage;
	private List<Integer> headerFrames = new ArrayList<Integer>();
	/**
	 * Called from each constructor: it loads sixteen frames for the refreshing image, fixes the
	 * header height at 40dp, and adds the header hidden above the list by a top padding of minus
	 * that height.
	 */
	private void initHeader(Context context) {
		headerView = View.inflate(context, R.layout.header_view, null);
		headerPullImage = (ImageView) headerView.findViewById(R.id.iv_before);
		headerReleaseImage = (ImageView) headerView.findViewById(R.id.iv_after);
		headerRefreshImage = (ImageView) headerView.findViewById(R.id.iv_refreshing);

		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan1));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan2));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan3));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan4));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan5));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan6));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan7));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan8));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan9));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan10));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan11));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan12));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan13));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan14));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan15));
		headerFrames.add(Integer.valueOf(R.drawable.bg_maikefengxuanzhuan16));
		
		int j = 50;
		
		FrameAnimLoader.getInstance().startFrameAnimation(headerRefreshImage, headerFrames, j, false, logTag);
		
		
		// Drag thresholds compare against this pixel value, for example 120 px at a density of 3.
		headerHeight = DensityUtil.dpToPx(40.0F);
		Log.d(logTag, "XXX headerHeight:    " + headerHeight);
		this.setHeaderPadding(-headerHeight);

		this.setHeaderShown(true);
	}

	private List<Integer> footerFrames;
	/**
	 * Removes the footer that initFooter created last; call it before initFooter again so footers
	 * do not pile up.
	 */
	public void removeFooter(boolean shouldRemove) {
		if (shouldRemove) {
			this.removeFooterView(footerView);
		}
	}
	/* 
	 * @return footerView, or null if the footer has not been initialized
	 */
	public View getFooterView() {
		return footerView;
	}

	public void setIsInitFooter(boolean isInitFooter) {
		initFooterFlag = isInitFooter;
	}

	public void setHeaderShown(boolean showHeader) {
		if (showHeader) {
			addHeaderView(headerView, null, false);
			headerVisible = true;
		} else {
			headerVisible = false;
			LogUtils.debug(logTag, "hide header");

		}
	}
	
	private ImageView footerLoadingView = null;
	private ImageView footerNullView = null;

	
	/**
	 * Builds a new footer on each call, replacing the earlier footer and its image references, and
	 * adds it to the list. initFooter must run before any other footer method, since the footer
	 * images are null until then.
	 */
	public void initFooter(int footState) {
		footerView = View.inflate(getContext(), R.layout.footer_view, null);
		footerLoadingView = (ImageView)footerView.findViewById(R.id.iv_loading_more_ranking);
		footerNullView = (ImageView)footerView.findViewById(R.id.iv_loading_null);
		
		footerFrames = new ArrayList<Integer>();
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan1));
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan2));
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan3));
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan4));
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan5));
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan6));
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan7));
		footerFrames.add(Integer.valueOf(R.drawable.bg_jiazaiquan8));
		FrameAnimLoader.getInstance().startFrameAnimation(footerLoadingView, footerFrames, 150, false, logTag);
		
		// State 1 shows only the end image, state 2 shows both the loading and end images and is
		// the only one that sets footerLoadingMode, and anything else such as -1 hides both.
		if (footState == 1) {
			footerLoadingView.setVisibility(View.GONE);
			footerNullView.setVisibility(View.VISIBLE);
			footerLoadingMode = false;
		} else if (footState == 2) {
			footerLoadingView.setVisibility(View.VISIBLE);
			footerNullView.setVisibility(View.VISIBLE);
			footerLoadingMode = true;
		} else {
			footerLoadingView.setVisibility(View.GONE);
			footerNullView.setVisibility(View.GONE);
			footerLoadingMode = false;
		}
		
		addFooterView(footerView, null, false);
	}
	
	public void hideLoadingImage() {
		footerLoadingView.setVisibility(View.GONE);
	}
	
	private boolean footerLoadingMode;

	private void setHeaderPadding(int topPadding) {
		headerView.setPadding(0, topPadding, 0, 0);
	}
	
	private boolean isDragging;
	/**
	 * A drag only starts while position 0 is the first visible item, so pulling never begins
	 * mid-list. The pulled distance is divided by dragFactor (3) before it is compared with
	 * headerHeight. With headerHeight 120, a 300 px pull gives 100 and stays in the pull state,
	 * while a 360 px pull gives 120 and switches to release. The event is always passed on to
	 * ListView so normal scrolling still works.
	 */
	@SuppressLint("ClickableViewAccessibility") public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (firstVisibleItem == 0 && !isDragging) {
				isDragging = true;
				startY = (int) event.getY();
                Log.e(logTag, "MotionEvent.ACTION_DOWN");
			}
			
			break;
		case MotionEvent.ACTION_MOVE:
			// 当前触摸事件的y位置
			int tempY = (int) event.getY();
			
			// A drag can also begin on a move, which covers the list reaching the top after the
			// down event.
			if (!isDragging && firstVisibleItem == 0) {
				Log.e(logTag, "MotionEvent.ACTION_MOVE");
				isDragging = true;
				startY = tempY;
			}
			
			// While refreshing, the header stays parked and moves are ignored.
			if (dragState == STATE_REFRESHING) {
				break;
			}
			if (isDragging) {
				// The state blocks run in sequence on one event, so a state changed above is
				// handled again by the blocks below in the same move.
				if (dragState == STATE_RELEASE) {
					setSelection(0);
					if ((tempY - startY) / dragFactor < headerHeight
							&& (tempY - startY) > 0) {//由松开刷新状态转变到下拉刷新状态
						dragState = STATE_PULL;
						refreshViewByStatus();
						Log.e(logTag, "由松开刷新状态转变到下拉刷新状态");
					} else if (tempY - startY <= 0) {//由松开刷新状态转变到done状态
						dragState = STATE_DONE;
						refreshViewByStatus();
						Log.e(logTag, "由松开刷新状态转变到done状态");
					}
				}
				if (dragState == STATE_PULL) {
					setSelection(0);
					if ((tempY - startY) / dragFactor >= headerHeight) {
						dragState = STATE_RELEASE;
						refreshViewByStatus();
						Log.e(logTag, "由done或者下拉刷新状态转变到松开刷新");
					} else if (tempY - startY <= 0) {//由DOne或者下拉刷新状态转变到done状态
						dragState = STATE_DONE;
						refreshViewByStatus();
						Log.e(logTag, "由Done或者下拉刷新状态转变到done状态");
					}
				}
				if (dragState == STATE_DONE) {
					if (tempY - startY > 0) {
						dragState = STATE_PULL;
						refreshViewByStatus();
					}
				}
				
				// Padding follows the finger as (distance / 3) - headerHeight: with headerHeight
				// 120, a 360 px pull gives padding 0 and the header is fully shown, and a longer
				// pull pushes it further down.
				if (dragState == STATE_PULL) {
					setHeaderPadding((tempY - startY) / dragFactor - headerHeight);
				}
				if (dragState == STATE_RELEASE) {
					setHeaderPadding((tempY - startY) / dragFactor - headerHeight);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing in the pull state snaps the header back; releasing past the threshold
			// starts a refresh and notifies the listener once.
			if (dragState != STATE_REFRESHING) {
				if (dragState == STATE_PULL) {
					dragState = STATE_DONE;
					refreshViewByStatus();
					Log.e(logTag, "state == PULL_TO_REFRESH");
				}
				if (dragState == STATE_RELEASE) {
					dragState = STATE_REFRESHING;
					refreshViewByStatus();
					if (null != refreshListener) {
						refreshListener.onRefresh();
					}
					Log.e(logTag, "state == RELEASE_TO_REFRESH");
				}
			}
			isDragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture rolls back any unfinished pull without refreshing.
			if (dragState == STATE_PULL || dragState == STATE_RELEASE) {
				dragState = STATE_DONE;
				refreshViewByStatus();
			}
			isDragging = false;
			break;
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	
	public void hideHeader() {
		setHeaderPadding(-headerHeight);

	}
	/**
	 * In the release state the header is only hidden at once; otherwise the state returns to done
	 * and the header animates back after LOAD_MORE_DELAY through refreshViewByStatus.
	 */
	public void onRefreshComplete() {
		if (dragState == STATE_RELEASE) {
			hideHeader();
		}else {
			dragState = STATE_DONE;
			isRefreshing = false;			
			HandlerUtil.getInstance().postDelayed(LOAD_MORE_DELAY, new Runnable() {
				
				@Override
				public void run() {
					refreshViewByStatus();
				}
			});

		}
	}

	/**
	 * Clears isLoading, which onScrollStateChanged sets and only this method resets, so it must
	 * follow every load-more. It also drops the 46dp bottom margin added while loading and shows
	 * the end image only when needFootMarginBottom is true.
	 */
	public void resetFooterLayout() {
		isLoading = false;
		
		footerLoadingView.setVisibility(View.GONE);

		// The list's layout params are replaced with new RelativeLayout params that fill the
		// parent.
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		p.bottomMargin = 0;
		this.setLayoutParams(p);
		if (needFootMarginBottom) {
			footerNullView.setVisibility(View.VISIBLE);
		}else {
			footerNullView.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps dragState to the header: done and refreshing animate the padding, while release and
	 * pull only swap which image is visible and leave the padding to onTouchEvent.
	 */
	private void refreshViewByStatus() {
		if (headerView == null) {
			return;
		}
		switch (dragState) {
		case STATE_DONE:
			animateToStart();
			break;
		case STATE_REFRESHING:
			LogUtils.debug(logTag, "refreshViewByStatus:  REFRESHING");
			animateToRefreshing();

			break;
		case STATE_RELEASE:
			LogUtils.debug(logTag, "refreshViewByStatus:  RELEASE");

			headerPullImage.setVisibility(View.GONE);
			headerRefreshImage.setVisibility(View.GONE);
			headerReleaseImage.setVisibility(View.VISIBLE);

			break;
		case STATE_PULL:
			LogUtils.debug(logTag, "refreshViewByStatus:  PULL");

			headerRefreshImage.setVisibility(View.GONE);
			headerReleaseImage.setVisibility(View.GONE);
			headerPullImage.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	private static final int SCROLL_STEP = 10;
	private static final int LOAD_MORE_DELAY = 500;
	public void enableScrollListener() {
		setOnScrollListener(this);
	}
	
	private boolean canLoadMore = true;
	public void setCanLoadMore(boolean can) {
		canLoadMore = can;
	}
	
	private ScrollListener scrollCallback;
	public void setRankingPullToRefreshListViewCallback(ScrollListener callb) {
		this.scrollCallback = callb;
	}
	
	public interface ScrollListener {
		void onScrollIdle();

		void onScrollActive();
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// 0 is AbsListView.SCROLL_STATE_IDLE; any other state is reported as active scrolling.
		if (scrollState == 0) {
			if (null != scrollCallback) {
				scrollCallback.onScrollIdle();
			}
			
		}else {
			if (null != scrollCallback) {
				scrollCallback.onScrollActive();
			}
		}
		// Load-more needs all of these: the last adapter position visible, an idle list, a footer
		// in loading mode, and paging allowed by setCanLoadMore. lastVisibleItem is one past the
		// last visible position, so it equals totalItemCount only when the end, footer included,
		// is on screen.
		if (lastVisibleItem == totalItemCount && scrollState == 0 && footerLoadingMode && canLoadMore) {
			
			View lastVisibleItemView = view.getChildAt(view.getChildCount() - 1);
			// The last child must also end exactly at the list's bottom edge, so a partly visible
			// footer does not trigger a load.
			if (null != lastVisibleItemView && lastVisibleItemView.getBottom() == view.getHeight()) {
				LogUtils.debug(logTag, "onScrollStateChanged:  isLoading:  " + isLoading);
				// isLoading blocks repeat requests until resetFooterLayout clears it.
				if(!isLoading){
					isLoading = true;
					LogUtils.debug(logTag, "onScrollStateChanged:  isLoading:  " + isLoading);

					if(needFootMarginBottom) {
						RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.FILL_PARENT,
								RelativeLayout.LayoutParams.FILL_PARENT);
						p.bottomMargin = DensityUtil.dpToPx(46.0F);
						this.setLayoutParams(p);
					}
					
					footerLoadingView.setVisibility(View.VISIBLE);
					footerNullView.setVisibility(View.GONE);
					// The listener is called after a delay, while the loading image stays visible.
					HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {

						@Override
						public void run() {
							if (null != refreshListener) {
								refreshListener.onLoadMore();
							}
						}
					});
				}
				
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		LogUtils.debug(logTag, "onScroll ----- firstVisibleItem:  " + firstVisibleItem + "lastVisibleItem: " + lastVisibleItem + "totalItemCount: " + totalItemCount);
		
		this.firstVisibleItem = firstVisibleItem;
		// Example: a first visible item of 5 with 10 visible gives lastVisibleItem 15, which
		// onScrollStateChanged compares with totalItemCount.
		this.lastVisibleItem = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
		
	}
		
	public void setInterface(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * Animates the header padding from its current value to 3dp and switches to the refreshing
	 * image as the animation starts, so the header stays shown while the refresh runs.
	 */
	private void animateToRefreshing() {
		int offset = DensityUtil.dpToPx(3.0F);
		int fromPadding = headerView.getPaddingTop();
		LogUtils.debug(logTag, "(animateOffsetToRefreshingPosition) : fromPadding:"+fromPadding);
		
		Animator.AnimatorListener listener = new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				headerPullImage.setVisibility(View.GONE);

				headerReleaseImage.setVisibility(View.GONE);

				headerRefreshImage.setVisibility(View.VISIBLE);

			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		};			
		ViewAnimator.animatePaddingTop(headerView, listener, fromPadding, offset, ANIM_DURATION);
	}

	/**
	 * Animates the padding back to -headerHeight; the refreshing image is invisible during the
	 * animation and removed from layout when it ends.
	 */
	private void animateToStart() {
		Animator.AnimatorListener listener = new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				headerReleaseImage.setVisibility(View.GONE);
				headerPullImage.setVisibility(View.GONE);

				headerRefreshImage.setVisibility(View.INVISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				headerRefreshImage.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		};
		
		int fromPadding = headerView.getPaddingTop();
		int toPadding = -headerHeight;
		LogUtils.debug(logTag, "animateOffsetToStartPosition() from=" + fromPadding
				+ " to=" + toPadding);
		
		ViewAnimator.animatePaddingTop(headerView, listener, fromPadding, toPadding, ANIM_DURATION);
	}

	public int getstartY() {
		return startY;
	}

	private boolean needFootMarginBottom = true;

	/**
	 * Also decides whether load-more adds a 46dp bottom margin and whether resetFooterLayout shows
	 * the end image.
	 */
	public void setNeedFootViewMarginBottom(boolean needFootMarginBottom2) {
		this.needFootMarginBottom = needFootMarginBottom2;
	}

	public void setLoadingMoreNull(int j) {
		footerNullView.setVisibility(j);
	}
	
}
