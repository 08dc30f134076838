/*
 * Builds a four-button bottom bar by inflating x5_bottom_select into this RelativeLayout and
 * pinning it to the bottom at 48dp. It keeps each button's icon, label, normal drawable id and
 * selected drawable id in four parallel lists indexed 0 to 3. initViews must run before
 * loadResources, because loadResources adds the views that initViews found. applyTheme sets a
 * themed background, then passes the index through applyThemeSelection and dispatchTabSelection to
 * updateTabStates, which repaints every button. Click handlers come from a provider stored by
 * setVclick and attached by bindClickListeners.
 */
package com.h3d.x51gameapp.ui.view.table;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.ui.view.enu.X5BottomType;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部按钮组件
 */

public class X5BottomView extends RelativeLayout {
    public Context context;

    public LinearLayout selectLayout;
    public LinearLayout buttonContainer;
    public RelativeLayout firstLayout;
    public RelativeLayout secondLayout;// 云游戏
    public RelativeLayout thirdLayout;
    public RelativeLayout fourthLayout;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView thirdIcon;
    public ImageView fourthIcon;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView fourthLabel;
    public static String VISIBILITY_ATTR = "visibility";
    /**
     * Both colors stay 0 until loadResources reads them from resources.
     */
    public int selectedTextColor =0;
    public int unselectedTextColor=0;
    /**
     * Position i in icons, labels, normalIconIds and selectedIconIds describes the same button, so
     * all four lists must be filled in the same order.
     */
    public List<ImageView> icons = new ArrayList<>();
    public List<TextView> labels = new ArrayList<>();
    public List<Integer> normalIconIds = new ArrayList<>();
    public List<Integer> selectedIconIds = new ArrayList<>();
    public final static int INDEX_0 = 0;
    public final static int INDEX_1 = 1;
    public final static int INDEX_2 = 2;
    public final static int INDEX_3 = 3;
    public final static int INDEX_4 = 4;
    public final static int INDEX_5 = 5;
    public final static int INDEX_6 = 6;
    public final static int INDEX_7 = 7;
    public X5MsgTransmit.ButtonStyleClickProvider clickListener;

    public X5BottomView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public X5BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        loadResources();
    }

    public X5BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        loadResources();
    }

    /**
     * Appends to the lists rather than replacing them, so every call adds four more entries; it is
     * meant to run once, right after initViews.
     */
    public final void loadResources() {
        selectedTextColor = context.getResources().getColor(R.color.x5_main_bottom_text_select);
        unselectedTextColor = context.getResources().getColor(R.color.x5_main_bottom_text_unselect);
        icons.add(firstIcon);
        icons.add(secondIcon);
        icons.add(thirdIcon);
        icons.add(fourthIcon);
        labels.add(firstLabel);
        labels.add(secondLabel);
        labels.add(thirdLabel);
        labels.add(fourthLabel);
        normalIconIds.add(R.drawable.x5_btn_shouye);
        normalIconIds.add(R.drawable.x5_btn_yunyouxi);
        // The third button uses the same pressed-down drawable in both lists, so it looks the same
        // whether selected or not.
        normalIconIds.add(R.drawable.x5_btn_fabupressdown);
        normalIconIds.add(R.drawable.x5_btn_gerenzhongxin);
        selectedIconIds.add(R.drawable.x5_btn_shouyepressdown);
        selectedIconIds.add(R.drawable.x5_btn_yunyouxipressdown);
        selectedIconIds.add(R.drawable.x5_btn_fabupressdown);
        selectedIconIds.add(R.drawable.x5_btn_gerenzhongxinpressdown);
    }

    @SuppressLint("CutPasteId")
    public final void initViews() {
        // Inflated without a parent, so it has no layout params until addView below assigns
        // default RelativeLayout params; that is what makes the cast on the following lines valid.
        selectLayout = (LinearLayout) View.inflate(context, R.layout.x5_bottom_select, null);
        setClickable(false);
        super.addView(selectLayout);
        LayoutParams params = (LayoutParams) selectLayout.getLayoutParams();
        // Pins the bar to the bottom edge of this view and fixes its height at 48dp converted to
        // pixels.
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        params.height = DensityUtil.dpToPx(48.0F);
        selectLayout.setLayoutParams(params);

        buttonContainer = selectLayout.findViewById(R.id.rl_buttom_select);
        firstLayout = selectLayout.findViewById(R.id.rl_bottom_first);
        secondLayout = selectLayout.findViewById(R.id.rl_bottom_second);
        thirdLayout = selectLayout.findViewById(R.id.rl_bottom_third);
        fourthLayout = selectLayout.findViewById(R.id.rl_bottom_four);

        firstIcon = selectLayout.findViewById(R.id.iv_bottom_first);
        secondIcon = selectLayout.findViewById(R.id.iv_bottom_second);
        thirdIcon = selectLayout.findViewById(R.id.iv_bottom_third);
        fourthIcon = selectLayout.findViewById(R.id.iv_bottom_four);

        firstLabel = selectLayout.findViewById(R.id.tv_bottom_first);
        secondLabel = selectLayout.findViewById(R.id.tv_bottom_second);
        thirdLabel = selectLayout.findViewById(R.id.tv_bottom_third);
        fourthLabel = selectLayout.findViewById(R.id.tv_bottom_four);

        // setOnClickListener marks a view clickable even when given null, so the container takes
        // taps that miss the four buttons instead of letting them reach views behind the bar.
        buttonContainer.setOnClickListener(null);

    }

    public void applyTheme(int index, String tagName) {
        // The background is loaded through DrawableUtils with tagName and x5_bg_ditiao as the
        // resource id, and the same tagName then drives the icon refresh.
        buttonContainer.setBackgroundDrawable(DrawableUtils.loadDrawable(tagName, R.drawable.x5_bg_ditiao));
        applyThemeSelection(tagName, index);
    }

    /**
     * 应用主题时选中相应索引并刷新UI状态
     * @param tag
     * @param index
     */
    public void applyThemeSelection(String tag, int index) {
        dispatchTabSelection(tag, index);
    }

    /**
     * 转发选择动作，执行 UI 刷新
     * @param tag
     * @param index
     */
    public final void dispatchTabSelection(String tag, int index) {
        updateTabStates(tag, index);
    }

    /**
     * 遍历 Tab 集合，选中的项用高亮图标和文字颜色，其他项恢复默认
     * @param tagName
     * @param index
     */
    public final void updateTabStates(String tagName, int index) {
        // Loops over icons, and labels and both id lists are read with the same i, so they need at
        // least as many entries. Example: index 1 gives the second button its selected drawable
        // and selectedTextColor, while buttons 0, 2 and 3 get their normal ones; an index outside
        // 0..3 leaves every button unselected.
        int tabCount = icons.size();
        for (int i = 0; i < tabCount; i++) {
            ImageView icon = icons.get(i);
            TextView label = labels.get(i);
            if (index == i) {
                icon.setBackgroundDrawable(DrawableUtils.loadDrawable(tagName, selectedIconIds.get(i)));
                label.setTextColor(selectedTextColor);
            } else {
                icon.setBackgroundDrawable(DrawableUtils.loadDrawable(tagName, normalIconIds.get(i)));
                label.setTextColor(unselectedTextColor);
            }
        }
    }

    /**
     * 绑定底部按钮点击事件
     *
     * @param type 底部按钮类型
     */
    public void bindClickListeners(X5BottomType type) {
        // Does nothing until setVclick has stored a provider, and the type argument is not read.
        // Positions 0 to 3 get the provider's first, seventh, sixth and fifth listeners, in that
        // order.
        if (clickListener != null) {
            firstLayout.setOnClickListener(clickListener.getFirstClickListener());
            secondLayout.setOnClickListener(clickListener.getSeventhClickListener());
            thirdLayout.setOnClickListener(clickListener.getSixthClickListener());
            fourthLayout.setOnClickListener(clickListener.getFifthClickListener());
        }
    }
    public void setVclick(X5MsgTransmit.ButtonStyleClickProvider clickListener) {
        this.clickListener = clickListener;
    }
}
