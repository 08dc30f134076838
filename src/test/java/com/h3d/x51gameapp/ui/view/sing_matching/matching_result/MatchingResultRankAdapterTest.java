/*
 * Fills MatchingResultRankAdapter with three rows in a ListView and checks that highlightPlayer
 * marks only the matching row. The rows are told apart by startTime, set to 101, 102 and 103, so
 * highlightPlayer(101) targets the first row, and the third row is checked to stay unmarked.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching_result;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.karaoke.message.MatchRoomInfo;

/** The rank rows under the top three of a finished sing match. */
@RunWith(RobolectricTestRunner.class)
public class MatchingResultRankAdapterTest {

    @Test
    public void theChosenPlayersRowLightsUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        MatchingResultRankAdapter adapter = new MatchingResultRankAdapter(activity, list, "test");
        list.setAdapter(adapter);
        activity.setContentView(list);
        ArrayList<MatchRoomInfo> rows = new ArrayList<>();
        for (long id = 101; id <= 103; id++) {
            MatchRoomInfo row = new MatchRoomInfo();
            row.startTime = id;
            rows.add(row);
        }
        adapter.setDataList(rows);
        // Idling lays out the list, so its rows exist as children with their view holders attached
        // as tags.
        shadowOf(Looper.getMainLooper()).idle();

        // There is no further idle before the checks, so the highlight must reach the rows already
        // on screen at once.
        adapter.highlightPlayer(101);

        // Row 0 (startTime 101) gets a background on its icon; row 2 (startTime 103) must have
        // none.
        assertNotNull(((MatchingResultRankAdapter.ViewHolder) list.getChildAt(0).getTag()).seeYouIcon.getBackground());
        assertNull(((MatchingResultRankAdapter.ViewHolder) list.getChildAt(2).getTag()).seeYouIcon.getBackground());
    }
}
