package com.h3d.x51gameapp.ui.view.table;

import android.content.Context;

import com.h3d.x51gameapp.module.homepage.event.X5AppPocketBottomBar;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableListInfo;

import java.util.ArrayList;
import java.util.List;

import app.home.X5HomeFlutterFragment;
import app.home.bottom.MaskViewFragment;
import app.seldalor.SeldaLorFragment;
import profile.PersonInfoFlutterFragment;
import social.chat.SocialChatFragment2;

/**
 * The bottom tab bar's state: the bars the home page's main info gives (X5HomePageModule.setTabs,
 * once per main info until reset) and the tab icon config (X5BottomTableListInfo, from the cache
 * or from Flutter). Tab places are those of X5TableGroupView: 0 home, 1 dynamic, 2 publish,
 * 3 chat, 4 me, 5 and 6 spare.
 */
public class BottomTableManager {
    /** Places shown before the main info gives its bars: home, dynamic, publish, chat, me. */
    private static final int DEFAULT_TAB_COUNT = 5;
    private static final BottomTableManager INSTANCE = new BottomTableManager();

    private List<X5AppPocketBottomBar> tabs;
    private X5BottomTableListInfo tableListInfo;

    public static BottomTableManager getInstance() {
        return INSTANCE;
    }

    /**
     * The page the entrance opens: the page of the bar marked default, else the home page.
     */
    public static Class<? extends MaskViewFragment> getPageClass(Context context) {
        for (X5TableGroupView.TabInfo tab : getInstance().buildTabList()) {
            if (tab.isDefault() && tab.canShown()) {
                switch (tab.getTabID()) {
                    case 1:
                        return SeldaLorFragment.class;
                    case 3:
                        return SocialChatFragment2.class;
                    case 4:
                        return PersonInfoFlutterFragment.class;
                    default:
                        break;
                }
            }
        }
        return X5HomeFlutterFragment.class;
    }

    public void setTabs(List<X5AppPocketBottomBar> bars) {
        tabs = new ArrayList<>(bars);
    }

    public boolean isLoaded() {
        return tabs != null;
    }

    /**
     * Forgets the bars, so the next main info sets them again.
     */
    public void reset() {
        tabs = null;
    }

    /**
     * One entry per tab place, in place order: the bar for that place when the main info gave
     * one, else a hidden place. Before the main info, the default places are shown.
     */
    public List<X5TableGroupView.TabInfo> buildTabList() {
        int size = X5TableGroupView.getStaticGroupSize();
        List<X5TableGroupView.TabInfo> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            X5TableGroupView.TabInfo info = null;
            if (tabs != null) {
                for (X5AppPocketBottomBar bar : tabs) {
                    if (bar.getTabID() == i) {
                        info = bar;
                        break;
                    }
                }
            }
            if (info == null) {
                info = new X5TableGroupView.DefaultTabInfo(i, tabs == null && i < DEFAULT_TAB_COUNT);
            }
            list.add(info);
        }
        return list;
    }

    /**
     * Whether the tab place index is shown in the bar.
     */
    public boolean hasTab(int index) {
        List<X5TableGroupView.TabInfo> list = buildTabList();
        return index >= 0 && index < list.size() && list.get(index).canShown();
    }

    public X5BottomTableListInfo getTableListInfo() {
        return tableListInfo;
    }

    public void setTableListInfo(X5BottomTableListInfo info) {
        tableListInfo = info;
    }
}
