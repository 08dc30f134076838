/*
 * Offers a choice between two mouse modes as a radio group, with a confirm button and a guide text
 * beside each mode. show(boolean, int) preselects a radio button and sets visibility. The OK
 * button reads the checked button, hides the widget and passes the mode constant to the listener's
 * onConfirmMode. Tapping either guide text sends that mode to onClickGuide. The listener is read
 * at click time, so setListener may be called after construction.
 */
package com.tencent.start.uicomponent.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.uicomponent.R;

public class StartMouseModeWidget extends FrameLayout {
    /**
     * Mode values passed to show and to both listener methods.
     */
    public static final int MOUSE_MODE_TOUCH_PAD = 0;
    public static final int MOUSE_MODE_TOUCH_CLICK = 1;

    public interface StartMouseModeWidgetListener {
        void onClickGuide(int mode); // 点击指南
        void onConfirmMode(int mode); // 确认模式
    }

    public RadioGroup radioGroup = null;
    public StartMouseModeWidgetListener listener = null;

    public StartMouseModeWidget(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartMouseModeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartMouseModeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 设置监听接口.
     */
    public void setListener(StartMouseModeWidgetListener listener) {
        this.listener = listener;
    }

    /**
     * 显示当前控件.
     *
     * @param show true显示; false隐藏
     */
    public void show(boolean show) {
        // Uses GONE rather than INVISIBLE, so the hidden widget takes no layout space.
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 显示当前控件并选择指定模式.
     *
     * @param show true显示; false隐藏
     * @param mode 模式, 触屏板{@link #MOUSE_MODE_TOUCH_PAD}或点击{@link #MOUSE_MODE_TOUCH_CLICK}
     */
    public void show(boolean show, int mode) {
        if (radioGroup != null) {
            // Any mode other than MOUSE_MODE_TOUCH_CLICK, including unknown values, preselects the
            // touch pad button.
            if (mode == MOUSE_MODE_TOUCH_CLICK) {
                radioGroup.check(R.id.radio_mode_touch_click);
            } else {
                radioGroup.check(R.id.radio_mode_touch_pad);
            }
        }
        setVisibility(show ? VISIBLE : GONE);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TextView textView; // Html string
        // Passing this as the root attaches the layout's views directly under this FrameLayout, so
        // root is this widget.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_start_mouse_mode_widget, this);
        radioGroup = root.findViewById(R.id.group_mode);

        Button btnOK = root.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap does nothing and the widget stays visible. If neither
                // radio button is checked, the id matches neither branch and again nothing
                // happens.
                if (listener != null) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    if (id == R.id.radio_mode_touch_pad) { // 触屏板
                        // The widget is hidden before the callback, so a listener that shows it
                        // again is not overridden afterwards.
                        setVisibility(GONE);
                        listener.onConfirmMode(MOUSE_MODE_TOUCH_PAD);
                    } else if (id == R.id.radio_mode_touch_click) { // 点击
                        setVisibility(GONE);
                        listener.onConfirmMode(MOUSE_MODE_TOUCH_CLICK);
                    }
                }
            }
        });

        textView = root.findViewById(R.id.text_mode_touch_pad);
        // Html.fromHtml turns the markup in the string resource into styled text.
        textView.setText(
                Html.fromHtml(context.getString(R.string.start_cloud_game_show_mouse_mode_touch_pad)));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickGuide(MOUSE_MODE_TOUCH_PAD);
            }
        });

        textView = root.findViewById(R.id.text_mode_touch_click);
        textView.setText(
                Html.fromHtml(context.getString(R.string.start_cloud_game_show_mouse_mode_touch_click)));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickGuide(MOUSE_MODE_TOUCH_CLICK);
            }
        });
    }
}
