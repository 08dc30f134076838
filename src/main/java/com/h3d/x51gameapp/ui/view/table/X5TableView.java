package com.h3d.x51gameapp.ui.view.table;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One item of the bottom tab bar (X5TableGroupView): an icon with a red point or unread badge
 * above a label. Selection switches the label colour and the icon's selected state; a selected
 * content (other title and icon) set for the tab replaces the defaults while it is selected.
 */
public class X5TableView extends LinearLayout {
    private final ImageView iconView;
    private final TextView labelView;
    private final TextView redPointView;
    private int tabId;
    private String uiName;
    private int normalColor;
    private int selectedColor;
    private int disabledColor;
    private CharSequence defaultText;
    private Drawable defaultImage;
    private String selectedText;
    private Drawable selectedImage;

    public X5TableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        int iconSize = dp(24);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        redPointView = new TextView(context);
        redPointView.setTextColor(Color.WHITE);
        redPointView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        redPointView.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(dp(6));
        redPointView.setBackground(dot);
        redPointView.setVisibility(GONE);
        iconFrame.addView(redPointView, new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.END | Gravity.TOP));
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setText(CharSequence text) {
        labelView.setText(text);
    }

    public void setImageDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    /**
     * Label colours when not selected, when selected, and when the tab is disabled.
     */
    public void setTextColors(int normal, int selected, int disabled) {
        normalColor = normal;
        selectedColor = selected;
        disabledColor = disabled;
        applyState();
    }

    /**
     * Names the tab's selection animation (a json file and its image folder under assets). The
     * animation files are not shipped, so the tab keeps its static icon.
     */
    public void disableTab(String animationPath, String imageDir) {
    }

    /**
     * Keeps the current label and icon as the ones shown when the tab's selected content is not.
     */
    public void cacheDefaults() {
        defaultText = labelView.getText();
        defaultImage = iconView.getDrawable();
    }

    public int getTabID() {
        return tabId;
    }

    public void setTabID(int tabId) {
        this.tabId = tabId;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public boolean getVSelected() {
        return isSelected();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        applyState();
    }

    private void applyState() {
        labelView.setTextColor(!isEnabled() ? disabledColor : isSelected() ? selectedColor : normalColor);
        if (isSelected() && selectedImage != null) {
            iconView.setImageDrawable(selectedImage);
        } else if (defaultImage != null) {
            iconView.setImageDrawable(defaultImage);
        }
        if (isSelected() && selectedText != null) {
            labelView.setText(selectedText);
        } else if (defaultText != null) {
            labelView.setText(defaultText);
        }
    }

    /**
     * The icon shown while this tab is selected.
     */
    public void setSelectedImage(Drawable drawable) {
        selectedImage = drawable;
        applyState();
    }

    /**
     * The title and icon shown while this tab is selected; a null title keeps the default label.
     */
    public void setSelectedContent(String title, Drawable drawable) {
        selectedText = title;
        selectedImage = drawable;
        applyState();
    }

    /**
     * Shows or hides the plain red point.
     */
    public void setUpdateRedPointTips(int visibility) {
        redPointView.setText("");
        setRedPointSize(dp(6));
        redPointView.setVisibility(visibility);
    }

    /**
     * Shows the unread count in a badge widthPx wide ("99+" above 99); a count of 0 or less, or
     * show false, hides it. The point is shown plain (no number) when withNumber is false.
     */
    public void setRedPointCount(int count, boolean show, int marginPx, int widthPx, boolean withNumber) {
        if (!show || count <= 0) {
            redPointView.setVisibility(GONE);
            return;
        }
        redPointView.setText(withNumber ? (count > 99 ? "99+" : String.valueOf(count)) : "");
        setRedPointSize(widthPx);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) redPointView.getLayoutParams();
        params.topMargin = marginPx;
        redPointView.setLayoutParams(params);
        redPointView.setVisibility(VISIBLE);
    }

    private void setRedPointSize(int widthPx) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) redPointView.getLayoutParams();
        params.width = widthPx;
        params.height = redPointView.getText().length() > 0 ? dp(12) : dp(6);
        redPointView.setLayoutParams(params);
    }
}
