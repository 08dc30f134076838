/*
 * Builds and shows a non-cancelable dialog from a caller-given layout, filling views it finds by
 * tag. The message and first button are required, while the sub message, second button and divider
 * are optional and hidden when their text is absent. Each button dismisses the dialog before
 * calling the listener. show() sizes the window in dp after showing it and hides the status and
 * navigation bars in sticky immersive mode, and each call creates a new dialog.
 */
package com.tencent.start.uicomponent.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StartAlertDialog {
    private final Context context;
    /**
     * These are package-visible and mutable, so they can be changed before show() is called.
     */
    int layoutId;
    int themeId;
    int width;
    int height;
    private final String text;
    private final String subText;
    private final String second;
    private final String first;
    private final OnButtonListener listener;

    /**
     * @param layoutId 样式文件
     * @param themeId  样式
     * @param width    宽度, 负数表示与父容器一致, >=0 按 dp 使用传入值
     * @param height   同上
     * @param text     非空
     * @param subText  可空
     * @param first    非空
     * @param second   可空
     * @param listener 可空
     */
    public StartAlertDialog(@NonNull Context context, int layoutId, int themeId, int width,
                            int height, @NonNull String text, @Nullable String subText, @NonNull String first,
                            @Nullable String second, @Nullable OnButtonListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.themeId = themeId;
        this.width = width;
        this.height = height;
        this.text = text;
        this.subText = subText;
        this.first = first;
        this.second = second;
        this.listener = listener;
    }

    public Dialog show() {
        // A finishing activity gets no dialog, and the caller receives null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeId);
        final AlertDialog dialog = builder.setCancelable(false).create();

        View v = LayoutInflater.from(context).inflate(layoutId, null);
        // The layout must contain views tagged message and first_button; unlike the optional tags,
        // these are used without a null check.
        TextView message = v.findViewWithTag("message");
        message.setText(text);
        TextView subMessage = v.findViewWithTag("sub_message");
        if (subMessage != null) {
            if (subText != null) {
                subMessage.setText(subText);
            } else {
                subMessage.setVisibility(View.GONE);
            }
        }
        Button firstButton = v.findViewWithTag("first_button");
        firstButton.setText(first);
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onFirst();
                }
            }
        });
        Button secondButton = v.findViewWithTag("second_button");
        if (secondButton != null) {
            if (second != null) {
                secondButton.setText(second);
                secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onSecond();
                        }
                    }
                });
            } else {
                secondButton.setVisibility(View.GONE);
            }
        }
        View divider = v.findViewWithTag("divider");
        if (divider != null) {
            // The divider is shown only when second button text exists, whether or not a second
            // button view was found.
            divider.setVisibility(second == null ? View.GONE : View.VISIBLE);
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // Only the FLAG_NOT_FOCUSABLE bit is affected, since it is the mask; it is cleared
            // again right after show(), so the shown dialog ends up focusable.
            window.setFlags(8, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams params = window.getAttributes();
            // A negative size means MATCH_PARENT, and other sizes are dp scaled by density: 300 at
            // density 2.0 gives 600 px, and 0 gives 0.
            params.width = width < 0 ? WindowManager.LayoutParams.MATCH_PARENT : (int) (context.getResources().getDisplayMetrics().density * width);
            params.height = height >= 0 ? (int) (context.getResources().getDisplayMetrics().density * height) : WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // The inflated view becomes the dialog's content only now, after the dialog is shown
            // and sized.
            window.setContentView(v);
        }
        return dialog;
    }

    public interface OnButtonListener {
        void onFirst();

        void onSecond();
    }
}
