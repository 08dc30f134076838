/*
 * Lets a view placed in a ConstraintLayout be dragged, resized and highlighted while an edit mode
 * is on, and saves or restores its placement as XML. After the view's first layout pass, a posted
 * task records its original size and finds the nearest ancestor implementing EditActionAware,
 * which then hears of presses, moves and resizes. beginEdit and endEdit switch the mode.
 * onTouchEvent moves the view and its buddy views by translation, then on release turns the final
 * position into horizontal and vertical bias in the layout params. saveEdit and applyEdit write
 * and read the biases and height percent. The modified flag records changes made since the last
 * successful save.
 */
package com.tencent.start.uicomponent.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.common.utils.ViewUtil;
import com.tencent.start.layout.R;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 编辑拖动手势实现
 */
public class LayoutEditableElement implements EditableElement {

    /**
     * Serves both as the log tag and as the XML element name that saveEdit writes and applyEdit
     * matches.
     */
    private final String tag;
    private final String version;
    private final View view;
    /**
     * Views that follow this view while it is dragged, keeping their offset from it; addBuddyView
     * keeps this list free of duplicates.
     */
    private final List<View> buddyViews = new ArrayList<>();

    /**
     * Size captured once in the posted task after layout; getMaxSize and getMinSize read it, so it
     * stays 0 until that task has run.
     */
    private int originWidth;
    private int originHeight;

    /**
     * Offset from the raw touch point to the view's x and y, set on DOWN so that a MOVE places the
     * view at raw point plus offset.
     */
    private float dx;
    private float dy;

    private static final String ID = "id";
    private static final String HBIAS = "horizontalBias";
    private static final String VBIAS = "verticalBias";
    private static final String HEIGHT = "heightPercent";
    private static final String VERSION = "version";

    /**
     * Visibility saved in beginEdit so that endEdit can restore it for non-editable elements,
     * which are hidden while editing.
     */
    private int visibility = View.VISIBLE;

    /**
     * Defaults to true and is overridden only by the elementEditable attribute in
     * loadFromAttributes; when false, saving, applying and hasModified all treat the element as
     * unchanged.
     */
    private boolean editable = true;
    private boolean editing = false;
    private boolean selected = false;
    private boolean modified = false;

    private EditActionAware editActionAware = null;

    /**
     * pressing lasts from DOWN to UP or CANCEL; dragging becomes true only once a MOVE passes the
     * trigger distance, and it decides whether release reports onMoved or onUp.
     */
    private boolean pressing = false;
    private boolean dragging = false;

    private final Rect targetRect = new Rect();
    private final Paint boundStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boundFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint aimNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint aimSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LayoutEditableElement(View view, String tag, String version) {
        this.view = view;
        this.tag = tag;
        this.version = version;

        boundStrokePaint.setColor(Color.parseColor("#1AFFFFFF"));  // 边框色
        boundStrokePaint.setStyle(Paint.Style.STROKE);
        boundStrokePaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));
        boundFillPaint.setColor(Color.parseColor("#330F578A"));  // 填充色
        boundFillPaint.setStyle(Paint.Style.FILL);
        boundFillPaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));
        aimNormalPaint.setColor(Color.parseColor("#33FFFFFF"));  // 准星无激活色
        aimNormalPaint.setStyle(Paint.Style.STROKE);
        aimNormalPaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));
        aimSelectedPaint.setColor(Color.parseColor("#FF0195FF"));  // 准星激活色
        aimSelectedPaint.setStyle(Paint.Style.STROKE);
        aimSelectedPaint.setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1));

        // Original size and the listener are set only when the wrapped view is itself an
        // EditableElement; otherwise editActionAware stays null and the size fields stay 0.
        if (view instanceof EditableElement) {
            // Posted so that it runs after layout, when getWidth, getHeight and the parent chain
            // are valid.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // 获取原始宽高
                    originWidth = view.getWidth();
                    originHeight = view.getHeight();
                    // 向上查找容器
                    ViewParent parent = view.getParent();
                    // Climbs the ViewParent chain and stops at the first ancestor implementing
                    // EditActionAware, so the closest one wins.
                    while (parent != null) {
                        if (parent instanceof EditActionAware) {
                            editActionAware = (EditActionAware) parent;
                            break;
                        }
                        parent = parent.getParent();
                    }
                }
            });
        }
    }

    /**
     * Clamps value into [min, max]; for example, 120 with range 0 to 100 gives 100. If max is
     * below min, any value under min becomes min.
     */
    private float constraint(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Squared distance, compared against a squared threshold so that no square root is needed.
     */
    private float dist2(float x1, float y1, float x2, float y2) {
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    }

    /**
     * Draws two lines of the given length from each of the four corners, giving corner brackets
     * rather than a full outline; each four-float array is one line for drawLines.
     */
    private void drawAimRect(Canvas canvas, Paint paint, Rect target, float length) {
        float[][] lines = {
                {target.left, target.top, target.left + length, target.top},
                {target.left, target.top, target.left, target.top + length},
                {target.right, target.top, target.right - length, target.top},
                {target.right, target.top, target.right, target.top + length},
                {target.left, target.bottom, target.left, target.bottom - length},
                {target.left, target.bottom, target.left + length, target.bottom},
                {target.right, target.bottom, target.right - length, target.bottom},
                {target.right, target.bottom, target.right, target.bottom - length},
        };

        for (float[] line: lines) {
            canvas.drawLines(line, paint);
        }
    }

    @Override
    public String getEditId() {
        // Uses the resource entry name of the view's id as a stable key. getResourceEntryName
        // throws Resources.NotFoundException when the id has no resource.
        Resources res = view.getContext().getResources();
        return res.getResourceEntryName(view.getId());
    }

    @Override
    public void beginEdit() {
        // Only editable elements enter editing, so only they draw the edit overlay and take
        // touches.
        if (editable) {
            editing = true;
        }
        // Posted so that the visibility is read and changed on the view's message queue;
        // non-editable elements become INVISIBLE for the whole edit session.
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
        // Restores visibility only for non-editable elements, because only those were changed by
        // beginEdit.
        selected = false;
        editing = false;
        if (!editable) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public boolean saveEdit(XmlSerializer serializer) {
        // Non-editable elements write nothing and still report success, so one of them does not
        // fail a save that covers many elements.
        if (!editable) {
            StartLog.d(tag, "Element " + getEditId() + " saveEdit return cause editable is " + editable);
            return true;
        }

        try {
            // save attrs
            String uuid = getEditId();
            // Writes an element named by tag with version and id attributes and three child
            // elements holding the horizontal bias, vertical bias and height percent as text.
            serializer.startTag(null, tag);
            serializer.attribute(null, VERSION, version);
            serializer.attribute(null, ID, uuid);
            serializer.startTag(null, HBIAS);
            serializer.text(String.valueOf(ViewUtil.getHorizontalBias(view)));
            serializer.endTag(null, HBIAS);
            serializer.startTag(null, VBIAS);
            serializer.text(String.valueOf(ViewUtil.getVerticalBias(view)));
            serializer.endTag(null, VBIAS);
            serializer.startTag(null, HEIGHT);
            serializer.text(String.valueOf(ViewUtil.getHeightPercent(view)));
            serializer.endTag(null, HEIGHT);
            serializer.endTag(null, tag);
            // Cleared only after the whole element is written; an exception leaves modified set
            // and returns false.
            modified = false;
        } catch (Exception e) {
            StartLog.e(tag, "Exception in saveEdit: " + e.getMessage(), e);
            return false;
        }
        return true;
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
        if (!editable) {
            StartLog.d(tag, "Element " + getEditId() + " applyEdit return cause editable is " + editable);
            return true;
        }

        // Expects the parser to be positioned at this element; it walks events and copies any
        // matching child value into the layout params, which are applied once at the end.
        try {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            do {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    StartLog.d(tag, "Element applyEdit id " + getEditId() + " name " + name + " depth " + parser.getDepth() + " eventType " + parser.getEventType());

                    if (tag.equals(name)) {
                        parser.getAttributeValue(null, VERSION);
                    } else if (HBIAS.equals(name)) {
                        // nextText reads the element's text and leaves the parser on its END_TAG,
                        // so the following next() moves past it.
                        layoutParams.horizontalBias = Float.parseFloat(parser.nextText());
                    } else if (VBIAS.equals(name)) {
                        layoutParams.verticalBias = Float.parseFloat(parser.nextText());
                    } else if (HEIGHT.equals(name)) {
                        layoutParams.matchConstraintPercentHeight = Float.parseFloat(parser.nextText());
                    }
                }
                // The loop ends at the end of the document or at an END_TAG at depth 1. Child end
                // tags sit at depth 2 when the element is the document root, so they do not stop
                // it.
                parser.next();
            } while (parser.getEventType() != XmlPullParser.END_DOCUMENT
                             && !(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == 1));
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            StartLog.e(tag, "Exception in applyEdit: " + e.getMessage(), e);
            return false;
        }
        return true;
    }

    public boolean isEditing() {
        return editing;
    }

    public void addBuddyView(View buddy) {
        if (!buddyViews.contains(buddy)) {
            buddyViews.add(buddy);
        }
    }

    @Override
    public boolean hasModified() {
        // A non-editable element never reports changes, whatever modified holds.
        return editable && modified;
    }

    public void onDraw(Canvas canvas) {
        if (editing) {
            // getDrawingRect gives the view's bounds in its own coordinates, so the overlay is
            // drawn over the whole view.
            view.getDrawingRect(targetRect);
            canvas.drawRect(targetRect, boundStrokePaint);
            // aim
            Paint paint = (pressing || selected) ? aimSelectedPaint : aimNormalPaint;
            drawAimRect(canvas, paint, targetRect, ViewUtil.dp2px(view.getContext(), 6));
            // cover
            if (pressing || selected) {
                // The fill is inset by half a dp so that it sits inside the one-dp border stroke.
                targetRect.inset(ViewUtil.dp2px(view.getContext(), 0.5f), ViewUtil.dp2px(view.getContext(), 0.5f));
                canvas.drawRect(targetRect, boundFillPaint);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // All events are consumed while editing; otherwise false is returned so that normal
        // handling goes on.
        if (editing) {
            // The view's parent is assumed to be a View; its size bounds every move.
            View parentView = (View) this.view.getParent();
            // 获取父视图宽高
            int parentWidth = parentView.getWidth();
            int parentHeight = parentView.getHeight();
            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN) {
                // DOWN记录距离
                dx = this.view.getX() - event.getRawX();
                dy = this.view.getY() - event.getRawY();
                for (View buddy : buddyViews) {
                    // 相对自身的距离
                    buddy.setTag(R.id.tag_view_rx, buddy.getX() - this.view.getX());
                    buddy.setTag(R.id.tag_view_ry, buddy.getY() - this.view.getY());
                    buddy.setTag(R.id.tag_view_dx, buddy.getX() - event.getRawX());
                    buddy.setTag(R.id.tag_view_dy, buddy.getY() - event.getRawY());
                }
                // 按压监听
                pressing = true;
                if (editActionAware != null) {
                    editActionAware.onDown(view);
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // MOVE计算移动
                float nx = constraint(event.getRawX() + dx, 0, parentWidth - this.view.getWidth());
                float ny = constraint(event.getRawY() + dy, 0, parentHeight - this.view.getHeight());
                // 固定距离以上才移动，避免按压瞬间过于敏感
                int triggerDist = ViewUtil.dp2px(this.view.getContext(), 5);
                // Until dragging starts, the target is compared with the view's layout position,
                // and movement begins only once it lies more than triggerDist pixels away; for
                // example, with triggerDist 10 the squared distance must exceed 100.
                if (dragging || dist2(nx, ny, this.view.getLeft(), this.view.getTop()) > triggerDist * triggerDist) {
                    // 移动本身
                    this.view.animate().x(nx).y(ny).setDuration(0).start();
                    // 按DOWN时记录的Tag移动伙伴视图，保持相对距离
                    for (View buddy : buddyViews) {
                        float rx = (float) buddy.getTag(R.id.tag_view_rx);
                        float ry = (float) buddy.getTag(R.id.tag_view_ry);
                        float buddyDx = (float) buddy.getTag(R.id.tag_view_dx);
                        float buddyDy = (float) buddy.getTag(R.id.tag_view_dy);
                        // The buddy's range is the main view's range shifted by its stored offset
                        // rx, so when the main view hits an edge the buddy stops at the same
                        // relative place.
                        float childViewTx = constraint(event.getRawX() + buddyDx, rx, parentWidth - this.view.getWidth() + rx);
                        float childViewTy = constraint(event.getRawY() + buddyDy, ry, parentHeight - this.view.getHeight() + ry);
                        buddy.animate().x(childViewTx).y(childViewTy).setDuration(0).start();
                    }

                    // The first move past the threshold reports onMove, later ones onMoving. Every
                    // applied move sets modified.
                    if (!dragging) {
                        dragging = true;
                        modified = true;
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
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // UP计算归位矫正
                pressing = false;
                if (dragging) {
                    dragging = false;
                    if (editActionAware != null) {
                        editActionAware.onMoved(view);
                    }
                    // 计算和矫正自身和它依赖的伙伴
                    for (View v : buddyViews) {
                        // Animations are cancelled and translations zeroed before the layout
                        // params change, so that no pending animation moves views after the
                        // relayout.
                        v.animate().cancel();
                        v.setTranslationX(0);
                        v.setTranslationY(0);
                    }
                    this.view.animate().cancel();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.view.getLayoutParams();
                    // Reads getX and getY, which still include the drag translation, before the
                    // translation is zeroed; the bias is then taken from the dragged position.
                    // Reversing the order would compute the bias from the old spot.
                    layoutParams.horizontalBias = ViewUtil.getHorizontalBias(view, this.view.getX(), this.view.getWidth());
                    layoutParams.verticalBias = ViewUtil.getVerticalBias(view, this.view.getY(), this.view.getHeight());
                    this.view.setTranslationX(0);
                    this.view.setTranslationY(0);
                    this.view.setLayoutParams(layoutParams);
                } else {
                    if (editActionAware != null) {
                        editActionAware.onUp(view);
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void resize(float height) {
        // Keeps the view's centre and aspect ratio while the height becomes height times the
        // parent height; for example, parent 1000 high, height 0.2 and a 100x50 view give nh 200
        // and nw 400, then the top-left is clamped inside the parent.
        View parentView = (View) this.view.getParent();
        // 获取父视图宽高
        int parentWidth = parentView.getWidth();
        int parentHeight = parentView.getHeight();

        // 计算缩放后中心
        float cx = view.getX() + view.getWidth() / 2.0f;
        float cy = view.getY() + view.getHeight() / 2.0f;
        float nh = parentHeight * height;
        float nw = nh * view.getWidth() / view.getHeight();

        // 左上角
        float nx = constraint(cx - nw / 2, 0, parentWidth - nw);
        float ny = constraint(cy - nh / 2, 0, parentHeight - nh);

        // 设置参数
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The new size is applied through the height percent, and the position through biases
        // taken from the clamped top-left and new size.
        lp.matchConstraintPercentHeight = height;
        lp.horizontalBias = ViewUtil.getHorizontalBias(view, nx, nw);
        lp.verticalBias = ViewUtil.getVerticalBias(view, ny, nh);
        view.setLayoutParams(lp);
        modified = true;

        if (editActionAware != null) {
            editActionAware.onResize(view);
        }
    }

    @Override
    public float getSize() {
        return ViewUtil.getHeightPercent(view);
    }

    @Override
    public float getMaxSize() {
        // Wide views, more than 1.5 times as wide as tall, use their own range; the others are
        // bucketed by original height. For example, 300x100 has ratio 3, so the result is max(120,
        // 100) / 1080, which is 120 / 1080.
        if (1.0f * originWidth / originHeight > 1.5f) {
            return Math.max(120, originHeight) / 1080f;  // 横向图片
        }
        if (originHeight >= 240) {
            return Math.max(492, originHeight) / 1080f;
        }
        if (originHeight >= 60) {
            return Math.max(244, originHeight) / 1080f;
        }
        return Math.max(120, originHeight) / 1080f;
    }

    @Override
    public float getMinSize() {
        // Uses the same buckets as getMaxSize, but takes the smaller of the bucket's value and the
        // original height; for example, 100x100 is not wide and is 60 or more high, so the result
        // is min(48, 100) / 1080, which is 48 / 1080.
        if (1.0f * originWidth / originHeight > 1.5f) {
            return Math.min(36, originHeight) / 1080f;  // 横向图片
        }
        if (originHeight >= 240) {
            return Math.min(144, originHeight) / 1080f;
        }
        if (originHeight >= 60) {
            return Math.min(48, originHeight) / 1080f;
        }
        return Math.min(36, originHeight) / 1080f;
    }

    @Override
    public void select(boolean selected) {
        this.selected = selected;
        // Invalidates so that onDraw repaints the brackets and fill in the new state.
        view.invalidate();
    }

    public void loadFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        // attrs
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditableElement, defStyle, 0);
        // The current editable value is kept when the attribute is absent; the TypedArray is
        // recycled after reading.
        if (a.hasValue(R.styleable.EditableElement_elementEditable)) {
            editable = a.getBoolean(R.styleable.EditableElement_elementEditable, editable);
        }
        a.recycle();
    }
}
