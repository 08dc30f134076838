/*
 * Queues a tip made only of whitespace, then a real tip, and advances the main looper's clock. It
 * then expects the real tip's text in the tips text view and the tips view visible, so a blank tip
 * must not stall the queue behind it.
 */
package com.h3d.qqx5.ui.view.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.tmgp.MGCForAndroid.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tips queued behind a blank one. */
@RunWith(RobolectricTestRunner.class)
public class GirlsDayTipsViewTest {
    @Test
    public void blankTipDoesNotHoldBackTheNextTip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GirlsDayTipsView tips = new GirlsDayTipsView(activity);
        // Setting the view as the activity's content attaches it to a window before any tip is
        // shown.
        activity.setContentView(tips);

        tips.showTip(" ", false);
        tips.showTip("hello", false);
        // idleFor moves Robolectric's main-looper clock forward 500 ms and runs every message due
        // by then, including delayed ones, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        TextView text = tips.findViewById(R.id.tv_girls_day_tips);
        assertEquals("hello", text.getText().toString());
        assertEquals(View.VISIBLE, tips.getVisibility());
    }
}
