/*
 * Lays out one page of quick-chat phrases as wrapped rows of single-line TextViews, placed by
 * absolute margins inside this RelativeLayout. The owner sets full-screen mode and screen width
 * first, then calls addItem for each phrase in order. Each call measures the text, chooses the
 * current or next row, sets the margins and adds the width to rowWidths. When a phrase would need
 * a row beyond the limit, addItem returns true without adding a view, which tells the caller to
 * start a new page. Clicks are throttled by ClickUtil.isFastClick and then passed to the listener
 * with the phrase and its index.
 */
package com.h3d.qqx5.ui.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 快捷说话的一页条目
 */
public class SpeakQuiklyItemView extends RelativeLayout {

    /**
     * Row limit in portrait; for example, row 4 has its top at 4×30 + 5×10 = 170 dp and ends at
     * 200 dp.
     */
    public static final int MAX_ROWS = 5;
    /**
     * Row limit when isFullScreen is true, where the panel is shorter.
     */
    public static final int MAX_ROWS_FULL_SCREEN = 3;
    public static final int ITEM_GAP_VERTICAL = DensityUtil.dpToPx(10); // item纵向间隔
    public static final int ITEM_PADDING_HORIZONTAL = DensityUtil.dpToPx(10); // item横向padding
    public static final int ITEM_MARGIN_START = DensityUtil.dpToPx(12);
    public static final int ITEM_MARGIN_HORIZONTAL = DensityUtil.dpToPx(12); // item横向的间隔
    public static final int ITEM_HEIGHT = DensityUtil.dpToPx(30); // item高度

    private static final String TAG = "SpeakQuiklyView";
    private Context context;
    protected ViewGroup itemContainer;

    private String pendingItemText = "";

    /**
     * Row currently being filled; it only increases during a page's life.
     */
    private int currentRow = 0; // 当前是第几行
    private int currentColumn = 0; // 当前列数
    private OnItemClickListener itemClickListener; // item点击回调函数
    private boolean isFullScreen = false;

    /**
     * Horizontal budget for every row; the owner overwrites this default before adding items.
     */
    private int screenWidth = 0;// 屏幕宽带
    private int screenHeight = 0;// 屏幕高度

    // 行号到行宽度之间的映射<行号，行宽度>
    private Map<Integer, Integer> rowWidths = new HashMap<Integer, Integer>();

    // item点击回调
    public interface OnItemClickListener {
        void onItemClick(String data, int position);
    }

    /**
     * The click closure reads this field when a click happens, so setting the listener after items
     * are added still takes effect.
     */
    public void setOnSpeakQuicklyItemClick(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public SpeakQuiklyItemView(Context context) {
        this(context, null);
    }

    public SpeakQuiklyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakQuiklyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        LogUtils.debug(TAG, "(init) ");
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.parseColor("#00000000"));
        // Defaults only; SpeakQuiklyView's createItemView replaces both values before any addItem
        // call.
        screenWidth = DensityUtil.screenWidth;
        screenHeight = DensityUtil.screenHeight;
    }

    /**
     * 设置当前是竖屏还是横屏聊天
     *
     * @param isFullscreen 横屏为true
     */
    public void setIsFullScreen(boolean isFullscreen) {
        LogUtils.debug(TAG, "(setIsFullScreen) isFullScreen:" + isFullscreen);
        this.isFullScreen = isFullscreen;
    }


    /**
     * 改变当前屏幕高度
     *
     * @param currentScreenHeight
     */
    public void changeCurrentScreenHeight(int currentScreenHeight) {
        LogUtils.debug(TAG, "(changeCurrentScreenHeight) currentScreenHeight:" + currentScreenHeight);
        this.screenHeight = currentScreenHeight;
    }

    /**
     * 改变当前屏幕宽度
     *
     * @param currentScreenWidth
     */
    public void changeCurrentScreenWidth(int currentScreenWidth) {
        LogUtils.debug(TAG, "(changeCurrentScreenHeight) currentScreenWidth:" + currentScreenWidth);
        this.screenWidth = currentScreenWidth;
    }

    /**
     * 往当前view中添加一个条目
     *
     * @param itemString 当前条目
     * @param position   当前条目的位置
     * @return 装不下该条目字符串，返回true，否则返回fasle
     */
    public boolean addItem(String itemString, int position) {
        LogUtils.debug(TAG, "(addItem) itemString_before:" + itemString
                + "_mCurrentColumn:" + currentColumn
                + "_mCurrentRow:" + currentRow
                + "_mCurrentScreenWidth:" + screenWidth);
        int maxRows = 0;
        if (!isFullScreen) {
            maxRows = MAX_ROWS;
        } else {
            maxRows = MAX_ROWS_FULL_SCREEN;
        }

        boolean isExceedMaxRows = false;
        int desStartX = ITEM_MARGIN_HORIZONTAL;
        int currentItemWidth = 0;
        // Widest an item may be, the screen minus a 12 dp margin on each side. It is also the
        // TextView's maximum width, so longer phrases are ellipsized at the end.
        int currentItemTotalMaxWidth = screenWidth - ITEM_MARGIN_HORIZONTAL * 2;
        LayoutParams params;
        TextView itemView = new TextView(context);
        itemView.setBackgroundDrawable(getResources().getDrawable(R.drawable.speak_quikly_item_bg_selected));
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        itemView.setTextColor(Color.parseColor("#606060"));
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        itemView.setSingleLine(true);
        itemView.setEllipsize(TextUtils.TruncateAt.END);
        itemView.setPadding(ITEM_PADDING_HORIZONTAL, 0,
                ITEM_PADDING_HORIZONTAL, 0);
        itemView.setMaxWidth(currentItemTotalMaxWidth);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, ITEM_HEIGHT);
        itemView.setLayoutParams(params);
        itemView.setText(itemString);

        // Measured width is the text width plus both paddings. For example, at density 3 (padding
        // 30 px), 100 px of text gives 160 px.
        currentItemWidth = (int) ViewMeasureUtils.getTextWidth(itemView) + ITEM_PADDING_HORIZONTAL
                + ITEM_PADDING_HORIZONTAL;
        LogUtils.debug(TAG, "(addItem) currentItemWidth:" + currentItemWidth + "_itemString:"
                + itemString);

        // For an over-long phrase, the code stays on the current row only if that row is still
        // empty; otherwise it moves down one row.
        if (currentItemWidth >= currentItemTotalMaxWidth) {
            currentColumn = 0;
            Integer lastRowWidth = rowWidths.get(currentRow);
            if (null != lastRowWidth) {
                currentRow = currentRow + 1;
            }

            if (currentRow > maxRows - 1) {
                isExceedMaxRows = true;
                return isExceedMaxRows;
            }

            params.leftMargin = desStartX;
            // Row r sits at r item heights plus r+1 gaps, so row 0 is 10 dp from the top and row 2
            // is 90 dp.
            params.topMargin = (currentRow) * ITEM_HEIGHT
                    + (currentRow + 1) * ITEM_GAP_VERTICAL;
            // 过长的条目被截断，占满整行
            currentItemWidth = screenWidth - ITEM_MARGIN_HORIZONTAL * 2 + ITEM_MARGIN_HORIZONTAL;
        } else {
            Integer lastRowWidth = rowWidths.get(currentRow);
            if (null == lastRowWidth) {
                lastRowWidth = 0;
            }
            // The fit test adds two more paddings to the stored row width. For example, a 1080 px
            // screen with 900 px used and a 150 px item gives 150 + 900 + 60 = 1110, so the item
            // wraps.
            int tickTotalWidth = currentItemWidth + lastRowWidth + ITEM_PADDING_HORIZONTAL
                    + ITEM_PADDING_HORIZONTAL;
            // True means the item does NOT fit on the current row.
            boolean isItemFitRow = tickTotalWidth > screenWidth;
            if (isItemFitRow) {
                currentColumn = 0;
                currentRow++;
                // Returns before addView and before rowWidths changes, so the caller can retry the
                // same phrase on a fresh page.
                if (currentRow > maxRows - 1) {
                    isExceedMaxRows = true;
                    return isExceedMaxRows;
                }

                params.leftMargin = desStartX;
                params.topMargin = (currentRow) * ITEM_HEIGHT
                        + (currentRow + 1) * ITEM_GAP_VERTICAL;
            } else {
                if (null != rowWidths.get(currentRow)) {
                    currentColumn++;
                } else {
                    currentColumn = 0;
                }
                // Stored row widths already include each item's trailing 12 dp gap. For example,
                // at density 3 the first 160 px item spans 36 to 196 px, and the next item starts
                // at 196 + 36 = 232 px.
                params.leftMargin = lastRowWidth + desStartX;
                params.topMargin = (currentRow) * ITEM_HEIGHT
                        + (currentRow + 1) * ITEM_GAP_VERTICAL;
            }
            // Adds the trailing gap that the next item's leftMargin builds on.
            currentItemWidth = currentItemWidth + ITEM_MARGIN_HORIZONTAL;
        }

        Integer rowWidth = rowWidths.get(currentRow);
        int currentTotalWidth = (null == rowWidth ? 0 : rowWidth) + currentItemWidth;
        // This running total is what the next call's fit test reads.
        rowWidths.put(currentRow, currentTotalWidth);

        this.addView(itemView);
        bindItemClick(itemView, itemString, position);

        LogUtils.debug(TAG, "(addItem) itemString_after:" + itemString
                + "_mCurrentColumn:" + currentColumn
                + "_mCurrentRow:" + currentRow
                + "_currentTotalWidth:" + currentTotalWidth
                + "_currentItemWidthContainsLeftMargin:" + currentItemWidth);
        return isExceedMaxRows;
    }

    private void bindItemClick(TextView itemView, final String msg, final int position) {
        LogUtils.debug(TAG, "(onItemClick) itemText:" + msg + "_itemIndex:" + position);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after a previous one are dropped before reaching the
                // listener.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(msg, position);
                }
            }
        });
    }
}
