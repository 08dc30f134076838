/*
 * Grid of up to seven commonly used entries, followed by a trailing "more" cell. setData resolves
 * entry ids against the banner details, using custom ids from HomeCacheUtil when some are stored.
 * It saves the resolved ids and passes the list to updateItems. updateItems posts refreshRunnable,
 * which later rebuilds every child view through HomeGridAdapter. Clicks go to onItemClick, which
 * picks between the login screen, the jump listener, direct routing, or a "not open" toast.
 */
package com.h3d.x51gameapp.ui.view.home.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.application.ModuleManager;
import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.homepage.event.HomeBanner;
import com.h3d.x51gameapp.module.homepage.event.HomeEntry;
import com.h3d.x51gameapp.module.homepage.event.HomeEntryDetail;
import com.h3d.x51gameapp.module.login.logic.LoginManager;
import com.h3d.x51gameapp.module.login.logic.LoginUserType;
import com.h3d.x51gameapp.presenter.login.LoginPresenter;
import com.h3d.x51gameapp.ui.view.home.HomeView;
import com.h3d.x51gameapp.ui.view.homepage.HomeGridAdapter;
import com.h3d.x51gameapp.utils.ChannelRouter;
import com.h3d.x51gameapp.utils.HomeCacheUtil;
import com.h3d.x51gameapp.utils.JumpUtil;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页常用的大ui item布局
 */

public final class X5HomeCommonlyView extends GridLayout {

    /**
     * Kept for showing the toast when a disabled entry is clicked.
     */
    private Context context;
    // 最多显示的常用入口个数
    private static final int MAX_COUNT = 7;

    /**
     * Runs later through HandlerUtil and reads items at run time. If setData is called several
     * times before it runs, the latest list is what gets drawn.
     */
    private final Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            removeAllViews();
            HomeGridAdapter adapter = new HomeGridAdapter(getContext(), 0, HomeView.class.getSimpleName());
            adapter.setEntries(items);

            // Each cell is a quarter of the screen width, after removing the start padding on both
            // sides. For example, 1080 px with 30 px padding gives 255 px per cell.
            int width = (Resources.getSystem().getDisplayMetrics().widthPixels -
                    getPaddingStart() * 2) / 4;

            for (int i = 0, n = items.size(); i < n; i++) {
                // The entry is captured for each item so that every click listener gets its own
                // entry.
                final HomeEntry entry = items.get(i);
                View view = adapter.createView(i, null, X5HomeCommonlyView.this);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(entry, view);
                    }
                });

                // Row is i / columnCount and column is i % columnCount. For example, with 4
                // columns, i = 5 lands at row 1, column 1.
                GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams(
                        GridLayout.spec(i / getColumnCount()), GridLayout.spec(i % getColumnCount()));

                layoutParams1.width = width;
                layoutParams1.height = DensityUtil.dp2px(70.4f);
                // Only rows after the first get a top margin.
                layoutParams1.topMargin = i / getColumnCount() >= 1 ? DensityUtil.dp2px(6.24f) : 0;

                TextView textView = view.findViewById(R.id.txt_name);
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#6e82de"));
                }

                addView(view, layoutParams1);
            }
        }
    };
    /**
     * The list that refreshRunnable renders. updateItems replaces its whole content.
     */
    private final ArrayList<HomeEntry> items = new ArrayList<>(12);
    private OnHomeJumpListener jumpListener = null;

    public X5HomeCommonlyView(Context context) {
        this(context, null);
    }

    public X5HomeCommonlyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5HomeCommonlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context= context;
    }

    public void setOnHomeJumpListener(OnHomeJumpListener listener) {
        this.jumpListener = listener;
    }

    /**
     * entry item 点击处理
     */
    private void onItemClick(HomeEntry entry, View view) {
        if (entry == null) {
            return;
        }

        if (entry.id == HomeGridAdapter.MORE_ID
                || entry.id == X5RootItemEnum.mX5OfficialWeb.ordinal()
                || entry.enabled) {
            // 点击更多
            if (entry.id == HomeGridAdapter.MORE_ID) {
                boolean logined = ModuleManager.getInstance().getModule(LoginManager.class).isLoggedIn(LoginUserType.LOGIN_ROLE);
                if( !logined ){
                    // 跳转登录
                    SingletonUISwitcher.getInstance().open(LoginPresenter.class);
                }
            } else {
                if (jumpListener != null)
                    jumpListener.onJumpItem(entry.id);
                else {
                    JumpUtil.jump(getContext(), entry.id);
                    ChannelRouter.route(getContext(), ChannelRouter.getRoute(entry.id));
                }
            }
        } else if(context != null){
            X5ToastUtil.show(context, "活动未开启");
        }
    }

    /**
     * 传入首页item data
     */
    public void setData(List<HomeBanner> banners, List<HomeEntry> entries) {
        // If either list is null, the grid shows only a bare official-web entry plus the "more"
        // cell.
        List<HomeEntry> list = new ArrayList<>();
        if (banners == null || entries == null) {
            HomeEntry entry = new HomeEntry();
            entry.id = X5RootItemEnum.mX5OfficialWeb.ordinal();
            if (list.isEmpty()) {
                list.add(entry);
            }
        } else {

            // Custom cached ids replace the content of the caller's entries list in place.
            if (HomeCacheUtil.hasCustomEntries(getContext())) {
                entries.clear();
                List<Integer> integerList = HomeCacheUtil.getCustomEntryIds(getContext());
                for (int i = 0; integerList != null && i < integerList.size(); i++) {
                    Integer id = integerList.get(i);
                    if (id != null) {
                        HomeEntry entry = new HomeEntry();
                        entry.id = id;
                        entries.add(entry);
                    }
                }
            }

            // Builds the saved id string as "&id" pairs. For example, resolved ids 3 and 7 give
            // "&3&7".
            StringBuilder sb = new StringBuilder();

            for (int i = 0, n = entries.size(); i < n; i++) {
                HomeEntry e1 = entries.get(i);
                if (e1 != null) {
                    HomeEntry entry = findMatchingEntry(banners, e1);
                    if (entry != null) {
                        list.add(entry);
                        sb.append("&");
                        sb.append(entry.id);
                    }

                    // Stops at MAX_COUNT resolved entries. Ids that match no banner detail do not
                    // count toward the limit.
                    if (list.size() == MAX_COUNT) {
                        break;
                    }
                }
            }
            HomeCacheUtil.saveEntryIds(getContext(), sb.toString());
        }

        // The "more" cell is always added last, so the grid holds at most eight cells.
        HomeEntry entry = new HomeEntry();
        entry.id = HomeGridAdapter.MORE_ID;
        list.add(entry);

        updateItems(list);
    }

    /**
     * Copies the fields of the first matching detail onto the given entry and returns that same
     * object. Returns null when the entry is null or nothing matches.
     */
    private HomeEntry findMatchingEntry(List<HomeBanner> banners, HomeEntry entry) {
        for (int i = 0, n = banners.size(); entry != null && i < n; i++) {
            HomeBanner b = banners.get(i);
            if (b == null || b.entries == null) {
                continue;
            }
            for (HomeEntryDetail eod : b.entries) {
                if (eod == null || entry.id != eod.id) {
                    continue;
                }
                entry.name = eod.name;
                entry.icon = eod.icon;
                entry.jumpParam = eod.jumpParam;
                entry.jumpType = eod.jumpType;
                entry.extra = eod.extra;
                entry.enabled = eod.enabled;
                LogUtils.debug("HomepageViewm_show_new_city== ", eod.showNew + "");
                entry.showNew = eod.showNew;
                return entry;
            }
        }
        return null;
    }

    /**
     * Swaps in the new list and defers the view rebuild to the posted runnable.
     */
    private void updateItems(List<HomeEntry> list) {
        items.clear();
        items.addAll(list);
        HandlerUtil.getInstance().post(refreshRunnable);
    }

    public static class CommonlyItemHolder extends HomeGridAdapter.HomeGridViewHolder {
        public CommonlyItemHolder(View view) {
            super(view);
        }
    }

}
