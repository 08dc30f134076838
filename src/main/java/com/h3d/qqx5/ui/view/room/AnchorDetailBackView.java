package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.StatusBarUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 主播详细信息卡片背面
 */
public class AnchorDetailBackView extends RelativeLayout implements Pullable
{
    private LinearLayout mainLayout;
    private LoadingView loadingView;
    private LinearLayout loadingLayout;
    private ImageView cardBackImage;
    private String tag = "AnchorDetailBackView";
    private RelativeLayout topTable;
    private LinearLayout backButton;
    private Context context;
	private View rootView;
	private View bottomView;
    private ViewGroup parentView;
    private OnBackListener backListener;

    /**
     * Callbacks to the owner: onBack for the back button, onRetry for the retry button inside the
     * loading view.
     */
    public interface OnBackListener
    {
        public void onBack();//返回
        
        public void onRetry();
    }

    /**
     * Only the listener constructor and attach() inflate the layout. A view built with this
     * constructor or the attribute constructors has null child fields until attach() runs.
     */
    public AnchorDetailBackView(Context context)
    {
        this(context, null);
        this.context = context;
    }

    public AnchorDetailBackView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
        this.context = context;
    }

    public AnchorDetailBackView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * This inflates the layout but does not add it as a child. The caller takes it from
     * getAnchorDetailBackView() and places it itself.
     */
    public AnchorDetailBackView(Context context, ViewGroup parentView, OnBackListener listener)
    {
        super(context);
        this.context = context;
        this.parentView = parentView;
        this.backListener = listener;
        initViews();
    }

    /**
     * Each call inflates a fresh layout and adds it as another full-screen child, so the view
     * fields always point at the newest copy.
     */
    public void attach(Context context, ViewGroup parentView, OnBackListener listener)
    {
        this.context = context;
        this.parentView = parentView;
        this.backListener = listener;
        initViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(DensityUtil.screenWidth, DensityUtil.screenHeight);
        lp.leftMargin = 0;
        lp.topMargin = 0;
        this.addView(rootView, lp);
    }

    public void initViews()
    {
        rootView = View.inflate(context, R.layout.anchordetailback_layout, null);
        backButton = (LinearLayout) rootView.findViewById(R.id.img_back_ad);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.ln_anchorback_main);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_loading);
        cardBackImage = (ImageView) rootView.findViewById(R.id.img_back_card);
		topTable = (RelativeLayout) rootView.findViewById(R.id.ln_toptable);
        cardBackImage.setBackgroundDrawable(
                DrawableLoader.createPressedDrawable(tag, R.drawable.btn_card_back, R.drawable.btn_card_back_click));
		bottomView = rootView.findViewById(R.id.v_bottom);

        StatusBarUtil.getInstance().fitStatusBar((ViewGroup) rootView, true);
        
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (backListener != null)
                {
                    backListener.onBack();
                }
            }

        });
    }
    
    public void hideTopTableAndAdjustLoading(){
        topTable.setVisibility(View.GONE);
        // This cast holds only while loadingLayout sits directly inside a LinearLayout in the
        // inflated layout.
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) loadingLayout.getLayoutParams();
        lp.bottomMargin=DensityUtil.dpToPx(40);
        loadingLayout.setLayoutParams(lp);
    }

    /**
     * Any earlier LoadingView is detached first, so loadingLayout never holds two at once.
     */
    public void showLoading()
    {
    	showMainLayout();
        if (loadingView != null)
        {
            loadingView.detachFrom(loadingLayout);
        }
        loadingView = new LoadingView(context);
        loadingView.attachTo(loadingLayout);
        loadingView.setRetryButtonListener(this.retryListener);
        loadingView.startLoadingAnimation();
    }

    public LoadingView getLoadingview(){
    	return loadingView;
    }
    /**
     * This does not remove the loading view. It switches it to the network error state, and does
     * nothing if showLoading() never ran.
     */
    public void hideLoading()
    {
    	showMainLayout();
        if (loadingView != null)
        {
            loadingView.showNetworkError();
        }
    }
    
    /**
     * 赛季未开启
     */
    public void showSeasonNotStarted()
    {
        // Requires a prior showLoading(), because loadingView is used without a null check. The
        // same applies to showSeasonStarted() and showLoadingPrompt().
        loadingView.setPromptMessage("赛季未开启，敬请期待");
        loadingView.setRetryButtonVisible(false);
        loadingView.setPromptIconResId(LoadingView.maimengNoPersonIcon);
        loadingView.updatePromptView();
    }
    
    /**
     * 赛季已开启
     */
    public void showSeasonStarted()
    {
        loadingView.setPromptMessage("赛季已开启，快来角逐王者桂冠");
        loadingView.setRetryButtonVisible(false);
        loadingView.setPromptIconResId(LoadingView.weekStarRankIcon);
        loadingView.updatePromptView();
    }
    
    public void showLoadingPrompt()
    {
        showMainLayout();
        loadingView.showRepairing();
    }

    public void dismissLoading()
    {
        if (loadingView != null)
        {
            loadingView.detachFrom(loadingLayout);
        }
        // hideMainLayout acts only when a parent view was supplied, so a view built by the plain
        // constructors stays visible here.
        hideMainLayout();
    }

    LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener()
    {
        @Override
        public void onRetry(LoadingView loadingView)
        {
            // Called without a null check, so a listener must be supplied before the retry button
            // can be pressed.
            backListener.onRetry();

        }
    };

    public View getAnchorDetailBackView()
    {
        return rootView;
    }

    public void showMainLayout()
    {
        if (mainLayout == null)
        {
            return;
        }

        mainLayout.setVisibility(View.VISIBLE);
    }

    public void hideMainLayout()
    {
        if (parentView != null && mainLayout != null)
        {
            mainLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Pull-down is allowed only after setPullDown(true). Pull-up is never allowed.
     */
    private boolean pullDown = false;
    @Override
    public boolean canPullDown()
    {
        if (pullDown)
            return true;
        return false;
    }

    @Override
    public boolean canPullUp()
    {
        return false;
    }

    public void setPullDown(boolean pullDown)
    {
        this.pullDown = pullDown;
    }

}
