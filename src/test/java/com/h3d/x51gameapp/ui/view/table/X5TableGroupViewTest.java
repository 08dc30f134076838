/*
 * Builds the bottom tab bar in a plain activity, loads its built-in icons, and checks that every
 * tab's icon view ends up with a drawable.
 */
package com.h3d.x51gameapp.ui.view.table;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main page's bottom bar with its built-in icons, as HomeBottomTabFragment sets it up. */
@RunWith(RobolectricTestRunner.class)
public class X5TableGroupViewTest {
    @Test
    public void everyTabGetsItsDefaultIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        X5TableGroupView bar = new X5TableGroupView(activity);
        bar.initTabIcons();

        for (int i = 0; i < bar.getGroupSize(); i++) {
            // The icon is the first child of the tab view's first child, and the casts fail if
            // that layout changes.
            ImageView icon = (ImageView) ((ViewGroup) bar.getTabView(i).getChildAt(0)).getChildAt(0);
            assertNotNull("tab " + i, icon.getDrawable());
        }
    }
}
