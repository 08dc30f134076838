/*
 * Shows a titled grid of game or module entries backed by a CommonlyUsedAdapter and routes taps to
 * one of two callbacks. setGameList builds a fresh adapter on every call and picks the mode by
 * type: types 2 and 3 use a compact title and pass the tapped view to ViewCallback, other types
 * pass the tapped item to GameItemCallback. setTabIndexes and setTimeMap only store values that
 * setGameList reads, so they must be called before it to take effect.
 */
package com.h3d.x51gameapp.ui.view.h5_game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketGameModuleTime;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItem;
import com.h3d.x51gameapp.ui.view.vaegridview.X5VaeGridView;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;

import homepage.commonlyused.CommonlyUsedAdapter;

public class X5RootGameGridView extends LinearLayout {

    public Context context;
    public View rootView;
    public TextView titleView;
    public LinearLayout titleLayout;
    public View lineView;
    public X5VaeGridView gameGrid;
    public CommonlyUsedAdapter adapter;
    public String tag = "X5RootGameGridView";
    /**
     * Compared in setGameList to decide whether the divider line shows; a defaultTab of 0 leaves
     * the line as it is.
     */
    public int currentTab, defaultTab;

    public ViewCallback commonCallback = null;
    /**
     * Handed to each new adapter in setGameList; it stays null unless setTimeMap is called first.
     */
    public HashMap<Integer, X5AppPocketGameModuleTime> timeMap;
    public GameItemCallback gameCallback = null;

    public View goneBgView;

    public X5RootGameGridView(Context context) {
        super(context);
        initViews(context);
    }

    public X5RootGameGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public X5RootGameGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        // Inflated with this as parent, so the layout's views become children of this LinearLayout
        // and rootView is this view.
        rootView = View.inflate(context, R.layout.x5_set_main_item_layout, this);
        titleView = (TextView) rootView.findViewById(R.id.txt_game);
        gameGrid = (X5VaeGridView) rootView.findViewById(R.id.gv_game);
        lineView = rootView.findViewById(R.id.v_line);
        goneBgView = rootView.findViewById(R.id.v_gone_bg);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.ln_title);
    }

    /**
     * Both click handlers check for null, so after this taps on the grid are ignored.
     */
    public void clearCallbacks() {
        setCommonCallback(null);
        setGameGridViewCallBack(null);
    }

    public void setGameList(String title, ArrayList<X5AppPocketModuleItem> gameList, int type, String TAG) {
        tag = TAG;
        titleView.setText(title);
        adapter = new CommonlyUsedAdapter(context, type, tag);
        if (type == 2 || type == 3) { // types 2 and 3 use the compact title layout and the view callback
            lineView.setVisibility(GONE);
            // Shrinks the title and its margins for the compact mode; the divider line is hidden
            // just before.
            initTitleLayout();
            gameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(commonCallback!=null){
                        commonCallback.onViewSelected(view);
                    }
                }
            });
        } else {
            // Example: currentTab 1 with defaultTab 2 shows the line; currentTab 2 with defaultTab
            // 2 hides it; defaultTab 0 skips both branches.
            if (defaultTab != 0) {
                if (currentTab != defaultTab) {
                    lineView.setVisibility(VISIBLE);
                } else {
                    lineView.setVisibility(GONE);
                }
            }
            adapter.setAcquiescenceItems(null);
            gameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is read from the tapped cell's tag under x5_commonly_user_tag, not
                    // looked up by position.
                    X5AppPocketModuleItem item = (X5AppPocketModuleItem) view.getTag(R.id.x5_commonly_user_tag);
                    if (gameCallback != null) {
                        if (item.m_id == X5RootItemEnum.mMysticalLoft.ordinal()) {
                            // The static flag is shared by every adapter; it is set once, and the
                            // grid is redrawn so cells are rebuilt with the flag set.
                            if (!CommonlyUsedAdapter.mysticalLoftRedPointRead) {
                                CommonlyUsedAdapter.mysticalLoftRedPointRead = true;
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The callback runs for every item, including the mystical loft one after
                        // its flag is updated.
                        gameCallback.onGameItemSelected(item);
                    }
                }
            });
        }
        adapter.setGameModuleTimes(timeMap);
        adapter.setModuleItems(gameList);
        // The adapter gets times and items before it is attached to the grid.
        gameGrid.setAdapter(adapter);
    }

    public void setTabIndexes(int currentTab, int defaultTab) {
        this.currentTab = currentTab;
        this.defaultTab = defaultTab;
    }

    public CommonlyUsedAdapter getX5CommonlyUsedAdapter() {
        return adapter;
    }

    public final void initTitleLayout() {
        // setTextSize with one argument uses sp, so the compact title is 14sp.
        titleView.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dpToPx(21.6f);
        layoutParams.bottomMargin = DensityUtil.dpToPx(11.5f);
        titleLayout.setLayoutParams(layoutParams);
    }

    public void setCommonCallback(ViewCallback cb) {
        commonCallback = cb;
    }

    public void setGameGridViewCallBack(GameItemCallback callback) {
        gameCallback = callback;
    }

    public void setTAG(String tag) {
        this.tag = tag;
    }

    public void setTimeMap(HashMap<Integer, X5AppPocketGameModuleTime> timeMap) {
        this.timeMap = timeMap;
    }

    public interface GameItemCallback {
        void onGameItemSelected(X5AppPocketModuleItem item);
    }

    public interface ViewCallback {
        void onViewSelected(View view);
    }
}
