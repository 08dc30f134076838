/*
 * A TextView that renders an HTML string with clickable links and custom image and tag handling.
 * Every constructor calls initView, so the link movement method and the image getter exist before
 * setHTML is used; setHTML parses the markup with those handlers and sets the result as the text.
 */
package com.syrotro.gcloud.msdk.popup.richtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import app.html.HtmlContentHandler;
import html.HtmlImageGetter;
import html.HtmlLinkMovement;
import app.html.HtmlTagHandler;

public class MSDKHtmlView extends TextView {
    public HtmlImageGetter imageGetter;
    public HtmlContentHandler tagHandler;

    public MSDKHtmlView(Context context) {
        super(context);
        initView();
    }

    public MSDKHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MSDKHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setMovementMethod(HtmlLinkMovement.getMethod());
        imageGetter = new HtmlImageGetter(this);
    }

    public void setHTML(String html) {
        scrollTo(0, 0);
        // The view first scrolls back to the top so new content shows from its start. A fresh tag
        // handler bound to this view is built on each call, while the image getter is reused
        // across calls.
        tagHandler = new HtmlContentHandler(new HtmlTagHandler(this));
        CharSequence sequence = Html.fromHtml(html,
                Html.FROM_HTML_MODE_COMPACT |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
                imageGetter,
                tagHandler);
        setText(sequence);
    }
}
