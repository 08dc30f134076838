/*
 * Turns a button into a touch stick that drives a StartRouletteElement. After layout it looks up
 * the roulette, and an optional view to hide, among its parent's children by id. It then feeds its
 * own touches to a StickGestureDetector centred on the button. Moving the stick picks the cancel
 * block when the finger is near the centre and a direction block otherwise. Release commits that
 * choice and may disable the button for a while. When a button or key code is set, plain touches
 * also report press and release to the game-controller and keyboard listeners, while a
 * LayoutEditableElement gets every touch before any of this.
 */
package com.tencent.start.uicomponent.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.GameControllerElement;
import com.tencent.start.uicomponent.common.GameControllerEventListener;
import com.tencent.start.uicomponent.common.KeyboardElement;
import com.tencent.start.uicomponent.common.KeyboardKeyEventListener;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.StickGestureDetector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartRouletteButtonElement extends AppCompatButton
        implements GameControllerElement, KeyboardElement, EditableElement, StickGestureDetector.OnStickGestureListener, StickGestureDetector.OnTouchGestureListener {

    private final String EDIT_TAG = "StartRouletteButtonElement";
    private final String EDIT_VER = "1";

    /**
     * A negative code means no controller button: handleClickTypeEvent only reports codes of zero
     * or more, and with a roulette the touch listener is registered only when this or the key code
     * is set.
     */
    private int rouletteBtnCode = -1;
    private int rouletteKeyCode = -1;
    /**
     * Milliseconds the button stays disabled after a direction block is released; 0 or less leaves
     * it enabled.
     */
    private int disableInterval = 0;
    private int rouletteId = View.NO_ID;
    /**
     * Resolved from rouletteId after the view is attached; stays null when the id is unset or not
     * found, and then the stick callbacks change nothing.
     */
    private StartRouletteElement rouletteElement;
    private int rouletteHideGroupId = View.NO_ID;
    /**
     * Made INVISIBLE while the stick is held and VISIBLE again on release.
     */
    private View hideGroupElement;
    /**
     * Radius of the cancel zone as a fraction of half the button width: with a width of 200 px and
     * 0.8, the stick selects cancel up to a distance of 80 px.
     */
    private float rouletteCancelRadiusPercent = 0.8f;
    private StickGestureDetector gestureDetector;

    /**
     * Id of the pointer that pressed the button, so that only its lift releases the button when
     * several fingers are down.
     */
    private int pointId = 0;
    private final LayoutEditableElement editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);

    private GameControllerEventListener gameControllerEventListener = null;
    private KeyboardKeyEventListener keyboardKeyEventListener = null;

    public StartRouletteButtonElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartRouletteButtonElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartRouletteButtonElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Maps raw touches to button-down and button-up reports. Every down event, including a second
     * finger's, stores the id of the pointer at index 0, but it reports only when the button was
     * not already pressed, so extra fingers do not repeat the press. Up reports only when the
     * lifted pointer is the stored one and the button is still pressed.
     */
    private void handleClickTypeEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                pointId = event.getPointerId(0);
                if (!isPressed()) {
                    setPressed(true);
                    if (gameControllerEventListener != null && getElementBtnCode() >= 0) {
                        gameControllerEventListener.onGameControllerButton(this, getElementBtnCode(), true);
                    }
                    if (keyboardKeyEventListener != null && getElementKeyCode() >= 0) {
                        keyboardKeyEventListener.onKeyboardKey(this, getElementKeyCode(), 0, true);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // findPointerIndex gives -1 when the stored pointer is not in this event; matching
                // it against getActionIndex checks that the pointer being lifted is that one.
                int pointerIndex = event.findPointerIndex(pointId);
                if (pointerIndex != -1 && pointerIndex == event.getActionIndex()) {
                    if (isPressed()) {
                        setPressed(false);
                        if (gameControllerEventListener != null && getElementBtnCode() >= 0) {
                            gameControllerEventListener.onGameControllerButton(this, getElementBtnCode(), false);
                        }
                        if (keyboardKeyEventListener != null && getElementKeyCode() >= 0) {
                            keyboardKeyEventListener.onKeyboardKey(this, getElementKeyCode(), 0, false);
                        }
                    }
                }
        }
    }

    /**
     * Reads the attributes and decides how the gesture detector is wired, so it must run once from
     * each constructor before any touch arrives.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        @SuppressLint("Recycle")
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartRouletteButtonElement, defStyle, 0);

        if (a.hasValue(R.styleable.StartRouletteButtonElement_rouletteBtnCode)) {
            rouletteBtnCode = a.getInt(R.styleable.StartRouletteButtonElement_rouletteBtnCode, -1);
        }

        if (a.hasValue(R.styleable.StartRouletteButtonElement_rouletteKeyCode)) {
            rouletteKeyCode = a.getInt(R.styleable.StartRouletteButtonElement_rouletteKeyCode, -1);
        }

        if (a.hasValue(R.styleable.StartRouletteButtonElement_rouletteDisableInterval)) {
            disableInterval = a.getInt(R.styleable.StartRouletteButtonElement_rouletteDisableInterval, 0);
        }

        if (a.hasValue(R.styleable.StartRouletteButtonElement_rouletteId)) {
            rouletteId = a.getResourceId(R.styleable.StartRouletteButtonElement_rouletteId, View.NO_ID);
        }

        if (a.hasValue(R.styleable.StartRouletteButtonElement_rouletteHideGroupId)) {
            rouletteHideGroupId = a.getResourceId(R.styleable.StartRouletteButtonElement_rouletteHideGroupId, View.NO_ID);
        }

        // With a roulette set, this view is the stick listener, and also the touch listener only
        // when a button or key code exists; without a roulette, only plain touches are handled.
        if (rouletteId != View.NO_ID) {
            // Posted so the lookup runs after the view has joined its parent; findViewById on the
            // parent searches only that parent's subtree, so the roulette and hide group must live
            // there.
            post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null ) {
                        rouletteElement = parent.findViewById(rouletteId);
                        if (rouletteHideGroupId != View.NO_ID) {
                            hideGroupElement = parent.findViewById(rouletteHideGroupId);
                        }

                    }

                    StartLog.d(EDIT_TAG, "findRouletteElement return " + rouletteElement);
                }
            });
            gestureDetector = new StickGestureDetector(getContext(), this, rouletteBtnCode >= 0 || rouletteKeyCode >= 0 ? this : null);
            // Width and height are 0 before layout, so the stick centre comes from a posted task;
            // a 200x120 button gets the centre (100, 60).
            post(new Runnable() {
                @Override
                public void run() {
                    int width = getWidth();
                    int height = getHeight();
                    gestureDetector.setCenterPos(width / 2, height / 2);
                }
            });
        } else {
            gestureDetector = new StickGestureDetector(getContext(), null, this);
        }

        if (a.hasValue(R.styleable.StartRouletteButtonElement_rouletteCancelRadiusPercent)) {
            rouletteCancelRadiusPercent = a.getFloat(R.styleable.StartRouletteButtonElement_rouletteCancelRadiusPercent, rouletteCancelRadiusPercent);
        }

        // The TypedArray is recycled only after the delegate has read its own attributes.
        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        a.recycle();
    }

    /**
     * Vibrates for milliSec. On API 26 and later an amplitude of 0 becomes 1 and anything above
     * 255 becomes 255, matching the 1 to 255 strength range of createOneShot. Older platforms take
     * only the duration.
     */
    private void vibrate(long milliSec, int amplitude) {
        Context context = getContext();
        if (context != null) {
            final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (amplitude == 0) {
                        amplitude = 1;
                    }
                    if (amplitude > 255) {
                        amplitude = 255;
                    }
                    vibrator.vibrate(VibrationEffect.createOneShot(milliSec, amplitude));
                } else {
                    vibrator.vibrate(milliSec);
                }
            }
        }
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
        return editableElementDelegate.applyEdit(parser);
    }

    @Override
    public void beginEdit() {
        editableElementDelegate.beginEdit();
    }

    @Override
    public void endEdit() {
        editableElementDelegate.endEdit();
    }

    @Override
    public String getEditId() {
        return editableElementDelegate.getEditId();
    }

    public int getElementBtnCode() {
        return rouletteBtnCode;
    }

    public int getElementKeyCode() {
        return rouletteKeyCode;
    }

    @Override
    public float getMaxSize() {
        return editableElementDelegate.getMaxSize();
    }

    @Override
    public float getMinSize() {
        return editableElementDelegate.getMinSize();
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
    public void onDraw(Canvas canvas) {
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    /**
     * Called while the stick is held. It hides the hide group and selects cancel when the distance
     * is within the cancel radius, and otherwise selects the roulette block at angle theta. It
     * marks the button pressed and returns true even when no roulette was found.
     */
    @Override
    public boolean onStickPos(int distance, double theta) {
        if (rouletteElement != null) {
            if (hideGroupElement != null) {
                hideGroupElement.setVisibility(View.INVISIBLE);
            }
            // Threshold example: a width of 150 and a percent of 0.8 give (int) 60.0 = 60, so a
            // distance of 60 still means cancel and 61 picks a block.
            if (distance <= (int) ((float) getWidth() * rouletteCancelRadiusPercent / 2.f)) {
                rouletteElement.selectCancelBlock();
            } else {
                rouletteElement.selectRouletteBlock(theta);
            }
            setPressed(true);
            setSelected(false);
        }
        return true;
    }

    @Override
    public boolean onStickRelease(int distance, double theta) {
        if (rouletteElement != null) {
            if (hideGroupElement != null) {
                hideGroupElement.setVisibility(View.VISIBLE);
            }
            if (distance <= (int) ((float) getWidth() * rouletteCancelRadiusPercent / 2.f)) {
                rouletteElement.releaseCancelBlock();
            } else {
                rouletteElement.releaseRouletteBlock(theta);
                if (disableInterval > 0) {
                    setEnabled(false);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setEnabled(true);
                        }
                    }, disableInterval);
                }
            }
            setPressed(false);
            setSelected(false);
        }
        return true;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        handleClickTypeEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }

        if (!isEnabled()) {
            return true;
        }

        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            post(new Runnable() {
                @Override
                public void run() {
                    int width = getWidth();
                    int height = getHeight();
                    gestureDetector.setCenterPos(width / 2, height / 2);
                }
            });
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void resize(float percentScale) {
        editableElementDelegate.resize(percentScale);
    }

    @Override
    public boolean saveEdit(XmlSerializer serializer) {
        return editableElementDelegate.saveEdit(serializer);
    }

    @Override
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }

    @Override
    public void setEventListener(GameControllerEventListener listener) {
        gameControllerEventListener = listener;
    }

    @Override
    public void setEventListener(KeyboardKeyEventListener listener) {
        keyboardKeyEventListener = listener;
    }

}
