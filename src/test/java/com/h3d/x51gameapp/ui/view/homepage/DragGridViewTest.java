/*
 * Builds a three-column DragGridView holding three entries in an activity, holds a press on the
 * first cell long enough to start a drag and then cancels the gesture. It checks that the cancel
 * ends the drag and that the first cell is visible afterwards.
 */
package com.h3d.x51gameapp.ui.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.h3d.x51gameapp.module.homepage.event.HomeEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The draggable entrance grid. */
@RunWith(RobolectricTestRunner.class)
public class DragGridViewTest {

    @Test
    public void aCancelledDragPutsTheCellBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragGridView grid = new DragGridView(activity);
        grid.setNumColumns(3);
        HomeGridAdapter adapter = new HomeGridAdapter(activity, 0, "test");
        List<HomeEntry> entries = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HomeEntry entry = new HomeEntry();
            entry.name = "entry" + i;
            entries.add(entry);
        }
        adapter.setEntries(entries);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // Idling runs layout, so the cells exist and have positions before getChildAt and getLeft
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.getChildAt(0);

        long now = SystemClock.uptimeMillis();
        // The touch point is the cell's centre in grid coordinates: its left and top plus half its
        // width and height.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // held: the drag starts
        assertTrue(grid.isDrag());
        // The cancel arrives at the same point 300 ms after the down, while the drag is active; it
        // must end the drag just as a lift would.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_CANCEL, x, y, 0));

        assertFalse(grid.isDrag());
        assertEquals(View.VISIBLE, cell.getVisibility());
    }
}
