/*
 * Checks that a ColorDrawable set as a DiverLinearLayout's divider from code takes the size given
 * by the diverSize attribute. A plain ColorDrawable reports an intrinsic size of -1, so the 6 seen
 * here must come from the layout.
 */
package com.h3d.qqx5.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import com.tencent.tmgp.MGCForAndroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The linear layout whose color dividers take the diverSize attribute. */
@RunWith(RobolectricTestRunner.class)
public class DiverLinearLayoutTest {
    @Test
    public void colorDividerSetFromCodeKeepsTheConfiguredSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiverLinearLayout layout = new DiverLinearLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.diverSize, "6px").build());
        // A vertical layout stacks its dividers, so the height is the dimension that matters.
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.setDividerDrawable(new ColorDrawable(Color.RED));

        // The configured 6 px, not the -1 of a bare ColorDrawable.
        assertEquals(6, layout.getDividerDrawable().getIntrinsicHeight());
    }
}
