/*
 * Shows a joystick view's layout-editing overlay and lets the user drag it and resize it inside
 * its parent while editing is on. It also reads and writes the stick's position and height to XML.
 * Touch drags and resize() move targetBounds, and each change is copied into the view's tags as
 * fractions of parentBound. applyEdit() fills those same tags from XML and saveEdit() writes them
 * back out. beginEdit() must come before onDraw() and onTouchEvent() do anything, and endEdit()
 * turns them off again. An EditActionAware ancestor, found once after construction, is told about
 * downs, moves and resizes.
 */
package com.tencent.start.uicomponent.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.common.utils.ViewUtil;
import com.tencent.start.layout.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StickEditableElement implements EditableElement {
    private static final String ID = "id";
    private static final String VERSION = "version";
    private static final String RELATIVE_X = "defaultStickRelativeX";
    private static final String RELATIVE_Y = "defaultStickRelativeY";

    private static final String HEIGHT = "stickHeightPercent";

    /**
     * Log tag, and also the name of the XML element that saveEdit() writes and applyEdit()
     * recognises.
     */
    private final String tag;
    private final String version;

    private final View view;
    /**
     * Live rectangle of the stick in the parent's coordinates; drags and resizes change it in
     * place, so the caller's Rect sees every edit.
     */
    private final Rect targetBounds;
    private final Rect parentBound;

    /**
     * Visibility saved by the runnable posted in beginEdit(); endEdit() restores it only for
     * non-editable elements, which beginEdit() hid.
     */
    private int visibility = View.VISIBLE;
    private boolean editable = true;
    private boolean editing = false;
    private boolean selected = false;
    private boolean modified = false;
    private EditActionAware editActionAware = null;

    /**
     * pressing is set by a DOWN inside targetBounds, and dragging is set once a move passes the
     * 5dp threshold; both are cleared on UP or CANCEL.
     */
    private boolean pressing = false;
    private boolean dragging = false;
    /**
     * Offset from the raw pointer to the rectangle's top-left corner, captured on DOWN so the
     * rectangle keeps its grip point while it is dragged.
     */
    private float dx;
    private float dy;

    /**
     * Scratch rectangle reused by onDraw() so that insetting for the fill never changes
     * targetBounds.
     */
    private final Rect targetRect = new Rect();
    private final Paint boundStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boundFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint aimNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint aimSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint layoutBoundFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickEditableElement(final View view, Rect targetBounds, Rect parentBound, String tag, String version) {
        this.view = view;
        this.targetBounds = targetBounds;
        this.parentBound = parentBound;
        this.tag = tag;
        this.version = version;

        boundStrokePaint.setColor(Color.parseColor("#1AFFFFFF"));
        boundStrokePaint.setStyle(Paint.Style.STROKE);
        boundStrokePaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));

        boundFillPaint.setColor(Color.parseColor("#330F578A"));
        boundFillPaint.setStyle(Paint.Style.FILL);
        boundFillPaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));

        aimNormalPaint.setColor(Color.parseColor("#33FFFFFF"));
        aimNormalPaint.setStyle(Paint.Style.STROKE);
        aimNormalPaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));

        aimSelectedPaint.setColor(Color.parseColor("#FF0195FF"));
        aimSelectedPaint.setStyle(Paint.Style.STROKE);
        aimSelectedPaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));

        layoutBoundFillPaint.setColor(Color.parseColor("#4D000000"));
        layoutBoundFillPaint.setStyle(Paint.Style.FILL);
        layoutBoundFillPaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));

        // The ancestor search is posted so it runs on the UI thread after construction. Until it
        // runs, editActionAware stays null and every callback is skipped by its null check.
        if (view instanceof EditableElement) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                        if (parent instanceof EditActionAware) {
                            editActionAware = (EditActionAware) parent;
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Constraint a value to [min, max]
     *
     * @param val Value constraint
     * @param min Minimum value
     * @param max Maximum value
     * @return Constraint value
     */
    private float constraint(float val, float min, float max) {
        if (val < min) {
            val = min;
        } else if (val > max) {
            val = max;
        }
        return val;
    }

    /**
     * Squared distance, which lets the drag threshold be compared as threshold² without a square
     * root.
     */
    private float dist2(float x1, float y1, float x2, float y2) {
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    }

    /**
     * Draws corner brackets: two segments of lineLength per corner, eight in all, each running
     * inward from the corner along one edge.
     */
    private void drawAimRect(Canvas canvas, Paint paint, Rect rect, float lineLength) {
        float[][] lines = new float[][]{
                new float[]{rect.left, rect.top, rect.left + lineLength, rect.top},
                new float[]{rect.left, rect.top, rect.left, rect.top + lineLength},

                new float[]{rect.right, rect.top, rect.right - lineLength, rect.top},
                new float[]{rect.right, rect.top, rect.right, rect.top + lineLength},

                new float[]{rect.left, rect.bottom, rect.left, rect.bottom - lineLength},
                new float[]{rect.left, rect.bottom, rect.left + lineLength, rect.bottom},

                new float[]{rect.right, rect.bottom, rect.right - lineLength, rect.bottom},
                new float[]{rect.right, rect.bottom, rect.right, rect.bottom - lineLength}
        };

        for (float[] line : lines) {
            canvas.drawLines(line, paint);
        }
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
        // A non-editable element skips parsing but still reports success, so loading a layout does
        // not fail because of it.
        if (!editable) {
            StartLog.d(tag, "Element " + getEditId() + " applyEdit return cause editable is " + editable);
            return true;
        }

        try {
            while (true) {
                // Walks parser events from the current position. Recognised child elements store
                // their float text in the view's tags, and unknown elements are passed over.
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    final String tagName = parser.getName();
                    StartLog.d(tag, "Element applyEdit id " + getEditId() + " name " + tagName +
                            " depth " + parser.getDepth() + " eventType " + parser.getEventType());
                    if (tag.equals(tagName)) {
                        parser.getAttributeValue(null, VERSION);
                    } else if (RELATIVE_X.equals(tagName)) {
                        // nextText() leaves the parser on the END_TAG, and parser.next() below
                        // then moves past it. Text that is not a number throws, and the catch
                        // turns that into false.
                        float sx = Float.parseFloat(parser.nextText());
                        view.setTag(R.id.tag_view_sx, sx);
                    } else if (RELATIVE_Y.equals(tagName)) {
                        float sy = Float.parseFloat(parser.nextText());
                        view.setTag(R.id.tag_view_sy, sy);
                    } else if (HEIGHT.equals(tagName)) {
                        float sHeight = Float.parseFloat(parser.nextText());
                        view.setTag(R.id.tag_view_sh, sHeight);
                    }
                }
                parser.next();

                // Stops at the end of the document or at the first closing tag at depth 1, the
                // root element's end.
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT
                        || (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == 1)) {
                    break;
                }
            }
        } catch (Exception e) {
            StartLog.e("StartArrow8Element", "Exception in applyEdit: " + e.getMessage(), e);
            return false;
        }

        // requestLayout() is reached only when all parsing succeeded; on an exception the method
        // returns false first.
        view.requestLayout();
        return true;
    }

    @Override
    public void beginEdit() {
        // Only an editable element enters editing mode. A non-editable one still gets the posted
        // visibility change below, which hides it.
        if (editable) {
            editing = true;
        }

        // The runnable records the current visibility before changing it, so endEdit() has a value
        // to restore.
        view.post(new Runnable() {
            @Override
            public void run() {
                visibility = view.getVisibility();
                view.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void endEdit() {
        editing = false;
        selected = false;
        // Editable elements keep whatever visibility they have. Only the ones hidden by
        // beginEdit() are restored.
        if (!editable) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public String getEditId() {
        // Needs the view to have an id from resources, because the returned entry name doubles as
        // the id attribute written by saveEdit().
        return view.getContext().getResources().getResourceEntryName(view.getId());
    }

    @Override
    public float getMaxSize() {
        // Returns a fraction of 1080. For example, a 300px-high target gives max(300, 492) / 1080
        // ≈ 0.456.
        return Math.max(targetBounds.height(), 492) * 1.0f / 1080;
    }

    @Override
    public float getMinSize() {
        // For example, a 300px-high target gives min(300, 144) / 1080 ≈ 0.133, and a 100px-high
        // one gives 100 / 1080 ≈ 0.093.
        return Math.min(targetBounds.height(), 144) * 1.0f / 1080;
    }

    @Override
    public float getSize() {
        // Height as a fraction of the parent's height, the same measure resize() takes. For
        // example, 270 / 1080 = 0.25.
        return targetBounds.height() * 1.0f / parentBound.height();
    }

    @Override
    public boolean hasModified() {
        // Non-editable elements always report no changes, even if the flag was set.
        return editable && modified;
    }

    public boolean isEditing() {
        return editing;
    }

    public void loadFromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only elementEditable is read. When the attribute is absent, the current value, true by
        // default, is kept.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditableElement, defStyleAttr, 0);

        if (typedArray.hasValue(R.styleable.EditableElement_elementEditable)) {
            editable = typedArray.getBoolean(R.styleable.EditableElement_elementEditable, editable);
        }

        typedArray.recycle();
    }

    public void onDraw(Canvas canvas) {
        // Draws nothing outside editing mode. The outline and corner marks are always drawn while
        // editing, and a pressed or selected stick gets the selected colour.
        if (editing) {
            targetRect.set(targetBounds);
            canvas.drawRect(targetRect, boundStrokePaint);
            drawAimRect(canvas, pressing || selected ? aimSelectedPaint : aimNormalPaint, targetRect, ViewUtil.dp2px(view.getContext(), 6));
            if (pressing || selected) {
                // The whole parent area is dimmed first, then the target is filled over it, so the
                // selected stick stands out.
                canvas.drawRect(parentBound, layoutBoundFillPaint);
                // The 0.5dp inset keeps the fill inside the 1dp outline drawn above.
                targetRect.inset(ViewUtil.dp2px(view.getContext(), .5f), ViewUtil.dp2px(view.getContext(), .5f));
                canvas.drawRect(targetRect, boundFillPaint);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (editing) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                float x = event.getX();
                float y = event.getY();
                // A press only starts when it lands inside targetBounds; touches elsewhere are
                // consumed but do nothing.
                if (targetBounds.contains((int) x, (int) y)) {
                    dx = targetBounds.left - event.getRawX();
                    dy = targetBounds.top - event.getRawY();
                    pressing = true;

                    if (editActionAware != null) {
                        editActionAware.onDown(view);
                    }
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (pressing) {
                    // The new top-left corner is clamped so the rectangle stays within the
                    // parent's width and height, measured from 0.
                    float x = constraint(event.getRawX() + dx, 0, parentBound.width() - targetBounds.width());
                    float y = constraint(event.getRawY() + dy, 0, parentBound.height() - targetBounds.height());
                    int threshold = ViewUtil.dp2px(view.getContext(), 5);
                    // Small jitter is ignored until the first applied move, and after that every
                    // move applies. For example, with a 10px threshold (100 squared), a 6,6 offset
                    // gives 72 and is ignored, while 8,8 gives 128 and starts the drag.
                    if (dragging || dist2(x, y, targetBounds.left, targetBounds.top) > threshold * threshold) {
                        targetBounds.offsetTo((int) x, (int) y);
                        // The centre is stored as fractions of the parent. For example, a centre
                        // at 540 in a 1080-wide parent gives 0.5, the same form that saveEdit()
                        // writes.
                        float sx = targetBounds.centerX() * 1.0f / parentBound.width();
                        float sy = targetBounds.centerY() * 1.0f / parentBound.height();
                        view.setTag(R.id.tag_view_sx, sx);
                        view.setTag(R.id.tag_view_sy, sy);

                        modified = true;
                        // onMove fires once, on the first applied move. modified is set on every
                        // applied move.
                        if (!dragging) {
                            dragging = true;
                            if (editActionAware != null) {
                                editActionAware.onMove(view);
                            }
                        } else {
                            modified = true;
                            if (editActionAware != null) {
                                editActionAware.onMoving(view);
                            }
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A release only notifies the ancestor if a press began inside the bounds. It
                // sends onMoved after a drag and onUp after a plain tap.
                if (pressing) {
                    pressing = false;
                    if (dragging) {
                        dragging = false;
                        if (editActionAware != null) {
                            editActionAware.onMoved(view);
                        }
                    } else {
                        if (editActionAware != null) {
                            editActionAware.onUp(view);
                        }
                    }
                }
            }
            // While editing, every event is consumed, even those outside the stick, so views
            // underneath get nothing.
            return true;
        }

        return false;
    }

    @Override
    public void resize(float size) {
        // Keeps the centre and aspect ratio while scaling. For example, a 200x200 target in a
        // 1080px-high parent with size 0.25 gets h = 270 and w = 270.
        float cx = targetBounds.centerX();
        float cy = targetBounds.centerY();
        float h = size * parentBound.height();
        float w = targetBounds.width() * h / targetBounds.height();

        // adjust stick if out of bounds
        if (w <= parentBound.width()) {
            // Applied only when the new width fits the parent; otherwise nothing changes. The
            // centre is clamped so the whole rectangle stays inside parentBound.
            cx = constraint(cx, parentBound.left + w / 2.0f, parentBound.right - w / 2.0f);
            cy = constraint(cy, parentBound.top + h / 2.0f, parentBound.bottom - h / 2.0f);
            targetBounds.set((int) (cx - w / 2.0f), (int) (cy - h / 2.0f),
                    (int) (cx + w / 2.0f), (int) (cy + h / 2.0f));

            // The tags are refreshed from the rounded rectangle, so they match what saveEdit()
            // would compute.
            float sx = targetBounds.centerX() * 1.0f / parentBound.width();
            float sy = targetBounds.centerY() * 1.0f / parentBound.height();
            float sh = targetBounds.height() * 1.0f / parentBound.height();
            view.setTag(R.id.tag_view_sx, sx);
            view.setTag(R.id.tag_view_sy, sy);
            view.setTag(R.id.tag_view_sh, sh);

            // Marked modified and reported to the ancestor only when the resize was actually
            // applied.
            view.requestLayout();
            modified = true;

            if (editActionAware != null) {
                editActionAware.onResize(view);
            }
        }
    }

    @Override
    public boolean saveEdit(XmlSerializer serializer) {
        // Returns success without writing anything, so non-editable elements leave no entry in the
        // output.
        if (!editable) {
            StartLog.d(tag, "Element " + getEditId() + " saveEdit return cause editable is " + editable);
            return true;
        }

        // The three values are computed from targetBounds and parentBound in the same way as
        // during dragging and resizing, so the output matches the view's tags.
        float sx = targetBounds.centerX() * 1.0f / parentBound.width();
        float sy = targetBounds.centerY() * 1.0f / parentBound.height();
        float sh = targetBounds.height() * 1.0f / parentBound.height();

        try {
            String editId = getEditId();
            // Writes the element named by tag with version and id attributes, then one child
            // element per value, in the order applyEdit() accepts in any order.
            serializer.startTag(null, tag);
            serializer.attribute(null, VERSION, version);
            serializer.attribute(null, ID, editId);

            serializer.startTag(null, RELATIVE_X);
            serializer.text(String.valueOf(sx));
            serializer.endTag(null, RELATIVE_X);

            serializer.startTag(null, RELATIVE_Y);
            serializer.text(String.valueOf(sy));
            serializer.endTag(null, RELATIVE_Y);

            serializer.startTag(null, HEIGHT);
            serializer.text(String.valueOf(sh));
            serializer.endTag(null, HEIGHT);

            serializer.endTag(null, tag);
        } catch (Exception e) {
            StartLog.e(tag, "Exception in saveEdit: " + e.getMessage(), e);
            return false;
        }

        // The modified flag is cleared only after the whole element was written without an
        // exception.
        modified = false;
        return true;
    }

    @Override
    public void select(boolean selected) {
        // The invalidate triggers onDraw(), which switches to the selected look.
        this.selected = selected;
        view.invalidate();
    }
}
