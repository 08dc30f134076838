/*
 * Draws an equipment panel: fourteen slot images arranged in bands around a centre point, two side
 * decorations, and VIP and score badges from an inflated layout. The constructor inflates the
 * layout, then creates and adds the slots and decorations. onLayout places each slot and
 * decoration by hand with setX and setY relative to that centre. Callers fill the panel through
 * setVipLevel, setIntegralLevel and setItemImage, where an item's level picks its slot through
 * ITEM_ORDER and its icon is loaded by URL; clearItems blanks every slot. The height is never
 * measured below MINI_HEIGHT_DP.
 */
package com.h3d.x51gameapp.ui.view.person_info;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.tencent.qqxwandroid.R;

import java.util.Locale;

public class X5EquipmentView extends RelativeLayout {
    private static final int MINI_HEIGHT_DP = 319;

    // 装饰资源
    private static final int DECORATE_LEFT_RES = R.drawable.x5_equipment_decorate_left;
    private static final int DECORATE_RIGHT_RES = R.drawable.x5_equipment_decorate_right;
    private static final int DECORATE_BOTTOM_RES = R.drawable.x5_equipment_decorate_bottom;

    // 装备图标地址
    private static final String ITEM_ICON_BASE_URL = (TextUtils.isEmpty("https://assets.example/dynamic_new/itemicon/")) ? "http://assets.example/dynamic_new/itemicon/" : "https://assets.example/dynamic_new/itemicon/";

    private ImageView vipIcon;
    private ImageView integralIcon;
    private TextView vipValidityLabel;
    private TextView vipValidityValue;
    private TextView integralValue;

    private ImageView leftDecorate;
    private ImageView rightDecorate;
    private ImageView bottomDecorate;
    /**
     * Slot views indexed 0 to 13. onLayout places index 0 to 3 in the centre row, 4 to 9 in the
     * band around it, and 10 to 13 in the outermost band.
     */
    private final ImageView[] itemImages = new ImageView[14];

    // layout时排列的顺序
    private final int[] ITEM_ORDER = new int[]{10, 12, 4, 6, 8, 0, 1, 2, 3, 5, 7, 9, 11, 13};

    private int itemWidth;
    private int itemHeight = 0;
    private int horizontalSpacing = 0;
    private int verticalSpacing;
    private int diagonalSize = 0;
    /**
     * A static helper is used so this field initializer can convert before any constructor code
     * runs.
     */
    private int iconPadding = dpToPx(21);

    private int centerX;
    private int centerY = 0;

    public X5EquipmentView(Context context) {
        this(context, null);
    }

    public X5EquipmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5EquipmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public X5EquipmentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.x5_person_info_equipment, this, true);
        vipIcon = (ImageView) findViewById(R.id.equipment_vip);
        integralIcon = (ImageView) findViewById(R.id.equipment_integral);
        vipValidityLabel = (TextView) findViewById(R.id.equipment_vip_validity);
        vipValidityValue = (TextView) findViewById(R.id.equipment_vip_validity_value);
        integralValue = (TextView) findViewById(R.id.equipment_integral_value);
        // Each slot view is a square whose side is the diagonal of a 55 dp square, about 77.8 dp.
        // The 21 dp padding shrinks the icon drawn inside it.
        itemWidth = dpToPx(55);
        itemHeight = dpToPx(55);
        horizontalSpacing = dpToPx(5);
        verticalSpacing = dpToPx(12.5f);
        diagonalSize = (int) getDiagonalSize();
        int length = itemImages.length;
        for (int i = 0; i < length; i++) {
            // Each slot carries the frame drawable as its background, so it stays visible when
            // clearItems replaces the foreground image.
            itemImages[i] = new X5EquipmentImageView(getContext(), R.drawable.x5_equipment_icon);
            itemImages[i].setLayoutParams(createLayoutParams(diagonalSize, diagonalSize));
            itemImages[i].setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            addView(itemImages[i]);
        }
        leftDecorate = getLeftDecorate();
        addView(leftDecorate);
        rightDecorate = getRightDecorate();
        addView(rightDecorate);
    }

    private int getMiniHeight() {
        return dpToPx(MINI_HEIGHT_DP);
    }

    private static int dpToPx(float dp) {
        // Converts with the system display metrics rather than this view's context, and truncates:
        // 12.5 dp at density 3 gives 37 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度为AT_MOST或小于最小高度时, 使用最小高度
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        final int miniHeight = getMiniHeight();
        // An AT_MOST height, or any height below the minimum, is replaced by an exact minimum
        // height. At density 3, 319 dp becomes 957 px, so an UNSPECIFIED spec of size 0 also ends
        // at 957.
        if (MeasureSpec.AT_MOST == mode || miniHeight > MeasureSpec.getSize(heightMeasureSpec)) {
            heightMeasureSpec = miniHeight | MeasureSpec.EXACTLY;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Centre point used for every manual placement, nudged 1 px left and 13 px up. Padding is
        // subtracted again from each position below.
        centerX = ((right - left) - getPaddingRight() + getPaddingLeft()) / 2 - 1;    // 向左偏移1px
        centerY = ((bottom - top) - getPaddingBottom() + getPaddingTop()) / 2 - 13;   // 向上偏移13px
        final int paddingTop = getPaddingTop();
        final int paddingLeft = getPaddingLeft();
        // Left edge of the centre row. Four slots with three gaps span 4 diagonals plus 3
        // spacings, so starting half that span left of centerX centres the row.
        final float bottomItemX = centerX - (diagonalSize * 2 + horizontalSpacing * 1.5f);
        final float bottomItemY = centerY - diagonalSize / 2;
        final float decorateY = centerY - leftDecorate.getLayoutParams().height * 0.475f;
        // Only the left and right decorations are created in the constructor; bottomDecorate is
        // positioned only when it is non-null.
        if (leftDecorate != null) {
            leftDecorate.setX(bottomItemX - paddingLeft - dpToPx(16));
            leftDecorate.setY(decorateY - paddingTop);
        }
        if (rightDecorate != null) {
            // Puts the right decoration's right edge 15 dp past the centre row's right end,
            // mirroring the left one, which sits 16 dp before its start.
            rightDecorate.setX(bottomItemX - paddingLeft + (horizontalSpacing + diagonalSize) * 3 + diagonalSize - rightDecorate.getLayoutParams().width + dpToPx(15));
            rightDecorate.setY(decorateY - paddingTop);
        }
        if (bottomDecorate != null) {
            bottomDecorate.setX(centerX - paddingLeft - bottomDecorate.getLayoutParams().width / 2f);
            bottomDecorate.setY(centerY - paddingTop + diagonalSize + verticalSpacing * 1.5f);
        }
        // layout第一行
        for (int i = 0; i < 4; i++) {
            itemImages[i].setX(bottomItemX - paddingLeft + (diagonalSize + horizontalSpacing) * i);
            itemImages[i].setY(bottomItemY - paddingTop);
        }
        // layout第二行
        float secondItemX = centerX - (diagonalSize * 1.5f + horizontalSpacing);
        layoutItemRow(6, 4, diagonalSize, secondItemX - paddingLeft, centerY - diagonalSize - verticalSpacing * 0.5f - paddingTop, centerY + 0 + verticalSpacing * 0.5f - paddingTop);

        // Four slots in pairs make two columns, centred the same way, placed one diagonal plus a
        // spacing further out above and below than the previous band.
        float thirdItemX = centerX - (diagonalSize + horizontalSpacing * 1f / 2);
        layoutItemRow(4, 10, diagonalSize, thirdItemX - paddingLeft, centerY - verticalSpacing - diagonalSize * 1.5f - paddingTop, centerY + verticalSpacing + diagonalSize / 2f - paddingTop);
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Places up to count slots from startIndex in columns of two: slot i goes to column i / 2,
     * with even i at itemA and odd i at itemB. A start past the array end, or a count running past
     * it, is clipped.
     */
    private void layoutItemRow(int count, int startIndex, int diagonalSize, float itemX, float itemA, float itemB) {
        if (startIndex >= itemImages.length) {
            return;
        }
        int length = Math.min(itemImages.length - startIndex, count);
        for (int i = 0; i < length; i++) {
            int index = startIndex + i;
            itemImages[index].setX(itemX + half(i) * (diagonalSize + horizontalSpacing));
            if (i % 2 == 0) {
                itemImages[index].setY(itemA);
            } else {
                itemImages[index].setY(itemB);
            }
        }
    }

    private ImageView getLeftDecorate() {
        ImageView item = new ImageView(getContext());
        item.setLayoutParams(createLayoutParams(dpToPx(162), dpToPx(321)));
        item.setImageResource(DECORATE_LEFT_RES);
        return item;
    }

    private ImageView getRightDecorate() {
        ImageView item = new ImageView(getContext());
        item.setLayoutParams(createLayoutParams(dpToPx(162), dpToPx(321)));
        item.setImageResource(DECORATE_RIGHT_RES);
        return item;
    }

    private ImageView getBottomDecorate() {
        ImageView item = new ImageView(getContext());
        item.setLayoutParams(createLayoutParams(dpToPx(61), dpToPx(33)));
        item.setImageResource(DECORATE_BOTTOM_RES);
        return item;
    }

    private int half(int i) {
        return i / 2;
    }

    private RelativeLayout.LayoutParams createLayoutParams(int width, int height) {
        return new RelativeLayout.LayoutParams(width, height);
    }

    // 装备对角线长度
    private double getDiagonalSize() {
        return Math.sqrt(this.itemHeight * this.itemHeight + this.itemWidth * this.itemWidth);
    }

    // vip等级 和 vip有效时间
    public void setVipLevel(int vipLevel, long vipExpireTimeSecond) {
        // A level of zero or below hides the whole badge container, not just the icon.
        if (vipLevel <= 0) {
            ((View) vipIcon.getParent()).setVisibility(GONE);
            return;
        }
        final int maxIconId = 10;
        // Levels above 10 share the level 10 icon, so level 3 looks up "x5_zz03" and level 15
        // looks up "x5_zz10".
        String vipKey = String.format(Locale.ROOT, "x5_zz%02d", Math.min(vipLevel, maxIconId));
        int drawableId = getDrawableId(vipKey);
        // getIdentifier returns 0 when no drawable has that name, and the badge is then hidden.
        if (drawableId == 0) {
            ((View) vipIcon.getParent()).setVisibility(GONE);
        } else {
            ((View) vipIcon.getParent()).setVisibility(VISIBLE);
            vipIcon.setImageResource(drawableId);
            try {
                // An expiry of 0 hides the validity label and shows the auto-renew text. Otherwise
                // the expiry, given in seconds, is converted to milliseconds for formatting.
                if (vipExpireTimeSecond == 0) {
                    vipValidityLabel.setVisibility(GONE);
                    vipValidityValue.setText("自动续费");
                } else {
                    vipValidityLabel.setVisibility(VISIBLE);
                    vipValidityValue.setText(DateTimeUtil.formatTime(getResources().getString(R.string.x5_identity_vip_validity_value), vipExpireTimeSecond * 1000));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private int getDrawableId(String key) {
        return getResources().getIdentifier(key, "drawable", getContext().getPackageName());
    }

    // x分等级  x分分数
    public void setIntegralLevel(int level, long xPoint) {
        // Scores under 10 hide the badge whatever the level, and levels above 5 share the level 5
        // icon.
        if (xPoint < 10) {
            ((View) integralIcon.getParent()).setVisibility(GONE);
            return;
        }
        final int maxIconId = 5;
        String xKey = String.format(Locale.ROOT, "x5_xvip%02d", Math.min(level, maxIconId));
        int drawableId = getDrawableId(xKey);
        if (drawableId == 0) {
            ((View) integralIcon.getParent()).setVisibility(GONE);
        } else {
            ((View) integralIcon.getParent()).setVisibility(VISIBLE);
            integralIcon.setImageResource(drawableId);
            integralValue.setText(String.valueOf(xPoint));
        }
    }

    /**
     * 清空所有装备图标
     */
    public void clearItems() {
        for (ImageView item : itemImages) {
            // A fully transparent color drawable replaces each slot's image, while the frame
            // background stays in place.
            item.setImageDrawable(new ColorDrawable(0));
        }
    }

    /**
     * 设置等级对应的装备图标
     */
    public void setItemImage(int level, String icon) {
        // Levels of zero or below, and empty icon names, are ignored without changing any slot.
        if (level <= 0 || TextUtils.isEmpty(icon)) {
            return;
        }
        // Levels past the table length are clamped to its last entry, so level 20 gives index 13
        // and slot 13.
        int index = Math.min(ITEM_ORDER.length, level) - 1;
        int itemIndex = ITEM_ORDER[index];
        if (itemIndex >= itemImages.length) {
            return;
        }
        String iconUrl = buildIconUrl(icon);
        // The slot view, the full URL and the bare icon name are all passed to the shared loader,
        // along with the current image manager.
        ImageLoadUtil.loadCutImage(itemImages[itemIndex], iconUrl, icon, getImageManager(), 0);
    }

    public IX5ImageManager getImageManager() {
        return DrawableUtils.getCurrentImageManager();
    }

    /**
     * 根据图片名称联合得到真实图片地址
     */
    public String buildIconUrl(String icon) {
        return ITEM_ICON_BASE_URL + icon + ".png";
    }

    private static class X5EquipmentImageView extends android.widget.ImageView {
        public X5EquipmentImageView(Context context, int backgroundRes) {
            this(context);
            // A background id of 0 leaves the default background in place.
            if (backgroundRes != 0) {
                setBackgroundResource(backgroundRes);
            }
        }

        public X5EquipmentImageView(Context context) {
            this(context, null);
        }

        public X5EquipmentImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public X5EquipmentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }
}
