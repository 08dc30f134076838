/*
 * Starts X5BaseActivity under Robolectric and checks two listener hooks. A user-leave listener
 * must fire once when the controller simulates the user leaving. A root-size listener must receive
 * 600 by 900 once the root container is laid out at that size.
 */
package com.h3d.x51app.framework.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The base activity's page listeners. */
@RunWith(RobolectricTestRunner.class)
public class X5BaseActivityTest {

    @Test
    public void leavingThePageTellsTheUserLeaveListener() {
        ActivityController<X5BaseActivity> page = Robolectric.buildActivity(X5BaseActivity.class).setup();
        List<String> told = new ArrayList<>();
        page.get().registUserLeaveHintListener(() -> told.add("left"));

        // The controller's userLeaving runs the activity's user-leave hint as the system would
        // when the user leaves the page.
        page.userLeaving();

        assertEquals(List.of("left"), told);
    }

    @Test
    public void aNewRootSizeIsReported() {
        X5BaseActivity page = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        // The size test calls onCreated itself after setup, before registering its listener.
        page.onCreated();
        List<String> sizes = new ArrayList<>();
        page.registerRootSizeChangedListener((w, h) -> sizes.add(w + "x" + h));

        page.getRootContainerView().layout(0, 0, 600, 900);

        // Exactly one report is expected, in width x height form.
        assertEquals(List.of("600x900"), sizes);
    }
}
