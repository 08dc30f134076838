/*
 * Abstract clickable span that paints its text in fixed foreground and background colors and hands
 * each click to the subclass's onSpanClicked.
 */
package com.h3d.x51app.framework.ui.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 可以点击的有颜色的 Span
 */
public abstract class ClickableColorSpan extends ClickableSpan {

    public Context context;
    public int backgroundColor;
    public int textColor;




    public ClickableColorSpan(Context context,int textColor,int backgroundColor) {
        super();

        this.context = context;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
            onSpanClicked();
    }



    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // This runs after super, which applies the link color and underline, so textColor replaces
        // the link color while the underline stays.
        ds.setColor(textColor);
        ds.bgColor = backgroundColor;
    }

    // 回调方法，子类实现这个方法来处理点击事件
    public abstract void onSpanClicked();


}
