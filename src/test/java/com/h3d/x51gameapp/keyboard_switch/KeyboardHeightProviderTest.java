/*
 * Builds ChatActivity and attaches a KeyboardHeightProvider with an observer that records each
 * isShowing value it reports. It then idles the main looper so the provider's posted work runs.
 * The test expects provider.isShowing() to be true, at least one report, and the last report to be
 * false. close runs after the checks.
 */
package com.h3d.x51gameapp.keyboard_switch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The keyboard height provider on the chat screen, as ChatActivity sets it up. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightProviderTest {

    @Test
    public void openingTheChatScreenReportsTheKeyboardState() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        KeyboardHeightProvider provider = new KeyboardHeightProvider(chat);
        List<Boolean> reports = new ArrayList<>();
        provider.setKeyboardHeightObserver((height, isShowing) -> reports.add(isShowing));

        // The reports come only from posted work, so the list stays empty until this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(provider.isShowing());
        assertFalse("no report", reports.isEmpty());
        assertEquals(false, reports.get(reports.size() - 1));
        provider.close();
    }
}
