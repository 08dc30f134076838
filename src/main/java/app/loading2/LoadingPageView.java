/*
 * Shows a first-run guide: a swipeable pager of five image pages with one dot indicator per page,
 * where the last page carries a start button. The page images come from a large or a small
 * drawable set, picked by comparing the screen's height-to-width ratio with 16:9. init, or the
 * runnable r, builds myViewList and the dots and then shows or hides the guide depending on
 * MainActivity.isNoFirstEnter. pagerAdapter and pageChangeListener both read myViewList, so they
 * work only after initLoadingViewList has filled it. That method inflates with layoutInflater, so
 * onCreateView must run before it.
 */
package app.loading2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.presenter.advert.AdvertFragment;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.annotation.view.InjectedField;
import app.loading.LoadingContract;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;
import java.util.List;

public class LoadingPageView extends X5BaseFragment2 implements LoadingContract.LoadingPresenter  {

    /**
     * Guide container; updateLoadingVisibility shows it only on first entry, while rl_loading_sp
     * is hidden in both cases.
     */
    @InjectedField private RelativeLayout rl_loading_update;
    @InjectedField private RelativeLayout rl_loading_sp;

    @InjectedField private X5HViewPager vp_loading_update;
    /**
     * Holds one RadioButton per page, added in page order, so child i stands for page i.
     */
    @InjectedField private RadioGroup rg_loading_group;

	/**
	 * Static, so it is shared by every instance: set true when the guide is shown, and set back to
	 * false when the start button is handled.
	 */
	public static boolean picMsgView;


	/**
	 * Filled from the last page in addLoadingPage; no listener is attached to it here.
	 */
	public TextView experienceButton;
    /**
     * Told by onViewClick when the start button is pressed; if it is null the click does nothing.
     */
    public LoadingContract.LoadingCompleteListener listener;
	public ArrayList<Integer> largePageDrawableIDList;
    public ArrayList<Integer> smallPageDrawableIDList;
	/**
	 * Pages in pager order, with the start-button page last; rebuilt from scratch on every
	 * initLoadingViewList call.
	 */
	public List<View> myViewList;
	public ViewGroup rootView;
	/**
	 * Kept from onCreateView; addLoadingPage and addIndicator use it, so they must not run before
	 * that call.
	 */
	public LayoutInflater layoutInflater;

	public LoadingPageView(LoadingContract.LoadingCompleteListener listener) {
		this.listener = listener;
    }

	 /**
	  * Removes itself from the HandlerUtil queue, then does the same work as init; since the lists
	  * are recreated and the dots cleared, running it again rebuilds the pages without duplicating
	  * them.
	  */
	 public Runnable r = new Runnable() {
		 @Override
		 public void run() {
		 	HandlerUtil.getInstance().removeTask(r);
			 initLoadingViewList();
			 updateLoadingVisibility();
		 }
	 };

	@SuppressLint("InflateParams")
	public void initLoadingViewList() {
		largePageDrawableIDList = new ArrayList<Integer>();
        smallPageDrawableIDList = new ArrayList<Integer>();
		this.myViewList = new ArrayList<View>();
		largePageDrawableIDList.add(R.drawable.yindao_bg_y_one_large);
		largePageDrawableIDList.add(R.drawable.yindao_bg_y_two_large);
		largePageDrawableIDList.add(R.drawable.yindao_bg_y_three_large);
		largePageDrawableIDList.add(R.drawable.yindao_bg_y_four_large);
		largePageDrawableIDList.add(R.drawable.yindao_bg_y_five_large);

        smallPageDrawableIDList.add(R.drawable.yindao_bg_y_one_small);
        smallPageDrawableIDList.add(R.drawable.yindao_bg_y_two_small);
        smallPageDrawableIDList.add(R.drawable.yindao_bg_y_three_small);
        smallPageDrawableIDList.add(R.drawable.yindao_bg_y_four_small);
        smallPageDrawableIDList.add(R.drawable.yindao_bg_y_five_small);

        // Height over width, for example 2340/1080 ≈ 2.17 and 1920/1080 ≈ 1.78, which both reach
        // 16/9 and take the large set, while 2048/1536 ≈ 1.33 takes the small set.
        float whCompareScale = (float) DensityUtil.screenHeight / DensityUtil.screenWidth;
        rg_loading_group.setVisibility(View.VISIBLE);
        // Clears the dots from any earlier build so that a rebuild does not stack a second set.
        rg_loading_group.removeAllViews();
		if (whCompareScale >= 16f / 9f){
            // With one page or fewer there is nothing to page through, so the dots stay hidden;
            // with the five IDs above they stay visible.
            if(largePageDrawableIDList == null || largePageDrawableIDList.size() <= 1) {
                rg_loading_group.setVisibility(View.GONE);
            }
		    for (int i = 0;i<largePageDrawableIDList.size();i++){
                // The same 16/9 threshold is passed on, so addLoadingPage repeats this comparison
                // and reads from the same list that bounds this loop.
                addLoadingPage(whCompareScale, 16f / 9f, i);
                addIndicator(i);
            }
        }else {
            if(smallPageDrawableIDList == null || smallPageDrawableIDList.size() <= 1) {
                rg_loading_group.setVisibility(View.GONE);
            }
            for (int i = 0;i<smallPageDrawableIDList.size();i++){
                addLoadingPage(whCompareScale, 16f / 9f, i);
                addIndicator(i);
            }
        }


		vp_loading_update.setTurnPagePercent(0.5f);
		// Set after myViewList is filled, because getCount reads that list.
		vp_loading_update.setAdapter(pagerAdapter);
		vp_loading_update.setOnPageChangeListener(pageChangeListener);

	}

	@Override public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
    	super.onCreateView(inflater, container);
	    this.layoutInflater = inflater;
	    LogUtils.d(TAG, "(onCreate) X5LoadingPageView");
	    // Inflated with attachToRoot false, so the view is not added to container here; the
	    // returned root is handed back to the caller.
	    this.rootView = (ViewGroup) inflater.inflate(R.layout.x5_loading_page_layout, container, false);
        return this.rootView;
    }

	@Override
	public void init() {
		initLoadingViewList();
		updateLoadingVisibility();
	}

	/**
	 * 添加数据给渐变视图list
	 *
	 */

	public final void addLoadingPage(float whCompareScale, float compareScale, int countForSwitchLoading) {
        ArrayList<Integer> drawableIDList;
        if (whCompareScale >= compareScale){
            drawableIDList = largePageDrawableIDList;
        }else {
            drawableIDList = smallPageDrawableIDList;
        }

		LogUtils.i(TAG,"走这里 initLoadingViewList");
		if (countForSwitchLoading != drawableIDList.size() - 1) {
			// Inflated without a parent; the pager attaches it later in instantiateItem.
			View normalPageView = layoutInflater.inflate(R.layout.x5_loading_updae_item_normal, null);
		    ImageView bgImageView = (ImageView) normalPageView.findViewById(R.id.iv_updatePager_bg);

		    ImageView iv_loading_bg = (ImageView) normalPageView.findViewById(R.id.iv_loading_bg);
			if (whCompareScale >= compareScale){
		        iv_loading_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.yindao_bg_y_large));
            }else {
                iv_loading_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.yindao_bg_y_small));
            }
		    bgImageView.setImageDrawable(DrawableUtils.loadDrawable(TAG, drawableIDList.get(countForSwitchLoading)));
		    myViewList.add(normalPageView);
			
		} else {

		    View startPageView = layoutInflater.inflate(R.layout.x5_loading_updae_item_has_button, null);
		    ImageView bgImageView = (ImageView) startPageView.findViewById(R.id.iv_updatePager_bg);

		    ImageView iv_loading_bg = (ImageView) startPageView.findViewById(R.id.iv_loading_bg);

			FrameLayout fl_btn_start = (FrameLayout) startPageView.findViewById(R.id.fl_btn_start);

			if (whCompareScale >= compareScale){
				iv_loading_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.yindao_bg_y_large));
				// Replaces the button's layout params: centred horizontally and pinned to the
				// bottom, 108dp up on tall screens and 22dp up on the others.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = DensityUtil.dpToPx(108);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				fl_btn_start.setLayoutParams(layoutParams);
            }else {
                iv_loading_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.yindao_bg_y_small));
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = DensityUtil.dpToPx(22);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				fl_btn_start.setLayoutParams(layoutParams);
            }
		    bgImageView.setImageDrawable(DrawableUtils.loadDrawable(TAG, drawableIDList.get(countForSwitchLoading)));

			myViewList.add(startPageView);

			experienceButton = (TextView) startPageView.findViewById(R.id.bt_loading_experience);
			TextView startButton = (TextView) startPageView.findViewById(R.id.bt_start);
			// The fragment itself is the click listener; onViewClick tests for the bt_start id.
			startButton.setOnClickListener(this);
			LogUtils.i(TAG,"走这里1");
		}
	}
	//渐变
	public X5HViewPager.OnPageChangeListener pageChangeListener = new X5HViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// On the last page, the start page, the dots are hidden; with five pages, position 4
			// hides them and positions 0 to 3 show them.
			if ((position) == myViewList.size() - 1) {
				rg_loading_group.setVisibility(View.GONE);
			}else {
				rg_loading_group.setVisibility(View.VISIBLE);
			}
			selectIndicator(position);
		}

		// With five pages this acts only while the scroll starts on position 3; scrolls from other
		// pages leave visibility to onPageSelected.
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// While moving from the second-to-last page, the dots hide once positionOffset reaches
			// 0.5 and reappear below it. The visibility checks avoid redundant calls.
			if (position == myViewList.size() - 2
					&& positionOffset >= 0.5) {
				if (rg_loading_group.getVisibility() != View.GONE){
					rg_loading_group.setVisibility(View.GONE);
				}
			}else if (position == myViewList.size() - 2) {
				if (rg_loading_group.getVisibility() != View.VISIBLE){
					rg_loading_group.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	/**
	 * Serves the prebuilt pages instead of creating new ones: instantiateItem attaches the stored
	 * view and returns it as the page key, isViewFromObject compares by identity, and destroyItem
	 * only detaches it, so the same view can be attached again.
	 */
	public CustomPagerAdapter pagerAdapter = new CustomPagerAdapter() {
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return myViewList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(myViewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(myViewList.get(position));
			return myViewList.get(position);
		}
	};

	/**
	 * Handles only bt_start: it first marks the app as entered, then notifies the listener, then
	 * clears picMsgView. If listener or mContext is null, none of these steps run.
	 */
	@Override public void onViewClick(View v) {
		if (v.getId() == R.id.bt_start) {
			LogUtils.i(TAG,"走这里2");
			if (listener == null || mContext == null){
				return;
			}
			LogUtils.i(TAG,"走这里3");
			MainActivity.markNoFirstEnter(mContext);
			listener.onLoadingComplete();
			picMsgView = false;
		}
	}

	@Override public void onViewWillDestroy() {
		
	}

	@Override public void updateTheme() {
		
	}

	@Override public void initViewDrawableValues() {
		
	}

	/**
	 * Returns the shared do-nothing presenter defined in NullLoadingView.
	 */
	@Override public FragmentViewHost getNullView() {
		return NullLoadingView.INSTANCE;
	}

	/**
	 * Reads the first-entry mark through mContext. On a first entry it shows the guide, calls
	 * AdvertFragment.setAdvertUsed(false) and sets picMsgView; otherwise both containers are
	 * hidden.
	 */
	public final void updateLoadingVisibility(){
		//非首次进入时隐藏引导页
		if (MainActivity.isNoFirstEnter(mContext)){
			rl_loading_sp.setVisibility(View.GONE);
			rl_loading_update.setVisibility(View.GONE);
		}else {
		    rl_loading_sp.setVisibility(View.GONE);
		    rl_loading_update.setVisibility(View.VISIBLE);
			AdvertFragment.setAdvertUsed(false);
			picMsgView = true;
		}
	}

    /**
     * Adds a 7dp-square dot with 4.5dp side margins; only index 0 starts checked, matching the
     * pager's first page.
     */
    public final void addIndicator(int countForSwitchLoading) {
        RadioButton radioButton = (RadioButton) layoutInflater.inflate(R.layout.x5_loading_radiobutton, null);
        RadioGroup.LayoutParams marginLayoutParams = new RadioGroup.LayoutParams(DensityUtil.dpToPx(7), DensityUtil.dpToPx(7));
        marginLayoutParams.setMargins(DensityUtil.dpToPx(4.5f), 0, DensityUtil.dpToPx(4.5f), 0);
        radioButton.setLayoutParams(marginLayoutParams);
        if (countForSwitchLoading == 0){
            radioButton.setChecked(true);
        }else {
            radioButton.setChecked(false);
        }
        rg_loading_group.addView(radioButton);
    }

    /**
     * Checks the dot whose index equals position and unchecks the rest; a position outside the
     * child range leaves every dot unchecked.
     */
    public final void selectIndicator(int position) {
        int childCount = rg_loading_group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton childAt = (RadioButton) rg_loading_group.getChildAt(i);
            if (position == i){
                childAt.setChecked(true);
            }else {
                childAt.setChecked(false);
            }
        }
    }

}
