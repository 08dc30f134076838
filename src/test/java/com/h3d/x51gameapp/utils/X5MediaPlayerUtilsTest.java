/*
 * Checks that X5MediaPlayerUtils can be stopped before any path is set and then still prepare and
 * play a new path. Robolectric's player is given media info for the path, and the states sent to
 * the listener are collected in order.
 */
package com.h3d.x51gameapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class X5MediaPlayerUtilsTest {

    @Test
    public void setPathAfterStopPlays() {
        String path = "/sdcard/clip.mp4";
        // Robolectric's player needs media info for this source; it gets a 1000 ms duration and a
        // 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<X5MediaPlayerUtils.CallBackState> states = new ArrayList<>();
        X5MediaPlayerUtils utils = new X5MediaPlayerUtils(RuntimeEnvironment.getApplication());
        utils.setStateListener(states::add);

        // Stopping while no path is loaded comes first, which is the case under test.
        utils.stop();
        utils.setPath(path);
        // Idling lets the player's preparation and the listener callbacks run.
        shadowOf(Looper.getMainLooper()).idle();

        // The first state reported must be PREPARE, and the player must be playing after it.
        assertEquals(X5MediaPlayerUtils.CallBackState.PREPARE, states.get(0));
        assertTrue(utils.getPlayer().isPlaying());
    }
}
