/*
 * Draws its image as a circle filled by a BitmapShader, with an optional stroked ring on top.
 * Every image setter turns the new content into sourceBitmap and calls rebuildShader, which
 * recomputes the radii and the center-crop shader matrix from the current view size; onSizeChanged
 * calls it again for that reason. Calls that come before setup() has run only set pendingSetup,
 * and setup() then performs the deferred rebuild. The scale type is fixed at center crop, and
 * adjustViewBounds is refused.
 */
package com.tencent.start.uicomponent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.start.uicomponent.R;

/**
 * 圆形 ImageView，可带边框。
 * ColorDrawable 没有固有尺寸，用 PLACEHOLDER_SIZE 大小的小位图代替。
 */
public class RoundImageView extends AppCompatImageView {

    public static final int PLACEHOLDER_SIZE = 2;
    public static final int DEFAULT_BORDER_WIDTH = 0;
    public static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF drawableRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public int borderColor = DEFAULT_BORDER_COLOR;
    public int borderWidth = DEFAULT_BORDER_WIDTH;

    /**
     * Bitmap the shader samples; when it is null, rebuildShader returns without touching the
     * paints.
     */
    public Bitmap sourceBitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * imageRadius fits the image inside the border, and borderRadius is the radius of the stroke's
     * center line.
     */
    public float imageRadius;
    public float borderRadius;

    public ColorFilter colorFilter;
    /**
     * pendingSetup records a rebuild requested while ready was still false.
     */
    public boolean pendingSetup;
    public boolean ready;

    public RoundImageView(Context context) {
        super(context);
        setup();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read only in this constructor, and the one-argument constructor keeps the
        // defaults; the border dimension is truncated to whole pixels.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView,
                defStyle, 0);
        borderWidth = DEFAULT_BORDER_WIDTH;
        borderColor = DEFAULT_BORDER_COLOR;
        if (ta.hasValue(R.styleable.RoundImageView_borderWidth)) {
            borderWidth = (int) ta.getDimension(R.styleable.RoundImageView_borderWidth, borderWidth);
        }
        if (ta.hasValue(R.styleable.RoundImageView_borderColor)) {
            borderColor = ta.getInt(R.styleable.RoundImageView_borderColor, borderColor);
        }

        ta.recycle();
        setup();
    }

    private void setup() {
        // Calls the superclass directly because this class's setScaleType only validates and never
        // forwards.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        ready = true;
        if (pendingSetup) {
            rebuildShader();
            pendingSetup = false;
        }
    }

    private void rebuildShader() {
        if (!ready) {
            pendingSetup = true;
            return;
        }

        if (null == sourceBitmap) {
            return;
        }

        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        viewRect.set(0F, 0F, this.getWidth(), this.getHeight());

        // Halving the size less the stroke width puts the stroke center half a stroke inside the
        // edge; a 100 x 100 view with a 4 px border gives 48, so the ring spans 46 to 50.
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2F,
                (viewRect.width() - borderWidth) / 2F);

        // In that example the image area runs from 4 to 96, which is 92 px, so imageRadius is 46
        // and the image meets the ring's inner edge.
        drawableRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth,
                viewRect.height() - borderWidth);

        imageRadius = Math.min(drawableRect.height() / 2F, drawableRect.width() / 2F);

        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying: a relatively wider bitmap is scaled to the
        // area's height and centered horizontally, otherwise to its width; a 200 x 100 bitmap in a
        // 100 x 100 area gets scale 1 and dx -50, so its middle half shows.
        if (bitmapWidth * drawableRect.height() > drawableRect.width() * bitmapHeight) {
            scale = drawableRect.height() / bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) * 0.5F;
        } else {
            scale = drawableRect.width() / bitmapWidth;
            dy = (drawableRect.height() - bitmapHeight * scale) * 0.5F;
        }

        shaderMatrix.setScale(scale, scale);
        shaderMatrix
                .postTranslate((int) (dx + 0.5F) + borderWidth, (int) (dy + 0.5F) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn without a drawable, even if a shader was built earlier.
        if (null == getDrawable()) {
            return;
        }

        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, imageRadius, imagePaint);
        // With a zero border the ring is skipped.
        if (borderWidth != 0) {
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildShader();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    public void setBorderColor(int borderColor) {
        // A color change needs only the paint update, because no geometry depends on it.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // A width change needs a full rebuild, because both radii and the image area depend on it.
        rebuildShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        // The filter goes only on imagePaint, not to the superclass, so it tints the drawn circle.
        imagePaint.setColorFilter(colorFilter);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The given bitmap is used as it is, while the other setters go through drawableToBitmap.
        sourceBitmap = bm;
        rebuildShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        sourceBitmap = drawableToBitmap(drawable);
        rebuildShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back getDrawable() because the superclass is what resolves the resource or URI
        // into a drawable.
        sourceBitmap = drawableToBitmap(getDrawable());
        rebuildShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        sourceBitmap = drawableToBitmap(getDrawable());
        rebuildShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(
                    String.format("ScaleType %s not supported.", scaleType));
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (null == drawable) {
            return null;
        }

        // A BitmapDrawable reuses its bitmap; anything else is rendered once into a new bitmap.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            // A drawable whose intrinsic width or height is zero or negative also gets the
            // placeholder size.
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0
                    || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap
                        .createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
