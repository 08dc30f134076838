/*
 * An ImageSpan that draws the first entry of its own drawable list and shifts it vertically. It
 * either centers the image within the line, or bottom-aligns it with an optional lift and offsetY.
 * getSize reserves the width and, when centering, rewrites the line's font metrics around the
 * drawable so the line height fits it. The debug flag logs the layout values.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import app.image.ImageManagerImpl;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MarginableImageSpan extends ImageSpan {

    /**
     * draw reads only index 0, so this list needs at least one drawable before the span is drawn.
     */
    public List<Drawable> drawables;

    public static final  String TAG= "MarginableImageSpan";

    /**
     * Pixels to move the image up on the non-centered path; centerVertically ignores this value.
     */
    public int 		offsetY = 0;

    public boolean debug=false;

    public boolean centerVertically=false;

    public String getText(int index){
        ImageManagerImpl imageManager = (ImageManagerImpl) DrawableUtils.getCurrentImageManager();
        return imageManager.getDebugUriName(index+"");
    }

    public MarginableImageSpan(Drawable b, String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
        drawables = new ArrayList<>();
        if (b != null) {
            drawables.add(b);
        }
    }

    public MarginableImageSpan(Drawable b,List<Drawable> drawables, String source, int verticalAlignment,int xOff,int yOff,boolean 	reversed,boolean 	tile,boolean 	hasDiffBgColor) {
        super(b, source, verticalAlignment);
        this.drawables = new ArrayList<>();
        if (drawables != null) {
            this.drawables = drawables;
        } else {
            this.drawables.add(b);
        }
    }

    public void setOffsetY(int _offset) {
        this.offsetY = _offset;
    }

    public void setCenterVertically(boolean centerVertically) {
        this.centerVertically = centerVertically;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        if(debug){
            LogUtils.b(TAG, "(draw) : x:" + x + " y:" +y + " top:" + top + " bottom:" + bottom);
            LogUtils.b(TAG, "(draw) : text:"+text);
        }

        Drawable d=drawables.get(0);
        canvas.save();
        // The default shift puts the bottom of the drawable's bounds on the line bottom.
        int transY = bottom - d.getBounds().bottom;
        if(debug){
            LogUtils.b(TAG, "(draw) : bottom:" + bottom + " db:" + d.getBounds().bottom + " transY:" + transY);
        }

        if (centerVertically) {
            // Centers the drawable within top..bottom: top 0, bottom 60 and a bounds bottom of 40
            // give (60 - 0 - 40) / 2 + 0 = 10.
            transY = (bottom - top - d.getBounds().bottom) / 2 + top;
        } else {
            // With baseline alignment, the image rises by the font's bottom metric only when the
            // text contains a letter or digit. Text of only symbols or spaces leaves the image on
            // the line bottom.
            if (mVerticalAlignment == ALIGN_BASELINE) {
                // lift by the font's bottom when the text has a letter or digit
                for (int i = 0, len = text.length(); i < len; i++) {
                    if (Character.isLetterOrDigit(text.charAt(i))) {
                        transY -= paint.getFontMetricsInt().bottom;
                        if (debug) {
                            LogUtils.b(TAG, "(draw) : p font metrics:" + paint.getFontMetricsInt());
                        }
                        break;
                    }
                }
            }
            if (debug) {
                LogUtils.b(TAG, "(draw) : transY:" + transY + " offsetY:" + offsetY);
            }
            transY -= offsetY;
        }
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (centerVertically) {
            Drawable d = getDrawable();
            if (d == null) {
                return super.getSize(p, text, start, end, fm);
            }
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fkPaint = p.getFontMetricsInt();
                int fontH = fkPaint.bottom - fkPaint.top;
                // The metrics span half the drawable height on each side of 0, both shifted up by
                // a quarter of the font height. A font from -30 to 10 with a 40-pixel drawable
                // gives top -30 and bottom 10.
                int drH = (rect.bottom - rect.top) / 2;
                int dfDelta = fontH / 4;

                int bottom = drH - dfDelta;
                int top = -drH;
                top -= dfDelta;
                fm.top = fm.ascent = top;
                fm.bottom = fm.descent = bottom;
            }
            // The reserved width is the right edge of the bounds, taken from getDrawable rather
            // than from the drawables list.
            return rect.right;
        } else {
            return super.getSize(p, text, start, end, fm);
        }
    }
}
