/*
 * Builds a full-screen guide overlay from an inflated page layout, loads every image through
 * DrawableUtils with the given skin name, and attaches itself to the supplied parent in the
 * constructor. Four guide images become pager pages, with a matching row of radio-button dots, and
 * the page-change listener keeps the dot at the selected page index checked. The close button
 * hides the overlay, while release clears the pager listener and removes the view from its parent.
 * Construction order matters: skinName and scale must be set before initViews, and child views
 * must be found before scaling, pager setup and click wiring use them.
 */
package app.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class MatchingGuideView extends FrameLayout implements View.OnClickListener {
    
    public final String TAG = "X5MatchingGuideView";
    public Context context;
    public ViewGroup pageLayout;
    public FrameLayout parentView;
    public X5HViewPager viewPager;
    public ImageView bgImageOne;
    public ImageView bgImageTwo;
    public ImageView wfsmImage;
    public ImageView completeButton;
    public FrameLayout mainFrame;
    public RadioGroup radioGroup;
    public List<View> itemViews;
    public ArrayList<Integer> imageResIds;
    public String skinName = "";
    public float scale = 1.0F;
    public ViewGroup parentGroup;
    
    /**
     * Serves the prebuilt itemViews directly: each page object is the view itself, so
     * isViewFromObject compares by identity and destroyItem removes that same view, which lets a
     * page be added again later.
     */
    public CustomPagerAdapter pagerAdapter = new CustomPagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public int getCount() {
            return itemViews.size();
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView(itemViews.get(position));
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(itemViews.get(position));
            return itemViews.get(position);
        }
    };

    /**
     * Only page selection is handled here; it moves the checked dot to the new page index.
     */
    public X5HViewPager.OnPageChangeListener pageListener = new X5HViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateRadioButtons(position);
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    public MatchingGuideView(Context context, ViewGroup parent, float scale, String skinName) {
        super(context);
        this.context = context;
        this.scale = scale;
        this.skinName = skinName;
        initViews();
        attachToParent(parent);
    }
    
    /**
     * Scales the content frame on both axes and multiplies its top margin by the same factor; for
     * example, a 40 px margin at scale 0.5 becomes 20 px, and the int cast truncates. Each call
     * multiplies the margin again, so it runs once, from initViews.
     */
    public final void applyScale() {
        parentView.setScaleX(scale);
        parentView.setScaleY(scale);
        
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parentView.getLayoutParams();
        params.topMargin = (int) (params.topMargin * scale);
    }
    
    public void attachToParent(ViewGroup parent) {
        LogUtils.d(TAG, "(attachToParent) ");
        parentGroup = parent;
        // -1 is MATCH_PARENT, so the overlay fills the parent in both dimensions.
        parent.addView(this, new ViewGroup.LayoutParams(-1, -1));
    }
    
    /**
     * Checks only the dot whose index equals position and unchecks the rest; for example, position
     * 2 of four dots leaves just the third one checked. A position outside the dot range unchecks
     * them all.
     */
    public final void updateRadioButtons(int position) {
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton button = (RadioButton) radioGroup.getChildAt(i);
            if (position == i) {
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
        }
    }
    
    /**
     * Clears the pager's listener before detaching, so later page changes no longer reach
     * updateRadioButtons.
     */
    public void release() {
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        detachFromParent();
    }
    
    public final void detachFromParent() {
        LogUtils.d(TAG, "(detachFromParent) ");
        // The membership check makes this a no-op when the view was never added or is already
        // removed, so release can be called more than once.
        if (parentGroup != null && parentGroup.indexOfChild(this) != -1) {
            parentGroup.removeView(this);
        }
    }
    
    public void hide() {
        // GONE keeps the view attached to its parent; only release removes it.
        setVisibility(GONE);
    }
    
    public final void initViews() {
        // The view is inflated with this as the layout-params parent but not attached, then added
        // explicitly on the next line.
        pageLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_match_guide_page_layout, this, false);
        addView(pageLayout);
        findViews();
        applyScale();
        bindClickListeners();
    }
    
    public final void addItemView(int position) {
        // Inflated without a parent; the pager adapter adds it to its container when the page is
        // instantiated.
        View itemView = LayoutInflater.from(context).inflate(R.layout.x5_match_guide_item_view, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_guide_item_view);
        // imageResIds must already be filled, since position picks this page's image from it.
        imageView.setImageDrawable(DrawableUtils.loadDrawable(skinName, imageResIds.get(position)));
        itemViews.add(itemView);
    }
    
    public final void setupPager() {
        imageResIds = new ArrayList<>();
        itemViews = new ArrayList<>();
        
        imageResIds.add(R.drawable.x5_wfsm_nr_gb);
        imageResIds.add(R.drawable.x5_wfsm_nr_gb2);
        imageResIds.add(R.drawable.x5_wfsm_nr_gb3);
        imageResIds.add(R.drawable.x5_wfsm_nr_gb4);
        
        // Removes any existing dots so the dot count matches the four pages built below and dot
        // indices line up with page positions.
        radioGroup.removeAllViews();
        for (int i = 0; i < imageResIds.size(); i++) {
            addItemView(i);
            addIndicator(i);
        }
        
        viewPager.setTurnPagePercent(0.5F);
        // The adapter is set only after itemViews is full, because getCount reads its size.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageListener);
    }
    
    public final void bindClickListeners() {
        // Setting a listener makes the main frame clickable, so it takes taps itself; onClick only
        // logs them, because only the complete button's id triggers an action.
        mainFrame.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }
    
    public final void addIndicator(int position) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.x5_loading_radiobutton, null);
        // Each dot is a 7 dp square with 4.5 dp on its left and right, converted to pixels by
        // DensityUtil.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dpToPx(7.0F), DensityUtil.dpToPx(7.0F));
        params.setMargins(DensityUtil.dpToPx(4.5F), 0, DensityUtil.dpToPx(4.5F), 0);
        radioButton.setLayoutParams(params);
        
        // Only the first dot starts checked, marking page 0 before any page change is reported.
        if (position == 0) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        
        radioGroup.addView(radioButton);
    }
    
    public final void findViews() {
        mainFrame = pageLayout.findViewById(R.id.fl_match_guide_main);
        parentView = pageLayout.findViewById(R.id.fl_parent_view);
        viewPager = pageLayout.findViewById(R.id.hp_match_guide_view);
        bgImageOne = pageLayout.findViewById(R.id.iv_bg1);
        bgImageTwo = pageLayout.findViewById(R.id.iv_bg2);
        wfsmImage = pageLayout.findViewById(R.id.iv_wfsm);
        completeButton = pageLayout.findViewById(R.id.tv_guide_page_complete);
        radioGroup = pageLayout.findViewById(R.id.rg_loading_group);
        completeButton.setImageDrawable(DrawableUtils.loadDrawable(skinName, R.drawable.x5_btn_xinshouyindao_guanbianniu));
        bgImageOne.setImageDrawable(DrawableUtils.loadDrawable(skinName, R.drawable.x5_qcmo_wfsmbj_img));
        bgImageTwo.setImageDrawable(DrawableUtils.loadDrawable(skinName, R.drawable.x5_wfsm_dcbj_gb));
        wfsmImage.setImageDrawable(DrawableUtils.loadDrawable(skinName, R.drawable.x5_wfsm_wz_img));
        // Pager setup comes last because it needs radioGroup and viewPager, which are located
        // above.
        setupPager();
    }
    
    public final void onCompleteClicked() {
        hide();
    }
    
    @Override
    public void onClick(View view) {
        // Taps that ClickUtil.isFastClick flags as rapid repeats are dropped before logging or
        // acting.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        LogUtils.d(TAG, "(onClick) id:" + viewId);
        if (viewId == R.id.tv_guide_page_complete) {
            onCompleteClicked();
        }
    }
    
    public void show() {
        setVisibility(VISIBLE);
    }
}
