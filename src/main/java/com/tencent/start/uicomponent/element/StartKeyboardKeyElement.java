/*
 * Turns touches on an on-screen button into keyboard key and hotkey events for a
 * KeyboardKeyEventListener. onTouchEvent first offers each event to a LayoutEditableElement
 * delegate, and only if the delegate does not take it picks a handler by the key type read from
 * XML attributes in init: click, toggle, repeat, multi or sequence. Handlers wrap the main key
 * with left Ctrl, Alt and Shift presses chosen by a combine bitmask. Some handlers schedule later
 * presses and releases with postDelayed, timed by KEY_INTERVAL and the repeat interval. A toggle's
 * latched state lives in the view's selected flag and is released when the layout is hidden.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.KeyboardElement;
import com.tencent.start.uicomponent.common.KeyboardKeyEventListener;
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartKeyboardKeyElement extends AppCompatButton implements KeyboardElement, EditableElement, LayoutChangeAware {
    // key type
    public static final int KEY_CLICK = 1;      // press once, generate one-press
    /**
     * The latched state is the view's selected flag: one release sends key down, the next sends
     * key up, and a cancel changes nothing.
     */
    public static final int KEY_TOGGLE = 2;     // press-and-release twice, generate press and release
    public static final int KEY_REPEAT = 3;     // defined repeat-key
    /**
     * Presses go modifiers, first key, second key; releases run in reverse: second key, first key,
     * then modifiers.
     */
    public static final int KEY_MULTI = 4;      // press both keys together
    /**
     * Runs only on ACTION_UP, spaced by KEY_INTERVAL, and never sends the combine modifier keys.
     */
    public static final int KEY_SEQUENCE = 5;   // press both keys one after another

    // trigger type
    public static int TRIGGER_TYPE_UP   = 0;
    /**
     * Only handleRepeatTypeEvent reads the trigger type; the other key types ignore it.
     */
    public static int TRIGGER_TYPE_DOWN = 1;

    // combine type
    private final int KEY_COMBINE_CTRL  = 0x1;
    private final int KEY_COMBINE_ALT   = 0x2;
    private final int KEY_COMBINE_SHIFT = 0x4;

    /**
     * Milliseconds between a generated press and its release, and between the steps of a sequence
     * key.
     */
    private final int KEY_INTERVAL = 32;

    /**
     * While null, touches still change the pressed and selected state but send no events.
     */
    KeyboardKeyEventListener listener;

    // edit start
    private final String EDIT_TAG   = "StartKeyboardKeyElement";
    private final String EDIT_VER   = "1";
    /**
     * Created in every constructor before init runs, because init loads the delegate's attributes.
     */
    private final LayoutEditableElement editableElementDelegate;

    private int elementKeyType = KEY_CLICK;
    /**
     * A negative code means no key; every handler checks for a value of at least 0 before sending
     * it.
     */
    private int elementKeyCode = -1;
    /**
     * Read only by the multi and sequence handlers, which send nothing unless both codes are at
     * least 0.
     */
    private int elementSecondKeyCode = -1;
    private int elementKeyMeta = 0;

    /**
     * A negative index means no hotkey; click and toggle keys can send a hotkey together with a
     * key code.
     */
    private int elementHotkeyIndex = -1;
    private int elementKeyTriggerType = TRIGGER_TYPE_UP;
    /**
     * Bitmask of KEY_COMBINE_* bits; for example 5 sets the Ctrl and Shift bits, so left Ctrl and
     * then left Shift are pressed around the key.
     */
    private int elementKeyCombine = 0;

    /**
     * Number of extra clicks a repeat key sends; 0 sends only the one press and release.
     */
    private int elementKeyRepeat = 0;
    /**
     * Milliseconds; it scales the post-release schedule for up-trigger keys and the sleep between
     * clicks for down-trigger keys.
     */
    private int elementKeyRepeatInterval = 16;
    // edit end

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Each attribute is copied only when present, so fields keep their initializer defaults
        // when the XML leaves it out.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StartKeyboardKeyElement, defStyle, 0);

        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardKeyType)) {
            elementKeyType = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardKeyType, elementKeyType);
        }
        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardKeyCode)) {
            elementKeyCode = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardKeyCode, elementKeyCode);
        }
        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardSecondKeyCode)) {
            elementSecondKeyCode = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardSecondKeyCode, elementSecondKeyCode);
        }
        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardKeyMeta)) {
            elementKeyMeta = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardKeyMeta, elementKeyMeta);
        }

        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardHotkeyIndex)) {
            elementHotkeyIndex = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardHotkeyIndex, elementHotkeyIndex);
        }
        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardKeyCombine)) {
            elementKeyCombine = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardKeyCombine, elementKeyCombine);
        }

        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardKeyRepeat)) {
            elementKeyRepeat = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardKeyRepeat, elementKeyRepeat);
        }
        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardKeyRepeatInterval)) {
            elementKeyRepeatInterval = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardKeyRepeatInterval, elementKeyRepeatInterval);
        }
        if (a.hasValue(R.styleable.StartKeyboardKeyElement_keyboardKeyTriggerType)) {
            elementKeyTriggerType = a.getInt(R.styleable.StartKeyboardKeyElement_keyboardKeyTriggerType, elementKeyTriggerType);
        }

        // The delegate reads its own attributes from the same set before the typed array is
        // recycled.
        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        a.recycle();
    }

    public StartKeyboardKeyElement(Context context) {
        super(context);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, null, 0);
    }

    public StartKeyboardKeyElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, 0);
    }

    public StartKeyboardKeyElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, defStyle);
    }

    /**
     * Blocks the calling thread; an interrupt ends the sleep early and is swallowed, so the caller
     * carries on.
     */
    private void delay(long interval) {
        try {
            Thread.sleep(interval);
        } catch (InterruptedException e) {

        }
    }

    /**
     * Presses and releases go in the same order, Ctrl, Alt, Shift, each with the same meta value
     * as the main key.
     */
    private void generateCombineKey(int keyMeta, boolean isPressKey) {
        if (listener != null) {
            // combine key
            if ((elementKeyCombine & KEY_COMBINE_CTRL) != 0) {
                listener.onKeyboardKey(StartKeyboardKeyElement.this, KeyEvent.KEYCODE_CTRL_LEFT, keyMeta, isPressKey);
            }
            if ((elementKeyCombine & KEY_COMBINE_ALT) != 0) {
                listener.onKeyboardKey(StartKeyboardKeyElement.this, KeyEvent.KEYCODE_ALT_LEFT, keyMeta, isPressKey);
            }
            if ((elementKeyCombine & KEY_COMBINE_SHIFT) != 0) {
                listener.onKeyboardKey(StartKeyboardKeyElement.this, KeyEvent.KEYCODE_SHIFT_LEFT, keyMeta, isPressKey);
            }
        }
    }

    /**
     * Sends modifiers and key down now, then key up and modifier release KEY_INTERVAL ms later on
     * the view's message queue. The runnable reads the listener field when it runs.
     */
    private void generateKeyClick(final int key, final int meta) {
        if (listener != null) {
            generateCombineKey(meta, true);
            listener.onKeyboardKey(StartKeyboardKeyElement.this, key, meta, true);

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onKeyboardKey(StartKeyboardKeyElement.this, key, meta, false);
                    generateCombineKey(meta, false);
                }
            }, KEY_INTERVAL);
        }
    }

    /**
     * Key code and hotkey are handled on their own, so one touch can send both, or neither when
     * both are negative. Down sends modifiers then key; up or cancel sends the key then the
     * modifiers, so nothing stays held.
     */
    private void handleClickTypeEvent(MotionEvent event) {
        final int action = event.getAction();
        if (getElementKeyCode() >= 0) {
            if (action == MotionEvent.ACTION_DOWN) {
                setPressed(true);
                if (listener != null) {
                    generateCombineKey(getElementKeyMeta(), true);
                    listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), true);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setPressed(false);
                if (listener != null) {
                    listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), false);
                    generateCombineKey(getElementKeyMeta(), false);
                }
            }
        }
        if (getElementHotkeyIndex() >= 0) {
            if (action == MotionEvent.ACTION_DOWN) {
                setPressed(true);
                if (listener != null) {
                    listener.onKeyboardHotkeyIndex(StartKeyboardKeyElement.this, getElementHotkeyIndex(), true);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setPressed(false);
                if (listener != null) {
                    listener.onKeyboardHotkeyIndex(StartKeyboardKeyElement.this, getElementHotkeyIndex(), false);
                }
            }
        }
    }

    private void handleToggleTypeEvent(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
        } else if (action == MotionEvent.ACTION_UP) {
            setPressed(false);
            // The flip happens only on a real release, so a cancelled gesture leaves the latch
            // unchanged.
            boolean isNowSelect = !isSelected();
            setSelected(isNowSelect);

            if (getElementKeyCode() >= 0) {
                if (listener != null) {
                    if (isNowSelect) {
                        generateCombineKey(getElementKeyMeta(), true);
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), true);
                    } else {
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), false);
                        generateCombineKey(getElementKeyMeta(), false);
                    }
                }

            }
            if (getElementHotkeyIndex() >= 0) {
                if (listener != null) {
                    // The hotkey gets the new latch state directly: true when latched on, false
                    // when released.
                    listener.onKeyboardHotkeyIndex(StartKeyboardKeyElement.this, getElementHotkeyIndex(), isNowSelect);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
        }
    }

    /**
     * Up-trigger keys act on the release, using posted callbacks; down-trigger keys act at once on
     * the press, sleeping between clicks.
     */
    private void handleRepeatTypeEvent(MotionEvent event) {
        final int action = event.getAction();
        if (getElementKeyCode() >= 0) {
            if (elementKeyTriggerType == TRIGGER_TYPE_UP) {
                if (action == MotionEvent.ACTION_DOWN) {
                    setPressed(true);
                    if (listener != null) {
                        generateCombineKey(getElementKeyMeta(), true);
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), true);
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    setPressed(false);
                    if (listener != null) {
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), false);

                        // Click i fires at interval*(i+1), plus KEY_INTERVAL after the first. With
                        // interval 16 and repeat 3, clicks start at 16, 64 and 80 ms, and each
                        // sends its own modifier press and release.
                        for (int i=0; i<elementKeyRepeat; i++) {
                            int repeatInterval = elementKeyRepeatInterval * (i + 1);
                            if (i > 0) {
                                repeatInterval += KEY_INTERVAL;
                            }
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    generateKeyClick(getElementKeyCode(), getElementKeyMeta());
                                }
                            }, repeatInterval);
                        }

                        // Releases the modifiers pressed on ACTION_DOWN at interval*repeat ms,
                        // which is 48 with the numbers above; with repeat 0 the callback is posted
                        // with no delay.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                generateCombineKey(getElementKeyMeta(), false);
                            }
                        }, (long) elementKeyRepeatInterval * elementKeyRepeat);
                    }
                }
            } else if (elementKeyTriggerType == TRIGGER_TYPE_DOWN) {
                if (action == MotionEvent.ACTION_DOWN) {
                    setPressed(true);
                    if (listener != null) {
                        generateCombineKey(getElementKeyMeta(), true);
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), true);

                        // The touch handler returns only after the loop; with repeat 3 and
                        // interval 16 that is about 3*(32+16)=144 ms of sleeping. Each round ends
                        // with the key pressed again, so it stays down until ACTION_UP.
                        for (int i = 0; i < elementKeyRepeat; i++) {
                            delay(KEY_INTERVAL);
                            listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), false);
                            delay(elementKeyRepeatInterval);
                            listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), true);
                        }
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    setPressed(false);
                    if (listener != null) {
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), false);
                        generateCombineKey(getElementKeyMeta(), false);
                    }
                }
            }
        }
    }

    /**
     * Key codes are read again on release, so both presses and releases use whatever codes are set
     * at that moment.
     */
    private void handleMultiTypeEvent(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);

            final int key1 = getElementKeyCode();
            final int key2 = getElementSecondKeyCode();

            if (key1 >= 0 && key2 >=0 && listener != null) {
                generateCombineKey(getElementKeyMeta(), true);
                listener.onKeyboardKey(StartKeyboardKeyElement.this, key1, getElementKeyMeta(), true);
                listener.onKeyboardKey(StartKeyboardKeyElement.this, key2, getElementKeyMeta(), true);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);

            final int key1 = getElementKeyCode();
            final int key2 = getElementSecondKeyCode();

            if (key1 >= 0 && key2 >= 0 && listener != null) {
                listener.onKeyboardKey(StartKeyboardKeyElement.this, key2, getElementKeyMeta(), false);
                listener.onKeyboardKey(StartKeyboardKeyElement.this, key1, getElementKeyMeta(), false);
                generateCombineKey(getElementKeyMeta(), false);
            }
        }
    }

    private void handleSequenceTypeEvent(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
        } else if (action == MotionEvent.ACTION_UP) {
            setPressed(false);

            // The codes are captured in final locals here, while meta is read again inside each
            // callback.
            final int key1 = getElementKeyCode();
            final int key2 = getElementSecondKeyCode();

            if (key1 >= 0 && key2 >=0 && listener != null) {
                listener.onKeyboardKey(StartKeyboardKeyElement.this, key1, getElementKeyMeta(), true);
                // Each step is posted from the one before, so with KEY_INTERVAL 32: key1 down at
                // 0, key1 up at 32, key2 down at 64 and key2 up at 96 ms after release.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, key1, getElementKeyMeta(), false);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listener.onKeyboardKey(StartKeyboardKeyElement.this, key2, getElementKeyMeta(), true);
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onKeyboardKey(StartKeyboardKeyElement.this, key2, getElementKeyMeta(), false);
                                    }
                                }, KEY_INTERVAL);
                            }
                        }, KEY_INTERVAL);
                    }
                }, KEY_INTERVAL);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
        }
    }

    /**
     * Releases a latched toggle key so it is not left held down remotely once its layout is gone.
     * The key code and the hotkey index are each released if set.
     */
    private void toggleReset() {
        // Sends the same releases as an unlatching tap in handleToggleTypeEvent, but only if a
        // toggle key is still latched.
        if (elementKeyType == KEY_TOGGLE) {
            if (isSelected()) {
                setPressed(false);
                setSelected(false);

                if (getElementKeyCode() >= 0) {
                    if (listener != null) {
                        listener.onKeyboardKey(StartKeyboardKeyElement.this, getElementKeyCode(), getElementKeyMeta(), false);
                        generateCombineKey(getElementKeyMeta(), false);
                    }
                }
                if (getElementHotkeyIndex() >= 0) {
                    if (listener != null) {
                        listener.onKeyboardHotkeyIndex(StartKeyboardKeyElement.this, getElementHotkeyIndex(), false);
                    }
                }
            }
        }
    }

    @Override
    public void onLayoutHide() {
        toggleReset();
    }

    /**
     * Nothing is restored on show, so a toggle released on hide comes back unlatched.
     */
    @Override
    public void onLayoutShow() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the delegate reports the event as handled, the view is redrawn and no key handler
        // sees it.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }

        if (elementKeyType == KEY_CLICK) {
            handleClickTypeEvent(event);
        } else if (elementKeyType == KEY_TOGGLE) {
            handleToggleTypeEvent(event);
        } else if (elementKeyType == KEY_REPEAT) {
            handleRepeatTypeEvent(event);
        } else if (elementKeyType == KEY_MULTI) {
            handleMultiTypeEvent(event);
        } else if (elementKeyType == KEY_SEQUENCE) {
            handleSequenceTypeEvent(event);
        }
        // Always consumes the event so the rest of the gesture, including the release, is
        // delivered here; an unknown key type consumes touches but sends nothing.
        return true;
    }

    @Override
    public boolean performClick() {
        // Only forwards to the button's own click handling.
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The delegate draws first, so the button's own drawing lands on top of it.
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }


    // edit start
    @Override
    public void setEventListener(KeyboardKeyEventListener listener) {
        // Replaces any earlier listener; callbacks already posted will use this one when they run.
        this.listener = listener;
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
        // This and the editing methods below forward to the delegate unchanged; saving, loading,
        // sizing and edit selection are handled there.
        return editableElementDelegate.applyEdit(parser);
    }

    @Override
    public boolean saveEdit(XmlSerializer serializer) {
        return editableElementDelegate.saveEdit(serializer);
    }

    @Override
    public void resize(float size) {
        editableElementDelegate.resize(size);
    }

    @Override
    public void select(boolean isSelect) {
        // Goes to the delegate's edit selection, not to the view's selected flag that toggle keys
        // use as their latch.
        editableElementDelegate.select(isSelect);
    }

    @Override
    public float getMinSize() {
        return editableElementDelegate.getMinSize();
    }

    @Override
    public float getMaxSize() {
        return editableElementDelegate.getMaxSize();
    }

    @Override
    public float getSize() {
        return editableElementDelegate.getSize();
    }

    @Override
    public boolean hasModified() {
        return editableElementDelegate.hasModified();
    }

    @Override
    public String getEditId() {
        return editableElementDelegate.getEditId();
    }

    @Override
    public void beginEdit() {
        editableElementDelegate.beginEdit();
    }

    @Override
    public void endEdit() {
        editableElementDelegate.endEdit();
    }

    public int getElementKeyCode() {
        return elementKeyCode;
    }

    public int getElementSecondKeyCode() {
        return elementSecondKeyCode;
    }

    public int getElementKeyMeta() {
        return elementKeyMeta;
    }

    public int getElementHotkeyIndex() {
        return elementHotkeyIndex;
    }

    /**
     * Only codes, meta and hotkey index have setters here; key type, combine, repeat and trigger
     * type are set only from attributes in init.
     */
    public void setElementKeyCode(int elementKeyCode) {
        this.elementKeyCode = elementKeyCode;
    }

    public void setElementSecondKeyCode(int elementSecondKeyCode) {
        this.elementSecondKeyCode = elementSecondKeyCode;
    }

    public void setElementKeyMeta(int elementKeyMeta) {
        this.elementKeyMeta = elementKeyMeta;
    }

    public void setElementHotkeyIndex(int elementHotkeyIndex) {
        this.elementHotkeyIndex = elementHotkeyIndex;
    }
    // edit end
}
