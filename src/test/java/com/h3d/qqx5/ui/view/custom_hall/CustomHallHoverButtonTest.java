/*
 * Sends a tap to CustomHallHoverButton that moves slightly and is then cancelled. It expects the
 * click listener not to run.
 */
package com.h3d.qqx5.ui.view.custom_hall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The custom hall's floating button. */
@RunWith(RobolectricTestRunner.class)
public class CustomHallHoverButtonTest {
    @Test
    public void cancelledTapDoesNotClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomHallHoverButton button = new CustomHallHoverButton(activity);
        // An array so the anonymous listener can count the clicks.
        final int[] clicks = {0};
        button.setWaitNumberCallingHoverButtonListener(new CustomHallHoverButton.HoverButtonListener() {
            @Override
            public void onClick() {
                clicks[0]++;
            }
        });
        // past the fast-click interval of any earlier click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Down at (100, 100), a 2 by 1 pixel move and then a cancel, spread over 20 ms of event
        // time. Only the cancel keeps this from being an ordinary tap.
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        button.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 102, 101, 0));
        button.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 102, 101, 0));

        // The cancel must stop the listener, so the count stays 0.
        assertEquals(0, clicks[0]);
    }
}
