/*
 * Virtual layout with three scenes that adds a channel command and a delayed key-replay sequence
 * for the eight-way arrow. When custom key 999 is released, a small JSON command is sent on
 * channel 16. When an arrow8 element is staged, a main-looper WeakHandler waits 500 ms, releases
 * the held directions, taps one of them twice, then presses the held directions again. Unstaging
 * clears the handler, which cancels any steps still queued.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.common.utils.WeakHandler;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.element.StartArrow8Element;

import org.json.JSONObject;

/**
 * DNF 虚拟布局
 */
public final class DNFVirtualLayout extends StartVirtualLayout {

    /**
     * Channel number passed to sendStartChannelData for the command built in onVirtualCustomKey.
     */
    private final int CHANNEL_ID = 16;

    /**
     * One handler on the main looper runs every delayed step, so the unstage branch can clear the
     * whole sequence through it.
     */
    private final WeakHandler handler = new WeakHandler(Looper.getMainLooper());

    public DNFVirtualLayout(Context context) {
        super(context);
    }

    public DNFVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DNFVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // do nothing.
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(1, R.layout.layout_start_game_600016_scene_1);
        layoutIdMap.put(2, R.layout.layout_start_game_600016_scene_2);
        layoutIdMap.put(3, R.layout.layout_start_game_600016_scene_3);
        return layoutIdMap;
    }

    @Override
    public void onChangeLayout(int lastScene, int virtualScene) {
        // do nothing
    }

    @Override
    public void onUpdateExtra(String sceneType) {
        // do nothing
    }

    @Override
    public void onVirtualCustomKey(int viewId, int keyCode, boolean pressed) {
        if (keyCode == 999) {
            // Sends only on release, so one tap yields exactly one command.
            if (pressed) {
                return;
            }
            // With no gameView the release is dropped silently.
            if (gameView != null) {
                try {
                    // Payload is a JSON object with cmd_id "1" and an empty cmd_param, encoded
                    // with the platform default charset.
                    JSONObject json = new JSONObject();
                    json.put("cmd_id", "1");
                    json.put("cmd_param", "");
                    byte[] data = json.toString().getBytes();
                    gameView.sendStartChannelData(CHANNEL_ID, data, data.length);
                } catch (Exception e) {
                    StartLog.e("DNFVirtualLayout",
                               "Error when sendStartChannelData: " + e.getMessage(), e);
                }
            }
        } else {
            super.onVirtualCustomKey(viewId, keyCode, pressed);
        }
    }

    @Override
    public void onArrow8Staged(StartArrow8Element arrow8, boolean activated) {
        if (activated) {
            // Because of the 500 ms wait, the replay runs only if the arrow stays staged that
            // long; unstaging earlier removes it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The arrays are read when the runnable runs, not at staging time, so they
                    // reflect the keys held after the delay.
                    final int[] keyCode = arrow8.getKeyCode();
                    final int[] hotkeyIndex = arrow8.getHotkeyIndex();
                    final byte[] keyFlag = arrow8.getKeyFlag();
                    // Continue only if direction slot 0 or 2 is held; the loops below read indices
                    // 0 to 3, so keyFlag needs at least four entries.
                    if (keyFlag == null || (keyFlag[0] != 1 && keyFlag[2] != 1)) {
                        return;
                    }
                    int first = -1, last = -1;
                    // Release every held direction first, so the taps that follow arrive as
                    // separate presses.
                    for (int i = 0; i < 4; i++) {
                        if (keyFlag[i] == 1) {
                            if (arrow8.isKeyCodeMode()) {
                                onArrow8Key(arrow8, keyCode[i], false);
                            } else {
                                onArrow8HotkeyIndex(arrow8, hotkeyIndex[i], false);
                            }
                        }
                    }
                    // When slot 2 is not held, the guard above ensures slot 0 is, so first is set
                    // and finalKey is never the -1 default.
                    if (keyFlag[0] == 1) {
                        first = arrow8.isKeyCodeMode() ? keyCode[0] : hotkeyIndex[0];
                    }
                    // Slot 2 wins over slot 0. For example, flags {1,0,1,0} tap key 2, while
                    // {1,1,0,0} tap key 0; in both cases the flagged keys are released first and
                    // re-pressed at the end.
                    last = keyFlag[2] == 1 ?
                            (arrow8.isKeyCodeMode() ? keyCode[2] : hotkeyIndex[2]) : first;
                    final int finalKey = last;
                    // Measured from the release, finalKey is pressed at 32 ms, released at 64,
                    // pressed at 96 and released at 128.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (arrow8.isKeyCodeMode()) {
                                onArrow8Key(arrow8, finalKey, true);
                            } else {
                                onArrow8HotkeyIndex(arrow8, finalKey, true);
                            }
                        }
                    }, 32L);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (arrow8.isKeyCodeMode()) {
                                onArrow8Key(arrow8, finalKey, false);
                            } else {
                                onArrow8HotkeyIndex(arrow8, finalKey, false);
                            }
                        }
                    }, 64L);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (arrow8.isKeyCodeMode()) {
                                onArrow8Key(arrow8, finalKey, true);
                            } else {
                                onArrow8HotkeyIndex(arrow8, finalKey, true);
                            }
                        }
                    }, 96L);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (arrow8.isKeyCodeMode()) {
                                onArrow8Key(arrow8, finalKey, false);
                            } else {
                                onArrow8HotkeyIndex(arrow8, finalKey, false);
                            }
                        }
                    }, 128L);
                    // At 160 ms the directions that were held are pressed again, restoring the
                    // arrow's input to what was held before the taps.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < 4; i++) {
                                if (keyFlag[i] == 1) {
                                    if (arrow8.isKeyCodeMode()) {
                                        onArrow8Key(arrow8, keyCode[i], true);
                                    } else {
                                        onArrow8HotkeyIndex(arrow8, hotkeyIndex[i], true);
                                    }
                                }
                            }
                        }
                    }, 160L);
                }
            }, 500L);
        } else {
            // Unstaging removes every pending step, including the initial 500 ms wait; steps that
            // have already run are not undone.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
