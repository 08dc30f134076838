/*
 * Sets a red title color on a title bar before the bar becomes the activity's content, and checks
 * the title text view is still red afterwards.
 */
package com.h3d.x51app.framework.ui.base_view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.h3d.x51app.framework.ui.X5BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The common title bar. */
@RunWith(RobolectricTestRunner.class)
public class X5TitleBarTest {

    @Test
    public void aTitleColorSetBeforeShowingStays() {
        Activity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        X5TitleBar bar = new X5TitleBar(activity);
        bar.setTitleColor(Color.RED);
        // Attaching the bar happens after the color is set, which is the order under test.
        activity.setContentView(bar);

        assertEquals(Color.RED, bar.getTv_title().getCurrentTextColor());
    }
}
