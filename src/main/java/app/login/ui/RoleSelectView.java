/*
 * Fragment for choosing server zones to add roles, with a telecom page and a unicom page switched
 * by a tab strip. The presenter delivers both server lists through onServersLoaded. That method
 * fills the two RoleSelectFrame pages, sets their empty-state flag and opens the first page with
 * live roles. Toggles reported through onRoleToggled rerun refreshAddButton, which derives the add
 * button's state from the zones currently selected on both pages. Tapping add turns those zones
 * into X5RoleInfo objects, one per zone id, and passes them to the presenter's verifyRoles.
 */
package app.login.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import account.select.RolePickContract;

import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.PageChangeListener;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.TabPagerAdapter;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择区服
 */
public class RoleSelectView extends X5BaseFragment2 implements RolePickContract.ServerListListener,
        X5TitleBar.OnBackClickListener,RoleSelectAdapter.RoleSelectListener {
    @InjectedField
    private X5HViewPager role_pager;
    @InjectedField
    private ImageView role_sex;
    @InjectedField
    private TextView role_name;
    @InjectedField
    private X5TitleBar role_title;
    @ClickableField
    private TextView role_add;//添加角色
    @InjectedField
    private X5PagerSlidingTabStrip role_tabs;
    public RolePickContract.RolePickPresenter callback;
    public final List<View> pageViews = new ArrayList<>();
    public final String[] tabTitles;
    public final RoleSelectFrame telecomPage;
    public final RoleSelectFrame unicomPage;
    public final CustomPagerAdapter pagerAdapter;



    /**
     * Both pages and the tab adapter are built here, so init only has to attach pagerAdapter. Page
     * order is telecom then unicom, which matches pager indices 0 and 1 in onServersLoaded.
     */
    public RoleSelectView(RolePickContract.RolePickPresenter callback) {
        this.callback = callback;
        tabTitles = new String[]{"电信", "联通"};
        telecomPage = new RoleSelectFrame(getActivity(), this);
        pageViews.add(telecomPage);
        unicomPage = new RoleSelectFrame(getActivity(), this);
        pageViews.add(unicomPage);
        pagerAdapter = new TabPagerAdapter(pageViews, tabTitles);
    }
    @Override
    public void onRoleToggled(X5ServerInfo selectServerInfo, boolean added) { //重新计算选中的个数
        refreshAddButton();
    }

    @Override
    public String getThemeName() {
        return TAG;
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.x5_role_select, parent, false);
    }

    @Override
    public void onViewWillDestroy() {
        // Removes the page change link made in init through setViewPager.
        role_tabs.clearPageChangeListener();
    }

    @Override
    public void init() {
        role_title.setOnBackClickListenerAndShowBtn(this);
        // Order: the pager gets its adapter before the tab strip is linked to it.
        // notifyDataSetChanged runs after styleTabs, so the tabs are refreshed with the new style.
        role_pager.setAdapter(pagerAdapter);
        role_tabs.setViewPager(role_pager, pageChangeListener);
        role_pager.setSmoothScroll(false);
        styleTabs();//设置样式
        role_tabs.notifyDataSetChanged();
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void initViewDrawableValues() {
    }

    @Override
    public void onServersLoaded(ArrayList<X5ServerInfo> selectServer, ArrayList<X5ServerInfo> telecomList, ArrayList<X5ServerInfo> unicomList) {
        telecomPage.setData(telecomList);
        unicomPage.setData(unicomList);
        //如果是空的情况显示提示文字
        int total = telecomPage.getRoleLiveCound() + unicomPage.getRoleLiveCound();
        telecomPage.setEmptyRole(total <= 0);
        unicomPage.setEmptyRole(total <= 0);

        // Telecom wins when it has live roles; otherwise unicom is opened if it has any. With
        // none, the pager stays on its current page.
        if (telecomPage.getRoleLiveCound() > 0) {
            role_pager.setCurrentItem(0); //都有选中优先选 type == 0 电信的
        } else if (unicomPage.getRoleLiveCound() > 0) {
            role_pager.setCurrentItem(1);
        }
        refreshAddButton();
    }

    @Override
    public boolean isZoneDisabled(int zoneId) {
        // Zones the presenter reports as the current role are treated as disabled in the pages.
        return callback.isCurrentRole(zoneId); //是否是选中状态
    }

    @Override
    public boolean isZoneSelected(int zoneId) {
        return callback.containsZone(zoneId);
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullRoleSelectCallback.EMPTY;
    }


    public final void refreshAddButton() {
        // Example: 3 selected zones with either page reporting hasSelection gives 3 - 1 = 2, so
        // add is enabled. 1 selected zone with hasSelection gives 0, so add is disabled.
        int selectedCount = getSelectedRoles().size();
        //是否当前的角色
        boolean isLiveRole = telecomPage.hasSelection() || unicomPage.hasSelection();
        if (isLiveRole) { //如果 当前角色 减去1个
            selectedCount -= 1;
        }
        if (selectedCount > 0) {
            role_add.setEnabled(true);
            role_add.setBackgroundResource(R.drawable.x5_btn_up_log);
        } else {
            role_add.setEnabled(false);
            role_add.setBackgroundResource(R.drawable.x5_btn_up_selet_7d);
        }
    }

    /**
     * 样式
     */
    public final void styleTabs() {
        role_tabs.setShouldExpand(false);
        role_tabs.setTabPadding(DensityUtil.dpToPx(13.0F));
        role_tabs.setIndicatorWidthEqualTextWidth(true);
        int colorNormal = mContext.getResources().getColor(R.color.x5_talk_chatface_point);
        role_tabs.setUnderlineColor(colorNormal);
        role_tabs.setUnderlineHeight(1);
        role_tabs.setIndicatorHeight(DensityUtil.dpToPx(4.0F));
        int colorIndicator = mContext.getResources().getColor(R.color.x5_main_bottom_text_select);
        role_tabs.setIndicatorColor(colorIndicator);
        int colorSelect = mContext.getResources().getColor(R.color.x5_main_bottom_text_select);
        role_tabs.setselectedTabTextColor(colorSelect);
        role_tabs.setTextColorResource(R.color.x5_selectserver_unselected_tab_bg);
        role_tabs.setIndicatePadding(DensityUtil.dpToPx(1.5f));
        role_tabs.setTextSize(DensityUtil.dpToPx(15.0F));
        role_tabs.setmIsTextChange(false);
        role_tabs.setmIsChoice(true);
        role_tabs.setIsViewWidthOrTextWidth(true);
    }

    // 监听ViewPager
    public final PageChangeListener pageChangeListener = new PageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            Logger2.debug(TAG, "(onPageScrollStateChanged) position:" + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Logger2.debug(TAG, "(onPageScrolled) ");
        }

        @Override
        public void onPageSelected(int position) {
            Logger2.info(TAG, "onPageSelected) position:" + position);
        }
    };

    public final List<X5RoleInfo> getSelectedRoles() {
        // Keyed by zone id in insertion order. If telecom and unicom both select zone 5, one role
        // remains, built from unicom's server info but kept at telecom's position.
        Map<Integer, X5RoleInfo> roleInfoMap = new LinkedHashMap<Integer, X5RoleInfo>();
        collectSelectedRoles(roleInfoMap, telecomPage.getSelect());
        collectSelectedRoles(roleInfoMap, unicomPage.getSelect());
        return new ArrayList<X5RoleInfo>(roleInfoMap.values());
    }

    public final void collectSelectedRoles(Map<Integer, X5RoleInfo> roleInfoMap, List<X5ServerInfo> serverInfos) {
        // The account name comes from the presenter's getOpenId and is shared by every role built
        // in this call.
        String accountName = callback.getOpenId();
        if (serverInfos == null) {
            return;
        }
        for (X5ServerInfo serverInfo : serverInfos) {
            if (serverInfo == null) {
                continue;
            }
            int zoneId = serverInfo.getZoneId();
            // Zone 0 never enters the map, so it counts neither for refreshAddButton nor for
            // verifyRoles.
            if (zoneId == 0) { // 角色未创建
                continue;
            }
            X5RoleInfo role = new X5RoleInfo(accountName, serverInfo);
            roleInfoMap.put(zoneId, role);
        }
    }

    @Override
    public void onBackclick() {
        getActivity().onBackPressToLastFlag();
    }

    @Override
    public void onViewClick(View v) {
        // Only the add button is handled. The presenter's verifyRoles decides whether the
        // collected roles are acceptable.
        if (R.id.role_add == v.getId()) {  //添加选择
            List<X5RoleInfo> roleInfos = getSelectedRoles();
            //判断选择的角色是否满足要求
            callback.verifyRoles(roleInfos);
        }
    }
}
