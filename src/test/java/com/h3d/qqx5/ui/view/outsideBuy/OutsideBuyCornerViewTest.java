/*
 * Lays out an outside-buy corner view at 40 by 40 pixels and draws it onto a canvas backed by a
 * bitmap. It then checks that the canvas save count after drawing equals the count before, so
 * every save the view makes while drawing must be matched by a restore.
 */
package com.h3d.qqx5.ui.view.outsideBuy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rounded-corner container of the outside-buy panel. */
@RunWith(RobolectricTestRunner.class)
public class OutsideBuyCornerViewTest {
    @Test
    public void drawLeavesTheCanvasSaveCountAsItFoundIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OutsideBuyCornerView view = new OutsideBuyCornerView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // Measure and layout give the view a real 40 by 40 size. Without them its size stays 0,
        // and the draw would not exercise the view at any size.
        view.layout(0, 0, 40, 40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        int before = canvas.getSaveCount();

        view.draw(canvas);

        assertEquals(before, canvas.getSaveCount());
    }
}
