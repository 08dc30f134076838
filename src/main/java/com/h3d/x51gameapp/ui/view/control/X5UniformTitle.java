/*
 * A title bar view with a back button, a title, and a right-side icon and text. Tapping the back
 * area returns to the previous screen through SingletonUISwitcher unless ClickUtil flags the tap
 * as too fast. Callers set the right-side drawables, visibility, text and click listeners;
 * X5CanDeleteAbleEdit recolours the right text as its content changes.
 */
package com.h3d.x51gameapp.ui.view.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.tencent.qqxwandroid.R;

public class X5UniformTitle extends RelativeLayout implements View.OnClickListener {

    public TextView titleTextView, rightTextView;
    public ImageView rightIcon;

    public ImageView backIcon;

    public X5UniformTitle(Context context) {
        this(context, null);
    }

    public X5UniformTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5UniformTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View uiRoot = View.inflate(context, R.layout.x5_system_setting_title, null);
        backIcon = uiRoot.findViewById(R.id.back_icon);
        titleTextView = uiRoot.findViewById(R.id.tv_title);
        // right_icon is the same id in every generated R class.
        rightIcon = uiRoot.findViewById(R.id.right_icon);
        rightTextView = uiRoot.findViewById(R.id.tv_right_icon);
        // Only the back area is wired to this class; click listeners for the right icon and text
        // come from callers.
        uiRoot.findViewById(R.id.rl_back).setOnClickListener(this);
        addView(uiRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBackIconDrawable(String drawablePath, int w, int h) {
        // The drawable is built from the given path at the given width and height, replacing the
        // current back image.
        Drawable stateListDrawable = DrawableUtils.loadStateDrawable(drawablePath, w, h);
        backIcon.setImageDrawable(stateListDrawable);
    }

    public void setRightIconDrawable(String drawablePath, int w, int h) {
        Drawable stateListDrawable = DrawableUtils.loadStateDrawable(drawablePath, w, h);
        rightIcon.setImageDrawable(stateListDrawable);
    }

    public void setRightIconVisibility(int flag) {
        rightIcon.setVisibility(flag);
    }

    public void setRightTextVisibility(int flag) {
        rightTextView.setVisibility(flag);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Repeated fast taps are ignored so a single gesture triggers only one back switch.
            if (ClickUtil.isFastClick()) {
                return;
            }
            SingletonUISwitcher.getInstance().switchBack();
        }
    }

    public void setOnclickListenerOnRightIcon(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void setOnclickListenerOnRightTextView(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setTextColorOnRight(int color) {
        rightTextView.setTextColor(color);
        // invalidate asks for a redraw with the new colour.
        rightTextView.invalidate();
    }

    public void setTextOnRight(String text) {
        rightTextView.setText(text);
    }
}
