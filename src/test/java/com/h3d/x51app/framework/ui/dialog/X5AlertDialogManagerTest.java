/*
 * Uses the singleton X5AlertDialogManager with two alert messages whose cancel action records
 * their names. The test shows one dialog and queues a second. It sends the back key's down to the
 * first dialog and its up to whichever dialog is latest, then expects only the first dialog
 * cancelled and a different dialog showing. closeDialogs empties the queue and dismisses after
 * each test because the singleton outlives a test.
 */
package com.h3d.x51app.framework.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5MsgTransmit;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The alert queue: one dialog at a time, the next shown when the current one closes. */
@RunWith(RobolectricTestRunner.class)
public class X5AlertDialogManagerTest {

    /**
     * Filled by each message's cancelButton with that message's name.
     */
    private final List<String> cancelled = new ArrayList<>();

    @After
    public void closeDialogs() {
        // The queue is cleared before dismiss so that closing the current dialog has no queued
        // dialog to show next.
        X5AlertDialogManager.getInstance().getDialogQueue().clear();
        X5AlertDialogManager.getInstance().dismiss();
    }

    @Test
    public void backOnADialogClosesOnlyThatDialogAndShowsTheQueuedOne() {
        Robolectric.buildActivity(X5BaseActivity.class).setup();
        X5AlertDialogManager manager = X5AlertDialogManager.getInstance();
        manager.showDialog(message("first"), X5AlertDialogManager.AlertDialogType.Normal);
        Dialog first = ShadowDialog.getLatestDialog();
        manager.showDialogInternal(message("second"), X5AlertDialogManager.AlertDialogType.Normal, 5,
                false, false, false, false);

        // The back key goes down on the first dialog and comes up on whichever dialog is on top.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs work posted to the main looper, such as showing the queued dialog after the first
        // one closes.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one cancel is expected, and it belongs to the first dialog.
        assertEquals(List.of("first"), cancelled);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    /**
     * Builds a message with no title and fixed button labels whose cancel action records name.
     */
    private X5MsgTransmit.AlertMessage message(String name) {
        return new X5MsgTransmit.AlertMessage(null, name) {
            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                return "OK";
            }

            @Override
            public String cancelName() {
                return "Cancel";
            }

            @Override
            public void cancelButton() {
                cancelled.add(name);
            }
        };
    }
}
