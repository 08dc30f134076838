/*
 * Turns touches into press and release reports for a numeric game controller button, either
 * momentary (type 1) or latched (type 2), with optional vibration on press. A touch goes first to
 * the layout-editing delegate. If the delegate does not consume it and the view is enabled, it
 * goes to a StickGestureDetector, which calls back onTouch. onTouch sends the event to
 * handleClickTypeEvent or handleToggleTypeEvent by button type. Reports reach the
 * GameControllerEventListener only when a listener is set and the button code is zero or more.
 * Hiding the layout releases a latched toggle button.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.GameControllerElement;
import com.tencent.start.uicomponent.common.GameControllerEventListener;
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.StickGestureDetector;
import com.tencent.start.uicomponent.common.VibrateElement;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartButtonElement extends AppCompatButton implements GameControllerElement, VibrateElement, EditableElement, LayoutChangeAware, StickGestureDetector.OnTouchGestureListener {
    /**
     * These two values are compared with elementBtnType in onTouch and onLayoutHide. With any
     * other type, touches are consumed without effect.
     */
    public static final int BUTTON_CLICK = 1;
    public static final int BUTTON_TOGGLE = 2;
    private final String EDIT_TAG;
    private final String EDIT_VER;
    /**
     * The array is indexed by button code. An entry of -1 means there is no label for that code,
     * so setText is skipped and any earlier text stays.
     */
    private final int[] textRes;
    /**
     * The default of -1 means no report is sent until a code is set from attributes or
     * setElementBtnCode.
     */
    private int elementBtnCode;
    private boolean elementShowBtnCodeText;
    private int elementBtnType;
    private boolean elementVibrateOnPress;
    private StickGestureDetector gestureDetector;
    private GameControllerEventListener listener;
    private final LayoutEditableElement editableElementDelegate;
    /**
     * This is the pointer id saved on press. A release counts only when the pointer that lifts has
     * this id.
     */
    private int pointId;

    public StartButtonElement(Context context) {
        super(context);
        this.EDIT_TAG = "StartButtonElement";
        this.EDIT_VER = "1";
        // There are twenty entries, so valid lookups are codes 0 to 19, which matches the < 20
        // bound used in init and setElementBtnCode.
        this.textRes = new int[]{R.string.button_a, R.string.button_b, R.string.button_x, R.string.button_y, R.string.button_lb, R.string.button_rb, R.string.button_select, R.string.button_start, R.string.button_ls, R.string.button_rs, -1, -1, -1, -1, -1, -1, -1, -1, R.string.button_lt, R.string.button_rt};
        this.elementBtnType = 1;
        this.elementBtnCode = -1;
        this.elementShowBtnCodeText = false;
        this.elementVibrateOnPress = false;
        this.pointId = 0;
        // The delegate must exist before init runs, because init calls loadFromAttributes on it.
        this.editableElementDelegate = new LayoutEditableElement(this, "StartButtonElement", "1");
        this.listener = null;
        // init runs last so that XML attributes can override the defaults set above.
        init(context, null, 0);
    }

    public StartButtonElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.EDIT_TAG = "StartButtonElement";
        this.EDIT_VER = "1";
        this.textRes = new int[]{R.string.button_a, R.string.button_b, R.string.button_x, R.string.button_y, R.string.button_lb, R.string.button_rb, R.string.button_select, R.string.button_start, R.string.button_ls, R.string.button_rs, -1, -1, -1, -1, -1, -1, -1, -1, R.string.button_lt, R.string.button_rt};
        this.elementBtnType = 1;
        this.elementBtnCode = -1;
        this.elementShowBtnCodeText = false;
        this.elementVibrateOnPress = false;
        this.pointId = 0;
        this.editableElementDelegate = new LayoutEditableElement(this, "StartButtonElement", "1");
        this.listener = null;
        init(context, attrs, 0);
    }

    public StartButtonElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.EDIT_TAG = "StartButtonElement";
        this.EDIT_VER = "1";
        this.textRes = new int[]{R.string.button_a, R.string.button_b, R.string.button_x, R.string.button_y, R.string.button_lb, R.string.button_rb, R.string.button_select, R.string.button_start, R.string.button_ls, R.string.button_rs, -1, -1, -1, -1, -1, -1, -1, -1, R.string.button_lt, R.string.button_rt};
        this.elementBtnType = 1;
        this.elementBtnCode = -1;
        this.elementShowBtnCodeText = false;
        this.elementVibrateOnPress = false;
        this.pointId = 0;
        this.editableElementDelegate = new LayoutEditableElement(this, "StartButtonElement", "1");
        this.listener = null;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // elementBtnType keeps its current value as the fallback, so a missing attribute leaves it
        // as a click button.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartButtonElement, defStyleAttr, 0);
        if (a.hasValue(R.styleable.StartButtonElement_elementBtnType)) {
            this.elementBtnType = a.getInt(R.styleable.StartButtonElement_elementBtnType, this.elementBtnType);
        }
        if (a.hasValue(R.styleable.StartButtonElement_elementBtnCode)) {
            this.elementBtnCode = a.getInt(R.styleable.StartButtonElement_elementBtnCode, -1);
        }
        if (a.hasValue(R.styleable.StartButtonElement_elementShowBtnCodeText)) {
            this.elementShowBtnCodeText = a.getBoolean(R.styleable.StartButtonElement_elementShowBtnCodeText, false);
        }

        // The label is applied only when the show-text flag is already read and the code is
        // between 0 and 19. For example, code 4 gives button_lb, while code 12 hits a -1 entry and
        // leaves the text unchanged.
        if (this.elementBtnCode >= 0 && this.elementShowBtnCodeText && this.elementBtnCode < 20) {
            int i = this.textRes[this.elementBtnCode];
            if (i != -1) {
                setText(i);
                //设置文字颜色
                setTextColor(ContextCompat.getColor(getContext(), R.color.start_cloud_game_button_text_color));
            }
        }

        if (a.hasValue(R.styleable.StartButtonElement_elementVibrateOnPress)) {
            this.elementVibrateOnPress = a.getBoolean(R.styleable.StartButtonElement_elementVibrateOnPress, this.elementVibrateOnPress);
        }
        // The gesture detector is given this view as its listener, which is how onTouch receives
        // the events that pass onTouchEvent.
        this.gestureDetector = new StickGestureDetector(getContext(), null, this);
        this.editableElementDelegate.loadFromAttributes(context, attrs, defStyleAttr);
        // The TypedArray is recycled only after every attribute read above has finished.
        a.recycle();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The size is read in a posted task rather than inside this callback.
        // Integer halving maps a 121x81 view to center (60,40).
        if (visibility == View.VISIBLE) {
            post(new Runnable() {
                @Override
                public void run() {
                    int w = StartButtonElement.this.getWidth();
                    int h = StartButtonElement.this.getHeight();
                    StartButtonElement.this.gestureDetector.setCenterPos(w / 2, h / 2);
                }
            });
        }
    }

    public int getElementBtnCode() {
        return this.elementBtnCode;
    }

    /**
     * The label is refreshed with the same rules as init. Changing from code 0 to code 12 keeps
     * the old "A" text, because index 12 holds -1. A code outside 0..19 never touches the text.
     */
    public void setElementBtnCode(int elementBtnCode) {
        this.elementBtnCode = elementBtnCode;
        if (this.elementBtnCode >= 0 && this.elementShowBtnCodeText && this.elementBtnCode < 20) {
            int i = this.textRes[this.elementBtnCode];
            if (i != -1) {
                setText(i);
                setTextColor(ContextCompat.getColor(getContext(), R.color.start_cloud_game_button_text_color));
            }
        }
    }

    @Override
    public void setEventListener(GameControllerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void enableVibrate(boolean enable) {
        this.elementVibrateOnPress = enable;
    }

    /**
     * On API 26 and later the amplitude is forced into 1..255, the range accepted by
     * createOneShot, so 0 becomes 1 and 300 becomes 255. Older versions ignore the amplitude and
     * vibrate only for the duration.
     */
    private void vibrate(long duration, int amplitude) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // "vibrator" is the system service name behind Context.VIBRATOR_SERVICE. A missing service
        // turns vibration into a no-op.
        Vibrator vib = (Vibrator) context.getSystemService("vibrator");
        if (vib == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (amplitude == 0) {
                amplitude = 1;
            }
            vib.vibrate(VibrationEffect.createOneShot(duration, amplitude > 255 ? 255 : amplitude));
            return;
        }
        vib.vibrate(duration);
    }

    /**
     * This clears a latched toggle button and sends a false report, so the listener sees a release
     * after the earlier true. Nothing happens if the button is not selected.
     */
    private void toggleReset() {
        if (this.elementBtnType == 2 && isSelected()) {
            setPressed(false);
            setSelected(false);
            if (this.listener != null && getElementBtnCode() >= 0) {
                this.listener.onGameControllerButton(this, getElementBtnCode(), false);
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The editing delegate gets the first claim on the touch, and invalidate redraws its
        // overlay.
        if (this.editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        } else if (!isEnabled()) {
            return true;
        } else {
            return this.gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * A click-type button is held while the saved pointer is down and reports true on press and
     * false on release.
     */
    private void handleClickTypeEvent(MotionEvent event) {
        int pointerIndex;
        int action = event.getActionMasked();
        // DOWN and POINTER_DOWN press the button; UP, CANCEL and POINTER_UP release it
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_POINTER_DOWN) {
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                default:
                    return;
            }
            // The release applies only if the lifting pointer, at the action index, is the saved
            // one. For example, if finger id 0 presses and finger id 1 lifts with POINTER_UP, the
            // action index is 1 while findPointerIndex(0) is 0, so the event is ignored.
            pointerIndex = event.findPointerIndex(this.pointId);
            // The !isPressed check stops a second release report, for example UP following CANCEL.
            if (pointerIndex == -1 || pointerIndex != event.getActionIndex() || this.listener == null || !isPressed()) {
                return;
            }
            setPressed(false);
            if (getElementBtnCode() >= 0) {
                this.listener.onGameControllerButton(this, getElementBtnCode(), false);
                return;
            }
            return;
        }
        // The id of the pointer at index 0 is saved, even on POINTER_DOWN, and not the id of the
        // pointer that went down.
        this.pointId = event.getPointerId(0);
        // Without a listener the button does not even show as pressed. While it is already
        // pressed, a further finger neither reports nor vibrates again.
        if (this.listener != null && !isPressed()) {
            setPressed(true);
            if (getElementBtnCode() >= 0) {
                this.listener.onGameControllerButton(this, getElementBtnCode(), true);
            }
            if (this.elementVibrateOnPress) {
                // This is a 16 ms pulse at amplitude 50.
                vibrate(16, 50);
            }
        }
    }

    /**
     * DOWN only shows the pressed look. UP flips selection and reports the new state. CANCEL only
     * clears the pressed look; other actions are ignored.
     */
    private void handleToggleTypeEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
            if (this.elementVibrateOnPress) {
                vibrate(16, 50);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // The new state is taken from the current selection, so taps alternate between true
            // and false reports. For example, the first tap sends true and the second sends false.
            boolean toggleState = !isSelected();
            setPressed(false);
            setSelected(toggleState);
            if (this.listener != null && getElementBtnCode() >= 0) {
                this.listener.onGameControllerButton(this, getElementBtnCode(), toggleState);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
        }
    }

    @Override
    public void onLayoutShow() {
    }

    @Override
    public void onLayoutHide() {
        // Only a toggle button can be latched, so a click button is left alone when the layout
        // hides.
        if (this.elementBtnType == 2) {
            toggleReset();
        }
    }

    /**
     * The editing members from here down forward unchanged to the shared LayoutEditableElement,
     * which keeps the size and edit state.
     */
    @Override
    public void select(boolean select) {
        this.editableElementDelegate.select(select);
    }

    @Override
    public float getMaxSize() {
        return this.editableElementDelegate.getMaxSize();
    }

    @Override
    public float getMinSize() {
        return this.editableElementDelegate.getMinSize();
    }

    @Override
    public float getSize() {
        return this.editableElementDelegate.getSize();
    }

    @Override
    public void resize(float s) {
        this.editableElementDelegate.resize(s);
    }

    @Override
    public boolean saveEdit(XmlSerializer out) {
        return this.editableElementDelegate.saveEdit(out);
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
        return this.editableElementDelegate.applyEdit(parser);
    }

    @Override
    public void beginEdit() {
        this.editableElementDelegate.beginEdit();
    }

    @Override
    public void endEdit() {
        this.editableElementDelegate.endEdit();
    }

    @Override
    public boolean hasModified() {
        return this.editableElementDelegate.hasModified();
    }

    @Override
    public String getEditId() {
        return this.editableElementDelegate.getEditId();
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The gesture detector's callback always returns true, even for a type that matches
        // neither branch.
        if (this.elementBtnType == 1) {
            handleClickTypeEvent(event);
        } else if (this.elementBtnType == 2) {
            handleToggleTypeEvent(event);
        }
        return true;
    }
}
