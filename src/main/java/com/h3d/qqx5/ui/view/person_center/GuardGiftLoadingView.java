/*
 * Displays either a status prompt (an icon, a message and an optional retry button) or an empty
 * layer holding a grid of CReward items. Prompt content is staged through setPromptMessage,
 * setPromptIconResId and setRetryButtonVisible and reaches the widgets only when refreshPrompt
 * runs; showNetworkError and showMaintenance call it after setting their values. showEmpty hides
 * the prompt widgets and showContent makes them visible again, while the two pull flags answer the
 * Pullable queries.
 */
package com.h3d.qqx5.ui.view.person_center;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.framework.animation.AnimationManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.NoScrollGridView;
import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class GuardGiftLoadingView extends RelativeLayout implements View.OnClickListener,Pullable{

	private static final String LOADING_MSG = "加载中，请稍候…";
	private static final String LOAD_FAILED_MSG = "加载失败，请稍后再试";
	private static final String NETWORK_ERROR_MSG = "哎呀~网络好像出问题了";
	private static final String REPAIR_MSG = "程序哥哥努力抢修中~";
	
	private final static int DEFAULT_ICON_RES = R.drawable.icon_biaoqingnanguo;
	
	public final static int STATE_LOADING = 0;
	public final static int STATE_ERROR = 1;
	public final static int STATE_REPAIRING = 2;
	public final static int STATE_EMPTY = 3;
	
	/**
	 * Set by showNetworkError, showEmpty and showMaintenance to one of the STATE_ constants;
	 * showLoading and showContent leave it unchanged.
	 */
	private int state;
	
	private NoScrollGridView imageGrid;
	private LinearLayout noGiftLayer;
	private ImageView iconImage;
	private TextView retryButton;
	private TextView messageText;
	GuardGiftAdapter adapter;
	/**
	 * Drawables for the loading frame animation, filled once in initView in the order they play.
	 */
	private List<Integer> loadingFrames = null;
	private RetryClickListener retryClickListener;
	private boolean retryVisible = false;
	
	public interface RetryClickListener {
		public void onRetryClick(GuardGiftLoadingView loadingView);
	};
	
	private String imageTag = "";
	
	public GuardGiftLoadingView(Context context) {
		this(context, null);
	}

	/**
	 * Inflates the layout attached to this view before initView looks up its children.
	 */
	public GuardGiftLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.guard_gift_loading_view, this, true);
		initView();
	}

	private void initView() {
		retryButton = (TextView) findViewById(R.id.btn_loading_retry);
		messageText = (TextView) findViewById(R.id.tv_loading_msg);
		iconImage = (ImageView) findViewById(R.id.iv_loading_icon);
		imageGrid = (NoScrollGridView) findViewById(R.id.nsgv_imgs_no_guard_gift);
		noGiftLayer = (LinearLayout) findViewById(R.id.ll_no_guard_gift);
		retryButton.setOnClickListener(this);
		// One adapter serves the view for its whole life; setNoGuardGift refills it rather than
		// replacing it.
		adapter = new GuardGiftAdapter(getContext(), imageGrid, "GuardGiftFragment");
		imageGrid.setAdapter(adapter);
		this.setBackgroundColor(Color.WHITE);
		if (loadingFrames == null) {
			loadingFrames = new ArrayList<Integer>();
			loadingFrames.add(R.drawable.loading0001);
			loadingFrames.add(R.drawable.loading0002);
			loadingFrames.add(R.drawable.loading0003);
			loadingFrames.add(R.drawable.loading0004);
			loadingFrames.add(R.drawable.loading0005);
			loadingFrames.add(R.drawable.loading0006);
			loadingFrames.add(R.drawable.loading0007);
			loadingFrames.add(R.drawable.loading0008);
			loadingFrames.add(R.drawable.loading0009);
			loadingFrames.add(R.drawable.loading0010);
			loadingFrames.add(R.drawable.loading0011);
			loadingFrames.add(R.drawable.loading0012);
			loadingFrames.add(R.drawable.loading0013);
		}
	}
	
	public void setRetryButtonListener(RetryClickListener listener) {
		this.retryClickListener = listener;
	}
	
	/**
	 * Hides retry and starts the frame animation on the icon; it does not touch the gift layer or
	 * the visibility that showEmpty may have changed.
	 */
	public void showLoading() {
		retryButton.setVisibility(View.GONE);
		messageText.setText(LOADING_MSG);
		AnimationManager.getInstance().startFrameAnimation(iconImage, loadingFrames, 77, false, imageTag);
	}
	
	/**
	 * Applies the staged retry flag, message and icon and hides the gift layer. It does not make
	 * the icon or message visible again after showEmpty; showContent does that.
	 */
	public void refreshPrompt(){
		retryButton.setVisibility((retryVisible)?View.VISIBLE:View.GONE);
		messageText.setText(promptMessage);
		iconImage.setImageDrawable(DrawableUtils.loadDrawable(imageTag, promptIconResId));
		noGiftLayer.setVisibility(View.GONE);
	}
	
	public void showNetworkError() {
		state = STATE_ERROR;
		setRetryButtonVisible(true);
		setPromptMessage(NETWORK_ERROR_MSG);
		setPromptIconResId(DEFAULT_ICON_RES);
		this.refreshPrompt();
	}
	
	public void showEmpty(){
		noGiftLayer.setVisibility(View.VISIBLE);
		state = STATE_EMPTY;
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		iconImage.setVisibility(View.GONE);
		messageText.setVisibility(View.GONE);
	}

	/**
	 * Shows the retry button regardless of the retryVisible flag.
	 */
	public void showContent(){
		noGiftLayer.setVisibility(View.GONE);
		retryButton.setVisibility(View.VISIBLE);
		iconImage.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * A null list is ignored and leaves the grid unchanged. With fewer than four items, the grid
	 * shifts right by one eighth of the screen width minus 30dp for each missing item; with that
	 * width at 990 px, two items give (4-2)*990/8, about 247 px. Four or more items reset the
	 * shift to 0.
	 */
	public void setNoGuardGift(List<CReward> data){
		if(data != null){
			adapter.clearData();
			imageGrid.setTranslationX(((data.size() < 4)? ((4-data.size()) * (DensityUtil.screenWidth - DensityUtil.dpToPx(30)))/8 :0));
			adapter.addData(data);
		}
	}
	
	/**
	 * Defaults used if refreshPrompt runs before any setter has been called.
	 */
	private String promptMessage = NETWORK_ERROR_MSG;
	private int promptIconResId = DEFAULT_ICON_RES;

	/**
	 * Both pull directions start disabled and are reported through Pullable.
	 */
	private boolean canPullDown = false;

	private boolean canPullUp = false;
	public void setPromptMessage(String promptMessage) {
		this.promptMessage = promptMessage;
	}

	public void setPromptIconResId(int promptIconResId) {
		this.promptIconResId = promptIconResId;
	}

	public void setRetryButtonVisible(boolean retryButtonVisible) {
		this.retryVisible = retryButtonVisible;
	}
	
	/**
	 * Only the retry button is registered with this listener, so every click here is a retry
	 * request.
	 */
	@Override
	public void onClick(View v) {
		if (retryClickListener != null) {
			retryClickListener.onRetryClick(this);
		}
	}

	public void hideView() {
		setVisibility(View.GONE);
	}

	public void showView() {
		setVisibility(VISIBLE);
	}

	@Override
	public boolean canPullDown() {
		return canPullDown;
	}

	@Override
	public boolean canPullUp() {
		return canPullUp;
	}
	
	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}
	
	/**
	 * Works like showNetworkError, but with the repair message and the LoadingView empty icon.
	 */
	public void showMaintenance() {
		state = STATE_REPAIRING;
		setRetryButtonVisible(true);
		setPromptMessage(REPAIR_MSG);
		setPromptIconResId(LoadingView.emptyIcon);
		this.refreshPrompt();
	}
}
