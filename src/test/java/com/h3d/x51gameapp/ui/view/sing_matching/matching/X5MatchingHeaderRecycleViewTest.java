/*
 * Checks that X5MatchingHeaderRecycleView.resize sets the row's layout height to its adapter's
 * item height, both for a row added in code and for the row inflated from the match page layout.
 * The first test changes the global density through DensityUtil, so the density read when the test
 * instance was created is put back in tearDown.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The match page's row of player headers, resized to a scale. */
@RunWith(RobolectricTestRunner.class)
public class X5MatchingHeaderRecycleViewTest {

    /**
     * Read when the test instance is created, before any test changes the density.
     */
    private final float density = DensityUtil.getDensity();

    @After
    public void tearDown() {
        DensityUtil.applyDensity(density);
    }

    @Test
    public void theRowIsAsHighAsItsHeadersAtTheScale() {
        Context context = RuntimeEnvironment.getApplication();
        DensityUtil.applyDensity(2f); // a device of density 2
        X5MatchingHeaderRecycleView row = new X5MatchingHeaderRecycleView(context);
        // The row starts at 144 px inside a RelativeLayout, so it has layout params and a starting
        // height that differs from the 204 px expected after resize.
        new RelativeLayout(context).addView(row, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 144));

        row.resize(1.5);
        assertEquals(row.adapter.getItemHeight(), row.getLayoutParams().height); // 68 dp at 1.5: 204 px
    }

    @Test
    public void theRowResizesInTheMatchPage() {
        Context context = RuntimeEnvironment.getApplication();
        X5MatchingHeaderRecycleView row = LayoutInflater.from(context).inflate(R.layout.x5_match_main_layout, null)
                .findViewById(R.id.fl_headers_parent_view);

        // At scale 1.0 the inflated row's height must still follow the item height, not the height
        // it was inflated with.
        row.resize(1.0);
        assertEquals(row.adapter.getItemHeight(), row.getLayoutParams().height);
    }
}
