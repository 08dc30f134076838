/*
 * A panel of expression pages shown in a ViewPager, with a row of indicator dots below it. setData
 * chooses one of three layouts: a single page from the given list, pages of 15 big-picture items
 * from the given list, or pages built from the names FaceConfigManager holds for the expression
 * type, pageSize per page. Each page is an inflated child view whose click listener leads to
 * handleBigPicClick or handleDefaultPicClick. Both save the item as recent and pass its expreId to
 * the callback. The builders, the pager adapter and setupIndicator all share the pages list, so
 * the pager only gets its adapter in setData, after pages has been rebuilt.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.h3d.x51app.framework.ui.view.X5InnerViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import app.social.chat.FaceConfigManager;

import app.chat.expression.BottomRoundAdapter;

public class X5SocialMsgFaceInnerView extends FrameLayout {
    public Context context;
    public ViewGroup container;
    public X5InnerViewPager viewPager;
    public LinearLayout bottomParent;
    public RecyclerView recyclerView;
    public List<View> pages;
    public BottomRoundAdapter indicatorAdapter;
    public X5SocialMsgFaceView.FaceCallback callback;
    public String logTag = "X5SocialMsgFaceInnerView";
    /**
     * Only the default-type layout reads this; the big-picture layout always uses 15 per page.
     */
    public int pageSize = 28; // 默认每页大小为28

    /**
     * Selects which names FaceConfigManager returns and the type under which recent expressions
     * are saved, so setData must assign it before any page is built.
     */
    public X51AppCozeType expressionType = X51AppCozeType.X51ACT_Private;
    public boolean bigFace = false;

    public X5SocialMsgFaceInnerView(@NonNull Context context) {
        this(context, null);
    }

    public X5SocialMsgFaceInnerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public X5SocialMsgFaceInnerView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initView();
    }

    public final void initView() {
        // The layout is inflated without attaching, then added by hand, so container is the XML
        // root and the lookups below search inside it.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_social_msg_inner_expre_view, this, false);
        addView(container);
        viewPager = container.findViewById(R.id.hp_inner_panel);
        bottomParent = container.findViewById(R.id.ll_bottom_parent);
        recyclerView = container.findViewById(R.id.rv_imgView);
    }

    public void setData(boolean bigFace, List<X5SocialMsgExpressionChildInfo> infos, X51AppCozeType expressionType, boolean isSinglePage) {
        this.bigFace = bigFace;
        this.expressionType = expressionType;
        applyCardBackground();
        if(isSinglePage){
            // The cast requires the pager's layout params to be MarginLayoutParams. The
            // single-page and default layouts share 15/16 dp side margins and 28 dp top padding;
            // the big-picture layout uses 11/10 dp and 16 dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)viewPager.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dpToPx(15.0F), 0, DensityUtil.dpToPx(16.0F), 0);
            viewPager.setLayoutParams(layoutParams);
            viewPager.setPadding(0, DensityUtil.dpToPx(28.0F), 0, 0);
            // isSinglePage is checked first, so it takes precedence over bigFace and uses infos
            // unsplit.
            addSinglePage(infos);
        }else if (bigFace) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)viewPager.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dpToPx(11.0F), 0, DensityUtil.dpToPx(10.0F), 0);
            viewPager.setLayoutParams(layoutParams);
            viewPager.setPadding(0, DensityUtil.dpToPx(16.0F), 0, 0);
            buildBigPicPages(15, infos);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)viewPager.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dpToPx(15.0F), 0, DensityUtil.dpToPx(16.0F), 0);
            viewPager.setLayoutParams(layoutParams);
            viewPager.setPadding(0, DensityUtil.dpToPx(28.0F), 0, 0);
            // This branch ignores infos and builds its items from the configured names for
            // expressionType.
            buildDefaultPages(pageSize);
        }
        // The adapter must be set only after pages is rebuilt, because getCount reads
        // pages.size().
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // This runs last because it sizes the indicator from the final page count.
        setupIndicator();
    }

    public final void setupIndicator() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        // Dots appear only when there are two or more pages; with zero or one page the indicator
        // is cleared.
        if(pages.size() > 1){
            indicatorAdapter = new BottomRoundAdapter(context, pages.size());
            recyclerView.setAdapter(indicatorAdapter);
        } else {
            indicatorAdapter = null;
            recyclerView.setAdapter(null);
        }
    }

    // 构建默认表情页面
    public final void buildDefaultPages(int pageSize) {
        // 初始化页面集合
        pages = new ArrayList<>();

        // Each name becomes a default-type item whose second argument is the name prefixed with
        // "#". Every item shares the type's resource directory and animated flag.
        List<String> originalList = FaceConfigManager.getInstance(context).getNamesByType(expressionType);
        List<X5SocialMsgExpressionChildInfo> dataList = new ArrayList<>();

        String resourceDir = FaceConfigManager.getInstance(context).getResourceName(expressionType);
        boolean animated = FaceConfigManager.getInstance(context).isAnimated(expressionType);

        for (String emojiName : originalList) {
            X5SocialMsgExpressionChildInfo expressionChildInfo = new X5SocialMsgExpressionChildInfo(
                    X5SocialMsgExpressionType.XSMET_DEFAULT,
                    "#" + emojiName,
                    emojiName,
                    resourceDir,
                    false,
                    false,
                    "",
                    animated,
                    "",
                    false);
            dataList.add(expressionChildInfo);
        }

        if (dataList.size() > 0) {
            // 截取每一页的数据集合
            int len = dataList.size();
            // This is ceiling division. For example, 60 items at 28 per page gives 60 % 28 = 4, so
            // 60 / 28 + 1 = 3 pages: 0–27, 28–55 and 56–59.
            int pageCount = len % pageSize == 0 ? len / pageSize : len / pageSize + 1;
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                // The last page ends at size() rather than (pageIndex + 1) * pageSize, so a short
                // final page does not push subList out of range.
                if (pageIndex == pageCount - 1) {
                    List<X5SocialMsgExpressionChildInfo> playerInfoItems = dataList.subList(pageIndex * pageSize, dataList.size());
                    addDefaultPage(playerInfoItems);
                } else {
                    List<X5SocialMsgExpressionChildInfo> playerInfoItems = dataList.subList(pageIndex * pageSize, (pageIndex + 1) * pageSize);
                    addDefaultPage(playerInfoItems);
                }
            }
        }
    }

    // 构建单页面
    public final void addSinglePage(List<X5SocialMsgExpressionChildInfo> infos){
        pages = new ArrayList<>();

        // A null or empty list leaves pages empty: the pager shows nothing and the indicator is
        // cleared.
        if(infos != null && infos.size() > 0){
            X5SocialMsgFaceDefaultTypeChildRecycleView pageDefaultView = (X5SocialMsgFaceDefaultTypeChildRecycleView)LayoutInflater.from(context).inflate(R.layout.x5_socila_face_rv_default_pic,null);
            // Each item is routed by its own isBigFace flag, because a single page does not fix
            // one item kind.
            pageDefaultView.setItemClickListener(((childInfo, position) -> {
                onFaceItemClick(childInfo, position);
            }));
            pageDefaultView.refreshData(infos);
            pages.add(pageDefaultView);
        }
    }

    // 构建普通表情页面
    public final void addDefaultPage(List<X5SocialMsgExpressionChildInfo> expressionChildInfos) {
        X5SocialMsgFaceDefaultTypeChildRecycleView pageDefaultView = (X5SocialMsgFaceDefaultTypeChildRecycleView)LayoutInflater.from(context).inflate(R.layout.x5_socila_face_rv_default_pic,null);
        pageDefaultView.setItemClickListener(((childInfo, position) -> {
            onDefaultPicItemClick(childInfo, position);
        }));
        pageDefaultView.refreshData(expressionChildInfos);
        pages.add(pageDefaultView);
    }

    // 构建大图表情页面
    public final void buildBigPicPages(int pageSize, List<X5SocialMsgExpressionChildInfo> expressionChildInfos) {
        pages = new ArrayList<>();
        // infos must be non-null on this path. For example, 32 items at 15 per page gives 32 / 15
        // + 1 = 3 pages, holding 15, 15 and 2 items.
        if (expressionChildInfos.size() > 0) {
            // 截取每一页的数据集合
            int len = expressionChildInfos.size();
            int pageCount = len % pageSize == 0 ? len / pageSize : len / pageSize + 1;
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                if (pageIndex == pageCount - 1) {
                    List<X5SocialMsgExpressionChildInfo> playerInfoItems = expressionChildInfos.subList(pageIndex * pageSize, expressionChildInfos.size());
                    addBigPicPage(playerInfoItems);
                } else {
                    List<X5SocialMsgExpressionChildInfo> playerInfoItems = expressionChildInfos.subList(pageIndex * pageSize, (pageIndex + 1) * pageSize);
                    addBigPicPage(playerInfoItems);
                }
            }
        }
    }

    public final void addBigPicPage(List<X5SocialMsgExpressionChildInfo> expressionChildInfos) {
        X5SocialMsgFaceBigPicTypeChildView pageBigView = (X5SocialMsgFaceBigPicTypeChildView)LayoutInflater.from(context).inflate(R.layout.x5_social_face_rv_big_pic,null);
        pageBigView.setDatas(expressionChildInfos);
        pageBigView.setItemClickListener(((childInfo, position) -> {onBigPicItemClick(childInfo, position);}));
        pages.add(pageBigView);
    }

    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return pages.size();
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager discard and re-instantiate every page when
            // the data changes, so views from a replaced pages list are not kept.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built ahead of time, so this only attaches the stored view. The view
            // itself is the key object, which is why isViewFromObject compares by identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,
                                int position, @NonNull Object object) {
            // The view is only detached; it stays in pages, so instantiateItem can attach it again
            // later.
            container.removeView((View) object);
        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Moves the highlighted dot to the newly selected page.
            indicatorAdapter.setSelectedIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void onBigPicItemClick(X5SocialMsgExpressionChildInfo info,int position) {
        handleBigPicClick(info,position);
    }

    private void onDefaultPicItemClick(X5SocialMsgExpressionChildInfo info,int position) {
        handleDefaultPicClick(info,position);
    }

    private void onFaceItemClick(X5SocialMsgExpressionChildInfo info,int position){
        // Chooses between the two handlers per item, so one page can report both kinds of
        // selection.
        if(info.isBigFace){
            handleBigPicClick(info,position);
        }else {
            handleDefaultPicClick(info,position);
        }
    }



    /**
     * position is not used. Big pictures are reported through onFaceSelected and default items
     * through onTabSelected; both save the recent item under the current expressionType first.
     * Without a callback the item is still saved.
     */
    public final void handleBigPicClick(X5SocialMsgExpressionChildInfo info,int position){
        FaceConfigManager.getInstance(context).saveRecentExpression(info, expressionType);
        if (callback != null) {
            callback.onFaceSelected(info.expreId); // 选择表情回调
        }
    }

    public final void handleDefaultPicClick(X5SocialMsgExpressionChildInfo info,int position){
        LogUtils.d(logTag, "(onDefaultItemClick) playerInfo:" + info.toString());
        FaceConfigManager.getInstance(context).saveRecentExpression(info, expressionType);
        if (callback != null) {
            callback.onTabSelected(info.expreId);
        }
    }

    public void applyCardBackground() {
        // Each view is checked separately, so this can run safely before initView has found all
        // three.
        if (container != null && container.getContext() != null) {
            container.setBackgroundColor(container.getContext().getColor(R.color.x5_card_bg));
        }
        if (viewPager != null && viewPager.getContext() != null) {
            viewPager.setBackgroundColor(viewPager.getContext().getColor(R.color.x5_card_bg));
        }
        if (bottomParent != null && bottomParent.getContext() != null) {
            bottomParent.setBackgroundColor(bottomParent.getContext().getColor(R.color.x5_card_bg));
        }
    }

    public void setCallback(X5SocialMsgFaceView.FaceCallback callback) {
        this.callback = callback;
    }
}
