/*
 * Draws an ordered-list marker such as "3." in a leading margin of gapWidth pixels, on the first
 * line of the span's paragraph only.
 */
package com.syrotro.gcloud.msdk.popup.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/** The number in front of an item of an ordered list in a popup's rich text. */
public class NumberSpan implements LeadingMarginSpan {
    private final int gapWidth;
    private final String text;

    public NumberSpan(int gapWidth, int number) {
        this.gapWidth = gapWidth;
        this.text = number + ".";
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout l) {
        // Wrapped lines, and paragraphs that don't begin at the span's start, keep the margin but
        // get no number.
        if (first && ((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            float width = p.measureText(this.text);
            // Left to right, the number ends at the margin's inner edge: gap 40 and width 25 start
            // it at x + 15.
            c.drawText(this.text, dir > 0 ? x + gapWidth - width : x - gapWidth, baseline, p);
            p.setStyle(style);
        }
    }
}
