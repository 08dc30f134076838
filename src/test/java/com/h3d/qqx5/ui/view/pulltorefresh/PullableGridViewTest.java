/*
 * Gives a pull-to-refresh grid an adapter with three items but never measures or lays it out, then
 * checks that the grid reports it cannot be pulled down.
 */
package com.h3d.qqx5.ui.view.pulltorefresh;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull check on a grid that has items but no laid-out children yet. */
@RunWith(RobolectricTestRunner.class)
public class PullableGridViewTest {
    @Test
    public void canPullDownBeforeLayoutIsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullableGridView grid = new PullableGridView(activity);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));

        // With no layout pass, the grid has no child views even though its adapter reports three
        // items.
        assertFalse(grid.canPullDown());
    }
}
