/*
 * Renders an outlined text view with native graphics and counts pixel colors to prove both the
 * fill and the stroke reach the bitmap. The view shows "H" at 60 px in white with a 3 px red
 * stroke. It is measured with no constraint, laid out at its measured size and drawn into a bitmap
 * of that size.
 */
package com.h3d.x51app.framework.ui.text;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The outlined text view as a caller sets it up: a stroke of its own color, no shadow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class X5StrokeTextViewTest {

    @Test
    public void strokeIsDrawnInTheStrokeColor() {
        X5StrokeTextView view = new X5StrokeTextView(RuntimeEnvironment.getApplication());
        view.setText("H");
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        view.setTextColor(Color.WHITE);
        view.setStroke(Color.RED, 3f);
        // UNSPECIFIED lets the view choose its own size, so the bitmap fits the text and its
        // stroke.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // A pixel counts only if its alpha and red are both above 200. Green below 80 makes it red
        // and green above 200 makes it white. Pure red (255, 255, 0, 0) is red and white is white,
        // while an edge pixel with green near 128 counts as neither.
        int red = 0;
        int white = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) > 200 && Color.red(p) > 200) {
                    if (Color.green(p) < 80) {
                        red++;
                    } else if (Color.green(p) > 200) {
                        white++;
                    }
                }
            }
        }
        assertTrue("white " + white, white > 0);
        // Both counts must be positive; a missing stroke or a missing fill leaves one of them at
        // 0.
        assertTrue("red " + red, red > 0);
    }
}
