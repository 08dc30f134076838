/*
 * An image view that stands for one configurable block: it holds a controller button code, up to
 * two keyboard key codes, a hotkey index and a custom key code, and reports them as press and
 * release events to up to three listeners. Codes come from XML attributes in init or from the
 * setters, and any negative code counts as unset and is skipped. In release mode,
 * releaseRouletteBlock turns each set code into a timed tap, with the up events posted through
 * View.postDelayed. In select mode, selectRouletteBlock turns the selected flag straight into down
 * or up events. The key type decides how the two keys, and in select mode the two buttons, are
 * ordered. No listener is required, and each listener is reached only through its own null check.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.CustomElement;
import com.tencent.start.uicomponent.common.CustomKeyEventListener;
import com.tencent.start.uicomponent.common.GameControllerElement;
import com.tencent.start.uicomponent.common.GameControllerEventListener;
import com.tencent.start.uicomponent.common.KeyboardElement;
import com.tencent.start.uicomponent.common.KeyboardKeyEventListener;

public class StartRouletteBlockElement extends AppCompatImageView
        implements GameControllerElement, KeyboardElement, CustomElement {

    private static final String TAG = "StartRouletteBlockElement";

    /**
     * Values for rouletteBlockType; the constructors default to the circle block, and neither
     * dispatch method reads this type.
     */
    public static final int ROULETTE_CANCEL_BLOCK = 1;
    public static final int ROULETTE_CIRCLE_BLOCK = 2;

    /**
     * Values for rouletteBlockEventType: RELEASE lets only releaseRouletteBlock act and SELECT
     * lets only selectRouletteBlock act, so any other value makes both methods do nothing.
     */
    public static final int ROULETTE_EVENT_RELEASE = 1;
    public static final int ROULETTE_EVENT_SELECT = 2;

    /**
     * Values for rouletteBlockKeyType: COMBINE keeps the first code down while the second is
     * pressed, and SEQUENCE lets the first code go before the second is pressed.
     */
    public static final int ROULETTE_BLOCK_KEY_TYPE_COMBINE = 1;
    public static final int ROULETTE_BLOCK_KEY_TYPE_SEQUENCE = 2;

    /**
     * Gap in milliseconds, passed to postDelayed, between each synthetic down and its matching up
     * in release mode, and between the steps of a key chain.
     */
    private final int EVENT_DOWN_UP_DELAY = 32;

    private int rouletteBlockType;
    private int rouletteBlockEventType;
    /**
     * The code fields default to -1, and every dispatch check uses ">= 0", so -1 or any other
     * negative value means "not configured" and sends nothing.
     */
    private int rouletteBlockBtnCode;
    private int rouletteBlockSecondBtnCode;
    private int rouletteBlockKeyCode;
    private int rouletteBlockSecondKeyCode;
    private int rouletteBlockCustomKeyCode;
    private int rouletteBlockHotkeyIndex;
    private int rouletteBlockKeyType;

    private GameControllerEventListener gameControllerEventListener;
    KeyboardKeyEventListener keyboardKeyEventListener;
    private CustomKeyEventListener customKeyEventListener;

    /**
     * The defaults must be set before init, because init only overwrites attributes that are
     * present; with no AttributeSet and no default style, every field keeps these values.
     */
    public StartRouletteBlockElement(final Context context) {
        super(context);
        rouletteBlockType = ROULETTE_CIRCLE_BLOCK;
        rouletteBlockEventType = ROULETTE_EVENT_RELEASE;
        rouletteBlockBtnCode = -1;
        rouletteBlockSecondBtnCode = -1;
        rouletteBlockKeyCode = -1;
        rouletteBlockSecondKeyCode = -1;
        rouletteBlockCustomKeyCode = -1;
        rouletteBlockHotkeyIndex = -1;
        rouletteBlockKeyType = ROULETTE_BLOCK_KEY_TYPE_COMBINE;
        gameControllerEventListener = null;
        keyboardKeyEventListener = null;
        customKeyEventListener = null;
        init(context, null, 0);
    }

    public StartRouletteBlockElement(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        rouletteBlockType = ROULETTE_CIRCLE_BLOCK;
        rouletteBlockEventType = ROULETTE_EVENT_RELEASE;
        rouletteBlockBtnCode = -1;
        rouletteBlockSecondBtnCode = -1;
        rouletteBlockKeyCode = -1;
        rouletteBlockSecondKeyCode = -1;
        rouletteBlockCustomKeyCode = -1;
        rouletteBlockHotkeyIndex = -1;
        rouletteBlockKeyType = ROULETTE_BLOCK_KEY_TYPE_COMBINE;
        gameControllerEventListener = null;
        keyboardKeyEventListener = null;
        customKeyEventListener = null;
        init(context, attrs, 0);
    }

    public StartRouletteBlockElement(
            final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rouletteBlockType = ROULETTE_CIRCLE_BLOCK;
        rouletteBlockEventType = ROULETTE_EVENT_RELEASE;
        rouletteBlockBtnCode = -1;
        rouletteBlockSecondBtnCode = -1;
        rouletteBlockKeyCode = -1;
        rouletteBlockSecondKeyCode = -1;
        rouletteBlockCustomKeyCode = -1;
        rouletteBlockHotkeyIndex = -1;
        rouletteBlockKeyType = ROULETTE_BLOCK_KEY_TYPE_COMBINE;
        gameControllerEventListener = null;
        keyboardKeyEventListener = null;
        customKeyEventListener = null;
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads the styleable attributes into the fields. Each hasValue guard leaves the constructor
     * default in place when an attribute is absent, so the fallback argument given to getInt only
     * restates that default.
     */
    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        final TypedArray a =
                getContext().obtainStyledAttributes(attrs, R.styleable.StartRouletteBlockElement, defStyle, 0);
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockType)) {
            rouletteBlockType = a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockType, rouletteBlockType);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockEventType)) {
            rouletteBlockEventType =
                    a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockEventType, rouletteBlockEventType);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockBtnCode)) {
            rouletteBlockBtnCode = a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockBtnCode, rouletteBlockBtnCode);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockSecondBtnCode)) {
            rouletteBlockSecondBtnCode =
                    a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockSecondBtnCode, rouletteBlockSecondBtnCode);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockKeyType)) {
            rouletteBlockKeyType = a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockKeyType, rouletteBlockKeyType);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockKeyCode)) {
            rouletteBlockKeyCode = a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockKeyCode, rouletteBlockKeyCode);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockSecondKeyCode)) {
            rouletteBlockSecondKeyCode =
                    a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockSecondKeyCode, rouletteBlockSecondKeyCode);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockHotkeyIndex)) {
            rouletteBlockHotkeyIndex =
                    a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockHotkeyIndex, rouletteBlockHotkeyIndex);
        }
        if (a.hasValue(R.styleable.StartRouletteBlockElement_rouletteBlockCustomKeyCode)) {
            rouletteBlockCustomKeyCode =
                    a.getInt(R.styleable.StartRouletteBlockElement_rouletteBlockCustomKeyCode, rouletteBlockCustomKeyCode);
        }
        // Returns the TypedArray to the framework, so it must not be read after this point; every
        // value has already been copied into a field.
        a.recycle();
    }

    public int getRouletteBlockBtnCode() {
        return rouletteBlockBtnCode;
    }

    public int getRouletteBlockCustomKeyCode() {
        return rouletteBlockCustomKeyCode;
    }

    public int getRouletteBlockEventType() {
        return rouletteBlockEventType;
    }

    public int getRouletteBlockHotkeyIndex() {
        return rouletteBlockHotkeyIndex;
    }

    public int getRouletteBlockKeyCode() {
        return rouletteBlockKeyCode;
    }

    public int getRouletteBlockKeyType() {
        return rouletteBlockKeyType;
    }

    public int getRouletteBlockSecondBtnCode() {
        return rouletteBlockSecondBtnCode;
    }

    public int getRouletteBlockSecondKeyCode() {
        return rouletteBlockSecondKeyCode;
    }

    public int getRouletteBlockType() {
        return rouletteBlockType;
    }

    /**
     * Sends one tap for each configured code when the block is released, but only in RELEASE mode.
     * The down events fire at once and the ups fire later on the view's message queue, so the
     * method returns before any tap is finished. The controller part uses only the first button
     * code and ignores the key type.
     */
    public void releaseRouletteBlock() {
        StartLog.d(TAG, "releaseRouletteBlock(" + this + ") ");
        if (getRouletteBlockEventType() == ROULETTE_EVENT_RELEASE) {
            if (gameControllerEventListener != null) {
                final int btnCode = getRouletteBlockBtnCode();
                // A button code of -1 skips the controller tap, even though a controller listener
                // is set.
                if (btnCode >= 0) {
                    gameControllerEventListener.onGameControllerButton(this, btnCode, true);
                    postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The Runnable reads the listener field when it runs, not when
                                    // it is posted, so the up goes to whichever listener is set at
                                    // that moment.
                                    gameControllerEventListener.onGameControllerButton(
                                            StartRouletteBlockElement.this, btnCode, false);
                                }
                            },
                            EVENT_DOWN_UP_DELAY);
                }
            }
            // The key-type branches below cover only the two key codes; the hotkey and custom key
            // taps after them run for any key type.
            if (keyboardKeyEventListener != null) {
                if (getRouletteBlockKeyType() == ROULETTE_BLOCK_KEY_TYPE_COMBINE) {
                    final int keyCode = getRouletteBlockKeyCode();
                    if (keyCode >= 0) {
                        final int secondKeyCode = getRouletteBlockSecondKeyCode();
                        // With a second key, the first key's up is pushed to 64 ms so that it is
                        // still held when the second key goes down at 32 ms. For keys A and B: A
                        // down at 0, B down at 32, then A up and B up both at about 64. With no
                        // second key, A is just tapped for 32 ms.
                        final int delay = secondKeyCode < 0 ? EVENT_DOWN_UP_DELAY : EVENT_DOWN_UP_DELAY * 2;
                        keyboardKeyEventListener.onKeyboardKey(StartRouletteBlockElement.this, keyCode, 0, true);
                        postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        keyboardKeyEventListener.onKeyboardKey(
                                                StartRouletteBlockElement.this, keyCode, 0, false);
                                    }
                                },
                                delay);
                        // The second key's down is posted 32 ms after the first key's down, and
                        // its up is posted from inside that Runnable, so it lands 32 ms later
                        // again.
                        if (secondKeyCode >= 0) {
                            postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            keyboardKeyEventListener.onKeyboardKey(
                                                    StartRouletteBlockElement.this, secondKeyCode, 0, true);
                                            postDelayed(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            keyboardKeyEventListener.onKeyboardKey(
                                                                    StartRouletteBlockElement.this, secondKeyCode, 0, false);
                                                        }
                                                    },
                                                    EVENT_DOWN_UP_DELAY);
                                        }
                                    },
                                    EVENT_DOWN_UP_DELAY);
                        }
                    }
                } else if (getRouletteBlockKeyType() == ROULETTE_BLOCK_KEY_TYPE_SEQUENCE) {
                    // SEQUENCE taps the keys one after the other. For A and B: A down at 0, A up
                    // at 32, B down at 64, B up at 96.
                    final int keyCode = getRouletteBlockKeyCode();
                    if (keyCode >= 0) {
                        final int secondKeyCode = getRouletteBlockSecondKeyCode();
                        keyboardKeyEventListener.onKeyboardKey(StartRouletteBlockElement.this, keyCode, 0, true);
                        postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        keyboardKeyEventListener.onKeyboardKey(
                                                StartRouletteBlockElement.this, keyCode, 0, false);
                                        // The second key is chained inside the first key's up
                                        // Runnable, so it can only start after the first key has
                                        // been released.
                                        if (secondKeyCode >= 0) {
                                            postDelayed(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            keyboardKeyEventListener.onKeyboardKey(
                                                                    StartRouletteBlockElement.this, secondKeyCode, 0, true);
                                                            postDelayed(
                                                                    new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            keyboardKeyEventListener.onKeyboardKey(
                                                                                    StartRouletteBlockElement.this, secondKeyCode, 0, false);
                                                                        }
                                                                    },
                                                                    EVENT_DOWN_UP_DELAY);
                                                        }
                                                    },
                                                    EVENT_DOWN_UP_DELAY);
                                        }
                                    }
                                },
                                EVENT_DOWN_UP_DELAY);
                    }
                }
                // The hotkey tap runs beside the key taps, with its own down at 0 and up at 32 ms,
                // and it is still sent when no key code is set.
                final int hotkeyIndex = getRouletteBlockHotkeyIndex();
                if (hotkeyIndex >= 0) {
                    keyboardKeyEventListener.onKeyboardHotkeyIndex(StartRouletteBlockElement.this, hotkeyIndex, true);
                    postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    keyboardKeyEventListener.onKeyboardHotkeyIndex(
                                            StartRouletteBlockElement.this, hotkeyIndex, false);
                                }
                            },
                            EVENT_DOWN_UP_DELAY);
                }
            }
            if (customKeyEventListener != null) {
                // The custom key is tapped on the same 0 and 32 ms timeline, and it does not
                // depend on the key type or on the other listeners.
                final int customKeyCode = getRouletteBlockCustomKeyCode();
                if (customKeyCode >= 0) {
                    customKeyEventListener.onCustomKey(StartRouletteBlockElement.this, customKeyCode, true);
                    postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    customKeyEventListener.onCustomKey(
                                            StartRouletteBlockElement.this, customKeyCode, false);
                                }
                            },
                            EVENT_DOWN_UP_DELAY);
                }
            }
        }
    }

    /**
     * Maps the selected state to held inputs, but only in SELECT mode: true sends downs and false
     * sends ups, with no delays. Unlike release mode, this path also uses the second button code
     * and applies the key type to controller buttons. A key type other than COMBINE or SEQUENCE
     * skips both buttons and keys, but the hotkey and custom key still follow the selected state.
     */
    public void selectRouletteBlock(final boolean selected) {
        StartLog.d(TAG, "selectRouletteBlock(" + this + ") " + selected);
        if (getRouletteBlockEventType() == ROULETTE_EVENT_SELECT) {
            final int keyType = getRouletteBlockKeyType();
            if (gameControllerEventListener != null) {
                // COMBINE holds both codes for as long as the block is selected. For buttons 3 and
                // 5, select sends 3 down and 5 down, and deselect sends 3 up and 5 up.
                if (keyType == ROULETTE_BLOCK_KEY_TYPE_COMBINE) {
                    final int btnCode = getRouletteBlockBtnCode();
                    if (btnCode >= 0) {
                        gameControllerEventListener.onGameControllerButton(this, btnCode, selected);
                    }
                    final int secondBtnCode = getRouletteBlockSecondBtnCode();
                    if (secondBtnCode >= 0) {
                        gameControllerEventListener.onGameControllerButton(this, secondBtnCode, selected);
                    }
                } else if (keyType == ROULETTE_BLOCK_KEY_TYPE_SEQUENCE) {
                    // SEQUENCE taps the first code when the block is selected and holds only the
                    // second. For buttons 3 and 5, select sends 3 down, 3 up, 5 down, and deselect
                    // sends only 5 up.
                    final int btnCode = getRouletteBlockBtnCode();
                    final int secondBtnCode = getRouletteBlockSecondBtnCode();
                    if (selected) {
                        if (btnCode >= 0) {
                            // Here selected is always true, so this is the first code's down, and
                            // the next call releases it at once.
                            gameControllerEventListener.onGameControllerButton(this, btnCode, selected);
                            gameControllerEventListener.onGameControllerButton(this, btnCode, false);
                        }
                        if (secondBtnCode >= 0) {
                            gameControllerEventListener.onGameControllerButton(this, secondBtnCode, selected);
                        }
                    } else {
                        // On deselect the first code is left alone, because it was already
                        // released when the block was selected.
                        if (secondBtnCode >= 0) {
                            gameControllerEventListener.onGameControllerButton(this, secondBtnCode, selected);
                        }
                    }
                }
            }
            if (keyboardKeyEventListener != null) {
                // The keyboard keys follow the same COMBINE and SEQUENCE rules as the controller
                // buttons above, using the two key codes instead.
                if (keyType == ROULETTE_BLOCK_KEY_TYPE_COMBINE) {
                    final int keyCode = getRouletteBlockKeyCode();
                    if (keyCode >= 0) {
                        keyboardKeyEventListener.onKeyboardKey(this, keyCode, 0, selected);
                    }
                    final int secondKeyCode = getRouletteBlockSecondKeyCode();
                    if (secondKeyCode >= 0) {
                        keyboardKeyEventListener.onKeyboardKey(this, secondKeyCode, 0, selected);
                    }
                } else if (keyType == ROULETTE_BLOCK_KEY_TYPE_SEQUENCE) {
                    final int keyCode = getRouletteBlockKeyCode();
                    final int secondKeyCode = getRouletteBlockSecondKeyCode();
                    // For keys A and B, select sends A down, A up, B down, and deselect sends only
                    // B up.
                    if (selected) {
                        if (keyCode >= 0) {
                            keyboardKeyEventListener.onKeyboardKey(this, keyCode, 0, selected);
                            keyboardKeyEventListener.onKeyboardKey(this, keyCode, 0, false);
                        }
                        if (secondKeyCode >= 0) {
                            keyboardKeyEventListener.onKeyboardKey(this, secondKeyCode, 0, selected);
                        }
                    } else {
                        if (secondKeyCode >= 0) {
                            keyboardKeyEventListener.onKeyboardKey(this, secondKeyCode, 0, selected);
                        }
                    }
                }
            }

            // The hotkey index follows the selected state directly and does not depend on the key
            // type. It is sent after any key events for the same call.
            if (keyboardKeyEventListener != null) {
                final int hotkeyIndex = getRouletteBlockHotkeyIndex();
                if (hotkeyIndex >= 0) {
                    keyboardKeyEventListener.onKeyboardHotkeyIndex(this, hotkeyIndex, selected);
                }
            }

            // The custom key code is passed through with the selected state, just like the hotkey,
            // and reaches only the custom listener.
            if (customKeyEventListener != null) {
                final int customKeyCode = getRouletteBlockCustomKeyCode();
                if (customKeyCode >= 0) {
                    customKeyEventListener.onCustomKey(this, customKeyCode, selected);
                }
            }
        }
    }

    /**
     * The three setEventListener overloads are picked by the argument's static type, so each
     * listener kind is stored in its own field. A bare null argument would be ambiguous at compile
     * time and needs a cast.
     */
    @Override
    public void setEventListener(final GameControllerEventListener listener) {
        gameControllerEventListener = listener;
    }

    /**
     * The setters do no range checks, and the dispatch methods read through the getters on every
     * call, so a new value takes effect from the next release or select call.
     */
    public void setRouletteBlockBtnCode(final int value) {
        rouletteBlockBtnCode = value;
    }

    public void setRouletteBlockCustomKeyCode(final int value) {
        rouletteBlockCustomKeyCode = value;
    }

    /**
     * Switching the event type between calls changes which dispatch method acts. Keys held by an
     * earlier select(true) are only released by a select(false) made while the type is still
     * SELECT.
     */
    public void setRouletteBlockEventType(final int value) {
        rouletteBlockEventType = value;
    }

    public void setRouletteBlockHotkeyIndex(final int value) {
        rouletteBlockHotkeyIndex = value;
    }

    public void setRouletteBlockKeyCode(final int value) {
        rouletteBlockKeyCode = value;
    }

    /**
     * A value other than COMBINE or SEQUENCE makes both dispatch paths skip the two key codes. The
     * hotkey and custom key still fire, and in release mode the controller button does too.
     */
    public void setRouletteBlockKeyType(final int value) {
        rouletteBlockKeyType = value;
    }

    public void setRouletteBlockSecondBtnCode(final int value) {
        rouletteBlockSecondBtnCode = value;
    }

    public void setRouletteBlockSecondKeyCode(final int value) {
        rouletteBlockSecondKeyCode = value;
    }

    public void setRouletteBlockType(final int value) {
        rouletteBlockType = value;
    }

    /**
     * Both the key codes and the hotkey index are sent through this one keyboard listener, so
     * replacing it redirects both.
     */
    @Override
    public void setEventListener(final KeyboardKeyEventListener listener) {
        keyboardKeyEventListener = listener;
    }

    @Override
    public void setEventListener(final CustomKeyEventListener listener) {
        customKeyEventListener = listener;
    }
}
