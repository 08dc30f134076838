/*
 * Renders a horizontally scrolling row of tabs tied to an X5HViewPager, with a rounded indicator
 * bar under the selected tab and a thin line under the whole row. setViewPager must come first,
 * installing an internal PageChangeHandler on the pager; notifyDataSetChanged then builds one text
 * or icon child per adapter page inside tabsContainer. As the pager scrolls, the handler stretches
 * and shrinks the shared indicatorRect between neighbouring tabs and calls invalidate, and onDraw
 * paints whatever indicatorRect holds. Selection changes restyle tab text through updateTabStyles,
 * and the current index and tab width are kept across recreation through SavedState.
 */
package com.h3d.x51app.framework.ui.view.pager_slid_tab_strip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.Logger2;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;

import java.util.Locale;

public class X5PagerSlidingTabStrip extends HorizontalScrollView {

    public static final String TAG = "PagerSlidingTabStrip";

    /**
     * An adapter that implements this makes notifyDataSetChanged build image tabs from
     * getIconResId instead of text tabs from page titles.
     */
    public static interface TabPagerAdapter {
        abstract int getIconResId(int ordinal);
    }

    /**
     * Read in the constructor by index, so the order matters: index 0 is the text size and index 1
     * the text color.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };
    /**
     * Static, so one value is shared by every strip instance. updateTabStyles treats it as a
     * resource ID only while it equals this default; any other value is applied directly as a
     * color int.
     */
    public static int selectedTabTextColor = R.color.x5_frmwk_purple_text_week_star_gift_name;
    public PageChangeListener pageChangeListener;

    public boolean dirty = false;
    /**
     * Installed on the pager by setViewPager; it drives the indicator motion and forwards every
     * pager event to both external listeners.
     */
    public final PageChangeHandler internalPageListener = new PageChangeHandler();
    public int currentPosition = 0; // 当前索引
    public int tabCount; // 选项卡数量
    public RectF indicatorRect = new RectF(); // 底部滑动条矩形
    public Paint rectPaint; // 画笔
    public Paint dividerPaint; // 画笔

    public int indicatorColor = 0xFF8656DF;
    public int underlineColor = 0x8656DF;
    public int dividerColor = 0x1A000000;

    public boolean shouldExpand = false;
    public boolean allCaps = true;
    /**
     * This and the next four sizes are written in dp and converted to pixels in the constructor,
     * before XML attributes may override them.
     */
    public int scrollOffset = 52;
    public int indicatorHeight = 2;
    public int underlineHeight = 2;
    public int dividerPadding = 12;
    public int tabPaddingLeftRight = 24;
    public int tabPadding = 0;
    public int indicatePadding = 0;
    public LinearLayout tabsContainer;
    public int tabWidth = 0;// 选项卡Tab的宽度
    public LinearLayout.LayoutParams defaultTabLayoutParams;// 选项卡布局
    public LinearLayout.LayoutParams firstTabLayoutParams;// 选项卡布局
    public LinearLayout.LayoutParams lastTabLayoutParams;// 选项卡布局

    public int textColor = 0xFF6E82DE;
    public int textSize;
    /**选中以后的textsize*/
    public int selecTextSize;
    public Typeface typeface = null;
    public int textStyle = Typeface.NORMAL;
    public int tabBackground = R.drawable.background_tab;
    /**
     * When true the indicator is inset to the measured width of the tab's text; when false it
     * spans the whole tab view.
     */
    public boolean isViewWidthOrTextWidth = false;
    /**
     * Selects between two variants of the indicator edge formula in the second half of a
     * text-width scroll.
     */
    public boolean isChoice = false;

    public boolean indicatorWidthEqualTextWidth = false;// 底部圆角线是否跟文本长度相等
    public boolean isFirstEnterFragment = false;// 是否第一次进入该Fragment
    public Locale currentLocale;
    public boolean isTextChange = true;// 滑动时是否需要变换字体的大小

    public int centerType = Gravity.START | Gravity.CENTER_VERTICAL;

    public X5PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * Only the one- and two-argument constructors switch off over-scrolling; the three-argument
     * one keeps the default mode.
     */
    public X5PagerSlidingTabStrip(Context context, AttributeSet attr) {
        this(context, attr, 0);
        setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
    }

    public X5PagerSlidingTabStrip(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // fillViewport stretches the tab row to the strip width when the tabs are narrower, and
        // setWillNotDraw(false) is needed for onDraw to run, since a ViewGroup skips its own
        // drawing by default.
        setFillViewport(true);
        setWillNotDraw(false);

        // All tabs live in this one horizontal child, which the scroll view scrolls as a whole.
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabsContainer.setGravity(centerType);
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // The dp defaults become pixels first, so getDimensionPixelSize below returns them
        // unchanged when an attribute is absent.
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        this.tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);

        // get system attrs (android:textSize and android:textColor)
        TypedArray a = context.obtainStyledAttributes(attr, ATTRS);

        // android:textSize and android:textColor from XML override the defaults here, though
        // textSize is replaced again near the end of the constructor.
        textSize = a.getDimensionPixelSize(0, textSize);// 0 对应 ATTRS 第一个字段
        textColor = a.getColor(1, textColor);// 1 对应 ATTRS 第二个字段

        a.recycle();

        // get custom attrs
        a = context.obtainStyledAttributes(attr, R.styleable.x5_frmwk_X5PagerSlidingTabStrip);

        // Each custom attribute falls back to the current field value, so unspecified attributes
        // keep the converted defaults.
        indicatorColor = a.getColor(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsIndicatorColor, indicatorColor);
        underlineColor = a.getColor(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsUnderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsDividerColor, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsIndicatorHeight, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsUnderlineHeight, underlineHeight);
        dividerPadding = a.getDimensionPixelSize(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsDividerPadding, dividerPadding);
        tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsTabPaddingLeftRight, tabPaddingLeftRight);
        tabBackground = a.getResourceId(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsTabBackground, tabBackground);
        shouldExpand = a.getBoolean(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsShouldExpand, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsScrollOffset, scrollOffset);
        allCaps = a.getBoolean(R.styleable.x5_frmwk_X5PagerSlidingTabStrip_x5_frmwk_pstsTextAllCaps, allCaps);

        a.recycle();

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(0);

        // Every tab gets a fixed 57dp width and full height. Three separate objects let the first
        // and last tabs carry extra margins without touching the middle tabs, which all share
        // defaultTabLayoutParams.
        defaultTabLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(57.0f), LayoutParams.MATCH_PARENT);
        firstTabLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(57.0f), LayoutParams.MATCH_PARENT);
        lastTabLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(57.0f), LayoutParams.MATCH_PARENT);

        // This overwrites any size read from android:textSize, so the unselected size is 14.04dp
        // until setTextSize is called. The selected size is 1.4 times that, truncated: if dpToPx
        // returns 28, selecTextSize is 39.
        textSize = DensityUtil.dpToPx(14.04f);
        selecTextSize = (int) (DensityUtil.dpToPx(14.04f) * 1.4);
        if (currentLocale == null) {
            currentLocale = getResources().getConfiguration().locale;
        }
    }

    /**
     * indicatorRect is only recomputed on a scroll, a tab click or in onDraw's text-width branch,
     * so this invalidate redraws the rectangle as it stands.
     */
    public void setIsViewWidthOrTextWidth(boolean value) {
        this.isViewWidthOrTextWidth = value;
        invalidate();
    }

    public void setOnTextChangeListener(TabScrollListener listener) {
        this.tabScrollListener = listener;
    }

    /**
     * Called from onPageScrolled with both tabs and the scroll ratio, and only while isTextChange
     * is true.
     */
    public TabScrollListener tabScrollListener;

    public boolean isTextChange() {
        return isTextChange;
    }

    public void setmIsTextChange(boolean isTextChange) {
        this.isTextChange = isTextChange;
    }

    public void setmIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setIsFirstEnterFragment(boolean isEnter) {
        this.isFirstEnterFragment = isEnter;
    }

    public void setIndicatorWidthEqualTextWidth(boolean value) {
        this.indicatorWidthEqualTextWidth = value;
    }

    public void setIndicatePadding(int value) {
        this.indicatePadding = value;
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * Applied to the container at once, so tabs already added move to the new gravity.
     */
    public void setCenterType(int centerType) {
        this.centerType = centerType;
        this.tabsContainer.setGravity(centerType);
    }

    @SuppressLint("ResourceAsColor")
    public final void addTextTab(final int position, String title) {
        // Text tabs are centered and single-line; size, color and typeface come later from
        // updateTabStyles.
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        addTab(position, textView);
    }

    public final void addIconTab(final int position, int resId) {
        // The button gets no size of its own; addTab gives it the same 57dp params as text tabs.
        ImageButton imageButton = new ImageButton(getContext());
        imageButton.setImageResource(resId);
        addTab(position, imageButton);
    }

    @SuppressLint("ResourceAsColor")
    public final void addTab(final int position, View tab) {
        // Each click listener captures its own position, so positions must match the pager's page
        // indices.
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab already current is only logged. Otherwise the pager switches
                // page, and text sizes and the indicator are set at once rather than waiting for
                // scroll callbacks; currentPosition is left for onPageScrolled to update.
                if (currentPosition != position) {
                    Log.i(TAG, "addTab_onClick_currentPosition not equals position:" + currentPosition);
                    viewPager.setCurrentItem(position);

                    // Only TextView children are handled here; icon tabs are skipped.
                    if (tabCount > 0) {
                        for (int i = 0; i < tabCount; i++) {
                            if (!(tabsContainer.getChildAt(i) instanceof TextView)) {
                                continue;
                            }
                            TextView selected = (TextView) tabsContainer.getChildAt(i);
                            if (isTextChange) {
                                selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? selecTextSize : textSize);
                            }

                            if (i == position) {
                                int newLeft = selected.getRight();
                                int newegLeft = selected.getLeft();

                                // Example: a 100px tab holding 60px of text gives dif 20, so the
                                // indicator runs from the tab's left edge plus 20 to its right
                                // edge minus 20.
                                if (isViewWidthOrTextWidth) {
                                    // 文本本身宽度与TextView宽度之差的一半
                                    int dif = (selected.getWidth() - (int) selected
                                            .getPaint().measureText(selected
                                                    .getText().toString())) / 2;
                                    indicatorRect.left = newegLeft + dif;
                                    indicatorRect.right = newLeft - dif;
                                } else {
                                    indicatorRect.left = newegLeft;
                                    indicatorRect.right = newLeft;
                                }
                                invalidate();
                            }
                        }
                    }
                } else {
                    Log.i(TAG, "addTab_onClick_currentPosition equals position:" + currentPosition);
                }
            }
        });
        // Tabs are only added while tabCount is positive, so tabCount must be set beforehand, as
        // notifyDataSetChanged does. Position 0 gets a 10dp left margin and position tabCount-1 a
        // 10dp right margin; with a single tab only the first branch runs, so it gets just the
        // left margin.
        if (tabCount > 0) {
            if (position == 0) {
                firstTabLayoutParams.leftMargin = DensityUtil.dpToPx(10);
                tabsContainer.addView(tab, position, firstTabLayoutParams);
            } else if (position == tabCount - 1) {
                lastTabLayoutParams.rightMargin = DensityUtil.dpToPx(10);
                tabsContainer.addView(tab, position, lastTabLayoutParams);
            } else {
                tabsContainer.addView(tab, position, defaultTabLayoutParams);
            }
        }

    }

    /**
     * Requires setViewPager first, since viewPager is read directly. The row is cleared and
     * rebuilt from the adapter, then every tab is restyled with index 0 as the selected one.
     */
    public void notifyDataSetChanged() {

        tabsContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            // The adapter type decides the kind of every tab; a plain adapter must return a
            // non-null title for each page for toString to succeed.
            if (viewPager.getAdapter() instanceof TabPagerAdapter) {
                int iconResId = ((TabPagerAdapter) viewPager.getAdapter()).getIconResId(i);
                addIconTab(i, iconResId);
            } else {
                addTextTab(i, viewPager.getAdapter().getPageTitle(i).toString());
            }
        }
        updateTabStyles(0);

        // After the next layout pass currentPosition is copied from the pager's current item. The
        // listener removes itself on its first call, so it runs once per notifyDataSetChanged;
        // removeOnGlobalLayoutListener needs API 16, hence the NewApi suppression.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Logger2.logDebug("notifyDataSetChanged===", "currentPosition="
                        + currentPosition);
                currentPosition = viewPager.getCurrentItem();
                Logger2.logDebug("notifyDataSetChanged===", "currentPosition="
                        + currentPosition);
            }
        });

    }

    /**
     * Only the field changes; text styles and the indicator follow at the next scroll or selection
     * event.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * 自定义监听
     */
    public X5HViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Called for every pager event, before the listener given to setViewPager; both are invoked
     * from PageChangeHandler.
     */
    public void setOnPageChangeListener(X5HViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;

    }

    public X5HViewPager viewPager;

    /**
     * The pager must already hold an adapter. Tabs are not built here, so notifyDataSetChanged has
     * to follow.
     */
    public void setViewPager(X5HViewPager pager, PageChangeListener listener) {
        this.viewPager = pager;

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.pageChangeListener = listener;
        pager.setOnPageChangeListener(internalPageListener);
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        invalidate();
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Like the other style setters, this restyles every text tab with index 0 as the selected one,
     * whatever currentPosition holds.
     */
    public void setSelecTextSize(int selecTextSize) {
        this.selecTextSize = selecTextSize;
        updateTabStyles(0);
    }

    /**
     * 在更换样式的地方调用本方法
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles(0);
    }

    /**
     * 在更换样式的地方调用本方法
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles(0);
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabStyles(0);
    }

    public void setTabBackground(int resId) {
        this.tabBackground = resId;
    }

    public int getTabBackground() {
        return tabBackground;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        updateTabStyles(0);
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public void setTabPadding(int paddingPx) {
        this.tabPadding = paddingPx;
    }

    /**
     * 在更换样式的地方调用本方法
     *
     * @param posotion   setTypeface
     * @param textStyle   setTextStyle
     */
    public void setTypeface(Typeface posotion, int textStyle) {
        this.typeface = posotion;
        this.textStyle = textStyle;
        updateTabStyles(0);
    }

    /**
     * Saved and restored with the instance state through SavedState.
     */
    public void setTabWidth(int tabWidth) {
        this.tabWidth = tabWidth;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        if (!isFirstEnterFragment) {// 不是第一次进入的话
            currentPosition = savedState.currentPosition;
        } else {
            currentPosition = 0;
        }
        tabWidth = savedState.mTabWidth;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped so HorizontalScrollView still restores its own scroll
        // position.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        savedState.mTabWidth = tabWidth;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor, or before notifyDataSetChanged has set tabCount.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // 画底部的直线
        rectPaint.setColor(underlineColor);// color
        // The underline is centered vertically on the indicator band: with indicatorHeight 6 and
        // underlineHeight 2, the indicator covers height-6 to height and the underline height-4 to
        // height-2. It spans the full tab row width, which may exceed the visible strip.
        canvas.drawRect(0, height - underlineHeight - (indicatorHeight - underlineHeight) / 2f, tabsContainer.getWidth(), height - (indicatorHeight - underlineHeight) / 2f, rectPaint);

        // draw indicator line
        rectPaint.setColor(indicatorColor);// color

        // indicatorRect.top and bottom are assigned on every draw; this branch also sets left and
        // right. Since the loop below clears the flag once there are two or more tabs, later
        // frames reuse the left and right values from that first draw.
        indicatorRect.top = height - indicatorHeight;
        indicatorRect.bottom = height;
        // This branch casts the child at currentPosition to TextView, so it requires text tabs,
        // and sizes the indicator to that tab directly instead of from scroll progress.
        if (indicatorWidthEqualTextWidth) {
            TextView currentTab = (TextView) tabsContainer.getChildAt(currentPosition);
            int dif = (currentTab.getWidth() - (int) currentTab.getPaint().measureText(currentTab.getText().toString())) / 2;
            float left = currentTab.getLeft();
            float right = currentTab.getRight();
            indicatorRect.top = height - indicatorHeight;
            indicatorRect.bottom = height;
            if (isViewWidthOrTextWidth) {
                indicatorRect.left = left + dif;
                indicatorRect.right = right - dif;
            } else {
                indicatorRect.left = left;
                indicatorRect.right = right;
            }
        }

        // A corner radius of half the bar height gives the indicator round ends.
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, rectPaint);// 这里的参数跟着setOnPageChangeListener()中的变化而变化

        dividerPaint.setColor(dividerColor);// color

        // dividers are not drawn; only the text-width indicator mode is switched off
        for (int i = 0; i < tabCount - 1; i++) {
            setIndicatorWidthEqualTextWidth(false);
        }
    }

    /**
     * Turns pager scroll callbacks into indicator motion. Every callback is also forwarded, first
     * to onPageChangeListener and then to pageChangeListener, each only when set.
     */
    public class PageChangeHandler implements X5HViewPager.OnPageChangeListener {

        /**
         * Pixel offset from the previous onPageScrolled call, compared with the new one to find
         * the drag direction.
         */
        public int lastOffsetPixel = 0;
        public boolean scrolling = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
            // Any state other than 0 counts as scrolling.
            scrolling = state != 0;

        }

        @Override
        public void onPageScrolled(int position,
                float positionOffset,
                int positionOffsetPixels
        ) {
            // The pager reports the left page of the visible pair, so currentPosition follows that
            // page during a drag.
            if (currentPosition != position) {
                currentPosition = position;
            }

            // A growing pixel offset means moving toward the right-hand page (-1), a shrinking one
            // toward the left-hand page (1). No direction is found while lastOffsetPixel is 0 or
            // positionOffset is 0, so those frames leave the indicator where it is.
            int direction = 0;
            if (lastOffsetPixel != 0 && positionOffset != 0F) {
                if (lastOffsetPixel < positionOffsetPixels) {
                    direction = -1;
                } else if (lastOffsetPixel > positionOffsetPixels) {
                    direction = 1;
                } else {// 不动
                    direction = 0;
                }
                scrolling = direction != 0;
            }

            lastOffsetPixel = positionOffsetPixels;
            // ratioOffset runs from 1 down to 0 as a move completes in either direction: 1 -
            // positionOffset while offsets grow, positionOffset while they shrink. Values above
            // 0.5 mark the first half of the move.
            float ratioOffset = direction > 0 ? positionOffset : (1 - positionOffset);
            if (direction != 0 && tabsContainer != null) {
                int countTabs = tabsContainer.getChildCount();
                // pre is the tab being left and next the tab being reached; both are clamped to
                // the child range, so on the last page position + 1 falls back to the last index.
                int next = direction > 0 ? position : position + 1;
                int pre = direction > 0 ? position + 1 : position;

                final int last = countTabs - 1;
                pre = Math.max(0, Math.min(last, pre));
                next = Math.max(0, Math.min(last, next));

                View tabBef = tabsContainer.getChildAt(pre);
                View tabSelected = tabsContainer.getChildAt(next);

                // The listener gets both tabs, the direction and ratioOffset so it can blend text
                // styling; it is skipped when isTextChange is off.
                if (isTextChange && tabScrollListener != null) {
                    tabScrollListener.onTabScrolled(tabBef, tabSelected, direction, ratioOffset);
                }

                int preViewWidth = tabBef.getWidth();
                tabBef.getPaddingStart();
                tabBef.getPaddingEnd();

                int nexViewWidth = tabSelected.getWidth();
                tabSelected.getPaddingStart();
                tabSelected.getPaddingEnd();

                float preViewX = tabBef.getX();
                float preViewRight = preViewX + preViewWidth;
                float nexViewX = tabSelected.getX();
                float nexViewRight = nexViewX + nexViewWidth;

                // distance between the right edges of the two tabs
                float distance = Math.abs(preViewRight - nexViewRight);

                // Text tabs use their text width; icon tabs use their full view width.
                int preTextWidth = tabBef instanceof TextView ? (int) ((TextView) tabBef).getPaint().measureText(((TextView) tabBef).getText().toString()) : preViewWidth;
                int nextTextWidth = tabSelected instanceof TextView ? (int) ((TextView) tabSelected).getPaint().measureText(((TextView) tabSelected).getText().toString()) : nexViewWidth;

                int selfOffsetPre = (preViewWidth - preTextWidth) / 2;// 左右偏移值
                int selfOffsetNex = (nexViewWidth - nextTextWidth) / 2;

                // Text-width mode insets each edge by half the gap between view width and text
                // width. The first half of a move stretches the far edge toward the next tab while
                // the near edge stays on the old text; the second half pins the far edge on the
                // next tab's text and pulls the near edge after it. isChoice only changes which
                // offsets enter the second-half formula.
                if (isViewWidthOrTextWidth) {
                    if (direction == -1) {
                        if (ratioOffset > 0.5) {
                            indicatorRect.right = preViewRight - selfOffsetPre + (nexViewX + selfOffsetPre
                                    - preViewRight + 2 * nexViewWidth - selfOffsetNex)
                                    * (1 - ratioOffset);
                            indicatorRect.left = preViewX + selfOffsetPre;
                        } else {
                            float nexRight = nexViewRight - selfOffsetNex;
                            if (indicatorRect.right != nexRight) {
                                indicatorRect.right = nexRight;
                            }

                            if (isChoice) {
                                indicatorRect.left = (float) (preViewX + selfOffsetPre + (nexViewX
                                        - preViewRight + 2 * nexViewWidth)
                                        * (0.5 - ratioOffset));
                            } else {
                                indicatorRect.left = (float) (preViewX + selfOffsetPre + (nexViewX
                                        - preViewRight + 2 * nexViewWidth - selfOffsetNex)
                                        * (0.5 - ratioOffset));
                            }
                        }
                    } else {
                        if (ratioOffset > 0.5) {
                            indicatorRect.left = preViewX + selfOffsetPre + (selfOffsetNex + distance
                                    + nextTextWidth + selfOffsetPre)
                                    * (ratioOffset - 1);
                            indicatorRect.right = preViewRight - selfOffsetPre;
                        } else {
                            float nexLeft = nexViewX + selfOffsetNex;
                            if (indicatorRect.left != nexLeft) {
                                indicatorRect.left = nexLeft;
                            }

                            if (isChoice) {
                                indicatorRect.right = (float) (preViewRight - selfOffsetPre + (selfOffsetNex + distance
                                        + nextTextWidth + selfOffsetNex)
                                        * (ratioOffset - 0.5));
                            } else {
                                indicatorRect.right = (float) (preViewRight - selfOffsetPre + (selfOffsetNex + distance
                                        + nextTextWidth)
                                        * (ratioOffset - 0.5));
                            }
                        }
                    }

                } else {
                    // Whole-view mode, worked for two 100px tabs at x 0 and 100 moving right:
                    // distance is 100, so in the first half right = 100 + 200 * (1 - ratio),
                    // reaching 200 at ratio 0.5 while left stays put; in the second half right
                    // holds at 200 and left = 0 + 200 * (0.5 - ratio), reaching 100 at ratio 0.
                    if (direction == -1) {
                        if (ratioOffset >= 0.5) {
                            indicatorRect.right = preViewRight + (distance + nexViewWidth)
                                    * (1 - ratioOffset);
                        } else {
                            if (indicatorRect.right != nexViewRight) {
                                indicatorRect.right = nexViewRight;
                            }
                            indicatorRect.left = (float) (preViewX + (distance + preViewWidth)
                                    * (0.5 - ratioOffset));
                        }
                    } else {
                        // Moving left mirrors this: with the same tabs, left = 100 + 200 * (ratio
                        // - 1) reaches 0 at ratio 0.5, then right = 200 + 200 * (ratio - 0.5)
                        // shrinks to 100 at ratio 0.
                        if (ratioOffset >= 0.5) {
                            indicatorRect.left = preViewX + (distance + nexViewWidth)
                                    * (ratioOffset - 1);
                        } else {
                            if (indicatorRect.left != nexViewX) {
                                indicatorRect.left = nexViewX;
                            }
                            indicatorRect.right = (float) (preViewRight + (distance + nexViewWidth)
                                    * (ratioOffset - 0.5));
                        }
                    }
                }

                // Only the rectangle changes here; onDraw paints it on the next frame.
                invalidate();
            }

            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
            // Restyles text tabs for the newly selected page; the indicator is left to the scroll
            // callbacks.
            updateTabStyles(position);
        }
    }

    public void clearPageChangeListener() {
        this.pageChangeListener = null;
    }

    /**
     * Takes a color int and writes the static field, so it changes the selected color for every
     * strip instance; tabs pick it up only when next restyled.
     */
    public void setselectedTabTextColor(int selectedTextColor) {
        selectedTabTextColor = selectedTextColor;
    }

    @SuppressLint("ResourceAsColor")
    public final void updateTabStyles(int position) {
        // Only TextView children are styled; icon tabs are passed over. The selected tab gets
        // selecTextSize when isTextChange is on, else the normal size, plus bold added to
        // textStyle; every other tab gets textSize, the plain textStyle and textColor.
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // allCaps only switches caps on; clearing the flag later leaves tabs already set
                // in caps.
                if (allCaps) {
                    tab.setAllCaps(true);
                }

                if (i == position) {
                    if (isTextChange) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selecTextSize);
                    } else {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    tab.setTypeface(typeface, textStyle | Typeface.BOLD);
                    tab.setTextColor(selectedTabTextColor == R.color.x5_frmwk_purple_text_week_star_gift_name
                            ? getResources().getColor(selectedTabTextColor) : selectedTabTextColor);
                } else {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tab.setTypeface(typeface, textStyle);
                    tab.setTextColor(textColor);
                }
            }
        }
    }

    /**
     * Holds the two values kept across recreation, packed into one int array in the order position
     * then tab width; the write and read sides must keep that order.
     */
    public static class SavedState extends BaseSavedState {
        int currentPosition;
        int mTabWidth;
        int[] stateArrasy = new int[2];

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // readIntArray fills the existing two-element array, so the written array must hold
            // exactly two values as well.
            in.readIntArray(stateArrasy);
            Logger2.logInfo(TAG, "SavedState_arr:" + stateArrasy);
            currentPosition = stateArrasy[0];
            mTabWidth = stateArrasy[1];
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            stateArrasy[0] = currentPosition;
            stateArrasy[1] = mTabWidth;
            out.writeIntArray(stateArrasy);
        }

        /**
         * Required by Parcelable so the system can rebuild a SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Only pageChangeListener is dropped; onPageChangeListener and the handler registered on the
     * pager stay in place.
     */
    public void release() {
        clearPageChangeListener();
    }
}
