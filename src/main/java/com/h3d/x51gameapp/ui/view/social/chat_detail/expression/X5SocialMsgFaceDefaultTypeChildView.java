/*
 * Builds an expression panel that pairs a strip of expression types with a horizontal pager of
 * pages. The constructor inflates the layout, finds both children and attaches it, then wires the
 * type-click listener and fills and attaches the pager, in that order. Tapping a type moves the
 * pager to the same index, and settling on a page moves the type strip's selection there. The
 * pager holds six pages, each labelled with its index. The type positions are used directly as
 * page indices, so both must share one order.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionTypeInfo;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class X5SocialMsgFaceDefaultTypeChildView extends FrameLayout {


    public Context context;
    public final String tag = "X5SocialMsgExpressionView";
    
    public ViewGroup rootView;
    public X5HViewPager pagerView;
    public X5SocialMsgFaceTypeRecycleView typeRecycleView;
    
    public String belongUIName = "";



    public X5SocialMsgFaceDefaultTypeChildView(@NonNull Context context) {
        this(context, null);
    }

    public X5SocialMsgFaceDefaultTypeChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialMsgFaceDefaultTypeChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }





    //释放
    public void onRelease() {

    }






    //init
    public final void initViews() {
        //view
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_social_msg_expre_view, this, false);
        // Inflated with attachToRoot false and added explicitly afterwards, so rootView is the
        // inflated layout itself.
        typeRecycleView = rootView.findViewById(R.id.smetrv_expre_type_view);
        pagerView = rootView.findViewById(R.id.hp_expre_panel);
        this.addView(rootView);
        
        // Must follow the lookups above, because both the listeners and the pager dereference
        // typeRecycleView and pagerView.
        init();
    }
    
    
    
    public final void init() {
        initListeners();
        initPager();
        onInitComplete();
    }
    
    
    
    public final void initListeners() {
        initTypeListener();
    }
    
    
    
    public final void onInitComplete() {
    }



    public final void initTypeListener() {
        // The tapped type's position is passed straight to the pager, so type 2 opens page 2.
        typeRecycleView.setItemClickListener(new ExpressionTypeAdapter.TypeClickListener() {
            @Override
            public void onTypeClick(X5SocialMsgExpressionTypeInfo info, int position) {
                selectPage(X5SocialMsgFaceDefaultTypeChildView.this, position);
            }
        });
    }

    
    
    
    
    
    //pager
    public List<View> pageViews;
    public X5HViewPager.OnPageChangeListener pageChangeListener = new X5HViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
        }
        
        @Override
        public void onPageSelected(int position) {
            // Keeps the type strip in step with swipes. A tap that changes the page comes back
            // through here too, and the strip selects that same position.
            scrollTypeViewStatic(X5SocialMsgFaceDefaultTypeChildView.this, position);
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
            
        }
    };



    public CustomPagerAdapter pagerAdapter = new CustomPagerAdapter() {
        
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are their own keys, so instantiateItem returns the view it added.
            return view == object;
        }
        
        @Override
        public int getCount() {
            return pageViews.size();
        }
        
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instance that instantiateItem added at that position, so each
            // page is reused rather than inflated again.
            container.removeView(pageViews.get(position));
        }
        
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    };




    public final void initPager() {
        // Always creates exactly six pages, indices 0 to 5, before the adapter is attached.
        for (int i = 0; i < 6; i++) {
            addPageView(i);
        }
        pagerView.setTurnPagePercent(0.5f);
        // Attached only after pageViews is filled, so getCount never sees null.
        pagerView.setAdapter(pagerAdapter);
        pagerView.setOnPageChangeListener(pageChangeListener);
    }


    public final void addPageView(int pageNum) {
        // Inflated with a null parent, so the root's layout parameters from XML are dropped, and
        // the pager container applies its own when it adds the page.
        View ex = LayoutInflater.from(context).inflate(R.layout.x5_match_guide_item_view, null);
        ImageView img = ex.findViewById(R.id.iv_guide_item_view);
        TextView txt = ex.findViewById(R.id.tv_guide_item_view);
        txt.setText("当前页面" + pageNum);
        
        // Created lazily, because the field has no initializer.
        if (pageViews == null) {
            pageViews = new ArrayList<View>();
        }
        pageViews.add(ex);
    }

    
    

    
    
    //public
    public void setBelongUIName(String belongUIName) {
        LogUtils.debug(tag, "(setBelongUIName) ");
        this.belongUIName = belongUIName;
        // typeRecycleView is set during construction, so this call does not need a null check.
        typeRecycleView.setBelongUIName(belongUIName);
    }
    
    
    
    
    
    
    
    //selector
    public static void selectPage(X5SocialMsgFaceDefaultTypeChildView s, int position) {
        // A static wrapper that the listener uses with the outer instance. It only moves the
        // pager.
        s.setCurrentPage(position);
    }
    
    
    public final void setCurrentPage(int position) {
        pagerView.setCurrentItem(position);
    }
    
    
    
    public static void scrollTypeViewStatic(X5SocialMsgFaceDefaultTypeChildView s, int position) {
        s.scrollTypeView(position);
    }
    
    
    
    public final void scrollTypeView(int position) {
        // Guards against a call before initViews has found the type strip.
        if (typeRecycleView != null) {
            typeRecycleView.updateSelection(position);
        }
    }
    
    
    
    
    public static List getPageViews(X5SocialMsgFaceDefaultTypeChildView s) {
        // Returns the field itself, as a raw List. Changing it alters the pages without notifying
        // the pager adapter.
        return s.pageViews;
    }
    
    
    
}
