/*
 * Lays out up to seven bottom tabs as equal-width children of a horizontal LinearLayout that is
 * 48dp tall. One X5TableView per slot is created in the constructor and reused. The tabInfos array
 * decides which view goes in which slot, its label and whether it shows. rebuildTabs turns that
 * into children, swapping in icon files named by the BottomTableManager list when they exist, and
 * it runs on attach, on a layout bounds change, on list change and when the last tabInfos slot is
 * set. initTabIcons supplies the built-in icons used when no files match, and selectTab or
 * selectTabWithName move the selection while recording the previous one.
 */
package com.h3d.x51gameapp.ui.view.table;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableInfo;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableListInfo;
import com.h3d.x51gameapp.ui.view.enu.X5BottomType;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import java.io.File;
import java.util.List;

import tabgroup.TabGroup;

/**
 * bottom tab
 */
public class X5TableGroupView extends LinearLayout implements TabGroup {
    /**
     * Passed as the first argument to the DrawableUtils loads in rebuildTabs and used as the log
     * tag; setTAG replaces it.
     */
    public String tagName = X5TableGroupView.class.getSimpleName();
    /**
     * tabContext info
     */
    public interface TabInfo {
        int getTabID();
        String getName();
        boolean canShown();
        boolean isDefault();
    }

    /**
     * Fallback TabInfo: it has no name, so rebuildTabs uses the default string for its id, and
     * isDefault is always false.
     */
    public static class DefaultTabInfo implements TabInfo {
        public final int tabId;
        public final boolean shown;

        public DefaultTabInfo(int tabId) {
            this(tabId, true);
        }
        public DefaultTabInfo(int tabId, boolean shown) {
            this.tabId = tabId;
            this.shown = shown;
        }

        @Override
        public int getTabID() {
            return tabId;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public boolean canShown() {
            return shown;
        }

        @Override
        public boolean isDefault() {
            return false;
        }
    }

    /**
     * 当前选项
     */
    public int recordIndex;
    public String recordUiName;

    /**
     * Its length of 7 sizes tabIcons, tabViews and tabInfos below and is what getGroupSize
     * returns; the other per-tab arrays are read with the same index.
     */
    public static final int[] TAB_LABEL_RES_IDS = new int[]{
            R.string.x5_table_home,
            R.string.x5_table_cloud_game,
            R.string.x5_table_func,
            R.string.x5_table_chat,
            R.string.x5_table_user,
            R.string.x5_table_mgc,
            R.string.x5_table_community,
    };

    public static final String[] TAB_ANIMATION_PATHS = new String[] {
            "jsonanimation/shouye/data.json", "jsonanimation/yunxuanwu/data.json", "jsonanimation/gongneng/data.json", "jsonanimation/liaotian/data.json",
            "jsonanimation/wode/data.json", null, "jsonanimation/shequ/data.json"
    };

    public static final String[] TAB_ANIMATION_IMAGE_DIRS = new String[] {
            "jsonanimation/shouye/images/", "jsonanimation/yunxuanwu/images/", "jsonanimation/gongneng/images/", "jsonanimation/liaotian/images/",
            "jsonanimation/wode/images/", "jsonanimation" + null, "jsonanimation/shequ/images/"
    };

    @ColorRes
    public static final int[] TAB_TEXT_COLOR_RES_IDS = new int[] {
            R.color.x5_text_sub, R.color.x5_theme_main
    };




    /**
     * Holds only nulls until initTabIcons runs; rebuildTabs reads an entry here when a listed icon
     * file is unusable, so that tab can end up with no icon.
     */
    public Drawable[] tabIcons = new Drawable[TAB_LABEL_RES_IDS.length];

    public X5MsgTransmit.ButtonStyleClickProvider clickListener;
    /**
     * Field initializers run in order, so tabIcons already exists when its length sizes this
     * array, and this array then sizes tabInfos.
     */
    public final X5TableView[]tabViews= new X5TableView[tabIcons.length];
    public final TabInfo[] tabInfos = new TabInfo[tabViews.length];
    /** 选中项 index */
    public int selectedIndex = 0;

    /**
     * 更新状态 UI
     *
     * @param idx
     * @param show
     */
    public void setTabInfo(int idx, TabInfo show) {
        // A negative idx stores nothing, a larger one is clamped to the last slot, and a null info
        // becomes a DefaultTabInfo for that slot. Only a store into the last slot triggers a
        // rebuild, so callers fill slots 0 to 6 and the final call applies them all; for example
        // setTabInfo(9, null) stores a default in slot 6 and rebuilds.
        if (idx >= 0) {
            idx = Math.min(idx, tabInfos.length - 1);
            if (show == null) {
                show = new DefaultTabInfo(idx);
            }
            tabInfos[idx] = show;
        }
        if (idx == (tabInfos.length - 1)) {
            rebuildTabs();
        }
    }

    /**
     * 隐藏红点
     *
     * @param index
     */
    public void hideRedPoint(int index) {
        // There is no bounds check here, unlike getTabView, so an index outside 0..6 throws
        // ArrayIndexOutOfBoundsException.
        tabViews[index].setUpdateRedPointTips(View.GONE);
    }

    /**
     * 显示红点
     *
     * @param index
     */
    public void showRedPoint(int index) {
        tabViews[index].setUpdateRedPointTips(View.VISIBLE);
    }

    /**
     * 获取 tab item 视图，下标越界会取有效范围内的值
     *
     * @param idx
     * @return {@link X5TableView}
     */
    public X5TableView getTabView(int idx) {
        //防止外部获取奔溃
        if (idx < 0) {
            idx = 0;
        }
        // Together with the step above, -3 gives view 0 and 10 gives view 6.
        idx = Math.min(idx, tabViews.length - 1);
        return tabViews[idx];
    }

    /** 屏幕宽度 */
    public int screenWidth;

    public X5TableGroupView(Context context) {
        this(context, null);
    }

    public X5TableGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5TableGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts from the device screen width; onLayout later overwrites it with the laid-out
        // width of this view.
        screenWidth = DeviceInfo2.getScreenWidth(getContext());
        createTabViews();
    }

    public final void createTabViews() {
        final int tabSize = tabViews.length;
        for (int i = 0; i < tabSize; i++) {
            // These are the only tab views; rebuildTabs and the click binding reuse them, so
            // listeners and state set on them survive rebuilds.
            tabViews[i] = new X5TableView(getContext());
        }
    }

    /**
     * @param tabId 选中项
     */
    public void selectTab(int tabId) {
        selectedIndex = tabId;
        // The default background is applied only when none is set, so a background set earlier,
        // for example by selectTabWithName, is kept.
        if (getBackground() == null) {      //if background is null, setting background.
            setBackgroundResource(R.drawable.x5_bg_ditiao);
        }
        // tabId is used as a position in tabViews, not matched against getTabID. The old selected
        // state is read before setSelected changes it, so recordIndex ends up as the tab id of the
        // previously selected view (the last one if several were selected) and stays unchanged if
        // none was.
        for (int i = 0; i < tabViews.length; i++) {
            if(tabViews[i].getVSelected()){
                recordIndex = tabViews[i].getTabID();
            }
            tabViews[i].setSelected(i == tabId);
        }
    }

    @Override
    public int getGroupSize() {
        return getStaticGroupSize();
    }
    public static int getStaticGroupSize(){
        return TAB_LABEL_RES_IDS.length;
    }


    public int getRecordIndex() {
        return recordIndex;
    }

    public String getRecordUiName() {
        return recordUiName;
    }

    /**
     * 按主题名选中指定 tab
     *
     * @param tabId
     * @param uiName
     */
    public void selectTabWithName(int tabId, String uiName) {
        selectedIndex = tabId;
        // Unlike selectTab, the themed background is loaded on every call.
        setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.x5_bg_ditiao));
        for (int i = 0; i < tabViews.length; i++) {
            // Records the previous selection's tab id and ui name before every view is switched to
            // uiName and to the new selection.
            if(tabViews[i].getVSelected()){
                recordIndex = tabViews[i].getTabID();
                recordUiName = tabViews[i].getUiName();
            }
            tabViews[i].setUiName(uiName);
            tabViews[i].setSelected(i == tabId);
        }
    }

    /**
     * 更新第index个tab的选中态的图片
     * @param index
     * @param drawableSelectedPath
     * @param fileName
     * @param drawable
     * @param newCreate
     */
    public void updateTabIcon(int index, String drawableSelectedPath, String fileName, Drawable drawable, boolean newCreate) {
        // The loop acts only on position index, so it behaves like a direct lookup for 0..6 and
        // does nothing for any other index. If newCreate is true, setSelectedImage gets just the
        // drawable; otherwise setSelectedContent also gets fileName.
        for (int i = 0; i < tabViews.length; i++) {
            if(i == index){
                if(newCreate){
                   tabViews[i].setSelectedImage(drawable);
                }else{
                    tabViews[i].setSelectedContent(fileName, drawable);
                }
                break;
            }
        }
    }


    public void rebuildTabs() {
        // Detaches every child first; views are added back below only if they end up visible.
        removeAllViews();
        final X5TableView[] aTab = new X5TableView[tabViews.length];

        final int tabSize = tabInfos.length;
        for (int i = 0; i < tabSize; i++) {
            TabInfo info = tabInfos[i];
            if (info == null) {
                info = new DefaultTabInfo(i);
            }
            // The view is chosen by the slot's tab id clamped to 0..6, while slot i sets its
            // display position. Example: tabInfos[0] with tab id 4 puts view 4 first in the bar.
            final int idx = Math.min(Math.max(0, info.getTabID()), tabViews.length - 1);
            X5TableView c = tabViews[idx];

            // 未配置名称时读取默认文案
            if (!TextUtils.isEmpty(info.getName())) {
                c.setText(info.getName());
            } else {
                c.setText(getResources().getString(TAB_LABEL_RES_IDS[idx]));
            }
            // Looked up again for each slot; when it is null, the view keeps whatever icon it
            // already had.
            X5BottomTableListInfo listInfo = BottomTableManager.getInstance().getTableListInfo();
            if (listInfo != null) {
                List<X5BottomTableInfo> list = listInfo.getTabbar();
                for (int j = 0; j < list.size(); j++) {
                    X5BottomTableInfo tableInfo = list.get(j);
                    if(tableInfo.getId() != null){
                        // Listed ids count from 1, so id 3 maps to view 2; ids of 0 or below all
                        // map to view 0.
                        int idle = Math.max(0, tableInfo.getId() - 1);
                        if(idle == idx){
                            String localPath = listInfo.getLocalPath();
                            String normal = tableInfo.getNormal();
                            String selected = tableInfo.getSelected();
                            File normalFile = new File(listInfo.getLocalPath() + "/" + normal);
                            File selectFile = new File(listInfo.getLocalPath() + "/" + selected);

                            // The folder and both file names must be non-empty and both files must
                            // exist; otherwise the built-in icon from tabIcons is used. Only the
                            // first matching entry is applied, because of the break below.
                            if(localPath != null && !localPath.isEmpty() &&
                                    null != normal && !normal.isEmpty() &&
                                    null != selected && !selected.isEmpty() &&
                                    normalFile.exists() && selectFile.exists()){
                                Drawable sourceRaw = DrawableUtils.loadDrawableByName(tagName, normalFile.getPath());
                                Drawable targetRaw = DrawableUtils.loadDrawableByName(tagName, selectFile.getPath());

                                StateListDrawable sd = new StateListDrawable();
                                // The selected state is added first so that it wins; the state set
                                // {0} matches any state and serves as the unselected fallback.
                                sd.addState(new int[]{android.R.attr.state_selected}, targetRaw);
                                sd.addState(new int[]{0}, sourceRaw);
                                c.setImageDrawable(sd);
                            }else{
                                if (idx < tabIcons.length) {
                                    c.setImageDrawable(tabIcons[idx]);
                                } else {
                                    Logger2.error(tagName, "获取默认图标失败：" + idx + ",数组长度：" + tabIcons.length);
                                }
                            }
                            break;
                        }
                    }
                }

            }

            // apply defaults attr.
            c.cacheDefaults();
            c.setVisibility(info.canShown() ? View.VISIBLE : View.GONE);

            aTab[i] = c;
            // The raw tab id is stored, not the clamped idx, so getTabID can return a value
            // outside 0..6.
            c.setTabID(info.getTabID());
        }
        /**
         * 为所有 tab 添加容器
         */
        for (int i = 0; i < aTab.length; i++) {
            // If two slots resolved to the same view, that view appears twice in aTab; the parent
            // check below moves it, so it ends up only at the later position.
            final View view = aTab[i];
            if (view == null) continue;
            // 如果 view 已经有依附其他的 parent, 则需要将 view 剥离
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Only visible tabs are added, each with zero width and weight 1, so the visible tabs
            // split the width equally; a GONE tab stays detached.
            if (view.getVisibility() == View.VISIBLE) {
                LayoutParams p = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                p.weight = 1;
                this.addView(view, p);
            }
        }

    }

    public static Drawable createStateDrawable(Context ctx,
                                               @DrawableRes int resIdSelected, @DrawableRes int resId,
                                               String mTAG) {
        // mTAG is not read. Both drawables come from ctx's resources, and the same selected-first
        // ordering as in rebuildTabs applies.
        Drawable dSel = ContextCompat.getDrawable(ctx, resIdSelected);
        Drawable dNor = ContextCompat.getDrawable(ctx, resId);

        StateListDrawable d = new StateListDrawable();
        d.applyTheme(ctx.getTheme());
        d.addState(new int[] { android.R.attr.state_selected }, dSel);
        d.addState(new int[] { 0 }, dNor);
        return d;
    }

    /**
     * 初始化图标，将上面的子视图初始化完整，此时 {@link #getGroupSize()} 返回的数量务必与真实展示数量一致
     */
    public void initTabIcons() {
        // Replaces the array, so any earlier icons are dropped. Index 2 uses the same drawable for
        // both states.
        tabIcons = new Drawable[TAB_LABEL_RES_IDS.length];
        tabIcons[0] = createStateDrawable(getContext(), R.drawable.shouye_icon_shouyeiconpre, R.drawable.shouye_icon_shouyeiconnal, tagName);
        tabIcons[1] = createStateDrawable(getContext(), R.drawable.shouye_icon_dongtaipre, R.drawable.shouye_icon_dongtainal, tagName);
        tabIcons[2] = createStateDrawable(getContext(), R.drawable.x5_btn_fabupressdown, R.drawable.x5_btn_fabupressdown, tagName);
        tabIcons[3] = createStateDrawable(getContext(), R.drawable.shouye_icon_xiaoxiiconpre, R.drawable.shouye_icon_xiaoxiiconnal, tagName);
        tabIcons[4] = createStateDrawable(getContext(), R.drawable.shouye_icon_gereniconpre, R.drawable.shouye_icon_gereniconnal, tagName);
        tabIcons[5] = createStateDrawable(getContext(), R.drawable.x5_btn_menggongchangpressdown, R.drawable.x5_btn_menggongchang, tagName);
        tabIcons[6] = createStateDrawable(getContext(), R.drawable.x5_syicon_shequpressdown, R.drawable.x5_syicon_shequ, tagName);

        final int tabSize = tabViews.length;
        // Each slot gets its label, icon, background color, three text colors (the first and third
        // being the same sub color), and its animation path and image folder, all read with the
        // same index from the static arrays.
        for(int i = 0; i < tabSize; i++) {
            tabViews[i].setText(getResources().getString(TAB_LABEL_RES_IDS[i]));
            tabViews[i].setImageDrawable(tabIcons[i]);
            tabViews[i].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.x5_bg));
            tabViews[i].setTextColors(
                    ContextCompat.getColor(getContext(), TAB_TEXT_COLOR_RES_IDS[0]),
                    ContextCompat.getColor(getContext(), TAB_TEXT_COLOR_RES_IDS[1]),
                    ContextCompat.getColor(getContext(), TAB_TEXT_COLOR_RES_IDS[0])
            );
            tabViews[i].disableTab(TAB_ANIMATION_PATHS[i], TAB_ANIMATION_IMAGE_DIRS[i]);
        }
    }

    /**
     * 列表模板变化时触发刷新
     * @param info
     */
    public void onTableListChanged(X5BottomTableListInfo info) {
        // The info argument is not read; the rebuild fetches the list from BottomTableManager
        // again.
        rebuildTabs();
    }

    /**
     * type is not read. Because tabViews are reused, these bindings stay in place across
     * rebuildTabs calls.
     */
    public void bindClickListeners(X5BottomType type) {
        if (clickListener != null) {
            // Binds by position 0..6 in the order First, Seventh, Sixth, Fifth, Fourth, Third,
            // Second. Does nothing unless setVclick was called first.
            tabViews[0].setOnClickListener(clickListener.getFirstClickListener());
            tabViews[1].setOnClickListener(clickListener.getSeventhClickListener());
            tabViews[2].setOnClickListener(clickListener.getSixthClickListener());
            tabViews[3].setOnClickListener(clickListener.getFifthClickListener());
            tabViews[4].setOnClickListener(clickListener.getFourthClickListener());
            tabViews[5].setOnClickListener(clickListener.getThirdClickListener());
            tabViews[6].setOnClickListener(clickListener.getSecondClickListener());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds on attach, so tab info set before the view joined a window gets applied.
        rebuildTabs();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // screenWidth follows the laid-out width; for example, left 0 and right 1080 give 1080.
        final int iWidth = right - left;
        if (screenWidth != iWidth) {
            screenWidth = iWidth;
        }
        // Runs when the layout bounds change, so the children reflect the current tabInfos and
        // config.
        if (changed) {
            rebuildTabs();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 48dp in pixels using the system display metrics, whatever
        // the parent's spec; at a density of 3.0 that is 144 px. The width spec passes through
        // unchanged.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,48,Resources.getSystem().getDisplayMetrics());
        super.onMeasure(widthMeasureSpec,  (int)px | MeasureSpec.EXACTLY);
    }

    public void setTAG(String mTAG) {
        // A null or empty tag is ignored, and the current one is kept.
        if (!TextUtils.isEmpty(mTAG)) {
            this.tagName = mTAG;
        }
    }

    public void setVclick(X5MsgTransmit.ButtonStyleClickProvider clickListener) {
        this.clickListener = clickListener;
    }




}
