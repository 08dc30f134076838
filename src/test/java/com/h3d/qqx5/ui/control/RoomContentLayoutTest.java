/*
 * Sends a first touch, a second pointer and a cancel to RoomContentLayout, then a fresh touch one
 * second later. It expects the new down event to be handled.
 */
package com.h3d.qqx5.ui.control;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The room's content layout, with multi-touch off as it starts. */
@RunWith(RobolectricTestRunner.class)
public class RoomContentLayoutTest {
    @Test
    public void touchesAfterACancelledTwoFingerGestureStillReachTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomContentLayout layout = new RoomContentLayout(activity);
        layout.setOnTouchListener((v, e) -> true);

        long t = SystemClock.uptimeMillis();
        // All three events share one time and position, (10, 10), and make up one gesture that
        // ends in the cancel.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 10, 10, 0));

        // A later time, so this down starts a separate gesture.
        long t2 = t + 1000;
        // The touch listener returns true for any event, so a true result shows the event was
        // handled rather than dropped.
        assertTrue(layout.dispatchTouchEvent(MotionEvent.obtain(t2, t2, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
