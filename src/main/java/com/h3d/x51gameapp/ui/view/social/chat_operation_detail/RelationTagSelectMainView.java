/*
 * A shaded overlay that lets the user pick a title from two linked columns. The constructor
 * inflates the layout, inserts this view into the given parent, finds both child lists, wires
 * leftListener and rightListener, and applies the theme. updateData() shows the overlay, splits
 * systemTagMap into special and normal lists by the selected flag, sorts them by id, and refreshes
 * and scrolls both columns. Clicking on the left swaps the right column to the other list.
 * Clicking on the right highlights the choice and forwards it to callback and mainCallback.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.h3d.x51app.framework.ui.X5BaseShadeView;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.bean.CounterBean;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 主体界面，包含左右两个 recyclerview
 */
public class RelationTagSelectMainView extends X5BaseShadeView {

    public final String TAG = "X5RelationTagSelectMainView";

    /**
     * Set by attachToGroup(); findViews() searches it for most child views, so attaching must come
     * first.
     */
    public ViewGroup parentGroup;

    public FrameLayout mainLayout;

    public X5RelationTagSelectChildView leftChildView;

    public X5RelationTagSelectChildView rightChildView;

    public View dividerView;

    public X5TextView channelTitleView;

    /**
     * Both lists are rebuilt from scratch on each updateData() call, and the click listeners read
     * them afterwards.
     */
    public ArrayList<AppellationBean> specialTagList = new ArrayList<>();
    public ArrayList<AppellationBean> normalTagList = new ArrayList<>();
    public static String SPECIAL_TAG_NAME = "特殊称谓";
    public static String NORMAL_TAG_NAME = "普通称谓";

    // 选中的称谓
    public AppellationBean selectedTag = null;

    // recyclerview 上面用到的数据
    public ArrayList<AppellationBean> leftTagList = new ArrayList<>();

    /**
     * Only its selected flag matters, because the left adapter matches rows by that flag.
     */
    public AppellationBean leftSelectedTag = null;

    /**
     * Stored here and also handed to the right column so it can show per-title remaining-use
     * counters.
     */
    public HashMap<Integer, CounterBean> tagNumMap = new HashMap<>();
    public Context context;

    // 左右两侧的回调
    public RelationTagSelectListAdapter.OnTagSelectedListener leftListener = new RelationTagSelectListAdapter.OnTagSelectedListener() {
        @Override
        public void onTagSelected(final AppellationBean selectedTag) {
            leftSelectedTag = selectedTag;

            // 刷新左侧界面
            leftChildView.refreshData(leftSelectedTag, leftTagList);

            // 刷新右侧界面
            if (selectedTag.selected) {
                 // Selecting a category always highlights the first title of that list, so the
                 // list must be non-empty or get(0) throws.
                 AppellationBean first = specialTagList.get(0);
                rightChildView.refreshData(first, specialTagList);
            } else {
                AppellationBean first = normalTagList.get(0);
                rightChildView.refreshData(first, normalTagList);
            }

            // Resets the scroll position because the right column may now hold the other list.
            rightChildView.scrollToPosition(0);
        }
    };

    public RelationTagSelectListAdapter.OnTagSelectedListener rightListener = new RelationTagSelectListAdapter.OnTagSelectedListener() {
        @Override
        public void onTagSelected(AppellationBean selectedTag) {
            // Rebinds the same list with the clicked tag so the highlight moves to it.
            if (selectedTag.selected) {
                rightChildView.refreshData(selectedTag, specialTagList);
            } else {
                rightChildView.refreshData(selectedTag, normalTagList);
            }

            // Both outward callbacks are optional, and each is told about every accepted
            // right-side selection.
            if (callback != null) {
                callback.onTagSelected(selectedTag);
            }

            if (mainCallback != null) {
                mainCallback.onMainTagSelected(selectedTag);
            }
        }
    };

    // 设置选中回调
    public void setCallback(RelationTagSelectListAdapter.OnTagSelectedListener callback) {
        this.callback = callback;
    }

    public RelationTagSelectListAdapter.OnTagSelectedListener callback = null;
    // 设置选中回调，给外部
    public interface OnMainTagSelectedListener {
        void onMainTagSelected(AppellationBean selectedTag);
    }

    public void setSelectMainCallback(OnMainTagSelectedListener callback) {
        this.mainCallback = callback;
    }

    public OnMainTagSelectedListener mainCallback = null;

    /**
     * The view adds itself to attachParentView during construction, so the caller does not add it
     * again.
     */
    public RelationTagSelectMainView(Context context, ViewGroup attachParentView, int childAt, ShadeViewListener listener) {
        super(context);
        this.context = context;
        initView(attachParentView, childAt, listener);
    }

    public void attachToGroup(ViewGroup attachParentView, int childAt){
        this.parentGroup = attachParentView;
        // Inserted at index childAt and stretched to fill the parent.
        attachParentView.addView(this, childAt,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void initView(ViewGroup attachParentView, int childAt, ShadeViewListener listener) {
        // Inflated without attaching and then added explicitly. The result is kept in container,
        // which findViews() uses for the divider.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_relation_tag_main_view, this, false);

        addView(container);

        attachToGroup(attachParentView, childAt);
        // Sets the overlay's shade to R.color.x5_fifty_percent_trans_black.
        changeShadeBGColor(context.getResources().getColor(R.color.x5_fifty_percent_trans_black));

        findViews();

        setViewOperationListener(listener);

        // 设置主题
        applyTheme();
    }

    /**
     * 初始化操作，不需要考虑滚动的位置
     */
    public final void findViews() {
        mainLayout = parentGroup.findViewById(R.id.rl_main);
        channelTitleView = parentGroup.findViewById(R.id.tv_channel);

        leftChildView = parentGroup.findViewById(R.id.crts_left);
        // The divider is looked up in container, while the other views are looked up in
        // parentGroup.
        dividerView = this.container.findViewById(R.id.view_line_tag_main_view);
        rightChildView = parentGroup.findViewById(R.id.crts_right);

        // The types are fixed before any data arrives, because the adapter's binding depends on
        // them.
        leftChildView.setType(RelationTagSelectListAdapter.TYPE_LEFT);
        rightChildView.setType(RelationTagSelectListAdapter.TYPE_RIGHT);

        leftChildView.setCallback(leftListener);
        rightChildView.setCallback(rightListener);


        // 左侧 recyclerview 用到的数据，默认选中普通称谓
        {
            // The left entries are synthetic beans with only name and selected set. Their ids are
            // never set, which is harmless because the left column matches by flag.
            AppellationBean leftTag1 = new AppellationBean();
            leftTag1.name = NORMAL_TAG_NAME;
            leftTag1.selected = false;
            leftTagList.add(leftTag1);

            AppellationBean leftTag2 = new AppellationBean();
            leftTag2.name = SPECIAL_TAG_NAME;
            leftTag2.selected = true;
            leftTagList.add(leftTag2);

            // A separate object rather than leftTag1; it still highlights the normal row because
            // both have selected false.
            leftSelectedTag = new AppellationBean();
            leftSelectedTag.name = NORMAL_TAG_NAME;
            leftSelectedTag.selected = false;
        }

    }

    /**
     * 刷新界面
     * @param systemTagMap
     * @param selectedTag
     * @param tagNumMap
     */
    public void updateData(HashMap<Integer, AppellationBean> systemTagMap, AppellationBean selectedTag, HashMap<Integer, CounterBean> tagNumMap) {
        // The overlay becomes visible before the data is filled in.
        super.showView();
        this.tagNumMap = tagNumMap;
        this.selectedTag = selectedTag;
        specialTagList = new ArrayList<>();
        normalTagList = new ArrayList<>();
        // HashMap iteration order is unspecified, which is why both lists are sorted afterwards.
        final Iterator ite = systemTagMap.keySet().iterator();
        while (ite.hasNext()) {
            AppellationBean tag = systemTagMap.get(ite.next());
            if (tag.selected) {
                specialTagList.add(tag);
            } else {
                normalTagList.add(tag);
            }
        }

        // Sorts ascending by id; for example, ids 9, 2 and 5 end up as 2, 5, 9.
        Comparator<AppellationBean> packageListComparator = new Comparator<AppellationBean>() {
            @Override
            public int compare(AppellationBean lhs, AppellationBean rhs) {
                if (lhs.id > rhs.id) {
                    return 1;
                }
                return -1;
            }
        };

        Collections.sort(specialTagList, packageListComparator);
        Collections.sort(normalTagList, packageListComparator);

        // 左侧选中项与当前称谓的类型一致
        this.leftSelectedTag.selected = selectedTag.selected;

        // 刷新左侧界面
        this.leftChildView.refreshData(leftSelectedTag, leftTagList);

        // 刷新左侧界面后，滚动到顶部
        this.leftChildView.scrollToPosition(0);

        // 刷新右侧界面
        this.rightChildView.setRelationTagNumMap(tagNumMap);
        // The right column opens on the list that matches the current title's category.
        // selectedTag must be non-null, and its row is highlighted by id match.
        if (selectedTag.selected) {
            this.rightChildView.refreshData(selectedTag, specialTagList);
        } else {
            this.rightChildView.refreshData(selectedTag, normalTagList);
        }

        // 刷新右侧界面后，滚动到顶部
        this.rightChildView.scrollToPosition(0);
    }


    /**
     * 应用主题
     */
    public final void applyTheme() {
        // Each view is null-checked before styling because applyTheme() only styles what
        // findViews() found.
        if (mainLayout != null && mainLayout.getContext() != null) {
            Drawable mainLayoutBgColor = mainLayout.getContext().getDrawable(R.drawable.x5_social_channel_bg);
            mainLayout.setBackground(mainLayoutBgColor);
        }

        if (channelTitleView != null && channelTitleView.getContext() != null) {
            int channelTitleColor = channelTitleView.getContext().getColor(R.color.x5_text);
            channelTitleView.setTextColor(channelTitleColor);
        }

        if (dividerView != null && dividerView.getContext() != null) {
            int dividerViewColor = dividerView.getContext().getColor(R.color.x5_line);
            dividerView.setBackgroundColor(dividerViewColor);
        }

        if (rightChildView != null && rightChildView.getContext() != null) {
            int rightChildViewBgColor = rightChildView.getContext().getColor(R.color.x5_bg);
            rightChildView.setBackgroundColor(rightChildViewBgColor);
        }

        if (leftChildView != null) {
            // Rebinding both adapters makes rows pick up the current colors.
            leftChildView.refreshAdapter();
        }
        if (rightChildView != null) {
            rightChildView.refreshAdapter();
        }
    }

}
