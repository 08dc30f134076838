/*
 * Plays a result animation for a two-team guessing match and shows timed goal captions over it.
 * playAnimation looks up both countries through the VideoModel service and loads one of four local
 * HTML animations into the WebView. It then sets the flag images and margin and posts three
 * delayed tasks on the shared HandlerUtil: an end task that fires the callback and blanks the
 * page, and two goal-caption tasks. The countries, the two goal flags and the pending task handles
 * are shared by these tasks and reset(). reset() cancels pending tasks and clears the countries,
 * so it should run before the layer is reused.
 */
package com.h3d.qqx5.ui.view.worldcup;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.worldcup.WorldCupGuessResult;
import com.h3d.qqx5.model.worldcup.CountryInfo;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.discover.DiscoverWebview;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class WorldCupAnimationLayer extends RelativeLayout{
	/**
	 * Fetched from ServiceLocator in initViews; playAnimation dereferences it with no null check,
	 * so the service must be registered before this view is created.
	 */
	private VideoModel guessData = null;
	
	private final static String TAG = "WorldCupAnimationLayer";
	private ImageView flagAImage;
	private ImageView flagBImage;
	private View rootView;
	private DiscoverWebview webView;
	private LinearLayout flagArea;
	private CountryInfo countryA;
	private CountryInfo countryB;
	
	private StrokeTextView goalTip;
	private LinearLayout  tipArea;
	private long lastTimestamp = 0;
	
	private WorldCupGuessResult guessResult = WorldCupGuessResult.WCGR_A;
	
	private  final String urlAWins = "file:///android_asset/guess/match_succ_a/shijiebei_bisai_ajinbmeijin.html";
	private  final String urlBWins = "file:///android_asset/guess/match_succ_b/shijiebei_bisai_ameijinbjin.html";
	private  final String urlBothWin = "file:///android_asset/guess/match_ab_succ/shijiebei_bisai_ajinbjin.html";
	private  final String urlBothFail = "file:///android_asset/guess/match_ab_fail/shijiebei_bisai_abmeijinqiu.html";
	
	private int playCount = 0;
	/**
	 * Written by resolveAnimationUrl and read later by the goal tasks; true selects the "scored"
	 * caption, false the "blocked" caption.
	 */
	private boolean firstGoalA = false;
	private boolean secondGoalB = false;
	/**
	 * The task handles are kept so reset can remove them from the handler before they run.
	 */
	private Runnable startRunnable = null;
	private Runnable hideTipRunnable = null;
	
	private Runnable firstGoalRunnable = null;
	private Runnable secondGoalRunnable = null;
	
	/**
	 * Both goal delays count from the playAnimation call: the first caption appears at 3000, hides
	 * at 6000 (tipDelay), and the second appears at 9000, so the two captions never overlap.
	 */
	private final int firstGoalDelay = 3*1000;
	private final int tipDelay = 3000;
	private final int secondGoalDelay = 9*1000;
	
	private boolean fullScreen = false;
	
	private GuessMatchAnimCallBack animCallBack;
	private Context context;
	public WorldCupAnimationLayer(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	public WorldCupAnimationLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	public WorldCupAnimationLayer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		rootView = View.inflate(context, R.layout.worldcup_match_layout, this);
		webView = (DiscoverWebview) rootView.findViewById(R.id.wb_h5_layer);
		flagAImage = (ImageView) rootView.findViewById(R.id.iv_a_flag);
		flagBImage = (ImageView) rootView.findViewById(R.id.iv_b_flag);
		flagArea = (LinearLayout) rootView.findViewById(R.id.ln_flag_area);
		goalTip = (StrokeTextView) rootView.findViewById(R.id.txt_goaltip);
		tipArea = (LinearLayout) rootView.findViewById(R.id.ln_tiparea);
		
		// The view's own constructors obtain the model, so each instance reads it only once.
		guessData = ServiceLocator.getInstance().getService(VideoModel.class);
		tipArea.setVisibility(View.GONE);
		goalTip.setTextColor(context.getResources().getColor(R.color.guess_tip_text));
		goalTip.setStrokeWidth(3);
		goalTip.setStrokeColor(context.getResources().getColor(R.color.guess_tip_stroke));
		initWebView();
	}
	
	private void initWebView(){
		ImageLoader.configure(webView);
		// Colour 0 is fully transparent, so the flags and layout behind the animation show through
		// empty page areas.
		webView.setBackgroundColor(0);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);//只从缓存加载
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setClickable( false );
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);		
		WebViewClient wvc = new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
			// 动画页面内不跳转任何链接
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}
		};
		webView.setWebViewClient(wvc);
	}
	/**
	 * Country lookup must come first because updateFlagLayout and the goal tasks read countryA and
	 * countryB. resolveAnimationUrl also sets the goal flags before the goal tasks are posted. The
	 * delay is in the unit scheduleStart expects, which it multiplies by 1000.
	 */
	public void playAnimation(int type,int aId,int bId,int delay){
		countryA = guessData.getWorldCupData().getCountry(aId);
		countryB = guessData.getWorldCupData().getCountry(bId);
		webView.setVisibility(View.VISIBLE);
		String url = resolveAnimationUrl(type);
		webView.loadUrl(url);
		updateFlagLayout();
		scheduleStart(delay);
		scheduleGoalRunnables();
	}
	
	private void scheduleGoalRunnables(){
		firstGoalRunnable = new Runnable() {
			@Override
			public void run() {
				// The countries can be null if getCountry found no entry or reset ran; the task
				// then only logs and shows nothing.
				if(null == countryA || null == countryB){
					LogUtils.info(TAG,"mFirstGoalRunnable mCountryInfoAB null!");
					return;
				}
				showGoalStateTip(countryA.getName(), countryB.getName(), firstGoalA);
			}
		};
		HandlerUtil.getInstance().postDelayed(firstGoalDelay, firstGoalRunnable);
		
		secondGoalRunnable = new Runnable() {
			@Override
			public void run() {
				if(null == countryA || null == countryB){
					LogUtils.info(TAG,"mSecondGoalRunnable mCountryInfoAB null!");
					return;
				}
				// The argument order is swapped from the first task, so B is named as the scorer
				// and A as the defender.
				showGoalStateTip(countryB.getName(), countryA.getName(), secondGoalB);
			}
		};
		HandlerUtil.getInstance().postDelayed(secondGoalDelay, secondGoalRunnable);
	}
	
	/**
	 * matchInfoA is the attacking team and matchInfoB the defending one. With isA true the caption
	 * names the attacker as having scored; otherwise it says the defender blocked the ball.
	 */
	private void showGoalStateTip(String matchInfoA , String matchInfoB ,boolean isA){
		String showInfo = "";
		if (goalTip != null && tipArea != null) {
			if(isA){
				showInfo = matchInfoA + "队进球啦！！！";
			}else{
				showInfo = "球被" + matchInfoB + "队挡了回来~";
			}
			
			goalTip.setText(showInfo);
			tipArea.setVisibility(View.VISIBLE);
			
			// A new hide task is made for each caption, so each caption is hidden 3000 after it is
			// shown.
			hideTipRunnable = new Runnable() {
				@Override
				public void run() {
					if(tipArea != null){
						tipArea.setVisibility(View.GONE);
					}
				}
			};
			HandlerUtil.getInstance().postDelayed(tipDelay, hideTipRunnable);
		}else{
			LogUtils.info(TAG,"showGoalStateTip mGoalTip mTipArea null!");
		}
	}
	
	/**
	 * Each handle is removed from the shared handler and then nulled, so calling reset twice is
	 * harmless.
	 */
	public void reset(){
		if(startRunnable != null){
			HandlerUtil.getInstance().removeCallbacks(startRunnable);
			startRunnable = null;
		}
		if(hideTipRunnable != null){
			HandlerUtil.getInstance().removeCallbacks(hideTipRunnable);
			hideTipRunnable = null;
		}
		
		if(firstGoalRunnable != null){
			HandlerUtil.getInstance().removeCallbacks(firstGoalRunnable);
			firstGoalRunnable = null;
		}
		if(secondGoalRunnable != null){
			HandlerUtil.getInstance().removeCallbacks(secondGoalRunnable);
			secondGoalRunnable = null;
		}
		
		// The caption area is hidden directly because its pending hide task may just have been
		// removed.
		tipArea.setVisibility(View.GONE);
		countryA = null;
		countryB = null;
		playCount = 0;
	}
	//国旗布局适应
	private void updateFlagLayout(){
		if(null != countryA){
			flagAImage.setBackgroundDrawable(DrawableUtils.loadDrawable("WorldCupAnimationLayer", countryA.getFlagResId()));
		}
		if(null != countryB){
			flagBImage.setBackgroundDrawable(DrawableUtils.loadDrawable("WorldCupAnimationLayer", countryB.getFlagResId()));
		}
		
		// Full screen uses a fixed 6 dp inset. Otherwise the flags are centred against a 360 dp
		// wide area. For example, with a 1200 px display and a density of 3, 360 dp is 1080 px, so
		// the margin is (1200 - 1080) / 2 + 18 = 78 px.
		float flagAreaMargin = 0;
		if( fullScreen ){
			flagAreaMargin = DensityUtil.dpToPx(6.0F);
		}else{
			Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			flagAreaMargin = ( display.getWidth() - DensityUtil.dpToPx(360.0F) ) /2 + DensityUtil.dpToPx(6.0F);
		}
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)flagArea.getLayoutParams();
		params.leftMargin = (int)flagAreaMargin;
		flagArea.setLayoutParams(params);
	}
	
	/**
	 * Only updateFlagLayout reads this value, so it must be set before playAnimation to affect the
	 * next layout.
	 */
	public void setFullScreen( boolean full ){
		fullScreen = full;
	}
	
	/**
	 * The URL defaults to the "A scores" animation, so WCGR_A needs no URL assignment. For
	 * example, type equal to WCGR_B.getValue() picks urlBWins and sets firstGoalA false and
	 * secondGoalB true.
	 */
	private String resolveAnimationUrl(int type) {
		String url = urlAWins;
		// A、B都未进球
		if (WorldCupGuessResult.WCGR_NULL.getValue() == type) {
			url = urlBothFail;
			firstGoalA = false;
			secondGoalB = false;
		}
		// A进球
		else if (WorldCupGuessResult.WCGR_A.getValue() == type) {
			firstGoalA = true;
			secondGoalB = false;
		}
		// B进球
		else if (WorldCupGuessResult.WCGR_B.getValue() == type) {
			firstGoalA = false;
			secondGoalB = true;
			url = urlBWins;
		}
		// A、B都进球
		else if (WorldCupGuessResult.WCGR_ALL.getValue() == type) {
			firstGoalA = true;
			secondGoalB = true;
			url = urlBothWin;
		} else {
			LogUtils.debug(TAG, "setAnimationInfo type error!! " + type);
			firstGoalA = true;
			secondGoalB = false;
		}
		return url;
	}
	
	/**
	 * The value is multiplied by 1000 before posting, so 5 becomes 5000, the same unit as the 3000
	 * goal delays.
	 */
	public void scheduleStart(int time){
		final int startAnimationTime = time;
		LogUtils.info(TAG,"animTime startAnimationTime开始时间:" + startAnimationTime);
		startRunnable = new Runnable() {
			@Override
			public void run() {
				LogUtils.info(TAG,"animTime startAnimationTime时间到了:");
				// When the callback is missing, the page is also left loaded, because both actions
				// sit in the same branch.
				if( null != animCallBack && null != webView){
					animCallBack.onTimeReached();
					// Loading a blank page stops the animation and replaces its content once the
					// callback has run.
					webView.loadUrl("about:blank");
				}else{
					LogUtils.info(TAG,"startAnimationTime mOnGuessMatchAnimCallBack mWebview null!");
				}
			}
		};
		
		HandlerUtil.getInstance().postDelayed(startAnimationTime * 1000	, startRunnable);
	}
	
	/**
	 * Called once, when the task posted by scheduleStart fires.
	 */
	public interface GuessMatchAnimCallBack{
		public void onTimeReached();
	}
	
	public void setOnGuessMatchAnimCallBack(GuessMatchAnimCallBack cb){
		animCallBack = cb;
	}
}
