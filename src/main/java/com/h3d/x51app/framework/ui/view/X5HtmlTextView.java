/*
 * A text view that turns markup strings into styled text as they are set, so callers can pass
 * server text as it comes.
 */
package com.h3d.x51app.framework.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows plain strings with html-like tags (&lt;font color&gt;, &lt;b&gt;, &lt;br&gt;)
 * as styled text.
 */
public class X5HtmlTextView extends AppCompatTextView {

    public X5HtmlTextView(Context context) {
        super(context);
    }

    public X5HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only a String holding '<' is parsed; Spanned or other CharSequence text, and strings
        // without tags, are shown as given, so text already styled is not parsed again.
        if (text instanceof String && ((String) text).indexOf('<') >= 0) {
            text = Html.fromHtml((String) text, Html.FROM_HTML_MODE_LEGACY);
        }
        super.setText(text, type);
    }
}
