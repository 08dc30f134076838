/*
 * Lays out a RoomSlidingContainer with one 100 by 200 drawer and closes the drawers before any
 * touch. It then lets the slide run and expects the drawer to sit fully off to the left.
 */
package com.h3d.qqx5.ui.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The room's sliding container, with its drawer, as laid out before any touch. */
@RunWith(RobolectricTestRunner.class)
public class RoomSlidingContainerTest {
    @Test
    public void closeDrawersBeforeAnyTouchSlidesTheDrawerAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomSlidingContainer container = new RoomSlidingContainer(activity);
        View drawer = new View(activity);
        // The tag is what marks this child as the container's drawer.
        drawer.setTag(RoomSlidingContainer.DRAWER_TAG);
        container.addView(drawer, new ViewGroup.LayoutParams(100, 200));
        // An exact 100 by 200 measure and layout give the drawer a width of 100 to slide by.
        container.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        container.layout(0, 0, 100, 200);

        container.closeDrawers();
        // Advances the looper so the slide can run, then asks for a scroll step to apply the final
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        container.computeScroll();

        // -100 is the drawer's full width moved off the left edge.
        assertEquals(-100, drawer.getLeft());
    }
}
