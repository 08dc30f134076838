/*
 * Virtual layout with five scenes (0 to 4) that shows a staged indicator and turns two custom
 * buttons into timed double presses. Gamepad trigger 19 and keyboard key 33 both set the
 * visibility of the view_staged view, after the base class has handled the input. When pressed,
 * custom views key_b_b and key_d_d each send press, release, press, release of one input through
 * View.postDelayed: gamepad button 1 or keyboard key 32.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

/**
 * FIFA 虚拟布局
 */
public class FIFAVirtualLayout extends StartVirtualLayout {

    public FIFAVirtualLayout(Context context) {
        super(context);
    }

    public FIFAVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIFAVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // do nothing.
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(0, R.layout.layout_start_game_600013_scene_0);
        layoutIdMap.put(1, R.layout.layout_start_game_600013_scene_1);
        layoutIdMap.put(2, R.layout.layout_start_game_600013_scene_2);
        layoutIdMap.put(3, R.layout.layout_start_game_600013_scene_3);
        layoutIdMap.put(4, R.layout.layout_start_game_600013_scene_4);
        return layoutIdMap;
    }

    @Override
    public void onChangeLayout(int lastScene, int virtualScene) {
        // do nothing
    }

    @Override
    public void onUpdateExtra(String updateContent) {
        // do nothing
    }

    @Override
    public void onVirtualGamepadTrigger(int keyCode, float value) {
        super.onVirtualGamepadTrigger(keyCode, value);
        // Any positive trigger value shows the indicator; 0 hides it as INVISIBLE, which keeps its
        // space in the layout.
        if (keyCode == 19) {
            // root is searched on each event; scenes without view_staged give null, and then
            // nothing changes.
            View view = root.findViewById(R.id.view_staged);
            if (view != null) {
                view.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void onVirtualKeyboardKey(int keyCode, int modifiers, final boolean pressed) {
        super.onVirtualKeyboardKey(keyCode, modifiers, pressed);

        if (keyCode == 33) {
            View view = root.findViewById(R.id.view_staged);
            if (view != null) {
                view.setVisibility(pressed ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void onVirtualCustomKey(int viewId, int keyCode, boolean pressed) {
        // The base class always sees the event first, whatever the view; the double press is added
        // on top of that.
        super.onVirtualCustomKey(viewId, keyCode, pressed);
        if (viewId == R.id.key_b_b) {
            // Only the press starts a sequence; the release is ignored, and another press within
            // 510 ms schedules an overlapping one.
            if (pressed) {
                onVirtualGamepadButton(1, true);
                // Timing from the press: down at 0, up at 270 ms (100*2+70), down at 370 ms
                // (100*3+70), up at 510 ms (100*5+10).
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVirtualGamepadButton(1, false);
                    }
                }, 100 * 2 + 70L);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVirtualGamepadButton(1, true);
                    }
                }, 100 * 3 + 70L);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVirtualGamepadButton(1, false);
                    }
                }, 100 * 5 + 10L);
            }
        } else if (viewId == R.id.key_d_d) {
            if (pressed) {
                // Same timing as key_b_b, but on keyboard key 32 with no modifiers.
                onVirtualKeyboardKey(32, 0, true);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVirtualKeyboardKey(32, 0, false);
                    }
                }, 100 * 2 + 70L);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVirtualKeyboardKey(32, 0, true);
                    }
                }, 100 * 3 + 70L);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVirtualKeyboardKey(32, 0, false);
                    }
                }, 100 * 5 + 10L);
            }
        }
    }
}
