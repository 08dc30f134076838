/*
 * Slide-up panel that pages horizontally through one web page per URL. The owner calls setDatas
 * with the URL list and then initViewPagerContainer, which builds one OutsideBuyItemView per URL
 * into itemViews. The adapter hands those stored views to the pager rather than creating its own.
 * show slides the root container up from below the screen, and hideAnimated slides it down, then
 * hides the panel and empties the pager. hide, which each item view built here calls when a link
 * is followed, hides the panel at once.
 */
package com.h3d.qqx5.ui.view.outsideBuy;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.qqx5.ui.view.ViewPagerAdapter;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class OutsideBuyView extends FrameLayout implements View.OnClickListener
{
	// UI控件
	protected ViewGroup rootView;// 根容器
	private X5HViewPager viewPager;
	
	private Context context;
	private static final String TAG = "OutsideBuyView";

	private List<String> urls;
	private Activity mainActivity;
	private List<OutsideBuyItemView> itemViews;
	private boolean fullScreen = false;
	private static final String FRAGMENT_NAME = "RoomFragment";
	
	public OutsideBuyView(Context context)
	{
		this(context, null);
	}

	public OutsideBuyView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public OutsideBuyView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;

		initView();
	}

	private void initView()
	{
		LogUtils.debug(TAG, "(init) ");
		// The 00 alpha makes the panel background fully transparent.
		this.setBackgroundColor(Color.parseColor("#00f1f1f1"));

		rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.outside_buy_view, this,false);
		this.addView(rootView);

		viewPager = (X5HViewPager) rootView.findViewById(R.id.vp_outside_bug_container);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setPageMargin(1);
		viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		rootView.findViewById(R.id.view_top_bg).setOnClickListener(this);
		rootView.findViewById(R.id.outside_but_view_click).setOnClickListener(this);
		Button but = (Button) rootView.findViewById(R.id.btn_outsidebuy);
		but.setBackgroundDrawable(DrawableUtils.loadStateDrawable(FRAGMENT_NAME, R.drawable.btn_zhoubian, R.drawable.btn_zhoubianpressdown));
		but.setOnClickListener(this);
		
		itemViews = new ArrayList<OutsideBuyItemView>();

		// 将点击区域的触摸事件转交给ViewPager
		findViewById(R.id.outside_but_view_click).setOnTouchListener(new View.OnTouchListener() {
			
			// Returns whatever the pager reports as handled, so touches on the click area drive
			// the pager as if made on it.
			public boolean onTouch(View v, MotionEvent event) {
				
				return viewPager.dispatchTouchEvent(event);
			}
		});
		
		// adapter is a field initializer, which Java runs before this constructor body, so it is
		// already set here. itemViews is created above, so the pager never sees a null list.
		viewPager.setAdapter(adapter);
		viewPager.setTurnPagePercent(0.5F); 
		
		// 适配游戏tab高度
		LinearLayout.LayoutParams vpParams = (LinearLayout.LayoutParams) viewPager
				.getLayoutParams();
		// Screen height minus two fixed dp bands, a screen-wide 16:9 area and the status bar.
		// Integer division runs first, so a 1080 px wide screen gives 1080 / 16 = 67, times 9 =
		// 603 px rather than 607.5.
		vpParams.height = DensityUtil.screenHeight
				- DensityUtil.dpToPx(89f)
				- DensityUtil.dpToPx(47f)
				- DensityUtil.screenWidth / 16
				* 9
				- DensityUtil.getStatusBarHeight();
		
		viewPager.setLayoutParams(vpParams);
	}

	public void setMainActivity(Activity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void setDatas(List<String> urls)
	{
		LogUtils.debug(TAG, "(setDatas) ");
		this.urls = urls;
	}

	public void setIsFullScreen(Boolean isfullscreen){
		viewPager.setCurrentItem(0);
		this.fullScreen = isfullscreen;
	}
	
	/**
	 * setDatas must have run first, since urls is read directly. Each call discards the earlier
	 * item views and builds and loads fresh ones.
	 */
	public void initViewPagerContainer()
	{
		LogUtils.debug(TAG, "(initViewPagerContainer) ");
		itemViews.clear();

		for (int i = 0; i < urls.size(); i++)
		{
			String url = urls.get(i);
			OutsideBuyItemView itemView = createItemView();
			itemView.setWebViewUrl(url);
			// Following a link in any page hides the whole panel without the slide animation.
			itemView.setCloseOutsideBuyPanel(new OutsideBuyItemView.CloseListener() {
				public void onClose() {
					
					hide();
				}
			});
			itemViews.add(itemView);
		}

		// Because getItemPosition always returns -2, every page already in the pager is treated as
		// gone and is rebuilt from the new itemViews.
		adapter.notifyDataSetChanged();
		viewPager.setCurrentItem(0);
	}

	private OutsideBuyItemView createItemView()
	{
		OutsideBuyItemView current = new OutsideBuyItemView(context);
		current.setMainActivity(mainActivity);

		return current;
	}

	ViewPagerAdapter adapter = new ViewPagerAdapter()
	{
		// 获取静态页面的数量
		public int getCount()
		{
			LogUtils.debug(TAG, "(getCount) mViewList.size():" + itemViews.size());
			return itemViews == null ? 0 : itemViews.size();
		}

		// PageAdapter 判断是需要生成新的view 还是从缓存中调用view
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		// 销毁对应位置的view 从ViewGroup中移除
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			LogUtils.debug(TAG, "(destroyItem) position:" + position);

			if (object instanceof View)
			{
				container.removeView((View) object);
			}
			else
			{
				LogUtils.error(TAG, "(destroyItem) position:" + position);
			}
		}

		// 给对应位置创建出一个view,放入ViewGroup中 并返回view
		public Object instantiateItem(ViewGroup container, int position)
		{
			LogUtils.debug(TAG, "(instantiateItem) position:" + position);
			container.addView(itemViews.get(position));
			// The same view instance serves as the page key, which isViewFromObject matches by
			// identity.
			return itemViews.get(position);

		}

		// 获取view所占ViewPager的长度比
		public float getPageWidth(int position)
		{
			return 1f / 1;
		}

		// -2: 页面位置已失效，每次刷新都重新创建
		@Override
		public int getItemPosition(Object object)
		{
			return -2;
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.view_top_bg:
			LogUtils.debug(TAG, "(instantiateItem) position:");
			
			hideAnimated();
			break;

		case R.id.btn_outsidebuy:
			
			LogUtils.debug(TAG, "(instantiateItem) position:");
			hideAnimated();
			break;
		
		// Only logs; touches in this area reach the pager through the touch listener set in
		// initView.
		case R.id.outside_but_view_click:
			
			LogUtils.debug(TAG, "=======");
			break;
			
		default:
			break;
		}
	}

	// 显示动画
	public void show()
	{
		setVisibility(View.VISIBLE);
		// Moves rootView from one screen height below its resting place up to it, over 360 ms at
		// constant speed.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView,
				"translationY", DensityUtil.screenHeight, 0f);
		objectAnimator.setDuration(360);
		objectAnimator.setInterpolator(new LinearInterpolator());
		objectAnimator.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator animation) {
			}

			public void onAnimationRepeat(Animator animation) {
			}

			public void onAnimationEnd(Animator animation) {
			}

			public void onAnimationCancel(Animator animation) {
			}
		});

		objectAnimator.start();
	}
	
	/**
	 * Based only on visibility, so it is true from the start of show and stays true during
	 * hideAnimated until that animation ends.
	 */
	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}
	
	
	// 隐藏动画
	public void hideAnimated()
	{
		// Slides 230 px past one screen height. show later restarts from screenHeight, which
		// overwrites this offset.
		ValueAnimator animator = ValueAnimator.ofInt(0, DensityUtil.screenHeight + 230);
		animator.setDuration(360);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if(rootView != null){
					rootView.setTranslationY((Integer)animation.getAnimatedValue());
				}else{
					LogUtils.error(TAG, "disableView onAnimationUpdate rootViewContainor == null!!!");
				}
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// The panel is hidden and the pager's pages are removed only once the slide
				// finishes.
				setVisibility(View.GONE);
				viewPager.removeAllViews();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		animator.start();
	}

	public void hide() {
		// Hides at once, leaving rootView's translation and the pager's pages as they are.
		setVisibility(View.GONE);
	}
}
