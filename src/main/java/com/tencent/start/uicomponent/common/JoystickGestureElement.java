/*
 * An abstract view that draws an on-screen joystick, a back circle with a stick knob, and turns
 * touches into stick callbacks for subclasses. Each touch is first offered to one of two edit
 * delegates, chosen by backMovable. If that delegate does not consume it, a StickGestureDetector
 * reports position and release through onStickPos and onStickRelease. Those update the stick
 * position and the pressed and staged flags, then fire the abstract down, move, staged and up
 * hooks. onMeasure derives every pixel radius and the default stick center from the view size and
 * optional view tags; until it runs all radii are zero.
 */
package com.tencent.start.uicomponent.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public abstract class JoystickGestureElement extends View
        implements EditableElement, StickGestureDetector.OnStickGestureListener {

    /**
     * When true, a fresh touch-down recenters the whole joystick under the finger and editing is
     * routed to stickEditableElementDelegate; when false, editing goes to
     * layoutEditableElementDelegate.
     */
    protected boolean backMovable = false;
    protected StickEditableElement stickEditableElementDelegate;
    protected LayoutEditableElement layoutEditableElementDelegate;

    protected int defaultStickX;
    protected int defaultStickY;
    /**
     * Default stick center as a fraction of view width and height; onMeasure replaces these with
     * Float tags when present.
     */
    protected float defaultStickRelativeX = 0.5f;
    protected float defaultStickRelativeY = 0.5f;

    /**
     * backRadiusPercent scales half the view height; the other three scale the resulting back
     * radius.
     */
    protected float backRadiusPercent = 1f;
    protected float deadRadiusPercent = 0.1f;
    protected float stickRadiusPercent = 0.8f;
    protected float stagedRadiusPercent = 0.8f;

    /**
     * Pixel radii recomputed on every measure from the percentages above.
     */
    protected int backRadius;
    protected int deadRadius;
    protected int stickRadius;
    protected int stagedRadius;

    /**
     * Current knob center in view pixels, used for drawing.
     */
    protected int stickX;
    protected int stickY;

    protected Drawable elementBackground;
    protected Drawable elementPressedBackground;
    protected Drawable elementStagedBackground;
    protected Drawable elementStickBackground;
    protected Drawable elementStickPressedBackground;
    protected Drawable elementStickStagedBackground;

    /**
     * layoutBound is the whole view. touchBound is the area where a recentered back center may lie
     * so that the back circle stays inside the view.
     */
    protected final Rect layoutBound = new Rect();
    protected final Rect backBounds = new Rect();
    protected final Rect stickBounds = new Rect();
    protected final Rect touchBound = new Rect();

    protected StickGestureDetector gestureDetector;

    /**
     * pressed spans from the first onStickPos to the next release; staged holds while the reported
     * radius is at least stagedRadius.
     */
    protected boolean pressed = false;
    protected boolean staged = false;

    /**
     * Stick angle in radians, reset to -1 on release; only read to rotate the staged indicator.
     */
    protected double stickTheta = -1;

    public JoystickGestureElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public JoystickGestureElement(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public JoystickGestureElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The view itself is the detector's listener, so detector events arrive in onStickPos and
        // onStickRelease.
        gestureDetector = new StickGestureDetector(getContext(), this, null);
    }

    /**
     * EXACTLY and AT_MOST both yield the spec size, and only UNSPECIFIED falls back to preferred.
     * For example, AT_MOST 500 with preferred 350 gives 500.
     */
    private int measureSpec(int measureSpec, int preferred) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int size;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                size = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                size = preferred;
                break;
        }
        return size;
    }

    /**
     * Caps the magnitude at limit while keeping the sign: (-7, 5) gives -5, and (3, 5) gives 3.
     */
    public float absLimit(float value, float limit) {
        if (Math.abs(value) >= limit) {
            return (value > 0 ? 1 : -1) * limit;
        } else {
            return value;
        }
    }

    /**
     * Clamps into [lower, upper]: (120, 50, 100) gives 100, and (20, 50, 100) gives 50.
     */
    public int constraint(int value, int lower, int upper) {
        if (value < lower) {
            value = lower;
        } else if (value > upper) {
            value = upper;
        }
        return value;
    }

    /**
     * Like every EditableElement method below, this forwards to the stick delegate when
     * backMovable is set and to the layout delegate otherwise, so the delegate for the current
     * mode has to be assigned before any edit call.
     */
    @Override
    public boolean applyEdit(XmlPullParser xmlPullParser) {
        if (backMovable) {
            return stickEditableElementDelegate.applyEdit(xmlPullParser);
        } else {
            return layoutEditableElementDelegate.applyEdit(xmlPullParser);
        }
    }

    @Override
    public void beginEdit() {
        if (backMovable) {
            stickEditableElementDelegate.beginEdit();
        } else {
            layoutEditableElementDelegate.beginEdit();
        }
    }

    @Override
    public void endEdit() {
        if (backMovable) {
            stickEditableElementDelegate.endEdit();
        } else {
            layoutEditableElementDelegate.endEdit();
        }
    }

    @Override
    public String getEditId() {
        if (backMovable) {
            return stickEditableElementDelegate.getEditId();
        } else {
            return layoutEditableElementDelegate.getEditId();
        }
    }

    @Override
    public float getMaxSize() {
        if (backMovable) {
            return stickEditableElementDelegate.getMaxSize();
        } else {
            return layoutEditableElementDelegate.getMaxSize();
        }
    }

    @Override
    public float getMinSize() {
        if (backMovable) {
            return stickEditableElementDelegate.getMinSize();
        } else {
            return layoutEditableElementDelegate.getMinSize();
        }
    }

    @Override
    public float getSize() {
        if (backMovable) {
            return stickEditableElementDelegate.getSize();
        } else {
            return layoutEditableElementDelegate.getSize();
        }
    }

    @Override
    public boolean hasModified() {
        if (backMovable) {
            return stickEditableElementDelegate.hasModified();
        } else {
            return layoutEditableElementDelegate.hasModified();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The delegate draws first, so the joystick graphics are painted over whatever it draws.
        if (backMovable) {
            stickEditableElementDelegate.onDraw(canvas);
        } else {
            layoutEditableElementDelegate.onDraw(canvas);
        }

        // For the back circle, the staged drawable wins over the pressed one, which wins over the
        // normal one; a null drawable falls through to the next choice.
        if (staged && elementStagedBackground != null) {
            elementStagedBackground.setBounds(backBounds);
            elementStagedBackground.draw(canvas);
        } else if (pressed && elementPressedBackground != null) {
            elementPressedBackground.setBounds(backBounds);
            elementPressedBackground.draw(canvas);
        } else if (elementBackground != null) {
            elementBackground.setBounds(backBounds);
            elementBackground.draw(canvas);
        }

        // Knob bounds are rebuilt from stickX and stickY on each draw, because onStickPos only
        // updates the center.
        if (pressed && elementStickPressedBackground != null) {
            stickBounds.set(stickX - stickRadius, stickY - stickRadius, stickX + stickRadius,
                    stickY + stickRadius);
            elementStickPressedBackground.setBounds(stickBounds);
            elementStickPressedBackground.draw(canvas);
        } else if (elementStickBackground != null) {
            stickBounds.set(stickX - stickRadius, stickY - stickRadius, stickX + stickRadius,
                    stickY + stickRadius);
            elementStickBackground.setBounds(stickBounds);
            elementStickBackground.draw(canvas);
        }

        // The indicator fills the top-right quadrant of the back square, whose middle points at
        // -45 degrees in screen coordinates. Rotating by theta + 45 degrees swings that middle
        // onto theta, so theta 0 points it straight right.
        if (staged && elementStickStagedBackground != null) {
            canvas.save();
            float degree = (float) Math.toDegrees(stickTheta) + 45f;
            canvas.rotate(degree, backBounds.centerX(), backBounds.centerY());
            elementStickStagedBackground.setBounds(backBounds.centerX(), backBounds.top,
                    backBounds.right, backBounds.centerY());
            elementStickStagedBackground.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // An unspecified size falls back to 350 pixels.
        int width = measureSpec(widthMeasureSpec, 350);
        int height = measureSpec(heightMeasureSpec, 350);

        Object tagObj;
        tagObj = getTag(R.id.tag_view_sh);
        if (tagObj instanceof Float) {
            backRadiusPercent = (float) tagObj;
        }

        // Example: height 400 with the default percentages gives backRadius 200, deadRadius 20,
        // and stickRadius and stagedRadius both 160.
        backRadius = (int) (backRadiusPercent * height / 2f);
        deadRadius = (int) (backRadius * deadRadiusPercent);
        stickRadius = (int) (backRadius * stickRadiusPercent);
        stagedRadius = (int) (backRadius * stagedRadiusPercent);

        tagObj = getTag(R.id.tag_view_sx);
        if (tagObj instanceof Float) {
            defaultStickRelativeX = (float) tagObj;
        }
        tagObj = getTag(R.id.tag_view_sy);
        if (tagObj instanceof Float) {
            defaultStickRelativeY = (float) tagObj;
        }

        // With width 600, height 400 and the default 0.5 fractions, the default stick center is
        // (300, 200).
        defaultStickX = (int) (width * defaultStickRelativeX);
        defaultStickY = (int) (height * defaultStickRelativeY);

        // Must follow the radius and default-center updates, since it rebuilds the bounds and the
        // detector center from them.
        resetStickPos();

        layoutBound.set(0, 0, width, height);

        // The back radius is inset on each side. For 600x400 with backRadius 200 this gives (200,
        // 200, 400, 200), so a touch-down can only slide the joystick horizontally.
        touchBound.set(backRadius, backRadius, width - backRadius, height - backRadius);
    }

    /**
     * the abstract method to handle stick move
     */
    public abstract void onStickMove(int radius, double theta, int effectiveRadius,
            float effectiveX, float effectiveY);

    /**
     * the abstract method to handle stick down(when start moving its point)
     */
    public abstract void onStickDown();

    /**
     * the abstract method to handle stick up(when stop moving its point)
     */
    public abstract void onStickUp();

    /**
     * the abstract method to handle stick stage(when its point move into the outer circle)
     */
    public abstract void onStickStaged(boolean isStaged);

    /**
     * Radius and theta are measured from the detector center. The knob can travel only backRadius
     * - stickRadius, so it stays inside the back circle. Example: back 200 and stick 160 give 40,
     * so radius 100 at theta 0 puts the knob 40 pixels right of the back center. onStickMove fires
     * only at or beyond deadRadius. onStickStaged fires only when crossing stagedRadius, not on
     * every event.
     */
    @Override
    public boolean onStickPos(int radius, double theta) {
        stickTheta = theta;
        boolean rvt = true;
        int effectiveRadius = backRadius - stickRadius;
        float effectiveX = (radius > 0)
                ? (float) (Math.min(radius, effectiveRadius) * Math.cos(theta))
                : 0;
        float effectiveY = (radius > 0)
                ? (float) (Math.min(radius, effectiveRadius) * Math.sin(theta))
                : 0;
        stickX = (int) (backBounds.centerX() + effectiveX);
        stickY = (int) (backBounds.centerY() + effectiveY);
        // onStickDown fires once per press, on the first position report after a release.
        if (!pressed) {
            pressed = true;
            onStickDown();
        }
        if (radius >= deadRadius) {
            onStickMove(radius, theta, effectiveRadius, effectiveX, effectiveY);
        }
        if (staged != radius >= stagedRadius) {
            staged = radius >= stagedRadius;
            onStickStaged(radius >= stagedRadius);
        }
        invalidate();
        return rvt;
    }

    @Override
    public boolean onStickRelease(int radius, double theta) {
        boolean rvt = true;
        // Staged is cleared before pressed, so onStickStaged(false) always reaches subclasses
        // ahead of onStickUp.
        if (staged) {
            staged = false;
            onStickStaged(false);
        }
        if (pressed) {
            pressed = false;
            onStickUp();
        }
        stickTheta = -1;
        // The stick snaps back to the default center, which also moves the detector center back.
        resetStickPos();
        invalidate();
        return rvt;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (backMovable) {
            // When the stick delegate consumes the event, the knob snaps to the back center. That
            // position is stored as the relative default, which turns into pixels only at the next
            // onMeasure.
            if (stickEditableElementDelegate.onTouchEvent(event)) {
                stickX = backBounds.centerX();
                stickY = backBounds.centerY();
                defaultStickRelativeX = stickX * 1.0f / layoutBound.width();
                defaultStickRelativeY = stickY * 1.0f / layoutBound.height();
                invalidate();
                return true;
            }
        } else {
            if (layoutEditableElementDelegate.onTouchEvent(event)) {
                invalidate();
                return true;
            }
        }

        if (backMovable) {
            // A new press moves the joystick to the finger, clamped to touchBound. Example: view
            // 600x400 with backRadius 200 and a touch at (50, 300) gives the center (200, 200).
            if (!pressed && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                stickX = constraint(x, touchBound.left, touchBound.right);
                stickY = constraint(y, touchBound.top, touchBound.bottom);
                stickBounds.set(stickX - stickRadius, stickY - stickRadius, stickX + stickRadius,
                        stickY + stickRadius);
                backBounds.set(stickX - backRadius, stickY - backRadius, stickX + backRadius,
                        stickY + backRadius);
                // The detector is recentered before it sees this ACTION_DOWN, so the first radius
                // it reports is measured from the new center.
                gestureDetector.setCenterPos(backBounds.centerX(), backBounds.centerY());
            }
        }

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Puts the knob and back circle at the default center and recenters the detector there, so
     * later radii are measured from it.
     */
    public void resetStickPos() {
        stickX = defaultStickX;
        stickY = defaultStickY;

        stickBounds.set(stickX - stickRadius, stickY - stickRadius, stickX + stickRadius,
                stickY + stickRadius);
        backBounds.set(stickX - backRadius, stickY - backRadius, stickX + backRadius,
                stickY + backRadius);
        gestureDetector.setCenterPos(backBounds.centerX(), backBounds.centerY());
    }

    @Override
    public void resize(float size) {
        if (backMovable) {
            stickEditableElementDelegate.resize(size);
        } else {
            layoutEditableElementDelegate.resize(size);
        }
    }

    @Override
    public boolean saveEdit(XmlSerializer xmlSerializer) {
        if (backMovable) {
            return stickEditableElementDelegate.saveEdit(xmlSerializer);
        } else {
            return layoutEditableElementDelegate.saveEdit(xmlSerializer);
        }
    }

    @Override
    public void select(boolean selected) {
        if (backMovable) {
            stickEditableElementDelegate.select(selected);
        } else {
            layoutEditableElementDelegate.select(selected);
        }
    }
}
