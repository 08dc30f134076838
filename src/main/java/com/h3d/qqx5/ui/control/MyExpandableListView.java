/*
 * Extends ExpandableListView with pull-to-refresh at the top and load-more at the bottom, and
 * reports both through RefreshListener. Touch events drive a four-state machine (none, pull,
 * release, refreshing). Progress shows by moving the header's top padding and switching its three
 * icons, and refreshViewByStatus turns each state into icon visibility or a padding animation. The
 * list registers itself as its own scroll listener, and the visible positions it records decide
 * when a pull may start and when onLoadMore fires. Callers set a listener with setInterface, add a
 * footer with addFooter, and call finishRefresh and finishLoadMore when their work completes.
 */
package com.h3d.qqx5.ui.control;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import anim.FrameAnimLoader;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewAnimator;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class MyExpandableListView extends ExpandableListView implements
		AbsListView.OnScrollListener {
	// 滑动临界
	private static final float PULL_RESISTANCE = 0.3f;
	/**
	 * Finger travel in pixels, before resistance is applied, that moves STATUS_NONE to
	 * STATUS_PULL.
	 */
	private static final int PULL_THRESHOLD = 10;
	/**
	 * Delay handed to HandlerUtil.postDelayed before finishRefresh collapses the header.
	 */
	private static final int REFRESH_DELAY = 500;
	private static final int STATUS_NONE = 0; // 无刷新
	private static final int STATUS_PULL = 1; // 下拉状态
	private static final int STATUS_RELEASE = 2; // 释放状态
	private static final int STATUS_REFRESHING = 3; // 正在刷新
	/**
	 * Duration handed to ViewAnimator for both header padding animations.
	 */
	private static final int ANIM_DURATION = 200;
	//加载完毕无更多内容
	public static final int STATE_NO_MORE = 1;
	//加载中
	public static final int STATE_LOADING = 2;

	/**
	 * This constructor does not call initHeaderView, so headerView stays null and
	 * refreshViewByStatus and handleTouchMove do nothing.
	 */
	public MyExpandableListView(Context context) {
		super(context);
	}

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeaderView(context);
	}

	public MyExpandableListView(Context context, AttributeSet attrs,
								int defStyle) {
		super(context, attrs, defStyle);
		initHeaderView(context);
	}

	private ImageView headerPullIcon; // 指示图标
	private ImageView headerReleaseIcon; // 完成图标
	private ImageView headerRefreshIcon; // 重载图标
	private ImageView footerLoadingIcon;
	private ImageView footerEmptyIcon;
	private View headerView; // 头部
	private View footerView;
	private List<Integer> headerFrames;
	private List<Integer> loadingFrames;
	private int headerHeight; // 高度
	/**
	 * Touch y at ACTION_DOWN; each move measures the drag from here.
	 */
	private int startY;
	/**
	 * Set by onScroll; a pull is armed on ACTION_DOWN only when this is 0.
	 */
	private int firstVisibleItem; // 首项相对位置
	/**
	 * One past the last visible position (first plus visible count), so it equals totalItemCount
	 * when the end of the list is on screen.
	 */
	private int lastVisibleItem;
	private int totalItemCount;
	/**
	 * One of the STATUS_ constants; starts at STATUS_NONE (0).
	 */
	private int refreshStatus;
	private int scrollState;
	/**
	 * True when the current gesture began with the first item showing; handleTouchMove ignores
	 * moves otherwise.
	 */
	private boolean pullActive;
	/**
	 * Keeps onLoadMore to one call until finishLoadMore clears it.
	 */
	private boolean loadingMore;
	private int spareIndex;
	private RefreshListener refreshListener;

	/**
	 * Inflates the header, picks up its three icons, starts the refreshing frame animation, hides
	 * the header with a negative top padding, then adds it to the list.
	 */
	private void initHeaderView(Context context) {
		pullActive = false;
		headerFrames = new ArrayList<Integer>();
		headerView = View.inflate(context, R.layout.header_view, null);
		headerPullIcon = (ImageView) headerView.findViewById(R.id.iv_before);
		headerReleaseIcon = (ImageView) headerView.findViewById(R.id.iv_after);
		headerRefreshIcon = (ImageView) headerView
				.findViewById(R.id.iv_refreshing);

		headerFrames.add(R.drawable.bg_maikefengxuanzhuan1);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan2);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan3);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan4);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan5);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan6);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan7);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan8);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan9);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan10);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan11);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan12);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan13);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan14);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan15);
		headerFrames.add(R.drawable.bg_maikefengxuanzhuan16);

		FrameAnimLoader.getInstance().startFrameAnimation(headerRefreshIcon, headerFrames, 50, false,
				this.logTag);
		// headerHeight is a fixed 40 dp, not the measured layout height, and every padding
		// calculation uses it.
		headerHeight = DensityUtil.dpToPx(40);
		Log.d(this.logTag, "XXX headerHeight:    " + headerHeight);
		setHeaderPadding(-headerHeight);
		setFocusable(true);
		setHeaderVisible(true);
	}

	/**
	 * Inflates a new footer on each call and adds it as a non-selectable footer view; footerView
	 * then points to the newest one. STATE_NO_MORE shows the empty icon, STATE_LOADING the
	 * spinner, and any other value leaves both icons as the layout defines them.
	 */
	public void addFooter(int state) {
		footerView = View.inflate(getContext(), R.layout.footer_view, null);
		footerLoadingIcon = (ImageView) footerView
				.findViewById(R.id.iv_loading_more_ranking);
		footerEmptyIcon = (ImageView) footerView
				.findViewById(R.id.iv_loading_null);

		loadingFrames = new ArrayList<Integer>();
		loadingFrames.add(R.drawable.bg_jiazaiquan1);
		loadingFrames.add(R.drawable.bg_jiazaiquan2);
		loadingFrames.add(R.drawable.bg_jiazaiquan3);
		loadingFrames.add(R.drawable.bg_jiazaiquan4);
		loadingFrames.add(R.drawable.bg_jiazaiquan5);
		loadingFrames.add(R.drawable.bg_jiazaiquan6);
		loadingFrames.add(R.drawable.bg_jiazaiquan7);
		loadingFrames.add(R.drawable.bg_jiazaiquan8);

		FrameAnimLoader.getInstance().startFrameAnimation(footerLoadingIcon, loadingFrames, 150, false,
				this.logTag);
		if (state == STATE_NO_MORE) {
			footerLoadingIcon.setVisibility(View.GONE);
			footerEmptyIcon.setVisibility(View.VISIBLE);
		} else if (state == STATE_LOADING) {
			footerLoadingIcon.setVisibility(View.VISIBLE);
			footerEmptyIcon.setVisibility(View.GONE);
		}

		this.addFooterView(footerView, null, false);
	}

	/**
	 * Removes the footer only when fin is true; otherwise does nothing.
	 */
	public void removeFooter(boolean fin) {
		if (fin)
			this.removeFooterView(footerView);
	}

	/**
	 * Changes only the top padding: minus headerHeight moves the header fully out of view, and 0
	 * shows all of it.
	 */
	private void setHeaderPadding(int padding) {
		headerView
				.setPadding(headerView.getPaddingLeft(), padding,
						headerView.getPaddingRight(),
						headerView.getPaddingBottom());
	}

	/**
	 * Tracks the pull gesture and always passes the event on to ExpandableListView, so normal
	 * scrolling keeps working; the boolean from handleTouchMove is ignored.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (firstVisibleItem == 0) {
				pullActive = true;
				startY = (int) event.getY();
			} else {
				pullActive = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			handleTouchMove(event);
			break;
		case MotionEvent.ACTION_UP:
			// Releasing in STATUS_RELEASE starts the refresh and calls onRefresh, so a listener
			// must be set by then; releasing in STATUS_PULL collapses the header.
			if (refreshStatus == STATUS_RELEASE) {
				refreshStatus = STATUS_REFRESHING;
				refreshViewByStatus();
				refreshListener.onRefresh();
			} else if (refreshStatus == STATUS_PULL) {
				refreshStatus = STATUS_NONE;
				pullActive = false;
				refreshViewByStatus();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	// 隐藏下拉效果
	public void hideHeader() {
		// Snaps the header back to its hidden padding with no animation and leaves refreshStatus
		// unchanged.
		setHeaderPadding(-headerHeight);
	}

	// 下拉刷新完成
	public void finishRefresh() {
		// While the list is still in STATUS_RELEASE, only the padding is reset and the state is
		// kept. Otherwise the state returns to STATUS_NONE and, after REFRESH_DELAY,
		// refreshViewByStatus animates the header closed.
		if (refreshStatus == STATUS_RELEASE) {
			hideHeader();
		} else {
			refreshStatus = STATUS_NONE;
			pullActive = false;
			HandlerUtil.getInstance().postDelayed(REFRESH_DELAY, new Runnable() {

				public void run() {
					refreshViewByStatus();
				}
			});
		}
	}

	// 加载更多完成
	public void finishLoadMore() {
		// Hides the footer's content but keeps the footer attached; onScrollStateChanged shows it
		// again at the next stop at the bottom.
		loadingMore = false;
		footerView.findViewById(R.id.ly_footer_view).setVisibility(View.GONE);
	}

	/**
	 * Maps refreshStatus to the header's look: PULL and RELEASE only swap icons, while NONE and
	 * REFRESHING animate the top padding closed or open.
	 */
	private void refreshViewByStatus() {
		if (headerView != null)
			switch (refreshStatus) {
			case STATUS_NONE:
				animateToStartPosition();
				break;
			case STATUS_PULL:
				headerRefreshIcon.setVisibility(View.GONE);
				headerReleaseIcon.setVisibility(View.GONE);
				headerPullIcon.setVisibility(View.VISIBLE);
				break;
			case STATUS_RELEASE:
				headerPullIcon.setVisibility(View.GONE);
				headerRefreshIcon.setVisibility(View.GONE);
				headerReleaseIcon.setVisibility(View.VISIBLE);
				break;
			case STATUS_REFRESHING: {
				LogUtils.debug(logTag, "refreshViewByStatus:  REFRESHING");
				animateToRefreshing();
			}
				break;
			default:
				break;
			}
	}

	private boolean handleTouchMove(MotionEvent event) {
		if (!pullActive || headerView == null) {
			return false;
		}
		// The drag is damped by PULL_RESISTANCE. With a 120 px header, a 400 px drag gives -120 +
		// 400 * 0.3 = 0, the point where STATUS_PULL becomes STATUS_RELEASE.
		int deltaY = (int) event.getY() - startY;
		int topPadding = (int) (-headerHeight + deltaY * PULL_RESISTANCE);

		LogUtils.debug(logTag, "topPadding:" + topPadding + "deltaY:" + deltaY
				+ "startY:" + startY + " hheight: "
				+ headerView.getMeasuredHeight());
		// When setHeaderVisible(false) has been called, the state never leaves STATUS_NONE.
		if (!headerShown)
			return false;

		switch (refreshStatus) {
		case STATUS_NONE:
			// Crossing the threshold only changes state; the padding starts following the finger
			// on the next move.
			if (deltaY >= PULL_THRESHOLD) {
				LogUtils.debug(logTag, "topPadding_case NONE");
				refreshStatus = STATUS_PULL;
				refreshViewByStatus();
			}
			return false;
		case STATUS_PULL:
			LogUtils.debug(logTag, "topPadding_case PULL");
			LogUtils.debug(logTag, "headerHeight:  " + headerHeight
					+ "  scrollState  " + scrollState + " topPadding="
					+ topPadding);
			setHeaderPadding(topPadding);
			if (topPadding >= 0) {
				LogUtils.debug(logTag, "topPadding_case PULL_if---------");
				refreshStatus = STATUS_RELEASE;
				refreshViewByStatus();
			}
			break;
		case STATUS_RELEASE:
			LogUtils.debug(logTag, " RELEASE  topPadding=" + topPadding);
			setHeaderPadding(topPadding);
			// Dragging back until the padding drops below 0 returns to STATUS_PULL, so a release
			// at that point cancels.
			if (topPadding < 0) {
				refreshStatus = STATUS_PULL;
				refreshViewByStatus();
			}
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Load-more fires when scrolling stops with the list end on screen. For example, 20 items with
	 * first 15 and 5 visible give lastVisibleItem 20. The footer content is shown at each such
	 * stop, but onLoadMore runs only once until finishLoadMore resets loadingMore.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.d(logTag, "topPadding_case onScrollStateChanged scrollState:"
				+ scrollState);

		this.scrollState = scrollState;
		if (totalItemCount == lastVisibleItem
				&& scrollState == SCROLL_STATE_IDLE) {
			footerView.findViewById(R.id.ly_footer_view).setVisibility(
					View.VISIBLE);
			if (!loadingMore) {
				loadingMore = true;
				refreshListener.onLoadMore();
			}
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		Log.d(logTag, "topPadding_case onScroll-----");
		this.firstVisibleItem = firstVisibleItem;
		lastVisibleItem = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	public void setInterface(RefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * Registers the list as its own scroll listener on every measure; AbsListView keeps one scroll
	 * listener, so any listener set from outside is replaced here.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		setOnScrollListener(this);
	}

	/**
	 * Set before any constructor body runs, and set again by setHeaderVisible(true) from
	 * initHeaderView.
	 */
	private boolean headerShown = true;
	/**
	 * Passing true adds the header view on every call. Passing false leaves the header attached
	 * and only stops handleTouchMove from advancing the pull.
	 */
	public void setHeaderVisible(boolean visible) {
		if (visible) {
			addHeaderView(headerView, null, false);
			headerShown = true;
		} else {
			headerShown = false;
			LogUtils.debug(logTag, "hide header");
		}
	}

	/**
	 * onRefresh is called on a release in STATUS_RELEASE; onLoadMore is called when scrolling
	 * stops at the list end.
	 */
	public interface RefreshListener {
		public void onRefresh();

		public void onLoadMore();
	}

	/**
	 * Instance initializers run before any constructor body, so this tag is already set when
	 * initHeaderView uses it.
	 */
	private String logTag = "MyExpandableListView";
	/**
	 * Animates the top padding from its current value to 3 dp and switches to the refreshing icon
	 * as the animation starts, so the header stays open while the listener refreshes.
	 */
	private void animateToRefreshing() {
		Animator.AnimatorListener redrawHeaderListener = new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				headerPullIcon.setVisibility(View.GONE);
				headerReleaseIcon.setVisibility(View.GONE);
				headerRefreshIcon.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		};
		int fromPadding = headerView.getPaddingTop();
		int toPadding = DensityUtil.dpToPx(3);
		LogUtils.debug(logTag,
				"(animateOffsetToRefreshingPosition) : fromPadding:"
						+ fromPadding);

		ViewAnimator.animatePaddingTop(headerView,
				redrawHeaderListener, fromPadding, toPadding, ANIM_DURATION);
	}

	private void animateToStartPosition() {

		Animator.AnimatorListener redrawHeaderListener = new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				headerReleaseIcon.setVisibility(View.GONE);
				headerPullIcon.setVisibility(View.GONE);
				headerRefreshIcon.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				headerRefreshIcon.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		};

		int fromPadding = headerView.getPaddingTop();
		// The header is hidden by more than its own height. With a 120 px header and 9 px and 57
		// px for the 3 dp and 19 dp terms, the target is -(120 + 9 + 57 / 2) = -(120 + 9 + 28) =
		// -157.
		int toPadding = -(headerHeight + DensityUtil.dpToPx(3) + DensityUtil.dpToPx(19) / 2);
		LogUtils.debug(logTag,
				"animateOffsetToStartPosition() from=" + fromPadding + " to="
						+ toPadding);
		ViewAnimator.animatePaddingTop(headerView,
				redrawHeaderListener, fromPadding, toPadding, ANIM_DURATION);
	}
}
