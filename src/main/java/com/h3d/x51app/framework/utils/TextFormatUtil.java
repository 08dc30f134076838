package com.h3d.x51app.framework.utils;

import android.widget.TextView;

/**
 * Builds the html-like text the app shows in X5HtmlTextView and Html.fromHtml.
 */
public class TextFormatUtil {

    public static String wrapColorHtml(String color, String text) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static String formatColorText(String color, String text) {
        return wrapColorHtml(color, text);
    }

    public static String wrapBold(String text) {
        return "<b>" + text + "</b>";
    }

    /** Width in pixels of count full-width characters in the view's paint. */
    public static float measureWidthOfChars(TextView textView, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('\u4e00');
        }
        return textView.getPaint().measureText(sb.toString());
    }
}
