/*
 * Checks that LoadingView's retry button, shown for a network error, is hidden again when the view
 * switches to the empty search result state.
 */
package com.h3d.qqx5.ui.control;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.tencent.tmgp.MGCForAndroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {
    @Test
    public void emptySearchResultAfterANetworkErrorHidesTheRetryButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingView loadingView = new LoadingView(activity);
        View retry = loadingView.findViewById(R.id.btn_loading_retry);

        // The error state comes first, so the button starts out visible and the second check shows
        // that the switch hides it.
        loadingView.showNetworkError();
        assertEquals(View.VISIBLE, retry.getVisibility());

        loadingView.showNoSearchResult();
        assertEquals(View.GONE, retry.getVisibility());
    }
}
