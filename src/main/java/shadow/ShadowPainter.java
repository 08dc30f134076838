/*
 * Paints soft shadows in three alpha shades of one base color: drawCorner fills a pie wedge with a
 * radial gradient, and drawEdge fills a rectangle with a vertical linear one. Gradient colors and
 * stops live in static arrays that each call rewrites, so all instances share them. Both draw
 * methods change the caller's RectF in place.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {

    public static final int INNER_ALPHA = 0;

    public static final int MIDDLE_ALPHA = 20;

    public static final int OUTER_ALPHA = 68;

    public static final int[] RADIAL_COLORS = new int[4];

    public static final float[] RADIAL_POSITIONS = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    public static final int[] LINEAR_COLORS = new int[3];

    public static final float[] LINEAR_POSITIONS = new float[]{0.0F, 0.5F, 1.0F};

    @NonNull
    public final Paint arcPaint;
    public int innerColor;
    public final Path path = new Path();
    public int middleColor;
    public int outerColor;
    @NonNull
    public final Paint solidPaint;
    @NonNull
    public final Paint linearPaint;

    /**
     * Uses a fixed default ARGB value; its alpha is discarded because setBaseColor replaces it.
     */
    public ShadowPainter() {
        this(-16777216);
    }

    public ShadowPainter(int color) {
        // This call must come first, because solidPaint below takes outerColor, which setBaseColor
        // computes.
        setBaseColor(color);
        arcPaint = new Paint(Paint.DITHER_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        solidPaint = new Paint();
        solidPaint.setColor(outerColor);
        linearPaint = new Paint(arcPaint);
    }

    public void drawCorner(@NonNull Canvas canvas, @Nullable Matrix transform, @NonNull RectF bounds,
            int shadow, float startAngle, float sweepAngle) {
        // A negative sweep selects the variant with no clip and alpha rising outward. Any other
        // sweep builds a wedge path, clips it out, and lets alpha fall outward.
        boolean isBitmap = sweepAngle < 0;
        if (isBitmap) {
            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = innerColor;
            RADIAL_COLORS[2] = middleColor;
            RADIAL_COLORS[3] = outerColor;
        } else {
            // The wedge of the unexpanded bounds is recorded before inset grows the rectangle by
            // shadow on every side, so it marks the area left unpainted.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            bounds.inset(-shadow, -shadow);

            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = outerColor;
            RADIAL_COLORS[2] = middleColor;
            RADIAL_COLORS[3] = innerColor;
        }

        // This is the fraction of the radius where the fade starts. Example: original radius 12
        // and shadow 8 give an inset width of 40 and radius 20, so the stop is 1 - 8/20 = 0.6, the
        // old edge. The positions then become 0, 0.6, 0.8 and 1. A zero width makes the stop
        // non-finite.
        float radialStop = 1 - (shadow / (bounds.width() / 2));
        RADIAL_POSITIONS[1] = radialStop;
        RADIAL_POSITIONS[2] = radialStop + (1 - radialStop) / 2;

        arcPaint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), bounds.width() / 2,
                RADIAL_COLORS, RADIAL_POSITIONS, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(transform);
        if (!isBitmap) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, arcPaint);
        canvas.restore();
    }

    public void drawEdge(@NonNull Canvas canvas, @Nullable Matrix matrix,
            @NonNull RectF bounds, int shadow) {
        // The net effect moves only the top edge up by shadow: top 10, bottom 20 and shadow 4 give
        // top 6, bottom 20.
        bounds.bottom += shadow;
        bounds.offset(0, -shadow);

        LINEAR_COLORS[0] = innerColor;
        LINEAR_COLORS[1] = middleColor;
        LINEAR_COLORS[2] = outerColor;

        linearPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                LINEAR_COLORS, LINEAR_POSITIONS, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, linearPaint);
        canvas.restore();
    }

    /**
     * solidPaint's color is set once in the constructor; later setBaseColor calls do not change
     * it.
     */
    @NonNull
    public Paint getPaint() {
        return solidPaint;
    }

    public void setBaseColor(int color) {
        outerColor = ColorUtils.setAlphaComponent(
                color, OUTER_ALPHA);
        middleColor = ColorUtils.setAlphaComponent(
                color, MIDDLE_ALPHA);
        innerColor = ColorUtils.setAlphaComponent(
                color, INNER_ALPHA);
    }
}
